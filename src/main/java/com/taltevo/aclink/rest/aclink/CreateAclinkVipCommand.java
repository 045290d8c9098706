/*
 * Request body that pairs an owner, given by ownerType and ownerId, with a confirm flag and four
 * lists: reception targets, VIP records, user ids and organisation ids. toString renders the whole
 * command as JSON.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class CreateAclinkVipCommand {

    public Byte    ownerType;
    public Long    ownerId;

    // 本次用户是否确认创建
    public Byte confirm;
    
    @ItemType(AclinkVipReceptionDTO.class)
    public List<AclinkVipReceptionDTO> targets;

    @ItemType(AclinkVipDTO.class)
    public List<AclinkVipDTO> vips;

    /**
     * userIds and orgIds hold bare Long ids, while targets and vips hold full DTO objects.
     */
    @ItemType(Long.class)
    public List<Long> userIds;

    @ItemType(Long.class)
    public List<Long> orgIds;

    /**
     * confirm is a boxed Byte, so it may be null as well as hold a flag value, and this class
     * gives no meaning to its values.
     */
    public Byte getConfirm() {
        return confirm;
    }

    public List<Long> getOrgIds() {
        return orgIds;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public Byte getOwnerType() {
        return ownerType;
    }

    public List<AclinkVipReceptionDTO> getTargets() {
        return targets;
    }

    public List<Long> getUserIds() {
        return userIds;
    }

    public List<AclinkVipDTO> getVips() {
        return vips;
    }

    public void setConfirm(Byte confirm) {
        this.confirm = confirm;
    }

    public void setOrgIds(List<Long> orgIds) {
        this.orgIds = orgIds;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(Byte ownerType) {
        this.ownerType = ownerType;
    }

    public void setTargets(List<AclinkVipReceptionDTO> targets) {
        this.targets = targets;
    }

    public void setUserIds(List<Long> userIds) {
        this.userIds = userIds;
    }

    public void setVips(List<AclinkVipDTO> vips) {
        this.vips = vips;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
