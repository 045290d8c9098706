/*
 * Lists OfflineCache entries in a RecyclerView by their toString text, with an edit mode that
 * shows a check box on each row. The selection list is shared by every row holder. toogleEditMode,
 * checkAll and uncheckAll change the mode or the selection and then call notifyDataSetChanged, so
 * each row rebinds and reads its check state from that list. A row tap toggles its selection only
 * in edit mode, and a long press is reported with the row position only outside edit mode.
 */
package com.taltevo.android.vendor.main.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.vendor.main.model.OfflineCache;

import java.util.ArrayList;
import java.util.List;

public class OfflineCacheAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<OfflineCache> mOfflineCaches;
    private OnCheckedChangeListener mOnCheckedChangeListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    /**
     * Selection is kept by element, so contains and remove match through OfflineCache.equals.
     */
    private List<OfflineCache> mSelectedOfflineCaches = new ArrayList<>();

    private boolean mIsInEditMode = false;

    /**
     * Leaving edit mode clears the selection, so edit mode always starts with nothing checked.
     */
    public void toogleEditMode() {
        mIsInEditMode = !mIsInEditMode;
        if (!mIsInEditMode) {
            mSelectedOfflineCaches.clear();
        }
        notifyDataSetChanged();
    }

    public boolean isInEditMode() {
        return mIsInEditMode;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.mOnCheckedChangeListener = onCheckedChangeListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.mOnItemLongClickListener = onItemLongClickListener;
    }

    public OfflineCacheAdapter(Context context, List<OfflineCache> OfflineCaches) {
        mContext = context;
        mOfflineCaches = OfflineCaches;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = mLayoutInflater.inflate(R.layout.recycler_item_offline_cache, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bindData(position, mOfflineCaches.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty here, but checkAll needs a non-null list because addAll
        // would throw on null.
        return mOfflineCaches == null ? 0 : mOfflineCaches.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        int mPosition;
        View mItemView;
        TextView mTvName;
        OfflineCache mBean;
        CheckBox mCheckBox;

        public ViewHolder(View itemView) {
            super(itemView);

            mItemView = itemView;
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            mCheckBox = (CheckBox) itemView.findViewById(R.id.check_box);

            // The click listener is set once per holder, while the long-click listener is set
            // again on every bind, since it depends on the mode.
            mItemView.setOnClickListener(this);
        }

        public void bindData(int position, OfflineCache bean) {
            // The position is saved at bind time and is the value passed to the long-click
            // listener.
            mPosition = position;
            mBean = bean;

            mTvName.setText(bean == null ? "" : bean.toString());
            mCheckBox.setVisibility(mIsInEditMode ? View.VISIBLE : View.GONE);
            // The check state comes from the selection list, so a recycled row never keeps the
            // previous item's check mark.
            mCheckBox.setChecked(mSelectedOfflineCaches.contains(mBean));
            // In edit mode the long-click listener is removed, so onLongClick fires only outside
            // edit mode.
            mItemView.setOnLongClickListener(mIsInEditMode ? null : this);
        }

        @Override
        public void onClick(View view) {
            if (mIsInEditMode) {
                // The check box is flipped first, and its new state decides whether the item is
                // added to or removed from the selection before the listener hears of it.
                mCheckBox.setChecked(!mCheckBox.isChecked());

                if (mCheckBox.isChecked()) {
                    mSelectedOfflineCaches.add(mBean);

                    if (null != mOnCheckedChangeListener) {
                        mOnCheckedChangeListener.onCheckedChanged(mBean, true);
                    }
                } else {
                    mSelectedOfflineCaches.remove(mBean);

                    if (null != mOnCheckedChangeListener) {
                        mOnCheckedChangeListener.onCheckedChanged(mBean, false);
                    }
                }
            }
        }

        @Override
        public boolean onLongClick(View view) {
            // A long press counts as consumed only when a listener is set.
            boolean consumed = false;
            if (null != mOnItemLongClickListener) {
                mOnItemLongClickListener.onItemLongClick(mPosition, view);
                consumed = true;
            }
            return consumed;
        }
    }

    public void checkAll() {
        // The selection is cleared first so that no item appears twice after all items are added.
        mSelectedOfflineCaches.clear();
        mSelectedOfflineCaches.addAll(mOfflineCaches);
        notifyDataSetChanged();
    }

    public void uncheckAll() {
        mSelectedOfflineCaches.clear();
        notifyDataSetChanged();
    }

    public List<OfflineCache> getSelectedOfflineCaches() {
        // This is the adapter's own list, not a copy, so callers that change it change what is
        // checked.
        return mSelectedOfflineCaches;
    }

    public int getSelectedOfflineCachesCount(){
        return mSelectedOfflineCaches == null ? 0 : mSelectedOfflineCaches.size();
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(OfflineCache data, boolean checked);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position, View view);
    }
}
