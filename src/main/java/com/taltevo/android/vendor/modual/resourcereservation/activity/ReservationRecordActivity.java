/*
 * Hosts a tab strip and a ViewPager of reservation record pages, filtered by the pay mode and
 * resource type passed as extras. The static SCOPE field is shared state. It starts as CANCELED,
 * and onActivityResult refreshes page 0 when it equals UNPAY or page 1 when it equals VALID.
 * Whatever code assigns SCOPE therefore decides which page reloads when a launched screen returns.
 */
package com.taltevo.android.vendor.modual.resourcereservation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.vendor.main.adapter.ServicePagerHelper;
import com.taltevo.android.vendor.modual.resourcereservation.adapter.ReservationRecordAdapter;
import com.taltevo.rest.rentalv2.BillQueryStatus;
import com.taltevo.rest.rentalv2.admin.PayMode;

public class ReservationRecordActivity extends BaseFragmentActivity {

    /**
     * Static and public, so the value outlives any one instance and can be set from anywhere
     * before a child screen returns.
     */
    public static byte SCOPE = BillQueryStatus.CANCELED.getCode();
    public ReservationRecordAdapter mRecordAdapter;

    public static void actionActivity(Context context, Byte payMode, Long resourceTypeId) {
        Intent intent = new Intent(context, ReservationRecordActivity.class);
        intent.putExtra("key_pay_mode", payMode);
        intent.putExtra("key_resource_type_id", resourceTypeId);
        // CLEAR_TOP with SINGLE_TOP removes screens above an existing instance and delivers the
        // intent to that instance rather than stacking a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservation_record);

        // 导航
        ServicePagerHelper tabs = (ServicePagerHelper) findViewById(R.id.tabs);
        // 分页
        ViewPager pager = (ViewPager) findViewById(R.id.pager);

        Intent intent = getIntent();
        // With no extras, pay mode falls back to ONLINE_PAY and resource type to 0.
        Byte payMode = intent.getByteExtra("key_pay_mode", PayMode.ONLINE_PAY.getCode());
        Long resourceTypeId = intent.getLongExtra("key_resource_type_id", 0L);

        //查找分类
        mRecordAdapter = new ReservationRecordAdapter(getSupportFragmentManager(), payMode, resourceTypeId);
        pager.setAdapter(mRecordAdapter);
        // 导航
        tabs.setShouldExpand(true);
        tabs.setViewPager(pager);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Runs for every request and result code, including cancelled results; for any SCOPE other
        // than UNPAY or VALID, nothing is refreshed.
        if (SCOPE == BillQueryStatus.UNPAY.getCode()) {
            mRecordAdapter.getItem(0).onRefresh();
        } else if (SCOPE == BillQueryStatus.VALID.getCode()) {
            mRecordAdapter.getItem(1).onRefresh();
        }
    }

}
