/*
 * Holds the profile fields a user can set: avatar URI and URL, gender, nickname, birthday, status
 * line, occupation and email. Each is a plain field with accessors, and nothing here checks values
 * or requires any field to be present.
 */
package com.taltevo.rest.user;

/**
 * Parameters of the set user info request.
 */
public class SetUserInfoCommand {
    /**
     * Both avatar URI and URL are stored separately; nothing here keeps them consistent with each
     * other.
     */
    public String avatarUri;
    public String avatarUrl;
    /**
     * Gender is a boxed Byte with no range check; unset reads as null.
     */
    public Byte gender;
    public String nickName;
    /**
     * Birthday is free text; no date format is parsed or enforced here.
     */
    public String birthday;
    public String statusLine;
    public String occupation;
    public String email;

    public String getAvatarUri() {
        return avatarUri;
    }

    public void setAvatarUri(String avatarUri) {
        this.avatarUri = avatarUri;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public Byte getGender() {
        return gender;
    }

    public void setGender(Byte gender) {
        this.gender = gender;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getStatusLine() {
        return statusLine;
    }

    public void setStatusLine(String statusLine) {
        this.statusLine = statusLine;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
