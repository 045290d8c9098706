/*
 * Shows one user's request to become a group admin and lets the viewer approve or reject it. It is
 * opened in one of two ways. One is with a request id and a channel, where it loads the record
 * from the local admin-request cache and watches that cache for changes. The other is through the
 * router with a "metaObject" JSON string, whose requester fields are shown and which is also sent
 * to the server to fetch the current status. The fragment is its own RestCallback, and it tells
 * the approve, reject and status calls apart by integer request id. The `opStatus` field drives
 * button visibility through `setButtonStatus`, while a fetched server status is applied through
 * `updateStatus`.
 */
package com.taltevo.android.group.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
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
import com.taltevo.android.cache.GroupAdminRequestCacheSupport;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.rest.group.ApproveAdminRoleRequest;
import com.taltevo.android.rest.group.RejectAdminRoleRequest;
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
import com.taltevo.rest.group.ApproveAdminRoleCommand;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.group.GroupOpRequestDTO;
import com.taltevo.rest.group.GroupOpRequestStatus;
import com.taltevo.rest.group.RejectAdminRoleCommand;
import com.taltevo.rest.messaging.QuestionMetaObject;
import com.taltevo.rest.organization.pm.GetRequestInfoCommand;
import com.taltevo.rest.organization.pm.GetRequestInfoResponse;
import com.taltevo.rest.organization.pm.GetRequestInfoRestResponse;

public class GroupManagerApplyHandleFragment extends BaseFragment implements ChangeNotifier.ContentListener, RestCallback {

    private static final String KEY_OBJECT_ID = "apply_id";
    private static final String KEY_META_OBJECT = "metaObject";
    private static final String KEY_APPLY_CHANNEL = "apply_channel";

    /**
     * Set as each request's id so that the shared onRestComplete, onRestError and
     * onRestStateChanged handlers can tell which call reported back.
     */
    private static final int NET_JOB_AGREE = 1;
    private static final int NET_JOB_REFUSE = 2;
    private static final int NET_JOB_GET_REQUEST_INFO = 3;

    private Resources mResources;
    private ChangeNotifier mNoteObserver;

    private TextView mTvUserName;
    private TextView mTvUserPhone;
    private CircleImageView mIvUserPortrait;
    private TextView mTvApplyContent;
    private TextView mTvApproveStatus;
    private LinearLayout mLayoutStatusSign;
    private ImageView mStatusImg;
    private SubmitButton mBtnAgree;
    private SubmitButton mBtnRefuse;
    private TextView mTvStatusNote;
    private TextView mCaseTitle;
    private LinearLayout mNameLinear;
    private TextView mTvName;
    private LinearLayout mDepartmentLinear;
    private TextView mTvDepartment;
    private View divider1;
    private View divider2;

    /* local param */
    private long mObjectId;
    private String mMetaObjectJson;
    private ApplyChannel mApplyChannel = ApplyChannel.APPLY_LIST;
    private long mGroupId;
    private long mRequestorUid;
    /**
     * Request status as a GroupOpRequestStatus code, read only by setButtonStatus; it starts as
     * REQUESTING, so both buttons show unless initData or a successful approve or reject changes
     * it.
     */
    private int opStatus = GroupOpRequestStatus.REQUESTING.getCode();

    /**
     * Loaded from the cache only on the APPLY_LIST channel when no meta object was given; it is
     * null otherwise and on a cache miss.
     */
    private GroupOpRequestDTO mApply;

    /**
     * A null channel is stored as the APPLY_LIST code, which is the same default that initData
     * uses when the key is absent.
     */
    public static void actionActivity(Context context, long objectId, ApplyChannel channel) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", GroupManagerApplyHandleFragment.class.getName());
        intent.putExtra(KEY_OBJECT_ID, objectId);
        intent.putExtra(KEY_APPLY_CHANNEL, channel == null ? ApplyChannel.APPLY_LIST.getCode() : channel.getCode());
        context.startActivity(intent);
    }

    /**
     * The bundle is passed on whole, so its "metaObject" string reaches initData; no channel key
     * is added, so initData falls back to APPLY_LIST.
     */
    @Router(stringParams = "metaObject", value = {"group/manager-apply"})
    public static void actionActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtras(bundle);
        intent.putExtra("fragmentName", GroupManagerApplyHandleFragment.class.getName());
        context.startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_apply_handle, container, false);
    }

    /**
     * The order matters: views must be bound before initData calls updateUI, and initData must set
     * mMetaObjectJson before getApplyStatus tests it.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initData();
        getApplyStatus();
    }

    private void initViews() {
        mResources = getResources();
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
        mCaseTitle=(TextView) findViewById(R.id.case_title);
        mNameLinear=(LinearLayout) findViewById(R.id.linear_name);
        mTvName=(TextView) findViewById(R.id.tv_name);
        mDepartmentLinear=(LinearLayout) findViewById(R.id.linear_department);
        mTvDepartment = (TextView) findViewById(R.id.tv_department);
        mBtnRefuse.setOnClickListener(mMildClickListener);
        mBtnAgree.setOnClickListener(mMildClickListener);
        // One listener serves all three clickable views and dispatches on the view id.
        mIvUserPortrait.setOnClickListener(mMildClickListener);
    }

    private void initData() {
        getActivity().setTitle(R.string.notice_uc_manager_apply);

        // An unrecognised code makes fromCode return null, which is neither channel, so without a
        // meta object the content is hidden below.
        mApplyChannel = ApplyChannel.fromCode(getArguments().getInt(KEY_APPLY_CHANNEL, ApplyChannel.APPLY_LIST.getCode()));
        mObjectId = getArguments().getLong(KEY_OBJECT_ID);
        mMetaObjectJson = getArguments().getString(KEY_META_OBJECT);
        // In the meta-object branch no cache record is read and mGroupId keeps its default.
        // opStatus becomes NONE, so the visible state is expected to come from the server status
        // fetched in getApplyStatus. The group name is passed as an empty string.
        if(!Utils.isNullString(mMetaObjectJson)){
            QuestionMetaObject metaObject = GsonHelper.fromJson(mMetaObjectJson, QuestionMetaObject.class);
            mRequestorUid = metaObject.getRequestorUid();
            opStatus = GroupOpRequestStatus.NONE.getCode();
            updateUI(metaObject.getRequestorNickName(), metaObject.getRequestorAvatarUrl(), "", metaObject.getRequestInfo(), null);
        } else {
            if (mApplyChannel == ApplyChannel.APPLY_LIST) {
                try {
                    // A NumberFormatException is swallowed, so mApply stays null and the zero and
                    // REQUESTING defaults below apply.
                    mApply = GroupAdminRequestCacheSupport.getByRequestId(getActivity(), mObjectId);
                } catch (NumberFormatException e) {
                }

                mGroupId = (mApply == null ? 0 : mApply.getGroupId());
                mRequestorUid = (mApply != null ? mApply.getRequestorUid() : 0);
                opStatus = (mApply == null ? GroupOpRequestStatus.REQUESTING.getCode() : mApply.getStatus());

                // The observer is registered only on this path, which is why onDestroy checks it
                // for null before unregistering.
                mNoteObserver = new ChangeNotifier(getActivity(), CacheProvider.CacheUri.CONTENT_GROUP_MANAGER_APPLY, this).register();
                if (mApply != null) {
                    updateUI(mApply.getRequestorName(), mApply.getRequestorAvatarUrl(), mApply.getGroupName(), mApply.getRequestorComment(), null);
                    // The return keeps layout_content visible; the code falls through to hide it
                    // only when no cached record exists.
                    return;
                }
            }
            // This is reached on a cache miss for APPLY_LIST, and for the MESSAGE channel or an
            // unknown channel, because those paths never load a record.
            findViewById(R.id.layout_content).setVisibility(View.GONE);
        }
    }

    /**
     * A null or empty comment is replaced by a formatted default built from the nickname and group
     * name. A null phone number leaves the phone view untouched, and every call in this file
     * passes null. The method ends by applying opStatus through setButtonStatus.
     */
    private void updateUI(String nickName, String avatarUrl, String groupName, String comment, String phoneNum) {
        mTvUserName.setText(nickName);
        if (Utils.isNullString(comment)) {
            mTvApplyContent.setText(getActivity().getString(R.string.ng_manager_apply_content, nickName, groupName));
        } else {
            mTvApplyContent.setText(comment);
        }

        if (phoneNum != null) {
            mTvUserPhone.setText("电话:" + phoneNum);
        }
        mTvStatusNote.setText("");
        RequestManager.applyPortrait(mIvUserPortrait, R.color.bg_transparent, R.drawable.default_avatar_person, avatarUrl);

        setButtonStatus();
    }

    /**
     * The server's member-status byte is mapped here, separately from opStatus. The ACTIVE and
     * REJECT cases repeat the accepted and rejected looks of setButtonStatus. Both waiting states
     * show the buttons, and a null or any other status hides the buttons and the status sign.
     */
    private void updateStatus(byte status) {
        GroupMemberStatus memberStatus = GroupMemberStatus.fromCode(status);
        if (memberStatus != null) {
            switch (memberStatus) {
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
                case WAITING_FOR_ACCEPTANCE:
                case WAITING_FOR_APPROVAL:
                    mLayoutStatusSign.setVisibility(View.GONE);
                    mBtnAgree.setVisibility(View.VISIBLE);
                    mBtnRefuse.setVisibility(View.VISIBLE);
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

    /**
     * Called from the click listener; the choice only selects which of the two admin-role requests
     * is sent.
     */
    private void agreeOrRefuse(boolean isAgree) {
        if (isAgree) {
            approveAdminRole();
        } else {
            rejectAdminRole();
        }
    }

    /**
     * The group id and requester uid captured in initData are sent; the response arrives in
     * onRestComplete or onRestError under NET_JOB_AGREE.
     */
    private void approveAdminRole() {
        ApproveAdminRoleCommand command = new ApproveAdminRoleCommand();
        command.setGroupId(mGroupId);
        command.setUserId(mRequestorUid);
        ApproveAdminRoleRequest request = new ApproveAdminRoleRequest(getActivity(), command);
        request.setId(NET_JOB_AGREE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * This mirrors approveAdminRole with the reject command, and its callbacks are told apart by
     * NET_JOB_REFUSE.
     */
    private void rejectAdminRole() {
        RejectAdminRoleCommand command = new RejectAdminRoleCommand();
        command.setGroupId(mGroupId);
        command.setUserId(mRequestorUid);
        RejectAdminRoleRequest request = new RejectAdminRoleRequest(getActivity(), command);
        request.setId(NET_JOB_REFUSE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * This runs only when a meta object was given. The same JSON is parsed again as a
     * GetRequestInfoCommand, and Gson fills fields by name, so the meta object must carry the
     * command's fields. Any exception, including malformed JSON, is printed and ignored, and the
     * buttons stay as updateUI left them.
     */
    private void getApplyStatus() {
        if(!Utils.isNullString(mMetaObjectJson)){
            try{
                GetRequestInfoCommand command = GsonHelper.fromJson(mMetaObjectJson, GetRequestInfoCommand.class);
                GetRequestInfoRequest request = new GetRequestInfoRequest(getActivity(), command);
                request.setId(NET_JOB_GET_REQUEST_INFO);
                request.setRestCallback(this);
                executeRequest(request.call());
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * The first switch resets the button that was pressed. The status query and unknown ids return
     * early, so only a finished approve or reject goes on to the toast, status recording, cache
     * write and finish.
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase result) {

        switch (request.getId()) {
            case NET_JOB_AGREE: {
                mBtnAgree.updateState(1);
                break;
            }
            case NET_JOB_REFUSE: {
                mBtnRefuse.updateState(1);
                break;
            }
            case NET_JOB_GET_REQUEST_INFO: {
                // The cast relies on GetRequestInfoRequest producing a GetRequestInfoRestResponse;
                // a null response or a null status leaves the view unchanged.
                GetRequestInfoResponse response = ((GetRequestInfoRestResponse) result).getResponse();
                if (response != null) {
                    if(response.getStatus() != null){
                        updateStatus(response.getStatus());
                    }
                }
                return true;
            }
            default:
                return true;
        }

        ToastManager.showToastShort(getActivity(), R.string.toast_do_success);

        // For example, after an approve, opStatus and the cached record both take the ACCEPTED
        // code, so setButtonStatus shows the agreed sign and hides both buttons.
        switch (request.getId()) {
            case NET_JOB_AGREE:
                opStatus = GroupOpRequestStatus.ACCEPTED.getCode();
                if (mApply != null) {
                    mApply.setStatus(GroupOpRequestStatus.ACCEPTED.getCode());
                }
                break;
            case NET_JOB_REFUSE:
                opStatus = GroupOpRequestStatus.REJECTED.getCode();
                if (mApply != null) {
                    mApply.setStatus(GroupOpRequestStatus.REJECTED.getCode());
                }
                break;
        }

        setButtonStatus();
        // Only the APPLY_LIST channel has a cache record to write back; launches from a message or
        // a meta object skip this.
        if (mApplyChannel == ApplyChannel.APPLY_LIST) {
            GroupAdminRequestCacheSupport.update(getActivity(), mApply);
        }


        // The screen closes right after success, so the status shown just above is visible only
        // until the activity finishes.
        getActivity().finish();

        return true;
    }

    /**
     * The pressed button is reset first. Errors from the status query return false without a
     * toast. For approve or reject, error code 10013 also returns false without a toast, and every
     * other code shows the failure toast and returns true.
     */
    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {

        switch (request.getId()) {
            case NET_JOB_AGREE: {
                mBtnAgree.updateState(1);
                break;
            }
            case NET_JOB_REFUSE: {
                mBtnRefuse.updateState(1);
                break;
            }
            case NET_JOB_GET_REQUEST_INFO: {
                return false;
            }
        }

        if (errorCode != 10013) {
            ToastManager.showToastShort(getActivity(), R.string.toast_do_failure);
            return true;
        }
        return false;
    }

    /**
     * Buttons go to state 2 while their request runs and back to state 1 on DONE or QUIT, which is
     * the same 1 used in the completion and error handlers. The status query shows a progress
     * indicator instead.
     */
    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case RUNNING: {
                switch (request.getId()) {
                    case NET_JOB_AGREE: {
                        mBtnAgree.updateState(2);
                        break;
                    }
                    case NET_JOB_REFUSE: {
                        mBtnRefuse.updateState(2);
                        break;
                    }
                    case NET_JOB_GET_REQUEST_INFO: {
                        showProgress();
                        break;
                    }

                    default:
                        break;
                }
                break;
            }
            case DONE:
            case QUIT: {
                switch (request.getId()) {
                    case NET_JOB_AGREE: {
                        mBtnAgree.updateState(1);
                        break;
                    }
                    case NET_JOB_REFUSE: {
                        mBtnRefuse.updateState(1);
                        break;
                    }
                    case NET_JOB_GET_REQUEST_INFO: {
                        hideProgress();
                        break;
                    }
                }
                break;
            }

            default:
                break;
        }

    }

    /**
     * The agree and refuse buttons start the network calls. The portrait opens the requester's
     * profile using mRequestorUid, which is 0 when no record or meta object supplied it.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            int id = v.getId();
            if (id == R.id.apply_item_portrait) {
                UserInfoActivity.actionActivity(getActivity(), mRequestorUid);
            } else if (id == R.id.notice_apply_btn_refuse) {
                agreeOrRefuse(false);
            } else if (id == R.id.notice_apply_btn_agree) {
                agreeOrRefuse(true);
            }
        }
    };

    /**
     * Only three codes have a look of their own. REQUESTING shows both buttons, and ACCEPTED or
     * REJECTED shows the coloured status sign with its icon. Any other code, such as the NONE set
     * for meta-object launches, hides the buttons and the sign.
     */
    private void setButtonStatus() {
        if (opStatus == GroupOpRequestStatus.REQUESTING.getCode()) {//申请中
            mBtnAgree.setVisibility(View.VISIBLE);
            mBtnRefuse.setVisibility(View.VISIBLE);
            mLayoutStatusSign.setVisibility(View.GONE);
        } else if (opStatus == GroupOpRequestStatus.ACCEPTED.getCode()) {//同意
            mTvApproveStatus.setText(getString(R.string.notice_apply_agree_done));
            mLayoutStatusSign.setVisibility(View.VISIBLE);
            mBtnAgree.setVisibility(View.GONE);
            mBtnRefuse.setVisibility(View.GONE);
            mLayoutStatusSign.setBackgroundColor(getResources().getColor(R.color.sdk_color_014));
            mStatusImg.setBackgroundResource(R.drawable.task_management_details_completed_icon);

        } else if (opStatus == GroupOpRequestStatus.REJECTED.getCode()) {//拒绝
            mTvApproveStatus.setText(getString(R.string.notice_apply_refuse_done));
            mLayoutStatusSign.setVisibility(View.VISIBLE);
            mBtnAgree.setVisibility(View.GONE);
            mBtnRefuse.setVisibility(View.GONE);
            mLayoutStatusSign.setBackgroundColor(getResources().getColor(R.color.sdk_color_106));
            mStatusImg.setBackgroundResource(R.drawable.task_management_details_cancel_icon);
        } else {
            mBtnAgree.setVisibility(View.GONE);
            mBtnRefuse.setVisibility(View.GONE);
            mLayoutStatusSign.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // mNoteObserver is set only on the APPLY_LIST path without a meta object, so it may still
        // be null here.
        if (mNoteObserver != null) {
            mNoteObserver.unregister();
        }
        super.onDestroy();
    }

    /**
     * This is called by the ChangeNotifier when the admin-request cache changes. It reloads mApply
     * by its id and re-applies setButtonStatus, which reads opStatus rather than mApply. It
     * returns early when there is no record or the record has no id.
     */
    @Override
    public void onContentDirty(Uri uri) {
        if (mApply == null || mApply.getId() == null) {
            return;
        }
        mApply = GroupAdminRequestCacheSupport.getByRequestId(getActivity(), (mApply.getId() == null ? 0 : mApply.getId()));

        setButtonStatus();
    }

    /**
     * The code value is what travels in the intent extra; fromCode turns it back into a constant
     * and returns null for any value other than 0 or 1.
     */
    public static enum ApplyChannel {
        MESSAGE(0), APPLY_LIST(1);

        int code;

        ApplyChannel(int code) {
            this.code = code;
        }

        public int getCode() {
            return this.code;
        }

        public static ApplyChannel fromCode(int code) {
            switch (code) {
                case 0:
                    return MESSAGE;
                case 1:
                    return APPLY_LIST;
            }
            return null;
        }
    }

}
