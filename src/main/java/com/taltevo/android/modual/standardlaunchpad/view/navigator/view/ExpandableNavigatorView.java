/*
 * Shows a launchpad group's apps in a drag-and-drop grid that folds to a fixed number of cells.
 * One item, marked by module id -10000, acts as the expand/collapse toggle. getView must run
 * first, since it creates the adapter that bindData and updateListView refresh. bindData pulls the
 * toggle out of the list, then rebuilds the visible list mShowApps from mLaunchPadApps; tapping
 * the toggle flips mExpand and rebuilds it. Dropping a dragged cell reorders both lists and sends
 * the new order to the server, and the REST callbacks pass either the saved list with the toggle
 * put back, or a cache-load request, to the OnDataListener.
 */
package com.taltevo.android.modual.standardlaunchpad.view.navigator.view;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.taltevo.android.R;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.modual.launchpad.navigator.DragAndDropGridView;
import com.taltevo.android.modual.standardlaunchpad.events.ConfigLaunchPadRefreshEvent;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.adapter.ExpandableNavigatorViewAdapter;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.listener.OnDataListener;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.listener.OnNavigatorItemListener;
import com.taltevo.android.rest.launchpad.UpdateUserAppsRequest;
import com.taltevo.android.rest.launchpadbase.UpdateUserLaunchPadAppsRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpad.UpdateUserAppsCommand;
import com.taltevo.rest.launchpadbase.ItemGroupDTO;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 可展开的导航视图：先显示部分应用，多余的应用需要点击展开按钮展开，再显示更多应用
 */
public class ExpandableNavigatorView extends BaseNavigatorView implements AdapterView.OnItemLongClickListener,
        DragAndDropGridView.DragAndDropListener, OnNavigatorItemListener, RestCallback {
    private DragAndDropGridView mGridView;
    private ExpandableNavigatorViewAdapter mAdapter;
    private List<LaunchPadApp> mLaunchPadApps;
    /**
     * Number of grid cells shown while collapsed, counting the toggle; getView replaces the
     * default 8 with the config's item show number when one is set.
     */
    private int mCollapseItemCount = 8;
    private LaunchPadApp mExpandCollapseItem;   //展开/收起按钮
    /**
     * Kept so onRestComplete can put the toggle back into the list it reports to the listener,
     * after bindData removed it from mLaunchPadApps.
     */
    private LaunchPadApp mOriginExpandCollapseItem; //原始数据中的展开/收起按钮
    /**
     * Visible list given to the adapter in getView; updateListView clears and refills this same
     * instance, then notifies the adapter.
     */
    private List<LaunchPadApp> mShowApps = new ArrayList<>();
    /**
     * Current fold state; bindData passes it to updateListView, so a rebind keeps the grid
     * expanded or collapsed.
     */
    private boolean mExpand = false;
    private Vibrator mVibrator;

    public ExpandableNavigatorView(Activity context, int layoutId, Long moduleId, ItemGroupDTO itemGroup, OnDataListener listener) {
        super(context, layoutId, moduleId, itemGroup, listener);
    }

    @Override
    public View getView(LinearLayout parent, ViewGroup container) {
        mVibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        mGridView = (DragAndDropGridView) mInflater.inflate(R.layout.navigator_grid_default, container, false);
        mGridView.setItemMargin(0);
        mGridView.setColCount(mColumnCount);
        mAdapter = new ExpandableNavigatorViewAdapter(mContext);
        mAdapter.setOnNavigatorItemListener(this);
        mGridView.setAdapter(mAdapter);
        mAdapter.setData(mShowApps);

        mGridView.setOnItemLongClickListener(this);
        mGridView.setDragAndDropListener(this);

        // Read after the adapter is set up; the value only takes effect on the next updateListView
        // call.
        if (mConfig != null && mConfig.getItemShowNum() != null) {
            mCollapseItemCount = mConfig.getItemShowNum();
        }
        return mGridView;
    }

    @Override
    public void bindData(List<LaunchPadApp> launchPadApps) {
        // Cleared first so a list without a toggle does not keep the one from an earlier bind.
        mExpandCollapseItem = null;
        mOriginExpandCollapseItem = null;
        mLaunchPadApps = launchPadApps;
        // Only the first item whose module id is -10000 becomes the toggle; the null check guards
        // the boxed id before comparing.
        for (LaunchPadApp item : mLaunchPadApps) {
            if (item != null && item.getModuleId() != null && item.getModuleId() == -10000) {
                mExpandCollapseItem = item;
                break;
            }
        }
        if (mExpandCollapseItem != null) {
            mOriginExpandCollapseItem = mExpandCollapseItem;
            // Removes the toggle from the caller's own list, so mLaunchPadApps holds only real
            // apps and the visible list lists them from index 0 in the same order.
            mLaunchPadApps.remove(mExpandCollapseItem);
        }
        updateListView(mExpand);
    }

    /**
     * 根据展开状态更新列表的显示
     */
    private void updateListView(boolean expand) {
        // Rebuilds mShowApps from mLaunchPadApps, and does nothing until bindData has supplied a
        // list.
        this.mExpand = expand;
        if (mLaunchPadApps != null) {
            mShowApps.clear();
            // 展开时显示全部应用，并加上收起按钮
            if (expand) {
                mShowApps.addAll(mLaunchPadApps);
                // The collapse toggle appears only when more apps exist than fit collapsed: with 8
                // cells, 12 apps show as 12 plus the toggle, but 8 apps show as 8 with no toggle.
                if (mShowApps.size() > mCollapseItemCount && mExpandCollapseItem != null) {
                    mExpandCollapseItem.setName(TaltevoApp.getContext().getString(R.string.collapse));
                    mExpandCollapseItem.setIconResId(R.drawable.workplatform_icon_more_fold_btn);
                    mExpandCollapseItem.setIconUrl("");
                    mShowApps.add(mExpandCollapseItem);
                }
            } else {
                // 隐藏更多
                if (mLaunchPadApps.size() > mCollapseItemCount) {
                    // Takes one app fewer so the more toggle fills the last cell: with 8 cells and
                    // 12 apps, indexes 0 to 6 plus the toggle make 8 cells.
                    mShowApps.addAll(mLaunchPadApps.subList(0, mCollapseItemCount - 1));
                    if (mExpandCollapseItem != null) {
                        mExpandCollapseItem.setName(TaltevoApp.getContext().getString(R.string.more));
                        mExpandCollapseItem.setIconResId(R.drawable.workplatform_icon_more_unfold_btn);
                        mExpandCollapseItem.setIconUrl("");
                        mShowApps.add(mExpandCollapseItem);
                    }
                } else {
                    mShowApps.addAll(mLaunchPadApps);
                }
            }
            // mAdapter comes from getView, so this method needs getView to have run.
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * App ids for the non-type-2 update; skips null entries, app id 0 and any item carrying the
     * toggle's module id.
     */
    private List<Long> getLatestAppIds() {
        List<Long> appIds = new ArrayList<Long>();
        for (LaunchPadApp item : mLaunchPadApps) {
            if (item != null && item.getAppId() != 0 && (item.getModuleId() == null || item.getModuleId() != -10000)) {
                appIds.add(item.getAppId());
            }
        }
        return appIds;
    }

    /**
     * Item ids for the type-2 update; skips null entries and item id 0.
     */
    private List<Long> getLatestAppItemIds() {
        List<Long> itemIds = new ArrayList<>();
        for (LaunchPadApp item : mLaunchPadApps) {
            if (item != null && item.getItemId() != 0) {
                itemIds.add(item.getItemId());
            }
        }
        return itemIds;
    }

    private void updateUserLaunchPadApps() {
        // Type 2 saves the order as item ids within the group; any other type saves app ids plus
        // entry ids. Both register this view as the REST callback.
        if (mLaunchpadType == 2) {
            UpdateUserAppsCommand command = new UpdateUserAppsCommand();
            command.setContext(ContextHelper.getAppContext());
            command.setGroupId(mItemGroup.getGroupId());
            command.setItemIds(getLatestAppItemIds());
            UpdateUserAppsRequest request = new UpdateUserAppsRequest(mContext, command);
            request.setRestCallback(this);
            RestRequestManager.addRequest(request.call(), this);
        } else {
            com.taltevo.rest.launchpadbase.UpdateUserAppsCommand command = new com.taltevo.rest.launchpadbase.UpdateUserAppsCommand();
            command.setAppIds(getLatestAppIds());
            command.setContext(ContextHelper.getAppContext());
            command.setEntryIds(LaunchPadApp.getAppEntryIds(mLaunchPadApps));
            UpdateUserLaunchPadAppsRequest request = new UpdateUserLaunchPadAppsRequest(mContext, command);
            request.setRestCallback(this);
            RestRequestManager.addRequest(request.call(), this);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // A 5 ms buzz; mVibrator is assigned in getView and may be null.
        if (mVibrator != null) {
            mVibrator.vibrate(5);
        }
        // Posts the refresh event with false when a drag starts; onDragNotTriggered and onDropItem
        // post it again with true.
        EventBus.getDefault().post(new ConfigLaunchPadRefreshEvent(mLayoutId, false));
        mGridView.startDragAndDrop();
        return true;
    }

    @Override
    public void onDragItem(int from) {

    }

    @Override
    public void onDragNotTriggered() {
        EventBus.getDefault().post(new ConfigLaunchPadRefreshEvent(mLayoutId, true));
    }

    @Override
    public void onDraggingItem(int from, int to) {

    }

    @Override
    public boolean isDragAndDropEnabled(int position) {
        // The toggle cell cannot be dragged; every other position, including one holding a null
        // item, can.
        LaunchPadApp launchPadApp = mAdapter.getItem(position);
        if (launchPadApp != null && launchPadApp.getModuleId() != null && launchPadApp.getModuleId() == -10000) {
            return false;
        }
        return true;
    }

    @Override
    public void onDropItem(int fromPosition, int toPosition) {
        EventBus.getDefault().post(new ConfigLaunchPadRefreshEvent(mLayoutId, true));
        // A drop on the same position changes nothing and sends no request.
        if (fromPosition != toPosition) {
            mShowApps.add(toPosition, mShowApps.remove(fromPosition));
            mAdapter.notifyDataSetChanged();
            // 同步调整原始列表的顺序
            mLaunchPadApps.add(toPosition, mLaunchPadApps.remove(fromPosition));
            // Sends the reordered mLaunchPadApps to the server; the result arrives in
            // onRestComplete or onRestError.
            updateUserLaunchPadApps();
        }
    }

    @Override
    public void onItemAdd(View view, LaunchPadApp item) {

    }

    @Override
    public void onItemClicked(View view, LaunchPadApp item) {
        if (item != null) {
            // The toggle flips the fold state; any other item is opened through the module
            // dispatcher using its access control type and router.
            if (item.getModuleId() != null && item.getModuleId() == -10000) {
                updateListView(!mExpand);
            } else {
                ModuleDispatchingController.forward(mContext, item.getAccessControlType(), item.getRouter());
            }
        }
    }

    @Override
    public void onItemLongClicked(View view, LaunchPadApp item) {

    }

    @Override
    public void onItemDelete(View view, LaunchPadApp item) {

    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // On success the listener gets a copy of mLaunchPadApps with the original toggle appended
        // last, restoring the item bindData removed.
        if (mOnDataListener != null) {
            List<LaunchPadApp> newList = new ArrayList<LaunchPadApp>(mLaunchPadApps);
            newList.add(mOriginExpandCollapseItem);
            mOnDataListener.onDataUpdate(newList);
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        if (mOnDataListener != null) {
            // On failure the listener is asked to load its cached data instead.
            mOnDataListener.onRequestLoadCache();
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }
}
