/*
 * Holds one configured tracking type for opportunities: its id, display name, sort position, and a
 * flag for whether the tracking content must be filled in, scoped by namespace and owner. Lists of
 * these travel together in SettingOpportunityTrackingTypeCommand.
 */
package com.taltevo.rest.opportunity;

import com.taltevo.util.StringHelper;

/**
 * @description: 商机跟进配置
 **/
public class OpportunityTrackingTypeDTO {

    /**
     * 商机跟进配置ID
     */
    public Long id;

    /**
     * 商机跟进名称
     */
    public String name;

    /**
     * 商机跟进排序
     */
    public Integer defaultOrder;

    /**
     * 跟进内容是否必填
     */
    public Byte mandatoryFlag;

    /**
     * 域空间ID
     */
    public Integer namespaceId;

    /**
     * 所属组织ID
     */
    public Long ownerId;

    /**
     * 所属组织类型
     */
    public String ownerType;

    /**
     * defaultOrder is a boxed Integer and may be null, so any sort that uses it has to decide
     * where null entries go.
     */
    public Integer getDefaultOrder() {
        return defaultOrder;
    }

    public Long getId() {
        return id;
    }

    /**
     * mandatoryFlag is a Byte rather than a boolean. It can be null as well as any byte value, so
     * a caller comparing it must guard against null before unboxing.
     */
    public Byte getMandatoryFlag() {
        return mandatoryFlag;
    }

    public String getName() {
        return name;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setDefaultOrder(Integer defaultOrder) {
        this.defaultOrder = defaultOrder;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMandatoryFlag(Byte mandatoryFlag) {
        this.mandatoryFlag = mandatoryFlag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
