package com.taltevo.android.modual.activity.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.modual.activity.ActivityRequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.activity.ActivityDTO;
import com.taltevo.rest.activity.ActivitySignupCommand;

/**
 * 确认报名：展示活动名称，确认后报名该活动，成功即关闭
 */
public class ActivityConfirmSignUpActivity extends BaseFragmentActivity implements RestCallback {

    private ActivityDTO mActivityDTO;

    /**
     * json is an ActivityDTO serialized as JSON.
     */
    public static void actionActivity(Context context, String json) {
        Intent intent = new Intent(context, ActivityConfirmSignUpActivity.class);
        intent.putExtra("json", json);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If this yields null, the subject stays empty and the confirm button does nothing.
        mActivityDTO = GsonHelper.fromJson(getIntent().getStringExtra("json"), ActivityDTO.class);
        int padding = getResources().getDimensionPixelOffset(R.dimen.padding_large);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        TextView tvSubject = new TextView(this);
        tvSubject.setText(mActivityDTO == null ? null : mActivityDTO.getSubject());
        root.addView(tvSubject);
        Button btnConfirm = new Button(this);
        btnConfirm.setText("确认报名");
        btnConfirm.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (mActivityDTO != null) {
                    ActivitySignupCommand cmd = new ActivitySignupCommand();
                    // Only the activity id is set on the command.
                    cmd.setActivityId(mActivityDTO.getActivityId());
                    // This activity receives the result of the enrolment.
                    new ActivityRequestManager(ActivityConfirmSignUpActivity.this).enroll(mActivityDTO, cmd, null, ActivityConfirmSignUpActivity.this);
                }
            }
        });
        root.addView(btnConfirm);
        setContentView(root);
        setTitle("确认报名");
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Any completed request counts as success: a toast, then the screen closes.
        ToastManager.show(this, "报名成功");
        finish();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // On error the screen stays open and the button can be pressed again.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
