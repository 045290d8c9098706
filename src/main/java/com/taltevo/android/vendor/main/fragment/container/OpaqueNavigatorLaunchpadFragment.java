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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.support.qrcode.CaptureActivity;
import com.taltevo.android.support.qrcode.common.QRCodeConst;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.vendor.main.AddressSwitchUtils;
import com.taltevo.android.vendor.main.model.LauncherActionData;
import com.taltevo.android.vendor.main.view.AddressSwitchDialog;
import com.taltevo.android.vendor.modual.search.SearchActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.user.qrcode.QRCodeSource;

import org.apache.commons.lang.ArrayUtils;

/**
 * 不透明标题栏 + 透明工作台
 */
public class OpaqueNavigatorLaunchpadFragment extends BaseFragment implements Toolbar.OnMenuItemClickListener, AddressHelper.OnAddressChangedListener, CommunityHelper.OnCommunityChangedListener {
    private static final String KEY_INDEX = "key_index";
    private static final String KEY_ACTIONBAR_TITLE = "key_actionbar_title";
    private static final String KEY_LAYOUT_NAME = "key_layout_name";
    private static final String LAYOUT_NAME_DEFAULT = "ServiceMarketLayout";
    private static final int MSG_NEW_HINT = 2;
    private static final int DELAY_MSG = 0;

    private ChangeNotifier mChangeNotifier;
    private View mStatusBarHolder;
    private TextView mTvTitle;
    private Toolbar mToolbar;
    private SharedPreferences sharedPreferences;
    private boolean mLoadingIndex = true;
    private String mLayoutName = LAYOUT_NAME_DEFAULT;
    private boolean isFirstIndex;
    private View mTitleView;
    private LinearLayout.LayoutParams mStatusBarParams = null;
    private Handler mHandler = new Handler();

    public static void actionActivity(Context context, String title, String layoutName) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", OpaqueNavigatorLaunchpadFragment.class.getName());
        intent.putExtra(KEY_INDEX, false);
        intent.putExtra(KEY_ACTIONBAR_TITLE, title);
        intent.putExtra(KEY_LAYOUT_NAME, layoutName);
        context.startActivity(intent);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_opaque_navigator_launchpad, container, false);
        parseArguments();
        if(mLoadingIndex && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            view.setPadding(0,DensityUtils.getStatusBarHeight(getActivity()),0,0);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initListener();
    }

    private void parseArguments() {
        Bundle args = getArguments();
        if(args != null) {
            mActionBarTitle = args.getString("displayName");
            isFirstIndex = args.getBoolean("first_index", false);

            mLoadingIndex = args.getBoolean(KEY_INDEX, false);
            mLayoutName = getArguments().getString(KEY_LAYOUT_NAME);

            String param = getArguments().getString("param");
            if(!TextUtils.isEmpty(param)) {
                LauncherActionData actionData = GsonHelper.fromJson(param, LauncherActionData.class);
                if(actionData != null) {
                    if(actionData.getLayoutName() != null) {
                        mLayoutName = actionData.getLayoutName();
                        mLoadingIndex = actionData.isLoadingIndex();
                    }
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            ContextHelper.setCurrentLaunchpadType(2);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (!AccessController.verify(getActivity(), Access.AUTH)) {
            return super.onOptionsItemMildSelected(menuItem);
        }

        switch (menuItem.getItemId()) {
            case R.id.menu_action_search:
                SearchActivity.actionActivity(getContext());
                return true;
            case R.id.menu_action_qrcode:
                checkCameraPermission(getContext());
                return true;
            case R.id.menu_alert:
                FragmentLaunch.launch(getActivity(), SessionFragment.class);
                return true;

        }
        return false;
    }

    @Override
    public void onDestroy() {
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
        CommunityHelper.removeOnCommunityChangedListener(this);
        AddressHelper.removeAddressListener(this);

        if(mChangeNotifier != null) {
            mChangeNotifier.unregister();
        }
        super.onDestroy();
    }

    private void initViews() {
        mStatusBarHolder = findViewById(R.id.status_bar_holder);
        //添加状态栏高度占位 >= 4.4显示,< 4.4不显示
        if(mStatusBarHolder != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if(mStatusBarParams != mStatusBarHolder.getLayoutParams()){
                    mStatusBarParams = (LinearLayout.LayoutParams) mStatusBarHolder.getLayoutParams();
                    mStatusBarParams.height = DensityUtils.getStatusBarHeight(getActivity());
                    mStatusBarHolder.setLayoutParams(mStatusBarParams);
                }
                mStatusBarHolder.setVisibility(View.VISIBLE);
            } else {
                mStatusBarHolder.setVisibility(View.GONE);
            }
        }
        mTitleView = LayoutInflater.from(getContext()).inflate(R.layout.layout_opaque_navigator_title, null);
        mTvTitle = (TextView) mTitleView.findViewById(R.id.tv_title);
        mToolbar = (Toolbar) findViewById(R.id.tool_bar);

        if(isFirstIndex){
            mToolbar.setTitle("");
            mToolbar.addView(mTitleView);
            mToolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_white));
        } else {
            mToolbar.setTitle(mActionBarTitle);
            mToolbar.setBackgroundResource(R.drawable.uikit_navigator_divider_icon);
        }
        mToolbar.inflateMenu(R.menu.menu_main);

        mToolbar.getMenu().findItem(R.id.menu_action_search).setIcon(R.drawable.uikit_navigator_search_btn_normal);
        mToolbar.getMenu().findItem(R.id.menu_action_qrcode).setIcon(R.drawable.uikit_navigator_scan_btn_normal);
        mToolbar.getMenu().findItem(R.id.menu_action_qrcode).setVisible(isFirstIndex);
        mToolbar.getMenu().findItem(R.id.menu_alert).setIcon(R.drawable.uikit_navigator_message_btn_normal);

        updateAlerts();
        updateAddress();

        // 添加 fragment
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        Bundle args = new Bundle();
        args.putString(KEY_LAYOUT_NAME, mLayoutName);
        args.putBoolean("toolbarEnable", false);
        LucencyNavigatorLaunchpadFragment fragment = (LucencyNavigatorLaunchpadFragment) Fragment.instantiate(getContext(), LucencyNavigatorLaunchpadFragment.class.getName(), args);
        fragmentTransaction.replace(R.id.layout_content, fragment, LucencyNavigatorLaunchpadFragment.class.getName());
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void initListener() {
        sharedPreferences = LocalPreferences.getPref(getContext());
        sharedPreferences.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);

        CommunityHelper.addOnCommunityChangedListener(this);
        AddressHelper.addAddressListener(this);

        mTitleView.findViewById(R.id.tv_title).setOnClickListener(mMildClickListener);
        mToolbar.setOnMenuItemClickListener(this);


        if (mChangeNotifier != null) {
            mChangeNotifier.unregister();
        }
        mChangeNotifier = new ChangeNotifier(getActivity(), new Uri[]{
                CacheProvider.CacheUri.CONVERSATION_MESSAGE,
                CacheProvider.CacheUri.MESSAGE_SNAPSHOT,
        }, mContentListener).register();
    }

    @Override
    public void onAddressChanged() {
        if(AddressHelper.getCurrent() != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    updateAddress();
                }
            });
        }
    }

    @Override
    public void onCommunityChanged() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
               updateAddress();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 0:
                if (resultCode == Activity.RESULT_OK) {
                    WorkbenchHelper.setCurrent(null);
                    AddressHelper.setCurrent((AddressModel) null);
                    CommunityModel communityModel = (CommunityModel) data.getSerializableExtra("community");
                    CommunityHelper.setCurrentAndUpdateAddress(getContext(), communityModel);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    private void checkCameraPermission(Context context) {
        if(PermissionUtils.hasPermissionForCamera(context)){
            QRCodeConst.mQrCodeSource = QRCodeSource.INDEX;
            CaptureActivity.actionActivity(getActivity());
        } else {
            requestPermissions(PermissionUtils.PERMISSION_CAMERA, PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(!ArrayUtils.isEmpty(grantResults)){
            if (requestCode == PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                QRCodeConst.mQrCodeSource = QRCodeSource.INDEX;
                CaptureActivity.actionActivity(getActivity());
            } else if(requestCode == PermissionUtils.PERMISSION_REQUEST_CODE_LOCATION && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                AddressSwitchUtils.actionAddressSwitch(OpaqueNavigatorLaunchpadFragment.this);
            } else {
                PermissionUtils.showPermissionDialog(getActivity(), requestCode);
            }
        }
    }

    private void updateAlerts() {
        if (mToolbar != null) {
            int totalUnreadCount = TaltevoApp.getUserMessageApp().getUnreadCount();
            mToolbar.getMenu().findItem(R.id.menu_alert).setIcon(totalUnreadCount > 0 ? R.drawable.uikit_navigator_new_message_btn_normal : R.drawable.uikit_navigator_message_btn_normal);
        }
    }

    public void updateAddress() {
        mTvTitle.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTvTitle.setText(AddressSwitchDialog.getAddressTitle(getContext()));
            }
        }, 50);
    }

    private SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            if ("pref_key_user_system_info".equals(key)) {
                updateAddress();
            }
        }
    };

    private ChangeNotifier.ContentListener mContentListener = new ChangeNotifier.ContentListener() {
        @Override
        public void onContentDirty(Uri uri) {
            if(CacheProvider.CacheUri.CONVERSATION_MESSAGE.equals(uri)
                    || CacheProvider.CacheUri.MESSAGE_SNAPSHOT.equals(uri)) {
                mMainHandler.removeMessages(MSG_NEW_HINT);
                mMainHandler.sendEmptyMessage(MSG_NEW_HINT);
            }
        }
    };

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.tv_title:
                    if(PermissionUtils.hasPermissionForLocation(getContext())){
                        AddressSwitchUtils.actionAddressSwitch(OpaqueNavigatorLaunchpadFragment.this);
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
                        }).create().show();
                    }
                    break;
            }
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler mMainHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_NEW_HINT:
                    updateAlerts();
                    break;
            }
        }
    };
}
