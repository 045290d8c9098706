/*
 * Wraps one text string for a general form field; it is null until set.
 */
package com.taltevo.rest.generalformv2;

/**
 * Post general form text value.
 */
public class PostGeneralFormTextValue {
    public String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
