/*
 * Shows the screen that ties a Bluetooth door to its QR-code activation. The intent brings the
 * device, door id, ALID, a JSON DoorAccessActivingV2Command and a model. The command's owner type
 * decides whether the community or the enterprise fragment fills R.id.relative_container, and both
 * receive the same data. The relate button posts the door id, the device MAC and the current time
 * to the server. This activity is that request's RestCallback: state changes switch the button
 * between spinner and normal, and completion opens the success screen.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType;
import com.taltevo.aclink.rest.aclink.DoorAccessActivingV2Command;
import com.taltevo.rest.aclink.PostQrActiveResultCommand;
import com.taltevo.aclink.rest.aclink.PostQrActiveResultRequest;
import com.taltevo.aclink.rest.aclink.PostQrActiveResultRestResponse;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.ble.data.BleDevice;
import com.taltevo.rest.RestResponseBase;
import com.gyf.immersionbar.ImmersionBar;

/**
 * APP门禁-门禁关联二维码
 * */
public class AclinkQrRelativeActivity extends BaseFragmentActivity implements RestCallback{

    public TextView mTvMacAddress;
    public TextView mTvCompany;
    public TextView mTvOfficeAddress;
    public SubmitMaterialButton mBtnRelative;

    /**
     * Device from the "ble_device" extra; its name is the title and its MAC is both shown and sent
     * as the hardware id.
     */
    public BleDevice mBleDevice;
    public String mALID;
    public long mDoorId;
    /**
     * Activation command decoded from the "data" extra; only its owner type is read here.
     */
    public DoorAccessActivingV2Command cmd;

    /**
     * Extra keys must match those read in onCreate. The raw JSON data and the model are passed
     * through to the fragment unchanged.
     */
    public static void actionActivity(Context context, BleDevice bleDevice, long doorId, String alid, String data, String model) {
        Intent intent = new Intent(context, AclinkQrRelativeActivity.class);
        intent.putExtra("ble_device", bleDevice);
        intent.putExtra("doorId", doorId);
        intent.putExtra("alid", alid);
        intent.putExtra("data", data);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

    private void postQrActiveResult(String hardwareId){
        PostQrActiveResultCommand postQrActiveResultCommand = new PostQrActiveResultCommand();
        postQrActiveResultCommand.setDoorId(mDoorId);
        postQrActiveResultCommand.setHardwareId(hardwareId);
        // The post is stamped with the device clock in epoch milliseconds.
        postQrActiveResultCommand.setTime(System.currentTimeMillis());
        RestRequestBase request = new PostQrActiveResultRequest(this, postQrActiveResultCommand);
        request.setId(43);
        // Results go to this activity's RestCallback methods.
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_qr_relative);
        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init();
        Intent intent = getIntent();
        mBleDevice = intent.getParcelableExtra("ble_device");
        // A missing door id extra defaults to 0.
        mDoorId = intent.getLongExtra("doorId",0);
        mALID = intent.getStringExtra("alid");
        String data = intent.getStringExtra("data");
        cmd = GsonHelper.fromJson(data, DoorAccessActivingV2Command.class);
        String model = intent.getStringExtra("model");
        setTitle(mBleDevice.getName());
        // The data must decode to a command with an owner type. Only an equal COMMUNITY code picks
        // the community fragment; any other code gets the enterprise one.
        if(cmd.getOwnerType().equals(AclinkValueOwnerType.COMMUNITY.getCode())){
            getSupportFragmentManager().beginTransaction().replace(R.id.relative_container, RelativeQrCommunityFragment.newInstance(mBleDevice, data,model,mALID)).commit();
        }else{
            getSupportFragmentManager().beginTransaction().replace(R.id.relative_container, RelativeQrEnterpriseFragment.newInstance(mBleDevice, data,model,mALID)).commit();
        }

        mTvMacAddress = (TextView)findViewById(R.id.tv_mac_address);
        mTvCompany = (TextView) findViewById(R.id.tv_company);
        mTvOfficeAddress = (TextView)findViewById(R.id.tv_office_address);
        mBtnRelative = (SubmitMaterialButton)findViewById(R.id.btn_relative);

        mTvMacAddress.setText(mBleDevice.getMac());
        // MildClickListener handles the tap; each accepted tap posts the result again using the
        // device MAC.
        mBtnRelative.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                postQrActiveResult(mBleDevice.getMac());
            }
        });
    }

    @Override
    public void onRestStateChanged(RestRequestBase requestBase, RestRequestBase.RestState state) {
        switch (state) {
            case RUNNING:{
                // show spinner
                mBtnRelative.updateState(2);
                break;
            }
            case IDEL:
            case DONE:
            case QUIT:{
                // back to regular state
                mBtnRelative.updateState(1);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Restores the normal button state on error as well.
        mBtnRelative.updateState(1);
        return false;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {

        PostQrActiveResultRestResponse restResponse = (PostQrActiveResultRestResponse) response;
        restResponse.getResponse();
        AclinkActiveSuccessActivity.actionActivity(this,mBleDevice.getName());
        return false;
    }

    /**
     * Makes R.id.button_container, which holds the relate button, visible.
     */
    public void setButtonEnable(){
        findViewById(R.id.button_container).setVisibility(View.VISIBLE);
    }
}
