/*
 * Groups the items of one subform entry as a list of PostApprovalFormItem; the list reference is
 * stored as given, null included.
 */
package com.taltevo.rest.general_approval;

import java.util.List;

/**
 * Post approval form subform item value.
 */
public class PostApprovalFormSubformItemValue {
    public List<PostApprovalFormItem> values;

    public List<PostApprovalFormItem> getValues() {
        return values;
    }

    public void setValues(List<PostApprovalFormItem> values) {
        this.values = values;
    }
}
