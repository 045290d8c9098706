/*
 * Shows a list of contacts and returns the one the user taps to the calling screen. A caller
 * starts it through actionActivityForResult, which puts the contact list and the current selection
 * into the intent as JSON strings. initData parses them back, finds the selection's index in the
 * list and gives both to the adapter. A tap on a row puts that contact, as JSON, into the result
 * under the same key used for the incoming selection, then closes the screen with RESULT_OK.
 */
package com.taltevo.android.oa.meeting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.oa.meeting.adapter.OAMeetingManagerListAdapter;
import com.taltevo.android.oa.meeting.adapter.holder.OAMeetingManagerHolder;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class OAMeetingManagerActivity extends BaseFragmentActivity {

    private static final String KEY_CONTACT_LIST = "keyContactList";
    /**
     * Used both for the incoming selection and for the returned contact, so the caller reads its
     * result under this same key.
     */
    private static final String KEY_CONTACT_DTO = "keyContactDto";

    /**
     * Both values are sent as Gson JSON strings, not as Parcelables; a null selectedDto is written
     * as the JSON literal null, which parses back to a null Contact.
     */
    public static void actionActivityForResult(int requestCode, Activity activity, List<Contact> contactList, Contact selectedDto) {
        Intent intent = new Intent(activity, OAMeetingManagerActivity.class);
        Bundle bundle = new Bundle();
        Gson gson = GsonHelper.newGson();
        bundle.putString(KEY_CONTACT_LIST, gson.toJson(contactList));
        bundle.putString(KEY_CONTACT_DTO, gson.toJson(selectedDto));
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    private RecyclerView mRvMeetingManagerList;
    private OAMeetingManagerListAdapter adapter;
    private List<Contact> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_meeting_manager_list);

        initialize();
    }

    private void initialize() {
        // Order matters: initView creates the adapter, and initListener and initData both use it.
        initView();
        initListener();
        initData();
    }

    private void initView() {
        mRvMeetingManagerList = (RecyclerView) findViewById(R.id.rv_oa_meeting_manager_list);
        mRvMeetingManagerList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OAMeetingManagerListAdapter();
        mRvMeetingManagerList.setAdapter(adapter);
        setTitle("会务人");
    }

    private void initListener() {
        adapter.setOnItemClickListener(new OAMeetingManagerHolder.OnItemClickListener() {
            @Override
            public void onItemClick(Contact dto) {
                Bundle bundle = new Bundle();
                // The returned contact is JSON from a fresh Gson, so the caller has to parse it
                // with Gson to get a Contact back.
                bundle.putString(KEY_CONTACT_DTO, GsonHelper.newGson().toJson(dto));
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing key yields an empty string, and the isEmpty check below then leaves the
            // adapter untouched.
            String contactListJson = bundle.getString(KEY_CONTACT_LIST, "");
            String selectedDtoJson = bundle.getString(KEY_CONTACT_DTO, "");

            if (!TextUtils.isEmpty(contactListJson)) {
                list = GsonHelper.newGson().fromJson(contactListJson, new TypeToken<ArrayList<Contact>>() {}.getType());
                Contact selectedDto = GsonHelper.newGson().fromJson(selectedDtoJson, Contact.class);
                // indexOf matches by Contact.equals and gives -1 when the selection is null or not
                // in the list, so the adapter may receive -1.
                int position = list.indexOf(selectedDto);
                adapter.setData(list, position);
            }
        }
    }
}
