/*
 * Holds the detailed view of one flow case: its scalar details, the lane history as FlowLaneLogDTO
 * entries, two lists of FlowButtonDTO and the FlowCaseEntity rows. Every field is public and also
 * has a plain getter and setter. Neither validates, copies or defaults anything, so a field that
 * is never set stays null. The nested lists are shared by reference, so a caller that adds to a
 * list from a getter changes this object too.
 */
package com.taltevo.rest.flow;

import java.sql.Timestamp;
import java.util.List;

/**
 * Flow case detail dtov2.
 */
public class FlowCaseDetailDTOV2 {
    /**
     * Nullable Byte. When it holds a FlowCaseStatus code, FlowCaseStatus.fromCode returns the
     * constant, while an unknown byte such as 1 gives null, so check for null before switching on
     * the result.
     */
    public Byte status;
    /**
     * Each FlowLaneLogDTO nests its own event logs and current node, so this one field can carry
     * the whole tree of lane, node and event log data.
     */
    public List<FlowLaneLogDTO> lanes;
    public Long id;
    /**
     * buttons and moreButtons are two separate lists of the same type. Nothing here keeps them
     * apart or free of duplicates, so a button may appear in either, both or neither.
     */
    public List<FlowButtonDTO> buttons;
    public List<FlowButtonDTO> moreButtons;
    public Long stepCount;
    public Long organizationId;
    public Long applyUserId;
    public Long currentNodeId;
    public String title;
    public String moduleName;
    public String content;
    public Timestamp createTime;
    /**
     * customObject and currNodeParams are plain strings, and this class does not parse or check
     * any structure inside them.
     */
    public String customObject;
    public String currNodeParams;
    public Long ownerId;
    public Long referId;
    /**
     * The only Integer id here, while the other ids are Long, so it needs a conversion wherever a
     * Long is expected.
     */
    public Integer namespaceId;
    public String ownerType;
    public Long moduleId;
    public String referType;
    public List<FlowCaseEntity> entities;
    public String contactAvatar;

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public List<FlowLaneLogDTO> getLanes() {
        return lanes;
    }

    public void setLanes(List<FlowLaneLogDTO> lanes) {
        this.lanes = lanes;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public List<FlowButtonDTO> getButtons() {
        return buttons;
    }

    public void setButtons(List<FlowButtonDTO> buttons) {
        this.buttons = buttons;
    }

    public List<FlowButtonDTO> getMoreButtons() {
        return moreButtons;
    }

    public void setMoreButtons(List<FlowButtonDTO> moreButtons) {
        this.moreButtons = moreButtons;
    }

    public Long getStepCount() {
        return stepCount;
    }

    public void setStepCount(Long stepCount) {
        this.stepCount = stepCount;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getApplyUserId() {
        return applyUserId;
    }

    public void setApplyUserId(Long applyUserId) {
        this.applyUserId = applyUserId;
    }

    public Long getCurrentNodeId() {
        return currentNodeId;
    }

    public void setCurrentNodeId(Long currentNodeId) {
        this.currentNodeId = currentNodeId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public String getCustomObject() {
        return customObject;
    }

    public void setCustomObject(String customObject) {
        this.customObject = customObject;
    }

    public String getCurrNodeParams() {
        return currNodeParams;
    }

    public void setCurrNodeParams(String currNodeParams) {
        this.currNodeParams = currNodeParams;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Long getReferId() {
        return referId;
    }

    public void setReferId(Long referId) {
        this.referId = referId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public String getReferType() {
        return referType;
    }

    public void setReferType(String referType) {
        this.referType = referType;
    }

    public List<FlowCaseEntity> getEntities() {
        return entities;
    }

    public void setEntities(List<FlowCaseEntity> entities) {
        this.entities = entities;
    }

    public String getContactAvatar() {
        return contactAvatar;
    }

    public void setContactAvatar(String contactAvatar) {
        this.contactAvatar = contactAvatar;
    }
}
