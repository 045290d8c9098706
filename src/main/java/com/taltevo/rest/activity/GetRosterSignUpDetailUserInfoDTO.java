package com.taltevo.rest.activity;

/**
 * Data of a get roster sign up detail user info.
 */
public class GetRosterSignUpDetailUserInfoDTO {
    /**
     * Spelled username, unlike userName in ActivityMemberDTO; the accessor names follow the field.
     */
    public String username;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
