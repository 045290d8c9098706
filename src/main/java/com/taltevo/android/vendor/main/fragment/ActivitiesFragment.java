/*
 * Shows a paged list of activities for the current scene, with pull-to-refresh, load-more on
 * scroll, favorite toggles and a floating button for posting a new activity. Server pages are
 * requested with ListNearbyActivitiesBySceneRequest. The rows shown come from a CursorLoader over
 * the activity cache, filtered by the api key that the same command would produce. The REST reply
 * only clears the list when it is empty, and otherwise just moves the page anchor and the loading,
 * empty or failed state. Arguments set by the static factories are read in onCreateView, then
 * onViewCreated builds views, listeners, adapter and loader before the first request is sent. A
 * ChangeNotifier on the activity cache URI reloads the cursor when the cache changes, and EventBus
 * new-post events trigger a refresh.
 */
package com.taltevo.android.vendor.main.fragment;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.ActivityCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.events.forum.NewPostEvent;
import com.taltevo.android.modual.activity.activity.ActivityDetailActivity;
import com.taltevo.android.modual.activity.activity.AddActivityActivity;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.activity.AddUserFavoriteRequest;
import com.taltevo.android.rest.org.CheckOfficalPrivilegeBySceneRequest;
import com.taltevo.android.rest.user.CancelFavoriteRequest;
import com.taltevo.android.rest.user.ListNearbyActivitiesBySceneRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.floatingactionbutton.FloatingActionButton;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.main.adapter.ActivityAdapter;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.activity.ActivityCategoryDTO;
import com.taltevo.rest.activity.ActivityDTO;
import com.taltevo.rest.activity.ListActivitiesReponse;
import com.taltevo.rest.activity.VideoSupportType;
import com.taltevo.rest.common.ActivityActionData;
import com.taltevo.rest.forum.ForumModuleType;
import com.taltevo.rest.organization.CheckOfficalPrivilegeBySceneCommand;
import com.taltevo.rest.organization.CheckOfficalPrivilegeBySceneRestResponse;
import com.taltevo.rest.organization.CheckOfficalPrivilegeResponse;
import com.taltevo.rest.organization.OfficialFlag;
import com.taltevo.rest.ui.activity.ListNearbyActivitiesBySceneCommand;
import com.taltevo.rest.ui.user.ActivityLocationScope;
import com.taltevo.rest.ui.user.UserListNearbyActivitiesBySceneRestResponse;
import com.taltevo.rest.user.AddUserFavoriteCommand;
import com.taltevo.rest.user.CancelUserFavoriteCommand;
import com.taltevo.rest.user.UserFavoriteTargetType;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements several callback interfaces so that loader, refresh, cache change, adapter clicks,
 * main-tab reclicks, retry and REST results all arrive at this one instance; REST results are told
 * apart by the request ids below.
 */
public class ActivitiesFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor>, SwipeRefreshLayout.OnRefreshListener,
        ChangeNotifier.ContentListener, ActivityAdapter.OnCancelFavClickListener, ActivityAdapter.OnFavClickListener, ActivityAdapter.OnItemLongClickListener, StandardMainFragment.OnCurrentPageListener, UiSceneView.OnUiSceneRetryListener, RestCallback {
    private static final String TAG = ActivitiesFragment.class.getSimpleName();
    /**
     * Argument keys shared by the factories and parseArguments; a key missing from the bundle
     * falls back to the Bundle getter's default, so a missing byte, int or long reads as 0.
     */
    private static final String KEY_INDEX = "key_index";
    private static final String KEY_CATEGORY_ID = "key_category_id";
    private static final String KEY_SCOPE = "key_scope";
    private static final String KEY_PUBLISH_PRIVILEGE = "key_publish_privilege";
    private static final String KEY_LIST_STYLE = "key_list_style";
    private static final String KEY_VIDEO_SUPPORT_TYPE = "key_video_support_type";
    private static final String KEY_CONTENT_CATEGORY = "key_content_category";
    private static final String KEY_PARAM = "param";

    /**
     * Ids set on each outgoing request and switched on in onRestComplete and onRestStateChanged to
     * route the reply.
     */
    private static final int LIST_NEAR_BY_ACTIVITIES_BY_SCENE_REQUEST_ID = 999;
    private static final int USE_FAV_REQUEST_ID = 1000;
    private static final int CANCEL_FAV_REQUEST_ID = 1001;
    private static final int REST_ID_ACCESS_CHECK = 1002;

    private FrameLayout mFrameRoot;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private UiSceneView mUiSceneView;
    private ActivityAdapter mAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Adapter position of the last visible row, refreshed on every scroll and compared with the
     * item count when scrolling stops.
     */
    private int mLastVisibleItem;
    public FloatingActionButton mFab;
    private LinearLayoutManager mLayoutManager;

    /**
     * Anchor for the next server page: null asks for the first page, and after each list reply it
     * holds the reply's next anchor, which is null on the last page.
     */
    private Long mPageAnchor;

    /**
     * Id of the single cursor loader; initLoader, restartLoader, forceLoad and destroyLoader all
     * use it.
     */
    private int mLoaderId = 0;
    private ChangeNotifier mChangeNotifier;
    /**
     * Defaults used before parseArguments runs; when arguments exist they are overwritten from the
     * bundle, including with 0 for absent keys.
     */
    private int mScope = ActivityLocationScope.NEARBY.getCode();
    private Long mCategoryId = null;
    /**
     * True when shown as a tab of the main screen, where the view gets top padding and registers
     * for tab reclicks; every factory here stores false.
     */
    private boolean mIndex = true;
    private Byte mVideoSupportType = VideoSupportType.VIDEO_BOTH.getCode();
    /**
     * After parseArguments these hold a value even when the key was absent, since Bundle.getByte
     * returns 0 then; a nonzero publish privilege triggers the server privilege check.
     */
    private Byte mPublishPrivilege;
    private Byte mListStyle;

    private ActivityCategoryDTO mActivityCategoryDTO;//内容分类

    /**
     * Opens the list as its own page through FragmentLaunch; the category id is stored only when
     * given, so otherwise parseArguments reads 0 and the request omits the category.
     */
    public static void actionActivity(Context context, String displayName, int scope, Long categoryId) {
        Bundle args = new Bundle();
        args.putString("displayName", displayName);
        args.putInt(KEY_SCOPE, scope);
        if (categoryId != null) {
            args.putLong(KEY_CATEGORY_ID, categoryId);
        }
        args.putBoolean(KEY_INDEX, false);
        FragmentLaunch.launch(context, ActivitiesFragment.class.getName(), args);
    }

    /**
     * Opens the list from action data; scope goes in as an int taken from its byte value, and the
     * live privilege is stored as the video support type.
     */
    public static void actionActivity(Context context, String displayName, ActivityActionData data) {
        Bundle args = new Bundle();
        args.putString("displayName", displayName);
        args.putBoolean(KEY_INDEX, false);
        if(data != null){
            if(data.getPublishPrivilege() != null) {
                args.putByte(KEY_PUBLISH_PRIVILEGE, data.getPublishPrivilege());
            }
            if(data.getLivePrivilege() != null) {
                args.putByte(KEY_VIDEO_SUPPORT_TYPE, data.getLivePrivilege());
            }
            if(data.getListStyle() != null) {
                args.putByte(KEY_LIST_STYLE, data.getListStyle());
            }
            if(data.getScope() != null) {
                args.putInt(KEY_SCOPE, data.getScope().byteValue());
            }
            if(data.getCategoryId() != null) {
                args.putLong(KEY_CATEGORY_ID, data.getCategoryId());
            }
        }
        FragmentLaunch.launch(context, ActivitiesFragment.class.getName(), args);
    }

    @SuppressWarnings("deprecation")
    public static ActivitiesFragment newInstance(String param) {
        ActivitiesFragment fragment = new ActivitiesFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_INDEX, false);
        args.putString(KEY_PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressWarnings("deprecation")
    public static ActivitiesFragment newInstance(ActivityActionData data, ActivityCategoryDTO dto) {
        ActivitiesFragment fragment = new ActivitiesFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_INDEX, false);
        if(data != null){
            if(data.getScope() != null) {
                args.putInt(KEY_SCOPE, data.getScope().byteValue());
            }
            if(data.getCategoryId() != null) {
                args.putLong(KEY_CATEGORY_ID, data.getCategoryId());
            }
            if(data.getListStyle() != null) {
                args.putByte(KEY_LIST_STYLE, data.getListStyle());
            }
            if(data.getPublishPrivilege() != null) {
                args.putByte(KEY_PUBLISH_PRIVILEGE, data.getPublishPrivilege());
            }
            if(data.getLivePrivilege() != null) {
                args.putByte(KEY_VIDEO_SUPPORT_TYPE, data.getLivePrivilege());
            }
        }
        if(dto != null){
            args.putString(KEY_CONTENT_CATEGORY, GsonHelper.toJson(dto));
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewPostEvent(NewPostEvent event) {
        if(mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
        onRefresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBarTitle = getArguments().getString("displayName");
        if (!Utils.isNullString(mActionBarTitle)) {
            setTitle(mActionBarTitle);
        }
    }

    @SuppressWarnings("ConstantConditions")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments are parsed here, before onViewCreated, so the fields are ready when views,
        // adapter and the first request are built.
        View view = inflater.inflate(R.layout.fragment_activity, container, false);
        parseArguments();
        if(mIndex) {
            // On the main tab the content is pushed below the status bar plus the action bar from
            // KitKat on, and below the action bar only on older releases.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                view.setPadding(0, DensityUtils.getStatusBarHeight(getActivity()) + getSupportActionBar().getHeight(), 0, 0);
            } else {
                if (getSupportActionBar() != null) {
                    view.setPadding(0, getSupportActionBar().getHeight(), 0, 0);
                }
            }
        }
        // EventBus throws if the same subscriber registers twice, so registration is guarded;
        // onDestroyView unregisters, which pairs with this when the view is recreated.
        if(!EventBus.getDefault().isRegistered(this)) {//注册eventbus
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Order matters: views must exist before listeners attach, and the adapter and loader from
        // initData must exist before the first request's reply touches them.
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initListeners();
        initData();
        loadDataFromRemote();
    }

    @Override
    public void onDestroyView() {
        // Releases what the view lifetime set up: the cache change listener, the EventBus
        // subscription and the loader.
        if (mChangeNotifier != null) {
            mChangeNotifier.unregister();
        }
        EventBus.getDefault().unregister(this);//取消注册eventbus
        getLoaderManager().destroyLoader(mLoaderId);
        super.onDestroyView();
    }

    @Override
    public void onUiSceneRetry() {
        // Retry from the failed screen restarts from the first page.
        loadFirstPageFromRemote();
    }

    @Override
    public void onCurrentPageClick() {
        // Handles a reclick on the current main tab. When the first row is fully visible it
        // refreshes, unless the loading screen is still up; otherwise it only scrolls back to row
        // 0.
        boolean canScrollToTop = false;
        if(mLayoutManager != null
                && mLayoutManager.findFirstCompletelyVisibleItemPosition() == 0
                && mLayoutManager.findViewByPosition(0) != null){
            canScrollToTop = true;
        }
        if(canScrollToTop){
            if(mUiSceneView.getCurrentUiScene() != UiSceneView.UiScene.LOADING){
                mSwipeRefreshLayout.setRefreshing(true);
                loadFirstPageFromRemote();
            }
        }else{
            if(mLayoutManager != null && mLayoutManager.getChildCount() > 0){
                mRecyclerView.smoothScrollToPosition(0);
            }
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Routes a successful reply by request id and always reports it handled.
        switch (request.getId()){
            case LIST_NEAR_BY_ACTIVITIES_BY_SCENE_REQUEST_ID: {
                if(mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                // An empty reply clears the cursor and shows the empty or success screen; a
                // non-empty one relies on the loader to show rows and marks success.
                boolean empty = ((ListNearbyActivitiesBySceneRequest) request).isEmpty();
                if(empty){
                    mAdapter.changeCursor(null);
                    emptyCheck();
                }
                // The reply's anchor asks for the next page; a null one marks the last page and
                // stops loading more.
                ListActivitiesReponse activitiesReponse = ((UserListNearbyActivitiesBySceneRestResponse) response).getResponse();
                mPageAnchor = activitiesReponse == null ? null : activitiesReponse.getNextPageAnchor();
                // For example, a reply anchor of 40 keeps load-more on and the next scroll to the
                // end sends 40; a null anchor turns load-more off.
                mAdapter.setStopLoadingMore(mPageAnchor == null);
                if (!empty) {
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                }
                break;
            }
            case USE_FAV_REQUEST_ID: {
                // After adding a favorite, the loader is kept or created (initLoader reuses an
                // existing loader with the same id) and the list reloads from the first page so
                // favorite state is fetched again.
                getLoaderManager().initLoader(mLoaderId, null, this);
                mPageAnchor = null;
                loadDataFromRemote();
                break;
            }
            case CANCEL_FAV_REQUEST_ID: {
                // Same reload after a favorite is removed.
                getLoaderManager().initLoader(mLoaderId, null, this);
                mPageAnchor = null;
                loadDataFromRemote();
                break;
            }
            case REST_ID_ACCESS_CHECK: {
                // The post button shows only when the reply carries an official flag equal to the
                // YES code; a missing response or flag hides it.
                CheckOfficalPrivilegeResponse privilegeResponse = ((CheckOfficalPrivilegeBySceneRestResponse)response).getResponse();
                boolean fabVisible;
                if(privilegeResponse == null || privilegeResponse.getOfficialFlag() == null
                        || OfficialFlag.YES.getCode() != privilegeResponse.getOfficialFlag()) {
                    fabVisible = false;
                } else {
                    fabVisible = true;
                }
                configCreatePrivilege(fabVisible);
                break;
            }
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        boolean processed = true;
        if(mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if(mAdapter != null && mAdapter.getItemCount() <= 1){
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
        }else{
            processed = false;
        }
        return processed;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Only the list request is watched: DONE stops the spinner, and QUIT chooses the failed or
        // success screen by whether the adapter has more than one row, then stops the spinner.
        switch (request.getId()){
            case LIST_NEAR_BY_ACTIVITIES_BY_SCENE_REQUEST_ID:
                switch (state) {
                    case DONE:
                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        break;
                    case QUIT:
                        if (mAdapter.getItemCount() <= 1) {
                            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                        } else {
                            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                        }
                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        break;
                }
                break;
        }

    }

    @Override
    public void onContentDirty(Uri uri) {
        // Reacts only to the activity cache URI, compared by reference with the constant, and only
        // while attached. A started loader is forced to re-query; otherwise restartLoader builds a
        // fresh one through onCreateLoader.
        if (uri == CacheProvider.CacheUri.ACTIVITY && isAdded()) {
            if (getLoaderManager().getLoader(mLoaderId) != null && getLoaderManager().getLoader(mLoaderId).isStarted()) {
                getLoaderManager().getLoader(mLoaderId).forceLoad();
            } else {
                getLoaderManager().restartLoader(mLoaderId, null, this);
            }
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Selects cached rows whose api_key matches the key of a list command built from the
        // current fields, so the cursor follows the same scope and categories that the server
        // request uses.
        String selection = "api_key = '" + generateApiKey() + "'";
        return new CursorLoader(getContext(), CacheProvider.CacheUri.ACTIVITY, ActivityCache.PROJECTION,
                selection, null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        mAdapter.changeCursor(cursor);
        // After the first load, the empty or failed screen waits 100 ms before showing, instead of
        // the initial 0.
        mUiSceneView.setEmptyOrFailedShowDelayMillis(100);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Drops the cursor so the adapter holds no reference once the loader is reset.
        mAdapter.changeCursor(null);
    }

    @Override
    public void onRefresh() {
        loadFirstPageFromRemote();
    }

    @Override
    public void onItemLongClick(int postion, ActivityDTO activityDTO) {
        // A long press opens the detail page, passing the item as JSON.
        ActivityDetailActivity.actionActivity(getContext(), GsonHelper.toJson(activityDTO));
    }

    @Override
    public void onCancelFavClickListener(int postion, ActivityDTO activityDTO) {
        // Removal is keyed by the item's post id with the activity target type; the reply reloads
        // the list.
        cancelUserFavorite(getContext(), activityDTO.getPostId(), UserFavoriteTargetType.ACTIVITY.getCode());
    }

    @Override
    public void onFavClickListener(int postion, ActivityDTO activityDTO) {
        userFavorite(getContext(), activityDTO);
    }

    /**
     * Handles button clicks; the create page opens only if the AUTH access check passes, and it
     * receives this list's scope, category, content category and video support type.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()){
                case R.id.fab: {
                    if(AccessController.verify(getActivity(), Access.AUTH)) {
                    AddActivityActivity.actionActivity(getContext(), mScope, false, mCategoryId, mActivityCategoryDTO, mVideoSupportType, ForumModuleType.ACTIVITY.getCode());
                }
                break;
                }
            }
        }
    };

    /**
     * 解析参数
     */
    private void parseArguments() {
        // Defaults apply to absent keys: index true, the combo title, category 0, scope 0, and 0
        // for each byte field.
        if(getArguments() != null){
            mIndex = getArguments().getBoolean(KEY_INDEX, true);
            mActionBarTitle = getArguments().getString("displayName", getString(R.string.combo_activities));
            // A category id of 0 means none; the request builders skip it.
            mCategoryId = getArguments().getLong(KEY_CATEGORY_ID, 0);
            mScope = getArguments().getInt(KEY_SCOPE);

            mPublishPrivilege = getArguments().getByte(KEY_PUBLISH_PRIVILEGE);
            mListStyle = getArguments().getByte(KEY_LIST_STYLE);
            mVideoSupportType = getArguments().getByte(KEY_VIDEO_SUPPORT_TYPE);

            String categoryJson = getArguments().getString(KEY_CONTENT_CATEGORY);
            if(!Utils.isNullString(categoryJson)){
                mActivityCategoryDTO = GsonHelper.fromJson(categoryJson, ActivityCategoryDTO.class);
            }

            String param = getArguments().getString(KEY_PARAM);//json
            if(!TextUtils.isEmpty(param)){
                // A JSON param overrides the category id, even with null when the data has none;
                // in non-debuggable builds a null parse result is skipped.
                ActivityActionData actionData = GsonHelper.fromJson(param, ActivityActionData.class);
                if (StaticUtils.isDebuggable()) {
                    mCategoryId = actionData.getCategoryId();
                } else {
                    if (actionData != null) {
                        mCategoryId = actionData.getCategoryId();
                    }
                }
            }
        }
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        mFrameRoot = (FrameLayout) findViewById(R.id.frame_root);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        mUiSceneView = new UiSceneView(getActivity(), mSwipeRefreshLayout);
        mUiSceneView.setFailedMsg(R.string.activity_shots_loading_failed);
        mUiSceneView.setEmptyMsg(R.string.nearby_activity_empty_hint);
        mUiSceneView.setEmptyOrFailedShowDelayMillis(0);
        mFrameRoot.addView(mUiSceneView.getView());
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // Wider than tall uses a three-column grid, otherwise a single list; GridLayoutManager
        // extends LinearLayoutManager, so the scroll code works for either.
        if (WidgetUtils.displayWidth(getContext()) > WidgetUtils.displayHeight(getContext())) {
            mLayoutManager = new GridLayoutManager(getContext(), 3);
        } else {
            mLayoutManager = new LinearLayoutManager(getContext());
        }
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);

        mFab = (FloatingActionButton) findViewById(R.id.fab);

        //设置发帖权限
        mFab.hide(false);
        if(mPublishPrivilege!= null && mPublishPrivilege.byteValue() != 0){
            //鉴权
            officialActivityAccessCheck();
        }else{
            configCreatePrivilege(true);
        }
    }

    /**
     * 设置监听器
     */
    private void initListeners() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops with the last item visible, the next page is requested,
                // if the last reply gave one. This is skipped while a refresh is running so the
                // two loads do not overlap.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && mLastVisibleItem + 1 == mAdapter.getItemCount() && mPageAnchor != null) {
                    if(mSwipeRefreshLayout.isRefreshing()) {
                        return;
                    }
                    loadDataFromRemote();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: with 21 items and row 20 last visible, 20 + 1 equals 21, so stopping
                // there requests the next page when an anchor is held.
                mLastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }
        });
        mFab.setOnClickListener(mMildClickListener);
        mUiSceneView.setOnRetryListener(this);
        // 注册主页监听器
        if(mIndex && getActivity() instanceof MainActivity) {
            StandardMainFragment standardMainFragment = ((MainActivity)getActivity()).getMainFragment();
            if(standardMainFragment != null) {
                standardMainFragment.registOnCurrentPageListener(this, this);
            } else {
                ELog.e(TAG, "getActivity.getMainFragment null");
            }
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The adapter starts with no cursor and gets rows in onLoadFinished; the data observer
        // moves the screen to success when rows appear.
        mAdapter = new ActivityAdapter(getActivity(), null);
        mAdapter.setListStyle(mListStyle);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemLongClickListener(ActivitiesFragment.this);
        mAdapter.setOnFavClickListener(ActivitiesFragment.this);
        mAdapter.setOnCancelFavClickListener(ActivitiesFragment.this);
        mAdapter.registerAdapterDataObserver(mAdapterDataObserver);
        getLoaderManager().initLoader(mLoaderId, null, this);
        // Watches the activity cache URI and calls onContentDirty on change; unregistered in
        // onDestroyView.
        mChangeNotifier = new ChangeNotifier(getActivity(), new Uri[]{CacheProvider.CacheUri.ACTIVITY}, this)
                .register();
    }

    /**
     * 远程加载
     */
    private void loadDataFromRemote() {
        listNearbyActivitiesBySceneRequest();
    }

    /**
     * 远程加载第一页
     */
    private void loadFirstPageFromRemote() {
        // Clearing the anchor makes the next request ask for the first page.
        mPageAnchor = null;
        loadDataFromRemote();
    }

    /**
     * 获取附近活动
     */
    private void listNearbyActivitiesBySceneRequest() {
        // Builds the list command from the current fields; null or 0 category ids and a content
        // category with id 0 are left unset, and scope is narrowed to a byte.
        ListNearbyActivitiesBySceneCommand command = new ListNearbyActivitiesBySceneCommand();
        command.setSceneToken(SceneHelper.getToken());
        command.setPageAnchor(mPageAnchor);
        command.setTag(null);
        command.setScope((byte) mScope);
        if (mCategoryId != null && 0 != mCategoryId) {
            command.setCategoryId(mCategoryId);
        }
        if(mActivityCategoryDTO != null && mActivityCategoryDTO.getId() != 0){
            command.setContentCategoryId(mActivityCategoryDTO.getId());
        }
        ListNearbyActivitiesBySceneRequest request = new ListNearbyActivitiesBySceneRequest(getActivity(), command);
        request.setId(LIST_NEAR_BY_ACTIVITIES_BY_SCENE_REQUEST_ID);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * 此方法仅用来生成apiKey
     */
    private String generateApiKey() {
        // Builds the same command as listNearbyActivitiesBySceneRequest only to read its api key,
        // so the loader's selection uses the key the list request carries; the two builders must
        // stay in step.
        ListNearbyActivitiesBySceneCommand command = new ListNearbyActivitiesBySceneCommand();
        command.setSceneToken(SceneHelper.getToken());
        command.setPageAnchor(mPageAnchor);
        command.setTag(null);
        command.setScope((byte) mScope);
        if (mCategoryId != null && 0 != mCategoryId) {
            command.setCategoryId(mCategoryId);
        }
        if(mActivityCategoryDTO != null && mActivityCategoryDTO.getId() != 0){
            command.setContentCategoryId(mActivityCategoryDTO.getId());
        }
        ListNearbyActivitiesBySceneRequest request = new ListNearbyActivitiesBySceneRequest(getActivity(), command);
        return request.getApiKey();
    }

    /**
     * 收藏活动
     */
    private void userFavorite(Context context, ActivityDTO activityDTO) {
        // Adds a favorite for the item's post id with the activity target type; the item itself is
        // also handed to the request.
        AddUserFavoriteCommand command = new AddUserFavoriteCommand();
        command.setTargetId(activityDTO.getPostId());
        command.setTargetType(UserFavoriteTargetType.ACTIVITY.getCode());
        AddUserFavoriteRequest addUserFavoriteRequest = new AddUserFavoriteRequest(context, command, activityDTO);
        addUserFavoriteRequest.setId(USE_FAV_REQUEST_ID);
        addUserFavoriteRequest.setRestCallback(this);
        executeRequest(addUserFavoriteRequest.call());
    }

    /**
     * 取消收藏活动
     */
    private void cancelUserFavorite(Context context, Long targetId, String targetType) {
        CancelUserFavoriteCommand command = new CancelUserFavoriteCommand();
        command.setTargetId(targetId);
        command.setTargetType(targetType);
        // The third argument is null, so no item travels with this request, unlike the add
        // request.
        CancelFavoriteRequest cancelFavoriteRequest = new CancelFavoriteRequest(context, command, null);
        cancelFavoriteRequest.setId(CANCEL_FAV_REQUEST_ID);
        cancelFavoriteRequest.setRestCallback(this);
        executeRequest(cancelFavoriteRequest.call());
    }

    private RecyclerView.AdapterDataObserver mAdapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            if(isAdded()){
                if(mAdapter.getItemCount() > 1){
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                }
            }
        }
    };

    /**
     * 活动发帖权限鉴权校验
     *
     * */
    private void officialActivityAccessCheck() {
        // When logged out no check is sent, so the button stays hidden.
        if(!LocalPreferences.isLoggedIn(getActivity())){
            return;
        }
        CheckOfficalPrivilegeBySceneCommand command = new CheckOfficalPrivilegeBySceneCommand();
        command.setSceneToken(SceneHelper.getToken());
        if (mCategoryId != null && 0 != mCategoryId) {
            command.setCategoryId(mCategoryId);
        }
        CheckOfficalPrivilegeBySceneRequest request = new CheckOfficalPrivilegeBySceneRequest(getActivity(), command);
        request.setId(REST_ID_ACCESS_CHECK);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void emptyCheck() {
        // Shows the empty screen with one row or fewer and the success screen otherwise, only
        // while attached.
        if (isAdded()) {
            if (mAdapter.getItemCount() <= 1) {
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
            } else {
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
            }
        }
    }

    /**
     * Shows or hides the post button 300 ms later through a Handler on the calling thread's
     * looper, doing nothing if the activity is gone or finishing by then; showing also sets the
     * slide-in-from-bottom animation.
     */
    private void configCreatePrivilege(final boolean show) {
        if (show) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(getActivity() == null || getActivity().isFinishing()){
                        return;
                    }
                    mFab.show(true);
                    mFab.setShowAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.show_from_bottom));
                }
            }, 300);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(getActivity() == null || getActivity().isFinishing()){
                        return;
                    }
                    mFab.hide(false);
                }
            }, 300);
        }
    }
}
