package com.taltevo.android.modual.form.component;

/**
 * A component that recalculates when the data it depends on changes.
 */
public interface IFormDataObserver {

    /**
     * Called with the key of the data that changed, so the observer can recompute from it.
     */
    void onDataChanged(String dataKey);
}
