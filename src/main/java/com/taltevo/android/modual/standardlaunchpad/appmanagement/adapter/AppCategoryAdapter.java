/*
 * Backs an app-management screen as a RecyclerView list whose row 0 is a header for the apps
 * already chosen and whose other rows are one app grid per category. The adapter owns the
 * chosen-app list and two id lists built from it, and hands the same list objects to every child
 * AppItemAdapter, so a change made here shows in every grid on the next rebind. Manage mode is
 * switched on by the header's edit button or by a long press in a category grid. In normal mode a
 * tap opens the app through the module dispatcher. In manage mode a tap adds the app to the chosen
 * list or removes it, and a drop in the header grid reorders that list.
 */
package com.taltevo.android.modual.standardlaunchpad.appmanagement.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.modual.launchpad.navigator.DragAndDropGridView;
import com.taltevo.android.modual.standardlaunchpad.appmanagement.widget.CollectionWithMoreIconView;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.launchpad.LaunchPadCategoryDTO;
import com.taltevo.rest.launchpadbase.AppDTO;

import java.util.ArrayList;
import java.util.List;

public class AppCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids: position 0 is always the header, and every later position is a category row.
     */
    private int VIEWTYPE_HEADER = 0;
    private int VIEWTYPE_ITEM = 1;
    private Activity mContext;
    private List<LaunchPadCategoryDTO> mDatas;
    private List<AppDTO> mSelectedApps;
    /**
     * Entry and item ids of the chosen apps. These list objects are shared with every
     * AppItemAdapter, so they are only cleared and refilled, never reassigned; a new list would
     * leave the child adapters reading a stale one.
     */
    private List<Long> mSelectedEntryIds = new ArrayList<>();
    private List<Long> mSelectedItemIds = new ArrayList<>();
    private OnManageListener mOnManageListener;
    private boolean mManageEnable = false;
    /**
     * A value of 0 or below means no limit on how many apps can be chosen (see the check in
     * onAppClick).
     */
    private int mMaxAddCount = 0;
    private Vibrator mVibrator;

    /**
     * @param selectedApps 上方已选中应用
     */
    public AppCategoryAdapter(Activity context, List<LaunchPadCategoryDTO> datas, List<AppDTO> selectedApps, int maxAddCount){
        this.mContext = context;
        this.mDatas = datas;
        // The caller's list reference is stored as is, so the adds, removes and reorders below
        // change the caller's own list.
        this.mSelectedApps = selectedApps;
        this.mMaxAddCount = maxAddCount;
        if(mDatas == null){
            mDatas = new ArrayList<>();
        }
        if(mSelectedApps == null){
            mSelectedApps = new ArrayList<>();
        }
        // Builds the two id lists from the chosen apps before any row binds.
        refresh();
        // This may be null; both long-press handlers check for that before vibrating.
        mVibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * Call this after the chosen-app list is changed from outside, so the id lists match it again
     * before every row rebinds.
     */
    public void refresh(){
        getSelectedAppEntryIds();
        getSelectedItemIds();
        notifyDataSetChanged();
    }

    /**
     * Refills the shared list in place and skips null apps and null entry ids; duplicates are
     * kept. The caller gets a copy, so changing the result does not touch the shared list.
     */
    public List<Long> getSelectedAppEntryIds(){
        mSelectedEntryIds.clear();
        if(mSelectedApps != null){
            for(AppDTO app : mSelectedApps){
                if(app!=null && app.getEntryId()!=null){
                    mSelectedEntryIds.add(app.getEntryId());
                }
            }
        }
        return new ArrayList<>(mSelectedEntryIds);
    }

    public List<Long> getSelectedItemIds(){
        mSelectedItemIds.clear();
        if(mSelectedApps != null){
            for(AppDTO app : mSelectedApps){
                if(app!=null && app.getItemId()!=null){
                    mSelectedItemIds.add(app.getItemId());
                }
            }
        }
        return new ArrayList<>(mSelectedItemIds);
    }

    /**
     * Returns the live list rather than a copy, including any reorder done by drag and drop.
     */
    public List<AppDTO> getSelectedApps(){
        return mSelectedApps;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if(viewType == VIEWTYPE_HEADER){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_header_appmanagement, parent, false);
            viewHolder = new HeaderViewHolder(view);
        }else{
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_apps_by_category, parent, false);
            viewHolder = new ViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Row positions are one ahead of category indexes because of the header, so row 1 binds
        // category 0.
        if(holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).updateUI();
        } else if(holder instanceof ViewHolder){
            ((ViewHolder) holder).bindData(mDatas.get(position - 1));
        }
    }

    @Override
    public int getItemCount() {
        // One header row plus one row per category, so 3 categories give 4 rows. The null branch
        // is not reached after the constructor.
        return mDatas==null? 1 : mDatas.size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        return position==0? VIEWTYPE_HEADER : VIEWTYPE_ITEM;
    }

    /**
     * Row for one category: a title and a draggable grid of its apps.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements AdapterView.OnItemLongClickListener, AppItemAdapter.OnItemClickListener{
        private TextView tvCategoryName;
        private DragAndDropGridView gridView;
        /**
         * Owned by this holder and handed to its AppItemAdapter by reference, so bindData refills
         * it in place instead of replacing it.
         */
        private List<AppDTO> appDTOS = new ArrayList<>();
        private AppItemAdapter adapter;

        public ViewHolder(View itemView) {
            super(itemView);
            tvCategoryName = (TextView) itemView.findViewById(R.id.tv_category_name);
            gridView = (DragAndDropGridView) itemView.findViewById(R.id.grid_view);
            adapter = new AppItemAdapter(mContext, appDTOS, mSelectedEntryIds, mSelectedItemIds);
            gridView.setAdapter(adapter);
            initListeners();
        }

        private void initListeners(){
            adapter.setOnItemClickListener(this);
            // The login check runs once, when the holder is created; a logged-out user cannot
            // enter manage mode from a category grid.
            if(LocalPreferences.isLoggedIn(mContext)) {
                gridView.setOnItemLongClickListener(this);
            }
        }

        public void bindData(LaunchPadCategoryDTO categoryDTO){
            // A category with no name shows the fallback title, and a null category or app list
            // shows an empty grid.
            tvCategoryName.setText(categoryDTO==null || Utils.isNullString(categoryDTO.getName())? "更多应用" : categoryDTO.getName());
            appDTOS.clear();
            if(categoryDTO != null && categoryDTO.getAppDtos() != null) {
                appDTOS.addAll(categoryDTO.getAppDtos());
            }
            // The outer notifyDataSetChanged only rebinds this row, so the current manage flag is
            // pushed into the child adapter here.
            adapter.setManageEnable(mManageEnable);
            adapter.notifyDataSetChanged();
        }

        /**
         * Vibrates for 5 ms and enters manage mode if it is not already on, telling the listener.
         * It then starts a drag and returns true to consume the long press.
         */
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            if(mVibrator!=null) {
                mVibrator.vibrate(5);
            }
            if(!mManageEnable){
                setManageEnable(true);
                if(mOnManageListener != null){
                    mOnManageListener.onManage(true);
                }
            }
            gridView.startDragAndDrop();
            return true;
        }

        @Override
        public void onItemClick(View view, int position, AppDTO item) {
            onAppClick(item);
        }
    }

    /**
     * Header row with two layouts. View mode shows a strip of small icons for the chosen apps;
     * edit mode shows a draggable grid of those apps.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder implements AdapterView.OnItemLongClickListener, DragAndDropGridView.DragAndDropListener, AppItemAdapter.OnItemClickListener{
        private View mLayoutViewMode;
        private View mLayoutEditMode;

        private CollectionWithMoreIconView mCollectionWithMoreButtonView;
        private Button mBtnEdit;
        private DragAndDropGridView gridView;
        private AppItemAdapter adapter;
        private CollectionAdapter collectionAdapter;

        /**
         * One small divider size is used for the line spacing, column spacing and padding of the
         * header grid.
         */
        private int divider = mContext.getResources().getDimensionPixelOffset(R.dimen.divider_tiny);
        /**
         * The edit button flips manage mode and reports the new state.
         */
        private MildClickListener mildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                setManageEnable(!mManageEnable);
                if(mOnManageListener != null){
                    mOnManageListener.onManage(mManageEnable);
                }
            }
        };

        public HeaderViewHolder(View itemView) {
            super(itemView);
            mLayoutViewMode = itemView.findViewById(R.id.layout_view_mode);
            mLayoutEditMode = itemView.findViewById(R.id.layout_edit_mode);
            mCollectionWithMoreButtonView = (CollectionWithMoreIconView) itemView.findViewById(R.id.imagelistview);
            mBtnEdit = (Button) itemView.findViewById(R.id.btn_edit);

            if(LocalPreferences.isLoggedIn(mContext)) {
                mBtnEdit.setOnClickListener(mildClickListener);
                mBtnEdit.setVisibility(View.VISIBLE);
            }else{
                mBtnEdit.setVisibility(View.GONE);
            }

            gridView = (DragAndDropGridView) itemView.findViewById(R.id.grid_view);
            collectionAdapter = new CollectionAdapter(mSelectedApps);
            mCollectionWithMoreButtonView.setAdapter(collectionAdapter);
            // This grid reads the chosen-app list itself on a white background, so reorders and
            // removals show as soon as it is notified.
            adapter = new AppItemAdapter(mContext, mSelectedApps, mSelectedEntryIds, mSelectedItemIds, ContextCompat.getColor(mContext, R.color.sdk_color_white));
            // Makes chosen apps in the header show the delete mark instead of the picked mark.
            adapter.setIsAppAddToLaunchpad(true);
            gridView.setAdapter(adapter);
            gridView.setLineSpacing(divider);
            gridView.setColumnSpacing(divider);
            gridView.setPadding(divider, divider, divider, divider);
            initListener();
        }

        private void initListener(){
            adapter.setOnItemClickListener(this);
            gridView.setOnItemLongClickListener(this);
            gridView.setDragAndDropListener(this);
        }

        public void updateUI(){
            collectionAdapter = new CollectionAdapter(mSelectedApps);
            mCollectionWithMoreButtonView.setAdapter(collectionAdapter);
            // Exactly one of the two layouts is visible, depending on the manage flag.
            mLayoutViewMode.setVisibility(mManageEnable? View.GONE : View.VISIBLE);
            mLayoutEditMode.setVisibility(mManageEnable? View.VISIBLE : View.GONE);
            adapter.setManageEnable(mManageEnable);
            adapter.notifyDataSetChanged();
            mCollectionWithMoreButtonView.invalidate();
        }

        /**
         * Unlike a category grid, a long press here does not switch manage mode; it only vibrates
         * and starts a drag. It is attached whether or not the user is logged in.
         */
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            if(mVibrator!=null) {
                mVibrator.vibrate(5);
            }
            gridView.startDragAndDrop();
            return true;
        }

        @Override
        public void onDropItem(int fromPosition, int toPosition) {
            // The app is moved by removing it and inserting it again. For example, [A,B,C,D]
            // dropped from 0 to 2 becomes [B,C,A,D]. The id lists are not reordered because they
            // are only used for membership checks.
            if(fromPosition != toPosition){
                mSelectedApps.add(toPosition, mSelectedApps.remove(fromPosition));
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onDraggingItem(int fromPosition, int toPosition) {

        }

        @Override
        public void onDragItem(int position) {

        }

        @Override
        public void onDragNotTriggered() {

        }

        @Override
        public boolean isDragAndDropEnabled(int position) {
            // Every cell in the header grid can be dragged.
            return true;
        }

        @Override
        public void onItemClick(View view, int position, AppDTO item) {
            onAppClick(item);
        }

        /**
         * Builds one 20×20 dp network image per chosen app for the icon strip, with the default
         * icon as placeholder. A new view is made on every call.
         */
        private class CollectionAdapter extends CollectionWithMoreIconView.BaseAdapter{
            private List<AppDTO> appDTOS;

            public CollectionAdapter(List<AppDTO> appDTOS){
                this.appDTOS = appDTOS;
            }

            @Override
            public int getCount() {
                return appDTOS==null? 0 : appDTOS.size();
            }

            @Override
            public AppDTO getItem(int position) {
                return appDTOS.get(position);
            }

            @Override
            public View getView(int position) {
                AppDTO item = getItem(position);
                NetworkImageView imageView = new NetworkImageView(mContext);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(WidgetUtils.dp2px(mContext, 20),
                        WidgetUtils.dp2px(mContext, 20)));
                RequestManager.applyPortrait(imageView, R.drawable.uikit_default_icon, item.getIconUrl());
                return imageView;
            }
        }
    }

    /**
     * Rebinds the header and every category row, and each of those pushes the new flag into its
     * own AppItemAdapter.
     */
    public void setManageEnable(boolean manageEnable){
        this.mManageEnable = manageEnable;
        notifyDataSetChanged();
    }

    public void setOnManageListener(OnManageListener onManageListener){
        this.mOnManageListener = onManageListener;
    }

    /**
     * Normal mode forwards a non-null app to the dispatcher. Manage mode removes the app if it is
     * already chosen, or otherwise adds it when the limit allows.
     */
    private void onAppClick(AppDTO item){
        if (!mManageEnable) {
            /**
             * 常规模式下的应用点击
             */
            if (item != null) {
                ModuleDispatchingController.forward(mContext, item.getAccessControlType(), item.getRouter());
            }
        } else {
            /**
             * 编辑模式下的应用点击
             */
            if(isAppSelected(item)){
                // The argument is a Long, so List.remove(Object) is used and the first equal value
                // is removed, not the element at that index.
                if(item.getEntryId() != null){
                    mSelectedEntryIds.remove(item.getEntryId());
                }
                if(item.getItemId() != null){
                    mSelectedItemIds.remove(item.getItemId());
                }
                // Matches are collected first and removed after the loop, because removing from a
                // list while iterating over it with for-each would throw
                // ConcurrentModificationException.
                List<AppDTO> removingList = new ArrayList<>();
                for(AppDTO selectedApp : mSelectedApps){
                    if(selectedApp == null){
                        continue;
                    }
                    // Entry ids are compared as long values, and an entry id of 0 never counts as
                    // a match. An app that matches on both ids is added twice, which removeAll
                    // treats the same as once.
                    if(selectedApp.getEntryId()!=null && selectedApp.getEntryId()!=0 && item.getEntryId() != null && selectedApp.getEntryId().longValue() == item.getEntryId()){
                        removingList.add(selectedApp);
                    }

                    if(selectedApp.getItemId() != null && item.getItemId() != null && selectedApp.getItemId().longValue() == item.getItemId()){
                        removingList.add(selectedApp);
                    }
                }
                mSelectedApps.removeAll(removingList);
                notifyDataSetChanged();
            } else {
                // For example, with a limit of 8 and 8 apps already chosen, a toast showing the
                // limit appears and nothing is added.
                if (mMaxAddCount > 0 && mSelectedApps != null && mSelectedApps.size() >= mMaxAddCount) {
                    ToastManager.show(mContext, mContext.getString(R.string.appmanagement_add_count_limit, mMaxAddCount));
                    return;
                }
                // Both ids are recorded, so either matching rule in isAppSelected will find the
                // new app.
                mSelectedEntryIds.add(item.getEntryId());
                mSelectedItemIds.add(item.getItemId());
                mSelectedApps.add(item);
                notifyDataSetChanged();
            }
        }
    }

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
            if (mSelectedEntryIds != null && app != null) {
                Long entryId = app.getEntryId();
                if (entryId != null) {
                    // contains boxes the value back to a Long and compares with equals, so ids
                    // match by value. A null app or null id counts as not chosen.
                    return mSelectedEntryIds.contains(entryId.longValue());
                }
            }
        }
        return false;
    }

    /**
     * Receives the new manage state when the edit button toggles it or a category long press turns
     * it on.
     */
    public interface OnManageListener{
        void onManage(boolean manageEnable);
    }
}
