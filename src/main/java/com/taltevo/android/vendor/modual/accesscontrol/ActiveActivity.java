/*
 * Runs the screen that activates a Bluetooth access-control device and registers it with the
 * server, plus a hidden developer panel for reading and syncing the device clock. Activation is a
 * relay: command 1 goes to the device, the random string it returns is sent to the server in an
 * activing request, and the server's encrypted body goes back to the device as command 2. The
 * firmware string the device then returns is posted in an actived record, which closes the screen
 * with RESULT_OK. Clock sync follows the same pattern: a sync-timer request returns door messages
 * that are written to the device one at a time, and the encrypted replies are written back into
 * those messages. Two paths deliver device traffic to this class: BLE broadcasts caught by the
 * receiver, and the cmdReadResult callback registered with CmdHelper. State is shared through
 * static fields in AccessConstants and CmdHelper and through the queryMessageManager field.
 */
package com.taltevo.android.vendor.modual.accesscontrol;

import android.app.Activity;
import android.content.BroadcastReceiver;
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

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.modual.address.LocateByMapActivity;
import com.taltevo.android.modual.address.model.Address;
import com.taltevo.android.plugin.bt.common.BleGattService;
import com.taltevo.android.plugin.bt.helper.BleConstants;
import com.taltevo.android.plugin.bt.helper.BleHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitButton;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.ValidatorUtil;
import com.taltevo.android.vendor.modual.accesscontrol.common.AccessConstants;
import com.taltevo.android.vendor.modual.accesscontrol.model.QueryMessageManager;
import com.taltevo.android.vendor.modual.accesscontrol.rest.DoorAccessActivedRequest;
import com.taltevo.android.vendor.modual.accesscontrol.rest.DoorAccessActivingRequest;
import com.taltevo.android.vendor.modual.accesscontrol.rest.SyncTimerRequest;
import com.taltevo.android.vendor.modual.accesscontrol.utils.AESUtil;
import com.taltevo.android.vendor.modual.accesscontrol.utils.CmdHelper;
import com.taltevo.android.vendor.module.aclink.main.common.util.PrintUtil;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.aclink.rest.aclink.AclinkMessage;
import com.taltevo.aclink.rest.aclink.AclinkSyncTimerCommand;
import com.taltevo.aclink.rest.aclink.ActivingRestResponse;
import com.taltevo.aclink.rest.aclink.DoorAccessActivedCommand;
import com.taltevo.aclink.rest.aclink.DoorAccessActivingCommand;
import com.taltevo.aclink.rest.aclink.DoorMessage;
import com.taltevo.aclink.rest.aclink.SyncTimerRestResponse;

import java.util.Date;
import java.util.List;

/**
 * Acts as both the CmdHelper read-result listener and the REST callback, so device replies and
 * server replies both land in this activity and move the activation or time-sync sequence forward.
 */
public class ActiveActivity extends BaseFragmentActivity implements CmdHelper.CmdReadResultListener, RestCallback {

    private final String TAG = ActiveActivity.class.getSimpleName();
    /**
     * Extra keys for the owner fields. They are reused when starting the grouping screen, so the
     * callee must read the same key strings.
     */
    private static final String INTENT_OWNER_ID = "owner_id";
    private static final String INTENT_OWNER_TYPE = "owner_type";
    private static final String KEY_DEVICE_ADDRESS = "key_device_address";

    /**
     * MAC address of the target device, taken from the launch intent. It can be replaced after a
     * sync-timer response (see onRestComplete). When it is null, activation, the time commands and
     * the disconnect in onDestroy are all skipped.
     */
    private String deviceAddress;

    private EditText inputIdentify;
    private EditText inputDoorname;
    private LinearLayout locateLinear;
    private TextView showAddress;
    private EditText inputDescription;
    private LinearLayout groupingLinear;
    private TextView showGroup;
    private SubmitButton activeBtn;

    /**
     * Ids for REST requests, matched in onRestComplete and onRestError. They live apart from the
     * activity request codes below, so the shared values 1 and 2 never clash.
     */
    private final int REQUEST_TIME = 1;
    private final int REQUEST_AESUERKEY = 2;
    private final int REQUEST_ACTIVING = 3;
    private final int REQUEST_ACTIVED = 4;
    private final int REQUEST_SERVERKEY = 5;

    /**
     * Request codes for startActivityForResult, checked in onActivityResult.
     */
    private final int REQUEST_LOCATION_BY_MAP = 1;
    private final int REQUEST_GROUP = 2;

    /**
     * Limits passed to ValidatorUtil.lengthFilter for the door-name and identify inputs. The same
     * numbers are built into the warning text shown when an input is too long.
     */
    private final int MAX_DOORNAME_LENGTH = 40;
    private final int MAX_IDENTIFY_LENGTH = 12;

    private byte ownerType;
    private long ownerId;
    /**
     * Stays 0 until the grouping screen returns a group_id. It is then sent as the group in the
     * activing request.
     */
    private long curGroupId;    //当前群组，刚开始为0
    /**
     * Set from the activing response's door id and later passed to recordActived. recordActived
     * skips the upload while this is still 0.
     */
    private long activingId;    //激活的门禁Id

    /**
     * Starts the screen with the device address and owner data. It casts the context to Activity
     * to apply the open transition, so the caller must be an Activity.
     */
    public static void actionActivity(Context context, String deviceAddress, byte ownerType, long ownerId) {
        Intent intent = new Intent(context, ActiveActivity.class);
        intent.putExtra(KEY_DEVICE_ADDRESS, deviceAddress);
        intent.putExtra(INTENT_OWNER_TYPE, ownerType);
        intent.putExtra(INTENT_OWNER_ID, ownerId);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    /**
     * Starts the screen for a result with only the device address. The owner type and id then fall
     * back to 0 in parseArguments. The caller gets RESULT_OK once the actived record is accepted.
     */
    public static void actionActivityForResult(Context context
            , String deviceAddress, int requestCode) {
        final Intent intent = new Intent(context, ActiveActivity.class);
        intent.putExtra(KEY_DEVICE_ADDRESS, deviceAddress);
        ((Activity) context).startActivityForResult(intent, requestCode);
        ((Activity) context).overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accesscontrol_active);

        // The receiver is registered before any command can be sent, so connection and
        // characteristic events for this device are not missed. onDestroy unregisters it.
        registerReceiver(broadcastReceiver, BleConstants.getIntentFilter());

        parseArguments();
        initView();
    }

    @Override
    protected void onDestroy() {
        // Clears the shared connection flag and drops the BLE link only when a device was given.
        // The receiver is unregistered before super.onDestroy, matching the registration in
        // onCreate.
        if (deviceAddress != null) {
            AccessConstants.isConnectDevice = false;
            BleHelper.getInstance().disconnectBleDevice(deviceAddress);
        }
        unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

    /**
     * 门禁序列号，如BLE的MAC地址
     */
    private void parseArguments() {
        // With no extras, every field keeps its default: the address stays null and the owner type
        // and id stay 0.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            deviceAddress = bundle.getString(KEY_DEVICE_ADDRESS);
            ownerType = bundle.getByte(INTENT_OWNER_TYPE, (byte) 0);
            ownerId = bundle.getLong(INTENT_OWNER_ID, 0L);
        }
    }

    private void initView() {
        inputIdentify = findViewById(R.id.et_identify);
        inputDoorname = findViewById(R.id.et_doorname);
        locateLinear = findViewById(R.id.linear_locate);
        showAddress = findViewById(R.id.tv_showaddress);
        inputDescription = findViewById(R.id.et_description);
        groupingLinear = findViewById(R.id.linear_grouping);
        showGroup = findViewById(R.id.tv_showgroup);
        activeBtn = findViewById(R.id.btn_active);
        mLinearDevelop = (LinearLayout) findViewById(R.id.linear_develop);
        mTvTime = (TextView) findViewById(R.id.tv_aclink_time);
        mBtnCurTime = (Button) findViewById(R.id.btn_cur_time);
        mBtnSetTime = (Button) findViewById(R.id.btn_set_time);

        // Both inputs get length filters with a warning text. The identify input is later sent as
        // the device name and the door-name input as the display name.
        ValidatorUtil.lengthFilter(this, inputIdentify, MAX_IDENTIFY_LENGTH, "超出命名长度" + MAX_IDENTIFY_LENGTH + "字节");
        ValidatorUtil.lengthFilter(this, inputDoorname, MAX_DOORNAME_LENGTH, "超出命名长度" + MAX_DOORNAME_LENGTH + "字节");

        // Activation starts only when the trimmed door name is non-empty. The identify, address
        // and description fields may stay blank.
        activeBtn.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                String doorName = inputDoorname.getText().toString().trim();
                if (Utils.isNullString(doorName)) {
                    ToastManager.showToastShort(ActiveActivity.this, "门禁名称输入不能为空");
                } else {
                    active(deviceAddress);
                }
            }
        });

        locateLinear.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                Intent intent = LocateByMapActivity.buildIntent(ActiveActivity.this, null, null);
                startActivityForResult(intent, REQUEST_LOCATION_BY_MAP);
            }
        });

        // Hands the grouping screen the owner, the current group and the device address. The
        // chosen group returns through onActivityResult under REQUEST_GROUP.
        groupingLinear.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                Intent intent = new Intent(ActiveActivity.this, AccessGroupingActivity.class);
                intent.putExtra("intent_type", 1);
                intent.putExtra(INTENT_OWNER_TYPE, ownerType);
                intent.putExtra(INTENT_OWNER_ID, ownerId);
                intent.putExtra("group_id", curGroupId);
                intent.putExtra("device_address", deviceAddress);
                ActiveActivity.this.startActivityForResult(intent, REQUEST_GROUP);
            }
        });
        // Hidden developer switch. Taps 1 to 5 only raise the count. The sixth tap makes it 6,
        // which is greater than 5, so the time views appear and the count resets to 0.
        mLinearDevelop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShowCount++;
                if (mShowCount > 5) {
                    mShowCount = 0;
                    mTvTime.setVisibility(View.VISIBLE);
                    mBtnCurTime.setVisibility(View.VISIBLE);
                    mBtnSetTime.setVisibility(View.VISIBLE);
                }
            }
        });
        mBtnCurTime.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                currTimeCmd(deviceAddress);
            }
        });
        mBtnSetTime.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Sends 0 as the current time to the sync-timer request. The server's response
                // decides which messages are written to the device.
                verifyTime(deviceAddress, 0);
            }
        });
    }

    /**
     * Shows the button's busy state (2) and registers this activity before command 1 is handed
     * off, so the reply reaches cmdReadResult. Afterwards it clears the shared AES key and
     * connection flag. The gatt_connected broadcast later sets the flag again.
     */
    private void active(String macAddress) {
        if (macAddress != null ) {
            activeBtn.updateState(2);
            //发送激活指令
            CmdHelper.getInstance().setCmdReadResultListener(this);
            CmdHelper.getInstance().sendCmd(deviceAddress, 1, (byte) 0, null);
            //断开
            AccessConstants.aesRandomKey = null;
            AccessConstants.isConnectDevice = false;
        } else {
            ELog.i(TAG, "active()...........参数为null");
        }
    }

    /**
     * Single entry point for BLE plugin events. Connection, service discovery, reads,
     * notifications and write confirmations each update shared AccessConstants or CmdHelper state,
     * or push the pending command further.
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            final String action = intent.getAction();
            // A new GATT connection discards any AES key from an earlier session. The
            // characteristic_write branch depends on that key being null, so it chains plain data
            // packets instead of query messages.
            if ("com.taltevo.android.plugin.bt.gatt_connected".equals(action)) {
                AccessConstants.isConnectDevice = true;
                AccessConstants.aesRandomKey = null;

            } else if ("com.taltevo.android.plugin.bt.service_discovered".equals(action)) {
                // After discovery, the code looks for one specific service UUID. When it is found,
                // it subscribes to indications on a characteristic of that service and re-sends
                // whatever command AccessConstants.curCmd says was in progress.
                showProgress("成功连接门禁相关服务.");
                //获取ble设备的所有服务
                List<BleGattService> mBleGattServices = BleHelper.getInstance().getServices(deviceAddress);

                // Each curCmd case re-sends its own command: 1 restarts activation, 4 to 6 resume
                // the query queue at its current send count, and 14 asks for the device time
                // again. Any other curCmd value only subscribes. The return skips the no-service
                // toast.
                if (mBleGattServices != null) {
                    //找到匹配的uuid
                    for (int i = 0; i < mBleGattServices.size(); i++) {
                        if (mBleGattServices.get(i).getUuid().toString().equalsIgnoreCase("8D96A006-0001-64C2-0001-9ACC4838521C")) {
                            if (deviceAddress != null) {
                                //指定要监听的uuid
                                BleHelper.getInstance().listenIndicationChange(deviceAddress, "8D96A006-0001-64C2-0001-9ACC4838521C", "8D96B002-0001-64C2-0001-9ACC4838521C");
                                switch (AccessConstants.curCmd) {
                                    case 1:  //激活
                                        CmdHelper.getInstance().sendCmd(deviceAddress, 1, (byte) 0, null);
                                        CmdHelper.getInstance().setCmdReadResultListener(ActiveActivity.this);
                                        break;
                                    case 4:
                                    case 5:
                                    case 6:
                                        if (queryMessageManager != null) {
                                            CmdHelper.getInstance().sendQueryMsgToLock(ActiveActivity.this, queryMessageManager, queryMessageManager.getHasSendCount());
                                        } else {
                                            ELog.i(TAG, "broadcastReceiver..queryMessageManager0 ..NULL");
                                        }
                                        break;
                                    case 14:     //请求当前系统时间
                                        currTimeCmd(deviceAddress);
                                        break;
                                }
                            }
                            return;
                        }
                    }
                }
                // Reached when the service list is null or no service has the expected UUID. The
                // user is told no usable service was found.
                Toast.makeText(ActiveActivity.this, "未找到可用服务", Toast.LENGTH_SHORT).show();

            } else if ("com.taltevo.android.plugin.bt.gatt_disconnected".equals(action)) {
                // A disconnect only clears the flag and the progress dialog. No command is retried
                // here.
                AccessConstants.isConnectDevice = false;
                hideProgress();
            } else if ("com.taltevo.android.plugin.bt.characteristic_read".equals(action)) {
                //读取
                byte[] rr = extras.getByteArray("VALUE");
                // Read results and indication payloads take the same path: parsed by CmdHelper and
                // passed to readCmd, with the outcome arriving through the registered
                // cmdReadResult listener.
                PrintUtil.printArray("read..rr.vv..", rr);
                CmdHelper.getInstance().readCmd(CmdHelper.getInstance().parseMsg(rr));

            } else if ("com.taltevo.android.plugin.bt.characteristic_changed".equals(action)) {
                //指定的uuid数据返回
                byte[] rr = extras.getByteArray("VALUE");
                PrintUtil.printArray("read..rr.vv..", rr);
                CmdHelper.getInstance().readCmd(CmdHelper.getInstance().parseMsg(rr));

            } else if ("com.taltevo.android.plugin.bt.characteristic_write".equals(action)) {
                //写入成功
                if (AccessConstants.aesRandomKey != null &&
                        (AccessConstants.curCmd == 3
                                || AccessConstants.curCmd == 4
                                || AccessConstants.curCmd == 5
                                || AccessConstants.curCmd == 6)) {
                    //发送查询信息
                    if (queryMessageManager != null) {
                        // Runs when a session AES key exists and curCmd is 3 to 6. Each confirmed
                        // write advances the query queue by one and sends the next door message.
                        queryMessageManager.setHasSendCount(queryMessageManager.getHasSendCount() + 1);
                        CmdHelper.getInstance().sendQueryMsgToLock(ActiveActivity.this, queryMessageManager, queryMessageManager.getHasSendCount());
                    } else {
                        ELog.i(TAG, "broadcastReceiver..queryMessageManager1 ..NULL");
                    }
                } else {
                    // In every other case, each write confirmation sends the next chunk of
                    // CmdHelper.writeData and then moves the index. For example, a three-chunk
                    // command sends chunk 1 after the first confirmation and chunk 2 after the
                    // second, then stops once the index reaches 3. If a write throws, the session
                    // state is reset and the current command is sent again from the start.
                    if (CmdHelper.writeData != null && CmdHelper.nextWritePackageIndex < CmdHelper.writeData.length) {
                        try {
                            BleHelper.getInstance().writeData(CmdHelper.writeData[CmdHelper.nextWritePackageIndex], deviceAddress, "8D96A006-0001-64C2-0001-9ACC4838521C", "8D96B001-0001-64C2-0001-9ACC4838521C");
                            CmdHelper.nextWritePackageIndex++;
                        } catch (Exception e) {
                            //断开
                            AccessConstants.isConnectDevice = false;
                            AccessConstants.aesRandomKey = null;
                            //重新发送当前命令
                            CmdHelper.getInstance().sendCmd(deviceAddress, AccessConstants.curCmd, (byte) 0, null);
                        }
                    }
                }
            }
        }
    };

    /////////////////////////////////////门禁开发功能////////////////////////////////////////////////////////////
    private LinearLayout mLinearDevelop; //门禁开发
    /**
     * Developer views that stay hidden until the sixth tap on mLinearDevelop. mTvTime shows the
     * device clock returned by command 14.
     */
    private TextView mTvTime;            //显示时间
    private Button mBtnCurTime;          //当前时间
    private Button mBtnSetTime;          //同步时间
    private int mShowCount = 0;

    /**
     * 获取门禁当前时间
     */
    public void currTimeCmd(String address) {
        // Sends command 14 with a two-byte zero payload and registers this activity for the reply.
        // cmdReadResult shows the time, or repeats this call when the reply's condition is 16.
        if (address != null) {
            showProgress("正在获取时间");
            byte[] data = new byte[2];
            data[0] = 0;
            data[1] = 0;
            CmdHelper.getInstance().sendCmd(address, 14, (byte) 0, data);
            CmdHelper.getInstance().setCmdReadResultListener(this);
        } else {
            ELog.i(TAG, "sendCurrTimeCmd()...........参数为null");
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////////



    /////////////////////////////////////门禁协议通信/////////////////////////////////////////////////////////////
    /**
     * 通过网络获取serverKey
     */
    private void getServerKey(String macAddress, String devName, String displayerName, String address, String desc, String rsaAclinkPub) {
        // Builds the activing request. The device's random string goes into the RSA public-key
        // field and the firmware version is fixed at "1". Owner and group come from the fields.
        // Name, display name, address and description are set only when non-null, so a null value
        // leaves that field unset on the command.
        DoorAccessActivingCommand command = new DoorAccessActivingCommand();
        command.setHardwareId(macAddress);
        command.setFirwareVer("1");
        command.setRsaAclinkPub(rsaAclinkPub);
        command.setOwnerType(ownerType);
        command.setOwnerId(ownerId);
        command.setGroupId(curGroupId);
        if (devName != null) {
            command.setName(devName);
        }
        if (displayerName != null) {
            command.setDisplayName(displayerName);
        }
        if (address != null) {
            command.setAddress(address);
        }
        if (desc != null) {
            command.setDescription(desc);
        }
        final DoorAccessActivingRequest request = new DoorAccessActivingRequest(this, command);
        request.setId(REQUEST_ACTIVING);
        request.setRestCallback(this);
        executeRequest(request.call());

    }

    /**
     * Reports a finished activation with the server-issued door id, the hardware id, the current
     * time in milliseconds, and the firmware string from the device as content. When the id is 0
     * or the address is null, it only logs and nothing is uploaded.
     */
    private void recordActived(long doorid, String macAddress, String fwVer) {
        if (0L != doorid && macAddress != null) {
            DoorAccessActivedCommand command = new DoorAccessActivedCommand();
            command.setDoorId(doorid);
            command.setHardwareId(macAddress);
            command.setTime(System.currentTimeMillis());
            command.setContent(fwVer);
            final DoorAccessActivedRequest request = new DoorAccessActivedRequest(this, command);
            request.setId(REQUEST_ACTIVED);
            request.setRestCallback(this);
            executeRequest(request.call());
        } else {
            ELog.i(TAG, "recordActived..参数为空");
        }
    }

    //查询校正时间
    private QueryMessageManager queryMessageManager;
    /**
     * Resets the shared query state (address, both counters, message list) before asking the
     * server for sync-timer messages. A later reply then starts from zero and cannot mix with an
     * earlier batch. Creating the manager here is what lets the receiver and cmdReadResult use it
     * safely.
     */
    public void verifyTime(String address, long currTime) {
        if (address != null) {
            if (queryMessageManager == null) {
                queryMessageManager = new QueryMessageManager();
            }
            queryMessageManager.setMacAddress(address);
            queryMessageManager.setHasSendCount(0);
            queryMessageManager.setHasChangedCount(0);
            queryMessageManager.setDoorMessageList(null);

            showProgress("正在设置时间");
            AclinkSyncTimerCommand command2 = new AclinkSyncTimerCommand();
            command2.setHardwareId(address);
            command2.setCurrentTime(currTime);
            final SyncTimerRequest syncTimerRequest = new SyncTimerRequest(this, command2);
            syncTimerRequest.setId(REQUEST_TIME);
            syncTimerRequest.setRestCallback(this);
            executeRequest(syncTimerRequest.call());
        }
    }


    /**
     * Handles each parsed device reply and first returns the button to state 1. For package index
     * 0, the command key selects the step: 1 relays the random string to the server, 2 uploads the
     * activation record, 3 to 6 store the decrypted query replies, and 14 shows the clock. For
     * package index 1, it sends the next queued door message at the current send count.
     */
    @Override
    public synchronized void cmdReadResult(int indexPackage, int condition, byte cmdKey, byte retKey, Object ob) {
        activeBtn.updateState(1);
        if (indexPackage == 0) {
            switch (cmdKey) {
                case 1:    //激活
                    switch (condition) {
                        case 0:
                            //指令发送成功
                            if (ob != null) {
                                // Command 1 succeeded: the payload is the device's random string,
                                // which is combined with the form values and sent to the server to
                                // obtain the encrypted initialisation body.
                                String retRandom = (String) ob;
                                //初始化
                                String identify = inputIdentify.getText().toString().trim();
                                String doorName = inputDoorname.getText().toString().trim();
                                String address = showAddress.getText().toString();
                                String description = inputDescription.getText().toString().trim();
                                getServerKey(deviceAddress, identify, doorName, address, description, retRandom);    //获取serverKey
                                showProgress("正在向服务器请求初始化");
                            }
                            break;
                        // Condition 260 on command 1 shows the message telling the user to press
                        // the device's activate button and try again.
                        case 260:
                            hideProgress();
                            ToastManager.showToastShort(ActiveActivity.this, "门禁现在不处于激活状态，请点击门禁上的激活按钮后重新激活");
                            break;
                    }
                    break;
                case 2:    //初始化
                    switch (condition) {
                        case 0:
                            if (ob != null) {
                                // Command 2 succeeded: the payload is used as the firmware string
                                // in the actived record, tied to the door id saved from the
                                // activing response. Any other condition shows the error with its
                                // number.
                                showProgress("激活成功，向服务器上传激活记录");
                                recordActived(activingId, deviceAddress, (ob == null ? "" : (String) ob));
                            }
                            break;
                        default:
                            hideProgress();
                            ToastManager.showToastShort(ActiveActivity.this, "初始化错误" + condition);
                            break;
                    }
                    break;
                case 3:
                case 4:
                case 5:
                case 6:
                    // A query reply is decrypted with the session AES key. Any exception is only
                    // logged, including a null key, a null payload or a manager with no message
                    // list, so progress stays visible.
                    byte[] cc = (byte[]) ob;
                    try {
                        PrintUtil.printArray("resolveCmd...query.0.", cc);
                        PrintUtil.printArray("resolveCmd...query.1.", AccessConstants.aesRandomKey);
                        //解密
                        byte[] qq = AESUtil.decrypt(cc, AccessConstants.aesRandomKey);

                        //合并指令和应答码
                        byte[] rr = new byte[qq.length + 2];
                        // The reply is rebuilt with the command key and return key in front of the
                        // decrypted bytes. For example, 16 decrypted bytes give an 18-byte array
                        // with rr[0] = cmdKey and rr[1] = retKey.
                        System.arraycopy(qq, 0, rr, 2, qq.length);
                        rr[0] = cmdKey;
                        rr[1] = retKey;

                        PrintUtil.printArray("resolveCmd...query.2.", rr);

                        //更新对应的encrypted..base64的
                        for (int i = 0; i < queryMessageManager.getDoorMessageList().size(); i++) {
                            // Every queued door message whose body has the same command key gets
                            // the Base64 of that array as its encrypted field, and each match
                            // raises the changed count. If two messages share a key, one reply
                            // updates both and adds 2.
                            if (cmdKey == queryMessageManager.getDoorMessageList().get(i).getBody().getCmd() && rr != null) {   //通过指令匹配
                                String base64Encrypt = Base64.encodeToString(rr, Base64.DEFAULT);
                                AclinkMessage rrAclinkMessage = queryMessageManager.getDoorMessageList().get(i).getBody();
                                if (rrAclinkMessage != null) {
                                    rrAclinkMessage.setEncrypted(base64Encrypt);
                                    queryMessageManager.setHasChangedCount(queryMessageManager.getHasChangedCount() + 1);
                                }
                            }
                        }
                        //全部更新完成
                        if (queryMessageManager.getHasChangedCount() == queryMessageManager.getDoorMessageList().size()) {
                            // Finishes when the changed count equals the list size. For example,
                            // three messages with distinct keys need three replies. Only command 5
                            // also shows the success toast.
                            if (cmdKey == 5) {
                                ToastManager.show(this, "设置成功");
                            }
                            hideProgress();
                        }
                    } catch (Exception e) {
                        ELog.i(TAG, "readCmd....query.." + e.toString());
                    }
                    break;
                case 14:
                    hideProgress();
                    if (condition == 0) {
                        hideProgress();
                        // The payload is read as whole seconds and widened to long before
                        // multiplying by 1000. For example, 2,000,000,000 s becomes
                        // 2,000,000,000,000 ms without int overflow. The raw milliseconds and a
                        // formatted date are both shown.
                        long time = ((Integer)ob).intValue();
                        time = time * 1000;
                        mTvTime.setText("TIME:" + time + "--" + DateUtils.changeDate2StringDetail(new Date(time)));
                    } else if (condition == 16) {
                        currTimeCmd(deviceAddress);
                    }
                    break;
            }
        } else if (indexPackage == 1) {
            //需要发送第2个指令
            CmdHelper.getInstance().sendQueryMsgToLock(this, queryMessageManager, queryMessageManager.getHasSendCount());
        }
    }


    /**
     * Moves the server side of each sequence forward, keyed by request id. A null request or
     * response on a known id returns false after hiding progress, except REQUEST_TIME, which hides
     * progress first in every case.
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REQUEST_TIME:  //同步时间
                hideProgress();
                if (request != null && response != null) {
                    //得到response
                    SyncTimerRestResponse syncTimerRestResponse = (SyncTimerRestResponse) response;
                    // The server's outputs become the new queue with the send count reset. Writing
                    // to the device starts only when the list is non-empty.
                    if (syncTimerRestResponse.getResponse() != null) {
                        List<DoorMessage> doorMessageList = syncTimerRestResponse.getResponse().getOutputs();
                        //初始化指令
                        queryMessageManager.setHasSendCount(0);
                        // When the manager's address differs from the current device, the
                        // connection flag is cleared so the new device is treated as unconnected.
                        // The activity then targets the manager's address and sends message 0.
                        // Later messages follow from write confirmations and from index-1 replies.
                        queryMessageManager.setDoorMessageList(doorMessageList);

                        if (doorMessageList != null && doorMessageList.size() > 0) {
                            //处理网咯数据通知设备进行操作
                            if (deviceAddress != null) {
                                //设备地址不一空
                                if (!queryMessageManager.getMacAddress().equals(deviceAddress)) {
                                    //新的操作地址，更新连接状态
                                    AccessConstants.isConnectDevice = false;
                                }
                            }
                            //更新当前地址
                            deviceAddress = queryMessageManager.getMacAddress();

                            //发送第1个指令
                            CmdHelper.getInstance().sendQueryMsgToLock(this, queryMessageManager, 0);
                            // The listener is registered after the first message is handed to
                            // CmdHelper, so replies to this batch reach cmdReadResult.
                            CmdHelper.getInstance().setCmdReadResultListener(this);
                        }
                    }
                } else {
                    return false;
                }
                break;
            case REQUEST_ACTIVING:  //向服务器通知开始初始化，得到serrverKey
                if (request != null && response != null) {
                    showProgress("服务器请求成功，开始初始化");
                    if (response != null) {
                        // The door id is saved for the later actived record. The Base64 encrypted
                        // body is decoded to raw bytes and sent to the device as command 2. A
                        // missing body or missing encrypted string stops the sequence with the
                        // progress dialog still showing.
                        DoorMessage rr = ((ActivingRestResponse) response).getResponse();
                        if (rr != null) {
                            activingId = rr.getDoorId();
                            AclinkMessage aclinkMessage = rr.getBody();
                            if (aclinkMessage != null) {
                                String encrypted = aclinkMessage.getEncrypted();
                                if (encrypted != null) {
                                    CmdHelper.getInstance().sendCmd(deviceAddress, 2, (byte) 0, Base64.decode(encrypted, Base64.DEFAULT));
                                    CmdHelper.getInstance().setCmdReadResultListener(this);
                                }
                            }
                        }

                    }
                } else {
                    hideProgress();
                    return false;
                }
                break;
            // The last step of activation: the server accepted the record, so the caller gets
            // RESULT_OK with no data and the screen closes.
            case REQUEST_ACTIVED:   //记录激活信息
                if (request != null && response != null) {
                    hideProgress();
                    Toast.makeText(this, "激活成功", Toast.LENGTH_SHORT).show();
                    setResult(RESULT_OK, null);
                    finish();
                } else {
                    hideProgress();
                    return false;
                }
                break;
        }
        return true;
    }

    /**
     * Progress is hidden for every failed request. Only the activing request's error code 10001
     * gets a specific message (already activated, delete the old record) and returns true. Every
     * other error returns false.
     */
    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        hideProgress();
        switch (request.getId()) {
            case REQUEST_ACTIVING:
                if (request.getErrCode() == 10001) {
                    ToastManager.showToastShort(this, "门禁已经被激活过了，您须删除以前的激活记录");
                    return true;
                }
                return false;
        }
        return false;
    }

    /**
     * Request state changes need no handling on this screen.
     */
    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    /**
     * Only RESULT_OK replies with data are used. The map result is read as a serialisable Address
     * from key_poi_info and its text is shown. The group result replaces curGroupId, falling back
     * to 0, and shows the group name only when it is present.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            if (REQUEST_LOCATION_BY_MAP == requestCode) {
                Address addressExtra = (Address) data.getSerializableExtra("key_poi_info");
                showAddress.setText(addressExtra.getAddress());

            } else if (REQUEST_GROUP == requestCode) {
                curGroupId = data.getLongExtra("group_id", 0);
                String groupName = data.getStringExtra("group_name");
                if (groupName != null) {
                    showGroup.setText(groupName);
                }
            }
        }
    }
}
