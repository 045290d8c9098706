/*
 * Shows a car park's user notice. actionActivity packs the summary text and the contact text into
 * the Intent under two private keys, and onCreate reads them back into the two TextViews of
 * activity_park_user_notice.
 */
package com.taltevo.android.vendor.modual.park;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;

/**
 * 停车场用户须知：须知正文和联系方式
 */
public class UserNoticeActivity extends BaseFragmentActivity {
    private static final String KEY_SUMMARY = "key_summary";
    private static final String KEY_NOTICE_CONTACT = "key_notice_contact";

    /**
     * Either string may be null; getStringExtra then returns null, and TextView.setText(null)
     * shows empty text.
     */
    public static void actionActivity(Context context, String summary, String noticeContact) {
        Intent intent = new Intent(context, UserNoticeActivity.class);
        intent.putExtra(KEY_SUMMARY, summary);
        intent.putExtra(KEY_NOTICE_CONTACT, noticeContact);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they find no views.
        setContentView(R.layout.activity_park_user_notice);
        ((TextView) findViewById(R.id.tv_summary)).setText(getIntent().getStringExtra(KEY_SUMMARY));
        ((TextView) findViewById(R.id.tv_notice_contact)).setText(getIntent().getStringExtra(KEY_NOTICE_CONTACT));
    }
}
