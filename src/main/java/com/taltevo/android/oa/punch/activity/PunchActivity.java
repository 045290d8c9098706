/*
 * Attendance home screen. A bottom menu switches among three fragments in one container; they are
 * shown and hidden rather than replaced, and the toolbar title comes from TITLES. The selected
 * position is stored in LocalPreferences on every selection, and the next start opens on it again.
 */
package com.taltevo.android.oa.punch.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.oa.punch.PunchConstants;
import com.taltevo.android.oa.punch.fragment.PunchFragment;
import com.taltevo.android.oa.punch.fragment.PunchOutFragment;
import com.taltevo.android.oa.punch.fragment.PunchStatisticsFragment;
import com.taltevo.android.oa.widget.BottomMenuView;
import com.taltevo.android.preferences.LocalPreferences;

/**
 * 考勤打卡：底部菜单切换打卡、外出打卡与统计，记住上次所在的一项
 */
public class PunchActivity extends BaseFragmentActivity implements BottomMenuView.OnWorkReportBottomMenuItemClickListener {

    private static final String[] TITLES = {"考勤打卡", "外出打卡", "考勤统计"};

    private Toolbar mToolbar;
    private final Fragment[] mFragments = new Fragment[3];

    public static void actionActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, PunchActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_punch);
        mToolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        BottomMenuView bottomMenuView = (BottomMenuView) findViewById(R.id.bmv_punch_bottom_menu);
        bottomMenuView.addOnWorkReportBottomMenuItemClickListener(this);
        if (savedInstanceState != null) {
            // After recreation the fragment manager has re-added the fragments; they are found by
            // their class names, which are the tags used when they were added.
            mFragments[0] = getSupportFragmentManager().findFragmentByTag(PunchFragment.class.getName());
            mFragments[1] = getSupportFragmentManager().findFragmentByTag(PunchOutFragment.class.getName());
            mFragments[2] = getSupportFragmentManager().findFragmentByTag(PunchStatisticsFragment.class.getName());
        }
        // The stored value is checked against the bounds, so a value outside 0..2 opens the first
        // tab.
        int position = LocalPreferences.getInt(this, PunchConstants.OA_PUNCH_MAIN_CURRENT_POSITION, 0);
        if (position < 0 || position >= TITLES.length) {
            position = 0;
        }
        bottomMenuView.setSelectedItem(position);
        // Called directly, with no menu view, so the fragment and title for the restored position
        // are shown.
        onWorkReportBottomMenuItemClick(null, position);
    }

    @Override
    public void onWorkReportBottomMenuItemClick(View menuItem, int position) {
        // Saved on every selection, including the call from onCreate.
        LocalPreferences.saveInt(this, PunchConstants.OA_PUNCH_MAIN_CURRENT_POSITION, position);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mFragments[position] == null) {
            // Created once per position; any position other than 0 or 1 gets the statistics
            // fragment.
            mFragments[position] = position == 0 ? new PunchFragment()
                    : position == 1 ? new PunchOutFragment() : new PunchStatisticsFragment();
            transaction.add(R.id.content_container, mFragments[position], mFragments[position].getClass().getName());
        }
        // The other tabs are hidden, not removed, so they keep their state.
        for (int i = 0; i < mFragments.length; i++) {
            if (i != position && mFragments[i] != null) {
                transaction.hide(mFragments[i]);
            }
        }
        transaction.show(mFragments[position]);
        transaction.commit();
        mToolbar.setTitle(TITLES[position]);
    }
}
