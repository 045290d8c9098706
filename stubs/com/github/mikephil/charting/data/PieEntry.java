package com.github.mikephil.charting.data;

/** MPAndroidChart (not served): a plain stand-in, no chart is drawn. */
public class PieEntry extends Entry {
    private final String label;

    public PieEntry(float value, String label, Object data) {
        super(0f, value, data);
        this.label = label;
    }

    public float getValue() {
        return getY();
    }

    public String getLabel() {
        return label;
    }
}
