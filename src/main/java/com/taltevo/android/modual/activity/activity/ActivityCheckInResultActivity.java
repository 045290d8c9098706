/*
 * Shows the outcome of an activity check-in as one centred line of text. The caller passes the
 * server's response to actionActivity, which reduces it to two extras: whether the check-in
 * succeeded and the server's description. onCreate reads those two extras back and picks one of
 * three messages. The screen needs nothing else from the response.
 */
package com.taltevo.android.modual.activity.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.rest.activity.CheckinRestResponse;

/**
 * 活动签到结果：成功时提示签到成功，否则提示服务端给出的原因
 */
public class ActivityCheckInResultActivity extends BaseFragmentActivity {

    private static final String KEY_SUCCESS = "success";
    private static final String KEY_DESC = "desc";

    public static void actionActivity(Context context, CheckinRestResponse response) {
        Intent intent = new Intent(context, ActivityCheckInResultActivity.class);
        // Success means a non-null response whose error code equals 200; the equals call also
        // covers a null error code, which counts as failure.
        intent.putExtra(KEY_SUCCESS, response != null && Integer.valueOf(200).equals(response.getErrorCode()));
        // A null response sends no description, so the screen falls back to the plain failure
        // text.
        intent.putExtra(KEY_DESC, response == null ? null : response.getErrorDescription());
        // Lets callers pass a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tvResult = new TextView(this);
        int padding = getResources().getDimensionPixelOffset(R.dimen.padding_large);
        tvResult.setPadding(padding, padding, padding, padding);
        tvResult.setGravity(Gravity.CENTER);
        boolean success = getIntent().getBooleanExtra(KEY_SUCCESS, false);
        String desc = getIntent().getStringExtra(KEY_DESC);
        // Three cases: success; failure with no description; failure followed by the server's
        // description.
        tvResult.setText(success ? "签到成功" : desc == null ? "签到失败" : "签到失败：" + desc);
        setContentView(tvResult);
        setTitle(R.string.activity_checked_in);
    }
}
