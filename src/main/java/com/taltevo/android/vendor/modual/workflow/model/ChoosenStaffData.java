/*
 * Mutable holder that pairs a list of ChoosenStaff entries with an all-chosen flag and an int
 * position, with no logic beyond plain getters and setters.
 */
package com.taltevo.android.vendor.modual.workflow.model;

import java.util.ArrayList;

public class ChoosenStaffData {
    private boolean isChoosenAll;
    private int parentPosition;
    /**
     * Null until setChoosenList is called; the setter keeps the passed list itself and the getter
     * returns that same object, so changes made through either reference show up here.
     */
    private ArrayList<ChoosenStaff> choosenList;

    public boolean isChoosenAll() {
        return isChoosenAll;
    }

    public void setChoosenAll(boolean choosenAll) {
        isChoosenAll = choosenAll;
    }

    public int getParentPosition() {
        return parentPosition;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public ArrayList<ChoosenStaff> getChoosenList() {
        return choosenList;
    }

    public void setChoosenList(ArrayList<ChoosenStaff> choosenList) {
        this.choosenList = choosenList;
    }
}
