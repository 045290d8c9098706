/*
 * Lists my unfinished meetings in one organization inside a launchpad card. getView builds the
 * list and its adapter and starts the first load through refresh. The result fills the adapter and
 * tells the card to show the view, or to hide it when there are no meetings or the request fails.
 * Requests are tagged with this view, so destroy cancels the ones still running.
 */
package com.taltevo.android.modual.standardlaunchpad.view.cardextension.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.modual.standardlaunchpad.view.cardextension.adapter.OAMeetingContentAdapter;
import com.taltevo.android.modual.standardlaunchpad.view.cardextension.adapter.holder.OAMeetingContentHolder;
import com.taltevo.android.modual.standardlaunchpad.view.cardextension.rest.ListMyUnfinishedMeetingsRequest;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.router.Router;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.meeting.ListMyUnfinishedMeetingCommand;
import com.taltevo.rest.meeting.ListMyUnfinishedMeetingsRestResponse;
import com.taltevo.rest.meeting.MeetingDashboardDTO;

import java.util.List;

/**
 * 待办会议：当前公司里我未结束的会议，点击进入会议详情；没有会议时隐藏
 */
public class OAMeetingContentView extends BaseContentView implements RestCallback {

    private long mOrganizationId;
    private RecyclerView mRecyclerView;
    private OAMeetingContentAdapter mAdapter;

    public OAMeetingContentView(Context context, Bundle args) {
        super(context, args);
        // An organizationId argument is used only when it is above 0; otherwise the workbench's
        // current organization is taken, which is 0 when there is none.
        mOrganizationId = args != null && args.getLong("organizationId", 0) > 0 ? args.getLong("organizationId") : WorkbenchHelper.getOrgId();
    }

    @Override
    public View getView() {
        mRecyclerView = new RecyclerView(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new OAMeetingContentAdapter();
        mAdapter.setOnItemClickLisenter(new OAMeetingContentHolder.OnItemClickListener() {
            @Override
            public void onItemClick(MeetingDashboardDTO dto) {
                // The detail route carries both the organization and the clicked meeting's
                // reservation id.
                Router.open(mContext, "zl://meeting-reservation/meeting-detail?organizationId=" + mOrganizationId
                        + "&meetingReservationId=" + dto.getMeetingReservationId());
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // Each getView call builds a new list and sends a new request.
        refresh();
        return mRecyclerView;
    }

    @Override
    public void refresh() {
        ListMyUnfinishedMeetingCommand cmd = new ListMyUnfinishedMeetingCommand();
        cmd.setOrganizationId(mOrganizationId);
        ListMyUnfinishedMeetingsRequest request = new ListMyUnfinishedMeetingsRequest(mContext, cmd);
        request.setRestCallback(this);
        // Tagged with this view so that destroy's cancelAll(this) reaches it.
        RestRequestManager.addRequest(request.call(), this);
    }

    @Override
    public void destroy() {
        RestRequestManager.cancelAll(this);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        List<MeetingDashboardDTO> list = ((ListMyUnfinishedMeetingsRestResponse) response).getResponse();
        // A refresh before getView has no adapter, so the data is dropped, though the card is
        // still told to show or hide.
        if (mAdapter != null) {
            mAdapter.setData(list);
        }
        if (mOnContentViewListener != null) {
            // Both a null list and an empty one hide the card.
            if (list == null || list.isEmpty()) {
                mOnContentViewListener.onViewHided();
            } else {
                mOnContentViewListener.onViewShowed();
            }
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        if (mOnContentViewListener != null) {
            mOnContentViewListener.onViewHided();
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
