/*
 * Shows a pull-to-refresh list of official activities for the current scene, optionally narrowed
 * to one category taken from the fragment arguments. Rows come from the ACTIVITY cache URI through
 * a CursorLoader whose selection is the api key of a list request built like the one sent to the
 * server; the loader restarts whenever a ChangeNotifier reports that URI dirty. Server pages are
 * requested by anchor: null asks for the first page, and each reply supplies the next anchor or
 * ends paging. After every list reply, success or error, a privilege check decides whether the
 * floating add button is shown. parseArguments runs in onCreateView before initViews,
 * initListeners and initData in onViewCreated, so the category and index flag are known before any
 * request or loader query is built.
 */
package com.taltevo.android.modual.activity.fragment;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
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
import com.taltevo.android.events.forum.NewPostEvent;
import com.taltevo.android.modual.activity.activity.ActivityDetailActivity;
import com.taltevo.android.modual.activity.activity.AddActivityActivity;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.activity.AddUserFavoriteRequest;
import com.taltevo.android.rest.activity.ListOfficialActivitiesBySceneRequest;
import com.taltevo.android.rest.org.CheckOfficalPrivilegeBySceneRequest;
import com.taltevo.android.rest.user.CancelFavoriteRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.floatingactionbutton.FloatingActionButton;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.main.adapter.ActivityAdapter;
import com.taltevo.android.vendor.main.fragment.StandardMainFragment;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.activity.ActivityDTO;
import com.taltevo.rest.common.OfficialActivityActionData;
import com.taltevo.rest.forum.ForumModuleType;
import com.taltevo.rest.organization.CheckOfficalPrivilegeBySceneCommand;
import com.taltevo.rest.organization.CheckOfficalPrivilegeBySceneRestResponse;
import com.taltevo.rest.organization.CheckOfficalPrivilegeResponse;
import com.taltevo.rest.organization.OfficialFlag;
import com.taltevo.rest.ui.activity.ListOfficialActivitiesBySceneCommand;
import com.taltevo.rest.ui.user.ActivityLocationScope;
import com.taltevo.rest.user.AddUserFavoriteCommand;
import com.taltevo.rest.user.CancelUserFavoriteCommand;
import com.taltevo.rest.user.UserFavoriteTargetType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 官方活动列表
 * <p>
 * <ul>
 * <li>首页</li>
 * <li>官方活动</li>
 * </ul>
 */
public class OfficialActivitesFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor>,
        SwipeRefreshLayout.OnRefreshListener, ChangeNotifier.ContentListener, ActivityAdapter.OnCancelFavClickListener,
        ActivityAdapter.OnFavClickListener, ActivityAdapter.OnItemLongClickListener
        , StandardMainFragment.OnCurrentPageListener, UiSceneView.OnUiSceneRetryListener, RestCallback {

    /**
     * Bundle key for a JSON OfficialActivityActionData string; parseArguments parses it and lets
     * its category replace the one from KEY_CATEGORY_ID.
     */
    private static final String KEY_PARAM = "param";
    /**
     * Set to false by both launch helpers; when absent it reads as true, which makes onCreateView
     * add status bar and action bar padding.
     */
    private static final String KEY_INDEX = "key_index";
    /**
     * Read with Bundle.getLong, so an absent key yields 0, which every command builder here treats
     * the same as no category.
     */
    private static final String KEY_CATEGORY_ID = "key_category_id";

    /**
     * Request ids route replies in onRestComplete, onRestError and onRestStateChanged, so the four
     * values must stay distinct.
     */
    private static final int REST_ID_LIST_OFFICIAL_ACTIVITIES = 999;
    private static final int USE_FAV_REQUEST_ID = 1000;
    private static final int CANCEL_FAV_REQUEST_ID = 1001;
    private static final int REST_ID_ACCESS_CHECK = 1002;


    private UiSceneView mUiSceneView;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private FrameLayout mFrameRoot;
    private RecyclerView mRecyclerView;
    private ActivityAdapter mAdapter;
    private ChangeNotifier mChangeNotifier;
    private LinearLayoutManager mLinearLayoutManager;

    /**
     * Never changed after this line; it is cast to byte for the list command and also passed to
     * generateApiKey, so the loader and the request use the same scope.
     */
    private int mScope = ActivityLocationScope.NEARBY.getCode();

    /**
     * Written in onScrolled and compared in onScrollStateChanged to decide when to fetch the next
     * page.
     */
    private int lastVisibleItem;

    /**
     * Null means the next request fetches page one; otherwise it holds the anchor from the last
     * list reply. generateApiKey also reads it, so the loader's key uses whatever anchor is set
     * when the loader is created.
     */
    private Long mPageAnchor;
    public FloatingActionButton mFab;
    /**
     * Created in initData and used only to post the delayed show or hide of the add button.
     */
    private Handler mHandler;

    public boolean mIndex = true;//是否是后台首页放进来的
    /**
     * Null or 0 means no category filter; both are left off every command.
     */
    private Long mCategoryId = null;


    /**
     * The add button opens the add-activity screen only after the AUTH check passes, always with
     * SAME_CITY scope regardless of mScope, plus the current category.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.fab: {
                    if (AccessController.verify(getActivity(), Access.AUTH)) {
                        //当前范围
                        AddActivityActivity.actionActivity(getContext(), ActivityLocationScope.SAME_CITY.getCode(),
                                true, mCategoryId, ForumModuleType.ACTIVITY.getCode());
                    }
                }
                break;
            }
        }
    };

    /**
     * Launches this fragment through FragmentLaunch with a title and index set to false; a null
     * category is left out, so parseArguments later reads 0 for it.
     */
    public static void actionActivity(Context context, String label, Long categoryId) {
        Bundle args = new Bundle();
        args.putString("displayName", label);
        args.putBoolean(KEY_INDEX, false);
        if (null != categoryId)
            args.putLong(KEY_CATEGORY_ID, categoryId);
        FragmentLaunch.launch(context, OfficialActivitesFragment.class.getName(), args);
    }

    /**
     * The param string is expected to be JSON for OfficialActivityActionData; parseArguments
     * parses it.
     */
    public static Fragment newInstance(String param) {
        Fragment fragment = new OfficialActivitesFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_INDEX, false);
        args.putString(KEY_PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * With null actionData no arguments are set, so parseArguments skips everything and mIndex
     * stays true; with non-null data KEY_INDEX is still absent and also reads as true.
     */
    public static OfficialActivitesFragment newInstance(OfficialActivityActionData actionData) {
        OfficialActivitesFragment fragment = new OfficialActivitesFragment();
        if (null != actionData) {
            Bundle args = new Bundle();
            if (null != actionData.getCategoryId()) {
                args.putLong(KEY_CATEGORY_ID, actionData.getCategoryId());
            }
            fragment.setArguments(args);
        }
        return fragment;
    }

    /**
     * Delivered on the main thread; it shows the spinner and reloads page one. The subscription
     * lasts from onCreateView until onDestroyView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewPostEvent(NewPostEvent event) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
        onRefresh();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_official_activities, container, false);

        // Must run before the padding block below, because it sets mIndex from the arguments.
        parseArguments();

        if (mIndex) {
            //处理沉浸
            if (Build.VERSION.SDK_INT >= 19) {
                // On API 19 and above the padding covers both the status bar and the action bar
                // height; below that only the action bar, and only when there is one.
                view.setPadding(0, DensityUtils.getStatusBarHeight(getActivity()) + getSupportActionBar().getHeight(), 0, 0);
            } else {
                if (null != getSupportActionBar()) {
                    view.setPadding(0, getSupportActionBar().getHeight(), 0, 0);
                }
            }
        }
        // mActionBarTitle is set by parseArguments only when arguments exist.
        setTitle(mActionBarTitle);
        // EventBus throws on a second registration of the same subscriber, so the check guards a
        // view that is created again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initListeners();
        initData();

        // initData has already started the loader, so cached rows for the same api key can appear
        // before this first page's reply.
        loadFirstPageFromRemote();
    }

    @Override
    public void onDestroyView() {
        // Undoes the registrations made in initData and onCreateView.
        if (null != mChangeNotifier) {
            mChangeNotifier.unregister();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onUiSceneRetry() {
        loadFirstPageFromRemote();
    }

    //统一处理与刷新有关的逻辑
    @Override
    public void onCurrentPageClick() {
        // Counts as top only when item 0 is fully visible and its view is laid out. At the top a
        // tap reloads page one, unless the scene is still LOADING; elsewhere it scrolls back to
        // the start.
        boolean isTop = mLinearLayoutManager != null && mLinearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0
                && mLinearLayoutManager.findViewByPosition(0) != null;
        if (isTop) {
            if (mUiSceneView.getCurrentUiScene() == UiSceneView.UiScene.LOADING) {
                return;
            }
            mSwipeRefreshLayout.setRefreshing(true);
            loadFirstPageFromRemote();
        } else {
            // Scrolls only when the list has child views.
            if (mLinearLayoutManager != null && mLinearLayoutManager.getChildCount() > 0) {
                mRecyclerView.smoothScrollToPosition(0);
            }
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_ID_LIST_OFFICIAL_ACTIVITIES:
                mSwipeRefreshLayout.setRefreshing(false);
                // An empty reply clears the adapter cursor, then emptyCheck picks the EMPTY or
                // success scene from what remains.
                if (((ListOfficialActivitiesBySceneRequest) request).isEmpty()) {
                    mAdapter.swapCursor(null);
                    emptyCheck();
                }
                // The anchor of the next page comes from the reply; with none there is nothing
                // further to fetch, so load-more is switched off.
                mPageAnchor = ((ListOfficialActivitiesBySceneRequest) request).getNextPageAnchor();
                mAdapter.setStopLoadingMore(mPageAnchor==null?true:false);
                // The privilege check is chained after every list reply; onRestError does the same
                // for failures.
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                accessCheck();
                break;
            case USE_FAV_REQUEST_ID: {
                // initLoader with the existing id 0 keeps the current loader rather than creating
                // a new one; the list is then reloaded from page one so the favourite state shown
                // is refreshed.
                getLoaderManager().initLoader(0, null, OfficialActivitesFragment.this);
                mPageAnchor = null;
                loadDataFromRemote();
            }
            break;
            // Handled the same way as an added favourite.
            case CANCEL_FAV_REQUEST_ID: {
                getLoaderManager().initLoader(0, null, OfficialActivitesFragment.this);
                mPageAnchor = null;
                loadDataFromRemote();
            }
            break;
            // The button is shown with a slide-in animation only when the reply carries an
            // official flag equal to YES; a null response, a null flag or any other code hides it.
            // Both paths wait 300 ms and do nothing if the activity is gone or finishing.
            case REST_ID_ACCESS_CHECK:
                //检查是否有权限
                CheckOfficalPrivilegeBySceneRestResponse checkOfficalPrivilegeBySceneRestResponse = (CheckOfficalPrivilegeBySceneRestResponse) response;
                CheckOfficalPrivilegeResponse checkOfficalPrivilegeResponse = checkOfficalPrivilegeBySceneRestResponse.getResponse();
                if (checkOfficalPrivilegeResponse != null && checkOfficalPrivilegeResponse.getOfficialFlag() != null
                        && OfficialFlag.YES.getCode() == checkOfficalPrivilegeResponse.getOfficialFlag()) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                mFab.show(true);
                                mFab.setShowAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.show_from_bottom));
                            }
                        }
                    }, 300);

                } else {

                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                mFab.hide(false);
                            }
                        }
                    }, 300);
                }

                break;


        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        // Any failed request stops the spinner.
        mSwipeRefreshLayout.setRefreshing(false);
        // A failed list request still runs the privilege check. An adapter with one item or fewer
        // counts as holding no content here, as in emptyCheck and the data observer, so the empty
        // scene is shown and the error is reported as handled; otherwise false is returned.
        if (request.getId() == REST_ID_LIST_OFFICIAL_ACTIVITIES) {
            accessCheck();
            if (mAdapter.getItemCount() <= 1) {
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
                mUiSceneView.setEmptyMsg("暂无活动");
                return true;
            }
        }

        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Only list requests drive the scene here. DONE just stops the spinner; QUIT shows the
        // failed scene when no content is listed and keeps the success scene otherwise.
        if (request.getId() == REST_ID_LIST_OFFICIAL_ACTIVITIES) {
            switch (state) {
                case DONE:
                    mSwipeRefreshLayout.setRefreshing(false);
                    break;
                case QUIT:
                    if (mAdapter.getItemCount() <= 1) {
                        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                    } else {
                        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                    }
                    mSwipeRefreshLayout.setRefreshing(false);
                    break;
            }
        }
    }

    @Override
    public void onContentDirty(Uri uri) {
        // The Uri is compared by reference, so only the CacheProvider.CacheUri.ACTIVITY object
        // itself triggers a restart. isAdded keeps getLoaderManager from being called on a
        // detached fragment.
        if (uri == CacheProvider.CacheUri.ACTIVITY
                && isAdded()) {
            getLoaderManager().restartLoader(0, null, this);
        }
    }


    @Override
    public Loader onCreateLoader(int id, Bundle args) {
        // Builds the selection as a quoted literal, api_key = 'key', with the key from
        // generateApiKey for mScope.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("api_key").append(" = ").append("'")
                .append(generateApiKey(mScope)).append("'");
        return new CursorLoader(getContext(), CacheProvider.CacheUri.ACTIVITY,
                ActivityCache.PROJECTION, stringBuilder.toString(), null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        mAdapter.swapCursor(data);

        // Raises the empty or failed display delay from the 0 set in initViews to 100 ms once
        // cached data has arrived.
        mUiSceneView.setEmptyOrFailedShowDelayMillis(100L);
    }

    @Override
    public void onLoaderReset(Loader loader) {
        mAdapter.swapCursor(null);
    }

    @Override
    public void onRefresh() {
        loadFirstPageFromRemote();
    }

    @Override
    public void onItemLongClick(int position, ActivityDTO activityDTO) {
        // The detail screen receives the activity as a Gson JSON string.
        String json = GsonHelper.toJson(activityDTO);
        ActivityDetailActivity.actionActivity(getContext(), json);
    }

    @Override
    public void onCancelFavClickListener(int position, ActivityDTO activityDTO) {
        // Unfavouriting needs the AUTH check to pass and sends only the post id.
        if (AccessController.verify(getActivity(), Access.AUTH)) {
            cancelUserFavorite(getContext(), activityDTO.getPostId(), UserFavoriteTargetType.ACTIVITY.getCode());
        }
    }

    @Override
    public void onFavClickListener(int position, ActivityDTO activityDTO) {
        if (AccessController.verify(getActivity(), Access.AUTH)) {
            userFavorite(getContext(), activityDTO, UserFavoriteTargetType.ACTIVITY.getCode());
        }
    }

    /*************************
     * private methods
     ************************/
    private void parseArguments() {
        // With no arguments all defaults stay: mIndex true, mCategoryId null and the title
        // unchanged.
        if (null != getArguments()) {
            mIndex = getArguments().getBoolean(KEY_INDEX, true);
            // Falls back to the activities tab label when no displayName was passed.
            mActionBarTitle = getArguments().getString("displayName", getString(R.string.main_tab_activities));
            // Bundle.getLong returns 0 when the key is absent, so mCategoryId becomes 0, not null.
            mCategoryId = getArguments().getLong(KEY_CATEGORY_ID);
            //跳转出来带参数
            String param = getArguments().getString(KEY_PARAM);
            // A non-empty param overrides the category from the bundle, and a null category inside
            // it sets mCategoryId to null.
            if (!TextUtils.isEmpty(param)) {
                OfficialActivityActionData actionData = GsonHelper.fromJson(param, OfficialActivityActionData.class);
                // In non-debuggable builds a param that parses to null leaves the bundle's
                // category in place.
                if (!StaticUtils.isDebuggable()) {
                    if (null != actionData) {
                        mCategoryId = actionData.getCategoryId();
                    }
                } else {
                    mCategoryId = actionData.getCategoryId();
                }
            }
        }
    }

    /**
     * The UiSceneView is built around the refresh layout and added to the root frame. The add
     * button starts hidden until a privilege check shows it.
     */
    private void initViews() {
        mFrameRoot = (FrameLayout) findViewById(R.id.frame_root);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        mUiSceneView = new UiSceneView(getActivity(), mSwipeRefreshLayout);
        mUiSceneView.setFailedMsg(R.string.activity_shots_loading_failed);

        mUiSceneView.setEmptyMsg(R.string.nearby_activity_empty_hint);
        // Zero delay until the first loader result, which raises it to 100 ms.
        mUiSceneView.setEmptyOrFailedShowDelayMillis(0L);
        mFrameRoot.addView(mUiSceneView.getView());
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mFab = (FloatingActionButton) findViewById(R.id.fab);
        mFab.hide(false);

    }

    private void initListeners() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The listener drives paging: onScrolled records the last visible position and
        // onScrollStateChanged acts on it once scrolling stops.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Loads the next page when scrolling stops with the last adapter position in
                    // view and the last reply named one; lastVisibleItem is refreshed in onScrolled.
                    if ((lastVisibleItem + 1) == mAdapter.getItemCount() && mPageAnchor != null) {
                        loadDataFromRemote();
                    }
                }


            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Updated on every scroll step, so the idle check sees the final position.
                lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
            }
        });

        mFab.setOnClickListener(mMildClickListener);
        mUiSceneView.setOnRetryListener(this);
        // The tab-reselect callback is registered only under MainActivity; elsewhere
        // onCurrentPageClick is never wired here.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).getMainFragment().registOnCurrentPageListener(this, this);
        }

    }


    private void initData() {
        mHandler = new Handler();
        // The adapter starts with no cursor; onLoadFinished supplies one.
        mAdapter = new ActivityAdapter(getActivity(), null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemLongClickListener(this);
        mAdapter.setOnFavClickListener(this);
        mAdapter.setOnCancelFavClickListener(this);
        // Lets data arriving from the loader switch the scene to success.
        mAdapter.registerAdapterDataObserver(mAdapterDataObserver);

        // Loader id 0 is the same id that onContentDirty restarts and that the favourite replies
        // pass to initLoader.
        getLoaderManager().initLoader(0, null, this);
        // Watching the ACTIVITY URI makes onContentDirty restart the loader when that cache
        // changes.
        mChangeNotifier = new ChangeNotifier(getActivity(), new Uri[]{CacheProvider.CacheUri.ACTIVITY}, this).register();
    }

    /**
     * Reacts only to onChanged, which swapCursor-driven updates use. More than one item switches
     * to success, while fewer leave the scene for the REST callbacks to set.
     */
    private RecyclerView.AdapterDataObserver mAdapterDataObserver = new RecyclerView.AdapterDataObserver() {

        @Override
        public void onChanged() {
            super.onChanged();
            if (isAdded()) {
                if (mAdapter.getItemCount() > 1) {
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                }
            }
        }
    };

    /**
     * Uses the current mPageAnchor, so it fetches page one after a reset and the next page
     * otherwise.
     */
    private void loadDataFromRemote() {
        ListOfficialActivities();
    }

    /**
     * Runs only for a logged-in user, so for a guest no request is sent and the add button keeps
     * its initial hidden state.
     */
    private void accessCheck() {
        if (LocalPreferences.isLoggedIn(getActivity())) {
            CheckOfficalPrivilegeBySceneCommand command = new CheckOfficalPrivilegeBySceneCommand();
            command.setSceneToken(SceneHelper.getToken());
            if (null != mCategoryId && 0 != mCategoryId) {
                command.setCategoryId(mCategoryId);
            }
            CheckOfficalPrivilegeBySceneRequest request = new CheckOfficalPrivilegeBySceneRequest(getActivity(), command);
            request.setId(REST_ID_ACCESS_CHECK);
            request.setRestCallback(this);
            executeRequest(request.call());
        }
    }


    /**
     * Sends the list command with scene token, current anchor, null tag, byte-cast scope and the
     * category when it is neither null nor 0.
     */
    private void ListOfficialActivities() {
        ListOfficialActivitiesBySceneCommand command = new ListOfficialActivitiesBySceneCommand();
        command.setSceneToken(SceneHelper.getToken());
        command.setPageAnchor(mPageAnchor);
        command.setTag(null);
        command.setScope((byte) mScope);
        if (null != mCategoryId && 0 != mCategoryId) {
            command.setCategoryId(mCategoryId);
        }
        ListOfficialActivitiesBySceneRequest request = new ListOfficialActivitiesBySceneRequest(getActivity(), command);
        request.setId(REST_ID_LIST_OFFICIAL_ACTIVITIES);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Builds the same command as ListOfficialActivities, with the given scope in place of mScope,
     * but never sends it; only the request's api key is returned for the loader's selection.
     */
    private String generateApiKey(int scope) {
        ListOfficialActivitiesBySceneCommand command = new ListOfficialActivitiesBySceneCommand();
        command.setSceneToken(SceneHelper.getToken());
        command.setPageAnchor(mPageAnchor);
        command.setTag(null);
        command.setScope((byte) scope);
        if (null != mCategoryId && 0 != mCategoryId) {
            command.setCategoryId(mCategoryId);
        }
        ListOfficialActivitiesBySceneRequest request = new ListOfficialActivitiesBySceneRequest(getActivity(), command);
        return request.getApiKey();
    }

    /**
     * The favourite request also receives the whole DTO, unlike the cancel request below.
     */
    private void userFavorite(Context context, ActivityDTO activityDTO, String targetType) {
        AddUserFavoriteCommand cmd = new AddUserFavoriteCommand();
        cmd.setTargetId(activityDTO.getPostId());
        cmd.setTargetType(targetType);
        AddUserFavoriteRequest addUserFavoriteRequest = new AddUserFavoriteRequest(context, cmd, activityDTO);
        addUserFavoriteRequest.setId(USE_FAV_REQUEST_ID);
        addUserFavoriteRequest.setRestCallback(this);
        executeRequest(addUserFavoriteRequest.call());
    }

    /**
     * Cancels by post id and target type; the third constructor argument is passed as null.
     */
    private void cancelUserFavorite(Context context, Long PostId, String targetType) {
        CancelUserFavoriteCommand cmd = new CancelUserFavoriteCommand();
        cmd.setTargetId(PostId);
        cmd.setTargetType(targetType);
        CancelFavoriteRequest cancelFavoriteRequest = new CancelFavoriteRequest(context, cmd, null);
        cancelFavoriteRequest.setId(CANCEL_FAV_REQUEST_ID);
        cancelFavoriteRequest.setRestCallback(this);
        executeRequest(cancelFavoriteRequest.call());
    }

    /**
     * Resetting the anchor makes the next request fetch page one again; used by the first load,
     * refresh, retry and a tap on the current tab.
     */
    private void loadFirstPageFromRemote() {
        mPageAnchor = null;
        loadDataFromRemote();
    }

    private void emptyCheck() {
        // Runs only while attached; one item or fewer gives EMPTY, more gives success.
        if (isAdded()) {
            if (mAdapter.getItemCount() <= 1) {
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
            } else {
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
            }
        }
    }
}
