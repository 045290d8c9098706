/*
 * Shows a launchpad screen made of a toolbar with a custom header view and search, scan and
 * message menu items, plus a LucencyNavigatorLaunchpadFragment child that is given the layout name
 * read from this fragment's arguments. parseArguments runs in onCreateView, before initViews in
 * onViewCreated, so mLayoutName is already set when the child fragment is built. initViews must
 * run before initListener, which uses mToolbar and the door icon. The header view is refreshed on
 * resume, on a change to the user-system-info preference, and on community or address changes. The
 * message icon is re-evaluated through mMainHandler whenever the message snapshot cache URI
 * reports dirty, and every listener added in initListener is removed in onDestroy.
 */
package com.taltevo.android.vendor.main.fragment.container;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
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
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.DragableImageView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.services.DataSync;
import com.taltevo.android.support.qrcode.CaptureActivity;
import com.taltevo.android.support.qrcode.common.QRCodeConst;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.vendor.main.AddressSwitchUtils;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.main.fragment.StandardMainFragment;
import com.taltevo.android.vendor.main.model.LauncherActionData;
import com.taltevo.android.vendor.main.view.RuiAnLaunchpadToolbarView;
import com.taltevo.android.vendor.modual.accesscontrol.AccesscontrolActivity;
import com.taltevo.android.vendor.modual.accesscontrol.model.AccessCapability;
import com.taltevo.android.vendor.modual.accesscontrol.utils.CacheDoorKey;
import com.taltevo.android.vendor.modual.search.SearchActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.user.qrcode.QRCodeSource;

/**
 * Acts as its own toolbar menu listener, address and community change listener, and header view
 * click listener, so all of these callbacks land in the methods below.
 */
public class LaunchpadForRuiAnFragment2 extends BaseFragment implements Toolbar.OnMenuItemClickListener, AddressHelper.OnAddressChangedListener, CommunityHelper.OnCommunityChangedListener, RuiAnLaunchpadToolbarView.OnClickListener {

    /**
     * Argument key for the layout name; the same key is reused when the name is passed on to the
     * child launchpad fragment.
     */
    private static final String KEY_LAYOUT_NAME = "key_layout_name";
    /**
     * Argument key for a JSON string parsed as LauncherActionData; a non-null layout name inside
     * it overrides the value under KEY_LAYOUT_NAME.
     */
    private static final String KEY_PARAM = "param";

    /**
     * 消息条数改变，
     */
    private static final int MSG_NEW_HINT = 2;
    /**
     * Zero delay still routes the update through the handler queue, so removeMessages in
     * mContentListener can merge repeated notifications into one.
     */
    private final static int DELAY_MSG = 0;

    /**
     * Watches the message snapshot cache URI; created in initListener and unregistered both before
     * any re-creation and in onDestroy.
     */
    private ChangeNotifier mChangeNotifier;

    private LucencyNavigatorLaunchpadFragment mLaunchpadFragment;
    private String mLayoutName;
    /**
     * Last unread count read by updateMenu; only whether it is zero or not changes the icon.
     */
    private int mUnReadMsgCount = 0;
    private View mStatusBarBg;
    private Toolbar mToolbar;
    /**
     * Compared by reference in initViews, so the height is rewritten only when the status bar view
     * holds a different params object.
     */
    private RelativeLayout.LayoutParams mStatusBarParams = null;
    private RuiAnLaunchpadToolbarView mRuiAnLaunchpadToolbarView;
    private SharedPreferences sharedPreferences;
    /**
     * Used by the address and community callbacks to post header refreshes onto the thread that
     * created this fragment.
     */
    private Handler mHandler = new Handler();
    private SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {
            // Only this preference key causes a header refresh; changes to any other key are
            // ignored.
            if ("pref_key_user_system_info".equals(s)) {
                // 更新toolbar
                mRuiAnLaunchpadToolbarView.update();
            }
        }
    };
    private ChangeNotifier.ContentListener mContentListener = new ChangeNotifier.ContentListener() {
        @Override
        public void onContentDirty(Uri uri) {
            if (CacheProvider.CacheUri.MESSAGE_SNAPSHOT.equals(uri)) {
                // Dropping any pending MSG_NEW_HINT first means a burst of dirty notifications
                // ends in a single updateMenu call.
                mMainHandler.removeMessages(MSG_NEW_HINT);
                mMainHandler.sendEmptyMessageDelayed(MSG_NEW_HINT, DELAY_MSG);
            }
        }
    };
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.iv_accesscontrol:
                    // Without AUTH the click does nothing; with AUTH but without SERVICE it only
                    // starts a data sync and returns, so access control is not opened on that
                    // click.
                    if (AccessController.verify(getContext(), Access.AUTH)) {
                        if (!AccessController.verify(getContext(), Access.SERVICE)) {
                            DataSync.startService(TaltevoApp.getContext(), 2);
                            return;
                        }

                        // Builds a fixed capability with QR, my-key and highlight on and smart,
                        // face and long-range off, then caches it as JSON before the access
                        // control activity is launched.
                        AccessCapability capability = new AccessCapability();
                        capability.setIsSupportQR(TrueOrFalseFlag.TRUE.getCode());
                        capability.setIsSupportSmart(TrueOrFalseFlag.FALSE.getCode());
                        capability.setIsShowMyKey(TrueOrFalseFlag.TRUE.getCode());
                        capability.setIsHighlight(TrueOrFalseFlag.TRUE.getCode());
                        capability.setIsSupportFace(TrueOrFalseFlag.FALSE.getCode());
                        capability.setIsSupportLongRange(TrueOrFalseFlag.FALSE.getCode());
                        CacheDoorKey.cacheAccessCapapility(getContext(), GsonHelper.toJson(capability));

                        AccesscontrolActivity.actionActivity(getContext(), null, 2, 0);
                    }
                    break;
            }
        }
    };

    /**
     * Runs updateMenu for MSG_NEW_HINT on the main thread; any other message code is ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler mMainHandler = new Handler() {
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
        // The view is not attached to the container here because the fragment manager adds it.
        View view = inflater.inflate(R.layout.fragment_launchpad_for_ruian, container, false);
        parseArguments();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews creates mToolbar and the header view that initListener and onResume depend on.
        initViews();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume picks up changes made while this fragment was paused.
        mRuiAnLaunchpadToolbarView.update();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only becoming visible records the launchpad type; becoming hidden leaves the stored
        // value as it was.
        if (isVisibleToUser) {
            ContextHelper.setCurrentLaunchpadType(2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 0:
                // A result with request code 0 carries a CommunityModel under the "community"
                // extra; the current address is cleared first, then the community is set and the
                // address updated from it. Any result other than OK leaves both unchanged.
                if (resultCode == Activity.RESULT_OK) {
                    AddressHelper.setCurrent((AddressModel) null);
                    CommunityModel community = (CommunityModel) data.getSerializableExtra("community");
                    CommunityHelper.setCurrentAndUpdateAddress(getContext(), community);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Removes exactly what initListener registered, in the same places: the community and
        // address listeners, the cache notifier and the preference listener.
        CommunityHelper.removeOnCommunityChangedListener(this);
        AddressHelper.removeAddressListener(this);
        if (mChangeNotifier != null) {
            mChangeNotifier.unregister();
        }

        sharedPreferences.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);

        super.onDestroy();
    }

    /**
     * With no arguments mLayoutName stays null. For example, KEY_LAYOUT_NAME "a" with a param
     * whose layout name is "b" gives "b"; an empty param, or one that parses to a null layout
     * name, keeps "a".
     */
    private void parseArguments() {
        if (getArguments() != null) {
            mLayoutName = getArguments().getString(KEY_LAYOUT_NAME);
            String param = getArguments().getString(KEY_PARAM);
            if (!TextUtils.isEmpty(param)) {
                LauncherActionData actionData = GsonHelper.fromJson(param, LauncherActionData.class);
                if (actionData != null && actionData.getLayoutName() != null) {
                    mLayoutName = actionData.getLayoutName();
                }
            }
        }
    }

    private void initViews() {
        mRuiAnLaunchpadToolbarView = new RuiAnLaunchpadToolbarView(getContext(), this);
        mRuiAnLaunchpadToolbarView.setStyle(1);

        mStatusBarBg = findViewById(R.id.status_bar_bg_for_ruian);
        mToolbar = (Toolbar) findViewById(R.id.ruian_launchpad_toolbar);
        // The menu icons are replaced right after inflation, and the header view is added as a
        // child of the toolbar itself.
        if (mToolbar != null) {
            mToolbar.setTitle("");
            mToolbar.inflateMenu(R.menu.menu_main);
            mToolbar.getMenu().findItem(R.id.menu_action_search).setIcon(R.drawable.uikit_navigator_search_btn_normal);
            mToolbar.getMenu().findItem(R.id.menu_action_qrcode).setIcon(R.drawable.uikit_navigator_scan_btn_normal);
            mToolbar.getMenu().findItem(R.id.menu_alert).setIcon(R.drawable.uikit_navigator_message_btn_normal);
            mToolbar.addView(mRuiAnLaunchpadToolbarView.getView());
        }
        if (null != mStatusBarBg) {
            // On KitKat and later, with a view present, the background is sized to the status bar
            // height and shown; otherwise it is hidden.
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

        ((MainActivity)getActivity()).updateToolbarAlpha(0);
        // Sets the initial message icon from the current unread count, before any cache
        // notification arrives.
        updateMenu();

        Bundle args = new Bundle();
        args.putBoolean("key_index", false);
        args.putString(KEY_LAYOUT_NAME, mLayoutName);

        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        // Using the class name as the tag and calling replace on layout_content means a recreated
        // view swaps out the previous child instead of stacking a second one;
        // commitAllowingStateLoss lets the commit go through even after the state has been saved.
        this.mLaunchpadFragment = (LucencyNavigatorLaunchpadFragment) Fragment.instantiate(getActivity(), LucencyNavigatorLaunchpadFragment.class.getName(), args);
        fragmentTransaction.replace(R.id.layout_content, mLaunchpadFragment, LucencyNavigatorLaunchpadFragment.class.getName());
        fragmentTransaction.commitAllowingStateLoss();

        unlockDrawerLayout();

        final DragableImageView dragableImageView = (DragableImageView) findViewById(R.id.iv_accesscontrol);
        // Posting defers placement until after layout, when the sizes of the parent and the icon
        // are known. For example, a 1080x1920 parent and a 120x120 icon give leftMargin 960 and
        // topMargin 900: flush right and vertically centered.
        dragableImageView.post(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) dragableImageView.getLayoutParams();
                params.leftMargin = ((FrameLayout) dragableImageView.getParent()).getWidth() - dragableImageView.getWidth();
                params.topMargin = (((FrameLayout) dragableImageView.getParent()).getHeight() - dragableImageView.getHeight()) / 2;
                dragableImageView.setLayoutParams(params);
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
        // Any earlier notifier is unregistered first, so a re-created view never leaves two
        // registrations active.
        if (mChangeNotifier != null) {
            mChangeNotifier.unregister();
        }
        mChangeNotifier = new ChangeNotifier(getActivity(), new Uri[]{
                CacheProvider.CacheUri.MESSAGE_SNAPSHOT
        }, mContentListener).register();

        findViewById(R.id.iv_accesscontrol).setOnClickListener(mMildClickListener);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        // Without AUTH every item is passed to the base class handler; with AUTH only search, scan
        // and messages are handled here, and unknown ids return false.
        boolean handled = true;
        if (!AccessController.verify(getActivity(), Access.AUTH)) {
            handled = super.onOptionsItemMildSelected(item);
        } else {
            switch (item.getItemId()) {
                case R.id.menu_action_search:
                    SearchActivity.actionActivity(getContext());
                    break;
                case R.id.menu_action_qrcode:
                    checkCameraPermission(getContext());
                    break;
                case R.id.menu_alert:
                    FragmentLaunch.launch(getActivity(), SessionFragment.class);
                    break;
                default:
                    handled = false;
                    break;
            }
        }
        return handled;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A first grant result of 0 equals PackageManager.PERMISSION_GRANTED. A granted camera
        // request starts the scan and a granted location request opens the address switch; a
        // denial or an empty result for any request code shows the permission dialog for that
        // code.
        if (requestCode == PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA && grantResults.length > 0 && grantResults[0] == 0) {
            // The scan source is set before the capture activity starts, matching the direct path
            // in checkCameraPermission.
            QRCodeConst.mQrCodeSource = QRCodeSource.INDEX;
            CaptureActivity.actionActivity(getActivity());
        } else if (requestCode == PermissionUtils.PERMISSION_REQUEST_CODE_LOCATION && grantResults.length > 0 && grantResults[0] == 0) {
            AddressSwitchUtils.actionAddressSwitch(this);
        } else {
            PermissionUtils.showPermissionDialog(getActivity(), requestCode);
        }
    }

    /**
     * Either asks for camera permission, with the flow continuing in onRequestPermissionsResult,
     * or starts the scanner at once when permission is already held.
     */
    private void checkCameraPermission(Context context) {
        if (!PermissionUtils.hasPermissionForCamera(context)) {
            this.requestPermissions(PermissionUtils.PERMISSION_CAMERA, PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA);
        } else {
            QRCodeConst.mQrCodeSource = QRCodeSource.INDEX;
            CaptureActivity.actionActivity(getActivity());
        }
    }

    private void updateMenu() {
        // Reads mToolbar, so it works only after initViews has created the toolbar; this holds
        // both for the direct call in initViews and for the handler path.
        mUnReadMsgCount = TaltevoApp.getUserMessageApp().getUnreadCount();

        if (mUnReadMsgCount == 0) {
            mToolbar.getMenu().findItem(R.id.menu_alert).setIcon(R.drawable.uikit_navigator_message_btn_normal);
        } else {
            mToolbar.getMenu().findItem(R.id.menu_alert).setIcon(R.drawable.uikit_navigator_new_message_btn_normal);
        }
    }

    @Override
    public void onCommunityClick() {
        // With location permission the address switch opens directly. Otherwise a dialog explains
        // the need first: confirm requests the permission, and the result goes to
        // onRequestPermissionsResult, while cancel just closes the dialog.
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
                            LaunchpadForRuiAnFragment2.this.requestPermissions(PermissionUtils.PERMISSION_LOCATION, PermissionUtils.PERMISSION_REQUEST_CODE_LOCATION);
                        }
                    })
                    .create().show();
        }
    }

    @Override
    public void onAvatarClick() {
        // Users without AUTH get no reaction; otherwise the drawer of the main fragment is opened,
        // but only when the host is a MainActivity that is not finishing.
        if (!AccessController.verify(getContext(), Access.AUTH)) {
            return;
        }
        if (getActivity() != null && getActivity() instanceof MainActivity && !getActivity().isFinishing()) {
            Fragment fragment = ((MainActivity) getActivity()).getMainFragment();
            if (fragment != null) {
                ((StandardMainFragment) fragment).openDrawerLayout();
            }
        }
    }

    @Override
    public void onCommunityChanged() {
        // Posting to mHandler runs the header refresh on this fragment's thread whatever thread
        // the change is reported on.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mRuiAnLaunchpadToolbarView.update();
            }
        });
    }

    @Override
    public void onAddressChanged() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mRuiAnLaunchpadToolbarView.update();
            }
        });
    }

    /**
     * Skips the unlock when the fragment is detached, the host is not a MainActivity, the host is
     * finishing, or the host has no main fragment.
     */
    private void unlockDrawerLayout() {
        if (getActivity() != null && getActivity() instanceof MainActivity && !getActivity().isFinishing()) {
            StandardMainFragment mainFragment = (StandardMainFragment) ((MainActivity) getActivity()).getMainFragment();
            if (null != mainFragment) {
                mainFragment.unlockDrawerLayout();
            }
        }
    }

}
