package com.github.mikephil.charting.data;

import java.util.List;

/** MPAndroidChart (not served): a plain stand-in, no chart is drawn. */
public class PieDataSet extends DataSet<PieEntry> {
    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }
}
