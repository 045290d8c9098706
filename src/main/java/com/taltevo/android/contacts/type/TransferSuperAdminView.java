/*
 * Serves as the contacts list mode for handing the organization's super-admin role to another
 * contact. A caller starts it with actionClickChooseContacts, which packs an attach list as JSON
 * and an organization id into the fragment bundle; the constructor and loadView read them back,
 * and loadView builds the ContactWidget plus a count footer. The two update methods refresh the
 * widget and the footer whenever the base class supplies data. Checking a contact opens a
 * confirmation dialog whose confirm item sends a TransferOrganizationSuperAdminCommand, and the
 * isRunning flag keeps a second request from starting while one is in flight. Success sets
 * RESULT_OK and finishes the activity.
 */
package com.taltevo.android.contacts.type;

import android.app.Activity;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.contacts.fragment.NewContactsFragment;
import com.taltevo.android.contacts.rest.TransferOrganizationSuperAdminRequest;
import com.taltevo.android.contacts.view.ContactsActionBar;
import com.taltevo.android.contacts.view.ContactsListCountFooter;
import com.taltevo.android.contacts.widget.ContactViewType;
import com.taltevo.android.contacts.widget.ContactWidget;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.acl.admin.TransferOrganizationSuperAdminCommand;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TransferSuperAdminView extends ContactsView {

    private static final String TAG = "TransferSuperAdminView";

    // Input.
    private ArrayList<String> mAttachList;

    public static final String EXTRA_CONTACT = "extra_contact";

    /**
     * Bundle key shared by actionClickChooseContacts, which writes the attach list as JSON, and
     * the constructor, which parses it back.
     */
    private static final String KEY_ATTACH_LIST = "attach_list";
    private ContactWidget mContactWidget;

    private ContactsListCountFooter mContactsListCountFooter;

    /**
     * Starts as the workbench organization id and is replaced in loadView by a positive
     * organizationId from the bundle; this value is sent with the transfer command.
     */
    private long mOrganizationId;
    /**
     * Set when a transfer request is built and cleared when it completes, fails or quits; while it
     * is set, further confirm taps return early.
     */
    private boolean isRunning;

    /**
     * The bundle must be non-null here. When it lacks the attach-list key, the default empty
     * string reaches Gson, which returns null for empty input, so mAttachList can be null.
     */
    public TransferSuperAdminView(Fragment fragment, ContactsActionBar contactsActionBar, Bundle bundle) {
        super(fragment, contactsActionBar, bundle);
        mOrganizationId = WorkbenchHelper.getOrgId();

        String attachListJson = bundle.getString(KEY_ATTACH_LIST, "");
        Gson gson = GsonHelper.newGson();
        Type attachListType = new TypeToken<ArrayList<String>>() {}.getType();
        mAttachList = gson.fromJson(attachListJson, attachListType);
    }

    /**
     * Opens NewContactsFragment in TRANSFER_SUPER_ADMIN mode for a result under requestCode; the
     * activity returns RESULT_OK only after a successful transfer. The organizationId stored here
     * is read back in loadView.
     */
    public static void actionClickChooseContacts(Activity activity, List<String> attachContacts, int requestCode, long organizationId) {

        Bundle bundle = NewContactsFragment.buildBundle((byte) 0, false, null, null, null, ContactsType.TRANSFER_SUPER_ADMIN);
        bundle.putString(KEY_ATTACH_LIST, GsonHelper.toJson(attachContacts));
        bundle.putBoolean("key_need_watermaster", false);
        bundle.putLong("organizationId", organizationId);
        FragmentLaunch.launchForResult(activity, NewContactsFragment.class.getName(), bundle, requestCode);
    }

    @Override
    protected View loadView() {
        if (null != mBundle) {
            long organizationId = mBundle.getLong("organizationId", 0);
            // Example: a bundle id of 42 replaces the workbench id, while a missing key gives 0,
            // which keeps the id set in the constructor; negative ids are also ignored.
            mOrganizationId = organizationId > 0 ? organizationId : mOrganizationId;
        }

        mContactWidget = new ContactWidget(mActivity, ContactViewType.TRANSFER_SUPER_ADMIN);
        mContactWidget.setAttachList(mAttachList);
        mContactWidget.setSectionHeaderEnable(false);
        mContactWidget.setIndexBarVisibility(true);

        mContactsListCountFooter = new ContactsListCountFooter(mActivity);
        // getView inflates the footer here, and this must happen before the update methods call
        // setCount on it.
        mContactWidget.addFooter(mContactsListCountFooter.getView());

        // Item events come back to onItemClick, onItemCheck and onItemLongClick below, and only
        // onItemCheck acts on them.
        mContactWidget.setOnItemListener(this);

        return mContactWidget.getView();
    }

    @Override
    protected void updateContactWidget(Map<String, List<Contact>> sectionMap) {
        // A null map is replaced by an empty one so setData always receives a map; the index bar
        // is shown because this data is grouped into sections.
        if (null == sectionMap) {
            sectionMap = new HashMap<String, List<Contact>>();
        }

        mContactWidget.setIndexBarVisibility(true);
        mContactWidget.setData(sectionMap);

        // The count is read back from the widget after setData, so it reflects what the widget
        // holds rather than the size of the input.
        mContactsListCountFooter.setCount(mContactWidget.getCount());
    }

    @Override
    protected void updateContactWidget(List<Contact> contacts) {
        // Same handling for a flat list, except that the index bar is hidden because the list has
        // no section keys.
        if (null == contacts) {
            contacts = new ArrayList<Contact>();
        }

        mContactWidget.setIndexBarVisibility(false);
        mContactWidget.setData(contacts);

        mContactsListCountFooter.setCount(mContactWidget.getCount());
    }

    @Override
    protected void updateContactViewType() {
        /**
         * 不需要刷新页面
         */
    }

    @Override
    public void onItemClick(int position, long id, Contact contact) {
    }

    @Override
    public void onItemCheck(int position, final Contact contact, boolean isSelected) {
        // The dialog holds an item with id 0 that only carries text and a confirm item with id 1.
        // The switch below acts on id 1 alone, so tapping the first item does nothing.
        ArrayList<BottomDialogItem> items = new ArrayList<>();
        items.add(new BottomDialogItem(0, "\u79fb\u4ea4\u540e,\u4f60\u5c06\u5931\u53bb\u7ba1\u7406\u6743\u9650", 2));
        items.add(new BottomDialogItem(1, "\u79fb\u4ea4", 1));
        new BottomDialog(mActivity, items, new BottomDialog.OnBottomDialogClickListener() {
            @Override
            public void onClick(BottomDialogItem item) {
                switch (item.getId()) {
                    case 1:
                        // The first check skips the lock on a repeated tap. The second check,
                        // inside the lock, catches a tap that passed the first check before the
                        // flag was set.
                        if (isRunning) {
                            return;
                        }

                        synchronized (this) {

                            if (isRunning) {
                                return;
                            }

                            isRunning = true;

                            TransferOrganizationSuperAdminCommand cmd = new TransferOrganizationSuperAdminCommand();
                            cmd.setOrganizationId(mOrganizationId);
                            // The current super admin comes from the inherited mSceneContactV2DTO,
                            // while the new admin's token field is filled with the chosen
                            // contact's phone number.
                            cmd.setOriginalContactToken(mSceneContactV2DTO.getContactToken());
                            cmd.setOriginalContactName(mSceneContactV2DTO.getContactName());
                            cmd.setNewContactToken(contact.getPhone());
                            cmd.setNewContactName(contact.getDisplayName());
                            TransferOrganizationSuperAdminRequest request = new TransferOrganizationSuperAdminRequest(mActivity, cmd);
                            request.setRestCallback(new RestCallback() {
                                @Override
                                public boolean onRestComplete(RestRequestBase restRequestBase, RestResponseBase restResponseBase) {
                                    ((NewContactsFragment)mFragment).hideProgress();
                                    ToastManager.show(mActivity, "\u79fb\u4ea4\u6210\u529f");
                                    // RESULT_OK is set before finish so that the launching
                                    // activity receives it as the result for its request code.
                                    mActivity.setResult(Activity.RESULT_OK);
                                    isRunning = false;
                                    mActivity.finish();
                                    return true;
                                }

                                @Override
                                public boolean onRestError(RestRequestBase restRequestBase, int errorCode, String errorDescription) {
                                    ((NewContactsFragment)mFragment).hideProgress();
                                    ToastManager.show(mActivity, "\u79fb\u4ea4\u5931\u8d25");
                                    // Clearing the flag lets the user pick a contact and confirm
                                    // again after a failure; the activity stays open.
                                    isRunning = false;
                                    return true;
                                }

                                @Override
                                public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {
                                    // RUNNING shows the progress dialog. QUIT gets the same
                                    // cleanup as onRestError, clearing the flag so that a new
                                    // attempt is possible. Other states are ignored.
                                    switch (restState) {
                                        case RUNNING:
                                            ((NewContactsFragment)mFragment).showProgress("\u79fb\u4ea4\u4e2d");
                                            break;
                                        case QUIT:
                                            ((NewContactsFragment)mFragment).hideProgress();
                                            ToastManager.show(mActivity, "\u79fb\u4ea4\u5931\u8d25");
                                            isRunning = false;
                                            break;
                                    }
                                }
                            });
                            // The callback is attached before call(), so the handlers above
                            // receive this request's states and results.
                            RestRequestManager.addRequest(request.call(), this);
                        }
                        break;
                    default:
                        break;
                }
            }
        }).show();
    }

    @Override
    public void onItemLongClick(int position, long id, Contact contact) {
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The shared contacts menu is inflated, and then every item is blanked with an empty
        // title, no icon and disabled, so the entries stay in the menu but show nothing and cannot
        // be used.
        inflater.inflate(R.menu.menu_contacts_view, menu);

        /**
         * 隐藏菜单入口
         */
        int size = menu.size();
        for (int index = 0; index < size; index++) {
            MenuItem item = menu.getItem(index);
            item.setTitle("");
            item.setIcon(null);
            item.setEnabled(false);
        }

        // The base class receives the menu only after the items have been blanked.
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
}
