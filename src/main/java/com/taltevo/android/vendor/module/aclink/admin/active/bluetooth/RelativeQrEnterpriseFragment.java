/*
 * Shows the details of a QR-driven activation for an enterprise door and checks them against the
 * identifier the door reports over Bluetooth. onCreate takes the device from the arguments and
 * parses the activation command and ActiveModel JSON with Gson. onViewCreated shows the company,
 * the office site, and whether a communal level is set. onActivityCreated fetches an encrypted
 * message from the server and hands it to AclinkController, which calls aclinkControl with the
 * device's answer. The reported identifier is turned into underscore-joined hex and compared part
 * by part with the expected ALID. The first mismatch turns its label red, and a full match enables
 * the confirm button on the hosting AclinkQrRelativeActivity.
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

public class RelativeQrEnterpriseFragment extends BaseFragment implements AclinkController.AclinkControlCallback {

    public TextView tvCompany;
    public TextView tv_office_address;
    public TextView tv_public_ac_level;

    public BleDevice mBleDevice;
    public DoorAccessActivingV2Command cmd;
    public ActiveModel model;
    /**
     * The expected identifier, split on "_". Parts 0 to 2 are checked against the company, office
     * address and public level labels in that order.
     */
    public String mALID;

    public RelativeQrEnterpriseFragment() {
        
    }

    public static RelativeQrEnterpriseFragment newInstance(BleDevice device, String data, String model, String alid) {
        RelativeQrEnterpriseFragment fragment = new RelativeQrEnterpriseFragment();
        Bundle args = new Bundle();
        args.putParcelable("ble_device", device);
        args.putString("data", data);
        args.putString("model", model);
        // These keys must match the ones onCreate reads.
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
        // The command's communal level decides the public level label. The model supplies the
        // company name and site.
        cmd = GsonHelper.fromJson(data, DoorAccessActivingV2Command.class);
        this.model = GsonHelper.fromJson(model, ActiveModel.class);
        mALID = bundle.getString("alid");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.aclink_fragment_qr_relative_enterprise, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        tvCompany = view.findViewById(R.id.tv_company);
        tv_office_address = view.findViewById(R.id.tv_office_address);
        tv_public_ac_level = view.findViewById(R.id.tv_public_ac_level);

        tvCompany.setText(model.companyName);
        tv_office_address.setText(model.companySite);
        // Any non-null communal level shows "是", whatever its value. Null shows "否".
        if (cmd.getCommunalLevel() != null) {
            tv_public_ac_level.setText("是");
        } else {
            tv_public_ac_level.setText("否");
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
                // encrypted text is missing or empty, the device is never asked.
                DoorMessage doorMessage = ((ActivingRestResponse)response).getResponse();
                if(doorMessage != null) {
                    AclinkMessage aclinkMessage = doorMessage.getBody();
                    if(aclinkMessage != null) {
                        String data = aclinkMessage.getEncrypted();
                        if(!TextUtils.isEmpty(data)) {
                            // The controller delivers the device's reply to aclinkControl on this
                            // fragment.
                            AclinkController.instance().getMsg(mBleDevice, data, RelativeQrEnterpriseFragment.this);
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
        // Started after the views exist, because aclinkControl colours the labels bound in
        // onViewCreated.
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
                            // Bytes from index 3 onward become unpadded uppercase hex joined by
                            // "_". For example, 0x0C, 0x2B, 0x7 give "C_2B_7". The expected ALID
                            // must use the same unpadded form to match.
                            String sub = Integer.toHexString(aclinkBytes[i] & 0xFF).toUpperCase();
                            if (i != len - 1) {
                                sub += "_";
                            }
                            aclinkBuilder.append(sub);
                        }
                    }
                    String[] compareArr = aclinkBuilder.toString().split("_");

                    // The checks stop at the first differing part, so at most one label turns red
                    // per reply. Only the first three parts are compared, so any further parts are
                    // ignored.
                    if (!arr[0].equals(compareArr[0])) {
                        tvCompany.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_red));
                    } else if (!arr[1].equals(compareArr[1])) {
                        tv_office_address.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_red));
                    } else if (!arr[2].equals(compareArr[2])) {
                        tv_public_ac_level.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_red));
                    } else {
                        // 设置确认按钮为可用状态
                        AclinkQrRelativeActivity activity = (AclinkQrRelativeActivity) getActivity();
                        activity.setButtonEnable();
                    }

                } catch (InvalidProtocolBufferException e) {
                    // A payload that fails to parse is only logged, and nothing on screen changes.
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
