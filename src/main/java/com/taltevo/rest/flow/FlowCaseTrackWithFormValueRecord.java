/*
 * One step in a flow case's track. It records the flow, by main id and version, the creation time,
 * the node, lane and user involved, the remark and files the user added, and the form fields
 * captured at that step with a relation type. Each id field sits next to a matching name field.
 * The class is a mutable bean with a getter and setter for each field and a JSON toString from
 * StringHelper.
 */
package com.taltevo.rest.flow;

import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.util.StringHelper;

import java.sql.Timestamp;
import java.util.List;

public class FlowCaseTrackWithFormValueRecord {
    public Long flowMainId;
    public Integer flowVersion;
    /**
     * A java.sql.Timestamp, unlike the String processTime of the print record, so it keeps
     * sub-millisecond precision.
     */
    public Timestamp createTime;

    public Long flowNodeId; // 节点ID
    public String flowNodeName; // 节点名称

    public Long flowLaneId; // 泳道ID
    public String flowLaneName; // 泳道名称

    public Long flowUserId; // 流程用户id
    public String flowUserName; // 流程用户name

    public String content; // 用户添加备注信息

    /**
     * Stored exactly as given, so both null and an empty list are accepted.
     */
    public List<String> files; // 用户添加备注时上传的文件

    /**
     * A Byte wrapper that stays null when unset; this class does not check its codes.
     */
    public Byte formRelationType;
    public List<GeneralFormFieldDTO> formFields;

    public Long getFlowMainId() {
        return flowMainId;
    }

    public void setFlowMainId(Long flowMainId) {
        this.flowMainId = flowMainId;
    }

    public Integer getFlowVersion() {
        return flowVersion;
    }

    public void setFlowVersion(Integer flowVersion) {
        this.flowVersion = flowVersion;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public Long getFlowNodeId() {
        return flowNodeId;
    }

    public void setFlowNodeId(Long flowNodeId) {
        this.flowNodeId = flowNodeId;
    }

    public String getFlowNodeName() {
        return flowNodeName;
    }

    public void setFlowNodeName(String flowNodeName) {
        this.flowNodeName = flowNodeName;
    }

    public Long getFlowLaneId() {
        return flowLaneId;
    }

    public void setFlowLaneId(Long flowLaneId) {
        this.flowLaneId = flowLaneId;
    }

    public String getFlowLaneName() {
        return flowLaneName;
    }

    public void setFlowLaneName(String flowLaneName) {
        this.flowLaneName = flowLaneName;
    }

    public Long getFlowUserId() {
        return flowUserId;
    }

    public void setFlowUserId(Long flowUserId) {
        this.flowUserId = flowUserId;
    }

    public String getFlowUserName() {
        return flowUserName;
    }

    public void setFlowUserName(String flowUserName) {
        this.flowUserName = flowUserName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<String> getFiles() {
        return files;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }

    public Byte getFormRelationType() {
        return formRelationType;
    }

    public void setFormRelationType(Byte formRelationType) {
        this.formRelationType = formRelationType;
    }

    /**
     * Returns the stored list itself, so edits made by the caller change this record.
     */
    public List<GeneralFormFieldDTO> getFormFields() {
        return formFields;
    }

    /**
     * Stores the reference as given, without copying it.
     */
    public void setFormFields(
        List<GeneralFormFieldDTO> formFields) {
        this.formFields = formFields;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
