/*
 * Lists the current user's approval requests by title in a plain ListView and opens the detail
 * screen for a tapped row. onCreate sends one scene-scoped request. onRestComplete rebuilds two
 * lists that stay in step: the DTOs in mRequests and the titles in the ArrayAdapter. A click uses
 * the row position to index mRequests, so those two lists must always hold the same rows in the
 * same order.
 */
package com.taltevo.android.vendor.modual.attendanceapproval;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.rest.approval.ListMyApprovalsBySceneRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.approval.BriefApprovalRequestDTO;
import com.taltevo.rest.approval.ListMyApprovalsBySceneCommand;
import com.taltevo.rest.ui.approval.ApprovalListMyApprovalsBySceneRestResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * My attendance approvals ("attendance/approval"): the screen with the route's displayName as its title, listing the
 * user's approval requests; one opens its detail.
 */
public class MyAttendanceApprovalActivity extends BaseFragmentActivity implements RestCallback {

    /**
     * Holds the DTO for each row: entry i belongs to adapter row i.
     */
    private final List<BriefApprovalRequestDTO> mRequests = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        // The adapter starts with its own empty list, so that add and clear work on it.
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            BriefApprovalRequestDTO dto = mRequests.get(position);
            // A null id is sent as 0, so the detail screen still opens.
            AttendanceApprovalDetailActivity.actionActivity(this, dto.getId() == null ? 0 : dto.getId(), dto.getTitle());
        });
        setContentView(listView);
        setTitle(mActionBarTitle);

        ListMyApprovalsBySceneCommand cmd = new ListMyApprovalsBySceneCommand();
        cmd.setSceneToken(SceneHelper.getToken());
        ListMyApprovalsBySceneRequest request = new ListMyApprovalsBySceneRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        List<BriefApprovalRequestDTO> requests = ((ApprovalListMyApprovalsBySceneRestResponse) response).getResponse();
        // Both lists are cleared together so that positions still match; a null reply leaves the
        // screen empty.
        mRequests.clear();
        mAdapter.clear();
        if (requests != null) {
            for (BriefApprovalRequestDTO dto : requests) {
                mRequests.add(dto);
                // ArrayAdapter.add notifies the ListView itself by default, so no separate refresh
                // call is needed.
                mAdapter.add(dto.getTitle());
            }
        }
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
