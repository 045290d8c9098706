/*
 * Builds and shows an organization's contact directory from locally cached organization and label
 * data, either as the top-level screen or as one department's screen. Arguments travel in a Bundle
 * made by getBundle and are read back in parseArgument. onViewCreated registers for EventBus
 * events and then runs parseArgument, initViews, initListener and initData in that order:
 * parseArgument fills the list, and initData hands it to the OAContactsModule view. Event handlers
 * later rebuild the list, update the admin flag or redraw the watermark. Tapping a department
 * opens a new instance of this fragment with isTopFragment set to false.
 */
package com.taltevo.android.oa.contacts.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.base.navigationbar.BaseActionBar;
import com.taltevo.android.cache.OAContactLabelCache;
import com.taltevo.android.cache.OAOrganizationCache;
import com.taltevo.android.contacts.ContactHelper;
import com.taltevo.android.contacts.activity.ContactEditActivity;
import com.taltevo.android.contacts.bean.ContactEditParameter;
import com.taltevo.android.contacts.fragment.ContactInfoFragment;
import com.taltevo.android.contacts.widget.ContactViewType;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.contacts.activity.OAContactsListActivity;
import com.taltevo.android.oa.contacts.activity.OAContactsSearchActivity;
import com.taltevo.android.oa.contacts.bean.OAContactAdminEvent;
import com.taltevo.android.oa.contacts.bean.OAContactNotifyDataSetChangedEvent;
import com.taltevo.android.oa.contacts.bean.OAContactsMultipleItem;
import com.taltevo.android.oa.contacts.bean.OAContactsSearchParamenter;
import com.taltevo.android.oa.contacts.bean.OADepartmentTitle;
import com.taltevo.android.oa.contacts.bean.OAWaterMarkText;
import com.taltevo.android.oa.contacts.utils.ListUtils;
import com.taltevo.android.oa.contacts.view.OAContactsModule;
import com.taltevo.android.utils.DeviceUtils;
import com.taltevo.rest.neworganization.LabelDTO;
import com.taltevo.rest.neworganization.OrganizationMemberDetailDTO;
import com.taltevo.rest.organization.OrganizationDTO;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OAContactsFragment extends BaseFragment implements OAContactsModule.OnItemListener, OAContactsModule.OnSearchClickListener {

    public static final String KEY_INDEX = "key_index";

    public FragmentActivity mActivity;
    public Bundle mBundle;
    public ViewGroup mContainer;
    public OAContactsModule mOAContactsModule;
    public List<OAContactsMultipleItem> list;
    public String name, description;
    /**
     * Evaluated when the fragment object is created, and used only as the fallback when the
     * arguments carry no "organizationId".
     */
    public long mOrganizationId = WorkbenchHelper.getOrgId();
    public long mAppId;
    /**
     * Boxed so it can be null; updateMenuUI treats null and 0 alike as not admin. It is set from
     * the arguments (default 0) and replaced by OAContactAdminEvent.
     */
    public Byte mIsAdmin;
    public long mId;//部门的id
    public boolean isTopFragment;//true=顶层碎片，显示通讯录，标签的功能  ；false=子碎片，部门的成员列表

    /**
     * The organization id is also passed as the department id, so the root department shown is the
     * organization itself.
     */
    public static Fragment newInstance(long organizationId, long appId, byte isAdmin, boolean isTopFragment) {
        OAContactsFragment fragment = new OAContactsFragment();
        Bundle bundle = getBundle(organizationId, appId, isAdmin, organizationId, isTopFragment);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static void actionActivity(Context context, long organizationId, long appId, byte isAdmin, long departmentId, boolean isTopFragment) {
        Bundle bundle = getBundle(organizationId, appId, isAdmin, departmentId, isTopFragment);
        FragmentLaunch.launch(context, OAContactsFragment.class.getName(), bundle);
    }

    public static void actionActivity(Context context, Bundle bundle) {
        FragmentLaunch.launch(context, OAContactsFragment.class.getName(), bundle);
    }


    /**
     * These keys must match the ones parseArgument reads; renaming one here silently falls back to
     * its default there.
     */
    public static Bundle getBundle(long organizationId, long appId, byte isAdmin, long departmentId, boolean isTopFragment) {
        Bundle bundle = new Bundle();
        bundle.putLong("organizationId", organizationId);
        bundle.putLong("appId", appId);
        bundle.putByte("is_admin", isAdmin);
        bundle.putLong("department_id", departmentId);
        bundle.putBoolean("is_top_fragment", isTopFragment);
        return bundle;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated can run again when the view is recreated, and greenrobot EventBus throws
        // if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initialize();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the container passed in is not used.
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_oa_contacts, null);
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register in onViewCreated, so no event handler runs against a destroyed
        // view and its mContainer or mOAContactsModule.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    private void initialize() {
        // Order matters: parseArgument builds list before initData reads it, and initViews creates
        // mOAContactsModule before initListener and initData use it.
        parseArgument();
        initViews();
        initListener();
        initData();
    }

    private void parseArgument() {
        mActivity = getActivity();
        mBundle = getArguments();
        if (null != mBundle) {
            mOrganizationId = mBundle.getLong("organizationId", mOrganizationId);
            mAppId = mBundle.getLong("appId", mAppId);
            mIsAdmin = mBundle.getByte("is_admin", (byte) 0);
            // A missing department id falls back to the organization id, which selects the root
            // department.
            mId = mBundle.getLong("department_id", mOrganizationId);
            isTopFragment = mBundle.getBoolean("is_top_fragment", false);
        }
        initOAContactsMultiPleItem();
    }


    public OrganizationDTO dto;

    private void initOAContactsMultiPleItem() {
        // pDto is looked up with department id 1 and becomes the "my department" row on the top
        // screen only.
        List<LabelDTO> labels = OAContactLabelCache.queryAll(mActivity, mOrganizationId);
        OrganizationDTO pDto = OAOrganizationCache.query(mActivity, mOrganizationId, 1);

        dto = OAOrganizationCache.query(mActivity, mOrganizationId, mId);
        // With no cached department the method returns early, so list, name and description keep
        // their previous values (list is still null on the first call) and the title is not set.
        if (dto == null) {
            return;
        }
        // Null counts become 0. The count is narrowed to int and then widened back to long.
        long allContact = dto.getMemberTotalCount() == null ? 0 : dto.getMemberTotalCount().intValue();
        long myDepartment = dto.getCurrentMemberCount() == null ? 0 : dto.getCurrentMemberCount().intValue();
        name = dto.getName() == null ? "" : dto.getName();
        List<OrganizationDTO> organizationDTOS = dto.getChildrens();
        List<OrganizationMemberDetailDTO> detailDTOS = dto.getMemberList();
        list = new ArrayList<OAContactsMultipleItem>();
        if (null != pDto && isTopFragment) {
            OAContactsMultipleItem pItem = new OAContactsMultipleItem();
            pItem.setType(OAContactsMultipleItem.ITEM_TYPE_DEPARTMENT);
            pItem.setOrganizationDTO(pDto);
            pItem.setMyDepartment(true);
            list.add(pItem);
        }
        if (null != labels && !labels.isEmpty() && isTopFragment) {
            List<OAContactsMultipleItem> labelItems = ListUtils.getMultipleItemListByLabel(labels);
            // The last label row hides its divider; the same is done for the last department and
            // last member rows below.
            labelItems.get(labelItems.size() - 1).setHideDivide(true);
            list.addAll(labelItems);
        }

        // The breakdown appears only when there are sub-departments and the current department has
        // members. Example: 10 in total and 4 in this department with children gives
        // "共10人，当前部门4人，子部门6人". Otherwise only the total, e.g. "共10人", is shown.
        if (organizationDTOS == null || organizationDTOS.isEmpty()) {
            description = String.format("共%1$d人", allContact);
        } else if (myDepartment > 0) {
            description = String.format("共%1$d人，当前部门%2$d人，子部门%3$d人", allContact, myDepartment, allContact - myDepartment);
        } else {
            description = String.format("共%1$d人", allContact);
        }
        // The top screen puts the department name and counts in a title row inside the list. A
        // department screen puts them in the action bar title and subtitle instead.
        if (isTopFragment) {
            setTitle("通讯录");
            if (null != list && !list.isEmpty()) {
                // Hides the divider under the last row before the title row, which is the last
                // label row or the "my department" row.
                list.get(list.size() - 1).setHideDivide(true);
            }
            OAContactsMultipleItem nameItem = new OAContactsMultipleItem();
            nameItem.setDepartmentTitle(new OADepartmentTitle(name, description));
            nameItem.setType(OAContactsMultipleItem.ITEM_TYPE_DEPARTMENT_TITLE);
            list.add(nameItem);
        } else {
            setTitle(name);
            setSubtitle(description);
        }
        if (null != organizationDTOS && !organizationDTOS.isEmpty()) {
            List<OAContactsMultipleItem> department = ListUtils.getMultipleItemListByOrganization(organizationDTOS);
            department.get(department.size() - 1).setHideDivide(true);
            list.addAll(department);
        }
        if (null != detailDTOS && !detailDTOS.isEmpty()) {
            List<OAContactsMultipleItem> contactsItems = ListUtils.getMultipleItemListByContact(detailDTOS);
            list.addAll(contactsItems);
            // The flag is set after addAll, but list holds the same item objects, so the change
            // shows in the list.
            OAContactsMultipleItem contactsItem = contactsItems.get(contactsItems.size() - 1);
            contactsItem.setHideDivide(true);
        }
    }

    private void initToolbar() {
        BaseActionBar baseActionBar = getBaseActionBar();
        Context context = ModuleApplication.getContext();
        // Prefers the app's BaseActionBar. The support action bar is tinted only when there is no
        // BaseActionBar.
        int color = ContextCompat.getColor(context, R.color.bg_transparent);
        if (null != baseActionBar) {
            baseActionBar.setBackgroundColor(color);
        } else {
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setBackgroundDrawable(new ColorDrawable(color));
            }
        }
    }

    private void initViews() {
        initToolbar();
        mContainer = (ViewGroup) findViewById(R.id.container);
        // The module owns the list view. Its view is placed inside R.id.container, and the
        // watermark is drawn over that container only when the text is non-empty.
        mOAContactsModule = new OAContactsModule(mActivity, ContactViewType.ENTERPRISECONTACT_WITH_CALL);
        mOAContactsModule.setIndexBarVisibility(true);
        View view = mOAContactsModule.getView();
        mContainer.addView(view);
        String waterMarkStr = ContactHelper.getWaterMarkText(getContext());
        if (!TextUtils.isEmpty(waterMarkStr)) {
            ContactHelper.setWaterMarkText(waterMarkStr, mContainer);
        }
    }

    private void initListener() {
        mOAContactsModule.setOnItemListener(this);
        mOAContactsModule.setOnSearchClickListener(this);
    }

    private void initData() {
        mOAContactsModule.setData(list, isTopFragment);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_enterprise_contacts, menu);
        // Visibility is applied each time the menu is built, so invalidateOptionsMenu is enough to
        // refresh it.
        updateMenuUI(menu);
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_add_contact) {
            ContactEditParameter ceparameter = new ContactEditParameter();
            ceparameter.setOrganizationId(mOrganizationId);
            // The request code 1 is what the result comes back with for this fragment.
            ceparameter.setRequestCode(1);
            ceparameter.setFlag(true);
            ContactEditActivity.actionActivityForResult(OAContactsFragment.this, ceparameter);
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    private void updateMenuUI(Menu menu) {
        // Admins see "add contact" and not the contacts-view item; everyone else sees the reverse.
        if (null != mIsAdmin && mIsAdmin != 0) {
            menu.findItem(R.id.menu_add_contact).setVisible(true);
            menu.findItem(R.id.menu_contacts_view).setVisible(false);
        } else {
            menu.findItem(R.id.menu_add_contact).setVisible(false);
            menu.findItem(R.id.menu_contacts_view).setVisible(true);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getOAContactAdminEvent(OAContactAdminEvent event) {
        if (null != event) {
            // A null flag from the event counts as 0 (not admin).
            mIsAdmin = event.getIsAdmin() == null ? 0 : event.getIsAdmin();
            Activity activity = getActivity();
            if (null != activity) {
                activity.invalidateOptionsMenu();//更新mIsAdmin后重建菜单，刷新menu的UI
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getOAContactNotifyDataSetChangedEvent(OAContactNotifyDataSetChangedEvent event) {
        // Rebuilds from the caches and pushes the result. If the department is missing from the
        // cache, the previous list is pushed again.
        initOAContactsMultiPleItem();
        mOAContactsModule.setData(list, isTopFragment);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWaterMarkText(OAWaterMarkText event) {
        // Applies the text as given, without the empty check used in initViews.
        ContactHelper.setWaterMarkText(event.getWaterMark(), mContainer);
    }

    @Override
    public void onSearchClick(View view) {
        OAContactsSearchParamenter parameter = new OAContactsSearchParamenter();
        parameter.setOrganizationId(mOrganizationId);
        parameter.setAppId(mAppId);
        parameter.setIsAdmin(mIsAdmin);
        // Search runs over this organization with the current admin flag.
        parameter.setSearchType(1);
        OAContactsSearchActivity.actionActivityForResult(getActivity(), parameter);
    }

    @Override
    public void onItemClick(OAContactsMultipleItem item) {
        if (null != item) {
            int type = item.getType();
            OrganizationDTO organizationDTO = item.getOrganizationDTO();
            LabelDTO label = item.getLabelDTO();
            OrganizationMemberDetailDTO contact = item.getContactDTO();
            switch (type) {
                // Rows of this type carry an OrganizationDTO and are treated as departments. The
                // child department opens as a non-top screen, using the organization id when the
                // child has no id.
                case 1:
                    long departmentId = (organizationDTO.getId() == null) ? mOrganizationId : organizationDTO.getId();
                    Bundle bundle = getBundle(mOrganizationId, mAppId, mIsAdmin, departmentId, false);
                    actionActivity(mActivity, bundle);
                    break;
                case 2:
                    if (null == contact) {
                        return;
                    }
                    Long contactId = contact.getTargetId();
                    Long detailId = contact.getDetailId();
                    // A positive detail id opens the contact's info page. With no detail id and no
                    // valid target id, a dialog says the contact is not registered. A valid target
                    // id without a detail id does nothing.
                    if (detailId != null && detailId > 0) {
                        ContactInfoFragment.newInstance(OAContactsFragment.this, contactId, detailId, null, 1);
                    } else if (contactId == null || contactId <= 0) {
                        new AlertDialog.Builder(mActivity).setMessage( R.string.contacts_unregister_hint).setPositiveButton(R.string.contacts_i_know, null).create().show();
                    }
                    break;
                case 4:
                    // Label rows open a list of the label's members titled with the label name.
                    String title = label.getName();
                    List<OrganizationMemberDetailDTO> members = label.getMembers();
                    OAContactsListActivity.actionActivity(getContext(), mOrganizationId, title, members, true);
                    break;
            }
        }
    }

    @Override
    public void onCallClick(OAContactsMultipleItem item) {
        // Only rows of type 2 with a non-empty contact token start a call; the token is passed to
        // DeviceUtils.call as the number to dial.
        int type = item.getType();
        OrganizationMemberDetailDTO contacts = item.getContactDTO();
        if (type == 2) {
            if (null != contacts ) {
                String contactToken = contacts.getContactToken();
                if (!TextUtils.isEmpty(contactToken)){
                    DeviceUtils.call(getContext(), contactToken);
                }
            }
        }
    }


}
