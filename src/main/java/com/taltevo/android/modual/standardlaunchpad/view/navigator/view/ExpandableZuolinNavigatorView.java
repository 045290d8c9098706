/*
 * Shows a launchpad group as a draggable grid that can collapse to a fixed number of cells or
 * expand to show every app. bindData takes the first placeholder app (module id -10000) out of the
 * list, and updateListView rebuilds mShowApps from the remaining apps. When the list is longer
 * than the configured cell count, updateListView appends that placeholder as a More or Collapse
 * cell. Clicking the placeholder toggles the state; long-pressing starts a drag, and a drop
 * reorders both lists and sends the new order to the server, whose reply goes to the
 * OnDataListener. getView must run before bindData, since it creates the adapter that
 * updateListView notifies.
 */
package com.taltevo.android.modual.standardlaunchpad.view.navigator.view;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.modual.launchpad.navigator.DragAndDropGridView;
import com.taltevo.android.modual.standardlaunchpad.events.ConfigLaunchPadRefreshEvent;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.adapter.ExpandableNavigatorViewAdapter;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.listener.OnDataListener;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.listener.OnNavigatorItemListener;
import com.taltevo.android.rest.launchpad.UpdateUserAppsRequest;
import com.taltevo.android.rest.launchpadbase.UpdateUserLaunchPadAppsRequest;
import com.taltevo.android.support.gather.ZlGatherUtils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpad.UpdateUserAppsCommand;
import com.taltevo.rest.launchpadbase.ItemGroupDTO;
import com.taltevo.rest.messaging.BadgeType;
import com.taltevo.rest.messaging.ModuleBadge;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ExpandableZuolinNavigatorView extends BaseNavigatorView implements OnNavigatorItemListener, DragAndDropGridView.DragAndDropListener, AdapterView.OnItemLongClickListener, RestCallback {
    public DragAndDropGridView mGridView;
    public ExpandableNavigatorViewAdapter mAdapter;
    public Vibrator mVibrator;
    /**
     * Placeholder cell found in the bound list; it is kept out of mLaunchPadApps and only appended
     * to mShowApps, with its name and icon switched between More and Collapse.
     */
    public LaunchPadApp mExpandCollapseItem;
    /**
     * Same placeholder as bound, kept so onRestComplete can hand the listener the full list with
     * it again; reset to null on each bindData.
     */
    public LaunchPadApp mOriginExpandCollapseItem;
    /**
     * Cells shown while collapsed, placeholder included; at Integer.MAX_VALUE nothing ever
     * collapses, so only a config item show number read in getView enables collapsing.
     */
    public int mCollapseItemCount = Integer.MAX_VALUE;
    /**
     * Real apps in server order with the placeholder removed; drag reorders this list and it is
     * what gets saved.
     */
    public List<LaunchPadApp> mLaunchPadApps;
    /**
     * Apps the adapter shows: all or a prefix of mLaunchPadApps, plus the placeholder at the end
     * when needed; the adapter holds this same instance, so it is cleared and refilled in place.
     */
    public List<LaunchPadApp> mShowApps = new ArrayList<>();

    public boolean mExpand = false;
    /**
     * Badge of the placeholder, forced to spot type; its count is 1 only while collapsed and a
     * hidden app has a positive count, otherwise 0.
     */
    public ModuleBadge mExpandModuleBadge;
    public int mContentBackgroundColor;

    public ExpandableZuolinNavigatorView(Activity activity, int launchPadLayoutId, Long launchPadLayoutVersionId, ItemGroupDTO itemGroup, OnDataListener onDataListener) {
        super(activity, launchPadLayoutId, launchPadLayoutVersionId, itemGroup, onDataListener);
        mContentBackgroundColor = ContextCompat.getColor(mContext, android.R.color.transparent);
    }

    /**
     * App ids for the non-type-2 save request, skipping null entries, apps whose id is 0 and the
     * placeholder.
     */
    private List<Long> getLatestAppIds() {
        List<Long> appIds = new ArrayList<>();
        for (LaunchPadApp app : mLaunchPadApps) {
            if (null != app && app.getAppId() != 0L && !(app.getModuleId() != null && app.getModuleId() == -10000L)) {
                appIds.add(app.getAppId());
            }
        }
        return appIds;
    }

    /**
     * Item ids for the type-2 save request, skipping null entries and items whose id is 0.
     */
    private List<Long> getLatestAppItemIds() {
        List<Long> appItemIds = new ArrayList<>();
        for (LaunchPadApp app : mLaunchPadApps) {
            if (app != null && app.getItemId() != 0) {
                appItemIds.add(app.getItemId());
            }
        }
        return appItemIds;

    }


    /**
     * The state is recorded even when there is no data yet, so a later bindData draws in that
     * state.
     */
    private void updateListView(boolean expand){
        mExpand = expand;
        if (null == mLaunchPadApps) {
            return;
        }
        mShowApps.clear();
        if (expand){
            mShowApps.addAll(mLaunchPadApps);
            // The Collapse cell appears only when there is something to collapse; with
            // mCollapseItemCount apps or fewer none is added.
            if (mShowApps.size() > mCollapseItemCount) {
                //临时加上去，不保存到mLaunchPadApps中
                if (mExpandCollapseItem != null) {
                    mExpandCollapseItem.setName(ModuleApplication.getContext().getString(R.string.collapse));
                    mExpandCollapseItem.setIconResId(R.drawable.workplatform_icon_more_fold_btn);
                    mExpandCollapseItem.setIconUrl("");
                    mShowApps.add(mExpandCollapseItem);
                    mExpandModuleBadge.setCountNum(0);
                }
            }
        } else {
            if (mLaunchPadApps.size() > mCollapseItemCount) {
                // Takes the first mCollapseItemCount - 1 apps so More fills the last slot; e.g.
                // with a count of 8 and 10 apps, apps 0..6 plus More make 8 cells and apps 7..9
                // are hidden.
                mShowApps.addAll(mLaunchPadApps.subList(0, mCollapseItemCount - 1));
                //临时加上去，不保存到mLaunchPadApps中
                if (mExpandCollapseItem != null) {
                    mExpandCollapseItem.setName(ModuleApplication.getContext().getString(R.string.more));
                    mExpandCollapseItem.setIconResId(R.drawable.workplatform_icon_more_unfold_btn);
                    mExpandCollapseItem.setIconUrl("");
                    mShowApps.add(mExpandCollapseItem);
                    mExpandModuleBadge.setCountNum(0);
                    // Lights the More badge if any hidden app, from index mCollapseItemCount - 1
                    // on, has a positive badge count; one is enough, hence the break.
                    for (int i = mCollapseItemCount - 1; i < mLaunchPadApps.size(); i++) {
                        LaunchPadApp data = mLaunchPadApps.get(i);
                        if (data != null && data.getModuleBadge() != null && data.getModuleBadge().getCountNum() != null && data.getModuleBadge().getCountNum() > 0) {
                            mExpandModuleBadge.setCountNum(1);
                            break;
                        }
                    }
                }
            } else {
                // Everything fits, so no placeholder cell is shown.
                mShowApps.addAll(mLaunchPadApps);
            }
        }


        mAdapter.notifyDataSetChanged();
    }


    /**
     * Saves the current order of mLaunchPadApps: launchpad type 2 sends item ids under the group
     * id, any other type sends app ids and entry ids. Both requests report back to this view's
     * onRestComplete or onRestError.
     */
    private void updateUserLaunchPadApps() {
        if(mLaunchpadType == 2){
            UpdateUserAppsCommand cmd = new UpdateUserAppsCommand();
            cmd.setContext(ContextHelper.getAppContext(mLaunchpadType));
            cmd.setGroupId(mItemGroup.getGroupId());
            cmd.setItemIds(getLatestAppItemIds());

            UpdateUserAppsRequest request = new UpdateUserAppsRequest(mContext,cmd);
            request.setRestCallback(this);
            RestRequestManager.addRequest(request.call(), this);
        }else{
            com.taltevo.rest.launchpadbase.UpdateUserAppsCommand cmd = new com.taltevo.rest.launchpadbase.UpdateUserAppsCommand();
            cmd.setAppIds(getLatestAppIds());
            cmd.setContext(ContextHelper.getAppContext(mLaunchpadType));
            cmd.setEntryIds(LaunchPadApp.getAppEntryIds(mLaunchPadApps));

            UpdateUserLaunchPadAppsRequest request = new UpdateUserLaunchPadAppsRequest(mContext, cmd);
            request.setRestCallback(this);
            RestRequestManager.addRequest(request.call(), this);
        }
    }

    @Override
    public void bindData(List<LaunchPadApp> launchPadApps) {
        mExpandCollapseItem = null;
        mOriginExpandCollapseItem = null;
        mLaunchPadApps = launchPadApps;
        for (LaunchPadApp app : mLaunchPadApps) {
            if (null != app && app.getModuleId() != null && app.getModuleId() == -10000L) {
                mExpandCollapseItem = app;
                break;
            }
        }
        if (mExpandCollapseItem != null) {
            mOriginExpandCollapseItem = mExpandCollapseItem;
            // The badge is created and attached when absent, so updateListView can always set its
            // count.
            mExpandModuleBadge = mExpandCollapseItem.getModuleBadge();
            if (mExpandModuleBadge == null) {
                mExpandModuleBadge = new ModuleBadge();
                mExpandCollapseItem.setModuleBadge(mExpandModuleBadge);
            }
            mExpandModuleBadge.setBadgeType(BadgeType.SPOT_TYPE.getCode());

            //从列表中移除，显示时再临时加上
            mLaunchPadApps.remove(mExpandCollapseItem);
        }
        // Re-applies the current expand state, so new data does not reset an expanded grid.
        updateListView(mExpand);
    }

    @Override
    public View getView(LinearLayout rootContainer, ViewGroup contentGroup) {
        contentGroup.setPadding(0,0,0,0);
        mVibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        View view = mInflater.inflate(R.layout.navigator_grid_expandable_zuolin, contentGroup, false);
        mGridView = (DragAndDropGridView) view.findViewById(R.id.grid_view);
        mGridView.setItemMargin(0);
        mGridView.setColCount(mColumnCount);
        mAdapter = new ExpandableNavigatorViewAdapter(mContext);
        mAdapter.setOnNavigatorItemListener(this);
        mGridView.setAdapter(mAdapter);
        mAdapter.setData(mShowApps);
        mGridView.setOnItemLongClickListener(this);
        mGridView.setDragAndDropListener(this);
        if (null != mConfig) {
            if (null != mConfig.getItemShowNum()) {
                // Config limit for collapsed cells, placeholder included.
                mCollapseItemCount = mConfig.getItemShowNum();
            }
        }
        return view;
    }

    @Override
    public boolean isDragAndDropEnabled(int pos) {
        LaunchPadApp data = mAdapter.getItem(pos);
        // Only the placeholder is pinned; every real app, and a null item, can be dragged.
        if (data == null || (data.getModuleId() == null || data.getModuleId() != -10000L)) {
            return true;
        }
        return false;
    }

    @Override
    public void onDragItem(int pos) {
    }

    @Override
    public void onDraggingItem(int fromPos, int toPos) {
    }

    @Override
    public void onDragNotTriggered() {
        // Posts true when the drag did not start, pairing with the false event posted on long
        // press.
        EventBus.getDefault().post(new ConfigLaunchPadRefreshEvent(mLayoutId,true));
    }

    @Override
    public void onDropItem(int fromPos, int toPos) {
        //直接保存排序
        EventBus.getDefault().post(new ConfigLaunchPadRefreshEvent(mLayoutId,true));
        // Moves the app at the same indices in both lists; they line up because the placeholder is
        // only ever appended after all real apps. A drop in the same slot skips the save request.
        if(fromPos != toPos){
            mShowApps.add(toPos, mShowApps.remove(fromPos));
            mAdapter.notifyDataSetChanged();
            mLaunchPadApps.add(toPos,mLaunchPadApps.remove(fromPos));
            updateUserLaunchPadApps();
        }
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        if (mOnDataListener != null) {
            // On failure the listener is asked to load its cached data.
            mOnDataListener.onRequestLoadCache();
        }
        return false;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (mOnDataListener != null) {
            // Copies the saved order and re-appends the original placeholder, so the listener gets
            // the list in the shape it was bound.
            List<LaunchPadApp> showAppList = new ArrayList<>(mLaunchPadApps);
            showAppList.add(mOriginExpandCollapseItem);
            mOnDataListener.onDataUpdate(showAppList);
        }
        return true;
    }

    @Override
    public void onItemClicked(View view, LaunchPadApp data) {
        if (data == null) {
            return;
        }
        // The placeholder toggles expand and collapse instead of opening a module.
        if (null != data.getModuleId() && data.getModuleId() == -10000L) {
            updateListView(!mExpand);
        }else{
            ModuleDispatchingController.forward(mContext, data.getAccessControlType(), data.getRouter());
            ZlGatherUtils.trackLaunchpadAppClicked(mContext, data.getAppDTO());
        }
    }

    @Override
    public void onItemLongClicked(View view, LaunchPadApp data) {
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        //长按振动提示
        if (mVibrator != null) {
            // Short 5 ms vibration.
            mVibrator.vibrate(5);
        }
        // Posts false before the drag starts; onDropItem and onDragNotTriggered post true
        // afterwards.
        EventBus.getDefault().post(new ConfigLaunchPadRefreshEvent(mLayoutId, false));
        mGridView.startDragAndDrop();
        return true;
    }

    @Override
    public void onItemAdd(View view, LaunchPadApp data) {

    }

    @Override
    public void onItemDelete(View view, LaunchPadApp data) {

    }
}
