/*
 * Hosts a launchpad screen: it inflates its layout, puts a custom avatar-and-community view into
 * the toolbar, and embeds a LucencyNavigatorLaunchpadFragment child in layout_content, passing it
 * the layout name read from the arguments. onCreateView parses the arguments, and then
 * onViewCreated runs initViews, initListener and a first popup-ad request, in that order. Toolbar
 * menu items, avatar and community taps and the access-control button check AccessController and
 * runtime camera or location permissions before they act. Each address or community change
 * refreshes the toolbar and requests the popup ad again, and PopAdHelper's stored count and
 * timestamp limit how often the ad is shown.
 */
package com.taltevo.android.vendor.custom.innoplus;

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
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.user.GetPopupAdvertisementRequest;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.DragableImageView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.services.DataSync;
import com.taltevo.android.statistics.StatisticsUtils;
import com.taltevo.android.support.qrcode.CaptureActivity;
import com.taltevo.android.support.qrcode.common.QRCodeConst;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.custom.innoplus.dialog.PopAdDialog;
import com.taltevo.android.vendor.custom.innoplus.model.PopAdHelper;
import com.taltevo.android.vendor.custom.innoplus.model.PopAdModel;
import com.taltevo.android.vendor.main.AddressSwitchUtils;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.main.MessageAlterProvider;
import com.taltevo.android.vendor.main.fragment.StandardMainFragment;
import com.taltevo.android.vendor.main.fragment.container.BaseLaunchpadFragment;
import com.taltevo.android.vendor.main.fragment.container.LucencyNavigatorLaunchpadFragment;
import com.taltevo.android.vendor.main.model.LauncherActionData;
import com.taltevo.android.vendor.modual.card.CardPreferences;
import com.taltevo.android.vendor.modual.search.SearchActivity;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.dingzhi.inno.GetPopupAdvertisementCommand;
import com.taltevo.rest.dingzhi.inno.GetPopupAdvertisementResponse;
import com.taltevo.rest.dingzhi.inno.InnoGetPopupAdvertisementRestResponse;
import com.taltevo.rest.user.qrcode.QRCodeSource;

/**
 * Serves as the toolbar view's click listener and as the REST callback for the popup-ad request.
 * The community and address listeners are registered through static calls on the helpers, and
 * onDestroy removes them.
 */
public class LaunchpadForRuiAnFragment extends BaseLaunchpadFragment implements Toolbar.OnMenuItemClickListener, RuiAnLaunchpadToolbarView.OnClickListener, CommunityHelper.OnCommunityChangedListener, AddressHelper.OnAddressChangedListener, RestCallback {

    /**
     * Holds a JSON string decoded as LauncherActionData; a non-null layout name in it overrides
     * the KEY_LAYOUT_NAME value.
     */
    public static final String KEY_PARAM = "param";
    public static final String KEY_LAYOUT_NAME = "key_layout_name";

    /**
     * Passed to the child launchpad fragment; stays null when the fragment has no arguments.
     */
    public String mLayoutName;

    public Toolbar mToolbar;
    public RuiAnLaunchpadToolbarView mRuiAnLaunchpadToolbarView;
    public View mStatusBarBg;
    /**
     * Compared by reference in initViews, so the spacer height is written only when the spacer
     * holds a different params object.
     */
    public RelativeLayout.LayoutParams mStatusBarParams = null;
    public LucencyNavigatorLaunchpadFragment mLaunchpadFragment;
    /**
     * Bound to the Looper of the thread that constructs the fragment; address and community
     * callbacks post onto it, so the toolbar refresh runs there.
     */
    public Handler mHandler = new Handler();

    public SharedPreferences sharedPreferences;
    /**
     * Registered in initListener and removed in onDestroy; a change to the stored user system info
     * redraws the avatar and community title.
     */
    public SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            if ("pref_key_user_system_info".equals(key)) {
                mRuiAnLaunchpadToolbarView.update();
            }
        }
    };

    public ChangeNotifier mChangeNotifier;
    /**
     * Removing any queued MSG_NEW_HINT before sending a new one merges a burst of message-snapshot
     * changes into one menu refresh.
     */
    public ChangeNotifier.ContentListener mContentListener = new ChangeNotifier.ContentListener() {
        @Override
        public void onContentDirty(Uri uri) {
            if (CacheProvider.CacheUri.MESSAGE_SNAPSHOT.equals(uri)) {
                mMainHandler.removeMessages(MSG_NEW_HINT);
                mMainHandler.sendEmptyMessageDelayed(MSG_NEW_HINT, DELAY_MSG);
            }
        }
    };

    @SuppressLint("HandlerLeak")
    public Handler mMainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_NEW_HINT) {
                updateMenu();
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_launchpad_for_ruian, container, false);
        // Runs before onViewCreated, so mLayoutName is already set when initViews hands it to the
        // child fragment.
        parseArguments();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must run before initListener, because initListener dereferences mToolbar,
        // which initViews assigns.
        initViews();
        initListener();
        getPopupAdvertisement();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Queues a 50 ms delayed refresh, so the avatar and title reflect changes made while the
        // fragment was paused.
        mRuiAnLaunchpadToolbarView.update();
    }

    @Override
    public void onDestroy() {
        CommunityHelper.removeOnCommunityChangedListener(this);
        AddressHelper.removeAddressListener(this);
        if (mChangeNotifier != null) {
            mChangeNotifier.unregister();
        }
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            ContextHelper.setCurrentLaunchpadType(2);
        }
    }

    /**
     * Starts from KEY_LAYOUT_NAME and lets a non-empty KEY_PARAM win. Example: a layout name "A"
     * plus a param whose decoded getLayoutName returns "B" gives "B"; an empty param, a null
     * decode or a null name leaves "A".
     */
    private void parseArguments() {
        if (getArguments() == null) {
            return;
        }
        mLayoutName = getArguments().getString(KEY_LAYOUT_NAME);
        String param = getArguments().getString(KEY_PARAM);
        if (!TextUtils.isEmpty(param)) {
            LauncherActionData data = GsonHelper.fromJson(param, LauncherActionData.class);
            if (data != null && data.getLayoutName() != null) {
                mLayoutName = data.getLayoutName();
            }
        }
    }

    private void initViews() {
        // The constructor applies the WHITE style first, so the GREY call that follows decides the
        // final look.
        mRuiAnLaunchpadToolbarView = new RuiAnLaunchpadToolbarView(getContext(), this);
        mRuiAnLaunchpadToolbarView.setStyle(RuiAnLaunchpadToolbarView.Style.GREY);
        mStatusBarBg = findViewById(R.id.status_bar_bg_for_ruian);
        mToolbar = (Toolbar) findViewById(R.id.ruian_launchpad_toolbar);
        if (mToolbar != null) {
            mToolbar.setTitle("");
            // The search and scan icons from menu_main are replaced, and then the custom view is
            // appended inside the toolbar.
            mToolbar.inflateMenu(R.menu.menu_main);
            mToolbar.getMenu().findItem(R.id.menu_action_search).setIcon(R.drawable.uikit_navigator_search_btn_normal);
            mToolbar.getMenu().findItem(R.id.menu_action_qrcode).setIcon(R.drawable.uikit_navigator_scan_btn_normal);
            mToolbar.addView(mRuiAnLaunchpadToolbarView.getView());
        }
        if (mStatusBarBg != null) {
            // The status bar spacer is sized to the status bar height once per view, because
            // mStatusBarParams is cached. On older platforms the spacer is hidden.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && getView() != null) {
                if (mStatusBarParams != mStatusBarBg.getLayoutParams()) {
                    mStatusBarParams = (RelativeLayout.LayoutParams) mStatusBarBg.getLayoutParams();
                    mStatusBarParams.height = DensityUtils.getStatusBarHeight(getActivity());
                    mStatusBarBg.setLayoutParams(mStatusBarParams);
                }
                mStatusBarBg.setVisibility(View.VISIBLE);
            } else {
                mStatusBarBg.setVisibility(View.GONE);
            }
        }
        ((MainActivity) getActivity()).updateToolbarAlpha(0);
        // Runs right after the menu is inflated, so the alert provider shows the current count
        // from the start.
        updateMenu();
        Bundle bundle = new Bundle();
        // The child receives key_index false and the same layout name under KEY_LAYOUT_NAME.
        bundle.putBoolean("key_index", false);
        bundle.putString(KEY_LAYOUT_NAME, mLayoutName);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        mLaunchpadFragment = (LucencyNavigatorLaunchpadFragment) Fragment.instantiate(getActivity(), LucencyNavigatorLaunchpadFragment.class.getName(), bundle);
        // Replacing by tag in layout_content means a repeated initViews swaps the child rather
        // than stacking a second one. commitAllowingStateLoss lets the commit go through even
        // after state has been saved.
        transaction.replace(R.id.layout_content, mLaunchpadFragment, LucencyNavigatorLaunchpadFragment.class.getName());
        transaction.commitAllowingStateLoss();
        unlockDrawerLayout();
        DragableImageView dragableImageView = (DragableImageView) findViewById(R.id.iv_accesscontrol);
        // Runs in post so that the image and its parent FrameLayout already have sizes. It pins
        // the image to the right edge and centres it vertically: with a 1080x1920 parent and a
        // 120x120 image, leftMargin is 960 and topMargin is 900.
        dragableImageView.post(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) dragableImageView.getLayoutParams();
                layoutParams.leftMargin = ((FrameLayout) dragableImageView.getParent()).getWidth() - dragableImageView.getWidth();
                layoutParams.topMargin = (((FrameLayout) dragableImageView.getParent()).getHeight() - dragableImageView.getHeight()) / 2;
                dragableImageView.setLayoutParams(layoutParams);
                dragableImageView.setVisibility(View.VISIBLE);
            }
        });
    }

    private void initListener() {
        sharedPreferences = LocalPreferences.getPref(getContext());
        sharedPreferences.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
        CommunityHelper.addOnCommunityChangedListener(this);
        AddressHelper.addAddressListener(this);
        mToolbar.setOnMenuItemClickListener(this);
        // Unregistering any earlier notifier first leaves exactly one registration if this method
        // runs again.
        if (mChangeNotifier != null) {
            mChangeNotifier.unregister();
        }
        mChangeNotifier = new ChangeNotifier(getActivity(), new Uri[]{CacheProvider.CacheUri.MESSAGE_SNAPSHOT}, mContentListener).register();
        findViewById(R.id.iv_accesscontrol).setOnClickListener(mMildClickListener);
    }

    /**
     * Returns early until initViews has assigned mToolbar. Otherwise it asks the
     * MessageAlterProvider on menu_alert to refresh itself; the main handler also calls it.
     */
    private void updateMenu() {
        if (mToolbar == null) {
            return;
        }
        MessageAlterProvider provider = (MessageAlterProvider) MenuItemCompat.getActionProvider(mToolbar.getMenu().findItem(R.id.menu_alert));
        provider.update();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // When the AUTH check fails, the base class's onOptionsItemMildSelected result is
        // returned, and neither search nor scan runs.
        if (!AccessController.verify(getActivity(), Access.AUTH)) {
            return super.onOptionsItemMildSelected(item);
        }
        if (item.getItemId() == R.id.menu_action_search) {
            SearchActivity.actionActivity(getContext());
            StatisticsUtils.logNavigationClick("搜索");
        } else if (item.getItemId() == R.id.menu_action_qrcode) {
            StatisticsUtils.logNavigationClick("扫一扫");
            if (!AccessController.verify(getContext(), Access.AUTH)) {
                return true;
            }
            // Either opens the scanner at once or starts a permission request, which finishes in
            // onRequestPermissionsResult.
            checkCameraPermission(getContext());
            return true;
        }
        return false;
    }

    /**
     * Acts only when the host is a MainActivity that is not finishing and has a main fragment.
     */
    private void unlockDrawerLayout() {
        if (getActivity() == null || !(getActivity() instanceof MainActivity) || getActivity().isFinishing()) {
            return;
        }
        final StandardMainFragment mainFragment = ((MainActivity) getActivity()).getMainFragment();
        if (mainFragment != null) {
            mainFragment.unlockDrawerLayout();
        }
    }

    @Override
    public void onAvatarClick() {
        if (!AccessController.verify(getContext(), Access.AUTH)) {
            return;
        }
        // Same host guards as unlockDrawerLayout; after the AUTH check it opens the main
        // fragment's drawer.
        if (getActivity() == null || !(getActivity() instanceof MainActivity) || getActivity().isFinishing()) {
            return;
        }
        final StandardMainFragment mainFragment = ((MainActivity) getActivity()).getMainFragment();
        if (mainFragment != null) {
            mainFragment.openDrawerLayout();
        }
    }

    @Override
    public void onCommunityClick() {
        // With location permission, the address switch opens at once. Otherwise a dialog explains
        // the need, and the system request is sent only when the user confirms.
        if (PermissionUtils.hasPermissionForLocation(getContext())) {
            AddressSwitchUtils.actionAddressSwitch(this);
        } else {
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
                    .create()
                    .show();
        }
    }

    @Override
    public void onAddressChanged() {
        // Posting moves the toolbar refresh and the ad request onto mHandler's thread, whatever
        // thread the helper notifies from.
        mHandler.post(() -> {
            mRuiAnLaunchpadToolbarView.update();
            getPopupAdvertisement();
        });
    }

    @Override
    public void onCommunityChanged() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mRuiAnLaunchpadToolbarView.update();
                getPopupAdvertisement();
            }
        });
    }

    /**
     * Zero delay only defers the hint refresh to the next pass of the message loop.
     */
    public static final int DELAY_MSG = 0;
    public static final int MSG_NEW_HINT = 2;

    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.iv_accesscontrol:
                    // Requires AUTH. Without SERVICE, it starts DataSync with argument 2 and
                    // stops. Otherwise it opens the stored router URL.
                    boolean isAuth = AccessController.verify(getContext(), Access.AUTH);
                    if (!isAuth) {
                        return;
                    }
                    isAuth = AccessController.verify(getContext(), Access.SERVICE);
                    if (!isAuth) {
                        DataSync.startService(ModuleApplication.getContext(), 2);
                        return;
                    }
                    String routerUrl = CardPreferences.getRouterUrl(getContext());
                    if (Utils.isNullString(routerUrl)) {
                        // Built-in access-control route used when no card router URL is stored;
                        // its feature flags are query parameters.
                        routerUrl = "zl://access-control/main?isSupportSmart=0&isSupportQR=1&isSupportKeyShowing=1&isHighlight=1&isSupportFace=0&isSupportLongRange=0&displayName=门禁";
                        Router.open(getActivity(), routerUrl);
                    } else {
                        Router.open(getContext(), routerUrl);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request code 0 is treated as the community picker's result. The current address is
        // cleared before CommunityHelper.setCurrentAndUpdateAddress receives the chosen community.
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                AddressHelper.setCurrent((AddressModel) null);
                CommunityModel communityModel = (CommunityModel) data.getSerializableExtra("community");
                CommunityHelper.setCurrentAndUpdateAddress(getContext(), communityModel);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when the request is interrupted, changes nothing.
        if (grantResults.length == 0) {
            return;
        }
        // Any denial, or an unknown code, shows the settings dialog.
        if (requestCode == PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Same two steps as the granted branch of checkCameraPermission.
            QRCodeConst.mQrCodeSource = QRCodeSource.INDEX;
            CaptureActivity.actionActivity(getActivity());
        } else if (requestCode == PermissionUtils.PERMISSION_REQUEST_CODE_LOCATION && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            AddressSwitchUtils.actionAddressSwitch(this);
        } else {
            PermissionUtils.showPermissionDialog(R.string.flavor_app_name, getActivity(), requestCode);
        }
    }

    /**
     * 申请相机权限
     */
    private void checkCameraPermission(Context context) {
        if (!PermissionUtils.hasPermissionForCamera(context)) {
            requestPermissions(PermissionUtils.PERMISSION_CAMERA, PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA);
        } else {
            QRCodeConst.mQrCodeSource = QRCodeSource.INDEX;
            CaptureActivity.actionActivity(getActivity());
        }
    }

    /**
     * Sends the current namespace and community id, with this fragment as callback, so
     * onRestComplete decides whether to show the ad. It runs on view creation and after each
     * address or community change.
     */
    public void getPopupAdvertisement() {
        GetPopupAdvertisementCommand command = new GetPopupAdvertisementCommand();
        command.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        command.setProjectId(CommunityHelper.getCommunityId());
        RestRequestBase request = new GetPopupAdvertisementRequest(getContext(), command);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (PopAdDialog.getInstance() != null && PopAdDialog.getInstance().isShowing()) {
            return false;
        }

        InnoGetPopupAdvertisementRestResponse restResponse = (InnoGetPopupAdvertisementRestResponse) response;
        GetPopupAdvertisementResponse getPopupResponse = restResponse.getResponse();
        if (getPopupResponse == null || getPopupResponse.getDayShowTimes() == null || getPopupResponse.getIntervalTime() == null) {
            return false;
        }

        Integer dayShowTimes = getPopupResponse.getDayShowTimes();
        Integer intervalTime = getPopupResponse.getIntervalTime();
        Long advertisementId = getPopupResponse.getId();
        PopAdModel model = PopAdHelper.getCurrent();
        // A different ad id resets the stored count and time.
        if (advertisementId != null && !advertisementId.equals(model.getId())) {
            model = new PopAdModel();
        }
        // A stored time that is not today zeroes the count in memory; it is saved only at the end,
        // after the dialog shows.
        if (!DateUtils.isToday(model.getTime())) {
            model.setNumber(0);
        }
        // A dayShowTimes of 0 means no daily cap. Example: a cap of 3 with 3 shows already
        // recorded today skips the ad.
        if (dayShowTimes != null && dayShowTimes != 0 && model.getNumber() >= dayShowTimes) {
            return false;
        }
        //时间差
        if (intervalTime != null && intervalTime != 0 && model.getTime() != 0 && System.currentTimeMillis() - model.getTime() < intervalTime * 60 * 1000) {
            return false;
        }
        try {
            PopAdDialog dialog = new PopAdDialog(getContext(), getPopupResponse.getAdContentUrl(), getPopupResponse.getTargetUrl());
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // Saves the ad id, the current time and the count plus one. Example: a stored count of 2
        // becomes 3.
        PopAdHelper.setCurrent(advertisementId, System.currentTimeMillis(), model.getNumber() + 1);
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return false;
    }
}
