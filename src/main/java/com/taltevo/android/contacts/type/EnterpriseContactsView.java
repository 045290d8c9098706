/*
 * Shows an organization's contact list inside NewContactsFragment, with a search hint bar as
 * header, a count footer and an options menu that depends on contact-admin status. Construction
 * sends CheckContactAdminRequest right away. Its callback sets mIsAdmin and calls updateMenuUI if
 * the menu already exists, and onCreateOptionsMenu calls updateMenuUI as well, so the menu ends up
 * correct whichever of the two happens first. The base ContactsView pushes data through the two
 * updateContactWidget overloads and through refresh, and the search hint follows the shown
 * organization's path. A RESULT_OK return from ContactEditActivity re-runs the admin check and
 * initData.
 */
package com.taltevo.android.contacts.type;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AlertDialog;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.contacts.activity.ContactEditActivity;
import com.taltevo.android.contacts.fragment.ContactInfoFragment;
import com.taltevo.android.contacts.fragment.NewContactsFragment;
import com.taltevo.android.contacts.rest.CheckContactAdminRequest;
import com.taltevo.android.contacts.view.ContactsActionBar;
import com.taltevo.android.contacts.view.ContactsListCountFooter;
import com.taltevo.android.contacts.widget.ContactViewType;
import com.taltevo.android.contacts.widget.ContactWidget;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.sdk.widget.SearchHintBar;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.OrganizationTreeDTO;
import com.taltevo.rest.ui.user.CheckContactAdminCommand;
import com.taltevo.rest.ui.user.CheckContactAdminResponse;
import com.taltevo.rest.ui.user.UserCheckContactAdminRestResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnterpriseContactsView extends ContactsView implements ContactWidget.OnScrollViewListener, SearchHintBar.OnSearchBarClickListener {
    private static final String TAG = EnterpriseContactsView.class.getSimpleName();

    private ContactWidget mContactWidget;
    private ContactsListCountFooter mContactsListCountFooter;

    /**
     * Holds the last value onScroll stored, with zero meaning nothing is pending. A later,
     * different value hides the keyboard and resets this to zero.
     */
    private int lastPostion;
    private SearchHintBar mSearchHintBar;
    /**
     * Saved by onCreateOptionsMenu so the admin-check callback, which may finish later, can update
     * the items. It stays null until the menu is created.
     */
    private Menu menu;

    public static final String KEY_INDEX = "key_index";

    /**
     * Starts as WorkbenchHelper.getOrgId(). Field initializers run after the super constructor
     * returns and before checkContactAdmin is called, and checkContactAdmin may replace the value
     * with a positive id from the bundle.
     */
    private long mOrganizationId = WorkbenchHelper.getOrgId();

    public EnterpriseContactsView(Fragment fragment, ContactsActionBar contactsActionBar, Bundle bundle) {
        super(fragment, contactsActionBar, bundle);
        checkContactAdmin();
    }

    /**
     * Router entry point. KEY_INDEX is set to false only when the key is absent, so a value the
     * caller supplied is kept. The same bundle is then passed to NewContactsFragment.
     */
    @Router(value = {"enterprise/contact", "enterprise-contact/index"}, longParams = {"organizationId", "appId"})
    public static void actionActivity(Context context, Bundle param) {
        if (!param.containsKey(KEY_INDEX)) {
            param.putBoolean(KEY_INDEX, false);
        }
        FragmentLaunch.launch(context, NewContactsFragment.class.getName(), param);
    }

    public static void actionEnterpriseContacts(Context context,
                                                @Nullable Boolean isFamily,
                                                @Nullable Long organizationId,
                                                @Nullable String communityName,
                                                @Nullable String communityIds) {
        // Builds the bundle in ENTERPRISE mode and passes the nullable arguments through
        // unchanged.
        Bundle param = NewContactsFragment.buildBundle(
                (byte)0, isFamily, organizationId, communityName, communityIds, ContactsType.ENTERPRISE);
        FragmentLaunch.launch(context, NewContactsFragment.class.getName(), param);
    }

    private void checkContactAdmin() {
        if (mBundle != null) {
            // Only a positive bundle id replaces the current value. For example, 0 or a missing
            // key keeps mOrganizationId, while 42 sets it to 42.
            long organizationId = mBundle.getLong("organizationId", 0);
            mOrganizationId = organizationId > 0 ? organizationId : mOrganizationId;
        }

        CheckContactAdminCommand command = new CheckContactAdminCommand();
        command.setOrganizationId(mOrganizationId);
        CheckContactAdminRequest request = new CheckContactAdminRequest(mActivity, command);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
                // On error mIsAdmin keeps its previous value and the menu is not touched.
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            }

            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                UserCheckContactAdminRestResponse restResponse = (UserCheckContactAdminRestResponse) response;
                CheckContactAdminResponse checkContactAdminResponse = restResponse.getResponse();
                if (checkContactAdminResponse != null) {
                    mIsAdmin = checkContactAdminResponse.getIsAdmin();
                    // A missing flag is stored as 0, the non-admin value that updateMenuUI checks
                    // for.
                    if (mIsAdmin == null) {
                        mIsAdmin = 0;
                    }

                    // If the menu does not exist yet, onCreateOptionsMenu applies mIsAdmin when it
                    // runs.
                    if (menu != null)
                        updateMenuUI(menu);
                }
                return true;
            }
        });
        // Each call sends a new request, so a check started from onActivityResult can overlap an
        // earlier one, and whichever completes last sets mIsAdmin.
        RestRequestManager.addRequest(request.call(), this);
    }


    @Override
    protected View loadView() {
        // mIsFamily selects the neighbor layout. updateContactViewType applies the same mapping to
        // an existing widget.
        if (mIsFamily) {
            mContactWidget = new ContactWidget(mActivity, ContactViewType.NEIGHBOR);
        } else {
            mContactWidget = new ContactWidget(mActivity, ContactViewType.ENTERPRISECONTACT_WITH_CALL);
        }

        mContactWidget.setSectionHeaderEnable(false);
        mContactWidget.setIndexBarVisibility(true);
        mContactWidget.setOnScrollViewListener(this);

        mSearchHintBar = new SearchHintBar(mActivity);
        mSearchHintBar.setOnSearchBarClickListener(this);
        mContactWidget.addHeader(mSearchHintBar);

        // If the path starts with "/" plus the organization's id, for example id 7 with path
        // "/7/12", the generic hint is used. Otherwise the organization name is formatted into the
        // department hint. A null id or path leaves the bar's current hint.
        if (mOrganizationDTO != null) {
            Long organizationId = mOrganizationDTO.getId();
            String path = mOrganizationDTO.getPath();
            if (path != null && organizationId != null) {
                if (path.startsWith("/" + organizationId)) {
                    mSearchHintBar.setSearchHint(mActivity.getString(R.string.enterprise_contact_search));
                } else {
                    String hint = String.format(mActivity.getString(R.string.enterprise_contact_search_on_department), mOrganizationDTO.getName());
                    mSearchHintBar.setSearchHint(hint);
                }
            }
        }

        mContactsListCountFooter = new ContactsListCountFooter(mActivity);
        mContactWidget.addFooter(mContactsListCountFooter.getView());

        mContactWidget.setOnItemListener(this);

        return mContactWidget.getView();
    }

    @Override
    protected void updateContactWidget(Map<String, List<Contact>> names) {
        // A null map is replaced with an empty one, so the widget is cleared and the footer shows
        // the widget's own count. Grouped data shows the index bar.
        if (names == null) {
            names = new HashMap<>();
        }

        mContactWidget.setIndexBarVisibility(true);
        mContactWidget.setData(names);
        mContactsListCountFooter.setCount(mContactWidget.getCount());
    }

    @Override
    protected void updateContactWidget(List<Contact> contacts) {
        if (contacts == null) {
            contacts = new ArrayList<>();
        }

        // A flat list has no sections, so the index bar is hidden. The footer count is again read
        // back from the widget after setData.
        mContactWidget.setIndexBarVisibility(false);
        mContactWidget.setData(contacts);
        mContactsListCountFooter.setCount(mContactWidget.getCount());
    }

    @Override
    protected void updateContactViewType() {
        if (mIsFamily) {
            mContactWidget.setContactType(ContactViewType.NEIGHBOR);
        } else {
            mContactWidget.setContactType(ContactViewType.ENTERPRISECONTACT_WITH_CALL);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Inflation must come before updateMenuUI, which looks up menu_add_contact and
        // menu_contacts_view by id.
        menuInflater.inflate(R.menu.menu_enterprise_contacts, menu);
        this.menu = menu;

        updateMenuUI(menu);

        super.onCreateOptionsMenu(menu, menuInflater);
    }

    private void updateMenuUI(Menu menu) {
        // A null or 0 flag shows only the contacts-view item, and any other value shows only
        // add-contact, so the two items are never visible together.
        if (mIsAdmin == null || mIsAdmin == 0) {
            menu.findItem(R.id.menu_add_contact).setVisible(false);
            menu.findItem(R.id.menu_contacts_view).setVisible(true);
        } else {
            menu.findItem(R.id.menu_add_contact).setVisible(true);
            menu.findItem(R.id.menu_contacts_view).setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home first closes an open search. Only when goBack closed nothing does the base
                // class handle the item.
                if (!goBack())
                    result = super.onOptionsItemSelected(item);
                break;
            case R.id.menu_add_contact:
                // Uses request code 1. onActivityResult reloads on any RESULT_OK without checking
                // the request code.
                ContactEditActivity.actionActivityForResult(mFragment, null, null, mOrganizationId, 1);
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public void onItemClick(int position, long itemId, Contact contact) {
        if (contact != null) {
            Long userId = contact.getUserId();
            Long contactId = contact.getDetailId();
            // A positive detail id opens the contact card. Otherwise a null or non-positive user
            // id shows the unregistered-contact dialog. A contact with a positive user id but no
            // positive detail id does nothing.
            if (contactId != null && contactId > 0) {
                ContactInfoFragment.newInstance(mFragment, userId, contactId, mWaterMask, 1);
            } else if (userId == null || userId <= 0) {
                new AlertDialog.Builder(mActivity)
                        .setMessage(R.string.contacts_unregister_hint)
                        .setPositiveButton(R.string.contacts_i_know, null)
                        .create()
                        .show();
            }
        }
    }

    @Override
    public void onItemCheck(int position, Contact contact, boolean isChecked) {
    }

    @Override
    public void onItemLongClick(int position, long itemId, Contact contact) {
    }

    @Override
    public void onSearchBarClick(View v) {
        // Replaces the hint bar with the action bar's search field. goBack reverses this.
        if (mSearchHintBar.isShow()) {
            mSearchHintBar.hide();
            mContactsActionBar.openSearch();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed result triggers no reload. The base class is called in every case.
        if (resultCode == Activity.RESULT_OK) {
            checkContactAdmin();
            initData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onBackPressed() {
        return goBack();
    }

    private boolean goBack() {
        boolean result = false;
        // A hidden hint bar means search is open. In that case search is closed, the bar is
        // restored and true reports the back press as consumed. Otherwise false lets the host
        // handle it.
        if (!mSearchHintBar.isShow()) {
            mContactsActionBar.closeSearch();
            mSearchHintBar.show();
            result = true;
        }
        return result;
    }

    @Override
    public void refresh(OrganizationTreeDTO from, OrganizationTreeDTO to) {
        super.refresh(from, to);
        // The hint is rebuilt from the from node's id, name and path.
        refreshSearchHint(from.getOrganizationId(), from.getOrganizationName(), from.getPath());
    }

    private void refreshSearchHint(Long organizationId, String name, String path) {
        if (path != null && organizationId != null) {
            if (path.startsWith("/" + organizationId)) {
                mSearchHintBar.setSearchHint(mActivity.getString(R.string.enterprise_contact_search));
            } else {
                // The "all" node takes its department name from the organization name list
                if ("\u5168\u90e8".equals(name)) {
                    // The name is looked up by organization id in mOrganizationNameList, a map
                    // inherited from ContactsView.
                    String hint = String.format(mActivity.getString(R.string.enterprise_contact_search_on_department), mOrganizationNameList.get(organizationId));
                    mSearchHintBar.setSearchHint(hint);
                } else {
                    String hint = String.format(mActivity.getString(R.string.enterprise_contact_search_on_department), name);
                    mSearchHintBar.setSearchHint(hint);
                }
            }
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        boolean result = super.onRestComplete(request, response);

        // Only request id 2 refreshes the hint, using mOrganizationDTO after the base class has
        // handled the response.
        switch (request.getId()) {
            case 2:
                if (mOrganizationDTO != null) {
                    refreshSearchHint(mOrganizationDTO.getId(), mOrganizationDTO.getName(), mOrganizationDTO.getPath());
                }
                break;
            default:
                break;
        }
        return result;
    }

    @Override
    public void onScroll(AbsListView absListView, int scrollState, int firstVisibleItem, int visibleItemCount) {
        // The keyboard is hidden when a non-zero stored value is followed by a different one, and
        // the stored value is then reset. For example, 1 then 2 hides it and resets to 0, while 1
        // then 1 just stores 1 again.
        if (lastPostion > 0 && scrollState != lastPostion) {
            hideSoftInput();
            this.lastPostion = 0;
        } else {
            this.lastPostion = scrollState;
        }
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, hence the guard. Flag 0 asks for no special hide
        // behaviour.
        if (imm != null)
            imm.hideSoftInputFromWindow(mActivity.getWindow().getDecorView().getWindowToken(), 0);
    }
}
