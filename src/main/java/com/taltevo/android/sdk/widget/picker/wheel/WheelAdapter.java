package com.taltevo.android.sdk.widget.picker.wheel;

import java.util.ArrayList;
import java.util.List;

/**
 * The titles a WheelView shows, one a row; setting new titles redraws the wheel that shows them.
 */
public class WheelAdapter {

    private final List<String> titleList = new ArrayList<>();
    private WheelView wheelView;

    void attach(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    /**
     * The titles are copied in, and null clears the list. The attached wheel then clamps its
     * selection to the new count.
     */
    public void setTitleList(List<String> titles) {
        titleList.clear();
        if (titles != null) {
            titleList.addAll(titles);
        }
        if (wheelView != null) {
            wheelView.onDataChanged();
        }
    }

    public int getItemsCount() {
        return titleList.size();
    }

    public String getItem(int index) {
        // An index out of range gives an empty string rather than throwing.
        return index >= 0 && index < titleList.size() ? titleList.get(index) : "";
    }
}
