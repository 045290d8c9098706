/*
 * Lets the user enter a remark for one out-of-office punch record, identified by the id extra. The
 * submit menu item checks the trimmed text, shows progress and sends an update. On success the
 * returned record is posted on the default EventBus, where PunchOutDetailActivity matches it by
 * id, and this screen finishes.
 */
package com.taltevo.android.oa.punch.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.oa.punch.PunchConstants;
import com.taltevo.android.oa.punch.rest.UpdateGoOutPunchLogRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.punch.GoOutPunchLogDTO;
import com.taltevo.rest.techpark.punch.PunchUpdateGoOutPunchLogRestResponse;
import com.taltevo.rest.techpark.punch.UpdateGoOutPunchLogCommand;

import org.greenrobot.eventbus.EventBus;

/**
 * 外出打卡补充备注，提交后把更新的打卡记录发给打开它的页面
 */
public class PunchOutPostRemarkActivity extends BaseFragmentActivity implements RestCallback {

    private EditText mEtRemark;
    private long mId;

    public static void actionActivity(Context context, long id) {
        Intent intent = new Intent(context, PunchOutPostRemarkActivity.class);
        intent.putExtra(PunchConstants.PUNCH_OUT_DETAIL_ID, id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_punch_out_post_remark);
        setTitle("备注");
        // 0 when the extra is missing.
        mId = getIntent().getLongExtra(PunchConstants.PUNCH_OUT_DETAIL_ID, 0);
        mEtRemark = (EditText) findViewById(R.id.et_punch_out_remark);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_submit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_action_submit) {
            // Trimmed first, so input of only whitespace counts as empty, and the length is
            // measured without leading or trailing spaces.
            String remark = mEtRemark.getText().toString().trim();
            if (TextUtils.isEmpty(remark)) {
                ToastManager.show(this, "请输入备注");
            } else if (remark.length() > PunchConstants.TEXT_MAX_LENGTH) {
                ToastManager.show(this, "备注最多" + PunchConstants.TEXT_MAX_LENGTH + "字");
            } else {
                UpdateGoOutPunchLogCommand command = new UpdateGoOutPunchLogCommand();
                command.setId(mId);
                command.setDescription(remark);
                UpdateGoOutPunchLogRequest request = new UpdateGoOutPunchLogRequest(this, command);
                request.setRestCallback(this);
                // Shown before sending; the success, error and QUIT paths each hide it.
                showProgress();
                executeRequest(request.call());
            }
            // The submit item is consumed even when validation fails, so it never falls through to
            // the base handler.
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        hideProgress();
        GoOutPunchLogDTO dto = ((PunchUpdateGoOutPunchLogRestResponse) response).getResponse();
        if (dto != null) {
            // Posted before finish. The detail screen is still registered at that point, since it
            // unregisters only in its own onDestroy.
            EventBus.getDefault().post(dto);
        }
        // Finishes even when the body is null; then nothing is posted and the detail page keeps
        // its old content.
        finish();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Only the progress is hidden, so the screen stays open with the text kept for another
        // try.
        hideProgress();
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        if (state == RestRequestBase.RestState.QUIT) {
            hideProgress();
        }
    }
}
