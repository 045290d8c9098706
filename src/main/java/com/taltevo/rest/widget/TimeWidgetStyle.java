/*
 * Maps each of two widget styles to a string code and back, using a linear scan over values().
 */
package com.taltevo.rest.widget;

public enum TimeWidgetStyle {
    DATE("date"),
    TIME("time");

    public String code;

    private TimeWidgetStyle(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static TimeWidgetStyle fromCode(String code) {
        if (code != null) {
            for (TimeWidgetStyle r : TimeWidgetStyle.values()) {
                if (r.code.equals(code)) {
                    return r;
                }
            }
        }
        // Reached for null and for any code matching neither entry, such as "Date", since equals
        // is case-sensitive.
        return null;
    }
}
