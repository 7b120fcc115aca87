/*
 * Describes one sound inside a mix, storable both in Realm and as JSON through Jackson. Jackson
 * maps each annotated field to the JSON key of the same name, skips unknown keys on read and
 * leaves null values out on write. The constructor starts every instance as not built in and
 * playing, and the play flag has no JSON name of its own.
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
public class MixSound extends RealmObject implements Serializable {

    /**
     * Boxed, so the primary key is null until JSON or setId supplies it.
     */
    @JsonProperty("id")
    @PrimaryKey
    private Integer id;
    @JsonProperty("soundId")
    private String soundId;
    @JsonProperty("selectedImageResId")
    private String selectedImageResId;
    @JsonProperty("normalImageResId")
    private String normalImageResId;
    @JsonProperty("builtIn")
    private Boolean builtIn;
    @JsonProperty("playId")
    private Integer playId;
    /**
     * Not annotated for JSON, so Jackson sees it only through isPlay and setPlay, under the name
     * play. Realm still stores it as a column.
     */
    private boolean isPlay;

    /**
     * Starting builtIn at false means a JSON object without a builtIn key leaves it false rather
     * than null, since Jackson calls no setter for an absent key.
     */
    public MixSound() {
        builtIn = false;
        isPlay = true;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }

    public boolean isPlay() {
        return isPlay;
    }

    @JsonProperty("playId")
    public Integer getPlayId() {
        return playId;
    }

    @JsonProperty("playId")
    public void setPlayId(Integer playId) {
        this.playId = playId;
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

    @JsonProperty("builtIn")
    public Boolean getBuiltIn() {
        return builtIn;
    }

    @JsonProperty("builtIn")
    public void setBuiltIn(Boolean builtIn) {
        this.builtIn = builtIn;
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

}
