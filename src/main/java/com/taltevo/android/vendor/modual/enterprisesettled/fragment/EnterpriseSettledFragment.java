/*
 * Shows the enterprise settlement content as swipeable tabs, one page per configured display
 * entry. newInstance packs ten values into the arguments under fixed keys, and onCreateView
 * unpacks them under the same keys and hands them all to the pager adapter. The tab strip is then
 * bound to the pager.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.vendor.main.adapter.ServicePagerHelper;
import com.taltevo.android.vendor.modual.enterprisesettled.adapter.EnterpriseSettledFragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 企业入驻：按配置的展示项分多个标签页
 */
public class EnterpriseSettledFragment extends BaseFragment {

    /**
     * Created in onCreateView with the child fragment manager, so the tab pages are owned by this
     * fragment and not by the activity.
     */
    private EnterpriseSettledFragmentPagerAdapter mViewPagerAdapter;
    private ServicePagerHelper mTabs;
    private ViewPager mViewPager;

    public EnterpriseSettledFragment() {

    }

    /**
     * The keys written here must match the reads in onCreateView exactly. A renamed key comes back
     * as null there.
     */
    public static Fragment newInstance(String actionType, Byte rentAmountFlag, Byte isLeaseIssuerFlag, Byte areaSearchFlag, Byte hideAddressFlag, ArrayList<String> displayNames, ArrayList<Integer> displayOrders, String rentAmountUnit, Long categoryId, Byte limitCommunityFlag) {
        EnterpriseSettledFragment fragment = new EnterpriseSettledFragment();
        Bundle args = new Bundle();
        args.putString("rentType", actionType);
        args.putSerializable("rentAmountFlag", rentAmountFlag);
        args.putSerializable("isLeaseIssuerFlag", isLeaseIssuerFlag);
        args.putSerializable("areaSearchFlag", areaSearchFlag);
        args.putSerializable("hideAddressFlag", hideAddressFlag);
        args.putStringArrayList("displayNames", displayNames);
        args.putIntegerArrayList("displayOrders", displayOrders);
        args.putString("rentAmountUnit", rentAmountUnit);
        args.putSerializable("categoryId", categoryId);
        args.putSerializable("limitCommunityFlag", limitCommunityFlag);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_enterprisesettled, container, false);

        mTabs = (ServicePagerHelper) view.findViewById(R.id.tabs);
        mViewPager = (ViewPager) view.findViewById(R.id.view_pager);

        // Assumes the fragment was made through newInstance. Without arguments, the reads below
        // would hit a null bundle.
        Bundle bundle = getArguments();
        String actionType = bundle.getString("rentType");
        Byte rentAmountFlag = (Byte) bundle.getSerializable("rentAmountFlag");
        Byte isLeaseIssuerFlag = (Byte) bundle.getSerializable("isLeaseIssuerFlag");
        Byte areaSearchFlag  = (Byte) bundle.getSerializable("areaSearchFlag");
        Byte hideAddressFlag  = (Byte) bundle.getSerializable("hideAddressFlag");
        ArrayList<String> displayNames = bundle.getStringArrayList("displayNames");
        ArrayList<Integer> displayOrders = bundle.getIntegerArrayList("displayOrders");
        String rentAmountUnit = bundle.getString("rentAmountUnit");
        Long categoryId = (Long)bundle.getSerializable("categoryId");
        Byte limitCommunityFlag = (Byte)bundle.getSerializable("limitCommunityFlag");

        // Keeps up to two pages on each side of the current one alive, so switching between the
        // configured tabs does not rebuild them.
        mViewPager.setOffscreenPageLimit(2);
        mViewPagerAdapter = new EnterpriseSettledFragmentPagerAdapter(getContext(), getChildFragmentManager(), actionType, rentAmountFlag, isLeaseIssuerFlag, areaSearchFlag, hideAddressFlag, displayNames, displayOrders, rentAmountUnit, categoryId, limitCommunityFlag);
        mViewPager.setAdapter(mViewPagerAdapter);
        // Expanding spreads the tabs across the full width. setViewPager has to follow setAdapter
        // so the strip can read the pages.
        mTabs.setShouldExpand(true);
        mTabs.setViewPager(mViewPager);

        return view;
    }


}
