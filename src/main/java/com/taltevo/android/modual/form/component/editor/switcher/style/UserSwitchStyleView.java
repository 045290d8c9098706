/*
 * Implements a form field for picking organization members, shown as a six-column grid of chosen
 * people followed by an add tile. getView builds the layout, restores any saved selection from the
 * field's JSON value and must run before the other methods, since it creates the views and adapter
 * they touch. The add tile opens a contact picker with request code 0, and onActivityResult
 * appends the people it returns to mContactList. That list is shared by the adapter, the counter,
 * the display text and getFieldValue, which writes it back as checkbox JSON in multi-select mode
 * or radio JSON in single-select mode. Every change to the list is followed by an adapter refresh
 * and updateNumberLimit, which updates the count label on the next draw.
 */
package com.taltevo.android.modual.form.component.editor.switcher.style;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.modual.form.model.CheckResult;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.contacts.activity.OAContactsSelectActivity;
import com.taltevo.android.oa.contacts.bean.OAContactsSelected;
import com.taltevo.android.oa.contacts.utils.ListUtils;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.NestedRecyclerView;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.generalformv2.GeneralFormCheckboxDTO;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.GeneralFormRadioDTO;
import com.taltevo.rest.generalformv2.PostGeneralFormCheckboxValue;
import com.taltevo.rest.generalformv2.PostGeneralFormCheckboxValueItem;
import com.taltevo.rest.generalformv2.PostGeneralFormRadioValue;
import com.taltevo.rest.generalformv2.PostGeneralFormValueUser;
import com.taltevo.rest.neworganization.OrganizationMemberDetailDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 选人控件
 */
public class UserSwitchStyleView extends BaseStyleView {
    public NestedRecyclerView mRecyclerView;
    public PersonListAdapter mAdapter;
    public List<OAContactsSelected> mContactList = new ArrayList<>();
    public View mView;
    public TextView mTvNumberLimit, mTvEmptyHint;
    public Long mOrgId;
    public TextView mTvFieldDesc;

    public UserSwitchStyleView(Context context, BaseComponent baseComponent, GeneralFormFieldDTO formFieldDTO, List<String> verifyHandlers, List<String> requires, String itemSeperator) {
        super(context, baseComponent, formFieldDTO, verifyHandlers, requires, itemSeperator);
    }

    @Override
    public View getView() {
        // The inflated wrapper is what gets returned, but all child lookups below go through
        // mView, the content of whichever view stub gets inflated.
        View layout = mLayoutInflater.inflate(R.layout.layout_form_switcher_user_style, null, false);

        // Only one of the two stubs is ever inflated, so the vertical and horizontal layouts must
        // both use the same child view ids.
        if (mIsVerticalMode) {
            ViewStub viewStub = layout.findViewById(R.id.viewstub_vertical);
            mView = viewStub.inflate();
        } else {
            ViewStub viewStub = layout.findViewById(R.id.viewstub_horizontal);
            mView = viewStub.inflate();
        }

        mTitleView = mView.findViewById(R.id.tv_title);

        mTvNumberLimit = mView.findViewById(R.id.tv_count_limit);
        mTvEmptyHint = mView.findViewById(R.id.tv_empty_hint);
        // Runs after mView and mTvNumberLimit are set, so updateNumberLimit can register its
        // pre-draw listener and show the count label.
        setMaxNumLimit(mMaxNumLimit);

        mTvFieldDesc = mView.findViewById(R.id.tv_field_desc);
        // Starts hidden; setFieldDesc shows it only when the field's extra JSON carries a
        // description that is not blank.
        mTvFieldDesc.setVisibility(View.GONE);
        setFieldDesc();

        mRecyclerView = mView.findViewById(R.id.recycler_view);
        mAdapter = new PersonListAdapter();

        // Both decorations use a transparent drawable, so they only add small gaps between grid
        // cells.
        DividerItemDecoration horizontalDecoration = new DividerItemDecoration(mContext, RecyclerView.HORIZONTAL, ContextCompat.getDrawable(mContext, R.drawable.shape_transparent));
        horizontalDecoration.setWidth(mContext.getResources().getDimensionPixelOffset(R.dimen.sdk_spacing_small));
        DividerItemDecoration verticalDecoration = new DividerItemDecoration(mContext, RecyclerView.VERTICAL, ContextCompat.getDrawable(mContext, R.drawable.shape_transparent));
        horizontalDecoration.setHeight(mContext.getResources().getDimensionPixelOffset(R.dimen.sdk_spacing_small));
        mRecyclerView.addItemDecoration(horizontalDecoration);
        mRecyclerView.addItemDecoration(verticalDecoration);
        // Six cells per row: in multi-select mode with 7 people chosen and room for more, the
        // adapter reports 8 items, which fill two rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 6));
        mRecyclerView.setAdapter(mAdapter);
        //浏览模式隐藏编辑页脚，展示空内容提醒
        if (mReadOnly) {
            // In read-only mode the grid and counter are hidden and only the disabled empty hint
            // is shown.
            mTvEmptyHint.setVisibility(View.VISIBLE);
            mTvEmptyHint.setEnabled(false);
            mTvNumberLimit.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mTvEmptyHint.setVisibility(View.GONE);
            mTvNumberLimit.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        //获取orgId
        if (null != mBaseComponent && null != mBaseComponent.getFormLayoutController()) {
            FormLayoutController.Config config = mBaseComponent.getFormLayoutController().getConfig();
            if (config != null) {
                mOrgId = config.orgId;
            }
        }
        // Must come after the adapter is created, because restoring the saved value calls
        // mAdapter.notifyDataSetChanged().
        setDefaultValue();
        return layout;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 matches the one the add tile passes to startActivityForResult; other
        // results are left to the base class.
        if (resultCode == Activity.RESULT_OK && requestCode == 0) {
            //通讯录
            List<OAContactsSelected> list = ListUtils.selectedStaticList;
            // The picker's selection is read from the static ListUtils.selectedStaticList and
            // appended as is; this method does not check for duplicates.
            mContactList.addAll(list);
            mAdapter.notifyDataSetChanged();
            updateNumberLimit();
        }
        // Delegates to the base class in every case, including after handling a contact result.
        return super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setMaxNumLimit(int maxNumLimit) {
        super.setMaxNumLimit(maxNumLimit);
        // Refreshes the count label so it reflects the new limit.
        updateNumberLimit();
    }

    @Override
    public boolean isInputEmpty() {
        return CollectionUtils.isEmpty(mContactList);
    }

    @Override
    public CheckResult checkInput() {
        CheckResult result = new CheckResult();
        // Only a required, empty field fails; otherwise the result is returned with its default
        // fields untouched.
        if (mIsRequire && isInputEmpty()) {
            result.isEmpty = true;
            result.isValid = false;
            result.errorMsg = mContext.getString(R.string.form_edit_empty_hint, mFormFieldDTO.getFieldName());
        }
        return result;
    }

    @Override
    public String getDisplayData() {
        // Joins contact names with mItemSeperator and skips null entries and entries without
        // details. With the separator "," and contacts [A, null, B] the result is "A,B", because a
        // separator is only added once a name is already present.
        StringBuilder selectedName = new StringBuilder();

        if (CollectionUtils.isNotEmpty(mContactList)) {
            for (OAContactsSelected oaContactsSelected : mContactList) {
                if (oaContactsSelected == null) {
                    continue;
                }
                OrganizationMemberDetailDTO organizationMemberDetailDTO = oaContactsSelected.getDetailDTO();
                if (organizationMemberDetailDTO == null) {
                    continue;
                }
                if (selectedName.length() > 0) {
                    selectedName.append(mItemSeperator);
                }
                selectedName.append(organizationMemberDetailDTO.getContactName());
            }
        }
        return selectedName.toString();
    }

    @Override
    public String getFieldValue() {
        // An empty selection yields null rather than an empty JSON object.
        if (isInputEmpty()) {
            return null;
        } else {
            if (mMultiSwitch) {
                PostGeneralFormCheckboxValue postGeneralFormCheckboxValue = new PostGeneralFormCheckboxValue();

                List<PostGeneralFormCheckboxValueItem> checkboxValueItems = new ArrayList<>();
                // Each contact with details becomes one checkbox item, with the contact name as
                // its text and a user built from avatar, contact name, detail id and target id.
                for (OAContactsSelected item : mContactList) {
                    if (item == null) {
                        continue;
                    }
                    OrganizationMemberDetailDTO detailDTO = item.getDetailDTO();
                    if (detailDTO == null) {
                        continue;
                    }
                    PostGeneralFormCheckboxValueItem checkboxValueItem = new PostGeneralFormCheckboxValueItem();
                    PostGeneralFormValueUser user = new PostGeneralFormValueUser();
                    user.setAvatar(detailDTO.getAvatar());
                    user.setContactName(detailDTO.getContactName());
                    user.setDetailId(detailDTO.getDetailId());
                    user.setTargetId(detailDTO.getTargetId());
                    checkboxValueItem.setUser(user);
                    checkboxValueItem.setText(detailDTO.getContactName());

                    checkboxValueItems.add(checkboxValueItem);
                }
                postGeneralFormCheckboxValue.setSelected(checkboxValueItems);
                return GsonHelper.toJson(postGeneralFormCheckboxValue);
            } else {
                PostGeneralFormRadioValue postGeneralFormRadioValue = new PostGeneralFormRadioValue();
                // Single-select mode sends only the first contact. If that entry or its details
                // are null, an empty radio value is serialized.
                if (mContactList.size() >= 1) {
                    OAContactsSelected oaContactsSelected = mContactList.get(0);
                    if (oaContactsSelected != null) {
                        OrganizationMemberDetailDTO detailDTO = oaContactsSelected.getDetailDTO();
                        if (detailDTO != null) {
                            PostGeneralFormValueUser user = new PostGeneralFormValueUser();
                            user.setAvatar(detailDTO.getAvatar());
                            user.setContactName(detailDTO.getContactName());
                            user.setDetailId(detailDTO.getDetailId());
                            user.setTargetId(detailDTO.getTargetId());

                            postGeneralFormRadioValue.setUser(user);
                            postGeneralFormRadioValue.setText(detailDTO.getContactName());
                        }
                    }
                }

                return GsonHelper.toJson(postGeneralFormRadioValue);
            }
        }
    }

    private void updateNumberLimit() {
        if(mView !=null) {
            // The listener removes itself on its first call, so each call to updateNumberLimit
            // refreshes the label once, just before the next draw.
            ViewTreeObserver.OnPreDrawListener mifDrawListener = new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    mView.getViewTreeObserver().removeOnPreDrawListener(this);
                    if (mTvNumberLimit == null)
                        return true;
                    // Integer.MAX_VALUE is treated as no limit, and then the label stays hidden.
                    // With a limit of 5 and 3 people chosen, the label is formatted from
                    // form_count_limit with 3 and 5.
                    if (mMaxNumLimit != Integer.MAX_VALUE && !mReadOnly) {
                        mTvNumberLimit.setVisibility(View.VISIBLE);
                        String numLmitStr = mContext.getString(R.string.form_count_limit, mContactList == null ? 0 : mContactList.size(), mMaxNumLimit);
                        mTvNumberLimit.setText(numLmitStr);
                    } else {
                        mTvNumberLimit.setVisibility(View.GONE);
                    }
                    // Returning true lets the pending draw go ahead.
                    return true;
                }
            };
            mView.getViewTreeObserver().addOnPreDrawListener(mifDrawListener);
        }
        // Runs even when mView is still null, so the base class is notified whenever the selection
        // or limit changes.
        notifyDataChanged();
    }

    /**
     * Rebuilds mContactList from the saved field value. Only avatar, contact name, detail id and
     * target id are carried over into each new member detail.
     */
    private void setDefaultValue() {
        if (mMultiSwitch) {
            PostGeneralFormCheckboxValue postGeneralFormCheckboxValue;
            try {
                // A parse exception or a null result leaves an empty value object, so nothing is
                // restored and the list stays as it was.
                postGeneralFormCheckboxValue = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), PostGeneralFormCheckboxValue.class);
                if (postGeneralFormCheckboxValue == null) {
                    postGeneralFormCheckboxValue = new PostGeneralFormCheckboxValue();
                }
            } catch (Exception e) {
                e.printStackTrace();
                postGeneralFormCheckboxValue = new PostGeneralFormCheckboxValue();
            }

            List<PostGeneralFormCheckboxValueItem> checkboxValueItems = postGeneralFormCheckboxValue.getSelected();
            if (checkboxValueItems != null) {
                for (PostGeneralFormCheckboxValueItem item : checkboxValueItems) {
                    PostGeneralFormValueUser formValueUser = item.getUser();
                    // Saved items without a user are skipped.
                    if (formValueUser == null) {
                        continue;
                    }
                    OrganizationMemberDetailDTO organizationMemberDetailDTO = new OrganizationMemberDetailDTO();
                    organizationMemberDetailDTO.setAvatar(formValueUser.getAvatar());
                    organizationMemberDetailDTO.setContactName(formValueUser.getContactName());
                    organizationMemberDetailDTO.setDetailId(formValueUser.getDetailId());
                    organizationMemberDetailDTO.setTargetId(formValueUser.getTargetId());
                    mContactList.add(new OAContactsSelected(organizationMemberDetailDTO));
                }
                mAdapter.notifyDataSetChanged();
            }
        } else {
            PostGeneralFormRadioValue postGeneralFormRadioValue;
            try {
                postGeneralFormRadioValue = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), PostGeneralFormRadioValue.class);
                if (postGeneralFormRadioValue == null) {
                    postGeneralFormRadioValue = new PostGeneralFormRadioValue();
                }
            } catch (Exception e) {
                e.printStackTrace();
                postGeneralFormRadioValue = new PostGeneralFormRadioValue();
            }

            // In single-select mode at most one contact is restored, and only when the saved radio
            // value has a user.
            PostGeneralFormValueUser formValueUser = postGeneralFormRadioValue.getUser();
            if (formValueUser != null) {
                OrganizationMemberDetailDTO organizationMemberDetailDTO = new OrganizationMemberDetailDTO();
                organizationMemberDetailDTO.setAvatar(formValueUser.getAvatar());
                organizationMemberDetailDTO.setContactName(formValueUser.getContactName());
                organizationMemberDetailDTO.setDetailId(formValueUser.getDetailId());
                organizationMemberDetailDTO.setTargetId(formValueUser.getTargetId());
                mContactList.add(new OAContactsSelected(organizationMemberDetailDTO));
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Reads the description from the field's extra JSON, using the checkbox or radio shape to
     * match the selection mode. Parse failures are ignored and the description stays hidden.
     */
    private void setFieldDesc() {
        if (mMultiSwitch) {
            GeneralFormCheckboxDTO generalFormCheckboxDTO;
            try {
                generalFormCheckboxDTO = GsonHelper.fromJson(mFormFieldDTO.getFieldExtra(), GeneralFormCheckboxDTO.class);
                if (generalFormCheckboxDTO == null) {
                    generalFormCheckboxDTO = new GeneralFormCheckboxDTO();
                }
            } catch (Exception e) {
                generalFormCheckboxDTO = new GeneralFormCheckboxDTO();
            }

            // A description of only whitespace counts as empty, so the view stays hidden.
            if (generalFormCheckboxDTO.getDescription() != null && !TextUtils.isEmpty(generalFormCheckboxDTO.getDescription().trim())) {
                mTvFieldDesc.setText(generalFormCheckboxDTO.getDescription());
                mTvFieldDesc.setVisibility(View.VISIBLE);
            }
        } else {
            GeneralFormRadioDTO generalFormRadioDTO;
            try {
                generalFormRadioDTO = GsonHelper.fromJson(mFormFieldDTO.getFieldExtra(), GeneralFormRadioDTO.class);
                if (generalFormRadioDTO == null) {
                    generalFormRadioDTO = new GeneralFormRadioDTO();
                }
            } catch (Exception e) {
                generalFormRadioDTO = new GeneralFormRadioDTO();
            }

            if (generalFormRadioDTO.getDescription() != null && !TextUtils.isEmpty(generalFormRadioDTO.getDescription().trim())) {
                mTvFieldDesc.setText(generalFormRadioDTO.getDescription());
                mTvFieldDesc.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Lays out the selected people as person cells, plus an add tile whose position depends on the
     * selection mode and the limit.
     */
    public class PersonListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Person cells use the default RecyclerView view type 0, which keeps them distinct from
         * this value.
         */
        private static final int ADD_BUTTON_VIEW_TYPE = 0x01;

        private PersonListAdapter() {
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            if (viewType == ADD_BUTTON_VIEW_TYPE) {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_form_person_add, viewGroup, false);
                AddButtonHolder buttonHolder = new AddButtonHolder(view);
                return buttonHolder;
            } else {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_form_person_choose, viewGroup, false);
                UserViewHolder viewHolder = new UserViewHolder(view);
                return viewHolder;
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int position) {
            // The add tile needs no binding. The position check also guards the add tile's index,
            // which equals the list size in multi-select mode.
            if (vh instanceof UserViewHolder && position < mContactList.size()) {
                UserViewHolder t = (UserViewHolder) vh;
                OAContactsSelected contactsSelected = mContactList.get(position);
                t.bindData(contactsSelected);
            }

        }

        @Override
        public int getItemViewType(int position) {
            if (mMultiSwitch) {
                int listSize = mContactList == null ? 0 : mContactList.size();
                // Below the limit, the add tile is the last cell. With a limit of 3 and 2 people
                // chosen, positions 0 and 1 are people and position 2 is the add tile; with 3
                // chosen, all three are people.
                if (listSize < mMaxNumLimit) {
                    return (position == getItemCount() - 1) ? ADD_BUTTON_VIEW_TYPE : super.getItemViewType(position);
                } else {
                    return super.getItemViewType(position);
                }
            } else {
                //单选模式下只显示一个添加按钮
                return CollectionUtils.isEmpty(mContactList) ? ADD_BUTTON_VIEW_TYPE : super.getItemViewType(position);
            }
        }

        @Override
        public int getItemCount() {
            if (mMultiSwitch) {
                int listSize = mContactList == null ? 0 : mContactList.size();
                // One cell per person, plus one for the add tile unless the list size equals the
                // limit. With no limit (Integer.MAX_VALUE) there is always an add tile.
                return (listSize == mMaxNumLimit) ? listSize : (listSize + 1);
            } else {
                // Single-select mode always shows exactly one cell: the add tile when nothing is
                // chosen, otherwise the chosen person. To replace a person, the user must delete
                // them first.
                return 1;
            }
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        public class AddButtonHolder extends RecyclerView.ViewHolder {
            public View mRoot;

            public AddButtonHolder(@NonNull View itemView) {
                super(itemView);
                mRoot = itemView;
                mRoot.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        // Opens the contact picker. Before launch, the current selection is
                        // published through the static ListUtils.contactsMultipleStaticList.
                        Intent intent = new Intent(mContext, OAContactsSelectActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putLong("organizationId", mOrgId == null ? WorkbenchHelper.getOrgId() : mOrgId);
                        bundle.putBoolean("can_choose_un_signup", false);
                        ListUtils.contactsMultipleStaticList = ListUtils.getOAContactsOAContactsMultipleItem(mContactList);
                        if (mMultiSwitch) {
                            //多选控制选择最大数量
                            if (mContactList == null) {
                                mContactList = new ArrayList<>();
                            }
                            // Passes the remaining capacity rather than the total limit: with a
                            // limit of 5 and 2 people chosen, the picker gets 3.
                            bundle.putInt("max_limit_count", mMaxNumLimit - mContactList.size());
                            bundle.putInt("oa_contacts_select_type", 2);
                        } else {
                            //单选只能选择一个
                            bundle.putInt("max_limit_count", 1);
                            bundle.putInt("oa_contacts_select_type", 1);
                        }

                        if (mFormFieldDTO == null || Utils.isNullString(mFormFieldDTO.getFieldName())) {
                            // Falls back to the title text when the field has no name.
                            bundle.putString("displayName", mTitleView.getText().toString());
                        } else {
                            bundle.putString("displayName", mFormFieldDTO.getFieldName());
                        }
                        intent.putExtras(bundle);
                        // The result comes back through onActivityResult, which matches on this
                        // request code 0.
                        mBaseComponent.startActivityForResult(intent, 0);
                    }
                });
            }
        }

        public class UserViewHolder extends RecyclerView.ViewHolder {
            public View mRoot;
            public TextView mTvContactListItemName;
            public ImageView mIvContarListItemDelete;
            public CircleImageView mCivContactChooseListItemIcon;


            public UserViewHolder(@NonNull View itemView) {
                super(itemView);
                mRoot = itemView;
                mCivContactChooseListItemIcon = mRoot.findViewById(R.id.civ_contact_choose_list_item_icon);
                mTvContactListItemName = mRoot.findViewById(R.id.tv_contact_list_item_name);
                mIvContarListItemDelete = mRoot.findViewById(R.id.iv_contact_list_item_delete);

            }

            public void bindData(OAContactsSelected contact) {
                // A null entry returns early and leaves the holder's views unchanged.
                if (contact == null) {
                    return;
                }
                OrganizationMemberDetailDTO item = contact.getDetailDTO();
                // Loads the avatar with the default portrait as a placeholder, passing an empty
                // URL when the contact has no details.
                RequestManager.applyPortrait(mCivContactChooseListItemIcon,
                        R.drawable.user_avatar_icon, item == null ? "" : item.getAvatar());
                mTvContactListItemName.setText(item != null ? item.getContactName() : "");
                // The listener is set again on every bind, so it always removes the contact
                // currently shown in this cell, then refreshes the grid and the count label.
                mIvContarListItemDelete.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        mContactList.remove(contact);
                        notifyDataSetChanged();
                        updateNumberLimit();
                    }
                });
            }
        }
    }
}
