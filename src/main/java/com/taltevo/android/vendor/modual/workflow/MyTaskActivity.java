/*
 * Shows to-do and done flow cases as two tabs of a ViewPager, each page a TaskFragment created
 * with a different search type. The tab strip is bound after the adapter is set, so it reads the
 * page count and titles from that adapter.
 */
package com.taltevo.android.vendor.modual.workflow;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.vendor.main.adapter.ServicePagerHelper;
import com.taltevo.android.vendor.modual.workflow.fragment.TaskFragment;
import com.taltevo.rest.flow.FlowCaseSearchType;

/**
 * 我的任务：待办任务和已办任务两页
 */
public class MyTaskActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_task);
        setTitle("我的任务");

        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        // A limit of 2 is more than the single neighbour either page has, so both fragments stay
        // created while the user swipes.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new MyTaskPagerAdapter(getSupportFragmentManager()));
        ServicePagerHelper tabs = (ServicePagerHelper) findViewById(R.id.tabs);
        tabs.setShouldExpand(true);
        tabs.setViewPager(viewPager);
    }

    private static class MyTaskPagerAdapter extends FragmentPagerAdapter {
        private static final String[] TITLES = {"待办任务", "已办任务"};
        /**
         * Both fragments are built once in the constructor, and getItem hands back those same
         * instances. Keys 0 and 1 line up with TITLES, and a position with no fragment would
         * return null from SparseArray.get.
         */
        private final SparseArray<Fragment> fragments = new SparseArray<>(2);

        MyTaskPagerAdapter(FragmentManager fm) {
            super(fm);
            fragments.append(0, TaskFragment.newInstance(null, FlowCaseSearchType.TODO_LIST.getCode(), (byte) -1));
            fragments.append(1, TaskFragment.newInstance(null, FlowCaseSearchType.DONE_LIST.getCode(), (byte) -1));
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }
    }
}
