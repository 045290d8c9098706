/*
 * Screen for editing a list of meeting invitees, shown as a grid of contacts. The caller passes
 * the current list as a JSON array of MeetingInvitationDTO, together with a flag and an
 * organization id, and initData turns each DTO into a Contact in mContactList. The add button
 * opens the multi-choose contacts screen with the current ids, and its JSON result is appended to
 * the same list. Leaving by the back key or the home arrow converts the list back into DTOs,
 * returns it as JSON with RESULT_OK and finishes.
 */
package com.taltevo.android.oa.meeting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.GridView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.contacts.groups.ContactsMultiChooseActivity;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.meeting.OAMeetingConstants;
import com.taltevo.android.oa.meeting.adapter.OAMeetingChooseListAdapter;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.meeting.MeetingInvitationDTO;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class OAMeetingAttendeeActivity extends BaseFragmentActivity {

    private OAMeetingChooseListAdapter chooseListAdapter;
    private List<Contact> mContactList = new ArrayList<>();
    private GridView mNsgvOAMeetingContacts;

    private boolean unDelete;
    private long organizationId;

    /**
     * A null contactList leaves the extra out, so the screen opens with an empty grid. The edited
     * list comes back to the caller's onActivityResult under requestCode.
     */
    public static void actionActivityForResult(Activity activity, int requestCode, List<MeetingInvitationDTO> contactList, boolean unDelete, long organizationId){
        Intent intent = new Intent(activity, OAMeetingAttendeeActivity.class);
        if(contactList != null)
            intent.putExtra(OAMeetingConstants.OA_MEETING_INVITATION_LIST, GsonHelper.toJson(contactList));
        intent.putExtra(OAMeetingConstants.OA_MEETING_UN_DELETE, unDelete);
        intent.putExtra(OAMeetingConstants.ORGANIZATION_ID, organizationId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_meeting_attendee);
        initialize();
    }

    /**
     * initView must run first, because initListener and initData both use the adapter it creates.
     */
    private void initialize(){
        initView();
        initListener();
        initData();
    }

    private void initView(){
        mNsgvOAMeetingContacts = (GridView)findViewById(R.id.nsgv_oa_meeting_contacts);
        chooseListAdapter = new OAMeetingChooseListAdapter();
        mNsgvOAMeetingContacts.setAdapter(chooseListAdapter);
        setSupportHomeButtonFinish(false);
    }

    private void initListener(){
        chooseListAdapter.setOnAddContactsClickListener(new OAMeetingChooseListAdapter.OnAddContactsClickListener() {
            @Override
            public void onAddContactsClick() {
                ArrayList<String> chooseIdList = new ArrayList<>();
                for(Contact contact : mContactList){
                    // Each id is made into a string by concatenation, so the chooser receives the
                    // current selection as a list of string ids.
                    chooseIdList.add(contact.getId()+"");
                }
                ContactsMultiChooseActivity.actionActivityForResult(OAMeetingAttendeeActivity.this, OAMeetingConstants.REQUEST_CODE_ADD_CONTACTS,
                        chooseIdList, ContactsMultiChooseActivity.Type.NORMAL.getCode(), true, (byte) 0, null, false,organizationId);
            }
        });
    }

    private void initData(){
        String mettingList = getIntent().getStringExtra(OAMeetingConstants.OA_MEETING_INVITATION_LIST);
        unDelete = getIntent().getBooleanExtra(OAMeetingConstants.OA_MEETING_UN_DELETE, false);
        organizationId = getIntent().getLongExtra(OAMeetingConstants.ORGANIZATION_ID,0);
        // A missing extra reads as 0, and any value not above zero falls back to the current
        // workbench organization.
        organizationId = organizationId>0?organizationId: WorkbenchHelper.getOrgId();
        //选择参会人还是抄送人
        setTitle(unDelete ? "参会人" : "抄送人");
        if (!TextUtils.isEmpty(mettingList)) {
            // This local list hides the field of the same name, which is why the loop adds to
            // this.mContactList. A missing or empty JSON string leaves the grid empty and skips
            // the adapter update.
            List<MeetingInvitationDTO> mContactList = GsonHelper.newGson().fromJson(mettingList, new TypeToken<List<MeetingInvitationDTO>>() {
            }.getType());
            for (MeetingInvitationDTO contactDto : mContactList) {
                Contact contact = new Contact();
                contact.setAvatar(contactDto.getContactAvatar());
                contact.setId(contactDto.getSourceId());
                contact.setDisplayName(contactDto.getSourceName());
                this.mContactList.add(contact);
            }
            chooseListAdapter.setContactList(this.mContactList, unDelete);
            chooseListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            case OAMeetingConstants.REQUEST_CODE_ADD_CONTACTS:
                if(data != null){
                    // The result is read whatever resultCode is. addAll appends; the contacts already
                    // listed go to the chooser as chosen, so none comes back twice.
                    String value = data.getStringExtra("key_contact_choose_list");
                    if(!TextUtils.isEmpty(value)){
                        // The chooser returns a JSON list of Contact under this key; a missing or
                        // empty string changes nothing.
                        List<Contact> chooseList = GsonHelper.newGson().fromJson(value, new TypeToken<ArrayList<Contact>>() {
                        }.getType());
                        mContactList.addAll(chooseList);
                        //该页面只是选人,不管是否已参与了会议,
                        chooseListAdapter.setContactList(mContactList, unDelete);
                        chooseListAdapter.notifyDataSetChanged();
                    }
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Home goes through toBack, so the toolbar arrow returns the list just as the back key
            // does.
            case android.R.id.home:
                toBack();
                return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    /**
     * Example: with two contacts, the result holds a JSON array of two DTOs, each with avatar,
     * sourceId and sourceName taken from a Contact. The result is RESULT_OK even when nothing
     * changed, so the caller always gets the full current list.
     */
    private void toBack(){
        List<MeetingInvitationDTO> contactList = new ArrayList<>();
        for(Contact contact : mContactList){
            MeetingInvitationDTO meetingInvitationDTO = new MeetingInvitationDTO();
            meetingInvitationDTO.setContactAvatar(OAMeetingConstants.MEMBER_DETAIL);
            meetingInvitationDTO.setContactAvatar(contact.getAvatar());
            meetingInvitationDTO.setSourceId(contact.getId());
            meetingInvitationDTO.setSourceName(contact.getDisplayName());
            contactList.add(meetingInvitationDTO);
        }
        String mettingList = GsonHelper.toJson(contactList);
        Intent intent = new Intent();
        intent.putExtra(OAMeetingConstants.OA_MEETING_INVITATION_LIST, mettingList);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // super is not called here; toBack sets the result and finishes the activity itself.
        toBack();
    }
}
