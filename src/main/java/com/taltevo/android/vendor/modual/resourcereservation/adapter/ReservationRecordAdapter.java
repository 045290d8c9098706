package com.taltevo.android.vendor.modual.resourcereservation.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.taltevo.android.vendor.modual.resourcereservation.fragment.OrderRecordFragment;
import com.taltevo.rest.rentalv2.BillQueryStatus;

/**
 * The tabs of the reservation records, one OrderRecordFragment per bill status, all built up front:
 * to pay (0), valid (1), finished and canceled. ReservationRecordActivity refreshes tabs 0 and 1 by
 * these positions.
 */
public class ReservationRecordAdapter extends FragmentPagerAdapter {

    /**
     * SCOPES and TITLES are read by the same position, so they must keep the same length and
     * order. The tab positions the activity refreshes rely on this order too.
     */
    private static final byte[] SCOPES = {BillQueryStatus.UNPAY.getCode(), BillQueryStatus.VALID.getCode(),
            BillQueryStatus.FINISHED.getCode(), BillQueryStatus.CANCELED.getCode()};
    private static final String[] TITLES = {"待支付", "已预约", "已完成", "已取消"};

    private final OrderRecordFragment[] mFragments = new OrderRecordFragment[SCOPES.length];

    public ReservationRecordAdapter(FragmentManager fm, Byte payMode, Long resourceTypeId) {
        super(fm);
        for (int i = 0; i < SCOPES.length; i++) {
            // newInstance takes resourceTypeId before payMode, the reverse of this constructor.
            mFragments[i] = OrderRecordFragment.newInstance(SCOPES[i], resourceTypeId, payMode);
        }
    }

    @Override
    public OrderRecordFragment getItem(int position) {
        // This always returns the instance built above, so a tab's fragment can be reached by its
        // position.
        return mFragments[position];
    }

    @Override
    public int getCount() {
        return mFragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
