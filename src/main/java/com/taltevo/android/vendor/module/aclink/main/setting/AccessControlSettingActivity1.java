/*
 * Runs the access-control settings screen: a shake-to-open switch with its chosen door, the user's
 * face-photo status, and entries for keys, open-door records, temporary authorizations and
 * statistics. On create it subscribes to the door list from a view model, restores the saved shake
 * config, asks the server whether statistics may be shown, and requests the user's face photos.
 * Toggling the switch saves the config locally, pushes it to the in-memory shake controller and
 * uploads it. A chosen door comes back through onActivityResult, and face-photo results come back
 * through mHandler into onRequestComplete, which turns the first photo's status into the face
 * label.
 */
package com.taltevo.android.vendor.module.aclink.main.setting;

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
import androidx.lifecycle.ViewModelProviders;

import com.taltevo.aclink.rest.aclink.CheckAclinkPrivilegeCommand;
import com.taltevo.aclink.rest.aclink.CheckAclinkPrivilegeRequest;
import com.taltevo.rest.aclink.CommunityDoorAccessPrivilegeType;
import com.taltevo.aclink.rest.aclink.DoorAccessOwnerType;
import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO;
import com.taltevo.aclink.rest.aclink.DoorAuthType;
import com.taltevo.aclink.rest.aclink.FaceRecognitionPhotoDTO;
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionPhotoByUserResponse;
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionPhotoByUserRestResponse;
import com.taltevo.android.app.TaltevoApp;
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
import com.taltevo.android.vendor.modual.accesscontrol.model.AccessCapability;
import com.taltevo.android.vendor.module.aclink.main.common.util.CacheAccessControl;
import com.taltevo.android.vendor.module.aclink.main.common.viewmodel.AclinkModelViewModel;
import com.taltevo.android.vendor.module.aclink.main.face.AclinkFaceStatusActivity;
import com.taltevo.android.vendor.module.aclink.main.face.FaceSyncStatus;
import com.taltevo.android.vendor.module.aclink.main.key.TopKeyActivity;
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
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class AccessControlSettingActivity1 extends BaseFragmentActivity {

    /**
     * True from the start of an upload until its callback runs; together with request it lets a
     * newer toggle cancel an upload still in flight.
     */
    public boolean isRequesting = false;

    public LinearLayout mLayoutSettingShake;
    public SwitchCompat mShake;
    public TextView mTvDevice;
    public TextView mTvSettingShakeTips;
    public LinearLayout mLayoutShakeSwitch;
    public LinearLayout mLayoutMyKey;
    public TextView mTvOpenDoorRecords;
    public TextView mTvTempAuthRecords;
    public TextView mTvStatistics;

    public LinearLayout mLayoutSettingFace;
    public TextView mTxtFaceStatus;
    /**
     * Raw status code of the first returned photo; a failed check can be rewritten to the
     * UPLOAD_SUCCEED code in onRequestComplete.
     */
    public byte mFaceStatus;

    /**
     * Text shown in mTxtFaceStatus; it keeps its last value when the photo list is empty or the
     * code maps to no known status.
     */
    public String mCurrentStatus = "未上传";

    public ContentLoadingProgressBar mProgressBar;

    /**
     * Doors gathered from the view model; each emission is appended, not replacing earlier ones,
     * and the list is sent as JSON to the device chooser.
     */
    public ArrayList<DoorAuthLiteDTO> mDataList = new ArrayList<DoorAuthLiteDTO>();
    public UpdateShakeOpenDoorRequest request;
    /**
     * Door name and hardware MAC of the shake target; the MAC comes from the saved config or the
     * chooser result, the name only from the chooser result.
     */
    public String mDoorName;
    public String mMacAddress;

    /**
     * Starts the screen with no extras; all state is loaded from preferences, the view model and
     * the server.
     */
    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, AccessControlSettingActivity1.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_access_control_setting);
        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init();
        // parseArguments registers the door-list observer before initView assigns the views; the
        // observer writes to mTvDevice, so it must not fire before initView returns.
        parseArguments();
        initView();
    }

    private void parseArguments() {
        AclinkModelViewModel viewModel = ViewModelProviders.of(this).get(AclinkModelViewModel.class);
        viewModel.getObservableModels(this, null)
                .observe(this, key -> {
                    // A null or empty door list changes nothing, so mDataList and the device label
                    // keep their values.
                    if (CollectionUtils.isNotEmpty(key.doorAuthLiteDTOs)) {
                        mDataList.addAll(key.doorAuthLiteDTOs);
                        showSavedDoorName(key.doorAuthLiteDTOs);
                    }
                });
    }

    /**
     * Labels the device row once both the saved MAC and the door list are known, which covers the
     * list arriving after initView. HardwareId is compared ignoring case, so MAC "aa:bb" matches
     * hardwareId "AA:BB"; the first match wins, and an empty door name falls back to the MAC
     * itself.
     */
    private void showSavedDoorName(List<DoorAuthLiteDTO> list) {
        if (TextUtils.isEmpty(mMacAddress)) return;
        for (DoorAuthLiteDTO dto : list) {
            String hardwareId = dto.getHardwareId();
            if (!TextUtils.isEmpty(hardwareId) && hardwareId.equalsIgnoreCase(mMacAddress)) {
                mTvDevice.setText(TextUtils.isEmpty(dto.getDoorName()) ? mMacAddress : dto.getDoorName());
                break;
            }
        }
    }

    private void initView() {
        mLayoutSettingShake = findViewById(R.id.layout_setting_shake);
        mShake = findViewById(R.id.switch_accesscontrol_shake);
        mTvDevice = findViewById(R.id.tv_device);
        mTvSettingShakeTips = findViewById(R.id.tv_setting_shake_tips);
        mLayoutShakeSwitch = findViewById(R.id.layout_shake_switch);
        mLayoutMyKey = findViewById(R.id.layout_my_key);
        mTvOpenDoorRecords = findViewById(R.id.tv_open_door_records);
        mTvTempAuthRecords = findViewById(R.id.tv_temp_auth_records);
        mTvStatistics = findViewById(R.id.tv_statistics);
        mLayoutSettingFace = findViewById(R.id.layout_setting_face);
        mTxtFaceStatus = findViewById(R.id.tv_face_status);
        mProgressBar = findViewById(R.id.progressBar);
        // Tints the spinner and shows it until the face-photo result or a disconnected QUIT state
        // hides it.
        mProgressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this, R.color.sdk_color_114), PorterDuff.Mode.MULTIPLY);
        mProgressBar.show();

        // Every clickable entry shares one listener that dispatches on the view id.
        mLayoutSettingShake.setOnClickListener(mildClickListener);
        mLayoutShakeSwitch.setOnClickListener(mildClickListener);
        mLayoutSettingFace.setOnClickListener(mildClickListener);
        mTvOpenDoorRecords.setOnClickListener(mildClickListener);
        mTvTempAuthRecords.setOnClickListener(mildClickListener);
        mTvStatistics.setOnClickListener(mildClickListener);
        mLayoutMyKey.setOnClickListener(mildClickListener);
        // Each change first saves the config to preferences, then uploads it, then hands the
        // returned config to the shake controller so the running shake detection uses the new
        // setting.
        mShake.setOnCheckedChangeListener((buttonView, isChecked) -> {
            ShakeConfig shakeConfig = SharedPreferenceManager.saveShakeConfig(this, isChecked, mMacAddress);
            // The server receives 1 for on and 0 for off.
            byte b = isChecked ? (byte) 1 : 0;
            uploadShakeStatus(b, mMacAddress);
            //同时修改内存的shakeConfig
            ShakeController.getInstance().setShakeConfig(AccessControlSettingActivity1.this, shakeConfig);
            // The door row and the tips follow the switch; turning it off resets the label to the
            // not-set text.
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
        //从本地读取是否摇一摇开门的配置状态
        ShakeConfig shakeConfig = SharedPreferenceManager.getShakeConfig(this);
        if (shakeConfig != null) {
            boolean shake = shakeConfig.isShake();
            // The MAC is read before setChecked because setChecked(true) fires the checked
            // listener when the state changes, and that listener saves and uploads using
            // mMacAddress. A saved "off" leaves the unchecked switch as it is, so nothing is saved
            // or uploaded.
            mMacAddress = shakeConfig.getMacAddress();
            mShake.setChecked(shake);
            // Same matching as showSavedDoorName; it only labels the row if mDataList is already
            // filled at this point.
            if (!TextUtils.isEmpty(mMacAddress) && CollectionUtils.isNotEmpty(mDataList)) {
                for (DoorAuthLiteDTO dto : mDataList) {
                    String hardwareId = dto.getHardwareId();
                    if (!TextUtils.isEmpty(hardwareId) && hardwareId.equalsIgnoreCase(mMacAddress)) {
                        mTvDevice.setText(TextUtils.isEmpty(dto.getDoorName()) ? mMacAddress : dto.getDoorName());
                        break;
                    }
                }
            }
        }
        AccessCapability capability = CacheAccessControl.loadAccessCapapility(this);
        // Without a cached capability no privilege check is sent and the statistics entry keeps
        // the visibility set by the layout.
        if (capability != null) {
            CheckAclinkPrivilegeCommand command = new CheckAclinkPrivilegeCommand();
            command.setAppId(capability.getAppId());
            command.setOrganizationId(WorkbenchHelper.getOrgId());
            // Owner id and community id are both the current community id, with owner type
            // COMMUNITY.
            command.setOwnerId(CommunityHelper.getCommunityId());
            command.setCommunityId(CommunityHelper.getCommunityId());
            command.setOwnerType(DoorAccessOwnerType.COMMUNITY.getCode());
            command.setPrivilegeType(CommunityDoorAccessPrivilegeType.MOBILE.getCode());
            RestRequestBase checkRequest = new CheckAclinkPrivilegeRequest(this, command);
            checkRequest.setRestCallback(new RestCallback() {
                @Override
                public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                    if (response instanceof StringRestResponse) {
                        String s = ((StringRestResponse) response).getResponse();
                        // Only the exact string "true" reveals the statistics entry; any other
                        // string leaves it unchanged.
                        if ("true".equals(s)) {
                            mTvStatistics.setVisibility(View.VISIBLE);
                        }
                        return false;
                    }
                    return false;
                }

                @Override
                public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
                    // A failed privilege check hides the statistics entry.
                    mTvStatistics.setVisibility(View.GONE);
                    return true;
                }

                @Override
                public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

                }

            });
            executeRequest(checkRequest.call());
        }

        // The face-photo request is sent whether or not a capability was cached; its result comes
        // back through mHandler.
        mHandler.listFacialRecognitionPhotoByUser();
    }


    /**
     * Sends handler requests through this activity's executeRequest and routes results to the
     * private methods below. Cancel, requestForResult and the progress hooks do nothing, so the
     * spinner is driven only by onRequestComplete and onRequestStateChanged.
     */
    public AclinkHandler mHandler = new AclinkHandler(this) {
        @Override
        public void call(Request request) {
            AccessControlSettingActivity1.this.executeRequest(request);
        }

        @Override
        public void cancel(Request request) {

        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener handler, Intent intent, int requestType) {

        }

        @Override
        public void progressShow() {

        }

        @Override
        public void progressHide() {

        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            AccessControlSettingActivity1.this.onRequestComplete(request, response);
        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String message) {
            return AccessControlSettingActivity1.this.onRequestError(request, errorCode, message);
        }

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            AccessControlSettingActivity1.this.onRequestStateChanged(request, state);
        }
    };

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        int id = request.getId();
        switch (id) {
            // Only request id 1000 is handled; its response is read as the face-photo list
            // response.
            case 1000:
                ListFacialRecognitionPhotoByUserRestResponse restResponse = (ListFacialRecognitionPhotoByUserRestResponse) response;
                ListFacialRecognitionPhotoByUserResponse photoResponse = restResponse.getResponse();
                // A null payload leaves the spinner showing and the label hidden.
                if (photoResponse != null) {
                    List<FaceRecognitionPhotoDTO> listPhoto = photoResponse.getListPhoto();
                    String uploadIntro = photoResponse.getUploadIntro();
                    if (!Utils.isNullString(uploadIntro))
                        Stash.put("uploadIntro", uploadIntro);
                    if (CollectionUtils.isNotEmpty(listPhoto)) {
                        // Only the first photo decides the status; a null photo or null status
                        // counts as not uploaded.
                        FaceRecognitionPhotoDTO photoDTO = listPhoto.get(0);
                        if (photoDTO != null && photoDTO.getStatus() != null) {
                            mFaceStatus = photoDTO.getStatus();
                        } else {
                            mFaceStatus = FaceSyncStatus.NOT_UPLOADED.getCode();
                        }

                        //面部识别状态
                        if (FaceSyncStatus.fromCode(mFaceStatus) != null) {
                            switch (FaceSyncStatus.fromCode(mFaceStatus)) {
                                case NOT_UPLOADED:
                                    mCurrentStatus = "未上传";
                                    break;
                                case UPLOAD_SUCCEED:
                                    mCurrentStatus = "已上传";
                                    break;
                                case CHECKING:
                                    mCurrentStatus = "审核中";
                                    break;
                                case CHECK_FAILURE:
                                    // A failed check with one photo shows "审核失败". With two photos
                                    // or more, the stashed "is_i_know" flag turns it into "已上传" and
                                    // also rewrites mFaceStatus.
                                    if (listPhoto.size() == 1) {
                                        mCurrentStatus = "审核失败";
                                    } else {
                                        if (Stash.getBoolean("is_i_know", false)) {
                                            mCurrentStatus = "已上传";
                                            mFaceStatus = FaceSyncStatus.UPLOAD_SUCCEED.getCode();
                                        } else {
                                            mCurrentStatus = "审核失败";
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
                break;
        }
    }

    /**
     * Returns false for every error and changes no view.
     */
    private boolean onRequestError(RestRequestBase request, int errorCode, String message) {
        return false;
    }

    private void onRequestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Hides the spinner only when a request reaches QUIT while the network is disconnected.
        if (state == RestRequestBase.RestState.QUIT && !TaltevoApp.getNetHelper().isConnected()) {
            mProgressBar.hide();
        }
    }


    /**
     * Sends the shake setting for one door to the server.
     */
    private void uploadShakeStatus(byte shakeOpenDoor, String mac) {
        // With no MAC nothing is sent, although the caller has already saved the config locally
        // and updated the controller.
        if (Utils.isNullString(mac)) return;
        // Cancels the previous upload so only the latest toggle reaches the server.
        if (isRequesting && request != null) {
            request.cancel();
        }
        isRequesting = true;
        UpdateShakeOpenDoorCommand command = new UpdateShakeOpenDoorCommand();
        command.setShakeOpenDoor(shakeOpenDoor);
        command.setHardwareId(mac);
        request = new UpdateShakeOpenDoorRequest(this, command);
        // Both outcomes clear isRequesting so the next toggle will not try to cancel a finished
        // request.
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                isRequesting = false;
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
                isRequesting = false;
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

            }
        });
        executeRequest(request.call());
    }


    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are ignored unless RESULT_OK; data is then read without a null check.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request code 1 is the device chooser started from the door row.
                case 1:
                    mDoorName = data.getStringExtra("door_name");
                    // The new MAC is kept only in memory here; it reaches preferences and the
                    // server on the next switch toggle, when the listener saves it.
                    mMacAddress = data.getStringExtra("door_mac");
                    // An empty door name leaves the device label unchanged.
                    if (!Utils.isNullString(mDoorName)) {
                        mTvDevice.setText(mDoorName);
                    }
                    break;
                // Request code 2 reloads the face photos so the status label is refreshed.
                case 2:
                    mHandler.listFacialRecognitionPhotoByUser();
                    break;
                default:
                    break;
            }
        }
    }

    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            int id = v.getId();
            if (id == R.id.layout_setting_shake) {
                // Passes the door list as JSON with request code 1, matched in onActivityResult.
                ShakeDeviceChooseActivity.actionActivityForResult(AccessControlSettingActivity1.this, GsonHelper.toJson(mDataList), 1);
            } else if (id == R.id.layout_shake_switch) {
                // Tapping the row flips the switch, which runs the checked listener just like
                // tapping the switch itself.
                mShake.setChecked(!mShake.isChecked());
            } else if (id == R.id.layout_setting_face) {
                AclinkFaceStatusActivity.actionActivity(AccessControlSettingActivity1.this, "");
            } else if (id == R.id.layout_my_key) {
                TopKeyActivity.actionActivity(AccessControlSettingActivity1.this);
            } else if (id == R.id.tv_open_door_records) {
                OpenDoorRecordActivity.actionActivity(AccessControlSettingActivity1.this);
            } else if (id == R.id.tv_temp_auth_records) {
                // Opens the authorization records filtered to the TEMPERATE auth type.
                TempAuthRecordActivity.actionActivity(AccessControlSettingActivity1.this, DoorAuthType.TEMPERATE.getCode());
            } else if (id == R.id.tv_statistics) {
                AclinkStatisticsActivity.actionActivity(AccessControlSettingActivity1.this);
            }
        }
    };
}
