/*
 * Activates a door-access Bluetooth device by pairing a device handshake, driven through
 * AclinkController, with server REST calls, after the user fills in a name, location and
 * ownership. A new device (isNew) asks the server first via activingV2, keeps the encrypted
 * payload in mActiveData, sends it to the device, and records success via activeV2. A legacy
 * device gets a built-in command, then getServerKey sends the device's reply to the server and
 * hands the returned key back to the device; recordActived closes the flow. The static
 * TypeConst.curType and TypeConst.sceneModel pick which ownership fields are shown and sent, and a
 * project choice overwrites sceneModel. Any successful record call opens
 * AclinkActiveSuccessActivity and finishes this screen.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.aclink.rest.aclink.AclinkMessage;
import com.taltevo.aclink.rest.aclink.ActivingRestResponse;
import com.taltevo.aclink.rest.aclink.ActivingV2RestResponse;
import com.taltevo.aclink.rest.aclink.DoorAccessActiveV2Request;
import com.taltevo.aclink.rest.aclink.DoorAccessActivedCommand;
import com.taltevo.android.vendor.modual.accesscontrol.rest.DoorAccessActivedRequest;
import com.taltevo.aclink.rest.aclink.DoorAccessActivingCommand;
import com.taltevo.android.vendor.modual.accesscontrol.rest.DoorAccessActivingRequest;
import com.taltevo.aclink.rest.aclink.DoorAccessActivingV2Command;
import com.taltevo.aclink.rest.aclink.DoorAccessActivingV2Request;
import com.taltevo.aclink.rest.aclink.DoorMessage;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.modual.address.LocateAddressActivity;
import com.taltevo.android.modual.address.model.Address;
import com.taltevo.android.sdk.widget.CleanableEditText;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.ValidatorUtil;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.common.TypeConst;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.model.SceneModel;
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkController;
import com.taltevo.android.vendor.module.aclink.main.common.util.CmdUtil;
import com.taltevo.android.vendor.module.aclink.main.qrcode.util.QRCodeUtil;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.ble.data.BleDevice;
import com.taltevo.rest.RestResponseBase;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the device callback, the click handler for most views, and the REST callback. Each
 * REST request is routed by its id in onRestComplete and onRestError.
 */
public class AclinkActiveActivity extends BaseFragmentActivity implements AclinkController.AclinkControlCallback, View.OnClickListener, RestCallback {
    /**
     * Intent extra keys read back in parseArguments.
     */
    public static final String EXTRA_DEVICE = "device";
    public static final String EXTRA_ACTIVE_TYPE = "active_type";

    /**
     * Values for mActiveType. Any other value leaves the title unset and makes btn_start_active do
     * nothing.
     */
    public static final int TYPE_ACTIVE_BT = 1;
    public static final int TYPE_ACTIVE_QR = 2;

    /**
     * REST request ids passed to setId and matched in onRestComplete. They are separate from the
     * REQUEST_ACTIVITY_CHOOSE_* result codes below, so the shared values 1 to 4 do not clash.
     */
    public static final int REQUEST_ACTIVING = 1;
    public static final int REQUEST_ACTIVED = 2;
    public static final int REQUEST_ACTIVINGV2 = 3;
    public static final int REQUEST_ACTIVEDV2 = 4;

    public static final String TAG = AclinkActiveActivity.class.getSimpleName();

    //选择所属公司/地址
    public static final int REQUEST_ACTIVITY_CHOOSE_SITE = 1;
    //选择所属公司/小组
    public static final int REQUEST_ACTIVITY_CHOOSE_GROUP = 2;
    //选择所属项目/楼栋
    public static final int REQUEST_ACTIVITY_CHOOSE_BUILDING = 3;
    //楼层
    public static final int REQUEST_ACTIVITY_CHOOSE_FLOOR = 4;
    //选择所属项目
    public static final int REQUEST_ACTIVITY_CHOOSE_PROJECT = 5;

    public TextView mTvLocation;//位置
    public CleanableEditText mEtName;
    public CleanableEditText mEtDescription;
    public TextView mTvGroup;//小组
    public TextView mTvNext;
    public TextView mTvStartActive;
    public LinearLayout mLayoutActiveTips;
    public LinearLayout mLayoutActive;
    public LinearLayout mLayoutAddress;
    public LinearLayout mLayoutOfficeLocation;
    public LinearLayout mLayoutGroup;
    public ImageView mImgQr;
    public TextView mTvCompanySite;
    public TextView mTvTips;
    public View mLine;
    public TextView mOwnerCompany;
    public View mLine1;
    public View mLine2;
    public TextView mTvFloor;
    public TextView mTvRelative;

    //所选项目容器
    public LinearLayout mLayoutProject;
    //所选楼栋容器
    public LinearLayout mLayoutBuilding;
    public LinearLayout mLayoutFloor;
    //所选楼栋文本
    public TextView mTvBuilding;
    //所选项目
    public TextView mTvroject;

    /**
     * Device being activated, taken from the launching intent. Its isNew flag picks the V2 flow or
     * the legacy flow in onClick and aclinkControl.
     */
    public BleDevice mDevice;
    /**
     * Chosen activation mode, read from the intent with a default of 0 when the extra is missing.
     */
    public int mActiveType;
    /**
     * Encrypted payload from the REQUEST_ACTIVINGV2 response. It is sent to the device in BT mode
     * and drawn as a QR code in QR mode.
     */
    public String mActiveData;
    public String mLocationAddress; // 位置
    public double mLocationLatitude;
    public double mLocationLongitude;

    /**
     * Floor count returned by the building chooser. It is passed on to the floor chooser so that
     * list can be built.
     */
    public int mFloorNum;
    /**
     * Door id from the server's activing response. Both record calls send it, and recordActived
     * skips the call while it is still 0.
     */
    public long mActivingId;
    /**
     * Integer.MIN_VALUE marks "not chosen yet", which keeps it apart from any real id a chooser
     * returns. The send methods block on this sentinel.
     */
    public long mCompanySiteId = Integer.MIN_VALUE;//办公地点id
    public String mChoosenCommunityName;

    /**
     * Stays 0 until a group is picked. activingV2 sends it only when nonzero, while getServerKey
     * always sends it.
     */
    public long mGroupId;//小组id
    public long mBuildingId = Integer.MIN_VALUE;//所选楼栋id
    //所选楼层
    public int mChoosenFloor = Integer.MIN_VALUE;
    /**
     * Chosen project. It must be set before the building, floor or group can be chosen when
     * TypeConst.curType is 0.
     */
    public long mChoosenCommunityId = Integer.MIN_VALUE;

    /**
     * Starts this screen for a device and one of the TYPE_ACTIVE_* values. The device travels as a
     * Parcelable extra.
     */
    public static void actionActivity(Context context, BleDevice device, int activeType) {
        Intent intent = new Intent(context, AclinkActiveActivity.class);
        intent.putExtra(EXTRA_DEVICE, device);
        intent.putExtra(EXTRA_ACTIVE_TYPE, activeType);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aclink_active);

        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init();
        // parseArguments must run first because initView reads mActiveType to set the title.
        parseArguments();
        initView();
    }

    private void parseArguments() {
        Intent intent = getIntent();
        mDevice = intent.getParcelableExtra(EXTRA_DEVICE);
        mActiveType = intent.getIntExtra(EXTRA_ACTIVE_TYPE, 0);
    }

    /**
     * Sets the title by mode, binds views and listeners, and shows either the
     * project/building/floor rows or the office-location row, depending on TypeConst.curType.
     */
    private void initView() {
        if (mActiveType == TYPE_ACTIVE_BT) {
            setTitle("蓝牙激活");
        } else if (mActiveType == TYPE_ACTIVE_QR) {
            setTitle("扫码激活");
        }
        mLayoutActiveTips = findViewById(R.id.layout_active_tips);
        mLayoutActive = findViewById(R.id.layout_active);
        mLayoutAddress = findViewById(R.id.layout_address);
        mTvLocation = findViewById(R.id.tv_location);
        mLayoutOfficeLocation = findViewById(R.id.layout_office_location);
        mLayoutGroup = findViewById(R.id.layout_group);
        mTvNext = findViewById(R.id.btn_next);
        mTvStartActive = findViewById(R.id.btn_start_active);
        mEtName = findViewById(R.id.et_name);
        mLayoutProject = findViewById(R.id.layout_project);
        mTvroject = findViewById(R.id.tv_project);
        mLayoutBuilding = findViewById(R.id.layout_building);
        mLayoutFloor = findViewById(R.id.layout_floor);
        mEtDescription = findViewById(R.id.et_description);
        mTvCompanySite = findViewById(R.id.tv_company_site);
        mTvGroup = findViewById(R.id.tv_group);
        mTvBuilding = findViewById(R.id.tv_building);
        mImgQr = findViewById(R.id.img_qr);
        mTvTips = findViewById(R.id.tv_tips);
        mLine = findViewById(R.id.view_line);
        mOwnerCompany = findViewById(R.id.tv_owner_company);
        mLine1 = findViewById(R.id.line1);
        mLine2 = findViewById(R.id.line2);
        mTvFloor = findViewById(R.id.tv_floor);
        mTvRelative = findViewById(R.id.tv_relative);

        // Caps the name at 26 characters and shows the given hint when the limit is hit.
        ValidatorUtil.lengthFilter(this, mEtName, 26, "最多输入26字符");

        // Uses MildClickListener rather than the shared onClick to open the address picker with an
        // empty bundle. The chosen address comes back through onAddressEvent.
        mTvLocation.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                Bundle bundle = new Bundle();
                LocateAddressActivity.actionActivity(AclinkActiveActivity.this, bundle, false);
            }
        });

        mLayoutAddress.setOnClickListener(this);
        mLayoutOfficeLocation.setOnClickListener(this);
        mLayoutGroup.setOnClickListener(this);
        mTvNext.setOnClickListener(this);
        mTvStartActive.setOnClickListener(this);
        mTvBuilding.setOnClickListener(this);
        mLayoutFloor.setOnClickListener(this);
        mLayoutProject.setOnClickListener(this);
        mTvRelative.setOnClickListener(this);


        //按场景类型显示办公地点，或显示项目、楼栋、楼层
        if (TypeConst.curType == 0) {
            mLayoutOfficeLocation.setVisibility(View.GONE);
            mLayoutProject.setVisibility(View.VISIBLE);
            mLayoutBuilding.setVisibility(View.VISIBLE);
            mLayoutFloor.setVisibility(View.VISIBLE);
            mLine1.setVisibility(View.VISIBLE);
            mLine2.setVisibility(View.VISIBLE);
            // Both branches label the owner with the current scene name, but only when a scene
            // with a name exists.
            if (TypeConst.sceneModel != null && TypeConst.sceneModel.getSceneName() != null) {
                mOwnerCompany.setText(TypeConst.sceneModel.getSceneName());

            }
        } else {
            mLayoutOfficeLocation.setVisibility(View.VISIBLE);
            mLayoutProject.setVisibility(View.GONE);
            mLayoutBuilding.setVisibility(View.GONE);
            mLayoutFloor.setVisibility(View.GONE);
            mLine1.setVisibility(View.GONE);
            mLine2.setVisibility(View.GONE);
            if (TypeConst.sceneModel != null && TypeConst.sceneModel.getSceneName() != null) {
                mOwnerCompany.setText(TypeConst.sceneModel.getSceneName());

            }
        }
    }

    @Override
    public void onBackPressed() {
        // While the activation-tips panel is showing, back returns to the form instead of closing
        // the screen.
        if (mLayoutActiveTips.getVisibility() == View.VISIBLE) {
            mLayoutActiveTips.setVisibility(View.GONE);
            mLayoutActive.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * A dropped connection only clears the progress dialog. The form and the chosen values stay as
     * they are, so the user can start again.
     */
    @Override
    public void onDisConnected(boolean encryptFlag, BleDevice device, int status) {
        hideProgress();
    }

    /**
     * Handles device replies by command code. For a new device, code 1 with status 1 triggers
     * activeV2. For a legacy device, code 1 carries data that starts getServerKey, and code 2 with
     * status 0 triggers recordActived. Any other status shows a toast that includes the status
     * number.
     */
    @Override
    public void aclinkControl(BleDevice device, byte cmd, int status, String data) {
        if (null != device) {
            // New devices already received the server payload before connecting, so code 1 is the
            // only reply this branch acts on.
            if (device.isNew()) {
                if (cmd == 1) {
                    if (status == 1) {
                        activeV2();
                    } else {
                        hideProgress();
                        ToastManager.showToastShort(this, "激活失败.." + status);
                        //激活失败
                    }
                }
            } else {
                if (cmd == 2) {
                    if (status == 0) {
                        // A null payload is ignored without a toast, so nothing is recorded for
                        // that reply.
                        if (null != data) {
                            showProgress("激活成功，向服务器上传激活记录");
                            // The device's code-2 data goes to the server as the record's content.
                            // A value that Utils.isNullString rejects is sent as an empty string
                            // instead.
                            recordActived(mActivingId, device.getMac(), Utils.isNullString(data) ? "" : data);
                        }
                    } else {
                        //激活错误
                        ToastManager.showToastShort(this, "初始化错误" + status);
                    }
                } else if (cmd == 1) {
                    // The device's answer ends the start button's spinner; getServerKey shows its
                    // own only when it sends the request.
                    hideProgress();
                    //初始化
                    String deviceName = mEtDescription.getText().toString().trim();
                    String displayName = mEtName.getText().toString().trim();
                    // Checks the name again here, because the device reply can arrive after the
                    // user has cleared the field.
                    if (Utils.isNullString(displayName)) {
                        ToastManager.showToastShort(AclinkActiveActivity.this, "名字不能为空");
                        return;
                    }
                    getServerKey(device.getMac(), displayName, displayName, mLocationAddress, deviceName, data);
                }
            }

        }
    }

    @Override
    public void onConnectSuccess(BleDevice device, int status) {

    }

    /**
     * A failed connection clears progress and asks the user to activate again.
     */
    @Override
    public void onConnectFail() {
        hideProgress();
        ToastManager.showToastShort(this, "连接失败，重新激活");
    }

    /**
     * First step of the legacy flow. key is the device public key from cmd 1. The selection checks
     * come after the command is built but before anything is sent, so a missing choice sends
     * nothing and shows no progress.
     */
    private void getServerKey(String mac, String name, String displayName, String location, String company, String key) {
        // The firmware version is fixed at "1" for this legacy request, unlike activingV2, which
        // sends the device's own version.
        DoorAccessActivingCommand cmd = new DoorAccessActivingCommand();
        cmd.setHardwareId(mac);
        cmd.setFirwareVer("1");
        cmd.setRsaAclinkPub(key);
        if (TypeConst.curType == 0) {
            if (mChoosenCommunityId == Integer.MIN_VALUE) {
                ToastManager.showToastShort(this, "请选择所属项目");
                return;
            }
            if (mBuildingId == Integer.MIN_VALUE) {
                ToastManager.showToastShort(this, "请选择所属楼栋");
                return;
            }
            if (mChoosenFloor == Integer.MIN_VALUE) {
                ToastManager.showToastShort(this, "请选择所属楼层");
                return;
            }
            // For project scenes the owner is the chosen project with owner type 0. Otherwise it
            // comes from TypeConst.sceneModel.
            cmd.setOwnerType((byte) 0);
            cmd.setOwnerId(mChoosenCommunityId);
        } else {
            if (mCompanySiteId == Integer.MIN_VALUE) {
                ToastManager.show(this, "请选择办公地点");
                return;
            }
            cmd.setOwnerType(TypeConst.sceneModel.getOwnerType());
            cmd.setOwnerId(TypeConst.sceneModel.getOwnerId());
        }
        // The group id is sent even when it is 0, meaning no group was picked.
        cmd.setGroupId(mGroupId);
        // The null checks leave optional fields unset on the command instead of sending nulls.
        if (null != name) {
            cmd.setName(name);
        }
        if (null != displayName) {
            cmd.setDisplayName(displayName);
        }
        if (null != location) {
            cmd.setAddress(location);
        }
        if (null != company) {
            cmd.setDescription(company);
        }


        // The response is handled in onRestComplete under REQUEST_ACTIVING, and failures go to
        // onRestError.
        showProgress("正在向服务器请求初始化");
        DoorAccessActivingRequest request = new DoorAccessActivingRequest(this, cmd);
        request.setId(REQUEST_ACTIVING);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * First step for a new device. It checks the name and ownership choices, sends them to the
     * server, and on success shows the activation panel with the returned payload.
     */
    private void activingV2() {
        String description = mEtDescription.getText().toString().trim();
        String displayName = mEtName.getText().toString().trim();
        if (Utils.isNullString(displayName)) {
            ToastManager.showToastShort(AclinkActiveActivity.this, "名字不能为空");
            return;
        }
        DoorAccessActivingV2Command cmd = new DoorAccessActivingV2Command();
        cmd.setHardwareId(mDevice.getMac());
        // Uses the device's reported firmware version when there is one, and falls back to the
        // fixed string otherwise.
        if (null != mDevice && !TextUtils.isEmpty(mDevice.getVersion())) {
            cmd.setFirwareVer(mDevice.getVersion());
        } else {
            cmd.setFirwareVer("3.0.1.8");
        }

        cmd.setName(displayName);
        cmd.setDisplayName(displayName);
        cmd.setDescription(description);
        cmd.setAddress(mLocationAddress);
        // A group id of 0 means no group was chosen, so it is left off this request.
        if (mGroupId != 0) {
            cmd.setGroupId(mGroupId);
        }
        if (TypeConst.curType == 0) {
            if (mChoosenCommunityId == Integer.MIN_VALUE) {
                ToastManager.showToastShort(this, "请选择所属项目");
                return;
            }
            if (mBuildingId == Integer.MIN_VALUE) {
                ToastManager.showToastShort(this, "请选择所属楼栋");
                return;
            }
            if (mChoosenFloor == Integer.MIN_VALUE) {
                ToastManager.showToastShort(this, "请选择所属楼层");
                return;
            }
            cmd.setOwnerType((byte) 0);
            cmd.setOwnerId(mChoosenCommunityId);
            // The floor is sent as text, so a chosen floor of 7 becomes "7".
            cmd.setBuilidngId(mBuildingId);
            cmd.setFloorNum(mChoosenFloor + "");
        } else {
            if (mCompanySiteId == Integer.MIN_VALUE) {
                ToastManager.show(this, "请选择办公地点");
                return;
            }
            cmd.setOwnerType(TypeConst.sceneModel.getOwnerType());
            cmd.setOwnerId(TypeConst.sceneModel.getOwnerId());
            cmd.setAddressId(mCompanySiteId);
        }
        // The progress shown here is cleared first thing in the REQUEST_ACTIVINGV2 branch of
        // onRestComplete.
        showProgress("加载中...");
        DoorAccessActivingV2Request request = new DoorAccessActivingV2Request(this, cmd);
        request.setId(REQUEST_ACTIVINGV2);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Final step for a new device, called after the device reports success. It records the
     * activation using the door id from the V2 response and the current time. Unlike
     * recordActived, it sends no device content.
     */
    private void activeV2() {
        showProgress("开始上传激活记录...");
        DoorAccessActivedCommand cmd = new DoorAccessActivedCommand();
        cmd.setDoorId(mActivingId);
        cmd.setHardwareId(mDevice.getMac());
        cmd.setTime(System.currentTimeMillis());

        DoorAccessActiveV2Request request = new DoorAccessActiveV2Request(this, cmd);
        request.setId(REQUEST_ACTIVEDV2);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Final step for a legacy device. crc is the data the device returned for code 2.
     */
    private void recordActived(long id, String mac, String crc) {
        // Without a door id from REQUEST_ACTIVING, or without a MAC, the record call is skipped
        // and only a log line is written.
        if (0L != id && null != mac) {
            DoorAccessActivedCommand cmd = new DoorAccessActivedCommand();
            cmd.setDoorId(id);
            cmd.setHardwareId(mac);
            cmd.setTime(System.currentTimeMillis());
            cmd.setContent(crc);

            DoorAccessActivedRequest request = new DoorAccessActivedRequest(this, cmd);
            request.setId(REQUEST_ACTIVED);
            request.setRestCallback(this);
            executeRequest(request.call());
        } else {
            ELog.i(TAG, "recordActived..参数为空");
        }
    }

    /**
     * Routes clicks by view id. The chooser rows start AclinkChooseActivity with a
     * REQUEST_ACTIVITY_CHOOSE_* code and a trailing type number, and the results come back in
     * onActivityResult.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.layout_address || v.getId() == R.id.tv_location) {
            LocateAddressActivity.actionActivity(this, null, false);

        } else if (v.getId() == R.id.layout_group) {
            //进入选择小组
            if (TypeConst.curType == 0) {
                if (mChoosenCommunityId == Integer.MIN_VALUE) {
                    ToastManager.show(this, "请先选择所属项目");
                } else {
                    // In project scenes, groups are listed under the chosen project with owner
                    // type 0. In other scenes they are listed under the scene owner.
                    AclinkChooseActivity.actionActivityForRequest(this, REQUEST_ACTIVITY_CHOOSE_GROUP, mDevice, (byte) 0, mChoosenCommunityId, 2);
                }
            } else {
                AclinkChooseActivity.actionActivityForRequest(this, REQUEST_ACTIVITY_CHOOSE_GROUP, mDevice, TypeConst.sceneModel.getOwnerType(), TypeConst.sceneModel.getOwnerId(), 2);
            }
        } else if (v.getId() == R.id.layout_office_location) {
            //选择办公地点
            AclinkChooseActivity.actionActivityForRequest(this, REQUEST_ACTIVITY_CHOOSE_SITE, mDevice, TypeConst.sceneModel.getOwnerType(), TypeConst.sceneModel.getOwnerId(), 1);
        } else if (v.getId() == R.id.layout_project) {
            //选择所属项目
            AclinkChooseActivity.actionActivityForRequest(this, REQUEST_ACTIVITY_CHOOSE_PROJECT, mDevice, TypeConst.sceneModel.getOwnerType(), TypeConst.sceneModel.getOwnerId(), 5);
        } else if (v.getId() == R.id.btn_next) {
            // For a new device, "next" first asks the server (activingV2) and shows the panel only
            // when it replies. A legacy device goes straight to the panel.
            if (null != mDevice) {
                if (mDevice.isNew()) {
                    activingV2();
                } else {
                    mLayoutActiveTips.setVisibility(View.VISIBLE);
                    mLayoutActive.setVisibility(View.GONE);
                    if (mActiveType == TYPE_ACTIVE_BT) {
                        mImgQr.setImageResource(R.drawable.entrance_guard_management_activation_diagram_img);
                        mTvTips.setText("请长按门禁硬件设备上的激活按钮3秒以上，直至指示灯闪烁");
                        mTvStartActive.setVisibility(View.VISIBLE);
                        mLine.setVisibility(View.VISIBLE);
                    } else if (mActiveType == TYPE_ACTIVE_QR) {
                        // In QR mode the QR image is drawn from mActiveData and the start button
                        // is hidden, so activation depends on the device scanning the code.
                        QRCodeUtil.displayQRImage(mImgQr, mActiveData);
                        mImgQr.setImageResource(R.drawable.entrance_guard_management_activation_diagram_img);
                        mTvTips.setText("请使用待激活门禁读头扫描以上二维码");
                        mTvStartActive.setVisibility(View.GONE);
                        mLine.setVisibility(View.GONE);
                    }
                }
            } else {
                ToastManager.showToastShort(this, "门禁为空");
            }

        } else if (v.getId() == R.id.btn_start_active) {
            // Only BT mode sends anything over Bluetooth. A new device gets the server payload,
            // and a legacy device gets CmdUtil.activeCmd() encoded as Base64 with no line breaks.
            if (mActiveType == TYPE_ACTIVE_BT) {
                if (mDevice.isNew()) {
                    showProgress("开始激活");
                    AclinkController.instance().active(mDevice, mActiveData, AclinkActiveActivity.this);
                } else {
                    showProgress("加载中...");
                    String cmd = Base64.encodeToString(CmdUtil.activeCmd(), Base64.NO_WRAP);
                    AclinkController.instance().active(mDevice, cmd, AclinkActiveActivity.this);
                }
            }
        } else if (v.getId() == R.id.tv_building) {
            //选择所属楼栋
            if (mChoosenCommunityId == Integer.MIN_VALUE) {
                ToastManager.showToastShort(this, "请先选择项目");
            } else {
                // Buildings are listed under the chosen project. After a project pick, the owner
                // type comes from the sceneModel rebuilt in onActivityResult.
                AclinkChooseActivity.actionActivityForRequest(this, REQUEST_ACTIVITY_CHOOSE_BUILDING, mDevice, TypeConst.sceneModel.getOwnerType(), mChoosenCommunityId,
                        6);
            }
        } else if (v.getId() == R.id.layout_floor) {
            if (mChoosenCommunityId == Integer.MIN_VALUE) {
                ToastManager.showToastShort(this, "请先选择所属项目");

            } else {
                if (mBuildingId == Integer.MIN_VALUE) {
                    ToastManager.showToastShort(this, "请先选择所属楼栋");
                } else {
                    // The floor chooser needs both a project and a building. It receives mFloorNum
                    // from the building result rather than an owner.
                    AclinkChooseActivity.actionActivityForRequest(this, REQUEST_ACTIVITY_CHOOSE_FLOOR, mFloorNum, 7);
                }
            }
        } else if (v.getId() == R.id.tv_relative) {
            SearchRelativeActivity.actionActivity(this);
        }
    }

    /**
     * Stores what the choosers returned, read from the "name" and "id" extras. Cancelled results
     * are ignored. Choosing a different project or building clears the choices below it, so the
     * owner chain stays consistent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            String description = data.getStringExtra("name");
            // A missing id extra reads as 0, which counts as a real choice and not as the
            // MIN_VALUE sentinel.
            long id = data.getLongExtra("id", 0);
            switch (requestCode) {
                case REQUEST_ACTIVITY_CHOOSE_SITE:
                    //选择地点回调
                    mCompanySiteId = id;
                    mTvCompanySite.setText(description);
                    break;
                case REQUEST_ACTIVITY_CHOOSE_GROUP:
                    //选择工作小组回调
                    mGroupId = id;
                    mTvGroup.setText(description);

                    break;
                case REQUEST_ACTIVITY_CHOOSE_BUILDING:
                    // Picking the same building again keeps the chosen floor. A different building
                    // replaces the floor count and resets the floor to unset.
                    if (mBuildingId != id) {
                        mBuildingId = id;
                        mTvBuilding.setText(description);
                        mFloorNum = data.getIntExtra("floorNum", 0);
                        mChoosenFloor = Integer.MIN_VALUE;
                        mTvFloor.setText("未设置");
                    }
                    break;
                case REQUEST_ACTIVITY_CHOOSE_FLOOR:
                    // The floor chooser returns the floor number as its id. For example, id 5
                    // becomes floor 5 and is shown as "5层".
                    mChoosenFloor = (int) id;
                    mTvFloor.setText(mChoosenFloor + "层");
                    break;
                case REQUEST_ACTIVITY_CHOOSE_PROJECT:
                    // A different project resets the building and floor. It also replaces the
                    // shared TypeConst.sceneModel with an owner-type-0 model for this project, so
                    // later chooser calls and the owner label use it.
                    if (id != mChoosenCommunityId) {
                        mChoosenCommunityId = id;
                        mChoosenCommunityName = description;
                        SceneModel model = new SceneModel();
                        model.setOwnerType((byte) 0);
                        model.setOwnerId(mChoosenCommunityId);
                        model.setSceneName(mChoosenCommunityName);
                        TypeConst.sceneModel = model;
                        if (description != null) {
                            mTvroject.setText(description);
                        }
                        mBuildingId = Integer.MIN_VALUE;
                        mTvBuilding.setText("未设置");
                        mChoosenFloor = Integer.MIN_VALUE;
                        mTvFloor.setText("未设置");
                    }
                    break;
            }
        }
    }

    /**
     * Receives the picked address on the main thread and keeps its text and coordinates. Only the
     * text is sent with the activing requests.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressEvent(Address address) {
        if (address != null) {
            mLocationAddress = address.getAddress();
            mLocationLatitude = address.getLatitude();
            mLocationLongitude = address.getLongitude();
            mTvLocation.setText(mLocationAddress);
        }
    }

    /**
     * Continues the flow by request id. A null response returns false for the activing calls.
     * Every other path, including an unknown id, returns true.
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {


        int id = request.getId();
        switch (id) {
            case REQUEST_ACTIVING: {
                if (null == response) {
                    hideProgress();
                    return false;
                }
                // Progress stays up while the returned key is passed to the device through
                // initServerKey. The device's code-2 reply then leads to recordActived.
                showProgress("服务器请求成功，开始初始化");
                DoorMessage message = ((ActivingRestResponse) response).getResponse();
                if (null != message) {
                    mActivingId = message.getDoorId();
                    AclinkMessage body = message.getBody();
                    if (null != body) {
                        String key = body.getEncrypted();
                        if (null != key) {
                            // The key goes to the device only when the response, its body and the
                            // encrypted field are all present. If any is missing, nothing more
                            // happens here.
                            AclinkController.instance().initServerKey(mDevice, key, AclinkActiveActivity.this);
                        }
                    }
                }
                break;
            }
            case REQUEST_ACTIVINGV2: {
                // Progress is cleared before the null check, so a failed response does not leave
                // the dialog showing.
                hideProgress();
                if (null == response) {
                    return false;
                }
                DoorMessage message = ((ActivingV2RestResponse) response).getResponse();
                if (null != message) {
                    mActivingId = message.getDoorId();
                    AclinkMessage body = message.getBody();
                    if (null != body) {
                        // Shows the same panel as the legacy "next" path. In QR mode the code is
                        // drawn here from the fresh payload.
                        mActiveData = body.getEncrypted();
                        mLayoutActiveTips.setVisibility(View.VISIBLE);
                        mLayoutActive.setVisibility(View.GONE);
                        if (mActiveType == TYPE_ACTIVE_BT) {
                            mImgQr.setImageResource(R.drawable.entrance_guard_management_activation_diagram_img);
                            mTvTips.setText("请长按门禁硬件设备上的激活按钮3秒以上，直至指示灯闪烁");
                            mTvStartActive.setVisibility(View.VISIBLE);
                            mLine.setVisibility(View.VISIBLE);
                        } else if (mActiveType == TYPE_ACTIVE_QR) {
                            mImgQr.setImageResource(R.drawable.entrance_guard_management_activation_diagram_img);
                            QRCodeUtil.displayQRImage(mImgQr, mActiveData);
                            mTvTips.setText("请使用待激活门禁读头扫描以上二维码");
                            mTvStartActive.setVisibility(View.GONE);
                            mLine.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            }
            case REQUEST_ACTIVED:
            // Both record calls end the same way, whichever flow ran.
            case REQUEST_ACTIVEDV2: {
                hideProgress();
                String displayName = mEtName.getText().toString().trim();
                // A blank name field falls back to the device's own name on the success screen.
                displayName = Utils.isNullString(displayName) ? mDevice.getName() : displayName;
                AclinkActiveSuccessActivity.actionActivity(this, displayName);
                finish();
                break;
            }
        }
        return true;
    }

    /**
     * Clears progress on any failed request. Only a REQUEST_ACTIVING failure with error code 10001
     * gets its own toast and returns true. All other failures return false.
     */
    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        hideProgress();
        if (request.getId() == REQUEST_ACTIVING) {
            if (request.getErrCode() == 10001) {
                ToastManager.showToastShort(AclinkActiveActivity.this, "门禁已经被激活过了，您须删除以前的激活记录");
                return true;
            }
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {

    }
}
