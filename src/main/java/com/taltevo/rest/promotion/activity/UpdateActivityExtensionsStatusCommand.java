/*
 * Mutable request carrier for an id and a new operateStatus byte; the public fields and the
 * getter/setter pairs read and write the same two values.
 */
package com.taltevo.rest.promotion.activity;

public class UpdateActivityExtensionsStatusCommand {
    /**
     * 商户业务表id
     */
    public Long id;

    public Byte operateStatus;

    public Long getId() {
        return id;
    }

    public Byte getOperateStatus() {
        return operateStatus;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOperateStatus(Byte operateStatus) {
        this.operateStatus = operateStatus;
    }
}
