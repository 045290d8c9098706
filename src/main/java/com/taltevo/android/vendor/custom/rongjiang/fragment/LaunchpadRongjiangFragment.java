/*
 * Hosts one launchpad page: a toolbar with search and QR scan actions above a child
 * LucencyNavigatorLaunchpadFragment that loads the chosen layout. onCreateView reads the arguments
 * first, so onViewCreated can shape the toolbar by page index and pass the layout name on to the
 * child. A ChangeNotifier watches the conversation and message snapshot caches and refreshes the
 * alert item through the main handler. The scan action goes through a camera permission check, and
 * onRequestPermissionsResult finishes that flow when the permission had to be requested.
 */
package com.taltevo.android.vendor.custom.rongjiang.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ActionProvider;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.statistics.StatisticsUtils;
import com.taltevo.android.support.qrcode.CaptureActivity;
import com.taltevo.android.support.qrcode.common.QRCodeConst;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.vendor.main.AddressSwitchUtils;
import com.taltevo.android.vendor.main.MessageAlterProvider;
import com.taltevo.android.vendor.main.fragment.container.BaseLaunchpadFragment;
import com.taltevo.android.vendor.main.fragment.container.LucencyNavigatorLaunchpadFragment;
import com.taltevo.android.vendor.main.model.LauncherActionData;
import com.taltevo.android.vendor.modual.search.SearchActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.user.qrcode.QRCodeSource;

import org.apache.commons.lang.ArrayUtils;

public class LaunchpadRongjiangFragment extends BaseLaunchpadFragment implements Toolbar.OnMenuItemClickListener{

    /**
     * Boolean argument read into mLoadingIndex. actionActivity puts it as false.
     */
    public static final String KEY_INDEX = "key_index";
    public static final String KEY_PARAM = "param";
    public static final String KEY_ACTIONBAR_TITLE = "key_actionbar_title";
    // 个性化需求，传参用
    public static final String KEY_LAYOUT_NAME = "key_layout_name";

    /**
     * Message id that the content listener posts to mMainHandler to refresh alerts.
     */
    public static final int MSG_NEW_HINT = 2;
    // 默认布局名
    public static final String LAYOUT_NAME_DEFAULT = "ServiceMarketLayout";
    public ChangeNotifier mChangeNotifier;

    public int mIndex;
    /**
     * parseArguments sets this from KEY_INDEX (false when absent) or from a JSON param, so the
     * true default holds only when there are no arguments.
     */
    public boolean mLoadingIndex = true;
    /**
     * parseArguments overwrites this with the KEY_LAYOUT_NAME argument, which is null when the key
     * is absent. The default therefore holds only when there are no arguments.
     */
    public String mLayoutName = LAYOUT_NAME_DEFAULT;

    /**
     * Cached params of the status bar holder. initViews compares against them so the same params
     * are not resized twice.
     */
    public LinearLayout.LayoutParams mStatusBarParams = null;
    public Toolbar mToolbar;
    public View mStatusBarHolder;
    public TextView mTvTitle;
    public View mTitleView;

    /**
     * Opens this fragment inside a FragmentLaunch activity, named by class, with the title, the
     * layout name and KEY_INDEX as false as intent extras.
     */
    public static void actionActivity(Context context, String actionBarTitle, String layoutName) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", LaunchpadRongjiangFragment.class.getName());
        intent.putExtra(KEY_INDEX, false);
        intent.putExtra(KEY_ACTIONBAR_TITLE, actionBarTitle);
        intent.putExtra(KEY_LAYOUT_NAME, layoutName);
        context.startActivity(intent);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initListener();
    }

    private void initViews() {
        mStatusBarHolder = findViewById(R.id.status_bar_holder);
        if (mStatusBarHolder != null) {
            // On KitKat and later the holder is set to the status bar height, once per view,
            // because mStatusBarParams is cached. On older versions it is hidden.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (mStatusBarParams != mStatusBarHolder.getLayoutParams()) {
                    mStatusBarParams = (LinearLayout.LayoutParams) mStatusBarHolder.getLayoutParams();
                    mStatusBarParams.height = DensityUtils.getStatusBarHeight(getActivity());
                    mStatusBarHolder.setLayoutParams(mStatusBarParams);
                }
                mStatusBarHolder.setVisibility(View.VISIBLE);
            } else {
                mStatusBarHolder.setVisibility(View.GONE);
            }
        }

        // Custom title view, attached to the toolbar only for page index 2.
        mTitleView = LayoutInflater.from(getContext()).inflate(R.layout.layout_opaque_navigator_title, null);
        mTvTitle = (TextView) mTitleView.findViewById(R.id.tv_title);

        mToolbar = (Toolbar) findViewById(R.id.tool_bar);
        mToolbar.setTitle(mActionBarTitle);
        mToolbar.inflateMenu(R.menu.menu_main);

        // Index 2 gets a white toolbar with the custom title view, index 1 hides all three
        // actions, and index 0 gets a fixed title.
        if (mIndex == 2) {
            mToolbar.setTitle("");
            mToolbar.setTitle("");
            mToolbar.addView(mTitleView);
            mToolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_white));
        } else if (mIndex == 1) {
            mToolbar.getMenu().findItem(R.id.menu_action_search).setVisible(false);
            mToolbar.getMenu().findItem(R.id.menu_action_qrcode).setVisible(false);
            mToolbar.getMenu().findItem(R.id.menu_alert).setVisible(false);
        }else if(mIndex == 0){
            mToolbar.setTitle("城市服务");
        }
        // These lines run for every index. They set icons but leave visibility as it is, so index
        // 1 keeps search and scan hidden, and the alert item ends up hidden on every page.
        mToolbar.getMenu().findItem(R.id.menu_action_search).setIcon(R.drawable.uikit_navigator_search_btn_normal);
        mToolbar.getMenu().findItem(R.id.menu_action_qrcode).setIcon(R.drawable.uikit_navigator_scan_btn_normal);
        mToolbar.getMenu().findItem(R.id.menu_alert).setVisible(false);

        // Runs only after the menu is inflated, because it needs the alert item and its action
        // provider.
        updateAlerts();

        // The child gets the layout name, toolbarEnable false and launch type 3. replace swaps out
        // any child already in layout_content, and commitAllowingStateLoss does not throw if the
        // activity state was already saved.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        Bundle args = new Bundle();
        args.putString(KEY_LAYOUT_NAME, mLayoutName);
        args.putBoolean("toolbarEnable", false);
        args.putInt("key_launch_type", 3);

        LucencyNavigatorLaunchpadFragment fragment = (LucencyNavigatorLaunchpadFragment) Fragment.instantiate(
                getContext(), LucencyNavigatorLaunchpadFragment.class.getName(),
                args);
        fragmentTransaction.replace(R.id.layout_content, fragment, LucencyNavigatorLaunchpadFragment.class.getName());
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void initListener() {
        mToolbar.setOnMenuItemClickListener(this);
        // Any notifier from an earlier view is unregistered first, so repeated onViewCreated calls
        // leave a single registration. onDestroy unregisters the last one.
        if (mChangeNotifier != null) {
            mChangeNotifier.unregister();
        }
        mChangeNotifier = new ChangeNotifier(getActivity(), new Uri[] {
                CacheProvider.CacheUri.CONVERSATION_MESSAGE, CacheProvider.CacheUri.MESSAGE_SNAPSHOT }, mContentListener).register();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // parseArguments must run here, before onViewCreated, because initViews reads mIndex,
        // mActionBarTitle and mLayoutName.
        View view = inflater.inflate(R.layout.fragment_opaque_navigator_launchpad, container, false);
        parseArguments();
        // With mLoadingIndex set, on KitKat or later the whole view is pushed down by the status
        // bar height.
        if(mLoadingIndex){
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                view.setPadding(0, DensityUtils.getStatusBarHeight(getActivity()), 0, 0);
            }
        }
        return view;
    }

    private void parseArguments() {
        Bundle args = getArguments();
        if (args != null) {
            // Each read replaces its field even when the key is missing: index defaults to 0,
            // KEY_INDEX to false, and a missing layout name gives null.
            mActionBarTitle = args.getString("displayName");
            mIndex = args.getInt("index", 0);
            mLoadingIndex = args.getBoolean(KEY_INDEX, false);
            mLayoutName = args.getString(KEY_LAYOUT_NAME);

            // A JSON param overrides both the layout name and the loading flag, but only when it
            // parses and carries a non-null layout name. Otherwise the bundle values stand.
            String jsonParam = getArguments().getString(KEY_PARAM);
            if (!TextUtils.isEmpty(jsonParam)) {
                LauncherActionData launcherActionData = GsonHelper.fromJson(jsonParam, LauncherActionData.class);
                if (launcherActionData != null && launcherActionData.getLayoutName() != null) {
                    mLayoutName = launcherActionData.getLayoutName();
                    mLoadingIndex = launcherActionData.isLoadingIndex();
                }
            }
        }
    }

    /**
     * Returns early until the toolbar is built. The cast assumes the alert item's action provider
     * is a MessageAlterProvider; any other type throws ClassCastException.
     */
    private void updateAlerts() {
        if (null == mToolbar) {
            return;
        }
        Menu menu = mToolbar.getMenu();
        MenuItem alert = menu.findItem(R.id.menu_alert);
        ActionProvider actionProvider = MenuItemCompat.getActionProvider(alert);
        MessageAlterProvider provider = (MessageAlterProvider) actionProvider;
        provider.update();
    }

    @Override
    public void onDestroy() {
        if (mChangeNotifier != null) {
            mChangeNotifier.unregister();
        }
        super.onDestroy();
    }


    /**
     * Records launchpad type 3, the same value passed to the child as key_launch_type, whenever
     * this page becomes visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            ContextHelper.setCurrentLaunchpadType(3);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // When the AUTH access check fails, the click goes to the base class handler and none of
        // the actions below run.
        if (!AccessController.verify(getActivity(), Access.AUTH)) {
            return super.onOptionsItemMildSelected(menuItem);
        }
        if (menuItem.getItemId() == R.id.menu_action_search) {
            SearchActivity.actionActivity(getContext());
            StatisticsUtils.logNavigationClick("搜索");
            return true;
        } else if (menuItem.getItemId() == R.id.menu_action_qrcode) {
            // The click is logged before the permission check, so it is counted even if the
            // permission is then denied.
            StatisticsUtils.logNavigationClick("扫一扫");
            checkCameraPermission(getContext());
            return true;
        }
        // Any other item is reported as unhandled.
        return false;
    }

    public ChangeNotifier.ContentListener mContentListener = new ChangeNotifier.ContentListener() {
        @Override
        public void onContentDirty(Uri uri) {
            // Removing a pending MSG_NEW_HINT before sending a new one collapses a burst of cache
            // changes into a single alert refresh.
            if (CacheProvider.CacheUri.CONVERSATION_MESSAGE.equals(uri) || CacheProvider.CacheUri.MESSAGE_SNAPSHOT.equals(uri)) {
                mMainHandler.removeMessages(MSG_NEW_HINT);
                mMainHandler.sendEmptyMessage(MSG_NEW_HINT);
            }
        }
    };

    @SuppressLint("HandlerLeak")
    public Handler mMainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case MSG_NEW_HINT:
                    updateAlerts();
                    break;
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array returns with no dialog and no action. Only the first grant result
        // is checked.
        if (ArrayUtils.isEmpty(grantResults)) {
            return;
        }
        // The camera request comes from checkCameraPermission. The location request leads to the
        // address switch. Any denial shows the permission dialog for that code.
        if (requestCode == PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            QRCodeConst.mQrCodeSource = QRCodeSource.INDEX;
            CaptureActivity.actionActivity(getActivity());
        } else if (requestCode == PermissionUtils.PERMISSION_REQUEST_CODE_LOCATION && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            AddressSwitchUtils.actionAddressSwitch(this);
        } else {
            PermissionUtils.showPermissionDialog(R.string.flavor_app_name, getActivity(), requestCode);
        }
    }

    /**
     * Starts the scanner at once when camera permission is held. Otherwise it requests the
     * permission, and onRequestPermissionsResult starts the scanner on grant with the same INDEX
     * source.
     */
    private void checkCameraPermission(Context context) {
        if (!PermissionUtils.hasPermissionForCamera(context)) {
            requestPermissions(PermissionUtils.PERMISSION_CAMERA,
                    PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA);
        } else {
            QRCodeConst.mQrCodeSource = QRCodeSource.INDEX;
            CaptureActivity.actionActivity(getActivity());
        }
    }
}
