/*
 * Hosts a launch-pad page whose content StandardLaunchPadLayoutViewHelper builds inside a scroll
 * view. That view sits under a swipe-to-refresh layout, a UiProgress loading/error overlay and an
 * optional toolbar whose background fades in as the page scrolls. onViewCreated runs
 * parseArguments, prepare, initViews and initListener in that order, because the helper needs the
 * layout name and request handler, and the listeners need the views. Content reloads on
 * pull-to-refresh, a re-tap of the current page, an address or community change, and retries from
 * the overlay. When the layout changes, a second helper builds into a hidden scroll view, and
 * onDataLoadFinished swaps it in.
 */
package com.taltevo.android.vendor.custom.gangwanoneplus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.message.session.SessionFragment;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.modual.standardlaunchpad.StandardLaunchPadLayoutController;
import com.taltevo.android.modual.standardlaunchpad.StandardLaunchPadLayoutViewHelper;
import com.taltevo.android.modual.standardlaunchpad.events.ConfigLaunchPadRefreshEvent;
import com.taltevo.android.modual.standardlaunchpad.view.banner.BannerEvent;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.ObservableNestedScrollView;
import com.taltevo.android.sdk.widget.PerfectArcView;
import com.taltevo.android.sdk.widget.ZlSwipeRefreshLayout;
import com.taltevo.android.statistics.StatisticsUtils;
import com.taltevo.android.support.qrcode.CaptureActivity;
import com.taltevo.android.support.qrcode.common.QRCodeConst;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.tools.NetHelper;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.vendor.main.AddressSwitchUtils;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.main.MessageAlterProvider;
import com.taltevo.android.vendor.main.fragment.StandardMainFragment;
import com.taltevo.android.vendor.main.fragment.container.BaseLaunchpadFragment;
import com.taltevo.android.vendor.main.fragment.container.LucencyNavigatorLaunchpadFragment;
import com.taltevo.android.vendor.main.model.LauncherActionData;
import com.taltevo.android.vendor.main.view.AddressSwitchDialog;
import com.taltevo.android.vendor.modual.search.SearchActivity;
import com.taltevo.android.volley.VolleyTrigger;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.qrcode.QRCodeSource;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is itself the listener for every interface it implements, and passes itself to the
 * view helpers, the address and community helpers, the toolbar and UiProgress.
 */
public class LaunchPadForGangWanOneFragment extends BaseLaunchpadFragment implements StandardLaunchPadLayoutViewHelper.OnDataListener,
        StandardLaunchPadLayoutController.OnLayoutListener,
        AddressHelper.OnAddressChangedListener,
        CommunityHelper.OnCommunityChangedListener,
        SwipeRefreshLayout.OnRefreshListener,
        Toolbar.OnMenuItemClickListener,
        StandardMainFragment.OnCurrentPageListener,
        UiProgress.Callback{

    public String TAG = LucencyNavigatorLaunchpadFragment.class.getSimpleName();
    /**
     * Read in parseArguments as a boolean that turns the toolbar and status bar placeholder on,
     * not as an index; when the argument is absent it is false and both stay hidden.
     */
    public static final String KEY_INDEX = "key_index";
    public static final String KEY_LAYOUT_NAME = "key_layout_name";
    /**
     * Fallback layout name, used when neither the layout-name argument nor the param JSON gives
     * one.
     */
    public static final String LAYOUT_NAME_DEFAULT = "ServiceMarketLayout";
    /**
     * Argument key for a JSON LauncherActionData; a non-null layout name in it overrides
     * KEY_LAYOUT_NAME.
     */
    public static final String KEY_PARAM = "param";
    /**
     * Non-null means the status bar placeholder has already been resized for the current view;
     * onDestroyView clears it so a recreated view is resized again.
     */
    public RelativeLayout.LayoutParams mStatusBarParams = null;
    public Toolbar mToolbar;
    public TextView mTvTitle;
    public FrameLayout mFrameRoot;
    public View mStatusBarHolder;
    public ZlSwipeRefreshLayout mSwipeRefreshLayout;
    public ObservableNestedScrollView mObservableScrollView;
    public PerfectArcView mArcView;

    /**
     * Built once in prepare and passed to every view helper, so the requests they make go through
     * executeRequest and their progress goes through showProgress/hideProgress.
     */
    public RequestHandler mRequestHandler;//必须 一定要

    /**
     * The helper that owns the visible content; onDataLoadFinished can replace it with the helper
     * created in onLayoutChanged.
     */
    public StandardLaunchPadLayoutViewHelper mLaunchPadLayoutViewHelper;
    public UiProgress mUiProgress;

    /**
     * Nearly every toolbar visibility or alpha change checks this flag first, because with it
     * false initToolbar returns before the title and menu are set up.
     */
    public boolean mToolbarEnable = true;

    public Handler mHandler = new Handler();

    public static final int DELAY_MSG = 0;
    /**
     * Throttle flag: a refresh clears it and a delayed post restores it after 500 ms, so repeated
     * pulls or page taps inside that window start no second update.
     */
    public boolean mRefreshEnable = true;

    public String mLayoutName = LAYOUT_NAME_DEFAULT;
    public static final int MSG_NEW_HINT = 2;
    /**
     * True until the first banner theme colour has resized the arc background, which is when the
     * icons first switch to the light tint.
     */
    public boolean isFirstBannerColor = true;
    public SharedPreferences sharedPreferences;
    public ChangeNotifier mChangeNotifier;
    /**
     * Refreshes the address title whenever the user system info preference changes.
     */
    public SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            if ("pref_key_user_system_info".equals(key)) {
                updateAddress();
            }
        }
    };

    public View mTitleView;
    /**
     * Remembers which tint the icons last received from updateToolbarAlpha: it turns true when
     * sdk_color_001 is applied at alpha 50 or less, and false when sdk_color_009 is applied at 200
     * or more. Alphas in between change nothing, so the tint does not flicker near one threshold.
     */
    public Boolean isUpdateTint = false;
    /**
     * Receives dirty notifications for the two cache URIs that mChangeNotifier registers in
     * initListener.
     */
    public ChangeNotifier.ContentListener mContentListener = new ChangeNotifier.ContentListener() {
        @Override
        public void onContentDirty(Uri uri) {
            if (CacheProvider.CacheUri.MESSAGE_SNAPSHOT.equals(uri)) {

            } else if (CacheProvider.CacheUri.SESSION_STORE.equals(uri)) {

            }
        }
    };

    /**
     * Lets an outside object follow the raw scroll offsets of whichever scroll view is current;
     * initScrollViewListener forwards them before the toolbar alpha is updated.
     */
    public interface OnLaunchPadScrollListener{
        void onLaunchPadScroll(int l, int t, int oldl, int oldt);
    }

    public OnLaunchPadScrollListener mOnLaunchPadScrollListener;
    /**
     * Set from the "first_index" argument; when true the toolbar shows the tappable address title
     * on white and the QR scan item, otherwise the plain display name.
     */
    public boolean isFirstIndex;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_launchpad_for_gangwanone, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        parseArguments();
        prepare();
        initViews();
        initListener();
    }

    /**
     * Requires arguments to be set, since every read dereferences getArguments() directly.
     */
    private void parseArguments() {
        mLayoutName = getArguments().getString(KEY_LAYOUT_NAME, LAYOUT_NAME_DEFAULT);
        mToolbarEnable = getArguments().getBoolean(KEY_INDEX, false);
        isFirstIndex = getArguments().getBoolean("first_index", false);

        mActionBarTitle = getArguments().getString("displayName");
        //处理默认layoutName
        String param = getArguments().getString(KEY_PARAM);
        // A param whose parsed LauncherActionData has a non-null layout name wins over the
        // argument; an empty param, a null parse result or a null layout name keeps the earlier
        // value.
        if (!TextUtils.isEmpty(param)) {
            LauncherActionData actionData = GsonHelper.fromJson(param, LauncherActionData.class);
            if (actionData != null && actionData.getLayoutName() != null) {
                mLayoutName = actionData.getLayoutName();
            }
        }
    }

    private void prepare() {
        // Creates the handler only once per fragment instance, so a recreated view keeps the same
        // handler.
        if (mRequestHandler != null) {
            return;
        }

        // Only call, progressShow and progressHide do work here; the result, cancel and completion
        // hooks are empty.
        mRequestHandler = new RequestHandler(getActivity()) {
            @Override
            public void call(Request request) {
                executeRequest(request);
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent resultIntent, int requestCode) {

            }

            @Override
            public void progressShow() {
                LaunchPadForGangWanOneFragment.this.showProgress(7);
            }

            @Override
            public void cancel(Request request) {

            }

            @Override
            public void progressHide() {
                LaunchPadForGangWanOneFragment.this.hideProgress();
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {

            }

            @Override
            public boolean onError(RestRequestBase restRequest, int errorCode, String errorDescription) {
                return false;
            }
        };
    }

    private void initViews() {
        // Must run before updateAddress, which needs mTvTitle; when the toolbar is disabled
        // mTvTitle stays null and updateAddress returns without posting.
        initToolbar();

        updateAddress();

        mFrameRoot = findViewById(R.id.frame_root);
        mObservableScrollView = (ObservableNestedScrollView) findViewById(R.id.observablescrollview);
        mSwipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        // The refresh layout is bound to this particular scroll view; onDataLoadFinished binds it
        // again whenever it swaps in a new one.
        mSwipeRefreshLayout.setScrollableChild(mObservableScrollView);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        mSwipeRefreshLayout.setEnabled(true);

        mLaunchPadLayoutViewHelper = new StandardLaunchPadLayoutViewHelper();
        // onLayoutChanged builds the replacement helper with these same arguments, including the 2
        // and this fragment as layout listener.
        mLaunchPadLayoutViewHelper.init(getActivity(), mObservableScrollView, 2, mLayoutName, mRequestHandler, this);
        // Without this listener onDataLoadFinished never runs, so the loading overlay and refresh
        // spinner would not be cleared.
        mLaunchPadLayoutViewHelper.setOnDataListener(this);//这里一定要写


        mUiProgress = new UiProgress(getContext(), this);
        // The overlay covers the scroll view and starts in loading; onDataLoadFinished and
        // onLayoutFinished call loadingSuccess only while getProgress() returns 1.
        mUiProgress.attach(mFrameRoot, mObservableScrollView);
        mUiProgress.loading();

        mLaunchPadLayoutViewHelper.update();
    }

    private void initToolbar() {
        mStatusBarHolder = findViewById(R.id.status_bar_holder);
        mToolbar = findViewById(R.id.tool_bar);
        mArcView = findViewById(R.id.bg_arcview);
        // With the toolbar off, the placeholder and toolbar are hidden and the title, menu and
        // tint are never set up.
        if (!mToolbarEnable) {
            mStatusBarHolder.setVisibility(View.GONE);
            mToolbar.setVisibility(View.GONE);
            return;
        }

        if (mStatusBarHolder != null) {
            // From KitKat on, the placeholder is shown and sized to the status bar height; older
            // versions hide it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && getView() != null) {
                if (mStatusBarParams == null) {
                    // The status bar placeholder is resized to the real status bar height once
                    // per view, because the params are cached in mStatusBarParams.
                    mStatusBarParams = (RelativeLayout.LayoutParams) mStatusBarHolder.getLayoutParams();
                    mStatusBarParams.height = DensityUtils.getStatusBarHeight(getActivity());
                    mStatusBarHolder.setLayoutParams(mStatusBarParams);
                }
                mStatusBarHolder.setVisibility(View.VISIBLE);
            } else {
                mStatusBarHolder.setVisibility(View.GONE);
            }
        }

        // Inflated with no parent; the toolbar only receives it on the first-index page, but
        // initToolbarTint tints mTvTitle on every page.
        mTitleView = LayoutInflater.from(getContext()).inflate(R.layout.layout_opaque_navigator_title, null);
        mTvTitle = mTitleView.findViewById(R.id.tv_title);

        mToolbar = findViewById(R.id.tool_bar);

        if (isFirstIndex) {
            mToolbar.setTitle("");
            mToolbar.addView(mTitleView);
            mToolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_white));
        } else {
            mToolbar.setTitle(mActionBarTitle);
            mToolbar.setBackgroundResource(R.drawable.uikit_navigator_divider_icon);
        }

        mToolbar.inflateMenu(R.menu.menu_main);
        // The QR scan action is offered only on the first-index page.
        mToolbar.getMenu().findItem(R.id.menu_action_qrcode).setVisible(isFirstIndex);
        mToolbar.setOnMenuItemClickListener(this);
        mToolbar.setVisibility(View.VISIBLE);

        // The toolbar starts fully transparent over the arc background; scrolling then drives the
        // alpha through updateToolbarAlphaByDistance.
        updateToolbarAlpha(0);

        // Runs after updateToolbarAlpha(0), so sdk_color_009 is the tint in effect when setup
        // ends.
        initToolbarTint(R.color.sdk_color_009);
    }

    /**
     * Applies one colour to the search and QR icons, the message provider icon, the title's
     * right-hand drawable and the title text. It needs the menu inflated and mTvTitle set with a
     * right compound drawable.
     */
    private void initToolbarTint(int color) {
        tintDrawableToolbar(R.id.menu_action_search, color);
        tintDrawableToolbar(R.id.menu_action_qrcode, color);
        Drawable messageIcon = ContextCompat.getDrawable(getContext(), R.drawable.uikit_navigator_message_btn_normal);
        // The message item draws through its action provider, so its icon is set on the provider
        // rather than on the menu item.
        MessageAlterProvider provider = (MessageAlterProvider) MenuItemCompat.getActionProvider(mToolbar.getMenu().findItem(R.id.menu_alert));
        TintUtils.tintDrawable(messageIcon, ContextCompat.getColor(getContext(), color));
        provider.setIcon(messageIcon);

        // Index 2 of getCompoundDrawables is the right-hand drawable; setCompoundDrawables puts
        // the same object back with its existing bounds.
        Drawable drawable = mTvTitle.getCompoundDrawables()[2];
        TintUtils.tintDrawable(drawable, ContextCompat.getColor(getContext(), color));
        mTvTitle.setCompoundDrawables(null, null, drawable, null);
        mTvTitle.setTextColor(ContextCompat.getColor(ModuleApplication.getContext(), color));
    }

    private void initListener() {
        //监听社区改变
        this.sharedPreferences = LocalPreferences.getPref(getContext());
        this.sharedPreferences.registerOnSharedPreferenceChangeListener(this.onSharedPreferenceChangeListener);
        CommunityHelper.addOnCommunityChangedListener(this);
        AddressHelper.addAddressListener(this);

        // The re-tap callback onCurrentPageClick is registered only when hosted in MainActivity
        // with a main fragment; otherwise it is never called.
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            StandardMainFragment mainFragment = ((MainActivity) getActivity()).getMainFragment();
            if (mainFragment != null) {
                mainFragment.registOnCurrentPageListener(this, this);
            }
        }

        mSwipeRefreshLayout.setOnRefreshListener(this);
        // 滑动refresh层也会响应，取消隐藏toolbar
        mSwipeRefreshLayout.setOnDragListener(new ZlSwipeRefreshLayout.onDragListener() {
            @Override
            public void onDrag(boolean isDrag) {
                if (mToolbarEnable)
                    mToolbar.setVisibility(isDrag ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onCancel() {
                if (mToolbarEnable) {
                    mToolbar.setVisibility(View.VISIBLE);
                }
            }
        });

        if (mTitleView != null) {
            mTitleView.findViewById(R.id.tv_title).setOnClickListener(mMildClickListener);
        }

        //监听消息变化器
        mChangeNotifier = new ChangeNotifier(getActivity(),
                new Uri[]{
                        CacheProvider.CacheUri.MESSAGE_SNAPSHOT,
                        CacheProvider.CacheUri.SESSION_STORE}, mContentListener);
        // Unregistered in onDestroyView.
        mChangeNotifier.register();

        initScrollViewListener();
    }

    /**
     * The listener is bound to one scroll view instance, so this must be called again each time
     * mObservableScrollView is replaced.
     */
    private void initScrollViewListener() {
        if (mObservableScrollView != null) {
            mObservableScrollView.setOnScrollListener(new ObservableNestedScrollView.OnScrollChangedListener() {
                @Override
                public void onScrollChanged(int l, int t, int oldl, int oldt) {
                    if (mOnLaunchPadScrollListener != null) {
                        mOnLaunchPadScrollListener.onLaunchPadScroll(l, t, oldl, oldt);
                    }

                    updateToolbarAlphaByDistance(t);

                }
            });
        }
    }

    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            int id = v.getId();
            if (id == R.id.tv_title) {
                StatisticsUtils.logNavigationClick("地址认证");
                // With location permission the address switcher opens at once. Otherwise a dialog
                // explains the request first, and onRequestPermissionsResult opens the switcher if
                // permission is granted.
                if (PermissionUtils.hasPermissionForLocation(getContext())) {
                    AddressSwitchUtils.actionAddressSwitch(LaunchPadForGangWanOneFragment.this);
                } else {
                    new AlertDialog.Builder(getContext())
                            .setTitle(R.string.address_community_request_permission_title)
                            .setMessage(R.string.address_community_request_permission_message)
                            .setNegativeButton(R.string.cancel, null)
                            .setPositiveButton(R.string.confirm, (dialog, which) -> requestPermissions(PermissionUtils.PERMISSION_LOCATION, PermissionUtils.PERMISSION_REQUEST_CODE_LOCATION)).create().show();
                }
            }
        }
    };

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_action_search) {
            SearchActivity.actionActivity(getContext());
            StatisticsUtils.logNavigationClick("搜索");
        } else if (id == R.id.menu_action_qrcode) {
            StatisticsUtils.logNavigationClick("扫一扫");
            if (AccessController.verify(getContext(), Access.AUTH)) {
                return checkCameraPermission(getContext());
            }
        } else if (id == R.id.menu_alert) {
            FragmentLaunch.launch(getActivity(), SessionFragment.class);
            StatisticsUtils.logNavigationClick("消息");
        }
        return true;
    }


    /**
     * Either requests the camera permission and returns false, or marks the scan source as INDEX
     * and opens the capture screen; onRequestPermissionsResult repeats the second path once
     * permission is granted.
     */
    private boolean checkCameraPermission(Context context) {
        if (!PermissionUtils.hasPermissionForCamera(context)) {
            requestPermissions(PermissionUtils.PERMISSION_CAMERA, PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA);
            return false;
        } else {
            QRCodeConst.mQrCodeSource = QRCodeSource.INDEX;
            CaptureActivity.actionActivity(getActivity());
            return true;
        }
    }

    @Override
    public void onRefresh() {
        // Offline, the spinner is stopped at once and the toolbar restored, because no load will
        // run and so nothing else would stop it.
        if (!NetHelper.isNetworkConnected(getActivity())) {
            mSwipeRefreshLayout.setRefreshing(false);
            if (mToolbarEnable) {
                mToolbar.setVisibility(View.VISIBLE);
            }
            return;
        }

        // Example: a pull at 0 ms clears the flag and starts an update; a second pull at 300 ms
        // falls to the else branch and just stops its spinner; from 500 ms a pull works again.
        if (mRefreshEnable) {
            mRefreshEnable = false;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRefreshEnable = true;
                }
            }, 500);
            if (mLaunchPadLayoutViewHelper != null) {
                // When update() returns false, the spinner is stopped here; otherwise
                // swipeRefreshComplete in onDataLoadFinished stops it.
                if (!mLaunchPadLayoutViewHelper.update()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
            if (mToolbarEnable) {
                mToolbar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDataLoadFinished(StandardLaunchPadLayoutViewHelper viewHelper) {
        swipeRefreshComplete();
        // The status is read before loadingSuccess, so the branch below follows the state the
        // overlay had when the data arrived.
        int status = mUiProgress.getProgress();

        synchronized (this) {
            if (status == 1) {
                mUiProgress.loadingSuccess();
            }
        }

        if (mToolbarEnable) {
            mToolbar.setVisibility(View.VISIBLE);
        }

        // 用户主动刷新
        if (status == 1) {
            //设置currentLayout替换成config的layout
            synchronized (this) {
                // The reporting helper differs from the current one only when onLayoutChanged
                // created it. The old helper is destroyed and its view removed, and the new view
                // is adopted, shown and re-bound to the scroll listener.
                if (viewHelper.getContentContainer() != null && mObservableScrollView != viewHelper.getContentContainer()) {
                    mLaunchPadLayoutViewHelper.destroy();
                    mFrameRoot.removeView(mObservableScrollView);

                    mLaunchPadLayoutViewHelper = viewHelper;
                    mObservableScrollView = viewHelper.getContentContainer();
                    mObservableScrollView.setVisibility(View.VISIBLE);
                    initScrollViewListener();
                }
            }
            // The refresh layout and overlay are rebound to whichever scroll view is now current,
            // whether or not a swap happened.
            mSwipeRefreshLayout.setScrollableChild(mObservableScrollView);
            mSwipeRefreshLayout.setEnabled(true);
            mUiProgress.attach(mFrameRoot, mObservableScrollView);
        } else { // 切换配置 首页自动刷新
            //先播放完动画再更换dataview
            if (viewHelper == null || viewHelper.getContentContainer() == mObservableScrollView) {
                return;
            }

            if(getActivity() == null || getActivity().isFinishing()){
                return;
            }

            // The old view fades out over 500 ms. At the start the new view, added behind it at
            // index 0, becomes visible and pulling is disabled. At the end the old helper is
            // destroyed and its view removed, and the new one is adopted and rebound.
            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
            animation.setDuration(500);
            animation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                    mSwipeRefreshLayout.setEnabled(false);
                    //新的view显示
                    viewHelper.getContentContainer().setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if(mLaunchPadLayoutViewHelper != null)
                        mLaunchPadLayoutViewHelper.destroy();

                    mLaunchPadLayoutViewHelper = viewHelper;
                    mFrameRoot.removeView(mObservableScrollView);
                    mObservableScrollView = viewHelper.getContentContainer();
                    initScrollViewListener();
                    mSwipeRefreshLayout.setScrollableChild(mObservableScrollView);
                    mSwipeRefreshLayout.setEnabled(true);
                    mUiProgress.attach(mFrameRoot, mObservableScrollView);
                }
            });

            //旧的view动画消失
            mObservableScrollView.startAnimation(animation);
        }
    }

    @Override
    public void todoAfterNetworkBlocked() {
        if (mLaunchPadLayoutViewHelper != null) {
            mUiProgress.loadingSuccess(); // must invoke before update();
            mLaunchPadLayoutViewHelper.update();

        }
    }

    @Override
    public void todoAfterError() {
        if (mLaunchPadLayoutViewHelper != null) {
            mUiProgress.loadingSuccess(); // must invoke before update();
            mLaunchPadLayoutViewHelper.update();
        }
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void onDestroyView() {
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
        // 销毁社区改变的监听
        CommunityHelper.removeOnCommunityChangedListener(this);

        AddressHelper.removeAddressListener(this);

        if (mChangeNotifier != null) {
            mChangeNotifier.unregister();
        }
        // Clearing the cache makes a recreated view resize its status bar placeholder.
        mStatusBarParams = null;

        super.onDestroyView();
    }

    /**
     * Ends any refresh in progress and re-enables pulling; onLayoutEmpty disables pulling again
     * straight after calling this.
     */
    private void swipeRefreshComplete() {
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setRefreshing(false);
        if (mToolbarEnable) {
            mToolbar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The item must exist in menu_main and carry an icon; the tinted icon is set back on the item.
     */
    private void tintDrawableToolbar(int itemId, int color) {
        MenuItem item = mToolbar.getMenu().findItem(itemId);
        Drawable icon = item.getIcon();
        TintUtils.tintDrawable(icon, ContextCompat.getColor(getContext(), color));
        item.setIcon(icon);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Records the launch-pad type 2 each time this page becomes visible to the user.
            ContextHelper.setCurrentLaunchpadType(2);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PermissionUtils.PERMISSION_REQUEST_CODE_LOCATION:
                // An empty grantResults array, as when the request is interrupted, counts as
                // denied and shows the permission dialog.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    AddressSwitchUtils.actionAddressSwitch(this);
                } else {
                    PermissionUtils.showPermissionDialog(R.string.flavor_app_name, getActivity(), requestCode);
                }
                break;
            case PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    QRCodeConst.mQrCodeSource = QRCodeSource.INDEX;
                    CaptureActivity.actionActivity(getActivity());
                } else {
                    PermissionUtils.showPermissionDialog(R.string.flavor_app_name, getActivity(), requestCode);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 0:
                // A RESULT_OK for request code 0 carries a serializable "community" extra. The
                // current workbench and address are cleared first, so the chosen community alone
                // defines the new selection.
                if (resultCode == Activity.RESULT_OK) {
                    WorkbenchHelper.setCurrent(null);
                    AddressHelper.setCurrent((AddressModel) null);
                    CommunityModel communityModel = (CommunityModel) data.getSerializableExtra("community");
                    CommunityHelper.setCurrentAndUpdateAddress(getContext(), communityModel);
                }
                break;
            default: {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onAddressChanged() {
        // Changes that leave no current address are ignored.
        if(AddressHelper.getCurrent() == null){
            return;
        }

        // Posted to mHandler, which runs on the looper of the thread that created the fragment, so
        // the title and layout update run there rather than on the caller's thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                updateAddress();
                if (mLaunchPadLayoutViewHelper != null) {
                    mLaunchPadLayoutViewHelper.update();
                }
            }
        });
    }

    @Override
    public void onCommunityChanged() {
        // Unlike onAddressChanged, this reloads without checking for a current value.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                updateAddress();
                if (mLaunchPadLayoutViewHelper != null) {
                    mLaunchPadLayoutViewHelper.update();
                }
            }
        });
    }

    @Override
    public void onLayoutEmpty() {
        swipeRefreshComplete();
        // Pulling is turned off after swipeRefreshComplete has turned it on, so an empty layout
        // cannot be pulled.
        mSwipeRefreshLayout.setEnabled(false);
        mUiProgress.loadingSuccessButEmpty();
    }

    @Override
    public void onLayoutFailed() {
        swipeRefreshComplete();

        if (VolleyTrigger.getNetHelper().isConnected()) {
            mUiProgress.error(-1, "服务器开小差了，请稍候重试", "再试一次");
        } else {
            mUiProgress.networkblocked();
        }
    }

    @Override
    public void onLayoutChanged() {
        if (mLaunchPadLayoutViewHelper != null) {
            // Detaching the old helper stops its later loads from reaching onDataLoadFinished, so
            // only the new helper can trigger the swap.
            mLaunchPadLayoutViewHelper.setOnDataListener(null);
        }

        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // The new scroll view stays invisible until onDataLoadFinished shows it.
        ObservableNestedScrollView scrollView = new ObservableNestedScrollView(getContext());
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        scrollView.setVisibility(View.INVISIBLE);

        StandardLaunchPadLayoutViewHelper newViewHelper = new StandardLaunchPadLayoutViewHelper();
        newViewHelper.init(getActivity(), scrollView, 2, mLayoutName, mRequestHandler, this);
        newViewHelper.setOnDataListener(this);
        newViewHelper.update();

        // Index 0 puts the new view at the bottom of mFrameRoot's drawing order, behind the
        // visible scroll view during the fade.
        mFrameRoot.addView(newViewHelper.getContentContainer(), 0);
    }

    @Override
    public void onLayoutFinished() {
        // Guards against layout callbacks that come before initViews has created the overlay.
        if (mUiProgress != null) {
            int status = mUiProgress.getProgress();

            if (status == 1) {
                mUiProgress.loadingSuccess();
            }
        }
    }

    @Override
    public void onLayoutStart() {
    }

    @Override
    public void onCurrentPageClick() {
        if (isPageAlreadyTop()) {
            if (mRefreshEnable) {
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

    private boolean isPageAlreadyTop() {
        // Top means the current helper's container has a vertical scroll offset of 0.
        return mLaunchPadLayoutViewHelper.getContentContainer().getScrollY() == 0;
    }

    public void updateAddress() {
        // No-op when the toolbar is disabled, because mTvTitle is never set then.
        if (mTvTitle == null) {
            return;
        }
        // The title is filled 50 ms later on the title view's message queue.
        mTvTitle.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTvTitle.setText(AddressSwitchDialog.getAddressTitle(getContext()));
            }
        }, 50);
    }

    public void updateToolbarAlpha(int alpha) {
        // alpha runs from 0 (clear) to 255 (opaque), and the arc view fades the opposite way: at 0
        // the arc is fully opaque, and at 255 its alpha is 0. Example: alpha 40 with isUpdateTint
        // false switches to sdk_color_001, alpha 120 leaves the tint, and alpha 210 switches back
        // to sdk_color_009.
        if (!mToolbarEnable) {
            return;
        }
        mToolbar.getBackground().setAlpha(alpha);
        mStatusBarHolder.getBackground().setAlpha(alpha);
        mArcView.setAlpha(1 - alpha / 255f);
        if (alpha <= 50 && !isUpdateTint) {
            isUpdateTint = true;
            initToolbarTint(R.color.sdk_color_001);
        } else if (alpha >= 200 && isUpdateTint) {
            isUpdateTint = false;
            initToolbarTint(R.color.sdk_color_009);
        }
    }

    /**
     * Maps the scroll offset linearly onto 0..255 across the banner height, clamped at 255.
     * Example: with a 300 px banner, an offset of 150 gives (150/300)*255 = 127, and any offset of
     * 300 or more gives 255. The value is also returned.
     */
    public int updateToolbarAlphaByDistance(int distance) {
        int totalDistance = (int) getResources().getDimension(R.dimen.launchpad_banner_height_gangwanone);
        int alpha;
        if (distance < totalDistance) {
            alpha = (int) ((distance * 1.0f / totalDistance) * 255);
        } else {
            alpha = 255;
        }
        updateToolbarAlpha(alpha);
        return alpha;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConfigBannerThemeColor(BannerEvent event) {
        // A theme colour of 0 is treated as no colour and ignored.
        if (event == null || event.getThemeColor() == 0) {
            return;
        }

        mArcView.setColor(event.getThemeColor(), event.getThemeColor());
        int backgroundHeight = event.getHeight();
        // The arc is resized only while it is still under 50 px tall and the banner is over 50 px,
        // so in practice only once.
        if (mArcView.getHeight() >= 50 || backgroundHeight <= 50) {
            return;
        }

        //计算bg_layout高度
        int getHeight = mStatusBarHolder.getHeight() + mToolbar.getHeight() + (backgroundHeight / 4 * 3);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mArcView.getLayoutParams();
        params.height = getHeight;
        mArcView.setLayoutParams(params);
        mArcView.invalidate();

        //第一次设置背景时切换图标颜色
        if(isFirstBannerColor){
            initToolbarTint(R.color.sdk_color_001);
            isFirstBannerColor = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConfigLaunchPadRefreshEvent(ConfigLaunchPadRefreshEvent event) {
        // Stays 0 when there is no helper or it has no layout id yet.
        long currentReceiveDesignVersion = 0;
        if (mLaunchPadLayoutViewHelper != null && mLaunchPadLayoutViewHelper.getLayoutId() != null) {
            currentReceiveDesignVersion = mLaunchPadLayoutViewHelper.getLayoutId();
        }

        // Only an event for the layout currently shown may enable or disable pulling; events for
        // any other layout id are ignored.
        if (event != null && event.layoutId != null
                && event.layoutId == currentReceiveDesignVersion) {
            if (mSwipeRefreshLayout == null) {
                return;
            }
            mSwipeRefreshLayout.setEnabled(event.refreshEnable);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops the forwarding.
     */
    public void setOnLaunchPadScrollListener(OnLaunchPadScrollListener onLaunchPadScrollListener) {
        mOnLaunchPadScrollListener = onLaunchPadScrollListener;
    }
}
