/*
 * Holds a subform field's entries, each a PostApprovalFormSubformItemValue, so a subform nests its
 * item lists one level down.
 */
package com.taltevo.rest.general_approval;

import java.util.List;

/**
 * Post approval form subform value.
 */
public class PostApprovalFormSubformValue {
    public List<PostApprovalFormSubformItemValue> forms;

    public List<PostApprovalFormSubformItemValue> getForms() {
        return forms;
    }

    public void setForms(List<PostApprovalFormSubformItemValue> forms) {
        this.forms = forms;
    }
}
