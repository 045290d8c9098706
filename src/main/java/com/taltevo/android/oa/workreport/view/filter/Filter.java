/*
 * Contract for one filter section: its view, key-value state, and reset.
 */
package com.taltevo.android.oa.workreport.view.filter;

import android.content.ContentValues;
import android.view.View;

public interface Filter {
    View getFilterView();

    ContentValues getValues();

    void setValues(ContentValues contentValues);

    void reset();
}
