/*
 * Getter and setter pairs for a sound entry within a mix. The boxed id, builtIn and playId may
 * hold null, while isPlay is a primitive boolean and so is always true or false.
 */
package io.realm;

public interface MixSoundRealmProxyInterface {
    public Integer realmGet$id();
    public void realmSet$id(Integer value);
    public String realmGet$soundId();
    public void realmSet$soundId(String value);
    public Boolean realmGet$builtIn();
    public void realmSet$builtIn(Boolean value);
    public String realmGet$normalImageResId();
    public void realmSet$normalImageResId(String value);
    public String realmGet$selectedImageResId();
    public void realmSet$selectedImageResId(String value);
    public Integer realmGet$playId();
    public void realmSet$playId(Integer value);
    public boolean realmGet$isPlay();
    public void realmSet$isPlay(boolean value);
}
