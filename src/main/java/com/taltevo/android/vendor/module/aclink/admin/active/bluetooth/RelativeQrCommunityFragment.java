/*
 * Shows the details of a QR-driven activation for a community door and checks them against the
 * identifier the door reports over Bluetooth. onCreate takes the device from the arguments and
 * parses the command JSON and ActiveModel JSON with Gson. onViewCreated fills the labels from the
 * model and from the command's communal level. onActivityCreated fetches an encrypted message from
 * the server and passes it to AclinkController, which calls aclinkControl back with the device's
 * answer. aclinkControl rebuilds the device identifier as underscore-joined hex, compares it part
 * by part with the expected ALID, and either marks the first mismatching label red or enables the
 * confirm button on the hosting AclinkQrRelativeActivity.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.taltevo.aclink.rest.aclink.AclinkAlidType;
import com.taltevo.aclink.rest.aclink.AclinkMessage;
import com.taltevo.aclink.rest.aclink.ActivingRestResponse;
import com.taltevo.aclink.rest.aclink.DoorAccessActivingV2Command;
import com.taltevo.aclink.rest.aclink.DoorMessage;
import com.taltevo.aclink.rest.aclink.GetAclinkMsgCmdRequest;
import com.taltevo.android.aclink.proto.AclinkProtos;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.model.ActiveModel;
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkController;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.ble.data.BleDevice;
import com.taltevo.rest.RestResponseBase;
import com.google.protobuf.InvalidProtocolBufferException;

import org.apache.commons.lang.ArrayUtils;

public class RelativeQrCommunityFragment extends BaseFragment implements AclinkController.AclinkControlCallback {

    public TextView tvEnterprise;
    public TextView tvCompany;
    public TextView tvBuilding;
    public TextView tvFloorNum;
    public TextView tvLevel;

    public BleDevice mBleDevice;
    public DoorAccessActivingV2Command cmd;
    public ActiveModel model;
    /**
     * The expected identifier, in parts split on "_". Parts 0 to 3 are checked against the
     * enterprise, company, building and floor labels in that order.
     */
    public String mALID;
    /**
     * The identifier the device reported, in the same underscore format. It is rebuilt on every
     * handled response.
     */
    public String mCompareALID;

    public RelativeQrCommunityFragment() {

    }

    public static RelativeQrCommunityFragment newInstance(BleDevice device, String data, String model, String alid) {
        RelativeQrCommunityFragment fragment = new RelativeQrCommunityFragment();
        Bundle args = new Bundle();
        args.putParcelable("ble_device", device);
        args.putString("data", data);
        args.putString("model", model);
        args.putString("alid", alid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        mBleDevice = (BleDevice) bundle.getParcelable("ble_device");
        String data = bundle.getString("data");
        String model = bundle.getString("model");
        // The command supplies the communal level, and the model supplies the display names.
        cmd = GsonHelper.fromJson(data, DoorAccessActivingV2Command.class);
        this.model = GsonHelper.fromJson(model, ActiveModel.class);
        mALID = bundle.getString("alid");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.aclink_fragment_qr_relative_community, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tvEnterprise = view.findViewById(R.id.tv_enterprise);
        tvCompany = view.findViewById(R.id.tv_company);
        tvBuilding = view.findViewById(R.id.tv_building);
        tvFloorNum = view.findViewById(R.id.tv_floor_num);
        tvLevel = view.findViewById(R.id.tv_level);

        tvEnterprise.setText(model.enterpriseName);
        if (!TextUtils.isEmpty(model.companyName)) {
            tvCompany.setText(model.companyName);
        } else {
            tvCompany.setText("无");
        }
        tvBuilding.setText(model.buildingName);
        tvFloorNum.setText(model.floorNum);
        // When the model's alidType is 0, the label shows "无" whatever the command holds. A
        // communal level that matches none of the three cases leaves the label unchanged.
        if (model.alidType != 0) {
            switch(AclinkAlidType.fromCode(cmd.getCommunalLevel())) {
                case COMMUNITY:
                    tvLevel.setText("项目");
                    break;
                case BUILDING:
                    tvLevel.setText("楼栋");
                    break;
                case FLOOR:
                    tvLevel.setText("楼层");
                    break;
            }
        } else {
            tvLevel.setText("无");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        RestRequestBase request = new GetAclinkMsgCmdRequest(getContext());
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                // The response is cast to ActivingRestResponse. If the message, its body or the
                // encrypted text is missing or empty, no device request is made.
                DoorMessage doorMessage = ((ActivingRestResponse)response).getResponse();
                if(doorMessage != null) {
                    AclinkMessage aclinkMessage = doorMessage.getBody();
                    if(aclinkMessage != null) {
                        String data = aclinkMessage.getEncrypted();
                        if(!TextUtils.isEmpty(data)) {
                            // The controller reports the device's reply by calling aclinkControl
                            // on this fragment.
                            AclinkController.instance().getMsg(mBleDevice, data, RelativeQrCommunityFragment.this);
                        }
                    }
                }

                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {

                return false;
            }
        });
        // The request starts after the views exist, because aclinkControl writes to the labels set
        // up in onViewCreated.
        executeRequest(request.call());
    }

    @Override
    public void aclinkControl(BleDevice bleDevice, byte aclinkCmdType, int status, String msgJson) {
        // Only command type 15 with status 1 and a non-null payload is handled. The payload is
        // Base64 without line breaks and holds a protobuf AclinkMessage.
        if(aclinkCmdType == 15) {
            if(status == 1 && msgJson != null) {
                byte[] data = Base64.decode(msgJson, Base64.NO_WRAP);
                try {
                    AclinkProtos.AclinkMessage aclinkMessage = AclinkProtos.AclinkMessage.parseFrom(data);

                    String[] arr = mALID.split("_");

                    byte[] aclinkBytes = aclinkMessage.getDeviceInfo().getAlid().toByteArray();
                    StringBuilder aclinkBuilder = new StringBuilder();
                    if(ArrayUtils.isNotEmpty(aclinkBytes)){
                        int len = aclinkBytes.length;
                        // the first three bytes are not part of the compared id
                        for (int i = 3; i < len; i++) {
                            // Each byte is masked to an unsigned value and printed as uppercase
                            // hex with no zero padding. For example, the trailing bytes 0x1A,
                            // 0x05, 0xFF give "1A_5_FF". The expected ALID parts must use the same
                            // unpadded form, because "05" does not equal "5".
                            String sub = Integer.toHexString(aclinkBytes[i] & 0xFF).toUpperCase();
                            if (i != len - 1) {
                                sub += "_";
                            }
                            aclinkBuilder.append(sub);
                        }
                    }
                    mCompareALID = aclinkBuilder.toString();
                    String[] compareArr = mCompareALID.split("_");

                    // The checks stop at the first difference, so at most one label turns red per
                    // reply. The floor is compared only when the expected id has more than three
                    // parts. A device id with fewer than four parts then counts as a floor
                    // mismatch.
                    if (!arr[0].equals(compareArr[0])) {
                        tvEnterprise.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_red));
                    } else if (!arr[1].equals(compareArr[1])) {
                        tvCompany.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_red));
                    } else if (!arr[2].equals(compareArr[2])) {
                        tvBuilding.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_red));
                    } else if (arr.length > 3 && (compareArr.length < 4 || !arr[3].equals(compareArr[3]))) {
                        tvFloorNum.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_red));
                    } else {
                        // 设置确认按钮为可用状态
                        AclinkQrRelativeActivity activity = (AclinkQrRelativeActivity) getActivity();
                        activity.setButtonEnable();
                    }

                } catch (InvalidProtocolBufferException e) {
                    // A payload that does not parse is only logged. The labels and the button stay
                    // the same.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The connection callbacks are required by the interface and do nothing here.
     */
    @Override
    public void onConnectSuccess(BleDevice device, int status) {

    }

    @Override
    public void onConnectFail() {

    }

    @Override
    public void onDisConnected(boolean isActiveDisConnected, BleDevice device, int status) {

    }
}
