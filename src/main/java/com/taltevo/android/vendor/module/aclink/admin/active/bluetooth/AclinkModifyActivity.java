/*
 * Edits either a door's name or its description, depending on the type extra, and returns the
 * trimmed text to the caller as the result. A description is saved in one step: the save menu
 * opens a confirmation dialog, updateDesc sends an update request, and onRestComplete sets the
 * result and finishes. A name takes three steps. updateName asks the server for an encrypted
 * command, onRestComplete hands it to AclinkController.setName over Bluetooth, and on success
 * aclinkControl calls syncName, whose completion finishes the screen. Each step reads the text
 * again from mEtContent, and the progress dialog stays up from one step to the next.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.taltevo.aclink.rest.aclink.ActivingRestResponse;
import com.taltevo.aclink.rest.aclink.DoorMessage;
import com.taltevo.aclink.rest.aclink.UpdateDoorAccessCommand;
import com.taltevo.aclink.rest.aclink.UpdateDoorAccessNameCommand;
import com.taltevo.aclink.rest.aclink.UpdateDoorAccessNameRequest;
import com.taltevo.aclink.rest.aclink.UpdateDoorAccessRequest;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.ValidatorUtil;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkController;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.ble.data.BleDevice;
import com.taltevo.rest.RestResponseBase;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 门禁修改活动类。<br>
 * 门禁修改，包含两个类型：门禁名称修改、门禁描述修改。<br>
 * 门禁名称修改，成功后需要跟新蓝牙名称 {@link AclinkController#setName}
 */
public class AclinkModifyActivity extends BaseFragmentActivity implements RestCallback, AclinkController.AclinkControlCallback {
    public static final String TAG = AclinkModifyActivity.class.getSimpleName();
    /**
     * Intent extra keys read by parseArguments; EXTRA_CONTENT is also the key under which the
     * trimmed text is returned in the result intent.
     */
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_DEVICE = "device";
    public static final String EXTRA_DOOR_ID = "door_id";//门禁id
    public static final int TYPE_NAME = 0x1;//门禁名称修改
    public static final int TYPE_EXPLAIN = 0x2;//门禁描述/说明修改
    /**
     * Ids attached with setId so that onRestComplete can tell the requests apart.
     * REQUEST_UPDATE_NAME fetches the device command, and REQUEST_SYNC_NAME stores the name on the
     * server after the Bluetooth write.
     */
    public static final int REQUEST_UPDATE_NAME = 1;
    public static final int REQUEST_UPDATE_DESC = 2;
    public static final int REQUEST_SYNC_NAME = 3;
    /**
     * Zero when the type extra is missing. Then no title or length filter is set, the edit box
     * gets the 120dp height, and the confirm button sends nothing.
     */
    public int mType;
    public String mContent;
    public EditText mEtContent;
    public TextView mTvLeftNum;
    public RelativeLayout mLayoutEdit;//编辑框容器
    public TextView mTvTips;
    public BleDevice mDevice;
    public long mDoorId;//门禁id

    /**
     * The context is cast to Activity, so it must be one. The caller receives RESULT_OK with
     * EXTRA_CONTENT for this requestCode.
     */
    public static void actionActivityForResult(Context context, BleDevice device, long doorId, int type, String content, int requestCode) {
        Intent intent = new Intent(context, AclinkModifyActivity.class);
        intent.putExtra(EXTRA_DEVICE, device);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_DOOR_ID, doorId);
        intent.putExtra(EXTRA_CONTENT, content);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the bottom exit animation replaces the default transition.
        overridePendingTransition(R.anim.aclink_activity_close_enter, R.anim.aclink_activity_bottom_exit);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_aclink_modify);
        ImmersionBar.with(this).supportActionBar(true).statusBarColor(R.color.sdk_color_status_bar).autoStatusBarDarkModeEnable(true).init();

        // Must run before initView, which branches on mType and prefills from mContent.
        parseArguments();
        initView();
    }

    /**
     * 编辑框
     */
    private void initView() {
        mLayoutEdit = findViewById(R.id.layout_edit);
        mEtContent = findViewById(R.id.et_content);
        mTvLeftNum = findViewById(R.id.tv_leftnum);
        mTvTips = findViewById(R.id.tv_tips);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Name mode makes the edit area 90dp tall and every other type 120dp, each with an 8dp top
        // margin.
        layoutParams.topMargin = (int) DensityUtils.dp2px(this, 8f);
        if (mType == TYPE_NAME) {
            layoutParams.height = (int) DensityUtils.dp2px(this, 90f);
        } else {
            layoutParams.height = (int) DensityUtils.dp2px(this, 120f);
        }
        mLayoutEdit.setLayoutParams(layoutParams);

        //最多输入26字
        if (mType == TYPE_NAME) {
            setTitle("门禁名称");
            // The length filter limits input to 26, and the counter text starts at 0 of that
            // limit.
            ValidatorUtil.lengthFilter(this, mEtContent, 26, "最多输入26字符");
            mTvLeftNum.setText("0/26");
            mTvTips.setVisibility(View.VISIBLE);
        } else if (mType == TYPE_EXPLAIN) {
            setTitle("门禁说明");
            //最多输入100字
            ValidatorUtil.lengthFilter(this, mEtContent, 100, "最多输入100字符");
            mTvLeftNum.setText("0/100");
            mTvTips.setVisibility(View.GONE);
        }
        if (mContent != null) {
            mEtContent.setText(mContent);
            // Puts the cursor after the prefilled text.
            mEtContent.setSelection(mEtContent.getText().length());
        }

        mEtContent.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts with ValidatorUtil.getCharacterCount rather than s.length() and formats
                // the count with the limit, for example 5 and "26" through formater_text_limit.
                if (mType == TYPE_NAME) {
                    mTvLeftNum.setText(getString(R.string.formater_text_limit,
                            String.valueOf(ValidatorUtil.getCharacterCount(s.toString())), "26"));
                } else if (mType == TYPE_EXPLAIN) {
                    mTvLeftNum.setText(getString(R.string.formater_text_limit,
                            String.valueOf(ValidatorUtil.getCharacterCount(s.toString())), "100"));
                }
            }
        });
    }

    private void parseArguments() {
        Intent intent = getIntent();
        // Missing extras default to type 0 and door id 0.
        mType = intent.getIntExtra(EXTRA_TYPE, 0);
        mDevice = intent.getParcelableExtra(EXTRA_DEVICE);
        mDoorId = intent.getLongExtra(EXTRA_DOOR_ID, 0L);
        mContent = intent.getStringExtra(EXTRA_CONTENT);
    }

    //同步名称
    private void syncName(long doorId, String name) {
        // Final step of the name flow, reached only from aclinkControl after the device reports
        // success. It saves the new name under the door id, and completion is handled by the
        // REQUEST_SYNC_NAME case.
        showProgress("更新中...");
        UpdateDoorAccessCommand cmd = new UpdateDoorAccessCommand();
        cmd.setId(doorId);
        cmd.setName(name);
        UpdateDoorAccessRequest request = new UpdateDoorAccessRequest(this, cmd);
        request.setId(REQUEST_SYNC_NAME);
        request.setRestCallback(this);

        executeRequest(request.call());
    }

    //更新描述
    private void updateDesc(long doorId, String desc) {
        // Single-step save of the description. Its completion is handled by the
        // REQUEST_UPDATE_DESC case.
        showProgress("更新中...");
        UpdateDoorAccessCommand cmd = new UpdateDoorAccessCommand();
        cmd.setId(doorId);
        cmd.setDescription(desc);
        UpdateDoorAccessRequest request = new UpdateDoorAccessRequest(this, cmd);
        request.setId(REQUEST_UPDATE_DESC);
        request.setRestCallback(this);

        executeRequest(request.call());
    }

    //获取name指令
    private void updateName(String name) {
        // First step of the name flow. Only the name is sent, without the door id. The reply
        // carries a DoorMessage whose encrypted body is written to mDevice, and the progress
        // dialog stays shown until the Bluetooth result arrives.
        showProgress("获取指令...");
        UpdateDoorAccessNameCommand cmd = new UpdateDoorAccessNameCommand();
        cmd.setName(name);
        UpdateDoorAccessNameRequest request = new UpdateDoorAccessNameRequest(this, cmd);
        request.setId(REQUEST_UPDATE_NAME);
        request.setRestCallback(this);

        executeRequest(request.call());
    }

    /**
     * 设置名称在这回调，才在这里更新失败或成功
     */
    @Override
    public void aclinkControl(BleDevice device, byte op, int state, String extra) {
        // Hides progress for every op code, including ones this method otherwise ignores.
        hideProgress();
        // 8: 设置名称指令；1: 成功
        if (op == 8) {
            if (state == 1) {
                ToastManager.showToastShort(this, "设置成功!");
                // The name is read from the edit box again rather than carried over from
                // updateName.
                String now = mEtContent.getText().toString().trim();
                syncName(mDoorId, now);
            } else {
                // Appends the device's state code to the message; the screen stays open so the
                // user can retry.
                ToastManager.showToastShort(this, "设置失败!..." + state);
            }
        }
    }

    @Override
    public void onConnectSuccess(BleDevice deivce, int type) {

    }

    @Override
    public void onDisConnected(boolean failed, BleDevice device, int type) {

    }

    @Override
    public void onConnectFail() {
        // Clears the progress dialog shown before AclinkController.setName when the Bluetooth
        // connection cannot be made.
        hideProgress();
        ToastManager.show(this, "蓝牙连接失败！");
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.menu_action_save) {
            // Requests go out only from the confirm button; cancel just dismisses the dialog.
            new AlertDialog.Builder(this).setTitle("提示").setMessage("是否进行修改？")
                    .setNegativeButton(R.string.button_cancel, null)
                    .setPositiveButton(R.string.button_confirm, (dialog, which) -> {
                        // No emptiness check is made, so an empty trimmed string is sent as it is.
                        String now = mEtContent.getText().toString().trim();
                        if (mType == TYPE_NAME) {
                            updateName(now);
                        } else if (mType == TYPE_EXPLAIN) {
                            updateDesc(mDoorId, now);
                        }
                    }).create().show();
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String message) {
        // Any failed request, whether it is the command fetch, the description update or the name
        // sync, ends with the dialog hidden and the screen open.
        hideProgress();
        return false;
    }


    @Override
    public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {

    }

    /**
     * 设置名称（{@link #updateName(String)}）的返回数据会到这里
     * - 获取指令名称后，把指令发给AclinkController
     * - 设置完名称后的回调在 {@link #aclinkControl(BleDevice, byte, int, String)} 中回调
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Dispatches on the id set by updateName, updateDesc or syncName.
        switch (request.getId()) {
            case REQUEST_UPDATE_DESC: {//说明设置成功
                hideProgress();
                ToastManager.showToastShort(this, "更新成功!");
                String now = mEtContent.getText().toString().trim();
                Intent intent = new Intent();
                intent.putExtra(EXTRA_CONTENT, now);
                setResult(RESULT_OK, intent);
                finish();
                break;
            }
            // Same ending as the description case. The Bluetooth write has already succeeded at
            // this point, so only the server-side save is confirmed here.
            case REQUEST_SYNC_NAME: {//名称设置成功
                hideProgress();
                ToastManager.showToastShort(this, "更新成功!");
                String now = mEtContent.getText().toString().trim();
                Intent intent = new Intent();
                intent.putExtra(EXTRA_CONTENT, now);
                setResult(RESULT_OK, intent);
                finish();
                break;
            }

            case REQUEST_UPDATE_NAME: {
                if (response != null) {
                    // The name-command request is expected to reply with ActivingRestResponse,
                    // which the cast relies on.
                    ActivingRestResponse mResponse = (ActivingRestResponse) response;
                    DoorMessage door = mResponse.getResponse();
                    if (door != null) {
                        // The encrypted field is passed unchanged to the controller. This activity
                        // is given as the callback, so the outcome arrives in aclinkControl.
                        String encrypted = door.getBody().getEncrypted();
                        showProgress("指令设置...");
                        AclinkController.instance().setName(mDevice, encrypted, this);//设置名称，名称设置成功在 aclinkControl 中回调
                        // Returns true with progress still visible, while every other path here
                        // returns false after hiding or finishing.
                        return true;
                    } else {
                        hideProgress();
                    }
                } else {
                    hideProgress();
                }
                break;
            }
        }
        return false;
    }

}
