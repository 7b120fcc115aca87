/*
 * Data record for one sound, mapped from JSON by Jackson and stored by Realm. The primary key id
 * makes RealmHelper's copyToRealmOrUpdate replace a stored sound that has the same id. Unknown
 * JSON keys are ignored, and null fields are left out when the record is written back to JSON.
 * RealmHelper queries the fields isPlay and soundId by their Java names as strings, so renaming
 * either field breaks those queries with no compile error.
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
public class Sound extends RealmObject implements Serializable{
     @JsonProperty("playId")
     private Integer playId;
     @JsonProperty("group")
     private String group;
     @JsonProperty("featureId")
     private String featureId;
     /**
      * Primary key: two sounds with the same id end up as one stored row after an upsert, with the
      * later values kept.
      */
     @JsonProperty("id")
     @PrimaryKey
     private Integer id;
     /**
      * RealmHelper.getSoundList(String) matches this field exactly, as a string.
      */
     @JsonProperty("soundId")
     private String soundId;
     @JsonProperty("name")
     private String name;
     /**
      * Boxed, so a JSON null sets it to null, and NON_NULL then leaves it out on output.
      */
     @JsonProperty("builtIn")
     private Boolean builtIn;
     /**
      * Primitive, so it is never null; if the JSON has no isPlay key, it keeps the false set by
      * the constructor.
      */
     @JsonProperty("isPlay")
     private boolean isPlay=false;
     @JsonProperty("mediaResId")
     private String mediaResId;
     @JsonProperty("normalImageResId")
     private String normalImageResId;
     @JsonProperty("selectedImageResId")
     private String selectedImageResId;
     @JsonProperty("portugal")
     private String portugal;

    /**
     * Has no annotation, so under Jackson's default detection it still maps to the JSON name
     * volume through its public getter and setter.
     */
    private int volume;


    /**
     * builtIn starts as false rather than null, so NON_NULL still writes it. volume holds -1 until
     * setVolume is called.
     */
    public Sound() {
        builtIn=false;
        volume=-1;
        isPlay=false;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public int getVolume() {
        return volume;
    }

    /**
     * The explicit name keeps the JSON key isPlay. Without it, Jackson would name this bean
     * property play, after isPlay and setPlay.
     */
    @JsonProperty("isPlay")
    public boolean isPlay() {
        return isPlay;
    }

    @JsonProperty("isPlay")
    public void setPlay(boolean play) {
        isPlay = play;
    }

    @JsonProperty("playId")
    public Integer getPlayId() {
        return playId;
    }

    @JsonProperty("playId")
    public void setPlayId(Integer playId) {
        this.playId = playId;
    }

    @JsonProperty("group")
    public String getGroup() {
        return group;
    }

    @JsonProperty("group")
    public void setGroup(String group) {
        this.group = group;
    }

    @JsonProperty("featureId")
    public String getFeatureId() {
        return featureId;
    }

    @JsonProperty("featureId")
    public void setFeatureId(String featureId) {
        this.featureId = featureId;
    }

    @JsonProperty("id")
    public Integer getId() {
        return id;
    }

    @JsonProperty("id")
    public void setId(Integer id) {
        this.id = id;
    }

    @JsonProperty("soundId")
    public String getSoundId() {
        return soundId;
    }

    @JsonProperty("soundId")
    public void setSoundId(String soundId) {
        this.soundId = soundId;
    }

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("builtIn")
    public Boolean getBuiltIn() {
        return builtIn;
    }

    @JsonProperty("builtIn")
    public void setBuiltIn(Boolean builtIn) {
        this.builtIn = builtIn;
    }

    @JsonProperty("mediaResId")
    public String getMediaResId() {
        return mediaResId;
    }

    @JsonProperty("mediaResId")
    public void setMediaResId(String mediaResId) {
        this.mediaResId = mediaResId;
    }

    @JsonProperty("normalImageResId")
    public String getNormalImageResId() {
        return normalImageResId;
    }

    @JsonProperty("normalImageResId")
    public void setNormalImageResId(String normalImageResId) {
        this.normalImageResId = normalImageResId;
    }

    @JsonProperty("selectedImageResId")
    public String getSelectedImageResId() {
        return selectedImageResId;
    }

    @JsonProperty("selectedImageResId")
    public void setSelectedImageResId(String selectedImageResId) {
        this.selectedImageResId = selectedImageResId;
    }

    @JsonProperty("portugal")
    public String getPortugal() {
        return portugal;
    }

    @JsonProperty("portugal")
    public void setPortugal(String portugal) {
        this.portugal = portugal;
    }

}
