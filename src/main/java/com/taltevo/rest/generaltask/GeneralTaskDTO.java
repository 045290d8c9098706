/*
 * Carries one general task between the REST layer and its callers as a flat set of nullable
 * fields. These cover identity and scope (namespace, organization, owner, project), flow progress
 * (main flow id, version, node, lane, reject count), the applicant, attachments split into image
 * and file lists, the processing and carbon-copy users, and operation records. Every field is
 * public and also has a getter and setter that read or assign it directly, with no checks,
 * defaults or copying. Sub-tasks are further instances of this class, and toString renders the
 * whole object through StringHelper.toJsonString.
 */
package com.taltevo.rest.generaltask;

import com.taltevo.rest.flow.FlowButtonDTO;
import com.taltevo.rest.flow.FlowCaseEntity;
import com.taltevo.util.StringHelper;

import java.sql.Timestamp;
import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field null until set.
 * Nothing here keeps related fields consistent with each other, such as parentId with parentTitle
 * or with subTasks.
 */
public class GeneralTaskDTO {
    public Long id;
    public Integer namespaceId;
    public String title;
    /**
     * Nothing here ties path to parentId or to subTasks; whoever fills the DTO must keep them in
     * agreement.
     */
    public String path;
    public Long parentId;
    /**
     * Time fields in this class are Long values except lastStepTime, which is a
     * java.sql.Timestamp, so comparing them needs a conversion such as Timestamp.getTime().
     */
    public Long operationTime;
    /**
     * The Byte flags (status, concurrentFlag, needEvaluate, allowApplierUpdate) are boxed and may
     * be null. Unboxing a null one to byte throws NullPointerException, so check for null or use
     * equals first.
     */
    public Byte status;
    public Long deadline;
    public Byte concurrentFlag;
    public Byte needEvaluate;
    /**
     * Kept separately from the needEvaluate flag; nothing here clears the score when no evaluation
     * is needed.
     */
    public Integer evaluateScore;
    public Long createTime;
    public Long updateTime;
    public Long updateUid;
    public Long organizationId;
    public Long ownerId;
    /**
     * A free String, unlike the byte codes of GeneralTaskAttachmentOwnerType, so that enum's
     * fromCode cannot be applied to it directly.
     */
    public String ownerType;
    public Long projectId;
    public String projectType;
    public Long originAppId;
    public String originAppName;
    /**
     * GeneralTaskType.fromCode maps this value when it equals "custom" or "flow_case" and returns
     * null for anything else, including null.
     */
    public String taskType;
    public Long moduleId;
    public String moduleType;
    public String moduleName;
    public String moduleLink;

    /**
     * Applicant fields are set one by one; applierName and applierPhone are not looked up from
     * applyUserId here.
     */
    public Long applyUserId;
    public String applierName;
    public String applierPhone;
    public Long referId;
    public String referType;
    /**
     * Flow values are stored as given; nothing here checks that currentNodeId, currentLane or
     * flowNodeName belong to flowMainId at flowVersion.
     */
    public Long flowMainId;
    public Integer flowVersion;
    public Integer rejectCount;
    public Long currentNodeId;
    public String currentLane;
    public String flowNodeName;
    public Byte allowApplierUpdate;

    public String content;
    public String routeUri;

    public Long receiveTime;
    /**
     * List fields keep whatever reference the setter or a direct assignment supplies. A caller
     * that later mutates its list changes this DTO too, and an unset list stays null rather than
     * empty.
     */
    public List<FlowCaseEntity> entities;
    public FlowButtonDTO evaluateBtn;
    /**
     * Images and files are held in two separately typed lists. A caller counting all attachments
     * must add both and treat a null list as empty.
     */
    public List<GeneralTaskImageValue> images;
    public List<GeneralTaskFileValue> files;

    public String logContent;
    /**
     * One processing user but a list of carbon-copy users; nothing here stops the same user from
     * appearing in both.
     */
    public GeneralTaskUserDTO processUser;
    public List<GeneralTaskUserDTO> carbonCopyUsers;

    public Long stepCount;
    public Timestamp lastStepTime;
    /**
     * Each sub-task is itself a full GeneralTaskDTO, so a task tree can nest to any depth and its
     * JSON form grows with every level.
     */
    public List<GeneralTaskDTO> subTasks;

    public List<GeneralTaskOperationRecordDTO> operationRecords;
    /**
     * A separate copy of the parent's title; setting parentId does not fill it.
     */
    public String parentTitle;

    public String serviceType;
    /**
     * An opaque String; no parsing of its contents happens in this class.
     */
    public String currNodeParams;

    /**
     * The getters and setters below are ordered alphabetically rather than by field, and each only
     * reads or writes the matching public field.
     */
    public Byte getAllowApplierUpdate() {
        return allowApplierUpdate;
    }

    public String getApplierName() {
        return applierName;
    }

    public String getApplierPhone() {
        return applierPhone;
    }

    public Long getApplyUserId() {
        return applyUserId;
    }

    public List<GeneralTaskUserDTO> getCarbonCopyUsers() {
        return carbonCopyUsers;
    }

    public Byte getConcurrentFlag() {
        return concurrentFlag;
    }

    public String getContent() {
        return content;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getCurrNodeParams() {
        return currNodeParams;
    }

    public String getCurrentLane() {
        return currentLane;
    }

    public Long getCurrentNodeId() {
        return currentNodeId;
    }

    public Long getDeadline() {
        return deadline;
    }

    public List<FlowCaseEntity> getEntities() {
        return entities;
    }

    public FlowButtonDTO getEvaluateBtn() {
        return evaluateBtn;
    }

    public Integer getEvaluateScore() {
        return evaluateScore;
    }

    public List<GeneralTaskFileValue> getFiles() {
        return files;
    }

    public Long getFlowMainId() {
        return flowMainId;
    }

    public String getFlowNodeName() {
        return flowNodeName;
    }

    public Integer getFlowVersion() {
        return flowVersion;
    }

    public Long getId() {
        return id;
    }

    public List<GeneralTaskImageValue> getImages() {
        return images;
    }

    /**
     * Returns the stored Timestamp object itself, which is mutable, so changing it changes this
     * DTO.
     */
    public Timestamp getLastStepTime() {
        return lastStepTime;
    }

    public String getLogContent() {
        return logContent;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public String getModuleLink() {
        return moduleLink;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getModuleType() {
        return moduleType;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Byte getNeedEvaluate() {
        return needEvaluate;
    }

    public List<GeneralTaskOperationRecordDTO> getOperationRecords() {
        return operationRecords;
    }

    public Long getOperationTime() {
        return operationTime;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public Long getOriginAppId() {
        return originAppId;
    }

    public String getOriginAppName() {
        return originAppName;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Long getParentId() {
        return parentId;
    }

    public String getParentTitle() {
        return parentTitle;
    }

    public String getPath() {
        return path;
    }

    public GeneralTaskUserDTO getProcessUser() {
        return processUser;
    }

    public Long getProjectId() {
        return projectId;
    }

    public String getProjectType() {
        return projectType;
    }

    public Long getReceiveTime() {
        return receiveTime;
    }

    public Long getReferId() {
        return referId;
    }

    public String getReferType() {
        return referType;
    }

    public Integer getRejectCount() {
        return rejectCount;
    }

    public String getRouteUri() {
        return routeUri;
    }

    public String getServiceType() {
        return serviceType;
    }

    public Byte getStatus() {
        return status;
    }

    public Long getStepCount() {
        return stepCount;
    }

    public List<GeneralTaskDTO> getSubTasks() {
        return subTasks;
    }

    public String getTaskType() {
        return taskType;
    }

    public String getTitle() {
        return title;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public Long getUpdateUid() {
        return updateUid;
    }

    /**
     * Setters assign without null checks, copying or validation; passing null clears the field.
     */
    public void setAllowApplierUpdate(Byte allowApplierUpdate) {
        this.allowApplierUpdate = allowApplierUpdate;
    }

    public void setApplierName(String applierName) {
        this.applierName = applierName;
    }

    public void setApplierPhone(String applierPhone) {
        this.applierPhone = applierPhone;
    }

    public void setApplyUserId(Long applyUserId) {
        this.applyUserId = applyUserId;
    }

    public void setCarbonCopyUsers(List<GeneralTaskUserDTO> carbonCopyUsers) {
        this.carbonCopyUsers = carbonCopyUsers;
    }

    public void setConcurrentFlag(Byte concurrentFlag) {
        this.concurrentFlag = concurrentFlag;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setCurrNodeParams(String currNodeParams) {
        this.currNodeParams = currNodeParams;
    }

    public void setCurrentLane(String currentLane) {
        this.currentLane = currentLane;
    }

    public void setCurrentNodeId(Long currentNodeId) {
        this.currentNodeId = currentNodeId;
    }

    public void setDeadline(Long deadline) {
        this.deadline = deadline;
    }

    public void setEntities(List<FlowCaseEntity> entities) {
        this.entities = entities;
    }

    public void setEvaluateBtn(FlowButtonDTO evaluateBtn) {
        this.evaluateBtn = evaluateBtn;
    }

    public void setEvaluateScore(Integer evaluateScore) {
        this.evaluateScore = evaluateScore;
    }

    public void setFiles(List<GeneralTaskFileValue> files) {
        this.files = files;
    }

    public void setFlowMainId(Long flowMainId) {
        this.flowMainId = flowMainId;
    }

    public void setFlowNodeName(String flowNodeName) {
        this.flowNodeName = flowNodeName;
    }

    public void setFlowVersion(Integer flowVersion) {
        this.flowVersion = flowVersion;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImages(List<GeneralTaskImageValue> images) {
        this.images = images;
    }

    /**
     * java.sql.Timestamp is mutable and is stored by reference, so changing the passed object
     * later changes this field too.
     */
    public void setLastStepTime(Timestamp lastStepTime) {
        this.lastStepTime = lastStepTime;
    }

    public void setLogContent(String logContent) {
        this.logContent = logContent;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleLink(String moduleLink) {
        this.moduleLink = moduleLink;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setNeedEvaluate(Byte needEvaluate) {
        this.needEvaluate = needEvaluate;
    }

    public void setOperationRecords(List<GeneralTaskOperationRecordDTO> operationRecords) {
        this.operationRecords = operationRecords;
    }

    public void setOperationTime(Long operationTime) {
        this.operationTime = operationTime;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setOriginAppId(Long originAppId) {
        this.originAppId = originAppId;
    }

    public void setOriginAppName(String originAppName) {
        this.originAppName = originAppName;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public void setParentTitle(String parentTitle) {
        this.parentTitle = parentTitle;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setProcessUser(GeneralTaskUserDTO processUser) {
        this.processUser = processUser;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public void setReceiveTime(Long receiveTime) {
        this.receiveTime = receiveTime;
    }

    public void setReferId(Long referId) {
        this.referId = referId;
    }

    public void setReferType(String referType) {
        this.referType = referType;
    }

    public void setRejectCount(Integer rejectCount) {
        this.rejectCount = rejectCount;
    }

    public void setRouteUri(String routeUri) {
        this.routeUri = routeUri;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setStepCount(Long stepCount) {
        this.stepCount = stepCount;
    }

    /**
     * Stores the caller's list itself; later edits to that list show through getSubTasks and
     * toString.
     */
    public void setSubTasks(List<GeneralTaskDTO> subTasks) {
        this.subTasks = subTasks;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUid(Long updateUid) {
        this.updateUid = updateUid;
    }

    @Override
    public String toString() {
        // Passes this whole object to StringHelper.toJsonString rather than building the text
        // itself.
        return StringHelper.toJsonString(this);
    }
}
