package com.github.mikephil.charting.data;

import java.util.List;

/** MPAndroidChart (not served): a plain stand-in, no chart is drawn. */
public class LineData extends ChartData<LineDataSet> {
    public LineData(List<? extends LineDataSet> dataSets) {
        super(dataSets);
    }
}
