/*
 * Holds card layout settings: column spacing, line spacing and a background color. The spacings
 * are nullable Integers, and the color is a plain string that this class does not parse or
 * validate.
 */
package com.taltevo.rest.launchpadbase.groupinstanceconfig;

/**
 * Card.
 */
public class Card {
    public Integer columnSpacing;
    public Integer lineSpacing;
    public String backgroundColor;

    public Integer getColumnSpacing() {
        return columnSpacing;
    }

    public void setColumnSpacing(Integer columnSpacing) {
        this.columnSpacing = columnSpacing;
    }

    public Integer getLineSpacing() {
        return lineSpacing;
    }

    public void setLineSpacing(Integer lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }
}
