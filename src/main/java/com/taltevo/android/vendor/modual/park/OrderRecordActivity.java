/*
 * Reuses the reservation record screen for parking VIP space orders, starting it with the resource
 * type id under key_resource_type_id.
 */
package com.taltevo.android.vendor.modual.park;

import android.content.Context;
import android.content.Intent;

import com.taltevo.android.vendor.modual.resourcereservation.activity.ReservationRecordActivity;

/**
 * 停车场VIP车位的预订记录：按资源类型列出的预订订单
 */
public class OrderRecordActivity extends ReservationRecordActivity {

    /**
     * Can be called with any Context, and the screen starts from that context.
     */
    public static void actionActivity(Context context, Long parkingLotId, Long resourceTypeId, String vipParkingUrl) {
        Intent intent = new Intent(context, OrderRecordActivity.class);
        intent.putExtra("key_resource_type_id", resourceTypeId);
        context.startActivity(intent);
    }
}
