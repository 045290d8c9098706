/*
 * Screen that reports a scanned upload id to the server and shows the outcome. onCreate reads the
 * JSON settings and the upload id, builds the views in a loading scene, then sends the request
 * right away, so parseData and initView must run before signalScanEventRequest. The REST callbacks
 * switch between a success layout showing the task id and a failure layout showing the request's
 * error text, and record the outcome in isSuccess. Leaving after a success asks for confirmation;
 * the complete button posts SyncFileCompleteEvent so the step screen below can close too.
 */
package com.taltevo.android.scan.upload;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.scan.upload.request.SignalScanEventRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.volley.vendor.tools.Preferences;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.contentserver.UploadFileInfoCommand;

import org.greenrobot.eventbus.EventBus;

/**
 * 同步上传文件的界面
 */
public class SyncUploadFileActivity extends BaseFragmentActivity implements RestCallback{

    private static final String KEY_JSON_STRING = "jsonString";
    private static final String KEY_UPLOAD_ID = "uploadId";

    /**
     * Stays null if the JSON is missing or parsing throws; signalScanEventRequest then shows a
     * failure instead of sending.
     */
    private BusinessUploadInfo mBusinessUploadInfo;
    private String mUploadId;

    private FrameLayout mRoot;
    private FrameLayout mLayoutContent;

    private TextView mTvTaskId;
    private View mLayoutSuccess;
    private TextView mBtnUploadComplete;
    private View mLayoutFailed;
    private TextView mTvFailedDes;
    private TextView mBtnRetryScan;

    private UiSceneView mUiSceneView;
    /**
     * Set true only by onRestComplete and false by onRestError; onBack reads it to decide whether
     * leaving needs a confirm dialog.
     */
    private boolean isSuccess;

    public static void actionActivity(Context context, String jsonStr, String uploadId) {
        Intent intent = new Intent(context, SyncUploadFileActivity.class);
        intent.putExtra(KEY_JSON_STRING, jsonStr);
        intent.putExtra(KEY_UPLOAD_ID, uploadId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sync_upload_file_layout);
        // The toolbar home item is routed through onOptionsItemMildSelected to onBack, so it gets
        // the same confirm check as the back key.
        setSupportHomeButtonFinish(false);
        setTitle("同步上传文件");
        parseData();
        initView();
        signalScanEventRequest();
    }

    private void parseData() {
        // Parse failures are caught and printed so the screen still opens and reports the failure
        // itself; the upload id is read either way.
        try {
            String jsonString = getIntent().getStringExtra(KEY_JSON_STRING);
            mBusinessUploadInfo = GsonHelper.fromJson(jsonString, BusinessUploadInfo.class);
        }catch (Exception e){
            e.printStackTrace();
        }
        mUploadId = getIntent().getStringExtra(KEY_UPLOAD_ID);
    }

    private void initView() {
        mRoot = (FrameLayout) findViewById(R.id.root);
        mLayoutContent = (FrameLayout) findViewById(R.id.layout_content);
        mTvTaskId = (TextView) findViewById(R.id.tv_task_id);
        mBtnUploadComplete = (TextView) findViewById(R.id.btn_upload_complete);
        mTvFailedDes = (TextView) findViewById(R.id.tv_failed_des);
        mBtnRetryScan = (TextView) findViewById(R.id.btn_retry_scan);
        mLayoutSuccess = findViewById(R.id.layout_success);
        mLayoutFailed = findViewById(R.id.layout_failed);

        // Both result layouts start hidden until one of the REST callbacks picks one.
        mLayoutSuccess.setVisibility(View.GONE);
        mLayoutFailed.setVisibility(View.GONE);

        // The scene view is added to the root and starts in LOADING while the request is in
        // flight.
        mUiSceneView = new UiSceneView(this, mLayoutContent);
        mRoot.addView(mUiSceneView.getView());
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING);

        setOnClickListener();
    }

    private void setOnClickListener() {
        mBtnUploadComplete.setOnClickListener(mMildClickListener);
        mBtnRetryScan.setOnClickListener(mMildClickListener);
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // Complete posts SyncFileCompleteEvent with the upload id before finishing, so
            // subscribers such as the step screens also close; retry only closes this screen
            // without posting anything.
            switch (v.getId()){
                case R.id.btn_upload_complete:
                    EventBus.getDefault().post(new SyncFileCompleteEvent(mUploadId));
                    finish();
                    break;
                case R.id.btn_retry_scan:
                    finish();
                    break;
            }
        }
    };

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        final int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBack();
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    private void signalScanEventRequest() {
        // Without parsed settings nothing is sent, and the scene view shows the failure message
        // instead of the result layouts.
        if (mBusinessUploadInfo == null){
            mUiSceneView.setFailedMsg("数据加载失败");
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
            return;
        }
        UploadFileInfoCommand command = new UploadFileInfoCommand();
        command.setTitle(mBusinessUploadInfo.getTitle());
        command.setInfos(mBusinessUploadInfo.getInfos());
        command.setFileExtension(mBusinessUploadInfo.getFileExtension());
        command.setLimitCount(mBusinessUploadInfo.getLimitCount());
        command.setUploadId(mUploadId);
        command.setUserToken(Preferences.getToken(this));
        command.setLimitPerSize(mBusinessUploadInfo.getLimitPerSize());
        command.setReadOnly(mBusinessUploadInfo.getReadOnly());
        command.setContentServer(Preferences.getContentServer(this));

        SignalScanEventRequest request = new SignalScanEventRequest(this, command);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // On success the upload id is formatted into the task id string shown in the success
        // layout.
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
        isSuccess = true;
        mLayoutFailed.setVisibility(View.GONE);
        mLayoutSuccess.setVisibility(View.VISIBLE);
        mTvTaskId.setText(getString(R.string.upload_task_id, mUploadId));
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // The scene view leaves LOADING here too, so the failure layout carries the outcome; its
        // text comes from the request's getErrDesc, not from the errorDescription argument.
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
        isSuccess = false;
        mLayoutFailed.setVisibility(View.VISIBLE);
        mLayoutSuccess.setVisibility(View.GONE);
        mTvFailedDes.setText(request.getErrDesc());
        return true;
    }

    /**
     * After a success, leaving cancels the sync of files uploaded from the computer into the
     * current form, so a dialog asks first. Otherwise the screen closes at once, and both paths
     * use the same close animation.
     */
    private void onBack(){
        if (isSuccess){
            new AlertDialog.Builder(this).setTitle("确定取消？")
                    .setMessage("取消上传，本次电脑上传文件将不会同步到当前表单中")
                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                            overridePendingTransition(R.anim.activity_close_enter, 0);
                        }
                    }).setNegativeButton(R.string.cancel,null).create().show();
        } else {
            finish();
            overridePendingTransition(R.anim.activity_close_enter, 0);
        }
    }

    @Override
    public void onBackPressed() {
        // onBack decides whether to close now or wait for the dialog's answer.
        onBack();
    }

    /**
     * Back is caught both here and in onBackPressed so either route reaches onBack; returning true
     * stops the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            onBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
