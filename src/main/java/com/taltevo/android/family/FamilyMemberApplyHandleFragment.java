/*
 * Shows a request to join a family, carried as a JSON meta object in the fragment arguments, and
 * lets the user approve or reject it. onViewCreated first binds the views, then parses the JSON as
 * a QuestionMetaObject to fill in the requester's details and the family and requester ids. It
 * then parses the same JSON as a GetRequestInfoCommand to fetch the request's current status.
 * Approve and reject send commands built from those two ids. On success the status is fetched
 * again, so the buttons give way to a result sign. The three RestCallback methods tell the calls
 * apart by the request id set on each request, and they drive the SubmitButton states, the
 * progress display and the status view.
 */
package com.taltevo.android.family;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.family.ApproveMemberRequest;
import com.taltevo.android.rest.family.RejectMemberRequest;
import com.taltevo.android.rest.pm.GetRequestInfoRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitButton;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.user.profile.UserInfoActivity;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.family.ApproveMemberCommand;
import com.taltevo.rest.family.RejectMemberCommand;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.messaging.QuestionMetaObject;
import com.taltevo.rest.organization.pm.GetRequestInfoCommand;
import com.taltevo.rest.organization.pm.GetRequestInfoResponse;
import com.taltevo.rest.organization.pm.GetRequestInfoRestResponse;

public class FamilyMemberApplyHandleFragment extends BaseFragment implements RestCallback{

    /**
     * Written only by the deprecated launcher; initData reads just KEY_META_OBJECT.
     */
    private static final String KEY_ALERT_KEY = "alert_key";
    /**
     * Argument key for the JSON string. initData parses it for display and getApplyStatus parses
     * it again as the status query command; it is also the router's string parameter.
     */
    private static final String KEY_META_OBJECT = "metaObject";

    /**
     * Each request carries one of these ids so the shared callback methods can route its
     * completion, error and state changes.
     */
    private static final int NET_JOB_AGREE = 1;
    private static final int NET_JOB_REFUSE = 2;
    private static final int NET_JOB_GET_REQUEST_INFO = 3;

    private CircleImageView mIvUserPortrait;
    private TextView mTvUserName;
    private TextView mTvUserPhone;
    private TextView mTvApplyContent;
    private TextView mTvApproveStatus;
    private SubmitButton mBtnAgree;
    private SubmitButton mBtnRefuse;
    private LinearLayout mLayoutStatusSign;
    private ImageView mStatusImg;

    private View divider1;
    private View divider2;
    private TextView mCaseTitle;

    private LinearLayout mNameLinear;
    private LinearLayout mDepartmentLinear;
    private TextView mTvName;
    private TextView mTvDepartment;
    private TextView mTvStatusNote;

    private String mMetaObjectJson;

    /**
     * Requester uid. It is 0 when the meta object is missing or has no uid. It is the member
     * approved or rejected and the profile opened from the portrait.
     */
    private long mRequestorUid;
    /**
     * The meta object's resourceId, sent as the command id of both approve and reject.
     */
    private long mFamilyId;

    @Deprecated
    public static void actionActivity(Context context, long alertKey) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", FamilyMemberApplyHandleFragment.class.getName());
        intent.putExtra(KEY_ALERT_KEY, alertKey);
        context.startActivity(intent);
    }

    @Router(value = "family/member-apply", stringParams = {KEY_META_OBJECT})
    public static void actionActivity(Context context, Bundle bundle){
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtras(bundle);
        intent.putExtra("fragmentName", FamilyMemberApplyHandleFragment.class.getName());
        context.startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_apply_handle, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before initData and getApplyStatus, since both end up writing to
        // those fields; initData also sets the ids the buttons use later.
        initViews();
        initData();
        getApplyStatus();
    }

    private void initViews() {
        mTvUserName = (TextView) findViewById(R.id.apply_item_user_name);
        mTvUserPhone = (TextView) findViewById(R.id.apply_item_user_phone);
        mIvUserPortrait = (CircleImageView) findViewById(R.id.apply_item_portrait);
        mTvApplyContent = (TextView) findViewById(R.id.apply_item_content);
        mTvApproveStatus = (TextView) findViewById(R.id.apply_item_approve_status);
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

    private void setOnClickListener(int resourceId){
        // Every clickable view shares one MildClickListener, which dispatches on the view id.
        findViewById(resourceId).setOnClickListener(mMildClickListener);
    }

    private void initData() {
        getActivity().setTitle(R.string.notice_apply_title);

        Bundle bundle = getArguments();
        // The Bundle is assumed non-null here. A missing meta object leaves the layout's defaults.
        // getApplyStatus, by contrast, catches parse failures.
        mMetaObjectJson = bundle.getString(KEY_META_OBJECT);

        // When parsing yields null, the method returns before the ids are set, so they stay 0 and
        // the status query still runs from getApplyStatus.
        QuestionMetaObject questionMetaObject = GsonHelper.fromJson(mMetaObjectJson, QuestionMetaObject.class);
        if (questionMetaObject == null) {
            return;
        }
        mFamilyId = questionMetaObject.getResourceId();
        // The uid getter returns a boxed value; mapping null to 0 avoids an unboxing
        // NullPointerException.
        mRequestorUid = questionMetaObject.getRequestorUid() == null ? 0 : questionMetaObject.getRequestorUid();

        // The requester's details are shown only when someone other than the signed-in user sent
        // the request. For example, if both uids are 42, the content layout is hidden instead.
        if(mRequestorUid != LocalPreferences.getUid(getActivity())) {
            updateUI(questionMetaObject.getRequestorNickName(), questionMetaObject.getRequestorAvatarUrl(),
                    questionMetaObject.getRequestInfo(), questionMetaObject.getPhoneNo(),
                    questionMetaObject.getContactName(), questionMetaObject.getContactDescription());
        }else {
            findViewById(R.id.layout_content).setVisibility(View.GONE);
        }
    }

    /**
     * Loads the portrait with a default avatar and sets the name and request text. The phone line
     * is set only for a non-null number. The contact rows are switched to VISIBLE only when their
     * text is non-empty; this method never hides them.
     */
    private void updateUI(String userName, String userIcon, String applyContent, String phoneNumber,
                          String contactName, String contactDescription) {
        RequestManager.applyPortrait(mIvUserPortrait, R.color.bg_transparent, R.drawable.default_avatar_person, userIcon);
        mTvUserName.setText(userName);
        mTvApplyContent.setText(applyContent);
        if (null != phoneNumber) {
            mTvUserPhone.setText("电话:" + phoneNumber);
        }
        // The status note is always cleared here, whatever the arguments hold.
        mTvStatusNote.setText("");
        if (!Utils.isNullString(contactName)) {
            divider1.setVisibility(View.VISIBLE);
            mCaseTitle.setVisibility(View.VISIBLE);
            mNameLinear.setVisibility(View.VISIBLE);
            mTvName.setText(contactName);
        }
        if (!Utils.isNullString(contactDescription)) {
            divider1.setVisibility(View.VISIBLE);
            // divider2 separates the name and description rows, so it is needed only when both are
            // present. A name alone shows divider1, the title and the name row; adding a
            // description also shows divider2 and the description row.
            if (!Utils.isNullString(contactName)) {
                divider2.setVisibility(View.VISIBLE);
            }
            mCaseTitle.setVisibility(View.VISIBLE);
            mDepartmentLinear.setVisibility(View.VISIBLE);
            mTvDepartment.setText(contactDescription);
        }
    }

    /**
     * Maps the status code through GroupMemberStatus.fromCode. Both waiting states show the two
     * buttons and hide the sign. ACTIVE and REJECT hide the buttons and show the sign with its own
     * text, colour and icon. Any other status, or a code that maps to null, hides the buttons and
     * the sign.
     */
    private void updateStatus(byte status){
        GroupMemberStatus groupMemberStatus = GroupMemberStatus.fromCode(status);
        if(groupMemberStatus != null) {
            switch (groupMemberStatus){
                case WAITING_FOR_APPROVAL:
                case WAITING_FOR_ACCEPTANCE:
                    mLayoutStatusSign.setVisibility(View.GONE);
                    mBtnAgree.setVisibility(View.VISIBLE);
                    mBtnRefuse.setVisibility(View.VISIBLE);
                    break;

                case ACTIVE:
                    mTvApproveStatus.setText(getString(R.string.notice_apply_agree_done));
                    mLayoutStatusSign.setVisibility(View.VISIBLE);
                    mBtnAgree.setVisibility(View.GONE);
                    mBtnRefuse.setVisibility(View.GONE);
                    mLayoutStatusSign.setBackgroundColor(getResources().getColor(R.color.sdk_color_014));
                    mStatusImg.setBackgroundResource(R.drawable.task_management_details_completed_icon);
                    break;

                case REJECT:
                    mTvApproveStatus.setText(getString(R.string.notice_apply_refuse_done));
                    mLayoutStatusSign.setVisibility(View.VISIBLE);
                    mBtnAgree.setVisibility(View.GONE);
                    mBtnRefuse.setVisibility(View.GONE);
                    mLayoutStatusSign.setBackgroundColor(getResources().getColor(R.color.sdk_color_106));
                    mStatusImg.setBackgroundResource(R.drawable.task_management_details_cancel_icon);
                    break;

                default:
                    mLayoutStatusSign.setVisibility(View.GONE);
                    mBtnAgree.setVisibility(View.GONE);
                    mBtnRefuse.setVisibility(View.GONE);
                    break;
            }
        } else {
            mLayoutStatusSign.setVisibility(View.GONE);
            mBtnAgree.setVisibility(View.GONE);
            mBtnRefuse.setVisibility(View.GONE);
        }
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {

            switch (v.getId()) {
                case R.id.notice_apply_btn_agree:
                    approveMember();
                    break;
                case R.id.notice_apply_btn_refuse:
                    RejectMember();
                    break;
                case R.id.apply_item_portrait:
                    // Opens the requester's profile with the same uid the approve and reject
                    // commands send.
                    UserInfoActivity.actionActivity(getActivity(), mRequestorUid);
                    break;
            }
        }
    };

    /**
     * The id and callback are set before call(), so RUNNING and DONE states reach
     * onRestStateChanged and can switch the agree button's state.
     */
    private void approveMember() {
        ApproveMemberCommand cmd = new ApproveMemberCommand();
        cmd.setId(mFamilyId);
        cmd.setMemberUid(mRequestorUid);

        ApproveMemberRequest request = new ApproveMemberRequest(getActivity(), cmd);
        request.setId(NET_JOB_AGREE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Mirrors approveMember but uses the reject command and the refuse button's request id.
     */
    private void RejectMember() {
        RejectMemberCommand cmd = new RejectMemberCommand();
        cmd.setId(mFamilyId);
        cmd.setMemberUid(mRequestorUid);

        RejectMemberRequest request = new RejectMemberRequest(getActivity(), cmd);
        request.setId(NET_JOB_REFUSE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void getApplyStatus() {
        // Skipped when the JSON is null or empty. The buttons and sign then keep whatever
        // visibility they already have.
        if(!Utils.isNullString(mMetaObjectJson)){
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
            case NET_JOB_AGREE:
            case NET_JOB_REFUSE:
                ToastManager.showToastShort(getActivity(), R.string.toast_do_success);
                // Re-queries the status after approve or reject, so updateStatus can replace the
                // buttons with the result sign.
                getApplyStatus();
                break;
            case NET_JOB_GET_REQUEST_INFO:
                // The cast relies on this id being set only on the GetRequestInfoRequest built in
                // getApplyStatus.
                GetRequestInfoRestResponse fooResponse = (GetRequestInfoRestResponse) response;
                GetRequestInfoResponse foo = fooResponse.getResponse();
                // A missing response or status leaves the current view as it is.
                if(foo != null && foo.getStatus() != null){
                    updateStatus(foo.getStatus());
                }
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {

        switch (request.getId()){
            case NET_JOB_AGREE:
                // The button goes back to state 1, the same value DONE and QUIT set in
                // onRestStateChanged.
                mBtnAgree.updateState(1);
                break;
            case NET_JOB_REFUSE:
                mBtnRefuse.updateState(1);
                break;
            case NET_JOB_GET_REQUEST_INFO:
                // A failed status query returns at once, without a toast.
                return false;
        }

        // For code 10005 no toast is shown and false is returned; any other code shows the failure
        // toast and returns true.
        if(errorCode == 10005) {
            //提交按钮的状态已在DONE时初步回到normal状态，当前没有另外隐藏，按钮已可以再次点击，所以此处不做重复提交的判断。
        } else {
            ToastManager.showToastShort(getActivity(), R.string.toast_do_failure);
            return true;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // While running, the matching button goes to state 2, or progress is shown for the status
        // query. DONE and QUIT both undo that, with state 1 or by hiding progress.
        switch (state) {
            case RUNNING:
                switch (request.getId()){
                    case NET_JOB_AGREE:
                        mBtnAgree.updateState(2);
                        break;
                    case NET_JOB_REFUSE:
                        mBtnRefuse.updateState(2);
                        break;
                    case NET_JOB_GET_REQUEST_INFO:
                        showProgress();
                        break;
                }
                break;
            case DONE:
            case QUIT:
                switch (request.getId()){
                    case NET_JOB_AGREE:
                        mBtnAgree.updateState(1);
                        break;
                    case NET_JOB_REFUSE:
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
