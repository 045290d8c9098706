/*
 * Shows the history of one approval request in a single RecyclerView built in code, with no layout
 * file. actionActivity puts the request id and title into the Intent. onCreate sets up the list
 * and adapter first, then reads the id back and sends one request scoped to the current scene.
 * When the reply arrives, onRestComplete passes its payload to the adapter and redraws the list.
 * onRestError only returns false, and state changes are ignored.
 */
package com.taltevo.android.vendor.modual.attendanceapproval;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.rest.approval.ListApprovalLogAndFlowOfRequestBySceneRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.vendor.modual.attendanceapproval.adapter.AttendanceApprovalDetailAdapter;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.approval.ListApprovalLogAndFlowOfRequestBySceneCommand;
import com.taltevo.rest.ui.approval.ApprovalListApprovalLogAndFlowOfRequestBySceneRestResponse;

/**
 * 考勤申请详情：申请的处理记录（log）在前，待走的流程（flow）在后
 */
public class AttendanceApprovalDetailActivity extends BaseFragmentActivity implements RestCallback {
    /**
     * The one key both actionActivity writes and onCreate reads, so the two stay in step.
     */
    private static final String KEY_REQUEST_ID = "requestId";

    private AttendanceApprovalDetailAdapter mAdapter;

    /**
     * The title goes under the "displayName" extra; the id goes under KEY_REQUEST_ID.
     */
    public static void actionActivity(Context context, long requestId, String title) {
        Intent intent = new Intent(context, AttendanceApprovalDetailActivity.class);
        intent.putExtra(KEY_REQUEST_ID, requestId);
        intent.putExtra("displayName", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before the request is sent, because onRestComplete writes
        // straight into it.
        mAdapter = new AttendanceApprovalDetailAdapter(this);
        recyclerView.setAdapter(mAdapter);
        setContentView(recyclerView);
        setTitle(mActionBarTitle);

        ListApprovalLogAndFlowOfRequestBySceneCommand cmd = new ListApprovalLogAndFlowOfRequestBySceneCommand();
        cmd.setSceneToken(SceneHelper.getToken());
        // A missing extra gives 0, and that 0 is still sent to the server as the request id.
        cmd.setRequestId(getIntent().getLongExtra(KEY_REQUEST_ID, 0));
        ListApprovalLogAndFlowOfRequestBySceneRequest request = new ListApprovalLogAndFlowOfRequestBySceneRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Casts to the response type of this one request; it is the only request this screen
        // sends.
        mAdapter.setLogAndFlowList(((ApprovalListApprovalLogAndFlowOfRequestBySceneRestResponse) response).getResponse(), true);
        mAdapter.notifyDataSetChanged();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
