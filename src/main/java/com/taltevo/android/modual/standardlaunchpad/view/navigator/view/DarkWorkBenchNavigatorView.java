package com.taltevo.android.modual.standardlaunchpad.view.navigator.view;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;
import android.text.TextUtils;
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

/**
 * 暗黑工作台专用样式
 */
public class DarkWorkBenchNavigatorView extends BaseNavigatorView implements OnNavigatorItemListener,
        DragAndDropGridView.DragAndDropListener,
        AdapterView.OnItemLongClickListener,
        RestCallback {

    public DragAndDropGridView mGridView;
    public ExpandableNavigatorViewAdapter mAdapter;

    public LaunchPadApp mExpandCollapseItem;
    public LaunchPadApp mOriginExpandCollapseItem;
    public ModuleBadge mExpandModuleBadge;
    public int mCollapseItemCount = Integer.MAX_VALUE;

    public List<LaunchPadApp> mLaunchPadApps;
    public List<LaunchPadApp> mShowApps = new ArrayList<>();

    public Vibrator mVibrator;

    public boolean mExpand = false;
    public boolean mExpandCollapseEanble =  true;
    public int mContentBackgroundColor;

    public DarkWorkBenchNavigatorView(Activity context, int version, Long id, ItemGroupDTO dto, OnDataListener dataListener) {
        super(context, version, id, dto, dataListener);
        mContentBackgroundColor = ContextCompat.getColor(mContext, android.R.color.transparent);
    }

    private List<Long> getLatestAppIds() {
        List<Long> appIds = new ArrayList<>();
        for (LaunchPadApp app : mLaunchPadApps) {
            if (app == null || app.getAppId() == 0 || (app.getModuleId() != null && app.getModuleId() == -10000L) ) {
                continue;
            }
            appIds.add(app.getAppId());
        }
        return appIds;
    }

    private List<Long> getLatestAppItemIds() {
        List<Long> itemIds = new ArrayList<>();
        for (LaunchPadApp app : mLaunchPadApps) {
            if (app == null || app.getItemId() == 0){
                continue;
            }
            itemIds.add(app.getItemId());
        }
        return itemIds;
    }

    private void updateListView(boolean expand){
        mExpand = expand;
        if (mLaunchPadApps == null){
            return;
        }

        mShowApps.clear();

        if (expand){
            mShowApps.addAll(mLaunchPadApps);
            if (mExpandCollapseEanble && mShowApps.size() > mCollapseItemCount && mExpandCollapseItem !=null){
                mExpandCollapseItem.setName(ModuleApplication.getContext().getString(R.string.collapse));
                mExpandCollapseItem.setIconResId(R.drawable.workplatform_icon_fold_icon);
                mExpandCollapseItem.setIconUrl("");
                mShowApps.add(mExpandCollapseItem);
                mExpandModuleBadge.setCountNum(0);
            }

        } else {
            if (mLaunchPadApps.size() > mCollapseItemCount){
                mShowApps.addAll(mLaunchPadApps.subList(0,mCollapseItemCount - 1));
                if (mExpandCollapseItem != null){
                    mExpandCollapseItem.setName(ModuleApplication.getContext().getString(R.string.expand));
                    mExpandCollapseItem.setIconResId(R.drawable.workplatform_icon_unfold_icon);
                    mExpandCollapseItem.setIconUrl("");
                    mShowApps.add(mExpandCollapseItem);
                    mExpandModuleBadge.setCountNum(0);
                    for (int i = mCollapseItemCount - 1; i < mLaunchPadApps.size(); i++){
                        LaunchPadApp mLaunchPadApp = mLaunchPadApps.get(i);
                        if (mLaunchPadApp == null || mLaunchPadApp.getModuleBadge() == null
                                || mLaunchPadApp.getModuleBadge().getCountNum() == null){
                            continue;
                        }
                        int count = mLaunchPadApp.getModuleBadge().getCountNum();
                        if (count > 0){
                            mExpandModuleBadge.setCountNum(1);
                            break;
                        }
                    }
                }
            } else {
                mShowApps.addAll(mLaunchPadApps);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    private void updateUserLaunchPadApps() {
        if (mLaunchpadType == 2) {
            // 新版工作台
            UpdateUserAppsCommand cmd = new UpdateUserAppsCommand();
            cmd.setContext(ContextHelper.getAppContext(mLaunchpadType));
            cmd.setGroupId(mItemGroup.getGroupId());
            cmd.setItemIds(getLatestAppItemIds());
            UpdateUserAppsRequest request = new UpdateUserAppsRequest(mContext, cmd);
            request.setRestCallback(this);
            RestRequestManager.addRequest(request.call(), this);

        } else {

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
        for (LaunchPadApp app : mLaunchPadApps){
            if (app != null && app.getModuleId() != null &&
                    app.getModuleId() == -10000L){
                mExpandCollapseItem = app;
                break;
            }
        }
        if (mExpandCollapseItem != null){
            mOriginExpandCollapseItem = mExpandCollapseItem;
            mExpandModuleBadge = mExpandCollapseItem.getModuleBadge();
            if (mExpandModuleBadge == null){
                mExpandModuleBadge = new ModuleBadge();
                mExpandCollapseItem.setModuleBadge(mExpandModuleBadge);
            }
            mExpandModuleBadge.setBadgeType(BadgeType.SPOT_TYPE.getCode());
            mLaunchPadApps.remove(mExpandCollapseItem);
        }
        updateListView(mExpand);
    }

    @Override
    public View getView(LinearLayout rootView, ViewGroup contentView) {
        contentView.setPadding(0,0,0,0);
        mVibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        View view = mInflater.inflate(R.layout.navigator_grid_dark_workbench, contentView, false);

        mGridView = (DragAndDropGridView)view.findViewById(R.id.grid_view);
        mGridView.setItemMargin(0);
        mGridView.setColCount(mColumnCount);

        mAdapter = new ExpandableNavigatorViewAdapter(mContext);
        mAdapter.setItemBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
        mAdapter.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        mAdapter.setTextTruncateAt(TextUtils.TruncateAt.END);
        mAdapter.setOnNavigatorItemListener(this);
        mGridView.setAdapter(mAdapter);

        mAdapter.setData(mShowApps);

        mGridView.setOnItemLongClickListener(this);
        mGridView.setDragAndDropListener(this);

        if(mConfig != null&& mConfig.getItemShowNum() != null){
            mCollapseItemCount = mConfig.getItemShowNum();
        }
        return view;
    }

    @Override
    public void onItemClicked(View view, LaunchPadApp item) {
        if (item == null){
            return;
        }
        if (item.getModuleId() != null && item.getModuleId() == -10000L){
            updateListView(!mExpand);
            return;
        }
        ModuleDispatchingController.forward(mContext, item.getAccessControlType(), item.getRouter());
        //暗黑工作台
        ZlGatherUtils.trackLaunchpadAppClicked(mContext, item.getAppDTO());

    }

    @Override
    public void onItemAdd(View view, LaunchPadApp item) {

    }

    @Override
    public void onItemDelete(View view, LaunchPadApp item) {

    }

    @Override
    public void onItemLongClicked(View view, LaunchPadApp item) {

    }

    @Override
    public boolean isDragAndDropEnabled(int position) {
        LaunchPadApp launchPadApp = mAdapter.getItem(position);
        if (launchPadApp == null || launchPadApp.getModuleId()== null || launchPadApp.getModuleId() != -10000L)
            return true;
        return false;
    }


    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (mVibrator != null) {
            mVibrator.vibrate(5);
        }
        EventBus.getDefault().post(new ConfigLaunchPadRefreshEvent(mLayoutId, false));
        mGridView.startDragAndDrop();
        return true;
    }

    @Override
    public void onDropItem(int dragPosition, int dropPosition) {
        EventBus.getDefault().post(new ConfigLaunchPadRefreshEvent(mLayoutId, true));
        if (dragPosition != dropPosition) {
            mShowApps.add(dropPosition, mShowApps.remove(dragPosition));
            mAdapter.notifyDataSetChanged();
            mLaunchPadApps.add(dropPosition, mLaunchPadApps.remove(dragPosition));
            updateUserLaunchPadApps();
        }
    }
    @Override
    public void onDragNotTriggered() {
        EventBus.getDefault().post(new ConfigLaunchPadRefreshEvent(mLayoutId, true));
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (mOnDataListener != null) {
            // 这里需要把展开/收起项append回去
            List<LaunchPadApp> apps = new ArrayList<>(mLaunchPadApps);
            apps.add(mOriginExpandCollapseItem);

            mOnDataListener.onDataUpdate(apps);
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        if (mOnDataListener != null) {
            mOnDataListener.onRequestLoadCache();
        }
        return false;
    }

    @Override
    public void onDragItem(int position) {

    }

    @Override
    public void onDraggingItem(int dragPosition, int dropPosition) {

    }
}
