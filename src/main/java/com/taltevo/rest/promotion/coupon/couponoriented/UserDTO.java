/*
 * Holds a user's profile data: id, nickname and name, avatar, account name, gender, birthday as a
 * string, and an identifier token with its type. Equality and hash code are computed by reflection
 * over every field, and toString renders JSON through StringHelper, so two instances with the same
 * field values compare equal.
 */
package com.taltevo.rest.promotion.coupon.couponoriented;

import com.taltevo.util.StringHelper;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class UserDTO{

    public Long id;
    public String nickName;
    public String name;
    public String avatarUrl;
    public String accountName;
    public Byte gender;
    /**
     * Kept as text; this class parses no date format.
     */
    public String birthday;
    public String identifierToken;
    public Byte identifierType;  //0:手机号


    /**
     * reflectionEquals compares all non-static, non-transient fields of both objects, so a field
     * added later joins the comparison without any change here. It returns false for null or for
     * an object of an unrelated class.
     */
    @Override
    public boolean equals(Object obj) {
        return EqualsBuilder.reflectionEquals(this, obj);
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getBirthday() {
        return birthday;
    }

    public Byte getGender() {
        return gender;
    }

    public Long getId() {
        return id;
    }

    public String getIdentifierToken() {
        return identifierToken;
    }

    public Byte getIdentifierType() {
        return identifierType;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * Reads the same reflected fields as equals, so equal instances hash alike. Because every
     * field has a setter, changing one after the object is placed in a HashSet or used as a map
     * key leaves it in the wrong bucket.
     */
    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setGender(Byte gender) {
        this.gender = gender;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIdentifierToken(String identifierToken) {
        this.identifierToken = identifierToken;
    }

    public void setIdentifierType(Byte identifierType) {
        this.identifierType = identifierType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
