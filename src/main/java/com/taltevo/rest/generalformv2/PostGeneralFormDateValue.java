/*
 * Value of a date field as posted, with a single Long value and text, and arrays of texts and
 * values. Nothing here checks that the two arrays have the same length or that the single and
 * array forms agree.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

public class PostGeneralFormDateValue {
	/**
	 * value is a boxed Long and may be null; values is a Long array, so its elements may be null
	 * too.
	 */
	public Long value;
	public String text;
	public String[] texts;
	public Long[] values;

    public String getText() {
        return text;
    }

    public String[] getTexts() {
        return texts;
    }

    public Long getValue() {
        return value;
    }

    public Long[] getValues() {
        return values;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTexts(String[] texts) {
        this.texts = texts;
    }

    public void setValue(Long value) {
        this.value = value;
    }

    public void setValues(Long[] values) {
        this.values = values;
    }

    @Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
