/*
 * Lists tasks open for grabbing in one community, with pull-to-refresh and scroll-to-load paging.
 * Each page is fetched by a ListGrabTaskTopicsRequest whose callbacks update only the page anchor,
 * the footer state and the refresh spinner. The rows themselves come from a CursorLoader over the
 * post cache, filtered by the api key of an equivalent request. A ChangeNotifier on the post cache
 * URI restarts that loader whenever the cache changes. mPageAnchor is shared between paging calls
 * and is reset to null for a refresh.
 */
package com.taltevo.android.vendor.modual.taskmanage.fragment;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.PostCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.forum.Post;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.activity.PostDetailActivity;
import com.taltevo.android.forum.adapter.PostAdapter;
import com.taltevo.android.rest.org.ListGrabTaskTopicsRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.support.audio.PlayVoice;
import com.taltevo.android.utils.ListViewUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.taskmanage.Option;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.ui.organization.ListTaskPostsCommand;
import com.taltevo.rest.ui.privilege.EntrancePrivilege;

/**
 * Acts as loader callbacks for the cached rows, refresh listener, cache-change listener and REST
 * callback all at once.
 */
public class TaskListForGrabFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor>, SwipeRefreshLayout.OnRefreshListener, ChangeNotifier.ContentListener, RestCallback {
    private static final String KEY_COMMUNITY_ID = "community_id";
    private static final String KEY_ENTRANCE_PRIVILEGE = "entrance_privilege";
    private static final int LOADER_ID_TASK_FOR_GRAB = 1;
    private static final int REST_ID_LIST_GRAB_TASK_POSTS = 1;
    private long mCommunityId;
    private EntrancePrivilege mEntrancePrivilege;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ListView mListView;
    private LoadingFooter mLoadingFooter;
    private PostAdapter mAdapter;
    private ChangeNotifier mNotifier;
    /**
     * Null asks for the first page. Each successful list response sets it to the next anchor.
     */
    private Long mPageAnchor;
    private PostHandler mPostHandler;
    private PlayVoice mPlayVoice;
    /**
     * Fixed to GRAB and sent both in the list command and as the option code when a post is
     * opened.
     */
    private Option mOption = Option.GRAB;

    private OnMildItemClickListener mOnItemClickListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            Post post = (Post) mListView.getItemAtPosition(position);
            PostDetailActivity.actionActivity(
                    getActivity(),
                    post.getPostDTO().getForumId(),
                    post.getPostDTO().getId(),
                    mOption.getCode(),
                    mEntrancePrivilege == null ? "" : mEntrancePrivilege.getCode());
        }
    };

    /**
     * Paging is triggered only by scrolling the user started: the flag turns on with a touch
     * scroll, stays on through a fling, and turns off at idle.
     */
    private AbsListView.OnScrollListener mOnScrollListener = new AbsListView.OnScrollListener() {
        private boolean isUserOperation;

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            switch (scrollState) {
                case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                    isUserOperation = true;
                    break;
                case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                    isUserOperation = false;
                    break;
                case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                default:
                    break;
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Paging is skipped while a page is loading or after the last page. From Idle or
            // Error, the next user scroll to the bottom requests again, which also acts as a
            // retry.
            if (isUserOperation
                    && mLoadingFooter.getState() != LoadingFooter.State.Loading
                    && mLoadingFooter.getState() != LoadingFooter.State.TheEnd) {

                // Example: 10 posts plus 1 footer give totalItemCount 11. With rows 5 to 10
                // visible, 5 + 6 >= 11 holds and the next page is requested. A list holding only
                // its footer (total 1) never triggers.
                if (firstVisibleItem + visibleItemCount >= totalItemCount
                        && totalItemCount != 0
                        && totalItemCount != mListView.getHeaderViewsCount() + mListView.getFooterViewsCount()
                        && (mAdapter.getCount() > 0)) {

                    listGrabTaskTopics();
                }
            }
        }
    };

    /**
     * A null community id becomes 0. The privilege string may be null and is then ignored by
     * parseArguments.
     */
    public static void actionActivity(Context context, Long communityId, String privilege) {
        Bundle args = new Bundle();
        args.putLong(KEY_COMMUNITY_ID, communityId == null ? 0L : communityId);
        args.putString(KEY_ENTRANCE_PRIVILEGE, privilege);
        FragmentLaunch.launch(context, TaskListForGrabFragment.class.getName(), args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_task_list_for_grab, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters. Arguments feed the command fields, the handler must exist before
        // PostAdapter is built in initViews, and initData needs the list and footer from
        // initViews.
        parseArguments();
        initPostHandler();
        initViews();
        initData();
    }

    /**
     * The player and the observer are released with the view, matching their setup in
     * onViewCreated, so cache changes stop reaching this fragment.
     */
    @Override
    public void onDestroyView() {
        if (mPlayVoice != null) {
            mPlayVoice.quit();
            mPlayVoice = null;
        }

        if (mNotifier != null) {
            mNotifier.unregister();
            mNotifier = null;
        }
        super.onDestroyView();
    }

    private void parseArguments() {
        Bundle args = getArguments();
        mCommunityId = args.getLong(KEY_COMMUNITY_ID, 0);
        String privilege = args.getString(KEY_ENTRANCE_PRIVILEGE);
        // Without a privilege string the field stays null. The command then sends null, and
        // opening a post passes an empty string.
        if (!Utils.isNullString(privilege)) {
            mEntrancePrivilege = EntrancePrivilege.fromCode(privilege);
        }
    }

    private void initPostHandler() {
        // 获取语音播放器，页面销毁时释放
        mPlayVoice = TaltevoApp.getPlayVoice();

        // PostAdapter actions run requests through this fragment's executeRequest and toggle its
        // progress display. Cancel, completion, error and for-result callbacks do nothing here.
        mPostHandler = new PostHandler(getActivity()) {

            @Override
            public void call(Request request) {
                executeRequest(request);
            }

            @Override
            public void cancel(Request request) {

            }

            @Override
            public void progressShow() {
                showProgress();
            }

            @Override
            public void progressHide() {
                hideProgress();
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {

            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorMessage) {
                return false;
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int reqCode) {

            }
        };
    }

    private void initViews() {
        setTitle(R.string.task_manage_action_grab);
        // listview
        mListView = (ListView) findViewById(R.id.listview);
        mLoadingFooter = new LoadingFooter(getActivity());
        mListView.addFooterView(mLoadingFooter.getView());

        mAdapter = new PostAdapter(getActivity(), mPostHandler, mListView);
        mAdapter.noTargetDisplay(true);
        mListView.setAdapter(mAdapter);

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);

        initListener();
    }

    private void initData() {
        // 创建ContentObserver
        mNotifier = new ChangeNotifier(getActivity(), CacheProvider.CacheUri.CONTENT_POST, this).register();
        // 创建Loader
        getLoaderManager().initLoader(LOADER_ID_TASK_FOR_GRAB, null, this);
        // The observer and loader are set up before the first fetch so cached rows and later
        // changes are picked up.
        loadFirstPageAndScrollToTop();
    }

    private void initListener() {
        mListView.setOnItemClickListener(mOnItemClickListener);
        mListView.setOnScrollListener(mOnScrollListener);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Both the network request and generateApiKey build their command here, so the cache query's
     * key comes from the same fields as the request.
     */
    private ListTaskPostsCommand generateCommand() {
        ListTaskPostsCommand cmd = new ListTaskPostsCommand();
        cmd.setSceneToken(SceneHelper.getToken());
        cmd.setPageAnchor(mPageAnchor);
        cmd.setOption(mOption.getCode());
        cmd.setCommunityId(mCommunityId);
        cmd.setEntrancePrivilege(mEntrancePrivilege == null ? null : mEntrancePrivilege.getCode());
        return cmd;
    }

    private void listGrabTaskTopics() {
        ListGrabTaskTopicsRequest request = new ListGrabTaskTopicsRequest(getActivity(), generateCommand());
        request.setId(REST_ID_LIST_GRAB_TASK_POSTS);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Stops the pull-to-refresh spinner whether the request came from a refresh or from
        // scrolling.
        mSwipeRefreshLayout.setRefreshing(false);

        boolean hasNext = true;
        boolean isEmptyList = false;

        switch (request.getId()) {
            case REST_ID_LIST_GRAB_TASK_POSTS: {
                // Only the list request updates paging. Any other id leaves hasNext true and
                // isEmptyList false, so the footer just returns to Idle.
                hasNext = ((ListGrabTaskTopicsRequest) request).isHasNext();
                mPageAnchor = ((ListGrabTaskTopicsRequest) request).getNextPageAnchor();
                isEmptyList = ((ListGrabTaskTopicsRequest) request).isEmpty();
                break;
            }
        }

        // An empty result clears the adapter's cursor so rows from an earlier load stop showing.
        if (isEmptyList) {
            mAdapter.swapCursor(null);
        }

        // TheEnd blocks further scroll paging until a refresh resets the footer to Idle.
        if (hasNext) {
            mLoadingFooter.setState(LoadingFooter.State.Idle);
        } else {
            mLoadingFooter.setState(LoadingFooter.State.TheEnd);
        }

        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        mSwipeRefreshLayout.setRefreshing(false);
        mLoadingFooter.setState(LoadingFooter.State.Error);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case RUNNING:
                // RUNNING shows the spinner. DONE and QUIT both stop the refresh spinner and
                // return the footer to Idle.
                mLoadingFooter.setState(LoadingFooter.State.Loading);
                break;
            case DONE:
                mSwipeRefreshLayout.setRefreshing(false);
                mLoadingFooter.setState(LoadingFooter.State.Idle);
                break;
            case QUIT:
                mSwipeRefreshLayout.setRefreshing(false);
                mLoadingFooter.setState(LoadingFooter.State.Idle);
                break;
        }
    }

    @Override
    public void onRefresh() {
        loadFirstPageAndScrollToTop();
    }

    /**
     * Resetting the anchor to null makes the next command ask for the first page. Setting the
     * footer to Idle first lets scroll paging work again after TheEnd or Error.
     */
    public void loadFirstPageAndScrollToTop() {
        ListViewUtils.smoothScrollListViewToTop(mListView);
        mLoadingFooter.setState(LoadingFooter.State.Idle);
        mPageAnchor = null;
        listGrabTaskTopics();
    }

    /**
     * Returns an empty key for any id other than the list request.
     */
    private String generateApiKey(int id) {
        String key = "";
        switch (id) {
            case REST_ID_LIST_GRAB_TASK_POSTS:
                ListTaskPostsCommand cmd = generateCommand();
                ListGrabTaskTopicsRequest request = new ListGrabTaskTopicsRequest(getActivity(), cmd);
                key = request.getApiKey();
                break;
        }
        return key;
    }

    // ============================= interface method =================================

    @Override
    public void onContentDirty(Uri uri) {
        // restartLoader, unlike initLoader, builds a new CursorLoader through onCreateLoader, so
        // the query and its api key are computed again.
        getLoaderManager().restartLoader(LOADER_ID_TASK_FOR_GRAB, null, this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        CursorLoader loader = null;
        String selection;
        switch (id) {
            case LOADER_ID_TASK_FOR_GRAB:
                // Selects cached posts stored under this request's api key, newest first by
                // create_time.
                selection = "api_key = ?";
                loader = new CursorLoader(getActivity(),
                        CacheProvider.CacheUri.CONTENT_POST,
                        PostCache.PROJECTION,
                        selection, new String[]{generateApiKey(REST_ID_LIST_GRAB_TASK_POSTS)}, "create_time DESC ");
                break;
            default:
                break;
        }
        return loader;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // Loader results replace the adapter's cursor, so the list shows whatever the cache query
        // returned most recently.
        mAdapter.changeCursor(data);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // The adapter drops its cursor when the loader resets, so it no longer reads data the
        // loader is releasing.
        mAdapter.changeCursor(null);
    }
}
