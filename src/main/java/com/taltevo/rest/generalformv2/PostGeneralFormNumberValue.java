/*
 * Holds a number field's value as text, as one string and a string array. Both are public and set
 * independently, and nothing here parses them or keeps the two in step.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

public class PostGeneralFormNumberValue {

    public String text;
    public String[] texts;

    public String getText() {
        return text;
    }

    public String[] getTexts() {
        return texts;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTexts(String[] texts) {
        this.texts = texts;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
