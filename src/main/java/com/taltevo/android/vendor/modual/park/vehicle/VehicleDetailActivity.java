/*
 * Shows a car verification record passed in as JSON and lets the user go on to upload the licence
 * photos. onCreate parses the DTO and fills each field only when a value exists. The owner name
 * and company have fallbacks from organization and user data, and the company row is hidden when
 * no source has a name. The content is wrapped in a UiSceneView that is set to loading and then to
 * success within the same call, since all data comes from the intent. The apply button serializes
 * the DTO again, opens UploadVehicleActivity and finishes this screen.
 */
package com.taltevo.android.vendor.modual.park.vehicle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitTextView;
import com.taltevo.android.utils.DeviceUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.park.OrganizationHelper;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.parking.ParkingCarVerificationDTO;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 申请详情
 */

public class VehicleDetailActivity extends BaseFragmentActivity {

    /**
     * A single static formatter shared by all instances; it gives creation times to minute
     * precision in the China locale.
     */
    private static final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    private FrameLayout mFrameRoot;
    private LinearLayout mContentContainer;
    private UiSceneView mUiSceneView;

    private TextView mTvPlateNumber;
    private TextView mTvOwnerName;
    private TextView mTvVendorName;
    private TextView mTvOwnerPhone;
    private TextView mTvCreateTime;
    private SubmitTextView mBtnApply;

    private ParkingCarVerificationDTO mDTO;
    private String json;

    public static void actionActivity(Context context, String json) {
        Intent intent = new Intent(context, VehicleDetailActivity.class);
        intent.putExtra("json", json);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_detail);
        mTvPlateNumber = (TextView) findViewById(R.id.tv_plate_number);
        mTvOwnerName = (TextView) findViewById(R.id.tv_owner_name);
        mTvVendorName = (TextView)findViewById(R.id.tv_vendor_name);
        mTvOwnerPhone = (TextView) findViewById(R.id.tv_owner_phone);
        mTvCreateTime = (TextView) findViewById(R.id.tv_create_time);

        mFrameRoot = (FrameLayout) findViewById(R.id.frame_root);
        mContentContainer = (LinearLayout) findViewById(R.id.content_container);
        // UiSceneView takes over the content container, and its own view is added to the root
        // frame so that it can show loading or empty states over the content.
        mUiSceneView = new UiSceneView(this, mContentContainer);
        mUiSceneView.setEmptyMsg(R.string.empty_hint_text);
        mFrameRoot.addView(mUiSceneView.getView());

        mBtnApply = (SubmitTextView) findViewById(R.id.btn_apply_to_verify);

        mBtnApply.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Without a parsed DTO the button does nothing; otherwise the DTO is passed on in
                // the JSON form that UploadVehicleActivity parses.
                if (mDTO!=null){
                    String dtoJson = GsonHelper.toJson(mDTO);
                    UploadVehicleActivity.actionActivity(VehicleDetailActivity.this,dtoJson);
                    VehicleDetailActivity.this.finish();
                }
            }
        });

        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING);

        json = getIntent().getStringExtra("json");
        mDTO = GsonHelper.fromJson(json, ParkingCarVerificationDTO.class);
        if (mDTO!=null){
            if (!Utils.isNullString(mDTO.getPlateNumber())){
                mTvPlateNumber.setText(mDTO.getPlateNumber());
            }

            // Fallback order: the DTO owner name, then the organization contact name, then the
            // cached user nickname. An owner name of only spaces trims to empty and falls through.
            // If every source is empty, the view keeps its layout text.
            String ownerName = "";
            if (mDTO.getPlateOwnerName() != null && !Utils.isNullString(mDTO.getPlateOwnerName().trim())){
                ownerName = mDTO.getPlateOwnerName().trim();
            }else if(!Utils.isNullString(OrganizationHelper.getContactName())){
                ownerName = OrganizationHelper.getContactName().trim();
            }else if (UserCacheSupport.get(this)!=null && !Utils.isNullString(UserCacheSupport.get(this).getNickName())) {
                ownerName = UserCacheSupport.get(this).getNickName().trim();
            }
            if (!Utils.isNullString(ownerName)){
                mTvOwnerName.setText(ownerName);
            }

            // The company name comes from the DTO, then from the organization; if neither has one,
            // the whole company row is hidden instead of being left blank.
            if (!Utils.isNullString(mDTO.getRequestorEnterpriseName())){
                mTvVendorName.setText(mDTO.getRequestorEnterpriseName());
            }else if (!Utils.isNullString(OrganizationHelper.getName())){
                mTvVendorName.setText(OrganizationHelper.getName());
            }else {
                findViewById(R.id.company_container).setVisibility(View.GONE);
            }

            if (!Utils.isNullString(mDTO.getPlateOwnerPhone())){
                mTvOwnerPhone.setText(mDTO.getPlateOwnerPhone());
                // The phone number is tappable only when the DTO has one; tapping passes that
                // number to DeviceUtils.call.
                mTvOwnerPhone.setOnClickListener(new MildClickListener() {

                    @Override
                    public void onMildClick(View v) {
                        DeviceUtils.call(VehicleDetailActivity.this, mDTO.getPlateOwnerPhone());
                    }
                });
            }

            // A null creation time leaves the layout's text in place instead of showing a
            // formatted date.
            if (mDTO.getCreateTime()!=null){
                mTvCreateTime.setText(FORMAT.format(mDTO.getCreateTime()));
            }

        }

        // Set whether or not parsing produced a DTO, so this screen leaves the loading state on
        // every path through onCreate.
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
    }
}
