/*
 * Wraps one list of FlowUserSelectionCheck entries; the setter stores the passed list as given and
 * the getter returns it, null until set.
 */
package com.taltevo.android.vendor.modual.workflow.model;

import java.util.List;

public class EventSelectionData {
    private List<FlowUserSelectionCheck> selectionChecks;

    public List<FlowUserSelectionCheck> getSelectionChecks() {
        return selectionChecks;
    }

    public void setSelectionChecks(List<FlowUserSelectionCheck> selectionChecks) {
        this.selectionChecks = selectionChecks;
    }
}
