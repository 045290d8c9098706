/*
 * Lists the user's door keys and pairs each with a nearby Bluetooth lock. onCreate starts two REST
 * calls, the key list and the face-sync status, plus a BLE scan; REST replies return to
 * onRestComplete and are told apart by request id, while the scan fills mScanList. Both the
 * key-list reply and the scan's stop callback rebuild mAuthScanData from a key list, attaching any
 * scanned device whose MAC equals the key's hardware id, then sort and refresh the adapter. The
 * reply caches the key list per user so the scan-stop path can rebuild from it. Tapping a row
 * opens either the Bluetooth key detail or the password detail.
 */
package com.taltevo.android.vendor.module.aclink.main.old.key;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO;
import com.taltevo.android.vendor.modual.onecard.rest.GetPhotoSyncResultRequest;
import com.taltevo.aclink.rest.aclink.GetPhotoSyncResultResponse;
import com.taltevo.aclink.rest.aclink.GetPhotoSyncResultRestResponse;
import com.taltevo.android.vendor.modual.onecard.rest.ListUserAuthRequest;
import com.taltevo.aclink.rest.aclink.ListUserAuthRestResponse;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkController;
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkUtil;
import com.taltevo.android.vendor.module.aclink.main.common.util.CacheAccessControl;
import com.taltevo.android.vendor.module.aclink.main.face.ShotFaceActivity;
import com.taltevo.android.vendor.module.aclink.main.key.model.AclinkModel;
import com.taltevo.android.vendor.module.aclink.main.key.model.UserNewKey;
import com.taltevo.android.vendor.module.aclink.main.password.PasswordDetailActivity;
import com.taltevo.android.vendor.module.aclink.main.setting.AclinkSettingActivity;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.ble.data.BleDevice;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.UserInfo;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class KeysActivity extends BaseFragmentActivity implements AbsListView.OnScrollListener, RestCallback, UiProgress.Callback {
    public final static String TAG = KeysActivity.class.getSimpleName();

    /**
     * REQUEST_ENABLE_BT and REQUEST_SHOT_RESULT are startActivityForResult codes; REQUEST_KEYS and
     * REQUEST_FACE_STATUS are ids set on REST requests so the callbacks can tell replies apart.
     */
    public final static int REQUEST_ENABLE_BT = 1;
    public final static int REQUEST_KEYS = 2;
    public final static int REQUEST_FACE_STATUS = 3;
    public final static int REQUEST_SHOT_RESULT = 4;

    public LinearLayout mLayoutTips;
    public ListView listView;
    public KeysAdapter keyAdapter;

    /**
     * Aclink devices seen while scanning; this class only appends to it, and when a MAC appears
     * more than once the matching loops attach the last match.
     */
    public ArrayList<BleDevice> mScanList = new ArrayList<>();
    /**
     * Backing list of the adapter, handed over by reference in initView, so it is cleared and
     * refilled in place and never replaced.
     */
    public List<AclinkModel> mAuthScanData = new ArrayList<>();
    /**
     * Key list from the last REST reply; it is serialized to JSON for the settings screen.
     */
    public ArrayList<DoorAuthLiteDTO> mDtos = new ArrayList<>();

    /**
     * Not assigned in this class; while it stays null, loadData sets the footer to TheEnd, which
     * makes onScroll return before paging.
     */
    public Long mPageAnchor = null;
    public LoadingFooter loadingFooter;
    /**
     * True from a touch scroll until the next idle state; it gates paging in onScroll.
     */
    public boolean isUserOperation;

    public UiProgress mUiProgress;

    /**
     * Signed-in user id captured by loadData and stored with the cached key list; it stays 0 when
     * no user is cached.
     */
    public long mUserId = 0L;
    /**
     * Face-sync status from the server, 0 when the server sends none; it is forwarded to the
     * settings screen.
     */
    public byte mFaceStatus;

    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, KeysActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_accesscontrol_keys);
        ImmersionBar.with(this).supportActionBar(true).statusBarColor(R.color.sdk_color_155).init();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.sdk_color_155)));
        }
        // loadData and loadFaceStatus run asynchronously, so the scan can stop before or after the
        // key list arrives, and whichever path runs last decides the shown list.
        parseArguments();
        initView();
        loadData();
        loadFaceStatus();
        scan();
    }

    private void parseArguments() {

    }

    private void initView() {
        mLayoutTips = findViewById(R.id.layout_tips);
        listView = (ListView) findViewById(R.id.listView);

        loadingFooter = new LoadingFooter(this);
        // The footer is not selectable but still counts in totalItemCount, which onScroll accounts
        // for.
        listView.addFooterView(loadingFooter.getView(), null, false);
        listView.setOnScrollListener(this);
        keyAdapter = new KeysAdapter(this, mAuthScanData);
        listView.setAdapter(keyAdapter);

        // UiProgress is attached over the container and starts in the loading state; the REST
        // callbacks later switch it to content, empty, error or no-network.
        mUiProgress = new UiProgress(this, 1, this);
        mUiProgress.attach((ViewGroup)findViewById(android.R.id.content), findViewById(R.id.container));
        mUiProgress.loading();

        mLayoutTips.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                ShotFaceActivity.actionActivityForResult(KeysActivity.this, REQUEST_SHOT_RESULT);
            }
        });

        // No header is added, so i is the data position. i % 4 cycles four style pairs; for
        // example, row 5 gives 5 % 4 = 1, the brown pair. The defaults before the switch equal
        // case 0, and the default branch is unreachable for non-negative i.
        listView.setOnItemClickListener((adapterView, view, i, l) -> {
            AclinkModel obj = (AclinkModel) adapterView.getItemAtPosition(i);
            int background = R.drawable.shape_bg_top_rectangle_gradient_blackish_green;
            int imgBackground = Color.parseColor("#5CD9D9");

            switch (i % 4) {
                case 0:
                    background = R.drawable.shape_bg_top_rectangle_gradient_blackish_green;
                    imgBackground = Color.parseColor("#5CD9D9");
                    break;
                case 1:
                    background = R.drawable.shape_bg_top_rectangle_gradient_brown;
                    imgBackground = Color.parseColor("#E0C088");
                    break;
                case 2:
                    background = R.drawable.shape_bg_top_rectangle_gradient_blue;
                    imgBackground = Color.parseColor("#1BB7FF");
                    break;
                case 3:
                    background = R.drawable.shape_bg_top_rectangle_gradient_red;
                    imgBackground = Color.parseColor("#FF8B8B");
                    break;
                default:
                    break;
            }

            // Keys without a newCode open the Bluetooth detail with the chosen style and any
            // matched device; keys with one open the password detail with the row index and the
            // DTO as JSON.
            if(TextUtils.isEmpty(obj.getDto().getNewCode())){
                AclinkDetailsActivity.actionActivity(this, obj.getDto(), background ,imgBackground,obj.getBleDevice());
            }else{
                PasswordDetailActivity.actionActivity(this ,  i , GsonHelper.toJson(obj.getDto()));
            }

        });
    }

    /**
     * The reply arrives in onRestComplete under REQUEST_FACE_STATUS and decides whether the face
     * tips banner shows.
     */
    private void loadFaceStatus() {
        RestRequestBase request = new GetPhotoSyncResultRequest(KeysActivity.this);
        request.setId(REQUEST_FACE_STATUS);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void scan() {
        // Checks BLE support, then Bluetooth, then location, and stops at the first failure; the
        // last two show a dialog, and scanning starts only when all three pass.
        AclinkController.instance().checkBluetoothStatus(this, (isBLESupported, isBluetoothEnabled, isLocationEnabled) -> {
            if (!isBLESupported) {
                ToastManager.showToastShort(this, "不支持BLE");
                return;
            }
            if (!isBluetoothEnabled) {
                ToastManager.showToastShort(this, "没打开蓝牙");
                //请求打开 Bluetooth
                new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("打开蓝牙，以使用蓝牙门禁")
                        .setPositiveButton(R.string.confirm, (dialog, which) -> {
                            Intent requestBluetooth = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                            // The answer comes back to onActivityResult, which re-runs scan on
                            // RESULT_OK.
                            startActivityForResult(requestBluetooth, REQUEST_ENABLE_BT);
                        }).create().show();

                return;
            }
            // Location permission check
            if (!isLocationEnabled) {
                new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("使用蓝牙门禁需要在设置中开启本应用的定位权限")
                        .setPositiveButton(R.string.confirm, ((dialog, which) -> {
                            // The outcome is delivered to onRequestPermissionsResult.
                            PermissionUtils.requestPermissions(this
                                    , PermissionUtils.PERMISSION_LOCATION, PermissionUtils.PERMISSION_REQUEST_CODE_LOCATION);
                        })).create().show();

                return;
            }

            AclinkController.instance().scan(new AclinkController.ScanCallback() {
                @Override
                public void scanStart() {

                }

                @Override
                public void scanResult(BleDevice device) {
                    // Only devices that AclinkUtil.isAclink accepts are kept for matching.
                    if (AclinkUtil.isAclink(device)) {
                        mScanList.add(device);
                    }
                }

                @Override
                public void scanStop() {
                    // Rebuilds from the cached key list, not from mDtos, so a scan that stops
                    // after the REST reply replaces the list with the copy that reply cached.
                    UserNewKey userNewKey = CacheAccessControl.loadUserNewKey(KeysActivity.this);
                    if (userNewKey == null) {
                        return;
                    }
                    long userId = userNewKey.getUserId();
                    List<DoorAuthLiteDTO> auths = userNewKey.getAuths();
                    UserInfo userInfo = UserCacheSupport.get(KeysActivity.this);
                    // Returns early if the cache is empty or belongs to a user other than the
                    // signed-in one, leaving the current list untouched.
                    if (auths == null || auths.size() == 0 || userInfo == null || userInfo.getId() == null || userInfo.getId().longValue() != userId) {
                        return;
                    }
                    mAuthScanData.clear();
                    for (int i = 0; i < auths.size(); i++) {
                        AclinkModel autoData = new AclinkModel();
                        autoData.setDto(auths.get(i));
                        // Every scanned device is compared with the key's hardware id; with
                        // several equal MACs, the last one wins.
                        for (int j = 0; j < mScanList.size(); j++) {
                            BleDevice bleDevice = mScanList.get(j);
                            if (bleDevice.getMac().equals(autoData.getDto().getHardwareId())) {
                                autoData.setBleDevice(bleDevice);
                            }
                        }
                        mAuthScanData.add(autoData);
                    }
                    // Ordering comes from AclinkModel's natural ordering, applied the same way in
                    // onRestComplete.
                    Collections.sort(mAuthScanData);
                    keyAdapter.notifyDataSetChanged();
                }
            });
        });
    }

    /**
     * The user id is read before the request so that onRestComplete can tag the cached key list
     * with it.
     */
    public void loadData() {
        UserInfo userInfo = UserCacheSupport.get(this);
        if (userInfo != null && userInfo.getId() != null) {
            mUserId = userInfo.getId();
        }
        if (null == mPageAnchor) {
            loadingFooter.setState(LoadingFooter.State.TheEnd);
        }
        RestRequestBase request = new ListUserAuthRequest(KeysActivity.this);
        request.setId(REQUEST_KEYS);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_ENABLE_BT == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                scan();
            }
        } else if (REQUEST_SHOT_RESULT == requestCode && resultCode == Activity.RESULT_OK) {
            mLayoutTips.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Re-runs scan only for REQUEST_ENABLE_BT with a non-empty result array in which every
        // entry is granted; any denial returns without scanning.
        if (REQUEST_ENABLE_BT == requestCode && grantResults != null && grantResults.length > 0) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            scan();
        }
    }

    @Override
    public void onDestroy () {
        super.onDestroy();
        // Calls destroy on the shared controller singleton that scan used.
        AclinkController.instance().destroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.aclink_menu_keys, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(@NonNull final MenuItem item) {
        if (item.getItemId() == R.id.setting) {
            // Passes the settings screen the last REST key list as JSON and the face status.
            AclinkSettingActivity.actionActivity(this, GsonHelper.toJson(mDtos), mFaceStatus);

            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REQUEST_KEYS:
                if (response != null) {
                    ListUserAuthRestResponse keyResponse = (ListUserAuthRestResponse)response;
                    if (keyResponse != null) {
                        // Replaces mDtos with the reply's list. The rebuild below matches only the
                        // devices mScanList holds at this moment, so devices found later are
                        // attached only by the scan-stop path.
                        mDtos = (ArrayList<DoorAuthLiteDTO>) keyResponse.getResponse().getAuths();
                        if (mDtos != null) {
                            mAuthScanData.clear();
                            for (int i = 0; i < mDtos.size(); i++) {
                                AclinkModel keys = new AclinkModel();
                                keys.setDto(mDtos.get(i));
                                for (int j = 0; j < mScanList.size(); j++) {
                                    BleDevice bleDevice = mScanList.get(j);
                                    if (bleDevice.getMac().equals(keys.getDto().getHardwareId())) {
                                        keys.setBleDevice(bleDevice);
                                    }
                                }
                                mAuthScanData.add(keys);
                            }
                            Collections.sort(mAuthScanData);
                            keyAdapter.notifyDataSetChanged();
                        }
                        // The list is cached under mUserId even when it is null; scanStop then
                        // sees null auths and returns.
                        UserNewKey key = new UserNewKey();
                        key.setAuths(mDtos);
                        key.setUserId(mUserId);
                        CacheAccessControl.cacheNewDoorkey(this, key);
                    }
                }
                
                // The empty or content state follows the adapter count, so a reply that leaves the
                // list empty shows the no-keys page.
                if (keyAdapter.getCount() == 0) {
                    mUiProgress.loadingSuccessButEmpty(R.drawable.entrance_guard_key_list_none_img, "暂无可用钥匙", null);
                } else {
                    mUiProgress.loadingSuccess();
                }
                
                break;

            case REQUEST_FACE_STATUS:
                if (response != null) {
                    GetPhotoSyncResultRestResponse photoResponse = (GetPhotoSyncResultRestResponse)response;
                    if (photoResponse != null && photoResponse.getResponse() != null) {
                        GetPhotoSyncResultResponse result = photoResponse.getResponse();
                        // A null status counts as 0.
                        mFaceStatus = result.getFaceSyncStatus() == null ? (byte) 0 : result.getFaceSyncStatus();

                        // Statuses 0 and 3 show the tips banner, and 1 and 2 hide it; any other
                        // value leaves its visibility as it is.
                        if (mFaceStatus == 0 || mFaceStatus == 3) {
                            mLayoutTips.setVisibility(View.VISIBLE);
                        } else if (mFaceStatus == 1 || mFaceStatus == 2) {
                            mLayoutTips.setVisibility(View.GONE);
                        }
                    }
                }
                break;

        }

        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String message) {
        // Only the key request affects the UI here: the error page appears only when no keys are
        // shown, and otherwise the existing list stays.
        switch (request.getId()) {
            case REQUEST_KEYS:
                if (keyAdapter.getCount() == 0) {
                    mUiProgress.error( getString(R.string.load_data_error_2));
                }
                break;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (request.getId()) {
            case REQUEST_KEYS:
                // On QUIT, the no-network page appears only when the device is offline and the
                // list is empty; otherwise loadingSuccess runs.
                if (state == RestRequestBase.RestState.QUIT) {
                    if(!TaltevoApp.getNetHelper().isConnected() && keyAdapter.getCount() == 0){
                        mUiProgress.networkNo();
                    }else {
                        mUiProgress.loadingSuccess();
                    }
                }
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Only load more while the user is actively scrolling.
        if (!isUserOperation) {
            return;
        }

        // Skips while a page is loading or the footer already says TheEnd.
        if (loadingFooter.getState() == LoadingFooter.State.Loading || loadingFooter.getState() == LoadingFooter.State.TheEnd) {
            return;
        }
        // Loads more when the last row is visible, the list holds more than the header and footer
        // views, and the adapter has items. For example, 5 keys plus the footer give
        // totalItemCount 6, so firstVisibleItem 2 with 4 visible gives 6 >= 6 and calls loadData.
        if (firstVisibleItem + visibleItemCount >= totalItemCount && totalItemCount != 0
                && totalItemCount != listView.getHeaderViewsCount() + listView.getFooterViewsCount() && keyAdapter.getCount() > 0) {
            loadData();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Other states, such as fling, leave the flag unchanged, so a fling that follows a touch
        // scroll still counts as user scrolling.
        switch (scrollState) {
            case SCROLL_STATE_IDLE:
                isUserOperation = false;
                break;
            case SCROLL_STATE_TOUCH_SCROLL:
                isUserOperation = true;
                break;
        }
    }

    /**
     * The UiProgress.Callback hooks are empty, so no action follows the empty, error or
     * network-blocked states.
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
