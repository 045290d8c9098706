/*
 * Shows one member's request to join an enterprise and lets the viewer approve or reject it.
 * initData parses the "metaObject" JSON from the fragment arguments and fills the requester, phone
 * and contact rows. getApplyStatus sends the same JSON as a GetRequestInfoCommand, and
 * updateStatus uses the returned status to show either the agree and refuse buttons or a result
 * banner. Agreeing opens ContactEditActivity when the manage flag is ENTERPRISE and otherwise
 * sends an approve request; refusing asks for a reason and sends a reject request. Each request
 * carries an id that routes the shared callbacks, and each approve or reject success queries the
 * status again.
 */
package com.taltevo.android.contacts.enterprisecontact;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.contacts.activity.ContactEditActivity;
import com.taltevo.android.gallery.AlbumPreviewActivity;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.rest.contact.ApproveContactRequest;
import com.taltevo.android.rest.contact.RejectContactRequest;
import com.taltevo.android.rest.pm.GetRequestInfoRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitButton;
import com.taltevo.android.sdk.widget.dialog.ZlInputDialog;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.enterprise.ApproveContactCommand;
import com.taltevo.rest.enterprise.RejectContactCommand;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.messaging.QuestionMetaObject;
import com.taltevo.rest.organization.ManageType;
import com.taltevo.rest.organization.pm.GetRequestInfoCommand;
import com.taltevo.rest.organization.pm.GetRequestInfoResponse;
import com.taltevo.rest.organization.pm.GetRequestInfoRestResponse;

public class EnterpriseMemberApplyHandleFragment extends BaseFragment implements RestCallback {

    private CircleImageView mIvUserPortrait;
    private TextView mTvUserName, mTvUserPhone, mTvApplyContent;
    private TextView mTvApproveStatus;

    private LinearLayout mLayoutStatusSign;
    private ImageView mStatusImg;
    private SubmitButton mBtnAgree, mBtnRefuse;
    private TextView mTvStatusNote;

    public static final String TAG = EnterpriseMemberApplyHandleFragment.class.getSimpleName();
    /**
     * Extra keys; KEY_META_OBJECT matches the string parameter name declared by the router entry
     * below.
     */
    private static final String KEY_MSG_KEY = "msg_key";
    private static final String KEY_META_OBJECT = "metaObject";
    private long mRequesterUid;
    private long mEnterpriseId;

    private View divider1;
    private View divider2;
    private TextView mCaseTitle;
    private LinearLayout mNameLinear;
    private TextView mTvName;
    private LinearLayout mDepartmentLinear;
    private TextView mTvDepartment;
    private String mRequestorAvatarUrl;

    private String mUserName;
    private String mUserPhone;
    private int mRegionCode;
    /**
     * True only when the manage flag maps to ManageType.ENTERPRISE, and it chooses which path the
     * agree button takes.
     */
    private boolean isEnterpriseManager;

    /**
     * Raw metaObject JSON, kept because getApplyStatus parses it again on every refresh.
     */
    private String mMetaObjectJson;

    /**
     * Request ids that route the shared RestCallback methods; REQUEST_CODE_ADD has the same value
     * as REST_ID_APPROVE but is a startActivityForResult code, a separate namespace.
     */
    public static final int REST_ID_APPROVE = 1;
    public static final int REST_ID_REJECT = 2;
    private static final int NET_JOB_GET_REQUEST_INFO = 3;
    public static final int REQUEST_CODE_ADD = 1;

    /**
     * Passes this class's name under "fragmentName" and only the message key, with no metaObject.
     */
    public static void actionActivity(Context context, long msgKey) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", EnterpriseMemberApplyHandleFragment.class.getName());
        intent.putExtra(KEY_MSG_KEY, msgKey);
        context.startActivity(intent);
    }

    /**
     * The routed bundle is copied in first and "fragmentName" is set afterwards, so it overrides
     * any entry of the same name.
     */
    @Router(value = "enterprise/member-apply", stringParams = "metaObject")
    public static void actionActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtras(bundle);
        intent.putExtra("fragmentName", EnterpriseMemberApplyHandleFragment.class.getName());
        context.startActivity(intent);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_apply_handle, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("申请");
        // initViews must come before initData, whose updateUI writes into the views, and initData
        // must come before getApplyStatus, which needs mMetaObjectJson.
        initViews();
        initData();
        getApplyStatus(); // 不使用返回的metaObject中的状态
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // After ContactEditActivity returns RESULT_OK the status is fetched again; any other
        // result leaves the screen as it was.
        if (requestCode == REQUEST_CODE_ADD && resultCode == Activity.RESULT_OK) {
            getApplyStatus();
        }
    }

    private void initViews() {
        //info
        mTvUserName = (TextView) findViewById(R.id.apply_item_user_name);
        mTvUserPhone = (TextView) findViewById(R.id.apply_item_user_phone);

        mIvUserPortrait = (CircleImageView) findViewById(R.id.apply_item_portrait);
        mTvApplyContent = (TextView) findViewById(R.id.apply_item_content);
        mTvApproveStatus = (TextView) findViewById(R.id.apply_item_approve_status);

        //handle
        mLayoutStatusSign = (LinearLayout) findViewById(R.id.layout_status_sign);
        mStatusImg = (ImageView) findViewById(R.id.img_status);
        mBtnAgree = (SubmitButton) findViewById(R.id.notice_apply_btn_agree);
        mBtnRefuse = (SubmitButton) findViewById(R.id.notice_apply_btn_refuse);
        mTvStatusNote = (TextView) findViewById(R.id.tv_status_note);

        divider1 = findViewById(R.id.divider1);
        divider2 = findViewById(R.id.divider2);
        mCaseTitle = (TextView) findViewById(R.id.case_title);
        mNameLinear = (LinearLayout) findViewById(R.id.linear_name);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mDepartmentLinear = (LinearLayout) findViewById(R.id.linear_department);
        mTvDepartment = (TextView) findViewById(R.id.tv_department);

        setOnClickListener(R.id.notice_apply_btn_agree);
        setOnClickListener(R.id.notice_apply_btn_refuse);
        setOnClickListener(R.id.apply_item_portrait);
    }

    /**
     * Gives each listed view the shared listener, which dispatches on the view id.
     */
    private void setOnClickListener(int id) {
        findViewById(id).setOnClickListener(mMildClickListener);
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.apply_item_portrait:
                    // Passes "" when there is no avatar URL, so the preview never receives null.
                    AlbumPreviewActivity.activeActivity(
                            EnterpriseMemberApplyHandleFragment.this.getActivity(),
                            Utils.isNullString(mRequestorAvatarUrl) ? "" : mRequestorAvatarUrl);
                    break;
                case R.id.notice_apply_btn_refuse:
                    // The typed reason is sent only from the positive button, because the negative
                    // button has no listener.
                    ZlInputDialog dialog = new ZlInputDialog(getContext(),
                            "拒绝理由", "请输入拒绝原因", null, true, 50);
                    dialog.setNegativeButton("取消", null);
                    dialog.setPositiveButton("确定", new ZlInputDialog.OnButtonClickListener() {
                        @Override
                        public void onClick(ZlInputDialog dialog, int which) {
                            rejectContact(dialog.getContent());
                        }
                    });
                    dialog.show();
                    break;
                case R.id.notice_apply_btn_agree:
                    // Enterprise-managed requests first go to ContactEditActivity with the
                    // requester's name, phone, enterprise and region code, and all others are
                    // approved directly.
                    if (isEnterpriseManager) {
                        ContactEditActivity.actionActivityForResult(
                                EnterpriseMemberApplyHandleFragment.this,
                                mUserName,
                                mUserPhone,
                                mEnterpriseId,
                                mRegionCode,
                                REQUEST_CODE_ADD);
                    } else {
                        approveContact();
                    }

                    break;
            }

        }
    };

    private void initData() {
        // Expects arguments holding metaObject, and every field below is read from the parsed
        // object.
        mMetaObjectJson = getArguments().getString(KEY_META_OBJECT);
        QuestionMetaObject metaObject = GsonHelper.fromJson(mMetaObjectJson, QuestionMetaObject.class);
        mRequesterUid = metaObject.getRequestorUid();
        mEnterpriseId = metaObject.getResourceId();
        mRequestorAvatarUrl = metaObject.getRequestorAvatarUrl();
        mUserName = metaObject.getContactName();
        mUserPhone = metaObject.getPhoneNo();
        // A missing region code falls back to 86.
        mRegionCode = (metaObject.getRegionCode() != null) ? metaObject.getRegionCode() : 86;
        isEnterpriseManager = ManageType.fromCode(metaObject.getEnterpriseManageFlag()) == ManageType.ENTERPRISE;
        updateUI(metaObject.getRequestorNickName(), metaObject.getRequestorAvatarUrl(), metaObject.getRequestInfo(), metaObject.getPhoneNo(),
                metaObject.getContactName(), metaObject.getContactDescription());
    }

    private void updateUI(String requesterName, String requesterAvatar, String requestInfo, String phone, String contactName, String contactDescription) {
        RequestManager.applyPortrait(mIvUserPortrait, R.color.bg_transparent, R.drawable.default_avatar_person, requesterAvatar);
        mTvUserName.setText(requesterName);
        mTvApplyContent.setText(requestInfo);
        // A null phone leaves the phone row untouched instead of showing "电话:null".
        if (phone != null) {
            mTvUserPhone.setText("电话:" + phone);
        }
        mTvStatusNote.setText("");

        // divider1 and the section title appear when a name or a description is present, and
        // divider2 only when both are, separating the two rows. For example, name "" with
        // description "Sales" shows divider1, the title and the department row, while divider2
        // stays hidden.
        if (!Utils.isNullString(contactName)) {
            divider1.setVisibility(View.VISIBLE);
            mCaseTitle.setVisibility(View.VISIBLE);
            mNameLinear.setVisibility(View.VISIBLE);
            mTvName.setText(contactName);
        }

        if (!Utils.isNullString(contactDescription)) {
            divider1.setVisibility(View.VISIBLE);
            if (!Utils.isNullString(contactName)) {
                divider2.setVisibility(View.VISIBLE);
            }
            mCaseTitle.setVisibility(View.VISIBLE);
            mDepartmentLinear.setVisibility(View.VISIBLE);
            mTvDepartment.setText(contactDescription);
        }
    }

    private void updateStatus(byte status) {
        // fromCode can yield null for an unknown code; that case, like any status not listed
        // below, falls through to hiding the banner and both buttons.
        GroupMemberStatus s = GroupMemberStatus.fromCode(status);
        if (s != null) {
            switch (s) {
                case ACTIVE:
                    mTvApproveStatus.setText(getString(R.string.notice_apply_agree_done));
                    mLayoutStatusSign.setVisibility(View.VISIBLE);
                    mBtnAgree.setVisibility(View.GONE);
                    mBtnRefuse.setVisibility(View.GONE);
                    mLayoutStatusSign.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.sdk_color_014));
                    mStatusImg.setBackgroundResource(R.drawable.task_management_details_completed_icon);
                    // Each handled case returns, so the hide-all code at the end runs only for
                    // unlisted or unknown statuses.
                    return;
                case REJECT:
                    mTvApproveStatus.setText(getString(R.string.notice_apply_refuse_done));
                    mLayoutStatusSign.setVisibility(View.VISIBLE);
                    mBtnAgree.setVisibility(View.GONE);
                    mBtnRefuse.setVisibility(View.GONE);
                    mLayoutStatusSign.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.sdk_color_106));
                    mStatusImg.setBackgroundResource(R.drawable.task_management_details_cancel_icon);
                    return;
                // Both waiting states still need a decision, so the buttons show and the banner
                // hides.
                case WAITING_FOR_APPROVAL:
                case WAITING_FOR_ACCEPTANCE:
                    mLayoutStatusSign.setVisibility(View.GONE);
                    mBtnAgree.setVisibility(View.VISIBLE);
                    mBtnRefuse.setVisibility(View.VISIBLE);
                    return;
            }
        }

        mLayoutStatusSign.setVisibility(View.GONE);
        mBtnAgree.setVisibility(View.GONE);
        mBtnRefuse.setVisibility(View.GONE);
    }

    /**
     * The button's busy state comes through onRestStateChanged, and the status refresh comes
     * through onRestComplete.
     */
    private void approveContact() {
        ApproveContactCommand cmd = new ApproveContactCommand();
        cmd.setEnterpriseId(mEnterpriseId);
        cmd.setUserId(mRequesterUid);
        ApproveContactRequest request = new ApproveContactRequest(getActivity(), cmd);
        request.setId(REST_ID_APPROVE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }


    /**
     * Works like approveContact but also carries the reason typed into the dialog.
     */
    private void rejectContact(String rejectText) {
        RejectContactCommand cmd = new RejectContactCommand();
        cmd.setEnterpriseId(mEnterpriseId);
        cmd.setUserId(mRequesterUid);
        cmd.setRejectText(rejectText);
        RejectContactRequest request = new RejectContactRequest(getActivity(), cmd);
        request.setId(REST_ID_REJECT);
        request.setRestCallback(this);
        executeRequest(request.call());
    }


    /**
     * Builds the query by deserializing the metaObject JSON straight into GetRequestInfoCommand,
     * so fields with matching names carry over; an empty JSON sends nothing.
     */
    private void getApplyStatus() {
        if (!Utils.isNullString(mMetaObjectJson)) {
            try {
                GetRequestInfoCommand cmd = GsonHelper.fromJson(mMetaObjectJson, GetRequestInfoCommand.class);
                GetRequestInfoRequest request = new GetRequestInfoRequest(getActivity(), cmd);
                request.setId(NET_JOB_GET_REQUEST_INFO);
                request.setRestCallback(this);
                executeRequest(request.call());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case NET_JOB_GET_REQUEST_INFO:
                GetRequestInfoResponse res = ((GetRequestInfoRestResponse) response).getResponse();
                // A missing response or status leaves the current buttons and banner unchanged.
                if (res != null && res.getStatus() != null) {
                    updateStatus(res.getStatus());
                }
                break;
            // Approve and reject successes both land here, and after the toast the status is
            // fetched again so the buttons give way to the result banner.
            default:
                ToastManager.toast(getActivity(), R.string.toast_do_success);
                getApplyStatus();
                break;
        }

        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // Only the failed action's button is reset, while a failed status query relies on
        // onRestStateChanged to hide progress; every branch returns false.
        switch (request.getId()) {
            case REST_ID_APPROVE:
                mBtnAgree.updateState(1);
                return false;
            case REST_ID_REJECT:
                mBtnRefuse.updateState(1);
                return false;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // RUNNING puts the acting button into state 2 or shows progress for the status query, and
        // DONE or QUIT undoes that with state 1 or hideProgress, so each start is paired with an
        // end.
        switch (state) {
            case RUNNING:
                switch (request.getId()) {
                    case REST_ID_APPROVE:
                        mBtnAgree.updateState(2);
                        break;
                    case REST_ID_REJECT:
                        mBtnRefuse.updateState(2);
                        break;
                    case NET_JOB_GET_REQUEST_INFO:
                        showProgress();
                        break;
                }
                break;
            case DONE:
            case QUIT:
                switch (request.getId()) {
                    case REST_ID_APPROVE:
                        mBtnAgree.updateState(1);
                        break;
                    case REST_ID_REJECT:
                        mBtnRefuse.updateState(1);
                        break;
                    case NET_JOB_GET_REQUEST_INFO:
                        hideProgress();
                        break;
                }
                break;
        }
    }
}
