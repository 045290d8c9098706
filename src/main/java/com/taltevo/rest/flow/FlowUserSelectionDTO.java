/*
 * Describes one selectable set of users by id, display name and a select type string.
 */
package com.taltevo.rest.flow;

/**
 * Data of a flow user selection.
 */
public class FlowUserSelectionDTO {
    /**
     * Raw text that FlowUserSelectionType.fromCode maps to MANAGER or POSITION, or to null for any
     * other code.
     */
    public String selectType;
    public String selectionName;
    public Long id;

    public String getSelectType() {
        return selectType;
    }

    public void setSelectType(String selectType) {
        this.selectType = selectType;
    }

    public String getSelectionName() {
        return selectionName;
    }

    public void setSelectionName(String selectionName) {
        this.selectionName = selectionName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
