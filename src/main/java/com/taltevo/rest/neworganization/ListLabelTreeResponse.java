/*
 * Payload holding the list of label groups, each with its labels; the list is public and null
 * until set, so readers must allow for a missing list.
 */
package com.taltevo.rest.neworganization;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListLabelTreeResponse {
    public List<LabelGroupDTO> labelGroups;

    public List<LabelGroupDTO> getLabelGroups() {
        return labelGroups;
    }

    public void setLabelGroups(List<LabelGroupDTO> labelGroups) {
        this.labelGroups = labelGroups;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
