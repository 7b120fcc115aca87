/*
 * Top-level JSON wrapper that Jackson fills with the Music and Sound arrays as RealmLists. It is
 * not a Realm object itself, so only its list items can be persisted.
 */
package com.hp.mood.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.realm.RealmList;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ResponseObject implements Serializable {

    @JsonProperty("Music")
    private RealmList<Music> musicRealmList;
    @JsonProperty("Sound")
    private RealmList<Sound> soundRealmList;

    /**
     * Both getters return null when the matching key is absent from the JSON.
     */
    public RealmList<Music> getMusicRealmList() {
        return musicRealmList;
    }

    public RealmList<Sound> getSoundRealmList() {
        return soundRealmList;
    }
}
