/*
 * Holds one reception target record (id, target type and id, target name, status and vip id) as
 * boxed fields with plain accessors, and renders as JSON in toString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class AclinkVipReceptionDTO {

    public Long id;
    /**
     * targetType is kept as a raw Byte; AclinkVipReceptionType.fromCode turns such a Byte into
     * PERSON or ORGANIZATION, and returns null for null or any other value.
     */
    public Byte targetType;
    public Long targetId;
    public Byte status;
    public String targetName;
    /**
     * vipId is a plain Long.
     */
    public Long vipId;

    public Long getId() {
        return id;
    }

    public Byte getStatus() {
        return status;
    }

    public Long getTargetId() {
        return targetId;
    }

    public String getTargetName() {
        return targetName;
    }

    public Byte getTargetType() {
        return targetType;
    }

    public Long getVipId() {
        return vipId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public void setTargetType(Byte targetType) {
        this.targetType = targetType;
    }

    public void setVipId(Long vipId) {
        this.vipId = vipId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
