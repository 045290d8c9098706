/*
 * Carries one equipment task report: the owner and target scope; the task, plan, standard and
 * equipment it concerns; closing text fields; attachments; and per-item inspection results. It is
 * a mutable holder with a no-argument constructor and a getter and setter per field, so a mapper
 * can fill it field by field. No field carries a validation annotation, so any of them may arrive
 * null and must be checked by the code that consumes it.
 */
package com.taltevo.rest.equipment;

import com.taltevo.discover.ItemType;

import java.util.List;

public class EquipmentTaskReportCommand {

    /**
     * This is an Integer, matching AssignEquipmentTaskCommand and
     * ListEquipmentUnAssignedTaskCommand, while BatchDeleteEquipmentsCommand uses Long.
     */
    public Integer namespaceId;

    public String ownerType;
    public Long ownerId; // communityId

    public String targetType;
    public Long targetId;

    /**
     * A boxed Long like the other ids, so an absent key reads as null, not 0.
     */
    public Long repairKey;

    public Long taskId;

    /**
     * A free-form String rather than an enum, so nothing here restricts which type values are
     * accepted.
     */
    public String maintanceType;   //维保类型

    public Long standardId;        //维保、保养标准id

    public Long organizationId;

    public Long planId;

    public Long equipmentId;

    public Long taskCategoryId;

    public String content;             // end content

    public String message;             // end message

    public String address;             // end address

    /**
     * Separate from taskCategoryId. Both are plain Long ids, and nothing here relates one to the
     * other.
     */
    public Long categoryId;

    /**
     * The class given to ItemType matches the list's element type, so change both together if
     * Attachment is replaced.
     */
    @ItemType(Attachment.class)
    public List<Attachment> attachments;

    /**
     * Same pairing as attachments: keep the ItemType class equal to the list's element type,
     * InspectionItemResult.
     */
    @ItemType(InspectionItemResult.class)
    public List<InspectionItemResult> itemResults;

    public EquipmentTaskReportCommand() {
    }

    public String getAddress() {
        return address;
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public String getContent() {
        return content;
    }

    public Long getEquipmentId() {
        return equipmentId;
    }

    public List<InspectionItemResult> getItemResults() {
        return itemResults;
    }

    public String getMaintanceType() {
        return maintanceType;
    }

    public String getMessage() {
        return message;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Long getPlanId() {
        return planId;
    }

    public Long getRepairKey() {
        return repairKey;
    }

    public Long getStandardId() {
        return standardId;
    }

    public Long getTargetId() {
        return targetId;
    }

    public String getTargetType() {
        return targetType;
    }

    public Long getTaskCategoryId() {
        return taskCategoryId;
    }

    public Long getTaskId() {
        return taskId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Stores the caller's list itself, without copying, so later changes to it show through
     * getAttachments.
     */
    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEquipmentId(Long equipmentId) {
        this.equipmentId = equipmentId;
    }

    /**
     * Likewise keeps the caller's list reference rather than a copy.
     */
    public void setItemResults(List<InspectionItemResult> itemResults) {
        this.itemResults = itemResults;
    }

    public void setMaintanceType(String maintanceType) {
        this.maintanceType = maintanceType;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setPlanId(Long planId) {
        this.planId = planId;
    }

    public void setRepairKey(Long repairKey) {
        this.repairKey = repairKey;
    }

    public void setStandardId(Long standardId) {
        this.standardId = standardId;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public void setTaskCategoryId(Long taskCategoryId) {
        this.taskCategoryId = taskCategoryId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }
}
