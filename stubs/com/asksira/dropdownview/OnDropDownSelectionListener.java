package com.asksira.dropdownview;

/**
 * Stand-in for the DropDownView library's listener: told of the item chosen.
 */
public interface OnDropDownSelectionListener {
    void onItemSelected(DropDownView view, int position);
}
