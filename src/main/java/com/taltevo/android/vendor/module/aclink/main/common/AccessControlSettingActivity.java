/*
 * Door-access settings screen built from a JSON list of door authorizations passed in the
 * launching intent. On creation it restores the saved shake-to-open config and matches its MAC
 * address to a door name. It then asks the server whether to show the statistics row and loads the
 * user's face photos through mHandler to show a face status. Turning the shake switch on or off
 * saves the config locally, hands it to ShakeController and uploads it, cancelling any upload
 * still in flight. Results from the door chooser (request code 1) replace the chosen door, and
 * request code 2 reloads the face status.
 */
package com.taltevo.android.vendor.module.aclink.main.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;

import com.taltevo.aclink.rest.aclink.CheckAclinkPrivilegeCommand;
import com.taltevo.aclink.rest.aclink.CheckAclinkPrivilegeRequest;
import com.taltevo.rest.aclink.CommunityDoorAccessPrivilegeType;
import com.taltevo.aclink.rest.aclink.DoorAccessOwnerType;
import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO;
import com.taltevo.aclink.rest.aclink.DoorAuthType;
import com.taltevo.aclink.rest.aclink.FaceRecognitionPhotoDTO;
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionPhotoByUserResponse;
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionPhotoByUserRestResponse;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Stash;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.fragment.rest.UpdateShakeOpenDoorRequest;
import com.taltevo.android.vendor.module.aclink.AclinkHandler;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.AclinkStatisticsActivity;
import com.taltevo.android.vendor.module.aclink.main.face.AclinkFaceStatusActivity;
import com.taltevo.android.vendor.module.aclink.main.face.FaceSyncStatus;
import com.taltevo.android.vendor.module.aclink.main.key.TopKeyActivity;
import com.taltevo.android.vendor.module.aclink.main.setting.OpenDoorRecordActivity;
import com.taltevo.android.vendor.module.aclink.main.setting.TempAuthRecordActivity;
import com.taltevo.android.vendor.module.aclink.main.shake.ShakeController;
import com.taltevo.android.vendor.module.aclink.main.shake.ShakeDeviceChooseActivity;
import com.taltevo.android.vendor.module.aclink.main.shake.model.ShakeConfig;
import com.taltevo.android.vendor.module.aclink.main.shake.util.SharedPreferenceManager;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.user.UpdateShakeOpenDoorCommand;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class AccessControlSettingActivity extends BaseFragmentActivity {

    public LinearLayout mLayoutSettingShake;
    public TextView mTvSettingShakeTips;
    public TextView mTvDevice;
    public SwitchCompat mShake;
    public LinearLayout mLayoutShakeSwitch;
    public LinearLayout mLayoutSettingFace;
    public LinearLayout mLayoutMyKey;
    public TextView mTvOpenDoorRecords;
    public TextView mTvTempAuthRecords;
    public TextView mTvStatistics;
    public String mDoorName;
    public String mMacAddress;
    public ContentLoadingProgressBar mProgressBar;
    public TextView mTxtFaceStatus;
    /**
     * Face status code taken from the first face photo; it can be rewritten to UPLOAD_SUCCEED in
     * the check-failure case.
     */
    public byte mFaceStatus;
    /**
     * Label shown for the face status; it stays null until a known status code arrives.
     */
    public String mCurrentStatus;
    /**
     * Latest shake-status upload, kept so that a newer toggle can cancel it while isRequesting is
     * set.
     */
    public UpdateShakeOpenDoorRequest request;
    public boolean isRequesting = false;

    /**
     * data is the JSON door-authorization list that parseArguments reads back; appId is sent with
     * the privilege check.
     */
    public static void actionActivity(Context context, String data, long appId) {
        Intent intent = new Intent(context, AccessControlSettingActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("appId", appId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_access_control_setting);
        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)  //状态栏颜色，不写默认透明色
                .autoStatusBarDarkModeEnable(true)  //自动状态栏字体变色，必须指定状态栏颜色才会生效
                .init();
        // Must run before initView, because initView matches the stored MAC against mDataList.
        parseArguments();
        initView();
    }

    private void initView() {
        mLayoutSettingShake = (LinearLayout) findViewById(R.id.layout_setting_shake);
        mShake = (SwitchCompat) findViewById(R.id.switch_accesscontrol_shake);
        mTvDevice = (TextView) findViewById(R.id.tv_device);
        mTvSettingShakeTips = (TextView) findViewById(R.id.tv_setting_shake_tips);
        mLayoutShakeSwitch = (LinearLayout) findViewById(R.id.layout_shake_switch);
        mLayoutMyKey = (LinearLayout) findViewById(R.id.layout_my_key);
        mTvOpenDoorRecords = (TextView) findViewById(R.id.tv_open_door_records);
        mTvTempAuthRecords = (TextView) findViewById(R.id.tv_temp_auth_records);
        mTvStatistics = (TextView) findViewById(R.id.tv_statistics);
        mLayoutSettingFace = (LinearLayout) findViewById(R.id.layout_setting_face);
        mTxtFaceStatus = (TextView) findViewById(R.id.tv_face_status);
        mProgressBar = (ContentLoadingProgressBar)findViewById(R.id.progressBar);
        mProgressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(AccessControlSettingActivity.this, R.color.sdk_color_114), PorterDuff.Mode.MULTIPLY);
        // The spinner is hidden in onRequestComplete, once the face-photo response carries data.
        mProgressBar.show();

        mLayoutSettingShake.setOnClickListener(mildClickListener);
        mLayoutShakeSwitch.setOnClickListener(mildClickListener);
        mLayoutSettingFace.setOnClickListener(mildClickListener);
        mTvOpenDoorRecords.setOnClickListener(mildClickListener);
        mTvTempAuthRecords.setOnClickListener(mildClickListener);
        mTvStatistics.setOnClickListener(mildClickListener);
        mLayoutMyKey.setOnClickListener(mildClickListener);

        // Order inside the listener: persist the config, upload the new state, push the config to
        // ShakeController, then update the views. When mMacAddress is empty, the upload step
        // returns without sending anything.
        mShake.setOnCheckedChangeListener((buttonView, isChecked) -> {
            ShakeConfig config = SharedPreferenceManager.saveShakeConfig(this, isChecked, mMacAddress);
            uploadShakeStatus(isChecked ? (byte)1 : (byte)0, mMacAddress);
            ShakeController.getInstance().setShakeConfig(AccessControlSettingActivity.this, config);
            if (isChecked) {
                mTvDevice.setText(mDoorName);
                mLayoutSettingShake.setVisibility(View.VISIBLE);
                mTvSettingShakeTips.setVisibility(View.VISIBLE);
            } else {
                mTvDevice.setText("未设置");
                mLayoutSettingShake.setVisibility(View.GONE);
                mTvSettingShakeTips.setVisibility(View.GONE);
            }
        });

        // A stored config restores both the switch state and the MAC address.
        ShakeConfig shakeConfig = SharedPreferenceManager.getShakeConfig(AccessControlSettingActivity.this);
        if (shakeConfig != null) {
            boolean shake = shakeConfig.isShake();
            // The MAC is assigned before setChecked, so if the switch changes state the listener
            // above saves and uploads the stored address.
            mMacAddress = shakeConfig.getMacAddress();
            mShake.setChecked(shake);
            if (!TextUtils.isEmpty(mMacAddress) && CollectionUtils.isNotEmpty(mDataList)) {

                // Shows the first door whose hardware id equals the stored MAC, ignoring case;
                // when that door has no name, the MAC itself is shown. If no door matches, the
                // text set by the switch listener stays.
                for (DoorAuthLiteDTO dto : mDataList) {
                    String hardwareId = dto.getHardwareId();
                    if (!TextUtils.isEmpty(hardwareId) && hardwareId.equalsIgnoreCase(mMacAddress)){
                        mTvDevice.setText(TextUtils.isEmpty(dto.getDoorName()) ? mMacAddress : dto.getDoorName());
                        break;
                    }
                }
            }
        }
        // The privilege check sends the community id as both owner and community, with owner type
        // COMMUNITY and privilege type MOBILE.
        CheckAclinkPrivilegeCommand command = new CheckAclinkPrivilegeCommand();
        // appId falls back to 0 when the intent carries none.
        long appId = getIntent().getLongExtra("appId", 0L);
        command.setAppId(appId);
        command.setOrganizationId(WorkbenchHelper.getOrgId());
        command.setOwnerId(CommunityHelper.getCommunityId());
        command.setCommunityId(CommunityHelper.getCommunityId());
        command.setOwnerType(DoorAccessOwnerType.COMMUNITY.getCode());
        command.setPrivilegeType(CommunityDoorAccessPrivilegeType.MOBILE.getCode());
        RestRequestBase request = new CheckAclinkPrivilegeRequest(this, command);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                // The statistics row becomes visible only for a string response equal to exactly
                // "true"; any other reply leaves its visibility as the layout set it.
                if (response instanceof StringRestResponse) {
                    String check = ((StringRestResponse)response).getResponse();
                    if ("true".equals(check)) {
                        mTvStatistics.setVisibility(View.VISIBLE);
                    }

                }
                return false;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int error, String message) {
                // Any error from the privilege check hides the statistics row.
                mTvStatistics.setVisibility(View.GONE);
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {

            }
        });
        executeRequest(request.call());

        // The face-photo list comes back through mHandler.onComplete into onRequestComplete.
        mHandler.listFacialRecognitionPhotoByUser();

    }

    /**
     * Routes clicks by view id. Tapping the switch row flips the switch, which runs the checked
     * listener as if the switch itself were tapped. The device row opens the chooser with request
     * code 1 and passes mDataList as JSON.
     */
    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            int id = v.getId();
            if (id == R.id.layout_setting_shake) {
                ShakeDeviceChooseActivity.actionActivityForResult(AccessControlSettingActivity.this, GsonHelper.toJson(mDataList), 1);
            } else if (id == R.id.layout_shake_switch) {
                mShake.setChecked(!mShake.isChecked());
            } else if (id == R.id.layout_setting_face) {
                AclinkFaceStatusActivity.actionActivity(AccessControlSettingActivity.this,"");
            } else if (id == R.id.layout_my_key) {
                TopKeyActivity.actionActivity(AccessControlSettingActivity.this);
            } else if (id == R.id.tv_open_door_records) {
                OpenDoorRecordActivity.actionActivity(AccessControlSettingActivity.this);
            } else if (id == R.id.tv_temp_auth_records) {
                TempAuthRecordActivity.actionActivity(AccessControlSettingActivity.this, DoorAuthType.TEMPERATE.getCode());
            } else if (id == R.id.tv_statistics) {
                AclinkStatisticsActivity.actionActivity(AccessControlSettingActivity.this);
            }
        }
    };

    /**
     * Forwards completions to onRequestComplete and errors to onRequestError, and sends its
     * requests through the activity's executeRequest; its other hooks do nothing.
     */
    public AclinkHandler mHandler = new AclinkHandler(this) {
        @Override
        public boolean onError(RestRequestBase request, int errorCode, String message) {
            return AccessControlSettingActivity.this.onRequestError(request, errorCode, message);
        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            AccessControlSettingActivity.this.onRequestComplete(request, response);
        }

        @Override
        public void call(Request request) {
            AccessControlSettingActivity.this.executeRequest(request);
        }

        @Override
        public void cancel(Request request) {

        }

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

        }

        @Override
        public void progressShow() {

        }

        @Override
        public void progressHide() {

        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener onRequestForResultListener, Intent intent, int requestCode) {

        }
    };

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        // The cast assumes the completed request is the face-photo list, the only call made
        // through mHandler in this class.
        ListFacialRecognitionPhotoByUserResponse data = ((ListFacialRecognitionPhotoByUserRestResponse) response).getResponse();
        if (data != null) {
            List<FaceRecognitionPhotoDTO> list = data.getListPhoto();
            // The upload intro is stashed under "uploadIntro" only when it is non-empty, so an
            // earlier value is kept otherwise.
            if (!Utils.isNullString(data.getUploadIntro())) {
                Stash.put("uploadIntro", data.getUploadIntro());
            }
            if (CollectionUtils.isNotEmpty(list)) {
                FaceRecognitionPhotoDTO faceRecognitionPhotoDTO = list.get(0);
                // Only the first photo decides the status; a null photo or a null status counts as
                // NOT_UPLOADED.
                mFaceStatus = faceRecognitionPhotoDTO != null ? (faceRecognitionPhotoDTO.getStatus() != null ? faceRecognitionPhotoDTO.getStatus() : FaceSyncStatus.NOT_UPLOADED.getCode()) : FaceSyncStatus.NOT_UPLOADED.getCode();
                // A code unknown to FaceSyncStatus skips the switch, and the previous
                // mCurrentStatus is shown.
                if (FaceSyncStatus.fromCode(mFaceStatus) != null) {
                    switch (FaceSyncStatus.fromCode(mFaceStatus)) {
                        case NOT_UPLOADED:
                            mCurrentStatus="未上传";
                            break;
                        case UPLOAD_SUCCEED:
                            mCurrentStatus="已上传";
                            break;
                        case CHECKING:
                            mCurrentStatus="审核中";
                            break;
                        case CHECK_FAILURE:
                            // One failed photo shows a failure. With two photos or more, a stored
                            // "is_i_know" flag turns a failure into uploaded.
                            if (list.size() == 1) {
                                mCurrentStatus="审核失败";
                            } else {
                                boolean isChecked = Stash.getBoolean("is_i_know", false);
                                if (isChecked) {
                                    mCurrentStatus="已上传";
                                    // The stored code is also moved to UPLOAD_SUCCEED, so the
                                    // field agrees with the label.
                                    mFaceStatus = FaceSyncStatus.UPLOAD_SUCCEED.getCode();
                                }else {
                                    mCurrentStatus="审核失败";
                                }
                            }
                            break;
                    }
                }
                mTxtFaceStatus.setText(mCurrentStatus);
                mProgressBar.hide();
                mTxtFaceStatus.setVisibility(View.VISIBLE);
            } else {
                mTxtFaceStatus.setText(mCurrentStatus);
                mProgressBar.hide();
                mTxtFaceStatus.setVisibility(View.VISIBLE);
            }
        }

    }

    private boolean onRequestError(RestRequestBase request, int errorCode, String message) {

        // Errors only return false; the spinner is not hidden on this path.
        return false;
    }

    public void onRestStateChanged(RestRequestBase restRequest, RestRequestBase.RestState restState) {
    }

    /**
     * Starts empty but is replaced by the parsed list in parseArguments.
     */
    public ArrayList<DoorAuthLiteDTO> mDataList = new ArrayList<>();

    private void parseArguments() {
        Intent intent = getIntent();
        String dataJson = intent.getStringExtra("data");
        // The TypeToken supplies the generic List<DoorAuthLiteDTO> type to Gson; the cast expects
        // the helper to return an ArrayList.
        mDataList = (ArrayList<DoorAuthLiteDTO>) GsonHelper.fromJson(dataJson, new TypeToken<List<DoorAuthLiteDTO>>() {}.getType());
    }

    /**
     * isOpen is 1 for on and 0 for off; an empty MAC sends nothing, and isRequesting is left
     * unchanged.
     */
    private void uploadShakeStatus(byte isOpen, String macAddress) {
        if (Utils.isNullString(macAddress)) {
            return;
        }
        // Cancels the previous upload if it has not finished, so that only the latest switch state
        // is sent; both callbacks clear isRequesting.
        if (isRequesting && request != null) {
            request.cancel();
        }
        isRequesting = true;
        UpdateShakeOpenDoorCommand command = new UpdateShakeOpenDoorCommand();
        command.setShakeOpenDoor(isOpen);
        command.setHardwareId(macAddress);
        request = new UpdateShakeOpenDoorRequest(this, command);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                isRequesting = false;
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int error, String message) {
                isRequesting = false;
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {

            }
        });
        executeRequest(request.call());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // The chooser returns "door_name" and "door_mac". The new MAC is held in
                    // memory and is saved only the next time the switch changes. The device text
                    // changes only when the name is non-empty.
                    mDoorName = data.getStringExtra("door_name");
                    mMacAddress = data.getStringExtra("door_mac");
                    if (!Utils.isNullString(mDoorName)) {
                        mTvDevice.setText(mDoorName);
                    }
                    break;
                case 2:
                    // Request code 2 reloads the face photos, which refreshes the status label.
                    mHandler.listFacialRecognitionPhotoByUser();
                    break;
                default:
                    break;
            }
        }
    }
}
