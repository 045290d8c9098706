/*
 * Shows a door-access device's basic details from the same two extras as the other details screen,
 * but hands the owner-specific section to a fragment. onCreate runs parseArguments, initView and
 * then loadData. loadData shows the firmware link for new devices and fills the name, type,
 * version, hardware id, create time and creator rows. It then places CommunityMsgFragment or
 * EnterpriseMsgFragment in relationship_container, giving that fragment the original JSON string
 * rather than the parsed DTO.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType;
import com.taltevo.aclink.rest.aclink.DoorAccessDTO;
import com.taltevo.aclink.rest.aclink.DoorAccessType;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.ble.data.BleDevice;
import com.gyf.immersionbar.ImmersionBar;

public class AclinkDetailsMsgActivity1 extends BaseFragmentActivity {

    public BleDevice mBleDevice;
    public DoorAccessDTO mDoorAccessDTO;
    public String mDoorAccessJSON;
    public TextView mTvDeviceName;
    public TextView mTvDeviceType;
    public TextView mTvDeviceVersion;
    public TextView mTvMacAddress;
    public TextView mTvCreateTime;
    public TextView mTvCreator;
    public TextView mTvMoreFirmwareInfo;

    public static void actionActivity(Context context,BleDevice device,String data) {
        Intent intent = new Intent(context, AclinkDetailsMsgActivity1.class);
        intent.putExtra("ble_device", device);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_detail_msg);
        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init();
        parseArguments();
        initView();
        loadData();
    }

    private void parseArguments() {
        Intent intent = getIntent();
        mBleDevice = intent.getParcelableExtra("ble_device");
        mDoorAccessJSON = intent.getStringExtra("data");
        // Parsing is skipped whenever Utils.isNullString reports the string, which leaves
        // mDoorAccessDTO null and makes loadData fill only the firmware link.
        if(!Utils.isNullString(mDoorAccessJSON)) {
            mDoorAccessDTO = GsonHelper.fromJson(mDoorAccessJSON,DoorAccessDTO.class);
        }
    }

    private void initView() {
        mTvDeviceName = (TextView) findViewById(R.id.tv_device_name);
        mTvDeviceType = (TextView) findViewById(R.id.tv_device_type);
        mTvDeviceVersion = (TextView) findViewById(R.id.tv_device_version);
        mTvMacAddress = (TextView) findViewById(R.id.tv_mac_address);
        mTvCreateTime = (TextView) findViewById(R.id.tv_create_time);
        mTvCreator = (TextView) findViewById(R.id.tv_creator);

        mTvMoreFirmwareInfo = (TextView) findViewById(R.id.tv_more_firmware_info);
        mTvMoreFirmwareInfo.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                MoreFirmwareInfoActivity.actionActivity(AclinkDetailsMsgActivity1.this, mBleDevice);
            }
        });
    }

    private void loadData() {
        // mBleDevice is dereferenced unconditionally, so the caller must pass a device. The link
        // is only ever made visible here, so for a device that is not new it keeps its layout
        // visibility.
        if(mBleDevice.isNew()) {
            mTvMoreFirmwareInfo.setVisibility(View.VISIBLE);
        }

        if (null != mDoorAccessDTO) {
            String name = mDoorAccessDTO.getDisplayName();
            mTvDeviceName.setText(name);

            byte doorType = mDoorAccessDTO.getDoorType();
            // There are three labels: the WIFI and NOWIFI codes map to V1.0, the V3 code maps to
            // V3.0, and any other code maps to V2.0.
            if(doorType == DoorAccessType.ZLACLINK_WIFI.getCode() || doorType == DoorAccessType.ZLACLINK_NOWIFI.getCode()) {
                mTvDeviceType.setText("示例门禁V1.0");
            }else if(doorType == DoorAccessType.ZUOLIN_V3.getCode()) {
                mTvDeviceType.setText("示例门禁V3.0");
            }else {
                mTvDeviceType.setText("示例门禁V2.0");
            }

            String version = mDoorAccessDTO.getVersion();
            // Unlike the first details screen, missing values here show an empty string rather
            // than a placeholder.
            mTvDeviceVersion.setText(Utils.isNullString(version) ? "" : version);
            String hardwareId = mDoorAccessDTO.getHardwareId();
            mTvMacAddress.setText(Utils.isNullString(hardwareId) ? "" : hardwareId);
            // getCreateTime() must be non-null, because its result is dereferenced directly.
            long createTime = mDoorAccessDTO.getCreateTime().getTime();
            mTvCreateTime.setText(DateUtils.changeDate2String3(DateUtils.changLong2Date(createTime)));
            String creatorName = mDoorAccessDTO.getCreatorName();
            mTvCreator.setText(Utils.isNullString(creatorName) ? "" : creatorName);

            byte ownerType = mDoorAccessDTO.getOwnerType();

            // An owner type that is neither community nor enterprise adds no fragment, so the
            // container stays empty. replace() means any fragment already in the container is
            // removed first.
            if(ownerType == AclinkValueOwnerType.COMMUNITY.getCode()) {
                getSupportFragmentManager().beginTransaction().replace(R.id.relationship_container, CommunityMsgFragment.newInstance(mDoorAccessJSON)).commit();
            } else if (ownerType == AclinkValueOwnerType.ENTERPRISE.getCode()) {
                getSupportFragmentManager().beginTransaction().replace(R.id.relationship_container, EnterpriseMsgFragment.newInstance(mDoorAccessJSON)).commit();
            }

        }
    }
}
