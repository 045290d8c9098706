/*
 * Fills a grid with cells for apps, each showing an icon and a name, plus an edit overlay in
 * manage mode. The overlay's mark depends on whether the app is chosen. Whether an app is chosen
 * is looked up in entry-id and item-id lists that belong to the owner and are held by reference,
 * so the owner updates them and then calls notifyDataSetChanged to refresh the marks. A tap on a
 * cell is passed to the owner's click listener along with the cell's current position and app.
 */
package com.taltevo.android.modual.standardlaunchpad.appmanagement.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.launchpad.navigator.SpanVariableGridView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.RoundRectangleImageView;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.launchpadbase.AppDTO;

import java.util.ArrayList;
import java.util.List;

public class AppItemAdapter extends ArrayAdapter<AppDTO> implements SpanVariableGridView.CalculateChildrenPosition {

    private Context mContext;
    private static final String TAG = AppItemAdapter.class.getName();
    private LayoutInflater mLayoutInflater = null;

    private boolean mManageEnable = false;

    private List<Long> mSelectedAppEntryIds;
    /**
     * The constructor always replaces this initial list with the caller's list.
     */
    private List<Long> mSelectedItemIds = new ArrayList<>();

    private OnItemClickListener mOnItemClickListener;
    /**
     * 0 means the background from the layout is kept.
     */
    private int mBgColor = 0;

    private boolean mIsAppAddToLaunchpad = false;

    public AppItemAdapter(Context context, List<AppDTO> items, List<Long> selectedAppEntryIds, List<Long> selectedItemIds){
        this(context, items, selectedAppEntryIds, selectedItemIds, 0);
    }

    public AppItemAdapter(Context context, List<AppDTO> items, List<Long> selectedAppEntryIds, List<Long> selectedItemIds, int bgColor) {
        // ArrayAdapter uses the given list as its backing data, so the owner's changes to it show
        // after notifyDataSetChanged.
        super(context, R.layout.grid_item_app_management, items);
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mSelectedAppEntryIds = selectedAppEntryIds;
        this.mSelectedItemIds = selectedItemIds;
        setBgColor(bgColor);
    }

    /**
     * When true, selected apps show the delete icon instead of the picked icon.
     */
    public void setIsAppAddToLaunchpad(boolean isAppAddToLaunchpad){
        this.mIsAppAddToLaunchpad = isAppAddToLaunchpad;
    }

    /**
     * This does not refresh the grid by itself; the caller must call notifyDataSetChanged
     * afterwards.
     */
    public void setManageEnable(boolean manageEnable){
        this.mManageEnable = manageEnable;
    }

    public void setBgColor(int color){
        mBgColor = color;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onCalculatePosition(View child, int columnCount, int position, int itemCount) {
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        if(view == null){
            view = mLayoutInflater.inflate(R.layout.grid_item_app_management, parent, false);
        }

        // Every cell, recycled ones included, is given a span of 1 by wrapping its current layout
        // params.
        SpanVariableGridView.LayoutParams layoutParams = new SpanVariableGridView.LayoutParams(view.getLayoutParams());
        layoutParams.span = 1;
        view.setLayoutParams(layoutParams);

        // Applied only for a non-zero color; with 0 the view keeps whatever background it already
        // has.
        if(mBgColor != 0){
            view.setBackgroundColor(mBgColor);
        }

        ItemViewHolder holder = getHolder(view);
        holder.bindData(getItem(position), position);
        return view;
    }

    public ItemViewHolder getHolder(View container) {
        // A holder is created once per inflated view and cached in its tag, so recycled views
        // reuse their lookups and click listener.
        ItemViewHolder holder = (ItemViewHolder) container.getTag();
        if (holder == null) {
            holder = new ItemViewHolder(container);
            container.setTag(holder);
        }
        return holder;
    }

    /**
     * Uses the same id-based rule as the owner's check, but reads the id lists handed to this
     * adapter.
     */
    private boolean isAppSelected(AppDTO app){
        // launchpad type 2 matches apps by item id, others by entry id
        if (ContextHelper.getCurrentLaunchpadType() == 2) {
            if (mSelectedItemIds != null && app != null) {
                Long itemId = app.getItemId();
                if (itemId != null) {
                    return mSelectedItemIds.contains(itemId.longValue());
                }
            }
        } else {
            if (mSelectedAppEntryIds != null && app != null) {
                Long entryId = app.getEntryId();
                if (entryId != null) {
                    return mSelectedAppEntryIds.contains(entryId.longValue());
                }
            }
        }
        return false;
    }

    private class ItemViewHolder {
        public TextView itemDescription;
        public RoundRectangleImageView itemIcon;
        public LinearLayout layoutEdit;
        public ImageView imgAddable;
        public View view;
        public AppDTO item;
        /**
         * Updated on every bind, so the click listener, which is created once per holder, reports
         * the cell's current app and position.
         */
        public int position;
        public RelativeLayout layoutContainer;

        ItemViewHolder(View view) {
            this.view = view;
            this.itemDescription = (TextView) view.findViewById(R.id.tv_desc);
            this.itemIcon = (RoundRectangleImageView) view.findViewById(R.id.img);
            this.itemIcon.setConfig(new NetworkImageView.Config(1));
            this.layoutContainer = (RelativeLayout) view.findViewById(R.id.layout_container);
            this.layoutEdit = (LinearLayout)view.findViewById(R.id.layout_edit);
            this.imgAddable = (ImageView) view.findViewById(R.id.img_addable);

            if (itemDescription != null) {
                itemDescription.setGravity(Gravity.CENTER);
            }

            // Only the container is clickable, not the whole cell view.
            this.layoutContainer.setOnClickListener(mildClickListener);
        }

        private MildClickListener mildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position, item);
                }
            }
        };

        public void bindData(AppDTO appDTO, int position){
            this.item = appDTO;
            this.itemDescription.setText(item.getName());
            this.position = position;

            // The edit overlay is visible only while manage mode is on.
            layoutEdit.setVisibility(mManageEnable ? View.VISIBLE : View.GONE);
            RequestManager.applyPortrait(itemIcon, R.drawable.uikit_default_icon, appDTO.getIconUrl());

            // There are three states: a chosen app in the header grid shows the delete mark, a
            // chosen app in a category grid shows the picked mark, and an app that is not chosen
            // shows the add mark.
            if(isAppSelected(item)){
                if(mIsAppAddToLaunchpad){
                    imgAddable.setBackgroundResource(R.drawable.launchpad_all_edit_delete_icon);
                }else {
                    imgAddable.setBackgroundResource(R.drawable.launchpad_all_edit_picked);
                }
            } else {
                imgAddable.setBackgroundResource(R.drawable.launchpad_all_edit_add_icon);
            }
        }
    }

    /**
     * Implemented by both row holders of AppCategoryAdapter, which pass the app on to its
     * onAppClick.
     */
    public interface OnItemClickListener{
        void onItemClick(View view, int position, AppDTO item);
    }
}
