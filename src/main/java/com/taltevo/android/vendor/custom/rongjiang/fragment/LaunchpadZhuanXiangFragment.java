/*
 * Hosts a launchpad page under a white toolbar that shows the current address title and has search
 * and scan actions; its body is a child LucencyNavigatorLaunchpadFragment picked by a layout name.
 * onCreateView parses the arguments. onViewCreated then builds the toolbar, loads the child and
 * registers listeners for preference, community, address and message-cache changes, and onDestroy
 * removes them. Address changes, community changes and the user system info preference all lead to
 * updateAddress, which reads the title from RongJiangAddressSwitchDialog. Cache changes on the
 * conversation or snapshot URIs are merged through mMainHandler into alert updates, and the title
 * tap and scan item each check a permission before acting.
 */
package com.taltevo.android.vendor.custom.rongjiang.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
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
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.statistics.StatisticsUtils;
import com.taltevo.android.support.qrcode.CaptureActivity;
import com.taltevo.android.support.qrcode.common.QRCodeConst;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.custom.rongjiang.RongJiangAddressSwitchDialog;
import com.taltevo.android.vendor.main.MessageAlterProvider;
import com.taltevo.android.vendor.main.fragment.container.BaseLaunchpadFragment;
import com.taltevo.android.vendor.main.fragment.container.LucencyNavigatorLaunchpadFragment;
import com.taltevo.android.vendor.main.model.LauncherActionData;
import com.taltevo.android.vendor.modual.search.SearchActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.user.qrcode.QRCodeSource;

import org.apache.commons.lang.ArrayUtils;

/**
 * 社区首页_专项云
 */
public class LaunchpadZhuanXiangFragment extends BaseLaunchpadFragment implements Toolbar.OnMenuItemClickListener,
        AddressHelper.OnAddressChangedListener, CommunityHelper.OnCommunityChangedListener {

    public static final String KEY_ACTIONBAR_TITLE = "key_actionbar_title";
    public static final String KEY_LAYOUT_NAME = "key_layout_name";
    public static final String KEY_INDEX = "key_index";
    public static final String KEY_PARAM = "param";
    /**
     * Read from the index argument in parseArguments; this class only stores it.
     */
    public int mIndex;
    public boolean isFirstIndex;
    /**
     * 是否是首页
     */
    public boolean mLoadingIndex = true;
    public static final String LAYOUT_NAME_DEFAULT = "ServiceMarketLayout";
    /**
     * Fragment顶部标题栏
     */
    public View mTitleView;
    public Toolbar mToolbar;
    public TextView mTvTitle;
    public SharedPreferences sharedPreferences;

    /**
     * parseArguments replaces this with the key_layout_name argument, then with the param data's
     * layout name when it has one, so the default stands only when there are no arguments.
     */
    public String mLayoutName = LAYOUT_NAME_DEFAULT;
    /**
     * Holds the LayoutParams object last sized to the status bar height, so initViews can tell
     * whether the holder's current params were already adjusted.
     */
    public LinearLayout.LayoutParams mStatusBarParams = null;

    /**
     * Bound to the looper of the thread that constructs the fragment; address and community
     * callbacks post through it, so updateAddress runs there instead of inside the notifier's
     * call.
     */
    public Handler mHandler = new Handler();

    public SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {

            // Only the user system info key triggers a title refresh; writes to any other
            // preference are ignored.
            if ("pref_key_user_system_info".equals(s)) {
                updateAddress();
            }
        }
    };

    public ChangeNotifier mChangeNotifier;
    public ChangeNotifier.ContentListener mContentListener = new ChangeNotifier.ContentListener() {
        @Override
        public void onContentDirty(Uri uri) {
            // update unread count
            if (CacheProvider.CacheUri.CONVERSATION_MESSAGE.equals(uri) || CacheProvider.CacheUri.MESSAGE_SNAPSHOT.equals(uri)) {
                // Removing any pending MSG_NEW_HINT before sending a new one merges a burst of
                // cache notifications into a single alert update.
                mMainHandler.removeMessages(MSG_NEW_HINT);
                mMainHandler.sendEmptyMessage(MSG_NEW_HINT);
            }

        }
    };

    /**
     * Opens this fragment as its own page inside FragmentLaunch, putting KEY_INDEX as false so it
     * is not treated as the home page, and passing the title and layout name as extras under this
     * class's keys.
     */
    public static void actionActivity(Context context, String actionbarTitle, String layoutName) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", LaunchpadZhuanXiangFragment.class.getName());
        intent.putExtra(LaunchpadZhuanXiangFragment.KEY_INDEX, false);
        intent.putExtra(LaunchpadZhuanXiangFragment.KEY_ACTIONBAR_TITLE, actionbarTitle);
        intent.putExtra(LaunchpadZhuanXiangFragment.KEY_LAYOUT_NAME, layoutName);
        context.startActivity(intent);
    }
    public LucencyNavigatorLaunchpadFragment lucencyNavigatorLaunchpadFragment;
    public View mStatusBarHolder;


    /**
     * A non-empty param JSON overrides the plain arguments, but only when it parses and carries a
     * layout name. Example: key_layout_name A plus a param whose LauncherActionData has layout
     * name B ends with mLayoutName B, and mLoadingIndex comes from that data rather than
     * KEY_INDEX.
     */
    private void parseArguments() {
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            mActionBarTitle = arguments.getString("displayName");
            mIndex = arguments.getInt("index", 0);
            isFirstIndex = arguments.getBoolean("first_index", false);
            mLoadingIndex = arguments.getBoolean(KEY_INDEX, false);
            mLayoutName = arguments.getString(KEY_LAYOUT_NAME);

            //兼容点击新页面带参数
            String param = getArguments().getString(KEY_PARAM);
            if (!TextUtils.isEmpty(param)) {
                LauncherActionData data = GsonHelper.fromJson(param, LauncherActionData.class);
                if (data != null && data.getLayoutName() != null) {
                    mLayoutName = data.getLayoutName();
                    mLoadingIndex = data.isLoadingIndex();
                }
            }
        }
    }

    /**
     * Looks views up by id, so it needs the created view. It sizes the status bar holder, puts the
     * title view and menu in the toolbar, then fills the alerts and title and creates the child
     * fragment.
     */
    private void initViews() {

        mStatusBarHolder = findViewById(R.id.status_bar_holder);
        if (mStatusBarHolder != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Layout params are sized only once per view; later calls only
                // restore visibility.
                if (mStatusBarParams != mStatusBarHolder.getLayoutParams()) {
                    mStatusBarParams = (LinearLayout.LayoutParams) mStatusBarHolder.getLayoutParams();
                    mStatusBarParams.height = DensityUtils.getStatusBarHeight(this.getActivity());
                    mStatusBarHolder.setLayoutParams(mStatusBarParams);
                }
                mStatusBarHolder.setVisibility(View.VISIBLE);
            } else {
                mStatusBarHolder.setVisibility(View.GONE);
            }
        }


        // Inflated with no parent so it can be added to the toolbar as a custom view; its tv_title
        // is both the address label and the tap target for switching address.
        mTitleView = LayoutInflater.from(getContext()).inflate(R.layout.layout_opaque_navigator_title, null);

        mTvTitle = (TextView) mTitleView.findViewById(R.id.tv_title);


        mToolbar = (Toolbar) findViewById(R.id.tool_bar);
        // An empty built-in title keeps the toolbar's own title from showing beside the custom
        // title view.
        mToolbar.setTitle("");
        mToolbar.addView(mTitleView);
        mToolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_white));
        mToolbar.inflateMenu(R.menu.menu_main);
        mToolbar.getMenu().findItem(R.id.menu_action_search).setIcon(R.drawable.uikit_navigator_search_btn_normal);
        mToolbar.getMenu().findItem(R.id.menu_action_qrcode).setIcon(R.drawable.uikit_navigator_scan_btn_normal);
        // The alert item is hidden but still needed, because updateAlerts reads its action
        // provider.
        mToolbar.getMenu().findItem(R.id.menu_alert).setVisible(false);

        // Order matters: updateAlerts needs the menu inflated above and updateAddress needs
        // mTvTitle, so both come after the toolbar setup.
        updateAlerts();
        updateAddress();

        updateFragment();
    }

    /**
     * 设置listener
     */
    private void initListener() {
        // Each registration made here is undone in onDestroy.
        sharedPreferences = LocalPreferences.getPref(getContext());
        sharedPreferences.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
        CommunityHelper.addOnCommunityChangedListener(this);
        AddressHelper.addAddressListener(this);

        mTitleView.findViewById(R.id.tv_title).setOnClickListener(mMildClickListener);
        mToolbar.setOnMenuItemClickListener(this);

        // Unregistering any earlier notifier first keeps a second view creation from leaving two
        // notifiers active.
        if (mChangeNotifier != null) {
            mChangeNotifier.unregister();
        }
        mChangeNotifier = new ChangeNotifier(getActivity(), new Uri[] {
                CacheProvider.CacheUri.CONVERSATION_MESSAGE,
                CacheProvider.CacheUri.MESSAGE_SNAPSHOT,
        }, mContentListener).register();

    }


    /**
     * Returns early until initViews has set the toolbar; otherwise it asks the hidden alert item's
     * MessageAlterProvider to refresh, which is how message-cache changes reach the screen.
     */
    private void updateAlerts() {
        if (mToolbar == null) {
            return ;
        }
        MessageAlterProvider messageAlterProvider = (MessageAlterProvider)MenuItemCompat.getActionProvider(mToolbar.getMenu().findItem(R.id.menu_alert));
        messageAlterProvider.update();
    }

    /**
     * 创建ContainFragment
     */
    private void updateFragment() {

        // Each call builds a new child and replaces whatever is in layout_content, which lets
        // refreshLayoutName swap layouts; commitAllowingStateLoss lets the replace go through even
        // after state is saved.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);

        Bundle bundle = new Bundle();
        bundle.putString("key_layout_name", mLayoutName);
        // The child gets the layout name, has its own toolbar turned off because this fragment
        // supplies one, and gets launch type 2, the same value setUserVisibleHint records.
        bundle.putBoolean("toolbarEnable", false);
        bundle.putInt("key_launch_type", 2);
        Fragment fragment = Fragment.instantiate(getContext(), LucencyNavigatorLaunchpadFragment.class.getName(), bundle);

        // Kept so updateAddress can ask the current child to refresh.
        lucencyNavigatorLaunchpadFragment = (LucencyNavigatorLaunchpadFragment) fragment;
        transaction.replace(R.id.layout_content, fragment, LucencyNavigatorLaunchpadFragment.class.getName());
        transaction.commitAllowingStateLoss();
    }

    /**
     * parseArguments runs here, before onViewCreated, so mLayoutName is set when initViews builds
     * the child; only a home page on KitKat or newer gets top padding equal to the status bar
     * height.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_opaque_navigator_launchpad, container, false);
        parseArguments();
        // 首页为状态栏留出padding
        if (mLoadingIndex && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            view.setPadding(0, DensityUtils.getStatusBarHeight(getActivity()), 0, 0);
        }

        return view;
    }

    /**
     * Undoes the registrations from initListener before the superclass tears down; the preferences
     * null check covers a fragment destroyed before its view was created.
     */
    @Override
    public void onDestroy() {
        if (sharedPreferences != null) {
            sharedPreferences.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
        }
        CommunityHelper.removeOnCommunityChangedListener(this);
        AddressHelper.removeAddressListener(this);
        if (mChangeNotifier != null) {
            mChangeNotifier.unregister();
        }

        super.onDestroy();
    }

    /**
     * Ignores changes that leave no current address; otherwise it defers updateAddress through
     * mHandler.
     */
    @Override
    public void onAddressChanged(){
        if(AddressHelper.getCurrent() == null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                updateAddress();
            }
        });
    }

    /**
     * Unlike onAddressChanged there is no null check, so every community change refreshes the
     * title.
     */
    @Override
    public void onCommunityChanged() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                updateAddress();
            }
        });

    }

    /**
     * 点击地址选择布局
     */
    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // Only the title view uses this listener. With location permission it opens the
            // address switch dialog; without it, it explains why and, on confirm, requests
            // location, and onRequestPermissionsResult reopens the dialog if that is granted.
            switch (v.getId()) {
                case R.id.tv_title:
                    StatisticsUtils.logNavigationClick("地址认证");
                    if (PermissionUtils.hasPermissionForLocation(getContext())) {
                        new RongJiangAddressSwitchDialog(LaunchpadZhuanXiangFragment.this).show();
                    } else {
                        new AlertDialog.Builder(getContext())
                                .setTitle(R.string.address_community_request_permission_title)
                                .setMessage(R.string.address_community_request_permission_message)
                                .setNegativeButton(R.string.cancel, null)
                                .setPositiveButton(R.string.confirm, (dialogInterface, i) -> {
                                    LaunchpadZhuanXiangFragment.this.requestPermissions(PermissionUtils.PERMISSION_LOCATION, PermissionUtils.PERMISSION_REQUEST_CODE_LOCATION);
                                }).create().show();
                    }
                    break;
            }
        }
    };

    /**
     * 右侧按钮点击回调
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Without AUTH access the item goes to the base class's handling instead of search or
        // scan.
        if(!AccessController.verify(getActivity(), Access.AUTH)){
            return super.onOptionsItemMildSelected(item);
        }
        if (item.getItemId() == R.id.menu_action_search) {
            SearchActivity.actionActivity(getContext());
            StatisticsUtils.logNavigationClick("搜索");
            return true;
        }
        if (item.getItemId() == R.id.menu_action_qrcode) {
            StatisticsUtils.logNavigationClick("扫一扫");
            // Scanning waits for camera permission; checkCameraPermission either launches at once
            // or requests the permission and lets onRequestPermissionsResult launch it.
            checkCameraPermission(getContext());
            return true;
        }
        return false;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views come before listeners because initListener attaches to mTitleView and mToolbar,
        // which initViews creates.
        initViews();
        initListener();
    }

    /**
     * 检测是否有相机权限
     *
     * @param context 上下文
     */
    private void checkCameraPermission(Context context) {
        // The grant path sets the QR source to INDEX before opening capture, just as
        // onRequestPermissionsResult does after a later grant.
        if (!PermissionUtils.hasPermissionForCamera(context)) {
            requestPermissions(PermissionUtils.PERMISSION_CAMERA, PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA);
        } else {
            QRCodeConst.mQrCodeSource = QRCodeSource.INDEX;
            CaptureActivity.actionActivity(getActivity());
        }
    }

    public static final int MSG_NEW_HINT = 2;
    /**
     * Receives the MSG_NEW_HINT messages from mContentListener and refreshes the alerts on the
     * looper of the thread that built the fragment.
     */
    @SuppressLint("HandlerLeak")
    public Handler mMainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_NEW_HINT) {
                updateAlerts();
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty result array, as after an interrupted request, is ignored; otherwise only the
        // first grant result is checked.
        if (ArrayUtils.isEmpty(grantResults))
            return;

        // A granted camera request opens capture as in checkCameraPermission, and a granted
        // location request opens the address switch dialog.
        if (requestCode == PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            QRCodeConst.mQrCodeSource = QRCodeSource.INDEX;
            CaptureActivity.actionActivity(getActivity());
        } else if (requestCode == PermissionUtils.PERMISSION_REQUEST_CODE_LOCATION && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            new RongJiangAddressSwitchDialog(LaunchpadZhuanXiangFragment.this).show();
        } else {
            // Any denial, or an unmatched request code, shows the permission dialog for that
            // request code.
            PermissionUtils.showPermissionDialog(R.string.flavor_app_name, getActivity(), requestCode);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 0 is handled here; others go to the superclass.
        if(requestCode != 0) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }

        switch(resultCode) {
        case Activity.RESULT_OK: {
            // On RESULT_OK the current address is cleared first, then the community extra becomes
            // current, which also updates the address; any other result code does nothing.
            AddressHelper.setCurrent((AddressModel) null);
            CommunityModel community = (CommunityModel)data.getSerializableExtra("community");
            CommunityHelper.setCurrentAndUpdateAddress(getContext(), community);
        }
        break;
        default:
            break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Records launch type 2, matching the child's key_launch_type, whenever this page
            // becomes visible.
            ContextHelper.setCurrentLaunchpadType(2);
        }
    }

    /**
     * Set when a lookup finds no title, so the next successful lookup also refreshes the child.
     */
    public boolean isTitleNull = false;
    public void updateAddress() {
        // Reads the title 50 ms later through mTvTitle, and while it is empty it reposts itself
        // every 50 ms. The first non-empty title after an empty one refreshes the child, so empty,
        // empty, then text gives two retries and one onRefresh.
        mTvTitle.postDelayed(new Runnable() {
            @Override
            public void run() {
                String addressTitle = RongJiangAddressSwitchDialog.getAddressTitle(getContext());
                if (!Utils.isNullString(addressTitle)) {
                    mTvTitle.setText(addressTitle);
                    if (isTitleNull) {
                        //之前为空 需要刷新页面
                        if (null != lucencyNavigatorLaunchpadFragment){
                            lucencyNavigatorLaunchpadFragment.onRefresh();
                            isTitleNull = false;
                        }
                    }
                } else {
                    //为空 稍后再获取一遍
                    isTitleNull = true;
                    updateAddress();
                }
            }
        }, 50);
    }

    /**
     * Stores the new layout name and rebuilds the child with it.
     */
    public void refreshLayoutName(String layoutName) {
        mLayoutName = layoutName;
        updateFragment();
    }
}
