/*
 * Carries one request's input, a string address id and an unconstrained namespace id, through
 * plain accessors.
 */
package com.taltevo.rest.energy;

import javax.validation.constraints.NotNull;

public class InitYunDingAddressCommand {

    /**
     * Enforced only when a Bean Validation validator checks the object.
     */
    @NotNull
    public String addressId;

    public Integer namespaceId;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
}
