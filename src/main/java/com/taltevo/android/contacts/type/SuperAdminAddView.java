/*
 * Lets the user pick several contacts and register them on the server as organization admins.
 * actionMultiChooseContacts stores the excluded list as JSON, a self-checkable flag and an
 * optional organization id in the bundle; the constructor and loadView read them back. Each check
 * toggles the contact in mSelectedList and mirrors it as an element in the PickResultBarView, and
 * deleting an element there unchecks the row. Confirm sends one batch request built from
 * mSelectedList, with isRunning blocking repeat submits. On success the activity finishes with
 * RESULT_OK.
 */
package com.taltevo.android.contacts.type;

import android.app.Activity;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import com.taltevo.android.R;
import com.taltevo.android.app.Constant;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.contacts.fragment.NewContactsFragment;
import com.taltevo.android.contacts.rest.CreateOrganizationSuperAdminsRequest;
import com.taltevo.android.contacts.view.ContactsActionBar;
import com.taltevo.android.contacts.view.ContactsListCountFooter;
import com.taltevo.android.contacts.widget.ContactViewType;
import com.taltevo.android.contacts.widget.ContactWidget;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.contacts.widget.view.PickResultBarView;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.acl.admin.CreateOrganizationAdminCommand;
import com.taltevo.rest.acl.admin.CreateOrganizationAdminsCommand;
import com.taltevo.rest.address.ApartmentDTO;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SuperAdminAddView extends ContactsView {

    private final static String TAG = SuperAdminAddView.class.getSimpleName();

    /**
     * 选择的人
     */
    public static final String EXTRA_CONTACTS = "extra_contacts";

    private ContactWidget mContactWidget;
    private ContactsListCountFooter mContactsListCountFooter;
    private ArrayList<String> mAttachList = null;
    private final boolean mSelfCheckable;

    /**
     * bundle must not be null, as it is read directly. The excluded-people list is decoded from
     * the JSON string written by actionMultiChooseContacts and handed to the widget in loadView.
     */
    public SuperAdminAddView(Fragment fragment, ContactsActionBar personActionBar, Bundle bundle) {
        super(fragment, personActionBar, bundle);

        String attach = bundle.getString(KEY_ATTACH_LIST, "");
        Gson gson = GsonHelper.newGson();
        mAttachList = gson.fromJson(attach, new TypeToken<ArrayList<String>>(){}.getType());
        mSelfCheckable = bundle.getBoolean(KEY_SELF_CHECKABLE, false);

    }

    /**
     * @param attachList 已经存在的人不能选择
     */
    public static void actionMultiChooseContacts(Activity activity, int reqCode, List<String> attachList, boolean selfCheckable){
        // Organization id 0 makes loadView keep the workbench organization as the target.
        actionMultiChooseContacts(activity, reqCode, attachList, selfCheckable, 0);
    }

    /**
     * @param attachList 已经存在的人不能选择
     */
    public static void actionMultiChooseContacts(Activity activity, int reqCode, List<String> attachList, boolean selfCheckable, long organizationId){

        // The bundle is built with no default organization; the target organization travels
        // separately under the "organizationId" key that loadView reads.
        final Bundle bundle = NewContactsFragment.buildBundle((byte) 0,
                false, null, null, null, ContactsType.SUPER_ADMIN_ADD);
        bundle.putString(KEY_ATTACH_LIST, GsonHelper.toJson(attachList));
        bundle.putBoolean(KEY_SELF_CHECKABLE, selfCheckable);
        bundle.putBoolean("key_need_watermaster", false);
        bundle.putLong("organizationId", organizationId);
        FragmentLaunch.launchForResult(activity, NewContactsFragment.class.getName(), bundle, reqCode);
    }

    private static final String KEY_ATTACH_LIST = "attach_list";
    private static final String KEY_SELF_CHECKABLE = "self_checkable";

    private PickResultBarView mPickResultBarView;
    /**
     * Selected contacts in the order they were checked; confirm turns each one into an admin
     * command in that order.
     */
    private ArrayList<Contact> mSelectedList = new ArrayList<>();

    /**
     * Default target organization, which loadView replaces only with a positive id from the
     * bundle.
     */
    private long mOrganizationId = WorkbenchHelper.getOrgId();
    @Override
    protected View loadView() {

        // A stored id of 0 keeps the workbench id, while 57 makes 57 the target for every command
        // built on confirm.
        if(mBundle != null){
            long organizationId = mBundle.getLong("organizationId", 0);
            mOrganizationId = organizationId > 0 ? organizationId : mOrganizationId;
        }

        // mSelfCheckable and the attach list go to the widget, which decides which rows can be
        // checked. The count footer is added before the list view is placed into the container.
        mContactWidget = new ContactWidget(mActivity, ContactViewType.SUPER_ADMIN_ADD, mSelfCheckable);
        mContactWidget.setAttachList(mAttachList);
        mContactWidget.setSectionHeaderEnable(false);
        mContactWidget.setIndexBarVisibility(true);
        //组织内人员数显示
        mContactsListCountFooter = new ContactsListCountFooter(mActivity);
        mContactWidget.addFooter(mContactsListCountFooter.getView());
        //设置callback
        mContactWidget.setOnItemListener(this);

        // The list goes into the layout's container and the pick bar into frame_picker_view, so
        // both share one screen.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.view_contact_multi_choose, null);
        FrameLayout container = (FrameLayout) view.findViewById(R.id.container);
        container.addView(mContactWidget.getView());

        FrameLayout framePickerView = (FrameLayout) view.findViewById(R.id.frame_picker_view);
        mPickResultBarView = new PickResultBarView(mActivity);
        mPickResultBarView.setComfirmBottonText("添加");
        mPickResultBarView.setComfirmBottonWidth(StaticUtils.dpToPixel(100));
        mPickResultBarView.setOnPickBarListener(new PickResultBarView.OnPickBarListener() {
            @Override
            public void onConfirm() {
                // isRunning blocks repeated taps on confirm while a request is in flight. It is
                // cleared on success, on error and on QUIT, so the button becomes usable again
                // after a failure. When nothing is selected, no request runs and the flag stays
                // clear.
                if(!isRunning){//防止连点
                    // The flag is read again after taking the lock, so only a caller that still
                    // sees it clear sets it and builds a request.
                    synchronized (this) {
                        if(!isRunning){

                            if(mSelectedList != null && mSelectedList.size() > 0){
                                isRunning = true;
                                // Each non-null selected contact becomes one command carrying the
                                // target organization id, its phone as contact token and its
                                // display name. The batch wraps them with the same organization
                                // id, so three selected contacts give a batch of three commands.
                                CreateOrganizationAdminsCommand command = new CreateOrganizationAdminsCommand();
                                command.setOrganizationId(mOrganizationId);
                                ArrayList<CreateOrganizationAdminCommand> completeCommandList = new ArrayList<>();
                                for(Contact contact: mSelectedList){
                                    if(contact != null){
                                        CreateOrganizationAdminCommand addCommand = new CreateOrganizationAdminCommand();
                                        addCommand.setOrganizationId(mOrganizationId);
                                        addCommand.setContactToken(contact.getPhone());
                                        addCommand.setContactName(contact.getDisplayName());
                                        completeCommandList.add(addCommand);
                                    }
                                }
                                command.setCommands(completeCommandList);
                                CreateOrganizationSuperAdminsRequest createOrganizationSuperAdminsRequest = new CreateOrganizationSuperAdminsRequest(mActivity, command);
                                createOrganizationSuperAdminsRequest.setRestCallback(new RestCallback() {
                                    @Override
                                    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                                        // On success the guard is cleared and progress hidden,
                                        // then the caller gets RESULT_OK with no extras, so it
                                        // learns only that the add went through.
                                        isRunning = false;
                                        ((NewContactsFragment)mFragment).hideProgress();
                                        mActivity.setResult(Activity.RESULT_OK);
                                        mActivity.finish();
                                        return true;
                                    }
                                    @Override
                                    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
                                        ((NewContactsFragment)mFragment).hideProgress();
                                        ToastManager.show(mActivity, "添加失败");
                                        isRunning = false;
                                        return true;
                                    }
                                    @Override
                                    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                                        // RUNNING shows the progress dialog that the complete,
                                        // error and QUIT paths hide; QUIT is reported to the user
                                        // the same way as an error.
                                        switch (state) {
                                            case RUNNING:
                                                ((NewContactsFragment)mFragment).showProgress("添加中");
                                                break;
                                            case QUIT:
                                                ((NewContactsFragment)mFragment).hideProgress();
                                                ToastManager.show(mActivity, "添加失败");
                                                isRunning = false;
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                });
                                RestRequestManager.addRequest(createOrganizationSuperAdminsRequest.call(), this);
                            }
                        }
                    }
                }
            }

            @Override
            public void onDelElement(Object model) {
                mSelectedList.remove(model);
                subViewByModel(model);
            }

        });
        framePickerView.addView(mPickResultBarView.getView());
        return view;
    }

    /**
     * Checks the contact in the list and adds an element for it to the pick bar, passing the
     * contact's avatar URL. The fallback background is picked by id modulo the number of
     * backgrounds, so id 23 with 8 backgrounds gives index 7.
     */
    public void addView(Object model){
        if(model != null){
            mContactWidget.checkContact((Contact)model);
            int defaultResLodo = R.drawable.user_avatar_icon;
            String bgUrl = "";
            int pos = 0;
            if(model instanceof ApartmentDTO){
                pos = (int)(((ApartmentDTO)model).getAddressId() % Constant.BACKGROUNDS.length);
                defaultResLodo = R.drawable.default_avatar_family;
            }else if(model instanceof  Contact){
                pos = (int)(((Contact)model).getId() % Constant.BACKGROUNDS.length);
                bgUrl = ((Contact)model).getAvatar();
            }
            mPickResultBarView.addElement(model, bgUrl, Constant.BACKGROUNDS[pos],defaultResLodo);
        }
    }

    /**
     * The reverse of addView: removes the pick-bar element and unchecks the row. It leaves
     * mSelectedList alone, so callers update the list themselves first.
     */
    public void subViewByModel(Object model){
        mPickResultBarView.delElement(model);
        mContactWidget.unCheckContact((Contact)model);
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

    /**
     * Submit guard read by onConfirm; it is written both on the confirm path and in the request
     * callbacks.
     */
    private boolean isRunning;

    @Override
    public void onItemCheck(int groupPosition, Contact contact, boolean isChecked) {

        if(mSelectedList.contains(contact)){
            mSelectedList.remove(contact);
            subViewByModel(contact);
        }else{
            mSelectedList.add(contact);
            addView(contact);
        }
    }

    @Override
    public void onItemLongClick(int groupPosition, long childPosition, Contact contact) {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_contacts_view, menu);
        int size = menu.size();
        for(int i=0;i<size;i++){
            MenuItem item = menu.getItem(i);
            item.setTitle("");
            item.setIcon(null);
            item.setEnabled(false);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }
}
