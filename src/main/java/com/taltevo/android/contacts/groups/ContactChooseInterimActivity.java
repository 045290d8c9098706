/*
 * Lets the user review a grid of contacts, add more through the multi-choose screen and hand the
 * final list back to the caller. The caller starts it with actionActivityForResult, passing two
 * contact lists as JSON extras. initData decodes them into the adapter. The adapter's add button
 * opens ContactsMultiChooseActivity, and onActivityResult appends the chosen contacts to the
 * editable list. Leaving by back or home always returns the adapter's current list as JSON with
 * RESULT_OK; the screen never reports a cancel.
 */
package com.taltevo.android.contacts.groups;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.GridView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.contacts.groups.adapter.ContactChooseInterimListAdapter;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import javax.validation.constraints.NotNull;

public class ContactChooseInterimActivity extends BaseFragmentActivity {
    /**
     * Result extra key; toBack stores the adapter's contact list under it as a JSON string.
     */
    public static final String KEY_CONTACT_LIST = "key_contact_list";

    public static String CONTACT_UNEDIT_LIST = "contact_unedit_list";
    public static String CONTACT_EDIT_LIST = "contact_edit_list";
    public static String DISPLAY_NAME = "displayName";

    private GridView mNsgvOAMeetingContacts;
    /**
     * Request code for the multi-choose screen; onActivityResult only handles results carrying
     * this code and passes any other code to the superclass.
     */
    private static int REQUEST_CODE_KEY_CONTACT_LIST = 10001;
    private ContactChooseInterimListAdapter chooseListAdapter;
    private List<Contact> editList;
    private List<Contact> unEditList;
    /**
     * Starting value taken when the activity is constructed; initData replaces it with the
     * "organizationId" extra when that extra is present.
     */
    private long mOrganizationId =WorkbenchHelper.getOrgId();

    /**
     * Each list is encoded as JSON and attached only when it is non-null and non-empty, so an
     * empty list arrives as a missing extra, which initData turns back into an empty list. The
     * organization id goes under the literal key "organizationId", the same key initData reads.
     */
    public static void actionActivityForResult(Activity activity, int requestCode, @NotNull String displayName, List<Contact> uneditList,
                                               List<Contact> editList,long organizationId) {
        Intent intent = new Intent(activity, ContactChooseInterimActivity.class);
        intent.putExtra(DISPLAY_NAME, displayName);
        if (uneditList != null && !uneditList.isEmpty()) {
            String unEditListJson = GsonHelper.toJson(uneditList);
            intent.putExtra(CONTACT_UNEDIT_LIST, unEditListJson);
        }
        if (editList != null && !editList.isEmpty()) {
            String editListJson = GsonHelper.toJson(editList);
            intent.putExtra(CONTACT_EDIT_LIST, editListJson);
        }
        intent.putExtra("organizationId", organizationId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_choose_interim);
        initialize();
    }

    private void initialize() {
        initView();
        initListener();
        initData();
    }

    private void initView() {
        mNsgvOAMeetingContacts = (GridView) findViewById(R.id.nsgv_oa_meeting_contacts);
        chooseListAdapter = new ContactChooseInterimListAdapter();
        mNsgvOAMeetingContacts.setAdapter(chooseListAdapter);
        // The home button does not finish the screen directly; onOptionsItemMildSelected sends it
        // through toBack so that the result is set first.
        setSupportHomeButtonFinish(false);
    }

    private void initListener(){
        chooseListAdapter.setOnAddContactsClickListener(new ContactChooseInterimListAdapter.OnAddContactsClickListener() {
            @Override
            public void onAddContactsClick() {
                ArrayList<String> attachMemberIds = new ArrayList<>();
                // Rebinds editList to the adapter's current list, so contacts added later in
                // onActivityResult go onto that list.
                editList = chooseListAdapter.getContactList();
                for (Contact contact : editList) {
                    // The ids are sent as strings, giving the chooser the contacts already in the
                    // grid as its attach list.
                    attachMemberIds.add(String.valueOf(contact.getId()));
                }
                // Resolves to the chooser overload that adds MULTI choose mode, so the result
                // comes back as JSON under KEY_CONTACT_CHOOSE_LIST. The arguments are NORMAL type,
                // self-checkable true, signedup 0, no preselected contact objects and
                // canChooseUnsignup false.
                ContactsMultiChooseActivity.actionActivityForResult(ContactChooseInterimActivity.this, REQUEST_CODE_KEY_CONTACT_LIST, attachMemberIds, ContactsMultiChooseActivity.Type.NORMAL.getCode(),
                        true, (byte) 0, null, false ,mOrganizationId);
            }
        });

    }

    private void initData() {
        Intent intent = getIntent();
        String displayName = intent.getStringExtra(DISPLAY_NAME);
        String unEditJson = intent.getStringExtra(CONTACT_UNEDIT_LIST);
        String editJson = intent.getStringExtra(CONTACT_EDIT_LIST);
        mOrganizationId = intent.getLongExtra("organizationId",mOrganizationId);
        // A zero or negative id falls back to the workbench value. For example, a launcher that
        // passed 0 ends up with WorkbenchHelper.getOrgId().
        mOrganizationId = mOrganizationId>0?mOrganizationId:WorkbenchHelper.getOrgId();
        setTitle(displayName);

        // Both lists start empty so that the adapter never receives null when an extra is missing
        // or empty.
        unEditList = new ArrayList<>();
        editList = new ArrayList<>();
        if (!TextUtils.isEmpty(unEditJson)) {
            unEditList = GsonHelper.newGson().fromJson(unEditJson, new TypeToken<List<Contact>>() {}.getType());
        }
        if (!TextUtils.isEmpty(editJson)) {
            editList = GsonHelper.newGson().fromJson(editJson, new TypeToken<List<Contact>>() {}.getType());
        }

        chooseListAdapter.setContactList(unEditList, editList);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is not checked. Any returned intent with non-empty chooser JSON is
        // applied, and a return without data leaves both lists unchanged.
        if (requestCode == REQUEST_CODE_KEY_CONTACT_LIST) {
            if (data != null) {
                String chooseListJson = data.getStringExtra(ContactsMultiChooseActivity.KEY_CONTACT_CHOOSE_LIST);
                if(!TextUtils.isEmpty(chooseListJson)) {
                    List<Contact> chooseList = GsonHelper.newGson().fromJson(chooseListJson, new TypeToken<ArrayList<Contact>>() {
                    }.getType());
                    // Chosen contacts are appended, not merged, before both lists are pushed back
                    // into the adapter.
                    editList.addAll(chooseList);
                    chooseListAdapter.setContactList(unEditList, editList);
                }
            }
        }else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            toBack();
            return true;
        } else {
            return super.onOptionsItemMildSelected(item);
        }
    }

    private void toBack() {
        // Reads the list from the adapter rather than from editList, so the result is whatever the
        // grid holds at this moment.
        String editJson = GsonHelper.toJson(chooseListAdapter.getContactList());
        Intent intent = new Intent();
        intent.putExtra(KEY_CONTACT_LIST, editJson);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        toBack();
    }
}
