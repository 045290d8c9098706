/*
 * Shows a paged list of task posts for one task status and community, requesting pages from the
 * server and displaying rows read from the local post cache. When the view is created, it reads
 * the arguments, picks filter items and a loader id from the manage type and entrance privilege,
 * starts a CursorLoader on the post cache and sends the first-page request. The REST callbacks set
 * the page anchor, the footer state and the empty or failed scene, and they clear the adapter when
 * a page comes back empty. The adapter's rows come only from the loader, which is restarted
 * whenever the post content URI reports a change. Scrolling to the bottom, retrying or changing
 * the filter sends further requests, each built by generateCommand from the shared fields.
 */
package com.taltevo.android.vendor.modual.taskmanage.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.cache.PostCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.forum.Post;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.activity.PostDetailActivity;
import com.taltevo.android.forum.adapter.PostAdapter;
import com.taltevo.android.modual.launchpad.view.FilterView;
import com.taltevo.android.rest.org.ListMyTaskPostsBySceneRequest;
import com.taltevo.android.rest.org.ListTaskPostsBySceneRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.support.audio.PlayVoice;
import com.taltevo.android.utils.ListViewUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.taskmanage.Option;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.OrganizationTaskType;
import com.taltevo.rest.ui.organization.ListTaskPostsCommand;
import com.taltevo.rest.ui.privilege.EntrancePrivilege;

import java.util.ArrayList;
import java.util.List;

public class TaskListFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor>, ChangeNotifier.ContentListener, FilterView.OnFilterChanged, UiSceneView.OnUiSceneRetryListener, RestCallback {

    private static final String TAG = TaskListFragment.class.getName();

    /**
     * Public so callers of newInstance can choose which request path and loader the fragment uses:
     * task manage depends on the entrance privilege, while my task always uses the my-task
     * request.
     */
    public static final int MANAGE_TYPE_TASK_MANAGE = 1;
    public static final int MANAGE_TYPE_MY_TASK = 2;

    private static final String KEY_TASK_STATUS = "task_status";
    private static final String KEY_MANAGE_TYPE = "manage_type";
    private static final String KEY_ENTRANCE_PRIVILEGE = "entrance_privilege";
    private static final String KEY_COMMUNITY_ID = "community_id";

    /**
     * Loader ids select which request class's api key filters the cached posts in onCreateLoader.
     */
    private static final int LOADER_ID_ALL_TASK = 1;
    private static final int LOADER_ID_MY_TASK = 2;

    /**
     * Request ids are set on each outgoing request so the shared RestCallback methods can tell the
     * two list requests apart.
     */
    private static final int REST_ID_LIST_MY_TASK_POSTS = 1;
    private static final int REST_ID_LIST_TASK_POSTS = 2;

    /**
     * Starts as the my-task loader and is only changed in initData; onContentDirty restarts
     * whichever id is stored here, so it must match the loader that was initialised.
     */
    private int mCurrentLoaderId = LOADER_ID_MY_TASK;

    private PostHandler mPostHandler;
    private PostAdapter mAdapter;
    private PlayVoice mPlayVoice;
    private FilterView mFilterView;
    private ListView mListView;
    private UiSceneView mUiSceneView;
    private LoadingFooter mLoadingFooter;

    private ChangeNotifier mObserver;

    private byte mTaskStatus = 0;
    private long mCommunityId = 0;
    /**
     * Null before the first page is fetched; onRestComplete stores the next anchor from each
     * response and loadFirstPageAndScrollToTop clears it again.
     */
    private Long mPageAnchor = null;
    /**
     * Task type code sent with every request; stays null when no filter item with data is
     * selected.
     */
    private String mTaskType = null;
    /**
     * Never reassigned here, so every request and every detail screen opened from this list gets
     * the PROCESS option code.
     */
    private Option mOption = Option.PROCESS;
    private int mManageType = MANAGE_TYPE_TASK_MANAGE;
    private EntrancePrivilege mEntrancePrivilege;

    /**
     * Stores everything in the argument bundle so the values are read back in parseArguments; the
     * privilege is passed as its code string and turned back into the enum there.
     */
    public static TaskListFragment newInstance(byte taskStatus, long communityId, int manageType, String entrancePrivilege) {
        TaskListFragment fragment = new TaskListFragment();
        Bundle bundle = new Bundle();
        bundle.putByte(KEY_TASK_STATUS, taskStatus);
        bundle.putLong(KEY_COMMUNITY_ID, communityId);
        bundle.putInt(KEY_MANAGE_TYPE, manageType);
        bundle.putString(KEY_ENTRANCE_PRIVILEGE, entrancePrivilege);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_task_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        parseArguments();
        initPostHandler();
        initViews();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (null != mPlayVoice) {
            mPlayVoice.quit();
            mPlayVoice = null;
        }
        if (null != mObserver) {
            mObserver.unregister();
            mObserver =  null;
        }
        super.onDestroyView();
    }

    /**
     * Requires arguments to be set, as newInstance does, because getArguments() is dereferenced
     * directly; missing keys fall back to status 0, community 0 and task-manage mode.
     */
    private void parseArguments(){
        mTaskStatus = getArguments().getByte(KEY_TASK_STATUS, (byte) 0);
        mCommunityId = getArguments().getLong(KEY_COMMUNITY_ID, 0);
        mManageType = getArguments().getInt(KEY_MANAGE_TYPE, MANAGE_TYPE_TASK_MANAGE);
        String entrancePrivilege = getArguments().getString(KEY_ENTRANCE_PRIVILEGE);
        // A null or empty privilege string leaves mEntrancePrivilege null, which later hides the
        // filter and, in task-manage mode, stops loadData from sending any request.
        if (!Utils.isNullString(entrancePrivilege)) {
            mEntrancePrivilege = EntrancePrivilege.fromCode(entrancePrivilege);
        }
    }

    /**
     * The handler passed to the adapter forwards requests and progress display to this fragment;
     * cancel, completion, result requests and errors are ignored, and onError reports false.
     */
    private void initPostHandler(){
        mPlayVoice = TaltevoApp.getPlayVoice();
        mPostHandler = new PostHandler(getActivity()) {
            @Override
            public void call(Request request) {
                TaskListFragment.this.executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
            }

            @Override
            public void progressShow() {
                TaskListFragment.this.showProgress();
            }

            @Override
            public void progressHide() {
                TaskListFragment.this.hideProgress();
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {

            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorMessage) {
                return false;
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

            }
        };
    }

    private void initViews() {
        LinearLayout filterLayout = (LinearLayout) findViewById(R.id.layout_filter);
        // Zero width with weight 1 makes the filter view fill the remaining width of the
        // horizontal filter layout.
        LinearLayout.LayoutParams filterLayoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        mFilterView = new FilterView(getActivity(), this);
        mFilterView.hideTopDivider();
        mFilterView.setAvatarVisible(false);
        filterLayout.addView(mFilterView.getView(), filterLayoutParams);

        mListView = (ListView) findViewById(R.id.list_shots);
        mLoadingFooter = new LoadingFooter(getActivity());
        // The footer is added before setAdapter, which older Android versions require for footer
        // views to appear.
        mListView.addFooterView(mLoadingFooter.getView());
        mAdapter = new PostAdapter(getActivity(), mPostHandler, mListView);
        mListView.setAdapter(mAdapter);
        mAdapter.noTargetDisplay(true);
        // Lets the scene view follow the adapter's row count each time the cursor changes; see
        // mDataSetObserver.
        mAdapter.registerDataSetObserver(mDataSetObserver);

        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.frame_uiscene);
        // The scene view is given the list so it can switch between the list and its empty, failed
        // or loading-success states.
        mUiSceneView = new UiSceneView(getActivity(), mListView);
        frameLayout.addView(mUiSceneView.getView());

        // Starts in the empty state until the first cursor or response arrives.
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);

        initListeners();
    }

    /**
     * 初始化事件监听器
     */
    private void initListeners() {
        mListView.setOnItemClickListener(mOnItemClickListener);
        mListView.setOnScrollListener(mOnScrollListener);
        mUiSceneView.setOnRetryListener(this);
    }

    /**
     * 初始化视图的数据
     */
    private void initData() {
        // Watching the post content URI means any write to the post cache ends in onContentDirty,
        // which restarts the loader so new pages appear.
        mObserver = new ChangeNotifier(getActivity(), CacheProvider.CacheUri.CONTENT_POST, this).register();

        // Must run before the first request because it can set mTaskType, which generateCommand
        // sends.
        initFilterByAuthority();

        switch (mManageType){
            case MANAGE_TYPE_TASK_MANAGE:
                // With no privilege, the default my-task loader is started, but loadData sends
                // nothing in this case, so only rows already cached under that key are shown.
                if (null == mEntrancePrivilege) {
                    getLoaderManager().initLoader(mCurrentLoaderId, null, this);
                    loadFirstPageAndScrollToTop();
                    break;
                }
                switch (mEntrancePrivilege) {
                    case TASK_ALL_LIST:
                        // All-list entry shows every task and uses the all-task request's api key
                        // to select cached rows.
                        mCurrentLoaderId = LOADER_ID_ALL_TASK;
                        getLoaderManager().initLoader(mCurrentLoaderId, null, this);
                        loadFirstPageAndScrollToTop();
                        break;
                    case TASK_GUARANTEE_LIST:
                    case TASK_SEEK_HELP_LIST:
                        // Guarantee and seek-help lists reuse the my-task loader and request; the
                        // task type preset by initFilterByAuthority narrows them to repairs or
                        // emergency help.
                        mCurrentLoaderId = LOADER_ID_MY_TASK;
                        getLoaderManager().initLoader(mCurrentLoaderId, null, this);
                        loadFirstPageAndScrollToTop();
                        break;
                    default:
                        getLoaderManager().initLoader(mCurrentLoaderId, null, this);
                        loadFirstPageAndScrollToTop();
                        break;
                }
                break;
            case MANAGE_TYPE_MY_TASK:
                // My-task mode ignores the privilege for the choice of loader and always uses the
                // my-task id.
                mCurrentLoaderId = LOADER_ID_MY_TASK;
                getLoaderManager().initLoader(mCurrentLoaderId, null, this);
                loadFirstPageAndScrollToTop();
                break;
            default:
                getLoaderManager().initLoader(mCurrentLoaderId, null, this);
                loadFirstPageAndScrollToTop();
                break;
        }
    }

    /**
     * Builds the filter items allowed by the entrance privilege; only the all-list entry leaves
     * the filter visible, while the other entries hide it but may still fix the task type.
     */
    private void initFilterByAuthority(){
        if (null == mEntrancePrivilege) {
            mFilterView.hide();
        } else {
            List<FilterView.FilterItem> filterItemList = new ArrayList<FilterView.FilterItem>();
            switch (mEntrancePrivilege){
                case TASK_ALL_LIST:
                    // The "all" item carries null data, so choosing it leaves mTaskType null and
                    // no type is sent.
                    filterItemList.add(new FilterView.FilterItem(getActivity().getString(R.string.all), 1L, "", null));
                    filterItemList.add(new FilterView.FilterItem(getActivity().getString(R.string.task_manage_task_type_complaint_advice), 2L, "", OrganizationTaskType.COMPLAINT_ADVICE));
                    filterItemList.add(new FilterView.FilterItem(getActivity().getString(R.string.task_manage_task_type_consult_appeal), 3L, "", OrganizationTaskType.CONSULT_APPEAL));
                    filterItemList.add(new FilterView.FilterItem(getActivity().getString(R.string.task_manage_task_type_repairs), 4L, "", OrganizationTaskType.REPAIRS));
                    filterItemList.add(new FilterView.FilterItem(getActivity().getString(R.string.task_manage_task_type_emergency_help), 5L, "", OrganizationTaskType.EMERGENCY_HELP));
                    break;
                case TASK_GUARANTEE_LIST:
                    // A single hidden repairs item means reset below selects it and mTaskType
                    // becomes the repairs code, so this list is always filtered to repairs.
                    filterItemList.add(new FilterView.FilterItem(getActivity().getString(R.string.task_manage_task_type_repairs), 4L, "", OrganizationTaskType.REPAIRS));
                    mFilterView.hide();
                    break;
                case TASK_SEEK_HELP_LIST:
                    filterItemList.add(new FilterView.FilterItem(getActivity().getString(R.string.task_manage_task_type_emergency_help), 5L, "", OrganizationTaskType.EMERGENCY_HELP));
                    mFilterView.hide();
                    break;
                default:
                    mFilterView.hide();
                    // Returns before reset, so an unrecognised privilege keeps mTaskType null.
                    return;
            }

            mFilterView.reset(filterItemList);
            FilterView.FilterItem currentItem = mFilterView.getCurrentItem();
            // Takes the type from whichever item reset made current; for the all list that is the
            // first item, whose null data leaves mTaskType unchanged.
            if (null != currentItem && null != currentItem.data) {
                mTaskType = ((OrganizationTaskType) currentItem.data).getCode();
            }
        }
    }

    /**
     * 当空视图、出错视图等，点击重试之后的回调
     */
    @Override
    public void onUiSceneRetry() {
        // Continues from the current page anchor rather than restarting, so a failed first page,
        // whose anchor is still null, is simply requested again.
        loadData();
    }

    /**
     * 过滤器完成后的回调
     */
    @Override
    public void onFilterChanged(FilterView.FilterItem item) {
        // Items without data, such as "all", clear the type so the next request is unfiltered.
        if (null != item && null != item.data){
            mTaskType = ((OrganizationTaskType) item.data).getCode();
        } else {
            mTaskType = null;
        }
        // Starts again from the first page with the new type; the loader's selection stays as
        // built in onCreateLoader until the loader is next restarted.
        loadFirstPageAndScrollToTop();
    }


    /**
     * 列表项点击事件
     */
    private OnMildItemClickListener mOnItemClickListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Items come from the list itself, so footer positions can reach here too.
            // The footer is added without data, so its item is null and is skipped.
            Post post = (Post) mListView.getItemAtPosition(position);
            if (null == post) {
                return;
            }
            // Opens the detail screen with the post's forum id and post id, the current option
            // code and the privilege code, or an empty string when there is no privilege.
            PostDetailActivity.actionActivity(TaskListFragment.this.getActivity(), post.getPostDTO().getForumId(), post.getPostDTO().getId(), mOption.getCode(),
                    null == mEntrancePrivilege ? "" : mEntrancePrivilege.getCode());
        }
    };

    /**
     * ListView Footer滚动状态监听器
     */
    private OnScrollListener mOnScrollListener = new OnScrollListener() {
        //是否是用户操作
        private boolean isUserOperation;

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            switch (scrollState) {
                // 当不滚动时
                case OnScrollListener.SCROLL_STATE_IDLE:
                    isUserOperation = false;
                    break;
                // 当用户滚动时
                case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                    isUserOperation = true;
                    break;
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {
            // Ignores scroll events caused by layout or data changes, so only a user's scroll can
            // fetch the next page.
            if (!isUserOperation) {
                return;
            }

            // 获取当前状态
            LoadingFooter.State state = mLoadingFooter.getState();
            // Prevents a second request while one is running and stops paging after the last page.
            if (state == LoadingFooter.State.Loading
                    || state == LoadingFooter.State.TheEnd) {
                return;
            }

            // 滑到底部时加载下一页
            if (firstVisibleItem + visibleItemCount >= totalItemCount
                    && totalItemCount != 0
                    && totalItemCount != mListView.getHeaderViewsCount() + mListView.getFooterViewsCount()
                    && mAdapter.getCount() > 0) {
                loadData();
            }
        }
    };

    // ListView数据监听器
    private DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Runs after every cursor change from the loader, so the scene reflects the cached
            // rows, not the last response.
            if (mAdapter.getCount() == 0) {
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
            } else {
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
            }
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
        }
    };

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {

        // An unknown request id leaves isDataEnd false, so the footer returns to Idle.
        boolean isDataEnd;
        boolean bUINeedChange = false;
        switch (request.getId()) {
            case REST_ID_LIST_MY_TASK_POSTS:
                isDataEnd = !((ListMyTaskPostsBySceneRequest) request).isHasNext();
                mPageAnchor = ((ListMyTaskPostsBySceneRequest) request).getNextPageAnchor();
                // An empty page clears the adapter and shows the empty scene, even when rows are
                // still cached under the same key.
                bUINeedChange = ((ListMyTaskPostsBySceneRequest) request).isEmpty();
                break;
            case REST_ID_LIST_TASK_POSTS:
                isDataEnd = !((ListTaskPostsBySceneRequest) request).isHasNext();
                mPageAnchor = ((ListTaskPostsBySceneRequest) request).getNextPageAnchor();
                bUINeedChange = ((ListTaskPostsBySceneRequest) request).isEmpty();
                break;
            default:
                isDataEnd = false;
                break;
        }

        if (bUINeedChange) {
            mAdapter.swapCursor(null);
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
        } else {
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
        }

        // When the response says there is no next page the footer becomes TheEnd, which the scroll
        // listener treats as a stop signal.
        mLoadingFooter.setState(!isDataEnd ? LoadingFooter.State.Idle
                : LoadingFooter.State.TheEnd);

        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        // Reports true only when a list request failed and there were no rows to show, in which
        // case the failed scene with its retry is shown; if rows exist, the scene view is hidden
        // and only the footer shows the error.
        boolean bUiError = false;
        switch (request.getId()) {
            case REST_ID_LIST_MY_TASK_POSTS:
            case REST_ID_LIST_TASK_POSTS:
                mLoadingFooter.setState(LoadingFooter.State.Error);
                if (mAdapter.getCount() > 0) {
                    mUiSceneView.hide();
                } else {
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                    bUiError = true;
                }
                break;
            default:
                break;
        }
        return bUiError;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Loading while a list request runs is the state the scroll listener checks to avoid
        // duplicate page requests; done or quit puts it back to Idle.
        switch (state) {
            case RUNNING:
                switch (request.getId()) {
                    case REST_ID_LIST_MY_TASK_POSTS:
                    case REST_ID_LIST_TASK_POSTS:
                        mLoadingFooter.setState(LoadingFooter.State.Loading);
                        break;
                }
                break;
            case DONE:
            case QUIT:
                switch (request.getId()) {
                    case REST_ID_LIST_MY_TASK_POSTS:
                    case REST_ID_LIST_TASK_POSTS:
                        mLoadingFooter.setState(LoadingFooter.State.Idle);
                        break;
                }
                break;
        }
    }

    private void loadData() {
        // Picks the request for the mode: the all list uses the all-task request, the guarantee
        // and seek-help lists and the my-task mode use the my-task request, and any other case
        // sends nothing.
        switch (mManageType) {
            case MANAGE_TYPE_TASK_MANAGE:
                if (null == mEntrancePrivilege) {
                    break;
                }
                switch (mEntrancePrivilege){
                    case TASK_ALL_LIST:
                        listTaskPostsByScene();
                        break;
                    case TASK_GUARANTEE_LIST:
                    case TASK_SEEK_HELP_LIST:
                        listMyTaskPostsByScene();
                        break;
                }
                break;
            case MANAGE_TYPE_MY_TASK:
                listMyTaskPostsByScene();
                break;
        }
    }

    /**
     * Gathers the shared filter state into one command, used both for requests and for computing
     * the api key that selects cached rows; a null privilege is sent as a null code.
     */
    private ListTaskPostsCommand generateCommand() {
        ListTaskPostsCommand cmd = new ListTaskPostsCommand();
        cmd.setTaskStatus(mTaskStatus);
        cmd.setTaskType(mTaskType);
        cmd.setSceneToken(SceneHelper.getToken());
        cmd.setPageAnchor(mPageAnchor);
        cmd.setOption(mOption.getCode());
        cmd.setCommunityId(mCommunityId);
        cmd.setEntrancePrivilege(null == mEntrancePrivilege ? null : mEntrancePrivilege.getCode());
        return cmd;
    }

    private void listMyTaskPostsByScene() {
        int id = REST_ID_LIST_MY_TASK_POSTS;
        ListMyTaskPostsBySceneRequest request = new ListMyTaskPostsBySceneRequest(getActivity(), generateCommand());
        request.setId(id);
        request.setRestCallback(this);
        // The request reports back through onRestStateChanged, onRestComplete and onRestError,
        // matched by the id set just above.
        executeRequest(request.call());
    }

    private void listTaskPostsByScene() {
        int id = REST_ID_LIST_TASK_POSTS;
        ListTaskPostsBySceneRequest request = new ListTaskPostsBySceneRequest(getActivity(), generateCommand());
        request.setId(id);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Resets paging before loading: the footer goes back to Idle so an earlier TheEnd does not
     * block scrolling, and the null anchor makes the command ask for the first page.
     */
    public void loadFirstPageAndScrollToTop() {
        ListViewUtils.smoothScrollListViewToTop(mListView);
        mLoadingFooter.setState(LoadingFooter.State.Idle);
        mPageAnchor = null;
        loadData();
    }

    @Override
    public void onContentDirty(Uri uri) {
        // Recreates the loader so onCreateLoader builds a fresh api key from the current command
        // state and requeries the cache.
        getLoaderManager().restartLoader(mCurrentLoaderId, null, this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // An id other than the two task loaders returns null.
        CursorLoader cursorLoader = null;
        switch (id) {
            case LOADER_ID_ALL_TASK: {
                String apiKey = generateApiKey(LOADER_ID_ALL_TASK);
                // Rows are matched by the api key of the request class for this loader and
                // returned newest first by create_time.
                String selection = "api_key = '" + apiKey + "'";
                cursorLoader = new CursorLoader(getActivity(), CacheProvider.CacheUri.CONTENT_POST,
                        PostCache.PROJECTION, selection, null,
                        "create_time DESC ");
            }
            break;
            case LOADER_ID_MY_TASK: {
                String apiKey = generateApiKey(LOADER_ID_MY_TASK);
                String selection = "api_key = '" + apiKey + "'";
                cursorLoader = new CursorLoader(getActivity(), CacheProvider.CacheUri.CONTENT_POST,
                        PostCache.PROJECTION, selection, null,
                        "create_time DESC ");
            }
            break;
        }
        return cursorLoader;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        switch (loader.getId()) {
            case LOADER_ID_ALL_TASK:
            case LOADER_ID_MY_TASK:
                // Hands the new cursor to the adapter, which fires mDataSetObserver and updates
                // the empty or success scene.
                mAdapter.changeCursor(data);
                break;
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Drops the adapter's cursor when the loader is reset so the adapter no longer uses data
        // the loader is releasing.
        mAdapter.changeCursor(null);
    }

    /**
     * Builds a throwaway request with the current command only to read its api key; no request is
     * sent. Unknown loader ids get an empty key.
     */
    private String generateApiKey(int loaderId) {
        String apiKey = "";
        switch (loaderId) {
            case LOADER_ID_ALL_TASK: {
                ListTaskPostsCommand cmd = generateCommand();
                ListTaskPostsBySceneRequest request = new ListTaskPostsBySceneRequest(getActivity(), cmd);
                apiKey = request.getApiKey();
            }
            break;
            case LOADER_ID_MY_TASK: {
                ListTaskPostsCommand cmd = generateCommand();
                ListMyTaskPostsBySceneRequest request = new ListMyTaskPostsBySceneRequest(getActivity(), cmd);
                apiKey = request.getApiKey();
            }
            break;
            default:
                break;
        }
        return apiKey;
    }
}
