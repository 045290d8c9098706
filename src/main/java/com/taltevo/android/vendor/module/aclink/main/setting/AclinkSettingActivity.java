/*
 * Shows the access-control settings screen: the shake-to-open switch, the door chosen for shaking,
 * and the face-photo status. The launching screen passes a JSON list of doors and a face status
 * code through the intent. The list is parsed first, and then the views and listeners are set up
 * from it and from the saved shake config. Toggling the switch saves the config locally, updates
 * the shake controller and sends the new state to the server. The door-chooser and face-capture
 * screens report back through onActivityResult, which updates the fields the switch listener
 * reads.
 */
package com.taltevo.android.vendor.module.aclink.main.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.main.fragment.rest.UpdateShakeOpenDoorRequest;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.face.ShotFaceActivity;
import com.taltevo.android.vendor.module.aclink.main.old.ShowFacePhotoActivity;
import com.taltevo.android.vendor.module.aclink.main.shake.ShakeController;
import com.taltevo.android.vendor.module.aclink.main.shake.ShakeDeviceChooseActivity;
import com.taltevo.android.vendor.module.aclink.main.shake.model.ShakeConfig;
import com.taltevo.android.vendor.module.aclink.main.shake.util.SharedPreferenceManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.UpdateShakeOpenDoorCommand;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

public class AclinkSettingActivity extends BaseFragmentActivity {

    public LinearLayout mlayoutSettingShake;
    public TextView mTvDevice;
    public RelativeLayout mLayoutShakeSwitch;
    public SwitchCompat mShake;
    public LinearLayout mLayoutSettingFace;
    public TextView mTxtFaceStatus;

    public final int REQUESTCODE = 1;
    public String mMacAddress;
    public String mDoorName;
    public ArrayList<DoorAuthLiteDTO> mDataList;
    public boolean isRequesting = false;

    public UpdateShakeOpenDoorRequest request;

    public static final String EXTRA_DOORNAME = "door_name";
    public static final String EXTRA_DOORMAC = "door_mac";
    public static final String EXTRA_SERIALIZABLE_OBJECT = "device_list";
    public static final String EXTRA_FACE_STATUS = "face_status";

    /**
     * The context must be an Activity, because it is cast to apply the transition after the start
     * call. The door list travels as a JSON string under the "data" key, not as a serializable
     * extra.
     */
    public static void actionActivity(Context context, String serializableObj, byte faceAuthStatus) {
        Intent intent = new Intent(context, AclinkSettingActivity.class);
        intent.putExtra("data", serializableObj);
        intent.putExtra(EXTRA_FACE_STATUS, faceAuthStatus);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.aclink_activity_open_enter, R.anim.aclink_activity_open_exit);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_aclink_setting);
        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init();
        // Must run before initView, which reads mFaceStatus and mDataList when it fills the labels
        // and looks up the door.
        parseArguments();
        initView();
    }

    public byte mFaceStatus;

    private void parseArguments() {
        if(getIntent().getExtras() != null){
            String arraylist = getIntent().getStringExtra("data");
            mDataList = (ArrayList<DoorAuthLiteDTO>) GsonHelper.fromJson(arraylist, new TypeToken<ArrayList<DoorAuthLiteDTO>>(){}.getType());
            // If the extra is missing, the status defaults to 0. If there are no extras at all,
            // mDataList stays null and initView skips the door lookup.
            mFaceStatus = getIntent().getByteExtra(EXTRA_FACE_STATUS, (byte) 0);
        }
    }

    private void initView(){
        mlayoutSettingShake = findViewById(R.id.layout_setting_shake);
        mShake = (SwitchCompat) findViewById(R.id.switch_accesscontrol_shake);
        mTvDevice = (TextView) findViewById(R.id.tv_device);
        mLayoutShakeSwitch = findViewById(R.id.layout_shake_switch);
        mLayoutSettingFace = findViewById(R.id.layout_setting_face);
        mTxtFaceStatus = findViewById(R.id.tv_face_status);

        mlayoutSettingShake.setOnClickListener(mildClickListener);
        mLayoutShakeSwitch.setOnClickListener(mildClickListener);
        mLayoutSettingFace.setOnClickListener(mildClickListener);

        // 人脸识别状态显示
        if (0 == mFaceStatus) {
            mTxtFaceStatus.setText("未上传");
        } else if (1 == mFaceStatus) {
            mTxtFaceStatus.setText("已上传");
        } else if (2 == mFaceStatus) {
            mTxtFaceStatus.setText("审核中");
        } else if (3 == mFaceStatus) {
            mTxtFaceStatus.setText("审核失败");
        }

        // The listener is attached before the saved state is restored below. Restoring a checked
        // switch therefore runs it once, which resaves the config and uploads the status using the
        // restored mMacAddress.
        mShake.setOnCheckedChangeListener((compoundButton, isOn) -> {
            //保存设置
            ShakeConfig config = SharedPreferenceManager.saveShakeConfig(this, isOn, mMacAddress);
            // The upload is skipped inside uploadShakeStatus while no device address is known.
            uploadShakeStatus((byte) (isOn ? 1 : 0), mMacAddress);
            ShakeController.getInstance().setShakeConfig(this, config);
            if (isOn) {
                // mDoorName is only set by the chooser result. On the first restore it is still
                // null, and the lookup loop below then overwrites the label.
                mTvDevice.setText(mDoorName);
            } else {
                mTvDevice.setText("未设置");
            }

        });
        ShakeConfig config = SharedPreferenceManager.getShakeConfig(this);
        if (config != null) {
            boolean isOn = config.isShake();
            mMacAddress = config.getMacAddress();
            // setChecked only fires the listener when the state actually changes. Restoring an
            // unchecked switch therefore sends nothing.
            mShake.setChecked(isOn);
            if (mMacAddress == null)
                return;
            if (mDataList == null) {
                return;
            }
            // Hardware ids are compared without regard to case, and the first match wins. If the
            // matching door has no name, the address itself is shown.
            for (int i = 0; i < mDataList.size(); i++) {
                String macAddress = mDataList.get(i).getHardwareId();
                if (macAddress == null) {
                    continue;
                }
                if (macAddress.equalsIgnoreCase(mMacAddress)) {
                    mTvDevice.setText(mDataList.get(i).getDoorName() == null ? mMacAddress : mDataList.get(i).getDoorName());
                    break;
                }

            }

        }
    }

    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View view) {

            int id = view.getId();
            if (id == R.id.layout_setting_shake) {
                ShakeDeviceChooseActivity.actionActivityForResult(AclinkSettingActivity.this, GsonHelper.toJson(mDataList), REQUESTCODE);
            } else if (id == R.id.layout_shake_switch) {
                // Toggling here goes through the same checked-change listener, so tapping the row
                // has the same effect as tapping the switch.
                mShake.setChecked(!mShake.isChecked());
            } else if (id == R.id.layout_setting_face) {
                // The face status code decides the target. Codes 0 and 3 open the capture screen,
                // 1 shows the stored photo, 2 only shows a notice, and any other value does
                // nothing.
                if (0 == mFaceStatus) {
                    ShotFaceActivity.actionActivityForResult(AclinkSettingActivity.this, REQUEST_SHOT_RESULT);
                } else if (1 == mFaceStatus) {
                    ShowFacePhotoActivity.actionActivity(AclinkSettingActivity.this);
                } else if (2 == mFaceStatus) {
                    showDialog("已提交给服务器，等待审核");
                } else if (3 == mFaceStatus) {
                    ShotFaceActivity.actionActivityForResult(AclinkSettingActivity.this, REQUEST_SHOT_RESULT);
                }
            }

        }
    };

    /**
     * Must differ from REQUESTCODE so onActivityResult can tell which screen returned.
     */
    public final int REQUEST_SHOT_RESULT = 2;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored before data is read, so data is only touched on
        // RESULT_OK.
        if (resultCode != Activity.RESULT_OK)
            return;
        // 重点：不同的Activity的回调方法中可以根据requestCode不同来处理特定的回调事件
        if (requestCode == REQUESTCODE) {
            mDoorName = data.getStringExtra(EXTRA_DOORNAME);
            // The address is replaced even when no name came back, so a later toggle uploads for
            // the newly chosen device.
            mMacAddress = data.getStringExtra(EXTRA_DOORMAC);
            if (mDoorName != null) {
                mTvDevice.setText(mDoorName);
            }
        } else if (requestCode == REQUEST_SHOT_RESULT) {
            // Only the label changes here. mFaceStatus keeps its old value, so later clicks still
            // branch on the code passed at launch.
            mTxtFaceStatus.setText("审核中");
        }
    }

    private void uploadShakeStatus(byte status, String macAddress) {

        if (macAddress == null) {
            return;
        }
        // Any request still in flight is cancelled. With quick toggles, for example on, off, on,
        // only the last state goes out uncancelled.
        if (isRequesting && request != null) {
            request.cancel();
        }
        isRequesting = true;
        UpdateShakeOpenDoorCommand command = new UpdateShakeOpenDoorCommand();
        command.setShakeOpenDoor(status);
        command.setHardwareId(macAddress);
        request = new UpdateShakeOpenDoorRequest(AclinkSettingActivity.this, command);
        request.setRestCallback(new RestCallback() {
            @Override
            public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {

            }

            @Override
            public boolean onRestComplete(RestRequestBase restRequestBase, RestResponseBase restResponseBase) {
                // Clearing the flag on both completion and error lets the next toggle start fresh
                // without cancelling a finished request.
                isRequesting = false;
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase restRequestBase, int i, String s) {
                isRequesting = false;
                return false;
            }
        });
        // The request is built and its callback attached before it is handed to the base
        // activity's executeRequest.
        executeRequest(request.call());
    }

    public void showDialog(String message) {
        // A null message shows nothing. The single button uses a null listener, so tapping it only
        // dismisses the dialog.
        if (message == null) {
            return;
        }
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage(message)
                .setNegativeButton("我知道了", null)
                .create()
                .show();
    }

}
