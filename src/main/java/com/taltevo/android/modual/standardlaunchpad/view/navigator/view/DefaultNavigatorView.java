/*
 * Shows a launch pad item group as a drag-and-drop grid of apps, styled from the group's Navigator
 * config, and saves the user's edits to the server. getView must run before bindData, since
 * getView creates the grid and adapter that bindData fills. bindData keeps the caller's list as
 * mApps, which deletes and drops then change in place. Each delete or reorder sends an update
 * request, and its result goes to the OnDataListener: a filtered app list on success, or a
 * cache-load request on failure. Long clicks move the adapter into edit mode or start a drag, and
 * refresh events posted on EventBus bracket each drag.
 */
package com.taltevo.android.modual.standardlaunchpad.view.navigator.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Vibrator;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.taltevo.android.R;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.modual.launchpad.navigator.DragAndDropGridView;
import com.taltevo.android.modual.standardlaunchpad.events.ConfigLaunchPadRefreshEvent;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.adapter.DefaultNavigatorViewAdapter;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.listener.OnDataListener;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.listener.OnNavigatorItemListener;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.launchpad.UpdateUserAppsRequest;
import com.taltevo.android.rest.launchpadbase.UpdateUserLaunchPadAppsRequest;
import com.taltevo.android.sdk.widget.explosionfield.ExplosionCallback;
import com.taltevo.android.sdk.widget.explosionfield.ExplosionField;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpad.UpdateUserAppsCommand;
import com.taltevo.rest.launchpadbase.ItemGroupDTO;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jetty.util.UrlEncoded;
import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own long-click listener, drag-and-drop listener, adapter item listener and REST
 * callback, so every grid, adapter and network event lands in this one instance.
 */
public class DefaultNavigatorView extends BaseNavigatorView implements AdapterView.OnItemLongClickListener, DragAndDropGridView.DragAndDropListener, OnNavigatorItemListener, RestCallback {

    private DefaultNavigatorViewAdapter mAdapter;
    /**
     * True after a long click has put an editable adapter into edit mode; the next plain click
     * then only leaves edit mode instead of opening the app.
     */
    private boolean mInEditMode = false;
    /**
     * Grid positions index straight into this list, which isDragAndDropEnabled and onDropItem rely
     * on, so its order must match the adapter's.
     */
    private List<LaunchPadApp> mApps;
    private DragAndDropGridView mGridView;
    private ExplosionField mExplosionField;
    private Vibrator mVibrator;

    public DefaultNavigatorView(Activity context, int launchpadType, Long layoutId, ItemGroupDTO itemGroup, OnDataListener onDataListener) {
        super(context, launchpadType, layoutId, itemGroup, onDataListener);
    }

    @Override
    public View getView(LinearLayout bgLayout, ViewGroup parentView) {
        // Needs a live activity, so getView cannot be called after onDestory has cleared mContext.
        mVibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        // Used later by comfirmToDeleteApp to animate a removed cell.
        mExplosionField = ExplosionField.attach2Window(mContext);
        // Inflated against parentView for its layout params but not attached here; the grid is
        // returned to the caller.
        mGridView = (DragAndDropGridView) mInflater.inflate(R.layout.navigator_grid_default, parentView, false);
        mGridView.setItemMargin(0);
        mGridView.setColCount(mColumnCount);
        mAdapter = new DefaultNavigatorViewAdapter(mContext);
        mAdapter.setOnNavigatorItemListener(this);
        mGridView.setAdapter(mAdapter);

        if (mConfig != null) {

            // Missing padding values count as 0.
            int paddingLeft = mConfig.getPaddingLeft() == null ? 0 : mConfig.getPaddingLeft();
            int paddingTop = mConfig.getPaddingTop() == null ? 0 : mConfig.getPaddingTop();
            int paddingRight = mConfig.getPaddingRight() == null ? 0 : mConfig.getPaddingRight();
            int paddingBottom = mConfig.getPaddingBottom() == null ? 0 : mConfig.getPaddingBottom();

            // Config values are halved before dp2px, so a paddingLeft of 24 becomes dp2px of 12.
            // The padding goes on parentView, not on the grid.
            parentView.setPadding(
                    WidgetUtils.dp2px(mContext, paddingLeft / (float) 2)
                    , WidgetUtils.dp2px(mContext, paddingTop / (float) 2)
                    , WidgetUtils.dp2px(mContext, paddingRight / (float) 2)
                    , WidgetUtils.dp2px(mContext, paddingBottom / (float) 2));

            try {
                String bgColor = mConfig.getBackgroundColor();
                // A literal "null" string is treated like no color at all.
                if (bgColor != null && !bgColor.equalsIgnoreCase("null")) {
                    // Bare hex such as FF8800 gets a leading # so that Color.parseColor accepts
                    // it.
                    if (!bgColor.startsWith("#")) {
                        bgColor = "#" + bgColor;
                    }
                    bgLayout.setBackgroundColor(Color.parseColor(bgColor));
                }
            } catch (Exception e) {
                // Color.parseColor throws on an unknown color string, and the background then
                // falls back to bg_white.
                bgLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_white));
            }

            int lineSpacing = mConfig.getLineSpacing() == null ? 0 : mConfig.getLineSpacing();
            int columnSpacing = mConfig.getColumnSpacing() == null ? 0 : mConfig.getColumnSpacing();

            // Spacings are halved the same way as padding, so a lineSpacing of 10 becomes dp2px of
            // 5.
            lineSpacing = WidgetUtils.dp2px(mContext, (float) lineSpacing / 2);
            columnSpacing = WidgetUtils.dp2px(mContext, (float) columnSpacing / 2);

            mGridView.setColumnSpacing(columnSpacing);
            mGridView.setLineSpacing(lineSpacing);
        }

        // Listeners are wired last, once the grid and the adapter both exist.
        initViews();
        return mGridView;
    }

    @Override
    public void bindData(List<LaunchPadApp> apps) {
        // mApps holds the caller's list itself, not a copy, so deletes and drops also change the
        // caller's list.
        mApps = apps;
        mAdapter.setData(apps);
    }

    @Override
    public void onDestory() {
        // Cancels pending update requests tagged with this view before super clears mContext, so
        // their callbacks cannot run after teardown.
        RestRequestManager.cancelAll(this);
        super.onDestory();
    }

    private void initViews() {

        // Only logged-in users get long-click and drag handling; plain clicks still come through
        // the adapter listener.
        if (LocalPreferences.isLoggedIn(mContext)) {
            mGridView.setOnItemLongClickListener(this);
            mGridView.setDragAndDropListener(this);
        }
    }

    /**
     * App ids for the non-type-2 update, in grid order. Null entries and apps with module id
     * -10000 are skipped, so [A, X(-10000), B] gives [A.appId, B.appId].
     */
    private List<Long> getLatestAppIds() {
        List<Long> ids = new ArrayList<>();
        for (LaunchPadApp app : mApps) {
            if (app != null) {
                if (app.getModuleId() != null && app.getModuleId() == -10000) {
                    continue;
                }
                ids.add(app.getAppId());
            }
        }
        return ids;
    }

    /**
     * Item ids for the type-2 update, in grid order. Only null entries are dropped, so apps with
     * module id -10000 stay in.
     */
    private List<Long> getLatestAppItemIds() {
        List<Long> ids = new ArrayList<>();
        for (LaunchPadApp app : mApps) {
            if (app != null) {
                ids.add(app.getItemId());
            }
        }
        return ids;
    }

    /**
     * Sends the ids of the whole current list, not only the item that changed.
     */
    private void updateUserLaunchPadApps() {
        // Type 2 sends item ids under the group id; every other type sends app ids plus entry ids
        // through the launchpadbase command.
        if (mLaunchpadType == 2) {
            UpdateUserAppsCommand cmd = new UpdateUserAppsCommand();
            cmd.setContext(ContextHelper.getAppContext());
            // Requires mItemGroup to be non-null on this path.
            cmd.setGroupId(mItemGroup.getGroupId());
            cmd.setItemIds(getLatestAppItemIds());
            UpdateUserAppsRequest request = new UpdateUserAppsRequest(mContext, cmd);
            request.setRestCallback(this);
            // Tagging the request with this lets onDestory cancel it; the reply arrives in
            // onRestComplete or onRestError.
            RestRequestManager.addRequest(request.call(), this);
        } else {
            com.taltevo.rest.launchpadbase.UpdateUserAppsCommand cmd = new com.taltevo.rest.launchpadbase.UpdateUserAppsCommand();
            cmd.setAppIds(getLatestAppIds());
            cmd.setContext(ContextHelper.getAppContext());
            cmd.setEntryIds(LaunchPadApp.getAppEntryIds(mApps));
            UpdateUserLaunchPadAppsRequest request = new UpdateUserLaunchPadAppsRequest(mContext, cmd);
            request.setRestCallback(this);
            RestRequestManager.addRequest(request.call(), this);
        }

    }

    /**
     * The app is removed only after the explosion animation ends, and then the grid refreshes and
     * the new list is saved. A null app does nothing.
     */
    private void comfirmToDeleteApp(View convertView, final LaunchPadApp app) {
        if (app != null) {
            mExplosionField.explode(convertView, new ExplosionCallback() {
                @Override
                public void onExplosionEnd() {
                    // List.remove(Object) matches by equals, so an app equal to this one must
                    // still be in mApps.
                    mApps.remove(app);
                    mAdapter.notifyDataSetChanged();
                    updateUserLaunchPadApps();
                }
            });
        }
    }

    private void onItemClick(LaunchPadApp app) {
        if (app != null) {
            Long moduleId = app.getModuleId();
            String router = app.getRouter();
            // Only apps with module id -10000 get group parameters added to their router; every
            // other router passes through unchanged.
            if(moduleId != null && moduleId == -10000L) {
                StringBuilder sb = new StringBuilder();
                if(router != null) {
                    // A router containing "all" gets the layout id, group id, widget, instance
                    // config JSON, app context JSON and itemShowNum, URL-encoded where needed. A
                    // missing group or config yields 0 or empty text.
                    if (router.contains("all")) {
                        sb.append("layoutId=")
                                .append(mLayoutId)
                                .append("&groupId=")
                                .append(mItemGroup != null && mItemGroup.getGroupId() != null ? mItemGroup.getGroupId() : 0L)
                                .append("&widget=")
                                .append(UrlEncoded.encodeString(mItemGroup == null ? "" : mItemGroup.getWidget(), "UTF-8"))
                                .append("&instanceConfig=")
                                .append(UrlEncoded.encodeString(mItemGroup == null ? "" : GsonHelper.toJson(mItemGroup.getInstanceConfig()), "UTF-8"))
                                .append("&context=")
                                .append(UrlEncoded.encodeString(GsonHelper.toJson(ContextHelper.getAppContext()), "UTF-8"))
                                .append("&itemShowNum=")
                                .append(mConfig != null && mConfig.getItemShowNum() != null ? mConfig.getItemShowNum() : 0);
                    }


                    // A router containing "more" gets a shorter set, without the layout id or the
                    // instance config.
                    if (router.contains("more")) {
                        sb.append("groupId=")
                                .append(mItemGroup != null && mItemGroup.getGroupId() != null ? mItemGroup.getGroupId() : 0L)
                                .append("&widget=")
                                .append(UrlEncoded.encodeString(mItemGroup == null ? "" : mItemGroup.getWidget(), "UTF-8"))
                                .append("&context=")
                                .append(UrlEncoded.encodeString(GsonHelper.toJson(ContextHelper.getAppContext()), "UTF-8"))
                                .append("&itemShowNum=")
                                .append(mConfig != null && mConfig.getItemShowNum() != null ? mConfig.getItemShowNum() : 0);
                    }

                    String params = sb.toString();
                    if (!Utils.isNullString(params)) {
                        // Parameters go in at the first ?, else the first &, else before the first
                        // #, else at the end. For example, page?x=1 becomes page?PARAMS&x=1, and
                        // page#top becomes page?PARAMS#top.
                        if (router.contains("?")) {
                            router = router.replaceFirst("\\?", "?" + params + "&");
                        } else if (router.contains("&")) {
                            router = router.replaceFirst("&", "&" + params + "&");
                        } else if (router.contains("#")) {
                            router = router.replaceFirst("#", (router.contains("?") ? "&" : "?") + params + "#");
                        } else {
                            router = router + "?" + params;
                        }
                    }
                }
            }



            ELog.e(DefaultNavigatorView.class.getSimpleName(), router);
            // Dispatch carries the app's access control type with the possibly rewritten router.
            ModuleDispatchingController.forward(
                    mContext,
                    app.getAccessControlType(),
                    router
            );
        }
    }

    /**
     * Long clicks from the adapter are ignored here; the grid's own onItemLongClick handles them.
     */
    @Override
    public void onItemLongClicked(View convertView, LaunchPadApp app) {

    }

    @Override
    public void onItemDelete(View convertView, LaunchPadApp app) {
        comfirmToDeleteApp(convertView, app);
    }

    @Override
    public void onItemAdd(View convertView, LaunchPadApp app) {

    }

    @Override
    public void onItemClicked(View convertView, LaunchPadApp app) {
        // While in edit mode a click only ends edit mode, and the app opens on a later click.
        if (mInEditMode) {
            mInEditMode = false;
            mAdapter.setInEditMode(false);
        } else {
            onItemClick(app);
        }
    }

    /**
     * On an editable adapter, the first long click enters edit mode and a further one starts a
     * drag. A non-editable adapter starts a drag at once. The false refresh event posted before a
     * drag is paired with a true one in onDropItem or onDragNotTriggered.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (mVibrator != null) {
            // A 5 ms vibration as touch feedback.
            mVibrator.vibrate(5);
        }
        if (mAdapter.isEditable()) {
            if (!mInEditMode) {
                mAdapter.setInEditMode(true);
            } else {
                EventBus.getDefault().post(new ConfigLaunchPadRefreshEvent(mLayoutId, false));
                mGridView.startDragAndDrop();
            }
            mInEditMode = true;
        } else {
            EventBus.getDefault().post(new ConfigLaunchPadRefreshEvent(mLayoutId, false));
            mGridView.startDragAndDrop();
        }
        // Returning true consumes the long click, so no plain item click follows it.
        return true;
    }

    @Override
    public void onDragItem(int from) {

    }

    @Override
    public void onDraggingItem(int from, int to) {

    }

    @Override
    public void onDropItem(int from, int to) {
        // Posted on every drop, moved or not, to close the pair opened when the drag began.
        EventBus.getDefault().post(new ConfigLaunchPadRefreshEvent(mLayoutId, true));
        // A drop back onto its own cell sends nothing to the server.
        if (from != to) {
            // Moves the item at index from to index to; the indices refer to mApps, so it must
            // match the adapter's order.
            mApps.add(to, mApps.remove(from));
            mAdapter.notifyDataSetChanged();
            updateUserLaunchPadApps();
        }
    }

    @Override
    public void onDragNotTriggered() {
        // Closes the refresh pair when a long click did not turn into a drag.
        EventBus.getDefault().post(new ConfigLaunchPadRefreshEvent(mLayoutId, true));
    }

    @Override
    public boolean isDragAndDropEnabled(int i) {
        // Position i must be a valid index into mApps. Apps with module id -10000 cannot be
        // dragged.
        LaunchPadApp app = mApps.get(i);
        if (app != null && app.getModuleId() != null && app.getModuleId() == -10000) {
            return false;
        }
        return true;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // On success the listener gets a fresh list built from mApps. For types other than 2, apps
        // with module id -10000 are left out, so [A, X(-10000), B] reports [A, B]. Null entries
        // are kept for every type.
        if (mOnDataListener != null) {
            List<LaunchPadApp> validApps = new ArrayList<>();
            for (LaunchPadApp app : mApps) {
                if (mLaunchpadType != 2
                        && app != null && app.getModuleId() != null && app.getModuleId() == -10000) {
                    continue;
                } else {
                    validApps.add(app);
                }
            }
            mOnDataListener.onDataUpdate(validApps);
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String errorDescription) {
        if (mOnDataListener != null) {
            // A failed save asks the listener to load cached data, while mApps keeps the local
            // edit.
            mOnDataListener.onRequestLoadCache();
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
        }
    }


}
