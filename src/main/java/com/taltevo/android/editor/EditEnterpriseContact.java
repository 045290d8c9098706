/*
 * Builds and serializes an approval-form field that holds enterprise contact details: enterprise
 * name, building address(es), contact name and phone number. The constructor starts two REST
 * requests. One supplies the contact name; the other loads the user's organization addresses for
 * the address picker. getView inflates the layout once and seeds the fields. setEditMode then
 * chooses between typing the address freely and picking addresses in a multi-select dialog, and
 * setAddress copies the current selection into both address widgets. getString and setText
 * round-trip the value as PostApprovalFormContactValue JSON, and every widget-based method needs
 * getView to have run first.
 */
package com.taltevo.android.editor;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.contacts.rest.GetRelevantContactInfoRequest;
import com.taltevo.android.editor.rest.ListUserRelatedOrganizationAddressesRequest;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.general_approval.GeneralFormContactDTO;
import com.taltevo.rest.general_approval.PostApprovalFormContactValue;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.organization.ListUserRelatedOrganizationAddressesCommand;
import com.taltevo.rest.organization.ListUserRelatedOrganizationAddressesRestResponse;
import com.taltevo.rest.organization.OrgAddressDTO;
import com.taltevo.rest.ui.user.GetRelevantContactInfoCommand;
import com.taltevo.rest.ui.user.SceneContactV2DTO;
import com.taltevo.rest.ui.user.UserGetRelevantContactInfoRestResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * All widget fields stay null until getView inflates the layout, so checkValid, isEmpty,
 * getString, setText and the title-size methods must only be called after it.
 */
public class EditEnterpriseContact extends EditView {
    private static final String TAG = "EditEnterpriseContact";

    private Activity mActivity;
    private final int mId;
    private final String mTag;
    private final String mTagName;
    private final String mTitle;
    private final GeneralFormContactDTO mContactDTO;

    private View mView;

    private TextView mTvEnterpriseLable;
    private EditText mEtTextEnterpriseContent;

    private TextView mTvBuildingLable;
    private TextView mTvEditTextBuildingContent;
    private TextView mTvEditTextBuildingContentMore;
    private LinearLayout mLLTextBuildingContent;
    private EditText mEtTextBuildingContent;

    private TextView mTvContactLable;
    private EditText mEtTextContactContent;

    private TextView mTvPhonenumberLable;
    private EditText mEtTextPhonenumberContent;

    /**
     * Filled asynchronously by the contact-info response; getView reads it in case the response
     * arrived before the view existed.
     */
    private SceneContactV2DTO mSceneContactV2DTO;
    /**
     * Null until the address response arrives; until then the picker dialog opens with no items.
     */
    private List<OrgAddressDTO> mOrgAddressDTOList;
    /**
     * Ids of the chosen addresses, kept in step with mAddresses by the dialog; the dialog uses
     * contains() on this list to pre-check items.
     */
    private List<Long> mAddressIds = new ArrayList<>();
    private List<String> mAddresses = new ArrayList<>();

    /**
     * Reused between setText and getString, so values restored from JSON but not overwritten there
     * are carried into the next serialization.
     */
    private PostApprovalFormContactValue dto;

    public EditEnterpriseContact(Activity activity, int id, String tag, String tagName, String title, GeneralFormContactDTO contactDTO){
        super(tagName);
        mActivity = activity;
        mId = id;
        mTag = tag;
        mTagName = tagName;
        mTitle = title;
        mContactDTO = contactDTO;

        // The contact-info request is scoped to the current workbench organization; its result
        // only pre-fills the contact name.
        GetRelevantContactInfoCommand cmd = new GetRelevantContactInfoCommand();
        cmd.setOrganizationId(WorkbenchHelper.getOrgId());
        GetRelevantContactInfoRequest request = new GetRelevantContactInfoRequest(mActivity, cmd);
        request.setRestCallback(new RestCallback(){

            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                mSceneContactV2DTO = ((UserGetRelevantContactInfoRestResponse)response).getResponse();
                if(mSceneContactV2DTO != null){
                    String contactName = mSceneContactV2DTO.getContactName();
                    // The view may not be inflated yet when the response lands; in that case
                    // getView copies the name from mSceneContactV2DTO instead.
                    if(mEtTextContactContent != null){
                        mEtTextContactContent.setText(contactName);
                    }
                }
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String message) {
                // Errors are swallowed, so the contact field simply stays empty and the user has
                // to type it.
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

            }
        });
        RestRequestManager.addRequest(request.call(), this);

        // The address list is requested for the cached current user and is only stored; it is not
        // shown until the picker dialog opens.
        ListUserRelatedOrganizationAddressesCommand listUserRelatedOrganizationAddressesCommand = new ListUserRelatedOrganizationAddressesCommand();
        listUserRelatedOrganizationAddressesCommand.setNamespaceId(999918);
        listUserRelatedOrganizationAddressesCommand.setUserId(UserCacheSupport.get(mActivity).getId());
        ListUserRelatedOrganizationAddressesRequest listUserRelatedOrganizationAddressesRequest = new ListUserRelatedOrganizationAddressesRequest(mActivity, listUserRelatedOrganizationAddressesCommand);
        listUserRelatedOrganizationAddressesRequest.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                mOrgAddressDTOList = ((ListUserRelatedOrganizationAddressesRestResponse) response).getResponse();
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String message) {
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

            }
        });
        RestRequestManager.addRequest(listUserRelatedOrganizationAddressesRequest.call(), this);
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        // The view is inflated once, so repeated calls return the same view and the widget
        // references stay valid.
        if(mView == null){
            mView = inflater.inflate(R.layout.topic_editer_enterprise_contact, container, false);
            mTvEnterpriseLable = (TextView)mView.findViewById(R.id.tv_enterprise_lable);
            mEtTextEnterpriseContent = (EditText)mView.findViewById(R.id.et_edit_text_enterprise_content);

            mTvBuildingLable = (TextView)mView.findViewById(R.id.tv_building_lable);
            mLLTextBuildingContent = (LinearLayout)mView.findViewById(R.id.linear_edit_text_building_content);
            mEtTextBuildingContent = (EditText)mView.findViewById(R.id.et_edit_text_building_content);
            mTvEditTextBuildingContent = (TextView)mView.findViewById(R.id.tv_edit_text_building_content);
            mTvEditTextBuildingContentMore = (TextView)mView.findViewById(R.id.tv_edit_text_building_content_more);

            mTvContactLable = (TextView)mView.findViewById(R.id.tv_contact_lable);
            mEtTextContactContent = (EditText)mView.findViewById(R.id.et_edit_text_contact_content);

            mTvPhonenumberLable = (TextView)mView.findViewById(R.id.tv_phonenumber_lable);
            mEtTextPhonenumberContent = (EditText)mView.findViewById(R.id.et_edit_text_phonenumber_content);

            // setEditMode needs every widget looked up and mView assigned first, because it
            // toggles their visibility and attaches a click listener to mView.
            setEditMode();

            mEtTextEnterpriseContent.setText(WorkbenchHelper.getCompanyName());

            // mAddresses is still empty here unless setText ran earlier, so this usually clears
            // both address widgets.
            setAddress();

            // Covers the case where the contact-info response arrived before the view was
            // inflated.
            if(mSceneContactV2DTO != null){
                mEtTextContactContent.setText(mSceneContactV2DTO.getContactName());
            }
            // The phone field is pre-filled with the first phone number of the cached user.
            mEtTextPhonenumberContent.setText(UserCacheSupport.get(TaltevoApp.getContext()).getPhones().get(0));



        }

        return mView;
    }

    /**
     * Free-text mode applies only when the form marks unauthenticated entry as allowed (unAuthFlag
     * > 0) and the member is not authenticated. Every other case locks the enterprise name and
     * uses the picker.
     */
    private void setEditMode(){
        //  认证权限判断
        if(mContactDTO != null && mContactDTO.getUnAuthFlag() != null
                && mContactDTO.getUnAuthFlag() > 0 && !isAuthenticate()){
            // The building EditText becomes editable, and the read-only summary and the "more"
            // count are hidden.
            mEtTextBuildingContent.setVisibility(View.VISIBLE);
            mTvEditTextBuildingContent.setVisibility(View.GONE);
            mTvEditTextBuildingContentMore.setVisibility(View.GONE);
        }else{
            // The enterprise name is shown but cannot receive focus, so it stays the workbench
            // company name.
            mEtTextEnterpriseContent.setFocusable(false);
            mEtTextEnterpriseContent.setFocusableInTouchMode(false);

            mEtTextBuildingContent.setVisibility(View.GONE);
            mTvEditTextBuildingContent.setVisibility(View.VISIBLE);

            // The whole field acts as the trigger. Unauthenticated members with no unAuthFlag get
            // only the keyboard-hiding step and no dialog.
            mView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    mTvEditTextBuildingContent.requestFocus();

                    InputMethodManager imm = (InputMethodManager)mView.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The soft keyboard is dismissed before the dialog appears so it does not
                    // cover the list.
                    if (imm != null && imm.isActive()) {
                        imm.hideSoftInputFromWindow(mView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }

                    if (isAuthenticate()) {
                        String[] arrAddress = {};
                        boolean[] arrFlag = {};
                        // The dialog edits copies of the selection, so dismissing it with the
                        // negative button leaves mAddresses and mAddressIds unchanged.
                        final ArrayList<String> mTempAddresses = new ArrayList<>();
                        final ArrayList<Long> mTempAddressIds = new ArrayList<>();
                        if (mOrgAddressDTOList != null && mOrgAddressDTOList.size() > 0) {
                            int size = mOrgAddressDTOList.size();
                            arrAddress = new String[size];
                            arrFlag = new boolean[size];

                            for (int i = 0; i < size; i++) {
                                OrgAddressDTO orgAddressDTO = mOrgAddressDTOList.get(i);
                                arrAddress[i] = orgAddressDTO.getAddress();
                                // Items whose id is already selected start checked; for example,
                                // selected ids [7] against addresses with ids 5 and 7 give flags
                                // [false, true], and the temp lists start with the address whose
                                // id is 7.
                                arrFlag[i] = mAddressIds.contains(orgAddressDTO.getAddressId());
                                if (arrFlag[i]) {
                                    mTempAddresses.add(orgAddressDTO.getAddress());
                                    mTempAddressIds.add(orgAddressDTO.getAddressId());
                                }
                            }
                        }

                        new AlertDialog.Builder(mActivity)
                                .setMultiChoiceItems(arrAddress, arrFlag, new DialogInterface.OnMultiChoiceClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                                        // Each toggle adds or removes the item's address and id by
                                        // value, keeping the temp lists in step with the
                                        // checkboxes.
                                        if (isChecked) {
                                            mTempAddresses.add(mOrgAddressDTOList.get(which).getAddress());
                                            mTempAddressIds.add(mOrgAddressDTOList.get(which).getAddressId());
                                        } else {
                                            mTempAddresses.remove(mOrgAddressDTOList.get(which).getAddress());
                                            mTempAddressIds.remove(mOrgAddressDTOList.get(which).getAddressId());
                                        }
                                    }
                                })
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        // Confirming replaces the live selection with the temp
                                        // lists and refreshes the displayed text.
                                        mAddresses = mTempAddresses;
                                        mAddressIds = mTempAddressIds;
                                        setAddress();
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    // Cancel does nothing, so the temp lists are discarded.
                                    public void onClick(DialogInterface dialog, int whichButton) {

                                    }
                                })
                                .create()
                                .show();
                    }
                }
            });
        }
    }

    /**
     * Both address widgets get the first address so that whichever one is visible shows it. For
     * ["A", "B", "C"], both show "A" and the suffix reads 等3项. A single address clears the suffix,
     * and an empty list clears all three.
     */
    private void setAddress() {
        if(mAddresses.size() > 0){
            mEtTextBuildingContent.setText(mAddresses.get(0));
            mTvEditTextBuildingContent.setText(mAddresses.get(0));
            if(mAddresses.size() == 1){
                mTvEditTextBuildingContentMore.setText("");
            }else{
                mTvEditTextBuildingContentMore.setText("等" + mAddresses.size() + "项");
            }
        }else{
            mEtTextBuildingContent.setText("");
            mTvEditTextBuildingContent.setText("");
            mTvEditTextBuildingContentMore.setText("");
        }
    }

    @Override
    public boolean checkValid() {
        // All four fields are checked without stopping at the first failure, so several "required"
        // toasts can show at once, each naming its field's label.
        boolean enterpriseRet = TextUtils.isEmpty(mEtTextEnterpriseContent.getText().toString().trim());
        if(enterpriseRet){
            ToastManager.showToastShort(TaltevoApp.getContext(), mTvEnterpriseLable.getText() + "必填");
        }
        boolean buildingRet = TextUtils.isEmpty(mEtTextBuildingContent.getText().toString().trim());
        if(buildingRet){
            ToastManager.showToastShort(TaltevoApp.getContext(), mTvBuildingLable.getText() + "必填");
        }
        boolean contactRet = TextUtils.isEmpty(mEtTextContactContent.getText().toString().trim());
        if(contactRet){
            ToastManager.showToastShort(TaltevoApp.getContext(), mTvContactLable.getText() + "必填");
        }
        boolean phonenumberRet = TextUtils.isEmpty(mEtTextPhonenumberContent.getText().toString().trim());
        if(phonenumberRet){
            ToastManager.showToastShort(TaltevoApp.getContext(), mTvPhonenumberLable.getText() + "必填");
        }
        // Valid only when all four trimmed fields are non-empty.
        return enterpriseRet || buildingRet || contactRet || phonenumberRet ? false : true;
    }

    @Override
    public boolean isEmpty() {
        boolean enterpriseRet = Utils.isNullString(mEtTextEnterpriseContent.getText().toString());
        boolean buildingRet = Utils.isNullString(mEtTextBuildingContent.getText().toString());
        boolean contactRet = Utils.isNullString(mEtTextContactContent.getText().toString());
        boolean phonenumberRet = Utils.isNullString(mEtTextPhonenumberContent.getText().toString());
        // A hidden view counts as empty. Otherwise the field is empty only when all four untrimmed
        // texts pass Utils.isNullString.
        return mView.getVisibility() != View.VISIBLE || enterpriseRet && buildingRet && contactRet && phonenumberRet;
    }

    /**
     * Drafts are not restored for this field; its value is only restored through setText.
     */
    @Override
    public void useDraft(String json, SparseArray<String> map) {

    }

    /**
     * Drafts are not saved for this field.
     */
    @Override
    public void saveDraft(String json, SparseArray<String> map) {

    }

    private boolean isAuthenticate(){
        // The member status code is cast to a byte and mapped to GroupMemberStatus. An unknown
        // code (null) or INACTIVE counts as not authenticated.
        GroupMemberStatus status = GroupMemberStatus.fromCode((byte)WorkbenchHelper.getMemberStatus());
        return status != null && status.getCode() != GroupMemberStatus.INACTIVE.getCode();
    }

    /**
     * Not an override, unlike getTagName; it returns the tag passed to the constructor.
     */
    public String getTag() {
        return this.mTag;
    }

    @Override
    public String getTagName() {
        return this.mTagName;
    }

    /**
     * The contact name and number are taken raw (untrimmed), the enterprise id always comes from
     * the workbench organization, and the result is the reused dto as JSON.
     */
    @Override
    public String getString() {
        if(dto == null){
            dto = new PostApprovalFormContactValue();
        }
        dto.setContactName(mEtTextContactContent.getText().toString());
        dto.setContactNumber(mEtTextPhonenumberContent.getText().toString());
        String addressesString = mEtTextBuildingContent.getText().toString();
        // In free-text mode the typed text always becomes the single address, with no matching
        // id.
        if((mEtTextBuildingContent.getVisibility() == View.VISIBLE || mAddresses == null || mAddresses.size() <= 0)
                && !TextUtils.isEmpty(addressesString)){
            mAddresses = new ArrayList<>();
            mAddresses.add(addressesString);
        }
        dto.setAddresses(mAddresses);
        // The ids are sent as they stand, whether they came from the dialog or from setText.
        dto.setAddressIds(mAddressIds);
        dto.setEnterpriseName(mEtTextEnterpriseContent.getText().toString());
        dto.setEnterpriseId(WorkbenchHelper.getOrgId());
        String json = GsonHelper.toJson(dto);
        return json;
    }

    public void setText(String json) {
        // Restores a value produced by getString; a JSON string that parses to null leaves every
        // widget untouched.
        dto = GsonHelper.fromJson(json, PostApprovalFormContactValue.class);
        if(dto != null){
            mEtTextEnterpriseContent.setText(dto.getEnterpriseName());
            // These lists are used directly as the live selection. A missing address list is
            // restored as an empty one.
            mAddresses = dto.getAddresses() != null ? dto.getAddresses() : new ArrayList<String>();
            // The ids are assigned without a null check, unlike the address list above.
            mAddressIds = dto.getAddressIds();
            setAddress();
            mEtTextContactContent.setText(dto.getContactName());
            mEtTextPhonenumberContent.setText(dto.getContactNumber());
            // setEditMode runs again so that visibility and the click listener match the current
            // authentication state after the restore.
            setEditMode();
        }
    }

    @Override
    public int getTitleSize() {
        // The longest trimmed label length in characters, so labels 企业, 楼栋门牌, 联系人 and 联系电话 give 4.
        int enterepriseLength = mTvEnterpriseLable.getText().toString().trim().length();
        int buildingLength = mTvBuildingLable.getText().toString().trim().length();
        int contactLength = mTvContactLable.getText().toString().trim().length();
        int phonenumberLength = mTvPhonenumberLable.getText().toString().trim().length();
        int result = 0;
        result = enterepriseLength > result ? enterepriseLength : result;
        result = buildingLength > result ? buildingLength : result;
        result = contactLength > result ? contactLength : result;
        result = phonenumberLength > result ? phonenumberLength : result;
        return result;
    }

    @Override
    public void setTitleSize(int maxEmsValue) {
        // Every label gets the same maximum width in ems and is ellipsized at the end, which keeps
        // the four labels aligned at the size chosen by the caller.
        mTvEnterpriseLable.setMaxEms(maxEmsValue);
        mTvEnterpriseLable.setEllipsize(TextUtils.TruncateAt.END);
        mTvBuildingLable.setMaxEms(maxEmsValue);
        mTvBuildingLable.setEllipsize(TextUtils.TruncateAt.END);
        mTvContactLable.setMaxEms(maxEmsValue);
        mTvContactLable.setEllipsize(TextUtils.TruncateAt.END);
        mTvPhonenumberLable.setMaxEms(maxEmsValue);
        mTvPhonenumberLable.setEllipsize(TextUtils.TruncateAt.END);
    }
}
