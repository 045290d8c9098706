/*
 * Shows one pending group join invitation or join request and lets the user accept or refuse it.
 * The data comes from one of two sources. One is a JSON meta object in the arguments: the header
 * is read from it and a server request fetches the current status. The other, on the apply-list
 * path, is a cached member record looked up by object id and kept current by a content observer.
 * The shared memberStatus field decides which buttons and labels show, and which of four REST
 * commands agree or refuse sends. All three network jobs report back through the RestCallback
 * methods, keyed by request id; a successful agree or refuse shows a toast, updates or deletes the
 * cached record on the apply-list path, and closes the activity.
 */
package com.taltevo.android.group.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.GroupActionCacheSupport;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.group.AcceptJoinInvitationRequest;
import com.taltevo.android.rest.group.ApproveJoinRequest;
import com.taltevo.android.rest.group.RejectJoinInvitationRequest;
import com.taltevo.android.rest.group.RejectJoinRequest;
import com.taltevo.android.rest.pm.GetRequestInfoRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitButton;
import com.taltevo.android.services.DataSync;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.user.profile.UserInfoActivity;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.group.AcceptJoinGroupInvitation;
import com.taltevo.rest.group.ApproveJoinGroupRequestCommand;
import com.taltevo.rest.group.GroupMemberDTO;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.group.RejectJoinGroupInvitation;
import com.taltevo.rest.group.RejectJoinGroupRequestCommand;
import com.taltevo.rest.messaging.QuestionMetaObject;
import com.taltevo.rest.organization.pm.GetRequestInfoCommand;
import com.taltevo.rest.organization.pm.GetRequestInfoResponse;
import com.taltevo.rest.organization.pm.GetRequestInfoRestResponse;

public class GroupMemberApplyHandleFragment extends BaseFragment implements RestCallback {

    private static final String KEY_OBJECT_ID = "object_id";
    /**
     * Stores the channel as its integer code, read back through ApplyChannel.fromCode in initData.
     */
    private static final String KEY_APPLY_CHANNEL = "apply_channel";
    /**
     * Matches the Router stringParams name, so the routed bundle's JSON string is read under this
     * same key.
     */
    private static final String KEY_META_OBJECT = "metaObject";

    /**
     * Request ids tell the callbacks which job finished; agree and refuse each share one id across
     * the invitation and request variants, so the callbacks handle both variants alike.
     */
    private static final int NET_JOB_AGREE = 1;
    private static final int NET_JOB_REFUSE = 2;
    private static final int NET_JOB_GET_REQUEST_INFO = 3;

    /**
     * Overwritten in initData; if fromCode returns null for an unknown code, neither APPLY_LIST
     * comparison matches.
     */
    private ApplyChannel mApplyChannel = ApplyChannel.APPLY_LIST;

    /**
     * Cache record id; getLong yields 0 when the argument is absent, as on the routed launch.
     */
    private long mObjectId;
    /**
     * A non-empty value selects the routed path; the same JSON is parsed twice, as
     * QuestionMetaObject for the header and as GetRequestInfoCommand for the status request.
     */
    private String mMetaObjectJson;

    private GroupMemberDTO mGroupMemberDTO;
    private ChangeNotifier mNoteObserver;

    private SubmitButton mBtnAgree;
    private SubmitButton mBtnRefuse;
    private TextView mTvUserName;
    private NetworkImageView mIvUserPortrait;
    private TextView mTvApproveStatus;
    private TextView mTvApplyContent;

    /**
     * Group and requestor ids sent in every agree or refuse command; on the apply-list path the
     * requestor is the record's inviter.
     */
    private long mGroupId;
    private long mRequestorUid;


    public enum ApplyChannel {
        MESSAGE(0), APPLY_LIST(1);

        int code;

        ApplyChannel(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        /**
         * Returns null for any code other than 0 or 1.
         */
        public static ApplyChannel fromCode(int code) {
            ApplyChannel channel = null;
            switch (code) {
                case 0:
                    channel = MESSAGE;
                    break;
                case 1:
                    channel = APPLY_LIST;
                    break;
            }
            return channel;
        }
    }

    /**
     * A null channel falls back to the APPLY_LIST code, 1.
     */
    public static void actionActivity(Context context, long objectId, ApplyChannel channel) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", GroupMemberApplyHandleFragment.class.getName());
        intent.putExtra(KEY_OBJECT_ID, objectId);
        intent.putExtra(KEY_APPLY_CHANNEL,
                channel == null ? ApplyChannel.APPLY_LIST.getCode() : channel.getCode());
        context.startActivity(intent);
    }

    /**
     * 处理群邀请申请
     */
    @Router(stringParams = "metaObject", value = "group/invite-apply")
    public static void actionActivity(Context context, Bundle extra) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        // The router bundle is copied first and fragmentName is written after it, so any entry of
        // that name in the bundle is replaced; no object id or channel is set, so initData reads 0
        // and APPLY_LIST.
        intent.putExtras(extra);
        intent.putExtra("fragmentName", GroupMemberApplyHandleFragment.class.getName());
        context.startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_apply_handle_for_group_invite, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must run first because initData already calls updateUI and updateStatus on
        // these views; getApplyStatus runs last because it needs mMetaObjectJson set by initData.
        initViews();
        initData();
        getApplyStatus();
    }

    private void initViews() {
        mBtnAgree = (SubmitButton) findViewById(R.id.notice_apply_btn_agree);
        mBtnRefuse = (SubmitButton) findViewById(R.id.notice_apply_btn_refuse);
        mTvUserName = (TextView) findViewById(R.id.apply_item_user_name);
        mIvUserPortrait = (NetworkImageView) findViewById(R.id.apply_item_portrait);
        mTvApproveStatus = (TextView) findViewById(R.id.apply_item_approve_status);
        mTvApplyContent = (TextView) findViewById(R.id.apply_item_content);
        mBtnAgree.setText(R.string.button_join_confirm);
        mBtnRefuse.setText(R.string.button_join_refuse);
        // One listener serves all three views and dispatches on the view id.
        mBtnAgree.setOnClickListener(mMildClickListener);
        mBtnRefuse.setOnClickListener(mMildClickListener);
        mIvUserPortrait.setOnClickListener(mMildClickListener);
    }

    private void initData() {
        getActivity().setTitle(R.string.notice_apply_title_invite);
        mObjectId = getArguments().getLong(KEY_OBJECT_ID);
        mApplyChannel = ApplyChannel.fromCode(getArguments().getInt(KEY_APPLY_CHANNEL, ApplyChannel.APPLY_LIST.getCode()));
        mMetaObjectJson = getArguments().getString(KEY_META_OBJECT);
        // Routed path: the header comes from the meta object and the status starts as INACTIVE,
        // which hides both buttons until the GetRequestInfo response sets the real status.
        if (!Utils.isNullString(mMetaObjectJson)) {
            //MESSAGE
            QuestionMetaObject metaObject = GsonHelper.fromJson(mMetaObjectJson, QuestionMetaObject.class);
            mGroupId = metaObject.getResourceId();
            mRequestorUid = metaObject.getRequestorUid();
            // The request time is turned into milliseconds, or 0 when null, though updateUI does
            // not use it.
            updateUI(metaObject.getRequestorNickName(), metaObject.getRequestorAvatarUrl(), metaObject.getRequestInfo(),
                    metaObject.getRequestTime() == null ? 0L : metaObject.getRequestTime().getTime());
            memberStatus = GroupMemberStatus.INACTIVE.getCode();
            updateStatus();

        } else {
            // Only APPLY_LIST reads the cache; a MESSAGE channel without a meta object falls
            // through to the error view.
            if (mApplyChannel == ApplyChannel.APPLY_LIST) {
                mGroupMemberDTO = GroupActionCacheSupport.getById(getActivity(), mObjectId);
                // On each change to the apply cache URI the record is re-read and only the status
                // is refreshed; if the record is gone, the screen is left as it is.
                mNoteObserver = new ChangeNotifier(getActivity(), CacheProvider.CacheUri.CONTENT_GROUP_MANAGER_APPLY, new ChangeNotifier.ContentListener() {
                    @Override
                    public void onContentDirty(Uri selfChange) {
                        mGroupMemberDTO = GroupActionCacheSupport.getById(getActivity(), mObjectId);
                        if (mGroupMemberDTO != null){
                            memberStatus = mGroupMemberDTO.getMemberStatus();
                            updateStatus();
                        }
                    }
                }).register();

                if (mGroupMemberDTO != null) {
                    mGroupId = mGroupMemberDTO.getGroupId();
                    mRequestorUid = mGroupMemberDTO.getInviterUid();

                    //拼接群聊名称
                    String strSquareName = Utils.isNullString(mGroupMemberDTO.getGroupName()) ? ""
                            :"「" + mGroupMemberDTO.getGroupName() + "」";
                    String inviteAndName = mGroupMemberDTO.getInviterNickName()
                            + "邀请您加入私有圈" + strSquareName + "！";
                    updateUI(mGroupMemberDTO.getInviterNickName(),
                            mGroupMemberDTO.getInviterAvatarUrl(),
                            inviteAndName,
                            mGroupMemberDTO.getCreateTime() == null ? 0 : mGroupMemberDTO.getCreateTime().getTime());

                    memberStatus = mGroupMemberDTO.getMemberStatus();
                    updateStatus();
                    // Returning here skips the error view below.
                    return;
                }
            }

            // Reached when there is no meta object and either the channel is not APPLY_LIST or no
            // cached record exists for mObjectId.
            findViewById(R.id.layout_content).setVisibility(View.GONE);
            findViewById(R.id.tv_error).setVisibility(View.VISIBLE);
        }
    }

    /**
     * createTime is accepted but not shown.
     */
    private void updateUI(String inviterName, String inviterAvatarUrl, String content, Long createTime) {
        //用户头像
        RequestManager.applyPortrait(mIvUserPortrait, R.color.bg_transparent, R.drawable.user_avatar_icon, inviterAvatarUrl);
        mTvUserName.setText(inviterName);
        mTvApplyContent.setText(content);
    }

    /**
     * Holds a GroupMemberStatus code shared by the whole screen. It is written by initData, the
     * cache observer and onRestComplete, and read by updateStatus and agreeOrRefuse.
     */
    private int memberStatus = 0;

    private void updateStatus() {
        // The int is narrowed to byte for lookup; an unknown code gives null and drops to the
        // hide-everything fallback at the end.
        GroupMemberStatus status = GroupMemberStatus.fromCode((byte) memberStatus);
        if (status != null) {
            switch (status) {
                case ACTIVE:
                    mTvApproveStatus.setText(getString(R.string.notice_apply_agree_done));
                    mTvApproveStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.text_accepted));
                    mTvApproveStatus.setVisibility(View.VISIBLE);
                    mBtnAgree.setVisibility(View.GONE);
                    mBtnRefuse.setVisibility(View.GONE);
                    return;
                // INACTIVE breaks out of the switch to the same fallback as an unknown code, so
                // the label and both buttons are hidden.
                case INACTIVE:
                    break;

                // Both waiting states show both buttons; agreeOrRefuse then picks the command from
                // which of the two it is.
                case WAITING_FOR_APPROVAL:
                case WAITING_FOR_ACCEPTANCE:
                    mTvApproveStatus.setVisibility(View.GONE);
                    mBtnAgree.setVisibility(View.VISIBLE);
                    mBtnRefuse.setVisibility(View.VISIBLE);
                    return;

                case REJECT:
                    mTvApproveStatus.setText(getString(R.string.notice_apply_refuse_done));
                    mTvApproveStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.text_rejected));
                    mTvApproveStatus.setVisibility(View.VISIBLE);
                    mBtnAgree.setVisibility(View.GONE);
                    mBtnRefuse.setVisibility(View.GONE);
                    return;
            }
        }

        // Fallback for INACTIVE, unknown or null status.
        mTvApproveStatus.setVisibility(View.GONE);
        mBtnAgree.setVisibility(View.GONE);
        mBtnRefuse.setVisibility(View.GONE);
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View view) {
            switch (view.getId()) {
                case R.id.apply_item_portrait: {
                    UserInfoActivity.actionActivity(getActivity(), mRequestorUid);
                }
                break;
                case R.id.notice_apply_btn_agree: {
                    agreeOrRefuse(true);
                }
                break;
                case R.id.notice_apply_btn_refuse: {
                    agreeOrRefuse(false);
                }
                break;
            }
        }
    };

    /**
     * WAITING_FOR_ACCEPTANCE is an invitation to the current user, so only the group id is sent.
     * WAITING_FOR_APPROVAL is another user's request, so the requestor uid is sent too. Any other
     * status sends nothing.
     */
    private void agreeOrRefuse(boolean isAgree) {
        if (memberStatus == GroupMemberStatus.WAITING_FOR_ACCEPTANCE.getCode()) {
            if (isAgree) {
                acceptJoinInvitation();
            } else {
                rejectJoinInvitation();
            }

        } else if (memberStatus == GroupMemberStatus.WAITING_FOR_APPROVAL.getCode()) {
            if (isAgree) {
                approveJoinRequest();
            } else {
                rejectJoinRequest();
            }
        }
    }

    private void acceptJoinInvitation() {
        AcceptJoinGroupInvitation cmd = new AcceptJoinGroupInvitation();
        cmd.setGroupId(mGroupId);
        AcceptJoinInvitationRequest request = new AcceptJoinInvitationRequest(getActivity(), cmd);
        request.setId(NET_JOB_AGREE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void approveJoinRequest() {
        ApproveJoinGroupRequestCommand cmd = new ApproveJoinGroupRequestCommand();
        cmd.setGroupId(mGroupId);
        cmd.setUserId(mRequestorUid);
        ApproveJoinRequest request = new ApproveJoinRequest(getActivity(), cmd);
        request.setId(NET_JOB_AGREE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    public void rejectJoinInvitation() {
        RejectJoinGroupInvitation cmd = new RejectJoinGroupInvitation();
        cmd.setGroupId(mGroupId);
        // The reject text is taken from a string resource rather than user input.
        cmd.setRejectText(getActivity().getString(R.string.ng_reject_join_invitation));
        RejectJoinInvitationRequest request = new RejectJoinInvitationRequest(getActivity(), cmd);
        request.setId(NET_JOB_REFUSE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    public void rejectJoinRequest() {
        RejectJoinGroupRequestCommand cmd = new RejectJoinGroupRequestCommand();
        cmd.setGroupId(mGroupId);
        cmd.setUserId(mRequestorUid);
        cmd.setRejectText(getActivity().getString(R.string.ng_reject_join_request));
        RejectJoinRequest request = new RejectJoinRequest(getActivity(), cmd);
        request.setId(NET_JOB_REFUSE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Runs only on the routed path; if parsing or building the request throws, the error is
     * printed and the screen keeps the header with status INACTIVE.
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
        // Dispatches on the id set when each request was built.
        switch (request.getId()) {
            case NET_JOB_AGREE: {
                // Returns the button to state 1, the same state onRestStateChanged sets on DONE or
                // QUIT.
                mBtnAgree.updateState(1);
                // Set before updateStatus below so the screen shows the accepted label before
                // closing.
                memberStatus = GroupMemberStatus.ACTIVE.getCode();
            }
            break;
            case NET_JOB_REFUSE: {
                mBtnRefuse.updateState(1);
                memberStatus = GroupMemberStatus.REJECT.getCode();
            }
            break;
            // The status job returns early, so it skips the toast, sync, cache update and finish;
            // a null response or null status leaves the current status unchanged.
            case NET_JOB_GET_REQUEST_INFO: {
                GetRequestInfoResponse data = ((GetRequestInfoRestResponse) response).getResponse();
                if (data != null && data.getStatus() != null) {
                    memberStatus = data.getStatus();
                    updateStatus();
                }
                return true;
            }
        }

        ToastManager.showToastShort(getActivity(), R.string.toast_do_success);

        // Only an accepted invitation or approved request starts DataSync.
        if (request.getId() == NET_JOB_AGREE) {
            DataSync.startService(getActivity(), 1);
        }

        // On the apply-list path an agree writes ACTIVE back into the cached record, while a
        // refuse deletes the record by object id.
        if (mApplyChannel == ApplyChannel.APPLY_LIST) {
            switch (request.getId()) {
                case NET_JOB_AGREE: {
                    if (mGroupMemberDTO != null) {
                        mGroupMemberDTO.setMemberStatus(GroupMemberStatus.ACTIVE.getCode());
                        GroupActionCacheSupport.update(getActivity(), mGroupMemberDTO);
                    }
                }
                break;
                case NET_JOB_REFUSE: {
                    GroupActionCacheSupport.deleteById(getActivity(), mObjectId);
                }
                break;
            }
        }
        updateStatus();
        // The activity is closed after every successful agree or refuse.
        getActivity().finish();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        switch (request.getId()) {
            case NET_JOB_AGREE: {
                mBtnAgree.updateState(1);
            }
            break;
            case NET_JOB_REFUSE: {
                mBtnRefuse.updateState(1);
            }
            break;
            // A failed status request returns false at once, with no toast.
            case NET_JOB_GET_REQUEST_INFO: {

            }
            return false;
        }

        // Any error code other than 10005 shows a failure toast and returns true; 10005 returns
        // false with no toast.
        if (errorCode != 10005) {
            ToastManager.showToastShort(getActivity(), R.string.toast_do_failure);
            return true;
        }

        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // RUNNING puts the matching button in state 2 or shows progress for the status job; QUIT
        // and DONE undo that.
        switch (state) {
            case RUNNING:
                switch (request.getId()) {
                    case NET_JOB_AGREE: {
                        mBtnAgree.updateState(2);
                    }
                    break;
                    case NET_JOB_REFUSE: {
                        mBtnRefuse.updateState(2);
                    }
                    break;
                    case NET_JOB_GET_REQUEST_INFO: {
                        showProgress();
                    }
                    break;
                }
                break;
            case QUIT:
            case DONE:
                switch (request.getId()) {
                    case NET_JOB_AGREE: {
                        mBtnAgree.updateState(1);
                    }
                    break;
                    case NET_JOB_REFUSE: {
                        mBtnRefuse.updateState(1);
                    }
                    break;
                    case NET_JOB_GET_REQUEST_INFO: {
                        hideProgress();
                    }
                    break;
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The observer exists only on the apply-list path with a cached record lookup, hence the
        // null check.
        if (mNoteObserver != null)
            mNoteObserver.unregister();

        super.onDestroy();
    }
}
