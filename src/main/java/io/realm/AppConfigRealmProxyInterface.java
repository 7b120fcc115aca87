/*
 * Accessor pairs for one record's stored fields, each read through realmGet$ and written through
 * realmSet$ with the field name as suffix. id is a primitive int, so unlike the String fields it
 * can never be null.
 */
package io.realm;

public interface AppConfigRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$soundUrl();
    public void realmSet$soundUrl(String value);
    public String realmGet$banner_ad();
    public void realmSet$banner_ad(String value);
    public String realmGet$interstitial_ad();
    public void realmSet$interstitial_ad(String value);
    public String realmGet$native_ad();
    public void realmSet$native_ad(String value);
    public String realmGet$privacy_policy();
    public void realmSet$privacy_policy(String value);
    public String realmGet$rewarded_id();
    public void realmSet$rewarded_id(String value);
}
