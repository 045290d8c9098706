/*
 * Collects, in one request object, a confirm code, AclinkVipReceptionDTO targets, lists of org and
 * user ids, an owner id and type, and AclinkVipDTO entries. Every field is public and may be null,
 * since no validation annotation appears here.
 */
package com.taltevo.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;
import com.taltevo.aclink.rest.aclink.AclinkVipDTO;
import com.taltevo.aclink.rest.aclink.AclinkVipReceptionDTO;

public class CreateAclinkVipCommand {
    /**
     * 1：请访VIP
     * 2：白名单
     */
    public Byte confirm;
    @ItemType(AclinkVipReceptionDTO.class)
    public List<AclinkVipReceptionDTO> targets;
    /**
     * orgIds and userIds are separate lists, so a request may name organizations, users, both or
     * neither.
     */
    @ItemType(Long.class)
    public List<Long>orgIds;
    
    @ItemType(Long.class)
    public List<Long>userIds;

    public Long ownerId;
    /**
     * @see OwnerType
     */
    public Byte ownerType;

    @ItemType(AclinkVipDTO.class)
    public List<AclinkVipDTO> vips;

    public Byte getConfirm() {
        return confirm;
    }

    public void setConfirm(Byte confirm) {
        this.confirm = confirm;
    }

    public List<AclinkVipReceptionDTO> getTargets() {
        return targets;
    }

    public void setTargets(List<AclinkVipReceptionDTO> targets) {
        this.targets = targets;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Byte getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(Byte ownerType) {
        this.ownerType = ownerType;
    }

    public List<AclinkVipDTO> getVips() {
        return vips;
    }

    public void setVips(List<AclinkVipDTO> vips) {
        this.vips = vips;
    }
    
    public List<Long> getOrgIds() {
		return orgIds;
	}

	public void setOrgIds(List<Long> orgIds) {
		this.orgIds = orgIds;
	}

	@Override
    public String toString() {
       return StringHelper.toJsonString(this);
    }

	public List<Long> getUserIds() {
		return userIds;
	}

	public void setUserIds(List<Long> userIds) {
		this.userIds = userIds;
	}
}
