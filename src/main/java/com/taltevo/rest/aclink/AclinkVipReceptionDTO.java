/*
 * Holds one VIP reception record: its id, a status byte, the person or organization it targets
 * with that target's name and type, and the id of the VIP it belongs to. Fields are public and
 * also exposed through plain getters and setters, and toString renders the object through
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

public class AclinkVipReceptionDTO {
    public Long    id;
    public Byte    status;  //启用停用
    public Long    targetId;  //个人id或组织id
    public String    targetName;  //个人名称或组织名称
    /**
     * The codes 0 and 1 match AclinkVipReceptionType.PERSON and ORGANIZATION; being a Byte, this
     * stays null until set, and AclinkVipReceptionType.fromCode turns null or any other value into
     * null.
     */
    public Byte    targetType;  //0--个人，1--组织
    public Long    vipId;  //vip的id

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
