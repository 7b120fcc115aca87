/*
 * Realm-persisted record of app settings: a sound URL, a privacy-policy string and four ad
 * identifier strings, keyed by an int primary key. Plain getters and setters read and write the
 * fields, except getSoundUrl, which returns a constant instead of its field.
 */
package com.hp.mood.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class AppConfig extends RealmObject {
    /**
     * Realm keeps id unique among stored AppConfig rows.
     */
    @PrimaryKey
    int id;
    /**
     * All six strings start null until set, and no setter checks its argument.
     */
    String soundUrl,privacy_policy,rewarded_id,banner_ad,native_ad,interstitial_ad;
    /**
     * Realm needs a no-argument constructor to build managed instances.
     */
    public AppConfig(){

    }
    public void setPrivacy_policy(String privacy_policy) {
        this.privacy_policy = privacy_policy;
    }

    public String getPrivacy_policy() {
        return privacy_policy;
    }

    public String getBanner_ad() {
        return banner_ad;
    }

    public String getInterstitial_ad() {
        return interstitial_ad;
    }

    public String getNative_ad() {
        return native_ad;
    }

    public String getRewarded_id() {
        return rewarded_id;
    }

    public void setBanner_ad(String banner_ad) {
        this.banner_ad = banner_ad;
    }

    public void setInterstitial_ad(String interstitial_ad) {
        this.interstitial_ad = interstitial_ad;
    }

    public void setNative_ad(String native_ad) {
        this.native_ad = native_ad;
    }

    public void setRewarded_id(String rewarded_id) {
        this.rewarded_id = rewarded_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSoundUrl(String soundUrl) {
        this.soundUrl = soundUrl;
    }

    // Always returns the fixed base URL; the stored soundUrl is not used.
    public String getSoundUrl() {
        return "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/mp3%2F";
    }
}
