/*
 * Maps the flat positions a ListView asks for onto section and row pairs that subclasses supply.
 * Every BaseAdapter call taking a position goes through getSectionForPosition and
 * getPositionInSectionForPosition, then the section-row overload. Both of those walk the section
 * counts from the start on each call, so a lookup costs one pass over the sections. By default
 * every row is enabled and has view type 0.
 */
package com.taltevo.android.sdk.widget.lettersectionslistview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * An adapter of sections whose rows are laid out flat for a list, section after section: a flat
 * position maps to its section and to its row in the section. The section headers are no rows:
 * LetterSectionsListView draws them pinned over the rows.
 */
public abstract class BaseSectionsAdapter extends BaseAdapter {

    public abstract int getSectionCount();

    public abstract int getCountForSection(int section);

    public abstract Object getItem(int section, int row);

    public abstract View getItemView(int section, int row, View convertView, ViewGroup parent);

    public abstract View getSectionHeaderView(int section, View convertView, ViewGroup parent);

    public boolean isRowEnabled(int section, int row) {
        return true;
    }

    public int getItemViewType(int section, int row) {
        return 0;
    }

    @Override
    public int getCount() {
        // Re-sums the section counts on each call, so the total follows the subclass's data
        // without any caching.
        int count = 0;
        for (int s = 0; s < getSectionCount(); s++) {
            count += getCountForSection(s);
        }
        return count;
    }

    /**
     * Each section spans [start, end); the first one whose end is past the position wins. With
     * counts 3, 0, 2, position 4 skips section 0 (end 3), skips the empty section 1 (end 3 again),
     * and stops at section 2 (end 5).
     */
    public int getSectionForPosition(int position) {
        int start = 0;
        for (int s = 0; s < getSectionCount(); s++) {
            int end = start + getCountForSection(s);
            if (position < end) {
                return s;
            }
            start = end;
        }
        // A position past the total falls back to the last section, or to 0 when there are no
        // sections.
        return Math.max(getSectionCount() - 1, 0);
    }

    public int getPositionInSectionForPosition(int position) {
        int start = 0;
        for (int s = 0; s < getSectionCount(); s++) {
            int end = start + getCountForSection(s);
            if (position < end) {
                return position - start;
            }
            start = end;
        }
        // A position past the total gives row -1, which the overloads below pass on to the
        // subclass as it is.
        return -1;
    }

    @Override
    public Object getItem(int position) {
        return getItem(getSectionForPosition(position), getPositionInSectionForPosition(position));
    }

    @Override
    public long getItemId(int position) {
        // The id is the flat position, so ids change whenever rows are added or removed ahead of a
        // row.
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        return isRowEnabled(getSectionForPosition(position), getPositionInSectionForPosition(position));
    }

    @Override
    public int getItemViewType(int position) {
        return getItemViewType(getSectionForPosition(position), getPositionInSectionForPosition(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(getSectionForPosition(position), getPositionInSectionForPosition(position), convertView, parent);
    }
}
