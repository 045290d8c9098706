/*
 * Shows the club screen for one club type: a header with the user's joined clubs in a horizontal
 * strip, followed by a paged list of recent club posts. Two REST requests fill the screen, told
 * apart by id: 100 lists the joined clubs into mGroupDTOs, and 101 fetches a page of posts. Post
 * rows come from a CursorLoader over the post cache, filtered by the api key of the post request.
 * ChangeNotifier reloads that cursor whenever the cache changes, and each cursor change runs
 * emptyCheck, which swaps between the list and the empty layout. Pull-to-refresh, RefreshClubEvent
 * and NewPostEvent all restart paging from a null anchor.
 */
package com.taltevo.android.group;

import android.content.Intent;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.PostCache;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.events.forum.NewPostEvent;
import com.taltevo.android.forum.ForumHelper;
import com.taltevo.android.forum.Post;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.adapter.PostAdapter;
import com.taltevo.android.group.adapter.ClubImageAdapter;
import com.taltevo.android.group.event.RefreshClubEvent;
import com.taltevo.android.group.event.UpdateLoadingStateEvent;
import com.taltevo.android.group.utils.ClubHelper;
import com.taltevo.android.rest.group.ListPublicGroupsRequest;
import com.taltevo.android.rest.group.ListUserGroupPostRequest;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.support.audio.PlayVoice;
import com.taltevo.android.utils.ListViewUtils;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.modual.resourcereservation.adapter.OnRecyclerItemClickListener;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.group.ClubType;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.ListPublicGroupCommand;
import com.taltevo.rest.group.ListPublicGroupsRestResponse;
import com.taltevo.rest.group.ListUserGroupPostCommand;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ClubFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor>, SwipeRefreshLayout.OnRefreshListener
        , AbsListView.OnScrollListener, AdapterView.OnItemClickListener
        , ChangeNotifier.ContentListener, RestCallback {
    /**
     * When true, the fragment shows its own toolbar with the title; when false, it hides the
     * toolbar and sets the title through the host instead.
     */
    private boolean isIndex;
    private ClubType type;
    private String title;
    private LinearLayout mLayoutEmpty;
    private FrameLayout mLayoutRoot;
    private ListView mListView;
    private PostAdapter mAdapter;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private LoadingFooter mLoadingFooter;
    /**
     * True only while the user is touch-scrolling, so that onScroll loads the next page only after
     * a real user scroll.
     */
    private boolean mIsUserOperation;

    private PostHandler mHandler;
    private PlayVoice mPlayVoice;

    /**
     * One-shot listener stored by the post handler's requestForResult; onActivityResult consumes
     * it and clears it.
     */
    private RequestHandler.OnRequestForResultListener mRequestForResultListener;
    private ChangeNotifier mObserver;
    private Toolbar mToolbar;
    private View mHeaderView;
    private RecyclerView mMyClubRecyclerView;
    /**
     * The same list object is handed to ClubImageAdapter and read by the item click listener, so
     * positions in the strip index straight into it.
     */
    private List<GroupDTO> mGroupDTOs = new ArrayList<>();
    private ClubImageAdapter mMyClubAdapter;
    private TextView mTvMyClub;
    private TextView mTvSearchMore;
    private LinearLayout mMyClubContainer;
    private LinearLayout mEmptyClubContainer;
    /**
     * Anchor for the next post page; null means the first page, and every refresh path resets it
     * to null.
     */
    private Long mPageAnchor = null;
    private boolean mHasNext = true;
    /**
     * Height of the refresh layout as read in initView, kept so emptyCheck can restore it after
     * shrinking the layout for the empty state.
     */
    private int mSwipeRefreshHeight;
    /**
     * Set when emptyCheck removes the adapter from the list, so the next non-empty check knows it
     * must attach it again.
     */
    private boolean mAdapterDetached;

    /**
     * Packs the club type code and the index flag into the arguments that onCreate reads, where
     * missing values fall back to ClubType.NORMAL and false.
     */
    public static Fragment newInstance(boolean index, byte type) {
        Fragment fragment = new ClubFragment();
        Bundle args = new Bundle();
        args.putByte("key_type", type);
        args.putBoolean("key_index", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The isRegistered check keeps a second register call from throwing if onCreate runs again
        // for the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        type = ClubType.fromCode(getArguments().getByte("key_type", ClubType.NORMAL.getCode()));
        isIndex = getArguments().getBoolean("key_index", false);
        title = ClubHelper.getTitle(type);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_club, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The loading-state event is posted before the views are built, and initView, initListener
        // and loadData must run in that order because each step uses views or objects made by the
        // one before.
        EventBus.getDefault().post(new UpdateLoadingStateEvent(type));
        initView();
        initListener();
        loadData();
    }

    private void initView() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (isIndex) {
            mToolbar.setVisibility(View.VISIBLE);
            mToolbar.setTitle(title);
        } else {
            mToolbar.setVisibility(View.GONE);
            if (!(getActivity() instanceof MainActivity)) {
                setTitle(title);
            }
        }

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        // This is the height from the layout params, not a measured height, so it may be a
        // constant such as MATCH_PARENT rather than pixels.
        mSwipeRefreshHeight = mSwipeRefreshLayout.getLayoutParams().height;
        mSwipeRefreshLayout.setColorSchemeResources(
                R.color.swiperefresh_color_scheme
        );
        mListView = (ListView) findViewById(R.id.list_shots);
        mHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.layout_club_header, null);
        mTvMyClub = (TextView) mHeaderView.findViewById(R.id.tv_my_club);
        mMyClubContainer = (LinearLayout) mHeaderView.findViewById(R.id.my_club_container);
        mEmptyClubContainer = (LinearLayout) mHeaderView.findViewById(R.id.empty_club_container);
        mTvSearchMore = (TextView) mHeaderView.findViewById(R.id.tv_search_more);
        mMyClubRecyclerView = (RecyclerView) mHeaderView.findViewById(R.id.recycler_view_my_club);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mMyClubRecyclerView.setLayoutManager(mLayoutManager);
        mMyClubRecyclerView.setHasFixedSize(true);
        mMyClubAdapter = new ClubImageAdapter(mGroupDTOs);
        mMyClubRecyclerView.setAdapter(mMyClubAdapter);
        // The header is added before loadData calls setAdapter, and it is passed as not selectable
        // so taps on it never reach onItemClick.
        mListView.addHeaderView(mHeaderView, null, false);
        mLayoutEmpty = (LinearLayout) findViewById(R.id.layout_empty);
        mLayoutRoot = (FrameLayout)findViewById(R.id.frame_root);

        TextView postListTitle = (TextView) mHeaderView.findViewById(R.id.post_list_title);
        // The header title is a fixed prefix plus the post list title that ClubHelper gives for
        // this club type.
        postListTitle.setText("最新" + ClubHelper.getPostListTitle(type));
    }

    private void initListener() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mTvMyClub.setOnClickListener(mMildClickListener);
        mTvSearchMore.setOnClickListener(mMildClickListener);
        mEmptyClubContainer.setOnClickListener(mMildClickListener);
        mMyClubRecyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(mMyClubRecyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // getAdapterPosition indexes mGroupDTOs, which onRestComplete fills in the same
                // order that ClubImageAdapter shows.
                GroupDTO groupDTO = mGroupDTOs.get(vh.getAdapterPosition());
                ClubDetailActivity.actionActivity(getContext(), groupDTO.getId());
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {

            }
        });
        mListView.setOnItemClickListener(this);
        mListView.setOnScrollListener(this);
    }

    private void loadData() {
        mTvSearchMore.setText("搜索更多" + title);
        TextView tvEmptyClub = (TextView) findViewById(R.id.tv_empty_club);
        tvEmptyClub.setText("您尚未加入" + title + "，去看看");
        // prepare must run first because PostAdapter is built with mHandler; the footer is added
        // before setAdapter so it sits after the post rows.
        prepare();

        mAdapter = new PostAdapter(getActivity(), mHandler, mListView);
        mLoadingFooter = new LoadingFooter(getContext());
        mListView.addFooterView(mLoadingFooter.getView());
        // With this observer in place, every cursor swap in onLoadFinished or onRestComplete
        // triggers emptyCheck.
        mAdapter.registerDataSetObserver(mDataSetObserver);
        mAdapter.noTargetDisplay(false);
        mAdapter.noDelete(false);
        mListView.setAdapter(mAdapter);
        // Loader 0 is created at this point while mPageAnchor is still null, so its selection uses
        // the api key of the first page.
        getLoaderManager().initLoader(0, null, this);
        mObserver = new ChangeNotifier(getContext(), new Uri[]{CacheProvider.CacheUri.CONTENT_POST}, this).register();
        listPublicGroups(UserCacheSupport.get(getContext()).getId());
        // Both requests start at once, and their results come back separately through
        // onRestComplete, routed by request id.
        listUserGroupPost(mPageAnchor);
    }

    private void prepare() {
        mPlayVoice = TaltevoApp.getPlayVoice();
        // The handler sends post actions through this fragment's executeRequest and progress
        // display, and it routes activity results back through mRequestForResultListener.
        mHandler = new PostHandler(getActivity()) {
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
            public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
                return false;
            }

            @Override
            public void requestForResult(final RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
                mRequestForResultListener = listener;
                startActivityForResult(intent, requestCode);
            }
        };
    }

    private void listPublicGroups(Long userId) {
        ListPublicGroupCommand command = new ListPublicGroupCommand();
        command.setUserId(userId);
        command.setClubType(type.getCode());
        ListPublicGroupsRequest request = new ListPublicGroupsRequest(getContext(), command);
        // Id 100 routes this response to the joined-club branch of onRestComplete, onRestError and
        // onRestStateChanged.
        request.setId(100);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void listUserGroupPost(Long pageAnchor) {
        ListUserGroupPostCommand command = new ListUserGroupPostCommand();
        command.setPageAnchor(pageAnchor);
        command.setClubType(type.getCode());
        ListUserGroupPostRequest request = new ListUserGroupPostRequest(getContext(), command);
        // Id 101 marks post-page requests; the callbacks use it to drive the footer state, the
        // paging anchor and the refresh spinner.
        request.setId(101);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Builds the same command that listUserGroupPost sends, using the current mPageAnchor, and
     * returns only its api key; the loader selects cached posts by this key.
     */
    private String generateApiKey() {
        ListUserGroupPostCommand command = new ListUserGroupPostCommand();
        command.setClubType(type.getCode());
        command.setPageAnchor(mPageAnchor);
        ListUserGroupPostRequest request = new ListUserGroupPostRequest(getContext(), command);
        return request.getApiKey();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case 100:
                // The list is cleared first so a refresh replaces the clubs rather than adding to
                // them, and the joined count is stored in ClubHelper on both branches.
                mGroupDTOs.clear();
                List<GroupDTO> groupDTOs = ((ListPublicGroupsRestResponse) response).getResponse();
                if (CollectionUtils.isNotEmpty(groupDTOs)) {
                    ClubHelper.setJoinedCount(type, groupDTOs.size());
                    mTvMyClub.setText("我的" + title + "（" + groupDTOs.size() + "）");
                    mGroupDTOs.addAll(groupDTOs);
                    mMyClubAdapter.notifyDataSetChanged();
                    mMyClubContainer.setVisibility(View.VISIBLE);
                    mEmptyClubContainer.setVisibility(View.GONE);
                    mListView.setVisibility(View.VISIBLE);
                } else {
                    ClubHelper.setJoinedCount(type, 0);
                    mTvMyClub.setText("我的" + title + "（0）");
                    mMyClubContainer.setVisibility(View.GONE);
                    mEmptyClubContainer.setVisibility(View.VISIBLE);
                }
                break;
            case 101:
                // The next anchor and the has-next flag come from the finished request; when there
                // is no next page, the footer's TheEnd state stops further paging in onScroll.
                mHasNext = ((ListUserGroupPostRequest) request).isHasNext();
                mPageAnchor = ((ListUserGroupPostRequest) request).getNextAnchor();
                if (!mHasNext) {
                    mLoadingFooter.setState(LoadingFooter.State.TheEnd);
                } else {
                    mLoadingFooter.setState(LoadingFooter.State.Idle);
                }
                // A non-empty page leaves the rows to the loader, which reloads through
                // onContentDirty when the post cache changes; an empty page clears the cursor and
                // shows the empty state.
                if (!((ListUserGroupPostRequest) request).isEmpty()) {

                } else {
                    mAdapter.changeCursor(null);
                    emptyCheck();
                }
                // The refresh spinner is stopped here and in onRestError, so a pull-to-refresh
                // ends whether the post request succeeds or fails.
                mSwipeRefreshLayout.setRefreshing(false);
                break;
        }

        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        switch (request.getId()) {
            case 101:
                // Only post-page failures change the UI: the footer shows Error and the spinner
                // stops, while a failed club list request leaves the header as it was.
                mLoadingFooter.setState(LoadingFooter.State.Error);
                mSwipeRefreshLayout.setRefreshing(false);
                break;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (request.getId()) {
            case 101:
                switch (state) {
                    case RUNNING:
                        // The Loading footer state blocks both onScroll paging and emptyCheck, so
                        // no second page request starts and the empty layout does not flash while
                        // a request is in flight.
                        mLoadingFooter.setState(LoadingFooter.State.Loading);
                        break;
                    case QUIT:
                    case DONE:
                        mLoadingFooter.setState(LoadingFooter.State.Idle);
                        break;
                }
                break;
            case 100:
                switch (state) {
                    case RUNNING:
                        break;
                    case QUIT:
                    case DONE:
                        break;
                }
                break;
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The api key is placed in single quotes inside the selection string, and no selection
        // arguments are passed.
        String selection = "api_key = " + "'" + generateApiKey() + "'";
        return new CursorLoader(getContext(), CacheProvider.CacheUri.CONTENT_POST, PostCache.PROJECTION,
                selection, null, null);
    }


    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // The adapter null check covers callbacks that arrive before loadData has built the
        // adapter.
        if (mAdapter != null)
            mAdapter.changeCursor(data);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        if (mAdapter != null)
            mAdapter.changeCursor(null);
    }

    @Override
    public void onContentDirty(Uri uri) {
        // The Uri is compared by reference against the same CONTENT_POST object that was
        // registered with ChangeNotifier in loadData.
        if (uri == CacheProvider.CacheUri.CONTENT_POST && !isFinishing()) {
            // A started loader is just forced to reload; otherwise restartLoader calls
            // onCreateLoader again, which rebuilds the selection from the current mPageAnchor.
            if (getLoaderManager().getLoader(0) != null && getLoaderManager().getLoader(0).isStarted()) {
                getLoaderManager().getLoader(0).forceLoad();
            } else {
                getLoaderManager().restartLoader(0, null, this);
            }
        }
    }

    private void emptyCheck() {
        // The check is skipped while a post request is loading, so the empty layout appears only
        // after a result.
        if (!isFinishing() && mLoadingFooter.getState() != LoadingFooter.State.Loading) {
            if (mAdapter.getCount() == 0) {
                // Detaching the adapter hides the header and footer together with the posts, and
                // the refresh layout is shrunk to the header's height so the empty layout below
                // stays visible; the adapter is set again once posts arrive.
                mListView.setAdapter(null);
                mAdapterDetached = true;
                mLayoutEmpty.setVisibility(View.VISIBLE);
                // The cast means the refresh layout must sit directly in a RelativeLayout; the
                // header height is 0 if the header has not been laid out yet.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mSwipeRefreshLayout.getLayoutParams();
                layoutParams.height = mHeaderView.getHeight();
                mSwipeRefreshLayout.setLayoutParams(layoutParams);
            } else {
                // Restoring the saved height and attaching the adapter again brings back the
                // header, footer and post rows once the cursor has items.
                if (mAdapterDetached) {
                    mAdapterDetached = false;
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mSwipeRefreshLayout.getLayoutParams();
                    layoutParams.height = mSwipeRefreshHeight;
                    mSwipeRefreshLayout.setLayoutParams(layoutParams);
                    mListView.setAdapter(mAdapter);
                }
                mListView.setVisibility(View.VISIBLE);
                mLayoutEmpty.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only onChanged is acted on; onInvalidated just falls through to the default behavior.
     */
    private DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            emptyCheck();
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mRequestForResultListener != null) {
            // The listener is cleared before it is called, so a callback that starts another
            // request-for-result can store a new listener without it being wiped.
            RequestHandler.OnRequestForResultListener listener = mRequestForResultListener;
            mRequestForResultListener = null;
            listener.onActivityResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onPause() {
        // Playback stops on pause, but the player is released only in onDestroy, together with the
        // change observer and the data set observer.
        if (mPlayVoice != null)
            mPlayVoice.stopPlay();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (mPlayVoice != null) {
            mPlayVoice.quit();
            mPlayVoice = null;
        }

        if (mObserver != null) {
            mObserver.unregister();
            mObserver = null;
        }

        if (mAdapter != null)
            mAdapter.unregisterDataSetObserver(mDataSetObserver);

        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // A fling leaves the flag as it was, so a fling that follows a touch scroll can still
        // trigger paging; only the idle state clears the flag.
        switch (scrollState) {
            case SCROLL_STATE_IDLE:
                mIsUserOperation = false;
                break;
            case SCROLL_STATE_TOUCH_SCROLL:
                mIsUserOperation = true;
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mIsUserOperation && mLoadingFooter.getState() != LoadingFooter.State.Loading && mLoadingFooter.getState() != LoadingFooter.State.TheEnd) {
            // For example, with one header, one footer and 10 posts the total is 12, and a first
            // visible item of 5 with 7 visible gives 12, so the next page loads. A total of
            // exactly 2 means only the header and footer are present.
            if (firstVisibleItem + visibleItemCount >= totalItemCount
                    && totalItemCount != 0
                    && totalItemCount != mListView.getHeaderViewsCount() + mListView.getFooterViewsCount() && mAdapter.getCount() > 0) {
                // The flag is cleared at once, so the repeated onScroll calls from the same
                // gesture do not send more requests before a new touch scroll.
                mIsUserOperation = false;
                listUserGroupPost(mPageAnchor);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Post post = null;
        // getItemAtPosition already accounts for the header; the footer was added without data, so
        // a tap on it gives null and does nothing.
        post = mListView == null ? null : (Post) (mListView.getItemAtPosition(position));
        if (post != null)
            ForumHelper.gotoDetail(getActivity(), post.getPostDTO());
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.tv_my_club:
                    MyClubActivity.actionActivity(getContext(), type.getCode());
                    break;
                case R.id.empty_club_container:
                case R.id.tv_search_more:
                    // The empty-club prompt and the search-more link both open the full club list
                    // for this type, with the index flag set to false.
                    FragmentLaunch.launch(getContext(), AllClubFragment.class.getName(), AllClubFragment.newBundle(false, type.getCode()));
                    break;
            }
        }
    };

    /**
     * 数据刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshClubEvent event) {
        // Only events for this fragment's club type are handled; both requests are sent again,
        // with the post list starting from the first page.
        if (event != null && event.getType() == type && !isFinishing()) {
            listPublicGroups(UserCacheSupport.get(getContext()).getId());
            mPageAnchor = null;
            listUserGroupPost(mPageAnchor);
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Clears the anchor so the post request fetches the first page; the spinner stops in the
        // id 101 callbacks.
        listPublicGroups(UserCacheSupport.get(getContext()).getId());
        mPageAnchor = null;
        listUserGroupPost(mPageAnchor);
    }

    /**
     * 动态产生触发不分页请求
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewPostEvent(NewPostEvent event) {
        // Unlike RefreshClubEvent, this handler does not check the club type, so any new post
        // resets paging and jumps to the top.
        ListViewUtils.smoothScrollListViewToTop(mListView);
        if (mLoadingFooter != null) {
            mLoadingFooter.setState(LoadingFooter.State.Idle);
        }

        mPageAnchor = null;
        mHasNext = true;
        if (mListView != null && mAdapter != null) {
            // Setting the adapter again restores the header, footer and post rows in case
            // emptyCheck had detached them.
            mListView.setAdapter(mAdapter);
        }
        listUserGroupPost(mPageAnchor);
    }
}
