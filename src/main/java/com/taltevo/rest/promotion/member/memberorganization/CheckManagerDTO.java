/*
 * Serializable wrapper around a single nullable managerId; keep serialVersionUID fixed to stay
 * compatible with already serialized copies.
 */
package com.taltevo.rest.promotion.member.memberorganization;

import java.io.Serializable;

public class CheckManagerDTO implements Serializable {
    public static final long serialVersionUID = -2045842864357444033L;

    public Long managerId;

    public Long getManagerId() {
        return managerId;
    }

    public void setManagerId(Long managerId) {
        this.managerId = managerId;
    }
}
