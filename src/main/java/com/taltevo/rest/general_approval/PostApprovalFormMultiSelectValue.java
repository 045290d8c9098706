/*
 * Holds the chosen options of a multi-select field as a list of strings; the list is stored by
 * reference and may be null or empty.
 */
package com.taltevo.rest.general_approval;

import java.util.List;

/**
 * Post approval form multi select value.
 */
public class PostApprovalFormMultiSelectValue {
    public List<String> selected;

    public List<String> getSelected() {
        return selected;
    }

    public void setSelected(List<String> selected) {
        this.selected = selected;
    }
}
