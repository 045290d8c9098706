/*
 * Holds a posted general form as a flat list of PostApprovalFormItem entries, stored by reference
 * with no copying or checks.
 */
package com.taltevo.rest.general_approval;

import java.util.List;

/**
 * Data of a post general form.
 */
public class PostGeneralFormDTO {
    public List<PostApprovalFormItem> values;

    public List<PostApprovalFormItem> getValues() {
        return values;
    }

    public void setValues(List<PostApprovalFormItem> values) {
        this.values = values;
    }
}
