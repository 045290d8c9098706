/*
 * Reuses the resource reservation order detail screen for VIP parking and only redeclares the
 * payment result handler.
 */
package com.taltevo.android.vendor.modual.resourcereservation.vipparking;

import com.taltevo.android.pay.PaymentNotifyEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * VIP 车位预订的订单详情，与资源预订的订单详情同一页面
 */
public class OrderDetailActivity extends com.taltevo.android.vendor.modual.resourcereservation.activity.OrderDetailActivity {

    /**
     * Carries its own subscribe annotation so the event bus delivers payment results on the main
     * thread; all handling stays in the parent.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaymentNotifyEvent(PaymentNotifyEvent event) {
        super.onPaymentNotifyEvent(event);
    }
}
