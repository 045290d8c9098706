/*
 * Shows one child fragment inside a main-screen tab, with a toolbar for search and alerts. The
 * child is built in one of two ways. In local mode, a fragment class is named in the arguments. In
 * remote mode, a router URI is read from an Application config passed as JSON, and a handler
 * chosen by its clientHandlerType query parameter resolves it. onCreate parses the arguments,
 * onCreateView builds and commits the child, and onViewCreated wires the title, menu, preference,
 * address, community and session-store listeners. onDestroyView unregisters those same listeners.
 * Page clicks, page selections and toolbar clicks are forwarded to the child only while it is
 * added.
 */
package com.taltevo.android.vendor.main.fragment;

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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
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
import com.taltevo.android.developer.ELog;
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.message.session.SessionFragment;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.router.Router;
import com.taltevo.android.router.RouterErrorFragment;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.support.qrcode.CaptureActivity;
import com.taltevo.android.support.qrcode.common.QRCodeConst;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.AddressSwitchUtils;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.main.view.AddressSwitchDialog;
import com.taltevo.android.vendor.modual.associationindex.handler.BaseAssociationHandler;
import com.taltevo.android.vendor.modual.associationindex.handler.InsideUrlHandler;
import com.taltevo.android.vendor.modual.associationindex.handler.OfflinePackageHandler;
import com.taltevo.android.vendor.modual.associationindex.handler.OutsideUrlHandler;
import com.taltevo.android.vendor.modual.community.activity.CommunitySwitchActivity;
import com.taltevo.android.vendor.modual.search.SearchActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.launchpadbase.indexconfigjson.Application;
import com.taltevo.rest.portal.ClientHandlerType;
import com.taltevo.rest.user.qrcode.QRCodeSource;

/**
 * 标准版Tab内容页
 */
public class ApplicationTabFragment extends BaseFragment implements AddressHelper.OnAddressChangedListener,
        CommunityHelper.OnCommunityChangedListener, StandardMainFragment.OnCurrentPageListener, StandardMainFragment.OnCurrentPageSelectedListener {
    /**
     * Assigned in onViewCreated. The menu listener, the session-store callback and updateAlerts
     * all read it, so they do nothing useful before the view exists.
     */
    protected Toolbar toolbar;

    //是否显示默认的AddressBar
    private boolean isShowAddress = false;

    //是否显示ToolBar
    private boolean isShowToolbar = false;

    public static final String KEY_ACTIONBAR_TITLE = "displayName";
    public static final String KEY_APPLICATION_CONFIG = "applicationConfig";
    public static final String KEY_LOCAL_CONFIG = "isLocalConfig";//是否为本地配置

    /**
     * Starts as true but is always overwritten in onCreate when arguments exist. A missing key
     * reads as false there, which selects remote mode.
     */
    private boolean isLocalConfig = true;
    /**
     * Called only from onCreateView, after onCreate has set isLocalConfig and parsed application.
     */
    private Fragment getFragment(){
        return isLocalConfig ? getLocalFragment() : getRemoteFragment();
    }

    private Fragment getLocalFragment(){
        // Requires non-null arguments holding a "fragmentName" class name. The same arguments are
        // handed to the child, and onCreateView then adds key_index and the title to them.
        String fragmentName = getArguments().getString("fragmentName");
        return Fragment.instantiate(getContext(), fragmentName, getArguments());
    }

    private Fragment getRemoteFragment(){
        // Fallback router, used when the config failed to parse or has an empty router.
        String router = "zl://404";
        if(application != null && !Utils.isNullString(application.getRouter())){
            router = application.getRouter();
        }

        Uri uri = Uri.parse(router);
        String clientHandlerTypeStr = uri.getQueryParameter("clientHandlerType");
        // A missing or non-numeric clientHandlerType makes Byte.valueOf throw
        // NumberFormatException. That leaves the code null, and ClientHandlerType.fromCode decides
        // what a null code maps to.
        Byte clientHandlerType = null;
        try{
            clientHandlerType = Byte.valueOf(clientHandlerTypeStr);
        }catch (NumberFormatException e){
            e.printStackTrace();
        }
        ClientHandlerType type = ClientHandlerType.fromCode(clientHandlerType);
        if(type != null){
            // Only the three listed types get a handler. Any other type leaves it null and falls
            // through to plain router resolution below.
            BaseAssociationHandler associationHandler = null;
            switch (type){
                case INSIDE_URL://内部链接
                    associationHandler = new InsideUrlHandler(getContext(), uri,
                            ModuleDispatchingController.getExtraQuery());
                    break;
                case OUTSIDE_URL://外部链接
                    associationHandler = new OutsideUrlHandler(getContext(), uri,
                            ModuleDispatchingController.getExtraQuery());
                    break;
                case OFFLINE_PACKAGE://离线包
                    associationHandler = new OfflinePackageHandler(getContext(), uri,
                            ModuleDispatchingController.getExtraQuery());
                    break;
            }

            // A handler that yields no fragment also falls through, so every failure path ends at
            // the router lookup.
            if(associationHandler != null){
                Fragment tempFragment = associationHandler.getFragment();
                if(tempFragment != null){
                    return tempFragment;
                }
            }
        }

        String pageRouter = router;
        String keyIndex = "key_index=true";
        if(pageRouter.contains("?")){
            pageRouter += "&"+keyIndex;
        }else{
            pageRouter += "?"+keyIndex;
        }
        Fragment tempFragment = null;
        try {
            tempFragment = Router.resolveFragment(Uri.parse(pageRouter));
        }catch (Exception e){
            e.printStackTrace();
        }
        // A thrown exception or a null result both end in RouterErrorFragment, so the remote path
        // never returns null to onCreateView.
        if(tempFragment == null){
            tempFragment = new RouterErrorFragment();
        }

        return tempFragment;
    }

    /**
     * Set in onCreateView. Read by the toolbar click and page listeners, which check isAdded
     * before forwarding so that a detached child is never called.
     */
    private Fragment childFragment;

    /**
     * Remote-mode factory. It stores the config JSON and display name, and marks isLocalConfig
     * false.
     */
    public static Fragment newInstance(String applicationConfig,String displayName){
        Fragment fragment = new ApplicationTabFragment();
        fragment.setArguments(newArguments(applicationConfig,displayName));
        return fragment;
    }

    private static Bundle newArguments(String applicationConfig,String displayName){
        Bundle args = new Bundle();
        args.putString(KEY_APPLICATION_CONFIG,applicationConfig);
        args.putString(KEY_ACTIONBAR_TITLE,displayName);
        args.putBoolean(KEY_LOCAL_CONFIG,false);
        return args;
    }

    /**
     * Local-mode factory. A null bundle is replaced with an empty one. The caller's bundle itself
     * is given the isLocalConfig flag and used as this fragment's arguments.
     */
    public static Fragment newInstance(Bundle bundle) {
        Fragment fragment = new ApplicationTabFragment();
        if(bundle == null){
            bundle = new Bundle();
        }
        bundle.putBoolean(KEY_LOCAL_CONFIG,true);
        fragment.setArguments(bundle);
        return fragment;
    }

    protected String title;
    private TextView tvTitle;
    private View titleView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null){
            isLocalConfig = bundle.getBoolean(KEY_LOCAL_CONFIG,false);
            title = bundle.getString(KEY_ACTIONBAR_TITLE);
            try{
                String configJson = bundle.getString(KEY_APPLICATION_CONFIG);
                if(!Utils.isNullString(configJson)){
                    application = GsonHelper.fromJson(configJson,Application.class);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_application_tab_fragment, container, false);
        FragmentManager fm = getChildFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        childFragment = getFragment();

        // Adds KEY_INDEX=true and the tab title to the child's arguments, creating a bundle if the
        // child had none, before the transaction is committed.
        Bundle bundle = childFragment.getArguments();
        if(bundle == null){
            bundle = new Bundle();
        }
        bundle.putBoolean(KEY_INDEX,true);
        bundle.putString(KEY_ACTIONBAR_TITLE,title);
        childFragment.setArguments(bundle);

        ft.replace(R.id.layout_content, childFragment, childFragment.getClass().getName());
        ft.commitAllowingStateLoss();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar = (Toolbar) view.findViewById(R.id.tool_bar);
        // Inflated with no parent. It is attached to the toolbar only when isShowAddress is set,
        // yet updateAddress fills its text either way.
        titleView = LayoutInflater.from(getContext()).inflate(R.layout.layout_opaque_navigator_title, null);
        tvTitle = (TextView) titleView.findViewById(R.id.tv_title);
        // Fills the title once before the address, community and preference listeners are
        // registered, so it is not empty until the first change arrives.
        updateAddress();
        //控制toolbar是否隐藏
        if(isShowToolbar){
            //版本为4.4及以上的时候设置其paddingtop
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // On 4.4 and later, the root view is pushed down by the status bar height so the
                // visible toolbar does not sit under it.
                view.setPadding(0, DensityUtils.getStatusBarHeight(getActivity()), 0, 0);
            }
            toolbar.setVisibility(View.VISIBLE);
            // MildClickListener is the project's click wrapper. Toolbar taps reach the child only
            // if the activity is not finishing, the child is added and it implements
            // OnClickToolbarListener.
            toolbar.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if(getActivity().isFinishing()){
                        return;
                    }
                    if(childFragment == null){
                        return;
                    }
                    if(!childFragment.isAdded()){
                        return;
                    }
                    if(childFragment instanceof OnClickToolbarListener){
                        ((OnClickToolbarListener)childFragment).onClickToolbar();
                    }
                }
            });
        }else{
            toolbar.setVisibility(View.GONE);
        }

        //控制标题栏显示内容，可以为动态的地址栏，也可以为静态的文本
        if (isShowAddress) {
            toolbar.setTitle("");
            toolbar.addView(titleView);
        }else {
            toolbar.setTitle(title);
        }


        // Search and alert items are shown and the QR-code item is hidden. The menu listener's
        // QR-code branch is therefore reachable only if that item is made visible elsewhere.
        toolbar.inflateMenu(R.menu.menu_main);
        toolbar.getMenu().findItem(R.id.menu_action_search).setVisible(true);
        toolbar.getMenu().findItem(R.id.menu_action_qrcode).setVisible(false);
        toolbar.getMenu().findItem(R.id.menu_alert).setVisible(true);
        // Must run after inflateMenu, because updateAlerts looks up the menu_alert item to set its
        // icon.
        updateAlerts();
        // The preference listener registered here is unregistered in onDestroyView. It is kept in
        // a field so that the same instance is used for both calls.
        sharedPreferences = LocalPreferences.getPref(getContext());
        sharedPreferences.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
        if (tvTitle != null) tvTitle.setOnClickListener(mMildClickListener);
        CommunityHelper.addOnCommunityChangedListener(this);
        AddressHelper.addAddressListener(this);
        //监听toolbar上的点击事件
        if (toolbar != null) {
            toolbar.setOnMenuItemClickListener(onMenuItemClickListener);
        }
        //监听sessionstore变化，并刷新
        observer = new ChangeNotifier(getContext(), new Uri[]{CacheProvider.CacheUri.SESSION_STORE}, new ChangeNotifier.ContentListener() {
            @Override
            public void onContentDirty(Uri uri) {
                if ((CacheProvider.CacheUri.CONVERSATION_MESSAGE.equals(uri)
                        || CacheProvider.CacheUri.SESSION_STORE.equals(uri)) && toolbar != null) {
                    mainHandler.removeMessages(MSG_NEW_HINT);
                    mainHandler.sendEmptyMessageDelayed(MSG_NEW_HINT, DELAY_MSG);
                }
            }
        });
        observer.register();
        // Page click and selection events are received only when the host is MainActivity and its
        // main fragment exists. Otherwise an error is logged.
        if (getActivity() instanceof MainActivity) {
            StandardMainFragment mainFragment = ((MainActivity) getActivity()).getMainFragment();
            if (mainFragment != null) {
                mainFragment.registOnCurrentPageListener(this, this);
                mainFragment.registerOnCurrentPageSelectedListener(this, this);
            }else {
                ELog.e("ApplicationTabFragment", "getActivity.getMainFragment null");
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){//可见时更新当前launchpad类型
            ContextHelper.setCurrentLaunchpadType(2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 0:
                if (resultCode == Activity.RESULT_OK) {
                    WorkbenchHelper.setCurrent((AddressModel) null);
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (observer != null) {
            observer.unregister();
            observer = null;
        }
        CommunityHelper.removeOnCommunityChangedListener(this);
        AddressHelper.removeAddressListener(this);
        if (sharedPreferences != null) {
            sharedPreferences.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
        }
    }

    @Override
    public void onAddressChanged() {
        if (AddressHelper.getCurrent() != null) {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateAddress();
                }
            }, 50);
        }
    }

    @Override
    public void onCommunityChanged() {
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateAddress();
            }
        }, 50);
    }

    /**
     * 检查拍照权限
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
     * The camera request comes from checkCameraPermission and the location request from
     * the title dialog; a denial of either, or any other code, shows the permission dialog.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked. An empty result array, for example from a
        // cancelled request, falls to the permission dialog branch.
        if (requestCode == PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            QRCodeConst.mQrCodeSource = QRCodeSource.INDEX;
            CaptureActivity.actionActivity(getActivity());
        } else if (requestCode == PermissionUtils.PERMISSION_REQUEST_CODE_LOCATION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            AddressSwitchUtils.actionAddressSwitch(this);
        } else {
            PermissionUtils.showPermissionDialog(getActivity(), requestCode);
        }
    }

    /**
     * Standard apps show the community name and others show the address title. Nothing happens
     * before onViewCreated has found tvTitle.
     */
    public void updateAddress() {
        if (tvTitle != null) {
            if (ContextHelper.isStandardApp())
                tvTitle.setText(CommunityHelper.getCommunityName());
            else
                tvTitle.setText(AddressSwitchDialog.getAddressTitle(getContext()));
        }
    }

    /**
     * Picks the "new message" icon when the unread count is above zero and the normal icon
     * otherwise. For example, 3 unread gives the new-message icon and 0 gives the normal one.
     */
    private void updateAlerts() {
        if (toolbar != null) {
            int unreadCount = TaltevoApp.getUserMessageApp().getUnreadCount();
            toolbar.getMenu().findItem(R.id.menu_alert).setIcon(unreadCount > 0 ? R.drawable.uikit_navigator_new_message_btn_normal : R.drawable.uikit_navigator_message_btn_normal);
        }
    }

    @Override
    public void onCurrentPageClick() {
        if(getActivity().isFinishing()){
            return;
        }
        if(childFragment == null){
            return;
        }
        if(!childFragment.isAdded()){
            return;
        }
        if(childFragment instanceof StandardMainFragment.OnCurrentPageListener){
            ((StandardMainFragment.OnCurrentPageListener)childFragment).onCurrentPageClick();
        }
    }

    @Override
    public void onCurrentPageSelected() {
        if(getActivity().isFinishing()){
            return;
        }
        if(childFragment == null){
            return;
        }
        if(!childFragment.isAdded()){
            return;
        }
        if(childFragment instanceof StandardMainFragment.OnCurrentPageSelectedListener){
            ((StandardMainFragment.OnCurrentPageSelectedListener)childFragment).onCurrentPageSelected();
        }
    }


    //监听会话存储变化
    private ChangeNotifier observer;

    //应用配置
    private Application application;

    /**
     * Matches the key_index query parameter that getRemoteFragment appends, and is also set
     * directly in the child's arguments.
     */
    private static final String KEY_INDEX = "key_index";

    private SharedPreferences sharedPreferences;
    private SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sp, String key) {
            // Only changes to the user system-info preference trigger a title refresh. Every other
            // key is ignored.
            if ("pref_key_user_system_info".equals(key)) {
                updateAddress();
            }
        }
    };

    //动态的toolBar菜单
    private Toolbar.OnMenuItemClickListener onMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Stays false when AccessController.verify rejects the user or when the item is not
            // one of the three handled ids, so the event is not consumed.
            boolean result = false;
            if (AccessController.verify(getActivity(), Access.AUTH)) {
                switch (item.getItemId()) {
                    case R.id.menu_action_search:
                        SearchActivity.actionActivity(getContext());
                        result = true;
                        break;
                    case R.id.menu_alert:
                        FragmentLaunch.launch(getActivity(), SessionFragment.class);
                        result = true;
                        break;
                    case R.id.menu_action_qrcode:
                        checkCameraPermission(getContext());
                        result = true;
                        break;
                }
            }

            return result;
        }
    };

    /**
     * Title tap: standard apps open the community picker with request code 0. Otherwise, with
     * location permission the address switcher opens directly, and without it a confirm dialog
     * asks before requesting location permission, which continues in onRequestPermissionsResult.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.tv_title:
                    if (ContextHelper.isStandardApp()) {
                        CommunitySwitchActivity.actionActivityForResult(ApplicationTabFragment.this, 0);
                    } else if (PermissionUtils.hasPermissionForLocation(getContext())) {
                        AddressSwitchUtils.actionAddressSwitch(ApplicationTabFragment.this);
                    } else {
                        new AlertDialog.Builder(getContext()).setTitle(R.string.address_community_request_permission_title)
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

    /**
     * What value, for MSG_NEW_HINT, the only message handled below.
     */
    private static final int MSG_NEW_HINT = 2;
    /**
     * A delay of 0 still goes through the message queue, so the icon refresh runs on a later pass
     * of the main loop rather than inside the change callback.
     */
    private static final int DELAY_MSG = 0;
    @SuppressLint("HandlerLeak")
    private Handler mainHandler = new Handler() {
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
     * Implemented by child fragments that want to react when the tab's toolbar is tapped. It is
     * called only from the toolbar click listener, and only when the toolbar is shown.
     */
    public interface OnClickToolbarListener{
        /**
         * 当用户点击标题栏的时候，通知嵌套Fragment
         */
        void onClickToolbar();
    }
}
