/*
 * Describes a sleep item that is fetched as JSON and stored in Realm under an Integer id. It holds
 * a title and a title_portugal variant, a subtitle, an asset image name, audio and picture URLs, a
 * locked flag and a type string. Jackson binds each field to its same-named key, ignores unknown
 * keys and skips nulls when writing. Accessors return fields unchanged, except getAssetImage,
 * which strips .jpg.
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
public class Sleep extends RealmObject implements Serializable {

    @PrimaryKey
    @JsonProperty("id")
    private Integer id;
    @JsonProperty("title")
    private String title;
    @JsonProperty("title_portugal")
    private String title_portugal;

    public Sleep() {
    }
    @JsonProperty("title_portugal")
    public void setTitle_portugal(String title_portugal) {
        this.title_portugal = title_portugal;
    }
    @JsonProperty("title_portugal")
    public String getTitle_portugal() {
        return title_portugal;
    }

    /**
     * Fields declared after the methods still belong to the Jackson and Realm mappings, like the
     * ones above.
     */
    @JsonProperty("subTitle")
    private String subTitle;
    @JsonProperty("assetImage")
    private String assetImage;
    @JsonProperty("audioUrl")
    private String audioUrl;
    @JsonProperty("picUrl")
    private String picUrl;
    /**
     * Boxed, so it stays null when the JSON omits locked, and unboxing that null throws
     * NullPointerException.
     */
    @JsonProperty("locked")
    private Boolean locked;
    @JsonProperty("type")
    private String type;

    @JsonProperty("id")
    public Integer getId() {
        return id;
    }

    @JsonProperty("id")
    public void setId(Integer id) {
        this.id = id;
    }

    @JsonProperty("title")
    public String getTitle() {
        return title;
    }

    @JsonProperty("title")
    public void setTitle(String title) {
        this.title = title;
    }

    @JsonProperty("subTitle")
    public String getSubTitle() {
        return subTitle;
    }

    @JsonProperty("subTitle")
    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    @JsonProperty("assetImage")
    public String getAssetImage() {
        // Removes every .jpg occurrence, not only a trailing one, so forest.jpg yields forest. A
        // null assetImage throws NullPointerException here. Jackson also calls this getter when
        // serializing, so the stripped name is what gets written back to JSON.
        return assetImage.replace(".jpg","");
    }

    @JsonProperty("assetImage")
    public void setAssetImage(String assetImage) {
        this.assetImage = assetImage;
    }

    @JsonProperty("audioUrl")
    public String getAudioUrl() {
        return audioUrl;
    }

    @JsonProperty("audioUrl")
    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    @JsonProperty("picUrl")
    public String getPicUrl() {
        return picUrl;
    }

    @JsonProperty("picUrl")
    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    @JsonProperty("locked")
    public Boolean getLocked() {
        return locked;
    }

    @JsonProperty("locked")
    public void setLocked(Boolean locked) {
        this.locked = locked;
    }

    @JsonProperty("type")
    public String getType() {
        return type;
    }

    @JsonProperty("type")
    public void setType(String type) {
        this.type = type;
    }

}
