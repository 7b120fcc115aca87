/*
 * Holds one music track record that Jackson reads from JSON and Realm stores under its string
 * sub_id. Most accessors pass fields through unchanged, but getImage rewrites the stored image
 * name into a lower-case identifier form. Playback values, a play flag and an int seek position,
 * sit beside the catalogue fields and are persisted with them.
 */
package com.hp.mood.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class  Music extends RealmObject implements Serializable {

    @JsonProperty("isPlay")
    private boolean isPlay;
    /**
     * Realm keeps this String key unique among stored Music rows.
     */
    @JsonProperty("sub_id")
    @PrimaryKey
    private String sub_id;
    @JsonProperty("mt_id")
    private String mt_id;
    @JsonProperty("ord")
    private String ord;
    @JsonProperty("name")
    private String name;
    @JsonProperty("name_portugal")
    private String name_portugal;
    @JsonProperty("mp3_name")
    private String mp3_name;
    /**
     * Primitive, so a missing size reads as 0 and NON_NULL never omits it on write. The same holds
     * for seekPos and isPlay.
     */
    @JsonProperty("size")
    private int size;
    @JsonProperty("time")
    private String time;
    @JsonProperty("image")
    private String image;
    @JsonProperty("seekPos")
    private int seekPos;
    @JsonProperty("bg_image")
    private String bg_image;

    public Music() {
    }

    public void setName_portugal(String name_portugal) {
        this.name_portugal = name_portugal;
    }

    public String getName_portugal() {
        return name_portugal;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getSub_id() {
        return sub_id;
    }

    public void setSub_id(String sub_id) {
        this.sub_id = sub_id;
    }

    public String getMt_id() {
        return mt_id;
    }

    public void setMt_id(String mt_id) {
        this.mt_id = mt_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMp3_name() {
        return mp3_name;
    }

    public void setMp3_name(String mp3_name) {
        this.mp3_name = mp3_name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    // Turns the stored image file name into a lower-case resource-style name.
    public String getImage() {
        // The replacements run in order. Brackets and commas are removed, then 11 becomes eleven
        // before 10 becomes ten. Next .png and .jpg are cut before other dots turn into
        // underscores, and finally spaces and hyphens become underscores. Example: Rain (10).png
        // gives Rain 10.png, then Rain ten.png, then Rain ten, then rain_ten. A null image throws
        // NullPointerException.
        return image.replace("(","").replace(")","").replace(",","").replace("11","eleven").replace("10","ten").replace(".png","").replace(".jpg","").replace(".","_").replace(" ","_").replace("-","_").toLowerCase();
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getOrd() {
        return ord;
    }

    public void setOrd(String ord) {
        this.ord = ord;
    }

    public String getBg_image() {
        return bg_image;
    }

    public void setBg_image(String bg_image) {
        this.bg_image = bg_image;
    }

    public int getSeekPos() {
        return seekPos;
    }

    public void setSeekPos(int seekPos) {
        this.seekPos = seekPos;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }
}
