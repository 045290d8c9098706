/*
 * Holds a user name and a nullable Long id with direct accessors; toString passes the object to
 * StringHelper.toJsonString for its text form.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

/**
 * Rental recommend user.
 */
public class RentalRecommendUser {
    public String userName;
    public Long id;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
