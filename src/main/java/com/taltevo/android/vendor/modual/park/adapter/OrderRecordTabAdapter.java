/*
 * Backs a two-tab pager of order records: the first tab lists parking payment records for an
 * organization, and the second lists VIP space reservations for a given lot and plate number. Both
 * pages are built eagerly in the constructor and then looked up by position.
 */
package com.taltevo.android.vendor.modual.park.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import android.util.SparseArray;

import com.taltevo.android.vendor.modual.park.recharge.RechargeRecordFragment;
import com.taltevo.android.vendor.modual.resourcereservation.vipparking.VIPReserveFragment;

public class OrderRecordTabAdapter extends FragmentPagerAdapter {

    private static final String[] TITLES = {"停车缴费", "VIP车位预订"};
    private final SparseArray<Fragment> fragments;

    private static final int FRAGMENT_RECHARGE = 0;
    private static final int FRAGMENT_VIP_RESERVE = 1;

    /**
     * Both pages are created here once, and getItem only looks them up. Positions 0 and 1 must
     * therefore line up with the order of TITLES.
     */
    public OrderRecordTabAdapter(FragmentManager fm, Long organizationId, long parkingLotId, String plateNumnber) {
        super(fm);
        fragments = new SparseArray<>(2);
        fragments.append(FRAGMENT_RECHARGE, RechargeRecordFragment.newInstance(organizationId));
        fragments.append(FRAGMENT_VIP_RESERVE, VIPReserveFragment.newInstance(organizationId, parkingLotId, plateNumnber));
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }


    @Override
    public int getCount() {
        // The page count comes from TITLES, not from fragments. Both hold two entries, so a new
        // tab needs an entry in each, or getItem returns null for its position.
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
