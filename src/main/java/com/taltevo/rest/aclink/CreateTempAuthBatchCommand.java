/*
 * Gathers one batch request for a single door. It holds settings shared by the batch, such as a
 * validity window, group and rule types, flags and a namespace, followed by a list of
 * CreateTempAuthItemCommand entries and a list of CreateCustomFieldCommand custom fields. Only
 * doorId carries a validation constraint; every other field may arrive null, so code that reads
 * them has to supply its own defaults.
 */
package com.taltevo.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;
import com.taltevo.aclink.rest.aclink.CreateCustomFieldCommand;

public class CreateTempAuthBatchCommand  {
    @NotNull
    public Long doorId;
    public Byte groupType;
    /**
     * Nothing here checks that validFromMs comes before validEndMs, or that either one is set.
     */
    public Long validFromMs;
    public Long validEndMs;
    public Long doorNumber;
    public String description;
    public String organization;
    public String authMethod;
    /**
     * authRuleType, confirm, notice and qrType are Byte codes, limited by the type to -128 through
     * 127; this class lists no allowed values for them.
     */
    public Byte authRuleType;
    public Byte confirm;
    public  Integer namespaceId;
    public Byte notice;
    public Byte qrType;
    public String   visitorEvent ;
    /**
     * totalAuthAmount is a nullable Integer kept apart from the size of visitorInfoList, and this
     * class does not tie the two together.
     */
    public Integer totalAuthAmount;
    /**
     * Holds CreateTempAuthItemCommand entries from this same package, one per item in the batch.
     */
    public List<CreateTempAuthItemCommand> visitorInfoList;

    /**
     * The custom field type comes from the com.taltevo.aclink.rest.aclink package rather than this
     * one, as the import shows.
     */
    @ItemType(CreateCustomFieldCommand.class)
    public List<CreateCustomFieldCommand> customList;

    public Long getDoorId() {
        return doorId;
    }

    public void setDoorId(Long doorId) {
        this.doorId = doorId;
    }

    public Byte getGroupType() {
        return groupType;
    }

    public void setGroupType(Byte groupType) {
        this.groupType = groupType;
    }

    public Long getValidFromMs() {
        return validFromMs;
    }

    public void setValidFromMs(Long validFromMs) {
        this.validFromMs = validFromMs;
    }

    public Long getValidEndMs() {
        return validEndMs;
    }

    public void setValidEndMs(Long validEndMs) {
        this.validEndMs = validEndMs;
    }

    public Long getDoorNumber() {
        return doorNumber;
    }

    public void setDoorNumber(Long doorNumber) {
        this.doorNumber = doorNumber;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String getAuthMethod() {
        return authMethod;
    }

    public void setAuthMethod(String authMethod) {
        this.authMethod = authMethod;
    }

    public Byte getAuthRuleType() {
        return authRuleType;
    }

    public void setAuthRuleType(Byte authRuleType) {
        this.authRuleType = authRuleType;
    }

    public Byte getConfirm() {
        return confirm;
    }

    public void setConfirm(Byte confirm) {
        this.confirm = confirm;
    }

    public List<CreateTempAuthItemCommand> getVisitorInfoList() {
        return visitorInfoList;
    }

    public void setVisitorInfoList(List<CreateTempAuthItemCommand> visitorInfoList) {
        this.visitorInfoList = visitorInfoList;
    }

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public Byte getNotice() {
		return notice;
	}

	public void setNotice(Byte notice) {
		this.notice = notice;
	}

	public List<CreateCustomFieldCommand> getCustomList() {
		return customList;
	}

	public void setCustomList(List<CreateCustomFieldCommand> customList) {
		this.customList = customList;
	}

	public String getVisitorEvent() {
		return visitorEvent;
	}

	public void setVisitorEvent(String visitorEvent) {
		this.visitorEvent = visitorEvent;
	}

	public Byte getQrType() {
		return qrType;
	}

	public void setQrType(Byte qrType) {
		this.qrType = qrType;
	}

	public Integer getTotalAuthAmount() {
		return totalAuthAmount;
	}

	public void setTotalAuthAmount(Integer totalAuthAmount) {
		this.totalAuthAmount = totalAuthAmount;
	}

	/**
	 * toString hands the whole command, lists included, to StringHelper.toJsonString.
	 */
	@Override
    public String toString() {
       return StringHelper.toJsonString(this);
    }
}
