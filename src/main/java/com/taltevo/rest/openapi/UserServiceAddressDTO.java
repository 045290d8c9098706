/*
 * Holds one service address entry for a user: a name, a phone number to call, the address text and
 * an id, all nullable.
 */
package com.taltevo.rest.openapi;

/**
 * Data of a user service address.
 */
public class UserServiceAddressDTO {
    public String userName;
    /**
     * Stored as a String, so leading zeros and symbols such as a plus sign are kept; no format is
     * checked here.
     */
    public String callPhone;
    public String address;
    /**
     * Wrapper Long, so an entry can exist without an id, which stays null until set.
     */
    public Long id;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCallPhone() {
        return callPhone;
    }

    public void setCallPhone(String callPhone) {
        this.callPhone = callPhone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
