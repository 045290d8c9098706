/*
 * Shows one rentable room passed in as JSON, with the rent shown only when the caller's flag is
 * true. Booking opens the settle-apply screen as an expansion application for this room's id.
 */
package com.taltevo.android.vendor.modual.enterprisesettled;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.modual.enterprisesettled.settle.SettleApplyActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.techpark.expansion.ApplyEntryApplyType;
import com.taltevo.rest.techpark.expansion.ApplyEntrySourceType;
import com.taltevo.rest.techpark.expansion.BuildingForRentDTO;
import com.taltevo.rest.common.TrueOrFalseFlag;

/**
 * 房源详情：楼栋、房间、地址和租金，可预约看房
 */
public class BuildingSpaceDetailActivity extends BaseFragmentActivity {
    private static final String KEY_DATA = "key_data";
    private static final String KEY_RENT_AMOUNT_FLAG = "key_rent_amount_flag";

    private BuildingForRentDTO mDTO;

    /**
     * The room travels as a JSON string, and the rent flag is stored as a serializable Byte that
     * onCreate reads back with getSerializableExtra.
     */
    public static void actionActivity(Context context, String json, Byte rentAmountFlag, Byte areaSearchFlag) {
        Intent intent = new Intent(context, BuildingSpaceDetailActivity.class);
        intent.putExtra(KEY_DATA, json);
        intent.putExtra(KEY_RENT_AMOUNT_FLAG, rentAmountFlag);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_building_space_detail);
        mDTO = GsonHelper.fromJson(getIntent().getStringExtra(KEY_DATA), BuildingForRentDTO.class);
        // Missing or unparseable JSON leaves no room to show, so the screen closes at once.
        if (mDTO == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tv_building_name)).setText(mDTO.getBuildingName());
        ((TextView) findViewById(R.id.tv_apartment_name)).setText(mDTO.getApartmentName());
        ((TextView) findViewById(R.id.tv_address)).setText(mDTO.getAddress());
        TextView rent = (TextView) findViewById(R.id.tv_rent_amount);
        Byte rentAmountFlag = (Byte) getIntent().getSerializableExtra(KEY_RENT_AMOUNT_FLAG);
        // Rent shows only when the flag equals the TRUE code and an amount exists; a null flag,
        // any other code or a null amount removes the row from the layout.
        if (rentAmountFlag != null && rentAmountFlag == TrueOrFalseFlag.TRUE.getCode() && mDTO.getRentAmount() != null) {
            rent.setText("租金: " + mDTO.getRentAmount());
        } else {
            rent.setVisibility(View.GONE);
        }
        findViewById(R.id.btn_booking).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The room id is a string; a null id or one that is not a whole number, such as
                // "A12", makes parseLong throw, and source id 0 is sent instead.
                long sourceId = 0;
                try {
                    sourceId = Long.parseLong(mDTO.getId());
                } catch (NumberFormatException e) {
                    sourceId = 0;
                }
                SettleApplyActivity.actionActivity(BuildingSpaceDetailActivity.this, ApplyEntryApplyType.EXPANSION,
                        new ApplyEntrySourceType(), sourceId, null);
            }
        });
    }
}
