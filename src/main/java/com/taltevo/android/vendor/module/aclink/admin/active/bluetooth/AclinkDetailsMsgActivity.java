/*
 * Shows the stored details of one door-access device: the caller passes a BLE device and a JSON
 * string, and the JSON is parsed into a DoorAccessDTO. onCreate sets the layout and status bar,
 * then runs parseArguments, initView and initData in that order, because initData needs both the
 * parsed DTO and the bound views. initData fills the text rows and switches the layout between a
 * community-owned form (project, building and floor rows) and a form for any other owner type
 * (office address row). The firmware link opens MoreFirmwareInfoActivity for the same device.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType;
import com.taltevo.aclink.rest.aclink.DoorAccessDTO;
import com.taltevo.aclink.rest.aclink.DoorAccessType;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.CommunityCache;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.ble.data.BleDevice;
import com.gyf.immersionbar.ImmersionBar;

public class AclinkDetailsMsgActivity extends BaseFragmentActivity {

    public BleDevice mBleDevice;
    public DoorAccessDTO mDoorAccessDTO;
    public String mData;
    public TextView mTvDeviceName;
    public TextView mTvDeviceType;
    public TextView mTvDeviceVersion;
    public TextView mTvMacAddress;
    public TextView mTvAddTime;
    public TextView mTvAddMan;
    public TextView mTvCompanyName;
    public TextView mTvOfficeAddress;
    public LinearLayout mLayoutPublicAclink;
    public LinearLayout mLayoutProject;
    public LinearLayout mLayoutBuilding;
    public LinearLayout mLayoutOfficeAddress;
    public LinearLayout mLayoutFloor;
    public TextView mTvBelongProject;
    public TextView mTvBelongBuilding;
    public TextView mTvBelongFloor;
    public View mLine1;
    public View mLine2;
    public TextView mTvMoreFirmwareInfo;

    /**
     * The extras are stored under "ble_device" and "data" and read back under the same keys in
     * parseArguments. data is expected to be DoorAccessDTO JSON; if it is null, initData fills
     * nothing and only the static layout is shown.
     */
    public static void actionActivity(Context context,BleDevice device, String data) {
        Intent intent = new Intent(context, AclinkDetailsMsgActivity.class);
        intent.putExtra("ble_device", device);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_aclink_details_msg);
        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init();
        // parseArguments must run first so mDoorAccessDTO is set, and initView must run before
        // initData, whose view fields stay null until findViewById binds them.
        parseArguments();
        initView();
        initData();
    }

    private void parseArguments() {
        Intent intent = getIntent();
        mBleDevice = intent.getParcelableExtra("ble_device");
        mData = intent.getStringExtra("data");
        // Only null is checked here; a null extra leaves mDoorAccessDTO null.
        if (null != mData) {
            mDoorAccessDTO = GsonHelper.fromJson(mData,DoorAccessDTO.class);
        }
    }

    private void initView() {
        mTvDeviceName = (TextView) findViewById(R.id.tv_device_name);
        mTvDeviceType = (TextView) findViewById(R.id.tv_device_type);
        mTvDeviceVersion = (TextView) findViewById(R.id.tv_device_version);
        mTvMacAddress = (TextView) findViewById(R.id.tv_mac_address);
        mTvAddTime = (TextView) findViewById(R.id.tv_add_time);
        mTvAddMan = (TextView) findViewById(R.id.tv_add_man);
        mTvCompanyName = (TextView) findViewById(R.id.tv_company_name);
        mTvOfficeAddress = (TextView) findViewById(R.id.tv_office_address);
        mLayoutPublicAclink = (LinearLayout) findViewById(R.id.layout_public_aclink);
        mLayoutProject = (LinearLayout) findViewById(R.id.layout_project);
        mLayoutBuilding = (LinearLayout) findViewById(R.id.layout_belong_building);
        mLayoutOfficeAddress = (LinearLayout) findViewById(R.id.layout_office_address);
        mLayoutFloor = (LinearLayout) findViewById(R.id.layout_belong_floor);
        mTvBelongProject = (TextView) findViewById(R.id.tv_belong_project);
        mTvBelongBuilding = (TextView) findViewById(R.id.tv_belong_building);
        mTvBelongFloor = (TextView) findViewById(R.id.tv_belong_floor);
        mLine1 = findViewById(R.id.line1);
        mLine2 = findViewById(R.id.line2);

        mTvMoreFirmwareInfo = (TextView) findViewById(R.id.tv_more_firmware_info);
        mTvMoreFirmwareInfo.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Passes on the same mBleDevice that came in with the intent.
                MoreFirmwareInfoActivity.actionActivity(AclinkDetailsMsgActivity.this, mBleDevice);
            }
        });
    }

    private void initData() {
        // With no DTO the whole method does nothing, so every row keeps its layout default.
        if (null != mDoorAccessDTO) {
            Long ownerId = mDoorAccessDTO.getOwnerId();
            byte ownerType = mDoorAccessDTO.getOwnerType();
            String name = mDoorAccessDTO.getDisplayName();
            byte doorType = mDoorAccessDTO.getDoorType();
            String version = mDoorAccessDTO.getVersion();
            String hardwareId = mDoorAccessDTO.getHardwareId();
            // getCreateTime() is dereferenced without a check, so the DTO must carry a create
            // time.
            long createTime = mDoorAccessDTO.getCreateTime().getTime();
            String creatorName = mDoorAccessDTO.getCreatorName();
            String communityName = mDoorAccessDTO.getCommunityName();
            String buildingName = mDoorAccessDTO.getBuildingName();
            String floorName = mDoorAccessDTO.getFloorName();
            String organizationName = mDoorAccessDTO.getOrganizationName();
            String addressDetail = mDoorAccessDTO.getAddressDetail();
            mTvDeviceName.setText(name);
            // The WIFI and NOWIFI codes both get the V1.0 label. Every other doorType, including
            // codes this screen does not know, gets the V2.0 label.
            if(doorType == DoorAccessType.ZLACLINK_WIFI.getCode() || doorType == DoorAccessType.ZLACLINK_NOWIFI.getCode()) {
                mTvDeviceType.setText("示例门禁V1.0");
            }else {
                mTvDeviceType.setText("示例门禁V2.0");
            }
            // Null or empty values show the "无" placeholder instead of a blank row.
            mTvDeviceVersion.setText(TextUtils.isEmpty(version)? "无" : version);
            mTvMacAddress.setText(TextUtils.isEmpty(hardwareId)? "无" : hardwareId);
            mTvAddTime.setText(DateUtils.changeDate2StringDetail(DateUtils.changLong2Date(createTime)));
            mTvAddMan.setText(TextUtils.isEmpty(creatorName)? "无" : creatorName);

            // For a community owner, the company row shows the name of the cached CommunityModel
            // for ownerId, or "无" when the cache has no entry. The project, building and floor
            // rows and both divider lines are shown, and the office address is hidden.
            if (ownerType == AclinkValueOwnerType.COMMUNITY.getCode()) {
                CommunityModel model = CommunityCache.getCommunityModelById(this, ownerId);
                mTvCompanyName.setText(model == null ? "无" : model.getName());
                mLayoutProject.setVisibility(View.VISIBLE);
                mTvOfficeAddress.setVisibility(View.GONE);
                mTvBelongProject.setText(TextUtils.isEmpty(communityName)? "无" : communityName);
                mTvBelongBuilding.setText(TextUtils.isEmpty(buildingName)? "无" : buildingName);
                mTvBelongFloor.setText(TextUtils.isEmpty(floorName)? "无" : floorName);

                mLayoutBuilding.setVisibility(View.VISIBLE);
                mLayoutFloor.setVisibility(View.VISIBLE);
                mLayoutOfficeAddress.setVisibility(View.GONE);
                mLine1.setVisibility(View.VISIBLE);
                mLine2.setVisibility(View.VISIBLE);
            } else {
                // In this branch a null organization name shows an empty string, not "无", so the
                // row appears blank.
                mTvCompanyName.setText(organizationName == null ? "" : organizationName);
                mLayoutProject.setVisibility(View.GONE);
                mTvOfficeAddress.setVisibility(View.VISIBLE);
                mTvOfficeAddress.setText(TextUtils.isEmpty(addressDetail)? "无" : addressDetail);

                // mLayoutPublicAclink is made visible only in this branch and is never hidden in
                // the community branch, so there it keeps whatever visibility the layout defines.
                mLayoutPublicAclink.setVisibility(View.VISIBLE);
                mLayoutBuilding.setVisibility(View.GONE);
                mLayoutFloor.setVisibility(View.GONE);
                mLayoutOfficeAddress.setVisibility(View.VISIBLE);
                mLine1.setVisibility(View.GONE);
                mLine2.setVisibility(View.GONE);
            }
        }
    }


}
