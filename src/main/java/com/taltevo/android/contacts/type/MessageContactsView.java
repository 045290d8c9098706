/*
 * Shows a contact list for the message flow: neighbors when mIsFamily is set, enterprise contacts
 * otherwise. A search hint bar sits at the top of the list and a count footer at the bottom.
 * loadView must run before the update, click and search methods, because they use the widget, hint
 * bar and footer it creates. The hint bar's visibility also stands for the search state:
 * onSearchBarClick hides it and opens the action-bar search, and goBack, reached from a back press
 * or the home button, reverses both. refresh rewrites the hint text for a new organization, and
 * scrolling the list hides the soft keyboard.
 */
package com.taltevo.android.contacts.type;

import android.content.Context;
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
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.contacts.fragment.ContactInfoFragment;
import com.taltevo.android.contacts.fragment.NewContactsFragment;
import com.taltevo.android.contacts.view.ContactsActionBar;
import com.taltevo.android.contacts.view.ContactsListCountFooter;
import com.taltevo.android.contacts.widget.ContactViewType;
import com.taltevo.android.contacts.widget.ContactWidget;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.sdk.widget.SearchHintBar;
import com.taltevo.android.user.profile.UserInfoActivity;
import com.taltevo.rest.organization.OrganizationTreeDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageContactsView extends ContactsView implements ContactWidget.OnScrollViewListener,
        SearchHintBar.OnSearchBarClickListener{
    private final static String TAG = MessageContactsView.class.getSimpleName();

    private ContactWidget mContactWidget;
    private SearchHintBar mSearchHintBar;
    private ContactsListCountFooter mContactsListCountFooter;

    public MessageContactsView(Fragment fragment, ContactsActionBar personActionBar, Bundle bundle) {
        super(fragment, personActionBar, bundle);
    }

    /**
     * Opens NewContactsFragment in the MESSAGE type; the organization id and name may be null and
     * are passed into the bundle as given.
     */
    public static void actionMesssageContacts(Context context, @Nullable Long defaultOrgId, @Nullable String defaultOrgName) {
        final Bundle bundle = NewContactsFragment.buildBundle((byte) 1, false, defaultOrgId, defaultOrgName, null, ContactsType.MESSAGE);
        FragmentLaunch.launch(context, NewContactsFragment.class.getName(), bundle);
    }

    @Override
    protected View loadView() {
        if (mIsFamily) {
            mContactWidget = new ContactWidget(mActivity, ContactViewType.NEIGHBOR);
        }else{
            mContactWidget = new ContactWidget(mActivity, ContactViewType.ENTERPRISECONTACT);
        }
        mContactWidget.setSectionHeaderEnable(false);
        mContactWidget.setIndexBarVisibility(true);
        mContactWidget.setOnScrollViewListener(this);
        //头部搜索框
        mSearchHintBar = new SearchHintBar(mActivity);
        mSearchHintBar.setOnSearchBarClickListener(this);
        mContactWidget.addHeader(mSearchHintBar);
        // The hint text depends on where the organization sits. When its path begins with a slash
        // and its own id, as id 12 with path "/12/34", the generic search hint is used. Otherwise,
        // as id 34 with that same path, the department hint is formatted with the organization
        // name. When the id or path is null, no hint is set.
        if (mOrganizationDTO != null) {
            Long organizationId = mOrganizationDTO.getId();
            String organizationPath = mOrganizationDTO.getPath();
            if (organizationPath != null && organizationId != null) {
                if (organizationPath.startsWith("/" + organizationId)) {
                    mSearchHintBar.setSearchHint(mActivity.getString(R.string.enterprise_contact_search));
                }else{
                    mSearchHintBar.setSearchHint(String.format((mActivity.getString(R.string.enterprise_contact_search_on_department)), mOrganizationDTO.getName()));
                }
            }
        }
        // The footer is attached before the view is returned so that updateContactWidget can set
        // its count on every data load.
        mContactsListCountFooter = new ContactsListCountFooter(mActivity);
        mContactWidget.addFooter(mContactsListCountFooter.getView());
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
        if (mIsFamily) {
            mContactWidget.setContactType(ContactViewType.NEIGHBOR);
        }else{
            mContactWidget.setContactType(ContactViewType.ENTERPRISECONTACT);
        }
    }

    @Override
    public void onItemClick(int groupPosition, long childPosition, Contact contact) {
        if(contact != null){
            Long userId = contact.getUserId();
            Long tagValue = contact.getDetailId();
            if((tagValue != null && tagValue > 0) && !mIsFamily){
                ContactInfoFragment.newInstance(mActivity, userId, tagValue, mWaterMask, true);
            }else if((userId != null && userId > 0) && mIsFamily){
                UserInfoActivity.actionActivity(mActivity, userId);
            }else if(userId == null || userId <= 0){
                new AlertDialog.Builder(mActivity).setMessage(R.string.contacts_unregister_hint).setPositiveButton(R.string.contacts_i_know, null).create().show();
            }
        }
    }

    @Override
    public void onItemCheck(int groupPosition, Contact contact, boolean isChecked) {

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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                if (goBack()) {
                    consumed = true;
                    break;
                }
                // search not open: fall through to the default handling
            default:
                consumed = super.onOptionsItemSelected(item);
                break;
        }
        return consumed;
    }

    @Override
    public void onSearchBarClick(View view) {
        if (mSearchHintBar.isShow()) {
            mSearchHintBar.hide();
            mContactsActionBar.openSearch();
        }
    }

    @Override
    public boolean onBackPressed() {
        return goBack();
    }

    /**
     * A hidden hint bar means the search is open; closing the search and showing the bar again
     * undoes it. False tells callers there was nothing to undo.
     */
    private boolean goBack(){
        if (!mSearchHintBar.isShow()) {
            mContactsActionBar.closeSearch();
            mSearchHintBar.show();
            return true;
        }
        return false;
    }
    @Override
    public void refresh(OrganizationTreeDTO model, OrganizationTreeDTO lastChoosed) {
        super.refresh(model, lastChoosed);
        refreshSearchHint(model.getOrganizationId(), model.getOrganizationName(), model.getPath());
    }

    private void refreshSearchHint(Long organizationId, String organizationName, String organizationPath) {
        // Uses the same path prefix rule as loadView, with one extra case. When organizationName
        // equals the literal below, the department name is looked up in mOrganizationNameList by
        // organization id instead of using the given name.
        if(organizationPath != null && organizationId != null){
            if (organizationPath.startsWith("/" + organizationId)) {
                mSearchHintBar.setSearchHint(mActivity.getString(R.string.enterprise_contact_search));
            }else if("全部".equals(organizationName)){
                mSearchHintBar.setSearchHint(String.format(mActivity.getString(R.string.enterprise_contact_search_on_department), mOrganizationNameList.get(organizationId)));
            }else{
                mSearchHintBar.setSearchHint(String.format(mActivity.getString(R.string.enterprise_contact_search_on_department), organizationName));
            }
        }
    }

    /**
     * First visible position from the previous scroll callback; 0 means nothing is recorded.
     */
    private int lastPostion;
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if(lastPostion > 0 && firstVisibleItem != lastPostion){//当前位置不等于上次位置，则认为滚动完毕
            hideSoftInput();
            lastPostion = 0;
        }else{
            lastPostion = firstVisibleItem;
        }
    }

    /**
     * @brief 隐藏键盘
     */
    private void hideSoftInput() {
        // The system service may be null, so it is checked first; the decor view's window token
        // covers the whole activity window.
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mActivity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

}
