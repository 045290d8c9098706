package com.taltevo.android.modual.activity.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.activity.services.CheckInActivityService;
import com.taltevo.android.support.qrcode.CaptureActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.activity.ActivityDTO;

/**
 * 扫码签到：打开扫一扫，扫到活动的签到码后为该活动签到（结果由签到服务展示）
 */
public class ActivityQrCheckinActivity extends BaseFragmentActivity {

    private static final int REQUEST_SCAN = 1;

    private ActivityDTO mActivityDTO;

    public static void actionActivity(Context context, ActivityDTO activityDTO) {
        Intent intent = new Intent(context, ActivityQrCheckinActivity.class);
        intent.putExtra("json", GsonHelper.toJson(activityDTO));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityDTO = GsonHelper.fromJson(getIntent().getStringExtra("json"), ActivityDTO.class);
        if (savedInstanceState == null) {
            CaptureActivity.actionActivity(this, true, REQUEST_SCAN);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SCAN && resultCode == Activity.RESULT_OK && mActivityDTO != null) {
            CheckInActivityService.startService(this,
                    mActivityDTO.getForumId() == null ? 0 : mActivityDTO.getForumId(),
                    mActivityDTO.getPostId() == null ? 0 : mActivityDTO.getPostId(),
                    mActivityDTO.getActivityId() == null ? 0 : mActivityDTO.getActivityId());
        }
        finish();
    }
}
