/*
 * Shows the invitations under one attend status in a list whose rows can move to another status,
 * and keeps sibling instances in step over the EventBus. The arguments carry a whole
 * ListAttendStatusResponse as JSON. parseArgument takes the invitations of the status whose id
 * equals list_attend_status_id and collects every other status as an id and name pair of move
 * targets. Picking a target removes the row here and posts a MeetingAttendStatusEvent, and the
 * instance whose status id matches the event appends the record. initialize must parse before
 * initView, because mEditAble feeds the adapter, and must build the views before initListener and
 * initData use mAdapter and mProgress.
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
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.meeting.adapter.OAMeetingAttendStatusEditAdapter;
import com.taltevo.android.oa.meeting.adapter.holder.OAMeetingAttendStatusEditHolder;
import com.taltevo.android.oa.meeting.bean.MeetingAttendStatusEvent;
import com.taltevo.android.oa.meeting.utils.ListUtils;
import com.taltevo.rest.meeting.ListAttendStatusResponse;
import com.taltevo.rest.meeting.MeetingAttendStatusDTO;
import com.taltevo.rest.meeting.MeetingInvitationDTO;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OAMeetingAttendStatusEditFragment extends BaseFragment {
    public long mOrganizationId;
    public FrameLayout mFlContainer;
    public RecyclerView mRvList;
    public UiProgress mProgress;
    public OAMeetingAttendStatusEditAdapter mAdapter;
    public long listAttendStatusId;
    public String name;
    /**
     * Invitations of the shown status, taken from the parsed response; stays null when no argument
     * response was given or no status id matched.
     */
    public List<MeetingInvitationDTO> meetingInvitationDTOS;
    /**
     * Every non-matching status as a copy with only id and name, used as move targets; stays null
     * when no response argument was given.
     */
    public List<MeetingAttendStatusDTO> otherStatusDTOS;
    /**
     * Read from meeting_attend_status_editable, defaulting to true, and handed to the adapter in
     * initView.
     */
    public boolean mEditAble;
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered here and unregistered in onDestroy; the isRegistered guard avoids a second
        // register call, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    private void initialize() {
        parseArgument();
        initView();
        initListener();
        initData();
    }

    private void initData() {
        // With no other status to move to, neither the list nor the empty page is set up here;
        // otherwise a missing or empty invitation list shows the empty page.
        if (otherStatusDTOS!=null && !otherStatusDTOS.isEmpty()){
            mAdapter.setOtherStatusDTOS(otherStatusDTOS);

            if (meetingInvitationDTOS==null || meetingInvitationDTOS.isEmpty()) {
                loadSucButEmpty();
            } else {
                mAdapter.setData(meetingInvitationDTOS);
                mProgress.loadingSuccess();
            }
        }
    }

    private void initListener() {
        mAdapter.setOnStatusItemClickListener(new OAMeetingAttendStatusEditHolder.OnStatusItemClickListener() {
            @Override
            public void onItemOperateStatus(MeetingInvitationDTO data, MeetingAttendStatusDTO other) {
                List<MeetingInvitationDTO> list = mAdapter.getList();

                // indexOf matches by equals; when the record is not found (-1) no row is removed,
                // but the event below is still posted.
                int index = list.indexOf(data);
                if (index >= 0) {
                    list.remove(index);
                    mAdapter.notifyItemRemoved(index);
                }

                // The event carries the chosen status id, which parseArgument took only from
                // non-matching statuses, so this instance ignores its own event and only the
                // fragment showing that status appends the record.
                EventBus.getDefault().post(new MeetingAttendStatusEvent(other.getId(), data));

                // Once the last row has moved out, the empty page naming this status is shown.
                if (list == null || list.isEmpty()) {
                    loadSucButEmpty();
                }
            }
        });
    }

    private void initView() {
        mFlContainer = (FrameLayout) findViewById(R.id.fl_container);
        mRvList = (RecyclerView) findViewById(R.id.rv_list);

        mAdapter = new OAMeetingAttendStatusEditAdapter();
        // mEditAble was already filled by parseArgument, which initialize runs before initView.
        mAdapter.setEditAble(mEditAble);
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
            mEditAble = arguments.getBoolean("meeting_attend_status_editable",true);
            if (!TextUtils.isEmpty(response)) {
                Gson gson = new Gson();
                ListAttendStatusResponse res = gson.fromJson(response, ListAttendStatusResponse.class);
                List<MeetingAttendStatusDTO> list = res.getMeetingAttendStatusDTOS();
                otherStatusDTOS = new ArrayList<>();
                for (MeetingAttendStatusDTO meetingAttendStatusDTO : list) {
                    // A null status id counts as 0, and the byte widens to long for the
                    // comparison, so the default list_attend_status_id of 0 selects a status whose
                    // id is 0 or null.
                    byte id = meetingAttendStatusDTO.getId() == null ? (byte) 0: meetingAttendStatusDTO.getId();
                    // There is no break, so the scan goes on collecting other statuses; if two
                    // statuses matched, the later one's invitations and name would win.
                    if (listAttendStatusId == id) {
                        this.meetingInvitationDTOS = meetingAttendStatusDTO.getMeetingInvitationDTOS();
                        name = meetingAttendStatusDTO.getName() == null ? "" : meetingAttendStatusDTO.getName();
                    } else {
                        // A fresh DTO holding only id and name, so other statuses' invitation
                        // lists are not handed to the adapter.
                        MeetingAttendStatusDTO dto = new MeetingAttendStatusDTO();
                        dto.setId(id);
                        dto.setName(meetingAttendStatusDTO.getName());
                        otherStatusDTOS.add(dto);
                    }
                }

            }
        }
    }

    private void loadSucButEmpty() {
        // Empty-page text is a fixed prefix followed by the status name found in parseArgument.
        mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, "暂时还没有人"+name, null);
    }

    /**
     * Receives moves posted by any registered instance, including this one, and appends the record
     * only when the event's status id equals listAttendStatusId.
     */
    @Subscribe
    public void getMeetingAttendStatusEvent(MeetingAttendStatusEvent event) {
        // The byte id widens to long; for example, id 2 matches listAttendStatusId 2L.
        long id = event.getId();
        MeetingInvitationDTO dto = event.getDto();
        List<MeetingInvitationDTO> olds = mAdapter.getList();
        // An empty list switches back to the content view before the status check, so this also
        // happens for events aimed at another status.
        if (olds == null || olds.isEmpty()) {
            mProgress.loadingSuccess();
        }

        if (listAttendStatusId == id) {
            // Skips the add when ListUtils.indexOf already finds the record, so a repeated event
            // does not add the same entry again.
            int index = ListUtils.indexOf(dto, olds);
            if (index < 0) {
                mAdapter.addData(dto);
            }
        }

    }
}
