/*
 * Hosts the meeting room list fragment under its own toolbar, with the titled toolbar exposed
 * through getToolbar.
 */
package com.taltevo.android.oa.meeting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.oa.meeting.fragment.OAMeetingRoomFragment;

/**
 * 更换会议室：显示会议室列表(OAMeetingRoomFragment)，会议的信息由intent带入
 */
public class OAMeetingUpdateRoomActivity extends BaseFragmentActivity {

    private Toolbar mToolbar;

    /**
     * Copies every extra from bundle onto the intent; a null bundle starts the screen with no
     * extras.
     */
    public static void actionActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, OAMeetingUpdateRoomActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_meeting_update_room);
        mToolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Set directly on the toolbar after it has become the support action bar.
        mToolbar.setTitle("更换会议室");
        // Adding only on first creation avoids a second copy after recreation, when the fragment
        // manager restores the existing fragment under the same tag.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_container, new OAMeetingRoomFragment(), OAMeetingRoomFragment.class.getName())
                    .commit();
        }
    }

    /**
     * Null until onCreate has run.
     */
    public Toolbar getToolbar() {
        return mToolbar;
    }
}
