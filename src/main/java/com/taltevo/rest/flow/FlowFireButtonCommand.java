/*
 * Carries the input for firing one button on a flow case. It holds the case and button ids, an
 * optional comment with image strings, a step count, and the target. The target is either a single
 * entity or a list of FlowEntitySel choices. All fields are public and the accessors neither check
 * nor copy, so any field may arrive null and the lists are shared with the caller.
 */
package com.taltevo.rest.flow;

import java.util.List;

/**
 * Parameters of the flow fire button request.
 */
public class FlowFireButtonCommand {
    public Long flowCaseId;
    public Long buttonId;
    public String content;
    /**
     * List of strings stored as given, so it may be null or empty.
     */
    public List<String> images;
    public Long stepCount;
    /**
     * entityId with flowEntityType names one target, while entitySel holds a list of FlowEntitySel
     * pairs of the same two values. Nothing here stops both forms from being set at once.
     */
    public Long entityId;
    public Long nextNodeId;
    public String flowEntityType;
    public List<FlowEntitySel> entitySel;
    public String title;

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    public Long getButtonId() {
        return buttonId;
    }

    public void setButtonId(Long buttonId) {
        this.buttonId = buttonId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public Long getStepCount() {
        return stepCount;
    }

    public void setStepCount(Long stepCount) {
        this.stepCount = stepCount;
    }

    public Long getEntityId() {
        return entityId;
    }

    public void setEntityId(Long entityId) {
        this.entityId = entityId;
    }

    public Long getNextNodeId() {
        return nextNodeId;
    }

    public void setNextNodeId(Long nextNodeId) {
        this.nextNodeId = nextNodeId;
    }

    public String getFlowEntityType() {
        return flowEntityType;
    }

    public void setFlowEntityType(String flowEntityType) {
        this.flowEntityType = flowEntityType;
    }

    public List<FlowEntitySel> getEntitySel() {
        return entitySel;
    }

    public void setEntitySel(List<FlowEntitySel> entitySel) {
        this.entitySel = entitySel;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
