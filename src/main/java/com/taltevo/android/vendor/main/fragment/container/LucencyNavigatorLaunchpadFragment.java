/*
 * Shows a launchpad page built by a StandardLaunchPadLayoutViewHelper inside a scroll view,
 * wrapped in a swipe-to-refresh layout, with a toolbar over it whose background fades in as the
 * page scrolls. onViewCreated runs parseArguments, prepare, initViews and initListener in that
 * order. The arguments pick the layout and toolbar mode, prepare builds the request handler the
 * helper needs, initViews starts the first load, and initListener registers the preference,
 * address, community, content and EventBus listeners that onDestroyView removes. When the helper
 * reports a layout change, a second helper is built behind the current one and, once its data
 * arrives, the old one is faded out, destroyed and replaced. Address changes, community changes,
 * pull-to-refresh and tab re-taps all end in a helper update().
 */
package com.taltevo.android.vendor.main.fragment.container;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.taltevo.android.R;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.message.session.SessionFragment;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.modual.standardlaunchpad.StandardLaunchPadLayoutController;
import com.taltevo.android.modual.standardlaunchpad.StandardLaunchPadLayoutViewHelper;
import com.taltevo.android.modual.standardlaunchpad.events.ConfigLaunchPadRefreshEvent;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.ObservableNestedScrollView;
import com.taltevo.android.sdk.widget.ZlSwipeRefreshLayout;
import com.taltevo.android.services.AutomaticPunchService;
import com.taltevo.android.support.qrcode.CaptureActivity;
import com.taltevo.android.support.qrcode.common.QRCodeConst;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.tools.NetHelper;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.vendor.main.AddressSwitchUtils;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.main.fragment.StandardMainFragment;
import com.taltevo.android.vendor.main.model.LauncherActionData;
import com.taltevo.android.vendor.main.view.CurrentAddressInfoView;
import com.taltevo.android.vendor.modual.search.SearchActivity;
import com.taltevo.android.volley.VolleyTrigger;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.qrcode.QRCodeSource;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 首页导航状态 -- 透明
 * <p>{@link StandardLaunchPadLayoutController}</p>
 *
 */
public class LucencyNavigatorLaunchpadFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, Toolbar.OnMenuItemClickListener,
        AddressHelper.OnAddressChangedListener, CommunityHelper.OnCommunityChangedListener, StandardLaunchPadLayoutController.OnLayoutListener,
        StandardLaunchPadLayoutViewHelper.OnDataListener, Progress.Callback, StandardMainFragment.OnCurrentPageListener, CurrentAddressInfoView.OnClick{
    private String TAG = LucencyNavigatorLaunchpadFragment.class.getSimpleName();

    /**
     * Argument keys written by generateBundle and read back in parseArguments; KEY_INDEX decides
     * whether the toolbar is shown at all, while the separate "first_index" argument decides the
     * first-page extras.
     */
    private static final String KEY_LAYOUT_NAME = "key_layout_name";
    private static final String KEY_INDEX = "key_index";
    /**
     * Used when the arguments carry no layout name and no param overrides it.
     */
    private static final String LAYOUT_NAME_DEFAULT = "ServiceMarketLayout";

    /**
     * Placeholder above the toolbar; its background alpha follows the toolbar's in
     * updateToolbarAlpha.
     */
    private View mStatusBarHolder;
    /**
     * Cached params of the status bar placeholder; null means it has not been sized yet, and
     * onDestroyView resets it so a recreated view is sized again.
     */
    private RelativeLayout.LayoutParams mStatusBarParams = null;
    private CurrentAddressInfoView mCurrentAddressInfoView;
    private Toolbar mToolbar;
    /**
     * Read from KEY_INDEX; when false the toolbar and placeholder are hidden and every
     * toolbar-touching method returns early, which matters because mCurrentAddressInfoView is only
     * created when this is true.
     */
    private boolean mToolbarEnable = true;

    //data
    private ObservableNestedScrollView mObservableScrollView;
    /**
     * The helper whose content is on screen; onDataLoadFinished swaps in the helper built by
     * onLayoutChanged once that one has data.
     */
    private StandardLaunchPadLayoutViewHelper mLaunchPadLayoutViewHelper;
    private ZlSwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Created once in prepare and handed to every helper, including the replacements built in
     * onLayoutChanged.
     */
    private RequestHandler mRequestHandler;
    private Progress mProgress;
    /**
     * Used to re-enable refresh after the 500 ms throttle and to defer the address and community
     * updates to a later message loop pass.
     */
    private Handler mHandler = new Handler();

    private FrameLayout mFrameRoot;
    private boolean mRefreshEnable = true;   //是否有资格刷新，下拉刷新的时候的 "越次频次" 机制
    private String mLayoutName = LAYOUT_NAME_DEFAULT; //布局的类型
    private boolean isFirstIndex;   //标记是不是第一个 首页fragment， 是则显示切换小区 + 搜索 + 扫描等图标， 否则，只显示 title + 搜索的icon
    private SharedPreferences sharedPreferences;

    /**
     * Only the "pref_key_user_system_info" key matters here: it refreshes the address view;
     * registered in initListener and unregistered in onDestroyView.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            if ("pref_key_user_system_info".equals(key)) {
                if (mCurrentAddressInfoView != null) {
                    mCurrentAddressInfoView.update();
                }
            }
        }
    };

    /**
     * The isFirstIndex parameter is stored under KEY_INDEX, which parseArguments reads into
     * mToolbarEnable, not into the isFirstIndex field.
     */
    public static Bundle generateBundle(String layoutName, boolean isFirstIndex){
        Bundle bundle = new Bundle();
        bundle.putString(KEY_LAYOUT_NAME,layoutName);
        bundle.putBoolean(KEY_INDEX, isFirstIndex);
        return bundle;
    }


    /**
     * Arguments are read only later in onViewCreated, so the bundle must be set here before the
     * fragment is shown.
     */
    public static LucencyNavigatorLaunchpadFragment newInstance(Bundle bundle){
        LucencyNavigatorLaunchpadFragment fragment = new LucencyNavigatorLaunchpadFragment();
        fragment.setArguments(bundle);
        return  fragment;
    }


    /**
     * Turns pull-to-refresh on or off only when the event's layout id matches the current
     * helper's; a helper with no id is compared as 0, so an event carrying id 0 also matches it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConfigLaunchPadRefreshEvent(ConfigLaunchPadRefreshEvent event) {
        long layoutId = 0l;
        if(mLaunchPadLayoutViewHelper != null && mLaunchPadLayoutViewHelper.getLayoutId() != null)
            layoutId = mLaunchPadLayoutViewHelper.getLayoutId();

        if (event != null && event.layoutId != null && event.layoutId == layoutId) {
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setEnabled(event.refreshEnable);
            }
        }
    }

    /**
     * The views inside this layout are looked up later in initViews and initToolbar, not here.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_standard_launchpad, container, false);
        return view;
    }

    /**
     * The order matters: the layout name and toolbar flag must be parsed before the views use
     * them, the request handler must exist before the helper is initialised with it, and listeners
     * are attached only once the swipe layout and scroll view have been found.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        parseArguments();
        prepare();
        initViews();
        initListener();
    }

    /**
     * Records launchpad type 2 in ContextHelper each time this page becomes visible; becoming
     * hidden records nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            ContextHelper.setCurrentLaunchpadType(2);
        }
    }

    /**
     * Request code 0 is the community picker result: the current workbench and address are cleared
     * first, then the returned "community" extra becomes current and updates the address. Every
     * other code goes to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 0:
                if (resultCode == Activity.RESULT_OK) {
                    WorkbenchHelper.setCurrent((AddressModel) null);
                    AddressHelper.setCurrent((AddressModel) null);
                    final CommunityModel community = (CommunityModel)data.getSerializableExtra("community");
                    CommunityHelper.setCurrentAndUpdateAddress(getContext(), community);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Undoes everything initListener registered; sharedPreferences is only assigned there, so this
     * expects onViewCreated to have completed.
     */
    @Override
    public void onDestroyView() {
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
        CommunityHelper.removeOnCommunityChangedListener(this);
        AddressHelper.removeAddressListener(this);
        if (mChangeNotifier != null) {
            mChangeNotifier.unregister();
        }
        EventBus.getDefault().unregister(this);
        // Cleared so that initToolbar sizes the placeholder of a recreated view again.
        mStatusBarParams = null;
        super.onDestroyView();
    }

    /**
     * A non-empty "param" argument is parsed as LauncherActionData, and its non-null layout name
     * takes precedence over KEY_LAYOUT_NAME; getArguments() must not be null.
     */
    private void parseArguments() {
        mLayoutName = getArguments().getString(KEY_LAYOUT_NAME, LAYOUT_NAME_DEFAULT);
        mToolbarEnable = getArguments().getBoolean(KEY_INDEX, false);
        isFirstIndex = getArguments().getBoolean("first_index", false);
        mActionBarTitle = getArguments().getString("displayName");
        String param = getArguments().getString("param");
        if (!TextUtils.isEmpty(param)) {
            LauncherActionData actionData = GsonHelper.fromJson(param, LauncherActionData.class);
            if (actionData != null && actionData.getLayoutName() != null) {
                mLayoutName = actionData.getLayoutName();
            }
        }
    }

    /**
     * The progress view is put into loading before the first update(), so the first load result
     * replaces the loading view through onDataLoadFinished or one of the layout failure callbacks.
     */
    private void initViews() {
        initToolbar();
        mFrameRoot = (FrameLayout) findViewById(R.id.frame_root);

        mObservableScrollView = (ObservableNestedScrollView)findViewById(R.id.observablescrollview);
        mSwipeRefreshLayout = (ZlSwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setScrollableChild(mObservableScrollView);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        mSwipeRefreshLayout.setEnabled(true);

        mLaunchPadLayoutViewHelper = new StandardLaunchPadLayoutViewHelper();
        mLaunchPadLayoutViewHelper.init(getActivity(), mObservableScrollView, 2, mLayoutName, mRequestHandler, this);
        mLaunchPadLayoutViewHelper.setOnDataListener(this);

        mProgress = new Progress(getContext(), this);
        mProgress.attach(mFrameRoot, mObservableScrollView);
        mProgress.loading();

        mLaunchPadLayoutViewHelper.update();
    }

    private void initToolbar(){
        mStatusBarHolder = findViewById(R.id.status_bar_holder);
        mToolbar = (Toolbar)findViewById(R.id.tool_bar);

        // With the toolbar disabled the method returns before mCurrentAddressInfoView is created,
        // so it stays null for this fragment's lifetime.
        if (!mToolbarEnable) {
            mStatusBarHolder.setVisibility(View.GONE);
            mToolbar.setVisibility(View.GONE);
            return;
        } else {
            if (mStatusBarHolder != null) {
                // The placeholder is sized to the status bar height only on KitKat and above,
                // where a translucent status bar lets content draw under it. The LayoutParams are
                // fetched and resized once per view.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && getView() != null) {
                    if (mStatusBarParams == null) {
                        mStatusBarParams = (RelativeLayout.LayoutParams) mStatusBarHolder.getLayoutParams();
                        mStatusBarParams.height = DensityUtils.getStatusBarHeight(getActivity());
                        mStatusBarHolder.setLayoutParams(mStatusBarParams);
                    }
                    mStatusBarHolder.setVisibility(View.VISIBLE);
                } else {
                    mStatusBarHolder.setVisibility(View.GONE);
                }
            }

            // Starts in style 1, but the updateToolbarAlpha(0) call at the end switches it to
            // style 0 to match the transparent toolbar.
            mCurrentAddressInfoView = new CurrentAddressInfoView(getContext(), this);
            mCurrentAddressInfoView.setStyle(1);

            // Only the first page hosts the address view in the toolbar; other pages start with an
            // empty title, which updateToolbarAlpha fills in once the toolbar turns mostly opaque.
            if(isFirstIndex){
                mToolbar.addView(mCurrentAddressInfoView.getView());
            }else{
                mToolbar.setTitle("");
            }
            mToolbar.inflateMenu(R.menu.menu_main);
            // The QR scan item is visible only on the first page; search and alerts stay visible
            // on every page.
            mToolbar.getMenu().findItem(R.id.menu_action_qrcode).setVisible(isFirstIndex);

            mToolbar.setOnMenuItemClickListener(this);
            mToolbar.setVisibility(View.VISIBLE);
            // Starts fully transparent, matching a scroll offset of 0.
            updateToolbarAlpha(0);
        }
    }

    private void initListener() {
        sharedPreferences = LocalPreferences.getPref(getContext());
        sharedPreferences.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);

        CommunityHelper.addOnCommunityChangedListener(this);
        AddressHelper.addAddressListener(this);

        // Re-taps on the current tab are received only when the host is MainActivity and it has a
        // main fragment.
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            StandardMainFragment fragment = ((MainActivity) getActivity()).getMainFragment();
            if (fragment != null) {
                fragment.registOnCurrentPageListener(this, this);
            }
        }

        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The toolbar is hidden while the drag reports refreshing and shown again when it stops
        // refreshing or is cancelled, but only when the toolbar is enabled.
        mSwipeRefreshLayout.setOnDragListener(new ZlSwipeRefreshLayout.onDragListener() {
            @Override
            public void onDrag(boolean refreshing) {
                if (mToolbarEnable) {
                    mToolbar.setVisibility(refreshing ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void onCancel() {
                if (mToolbarEnable) {
                    mToolbar.setVisibility(View.VISIBLE);
                }
            }
        });

        // Watches the two cache URIs; a change goes through mContentListener and mMainHandler to
        // updateAlerts, which redraws the message icon.
        mChangeNotifier = new ChangeNotifier(getActivity(),
                new Uri[] {
                        CacheProvider.CacheUri.CONVERSATION_MESSAGE,
                        CacheProvider.CacheUri.SESSION_STORE
                },
                mContentListener
        ).register();

        initScrollViewListener();

        EventBus.getDefault().register(this);
    }

    /**
     * Must be called again whenever mObservableScrollView is replaced, because the listener is
     * attached to a single view object. Each scroll is forwarded to the outside listener first,
     * then the vertical offset t drives the toolbar alpha.
     */
    private void initScrollViewListener(){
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

    /**
     * Built at most once per fragment instance. Requests go through executeRequest and the
     * progress hooks go through showProgress/hideProgress; onError returns false, and cancel,
     * onComplete and requestForResult do nothing.
     */
    private void prepare() {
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
                public boolean onError(RestRequestBase request, int errCode, String hint) {
                    return false;
                }

                @Override
                public void requestForResult(final RequestHandler.OnRequestForResultListener listener, Intent intent, final int requestCode) {

                }
            };
        }
    }

    /**
     * Called by whichever helper finished loading. If the progress state read first is 1, the
     * progress view fades from opaque to transparent over 500 ms. Otherwise, if the reporting
     * helper owns a different container (a replacement from onLayoutChanged), the current scroll
     * view fades out over 500 ms and is then swapped. A plain refresh of the current helper only
     * ends the refresh indicator.
     */
    @Override
    public void onDataLoadFinished(final StandardLaunchPadLayoutViewHelper launchPadLayoutViewHelper) {
        swipeRefreshComplete();
        int progress = mProgress.getProgress();
        // The state is read before this block, so the synchronized region only guards the
        // loadingSuccess call.
        synchronized (this) {
            if (progress == 1) {
                mProgress.loadingSuccess();
            }
        }

        if (mToolbarEnable) {
            mToolbar.setVisibility(View.VISIBLE);
        }

        if (progress == 1) {
            AlphaAnimation animation = new AlphaAnimation(1f, 0f);
            animation.setDuration(500L);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // Refresh stays off for the 500 ms of the animation, so no pull can start a
                    // load while views are being swapped.
                    mSwipeRefreshLayout.setEnabled(false);
                    launchPadLayoutViewHelper.getContentContainer().setVisibility(View.VISIBLE);
                    // If the reporting helper is a replacement, the old scroll view is hidden at
                    // once, and the swap itself happens in onAnimationEnd.
                    if (mObservableScrollView != null && mObservableScrollView != launchPadLayoutViewHelper.getContentContainer()) {
                        mObservableScrollView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    synchronized (LucencyNavigatorLaunchpadFragment.this) {
                        if (launchPadLayoutViewHelper.getContentContainer() != null) {
                            if (mObservableScrollView != launchPadLayoutViewHelper.getContentContainer()) {
                                // The old helper is destroyed and its view removed before the
                                // replacement and its scroll listener take over.
                                mLaunchPadLayoutViewHelper.destroy();
                                mFrameRoot.removeView(mObservableScrollView);
                                mLaunchPadLayoutViewHelper = launchPadLayoutViewHelper;
                                mObservableScrollView = launchPadLayoutViewHelper.getContentContainer();
                                initScrollViewListener();
                            }
                        }
                    }
                    // Runs whether or not a swap happened, so the refresh layout and progress view
                    // always point at the scroll view that is now current.
                    mSwipeRefreshLayout.setScrollableChild(mObservableScrollView);
                    mSwipeRefreshLayout.setEnabled(true);
                    mProgress.attach(mFrameRoot, mObservableScrollView);
                }
            });
            mProgress.getView().startAnimation(animation);
        } else {
            // Only a replacement helper triggers a swap here, and none is started once the
            // activity is finishing.
            if (launchPadLayoutViewHelper != null && launchPadLayoutViewHelper.getContentContainer() != mObservableScrollView && getActivity() != null && !getActivity().isFinishing()) {
                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
                animation.setDuration(500L);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        mSwipeRefreshLayout.setEnabled(false);
                        launchPadLayoutViewHelper.getContentContainer().setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The swap order is: destroy the old helper, adopt the new one, drop the
                        // old view, and re-attach the scroll, refresh and progress hooks to the
                        // new container.
                        if (mLaunchPadLayoutViewHelper != null) {
                            mLaunchPadLayoutViewHelper.destroy();
                        }
                        mLaunchPadLayoutViewHelper = launchPadLayoutViewHelper;
                        mFrameRoot.removeView(mObservableScrollView);
                        mObservableScrollView = launchPadLayoutViewHelper.getContentContainer();
                        initScrollViewListener();
                        mSwipeRefreshLayout.setScrollableChild(mObservableScrollView);
                        mSwipeRefreshLayout.setEnabled(true);
                        mProgress.attach(mFrameRoot, mObservableScrollView);
                    }
                });
                mObservableScrollView.startAnimation(animation);
            }
        }

        // Runs after every successful load, not only the first.
        startAutoPunchService();
    }

    /**
     * Starts AutomaticPunchService only when the workbench org id equals the one id tested here;
     * any other id does nothing.
     */
    private void startAutoPunchService(){
        long orgId = WorkbenchHelper.getOrgId();
        if(orgId > 0 && orgId == 1035830L)
            AutomaticPunchService.startService(getContext(), orgId);

    }

    /**
     * No work is needed when a layout starts; results arrive through the data and failure
     * callbacks.
     */
    @Override
    public void onLayoutStart() {

    }

    @Override
    public void onLayoutFinished() {

    }

    @Override
    public void onLayoutFailed() {
        swipeRefreshComplete();
        if (VolleyTrigger.getNetHelper().isConnected()) {
            mProgress.error(-1,"服务器开小差了，请稍候重试","再试一次");
        } else {
            mProgress.networkblocked();
        }
    }

    /**
     * swipeRefreshComplete re-enables refresh, so disabling must come after it for the empty page
     * to stay unpullable.
     */
    @Override
    public void onLayoutEmpty() {
        swipeRefreshComplete();
        mSwipeRefreshLayout.setEnabled(false);

        mProgress.loadingSuccessButEmpty();
    }

    /**
     * The current helper is detached from data callbacks so that its later loads no longer report
     * here. A new helper with the same layout name and request handler is then built on an
     * invisible scroll view, and its first onDataLoadFinished performs the swap.
     */
    @Override
    public void onLayoutChanged() {
        if (mLaunchPadLayoutViewHelper != null) {
            mLaunchPadLayoutViewHelper.setOnDataListener(null);
        }

        if (getActivity() != null && !getActivity().isFinishing()) {
            ObservableNestedScrollView observableNestedScrollView = new ObservableNestedScrollView(this.getContext());
            observableNestedScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            observableNestedScrollView.setVisibility(View.INVISIBLE);

            StandardLaunchPadLayoutViewHelper launchPadLayoutViewHelper = new StandardLaunchPadLayoutViewHelper();
            launchPadLayoutViewHelper.init(getActivity(), observableNestedScrollView, 2, mLayoutName, mRequestHandler, this);
            launchPadLayoutViewHelper.setOnDataListener(this);
            launchPadLayoutViewHelper.update();

            //insert at index 0, behind the current content
            mFrameRoot.addView(launchPadLayoutViewHelper.getContentContainer(), 0);
        }
    }

    /**
     * Ignored while there is no current address; otherwise the address view and the helper are
     * refreshed on the next pass of mHandler.
     */
    @Override
    public void onAddressChanged() {
        if (AddressHelper.getCurrent() != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mCurrentAddressInfoView != null) {
                        mCurrentAddressInfoView.update();
                    }
                    if (mLaunchPadLayoutViewHelper != null) {
                        mLaunchPadLayoutViewHelper.update();
                    }
                }
            });
        }
    }

    /**
     * Unlike onAddressChanged this always refreshes, because there is no null check on the current
     * community.
     */
    @Override
    public void onCommunityChanged() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCurrentAddressInfoView != null) {
                    mCurrentAddressInfoView.update();
                }
                if (mLaunchPadLayoutViewHelper != null) {
                    mLaunchPadLayoutViewHelper.update();
                }
            }
        });
    }

    private ChangeNotifier mChangeNotifier;

    /**
     * Removing any pending message before sending merges a burst of cache changes into one
     * updateAlerts call; with DELAY_MSG at 0 it runs on the next message loop pass.
     */
    private ChangeNotifier.ContentListener mContentListener = new ChangeNotifier.ContentListener() {
        @Override
        public void onContentDirty(Uri uri) {
            if (CacheProvider.CacheUri.CONVERSATION_MESSAGE.equals(uri)
                    || CacheProvider.CacheUri.SESSION_STORE.equals(uri)) {
                mMainHandler.removeMessages(MSG_NEW_HINT);
                mMainHandler.sendEmptyMessageDelayed(MSG_NEW_HINT, DELAY_MSG);
            }
        }
    };

    private static final int DELAY_MSG = 0;

    private static final int MSG_NEW_HINT = 2;

    /**
     * Only MSG_NEW_HINT is handled; any other message is ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler mMainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_NEW_HINT:
                    updateAlerts();
                    break;
            }
        }
    };

    /**
     * There are three outcomes. With no network the spinner is stopped at once. With a network, a
     * pull inside the 500 ms throttle window is dropped. Otherwise the helper updates, and if
     * update() returns false the spinner is stopped here instead of waiting for a load callback.
     */
    @Override
    public void onRefresh() {
        if(!NetHelper.isNetworkConnected(getActivity())){
            mSwipeRefreshLayout.setRefreshing(false);
            if (mToolbarEnable) {
                mToolbar.setVisibility(View.VISIBLE);
            }
        }else{
            // Example: pulls at 0 ms and 300 ms leave only the first one loading; a pull at 600 ms
            // is accepted again because the posted runnable has reset the flag by then.
            if (mRefreshEnable) {
                mRefreshEnable = false;

                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRefreshEnable = true;
                    }
                }, 500L);

                if (mLaunchPadLayoutViewHelper != null) {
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

    }

    /**
     * Called from the address view. With location permission the address switch opens directly;
     * otherwise a dialog explains the reason and its confirm button requests the permission, whose
     * answer arrives in onRequestPermissionsResult.
     */
    @Override
    public void onClick() {
        if(PermissionUtils.hasPermissionForLocation(getContext()) ){
            AddressSwitchUtils.actionAddressSwitch(LucencyNavigatorLaunchpadFragment.this);
        }else{
            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.address_community_request_permission_title)
                    .setMessage(R.string.address_community_request_permission_message)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            requestPermissions(PermissionUtils.PERMISSION_LOCATION, PermissionUtils.PERMISSION_REQUEST_CODE_LOCATION);
                        }
                    })
                    .create().show();
        }

    }

    /**
     * Unknown item ids still return true, so every click counts as handled; the QR item returns
     * false while permission is being requested.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_action_search:
                SearchActivity.actionActivity(getContext());
                return true;
            case R.id.menu_action_qrcode:
                return checkCameraPermission(getContext());
            case R.id.menu_alert:
                FragmentLaunch.launch(getActivity(), SessionFragment.class);
                return true;
        }
        return true;
    }

    /**
     * When permission is missing, the scan is resumed in onRequestPermissionsResult; the QR source
     * is set to INDEX before every launch, in both places.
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

    /**
     * For both request codes a grant runs the same action as the direct path, while a denial or an
     * empty result array shows the permission dialog instead.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PermissionUtils.PERMISSION_REQUEST_CODE_LOCATION:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    AddressSwitchUtils.actionAddressSwitch(LucencyNavigatorLaunchpadFragment.this);
                } else {
                    PermissionUtils.showPermissionDialog(getActivity(), requestCode);
                }
                break;
            case PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    QRCodeConst.mQrCodeSource = QRCodeSource.INDEX;
                    CaptureActivity.actionActivity(getActivity());
                } else {
                    PermissionUtils.showPermissionDialog(getActivity(), requestCode);
                }
                break;
        }
    }

    /**
     * The alpha grows linearly over the banner height. For a 300 px banner, dy 150 gives 0.5 × 255
     * = 127 (dark style, since not above 127), dy 151 gives 128 (light style), and any dy of 300
     * or more gives 255.
     */
    public int updateToolbarAlphaByDistance(int dy) {
        int alpha = 0;
        int launchPadScrollDistance = (int) getResources().getDimension(R.dimen.launchpad_banner_height);

        if (dy < launchPadScrollDistance) {
            float value = 1.f * dy / launchPadScrollDistance;
            alpha = (int) (255 * value);
        } else {
            alpha = 255;
        }

        updateToolbarAlpha(alpha);
        return alpha;
    }

    /**
     * Above 127 the address view switches to style 1 with a cleared background, the plain search
     * and scan icons are used, and non-first pages show the title. At 127 or below it switches to
     * style 0 with the black icons and an empty title. The alert icon is then redrawn to match.
     */
    public void updateToolbarAlpha(int alpha) {
        if (mToolbarEnable) {
            mToolbar.getBackground().mutate().setAlpha(alpha);
            mStatusBarHolder.getBackground().mutate().setAlpha(alpha);

            if (alpha > 127) {
                mCurrentAddressInfoView.setStyle(1);
                if(mCurrentAddressInfoView.getView() != null && mCurrentAddressInfoView.getView().getBackground() != null){
                    mCurrentAddressInfoView.getView().getBackground().setAlpha(0);
                }
                mToolbar.getMenu().findItem(R.id.menu_action_search).setIcon(R.drawable.uikit_navigator_search_btn_normal);
                mToolbar.getMenu().findItem(R.id.menu_action_qrcode).setIcon(R.drawable.uikit_navigator_scan_btn_normal);
                if(!isFirstIndex)
                    mToolbar.setTitle(mActionBarTitle);
            } else {
                mCurrentAddressInfoView.setStyle(0);
                if(mCurrentAddressInfoView.getView() != null && mCurrentAddressInfoView.getView().getBackground() != null){
                    mCurrentAddressInfoView.getView().getBackground().setAlpha(255);
                }
                mToolbar.getMenu().findItem(R.id.menu_action_search).setIcon(R.drawable.uikit_navigator_search_black_btn_normal);
                mToolbar.getMenu().findItem(R.id.menu_action_qrcode).setIcon(R.drawable.uikit_navigator_scan_black_btn_normal);
                if(!isFirstIndex)
                    mToolbar.setTitle("");
            }

            updateAlerts();
        }
    }

    /**
     * The style of the address view selects the icon family, and an unread count above 0 selects
     * the new-message variant, giving four possible icons.
     */
    private void updateAlerts() {
        if (mToolbarEnable) {
            int newEventCount = TaltevoApp.getUserMessageApp().getUnreadCount();

            switch (mCurrentAddressInfoView.getStyle()) {
                case 1:
                    mToolbar.getMenu().findItem(R.id.menu_alert).setIcon(newEventCount > 0 ? R.drawable.uikit_navigator_new_message_btn_normal : R.drawable.uikit_navigator_message_btn_normal);
                    break;
                default:
                    mToolbar.getMenu().findItem(R.id.menu_alert).setIcon(newEventCount > 0 ? R.drawable.uikit_navigator_new_message_black_btn_normal : R.drawable.uikit_navigator_message_black_btn_normal);
                    break;
            }
        }
    }

    /**
     * Ends a pull and re-enables it; callers that need refresh off, such as onLayoutEmpty, must
     * disable it after calling this.
     */
    private void swipeRefreshComplete() {
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setRefreshing(false);

        if (mToolbarEnable) {
            mToolbar.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Reads the scroll position of the current helper's container, which after a swap is the same
     * view as mObservableScrollView.
     */
    private boolean isPageAlreadyTop() {
        boolean result = false;
        if (mLaunchPadLayoutViewHelper.getContentContainer().getScrollY() == 0) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }


    /**
     * A tap on the already-selected tab reloads when the page is at the top, showing the spinner
     * and using the same 500 ms throttle as onRefresh; otherwise it only scrolls smoothly to the
     * top.
     */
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
                }, 500L);
                mSwipeRefreshLayout.setRefreshing(true);
                mLaunchPadLayoutViewHelper.update();
            }
        } else {
            mLaunchPadLayoutViewHelper.smoothScrollToTop();
        }
    }

    /**
     * The empty state offers no retry action, so nothing happens here.
     */
    @Override
    public void todoAfterEmpty() {

    }

    /**
     * The retry button of the error view puts the progress view back into loading and reloads the
     * current helper.
     */
    @Override
    public void todoAfterError() {
        if (mLaunchPadLayoutViewHelper != null) {
            mProgress.loading();
            mLaunchPadLayoutViewHelper.update();
        }
    }

    @Override
    public void todoAfterNetworkBlocked() {
        if (mLaunchPadLayoutViewHelper != null) {
            mProgress.loading();
            mLaunchPadLayoutViewHelper.update();
        }
    }

    /**
     * Optional; when set it receives every scroll change before the toolbar alpha is updated.
     */
    private OnLaunchPadScrollListener mOnLaunchPadScrollListener;

    public void setOnLaunchPadScrollListener(OnLaunchPadScrollListener listener) {
        mOnLaunchPadScrollListener = listener;
    }

    /**
     * Arguments are the new horizontal and vertical scroll offsets followed by the old ones, as
     * passed on by initScrollViewListener.
     */
    public interface OnLaunchPadScrollListener {
        void onLaunchPadScroll(int dx, int dy, int oldx, int oldy);
    }

}
