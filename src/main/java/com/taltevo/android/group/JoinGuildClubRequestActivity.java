/*
 * Guild variant of the join-request screen; its GUILD type makes the base show the company field
 * and use the guild title.
 */
package com.taltevo.android.group;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.rest.group.ClubType;

/**
 * 申请加入行业协会：在申请理由前写上所在企业。
 */
public class JoinGuildClubRequestActivity extends JoinNormaClubRequestActivity {
    /**
     * Same key the base reads in onCreate, so the id put by this starter reaches mGroupId.
     */
    private static final String KEY_GROUP_ID = "key_group_id";

    public static void actionActivity(Context context, Long groupId) {
        Intent intent = new Intent(context, JoinGuildClubRequestActivity.class);
        intent.putExtra(KEY_GROUP_ID, groupId);
        context.startActivity(intent);
    }

    @Override
    protected ClubType getClubType() {
        return ClubType.GUILD;
    }

    @Override
    protected String getRequestText() {
        String company = ((EditText) findViewById(R.id.et_company)).getText().toString().trim();
        String reason = super.getRequestText();
        // If either part is empty, the reason alone is sent. Example: company "A" and reason "B"
        // give "A：B", and an empty reason still fails the base's check.
        if (TextUtils.isEmpty(company) || TextUtils.isEmpty(reason)) {
            return reason;
        }
        return company + "：" + reason;
    }
}
