/*
 * Shows the Bluetooth access-control devices found nearby and matches them to the door
 * authorizations fetched for the current user. onCreate first copies the launch type and current
 * address into TypeConst, then builds the list, requests authorizations through mHandler and
 * starts a BLE scan. Scan results fill mScanList, which backs the adapter, while each
 * authorization is paired by MAC with a scanned device in mAuthScanData. Request outcomes and the
 * end of the scan both set the UiProgress state. A successful activation event or an accepted
 * Bluetooth enable request starts the scan again, and onDestroy tears down the AclinkController
 * instance.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO;
import com.taltevo.aclink.rest.aclink.ListUserAuthRestResponse;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.vendor.module.aclink.AclinkHandler;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.adapter.AccesscontrolListAdapter;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.common.TypeConst;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.event.ActiveResultEvent;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.model.SceneModel;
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
import com.taltevo.rest.user.UserInfo;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 公共门禁管理页面
 */
public class AclinkListActivity extends BaseFragmentActivity implements AbsListView.OnScrollListener, UiProgress.Callback {

    public ListView listView;
    public AccesscontrolListAdapter keyAdapter;
    public LoadingFooter loadingFooter;
    public ProgressBar mScanProgress;
    /**
     * Devices from the current scan that pass AclinkUtil.isAclink. This same list instance is
     * handed to the adapter, so it is cleared and refilled in place and never replaced.
     */
    public ArrayList<BleDevice> mScanList = new ArrayList<>();
    /**
     * One model per authorization, each carrying the scanned device whose MAC equals the
     * authorization's hardware id, if any. It is rebuilt on request completion and at scan stop,
     * then sorted by AclinkModel's natural order.
     */
    public List<AclinkModel> mAuthScanData = new ArrayList<>();
    public static final String TAG = AclinkListActivity.class.getName();
    /**
     * Intent key for the launch type. 0 is the default when the extra is absent, and that value
     * also sets the title.
     */
    public static final String EXTRA_TYPE = "type";

    /**
     * Starts this screen with the given type stored under EXTRA_TYPE; parseArguments later copies
     * it into TypeConst.curType.
     */
    public static void actionActivity(Context context, int type) {
        Intent intent = new Intent(context, AclinkListActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    public UiProgress mUiProgress;
    public LinearLayout mContainer;
    /**
     * Replaced as a whole by the auths list of each request 1 response.
     */
    public ArrayList<DoorAuthLiteDTO> mDtos = new ArrayList<DoorAuthLiteDTO>();
    /**
     * While this is null, loadData puts the footer in TheEnd, which makes onScroll return before
     * it can call loadData again.
     */
    public Long mPageAnchor = null;

    /**
     * Id of the cached user. It is stored with the cached authorizations so that scanStop can
     * ignore a cache written for another user.
     */
    public long mUserId;

    /**
     * Routes handler callbacks into this activity: call executes the request, and completion,
     * error and state changes go to the private handlers below. The cancel, progress and result
     * hooks do nothing here.
     */
    public AclinkHandler mHandler = new AclinkHandler(this) {
        @Override
        public void call(Request request) {
            executeRequest(request);
        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            onRequestComplete(request, response);
        }

        @Override
        public boolean onError(RestRequestBase request, int errCode, String errDesc) {
            return onRequestError(request, errCode, errDesc);
        }

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            onRequestStateChanged(request, state);
        }

        @Override
        public void cancel(Request request) {
        }

        @Override
        public void progressHide() {
        }

        @Override
        public void progressShow() {
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
        }
    };

    /**
     * Order matters: parseArguments sets TypeConst first, and initView must create the adapter,
     * footer and mUiProgress before loadData and the scan callbacks use them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aclink_list);
        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init();
        parseArguments();
        initView();
        loadData();
        scan();
    }

    /**
     * The footer is added as non-selectable, so it is not treated as a list item. The adapter
     * wraps mScanList, so the scan callbacks only need to call notifyDataSetChanged. mUiProgress
     * covers the content view around mContainer and starts in the loading state.
     */
    private void initView() {
        mContainer = (LinearLayout) findViewById(R.id.container);
        listView = (ListView) findViewById(R.id.listView);
        mScanProgress = (ProgressBar) findViewById(R.id.progress_scan);
        loadingFooter = new LoadingFooter(this);
        listView.addFooterView(loadingFooter.getView(), null, false);
        listView.setOnScrollListener(this);
        keyAdapter = new AccesscontrolListAdapter(this, mScanList);
        listView.setAdapter(keyAdapter);

        mUiProgress = new UiProgress(this, this);
        mUiProgress.attach((ViewGroup) findViewById(android.R.id.content), mContainer);
        mUiProgress.loading();

        //短按设备, 进入msg页面
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // getItemAtPosition returns the adapter's item for the tapped row, which is a scanned
            // device.
            AclinkMsgActivity.actionActivity(AclinkListActivity.this, (BleDevice) parent.getItemAtPosition(position));
        });

        //长按设备, 进入激活页面
        listView.setOnItemLongClickListener((parent, view, position, id) -> {
            // The trailing 1 is passed through to the activation screen. Returning true consumes
            // the long press, so no click is delivered as well.
            AclinkActiveActivity.actionActivity(AclinkListActivity.this, (BleDevice) parent.getItemAtPosition(position), 1);
            return true;
        });
    }

    /**
     * Refreshes mUserId from the user cache, keeping the old value when there is no user or id. It
     * then asks mHandler for the user's authorizations, and the reply comes back to
     * onRequestComplete as request id 1.
     */
    public void loadData() {
        UserInfo userInfo = UserCacheSupport.get(this);
        if (userInfo != null && userInfo.getId() != null) {
            mUserId = userInfo.getId();
        }
        if (mPageAnchor == null) {
            loadingFooter.setState(LoadingFooter.State.TheEnd);
        }
        mHandler.listUserAuth();
    }

    /**
     * Handles the authorization list for request id 1. A non-empty list rebuilds mAuthScanData by
     * pairing each DTO with any scanned device whose MAC equals its hardware id; if several
     * devices match, the last one wins. The list is then cached with the user id even when it is
     * empty, and scanStop reads that cache later.
     */
    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        int id = request.getId();

        if (id == 1 && response != null) {
            mDtos = (ArrayList) ((ListUserAuthRestResponse) response).getResponse().getAuths();
            if (CollectionUtils.isNotEmpty(mDtos)) {
                mAuthScanData.clear();
                for (int i = 0; i < mDtos.size(); i++) {
                    DoorAuthLiteDTO dto = mDtos.get(i);
                    AclinkModel model = new AclinkModel();
                    model.setDto(dto);
                    if (CollectionUtils.isNotEmpty(mScanList)) {
                        for (BleDevice device : mScanList) {
                            if (device.getMac().equals(model.getDto().getHardwareId())) {
                                model.setBleDevice(device);
                            }
                        }
                    }
                    mAuthScanData.add(model);
                }
                // Sorting after every rebuild keeps mAuthScanData in AclinkModel's order no matter
                // which order the server or the scan produced.
                Collections.sort(mAuthScanData);
            }
            UserNewKey key = new UserNewKey();
            key.setAuths(mDtos);
            key.setUserId(mUserId);
            CacheAccessControl.cacheNewDoorkey(AclinkListActivity.this, key);

            // Empty versus success is decided by the adapter count, which is the number of scanned
            // devices, not authorizations. With 3 authorizations but no device scanned yet, the
            // empty view is shown.
            if (keyAdapter.getCount() == 0) {
                mUiProgress.loadingSuccessButEmpty(R.drawable.entrance_guard_key_list_none_img, "暂未找到任何门禁设备", "");
            } else {
                mUiProgress.loadingSuccess();
            }
        }
    }

    /**
     * Shows the error view for request 1 only when no devices are listed, so scan results already
     * on screen stay visible. It always returns false.
     */
    private boolean onRequestError(RestRequestBase request, int error, String message) {

        int id = request.getId();

        if (id == 1 && keyAdapter.getCount() == 0) {
            mUiProgress.error(getString(R.string.load_data_error_2));
        }
        return false;
    }

    /**
     * When request 1 quits, an offline phone with an empty list gets the no-network view; in every
     * other case the loading view is dismissed.
     */
    private void onRequestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        int id = request.getId();

        if (id == 1 && state == RestRequestBase.RestState.QUIT) {

            if (!TaltevoApp.getNetHelper().isConnected() && keyAdapter.getCount() == 0) {
                mUiProgress.networkNo();
            } else {
                mUiProgress.loadingSuccess();
            }
        }
    }

    /**
     * Copies the launch type and the current workbench address into static TypeConst fields, which
     * outlive this activity. When there is no current address, any earlier sceneModel is left in
     * place.
     */
    private void parseArguments() {
        Intent intent = getIntent();
        int type = intent.getIntExtra(EXTRA_TYPE, 0);
        if (type == 0) {
            setTitle("公共门禁管理");
        }
        TypeConst.curType = type;

        AddressModel addressModel = WorkbenchHelper.getCurrent();
        if (null != addressModel) {
            SceneModel sceneModel = new SceneModel();
            sceneModel.setOwnerId(addressModel.getId());
            sceneModel.setOwnerType(addressModel.getType());
            sceneModel.setSceneName(addressModel.getName());
            TypeConst.sceneModel = sceneModel;
        }
    }


    /**
     * One request code is shared by the Bluetooth enable request and the location permission
     * request. onActivityResult rescans only on RESULT_OK for it.
     */
    public static final int REQUEST_ENABLE_BT = 1;
    private void scan() {

        // The scan below is started whatever this check reports, because the early return only
        // leaves the lambda, not scan(). The dialogs only prompt the user; after Bluetooth is
        // enabled, onActivityResult starts a new scan.
        AclinkController.instance().checkBluetoothStatus(this, (bleSupported, bleEnabled, locationGranted) -> {
            if (!bleSupported) {
                ToastManager.showToastShort(this, "不支持BLE");
                return;
            }
            if (!bleEnabled) {
                new AlertDialog.Builder(this)
                        .setTitle("蓝牙未开启")
                        .setMessage("你需要打开蓝牙来配置门禁")
                        .setPositiveButton(R.string.confirm, (dialog, which) -> {
                            Intent enableBluetooth = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                            startActivityForResult(enableBluetooth, REQUEST_ENABLE_BT);
                        }).create().show();
            } else if (!locationGranted){
                new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("使用蓝牙门禁需要在设置中开启本应用的定位权限")
                        .setPositiveButton(R.string.confirm, (dialog, which) -> PermissionUtils.requestPermissions(AclinkListActivity.this, PermissionUtils.PERMISSION_LOCATION, REQUEST_ENABLE_BT))
                        .create().show();
            }

        });

        AclinkController.instance().scan(new AclinkController.ScanCallback() {
            @Override
            public void scanResult(BleDevice device) {
                if (AclinkUtil.isAclink(device)) {
                    String temp = device.getMac() + "...." + device.getName();
                    // The adapter is notified per result so the list on screen matches the data.
                    mScanList.add(device);
                    keyAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void scanStart() {
                mScanProgress.setVisibility(View.VISIBLE);
                mScanList.clear();
                keyAdapter.notifyDataSetChanged();
            }

            @Override
            public void scanStop() {
                mScanProgress.setVisibility(View.GONE);

                if (keyAdapter.getCount() == 0) {
                    mUiProgress.loadingSuccessButEmpty(R.drawable.entrance_guard_key_list_none_img, "暂未找到任何门禁设备", "");
                } else {
                    mUiProgress.loadingSuccess();
                }

                keyAdapter.notifyDataSetChanged();
                UserNewKey key = CacheAccessControl.loadUserNewKey(AclinkListActivity.this);
                if (null == key) {
                    return;
                }
                long userId = key.getUserId();
                List<DoorAuthLiteDTO> dtos = key.getAuths();
                UserInfo userInfo = UserCacheSupport.get(AclinkListActivity.this);
                // For example, a cache saved for user 42 while user 7 is logged in returns here
                // and leaves mAuthScanData as it was.
                if (CollectionUtils.isEmpty(dtos) || null == userInfo || null == userInfo.getId() || userInfo.getId() != userId) {
                    return;
                }
                mAuthScanData.clear();

                for (DoorAuthLiteDTO dto : dtos) {
                    AclinkModel model = new AclinkModel();
                    model.setDto(dto);
                    for (BleDevice device : mScanList) {
                        if (device.getMac().equals(model.getDto().getHardwareId())) {
                            model.setBleDevice(device);
                        }
                    }
                    mAuthScanData.add(model);
                }
                Collections.sort(mAuthScanData);

            }
        });

    }

    /**
     * Runs on the main thread because it touches the adapter. A successful activation clears the
     * list and scans again, so the list shows the devices found after activation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActiveResultEvent(ActiveResultEvent event) {
        if (event != null && event.isSuccess()) {
            mScanList.clear();
            keyAdapter.notifyDataSetChanged();
            scan();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the Bluetooth enable request and the permission request use REQUEST_ENABLE_BT, so
        // this rescans whenever an activity result with that code reports RESULT_OK.
        if (resultCode == RESULT_OK && requestCode == REQUEST_ENABLE_BT) {
            scan();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.aclink_menu_active_notice, menu);
        return true;
    }

    /**
     * The setting item is consumed with no action. Any other item falls through to the base class.
     */
    @Override
    public boolean onOptionsItemMildSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.setting) {
            return true;
        }
        if (itemId == R.id.menu_action_notice) {
            UrlHandler.redirect(this, "http://www.baidu.com");
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the AclinkController instance when this screen goes away; the scan callbacks
        // above refer to this activity's views.
        AclinkController.instance().destroy();
    }

    /**
     * Becomes true when the user starts dragging and stays true through a following fling until
     * the list is idle. This way onScroll ignores scroll events caused only by layout changes.
     */
    public boolean isUserOperation;

    /**
     * Loads more only when a user-started scroll reaches the last row, the footer is neither
     * Loading nor TheEnd, and the list holds real items. For example, with 5 devices plus the
     * footer, total is 6, and first 2 plus visible 4 equals 6, which triggers loadData.
     */
    @Override
    public void onScroll(AbsListView view, int first, int visible, int total) {
        if (!isUserOperation) {
            return;
        }
        if (loadingFooter.getState() == LoadingFooter.State.Loading) {
            return;
        }

        if (loadingFooter.getState() == LoadingFooter.State.TheEnd) {
            return;
        }

        if (first + visible >= total && total != 0 && total != listView.getHeaderViewsCount() + listView.getFooterViewsCount() && keyAdapter.getCount() > 0) {
            loadData();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case SCROLL_STATE_IDLE:
                isUserOperation = false;
                break;
            case SCROLL_STATE_FLING:
                break;
            case SCROLL_STATE_TOUCH_SCROLL:
                isUserOperation = true;
                break;
        }
    }

    /**
     * UiProgress callbacks. Nothing is retried from the empty, error or network-blocked states.
     */
    @Override
    public void todoAfterEmpty() {
    }

    @Override
    public void todoAfterError() {
    }

    @Override
    public void todoAfterNetworkBlocked() {
    }
}
