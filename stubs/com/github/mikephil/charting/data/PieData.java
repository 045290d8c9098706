package com.github.mikephil.charting.data;

import java.util.Collections;

/** MPAndroidChart (not served): a plain stand-in, no chart is drawn. */
public class PieData extends ChartData<PieDataSet> {
    public PieData(PieDataSet dataSet) {
        super(Collections.singletonList(dataSet));
    }
}
