/*
 * Request body holding one configure_ids string: Jackson writes it under that key, leaves it out
 * while it is null, and skips unknown keys when reading.
 */
package com.hp.mood.webservice.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RequestObject implements Serializable {


    @JsonProperty("configure_ids")
    private String configure_ids;
/* All setter methods are following below here */

    public void setConfigure_ids(String configure_ids) {
        this.configure_ids = configure_ids;
    }
}
