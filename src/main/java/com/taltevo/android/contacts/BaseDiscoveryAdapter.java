/*
 * Base for list adapters whose subclasses supply getView. A null list counts as empty, getItem
 * returns null for a null list or an out-of-range position, and each row's id is its position.
 * setDataSet replaces the list and refreshes at once.
 */
package com.taltevo.android.contacts;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over a data set that the owner may change and then notify.
 */
public abstract class BaseDiscoveryAdapter<T> extends BaseAdapter {
    protected final Context mContext;
    protected List<T> mDataSet;

    public BaseDiscoveryAdapter(Context context, List<T> dataSet) {
        mContext = context;
        mDataSet = dataSet;
    }

    public void setDataSet(List<T> dataSet) {
        mDataSet = dataSet;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDataSet == null ? 0 : mDataSet.size();
    }

    @Override
    public T getItem(int position) {
        // A negative or too-large position gives null instead of throwing.
        return mDataSet == null || position < 0 || position >= mDataSet.size() ? null : mDataSet.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
