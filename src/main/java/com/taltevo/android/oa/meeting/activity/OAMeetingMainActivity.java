/*
 * Meeting home screen with a bottom menu of three tabs: meeting rooms, my meetings and minutes.
 * Each tab is a fragment that is added to content_container the first time it is chosen and
 * afterwards only shown or hidden, so its state survives tab switches. The chosen index is saved
 * to LocalPreferences on every switch and read back in initData, so the screen reopens on the last
 * tab. The toolbar, set as the support action bar, gets the tab's title on each switch.
 */
package com.taltevo.android.oa.meeting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.oa.meeting.OAMeetingConstants;
import com.taltevo.android.oa.meeting.fragment.OAMeetingMinutesFragment;
import com.taltevo.android.oa.meeting.fragment.OAMeetingRoomFragment;
import com.taltevo.android.oa.meeting.fragment.OAMyMeetingFragment;
import com.taltevo.android.oa.widget.BottomMenuView;
import com.taltevo.android.preferences.LocalPreferences;

public class OAMeetingMainActivity extends BaseFragmentActivity implements BottomMenuView.OnWorkReportBottomMenuItemClickListener{

    private Toolbar mToolbar;
    private FrameLayout mContentContainer;
    private BottomMenuView mBmvBottomMenu;

    private OAMeetingRoomFragment mOAMeetingRoomFragment;
    private OAMyMeetingFragment mOAMyMeetingFragment;
    private OAMeetingMinutesFragment mOAMeetingMinutesFragment;

    /**
     * A null bundle starts the screen with no extras.
     */
    public static void actionActivity(Context context, Bundle bundle){
        Intent intent = new Intent(context, OAMeetingMainActivity.class);
        if(bundle != null){
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_meeting_main);
        // After recreation, the fragment manager already holds the fragments under their
        // class-name tags. Fetching them here keeps the show methods from adding a second copy.
        mOAMeetingRoomFragment = (OAMeetingRoomFragment) getSupportFragmentManager().findFragmentByTag(OAMeetingRoomFragment.class.getName());
        mOAMyMeetingFragment = (OAMyMeetingFragment) getSupportFragmentManager().findFragmentByTag(OAMyMeetingFragment.class.getName());
        mOAMeetingMinutesFragment = (OAMeetingMinutesFragment) getSupportFragmentManager().findFragmentByTag(OAMeetingMinutesFragment.class.getName());
        initialize();
    }

    private void initialize(){
        initView();
        initListener();
        initData();
    }

    private void initView(){
        mToolbar = (Toolbar)findViewById(R.id.tool_bar);
        mContentContainer = (FrameLayout)findViewById(R.id.content_container);
        mBmvBottomMenu = (BottomMenuView)findViewById(R.id.wrbmv_workreport_bottom_menu);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    private void initListener(){
        mBmvBottomMenu.addOnWorkReportBottomMenuItemClickListener(OAMeetingMainActivity.this);
    }

    private void initData(){
        // On first launch no index is saved yet, so it defaults to 0, the meeting rooms tab.
        int currentPosition = LocalPreferences.getInt(this, OAMeetingConstants.OA_MEETING_MAIN_CURRENT_POSITION, 0);
        mBmvBottomMenu.setSelectedItem(currentPosition);
        // The click handler is called directly with no view; it uses only the position, and it
        // saves that position again.
        onWorkReportBottomMenuItemClick(null, currentPosition);
    }

    @Override
    public void onWorkReportBottomMenuItemClick(View menuItem, int positioin) {
        LocalPreferences.saveInt(this, OAMeetingConstants.OA_MEETING_MAIN_CURRENT_POSITION, positioin);
        // Positions 0, 1 and 2 map to the three tabs. Any other value is still saved, but nothing
        // is shown for it.
        switch (positioin){
            case 0:
                showTableMeetingRoom();
                break;
            case 1:
                showTableMyMeeting();
                break;
            case 2:
                showTableMeetingMinutes();
                break;
            default:
                break;
        }
    }

    /*显示会议室*/
    private void showTableMeetingRoom(){
        // All three show methods follow the same steps in one transaction: add the fragment only
        // if it is missing, hide the other two if they exist, then show and commit. After that,
        // only the chosen tab is visible.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if(mOAMeetingRoomFragment == null) {
            mOAMeetingRoomFragment= new OAMeetingRoomFragment();
            transaction.add(R.id.content_container, mOAMeetingRoomFragment, OAMeetingRoomFragment.class.getName());
        }

        if(mOAMyMeetingFragment != null) {
            transaction.hide(mOAMyMeetingFragment);
        }
        if(mOAMeetingMinutesFragment != null) {
            transaction.hide(mOAMeetingMinutesFragment);
        }

        transaction.show(mOAMeetingRoomFragment);
        // commit schedules the transaction instead of running it at once, so the fragment changes
        // apply on a later pass of the main thread.
        transaction.commit();
        mToolbar.setTitle("会议室");
    }

    /*显示我的会议*/
    private void showTableMyMeeting(){
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if(mOAMyMeetingFragment == null) {
            mOAMyMeetingFragment= new OAMyMeetingFragment();
            transaction.add(R.id.content_container, mOAMyMeetingFragment, OAMyMeetingFragment.class.getName());
        }

        if(mOAMeetingRoomFragment != null) {
            transaction.hide(mOAMeetingRoomFragment);
        }
        if(mOAMeetingMinutesFragment != null) {
            transaction.hide(mOAMeetingMinutesFragment);
        }

        transaction.show(mOAMyMeetingFragment);
        transaction.commit();
        mToolbar.setTitle("我的会议");
    }

    /*显示会议纪要*/
    private void showTableMeetingMinutes(){
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if(mOAMeetingMinutesFragment == null) {
            mOAMeetingMinutesFragment= new OAMeetingMinutesFragment();
            transaction.add(R.id.content_container, mOAMeetingMinutesFragment, OAMeetingMinutesFragment.class.getName());
        }

        if(mOAMeetingRoomFragment != null) {
            transaction.hide(mOAMeetingRoomFragment);
        }
        if(mOAMyMeetingFragment != null) {
            transaction.hide(mOAMyMeetingFragment);
        }

        transaction.show(mOAMeetingMinutesFragment);
        transaction.commit();
        mToolbar.setTitle("会议纪要");
    }

    /**
     * Returns the toolbar whose title the tab methods rewrite on each switch.
     */
    public Toolbar getToolbar(){
        return mToolbar;
    }
}
