/*
 * Attaches using information to the order named by orderId: a rental type, a customObject string,
 * a user name, an address id and a client app name, each a public field with pass-through
 * accessors.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

/**
 * Request of the add rental order using info call.
 */
public class AddRentalOrderUsingInfoCommand {
    public Long orderId;
    public Byte rentalType;
    /**
     * customObject is an opaque string to this class; any structure inside it is neither parsed
     * nor checked here.
     */
    public String customObject;
    public String userName;
    /**
     * orderId and addressId are boxed Longs that stay null until set.
     */
    public Long addressId;
    public String clientAppName;

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public Byte getRentalType() {
        return rentalType;
    }

    public void setRentalType(Byte rentalType) {
        this.rentalType = rentalType;
    }

    public String getCustomObject() {
        return customObject;
    }

    public void setCustomObject(String customObject) {
        this.customObject = customObject;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Long getAddressId() {
        return addressId;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public String getClientAppName() {
        return clientAppName;
    }

    public void setClientAppName(String clientAppName) {
        this.clientAppName = clientAppName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
