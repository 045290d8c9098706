/*
 * notifyDataChanged does nothing here, while MPAndroidChart recalculates min and max values.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** MPAndroidChart (not served): a plain stand-in, no chart is drawn. */
public abstract class ChartData<T extends DataSet<?>> {
    protected final List<T> mDataSets;

    public ChartData(List<? extends T> dataSets) {
        mDataSets = new ArrayList<>(dataSets);
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public T getDataSetByIndex(int index) {
        return index < 0 || index >= mDataSets.size() ? null : mDataSets.get(index);
    }

    public void setDrawValues(boolean enabled) {
        for (T set : mDataSets) {
            set.setDrawValues(enabled);
        }
    }

    public void notifyDataChanged() {
    }
}
