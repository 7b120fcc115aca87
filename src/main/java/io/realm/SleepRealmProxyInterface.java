/*
 * Accessor pairs for a sleep item record with a type, titles, a subtitle, image and audio
 * addresses and a locked flag. Every field is a reference type, so each getter, id and locked
 * included, may return null.
 */
package io.realm;

public interface SleepRealmProxyInterface {
    public Integer realmGet$id();
    public void realmSet$id(Integer value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$title_portugal();
    public void realmSet$title_portugal(String value);
    public String realmGet$subTitle();
    public void realmSet$subTitle(String value);
    public String realmGet$assetImage();
    public void realmSet$assetImage(String value);
    public String realmGet$picUrl();
    public void realmSet$picUrl(String value);
    public String realmGet$audioUrl();
    public void realmSet$audioUrl(String value);
    public Boolean realmGet$locked();
    public void realmSet$locked(Boolean value);
}
