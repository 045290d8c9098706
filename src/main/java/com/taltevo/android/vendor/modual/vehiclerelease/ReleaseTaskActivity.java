/*
 * Hosts a tabbed pager: a ViewPager fed by ReleaseTaskPagerAdapter, with a ServicePagerHelper tab
 * strip linked to it so that tabs and pages stay in step.
 */
package com.taltevo.android.vendor.modual.vehiclerelease;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.vendor.main.adapter.ServicePagerHelper;
import com.taltevo.android.vendor.modual.vehiclerelease.adapter.ReleaseTaskPagerAdapter;

public class ReleaseTaskActivity extends BaseFragmentActivity {

    private static final String TAG = ReleaseTaskActivity.class.getName();
    private ReleaseTaskPagerAdapter mViewPagerAdapter;

    private ServicePagerHelper mTabs;
    private ViewPager mViewPager;

    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, ReleaseTaskActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_task);
        // Sets a fixed title written as Unicode escapes.
        setTitle("\u6211\u7684\u4efb\u52a1");
        // Empty, since actionActivity puts no extras in the intent.
        parseArguments();
        initView();
    }

    private void initView() {
        mTabs = (ServicePagerHelper) findViewById(R.id.tabs);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);

        // Keeps up to two pages on each side of the current one alive, so switching between nearby
        // tabs does not recreate their fragments.
        mViewPager.setOffscreenPageLimit(2);
        // Uses the support fragment manager, so the pages are fragments owned by this activity.
        mViewPagerAdapter = new ReleaseTaskPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mViewPagerAdapter);

        mTabs.setShouldExpand(true);
        // Linked after the adapter is set, so the pager already has its pages when the tab strip
        // is attached.
        mTabs.setViewPager(mViewPager);
    }

    private void parseArguments() {

    }
}
