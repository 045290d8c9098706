/*
 * Shows a page built from a fixed layout, and a launcher passes a display name through the intent
 * for the page to use as its title.
 */
package com.taltevo.android.oa.approval.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;

/**
 * 审批的撤销规则说明，标题为触发它的按钮名
 */
public class ApprovalCancellationRulesActivitiy extends BaseFragmentActivity {

    public static void actionActivity(Activity activity, String name) {
        Intent intent = new Intent(activity, ApprovalCancellationRulesActivitiy.class);
        intent.putExtra("displayName", name);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_cancellation_rules);
        String name = getIntent().getStringExtra("displayName");
        // An absent or empty extra falls back to the stored rules title, so launching without a
        // name still shows a heading.
        setTitle(TextUtils.isEmpty(name) ? getString(R.string.oa_approval_cancel_rules_title) : name);
    }
}
