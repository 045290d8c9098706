/*
 * Shows a launchpad page scoped to the current community, with a collapsing app bar,
 * pull-to-refresh, search and QR-scan menu items, and a tappable community title that opens a
 * community picker. onViewCreated reads the layout id, builds a request handler, snapshots the
 * current community, builds the views and a layout helper that fills the scroll view, and then
 * registers with the parent fragment, CommunityHelper, a cache notifier and EventBus. When the
 * layout controller reports a change, a hidden replacement scroll view is built with a fresh
 * helper, and once its data loads the old view fades out and is swapped for it. Whether refresh is
 * allowed depends on mRefreshEnable, mConfigRefreshEnable and the app bar offset together.
 */
package com.taltevo.android.vendor.main.fragment.container;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.cache.CommunityCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.modual.standardlaunchpad.StandardLaunchPadLayoutController;
import com.taltevo.android.modual.standardlaunchpad.StandardLaunchPadLayoutViewHelper;
import com.taltevo.android.modual.standardlaunchpad.events.ConfigLaunchPadRefreshEvent;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.ObservableNestedScrollView;
import com.taltevo.android.sdk.widget.ZlSwipeRefreshLayout;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;
import com.taltevo.android.support.qrcode.CaptureActivity;
import com.taltevo.android.support.qrcode.common.QRCodeConst;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.tools.NetHelper;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.main.fragment.StandardMainFragment;
import com.taltevo.android.vendor.modual.community.activity.CommunitySwitchActivity;
import com.taltevo.android.vendor.modual.search.SearchActivity;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.qrcode.QRCodeSource;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunityLaunchpadFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener, SwipeRefreshLayout.OnRefreshListener,
        Toolbar.OnMenuItemClickListener, ChangeNotifier.ContentListener, CommunityHelper.OnCommunityChangedListener,
        StandardLaunchPadLayoutController.OnLayoutListener, StandardLaunchPadLayoutViewHelper.OnDataListener, StandardMainFragment.OnCurrentPageListener {

    private CoordinatorLayout mCoordinatorLayout;
    private AppBarLayout mAppBarLayout;
    private Toolbar mPinToolbar;
    private Toolbar mScrollalbeToolbar;
    private ObservableNestedScrollView mObservableScrollView;
    private ZlSwipeRefreshLayout mSwipeRefreshLayout;

    private RequestHandler mRequestHandler;
    private ChangeNotifier mObserver;
    private CommunityModel mCurrentCommunity;
    private TextView mTvTitle;
    private StandardLaunchPadLayoutViewHelper mLaunchPadLayoutViewHelper;
    private LinearLayout.LayoutParams mStatusBarLayoutParams = null;

    /**
     * Y of the scrollable toolbar with the app bar fully expanded, where 0 means it has not been
     * read yet; onOffsetChanged reads it lazily.
     */
    private float mToolbarOriginYPosition = 0;
    /**
     * Y of the pinned toolbar, where -1 means it has not been read yet; it is the point at which
     * the scrollable toolbar counts as fully collapsed.
     */
    private float mToolbarFinalYPosition = -1;
    /**
     * Boxed so that null means no arguments bundle; newInstance always attaches a bundle, so a
     * null id passed there ends up as 0, the Bundle.getLong default.
     */
    private Long mLayoutId;
    /**
     * Closed for 500 ms after each accepted pull or tab tap, and also set by config events;
     * onOffsetChanged combines it with the toolbar position when it enables the swipe layout.
     */
    private boolean mRefreshEnable = true;
    /** The last config event's refresh state, which the 500 ms gate above does not touch. */
    private boolean mConfigRefreshEnable = true;
    /**
     * Bound to the looper of the thread that constructs the fragment; it defers community-change
     * handling and reopens the refresh gate.
     */
    private Handler mHandler = new Handler();
    public static CommunityLaunchpadFragment newInstance(Long layoutId) {
        CommunityLaunchpadFragment fragment = new CommunityLaunchpadFragment();
        Bundle bundle = new Bundle();
        if(layoutId != null) {
            bundle.putLong("layoutId", layoutId);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConfigLaunchPadRefreshEvent(ConfigLaunchPadRefreshEvent event) {
        // Only events for this page's layout id apply; comparing longValue() avoids comparing Long
        // objects by identity. Events that arrive before the swipe layout exists change neither
        // flag.
        if(event != null && event.layoutId != null && mLayoutId != null && event.layoutId.longValue() == mLayoutId.longValue()) {
            if(mSwipeRefreshLayout != null) {
                // The enabled state is also stored in mRefreshEnable and mConfigRefreshEnable.
                // Otherwise onOffsetChanged and swipeRefreshComplete would re-enable refresh
                // behind the event's back.
                mSwipeRefreshLayout.setEnabled(event.refreshEnable);
                mRefreshEnable = event.refreshEnable;
                mConfigRefreshEnable = event.refreshEnable;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_community_launchpad, container, false);
        return layout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initViews needs mLayoutId from parseArguments, mRequestHandler from
        // prepare and the community from initData, and initListener needs the views.
        parseArguments();
        prepare();
        initData();
        initViews();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The host must be a MainActivity, because the cast throws otherwise; this page draws its
        // own toolbars in place of the activity's.
        MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.hideToolBar();
        View statusBarBg = findViewById(R.id.status_bar_bg);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && getView() != null ) {
            // The spacer height is set to the status bar height only on the first resume; later
            // resumes just make it visible again.
            if (mStatusBarLayoutParams == null){
                mStatusBarLayoutParams = (LinearLayout.LayoutParams) statusBarBg.getLayoutParams();
                mStatusBarLayoutParams.height = DensityUtils.getStatusBarHeight(getActivity());
                statusBarBg.setLayoutParams(mStatusBarLayoutParams);
            }
            statusBarBg.setVisibility(View.VISIBLE);
        }else{
            statusBarBg.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser) {
            // Becoming visible marks launchpad type 1 as current; becoming hidden does not reset
            // it.
            ContextHelper.setCurrentLaunchpadType(1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            // Request code 0 matches the one the title click passes to CommunitySwitchActivity; a
            // picked community is stored as the global current one.
            case 0:
                if(resultCode == Activity.RESULT_OK){
                    CommunityModel community = (CommunityModel) data.getSerializableExtra("community");
                    CommunityHelper.setCurrent(community);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Relies on initListener having run, since that is the only place mObserver is assigned.
        mObserver.unregister();
        EventBus.getDefault().unregister(this);
        CommunityHelper.removeOnCommunityChangedListener(this);
        super.onDestroy();
    }

    private void parseArguments() {
        Bundle extras = getArguments();
        if (extras != null) {
            mLayoutId = extras.getLong("layoutId");
        }
    }

    private void initData() {
        // Snapshot used by onCommunityChanged to tell a real switch of community apart from a
        // repeated notification.
        mCurrentCommunity = CommunityHelper.getCurrent();
    }

    private void initViews() {
        mCoordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator_layout);
        mAppBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        mPinToolbar = (Toolbar) findViewById(R.id.toolbar);
        // The pinned toolbar starts fully transparent, and onOffsetChanged raises its alpha as the
        // app bar collapses.
        mPinToolbar.getBackground().setAlpha((int) (0 * 1.0f));
        mScrollalbeToolbar = (Toolbar) findViewById(R.id.toolbar_scrollable);
        mScrollalbeToolbar.inflateMenu(R.menu.menu_main_standard_launchpad);
        //init scrollview
        mObservableScrollView = (ObservableNestedScrollView) findViewById(R.id.observablescrollview);
        mSwipeRefreshLayout = (ZlSwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        // The swipe layout decides whether a pull may start from this child's scroll position;
        // onDataLoadFinished repoints it after a view swap.
        mSwipeRefreshLayout.setScrollableChild(mObservableScrollView);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        mSwipeRefreshLayout.setEnabled(true);

        mLaunchPadLayoutViewHelper = new StandardLaunchPadLayoutViewHelper();
        // This fragment acts as the helper's layout listener (the onLayout* callbacks) and, on the
        // next line, its data listener.
        mLaunchPadLayoutViewHelper.init(getActivity(), mObservableScrollView, 1, mLayoutId, mRequestHandler, this);
        mLaunchPadLayoutViewHelper.setOnDataListener(this);
        // Initial load; its result arrives in onDataLoadFinished, where the helper is the current
        // one, so no swap happens and only the spinner stops.
        mLaunchPadLayoutViewHelper.update();

        mTvTitle = (TextView) findViewById(R.id.tv_toolbar_title_scrollable);
        // Caps the title at the display width minus 116 dp; for example, if 116 dp is 348 px on a
        // 1080 px wide screen, the title stops at 732 px.
        mTvTitle.setMaxWidth(WidgetUtils.displayWidth(getContext()) - WidgetUtils.dp2px(getContext(), 116));
        if (mCurrentCommunity != null) {
            mTvTitle.setText(mCurrentCommunity.getName());
        }
    }

    private void initListener() {
        if(getActivity() != null) {
            // Registers with the parent StandardMainFragment for current-page callbacks such as
            // onCurrentPageClick; this is skipped when the host has no main fragment.
            StandardMainFragment pardentFragment = ((MainActivity) getActivity()).getMainFragment();
            if(pardentFragment != null) {
                pardentFragment.registOnCurrentPageListener(this, this);
            }
        }
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mScrollalbeToolbar.setOnMenuItemClickListener(this);
        mAppBarLayout.addOnOffsetChangedListener(this);
        mTvTitle.setOnClickListener(mMildClickListener);
        mObservableScrollView.setOnOverScrolledListener(mOnOverScrolledListener);
        mObservableScrollView.setOnScrollListener(mOnScrollListener);
        CommunityHelper.addOnCommunityChangedListener(this);
        // Drops any earlier notifier before creating a new one, so a recreated view does not leave
        // two cache observers.
        if(mObserver != null) {
            mObserver.unregister();
        }
        // Watches the COMMUNITY cache URI, and changes arrive in onContentDirty.
        mObserver = new ChangeNotifier(getContext(), CacheProvider.CacheUri.COMMUNITY, this).register();
        // EventBus throws if the same subscriber registers twice, so registration is guarded for
        // recreated views.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // prepare
    ///////////////////////////////////////////////////////////////////////////

    private void prepare() {
        // The handler is built once per fragment instance and shared by every layout helper,
        // including the replacements built in onLayoutChanged.
        if (mRequestHandler == null) {
            mRequestHandler = new RequestHandler(getActivity()) {

                @Override
                public void call(Request request) {
                    executeRequest(request);
                }

                @Override
                public void cancel(Request request) {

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
                public void onComplete(RestRequestBase request, RestResponseBase response) {

                }

                @Override
                public boolean onError(RestRequestBase request, int errCode, String errDescription) {
                    return false;
                }

                @Override
                public void requestForResult(OnRequestForResultListener listener, Intent intent, int requestType) {

                }
            };
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Every item reports itself as consumed except the QR item while camera permission is
        // still being requested.
        boolean consumed = true;
        switch (item.getItemId()) {
            case R.id.menu_action_search:
                SearchActivity.actionActivity(getContext());
                consumed = true;
                break;
            case R.id.menu_action_qrcode:
                consumed = checkCameraPermission(getContext());
                break;
            default:
                consumed = true;
                break;
        }

        return consumed;
    }

   /**
    * Without camera permission it requests it and returns false, and onRequestPermissionsResult
    * then starts the scan; with permission it tags the scan source as INDEX and opens the capture
    * screen.
    */
   private boolean checkCameraPermission(Context context) {
       boolean ret = false;
       if(!PermissionUtils.hasPermissionForCamera(context)){
           requestPermissions(PermissionUtils.PERMISSION_CAMERA,
                   PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA);
       }else{
           ret = true;
           QRCodeConst.mQrCodeSource = QRCodeSource.INDEX;
           CaptureActivity.actionActivity(getActivity());
       }
       return ret;
   }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any other outcome, including a denial, an empty result or a different request code,
        // shows the permission dialog for that request code.
        if(requestCode == PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA && grantResults.length > 0
                && PackageManager.PERMISSION_GRANTED == grantResults[0]){
            QRCodeConst.mQrCodeSource = QRCodeSource.INDEX;
            CaptureActivity.actionActivity(getActivity());
        }else{
            PermissionUtils.showPermissionDialog(getActivity(),
                    requestCode);
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Positions are read on the first offset callback, after layout has given the toolbars
        // their coordinates.
        if(mToolbarOriginYPosition == 0){
            mToolbarOriginYPosition = mScrollalbeToolbar.getY();
        }

        if(mToolbarFinalYPosition == -1){
            mToolbarFinalYPosition = mPinToolbar.getY();
        }

        if(mToolbarOriginYPosition !=0 && mToolbarFinalYPosition != -1) {
            // Pull-to-refresh is allowed only while the gate is open and the scrollable toolbar
            // sits exactly at its expanded position.
            mSwipeRefreshLayout.setEnabled(mRefreshEnable && mScrollalbeToolbar.getY() == mToolbarOriginYPosition);
            // Gives 1 when expanded and 0 when the scrollable toolbar reaches the pinned toolbar's
            // Y; for example, with origin 200, final 50 and current 125, (125-50)/150 = 0.5, which
            // sets alpha to 127.
            float normalizedOffset = (mScrollalbeToolbar.getY() - mToolbarFinalYPosition) * 1.0f / (mToolbarOriginYPosition - mToolbarFinalYPosition);
            mPinToolbar.getBackground().setAlpha((int) (255 * (1 - normalizedOffset)));
        }
    }

    @Override
    public void onCommunityChanged() {
        // Work is posted to mHandler, so it runs later on the handler's looper and not inside the
        // caller's stack.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                CommunityModel newCommunity = CommunityHelper.getCurrent();
                // A missing community or id counts as 0; for example, old id 3 and new id 7
                // trigger a reload, while a previous value of null skips the reload and only
                // updates the title.
                long oldId = 0;
                long newId = 0;
                if(mCurrentCommunity != null && mCurrentCommunity.getId() != null) {
                    oldId = mCurrentCommunity.getId();
                }

                if(newCommunity != null && newCommunity.getId() != null) {
                    newId = newCommunity.getId();
                }

                if(mCurrentCommunity != null && newId != oldId && mLaunchPadLayoutViewHelper != null) {
                    mLaunchPadLayoutViewHelper.update();
                }

                mCurrentCommunity = CommunityHelper.getCurrent();
                // The width is reset to wrap_content before the new name is set, so the title
                // resizes to fit it within its max width.
                Toolbar.LayoutParams lp = (Toolbar.LayoutParams) mTvTitle.getLayoutParams();
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                mTvTitle.setLayoutParams(lp);
                mTvTitle.setText(mCurrentCommunity == null ? "" : mCurrentCommunity.getName());
            }
        });
    }

    @Override
    public void onLayoutStart() {

    }

    @Override
    public void onLayoutFinished() {

    }

    @Override
    public void onLayoutFailed() {
        swipeRefreshComplete();
    }

    @Override
    public void onLayoutEmpty() {
        swipeRefreshComplete();
    }

    @Override
    public void onLayoutChanged() {
        if(mLaunchPadLayoutViewHelper != null) {
            // Detaches the outgoing helper so that a later load it completes cannot start another
            // swap.
            mLaunchPadLayoutViewHelper.setOnDataListener(null);
        }

        if(getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        ObservableNestedScrollView observableNestedScrollView = new ObservableNestedScrollView(getContext());
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.MATCH_PARENT);
        // ScrollingViewBehavior makes the replacement scroll under the app bar the same way the
        // original does.
        params.setBehavior(new AppBarLayout.ScrollingViewBehavior());
        observableNestedScrollView.setLayoutParams(params);
        observableNestedScrollView.setVisibility(View.INVISIBLE);
        // 隐藏, 执行接口获取布局, 获取到才显示
        final StandardLaunchPadLayoutViewHelper helper = new StandardLaunchPadLayoutViewHelper();
        helper.init(getActivity(), observableNestedScrollView, 1, mLayoutId, mRequestHandler, this);
        helper.setOnDataListener(this);
        helper.update();
        // Inserting at the current scroll view's index places the new view before it, so it is
        // drawn beneath the old one until the fade reveals it.
        mCoordinatorLayout.addView(helper.getContentContainer(), mCoordinatorLayout.indexOfChild(mObservableScrollView));
    }

    @Override
    public void onDataLoadFinished(final StandardLaunchPadLayoutViewHelper helper) {
        // The spinner stops for any helper's load, whether or not a swap follows.
        swipeRefreshComplete();

        if(getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // The current helper finishing its own reload needs no swap.
        if(mLaunchPadLayoutViewHelper == helper) {
            return;
        }
        // The old view fades out over 500 ms. At the start the new content is shown beneath it and
        // pulling is disabled. At the end the old helper is destroyed, its view is removed, and
        // the new helper and view become current before refresh returns to the config state.
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
        animation.setDuration(500);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mSwipeRefreshLayout.setEnabled(false);
                helper.getContentContainer().setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if(mLaunchPadLayoutViewHelper != null) {
                    mLaunchPadLayoutViewHelper.destroy();
                }
                mLaunchPadLayoutViewHelper = helper;
                mCoordinatorLayout.removeView(mObservableScrollView);
                mObservableScrollView = helper.getContentContainer();
                mSwipeRefreshLayout.setScrollableChild(mObservableScrollView);
                mSwipeRefreshLayout.setEnabled(mConfigRefreshEnable);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // mObservableScrollView still refers to the old view here and is reassigned only in
        // onAnimationEnd.
        mObservableScrollView.startAnimation(animation);
    }

    private void swipeRefreshComplete() {
        // Restores the config state rather than mRefreshEnable, so a closed 500 ms gate never
        // leaves pulling disabled after a load.
        mSwipeRefreshLayout.setEnabled(mConfigRefreshEnable);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // When offline, a pull only stops the spinner.
        if (!NetHelper.isNetworkConnected(getActivity())) {
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        // A pull at t=0 reloads and closes the gate, a pull at t=300 ms only stops the spinner,
        // and a pull at t=600 ms reloads again.
        if(mRefreshEnable) {
            mRefreshEnable = false;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRefreshEnable = true;
                }
            }, 500);
            if (mLaunchPadLayoutViewHelper != null) {
                mLaunchPadLayoutViewHelper.update();
            }
        }else {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.tv_toolbar_title_scrollable:
                    // Request code 0 is what onActivityResult matches to apply the picked
                    // community.
                    CommunitySwitchActivity.actionActivityForResult(CommunityLaunchpadFragment.this, 0);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onCurrentPageClick() {
        // A tap on the current tab reloads with a spinner shown by code when the page is at the
        // top and the gate is open; otherwise it scrolls back to the top.
        if(mLaunchPadLayoutViewHelper.getContentContainer().getScrollY() == 0) {
           if(mRefreshEnable){
                mRefreshEnable = false;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRefreshEnable = true;
                    }
                }, 500);
                mSwipeRefreshLayout.setRefreshing(true);
                mLaunchPadLayoutViewHelper.update();
            }
        }else {
            mLaunchPadLayoutViewHelper.smoothScrollToTop();
        }
    }



    private ObservableNestedScrollView.OnOverScrolledListener mOnOverScrolledListener = new ObservableNestedScrollView.OnOverScrolledListener() {
        @Override
        public void onOverScrolled(boolean clampedX, boolean clampedY) {
            ((MainActivity) getActivity()).getMainFragment().updateECardVisibility(CommunityLaunchpadFragment.this, !clampedY);
        }
    };

    private ObservableNestedScrollView.OnScrollListener mOnScrollListener = new ObservableNestedScrollView.OnScrollListener() {
        @Override
        public void onStartScroll() {
            ((MainActivity) getActivity()).getMainFragment().updateECardAlpha(true);
        }

        @Override
        public void onStopScroll() {
            ((MainActivity) getActivity()).getMainFragment().updateECardAlpha(false);
        }
    };


    ///////////////////////////////////////////////////////////////////////////
    // ContentListener
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onContentDirty(Uri uri) {
        // On a cache change, the current community is re-read by id; if found, it replaces the
        // local and global current community and the title, and if missing, nothing changes.
        if(mCurrentCommunity != null && mCurrentCommunity.getId() != null) {
            CommunityModel model = CommunityCache.getCommunityModelById(getContext(), mCurrentCommunity.getId());
            if(model != null) {

                mCurrentCommunity = model;
                CommunityHelper.setCurrent(model);
                mTvTitle.setText(mCurrentCommunity.getName());
            }
        }
    }
}
