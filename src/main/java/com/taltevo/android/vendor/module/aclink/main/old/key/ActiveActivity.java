/*
 * Activates an access-control device over Bluetooth and registers it with the server, using an
 * EditText form for names, address, description and group. Activation is a four-step relay: a
 * command is sent to the device, the device's reply goes to the server, the server's encrypted key
 * goes back to the device, and the device's confirmation is uploaded as the activation record.
 * Each device reply arrives in aclinkControl and each server reply in onRestComplete, keyed by
 * command byte or request id. The door id saved from the server reply must be set before the final
 * upload, so the steps only work in that order. Hidden developer buttons read the device clock or
 * push a server-signed time to it.
 */
package com.taltevo.android.vendor.module.aclink.main.old.key;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.taltevo.aclink.rest.aclink.AclinkMessage;
import com.taltevo.aclink.rest.aclink.AclinkSyncTimerCommand;
import com.taltevo.aclink.rest.aclink.ActivingRestResponse;
import com.taltevo.aclink.rest.aclink.DoorAccessActivedCommand;
import com.taltevo.android.vendor.modual.accesscontrol.rest.DoorAccessActivedRequest;
import com.taltevo.aclink.rest.aclink.DoorAccessActivingCommand;
import com.taltevo.android.vendor.modual.accesscontrol.rest.DoorAccessActivingRequest;
import com.taltevo.aclink.rest.aclink.DoorMessage;
import com.taltevo.android.vendor.modual.accesscontrol.rest.SyncTimerRequest;
import com.taltevo.aclink.rest.aclink.SyncTimerRestResponse;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.modual.address.LocateByMapActivity;
import com.taltevo.android.modual.address.model.Address;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitButton;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.ValidatorUtil;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkController;
import com.taltevo.android.vendor.module.aclink.main.common.util.CmdUtil;
import com.taltevo.rest.aclink.DataUtil;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.ble.data.BleDevice;
import com.taltevo.rest.RestResponseBase;

import java.util.Date;
import java.util.List;

/**
 * Acts as both the REST callback and the device-control callback, so every asynchronous answer for
 * this screen returns here and picks the next step.
 */
public class ActiveActivity extends BaseFragmentActivity implements RestCallback, AclinkController.AclinkControlCallback {
    public final String TAG = ActiveActivity.class.getSimpleName();

    /**
     * Group chosen in the grouping screen; stays 0 until one is picked and is sent as-is in the
     * activation request.
     */
    public long curGroupId;
    public static final String EXTRA_DEVICE = "device";
    public static final String INTENT_OWNER_TYPE = "owner_type";
    public static final String INTENT_OWNER_ID = "owner_id";

    public SubmitButton activeBtn;
    public EditText inputIdentify;
    public EditText inputDoorname;
    public LinearLayout locateLinear;
    public TextView showAddress;
    public EditText inputDescription;
    public LinearLayout groupingLinear;
    public TextView showGroup;
    public LinearLayout mLinearDevelop;
    public TextView mTvTime;
    public Button mBtnCurTime;
    public Button mBtnSetTime;

    public BleDevice mDevice;
    public byte ownerType;
    public long ownerId;

    /**
     * Request ids that onRestComplete switches on to tell the three server calls apart.
     */
    public final int REQUEST_ACTIVING = 3;
    public final int REQUEST_ACTIVED = 4;
    public final int REQUEST_TIME = 5;

    /**
     * Request codes for startActivityForResult, matched in onActivityResult.
     */
    public final int REQUEST_LOCATION_BY_MAP = 1;
    public final int REQUEST_GROUP = 2;
    /**
     * Limits passed to ValidatorUtil.lengthFilter for the door name and identify fields.
     */
    public final int MAX_DOORNAME_LENGTH = 40;
    public final int MAX_IDENTIFY_LENGTH = 12;

    /**
     * Door id from the server's activating reply; recordActived refuses to upload while it is
     * still 0.
     */
    public long activingId;

    /**
     * Taps on the developer area, reset to 0 each time the hidden controls are shown.
     */
    public int mShowCount = 0;

    /**
     * Starts the screen with the device and owner; the context is cast to Activity for the
     * transition, so passing a non-Activity context throws ClassCastException.
     */
    public static void actionActivity(Context context, BleDevice device, byte actingType, long actingId) {
        Intent intent = new Intent(context, ActiveActivity.class);
        intent.putExtra(EXTRA_DEVICE, device);
        intent.putExtra(INTENT_OWNER_TYPE, actingType);
        intent.putExtra(INTENT_OWNER_ID, actingId);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.aclink_activity_open_enter, R.anim.aclink_activity_open_exit);
    }


    /**
     * Starts the screen for a result without owner extras, so parseArguments reads ownerType and
     * ownerId as 0; RESULT_OK is returned after a successful activation upload.
     */
    public static void actionActivityForResult(Context context,
                                               BleDevice device, int requestCode) {
        Intent intent = new Intent(context, ActiveActivity.class);
        intent.putExtra(EXTRA_DEVICE, device);
        ((Activity) context).startActivityForResult(intent, requestCode);
        ((Activity) context).overridePendingTransition(R.anim.aclink_activity_open_enter, R.anim.aclink_activity_open_exit);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.aclink_activity_accesscontrol_active);

        // Arguments must be read before initView, because the click handlers there use mDevice,
        // ownerType and ownerId.
        parseArguments();

        initView();

    }

    @Override
    public void onConnectSuccess(BleDevice device, int connectStatus) {

    }

    @Override
    public void onConnectFail() {
        // Takes the submit button out of the busy state that active() set, so the user can retry.
        activeBtn.updateState(1);
    }

    @Override
    public void onDisConnected(boolean isActiveDisConnected, BleDevice device, int connectStatus) {

    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Dispatches on the request id set before each request ran: activating, activated, or time
        // sync.
        switch (request.getId()) {
            case REQUEST_ACTIVING:
                if(request == null || response == null)
                {
                    hideProgress();
                    return false;
                }

                // The server reply holds the door id and an encrypted key message; the key is
                // passed to the device, whose answer comes back in aclinkControl with cmd 2.
                showProgress("服务器请求成功，开始初始化");
                if(response != null)
                {
                    ActivingRestResponse activingResponse = (ActivingRestResponse)response;
                    DoorMessage d = activingResponse.getResponse();
                    if(d != null)
                    {
                        // Saved for recordActived, which runs only after the device accepts the
                        // key.
                        activingId = d.getDoorId();
                        AclinkMessage ms = d.getBody();
                        if(ms != null)
                        {
                            String encrypted = ms.getEncrypted();

                            if(encrypted != null)
                            {
                                AclinkController.instance().initServerKey(mDevice, encrypted, this);
                            }
                        }
                    }
                }
                break;
            case REQUEST_ACTIVED:
                if(request == null || response == null)
                {
                    hideProgress();
                    return false;
                }

                // Last step of activation: the server stored the record, so the screen reports
                // RESULT_OK and closes.
                hideProgress();
                Toast.makeText(this, "激活成功", Toast.LENGTH_SHORT).show();
                setResult(Activity.RESULT_OK, null);
                finish();
                break;

            case REQUEST_TIME: {
                // The progress is hidden first; it is shown again only if a time command is found
                // and sent to the device.
                hideProgress();
                if (request == null || response == null) {
                    return false;
                }

                SyncTimerRestResponse expRes = (SyncTimerRestResponse)response;

                if (expRes.getResponse() != null) {
                    List<DoorMessage> d = expRes.getResponse().getOutputs();
                    if (d != null && d.size() > 0) {
                        // Scans the outputs for the first message with command byte 5 and an
                        // encrypted payload; returning right after sending it means at most one
                        // such message reaches the device.
                        for(int i = 0; i < d.size(); i++) {
                            AclinkMessage aclinkMessage = d.get(i).getBody();
                            if (aclinkMessage != null) {
                                if(aclinkMessage != null) {
                                    byte cmd = aclinkMessage.getCmd();
                                    String encrypted = aclinkMessage.getEncrypted();
                                    if (encrypted != null && cmd == 5) {
                                        AclinkController.instance().setTime(mDevice, encrypted, this);
                                        showProgress("获取时间成功，开始配置..");
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break;
            default:
                break;
        }

        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    /**
     * 处理错误
     */
    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {

        hideProgress();

        if (request.getId() == REQUEST_ACTIVING) {
            int code = ((RestRequestBase) request).getErrCode();
            if (code == 10001) {
                ToastManager.showToastShort(this, "门禁已经被激活过了，您须删除以前的激活记录");
                return true;
            }
        }

        return false;
    }

    @Override
    public void aclinkControl(BleDevice device, byte cmd, int errorCode, String response) {
        activeBtn.updateState(1);
        if(device == null)
        {
            return;
        }

        switch(cmd) {
            // Device accepted the server key; with errorCode 0 and a non-null response, that
            // response becomes the content of the activation record uploaded by recordActived.
            case 2:
                if (errorCode == 0) {
                    if (response != null) {
                        showProgress("激活成功，向服务器上传激活记录");

                        recordActived(activingId, device.getMac(), response == null ? "" : response);
                    }
                } else {
                    hideProgress();
                    ToastManager.showToastShort(this, "初始化错误" + errorCode);
                }
                break;
            // Device answered the activation command; its response is sent to the server as the
            // RSA public key field along with the form fields.
            case 1: {
                String res = (int) cmd + "...." + response;
                if (response != null) {
                    // Holds the identify field's text and is sent as the name, while inputDoorname
                    // goes as the display name.
                    String doorNameStr = inputIdentify.getText().toString().trim();
                    String doorName = inputDoorname.getText().toString().trim();
                    String address = showAddress.getText().toString();
                    String description = inputDescription.getText().toString().trim();
                    getServerKey(mDevice.getMac(), doorNameStr, doorName, address, description, response);
                    showProgress("正在向服务器请求初始化");
                } else {
                    ToastManager.showToastShort(this, "门禁返回数据为空!");
                }
                break;
            }
            // Device accepted the time set by verifyTime's server-signed message.
            case 5: {
                ToastManager.show(this, "设置成功");
                hideProgress();
                break;
            }
            // Reply to getTime: the Base64 payload decodes to a count of seconds, which is turned
            // into milliseconds for Date.
            case 14: {
                hideProgress();
                if (errorCode == 0) {
                    hideProgress();

                    if (response != null) {
                        byte[] decoded = Base64.decode(response, Base64.NO_WRAP);
                        // The 1000L literal makes the product a long, so a value such as
                        // 1,600,000,000 seconds becomes 1,600,000,000,000 ms without int overflow.
                        long time = DataUtil.byteArrayToInt(decoded)*1000L;
                        mTvTime.setText("TIME:" + time + "--" + DateUtils.changeDate2StringDetail(new Date(time)));
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    private void initView() {
        inputIdentify = (EditText) findViewById(R.id.et_identify);
        inputDoorname = (EditText) findViewById(R.id.et_doorname);
        locateLinear = (LinearLayout) findViewById(R.id.linear_locate);
        showAddress = (TextView) findViewById(R.id.tv_showaddress);
        inputDescription = (EditText) findViewById(R.id.et_description);
        groupingLinear = (LinearLayout) findViewById(R.id.linear_grouping);
        showGroup = (TextView) findViewById(R.id.tv_showgroup);
        activeBtn = (SubmitButton) findViewById(R.id.btn_active);
        mLinearDevelop = (LinearLayout) findViewById(R.id.linear_develop);
        mTvTime = (TextView) findViewById(R.id.tv_aclink_time);
        mBtnCurTime = (Button) findViewById(R.id.btn_cur_time);
        mBtnSetTime = (Button) findViewById(R.id.btn_set_time);

        // Keeps the identify text to 12 and the door name to 40, showing the given message when
        // input goes over.
        ValidatorUtil.lengthFilter(ActiveActivity.this, inputIdentify, MAX_IDENTIFY_LENGTH, "超出命名长度12字节");
        ValidatorUtil.lengthFilter(ActiveActivity.this, inputDoorname, MAX_DOORNAME_LENGTH, "超出命名长度40字节");


        activeBtn.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Only the door name is required before activation; the other fields may be empty.
                if (!Utils.isNullString(inputDoorname.getText().toString().trim())) {
                    active();
                } else {
                    ToastManager.showToastShort(ActiveActivity.this, "门禁名称输入不能为空");
                }
            }
        });

        locateLinear.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Opens the map picker; the chosen Address returns in onActivityResult under
                // "key_poi_info".
                Intent intent = LocateByMapActivity.buildIntent(ActiveActivity.this, null, null);
                startActivityForResult(intent, REQUEST_LOCATION_BY_MAP);
            }
        });

        groupingLinear.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Passes the current owner, group and device MAC so the grouping screen can show
                // and return a group id and name.
                Intent groupIntent = new Intent(ActiveActivity.this, AccessGroupingActivity.class);
                groupIntent.putExtra("intent_type", 1);
                groupIntent.putExtra("owner_type", ownerType);
                groupIntent.putExtra("owner_id", ownerId);
                groupIntent.putExtra("group_id", curGroupId);

                groupIntent.putExtra("device_address", mDevice.getMac());
                startActivityForResult(groupIntent, REQUEST_GROUP);
            }
        });

        // Hidden developer controls appear after more than five taps
        mLinearDevelop.setOnClickListener(v -> {
            // The count must go past 5, so the sixth tap shows the clock controls.
            mShowCount++;
            if (mShowCount > 5) {
                mShowCount = 0;
                mTvTime.setVisibility(View.VISIBLE);
                mBtnCurTime.setVisibility(View.VISIBLE);
                mBtnSetTime.setVisibility(View.VISIBLE);
            }
        });

        mBtnCurTime.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Asks the device for its clock; the reply arrives in aclinkControl as cmd 14.
                currTimeCmd(mDevice.getMac());
            }
        });
        mBtnSetTime.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Passes 0 as the current time; the server answer is handled under REQUEST_TIME
                // and then sent to the device.
                verifyTime(mDevice.getMac(), 0);
            }
        });
    }

    private void active() {
        if (mDevice == null) {
            ELog.i(TAG, "active()...........参数为null");
            return;
        }

        // Puts the button into its busy state until the device answers or the connection fails.
        activeBtn.updateState(2);

        // Encodes the raw activation command without line breaks before the controller sends it;
        // the device's reply comes back as cmd 1.
        String cyphBase64 = Base64.encodeToString(CmdUtil.activeCmd(), Base64.NO_WRAP);

        AclinkController.instance().active(mDevice, cyphBase64, ActiveActivity.this);
    }

    private void parseArguments() {
        // Extras are read only when present; otherwise mDevice stays null and active() returns
        // before touching the device.
        Bundle args = getIntent().getExtras();
        if (args != null) {
            Intent intent = getIntent();
            // The device is parcelable and read from the Intent, while owner type and id come from
            // the Bundle with 0 as default.
            mDevice = intent.getParcelableExtra(EXTRA_DEVICE);
            ownerType = args.getByte(INTENT_OWNER_TYPE);
            ownerId = args.getLong(INTENT_OWNER_ID);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data leave the form unchanged.
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            if (REQUEST_LOCATION_BY_MAP == requestCode) {
                Address address = (Address) data.getSerializableExtra("key_poi_info");
                showAddress.setText(address.getAddress());
            } else if (REQUEST_GROUP == requestCode) {
                // A missing group id resets the selection to 0; the shown name changes only when a
                // name is returned.
                curGroupId = data.getLongExtra("group_id", 0L);
                String groupName = data.getStringExtra("group_name");
                if (groupName != null) {
                    showGroup.setText(groupName);
                }
            }
        }
    }

    /**
     * Builds the activating request from the form and the device's reply; its answer comes back in
     * onRestComplete under REQUEST_ACTIVING.
     */
    private void getServerKey(String hardwareId, String identifyName, String doorName, String address, String description, String encrypted) {
        DoorAccessActivingCommand cmd = new DoorAccessActivingCommand();
        cmd.setHardwareId(hardwareId);
        // The firmware version is always sent as "1".
        cmd.setFirwareVer("1");
        cmd.setRsaAclinkPub(encrypted);
        cmd.setOwnerType(ownerType);
        cmd.setOwnerId(ownerId);
        cmd.setGroupId(curGroupId);
        // Each optional field is set only when non-null, leaving the command's own value
        // otherwise.
        if (identifyName != null) {
            cmd.setName(identifyName);
        }
        if (doorName != null) {
            cmd.setDisplayName(doorName);
        }
        if (address != null) {
            cmd.setAddress(address);
        }
        if (description != null) {
            cmd.setDescription(description);
        }
        DoorAccessActivingRequest req = new DoorAccessActivingRequest(this, cmd);

        req.setId(REQUEST_ACTIVING);
        req.setRestCallback(this);

        executeRequest(req.call());
    }

    /**
     * Uploads the device's confirmation together with the server door id and the phone's current
     * time in milliseconds; its answer closes the screen in onRestComplete.
     */
    private void recordActived(long activingId, String aclinkHardwareId, String response) {
        // Skips the upload when no door id was received or the MAC is missing, so nothing is
        // recorded without both.
        if (0 == activingId || aclinkHardwareId == null) {
            ELog.i(TAG, "recordActived..参数为空");
            return;
        }
        DoorAccessActivedCommand cmd = new DoorAccessActivedCommand();
        cmd.setDoorId(activingId);
        cmd.setHardwareId(aclinkHardwareId);
        cmd.setTime(System.currentTimeMillis());

        cmd.setContent(response);

        DoorAccessActivedRequest req = new DoorAccessActivedRequest(this, cmd);
        req.setId(REQUEST_ACTIVED);
        req.setRestCallback(this);

        executeRequest(req.call());
    }

    /**
     * Asks the server for a time message addressed to this device; onRestComplete forwards the
     * matching output to the device via setTime.
     */
    public void verifyTime(String hardwareId, long currentTime) {
        if (hardwareId == null) {
            return;
        }

        showProgress("正在获取时间");

        AclinkSyncTimerCommand cmd = new AclinkSyncTimerCommand();
        cmd.setHardwareId(hardwareId);
        cmd.setCurrentTime(currentTime);

        SyncTimerRequest req = new SyncTimerRequest(this, cmd);
        req.setId(REQUEST_TIME);
        req.setRestCallback(this);

        executeRequest(req.call());
    }

    /**
     * Only the address is null-checked, but the controller call uses mDevice rather than the
     * address.
     */
    public void currTimeCmd(String address) {
        if (address == null) {
            ELog.i(TAG, "sendCurrTimeCmd()...........参数为null");
            return;
        }

        showProgress("正在获取时间");

        AclinkController.instance().getTime(mDevice, this);
    }
}
