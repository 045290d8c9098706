/*
 * Lets the user pick contacts in single-choice mode and returns them to a caller that started the
 * screen for a result. The ContactWidget keeps the selection itself, so the item callbacks are
 * empty and only the submit menu action reads it, through getChooseMap. When the map has entries,
 * it goes into the result intent under CONTACTS_MAP with RESULT_OK and the activity finishes; an
 * empty map leaves the screen open.
 */
package com.taltevo.android.contacts.type;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.contacts.fragment.NewContactsFragment;
import com.taltevo.android.contacts.view.ContactsActionBar;
import com.taltevo.android.contacts.view.ContactsListCountFooter;
import com.taltevo.android.contacts.widget.ContactViewType;
import com.taltevo.android.contacts.widget.ContactWidget;
import com.taltevo.android.contacts.widget.module.Contact;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SingleChooseContactsView extends ContactsView {

    private static final String TAG = SingleChooseContactsView.class.getSimpleName();

    /**
     * Intent extra key under which the chosen contacts come back, as a HashMap from key to
     * Contact.
     */
    public static final String CONTACTS_MAP = "contacts";

    private ContactWidget mContactWidget;
    private ContactsListCountFooter mContactsListCountFooter;

    public SingleChooseContactsView(Fragment fragment, ContactsActionBar personActionBar, Bundle bundle) {
        super(fragment, personActionBar, bundle);
    }

    /**
     * Starts NewContactsFragment for a result in CONTACTS_SINGLE_CHOOSE mode; reqCode comes back
     * with the result so the caller can match it to this request.
     */
    public static void actionSingleChooseContacts(Activity activity, int reqCode, long orgId) {
        final Bundle bundle = NewContactsFragment.buildBundle((byte) 1, false, orgId, null, null, ContactsType.CONTACTS_SINGLE_CHOOSE);
        FragmentLaunch.launchForResult(activity, NewContactsFragment.class.getName(), bundle, reqCode);
    }

    @Override
    protected View loadView() {
        // Builds the widget in the single-choose type with false as its third argument. The footer
        // is added before the view is returned so the update methods can set its count.
        mContactWidget = new ContactWidget(mActivity, ContactViewType.CONTACTS_SINGLECHOOSE, false);
        mContactWidget.setSectionHeaderEnable(false);
        mContactWidget.setIndexBarVisibility(true);
        //组织内人数显示
        mContactsListCountFooter = new ContactsListCountFooter(mActivity);
        mContactWidget.addFooter(mContactsListCountFooter.getView());
        //设置callback
        mContactWidget.setOnItemListener(this);
        return mContactWidget.getView();
    }

    @Override
    protected void updateContactWidget(Map<String, List<Contact>> latestContacts) {
        if(latestContacts == null){
            latestContacts = new HashMap<>();
        }
        mContactWidget.setIndexBarVisibility(true);
        mContactWidget.setData(latestContacts);
        mContactsListCountFooter.setCount(mContactWidget.getCount());
    }

    @Override
    protected void updateContactWidget(List<Contact> latestContacts) {
        if(latestContacts == null){
            latestContacts = new ArrayList<>();
        }
        mContactWidget.setIndexBarVisibility(false);
        mContactWidget.setData(latestContacts);
        mContactsListCountFooter.setCount(mContactWidget.getCount());
    }

    @Override
    protected void updateContactViewType() {

    }

    @Override
    public void onItemClick(int groupPosition, long childPosition, Contact contact) {
    }

    @Override
    public void onItemCheck(int groupPosition, Contact contact, boolean isChecked) {
    }

    @Override
    public void onItemLongClick(int groupPosition, long childPosition, Contact contact) {
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_contacts_choose, menu);
        super.onCreateOptionsMenu(menu,inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed = false;
        switch (item.getItemId()) {
            // Submit is always reported as consumed, even when nothing is chosen and the screen
            // stays open; every other item goes to the base class.
            case R.id.menu_action_submit:
                Intent intent = new Intent();
                Map<String, Contact> chooseMap = mContactWidget.getChooseMap();
                chooseMap = (HashMap<String, Contact>) chooseMap;
                if(chooseMap.size() > 0){
                    intent.putExtra(SingleChooseContactsView.CONTACTS_MAP,(HashMap<String, Contact>) chooseMap);
                    mActivity.setResult(Activity.RESULT_OK, intent);
                    mActivity.finish();
                }
                consumed = true;
                break;
            default:
                consumed = super.onOptionsItemSelected(item);
                break;
        }
        return consumed;
    }
}
