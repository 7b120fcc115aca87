/*
 * Accessor pairs for a music track record identified by the string ids mt_id and sub_id, with
 * names, file and image names, an ord value, a time string and a play flag. Every field except
 * three is a String.
 */
package io.realm;

public interface MusicRealmProxyInterface {
    public String realmGet$mt_id();
    public void realmSet$mt_id(String value);
    public String realmGet$sub_id();
    public void realmSet$sub_id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$name_portugal();
    public void realmSet$name_portugal(String value);
    public String realmGet$mp3_name();
    public void realmSet$mp3_name(String value);
    public String realmGet$image();
    public void realmSet$image(String value);
    public String realmGet$bg_image();
    public void realmSet$bg_image(String value);
    public String realmGet$ord();
    public void realmSet$ord(String value);
    /**
     * size and seekPos are primitive ints and isPlay a primitive boolean, so these three can never
     * be null.
     */
    public int realmGet$size();
    public void realmSet$size(int value);
    public boolean realmGet$isPlay();
    public void realmSet$isPlay(boolean value);
    public String realmGet$time();
    public void realmSet$time(String value);
    public int realmGet$seekPos();
    public void realmSet$seekPos(int value);
}
