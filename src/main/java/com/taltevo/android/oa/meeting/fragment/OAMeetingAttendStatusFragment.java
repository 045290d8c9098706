/*
 * Read-only list of the invitations under one attend status, where tapping a row opens
 * ContactInfoFragment for that invitee. The arguments hold the whole ListAttendStatusResponse as
 * JSON. parseArgument keeps only the first status whose id equals list_attend_status_id, and
 * initData shows its invitations or an empty page naming that status. initialize parses first,
 * then builds mAdapter and mProgress in initView before initListener and initData use them.
 */
package com.taltevo.android.oa.meeting.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.contacts.fragment.ContactInfoFragment;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.meeting.adapter.OAMeetingAttendStatusAdapter;
import com.taltevo.rest.meeting.ListAttendStatusResponse;
import com.taltevo.rest.meeting.MeetingAttendStatusDTO;
import com.taltevo.rest.meeting.MeetingInvitationDTO;
import com.google.gson.Gson;

import java.util.List;

public class OAMeetingAttendStatusFragment extends BaseFragment {
    public long mOrganizationId;
    public FrameLayout mFlContainer;
    public RecyclerView mRvList;
    public UiProgress mProgress;
    public OAMeetingAttendStatusAdapter mAdapter;
    public long listAttendStatusId;
    public String name;
    /**
     * Null when no response argument was given or no status matched; initData then shows the empty
     * page.
     */
    public List<MeetingInvitationDTO> meetingInvitationDTOS;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_oa_meeting_attend_status, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initialize();
    }

    private void initialize() {
        parseArgument();
        initView();
        initListener();
        initData();
    }

    private void initData() {
        // A missing or empty invitation list shows the empty page instead of the list.
        if (meetingInvitationDTOS == null || meetingInvitationDTOS.isEmpty()) {
            loadSucButEmpty();
        } else {
            mAdapter.setData(meetingInvitationDTOS);
            mProgress.loadingSuccess();
        }
    }

    private void initListener() {
        // Passes the invitation's source id with a user id of 0 and the organization id from the
        // arguments to ContactInfoFragment.newInstance.
        mAdapter.setOnItemClickListener((data)->{
            Long id = data.getSourceId();
            Long userId = 0l;
            ContactInfoFragment.newInstance(getContext(), userId, id, null, true, mOrganizationId);
        });
    }

    private void initView() {
        mFlContainer = (FrameLayout) findViewById(R.id.fl_container);
        mRvList = (RecyclerView) findViewById(R.id.rv_list);

        mAdapter = new OAMeetingAttendStatusAdapter();
        mRvList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvList.setAdapter(mAdapter);

        mProgress = new UiProgress(getContext(), null);
        mProgress.attach(mFlContainer, mRvList);
    }

    private void parseArgument() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Keeps the field's current value, 0 on first use, when organizationId is absent.
            mOrganizationId = arguments.getLong("organizationId", mOrganizationId);
            String response = arguments.getString("list_attend_status_response");
            listAttendStatusId = arguments.getLong("list_attend_status_id", 0L);
            if (!TextUtils.isEmpty(response)) {
                Gson gson = new Gson();
                ListAttendStatusResponse res = gson.fromJson(response, ListAttendStatusResponse.class);
                List<MeetingAttendStatusDTO> list = res.getMeetingAttendStatusDTOS();
                for (MeetingAttendStatusDTO meetingAttendStatusDTO : list) {
                    // A null status id counts as 0, and the byte widens to long, so the default
                    // list_attend_status_id of 0 selects a status whose id is 0 or null.
                    byte id = meetingAttendStatusDTO.getId() == null ? (byte) 0: meetingAttendStatusDTO.getId();
                    if (listAttendStatusId == id) {
                        this.meetingInvitationDTOS = meetingAttendStatusDTO.getMeetingInvitationDTOS();
                        name = meetingAttendStatusDTO.getName() == null ? "" : meetingAttendStatusDTO.getName();
                        // Stops at the first match; no other statuses are collected here, unlike
                        // the edit fragment.
                        break;
                    }
                }

            }
        }
    }

    private void loadSucButEmpty() {
        // Empty-page text is a fixed prefix followed by the matched status name.
        mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, "暂时还没有人"+name, null);
    }
}
