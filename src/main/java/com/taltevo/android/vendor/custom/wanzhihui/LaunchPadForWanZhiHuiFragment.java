/*
 * Runs a launchpad screen with three parts: a toolbar holding an alert item and a QR scan item, an
 * address bar showing the current address title, and a left drawer that hosts
 * AccountForWanZhiHuiFragment around an AssociationIndexFragment content area. onCreateView reads
 * the layout name from the arguments, and onViewCreated then calls initViews before initListeners.
 * Preference, community and address change callbacks refresh the address text. A ChangeNotifier on
 * the message snapshot URI sends a handler message that refreshes the alert menu item. Drawer
 * callbacks hide and show the host's tab bar, and a runnable from a click event runs once the
 * drawer settles. onDestroy unregisters what initListeners registered.
 */
package com.taltevo.android.vendor.custom.wanzhihui;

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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.events.main.DrawerLayoutChildViewClickEvent;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.statistics.StatisticsUtils;
import com.taltevo.android.support.qrcode.CaptureActivity;
import com.taltevo.android.support.qrcode.common.QRCodeConst;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.DrawerLayoutUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.vendor.main.AddressSwitchUtils;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.main.MessageAlterProvider;
import com.taltevo.android.vendor.main.fragment.StandardMainFragment;
import com.taltevo.android.vendor.main.fragment.container.BaseLaunchpadFragment;
import com.taltevo.android.vendor.main.model.LauncherActionData;
import com.taltevo.android.vendor.main.view.AddressSwitchDialog;
import com.taltevo.android.vendor.modual.associationindex.fragment.AssociationIndexFragment;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.user.qrcode.QRCodeSource;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LaunchPadForWanZhiHuiFragment extends BaseLaunchpadFragment implements Toolbar.OnMenuItemClickListener, AddressHelper.OnAddressChangedListener, CommunityHelper.OnCommunityChangedListener {

    /**
     * Argument key for a JSON string parsed as LauncherActionData; a layout name inside it
     * overrides the one under KEY_LAYOUT_NAME.
     */
    public static final String KEY_PARAM = "param";
    public static final String KEY_LAYOUT_NAME = "key_layout_name";

    /**
     * A zero delay still routes the update through the handler queue, and removeMessages before
     * each send collapses a burst of notifications into one pending menu refresh.
     */
    public static final int DELAY_MSG = 0;
    public static final int MSG_NEW_HINT = 2;

    /**
     * Assigned in initListeners and read again in onDestroy to unregister, so onDestroy relies on
     * initListeners having run.
     */
    public SharedPreferences sharedPreferences;
    public SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            // Only this key triggers a refresh; changes to any other preference are ignored.
            if ("pref_key_user_system_info".equals(key)) {
                updateAddress();
            }
        }
    };

    /**
     * Created by initDrawerLayout and placed in the drawer content container.
     */
    public AccountForWanZhiHuiFragment mAccountForWanZhiHuiFragment;

    public Toolbar mToolbar;
    public View mStatusBarBg;
    public View mLayoutAddress;
    public TextView mTvAddress;

    public DrawerLayout mDrawerLayout;
    public AssociationIndexFragment mLaunchpadFragment;
    public StandardMainFragment mMainFragment;

    /**
     * Holds the spacer's params once their height has been set, so the status bar height is
     * applied only once per params instance.
     */
    public LinearLayout.LayoutParams mStatusBarParams = null;
    public String mLayoutName;
    /**
     * Zero means the address bar offset has not been measured yet, and onResume keeps trying until
     * it gets a nonzero value.
     */
    public int mAddressSwitchViewMargin = 0;

    /**
     * Hides the tab bar while the drawer is open and shows it on close; on open it also asks the
     * account fragment to refresh its address.
     */
    public DrawerLayout.DrawerListener mDrawerListener = new DrawerLayout.SimpleDrawerListener() {

        @Override
        public void onDrawerClosed(View drawerView) {
            super.onDrawerClosed(drawerView);
            if (mMainFragment != null) {
                mMainFragment.showTabBar();
            }
        }

        @Override
        public void onDrawerOpened(View drawerView) {
            if (mMainFragment != null) {
                mMainFragment.hideTabBar();
            }
            if (mAccountForWanZhiHuiFragment != null) {
                mAccountForWanZhiHuiFragment.updateAddress();
            }
            super.onDrawerOpened(drawerView);
        }

        @Override
        public void onDrawerStateChanged(int newState) {
            super.onDrawerStateChanged(newState);

            // The runnable from a click event waits until the drawer is idle, which is after the
            // close animation, and is cleared so it runs only once.
            if(DrawerLayout.STATE_IDLE == newState && null != mRunnable){
                mRunnable.run();
                mRunnable = null;
            }

        }
    };
    /**
     * Pending action stored by onDrawLayoutChildViewClick and consumed by the drawer listener.
     */
    public Runnable mRunnable;

    public ChangeNotifier mChangeNotifier;
    public ChangeNotifier.ContentListener mContentListener = new ChangeNotifier.ContentListener() {
        @Override
        public void onContentDirty(Uri uri) {
            // Reacts only to the message snapshot URI, which is also the only URI the notifier is
            // registered for.
            if (CacheProvider.CacheUri.MESSAGE_SNAPSHOT.equals(uri)) {
                mMainHandler.removeMessages(MSG_NEW_HINT);
                mMainHandler.sendEmptyMessageDelayed(MSG_NEW_HINT, DELAY_MSG);
            }
        }
    };

    public LaunchPadForWanZhiHuiFragment() {

    }

    /**
     * Built with the no-argument Handler constructor, so it uses the looper of the thread that
     * constructs the fragment; MSG_NEW_HINT is the only message it handles.
     */
    @SuppressLint("HandlerLeak")
    public Handler mMainHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_NEW_HINT) {
                updateMenu();
            }
        }
    };

    /**
     * Handles only events whose drawlayoutId equals this drawer's id. It stores the event's
     * runnable and starts closing the drawer, and the runnable runs when the drawer reaches the
     * idle state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDrawLayoutChildViewClick(DrawerLayoutChildViewClickEvent event){
        if(null != event && event.drawlayoutId == mDrawerLayout.getId()){
            mRunnable = event.runnable;
            closeDrawerLayout();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_launchpad_for_wanzhihui, container, false);
        // Arguments are parsed before the view is returned so that mLayoutName is ready when
        // initViews passes it to the content fragment.
        parseArguments();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initListeners();
    }

    /**
     * Example: with key_layout_name "a" and a param whose JSON gives layoutName "b", the result is
     * "b". If the param is empty, or it parses to null or has no layout name, the result stays
     * "a". With no arguments at all, mLayoutName is left unchanged.
     */
    private void parseArguments() {
        Bundle bundle = getArguments();
        if (null == bundle) {
            return;
        }

        mLayoutName = getArguments().getString(KEY_LAYOUT_NAME);
        String param = getArguments().getString(KEY_PARAM);
        if (!TextUtils.isEmpty(param)) {
            LauncherActionData data = GsonHelper.fromJson(param, LauncherActionData.class);
            if (null != data && null != data.getLayoutName()) {
                mLayoutName = data.getLayoutName();
            }
        }
    }

    private void initViews() {

        // The main fragment is only taken from a MainActivity host; otherwise it stays null and
        // every tab bar call is skipped.
        if (null != getActivity() && getActivity() instanceof MainActivity) {
            mMainFragment = ((MainActivity) getActivity()).getMainFragment();
        }
        mStatusBarBg = findViewById(R.id.status_bar_bg);

        mToolbar = (Toolbar) findViewById(R.id.launchpad_toolbar);
        if (null != mToolbar) {
            mToolbar.setTitle("");
            mToolbar.inflateMenu(R.menu.menu_main);
            mToolbar.setNavigationIcon(R.drawable.wanzhihui_navigator_drawer_selector);
            mToolbar.getMenu().findItem(R.id.menu_action_search).setVisible(false); // 去掉 search item
        }

        if (null != mStatusBarBg) {
            // The status bar spacer is given the status bar height only from KitKat on, and only
            // while a view exists. Otherwise it is hidden. The params are set once per view and
            // then cached.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && null != getView()) {
                if (mStatusBarParams != mStatusBarBg.getLayoutParams()) {
                    mStatusBarParams = (LinearLayout.LayoutParams) mStatusBarBg.getLayoutParams();
                    mStatusBarParams.height = DensityUtils.getStatusBarHeight(getActivity());
                    mStatusBarBg.setLayoutParams(mStatusBarParams);
                }

                mStatusBarBg.setVisibility(View.VISIBLE);
            } else {
                mStatusBarBg.setVisibility(View.GONE);

            }

        }

        mLayoutAddress = findViewById(R.id.layout_address);
        mTvAddress = (TextView)findViewById(R.id.tv_address);

        // Reset so that initDrawerLayout, which only acts on a null field, looks up the drawer in
        // this new view and re-adds the listener and account fragment.
        mDrawerLayout = null;
        initDrawerLayout();

        // Arguments for the content fragment: index mode off, and the parsed layout name passed
        // through.
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_index", false);
        bundle.putString("layoutName", mLayoutName);
        bundle.putBoolean("toolbarEnable", false);  // 首页不需要ToolBar
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        mLaunchpadFragment = (AssociationIndexFragment) Fragment.instantiate(
                getActivity(), AssociationIndexFragment.class.getName(), bundle);
        ft.replace(R.id.layout_content, mLaunchpadFragment, AssociationIndexFragment.class.getName());
        // commitAllowingStateLoss commits even after state has been saved, at the cost that this
        // transaction may not be restored.
        ft.commitAllowingStateLoss();


        // Fills in the address title and the alert item once when the view is built; after that,
        // listeners keep them current.
        updateAddress();
        updateMenu();

    }

    /**
     * Must run after initViews because mToolbar is used here without a null check.
     */
    private void initListeners() {
        sharedPreferences = LocalPreferences.getPref(getContext());
        sharedPreferences.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);

        CommunityHelper.addOnCommunityChangedListener(this);
        AddressHelper.addAddressListener(this);
        mToolbar.setOnMenuItemClickListener(this);

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The drawer opens only when the AUTH access check passes.
                if (AccessController.verify(getContext(), Access.AUTH)) {
                    openDrawerLayout();
                }
            }
        });

        findViewById(R.id.layout_address).setOnClickListener(mildClickListener);

        // Any earlier notifier is unregistered first, so a recreated view does not leave two
        // registrations that would both trigger menu refreshes.
        if (mChangeNotifier != null) {
            mChangeNotifier.unregister();
        }
        mChangeNotifier = new ChangeNotifier(getActivity(),new Uri[]{CacheProvider.CacheUri.MESSAGE_SNAPSHOT}, mContentListener);
        mChangeNotifier.register();
    }

    /**
     * The title is read when the posted runnable runs 50 ms later, not when the call is made, so
     * each of several quick calls shows the latest title.
     */
    private void updateAddress() {
        mTvAddress.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTvAddress.setText(AddressSwitchDialog.getAddressTitle(getContext()));
            }
        }, 50);
    }

    public void openDrawerLayout() {

        // This method is public and may be called before the drawer has been looked up, so it
        // initializes the drawer on demand.
        if (null == mDrawerLayout){
            initDrawerLayout();
        }

        if (mMainFragment != null) {
            mMainFragment.hideTabBar();
        }
        mDrawerLayout.openDrawer(Gravity.LEFT);
    }

    public void closeDrawerLayout(){
        if(null != mDrawerLayout) {
            mDrawerLayout.closeDrawer(Gravity.LEFT);
        }
    }

    private void initDrawerLayout() {
        if (null == mDrawerLayout) {
            mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
            mDrawerLayout.addDrawerListener(mDrawerListener);
            // Minimum drawer margin is three tenths of the display width, divided first: a width
            // of 1085 gives 1085 / 10 = 108, times 3 = 324 px.
            DrawerLayoutUtils.setMinDrawerMargin(mDrawerLayout, DensityUtils.displayWidth(getContext()) / 10 * 3);

            Bundle bundle = new Bundle();
            bundle.putBoolean("back_right_enable", true);
            // Passes the drawer's view id, the same id that onDrawLayoutChildViewClick compares
            // with event.drawlayoutId.
            bundle.putInt("drawerlayout_id", mDrawerLayout.getId());
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();

            mAccountForWanZhiHuiFragment = (AccountForWanZhiHuiFragment) Fragment.instantiate(
                    getActivity(), AccountForWanZhiHuiFragment.class.getName(), bundle);
            ft.replace(R.id.drawerlayout_content, mAccountForWanZhiHuiFragment, AccountForWanZhiHuiFragment.class.getName());
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * Asks the action provider of the alert item to refresh. This assumes menu_main defines
     * menu_alert with a MessageAlterProvider; it is called from initViews and from the handler.
     */
    private void updateMenu() {
        if (null == mToolbar) {
            return;
        }

        MenuItem item = mToolbar.getMenu().findItem(R.id.menu_alert);
        MessageAlterProvider provider = (MessageAlterProvider) MenuItemCompat.getActionProvider(item);
        provider.update();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Without AUTH the item goes to the base mild handler; with AUTH only the QR item is
        // handled here, and any other item returns false.
        if (!AccessController.verify(getActivity(), Access.AUTH)){
            return super.onOptionsItemMildSelected(item);
        }

        if (item.getItemId() == R.id.menu_action_qrcode) {

            StatisticsUtils.logNavigationClick("\u626b\u4e00\u626b");
            if (AccessController.verify(getContext(), Access.AUTH)) {
                checkCameraPermission(getContext());
            }

            return true;
        }

        return false;
    }

    /**
     * Without camera permission it only requests it, and onRequestPermissionsResult opens the
     * scanner on grant. With permission it sets the QR source to INDEX first, then launches the
     * capture activity.
     */
    private void checkCameraPermission(Context context) {
        //相机权限
        if (!PermissionUtils.hasPermissionForCamera(context)) {
            requestPermissions(PermissionUtils.PERMISSION_CAMERA, PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA);
        } else {
            QRCodeConst.mQrCodeSource = QRCodeSource.INDEX;
            CaptureActivity.actionActivity(getActivity());
        }
    }

    @Override
    public void onCommunityChanged() {
        updateAddress();
    }

    @Override
    public void onAddressChanged() {
        updateAddress();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            // Records launchpad type 2 in ContextHelper each time the fragment becomes visible to
            // the user.
            ContextHelper.setCurrentLaunchpadType(2);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(0 == mAddressSwitchViewMargin) {
            // Posted so that getLeft and getRight read laid-out positions rather than zeros.
            mLayoutAddress.post(new Runnable() {
                @Override
                public void run() {
                    // Example: display 1080, address view left 100 and right 700 gives 1080 - 700
                    // - 100 = 280 as the left margin. A result of 0 leaves the guard open, so the
                    // measurement repeats on the next resume.
                    mAddressSwitchViewMargin = (DensityUtils.displayWidth(getContext()) - mLayoutAddress.getRight() - mLayoutAddress.getLeft());

                    Toolbar.LayoutParams tlp = (Toolbar.LayoutParams) mLayoutAddress.getLayoutParams();
                    tlp.setMargins(mAddressSwitchViewMargin, 0, 0, 0);
                    mLayoutAddress.setLayoutParams(tlp);

                    LinearLayout.LayoutParams tvAddressLayoutParams = (LinearLayout.LayoutParams) mTvAddress.getLayoutParams();
                    ImageView ivArrow = (ImageView)findViewById(R.id.iv_arrow);
                    LinearLayout.LayoutParams ivArrowLayoutParams = (LinearLayout.LayoutParams) ivArrow.getLayoutParams();

                    // Max text width equals the view width minus the new margin, minus the text
                    // and arrow margins, minus the arrow width. Example: 600 - 280 - (10 + 10) -
                    // (5 + 5 + 40) = 240 px.
                    mTvAddress.setMaxWidth((mLayoutAddress.getRight() - mLayoutAddress.getLeft() - mAddressSwitchViewMargin - (tvAddressLayoutParams.leftMargin + tvAddressLayoutParams.rightMargin + (ivArrowLayoutParams.leftMargin + ivArrowLayoutParams.rightMargin + ivArrow.getWidth()))));
                }
            });
        }
    }

    @Override
    public boolean onBackPressed() {

        // Back first closes an open drawer and consumes the press; only otherwise does it reach
        // the base behavior.
        if (null != mDrawerLayout && mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
            closeDrawerLayout();
            return true;
        }

        return super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Undoes the registrations made in initListeners, so the static helpers and preferences
        // stop calling back into a destroyed fragment.
        CommunityHelper.removeOnCommunityChangedListener(this);
        AddressHelper.removeAddressListener(this);
        if(mChangeNotifier != null) {
            mChangeNotifier.unregister();
        }
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);

        super.onDestroy();
    }

    /**
     * get primary drawerLayout
     *
     * @return DrawerLayout
     */
    public DrawerLayout getDrawerLayout() {
        // Null until initViews has looked up the drawer.
        return mDrawerLayout;
    }

    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.layout_address:
                    // With location permission the address switch opens directly. Otherwise a
                    // dialog explains the request, and confirming it asks for permission, with
                    // onRequestPermissionsResult opening the switch on grant.
                    if (PermissionUtils.hasPermissionForLocation(getContext())) {
                        AddressSwitchUtils.actionAddressSwitch(LaunchPadForWanZhiHuiFragment.this);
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

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first grant result is checked. A denial, or any other request code, shows the
        // permission dialog for that code.
        if (requestCode == PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            QRCodeConst.mQrCodeSource = QRCodeSource.INDEX;
            CaptureActivity.actionActivity(getActivity());
        } else if (requestCode == PermissionUtils.PERMISSION_REQUEST_CODE_LOCATION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            AddressSwitchUtils.actionAddressSwitch(this);
        }else{
            PermissionUtils.showPermissionDialog(R.string.flavor_app_name, getActivity(), requestCode);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For request code 0 with RESULT_OK, the current workbench and address are cleared before
        // the community from the "community" extra is set; any other code goes to the superclass.
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                WorkbenchHelper.setCurrent(null);
                AddressHelper.setCurrent((AddressModel)null);
                CommunityModel communityModel = (CommunityModel) data.getSerializableExtra("community");
                CommunityHelper.setCurrentAndUpdateAddress(getContext(), communityModel);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
