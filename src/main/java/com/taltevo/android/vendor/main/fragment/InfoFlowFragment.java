/*
 * Shows a paged feed of forum posts that the user narrows by a scope (one entry of a topic filter
 * tree) and by a category, and offers a floating menu for creating posts. The rows shown never
 * come straight from a network reply. A CursorLoader reads the cached post table, filtered by the
 * api key of the same list request the network call uses. The REST callbacks only move the paging
 * anchor, the footer state and the empty view. Start-up runs a chain: admin check, then topic
 * query filters, then default scope, then first page. Address or community changes clear the scope
 * and rerun that chain. mCurrentItem, mCurrentInformationType, mPageAnchor and the footer state
 * together decide whether and what loadData requests.
 */
package com.taltevo.android.vendor.main.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.loader.app.LoaderManager;
import androidx.core.content.ContextCompat;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.PostCache;
import com.taltevo.android.cache.TopicQueryFilterCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.contacts.widget.view.SectionSelectView;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.events.forum.NewPostEvent;
import com.taltevo.android.forum.ForumConstant;
import com.taltevo.android.forum.ForumHelper;
import com.taltevo.android.forum.InformationType;
import com.taltevo.android.forum.Post;
import com.taltevo.android.forum.PostCategory;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.activity.PostEditorActivity;
import com.taltevo.android.forum.adapter.ForumCategoryFilterList;
import com.taltevo.android.forum.adapter.ForumFilterUtils;
import com.taltevo.android.forum.adapter.ForumScopeFilterList;
import com.taltevo.android.forum.adapter.PostAdapter;
import com.taltevo.android.forum.widget.ForumFilterView;
import com.taltevo.android.message.session.SessionFragment;
import com.taltevo.android.modual.activity.activity.AddActivityActivity;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.rest.forum.CheckForumModuleAppAdminRequest;
import com.taltevo.android.rest.forum.ListFilterTopicsRequest;
import com.taltevo.android.rest.forum.ListForumServiceTypesRequest;
import com.taltevo.android.rest.scope.GetTopicQueryFiltersRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.floatingactionbutton.FloatingActionButton;
import com.taltevo.android.sdk.widget.floatingactionbutton.FloatingActionMenu;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;
import com.taltevo.android.support.audio.PlayVoice;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.ListViewUtils;
import com.taltevo.android.tools.NetHelper;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.ToolBarUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.modual.search.SearchActivity;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.forum.CheckForumModuleAppAdminRestResponse;
import com.taltevo.rest.forum.CheckModuleAppAdminCommand;
import com.taltevo.rest.forum.ForumModuleType;
import com.taltevo.rest.forum.ForumServiceType;
import com.taltevo.rest.forum.ForumServiceTypeDTO;
import com.taltevo.rest.forum.ListForumServiceTypesCommand;
import com.taltevo.rest.forum.ListForumServiceTypesResponse;
import com.taltevo.rest.forum.ListForumServiceTypesRestResponse;
import com.taltevo.rest.ui.forum.ForumGetTopicQueryFiltersRestResponse;
import com.taltevo.rest.ui.forum.GetTopicQueryFilterCommand;
import com.taltevo.rest.ui.forum.TopicFilterDTO;
import com.taltevo.rest.ui.user.ActivityLocationScope;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The router maps the "post/index" route onto this fragment, with a boolean KEY_INDEX argument and
 * a long "forumEntryId" argument. parseArguments lets that "forumEntryId" value override
 * KEY_FORUM_ENTRY_ID. In index mode the fragment owns a toolbar; otherwise it titles its host.
 */
@Router(value = {"post/index"}, booleanParams = InfoFlowFragment.KEY_INDEX, longParams = "forumEntryId")
public class InfoFlowFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor>,
        SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener, ChangeNotifier.ContentListener, AddressHelper.OnAddressChangedListener,
        CommunityHelper.OnCommunityChangedListener, StandardMainFragment.OnCurrentPageListener, RestCallback {
    // Log tag used by the ELog calls in the REST callbacks and listener setup.
    private static final String TAG = InfoFlowFragment.class.getSimpleName();
    // intent args
    static final String KEY_INDEX = "key_index";
    // Optional tag string; when non-empty it is URL-encoded and appended as a "tag" query pair in
    // createRequest, and it is passed to the editors the floating menu opens.
    private static final String KEY_TAG = "key_tag";
    // Fallback key for the forum entry id; getLong yields 0 when it is missing, and 0 keeps
    // forumEntryId out of the list query.
    private static final String KEY_FORUM_ENTRY_ID = "key_forum_entry_id";

    // ui
    public boolean mIndex = false;
    private View mView;
    private ListView mListView;
    // Cursor-backed list adapter; its rows change only through onLoadFinished, onLoaderReset and
    // the empty-result branch of onRestComplete.
    private PostAdapter mAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    // The footer state doubles as the load gate: loadData proceeds only while it is Idle, and
    // onScroll also skips while it is Loading or TheEnd. Every reset path sets it back to Idle
    // before calling loadData.
    private LoadingFooter mLoadingFooter;
    private Toolbar mToolbar;
    private View emptyView;

    // Default factory; index mode is on, so the fragment shows and manages its own toolbar.
    public static InfoFlowFragment newInstance() {
        return newInstance(true);
    }

    // Wraps the index flag in the argument bundle that parseArguments reads back in onCreateView.
    public static InfoFlowFragment newInstance(boolean index) {
        InfoFlowFragment fragment = new InfoFlowFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_INDEX, index);
        fragment.setArguments(bundle);
        return fragment;
    }

    // Uses the given bundle as the arguments unchanged; parseArguments reads getArguments() with
    // no null check, so the bundle must not be null.
    public static InfoFlowFragment newInstance(Bundle bundle) {
        InfoFlowFragment fragment = new InfoFlowFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    // scene callback
    private PlayVoice mPlayVoice;
    // Bridges the adapter's post actions to this fragment's request, progress and activity-result
    // plumbing; built in initPostHandler before initData hands it to the adapter.
    private PostHandler mPostHandler;

    // One-shot listener stored by requestForResult and consumed by the next onActivityResult.
    private RequestHandler.OnRequestForResultListener mRequestForResultListener;

    // Paging cursor for the list request: null asks for the first page, and afterwards it holds
    // the next anchor from the last reply.
    private Long mPageAnchor = null;
    // Set from each list reply; it decides whether the footer goes back to Idle, which allows more
    // loads, or to TheEnd.
    private boolean mHasNext = true;
    private static final int LOADER_ID_POSTS = 1;
    // 200 ms, used both as the debounce for the unread-message icon and as the pause before the
    // scroll-to-top refresh starts.
    private static final int DELAY_MSG = 200;
    // Two-step hint: MSG_REFRESH_ADDRESS_HINT only schedules MSG_NEW_HINT, and MSG_NEW_HINT runs
    // updateMenu.
    private static final int MSG_REFRESH_ADDRESS_HINT = 0;
    private static final int MSG_NEW_HINT = 1;

    // Request ids tell requests apart in onRestComplete, onRestError and onRestStateChanged. They
    // are a separate number space from LOADER_ID_POSTS, although both use 1.
    private static final int REST_LOAD_FILTERS_POSTS = 1;
    private static final int REST_LIST_FORUM_SERVICE_TYPES = 2;
    private static final int REST_GET_TOPIC_QUERY_FILTERS = 3;
    private static final int REST_CHECK_ADMIN = 4;

    private PopupWindow mScopePopupWindow; // 范围筛选
    private SectionSelectView<TopicFilterDTO> mScopeSectionSelectView;
    private PopupWindow mCategoryPopupWindow; // 分类筛选
    private SectionSelectView<InformationType> mCategorySectionSelectView;
    private InformationType mCurrentInformationType;    // 当前分类筛选项

    // Scope choices offered in the scope popup: the children of the first non-leaf entry in the
    // filter list, rebuilt by getDefaultScope.
    private List<TopicFilterDTO> parkGroup = new ArrayList<>();
    // A null value stops loadData from sending any list request, and generateApiKey then yields an
    // empty key.
    private TopicFilterDTO mCurrentItem;    // 当前范围筛选项
    private String mDisplayName;
    private String mTag;
    private List<InformationType> informationTypes = new ArrayList<>();

    private ForumFilterView forumFilterView;
    // Forum entry id sent with the admin check, the service-type list and the post query; 0 keeps
    // it out of the post query.
    private long mForumEntryId;
    // Watches three cache URIs for the lifetime of the view; registered in initData and
    // unregistered in onDestroyView.
    private ChangeNotifier mObserver;

    // Routes clicks from the toolbar and the two filter-bar cells. A toolbar tap scrolls to the
    // top and refreshes, and the filter cells toggle their popups.
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.toolbar:
                    onCurrentPageClick();
                    break;
                case R.id.layout_scope_filter:
                    onClickSocpeFilter();
                    break;
                case R.id.layout_category_filter:
                    onClickCategoryFilter();
                    break;

                default:
                    break;
            }
        }

        ;
    };

    // Every menu action needs an authenticated user; when AccessController.verify fails, the click
    // is still reported as consumed.
    private Toolbar.OnMenuItemClickListener mOnMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            if (!AccessController.verify(getActivity(), Access.AUTH)) {
                return true;
            }

            switch (item.getItemId()) {
                case R.id.menu_alert:
                    FragmentLaunch.launch(getActivity(), SessionFragment.class);
                    break;
                case R.id.menu_action_search:
                    SearchActivity.actionActivity(getContext());
                    break;
                default:
                    break;
            }
            return true;
        }
    };

    // Handles both the main floating button and its sub-buttons. The view tag set in
    // initFloatingMenu picks between opening the menu and launching an editor.
    private MildClickListener mFloatingListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (!AccessController.verify(getActivity(), Access.AUTH)) {
                return;
            }

            // The tag is either "menu", when several service types exist, or a service type code.
            String tag = (String) v.getTag(R.id.fab_tag);
            if ("menu".equals(tag)) {
                mFloatingActionsMenu.toggle(true);
            } else {
                // A code that ForumServiceType cannot resolve leaves the click with no effect.
                ForumServiceType type = ForumServiceType.fromCode(tag);
                if (type != null) {
                    // Forum id falls back to 0 when there is no current scope or the scope has no
                    // forum id.
                    long forumId = 0L;
                    if (mCurrentItem != null && mCurrentItem.getForumId() != null) {
                        forumId = mCurrentItem.getForumId();
                    }
                    switch (type) {
                        case ACTIVITY:
                            // Activities are created with the NEARBY location scope and the FORUM
                            // module type; the menu closes after each launch.
                            AddActivityActivity.actionActivity(getContext(), ActivityLocationScope.NEARBY.getCode(),
                                    false, Long.valueOf(0L), Long.valueOf(forumId), mTag, mForumEntryId, ForumModuleType.FORUM.getCode());

                            if (mFloatingActionsMenu.isOpened()) {
                                mFloatingActionsMenu.close(true);
                            }
                            break;
                        case TOPIC:
                            PostEditorActivity.actionActivity(getActivity(), PostCategory.GENERAL,
                                    forumId, ForumConstant.DEFAULT_FORUM, mTag, mForumEntryId, ForumModuleType.FORUM.getCode());

                            if (mFloatingActionsMenu.isOpened()) {
                                mFloatingActionsMenu.close(true);
                            }
                            break;
                        case POLL:
                            PostEditorActivity.actionActivity(getActivity(), PostCategory.VOTE,
                                    forumId, ForumConstant.DEFAULT_FORUM, mTag, mForumEntryId, ForumModuleType.FORUM.getCode());

                            if (mFloatingActionsMenu.isOpened()) {
                                mFloatingActionsMenu.close(true);
                            }
                            break;
                    }
                }
            }
        }

        ;
    };

    // Opens the detail page for the tapped post.
    private OnMildItemClickListener mOnMildItemClickListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object item = null;
            // getItemAtPosition counts the header view, so positions line up with list positions
            // rather than adapter rows.
            if (mListView != null) {
                item = mListView.getItemAtPosition(position);
            }
            // The spacer header and the loading footer were added with null data, so taps on them
            // yield null and open nothing.
            if (item != null) {
                ForumHelper.gotoDetail(getActivity(), ((Post)item).getPostDTO());
            }
        }
    };

    // Re-checks the empty view whenever the adapter's data changes, for example when a new cursor
    // arrives.
    private DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // adjust empty view visibility
            emptyCheck();
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
        }
    };

    // Handler created with the no-argument constructor, so it uses the looper of the thread that
    // constructs the fragment.
    private Handler mMainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each refresh request cancels any pending MSG_NEW_HINT and schedules a new one 200 ms
            // out. Several changes within that window therefore cause a single updateMenu.
            if (msg.what == MSG_REFRESH_ADDRESS_HINT) {
                if (isAdded()) {
                    mMainHandler.removeMessages(MSG_NEW_HINT);
                    mMainHandler.sendEmptyMessageDelayed(MSG_NEW_HINT, DELAY_MSG);
                }
            } else if (msg.what == MSG_NEW_HINT) {
                updateMenu();
            }
        }
    };

    // On reconnect, resets paging and reloads the first page. It is registered only between
    // onResume and onPause.
    private NetHelper.NetStateListener mNetStateListener = new NetHelper.NetStateListener() {
        @Override
        public void onStateChange(boolean connected) {
            if (connected) {
                resetPost();
            }
        }
    };

    private BroadcastReceiver mRefreshPostListReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadFirstPageAndScrollToTop();
        }
    };

    // Applies a new scope choice. The item passed as oldItem is the one applied; nothing happens
    // when both ids are equal and non-null.
    private SectionSelectView.RefreshSectionListener mScopeRefreshSectionListener = new SectionSelectView.RefreshSectionListener<TopicFilterDTO>() {
        @Override
        public void refresh(TopicFilterDTO oldItem, TopicFilterDTO newItem) {
            if (oldItem.getId() == null ||
                    newItem.getId() == null ||
                    !oldItem.getId().equals(newItem.getId())) { // selected
                scopeCollapse();
                // Collapses the popup, shows the chosen name and reloads with a progress indicator
                // through refresh.
                forumFilterView.setScopeName(oldItem.getName());
                InfoFlowFragment.this.refresh(oldItem, true);
            }
        }
    };

    private SectionSelectView.RefreshSectionListener mCategoryRefreshSectionListener = new SectionSelectView.RefreshSectionListener<InformationType>() {
        @Override
        public void refresh(InformationType oldItem, InformationType newItem) {
            // Selecting the category that is already active compares equal and does nothing.
            if (oldItem.getType() != newItem.getType()) { // selected
                categoryCollapse();
                forumFilterView.setCategoryName(oldItem.getTitle());

                // Stores the new category before the reset so that createRequest appends its
                // categoryId, or none for type 0.
                mCurrentInformationType = oldItem;

                // 刷新界面
                showProgress();
                emptyView.setVisibility(View.GONE);
                // Footer goes back to Idle first, because loadData returns at once in any other
                // state.
                mLoadingFooter.setState(LoadingFooter.State.Idle);
                mPageAnchor = null;
                mHasNext = true;
                InfoFlowFragment.this.loadData();
            }
        }
    };

    // A newly created post reloads the first page; the EventBus registration happens in initData
    // and is undone in onDestroyView.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewPostEvent(NewPostEvent event) {
        loadFirstPageAndScrollToTop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are parsed before inflation so that mIndex, mDisplayName, mTag and
        // mForumEntryId are ready for onViewCreated.
        parseArguments();

        mView = inflater.inflate(R.layout.fragment_info_flow, container, false);

        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The order below matters. The post handler must exist before initData builds the adapter,
        // and the toolbar before initViews sets its title and updateMenu reads it. initViews must
        // find forumFilterView, the list and the footer before initListeners and initData use
        // them.
        super.onViewCreated(view, savedInstanceState);

        // init
        initPostHandler();

        // actionbar
        initToolbar();

        // view
        initViews();
        initListeners();
        initData();
        // Runs after initViews because its reply builds the floating menu, which initViews looks
        // up.
        listForumServiceTypesReq();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Network listener registered on resume and removed on pause, so reconnects trigger
        // reloads only while the fragment is resumed.
        TaltevoApp.getNetHelper().addWeakListener(mNetStateListener);
    }

    @Override
    public void onPause() {
        TaltevoApp.getNetHelper().removeWeakListener(mNetStateListener);
        super.onPause();
    }

    // Undoes the registrations made in initData and initListeners, and releases the shared voice
    // player reference.
    @Override
    public void onDestroyView() {
        if (mPlayVoice != null) {
            mPlayVoice.quit();
            mPlayVoice = null;
        }
        if (mObserver != null) {
            mObserver.unregister();
            mObserver = null;
        }
        if (mDataSetObserver != null && mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        EventBus.getDefault().unregister(this);
        AddressHelper.removeAddressListener(this);
        CommunityHelper.removeOnCommunityChangedListener(this);
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The stored listener is cleared before it is called, so a listener that starts another
        // request-for-result can store a new one without it being wiped.
        if (mRequestForResultListener != null) {
            RequestHandler.OnRequestForResultListener listener = mRequestForResultListener;
            mRequestForResultListener = null;
            listener.onActivityResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh hides the empty view so it does not show during the reload.
        emptyView.setVisibility(View.GONE);
        loadFirstPageAndScrollToTop();
    }

    // ============================================================
    // init
    // ============================================================

    private void parseArguments() {
        // Missing KEY_INDEX defaults to index mode; "displayName" may be absent, and initViews
        // then supplies a default title.
        Bundle bundle = getArguments();
        mIndex = bundle.getBoolean(KEY_INDEX, true);
        mDisplayName = bundle.getString("displayName");
        mTag = bundle.getString(KEY_TAG);
        // Reads the fallback key first; when the router's "forumEntryId" key is present, its value
        // replaces it.
        mForumEntryId = bundle.getLong(KEY_FORUM_ENTRY_ID);
        if (bundle.containsKey("forumEntryId")) {
            mForumEntryId = bundle.getLong("forumEntryId");
        }
    }

    // Adapts PostHandler's callbacks to this fragment. Requests go through executeRequest,
    // progress goes to the fragment's progress display, and request-for-result stores a one-shot
    // listener. cancel does nothing and onError reports the error as not handled.
    private void initPostHandler() {
        mPlayVoice = TaltevoApp.getPlayVoice();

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
                request.getId();
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorMessage) {
                return false;
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
                // The listener is stored first, and onActivityResult hands the result to it
                // instead of the default handling.
                mRequestForResultListener = listener;
                startActivityForResult(intent, requestCode);
            }
        };
    }

    // Assigned in initViews; the floating listener and onScroll use it, so neither may run before
    // the views are set up.
    private FloatingActionMenu mFloatingActionsMenu;

    // Only index mode configures the toolbar. Outside index mode the toolbar is left as the layout
    // defines it and the host's title is used.
    private void initToolbar() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mIndex) {
            // On KITKAT and later, inside MainActivity, the root view is padded by the status bar
            // height so the toolbar sits below the status bar.
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                getView().setPadding(0, getActivity() instanceof MainActivity ? DensityUtils.getStatusBarHeight(getActivity()) : 0, 0, 0);
            }
            mToolbar.setVisibility(View.VISIBLE);
            if (getActivity() instanceof MainActivity) {
                // The menu, including menu_alert, is inflated only inside MainActivity; updateMenu
                // checks the same condition before it looks up that item.
                mToolbar.inflateMenu(R.menu.menu_main_information);
            }
            mToolbar.setOnMenuItemClickListener(mOnMenuItemClickListener);
            mToolbar.setOnClickListener(mMildClickListener);
            // Hides the host's support action bar because this fragment's toolbar replaces it.
            getSupportActionBar().hide();
            // Outside MainActivity the toolbar gets a back arrow that finishes the host activity.
            if (!(getActivity() instanceof MainActivity)) {
                mToolbar.setNavigationIcon(ToolBarUtils.getNavigationBackDrawable(getContext()));
                mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getActivity().finish();
                    }
                });
            }
        }
    }

    // First visible list position from the last onScroll call; the load-more check uses it.
    private int mPreviousVisibleItem;

    // True only while the user drags the list. Fling leaves it unchanged, and idle clears it, so
    // only touch-driven scrolls can trigger loads and close the floating menu.
    private boolean isUserOperation;

    private void initViews() {

        // In index mode inside MainActivity, records this fragment's tab position; it stays -1
        // otherwise.
        if (mIndex) {
            if (getActivity() instanceof MainActivity) {
                StandardMainFragment mainFragment = ((MainActivity) getActivity()).getMainFragment();
                if (mainFragment != null) {
                    mIndexTabPosition = mainFragment.getFragmentIndex(this);
                }
            }
        }

        forumFilterView = (ForumFilterView) findViewById(R.id.forum_filter_view);

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mListView = (ListView) findViewById(R.id.list_shots);

        // An 8dp spacer header. It adds one to the header count that onScroll subtracts when it
        // checks for an empty list.
        final View headerView = new View(getContext());
        headerView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.activity_bg));
        headerView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, WidgetUtils.dp2px(getContext(), 8)));
        mListView.addHeaderView(headerView);

        mLoadingFooter = new LoadingFooter(getActivity());
        // Footer added with null data and not selectable, so item clicks on it resolve to null.
        mListView.addFooterView(mLoadingFooter.getView(), null, false);


        emptyView = findViewById(R.id.layout_empty);

        mFloatingActionsMenu = (FloatingActionMenu) findViewById(R.id.floating_actions_menu);
        mFloatingActionsMenu.setClosedOnTouchOutside(true);

        // Falls back to the discovery menu string when no display name was passed.
        if (Utils.isNullString(mDisplayName)) {
            mDisplayName = getString(R.string.menu_discovery);
        }
        // Index mode titles its own toolbar; otherwise the title goes to the host through
        // setTitle.
        if (mIndex) {
            mToolbar.setTitle(mDisplayName);
        } else {
            setTitle(mDisplayName);
        }

        // Sets the alert icon for the current unread count right after the toolbar is ready.
        updateMenu();
    }

    private void initListeners() {
        // Both listeners are removed again in onDestroyView.
        CommunityHelper.addOnCommunityChangedListener(this);
        AddressHelper.addAddressListener(this);

        if (mIndex) {
            if (getActivity() instanceof MainActivity) {
                StandardMainFragment mainFragment = ((MainActivity) getActivity()).getMainFragment();
                if (mainFragment != null) {
                    // Lets the main fragment report re-taps on this tab, which arrive as
                    // onCurrentPageClick.
                    mainFragment.registOnCurrentPageListener(this, this);
                } else {
                    ELog.e(TAG, "getActivity.getMainFragment null");
                }
            }
        }

        forumFilterView.setLayoutScopeFilterClickListener(mMildClickListener);
        forumFilterView.setLayoutCategoryFilterClickListener(mMildClickListener);
    }

    // Admin flag from the admin check, passed to updateScopeFilter. It is still false when the
    // cached filters are first applied in initData, before the check replies.
    private boolean isAdmin;

    // Wires the adapter, cursor loader, change notifier and EventBus, then starts the scope setup
    // and the fixed category list.
    private void initData() {
        mAdapter = new PostAdapter(getActivity(), mPostHandler, mListView);
        mAdapter.noTargetDisplay(false);
        mAdapter.registerDataSetObserver(mDataSetObserver);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(mOnMildItemClickListener);
        mListView.setOnScrollListener(this);

        // Dirty notices for these three URIs are dispatched in onContentDirty.
        mObserver = new ChangeNotifier(getActivity(), new Uri[]{
                CacheProvider.CacheUri.CONTENT_NGROUP,
                CacheProvider.CacheUri.CONTENT_POST,
                CacheProvider.CacheUri.MESSAGE_SNAPSHOT
        }, this).register();
        // At this point mCurrentItem may still be null, in which case the loader selects api_key =
        // '' until getDefaultScope restarts it with a real key.
        getLoaderManager().initLoader(LOADER_ID_POSTS, null, this);
        EventBus.getDefault().register(this);

        //range
        getDefaultScope(TopicQueryFilterCache.get(getActivity(), SceneHelper.getToken()));

        // The cached filters applied just above give an initial scope before any network reply.
        // The admin check then starts the chain that fetches fresh filters from the server and
        // reloads.
        checkAdminReq();

        // Category choices: type 0 is the all-posts entry, and createRequest leaves it out of the
        // query. Each other type is sent as categoryId and paired with its menu label.
        informationTypes.add(new InformationType(0L, "全部帖子"));
        informationTypes.add(new InformationType(1001L, getString(R.string.menu_new_topic)));
        informationTypes.add(new InformationType(1010L, getString(R.string.menu_new_activity)));
        informationTypes.add(new InformationType(1011L, getString(R.string.menu_new_vote)));

        // Starts on the first, all-posts entry; the category popup preselects it by indexOf.
        mCurrentInformationType = informationTypes.get(0);

    }

    // Builds the floating menu from the service types the server allows; it returns early when the
    // fragment is no longer attached, because it runs from a network reply.
    private void initFloatingMenu(List<ForumServiceTypeDTO> dtoList) {
        if (!isAdded()) {
            return;
        }

        // remove all menus
        if (CollectionUtils.isEmpty(dtoList)) {
            // No service types means no create actions, so the whole menu is hidden.
            mFloatingActionsMenu.setVisibility(View.GONE);
        } else {
            mFloatingActionsMenu.setVisibility(View.VISIBLE);
            mFloatingActionsMenu.removeAllMenuButtons();

            // With exactly one service type no sub-buttons are added; the main button carries that
            // type's code, so one tap launches its editor directly.
            if (dtoList.size() == 1) {
                mFloatingActionsMenu.setMenuButtonTag(dtoList.get(0).getServiceType());
            } else {
                // With several types each gets a tagged, labelled sub-button; the main button's
                // "menu" tag then makes it toggle the menu open.
                for (ForumServiceTypeDTO typeDTO : dtoList) {
                    FloatingActionButton fab = new FloatingActionButton(getContext());
                    fab.setTag(R.id.fab_tag, typeDTO.getServiceType());
                    initFloatingBtn(fab, typeDTO);
                    mFloatingActionsMenu.addMenuButton(fab);

                    fab.setOnClickListener(mFloatingListener);
                }

                mFloatingActionsMenu.setMenuButtonTag("menu");
            }

            // listeners
            mFloatingActionsMenu.setOnMenuButtonClickListener(mFloatingListener);
        }
    }

    // Sets icon, label and theme colours for a sub-button. For a null argument or an unknown code
    // it returns before any of these, colours included.
    private void initFloatingBtn(FloatingActionButton fab, ForumServiceTypeDTO typeDTO) {
        if (typeDTO == null || fab == null) {
            return;
        }

        // ForumServiceType.fromCode resolves the code; three types have icons and labels here.
        ForumServiceType type = ForumServiceType.fromCode(typeDTO.getServiceType());
        if (type == null) {
            return;
        }

        switch (type) {
            case ACTIVITY:
                // ACTIVITY
                fab.setImageResource(R.drawable.ic_new_activity);
                fab.setLabelText(getString(R.string.menu_new_activity));
                break;
            case TOPIC:
                // TOPIC
                fab.setImageResource(R.drawable.ic_new_topic);
                fab.setLabelText(getString(R.string.menu_new_topic));
                break;
            case POLL:
                // POLL
                fab.setImageResource(R.drawable.ic_new_vote);
                fab.setLabelText(getString(R.string.menu_new_vote));
                break;
        }

        fab.setColorNormalResId(R.color.sdk_color_theme);
        fab.setColorPressedResId(R.color.sdk_color_theme_pressed);
    }

    // Picks the current scope and rebuilds parkGroup from a flat filter list, then redraws the
    // scope cell and restarts the loader. The restart makes the cursor query use the api key of
    // the new scope.
    private void getDefaultScope(List<TopicFilterDTO> list) {
        // An empty or null list changes nothing, so the previous scope and parkGroup stay.
        if (list == null || list.size() == 0) {
            return;
        }
        //1 默认园区 defaultFlag
        for (TopicFilterDTO topicFilterDTO : list) {
            // The loop does not break, so when several entries carry a positive defaultFlag the
            // last one wins.
            if (topicFilterDTO.getDefaultFlag() > 0) mCurrentItem = topicFilterDTO;
        }
        //2 清理本地一个分组数据
        parkGroup.clear();
        //3 保存本地一个分组数据
        for (int i = 0; i < list.size(); i++) {
            // Finds the first entry whose leafFlag is 0 and collects every later entry whose
            // parentId equals its id. For example [A(id 1, leaf 0), B(parent 1), C(parent 2),
            // D(parent 1)] gives parkGroup [B, D].
            TopicFilterDTO topicFilterDTO = list.get(i);
            if (topicFilterDTO.getLeafFlag() != null && topicFilterDTO.getLeafFlag().byteValue() == 0) {
                //全部园区组
                for (int j = i + 1; j < list.size(); j++) {
                    TopicFilterDTO tmpDto = list.get(j);
                    // Entries after the group head must have a non-null parentId and the head a
                    // non-null id, since both are unboxed here.
                    if (tmpDto.getParentId().longValue() == topicFilterDTO.getId().longValue()) {
                        parkGroup.add(list.get(j));
                    }
                }
                // Only the first non-leaf group is used; any later groups are ignored.
                break;
            }

        }
        // Without a default-flagged entry the scope comes from parkGroup: the entry matching the
        // current community, or else its first entry.
        if (parkGroup.size() > 0 && mCurrentItem == null) {
            mCurrentItem = findCurTopicFilterDTO(parkGroup);
        }

        // Runs even when mCurrentItem is still null, so the scope cell and the loader always
        // reflect the current state.
        forumFilterView.updateScopeFilter(mCurrentItem, isAdmin);
        getLoaderManager().restartLoader(LOADER_ID_POSTS, null, this);
    }

    // Returns the first entry whose action URL carries a communityId equal to the current
    // community id, or the first entry. The list must be non-empty; the caller checks this.
    private TopicFilterDTO findCurTopicFilterDTO(List<TopicFilterDTO> cachDTOS) {
        for (TopicFilterDTO tmpdto : cachDTOS) {
            // Entries with a null action URL are passed over.
            if (tmpdto.getActionUrl() != null && getValueByName(tmpdto.getActionUrl(), "communityId").equals(String.valueOf(CommunityHelper.getCommunityId()))) {
                return tmpdto;
            } else {
                continue;
            }
        }
        //使用第一个为默认选项
        return cachDTOS.get(0);
    }

    // Returns the value of the first query pair that contains the given name, with "name="
    // removed, or "" when none does. For "/x?communityId=12&a=b" and "communityId" the result is
    // "12". Without a '?', indexOf gives -1 and the whole string is searched.
    public String getValueByName(String url, String name) {
        String value = "";
        // indexOf returns -1 when there is no '?', so substring(i + 1) starts at 0.
        int i = url.indexOf("?");
        String str = url.substring(i + 1);
        String[] arr = str.split("&");
        for (String tmpStr : arr) {
            // Matching is by contains, so the first pair that holds the name anywhere is taken.
            if (tmpStr.contains(name)) {
                value = tmpStr.replace(name + "=", "");
                break;
            }
        }
        return value;
    }


    // ============================================================
    // onScollListener
    // ============================================================

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Tracks whether the user is dragging; onScroll loads more pages only while this is true.
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                isUserOperation = false;
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                isUserOperation = true;
                break;
            // Fling keeps isUserOperation as it was, so a fling that follows a drag can still
            // reach the end and load.
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Records the first visible position before the checks below use it.
        mPreviousVisibleItem = firstVisibleItem;

        // Any user drag closes the floating menu.
        if (isUserOperation) {
            mFloatingActionsMenu.close(true);

            // No new page while one is loading or after the server has reported the end.
            if (mLoadingFooter.getState() == LoadingFooter.State.Loading ||
                    mLoadingFooter.getState() == LoadingFooter.State.TheEnd) {
                return;
            }
            // Loads the next page when the last visible row reaches the end and the list has more
            // than just header and footer. For example first 10 + visible 8 >= total 18 triggers,
            // while a total of 2 (header and footer only) never does.
            if (mPreviousVisibleItem + visibleItemCount >= totalItemCount
                    && totalItemCount != 0
                    && totalItemCount != mListView.getHeaderViewsCount() + mListView.getFooterViewsCount()
                    && mAdapter.getCount() > 0) {
                loadData();
            }
        }
    }

    private boolean isPageAlreadyTop() {
        return mPreviousVisibleItem == 0;
    }


    // ============================================================
    // scroll to top
    // ============================================================
    @Override
    public void onCurrentPageClick() {
        // A tab re-tap scrolls to the top when there are rows. After 200 ms it shows the refresh
        // spinner and reloads the first page.
        if (mAdapter.getCount() > 0) {
            ListViewUtils.smoothScrollListViewToTop(mListView);
        }
        mListView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips the reload when a pull refresh or a page load is already under way.
                if (mSwipeRefreshLayout.isRefreshing() ||
                        mLoadingFooter.getState() == LoadingFooter.State.Loading) {
                    return;
                }
                mSwipeRefreshLayout.setRefreshing(true);
                InfoFlowFragment.this.loadFirstPageAndScrollToTop();
            }
        }, DELAY_MSG);
    }

    // Resets paging to the first page; the footer goes to Idle so that loadData is not blocked by
    // TheEnd or Error.
    public void loadFirstPageAndScrollToTop() {
        ListViewUtils.smoothScrollListViewToTop(mListView);
        mLoadingFooter.setState(LoadingFooter.State.Idle);
        mPageAnchor = null;
        mHasNext = true;

        loadData();
    }

    // Asks whether the user administers this forum entry. Both the success and the error path then
    // call getTopicQueryFilters, so the chain continues either way.
    private void checkAdminReq() {
        CheckModuleAppAdminCommand cmd = new CheckModuleAppAdminCommand();
        cmd.setCategoryId(mForumEntryId);
        cmd.setModuleType(ForumModuleType.FORUM.getCode());
        CheckForumModuleAppAdminRequest checkRequest = new CheckForumModuleAppAdminRequest(getContext(), cmd);
        checkRequest.setId(REST_CHECK_ADMIN);
        checkRequest.setRestCallback(this);
        RestRequestManager.addRequest(checkRequest.call(), this);
    }

    private void getTopicQueryFilters() {
        GetTopicQueryFilterCommand cmd = new GetTopicQueryFilterCommand();
        cmd.setSceneToken(SceneHelper.getToken());
        // Requests the "discovery" filter tree for the current scene token; its reply feeds
        // getDefaultScope.
        cmd.setFilterType("discovery");
        GetTopicQueryFiltersRequest request = new GetTopicQueryFiltersRequest(getContext(), cmd);
        request.setId(REST_GET_TOPIC_QUERY_FILTERS);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    // Sends one list request for the current scope, category and anchor.
    private void loadData() {
        // Only an Idle footer lets a request out; this keeps a load from starting while another is
        // in flight, and keeps Error or TheEnd in place until a reset.
        if (mLoadingFooter.getState() != LoadingFooter.State.Idle) {
            return;
        }
        // Without a scope, nothing is requested: the empty view is rechecked and the refresh
        // spinner stopped so it does not spin forever.
        if (mCurrentItem == null) {
            emptyCheck();
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        RestRequestBase request = createRequest();
        RestRequestManager.addRequest(request.call(), this);
    }

    // Fetches the service types allowed for this forum entry; the reply builds the floating menu.
    private void listForumServiceTypesReq() {
        ListForumServiceTypesCommand cmd = new ListForumServiceTypesCommand();
        cmd.setCategoryId(mForumEntryId);
        // Fixed namespace id sent with this request.
        cmd.setNamespaceId(999918);
        cmd.setModuleType(ForumModuleType.FORUM.getCode());

        ListForumServiceTypesRequest request = new ListForumServiceTypesRequest(getContext(), cmd);
        request.setId(REST_LIST_FORUM_SERVICE_TYPES);
        request.setRestCallback(this);
        // Goes through executeRequest rather than RestRequestManager.addRequest, which the other
        // requests use.
        executeRequest(request.call());
    }


    // Builds the list request from the scope's action URL plus category, forumEntryId and tag. The
    // URL is then split into a path and a key/value map and rebuilt with URL-encoded keys, and
    // values are kept as written. Because a HashMap holds the pairs, the order of pairs in the
    // result is not fixed, and an appended key replaces the same key in the action URL.
    private ListFilterTopicsRequest createRequest() {
        String contentStr = mCurrentItem.getActionUrl();
        // Type 0, the all-posts entry, adds no categoryId.
        if (mCurrentInformationType != null && mCurrentInformationType.getType() != 0) {
            contentStr += "&categoryId=" + mCurrentInformationType.getType();
        }
        // The appended pairs start with '&', so the action URL is expected to already carry a '?'
        // query part.
        if (mForumEntryId != 0) {
            contentStr += "&forumEntryId=" + mForumEntryId;
        }
        // The tag value is encoded here, because the rebuild below encodes only keys.
        if (!TextUtils.isEmpty(mTag)) {
            try {
                contentStr += "&tag=" + URLEncoder.encode(mTag, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        StringBuilder builder = new StringBuilder();
        // Example: "/list?communityId=5" with category 1001 and entry 7 becomes path "/list" plus
        // the pairs communityId=5, categoryId=1001, forumEntryId=7, each followed by '&'.
        builder.append(getUrlPath(contentStr)).append("?");
        // set params
        try {
            // getParamsMap returns an empty map when the URL has no '?', which leaves just the
            // path and '?'.
            Map<String, String> params = getParamsMap(contentStr);
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Keys are URL-encoded; values are appended exactly as they appear in the URL.
                builder.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append("=").append(entry.getValue()).append("&");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        contentStr = builder.toString();
        // substring drops the final character, the trailing '&' or the lone '?'. mPageAnchor is
        // null for the first page.
        ListFilterTopicsRequest request = new ListFilterTopicsRequest(getActivity(), contentStr.substring(0, contentStr.length() - 1), mPageAnchor);

        request.setId(REST_LOAD_FILTERS_POSTS);
        request.setRestCallback(this);

        return request;
    }

    // Yields the api key the list request would carry, so the loader's cursor selects exactly the
    // cached rows that the current query produces. It returns "" when there is no scope.
    private String generateApiKey(int id) {
        String queryKey = "";
        if (mCurrentItem == null) {
            return queryKey;
        }
        switch (id) {
            case REST_LOAD_FILTERS_POSTS:
                // A whole request is built just to read its key, so the key always follows the
                // current scope, category, tag and anchor.
                queryKey = createRequest().getApiKey();
                break;
            default:
                break;
        }
        return queryKey;
    }


    // ============================================================
    // ContentListener
    // ============================================================
    @Override
    public void onContentDirty(Uri contentUri) {
        // Group changes rerun the admin check on the UI thread; post changes restart the loader,
        // which re-reads the cache under the current api key. Snapshot changes refresh the unread
        // icon after the 200 ms debounce.
        if (contentUri == CacheProvider.CacheUri.CONTENT_NGROUP) {
            if (!isAdded()) {
                return;
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    checkAdminReq();
                }
            });
        } else if (contentUri == CacheProvider.CacheUri.CONTENT_POST) {
            if (!isAdded()) {
                return;
            }
            // The restart calls onCreateLoader again, so the selection picks up any scope or
            // category change made since the last query.
            getLoaderManager().restartLoader(LOADER_ID_POSTS, null, this);
        } else if (CacheProvider.CacheUri.MESSAGE_SNAPSHOT.equals(contentUri)) {
            // Same debounce as the handler: a pending icon update is replaced, not duplicated.
            mMainHandler.removeMessages(MSG_NEW_HINT);
            mMainHandler.sendEmptyMessageDelayed(MSG_NEW_HINT, DELAY_MSG);
        }
    }

    // Reload of the first page used on reconnect; it does nothing when the fragment is detached.
    private void resetPost() {
        if (!isAdded()) {
            return;
        }
        mPageAnchor = null;
        mHasNext = true;
        mLoadingFooter.setState(LoadingFooter.State.Idle);
        loadData();
    }

    /**
     * onCreateLoader
     **/
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Only LOADER_ID_POSTS is known; other ids get a null loader.
        Loader<Cursor> loader = null;
        switch (id) {
            case LOADER_ID_POSTS:
                // The selection is built as text with the api key in quotes, and no selection
                // arguments are passed.
                String selection = "api_key = '" + generateApiKey(REST_LOAD_FILTERS_POSTS) + "'";
                loader = new CursorLoader(getActivity(), CacheProvider.CacheUri.CONTENT_POST,
                        PostCache.PROJECTION, selection, null, null);

                break;
            default:
                break;
        }
        return loader;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        switch (loader.getId()) {
            case LOADER_ID_POSTS:
                if (mAdapter != null) {
                    // Hands the loaded cursor to the adapter; the data-set observer then rechecks
                    // the empty view.
                    mAdapter.changeCursor(cursor);
                }
                break;
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Drops the adapter's cursor when the loader is reset.
        if (mAdapter != null) {
            mAdapter.changeCursor(null);
        }
    }

    /**
     * RestCallback
     **/
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Dispatches replies by request id. It returns true except for a service-type reply
        // without a response.
        ELog.e(TAG,"onRestComplete");
        switch (request.getId()) {
            case REST_LOAD_FILTERS_POSTS:
                mSwipeRefreshLayout.setRefreshing(false);
                // Stores the paging state from the request for the next loadData.
                mHasNext = ((ListFilterTopicsRequest) request).isHasNext();
                mPageAnchor = ((ListFilterTopicsRequest) request).getNextAnchor();

                // An empty reply clears the list so rows from the previous filter do not linger,
                // then rechecks the empty view.
                if (((ListFilterTopicsRequest) request).isEmpty()) {
                    mAdapter.changeCursor(null);

                    emptyCheck();
                }

                // Idle allows onScroll to load the next page; TheEnd stops it until a reset path
                // sets Idle again.
                if (mHasNext) {
                    mLoadingFooter.setState(LoadingFooter.State.Idle);
                } else {
                    mLoadingFooter.setState(LoadingFooter.State.TheEnd);
                }
                break;
            case REST_LIST_FORUM_SERVICE_TYPES:
                // A missing response makes this callback return false, and the floating menu is
                // left as it was.
                if (response != null) {
                    ListForumServiceTypesResponse listForumServiceTypesResponse = ((ListForumServiceTypesRestResponse) response).getResponse();
                    if (listForumServiceTypesResponse != null) {
                        initFloatingMenu(listForumServiceTypesResponse.getDtos());
                    }
                } else {
                    return false;
                }
                break;

            case REST_GET_TOPIC_QUERY_FILTERS:
                // Applies the fresh filter tree, then reloads with the chosen scope without a
                // progress indicator. refresh returns at once if the scope is still null.
                getDefaultScope(((ForumGetTopicQueryFiltersRestResponse) response).getResponse());
                refresh(mCurrentItem, false);
                break;
            case REST_CHECK_ADMIN:
                CheckForumModuleAppAdminRestResponse restResponse = (CheckForumModuleAppAdminRestResponse) response;
                if (restResponse != null && restResponse.getResponse() != null) {
                    // isAdmin becomes true only when the flag maps to TRUE; when the response is
                    // missing it keeps its old value.
                    isAdmin = TrueOrFalseFlag.TRUE == TrueOrFalseFlag.fromCode(restResponse.getResponse().getFlag());
                }
                // Continues the start-up chain with the filter tree.
                getTopicQueryFilters();
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        ELog.e(TAG,"onRestError");
        switch (request.getId()) {
            // A failed page load sets the footer to Error, which blocks further scroll loads until
            // pull-to-refresh, a filter change or a reconnect resets it.
            case REST_LOAD_FILTERS_POSTS:
                mSwipeRefreshLayout.setRefreshing(false);
                mLoadingFooter.setState(LoadingFooter.State.Error);
                break;
            case REST_CHECK_ADMIN:
                // A failed admin check still moves on to the filter fetch, so the feed loads
                // without admin rights.
                getTopicQueryFilters();
                break;
        }
        // Always reports the error as not handled.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        ELog.e(TAG, "###### onRestStateChanged, state = " + state);
        // Only the list request drives the footer, the spinner and the running flag.
        if (request.getId() == REST_LOAD_FILTERS_POSTS) {
            switch (state) {
                // While the request runs, isRequestRunning stops emptyCheck from showing the empty
                // view over a load in progress.
                case RUNNING:
                    mLoadingFooter.setState(LoadingFooter.State.Loading);
                    isRequestRunning = true;
                    break;
                case QUIT:
                case DONE:
                    // Only a footer still in Loading goes back to Idle, which keeps any TheEnd or
                    // Error set by the completion or error callbacks.
                    if (mLoadingFooter.getState() == LoadingFooter.State.Loading) {
                        mLoadingFooter.setState(LoadingFooter.State.Idle);
                    }
                    mSwipeRefreshLayout.setRefreshing(false);
                    hideProgress();
                    isRequestRunning = false;
                    emptyCheck();
                    break;
                // Any other state also clears the running flag and the spinner and reopens the
                // load gate.
                default:
                    mLoadingFooter.setState(LoadingFooter.State.Idle);
                    mSwipeRefreshLayout.setRefreshing(false);
                    isRequestRunning = false;
                    break;
            }
        }
    }

    // True between RUNNING and the end of the list request; emptyCheck skips while it is set.
    private boolean isRequestRunning;

    // Shows the empty view only when no request is running and the adapter has no rows, and hides
    // it otherwise.
    private void emptyCheck() {
        if (isFinishing() || isRequestRunning) {
            return;
        }
        if (mAdapter != null && emptyView != null) {
            if (mAdapter.getCount() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
        }
    }

    // Switches to the given scope and reloads its first page. A null scope or a finishing host
    // does nothing.
    private void refresh(TopicFilterDTO topicFilterDTO, boolean isShowProgress) {
        if (topicFilterDTO == null || isFinishing()) {
            return;
        }

        // Hides the empty view so it does not flash before the new page arrives.
        emptyView.setVisibility(View.GONE);

        if (isShowProgress) {
            showProgress();
        }
        mCurrentItem = topicFilterDTO;
        mPageAnchor = null;
        mHasNext = true;
        // Idle must be set before loadData, which ignores calls in any other footer state.
        mLoadingFooter.setState(LoadingFooter.State.Idle);
        loadData();
    }

    // ============================================================
    // message
    // ============================================================

    public int mIndexTabPosition = -1;
    // Last unread count read by updateMenu.
    private int mUnReadMsgCount = 0;

    // Swaps the alert icon between its normal and new-message forms by unread count; it does
    // nothing before the toolbar exists.
    private void updateMenu() {
        if (mToolbar == null) {
            return;
        }

        mUnReadMsgCount = TaltevoApp.getUserMessageApp().getUnreadCount();
        // The alert item exists only when initToolbar inflated the menu, which happens in index
        // mode inside MainActivity.
        if (mIndex && getActivity() instanceof MainActivity) {
            if (mUnReadMsgCount == 0) {
                mToolbar.getMenu().findItem(R.id.menu_alert).setIcon(R.drawable.uikit_navigator_message_btn_normal);
            } else {
                mToolbar.getMenu().findItem(R.id.menu_alert).setIcon(R.drawable.uikit_navigator_new_message_btn_normal);
            }
        }
    }

    // ============================================================
    // scope
    // ============================================================

    private void onClickSocpeFilter() {
        // Toggles the scope popup; with no scope choices the tap does nothing.
        if (!CollectionUtils.isEmpty(parkGroup)) {
            // The popup and its list are built once, on first use, and reused afterwards;
            // scopeCollapse relies on both existing.
            if (mScopeSectionSelectView == null) {
                mScopeSectionSelectView = new SectionSelectView<>(getActivity());
                mScopeSectionSelectView.setRefreshSectionListener(mScopeRefreshSectionListener);
                FrameLayout layout = new FrameLayout(getContext());
                layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                layout.addView(mScopeSectionSelectView.getRecyclerView());
                int[] location = new int[2];
                forumFilterView.getLocationOnScreen(location);
                // The popup fills the screen below the filter bar, and the list inside is 100dp
                // shorter. For example a display height of 1920, a bar top of 300 and a bar height
                // of 120 give a 1500px popup.
                int alh = WidgetUtils.displayHeight(getContext()) - location[1] - forumFilterView.getHeight();
                mScopeSectionSelectView.setHeight(alh - StaticUtils.dpToPixel(100));
                mScopeSectionSelectView.setIsWrapContent(true);

                // A focusable popup, so outside touches and the back key dismiss it, which calls
                // scopeCollapse.
                mScopePopupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, alh, true);
                mScopePopupWindow.setTouchable(true);
                mScopePopupWindow.setOutsideTouchable(true);
                mScopePopupWindow.setAnimationStyle(R.style.Animation_Dialog);
                mScopePopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                mScopePopupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.sdk_color_black_opaque_more)));
                // Dismissing calls scopeCollapse again; dismiss on a popup that is not showing
                // returns without calling the listener, so this does not loop.
                mScopePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        scopeCollapse();
                    }
                });
                // A tap on the dimmed area around the list collapses the popup.
                layout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.sdk_color_black_opaque_more));
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        scopeCollapse();
                    }
                });
            }
            // A second tap on the scope cell closes the open popup.
            if (mScopeSectionSelectView.isExpand()) {
                scopeCollapse();
            } else {
                // The list is rebuilt from parkGroup on every open, so it reflects the latest
                // filter tree.
                mScopeSectionSelectView.clear();
                ForumScopeFilterList scopeFilterList = ForumFilterUtils.createScopeFilterSectionList(getActivity());
                scopeFilterList.dtoList = parkGroup;
                // The current scope is preselected, and the first entry when it is not in
                // parkGroup.
                int index = parkGroup.indexOf(mCurrentItem);
                scopeFilterList.currentSelectedPosition = index < 0 ? 0 : index;
                mScopeSectionSelectView.addSectionList(scopeFilterList);
                scopeExpand();
            }
        }
    }

    private void onClickCategoryFilter() {
        // Same lazy popup and toggle as the scope filter, for the fixed category list.
        if (!CollectionUtils.isEmpty(informationTypes)) {
            // Built once on first use; categoryCollapse needs these objects to exist.
            if (mCategorySectionSelectView == null) {
                mCategorySectionSelectView = new SectionSelectView<>(getActivity());
                mCategorySectionSelectView.setRefreshSectionListener(mCategoryRefreshSectionListener);
                FrameLayout layout = new FrameLayout(getContext());
                layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                layout.addView(mCategorySectionSelectView.getRecyclerView());
                int[] location = new int[2];
                forumFilterView.getLocationOnScreen(location);
                // Same height rule as the scope popup: screen height minus the filter bar's bottom
                // edge, with the list 100dp shorter.
                int popupH = WidgetUtils.displayHeight(getContext()) - location[1] - forumFilterView.getHeight();
                mCategorySectionSelectView.setHeight(popupH - StaticUtils.dpToPixel(100));
                mCategorySectionSelectView.setIsWrapContent(true);

                mCategoryPopupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, popupH, true);
                mCategoryPopupWindow.setTouchable(true);
                mCategoryPopupWindow.setOutsideTouchable(true);
                mCategoryPopupWindow.setAnimationStyle(R.style.Animation_Dialog);
                mCategoryPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                mCategoryPopupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.sdk_color_black_opaque_more)));
                mCategoryPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        categoryCollapse();
                    }
                });

                layout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.sdk_color_black_opaque_more));
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        categoryCollapse();
                    }
                });
            }
            if (mCategorySectionSelectView.isExpand()) {
                categoryCollapse();
            } else {
                mCategorySectionSelectView.clear();
                ForumCategoryFilterList categoryFilterList = ForumFilterUtils.createCategoryFilterSectionList(getActivity());
                categoryFilterList.dtoList = informationTypes;
                // The current category comes from informationTypes, so indexOf finds it.
                categoryFilterList.currentSelectedPosition = informationTypes.indexOf(mCurrentInformationType);
                mCategorySectionSelectView.addSectionList(categoryFilterList);
                categoryExpand();
            }
        }
    }

    // Collapses the list, dismisses the popup and restores the folded arrow and text colour. It
    // must not run before the first scope tap has built the popup.
    public void scopeCollapse() {
        mScopeSectionSelectView.collapse();
        // Dismissing from here also calls the dismiss listener, whose second call to this method
        // finds the popup already closed.
        mScopePopupWindow.dismiss();

        // change icon
        Drawable nav_arrow = ContextCompat.getDrawable(getContext(), R.drawable.ic_fold_grey);
        Drawable address_icon = ContextCompat.getDrawable(getContext(), R.drawable.forum_address_icon);
        forumFilterView.getTvScope().setCompoundDrawablesWithIntrinsicBounds(address_icon, null, nav_arrow, null);
        forumFilterView.getTvScope().setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_104));
    }

    // Opens the scope list below the filter bar and shows the unfolded arrow.
    public void scopeExpand() {
        mScopeSectionSelectView.expand();
        mScopePopupWindow.showAsDropDown(forumFilterView);

        // change icon
        Drawable nav_arrow = ContextCompat.getDrawable(getContext(), R.drawable.ic_unfold_grey);
        Drawable address_icon = ContextCompat.getDrawable(getContext(), R.drawable.forum_address_icon);
        // mutate gives this drawable its own state, so changes to it do not reach other users of
        // the same resource.
        nav_arrow.mutate();
        forumFilterView.getTvScope().setCompoundDrawablesWithIntrinsicBounds(address_icon, null, nav_arrow, null);
    }

    // Category counterpart of scopeCollapse: same order and same precondition that the popup
    // exists.
    public void categoryCollapse() {
        mCategorySectionSelectView.collapse();
        mCategoryPopupWindow.dismiss();

        // change icon
        Drawable nav_arrow = ContextCompat.getDrawable(getContext(), R.drawable.ic_fold_grey);
        forumFilterView.getTvCategory().setCompoundDrawablesWithIntrinsicBounds(null, null, nav_arrow, null);
        forumFilterView.getTvCategory().setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_104));
    }

    // Category counterpart of scopeExpand, without the address icon.
    public void categoryExpand() {
        mCategorySectionSelectView.expand();
        mCategoryPopupWindow.showAsDropDown(forumFilterView);

        // change icon
        Drawable nav_arrow = ContextCompat.getDrawable(getContext(), R.drawable.ic_unfold_grey);
        nav_arrow.mutate();
        forumFilterView.getTvCategory().setCompoundDrawablesWithIntrinsicBounds(null, null, nav_arrow, null);
    }

    // ============================================================
    // address
    // ============================================================
    @Override
    public void onAddressChanged() {
        // Only a non-null current address with an attached fragment and a live host starts the
        // work, which runs on the UI thread.
        final AddressModel addressModel = AddressHelper.getCurrent();
        if (addressModel != null && isAdded() && getActivity() != null && !getActivity().isFinishing()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Clearing the scope makes loadData idle until the admin check, the filter
                    // fetch and getDefaultScope choose a scope for the new address.
                    mCurrentItem = null;
                    InfoFlowFragment.this.checkAdminReq();
                    if (mAdapter != null) {
                        mAdapter.setCommunity(addressModel.getDisplayName());
                    }
                    // Updates the unread icon through the debounced handler path.
                    mMainHandler.sendEmptyMessage(MSG_REFRESH_ADDRESS_HINT);
                    emptyView.setVisibility(View.GONE);
                }
            });

        }
    }

    @Override
    public void onCommunityChanged() {
        // Same reset as onAddressChanged, but the adapter gets the current community's name, and
        // only when a community is set.
        if (isAdded() && getActivity() != null && !getActivity().isFinishing()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The scope is cleared so the rerun chain picks one matching the new
                    // community.
                    mCurrentItem = null;
                    InfoFlowFragment.this.checkAdminReq();
                    CommunityModel communityModel = CommunityHelper.getCurrent();
                    if (mAdapter != null && communityModel != null) {
                        mAdapter.setCommunity(communityModel.getDisplayName());
                    }

                    mMainHandler.sendEmptyMessage(MSG_REFRESH_ADDRESS_HINT);
                    emptyView.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * 根据连接解析map
     */
    private Map<String, String> getParamsMap(String url) {
        // Splits the query part into key/value pairs. For "a=1&b&&c=2" the result is {a=1, b="",
        // c=2}: a key without '=' maps to "", and an empty segment is skipped.
        Map<String, String> map = new HashMap<>();
        String urlParam = getParamsString(url);
        if (urlParam != null) {
            // Later duplicates of a key overwrite earlier ones, as HashMap.put replaces values.
            String[] params = urlParam.split("[&]");
            for (String param : params) {
                String[] kv = param.split("[=]");
                // Only the text between the first and second '=' is stored as the value.
                if (kv.length > 1) {
                    map.put(kv[0], kv[1]);
                } else if (!"".equals(kv[0])) {
                    map.put(kv[0], "");
                }
            }
        }
        return map;
    }

    /**
     * 获得params字符串
     */
    private String getParamsString(String url) {
        // Returns the text after the first '?', for example "x=1" from "/p?x=1". It returns null
        // when there is no '?' or nothing follows it.
        url = url.trim();
        String[] arr = url.split("[?]");
        // split drops trailing empty strings, so "/p?" yields one element and null is returned.
        if (url.length() > 1 && arr.length > 1) {
            if (arr[1] != null) {
                return arr[1];
            }
        }
        return null;
    }

    /**
     * 获得路径
     */
    private String getUrlPath(String url) {
        // Returns the part before the first '?', for example "/p" from "/p?x=1". It returns null
        // when the URL has no '?'.
        url = url.trim();
        String[] arr = url.split("[?]");
        // A URL with no query part gives a single element, so this check fails and null is
        // returned.
        if (url.length() > 0 && arr.length > 1) {
            if (arr[0] != null) {
                return arr[0];
            }
        }
        return null;
    }
}
