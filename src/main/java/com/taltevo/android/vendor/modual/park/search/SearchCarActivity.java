/*
 * Shows one car-location result that is passed in as JSON. actionActivity forwards the JSON string
 * under the "json" key. onCreate parses it with GsonHelper into a ParkingCarLocationDTO and fills
 * the plate, location and entry-time views.
 */
package com.taltevo.android.vendor.modual.park.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.parking.ParkingCarLocationDTO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 寻车结果：车牌、停放位置和入场时间
 */
public class SearchCarActivity extends BaseFragmentActivity {
    private static final String KEY_JSON = "json";

    /**
     * The caller supplies the JSON already serialized; SearchCarFragment builds it with
     * GsonHelper.toJson from the same DTO type.
     */
    public static void actionActivity(Context context, String json) {
        Intent intent = new Intent(context, SearchCarActivity.class);
        intent.putExtra(KEY_JSON, json);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_car);
        ParkingCarLocationDTO dto = GsonHelper.fromJson(getIntent().getStringExtra(KEY_JSON), ParkingCarLocationDTO.class);
        // When parsing yields null, the screen keeps the layout's default texts.
        if (dto == null) {
            return;
        }
        ((TextView) findViewById(R.id.tv_plate_number)).setText(dto.getPlateNumber());
        ((TextView) findViewById(R.id.tv_location)).setText(dto.getLocation());
        // entryTime goes to new Date as milliseconds and is formatted as year-month-day
        // hour:minute in 24-hour time, in the device's time zone. When it is null, the entry-time
        // view is left untouched.
        if (dto.getEntryTime() != null) {
            ((TextView) findViewById(R.id.tv_entry_time)).setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(dto.getEntryTime())));
        }
    }
}
