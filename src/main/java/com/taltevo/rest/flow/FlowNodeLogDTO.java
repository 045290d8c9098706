/*
 * Describes one node in a flow case log: its name, flags, event logs and a form. The form is a
 * GeneralFormFieldsConfigDTO with a version and an origin id. Each field is public, and the
 * accessors store and return references unchanged.
 */
package com.taltevo.rest.flow;

import com.taltevo.rest.general_approval.GeneralFormFieldsConfigDTO;

import java.util.List;

/**
 * Data of a flow node log.
 */
public class FlowNodeLogDTO {
    public Byte formRelationType;
    /**
     * Held by reference, and the getter returns it unchanged, so edits made through it reach this
     * object.
     */
    public GeneralFormFieldsConfigDTO formConfigDTO;
    /**
     * formVersion and formOriginId are separate Longs. This class does not tie them to
     * formConfigDTO or check that they agree.
     */
    public Long formVersion;
    public Long formOriginId;
    public String nodeName;
    /**
     * allowComment and isCurrentNode are Byte flags that may be null, so test them before
     * unboxing.
     */
    public Byte allowComment;
    public List<FlowEventLogDTO> logs;
    public Byte isCurrentNode;

    public Byte getFormRelationType() {
        return formRelationType;
    }

    public void setFormRelationType(Byte formRelationType) {
        this.formRelationType = formRelationType;
    }

    public GeneralFormFieldsConfigDTO getFormConfigDTO() {
        return formConfigDTO;
    }

    public void setFormConfigDTO(GeneralFormFieldsConfigDTO formConfigDTO) {
        this.formConfigDTO = formConfigDTO;
    }

    public Long getFormVersion() {
        return formVersion;
    }

    public void setFormVersion(Long formVersion) {
        this.formVersion = formVersion;
    }

    public Long getFormOriginId() {
        return formOriginId;
    }

    public void setFormOriginId(Long formOriginId) {
        this.formOriginId = formOriginId;
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public Byte getAllowComment() {
        return allowComment;
    }

    public void setAllowComment(Byte allowComment) {
        this.allowComment = allowComment;
    }

    public List<FlowEventLogDTO> getLogs() {
        return logs;
    }

    public void setLogs(List<FlowEventLogDTO> logs) {
        this.logs = logs;
    }

    public Byte getIsCurrentNode() {
        return isCurrentNode;
    }

    public void setIsCurrentNode(Byte isCurrentNode) {
        this.isCurrentNode = isCurrentNode;
    }
}
