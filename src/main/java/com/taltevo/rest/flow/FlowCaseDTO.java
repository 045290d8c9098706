/*
 * Carries one flow case as a flat set of public fields. Each field also has a getter and setter
 * that read or write it directly, with no checks and no copying. The entities list holds
 * FlowCaseEntity type, key and value rows. The getter returns that same list, so changes made
 * through it show in this object.
 */
package com.taltevo.rest.flow;

import java.sql.Timestamp;
import java.util.List;

/**
 * Data of a flow case.
 */
public class FlowCaseDTO {
    public Long id;
    public String title;
    /**
     * java.sql.Timestamp is mutable, and the getter returns the stored instance itself, so
     * changing that instance changes this object.
     */
    public Timestamp createTime;
    /**
     * Stores the list reference as given, so null and an empty list both stay as they are and
     * readers must handle both.
     */
    public List<FlowCaseEntity> entities;
    public Long moduleId;
    public String currentLane;
    public String content;
    public String routeUri;
    /**
     * Boxed Byte that may be null, and unboxing a null status throws NullPointerException.
     * FlowCaseStatus.fromCode maps a matching byte to a constant and gives null for any other
     * byte, such as 1.
     */
    public Byte status;
    public Byte needEvaluate;
    public Long applyUserId;
    public Long currentNodeId;
    public String moduleName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public List<FlowCaseEntity> getEntities() {
        return entities;
    }

    public void setEntities(List<FlowCaseEntity> entities) {
        this.entities = entities;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public String getCurrentLane() {
        return currentLane;
    }

    public void setCurrentLane(String currentLane) {
        this.currentLane = currentLane;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRouteUri() {
        return routeUri;
    }

    public void setRouteUri(String routeUri) {
        this.routeUri = routeUri;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Byte getNeedEvaluate() {
        return needEvaluate;
    }

    public void setNeedEvaluate(Byte needEvaluate) {
        this.needEvaluate = needEvaluate;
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

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }
}
