/*
 * Accessor pairs for a sound record: identifiers, group, media and image resource names, a feature
 * id and a further String field named portugal. The boxed id, builtIn and playId may hold null.
 */
package io.realm;

public interface SoundRealmProxyInterface {
    public Integer realmGet$id();
    public void realmSet$id(Integer value);
    public String realmGet$soundId();
    public void realmSet$soundId(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$group();
    public void realmSet$group(String value);
    public String realmGet$mediaResId();
    public void realmSet$mediaResId(String value);
    public String realmGet$normalImageResId();
    public void realmSet$normalImageResId(String value);
    public String realmGet$selectedImageResId();
    public void realmSet$selectedImageResId(String value);
    public String realmGet$featureId();
    public void realmSet$featureId(String value);
    public Boolean realmGet$builtIn();
    public void realmSet$builtIn(Boolean value);
    public String realmGet$portugal();
    public void realmSet$portugal(String value);
    /**
     * volume is a primitive int and isPlay a primitive boolean, so unlike playId these always hold
     * a value.
     */
    public int realmGet$volume();
    public void realmSet$volume(int value);
    public Integer realmGet$playId();
    public void realmSet$playId(Integer value);
    public boolean realmGet$isPlay();
    public void realmSet$isPlay(boolean value);
}
