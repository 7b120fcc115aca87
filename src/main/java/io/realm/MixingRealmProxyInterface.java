/*
 * Accessor pairs for a named mix record: String fields for name, group and two media resource
 * names, boxed id and builtIn that may be null, and a RealmList of the MixSound entries that make
 * up the mix.
 */
package io.realm;

import com.hp.mood.model.MixSound;

public interface MixingRealmProxyInterface {
    public Integer realmGet$id();
    public void realmSet$id(Integer value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$group();
    public void realmSet$group(String value);
    public String realmGet$mediaResId();
    public void realmSet$mediaResId(String value);
    public String realmGet$bigmediaResId();
    public void realmSet$bigmediaResId(String value);
    public Boolean realmGet$builtIn();
    public void realmSet$builtIn(Boolean value);
    public RealmList<MixSound> realmGet$mixSoundRealmList();
    public void realmSet$mixSoundRealmList(RealmList<MixSound> value);
}
