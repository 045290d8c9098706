/*
 * Completes a PC logon for a scanned code in two chained REST calls and shows the outcome.
 * onCreate reads the scanned subject id and the JSON string, shows a loading scene, then asks for
 * a secret key with the JSON string as arguments. The string that comes back is sent with the
 * subject id in a blocking event request. Success of that second call posts LogonSucByScanEvent
 * and shows the success layout, and its failure shows the failed layout. Failure of the first call
 * shows a retryable loading error, and both result buttons only close the screen.
 */
package com.taltevo.android.scan.logon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.scan.logon.request.BlockingEventRequest;
import com.taltevo.android.scan.logon.request.GetSecretKeyForScanRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.user.user.BlockingEventCommand;
import com.taltevo.rest.messaging.GetSercetKeyForScanCommand;

import org.greenrobot.eventbus.EventBus;

/**
 * 扫码登录
 */

public class ScanLogonActivity extends BaseFragmentActivity implements RestCallback {

    private static final String KEY_SUBJECT_ID = "subjectId";
    private static final String KEY_JSON_STRING = "jsonString";

    /**
     * These ids tag each request so the shared callbacks can tell the key response from the logon
     * response.
     */
    private static final int REQUEST_SECRET_ID = 1;
    private static final int REQUEST_LOGON_ID = 2;

    private UiSceneView mUiSceneView;
    private View mLayoutSuccess;
    private View mLayoutFailed;
    private TextView mBtnComplete;
    private TextView mBtnRetryScan;
    private FrameLayout mRoot;
    private FrameLayout mLayoutContent;
    private TextView mTvFailedDes;

    private String mSubjectId;
    private String mJsonStr;

    /**
     * subjectId is the text decoded from the QR code when this screen is launched from
     * PcLogonStepActivity.
     */
    public static void actionActivity(Context context, String subjectId, String jsonStr) {
        Intent intentScanLogon = new Intent(context, ScanLogonActivity.class);
        intentScanLogon.putExtra(KEY_SUBJECT_ID, subjectId);
        intentScanLogon.putExtra(KEY_JSON_STRING, jsonStr);
        context.startActivity(intentScanLogon);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_logon_layout);
        setSupportHomeButtonFinish(false);

        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle("");

        parseData();
        initView();
        getSecretKeyRequest();
    }

    private void parseData() {
        mSubjectId = getIntent().getStringExtra(KEY_SUBJECT_ID);
        mJsonStr = getIntent().getStringExtra(KEY_JSON_STRING);
    }

    private void initView() {
        mRoot = (FrameLayout) findViewById(R.id.root);
        mLayoutContent = (FrameLayout) findViewById(R.id.layout_content);
        mBtnComplete = (TextView) findViewById(R.id.btn_complete);
        mTvFailedDes = (TextView) findViewById(R.id.tv_failed_des);
        mBtnRetryScan = (TextView) findViewById(R.id.btn_retry_scan);
        mLayoutSuccess = findViewById(R.id.layout_success);
        mLayoutFailed = findViewById(R.id.layout_failed);

        // Both result panels stay hidden until the second request answers.
        mLayoutSuccess.setVisibility(View.GONE);
        mLayoutFailed.setVisibility(View.GONE);

        mUiSceneView = new UiSceneView(this, mLayoutContent);
        mRoot.addView(mUiSceneView.getView());
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING);
        // Retry only reruns the secret key request, which then chains into the logon request
        // again.
        mUiSceneView.setOnRetryListener(new UiSceneView.OnUiSceneRetryListener() {
            @Override
            public void onUiSceneRetry() {
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING);
                getSecretKeyRequest();
            }
        });

        setOnClickListener();
    }

    /**
     * Both buttons only finish this activity.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.btn_complete:
                    finish();
                    break;
                case R.id.btn_retry_scan:
                    finish();
                    break;
            }
        }
    };

    private void setOnClickListener() {
        mBtnComplete.setOnClickListener(mMildClickListener);
        mBtnRetryScan.setOnClickListener(mMildClickListener);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        int id = item.getItemId();
        boolean result = false;
        // The toolbar home item closes with only an enter animation for the screen below.
        if (id == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.activity_close_enter, 0);
            result = true;
        } else {
            result = super.onOptionsItemMildSelected(item);
        }
        return result;
    }

    private void getSecretKeyRequest() {
        GetSercetKeyForScanCommand command = new GetSercetKeyForScanCommand();
        // The JSON string from the intent is passed as the command arguments; it is null if the
        // caller never set the extra.
        command.setArgs(mJsonStr);
        GetSecretKeyForScanRequest getSecretKeyForScanRequest = new GetSecretKeyForScanRequest(this, command);
        getSecretKeyForScanRequest.setId(REQUEST_SECRET_ID);
        getSecretKeyForScanRequest.setRestCallback(this);
        executeRequest(getSecretKeyForScanRequest.call());
    }

    /**
     * The logonId passed in is the secret key response string, sent as the message, while the
     * subject id is the text scanned earlier.
     */
    private void blockingRequest(String logonId) {
        BlockingEventCommand command = new BlockingEventCommand();
        command.setMessage(logonId);
        command.setSubjectId(mSubjectId);
        command.setTimeOut(1000);
        BlockingEventRequest blockingEventRequest = new BlockingEventRequest(this, command);
        blockingEventRequest.setId(REQUEST_LOGON_ID);
        blockingEventRequest.setRestCallback(this);
        executeRequest(blockingEventRequest.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Unknown ids fall through, and the method still returns true.
        switch (request.getId()) {
            case REQUEST_SECRET_ID: {
                // The key response must be a StringRestResponse or this cast throws; its body is
                // passed on unchanged.
                StringRestResponse stringRestResponse = (StringRestResponse) response;
                String logonId = stringRestResponse.getResponse();
                blockingRequest(logonId);
                break;
            }
            case REQUEST_LOGON_ID: {
                // PcLogonStepActivity receives this event and finishes, leaving this screen on top
                // with the success panel.
                EventBus.getDefault().post(new LogonSucByScanEvent());
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                mLayoutFailed.setVisibility(View.GONE);
                mLayoutSuccess.setVisibility(View.VISIBLE);
                break;
            }
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDesc) {
        switch (request.getId()) {
            case REQUEST_SECRET_ID:
                // A key failure uses the scene view's own failed state, whose retry listener set
                // in initView resends the request.
                mUiSceneView.setFailedMsg("数据加载失败");
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                break;
            case REQUEST_LOGON_ID:
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                mLayoutFailed.setVisibility(View.VISIBLE);
                mLayoutSuccess.setVisibility(View.GONE);
                // The text comes from the request's own error description, not the errorDesc
                // argument, and falls back to a default message when that is null or empty.
                mTvFailedDes.setText(!Utils.isNullString(request.getErrDesc()) ?
                        request.getErrDesc() : "扫码失败，请稍候重试");
                break;
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }
}
