/*
 * Screen for accepting a repair task. The user types an opinion and submits, which sends an
 * UpdateTaskCommand with the task id, owner id and owner type passed in by the launcher. On
 * success it shows a toast, sets RESULT_OK and finishes, so the caller's onActivityResult learns
 * of the acceptance. On error it returns false and stays open. Progress is shown while the request
 * runs.
 */
package com.taltevo.android.vendor.modual.propertyrepair;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.modual.propertyrepair.rest.UpdateTaskRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.pmtask.UpdateTaskCommand;

/**
 * 物业报修验收：填写验收意见并提交，成功后返回RESULT_OK
 */
public class AcceptanceActivity extends BaseFragmentActivity implements RestCallback {
    private static final String KEY_TASK_ID = "key_task_id";
    private static final String KEY_OWNER_ID = "key_owner_id";
    private static final String KEY_OWNER_TYPE = "key_owner_type";

    private EditText mEtContent;

    /**
     * The ids are boxed Longs, so putExtra stores them as Serializable and a null id stays null
     * instead of turning into 0.
     */
    public static void actionActivityForResult(Activity activity, Long taskId, Long ownerId, String ownerType, int requestCode) {
        Intent intent = new Intent(activity, AcceptanceActivity.class);
        intent.putExtra(KEY_TASK_ID, taskId);
        intent.putExtra(KEY_OWNER_ID, ownerId);
        intent.putExtra(KEY_OWNER_TYPE, ownerType);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_repair_acceptance);
        mEtContent = (EditText) findViewById(R.id.et_content);
        findViewById(R.id.btn_submit).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        UpdateTaskCommand cmd = new UpdateTaskCommand();
        // Read back as Serializable to match how the launcher stored them, which keeps null ids
        // null.
        cmd.setId((Long) getIntent().getSerializableExtra(KEY_TASK_ID));
        cmd.setOwnerId((Long) getIntent().getSerializableExtra(KEY_OWNER_ID));
        cmd.setOwnerType(getIntent().getStringExtra(KEY_OWNER_TYPE));
        // Only surrounding whitespace is removed; an empty opinion is still sent.
        cmd.setContent(mEtContent.getText().toString().trim());
        UpdateTaskRequest request = new UpdateTaskRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        ToastManager.showToastShort(this, "验收成功");
        // Lets a caller that launched this with startActivityForResult see the acceptance
        // succeeded.
        setResult(RESULT_OK);
        finish();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Any state other than RUNNING hides the progress, so it clears after both success and
        // error.
        switch (state) {
            case RUNNING:
                showProgress();
                break;
            default:
                hideProgress();
                break;
        }
    }
}
