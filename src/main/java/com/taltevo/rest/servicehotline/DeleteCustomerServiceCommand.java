/*
 * A request carrying a customer-service id and a status byte. With no explicit constructor, the
 * default one leaves both fields null.
 */
package com.taltevo.rest.servicehotline;

/**
 * <ul>
 * <li>id:客服id</li>
 * <li>status: 客服状态</li>
 * </ul>
 */
public class DeleteCustomerServiceCommand {

    public Long id;
    public Byte status;

    public Long getId() {
        return id;
    }

    public Byte getStatus() {
        return status;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }
}
