/*
 * Collects a meeting's subject, content, attendees and meeting manager, starting from a
 * reservation passed in as JSON in the launch bundle, and sends them in one create-or-update
 * request. initData fills the views and two pieces of shared state, invitationDTOList and
 * mManagerDto. The attendee picker, the manager picker and the template list each replace that
 * state through onActivityResult, and updateAttendeeUI then redraws both summary rows. The room,
 * date and times come only from the reservation read in initData, and save passes them through
 * unchanged. On success the callback posts a MeetingStatusEvent, opens the new booking's detail
 * when started from the room flow, and finishes.
 */
package com.taltevo.android.oa.meeting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.contacts.groups.ContactChooseInterimActivity;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.meeting.OAMeetingConstants;
import com.taltevo.android.oa.meeting.bean.MeetingStatusEvent;
import com.taltevo.android.oa.meeting.rest.CreateOrUpdateMeetingReservationRequest;
import com.taltevo.android.oa.meeting.utils.DateHelper;
import com.taltevo.android.oa.meeting.utils.ListUtils;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.meeting.CreateOrUpdateMeetingReservationCommand;
import com.taltevo.rest.meeting.GetMeetingReservationDetailRestResponse;
import com.taltevo.rest.meeting.MeetingInvitationDTO;
import com.taltevo.rest.meeting.MeetingReservationDetailDTO;
import com.taltevo.rest.meeting.MeetingTemplateDTO;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 预订会议：填写锁定时段的会议主题、参会人、会务人和内容，可套用会议模板（parent_activity 1）；或编辑已有会议（parent_activity 2）
 */
public class OAMeetingEditActivity extends BaseFragmentActivity implements RestCallback {

    /**
     * Id tagged onto the create-or-update request in save.
     */
    private static final int CREATE_OR_UPDATE_MEETING_RESERVATION_REQUEST = 1;
    /**
     * Value of the parent_activity extra for a new booking, and its default when the bundle lacks
     * that key; with no bundle at all mParentActivity stays 0, so the screen gets the edit title
     * and no detail screen opens after saving.
     */
    private static final int PARENT_ROOM = 1;

    private EditText mEtSubject;
    private TextView mTvRoomTime;
    private EditText mEdtContent;
    private TextView mTvAttendee;
    private TextView mTvManager;

    /**
     * Reservation being booked or edited; never null after initData, and its id, room, date and
     * times go into the request untouched.
     */
    private MeetingReservationDetailDTO dto;
    /**
     * Current attendees; the contact picker and a template replace this list as a whole rather
     * than merging into it.
     */
    private List<MeetingInvitationDTO> invitationDTOList = new ArrayList<>();
    /**
     * Null means no manager is chosen; save then leaves the manager id unset on the command.
     */
    private MeetingInvitationDTO mManagerDto;//会务人
    /**
     * Starts as the workbench organization and is replaced only by a positive organizationId
     * extra.
     */
    private long mOrganizationId = WorkbenchHelper.getOrgId();
    private int mParentActivity;

    /**
     * Copies every extra from bundle; the keys read later are parent_activity, organizationId and
     * the simple class name of MeetingReservationDetailDTO, which holds the reservation JSON.
     */
    public static void actionActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, OAMeetingEditActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_meeting_edit);
        mEtSubject = (EditText) findViewById(R.id.et_oa_meeting_subject);
        mTvRoomTime = (TextView) findViewById(R.id.tv_oa_meeting_room_time);
        mEdtContent = (EditText) findViewById(R.id.edt_oa_meeting_content);
        mTvAttendee = (TextView) findViewById(R.id.tv_oa_meeting_attendee);
        mTvManager = (TextView) findViewById(R.id.tv_oa_meeting_manager);
        // mildClickListener is a field whose initializer has already run before onCreate, so it is
        // non-null here.
        findViewById(R.id.ll_oa_meeting_attendee).setOnClickListener(mildClickListener);
        findViewById(R.id.ll_oa_meeting_manager).setOnClickListener(mildClickListener);
        findViewById(R.id.tv_oa_meeting_model).setOnClickListener(mildClickListener);
        // Must come after the findViewById calls because initData writes straight into those
        // views.
        initData();
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mParentActivity = bundle.getInt("parent_activity", PARENT_ROOM);
            long organizationId = bundle.getLong("organizationId", 0);
            // For example, an organizationId extra of 0 or a missing key keeps the workbench
            // organization.
            mOrganizationId = organizationId > 0 ? organizationId : mOrganizationId;
            String json = bundle.getString(MeetingReservationDetailDTO.class.getSimpleName(), "");
            // An empty or missing JSON leaves dto null, so the check below substitutes an empty
            // reservation.
            if (!TextUtils.isEmpty(json)) {
                dto = GsonHelper.newGson().fromJson(json, MeetingReservationDetailDTO.class);
            }
        }
        if (dto == null) {
            dto = new MeetingReservationDetailDTO();
        }
        setTitle(mParentActivity == PARENT_ROOM ? "预订会议" : "编辑会议");
        mEtSubject.setText(dto.getSubject());
        mEdtContent.setText(dto.getContent());
        // Builds, for example, "Room A " followed by the formatted date and time range; the time
        // part is added only when date, begin and end are all non-null, so otherwise only the room
        // name (or nothing) is shown.
        StringBuilder roomTime = new StringBuilder();
        if (!TextUtils.isEmpty(dto.getMeetingRoomName())) {
            roomTime.append(dto.getMeetingRoomName()).append(" ");
        }
        if (dto.getMeetingDate() != null && dto.getExpectBeginTime() != null && dto.getExpectEndTime() != null) {
            roomTime.append(DateHelper.getMyMeetingDate(dto.getMeetingDate(), dto.getExpectBeginTime(), dto.getExpectEndTime()));
        }
        mTvRoomTime.setText(roomTime.toString());
        // Elements are copied into this screen's own list, so dto's list is not the one later
        // replaced or sent.
        if (dto.getInvitations() != null) {
            invitationDTOList.addAll(dto.getInvitations());
        }
        mManagerDto = dto.getManager();
        updateAttendeeUI();
    }

    /**
     * Summarizes by count: an empty list clears the row, one attendee shows that name, and three
     * attendees show the first name and the number 3 through the format string; the manager row
     * shows the name or stays empty when null.
     */
    private void updateAttendeeUI() {
        if (invitationDTOList.size() > 1) {
            mTvAttendee.setText(String.format("%1$s 等 %2$d人", invitationDTOList.get(0).getSourceName(), invitationDTOList.size()));
        } else if (invitationDTOList.size() == 1) {
            mTvAttendee.setText(invitationDTOList.get(0).getSourceName());
        } else {
            mTvAttendee.setText("");
        }
        mTvManager.setText(mManagerDto == null ? "" : mManagerDto.getSourceName());
    }

    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View view) {
            switch (view.getId()) {
                case R.id.ll_oa_meeting_attendee:
                    // Preselects the current attendees, converted to contacts; the result comes
                    // back in onActivityResult under REQUEST_CODE_ADD_CONTACTS.
                    ContactChooseInterimActivity.actionActivityForResult(OAMeetingEditActivity.this, OAMeetingConstants.REQUEST_CODE_ADD_CONTACTS,
                            "参会人", null, ListUtils.transContactList(invitationDTOList), mOrganizationId);
                    break;
                // The candidates are the attendees as they stand now, including any picked earlier
                // on this screen, and the current manager is passed as the preselected one.
                case R.id.ll_oa_meeting_manager:
                    // 会务人从参会人中选
                    OAMeetingManagerActivity.actionActivityForResult(OAMeetingConstants.REQUEST_CODE_MANAGER_CONTACTS, OAMeetingEditActivity.this,
                            ListUtils.transContactList(invitationDTOList), ListUtils.transContact(mManagerDto));
                    break;
                case R.id.tv_oa_meeting_model:
                    // Lists templates for the same organization; a chosen template overwrites
                    // subject, content, attendees and manager.
                    OAMeetingModelListActivity.actionActivityForResult(OAMeetingConstants.RQUEST_CODE_OA_MEETING_MODEL_LIST, OAMeetingEditActivity.this, mOrganizationId);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // With no returned Intent, none of the cases below runs and the state stays as it was.
        if (data == null) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        switch (requestCode) {
            // Unlike the two cases below, resultCode is not checked here: any returned Intent
            // replaces the attendees, and an empty or missing JSON clears them.
            case OAMeetingConstants.REQUEST_CODE_ADD_CONTACTS: {//参会人
                String json = data.getStringExtra(ContactChooseInterimActivity.KEY_CONTACT_LIST);
                // The anonymous TypeToken subclass carries the generic List<Contact> type, which
                // Gson needs for the element type.
                List<Contact> contactList = TextUtils.isEmpty(json) ? null : GsonHelper.newGson().<List<Contact>>fromJson(json, new TypeToken<List<Contact>>() {
                }.getType());
                // mManagerDto is left as it was, even if that person is no longer among the new
                // attendees.
                invitationDTOList = contactList == null ? new ArrayList<MeetingInvitationDTO>() : ListUtils.transMeetingInvitationDTOList(contactList);
                updateAttendeeUI();
                break;
            }
            case OAMeetingConstants.REQUEST_CODE_MANAGER_CONTACTS: {//会务人
                String json = data.getStringExtra(OAMeetingConstants.KEY_CONTACT_DTO);
                // Only a confirmed result carrying JSON replaces the manager; anything else keeps
                // the previous one.
                if (resultCode == RESULT_OK && !TextUtils.isEmpty(json)) {
                    mManagerDto = ListUtils.transMeetingInvitationDTO(GsonHelper.newGson().fromJson(json, Contact.class));
                    updateAttendeeUI();
                }
                break;
            }
            case OAMeetingConstants.RQUEST_CODE_OA_MEETING_MODEL_LIST: {//会议模板
                String json = data.getStringExtra(OAMeetingConstants.MEETING_TEMPLATE_DTO);
                MeetingTemplateDTO template = TextUtils.isEmpty(json) ? null : GsonHelper.newGson().fromJson(json, MeetingTemplateDTO.class);
                // A missing or empty template JSON gives null here, so nothing changes even on
                // RESULT_OK.
                if (resultCode == RESULT_OK && template != null) {
                    mEtSubject.setText(template.getSubject());
                    mEdtContent.setText(template.getContent());
                    // Copying the template's list keeps later attendee changes off the template
                    // object; a template without invitations clears the attendees, and its
                    // manager, possibly null, replaces the current one.
                    invitationDTOList = template.getInvitations() == null ? new ArrayList<MeetingInvitationDTO>() : new ArrayList<>(template.getInvitations());
                    mManagerDto = template.getManager();
                    updateAttendeeUI();
                }
                break;
            }
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_oa_meeting_model_edit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        // Only the save item is consumed here; other items go to the base class.
        if (item.getItemId() == R.id.menu_action_save) {
            hideSoftInputFromWindow();
            save();
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    /**
     * The trimmed subject is checked before the progress is shown, so an empty or whitespace-only
     * subject only shows a toast and sends nothing. Room, date and times are taken from dto, so an
     * edit keeps its slot and only the text, attendees and manager change.
     */
    private void save() {
        String subject = mEtSubject.getText().toString().trim();
        if (TextUtils.isEmpty(subject)) {
            ToastManager.show(this, "请输入会议主题");
            return;
        }
        showProgress("保存中");
        CreateOrUpdateMeetingReservationCommand cmd = new CreateOrUpdateMeetingReservationCommand();
        cmd.setOrganizationId(mOrganizationId);
        cmd.setMeetingReservationId(dto.getId());
        cmd.setMeetingRoomId(dto.getMeetingRoomId());
        cmd.setMeetingDate(dto.getMeetingDate());
        cmd.setExpectBeginTime(dto.getExpectBeginTime());
        cmd.setExpectEndTime(dto.getExpectEndTime());
        cmd.setSubject(subject);
        cmd.setContent(mEdtContent.getText().toString().trim());
        cmd.setInvitations(invitationDTOList);
        // Without a manager the manager id is simply not set on the command.
        if (mManagerDto != null) {
            cmd.setMeetingManagerDetailId(mManagerDto.getSourceId());
        }
        CreateOrUpdateMeetingReservationRequest request = new CreateOrUpdateMeetingReservationRequest(this, cmd);
        request.setId(CREATE_OR_UPDATE_MEETING_RESERVATION_REQUEST);
        // The activity is its own callback, so one of the three callback methods below hides the
        // progress shown above.
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase restRequestBase, RestResponseBase restResponseBase) {
        hideProgress();
        ToastManager.show(this, "保存成功");
        EventBus.getDefault().post(new MeetingStatusEvent());
        // The cast matches the response class that CreateOrUpdateMeetingReservationRequest
        // registers; the event is posted first so any EventBus subscriber hears of the save even
        // when no detail screen opens.
        MeetingReservationDetailDTO saved = ((GetMeetingReservationDetailRestResponse) restResponseBase).getResponse();
        // A new booking goes on to its detail; an edit returns to the detail that opened it.
        if (mParentActivity == PARENT_ROOM && saved != null && saved.getId() != null) {
            Bundle bundle = new Bundle();
            bundle.putLong("meetingReservationId", saved.getId());
            bundle.putLong("organizationId", mOrganizationId);
            OAMeetingDetailActivity.actionActivity(this, bundle);
        }
        // Runs in both branches, so the screen never stays open after a successful save.
        finish();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase restRequestBase, int errCode, String errDesc) {
        hideProgress();
        ToastManager.show(this, errDesc);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {
        // Only QUIT is handled, hiding the progress and showing the no-network message; other
        // states are ignored.
        if (restState == RestRequestBase.RestState.QUIT) {
            hideProgress();
            ToastManager.show(this, R.string.no_network_dialog);
        }
    }
}
