/*
 * Shows a sorted list of organization members handed in by a caller, and lets the user open a
 * member's details or dial them. Callers go through actionActivity, which sorts the list and parks
 * it in the static staticList. Only the organization id, title and call flag travel in the intent
 * extras. onCreate runs parseArgument, initView, initListener and initData in that order, so the
 * fields and the adapter exist before the listener and the rows are attached. A null or empty list
 * shows an empty-state page instead of rows.
 */
package com.taltevo.android.oa.contacts.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.contacts.ContactHelper;
import com.taltevo.android.contacts.fragment.ContactInfoFragment;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.contacts.adapter.OAContactListAdapter;
import com.taltevo.android.oa.contacts.utils.ContactOrderCollections;
import com.taltevo.android.utils.DeviceUtils;
import com.taltevo.rest.neworganization.OrganizationMemberDetailDTO;

import java.util.Collections;
import java.util.List;

import javax.validation.constraints.NotNull;

/**
 * 联系人列表
 */

public class OAContactsListActivity extends BaseFragmentActivity {

    public long mOrganizationId;
    public String mTitle;

    public FrameLayout mFlContainer;
    public RecyclerView mRvList;
    public OAContactListAdapter mAdapter;
    public UiProgress mProgress;

    public boolean mIsShowCall;
    /**
     * Carries the member list from actionActivity to initData, because the list is not put in the
     * bundle. It is one slot shared by every instance, and it refers to the caller's own list
     * object.
     */
    public static List<OrganizationMemberDetailDTO> staticList;

    public static void actionActivity(Context context
            , long organizationId
            , @NotNull String title
            , List<OrganizationMemberDetailDTO> list
            , boolean isShowCall){

        Intent intent = new Intent(context, OAContactsListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("organizationId", organizationId);
        bundle.putString("title", title);
        bundle.putBoolean("is_show_call", isShowCall);
        // Sorting happens here, before the activity starts, and Collections.sort reorders the
        // caller's list itself, so the caller sees the new order too. A null list skips sorting
        // and later leads to the empty page.
        staticList = list;
        if (staticList != null) {
            //排序
            Collections.sort(staticList, new ContactOrderCollections());
        }
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_contacts_list);
        initialize();
    }

    private void initialize(){
        parseArgument();
        initView();
        initListener();
        initData();
    }

    private void parseArgument(){
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The default is the field's current value, which is 0 for a fresh instance.
            mOrganizationId = bundle.getLong("organizationId", mOrganizationId);
            mTitle = bundle.getString("title");
            mIsShowCall = bundle.getBoolean("is_show_call", false);
        }
    }

    @SuppressLint("RestrictedApi")
    private void initView(){
        mFlContainer = findViewById(R.id.fl_container);
        mRvList = findViewById(R.id.rv_list);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OAContactListAdapter();
        mAdapter.setShowCall(mIsShowCall);
        mRvList.setAdapter(mAdapter);

        mProgress = new UiProgress(this, null);
        // The progress view must be attached here, because initData may call error on it before
        // any rows exist.
        mProgress.attach(mFlContainer, mRvList);

        String waterMarkText = ContactHelper.getWaterMarkText(this);
        if (!TextUtils.isEmpty(waterMarkText)) {
            ContactHelper.setWaterMarkText(waterMarkText, mRvList);
        }

        int bg_transparent = ContextCompat.getColor(this, R.color.bg_transparent);
        // The transparent colour goes to the base action bar when there is one. Only otherwise
        // does it go to the support action bar, as a drawable.
        if (getBaseActionBar() != null) {
            getBaseActionBar().setBackgroundColor(bg_transparent);
        } else if (getSupportActionBar() != null) {
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(bg_transparent));
        }
    }

    private void initData(){

        if (!TextUtils.isEmpty(mTitle)) {
            setTitle(mTitle);
        }

        // The method returns before setData, so on an empty list the adapter gets no rows and no
        // member-count subtitle is set.
        if (staticList == null || staticList.isEmpty()) {
            mProgress.error(R.drawable.uikit_blankpage_empty_icon, "暂时还没有成员", null);
            return;
        }

        mAdapter.setData(staticList);

        if (mIsShowCall) {
            // The subtitle appears only in call mode. For example, 12 members gives "共12人".
            setSubtitle(String.format("共%1$d人", staticList.size()));
        }
    }

    private void initListener(){
        mAdapter.setOnItemClickListener(new OAContactListAdapter.OnItemClickListener(){

            @Override
            public void onItemClick(OrganizationMemberDetailDTO detailDTO) {

                if (detailDTO == null) {
                    return;
                }

                // Taps on a row do nothing unless call mode is on.
                if (mIsShowCall) {

                    Long targetId = detailDTO.getTargetId();
                    Long detailId = detailDTO.getDetailId();
                    // A positive detail id opens the detail page. Without one, a missing or
                    // non-positive target id shows the unregistered dialog. A positive target id
                    // with no detail id does nothing.
                    if (detailId != null && detailId > 0) {
                        ContactInfoFragment.newInstance(OAContactsListActivity.this, targetId, detailId, null, true, mOrganizationId);
                    }
                    else if (targetId == null || targetId <= 0) {
                        new AlertDialog.Builder(OAContactsListActivity.this)
                                .setMessage(R.string.contacts_unregister_hint)
                                .setPositiveButton(R.string.contacts_i_know, null)
                                .create()
                                .show();
                    }
                }
            }

            @Override
            public void onCallClick(OrganizationMemberDetailDTO detailDTO) {

                String contactToken = detailDTO.getContactToken();
                // Dialing needs both a non-empty contact token and call mode.
                if (!TextUtils.isEmpty(contactToken)) {
                    if (mIsShowCall) {
                        DeviceUtils.call(OAContactsListActivity.this, contactToken);
                    }
                }
            }
        });
    }
}
