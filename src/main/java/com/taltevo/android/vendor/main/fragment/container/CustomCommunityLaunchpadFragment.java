/*
 * Shows the current community's launchpad panel as the header of a pull-to-refresh list of forum
 * posts. onViewCreated reads the arguments, builds the two request handlers, the views and the
 * listeners, then asks for topic query filters. When the filters arrive, a default filter is
 * chosen and its first page of posts is requested. Scrolling to the end asks for further pages
 * through the shared mPageAnchor. The panel is added once the list header has been laid out, and
 * it is later replaced by a new helper that is built hidden and swapped in when its data loads.
 */
package com.taltevo.android.vendor.main.fragment.container;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.cache.PostCache;
import com.taltevo.android.cache.TopicQueryFilterCache;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.forum.Post;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.adapter.PostRvAdapter;
import com.taltevo.android.forum.utils.ActionsMenuHelper;
import com.taltevo.android.forum.utils.ForumUtils;
import com.taltevo.android.forum.view.RecyclerViewNoBugLinearLayoutManager;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.modual.standardlaunchpad.StandardLaunchPadLayoutController;
import com.taltevo.android.modual.standardlaunchpad.StandardLaunchPadLayoutViewHelper;
import com.taltevo.android.rest.forum.ListFilterTopicsRequest;
import com.taltevo.android.router.Router;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.ZlSwipeRefreshLayout;
import com.taltevo.android.statistics.StatisticsUtils;
import com.taltevo.android.support.qrcode.CaptureActivity;
import com.taltevo.android.support.qrcode.common.QRCodeConst;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.tools.NetHelper;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.main.fragment.StandardMainFragment;
import com.taltevo.android.vendor.modual.card.CardPreferences;
import com.taltevo.android.card.SmartCardActivity;
import com.taltevo.android.vendor.modual.community.activity.CommunitySwitchActivity;
import com.taltevo.android.vendor.modual.search.SearchActivity;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.qrcode.QRCodeSource;
import com.taltevo.rest.ui.forum.ForumGetTopicQueryFiltersRestResponse;
import com.taltevo.rest.ui.forum.TopicFilterDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.ArrayUtils;

public class CustomCommunityLaunchpadFragment extends BaseLaunchpadFragment implements CommunityHelper.OnCommunityChangedListener
        , Toolbar.OnMenuItemClickListener, StandardMainFragment.OnCurrentPageListener {

    /**
     * Built once in prepare() and passed to every launchpad helper. Its progress callbacks drive
     * the fragment's progress display, and its completion and error callbacks do nothing.
     */
    public RequestHandler mRequestHandler;

    /**
     * Cached on the first onResume, so the status bar height is measured and applied only once.
     */
    public LinearLayout.LayoutParams mStatusBarLayoutParams = null;

    /**
     * The helper whose view is currently shown. It is replaced only when the fade animation in
     * mOnDataListener ends.
     */
    public StandardLaunchPadLayoutViewHelper mLaunchPadLayoutViewHelper;


    public RecyclerView mRecyclerView;
    public ZlSwipeRefreshLayout mSwipeRefreshLayout;
    public Toolbar mToolbar;
    public TextView mTvTitle;
    public ImageView mIvECard;
    public PostRvAdapter mAdapter;
    public ActionsMenuHelper mActionsMenuHelper;
    public PostHandler mPostHandler;
    public RecyclerViewNoBugLinearLayoutManager mLayoutManager;
    /**
     * View of the current helper, kept so it can be removed from the container when a replacement
     * takes over.
     */
    public View mLaunchPadLayoutView;
    /**
     * Lives inside the adapter's header view and stays null until the global layout listener in
     * initListeners finds that header.
     */
    public ViewGroup mLaunchPadContainer;
    public CommunityModel mCurrentCommunity;
    /**
     * Updated on every scroll and compared with the adapter's item count when scrolling stops.
     */
    public int mLastVisibleItem;
    /**
     * Null means the next post request fetches the first page and its result replaces the list. A
     * non-null value fetches the following page, whose posts are appended. Each posts response
     * sets it to that response's next anchor.
     */
    public Long mPageAnchor = null;
    public StandardMainFragment mMainFragment;
    /**
     * Gate for onRefresh. It is cleared when a refresh starts and set again after 500 ms or when
     * swipeRefreshComplete runs.
     */
    public boolean mRefreshEnable = true;
    /**
     * Read from the arguments. It only decides whether search and scan clicks are logged.
     */
    public boolean mIsIndex = false;
    public boolean isFirstIndex;
    /**
     * Filter whose action URL builds every post request. While it is null, no post request is
     * made.
     */
    public TopicFilterDTO mCurrentItem;
    /**
     * parseArguments overwrites this with Bundle.getInt, which yields 0 when the key is missing.
     */
    public int mLaunchPadType = 1;
    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment.
     */
    public Handler mHandler = new Handler();
    public Long mLayoutId;
    public View mRecyclerHeaderView;

    /**
     * Handles the title and the e-card icon, and both require the AUTH access check first. The
     * title opens community switching with request code 0, which onActivityResult handles.
     */
    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.tv_toolbar_title) {
                if (AccessController.verify(getContext(), Access.AUTH)) {
                    CommunitySwitchActivity.actionActivityForResult(CustomCommunityLaunchpadFragment.this, 0);
                    // The click is logged only after the access check passes.
                    StatisticsUtils.logNavigationClick("地址认证");
                }
            } else if (v.getId() == R.id.iv_ecard) {
                if (AccessController.verify(getActivity(), Access.AUTH)) {
                    String url = CardPreferences.getRouterUrl(getContext());
                    // A null or empty stored router URL falls back to the default card screen.
                    if (Utils.isNullString(url)) {
                        SmartCardActivity.actionActivity(getActivity());
                    } else {
                        Router.open(getContext(), url);
                    }
                }
            }
        }
    };


    /**
     * Runs in this order: network check, gate check, a 500 ms gate window, launchpad update,
     * paging reset, first-page request, and reload of the service types.
     */
    public SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // When offline, the spinner stops and the gate reopens, so the user can pull again.
            if (!NetHelper.isNetworkConnected(getActivity())) {
                ToastManager.show(getActivity(), "网络连接失败，请重试");
                mRefreshEnable = true;
                mSwipeRefreshLayout.setRefreshing(false);
                return;
            }

            // A refresh that arrives while the gate is closed is dropped and the gate reopens.
            if (!mRefreshEnable) {
                mSwipeRefreshLayout.setRefreshing(false);
                mRefreshEnable = true;
                return;
            }

            mRefreshEnable = false;
            // The gate reopens 500 ms later whether or not the launchpad and post loads have
            // finished.
            mHandler.postDelayed(new Runnable() {
                public void run() {
                    mRefreshEnable = true;
                }
            }, 500);

            if (mLaunchPadLayoutViewHelper != null) {
                mLaunchPadLayoutViewHelper.update();
            }
            mAdapter.setStopLoadingMore(false);
            // Clearing the anchor makes the id 13 branch in onComplete replace the list instead of
            // appending to it.
            mPageAnchor = null;
            // Null until a filter is chosen, in which case only the launchpad is refreshed.
            RestRequestBase request = getListFilterTopicsRequest();
            if (request != null) {
                mPostHandler.call(request.call());
            }

            if (mActionsMenuHelper != null) {
                mActionsMenuHelper.listForumServiceTypesReq();
            }
        }
    };


    /**
     * Handed to every helper by createLaunchPadLayoutViewHelper. A finished, empty or failed
     * layout all end the refresh spinner.
     */
    public StandardLaunchPadLayoutController.OnLayoutListener mOnLaunchpadLayoutListener = new StandardLaunchPadLayoutController.OnLayoutListener() {

        @Override
        public void onLayoutStart() {
        }

        @Override
        public void onLayoutFinished(StandardLaunchPadLayoutController controller) {
            swipeRefreshComplete();
        }

        @Override
        public void onLayoutChanged() {
            // Detaching the data listener means later loads of the old helper no longer reach
            // mOnDataListener, so it cannot be swapped in again.
            if (mLaunchPadLayoutViewHelper != null) {
                mLaunchPadLayoutViewHelper.setOnDataListener(null);
            }
            // If the fragment is detached or its activity is finishing, no replacement panel is
            // built.
            if (getActivity() == null || getActivity().isFinishing()){
                return;
            }
            //创建一个新的启动面板，并加把它加到容器中
            StandardLaunchPadLayoutViewHelper helper = createLaunchPadLayoutViewHelper(false);
            // The new panel sits hidden beside the old one until its data loads and
            // mOnDataListener swaps it in.
            helper.getLaunchPadLayoutView().setVisibility(View.INVISIBLE);
            mLaunchPadContainer.addView(helper.getLaunchPadLayoutView());
        }

        @Override
        public void onLayoutEmpty() {
            swipeRefreshComplete();
        }

        @Override
        public void onLayoutFailed() {
            swipeRefreshComplete();
        }
    };

    /**
     * Every data load ends the refresh spinner. A load from the current helper needs no swap. A
     * load from a newer helper runs an animation on the new view, which becomes visible when the
     * animation starts. When it ends, the old helper is destroyed, the old view is removed and the
     * new helper becomes current.
     */
    public StandardLaunchPadLayoutViewHelper.OnDataListener mOnDataListener = new StandardLaunchPadLayoutViewHelper.OnDataListener() {
        @Override
        public void onDataLoadFinished(final StandardLaunchPadLayoutViewHelper helper) {
            swipeRefreshComplete();
            if (getActivity()==null || getActivity().isFinishing()){
                return;
            }

            //启动面板更新完成后，需要把之前的启动面板移除，并添加新的启动面板
            if (mLaunchPadLayoutViewHelper == helper) {
                return;
            }

            Animation fadeOutAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
            // The animation resource's duration is overridden to 500 ms.
            fadeOutAnim.setDuration(500);
            fadeOutAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    helper.getLaunchPadLayoutView().setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The old helper is destroyed only at the animation's end, so its view stays
                    // in place until then.
                    if (mLaunchPadLayoutViewHelper != null) {
                        mLaunchPadLayoutViewHelper.destroy();
                    }
                    mLaunchPadLayoutViewHelper = helper;
                    // Removes the old view before the field is reassigned to the new one.
                    mLaunchPadContainer.removeView(mLaunchPadLayoutView);
                    mLaunchPadLayoutView = helper.getLaunchPadLayoutView();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            helper.getLaunchPadLayoutView().startAnimation(fadeOutAnim);
        }
    };

    /**
     * Loads more posts when scrolling settles on the last adapter item. For example, with 21 items
     * and last visible position 20, 20 + 1 == 21, so the next page is requested.
     */
    public RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE
                    && mLastVisibleItem + 1 == mAdapter.getItemCount()) {
                // If there is an anchor, the next page is requested and appended. Without one, the
                // adapter is told there is nothing more to load.
                if (mPageAnchor != null) { //加载更多
                    RestRequestBase request = getListFilterTopicsRequest();
                    if (request != null) {
                        mPostHandler.call(request.call());
                    }
                } else {
                    //停止加载更多
                    mAdapter.setStopLoadingMore(true);
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Tracked on every scroll, so the idle check uses the latest position.
            mLastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_custom_community_launchpad, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters. The post handler must exist before initViews, because the adapter
        // receives it at construction. Views must exist before initListeners attaches to them.
        // initPost comes last because its response fills mAdapter.
        parseArguments();
        prepare();
        initPostHandler();
        initViews();
        initListeners();
        initPost();
    }

    /**
     * Missing keys give Bundle defaults: false, a null title, layoutId 0 and launchpadType 0. This
     * also runs from setUserVisibleHint.
     */
    private void parseArguments() {
        if (getArguments() != null) {
            mIsIndex = getArguments().getBoolean("key_index", false);
            isFirstIndex = getArguments().getBoolean("first_index", false);
            mActionBarTitle = getArguments().getString("displayName");
            mLayoutId = getArguments().getLong("layoutId");
            mLaunchPadType = getArguments().getInt("launchpadType");
        }
    }

    private void prepare() {
        // Returns early if the handler already exists, so a recreated view reuses it.
        if (null != mRequestHandler) {
            return;
        }

        mRequestHandler = new RequestHandler(getActivity()) {

            @Override
            public void call(Request request) {
                executeRequest(request);
            }

            @Override
            public void requestForResult(OnRequestForResultListener listener, Intent data, int requestCode) {

            }

            @Override
            public void progressShow() {
                showProgress(7);
            }

            @Override
            public void progressHide() {
                hideProgress();
            }

            @Override
            public void cancel(Request request) {

            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {

            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
                return false;
            }
        };
    }

    private void initListeners() {
        mSwipeRefreshLayout.setOnRefreshListener(mOnRefreshListener);//下拉刷新的回调
        mTvTitle.setOnClickListener(mMildClickListener);
        mIvECard.setOnClickListener(mMildClickListener);
        mToolbar.setOnMenuItemClickListener(this);

        //添加圈子切换监听
        CommunityHelper.addOnCommunityChangedListener(this);

        //等列表头部视图布局完成后再添加启动面板
        mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mRecyclerHeaderView = mAdapter.getHeadView();
                if (mRecyclerHeaderView != null) {
                    // removeOnGlobalLayoutListener exists from API 16. Older platforms only offer
                    // removeGlobalOnLayoutListener.
                    if (Build.VERSION.SDK_INT >= 16) {
                        mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        mRecyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                    //启动面板
                    mLaunchPadContainer = (ViewGroup) mRecyclerHeaderView.findViewById(R.id.layout_launchpad_container);
                    // Only this first panel is created with isFirst set to true.
                    mLaunchPadLayoutViewHelper = createLaunchPadLayoutViewHelper(true);
                    mLaunchPadLayoutView = mLaunchPadLayoutViewHelper.getLaunchPadLayoutView();
                    mLaunchPadContainer.addView(mLaunchPadLayoutView);
                }
            }
        });
    }

    /**
     * Each time the page becomes visible, the arguments are re-read and its launchpad type is
     * published to ContextHelper.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            parseArguments();
            ContextHelper.setCurrentLaunchpadType(mLaunchPadType);
        }
    }

    private void initPost() {
        // Starts the chain: the filter response (id 12) in onComplete picks a default filter and
        // requests the first page of posts.
        mPostHandler.getTopicQueryFilters();
    }


    private void initPostHandler() {
        mPostHandler = new PostHandler(getActivity()) {
            @Override
            public void call(Request request) {
                executeRequest(request);
            }

            @Override
            public void requestForResult(OnRequestForResultListener listener, Intent requestParam, int requestCode) {

            }

            @Override
            public void progressShow() {

            }

            @Override
            public void progressHide() {
                // Only acts when the adapter has items, marking loading-more as stopped and
                // redrawing the list.
                if (mAdapter.getItemCount() != 0) {
                    mAdapter.setStopLoadingMore(true);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void cancel(Request request) {

            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                // The id 12 response carries topic filters, as the cast shows. This replaces the
                // filter taken from cache in initViews. If ForumUtils finds no default,
                // mCurrentItem becomes null and no posts are requested.
                if (request.getId() == 12) {
                    ForumGetTopicQueryFiltersRestResponse highResponse = (ForumGetTopicQueryFiltersRestResponse) response;
                    List<TopicFilterDTO> filters = highResponse.getResponse();
                    mCurrentItem = ForumUtils.getDefaultScope(filters);
                    if (mCurrentItem != null) {
                        RestRequestBase restRequest = getListFilterTopicsRequest();
                        if (null != restRequest) {
                            mPostHandler.call(restRequest.call());
                        }
                    }
                } else if (request.getId() == 13) {
                    // The id 13 request holds the loaded posts. A null anchor marks the first
                    // page, which replaces the list, and later pages are appended.
                    ListFilterTopicsRequest listUserTopicsRequest = (ListFilterTopicsRequest) request;
                    if (!listUserTopicsRequest.isEmpty()) {
                        if (mPageAnchor == null) {
                            //下拉刷新 置换数据
                            mAdapter.setPosts(listUserTopicsRequest.getPosts());
                        } else {
                            //加载更多 加载数据
                            mAdapter.addPosts(listUserTopicsRequest.getPosts());
                        }
                    } else if (mPageAnchor == null) {
                        // An empty first page clears the list, so cached or earlier posts do not
                        // remain. An empty later page leaves the list unchanged.
                        mAdapter.setPosts(new ArrayList<Post>());
                    }
                    // A null next anchor ends paging. Any other value keeps the footer ready for
                    // one more load.
                    mPageAnchor = listUserTopicsRequest.getNextAnchor();
                    if (mPageAnchor != null) {
                        mAdapter.setStopLoadingMore(false);
                    } else {
                        mAdapter.setStopLoadingMore(true);
                    }
                } else if (request.getId() == 1 || request.getId() == 2) {
                    // For ids 1 and 2 the list is only redrawn, unless the fragment reports that
                    // it is finishing.
                    if (!CustomCommunityLaunchpadFragment.this.isFinishing()) {
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
                return false;
            }
        };
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty results array, such as from an interrupted request, is ignored.
        if (ArrayUtils.isEmpty(grantResults)) {
            return;
        }

        // The camera grant opens the scanner with the INDEX source, as checkCameraPermission does.
        // Any other request code or a denial shows the permission dialog.
        if (requestCode == PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            QRCodeConst.mQrCodeSource = QRCodeSource.INDEX;
            CaptureActivity.actionActivity(getActivity());
        } else {
            PermissionUtils.showPermissionDialog(R.string.flavor_app_name, getActivity(), requestCode);
        }
    }

    private void initViews() {
        mSwipeRefreshLayout = (ZlSwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        mSwipeRefreshLayout.setEnabled(true);


        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbar.inflateMenu(R.menu.menu_main);
        mToolbar.getMenu().findItem(R.id.menu_alert).setVisible(false);//隐藏 menu

        mTvTitle = (TextView) findViewById(R.id.tv_toolbar_title);
        // The title is capped at the screen width minus 116 dp. For example, a 1080 px screen at
        // density 3 gives 1080 - 348 = 732 px.
        mTvTitle.setMaxWidth(DensityUtils.displayWidth(ModuleApplication.getContext()) - DensityUtils.dp2px(ModuleApplication.getContext(), 116));
        updateTitle();

        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        mLayoutManager = new RecyclerViewNoBugLinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);

        mSwipeRefreshLayout.setScrollableChild(mRecyclerView);
        // The cached filter must be set before generateApiKey, because the cache key comes from
        // the request it builds.
        mCurrentItem = ForumUtils.getDefaultScope(TopicQueryFilterCache.get(getActivity(), SceneHelper.getToken()));
        List<Post> cacheData = PostCache.queryAll(getContext(), generateApiKey());
        // The adapter starts with posts cached under that key, so content shows before the network
        // replies.
        mAdapter = new PostRvAdapter(getActivity(), mPostHandler, true, cacheData);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(onScrollListener);

        mIvECard = (ImageView) findViewById(R.id.iv_ecard);
        mActionsMenuHelper = new ActionsMenuHelper(this, (ViewGroup) findViewById(R.id.coordinator_layout), 0L);

        // Registers for repeated clicks on this page. The e-card icon is shown only when this
        // fragment sits at index 0 of the main fragment.
        if (getActivity() != null) {
            if (getActivity() instanceof MainActivity) {
                mMainFragment = ((MainActivity)getActivity()).getMainFragment();
                if (mMainFragment != null) {
                    mMainFragment.registOnCurrentPageListener(this, this);
                    if (mMainFragment.getFragmentIndex(this) == 0) {
                        mIvECard.setVisibility(View.VISIBLE);
                    } else {
                        mIvECard.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Reads the current community, resets the title width to wrap content and shows the
     * community's name. With no community, the text is left unchanged.
     */
    private void updateTitle() {
        mCurrentCommunity = CommunityHelper.getCurrent();
        ViewGroup.MarginLayoutParams params = (Toolbar.LayoutParams) mTvTitle.getLayoutParams();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        mTvTitle.setLayoutParams(params);
        if (mTvTitle != null && mCurrentCommunity != null) {
            mTvTitle.setText(mCurrentCommunity.getName());
        }
    }

    /**
     * Every launchpad outcome ends here, reopening the refresh gate and stopping the spinner.
     */
    private void swipeRefreshComplete() {
        mRefreshEnable = true;
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onDestroy() {
        // Undoes the registration made in initListeners, so community changes stop reaching this
        // fragment.
        CommunityHelper.removeOnCommunityChangedListener(this);
        super.onDestroy();
    }


    /**
     * A missing community or id counts as 0. When the new id differs from the shown community's
     * id, the launchpad and the first post page reload. For example, shown 5 and new 8 reloads,
     * while 5 and 5 only updates the title. If no community was shown before, only the title is
     * updated.
     */
    @Override
    public void onCommunityChanged() {
        CommunityModel communityModel = CommunityHelper.getCurrent();
        long communityId = communityModel != null && communityModel.getId() != null ? communityModel.getId() : 0;
        if (mCurrentCommunity != null) {
            if (communityId != mCurrentCommunity.getId()) {
                //圈子切换，刷新启动面板和帖子列表
                if (mLaunchPadLayoutViewHelper != null) {
                    mLaunchPadLayoutViewHelper.update();
                }
                mPageAnchor = null;
                RestRequestBase request = getListFilterTopicsRequest();
                if (request != null) {
                    mPostHandler.call(request.call());
                }
            }
        }
        updateTitle();

    }
    /**
     * Initialises the helper with the type, the layout id, the shared request handler and the
     * layout listener, attaches the data listener and starts an update. isFirst is true only for
     * the panel added from the header layout.
     */
    private StandardLaunchPadLayoutViewHelper createLaunchPadLayoutViewHelper(boolean isFirst) {
        StandardLaunchPadLayoutViewHelper layoutViewHelper = new StandardLaunchPadLayoutViewHelper();
        layoutViewHelper.init(getActivity(), null, mLaunchPadType, mLayoutId, mRequestHandler, mOnLaunchpadLayoutListener);
        layoutViewHelper.setOnDataListener(mOnDataListener);
        layoutViewHelper.update(isFirst);
        return layoutViewHelper;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request code 0 comes from the title click. An OK result's "community" extra becomes the
        // current community.
        switch (requestCode) {
            case 0:
                //切换圈子
                if (resultCode == Activity.RESULT_OK) {
                    CommunityModel community = (CommunityModel) data.getSerializableExtra("community");
                    CommunityHelper.setCurrent(community);
                }
                break;
        }
    }

    /**
     * A repeat tap on this page scrolls to the top when the list can still scroll up. Already at
     * the top, it shows the spinner and calls onRefresh directly, since setRefreshing(true) does
     * not fire the refresh listener.
     */
    @Override
    public void onCurrentPageClick() {
        if (mRecyclerView.canScrollVertically(-1)) {
            if (mAdapter != null && mAdapter.getItemCount() > 0) {
                mRecyclerView.smoothScrollToPosition(0);
            }
        } else {
            if (mOnRefreshListener != null) {
                mSwipeRefreshLayout.setRefreshing(true);
                mOnRefreshListener.onRefresh();
            }
        }
    }

    /**
     * Search always returns true. Scan returns the camera check's result, or false when access
     * fails. Other items return true.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {

        if (item.getItemId() == R.id.menu_action_search) {
            SearchActivity.actionActivity(getContext());
            if (mIsIndex) {
                StatisticsUtils.logNavigationClick("搜索");
            }
        } else if (item.getItemId() == R.id.menu_action_qrcode) {
            if (mIsIndex) {
                StatisticsUtils.logNavigationClick("扫一扫");
            }
            if (AccessController.verify(getContext(), Access.AUTH)) {
                return checkCameraPermission(getContext());
            }
            return false;
        }

        return true;
    }

    /**
     * Returns true only when the scanner opens at once. After a permission request it returns
     * false, and the scanner opens later from onRequestPermissionsResult.
     */
    private boolean checkCameraPermission(Context context) {
        if (!PermissionUtils.hasPermissionForCamera(context)) {
            requestPermissions(PermissionUtils.PERMISSION_CAMERA, PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA);
        } else {
            QRCodeConst.mQrCodeSource = QRCodeSource.INDEX;
            CaptureActivity.actionActivity(getActivity());
            return true;
        }

        return false;
    }
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            ((MainActivity) getActivity()).hideToolBar();
        }

        View view = findViewById(R.id.status_bar_bg);
        if (view == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && getView() != null) {
            if (mStatusBarLayoutParams == null) {
                mStatusBarLayoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                mStatusBarLayoutParams.height = DensityUtils.getStatusBarHeight(getActivity());
                view.setLayoutParams(mStatusBarLayoutParams);
            }
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the post request from the filter's action URL, the current community id and
     * mPageAnchor, so the same call yields the first page or the next one. Returns null while no
     * filter is set.
     */
    private ListFilterTopicsRequest getListFilterTopicsRequest() {
        if (mCurrentItem == null) {
            return null;
        } else {
            return ForumUtils.createRequest(getActivity(), mCurrentItem.getActionUrl(),
                    CommunityHelper.getCommunityId(), null, 0L, null, mPageAnchor, mPostHandler);
        }
    }

    /**
     * Gives the PostCache key for the current filter's request, or an empty string when there is
     * no filter or request.
     */
    private String generateApiKey() {
        if (mCurrentItem == null) {
            return "";
        } else {
            RestRequestBase request = getListFilterTopicsRequest();
            return request != null ? request.getApiKey() : "";
        }
    }
}
