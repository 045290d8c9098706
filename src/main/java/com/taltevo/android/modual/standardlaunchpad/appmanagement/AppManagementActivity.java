/*
 * Shows and edits the apps of one launchpad group, in either the "all" mode, marked by a layoutId
 * extra, or the "more" mode. onCreate reads the extras, then sends one of two list requests.
 * onRestComplete tells the responses apart by request id: the list fills an AppCategoryAdapter,
 * and a successful save updates the apps cache and posts an update event for the group. Leaving
 * the adapter's manage mode triggers the save. The save builds its command from the adapter's
 * selection, using the same mode as the list request.
 */
package com.taltevo.android.modual.standardlaunchpad.appmanagement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.LaunchPadAppsCache;
import com.taltevo.android.events.launchpad.StandardLaunchpadUpdateEvent;
import com.taltevo.android.modual.standardlaunchpad.appmanagement.adapter.AppCategoryAdapter;
import com.taltevo.android.rest.launchpad.UpdateUserAppsRequest;
import com.taltevo.android.rest.launchpadbase.ListAllAppsRequest;
import com.taltevo.android.rest.launchpadbase.UpdateUserLaunchPadAppsRequest;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpad.LaunchPadCategoryDTO;
import com.taltevo.rest.launchpad.ListAllAppsCommand;
import com.taltevo.rest.launchpad.ListAllAppsResponse;
import com.taltevo.rest.launchpad.ListAllAppsRestResponse;
import com.taltevo.rest.launchpad.UpdateUserAppsCommand;
import com.taltevo.rest.launchpadbase.AppContext;
import com.taltevo.rest.launchpadbase.AppDTO;
import com.taltevo.rest.launchpadbase.ListAllLaunchPadAppsCommand;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * The launchpad's app management ("app-management/all", "app-management/more"): the route's displayName as its title,
 * the group's chosen apps above its apps by category, as the launchpad requests them; the header's manage mode adds,
 * removes and orders the chosen apps (up to itemShowNum), saved for the user when it is left.
 */
public class AppManagementActivity extends BaseFragmentActivity implements RestCallback, AppCategoryAdapter.OnManageListener {

    /**
     * Request ids set on each request so that onRestComplete can tell a list response from a save.
     */
    private static final int REST_LIST = 1;
    private static final int REST_SAVE = 2;

    private RecyclerView mRecyclerView;
    private AppCategoryAdapter mAdapter;
    /**
     * Kept after loading because a later save result reads its cache key to update the cache.
     */
    private ListAllAppsRequest mListRequest;
    private boolean mIsAll;
    private long mGroupId;
    private int mItemShowNum;
    private AppContext mAppContext;

    /**
     * Only this entry adds layoutId, and the presence of that extra is what parseArguments reads
     * as "all" mode.
     */
    public static void actionForAll(Context context, String originContext, String displayName, long layoutId, long groupId,
                                    String widget, String instanceConfig, int itemShowNum) {
        Intent intent = newIntent(context, originContext, displayName, groupId, widget, itemShowNum);
        intent.putExtra("layoutId", layoutId);
        intent.putExtra("instanceConfig", instanceConfig);
        context.startActivity(intent);
    }

    public static void actionForMore(Context context, String originContext, String displayName, long groupId,
                                     String widget, int itemShowNum) {
        context.startActivity(newIntent(context, originContext, displayName, groupId, widget, itemShowNum));
    }

    private static Intent newIntent(Context context, String originContext, String displayName, long groupId,
                                    String widget, int itemShowNum) {
        Intent intent = new Intent(context, AppManagementActivity.class);
        intent.putExtra("context", originContext);
        intent.putExtra("displayName", displayName);
        intent.putExtra("groupId", groupId);
        intent.putExtra("widget", widget);
        intent.putExtra("itemShowNum", itemShowNum);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_management);
        setTitle(mActionBarTitle);
        // Has to run before loadApps, which reads mIsAll, mGroupId and mAppContext.
        parseArguments();
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        loadApps();
    }

    private void parseArguments() {
        Intent intent = getIntent();
        // "all" carries the layout and its instance config, "more" only the group
        mIsAll = intent.hasExtra("layoutId");
        mGroupId = intent.getLongExtra("groupId", 0L);
        mItemShowNum = intent.getIntExtra("itemShowNum", 0);
        String context = intent.getStringExtra("context");
        // The "context" extra is JSON of an AppContext; when it is missing or empty, or parses to
        // null, the app's current context is used instead.
        mAppContext = Utils.isNullString(context) ? null : GsonHelper.fromJson(context, AppContext.class);
        if (mAppContext == null) {
            mAppContext = ContextHelper.getAppContext();
        }
    }

    private void loadApps() {
        if (mIsAll) {
            ListAllLaunchPadAppsCommand cmd = new ListAllLaunchPadAppsCommand();
            cmd.setLayoutId(getIntent().getLongExtra("layoutId", 0L));
            cmd.setWidget(getIntent().getStringExtra("widget"));
            cmd.setInstanceConfig(getIntent().getStringExtra("instanceConfig"));
            cmd.setContext(mAppContext);
            // In "all" mode the group id goes to the request separately, since the command holds
            // the layout, widget and instance config.
            mListRequest = new ListAllAppsRequest(this, cmd, mGroupId);
        } else {
            ListAllAppsCommand cmd = new ListAllAppsCommand();
            cmd.setGroupId(mGroupId);
            cmd.setContext(mAppContext);
            mListRequest = new ListAllAppsRequest(this, cmd);
        }
        mListRequest.setId(REST_LIST);
        mListRequest.setRestCallback(this);
        executeRequest(mListRequest.call());
    }

    /** The apps that open a screen: the "all"/"more" entries (module -10000) are left out. */
    private static List<AppDTO> openable(List<AppDTO> apps) {
        // A null list gives an empty list, null entries are dropped, and apps with no module id
        // are kept.
        List<AppDTO> result = new ArrayList<>();
        if (apps != null) {
            for (AppDTO app : apps) {
                if (app != null && (app.getModuleId() == null || app.getModuleId() != -10000L)) {
                    result.add(app);
                }
            }
        }
        return result;
    }

    private void showApps(ListAllAppsResponse response) {
        List<LaunchPadCategoryDTO> categories = new ArrayList<>();
        if (response.getCategoryDtos() != null) {
            for (LaunchPadCategoryDTO category : response.getCategoryDtos()) {
                if (category != null) {
                    // Each category's app list is replaced in place, and a category whose list
                    // ends up empty is left out.
                    category.setAppDtos(openable(category.getAppDtos()));
                    if (CollectionUtils.isNotEmpty(category.getAppDtos())) {
                        categories.add(category);
                    }
                }
            }
        }
        // The response's default apps are filtered the same way, and mItemShowNum is passed on as
        // the limit on chosen apps.
        mAdapter = new AppCategoryAdapter(this, categories, openable(response.getDefaultDtos()), mItemShowNum);
        mAdapter.setOnManageListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onManage(boolean manageEnable) {
        // Only leaving manage mode saves; entering it sends nothing.
        if (!manageEnable) {
            saveApps();
        }
    }

    private void saveApps() {
        RestRequestBase request;
        if (mIsAll) {
            List<Long> appIds = new ArrayList<>();
            for (AppDTO app : mAdapter.getSelectedApps()) {
                appIds.add(app.getAppId());
            }
            // Written out in full because the imported UpdateUserAppsCommand is the other command,
            // used in "more" mode.
            com.taltevo.rest.launchpadbase.UpdateUserAppsCommand cmd = new com.taltevo.rest.launchpadbase.UpdateUserAppsCommand();
            cmd.setAppIds(appIds);
            // "All" mode sends both the selected app ids and their entry ids; "more" mode sends
            // only item ids for the group.
            cmd.setEntryIds(mAdapter.getSelectedAppEntryIds());
            cmd.setContext(mAppContext);
            request = new UpdateUserLaunchPadAppsRequest(this, cmd);
        } else {
            UpdateUserAppsCommand cmd = new UpdateUserAppsCommand();
            cmd.setGroupId(mGroupId);
            cmd.setItemIds(mAdapter.getSelectedItemIds());
            cmd.setContext(mAppContext);
            request = new UpdateUserAppsRequest(this, cmd);
        }
        request.setId(REST_SAVE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_LIST:
                ListAllAppsResponse apps = ((ListAllAppsRestResponse) response).getResponse();
                // A null body becomes an empty response; showApps then finds no categories,
                // openable(null) gives no default apps, and an empty list is shown.
                showApps(apps == null ? new ListAllAppsResponse() : apps);
                break;
            case REST_SAVE:
                // the launchpad reads the group's apps from this cache, and its group loads them again at once
                LaunchPadAppsCache.update(this, mListRequest.getCustomCacheKey(), new ArrayList<>(mAdapter.getSelectedApps()));
                StandardLaunchpadUpdateEvent event = new StandardLaunchpadUpdateEvent();
                event.groupId = mGroupId;
                EventBus.getDefault().post(event);
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Nothing is shown or changed here: a failed list leaves the list without an adapter, and
        // a failed save updates neither the cache nor the group.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case RUNNING:
                showProgress();
                break;
            case DONE:
            // The progress shown while running is hidden whether the request finished or quit.
            case QUIT:
                hideProgress();
                break;
        }
    }
}
