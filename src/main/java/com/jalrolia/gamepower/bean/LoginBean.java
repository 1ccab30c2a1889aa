/*
 * Login result holding a token string and the user's numeric id, with plain getters and setters.
 */
package com.jalrolia.gamepower.bean;

public class LoginBean {
    private String token;
    private int user_id;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
