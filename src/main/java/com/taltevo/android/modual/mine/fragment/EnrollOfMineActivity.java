/*
 * Shows the activities the user signed up for, paged from the server and shown from a cursor over
 * the ACTIVITY cache. onCreate builds the views, starts loader 0 with a query filtered by the list
 * request's api key, then asks for the first page. The shared field mPageAnchor drives paging:
 * null asks for the first page, each successful list response stores the next anchor, and
 * scrolling to the last row asks again while it is non-null. A ChangeNotifier restarts the loader
 * when the ACTIVITY URI is reported dirty. Favorite clicks send add or cancel requests whose
 * callbacks are not routed to the UI state.
 */
package com.taltevo.android.modual.mine.fragment;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.FrameLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.ActivityCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.rest.activity.AddUserFavoriteRequest;
import com.taltevo.android.rest.user.CancelFavoriteRequest;
import com.taltevo.android.rest.user.ListSignupActivitiesRequest;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.adapter.ActivityAdapter;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.activity.ActivityDTO;
import com.taltevo.rest.user.AddUserFavoriteCommand;
import com.taltevo.rest.user.CancelUserFavoriteCommand;
import com.taltevo.rest.user.ListSignupActivitiesCommand;
import com.taltevo.rest.user.UserFavoriteTargetType;

public class EnrollOfMineActivity extends BaseFragmentActivity implements LoaderManager.LoaderCallbacks<Cursor>, SwipeRefreshLayout.OnRefreshListener, ChangeNotifier.ContentListener,
        ActivityAdapter.OnCancelFavClickListener, ActivityAdapter.OnFavClickListener, UiSceneView.OnUiSceneRetryListener, RestCallback{

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;

    /**
     * Written in onScrolled and read when scrolling settles, so it holds the last position seen
     * during the most recent scroll.
     */
    private int lastVisibleItem;
    private LinearLayoutManager mLinearLayoutManager;

    private RecyclerView.OnScrollListener mOnRecyclerViewScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Loads more only when the last row is visible; with 20 items, lastVisibleItem 19
                // gives 19 + 1 == 20 and triggers. A null anchor, either before the first response
                // or after a response with no next anchor, blocks the request.
                if (lastVisibleItem + 1 == mAdapter.getItemCount()) {
                    if(null != mPageAnchor) {
                        listSignupActivities();
                    }
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
        }
    };


    /**
     * Request ids used by onRestComplete, onRestError and onRestStateChanged to tell the list
     * request from the two favorite requests.
     */
    private static final int LIST_SIGNUP_ACTIVITIES = 1000;
    private static final int USE_FAV_REQUEST_ID = 1001;
    private static final int CANCEL_FAV_REQUEST_ID = 1002;

    private ActivityAdapter mAdapter;
    private ChangeNotifier mChangeNotifier;

    private UiSceneView mUiSceneView;
    private FrameLayout mRoot;
    /**
     * Null means the next list request fetches the first page.
     */
    private Long mPageAnchor;

    public static void actionActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, EnrollOfMineActivity.class);
        context.startActivity(intent);
    }

    public static void actionActivity(Context context, String actionBarTitle) {
        Intent intent = new Intent();
        intent.setClass(context, EnrollOfMineActivity.class);
        intent.putExtra("displayName", actionBarTitle);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_my_activities);
        // initViews must come first, since initListeners uses the adapter, the scene view and the
        // refresh layout that it creates.
        initViews();
        initListeners();
        listSignupActivities();

        if(!Utils.isNullString(mActionBarTitle)){
            setTitle(mActionBarTitle);
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes the two registrations made in initListeners.
        mChangeNotifier.unregister();
        mAdapter.unregisterAdapterDataObserver(mAdapterDataObserver);
        super.onDestroy();
    }

    private void initViews() {
        mRoot = (FrameLayout) findViewById(R.id.root);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setHasFixedSize(true);

        // Starts with no cursor; onLoadFinished supplies one once the loader has run.
        mAdapter = new ActivityAdapter(this, null);
        mRecyclerView.setAdapter(mAdapter);

        mUiSceneView = new UiSceneView(this, mRecyclerView);
        mUiSceneView.setEmptyOrFailedShowDelayMillis(0);
        mRoot.addView(mUiSceneView.getView());
        // Starts in the success state; emptyCheck and the error callbacks switch it later.
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);

        // Loader id 0 is also the id restarted in onContentDirty.
        getSupportLoaderManager().initLoader(0, null, this);
    }

    private void initListeners() {
        mUiSceneView.setOnRetryListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.addOnScrollListener(mOnRecyclerViewScrollListener);
        mAdapter.registerAdapterDataObserver(mAdapterDataObserver);
        mAdapter.setOnFavClickListener(this);
        mAdapter.setOnCancelFavClickListener(this);
        mChangeNotifier = new ChangeNotifier(this, new Uri[]{CacheProvider.CacheUri.ACTIVITY}, this).register();
    }

    /**
     * 请求报名的活动列表，从当前分页锚点开始
     */
    private void listSignupActivities() {
        ListSignupActivitiesCommand command = new ListSignupActivitiesCommand();
        command.setPageAnchor(mPageAnchor);
        ListSignupActivitiesRequest request = new ListSignupActivitiesRequest(this, command);
        request.setRestCallback(this);
        request.setId(LIST_SIGNUP_ACTIVITIES);
        executeRequest(request.call());
    }

    /**
     * 主要用来进行数据库查询
     */
    private String generateApiKey() {
        // The command is fresh, with no anchor set, so the key does not depend on mPageAnchor and
        // the same selection is used whichever page was last loaded.
        ListSignupActivitiesCommand command = new ListSignupActivitiesCommand();
        ListSignupActivitiesRequest request = new ListSignupActivitiesRequest(this, command);
        return request.getApiKey();
    }

    private void userFavorite(Context context,ActivityDTO dto) {
        AddUserFavoriteCommand command = new AddUserFavoriteCommand();
        // The favorite target is the DTO's post id, typed as ACTIVITY; cancelUserFavorite builds
        // the same pair.
        command.setTargetId(dto.getPostId());
        command.setTargetType(UserFavoriteTargetType.ACTIVITY.getCode());
        AddUserFavoriteRequest request = new AddUserFavoriteRequest(context, command, dto);
        request.setId(USE_FAV_REQUEST_ID);
        request.setRestCallback(this);
        // Sent through RestRequestManager rather than executeRequest; its state changes are
        // skipped by onRestStateChanged because of USE_FAV_REQUEST_ID.
        RestRequestManager.addRequest(request.call(), this);
    }

    private void cancelUserFavorite(Context context,ActivityDTO dto) {
        CancelUserFavoriteCommand command = new CancelUserFavoriteCommand();
        command.setTargetId(dto.getPostId());
        command.setTargetType(UserFavoriteTargetType.ACTIVITY.getCode());
        CancelFavoriteRequest request = new CancelFavoriteRequest(context, command, dto);
        request.setId(CANCEL_FAV_REQUEST_ID);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    @Override
    public void onUiSceneRetry() {
        // Clearing the anchor makes the retry fetch the first page again; onRefresh does the same.
        mPageAnchor = null;
        listSignupActivities();
    }

    @Override
    public void onRefresh() {
        mPageAnchor = null;
        listSignupActivities();
    }

    @Override
    public void onContentDirty(Uri uri) {
        if (uri == CacheProvider.CacheUri.ACTIVITY) {
            // Restarting rebuilds the query in onCreateLoader, so the adapter gets a fresh cursor
            // after the cache changes.
            getSupportLoaderManager().restartLoader(0, null, this);
        }
    }

    @Override
    public Loader onCreateLoader(int id, Bundle args) {
        // Restricts the cursor to cache rows stored under the list request's api key.
        String selection = "api_key = '" + generateApiKey() + "'";
        return new CursorLoader(this, CacheProvider.CacheUri.ACTIVITY, ActivityCache.PROJECTION, selection, null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        mAdapter.swapCursor(data);
    }

    @Override
    public void onLoaderReset(Loader loader) {
        mAdapter.swapCursor(null);
    }

    //列表查询成功，有回调函数
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Only the list request updates state here; favorite completions fall through, and true is
        // returned in every case.
        switch (request.getId()) {
        	case LIST_SIGNUP_ACTIVITIES:
               mSwipeRefreshLayout.setRefreshing(false);
                // No next page makes the adapter stop loading more, and the anchor stored below is
                // what the scroll listener sends next.
                mAdapter.setStopLoadingMore(!((ListSignupActivitiesRequest) request).isHasNext());
                mPageAnchor = ((ListSignupActivitiesRequest)request).getNextAnchor();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        boolean processed = false;

        switch (request.getId()) {
            case LIST_SIGNUP_ACTIVITIES: {

                mSwipeRefreshLayout.setRefreshing(false);
                ListSignupActivitiesCommand listSignupActivitiesCommand = (ListSignupActivitiesCommand) request.getCommand();
                // The failure scene appears only when the first page failed and nothing is shown;
                // for example, a failed later page keeps the rows already listed. In every other
                // case false is returned.
                if (listSignupActivitiesCommand.getPageAnchor() == null && mAdapter.getItemCount() == 0) {
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                    processed = true;
                }

                break;
            }
            default:
                break;
        }
        return processed;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Favorite requests must not stop the refresh spinner or show the failure scene, so they
        // leave here.
        if (request.getId() == USE_FAV_REQUEST_ID || request.getId() == CANCEL_FAV_REQUEST_ID) {
            return;
        }

        switch (state) {
            case DONE:{
                mSwipeRefreshLayout.setRefreshing(false);
                break;
            }
            case QUIT:{
                // A request that quits while the list is empty shows the failure scene; otherwise
                // the rows stay visible.
                if (mAdapter.getItemCount() == 0) {
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                }

                mSwipeRefreshLayout.setRefreshing(false);
                break;
            }
        }
    }

    private void emptyCheck() {
        // A count of 0 or 1 shows the empty scene; 2 or more shows the list.
        if (mAdapter.getItemCount() <= 1)
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
        else
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
    }

    /**
     * Only onChanged is overridden, so range-level notifications such as item inserts do not run
     * emptyCheck.
     */
    private RecyclerView.AdapterDataObserver mAdapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            emptyCheck();
        }
    };

    @Override
    public void onCancelFavClickListener(int position,ActivityDTO dto) {
        cancelUserFavorite(this,dto);
    }

    @Override
    public void onFavClickListener(int position, ActivityDTO dto) {
        userFavorite(this,dto);
    }
}
