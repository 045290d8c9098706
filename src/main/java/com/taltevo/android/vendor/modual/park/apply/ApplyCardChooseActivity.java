/*
 * Lists the parking card request types passed in as JSON. Tapping one opens ApplyCardActivity with
 * the parking lot JSON, the plate number and the chosen card type id. An optional tip is shown
 * above the list. The screen closes itself when the local upload-finished broadcast arrives.
 */
package com.taltevo.android.vendor.modual.park.apply;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.park.apply.adapter.CardCategoryAdapter;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.parking.ParkingCardRequestTypeDTO;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ApplyCardChooseActivity extends BaseFragmentActivity {
    /**
     * Replaced wholesale by the parsed list in loadData. The initial empty list only exists before
     * that point.
     */
    private List<ParkingCardRequestTypeDTO> mParkingCardRequestTypeDTOs = new ArrayList<ParkingCardRequestTypeDTO>();
    private ListView mListView;
    private CardCategoryAdapter mAdapter;
    private String parkingLotJson;
    private String mParkingPlateNumber;
    private TextView mTvTips;

    /**
     * json is a serialized list of ParkingCardRequestTypeDTO. parkingLotDTOStr and plateNumber are
     * passed unchanged to the next screen.
     */
    public static void actionActivity(Context context, String json, String tips, String parkingLotDTOStr, String plateNumber) {
        Intent intent = new Intent(context, ApplyCardChooseActivity.class);
        intent.putExtra("json", json);
        intent.putExtra("cardTypeTip", tips);
        intent.putExtra("parkingLot", parkingLotDTOStr);
        intent.putExtra("plateNumber", plateNumber);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_card_choose);
        // initView must run before loadData, because loadData writes to mTvTips and mListView.
        initView();
        loadData();
        initListener();
        initReceiver();
    }

    private void loadData() {
        Intent intent = getIntent();
        String json = intent.getStringExtra("json");
        // The anonymous TypeToken subclass keeps the generic element type, which Gson needs to
        // build ParkingCardRequestTypeDTO objects instead of plain maps.
        Type type = new TypeToken<List<ParkingCardRequestTypeDTO>>() {
        }.getType();
        mParkingCardRequestTypeDTOs = GsonHelper.fromJson(json, type);
        String tips = intent.getStringExtra("cardTypeTip");
        mParkingPlateNumber = intent.getStringExtra("plateNumber");
        parkingLotJson = intent.getStringExtra("parkingLot");
        // With no tip, the TextView keeps its layout text.
        if (!Utils.isNullString(tips)) {
            mTvTips.setText(tips);
        }
        mAdapter = new CardCategoryAdapter(mParkingCardRequestTypeDTOs);
        mListView.setAdapter(mAdapter);
    }

    private void initView() {
        mListView = (ListView) findViewById(R.id.list);
        mTvTips = (TextView) findViewById(R.id.tv_tips);
    }

    private void initListener() {
        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read back through the list, so the cast relies on
                // CardCategoryAdapter returning a DTO for each position.
                ParkingCardRequestTypeDTO cardRequestTypeDTO = (ParkingCardRequestTypeDTO) parent.getItemAtPosition(position);
                ApplyCardActivity.actionActivity(ApplyCardChooseActivity.this, parkingLotJson, mParkingPlateNumber, cardRequestTypeDTO.getCardTypeId());
            }
        });
    }

    private void initReceiver() {
        LocalBroadcastManager.getInstance(this).registerReceiver(mPaySuccessReceiver,
                new IntentFilter("com.taltevo.android.fcvcpark.upload.finish"));
    }

    private BroadcastReceiver mPaySuccessReceiver = new BroadcastReceiver() {
        // Fires on the upload-finished action that AgreementActivity broadcasts after a successful
        // card request, which removes this choice screen from the back stack.
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the receiver added in onCreate so it does not outlive the activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mPaySuccessReceiver);
    }
}
