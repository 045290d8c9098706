/*
 * Shows a launchpad app group through a navigator view class picked at run time from the group's
 * style. bindView looks up the class via ViewStyleMapping, builds it through a fixed constructor
 * signature by reflection, then shows cached apps before fetching from the server. Both cached and
 * remote lists pass through updateListViewData, which binds them to the navigator view and sets
 * the status. Tab-style groups are read as categories flattened into apps tagged with a category
 * index; other styles are read as a flat list. The navigator view can write changed apps back to
 * the cache or ask for a cache-only reload through OnDataListener.
 */
package com.taltevo.android.modual.standardlaunchpad.view.navigator;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.taltevo.android.R;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.cache.LaunchPadAppCategoryCache;
import com.taltevo.android.cache.LaunchPadAppsCache;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;
import com.taltevo.android.modual.standardlaunchpad.view.LaunchPadBaseView;
import com.taltevo.android.modual.standardlaunchpad.view.LaunchpadTitleView;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.listener.OnDataListener;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.view.BaseNavigatorView;
import com.taltevo.android.rest.launchpadbase.ListAllAppsRequest;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpad.LaunchPadCategoryDTO;
import com.taltevo.rest.launchpad.ListAllAppsCommand;
import com.taltevo.rest.launchpad.ListAllAppsResponse;
import com.taltevo.rest.launchpad.ListAllAppsRestResponse;
import com.taltevo.rest.launchpad.Style;
import com.taltevo.rest.launchpadbase.AppDTO;
import com.taltevo.rest.launchpadbase.ItemGroupDTO;
import com.taltevo.rest.launchpadbase.ListAllLaunchPadAppsCommand;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class Navigator extends LaunchPadBaseView implements LaunchpadTitleView.OnMoreClickListener, RestCallback {

    private BaseNavigatorView mNavigatorView;

    /**
     * Last list given to the navigator view; onGetAppsFailed checks it to decide whether a failure
     * changes the status.
     */
    private List<LaunchPadApp> mLaunchPadApps = new ArrayList<>();

    private OnDataListener mOnDataListener = new OnDataListener() {
        @SuppressLint("StaticFieldLeak")
        @Override
        public void onDataUpdate(final List<LaunchPadApp> apps) {
            // Writes to LaunchPadAppsCache, the flat cache that non-tab styles read from, whatever
            // the group's style.
            ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(this) {
                @Override
                protected Object doInBackground(Object context, Object... params) {
                    // A null list writes nothing, and apps without an AppDTO are skipped.
                    if (apps != null) {
                        List<AppDTO> dtoList = new ArrayList<>();
                        for (LaunchPadApp app : apps) {
                            if (app.getAppDTO() != null) {
                                dtoList.add(app.getAppDTO());
                            }
                        }
                        LaunchPadAppsCache.update(mContext, getRequest().getCustomCacheKey(), dtoList);
                    }
                    return null;
                }
            });
        }

        @Override
        public void onRequestLoadCache() {
            // Cache-only reload, which passes hasLoad true, so an empty cache sets status 4.
            loadFromCacheThenRemote(false);
        }
    };

    private Long mGroupId;

    public Navigator(FragmentActivity fragmentActivity, Handler handler, RequestHandler requestHandler) {
        super(fragmentActivity, handler, requestHandler);
    }

    @Override
    public View newView() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.navigator_view, null);
        return mView;
    }

    @Override
    public void bindView() {
        // Status 1 is set before the navigator view is built; it stays in place if neither cache
        // nor server returns apps.
        updateStatus(1);
        parseArguments();
        configView();
        Class viewClass = new ViewStyleMapping().getViewClassByStyle(mItemGroup.getStyle());
        try {
            // The style's class must declare exactly (Activity, int, Long, ItemGroupDTO,
            // OnDataListener), and mContext is passed as the Activity; a missing constructor ends
            // in onException.
            Constructor constructor = viewClass.getDeclaredConstructor(Activity.class, Integer.TYPE, Long.class, ItemGroupDTO.class, OnDataListener.class);
            mNavigatorView = (BaseNavigatorView) constructor.newInstance(mContext, mLaunchPadType, mLayoutId, mItemGroup, mOnDataListener);
            // With no root view the navigator is still built and loading continues, but nothing is
            // added to the layout.
            if (mView != null) {
                ((LinearLayout) mView).addView(mNavigatorView.getView(mContentLayout, (LinearLayout) mView));
            }
        } catch (NullPointerException e) {
            // A null style class or item group lands here; every failed construction sets status 3
            // and skips loading.
            e.printStackTrace();
            onException();
            return;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            onException();
            return;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            onException();
            return;
        } catch (InstantiationException e) {
            e.printStackTrace();
            onException();
            return;
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            onException();
            return;
        }

        // Reached only when the navigator view was built.
        loadFromCacheThenRemote(true);
    }

    @Override
    public void onDestroy() {
        if (mNavigatorView != null) {
            mNavigatorView.onDestory();
        }
        super.onDestroy();
    }

    @Override
    public void updateData() {
        if (mNavigatorView != null) {
            // A missing navigator view means bindView failed, so status 3 is set instead of
            // sending a request.
            loadFromRemote();
        } else {
            updateStatus(3);
        }
    }

    @Override
    public void cancelUpdateData() {
        super.cancelUpdateData();
    }

    @Override
    public void onMoreClicked() {

    }

    private void parseArguments() {
        mGroupId = mItemGroup.getGroupId();
    }

    public void configView() {
        configAndShowTitleView(this);
    }

    private void onException() {
        updateStatus(3);
    }

    @SuppressLint("StaticFieldLeak")
    private void loadFromCacheThenRemote(final boolean isLoadRemote) {
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, List<LaunchPadApp>, Object>(mContext) {
            @Override
            protected List<LaunchPadApp> doInBackground(Object context, Object... params) {
                List launchPadApps;
                if (isTabStyle()) {
                    List<LaunchPadCategoryDTO> launchPadCategoryDTOS = LaunchPadAppCategoryCache
                            .getAppCategories(mContext, getRequest().getCustomCacheKey());
                    launchPadApps = getCategoryApps(launchPadCategoryDTOS);
                } else {
                    launchPadApps = LaunchPadAppsCache
                            .get(mContext, getRequest().getCustomCacheKey());
                }
                return launchPadApps;
            }

            @Override
            protected void onPostExecute(Object context, List<LaunchPadApp> launchPadApps) {
                // hasLoad is the inverse of isLoadRemote, so an empty cache on the first load does
                // not mark the group empty while the server fetch is still pending.
                updateListViewData(launchPadApps, !isLoadRemote);
                if (isLoadRemote) {
                    loadFromRemote();
                }
            }
        });


    }

    private void loadFromRemote() {
        mRequestHandler.call(getRequest().call());
    }

    private ListAllAppsRequest getRequest() {
        ListAllAppsRequest request;
        // Type 2 builds its request from the group id alone; other types send the widget, the
        // instance config as JSON and the layout id. The cache key comes from this same request,
        // so cache reads and writes follow the same choice.
        if (mLaunchPadType == 2) {
            ListAllAppsCommand cmd = new ListAllAppsCommand();
            cmd.setGroupId(mGroupId);
            cmd.setContext(ContextHelper.getAppContext());
            request = new ListAllAppsRequest(mContext, cmd);
        } else {
            ListAllLaunchPadAppsCommand cmd = new ListAllLaunchPadAppsCommand();
            cmd.setWidget(mItemGroup.getWidget());
            cmd.setInstanceConfig(GsonHelper.toJson(mItemGroup.getInstanceConfig()));
            cmd.setLayoutId(mLayoutId);
            cmd.setContext(ContextHelper.getAppContext());
            request = new ListAllAppsRequest(mContext, cmd, mGroupId);
        }
        // Most requests built here are used only for their cache key; only loadFromRemote sends
        // one.
        request.setRestCallback(this);
        return request;
    }

    private List<LaunchPadApp> getCategoryApps(List<LaunchPadCategoryDTO> launchPadCategoryDTOS) {
        List<LaunchPadApp> apps = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(launchPadCategoryDTOS)) {
            // The index counts every category, including empty ones; for example, categories with
            // 2, 0 and 1 apps tag their apps 0, 0 and 2.
            int categoryId = 0;
            for (LaunchPadCategoryDTO launchPadCategoryDTO : launchPadCategoryDTOS) {
                if (CollectionUtils.isNotEmpty(launchPadCategoryDTO.getAppDtos())) {
                    for (AppDTO appDTO : launchPadCategoryDTO.getAppDtos()) {
                        LaunchPadApp app = LaunchPadApp.wrap(appDTO);
                        app.setCategoryId(categoryId);
                        app.setCategoryName(launchPadCategoryDTO.getName());
                        app.setCategoryIconUrl(launchPadCategoryDTO.getIconUrl());
                        apps.add(app);
                    }
                }
                categoryId++;
            }
        }
        return apps;
    }

    /**
     * Synchronized and copying into the field, so a null list counts as empty. A non-empty list is
     * bound with status 2; an empty one sets status 4 only when hasLoad is true and otherwise
     * leaves the status as it was.
     */
    private synchronized void updateListViewData(List<LaunchPadApp> apps, boolean hasLoad) {
        mLaunchPadApps.clear();
        if (apps != null) {
            mLaunchPadApps.addAll(apps);
        }
        if (CollectionUtils.isNotEmpty(mLaunchPadApps)) {
            mNavigatorView.bindData(mLaunchPadApps);
            updateStatus(2);
        } else if (hasLoad) {
            updateStatus(4);
        }

    }

    private void onGetAppsFailed() {
        // Apps already on screen stay visible after a failure; status 3 is set only when nothing
        // has been shown.
        if (CollectionUtils.isEmpty(mLaunchPadApps)) {
            updateStatus(3);
        }
    }

    private boolean isTabStyle() {
        // Null-safe check: a missing group or style counts as not tab style.
        return mItemGroup != null
                && mItemGroup.getStyle() != null
                && mItemGroup.getStyle().equals(Style.TAB.getCode());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Responses are ignored when the navigator view was never built.
        if (mNavigatorView != null) {
            ListAllAppsRestResponse listAllAppsRestResponse = (ListAllAppsRestResponse) response;
            ListAllAppsResponse listAllAppsResponse = listAllAppsRestResponse.getResponse();
            List<LaunchPadApp> launchPadApps;
            if (isTabStyle()) {
                // A missing response gives an empty list here, which updateListViewData marks with
                // status 4.
                launchPadApps = getCategoryApps(listAllAppsResponse != null ? listAllAppsResponse.getCategoryDtos() : null);
            } else {
                launchPadApps = LaunchPadApp.wrap(listAllAppsResponse != null ? listAllAppsResponse.getDefaultDtos() : null);
            }
            updateListViewData(launchPadApps, true);
        }


        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        onGetAppsFailed();
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case DONE:
                break;
            // QUIT is handled like an error, while DONE changes nothing, since success is already
            // handled in onRestComplete.
            case QUIT:
                onGetAppsFailed();
                break;
        }
    }
}
