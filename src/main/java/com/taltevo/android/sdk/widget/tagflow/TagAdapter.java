/*
 * Holds the tag items and a set of preselected positions for a layout in this package. The layout
 * registers a Runnable through setOnDataChangedListener, and that Runnable runs whenever the data
 * or the preselection changes. getView builds the view for each tag. onSelected and unSelected are
 * empty hooks that subclasses can override to restyle a view.
 */
package com.taltevo.android.sdk.widget.tagflow;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Gives a TagFlowLayout its tags: a view per item, told when a tag is selected or unselected.
 * setSelectedList names the positions selected before the user taps.
 */
public abstract class TagAdapter<T> {
    /**
     * The list constructor and setData keep the caller's list as it is, so later outside changes
     * are visible but need notifyDataChanged before they are redrawn.
     */
    private List<T> mData;
    /**
     * Positions are not checked against getCount, and duplicates collapse into one entry.
     */
    private final Set<Integer> mSelected = new HashSet<>();
    private Runnable mOnDataChanged;

    public TagAdapter() {
        this(new ArrayList<T>());
    }

    public TagAdapter(List<T> data) {
        // A null list becomes an empty one, so getCount never meets a null list.
        mData = data == null ? new ArrayList<T>() : data;
    }

    public TagAdapter(T[] data) {
        // Wrapping the fixed-size Arrays.asList view in an ArrayList makes the stored list
        // growable.
        this(new ArrayList<>(Arrays.asList(data)));
    }

    public void setData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataChanged();
    }

    public int getCount() {
        return mData.size();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void onSelected(int position, View view) {
    }

    public void unSelected(int position, View view) {
    }

    /**
     * The varargs go through a set, so for example (1, 1, 3) selects positions 1 and 3.
     */
    public void setSelectedList(int... positions) {
        Set<Integer> set = new HashSet<>();
        for (int position : positions) {
            set.add(position);
        }
        setSelectedList(set);
    }

    /**
     * This replaces the selection rather than adding to it, and a null set clears it.
     */
    public void setSelectedList(Set<Integer> positions) {
        mSelected.clear();
        if (positions != null) {
            mSelected.addAll(positions);
        }
        notifyDataChanged();
    }

    Set<Integer> getPreCheckedList() {
        // The live set is returned, so changes made through it skip notifyDataChanged.
        return mSelected;
    }

    void setOnDataChangedListener(Runnable listener) {
        mOnDataChanged = listener;
    }

    public void notifyDataChanged() {
        // Nothing happens until a layout has registered its listener.
        if (mOnDataChanged != null) {
            mOnDataChanged.run();
        }
    }
}
