/*
 * Lets the user rate a hot-line conversation as satisfied or not, with an optional remark. The
 * view is built in code, and Submit sends an UpdateEvaluationRequest carrying the conversation id
 * from the intent. This activity is the request's callback: on success it opens
 * EvaluationSuccessActivity with the remark and the same evaluation code, then finishes. On error
 * it returns false and stays open.
 */
package com.taltevo.android.modual.hotlines;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.rest.hotline.UpdateEvaluationRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.servicehotline.EvaluationStatus;
import com.taltevo.rest.servicehotline.UpdateEvaluationCommand;

/**
 * The evaluation of a hot-line service ("hot-line/evaluation", long extra "id" of the conversation): satisfied
 * or not, with an optional remark, sent to the server; a saved evaluation opens its confirmation.
 */
public class UpdateEvaluationActivity extends BaseFragmentActivity implements RestCallback {

    private long mId;
    private RadioGroup mRgEvaluation;
    private EditText mEtRemark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing id extra gives 0, and that value is sent unchanged.
        mId = getIntent().getLongExtra("id", 0L);
        int padding = getResources().getDimensionPixelOffset(R.dimen.padding_large);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        mRgEvaluation = new RadioGroup(this);
        RadioButton rbSatisfied = new RadioButton(this);
        rbSatisfied.setId(R.id.rb_evaluation_satisfied);
        rbSatisfied.setText("满意");
        mRgEvaluation.addView(rbSatisfied);
        RadioButton rbUnsatisfied = new RadioButton(this);
        rbUnsatisfied.setId(R.id.rb_evaluation_unsatisfied);
        rbUnsatisfied.setText("不满意");
        mRgEvaluation.addView(rbUnsatisfied);
        // Satisfied is checked at the start, so an evaluation is chosen before Submit is first
        // pressed.
        mRgEvaluation.check(R.id.rb_evaluation_satisfied);
        root.addView(mRgEvaluation);

        mEtRemark = new EditText(this);
        mEtRemark.setId(R.id.et_evaluation_remark);
        mEtRemark.setHint("说说您的评价（选填）");
        root.addView(mEtRemark);

        Button btnSubmit = new Button(this);
        btnSubmit.setId(R.id.btn_evaluation_submit);
        btnSubmit.setText("提交评价");
        btnSubmit.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                UpdateEvaluationCommand cmd = new UpdateEvaluationCommand();
                cmd.setId(mId);
                cmd.setEvaluation(getEvaluation());
                // The trimmed remark is sent even when it is empty.
                cmd.setEvaluationRemark(mEtRemark.getText().toString().trim());
                UpdateEvaluationRequest request = new UpdateEvaluationRequest(UpdateEvaluationActivity.this, cmd);
                request.setRestCallback(UpdateEvaluationActivity.this);
                // The reply arrives through the RestCallback methods below, because this activity
                // was set as the callback.
                executeRequest(request.call());
            }
        });
        root.addView(btnSubmit);
        setContentView(root);
        // A title the base activity has already set is kept, and the default title is used only
        // when that title is null or empty.
        if (mActionBarTitle == null || mActionBarTitle.isEmpty()) {
            setTitle("服务评价");
        }
    }

    private byte getEvaluation() {
        // Any state other than the satisfied button being checked, including none checked, maps to
        // the not-satisfied code.
        return mRgEvaluation.getCheckedRadioButtonId() == R.id.rb_evaluation_satisfied
                ? EvaluationStatus.SATISFACTION.getCode() : EvaluationStatus.NOT_SATISFACTION.getCode();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The remark is read again at reply time, so an edit made while waiting is what the
        // success screen shows, and an empty remark is passed as null.
        String remark = mEtRemark.getText().toString().trim();
        EvaluationSuccessActivity.actionActivity(this, remark.isEmpty() ? null : remark, getEvaluation());
        finish();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Does nothing and stays open, so Submit can be pressed again.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
