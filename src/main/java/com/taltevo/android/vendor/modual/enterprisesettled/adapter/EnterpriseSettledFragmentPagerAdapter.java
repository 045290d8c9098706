/*
 * Builds the tabs of the park settling screen once, in the constructor, from two parallel lists:
 * displayOrders gives each tab's kind and displayNames its title at the same index. Each order
 * code that LeasePromotionOrder recognises adds either a project list or a rental listing, and the
 * rental listing gets all the rent and display flags passed through. getItem, getCount and
 * getPageTitle then only index the two lists that the constructor filled.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.taltevo.android.vendor.modual.enterprisesettled.fragment.ListForRentsFragment;
import com.taltevo.android.vendor.modual.enterprisesettled.fragment.ApplySettledFragment;
import com.taltevo.rest.techpark.expansion.LeasePromotionOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * 园区入驻的页签：按配置的顺序显示园区介绍和房源列表，标题为配置的名称
 */
public class EnterpriseSettledFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * mFragments and mTitles always have the same length and order, because a title is added only
     * after its fragment, so a page position indexes both.
     */
    private final List<Fragment> mFragments = new ArrayList<>();
    private final List<String> mTitles = new ArrayList<>();

    public EnterpriseSettledFragmentPagerAdapter(Context context, FragmentManager fm, String rentType, Byte rentAmountFlag,
                                                 Byte isLeaseIssuerFlag, Byte areaSearchFlag, Byte hideAddressFlag,
                                                 ArrayList<String> displayNames, ArrayList<Integer> displayOrders,
                                                 String rentAmountUnit, Long categoryId, Byte limitCommunityFlag) {
        super(fm);
        // Stops at the shorter list: with three order codes and two names, only the first two
        // codes are read.
        for (int i = 0; i < displayOrders.size() && i < displayNames.size(); i++) {
            LeasePromotionOrder order = LeasePromotionOrder.fromType(displayOrders.get(i).byteValue());
            // A code that fromType does not recognise is skipped with its name, so later tabs keep
            // the name at their own index.
            if (order == null) {
                continue;
            }
            switch (order) {
                case PARK_INTRODUCE:
                    // Both kinds of tab get the same categoryId.
                    mFragments.add(ApplySettledFragment.newInstance(categoryId));
                    break;
                case LEASE_PROMOTION:
                    mFragments.add(ListForRentsFragment.newInstance(rentType, rentAmountFlag, isLeaseIssuerFlag, areaSearchFlag,
                            hideAddressFlag, rentAmountUnit, categoryId, limitCommunityFlag));
                    break;
                default:
                    // continue also skips the title add below, which keeps the two lists aligned
                    // for unhandled order values.
                    continue;
            }
            mTitles.add(displayNames.get(i));
        }
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
