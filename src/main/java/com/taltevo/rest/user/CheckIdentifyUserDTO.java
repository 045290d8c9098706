/*
 * User profile fields plus one identifier, made of a type byte and a token, and a verify status.
 * Beyond the JSON toString, equality and hashing are computed by reflection over the fields. Two
 * instances are therefore equal only when all ten fields match.
 */
package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class CheckIdentifyUserDTO {
    
    public Long id;
    public String nickName;
    public Byte gender;
    public String avatarUrl;
    public String name; 
    public String accountName; 
    public Byte identifierType;
    public String identifierToken;
    /**
     * Byte status code; no values are defined or checked in this class.
     */
    public Byte verifyStatus;
    /**
     * Free text, so no date format is enforced.
     */
    public String birthday;
    public Long getId() {
        return id;
    }
    public String getNickName() {
        return nickName;
    }
    public Byte getGender() {
        return gender;
    }
    public String getAvatarUrl() {
        return avatarUrl;
    }
    public String getName() {
        return name;
    }
    public String getAccountName() {
        return accountName;
    }
    public Byte getIdentifierType() {
        return identifierType;
    }
    public String getIdentifierToken() {
        return identifierToken;
    }
    public Byte getVerifyStatus() {
        return verifyStatus;
    }
    public String getBirthday() {
        return birthday;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
    public void setGender(Byte gender) {
        this.gender = gender;
    }
    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }
    public void setIdentifierType(Byte identifierType) {
        this.identifierType = identifierType;
    }
    public void setIdentifierToken(String identifierToken) {
        this.identifierToken = identifierToken;
    }
    public void setVerifyStatus(Byte verifyStatus) {
        this.verifyStatus = verifyStatus;
    }
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
    /**
     * Compares field by field, so a null field equals only another null field; an object of an
     * unrelated class is not equal.
     */
    @Override
    public boolean equals(Object obj) {
        return EqualsBuilder.reflectionEquals(this, obj);
    }
    /**
     * Uses the same fields as equals, so changing any field after the object is placed in a
     * HashSet or used as a HashMap key leaves the entry under its old hash.
     */
    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }
    
}
