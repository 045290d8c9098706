/*
 * Wraps a single text string for a posted approval form field; it is null until set.
 */
package com.taltevo.rest.general_approval;

/**
 * Post approval form text value.
 */
public class PostApprovalFormTextValue {
    public String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
