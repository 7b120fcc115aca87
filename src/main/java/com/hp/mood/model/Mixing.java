/*
 * Represents a named mix of sounds with its group and two media identifiers, persisted in Realm
 * and mapped to JSON by Jackson. Its list of MixSound entries is read from the JSON key List and
 * exposed only through a getter, so callers fill it by deserialization or by changing the returned
 * list. Unknown keys are ignored on read and null fields are omitted on write.
 */
package com.hp.mood.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Mixing extends RealmObject implements Serializable {

    @JsonProperty("id")
    @PrimaryKey
    private Integer id;
    @JsonProperty("name")
    private String name;
    @JsonProperty("builtIn")
    private Boolean builtIn;
    @JsonProperty("group")
    private String group;
    @JsonProperty("mediaResId")
    private String mediaResId;
    @JsonProperty("bigmediaResId")
    private String bigmediaResId;
    /**
     * With no setter, Jackson writes this field directly from the List key. If the key is absent,
     * the getter returns null.
     */
    @JsonProperty("List")
    private RealmList<MixSound> mixSoundRealmList;

    /**
     * Every field starts null, including builtIn, unlike MixSound, which defaults it to false.
     */
    public Mixing() {
    }

    @JsonProperty("List")
    public RealmList<MixSound> getMixSoundRealmList() {
        return mixSoundRealmList;
    }

    @JsonProperty("id")
    public Integer getId() {
        return id;
    }

    @JsonProperty("id")
    public void setId(Integer id) {
        this.id = id;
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

    @JsonProperty("bigmediaResId")
    public String getBigmediaResId() {
        return bigmediaResId;
    }

    @JsonProperty("bigmediaResId")
    public void setBigmediaResId(String bigmediaResId) {
        this.bigmediaResId = bigmediaResId;
    }
}
