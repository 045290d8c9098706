/*
 * Shows the workbench tab: a launch pad for one layout id under a collapsing app bar whose title
 * names the current organization, with pull-to-refresh, an organization switch dialog and a QR
 * scan menu item. onViewCreated reads the layout id, builds the RequestHandler, inflates the views
 * and a StandardLaunchPadLayoutViewHelper that loads content into the scroll view, then registers
 * listeners; prepare must run before initViews because the helper is given mRequestHandler, and
 * initViews before initListener because listener setup touches the views. When the layout changes,
 * a second helper loads into a hidden scroll view, and onDataLoadFinished fades out the old view
 * and swaps the new helper in. mRefreshEnable is shared by the config event, pull-to-refresh, tab
 * reclick and app bar offset handling, and address cache changes can move the current
 * organization.
 */
package com.taltevo.android.modual.workbench.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.standardlaunchpad.StandardLaunchPadLayoutController;
import com.taltevo.android.modual.standardlaunchpad.StandardLaunchPadLayoutViewHelper;
import com.taltevo.android.modual.standardlaunchpad.events.ConfigLaunchPadRefreshEvent;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.modual.workbench.widget.OrganizationSwitchDialog;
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
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.user.qrcode.QRCodeSource;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WorkbenchFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener, SwipeRefreshLayout.OnRefreshListener
        , Toolbar.OnMenuItemClickListener, ChangeNotifier.ContentListener, StandardLaunchPadLayoutController.OnLayoutListener
        , StandardLaunchPadLayoutViewHelper.OnDataListener, WorkbenchHelper.OnOrganizationChangedListener, StandardMainFragment.OnCurrentPageListener {
    private ZlSwipeRefreshLayout mSwipeRefreshLayout;
    private CoordinatorLayout mCoordinatorLayout;
    private Toolbar mPinToolbar, mScrollalbeToolbar;
    private TextView mTvTitle;
    private ObservableNestedScrollView mObservableScrollView;
    private AppBarLayout mAppBarLayout;
    /**
     * Y positions are captured lazily in onOffsetChanged; 0 means not yet captured, so they are
     * re-read until the toolbar reports a non-zero Y.
     */
    private float mToolbarOriginYPosition = 0.0f, mToolbarFinalYPosition = 0.0f;
    /**
     * Switch icon for the title, loaded once in updateTitle and reused on later address changes.
     */
    private Drawable mTitleCompoundDrawable;

    private RequestHandler mRequestHandler;
    private StandardLaunchPadLayoutViewHelper mLaunchPadLayoutViewHelper;

    /**
     * 当前的组织
     */
    private AddressModel mCurrentOrg;

    /**
     * Watches the ADDRESS cache URI and drives onContentDirty; created in initListener and
     * unregistered in onDestroyView.
     */
    private ChangeNotifier mObserver;

    /**
     * Holds 0 rather than null when the arguments bundle exists but has no "layoutId", because
     * Bundle.getLong defaults to 0.
     */
    private Long mLayoutId;

    /**
     * Acts both as the config switch from ConfigLaunchPadRefreshEvent and as a 500 ms debounce,
     * since onRefresh and onCurrentPageClick clear it and post a reset.
     */
    private boolean mRefreshEnable = true;
    /**
     * Created during field initialization, so posted runnables run on the looper of the thread
     * that constructed the fragment.
     */
    private Handler mHandler = new Handler();

    /**
     * The e-card is shown while the scroll view is not clamped vertically and hidden once it is;
     * the cast assumes the host activity is MainActivity.
     */
    private ObservableNestedScrollView.OnOverScrolledListener mOnOverScrolledListener = new ObservableNestedScrollView.OnOverScrolledListener() {
        @Override
        public void onOverScrolled(boolean clampedX, boolean clampedY) {
            ((MainActivity) getActivity()).getMainFragment().updateECardVisibility(WorkbenchFragment.this, !clampedY);
        }
    };

    /**
     * Scroll start and stop toggle the e-card alpha on the main fragment, again assuming a
     * MainActivity host.
     */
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

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // Only the scrollable title gets this listener, and only while more than one
            // organization is available (see updateTitle).
            switch (v.getId()) {
                case R.id.tv_toolbar_title_scrollable:
                    OrganizationSwitchDialog dialog = new OrganizationSwitchDialog(getActivity());
                    dialog.show();
                    break;
            }
        }
    };

    /**
     * A null layoutId leaves the key out, but a bundle is still set, so parseArguments later
     * stores 0 as the id.
     */
    public static WorkbenchFragment newInstance(Long layoutId) {
        WorkbenchFragment f = new WorkbenchFragment();
        Bundle bundle = new Bundle();
        if (null != layoutId) {
            bundle.putLong("layoutId", layoutId);
        }
        f.setArguments(bundle);
        return f;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConfigLaunchPadRefreshEvent(ConfigLaunchPadRefreshEvent event) {
        // Applies only when both ids are non-null and equal, e.g. event id 5 and mLayoutId 5; any
        // other layout's event is ignored.
        if (null != event && null != event.layoutId
                && null != mLayoutId
                && event.layoutId.longValue() == mLayoutId.longValue()) {
            // Before initViews the flag is not stored either, so an early event is dropped
            // entirely.
            if (null != mSwipeRefreshLayout) {
                mSwipeRefreshLayout.setEnabled(event.refreshEnable);
                mRefreshEnable = event.refreshEnable;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_workbench, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // parseArguments must precede initViews, since the helper is initialized with mLayoutId.
        parseArguments();
        prepare();
        initViews();
        initListener();

        // With no current organization, the first valid workbench address becomes current; if the
        // list is empty the title keeps its layout text.
        mCurrentOrg = WorkbenchHelper.getCurrent();
        if (null == mCurrentOrg) {
            List<AddressModel> addresses = AddressCache.getSupportWorkBenchValidAddresses(getContext());
            if (addresses != null && addresses.size() > 0) {
                WorkbenchHelper.setCurrent(addresses.get(0));
                mCurrentOrg = WorkbenchHelper.getCurrent();
            }
        }
        updateOrganizationName();
    }

    @Override
    public void onResume() {
        super.onResume();

        ((MainActivity) getActivity()).hideToolBar();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // 0 identifies the workbench launch pad type in ContextHelper.
            ContextHelper.setCurrentLaunchpadType(0);//设置当前设置类型为工作台
        }
    }

    @Override
    public void onDestroyView() {
        // mObserver is only non-null after initListener, so this assumes onViewCreated completed.
        mObserver.unregister();
        EventBus.getDefault().unregister(this);

        super.onDestroyView();
    }

    private void parseArguments() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            mLayoutId = bundle.getLong("layoutId");
        }
    }

    private void initViews() {
        mAppBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        mTvTitle = (TextView) findViewById(R.id.tv_toolbar_title_scrollable);
        // Leaves 116 dp for toolbar icons; e.g. a 1080 px wide screen at density 3 gives 1080 -
        // 348 = 732 px.
        mTvTitle.setMaxWidth(WidgetUtils.displayWidth(getContext()) - WidgetUtils.dp2px(getContext(), 116.0f));
        mPinToolbar = (Toolbar) findViewById(R.id.toolbar);
        // From KitKat on, the pinned toolbar is pushed down by the status bar height so it sits
        // below a translucent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            CollapsingToolbarLayout.LayoutParams layoutParams = (CollapsingToolbarLayout.LayoutParams) mPinToolbar.getLayoutParams();
            layoutParams.setMargins(0, DensityUtils.getStatusBarHeight(getActivity()), 0, 0);
            mPinToolbar.setLayoutParams(layoutParams);
        }
        mScrollalbeToolbar = (Toolbar) findViewById(R.id.toolbar_scrollable);
        mScrollalbeToolbar.inflateMenu(R.menu.menu_workbench_light);
        updateTitle();
        mCoordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator_layout);
        mObservableScrollView = (ObservableNestedScrollView) findViewById(R.id.observablescrollview);
        mSwipeRefreshLayout = (ZlSwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        // The refresh layout consults this child to decide whether a pull should refresh; it is
        // re-pointed when the scroll view is swapped.
        mSwipeRefreshLayout.setScrollableChild(mObservableScrollView);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        mSwipeRefreshLayout.setEnabled(true);

        mLaunchPadLayoutViewHelper = new StandardLaunchPadLayoutViewHelper();
        // The helper renders the launch pad into the given scroll view, sends requests through
        // mRequestHandler and reports layout events back to this fragment.
        mLaunchPadLayoutViewHelper.init(getActivity(), mObservableScrollView, 0, mLayoutId, mRequestHandler, this);
        mLaunchPadLayoutViewHelper.setOnDataListener(this);
        //加载
        mLaunchPadLayoutViewHelper.update();
    }

    private void initListener() {
        if (null != getActivity()) {
            StandardMainFragment mainFragment = ((MainActivity) getActivity()).getMainFragment();
            if (null != mainFragment) {
                mainFragment.registOnCurrentPageListener(this, this);
            }
        }
        WorkbenchHelper.addOrganizationListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mAppBarLayout.addOnOffsetChangedListener(this);
        mScrollalbeToolbar.setOnMenuItemClickListener(this);
        // Registered after the views exist, because onContentDirty updates the title.
        mObserver = new ChangeNotifier(getContext(), CacheProvider.CacheUri.ADDRESS, this).register();
        mObservableScrollView.setOnOverScrolledListener(mOnOverScrolledListener);
        mObservableScrollView.setOnScrollListener(mOnScrollListener);
        EventBus.getDefault().register(this);
    }

    private void prepare() {
        // Created once per fragment instance; requests go to executeRequest, progress maps to the
        // fragment's progress UI, onError returns false and the other callbacks do nothing.
        if (null == mRequestHandler) {
            mRequestHandler = new RequestHandler(getActivity()) {
                @Override
                public void call(Request request) {
                    executeRequest(request);
                }

                @Override
                public void cancel(Request request) {

                }

                @Override
                public void onComplete(RestRequestBase request, RestResponseBase response) {

                }

                @Override
                public boolean onError(RestRequestBase request, int errorCode, String msg) {
                    return false;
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
                public void requestForResult(OnRequestForResultListener listener, Intent intent, int requestCode) {

                }
            };
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Both positions are taken on the first callback that sees a non-zero Y; until both are
        // known, the refresh state is left untouched.
        if (0 == mToolbarOriginYPosition) {
            mToolbarOriginYPosition = mScrollalbeToolbar.getY();
        }

        if (0 == mToolbarFinalYPosition) {
            mToolbarFinalYPosition = mPinToolbar.getY();
        }

        if (0 != mToolbarOriginYPosition && 0 != mToolbarFinalYPosition) {
            //Toolbar固定时，不允许刷新
            mSwipeRefreshLayout.setEnabled(mRefreshEnable && mScrollalbeToolbar.getY() == mToolbarOriginYPosition);
        }
    }

    private void updateTitle() {
        if (null == mTitleCompoundDrawable)
            mTitleCompoundDrawable = ContextCompat.getDrawable(getContext(), R.drawable.uikit_navigator_company_switch_black_icon);
        // Switching is offered only with more than one valid address; otherwise the click is
        // removed and the icon cleared.
        if (AddressCache.getSupportWorkBenchValidAddressCount(getContext()) > 1) {
            mTvTitle.setOnClickListener(mMildClickListener);
            mTvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, mTitleCompoundDrawable, null);
        } else {
            mTvTitle.setOnClickListener(null);
            mTvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    private void updateOrganizationName() {
        if (null != mCurrentOrg) {
            mTvTitle.setText(mCurrentOrg.getDisplayName());
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_action_qrcode:
                // Returns false while the permission is being requested and true once the scanner
                // is launched; other items are reported as handled.
                return checkCameraPermission(getContext());
            default:
                return true;
        }
    }

    private boolean checkCameraPermission(Context context) {
        if (!PermissionUtils.hasPermissionForCamera(context)) {
            requestPermissions(PermissionUtils.PERMISSION_CAMERA, PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA);
            return false;
        } else {
            // The scan source is a static field set before launching, so the capture screen reads
            // it as coming from the index page.
            QRCodeConst.mQrCodeSource = QRCodeSource.INDEX;
            CaptureActivity.actionActivity(getActivity());
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The scanner opens only for the camera request code with the first result granted; every
        // other result, including other request codes, shows the permission dialog.
        if (requestCode == PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            QRCodeConst.mQrCodeSource = QRCodeSource.INDEX;
            CaptureActivity.actionActivity(getActivity());
        } else {
            PermissionUtils.showPermissionDialog(getActivity(), requestCode);
        }
    }

    @Override
    public void onOrganizationChanged() {
        // Posted rather than run directly, so the update happens on the handler's thread after the
        // current call returns.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCurrentOrg = WorkbenchHelper.getCurrent();
                if (null != mCurrentOrg) {
                    WorkbenchFragment.this.updateOrganizationName();
                }

                // Reloads the launch pad for the new organization; a layout change reported by the
                // helper then goes through onLayoutChanged.
                if (null != mLaunchPadLayoutViewHelper) {
                    mLaunchPadLayoutViewHelper.update();
                }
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
        // Failed and empty loads both end the refresh spinner and re-enable the gesture.
        swipeRefreshComplete();
    }

    @Override
    public void onLayoutEmpty() {
        swipeRefreshComplete();
    }

    @Override
    public void onLayoutChanged() {
        if (null != mLaunchPadLayoutViewHelper) {
            // The current helper is detached from data callbacks so only the new helper's load can
            // trigger the swap in onDataLoadFinished.
            mLaunchPadLayoutViewHelper.setOnDataListener(null);
        }

        if (null == getActivity() || getActivity().isFinishing()) {
            return;
        }

        // The replacement view copies the original's layout role: full size with
        // ScrollingViewBehavior so it sits below the app bar, and invisible until the swap
        // animation starts.
        ObservableNestedScrollView newObservableScrollView = new ObservableNestedScrollView(getContext());
        CoordinatorLayout.LayoutParams layoutParams = new CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setBehavior(new AppBarLayout.ScrollingViewBehavior());
        newObservableScrollView.setLayoutParams(layoutParams);
        newObservableScrollView.setVisibility(View.INVISIBLE);

        final StandardLaunchPadLayoutViewHelper newHelper = new StandardLaunchPadLayoutViewHelper();
        newHelper.init(getActivity(), newObservableScrollView, 0, mLayoutId, mRequestHandler, this);
        newHelper.setOnDataListener(this);
        //加载
        newHelper.update();

        // Added after update is started; it stays hidden behind the old view until
        // onDataLoadFinished reveals it.
        mCoordinatorLayout.addView(newObservableScrollView);
    }

    @Override
    public void onDataLoadFinished(final StandardLaunchPadLayoutViewHelper helper) {
        // Runs for every load, so a plain refresh by the current helper ends here after resetting
        // the spinner.
        swipeRefreshComplete();
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Only a different helper, the one built in onLayoutChanged, leads to the swap below.
        if (mLaunchPadLayoutViewHelper == helper) {
            return;
        }
        // Fades the old scroll view out over 500 ms; at start refresh is disabled and the new view
        // revealed, at end the old helper is destroyed, its view removed and the new helper and
        // view become current.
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
                //替换
                if (null != mLaunchPadLayoutViewHelper) {
                    mLaunchPadLayoutViewHelper.destroy();
                }
                mLaunchPadLayoutViewHelper = helper;
                mCoordinatorLayout.removeView(mObservableScrollView);
                // The refresh layout must follow the new scroll view, or pull detection would keep
                // using the removed one.
                mObservableScrollView = helper.getContentContainer();
                mSwipeRefreshLayout.setScrollableChild(mObservableScrollView);
                mSwipeRefreshLayout.setEnabled(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mObservableScrollView.startAnimation(animation);
    }

    private void swipeRefreshComplete() {
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Without a network the spinner is stopped at once; with the flag cleared (debounce or
        // config), the pull is also ignored.
        if (!NetHelper.isNetworkConnected(getActivity())) {
            mSwipeRefreshLayout.setRefreshing(false);
        } else if (mRefreshEnable) {
            // Blocks further refreshes for 500 ms, so a second pull within that window only stops
            // the spinner.
            mRefreshEnable = false;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRefreshEnable = true;
                }
            }, 500);
            if (null != mLaunchPadLayoutViewHelper) {
                mLaunchPadLayoutViewHelper.update();
            }
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onCurrentPageClick() {
        // Reclicking the tab refreshes when the content is scrolled to the top, subject to the
        // same 500 ms debounce, and otherwise scrolls back to the top.
        if (mLaunchPadLayoutViewHelper.getContentContainer().getScrollY() == 0) {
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

    @Override
    public void onContentDirty(Uri uri) {
        // Assumes the fragment is still attached, since getActivity is dereferenced without a null
        // check.
        if (getActivity().isFinishing()) {
            return;
        }
        // Any address change may alter how many organizations are switchable, so the title's click
        // and icon are refreshed first.
        if (CacheProvider.CacheUri.ADDRESS.equals(uri)) {
            updateTitle();
            if (null != mCurrentOrg) {
                //更新地址
                AddressModel newOrg = AddressCache.getAddressById(getContext(), mCurrentOrg.getId());
                // Falls back when the current organization is no longer cached or its work
                // platform flag equals the FALSE code.
                if (null == newOrg || newOrg.getWorkplatformFlag() == TrueOrFalseFlag.FALSE.getCode().byteValue()) {

                    //当前的组织禁止该功能或者当前的组织不在列表中
                    List<AddressModel> addresses = AddressCache.getSupportWorkBenchValidAddresses(getContext());
                    // With no valid address left, the current organization and title stay as they
                    // were.
                    if (addresses != null && addresses.size() > 0) {
                        mCurrentOrg = addresses.get(0);
                        WorkbenchHelper.setCurrent(mCurrentOrg);
                        updateOrganizationName();
                        if (null != mLaunchPadLayoutViewHelper) {
                            mLaunchPadLayoutViewHelper.update();
                        }
                    }

                } else {
                    // The organization is still valid; the fresh copy is stored to pick up renamed
                    // data, without reloading the launch pad.
                    mCurrentOrg = newOrg;
                    WorkbenchHelper.setCurrent(mCurrentOrg);
                    updateOrganizationName();
                }
            }
        }
    }
}
