package com.taltevo.android.vendor.main.fragment.container;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.message.session.SessionFragment;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.standardlaunchpad.StandardLaunchPadLayoutController;
import com.taltevo.android.modual.standardlaunchpad.StandardLaunchPadLayoutViewHelper;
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
import com.taltevo.android.vendor.modual.search.SearchActivity;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.qrcode.QRCodeSource;

public abstract class BaseToolbarAnimationLaunchpadFragment extends BaseFragment implements
        AppBarLayout.OnOffsetChangedListener,
        SwipeRefreshLayout.OnRefreshListener,
        Toolbar.OnMenuItemClickListener,
        ChangeNotifier.ContentListener,
        AddressHelper.OnAddressChangedListener,
        CommunityHelper.OnCommunityChangedListener,
        StandardLaunchPadLayoutController.OnLayoutListener,
        StandardLaunchPadLayoutViewHelper.OnDataListener,
        StandardMainFragment.OnCurrentPageListener {

    private static final int MSG_NEW_HINT = 2;

    private LinearLayout.LayoutParams mStatusBarLayoutParams = null;

    protected ZlSwipeRefreshLayout mSwipeRefreshLayout;
    protected StandardLaunchPadLayoutViewHelper mLaunchPadLayoutViewHelper;
    protected RequestHandler mRequestHandler;

    private ChangeNotifier mObserver;
    @SuppressLint("HandlerLeak")
    protected Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_NEW_HINT:
                    updateAlerts();
                    break;
            }
        }
    };

    private CoordinatorLayout mCoordinatorLayout;
    private AppBarLayout mAppBarLayout;

    protected TextView mTvTitle;
    private Toolbar mPinToolbar;
    protected Toolbar mScrollalbeToolbar;
    private ObservableNestedScrollView mObservableScrollView;

    private float mToolbarOriginYPosition = 0;
    private float mToolbarFinalYPosition = -1;
    protected boolean mRefreshEnable = true;

    private ObservableNestedScrollView.OnOverScrolledListener mOnOverScrolledListener = new ObservableNestedScrollView.OnOverScrolledListener() {
        @Override
        public void onOverScrolled(boolean clampedX, boolean clampedY) {
            ((MainActivity)getActivity()).getMainFragment().updateECardVisibility(BaseToolbarAnimationLaunchpadFragment.this, !clampedY);
        }
    };
    private ObservableNestedScrollView.OnScrollListener mOnScrollListener = new ObservableNestedScrollView.OnScrollListener() {
        @Override
        public void onStartScroll() {
            ((MainActivity)getActivity()).getMainFragment().updateECardAlpha(true);
        }

        @Override
        public void onStopScroll() {
            ((MainActivity)getActivity()).getMainFragment().updateECardAlpha(false);
        }
    };

    protected boolean isFirstIndex;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_community_launchpad, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            isFirstIndex = getArguments().getBoolean("first_index", false);
            mActionBarTitle = getArguments().getString("displayName");
        }

        initData();// 初始化上下文数据
        prepare();// 准备动作
        initViews();// 初始化控件
        initListener();// 注册监听
    }

    @Override
    public void onResume() {
        super.onResume();
        // hide toolbar
        ((MainActivity)getActivity()).hideToolBar();

        View statusBar = findViewById(R.id.status_bar_bg);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && getView() != null) {
            if (mStatusBarLayoutParams == null) {
                mStatusBarLayoutParams = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
                mStatusBarLayoutParams.height = DensityUtils.getStatusBarHeight(getActivity());
                statusBar.setLayoutParams(mStatusBarLayoutParams);
            }
            statusBar.setVisibility(View.VISIBLE);
        } else {
            statusBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if(isVisibleToUser) {
            ContextHelper.setCurrentLaunchpadType(getLaunchpadType());
        }
    }

    @Override
    public void onDestroy() {
        mObserver.unregister();
        CommunityHelper.removeOnCommunityChangedListener(this);
        AddressHelper.removeAddressListener(this);
        super.onDestroy();
    }

    protected void initViews() {
        mCoordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator_layout);
        mAppBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        mPinToolbar = (Toolbar) findViewById(R.id.toolbar);

        mPinToolbar.getBackground().setAlpha(0);
        mScrollalbeToolbar = (Toolbar) findViewById(R.id.toolbar_scrollable);
        mScrollalbeToolbar.inflateMenu(R.menu.menu_main);

        mObservableScrollView = (ObservableNestedScrollView) findViewById(R.id.observablescrollview);

        mSwipeRefreshLayout = (ZlSwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setScrollableChild(mObservableScrollView);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        mSwipeRefreshLayout.setEnabled(true);

        mLaunchPadLayoutViewHelper = new StandardLaunchPadLayoutViewHelper();
        initLaunchPadLayoutViewHelper(mLaunchPadLayoutViewHelper, mObservableScrollView);
        mLaunchPadLayoutViewHelper.setOnDataListener(this);
        mLaunchPadLayoutViewHelper.update();

        mTvTitle = (TextView) findViewById(R.id.tv_toolbar_title_scrollable);
        mTvTitle.setMaxWidth(WidgetUtils.displayWidth(getContext()) - WidgetUtils.dp2px(getContext(), 116F));

        updateAlerts();

        initTitle();
    }

    protected abstract void initTitle();

    private void initListener() {
        if(getActivity() != null) {
            StandardMainFragment mainFragment = ((MainActivity)getActivity()).getMainFragment();
            if(mainFragment != null) {
                mainFragment.registOnCurrentPageListener(this, this);
            }
        }
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mScrollalbeToolbar.setOnMenuItemClickListener(this);
        mAppBarLayout.addOnOffsetChangedListener(this);
        mTvTitle.setOnClickListener(mMildClickListener);
        mObservableScrollView.setOnOverScrolledListener(mOnOverScrolledListener);
        mObservableScrollView.setOnScrollListener(mOnScrollListener);

        CommunityHelper.addOnCommunityChangedListener(this);
        AddressHelper.addAddressListener(this);

        if (mObserver != null) {
            mObserver.unregister();
        }
        mObserver = new ChangeNotifier(getContext(), new Uri[]{CacheProvider.CacheUri.CONVERSATION_MESSAGE, CacheProvider.CacheUri.MESSAGE_SNAPSHOT, CacheProvider.CacheUri.COMMUNITY}, this).register();
    }

    private void prepare() {
        if(mRequestHandler == null) {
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
                public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
                    return false;
                }

                @Override
                public void requestForResult(RequestHandler.OnRequestForResultListener onRequestForResultListener, Intent intent, int requestCode) {

                }
            };
        }
    }

    @Override
    public void onContentDirty(Uri uri) {
        if (CacheProvider.CacheUri.CONVERSATION_MESSAGE.equals(uri) || CacheProvider.CacheUri.MESSAGE_SNAPSHOT.equals(uri)) {
            mHandler.removeMessages(MSG_NEW_HINT);
            mHandler.sendEmptyMessage(MSG_NEW_HINT);
        }

    }

    private void updateAlerts() {
        if(mScrollalbeToolbar != null) {
            int newHint = TaltevoApp.getUserMessageApp().getUnreadCount();
            MenuItem menuItem = mScrollalbeToolbar.getMenu().findItem(R.id.menu_alert);
            menuItem.setIcon(newHint > 0 ? R.drawable.uikit_navigator_new_message_btn_normal :
                    R.drawable.uikit_navigator_message_btn_normal);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        boolean consume = true;

        switch (item.getItemId()) {
            case R.id.menu_action_search:
                SearchActivity.actionActivity(getContext());
                break;
            case R.id.menu_action_qrcode:
                consume =  checkCameraPermission(getContext());
                break;
            case R.id.menu_alert:
                FragmentLaunch.launch(getActivity(), SessionFragment.class);
                break;
        }
        return consume;
    }

    private boolean checkCameraPermission(Context context){
        boolean ret;
        if(! PermissionUtils.hasPermissionForCamera(context)) {
            requestPermissions(PermissionUtils.PERMISSION_CAMERA, PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA);
            ret = false;
        } else {
            QRCodeConst.mQrCodeSource = QRCodeSource.INDEX;
            CaptureActivity.actionActivity(getActivity());
            ret = true; 
        }
        return ret;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
            QRCodeConst.mQrCodeSource = QRCodeSource.INDEX;
            CaptureActivity.actionActivity(getActivity());
        }else {
            PermissionUtils.showPermissionDialog(getActivity(), requestCode);
        }
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()){
                case R.id.tv_toolbar_title_scrollable:
                    onClickTitle();
                    break;
            }
        }
    };

    protected abstract void onClickTitle();

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {

        if(mToolbarOriginYPosition == 0){
            mToolbarOriginYPosition = mScrollalbeToolbar.getY();
        }

        if(mToolbarFinalYPosition == -1){
            mToolbarFinalYPosition = mPinToolbar.getY();
        }

        if(mToolbarOriginYPosition == 0 || mToolbarFinalYPosition == -1){
            return;
        }

        mSwipeRefreshLayout.setEnabled(mRefreshEnable && mScrollalbeToolbar.getY() == mToolbarOriginYPosition);

        // 计算 pinToolbar 透明度
        float collapseRatio = (1F * (mScrollalbeToolbar.getY() - mToolbarFinalYPosition)) / (mToolbarOriginYPosition - mToolbarFinalYPosition);
        mPinToolbar.getBackground().setAlpha((int) (255F * (1F - collapseRatio)));
    }

    protected abstract void initLaunchPadLayoutViewHelper(StandardLaunchPadLayoutViewHelper layoutViewHelper, ObservableNestedScrollView scrollView);
    protected abstract void initData();
    protected abstract int getLaunchpadType();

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
            mLaunchPadLayoutViewHelper.setOnDataListener(null);
        }
        if(getActivity() == null || getActivity().isFinishing())
            return;
        ObservableNestedScrollView observableNestedScrollView = new ObservableNestedScrollView(getContext());
        CoordinatorLayout.LayoutParams layoutParams = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setBehavior(new AppBarLayout.ScrollingViewBehavior());
        observableNestedScrollView.setLayoutParams(layoutParams);
        observableNestedScrollView.setVisibility(View.INVISIBLE);

        StandardLaunchPadLayoutViewHelper layoutViewHelper = new StandardLaunchPadLayoutViewHelper();
        initLaunchPadLayoutViewHelper(layoutViewHelper, observableNestedScrollView);
        layoutViewHelper.setOnDataListener(this);
        layoutViewHelper.update();
        mCoordinatorLayout.addView(layoutViewHelper.getContentContainer(), mCoordinatorLayout.indexOfChild(mObservableScrollView));
    }

    @Override
    public void onDataLoadFinished(final StandardLaunchPadLayoutViewHelper layoutViewHelper) {
        swipeRefreshComplete();
        if(getActivity() == null || getActivity().isFinishing() || mLaunchPadLayoutViewHelper == layoutViewHelper)
            return;
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
        animation.setDuration(500);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mSwipeRefreshLayout.setEnabled(false);
                layoutViewHelper.getContentContainer().setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if(mLaunchPadLayoutViewHelper != null) {
                    mLaunchPadLayoutViewHelper.destroy();
                }
                mLaunchPadLayoutViewHelper = layoutViewHelper;
                mCoordinatorLayout.removeView(mObservableScrollView);
                mObservableScrollView = layoutViewHelper.getContentContainer();
                mSwipeRefreshLayout.setScrollableChild(mObservableScrollView);
                mSwipeRefreshLayout.setEnabled(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mObservableScrollView.startAnimation(animation);
    }

    private void swipeRefreshComplete(){
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        if(!NetHelper.isNetworkConnected(getActivity())){
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            if (mRefreshEnable) {
                mRefreshEnable = false;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRefreshEnable = true;
                    }
                }, 500);
                if(mLaunchPadLayoutViewHelper != null)
                    mLaunchPadLayoutViewHelper.update();
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void onCurrentPageClick() {
        if(mLaunchPadLayoutViewHelper.getContentContainer().getScrollY() == 0) {
            if(mRefreshEnable) {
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
        } else {
            mLaunchPadLayoutViewHelper.smoothScrollToTop();
        }
    }
}
