/*
 * Single-select list of plain strings: each option is shown as its own text and is marked when it
 * equals the selected string, so a null option is never marked.
 */
package com.taltevo.android.modual.form.adapter;

import android.content.Context;

import java.util.List;

public class ListSingleSelectAdapter extends BaseListSingleSelectAdapter<String> {
    
    public ListSingleSelectAdapter(Context context, List<String> options, String selectedOption) {
        super(context, options, selectedOption);
    }

    @Override
    public boolean isChecked(String studentBuilding, String selectedStudentBuilding) {
        return studentBuilding != null && studentBuilding.equals(selectedStudentBuilding);
    }

    @Override
    public CharSequence getOptionDisplay(String option) {
        return option;
    }
}
