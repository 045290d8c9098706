/*
 * Lists nearby door-access Bluetooth devices found by a scan, so that an admin can open a device's
 * details or start activating it. On creation the activity sends three requests through mHandler,
 * which routes their state changes, results and errors back to the three onRequest methods by
 * request id. A successful id-50 result reveals the scan menu item and starts the first scan. Each
 * scan fills mScanList, which the adapter displays directly, and then matches cached door
 * authorizations to the found devices by MAC address. Pull-to-refresh, a Bluetooth-enable result
 * and a successful activation event each start another scan.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO;
import com.taltevo.aclink.rest.aclink.ListUserAuthRestResponse;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.vendor.module.aclink.AclinkHandler;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.adapter.AcListAdapter;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.event.ActiveResultEvent;
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkController;
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkUtil;
import com.taltevo.android.vendor.module.aclink.main.common.util.CacheAccessControl;
import com.taltevo.android.vendor.module.aclink.main.key.model.AclinkModel;
import com.taltevo.android.vendor.module.aclink.main.key.model.UserNewKey;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.ble.data.BleDevice;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.user.UserInfo;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AclinkListActivity1 extends BaseFragmentActivity implements UiProgress.Callback, SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = AclinkListActivity1.class.getName();
    /**
     * Used as the request code for the Bluetooth-enable intent, the location permission request
     * and the activate screen opened from a row, so a RESULT_OK from any of them comes back to
     * onActivityResult and triggers a rescan.
     */
    public static final int REQUEST_ENABLE_BT = 1;
    /**
     * The adapter is built on this same list, so clearing or adding to it changes what is shown
     * once notifyDataSetChanged runs.
     */
    public ArrayList<BleDevice> mScanList = new ArrayList<>();
    public AcListAdapter mAdapter;
    public UiProgress mUiProgress;
    /**
     * Rebuilt from the auth list response and again after each scan, then sorted by AclinkModel's
     * natural ordering.
     */
    public List<AclinkModel> mAuthScanData = new ArrayList<>();
    public ArrayList<DoorAuthLiteDTO> mDtos = new ArrayList<>();
    public long appId;
    /**
     * Stays false until an id-50 request completes; onPrepareOptionsMenu reads it to show or hide
     * the scan action.
     */
    public boolean isMenuVisible;
    public MenuItem menuItem;
    public static final String EXTRA_TYPE = "type";
    public long mUserId;
    public ProgressBar mScanProgress;
    public TextView mTvActiveNotice;
    /**
     * Filled only by an id-44 response; while it is empty, the notice text and the notice menu
     * item do nothing.
     */
    public String mActiveNoticeUrl;
    public SwipeRefreshLayout mSwipeRefreshLayout;
    public RecyclerView mRecyclerView;
    public LinearLayout mContainer;

    public static void actionActivity(@NonNull Context context) {
        Intent intent = new Intent(context, AclinkListActivity1.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_aclink_list);
        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init();

        // mActionBarTitle comes from the base activity; the title is only replaced when it holds
        // text.
        if (!Utils.isNullString(mActionBarTitle)) {
            setTitle(mActionBarTitle);
        }

        initView();
        loadData();
    }

    private void initView() {
        mContainer = findViewById(R.id.container);
        mRecyclerView = findViewById(R.id.recycler_view);
        mScanProgress = findViewById(R.id.progress_scan);
        mSwipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.swiperefresh_color_scheme));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mTvActiveNotice = findViewById(R.id.tv_active_notice);
        mTvActiveNotice.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (!TextUtils.isEmpty(mActiveNoticeUrl)) {
                    UrlHandler.redirect(AclinkListActivity1.this, mActiveNoticeUrl);
                }
            }
        });

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable dividerDrawable = ContextCompat.getDrawable(this, R.drawable.aclink_layer_list_divider_with_margin_xl_e0e0e0);
        dividerItemDecoration.setDrawable(dividerDrawable);
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        // The adapter holds mScanList itself rather than a copy of it.
        mAdapter = new AcListAdapter(mScanList);
        // Only the activate button inside a row reacts; it passes that row's device and
        // REQUEST_ENABLE_BT, so a RESULT_OK from the activate screen starts a new scan.
        mAdapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            int id = view.getId();
            if (id == R.id.btn_active) {
                AclinkActiveActivity1.actionActivity(AclinkListActivity1.this, (BleDevice) adapter.getItem(position), REQUEST_ENABLE_BT);
            }
        });
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.disableLoadMoreIfNotFullPage();
        mAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            AclinkMsgActivity.actionActivity(this, (BleDevice) adapter.getItem(position));
        });

        // The progress view covers mContainer and shows a loading state until a request ends or a
        // scan stops.
        mUiProgress = new UiProgress(this, this);
        mUiProgress.attach((ViewGroup) findViewById(android.R.id.content), mContainer);
        mUiProgress.loading();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.aclink_menu_list, menu);
        return true;
    }

    /**
     * Forwards request state, completion, errors and execution to this activity; the progress,
     * cancel and requestForResult callbacks are left empty, so no progress dialog is shown from
     * here.
     */
    public AclinkHandler mHandler = new AclinkHandler(this) {

        @Override
        public void onStateChanged(final RestRequestBase base, final RestRequestBase.RestState state) {
            AclinkListActivity1.this.onRequestStateChanged(base, state);
        }

        @Override
        public void call(Request request) {
            AclinkListActivity1.this.executeRequest(request);
        }

        @Override
        public void onComplete(final RestRequestBase base, final RestResponseBase response) {
            AclinkListActivity1.this.onRequestComplete(base, response);
        }

        @Override
        public boolean onError(final RestRequestBase base, int errorCode, final String errorMessage) {
            return AclinkListActivity1.this.onRequestError(base, errorCode, errorMessage);
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
        }

        @Override
        public void progressShow() {
        }

        @Override
        public void progressHide() {
        }

        @Override
        public void cancel(Request request) {
        }

    };

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case 1:
                if (response != null) {
                    // The auths list replaces mDtos. If it is empty, mAuthScanData keeps its
                    // earlier contents, but the list is still cached below under mUserId.
                    mDtos = (ArrayList<DoorAuthLiteDTO>) ((ListUserAuthRestResponse) response).getResponse().getAuths();
                    if (CollectionUtils.isNotEmpty(mDtos)) {
                        mAuthScanData.clear();
                        for (DoorAuthLiteDTO dto : mDtos) {
                            AclinkModel m = new AclinkModel();
                            m.setDto(dto);
                            mAuthScanData.add(m);
                        }
                        Collections.sort(mAuthScanData);
                    }
                    // The cached key is what scanStop later reads back, so the auths are matched
                    // against devices only if mUserId equals the cached user's id.
                    UserNewKey key = new UserNewKey();
                    key.setAuths(mDtos);
                    key.setUserId(mUserId);
                    CacheAccessControl.cacheNewDoorkey(this, key);
                }
                break;
            case 44:
                if (response != null) {
                    mActiveNoticeUrl = ((StringRestResponse) response).getResponse();
                }
                break;
            case 50:
                // invalidateOptionsMenu makes onPrepareOptionsMenu run again and show the scan
                // item now that the flag is set.
                isMenuVisible = true;
                invalidateOptionsMenu();
                scan();
                break;
        }
    }

    private boolean onRequestError(RestRequestBase request, int errorCode, String errorMessage) {
        switch (request.getId()) {
            case 1:
                // An id-1 failure only replaces the screen with an error when nothing is listed
                // yet, so results from an earlier scan stay visible.
                if (mAdapter.getItemCount() == 0) {
                    mUiProgress.error(getString(R.string.load_data_error_2));
                }
                break;
            case 50:
                // 10016: no privilege
                if (errorCode == 10016) {
                    mUiProgress.noPermission(errorMessage);
                } else {
                    mUiProgress.error(getString(R.string.load_data_error_2));
                }
                // Only id 50 returns true to the handler; every other id falls through and returns
                // false.
                return true;
        }
        return false;
    }

    private void onRequestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (request.getId()) {
            case 1:
            case 50:
                // When an id-1 or id-50 request quits with no network and an empty list, the
                // screen shows the no-network state; in every other case the loading state is
                // cleared.
                if (state == RestRequestBase.RestState.QUIT) {
                    if (!TaltevoApp.getNetHelper().isConnected() && mAdapter.getItemCount() == 0) {
                        mUiProgress.networkNo();
                    } else {
                        mUiProgress.loadingSuccess();
                    }
                }
                break;
        }
    }

    public void loadData() {
        UserInfo userInfo = UserCacheSupport.get(this);
        // If no user is cached, mUserId keeps its previous value, 0 on first load.
        if (null != userInfo && userInfo.getId() != null) {
            mUserId = userInfo.getId();
        }
        // Defaults to 0 when the launching intent carries no appId, which happens with
        // actionActivity, since that method adds no extras.
        appId = getIntent().getLongExtra("appId", 0);
        mHandler.checkAclinkPrivilege(appId);
        mHandler.listUserAuth();
        mHandler.getActiveIntroUrl();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Make sure release it.
        AclinkController.instance().destroy();

    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menuItem = menu.findItem(R.id.action_scan_active);
        // The item must exist in aclink_menu_list; calling setVisible on a missing item would
        // throw.
        menuItem.setVisible(isMenuVisible);
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_scan_active) {
            // The activate screen is opened with no device and request code 2, so its result does
            // not match REQUEST_ENABLE_BT and starts no rescan here.
            AclinkActiveActivity1.actionActivity(this, null, 2);
            return true;
        } else if (id == R.id.menu_action_notice) {
            if (!TextUtils.isEmpty(mActiveNoticeUrl)) {
                UrlHandler.redirect(this, mActiveNoticeUrl);
            }
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActiveResultEvent(ActiveResultEvent event) {
        if (event != null) {
            if (event.isSuccess()) {
                // 激活成功后延迟重新扫描
                mUiProgress.loading();
                // The rescan runs 8 * 1000 = 8000 ms after the event, through onRefresh, while the
                // loading state is shown. A plain Handler is used, so the callback can still run
                // after the activity is destroyed.
                new Handler().postDelayed(this::onRefresh, 8 * 1000);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // User chose to enable BLE, so start auto scanning again.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_ENABLE_BT) {
            scan();
        }
    }

    private void scan() {
        // The callback reports device support, adapter state and location permission. Each failed
        // check shows a toast or a dialog and leaves that callback early.
        AclinkController.instance().checkBluetoothStatus(this, (isSupported, isEnabled, isAuthorized) -> {
            if (!isSupported) {
                // BLE isn't supported in this device.
                ToastManager.showToastShort(this, "不支持BLE");
                return;
            }
            // Ensures Bluetooth is enabled on the device.  If Bluetooth is not currently enabled,
            // fire an intent to display a dialog asking the user to grant permission to enable it.
            if (!isEnabled) {
                new AlertDialog.Builder(AclinkListActivity1.this)
                        .setTitle("蓝牙未开启")
                        .setMessage("你需要打开蓝牙来配置门禁")
                        .setPositiveButton(R.string.confirm, (dialog, which) -> {
                            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                            startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
                        })
                        .create().show();
                return;
            }
            if (!isAuthorized) {
                // Android M Permission check
                new AlertDialog.Builder(AclinkListActivity1.this)
                        .setTitle("提示")
                        .setMessage("使用蓝牙门禁需要在设置中开启本应用的定位权限")
                        .setPositiveButton(R.string.confirm, (dialog, which) ->
                                PermissionUtils.requestPermissions(AclinkListActivity1.this,
                                        PermissionUtils.PERMISSION_LOCATION, REQUEST_ENABLE_BT))
                        .create().show();
            }
        });

        AclinkController.instance().scan(new AclinkController.ScanCallback() {
            @Override
            public void scanStart() {
                mScanProgress.setVisibility(View.VISIBLE);
                mScanList.clear();
            }

            @Override
            public void scanResult(BleDevice device) {
                // Only devices that AclinkUtil.isAclink accepts are kept. They are added without
                // notifying the adapter, so the list on screen updates only in scanStop.
                if (AclinkUtil.isAclink(device)) {
                    String mac = device.getMac();
                    String deviceName = device.getName();
                    String blueDeviceNameInfo = mac + "...." + deviceName;

                    mScanList.add(device);
                }
            }

            @Override
            public void scanStop() {
                mScanProgress.setVisibility(View.GONE);
                mAdapter.notifyDataSetChanged();
                // An empty scan shows the empty placeholder in place of the list; otherwise the
                // loading overlay is removed.
                if (mAdapter.getItemCount() == 0) {
                    mUiProgress.loadingSuccessButEmpty(R.drawable.entrance_guard_key_list_none_img, "暂未找到任何门禁设备", "");
                } else {
                    mUiProgress.loadingSuccess();
                }
                // Stops the pull-to-refresh spinner when this scan came from a swipe.
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }

                UserNewKey userNewKey = CacheAccessControl.loadUserNewKey(AclinkListActivity1.this);
                if (null == userNewKey) return;

                long userId = userNewKey.getUserId();
                List<DoorAuthLiteDTO> doorAuthLites = userNewKey.getAuths();
                UserInfo userInfo = UserCacheSupport.get(AclinkListActivity1.this);
                // Matching goes on only when cached auths exist and were cached for the user who
                // is logged in now. For example, a key cached for user 7 is ignored while user 9
                // is logged in.
                if (doorAuthLites == null || doorAuthLites.size() == 0 || userInfo == null || userInfo.getId() == null || userInfo.getId() != userId) {
                    return;
                }
                mAuthScanData.clear();
                for (DoorAuthLiteDTO dto : doorAuthLites) {
                    AclinkModel m = new AclinkModel();
                    m.setDto(dto);
                    // Each auth is linked to the scanned device whose MAC equals its hardwareId.
                    // If two scanned devices share that MAC, the later one in the list wins.
                    for (BleDevice device : mScanList) {
                        if (device.getMac().equals(m.getDto().getHardwareId())) {
                            m.setBleDevice(device);
                        }
                    }
                    mAuthScanData.add(m);
                }
                Collections.sort(mAuthScanData);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Clears and redraws the list at once, so old rows disappear before scanStart clears it
        // again.
        mScanList.clear();
        mAdapter.notifyDataSetChanged();
        scan();
    }

    @Override
    public void todoAfterError() {
        // Sends the same three requests as loadData, but does not re-read the user id or appId
        // from the cache and intent.
        mHandler.checkAclinkPrivilege(appId);
        mHandler.listUserAuth();
        mHandler.getActiveIntroUrl();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        mHandler.checkAclinkPrivilege(appId);
        mHandler.listUserAuth();
        mHandler.getActiveIntroUrl();
    }

    @Override
    public void todoAfterEmpty() {
    }
}
