/*
 * Holds one device messaging token and is written as the value stored under the User node.
 */
package com.hp.mood.model;

public class User {
    String token;
    public void setToken(String token) {
        this.token=token;
    }
    public String getToken() {
        return token;
    }
}
