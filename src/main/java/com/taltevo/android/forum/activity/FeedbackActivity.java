/*
 * Shows a paged list of feedback topics for one forum, with pull-to-refresh, paging as the user
 * scrolls, and a floating button that opens the post editor. Pages are requested over the network
 * with ListTopicsRequest, while the list itself is filled from the local post cache by a
 * CursorLoader. That loader is restarted whenever the ChangeNotifier reports a change to the post
 * content URI. The LoadingFooter state doubles as the paging lock: loadData only sends while it is
 * Idle, and the REST callbacks move it between Loading, Idle, TheEnd and Error. pageAnchor and
 * hasNext carry the paging position between requests and are reset by loadFirstPageAndScrollToTop.
 */
package com.taltevo.android.forum.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.GroupCacheSupport;
import com.taltevo.android.cache.PostCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.events.forum.NewPostEvent;
import com.taltevo.android.forum.ForumHelper;
import com.taltevo.android.forum.Post;
import com.taltevo.android.forum.PostCategory;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.adapter.PostAdapter;
import com.taltevo.android.rest.forum.ListTopicsRequest;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.floatingactionbutton.FloatingActionButton;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.support.audio.PlayVoice;
import com.taltevo.android.utils.ListViewUtils;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.forum.ForumModuleType;
import com.taltevo.rest.forum.ListTopicCommand;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.visibility.VisibilityScope;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own loader, refresh, scroll, cache-change and REST callback, so every asynchronous
 * result lands on this one instance and its shared paging fields.
 */
public class FeedbackActivity extends BaseFragmentActivity implements
        LoaderManager.LoaderCallbacks<Cursor>, SwipeRefreshLayout.OnRefreshListener,
        AbsListView.OnScrollListener, ChangeNotifier.ContentListener,
        RestCallback {

    private static final String KEY_FORUM_ID = "KEY_FORUM_ID";
    private static final String KEY_COMMUNITY_ID = "KEY_COMMUNITY_ID";

    /**
     * Only the forum id extra is set here, so parseArguments reads the community id as its default
     * of 0.
     */
    public static void actionActivity(Context context, long forumId) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.putExtra(KEY_FORUM_ID, forumId);
        context.startActivity(intent);
    }

    /**
     * Runs on the main thread because it scrolls the list and changes the footer state before
     * sending the first-page request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewPostEvent(NewPostEvent event) {
        loadFirstPageAndScrollToTop();
    }

    /**
     * Request ids matched by the switch statements in the REST callbacks; only REST_LOAD_POSTS is
     * handled there.
     */
    private static final int REST_LOAD_POSTS = 1;
    private static final int REST_LOAD_MANAGERS = 2;

    private ListView listView;
    private View emptyView;
    private TextView tvHint;
    private ImageView imgEmptyPost;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private LoadingFooter loadingFooter;
    /**
     * True only while a finger is dragging the list, as set in onScrollStateChanged, so onScroll
     * pages forward for user scrolls and not for programmatic ones such as the smooth scroll to
     * the top.
     */
    private boolean isUserOperation;

    private FloatingActionButton mFloatingActionsButton;
    private boolean mFloatingActionsButtonEnable = false;

    /**
     * Anchor for the next page, where null asks for the first page; onRestComplete replaces it
     * with the anchor from each response.
     */
    private Long pageAnchor = null;
    private boolean hasNext = true;
    private PostAdapter adapter;
    private GroupDTO groupDTO;
    private PlayVoice playVoice;
    /**
     * First visible position seen by the previous onScroll call, used to tell which way the list
     * moved.
     */
    private int mPreviousVisibleItem;
    private PostHandler handler;
    private long forumId;
    private long communityId;

    /**
     * One-shot receiver for the next onActivityResult, stored by the PostHandler's
     * requestForResult.
     */
    private RequestHandler.OnRequestForResultListener requestForResultListener;
    private ChangeNotifier observer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // The order matters: the views must exist before initData wires the adapter, and forumId
        // must be parsed before the group lookup and the first request.
        parseArguments();
        initViews();
        initData();
    }

    private void parseArguments() {
        // Missing extras fall back to 0, and groupDTO stays null when no cached group matches;
        // deleteAccess handles that case.
        forumId = getIntent().getLongExtra(KEY_FORUM_ID, 0);
        communityId = getIntent().getLongExtra(KEY_COMMUNITY_ID, 0);
        groupDTO = GroupCacheSupport.getByForumId(this, forumId);
    }

    private void initViews(){
        listView = (ListView) findViewById(R.id.list_shots);
        emptyView = findViewById(R.id.layout_empty);
        tvHint = (TextView) findViewById(R.id.tv_hint);
        tvHint.setText(R.string.post_empty_hint);
        imgEmptyPost = (ImageView) findViewById(R.id.img_empty_post);

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);

        mFloatingActionsButton = (FloatingActionButton) findViewById(R.id.floating_actions_button);

        // The button is always shown here, and the enable flag is what lets onScroll hide and show
        // it.
        mFloatingActionsButton.setVisibility(View.VISIBLE);
        mFloatingActionsButtonEnable = true;

        initListeners();
    }

    private void initListeners() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        listView.setOnItemClickListener(mOnMildItemClickListener);
        listView.setOnScrollListener(this);
        setOnClickListener(R.id.floating_actions_button);
    }

    private void setOnClickListener(int id) {
        findViewById(id).setOnClickListener(mMildClickListener);
    }

    private void initData() {
        setTitle(R.string.menu_feedback);
        // prepare must run first because the adapter is built with the handler that it creates.
        prepare();
        adapter = new PostAdapter(this, handler, listView);
        loadingFooter = new LoadingFooter(this);
        // The footer counts as a list row, so totalItemCount in onScroll includes it.
        listView.addFooterView(loadingFooter.getView());
        adapter.registerDataSetObserver(dataSetObserver);
        listView.setAdapter(adapter);
        deleteAccess();
        // Loader 0 queries the cache with the api key for the first page, since pageAnchor is
        // still null at this point.
        getSupportLoaderManager().initLoader(0, null, this);
        observer = new ChangeNotifier(this, new Uri[]{CacheProvider.CacheUri.CONTENT_POST}, this).register();
        loadFirstPageAndScrollToTop();
    }

    private void prepare() {
        playVoice = TaltevoApp.getPlayVoice();

        // Bridges the adapter to this screen. Requests and progress go through the activity,
        // completion and errors are ignored, and result requests are routed through
        // requestForResultListener.
        handler = new PostHandler(this) {
            @Override
            public void call(Request request) {
                FeedbackActivity.this.executeRequest(request);
            }

            @Override
            public void cancel(Request request) {

            }

            @Override
            public void progressShow() {
                FeedbackActivity.this.showProgress();
            }

            @Override
            public void progressHide() {
                FeedbackActivity.this.hideProgress();
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String msg) {
                return false;
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
                FeedbackActivity.this.requestForResultListener = listener;
                FeedbackActivity.this.startActivityForResult(intent, requestCode);
            }
        };
    }

    /**
     * 是否删除的权限
     */
    private void deleteAccess() {
        // Target display is switched on in every case. Delete access is turned on only when the
        // cached group lists the value 101 among its member forum privileges, and stays off when
        // the group or the list is missing or empty.
        adapter.noTargetDisplay(true);
        if (null != groupDTO) {
            List<Long> privileges = groupDTO.getMemberForumPrivileges();
            if (null != privileges && privileges.size() > 0) {
                for (Long entry: privileges) {
                    if (101L == entry.longValue()) {
                        adapter.setDeleteAccess(true);
                        break;
                    }
                }
            }
        }
    }

    /**
     * 加载第一页 ＋ 滚动到顶部
     */
    public void loadFirstPageAndScrollToTop() {
        // Resetting the footer to Idle lets loadData send again even after TheEnd or Error, and
        // the null anchor asks for the first page.
        ListViewUtils.smoothScrollListViewToTop(listView);
        loadingFooter.setState(LoadingFooter.State.Idle);
        pageAnchor = null;
        hasNext = true;
        loadData();
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // The Idle check stops a second request from going out while one is running, and after the
        // last page has arrived.
        if (loadingFooter.getState() == LoadingFooter.State.Idle) {
            ListTopicCommand cmd = new ListTopicCommand();
            cmd.setPageAnchor(pageAnchor);
            cmd.setForumId(forumId);
            cmd.setVisibilityScope(VisibilityScope.COMMUNITY.getCode());
            cmd.setCommunityId(communityId);
            ListTopicsRequest request = new ListTopicsRequest(this, cmd);
            request.setId(REST_LOAD_POSTS);
            request.setRestCallback(this);
            executeRequest(request.call());
        }
    }

    /**
     * Builds the same command as loadData, so the api key matches the one the request for the
     * current anchor uses.
     */
    private String generateApiKey() {
        ListTopicCommand cmd = new ListTopicCommand();
        cmd.setPageAnchor(pageAnchor);
        cmd.setForumId(forumId);
        cmd.setVisibilityScope(VisibilityScope.COMMUNITY.getCode());
        cmd.setCommunityId(communityId);
        return new ListTopicsRequest(this, cmd).getApiKey();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Limits the cursor to the rows cached under that api key.
        String selection = "api_key = '" + generateApiKey() + "'";
        return new CursorLoader(this, CacheProvider.CacheUri.CONTENT_POST, PostCache.PROJECTION, selection, null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        if (adapter != null) {
            adapter.changeCursor(data);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        if (adapter != null) {
            adapter.changeCursor(null);
        }
    }

    @Override
    public void onRefresh() {
        loadFirstPageAndScrollToTop();
    }


    @Override
    public void onContentDirty(Uri uri) {
        // Restarting the loader rebuilds the query, so the api key is recomputed from the current
        // pageAnchor; the restart is skipped while the screen is finishing.
        if (uri == CacheProvider.CacheUri.CONTENT_POST) {
            if (!isFinishing()) {
                FeedbackActivity.this.getSupportLoaderManager().restartLoader(0, null, FeedbackActivity.this);
            }
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        mSwipeRefreshLayout.setRefreshing(false);

        switch (request.getId()) {
            case REST_LOAD_POSTS:
                // For example, a response with hasNext false puts the footer into TheEnd. That
                // blocks both the paging check in onScroll and loadData itself until a refresh
                // resets the footer.
                hasNext = ((ListTopicsRequest) request).isHasNext();
                pageAnchor = ((ListTopicsRequest) request).getNextAnchor();
                if (!hasNext) {
                    loadingFooter.setState(LoadingFooter.State.TheEnd);
                } else {
                    loadingFooter.setState(LoadingFooter.State.Idle);
                }
                // An empty page removes the adapter's cursor so cached rows are no longer listed,
                // then updates the empty view.
                if (((ListTopicsRequest) request).isEmpty()) {
                    adapter.swapCursor(null);
                    emptyCheck();
                }

                break;

        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // Marks the footer as failed, which is not Idle, so loadData sends nothing more until the
        // footer is set back to Idle.
        loadingFooter.setState(LoadingFooter.State.Error);
        mSwipeRefreshLayout.setRefreshing(false);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

        // Tracks the request lifecycle. RUNNING sets the footer to Loading, which blocks loadData
        // and makes emptyCheck wait; QUIT and DONE return it to Idle and stop the refresh spinner.
        switch (request.getId()) {
            case REST_LOAD_POSTS:
                switch (state) {
                    case RUNNING:
                        loadingFooter.setState(LoadingFooter.State.Loading);
                        break;
                    case QUIT:
                    case DONE:
                        loadingFooter.setState(LoadingFooter.State.Idle);
                        mSwipeRefreshLayout.setRefreshing(false);
                        break;
                    default:
                        break;
                }
                break;
        }
    }


    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // The editor is opened with the feedback forum id from ForumHelper, not with this
            // screen's forumId.
            switch (v.getId()) {
                case R.id.floating_actions_button:
                    PostEditorActivity.actionActivity(FeedbackActivity.this,
                            PostCategory.FEEDBACK, ForumHelper.getFeedbackForumId(),
                            0L, ForumModuleType.FEEDBACK.getCode());
                    break;
            }
        }
    };

    private OnMildItemClickListener mOnMildItemClickListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            // getItemAtPosition counts header and footer rows like the click position does; the
            // footer row gives null, and such clicks are ignored.
            Post post = (Post) listView.getItemAtPosition(position);
            if (post == null) {
                return;
            }
            ForumHelper.gotoDetail(FeedbackActivity.this, post.getPostDTO());
        }
    };

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        // For example, a first visible position moving from 3 to 5 hides the button, and moving
        // from 5 back to 4 shows it again; an unchanged position leaves it as it is.
        if (firstVisibleItem > mPreviousVisibleItem) {
            if (mFloatingActionsButtonEnable) {
                mFloatingActionsButton.hide(true);
            }
        } else if (firstVisibleItem < mPreviousVisibleItem) {
            if (mFloatingActionsButtonEnable) {
                mFloatingActionsButton.show(true);
            }
        }
        mPreviousVisibleItem = firstVisibleItem;

        // Pages forward only when a user drag reaches the last row, nothing is loading, the end
        // has not been reached, the list holds more than its header and footer rows, and the
        // adapter has posts. For example, with no header, one footer and no posts, totalItemCount
        // is 1, which equals the header plus footer count, so nothing loads.
        if (isUserOperation && loadingFooter.getState() != LoadingFooter.State.Loading
                && loadingFooter.getState() != LoadingFooter.State.TheEnd
                && firstVisibleItem + visibleItemCount >= totalItemCount
                && totalItemCount != 0
                && totalItemCount != listView.getHeaderViewsCount() + listView.getFooterViewsCount()
                && adapter.getCount() > 0) {
            loadData();
        }

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // A fling leaves the flag unchanged, so a fling that starts from a drag still counts as
        // user scrolling until the list comes to rest.
        switch (scrollState) {
            case SCROLL_STATE_IDLE:
                isUserOperation = false;
                break;

            case SCROLL_STATE_TOUCH_SCROLL:
                isUserOperation = true;
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The field is cleared before the listener is called. That way each result reaches it only
        // once, and a listener that starts another request can store a new one.
        if (requestForResultListener != null) {
            RequestHandler.OnRequestForResultListener listener = requestForResultListener;
            requestForResultListener = null;
            listener.onActivityResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onPause() {
        // Stops voice playback whenever the screen leaves the foreground.
        if (playVoice != null) {
            playVoice.stopPlay();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases the player, the cache observer and the data set observer that were set up in
        // initData.
        if (playVoice != null) {
            playVoice.quit();
            playVoice = null;
        }

        if (observer != null) {
            observer.unregister();
            observer = null;
        }
        if (adapter != null) {
            adapter.unregisterDataSetObserver(dataSetObserver);
        }
        super.onDestroy();
    }

    /**
     * 空界面逻辑
     */
    private void emptyCheck() {
        // Does nothing while a request is loading, so a briefly empty adapter does not show the
        // empty view.
        if (isFinishing() || loadingFooter.getState() == LoadingFooter.State.Loading) {
            return;
        }

        if (adapter.getCount() == 0) {
            mSwipeRefreshLayout.setVisibility(View.GONE);
            // Replaces the generic post_empty_hint set in initViews with the feedback-specific
            // text.
            tvHint.setText(R.string.feedback_empty_hint);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Rechecks the empty view each time the adapter reports that its data changed.
     */
    private DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            emptyCheck();
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
        }
    };
}
