/*
 * Shows one join application for a group, passed as a QuestionMetaObject JSON string, and lets the
 * viewer approve or reject it. initData parses that JSON to fill the applicant header and, for the
 * GUILD detail type, a company block parsed from the object's jsonInfo. memberStatus starts
 * INACTIVE, which hides both result layouts and the buttons, until GetRequestInfoRequest (id 3)
 * returns the current status. Approve (id 1) and reject (id 2) requests set memberStatus on
 * success, and updateStatus then shows the matching layout. onViewCreated calls initViews,
 * initData and getApplyStatus in that order, since each uses what the one before set.
 */
package com.taltevo.android.group.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.rest.group.ApproveJoinRequest;
import com.taltevo.android.rest.group.RejectJoinRequest;
import com.taltevo.android.rest.pm.GetRequestInfoRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitTextView;
import com.taltevo.android.sdk.widget.dialog.ZlInputDialog;
import com.taltevo.android.services.DataSync;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.user.profile.UserInfoActivity;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.group.ApproveJoinGroupRequestCommand;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.group.GuildApplyDTO;
import com.taltevo.rest.group.RejectJoinGroupRequestCommand;
import com.taltevo.rest.messaging.DetailType;
import com.taltevo.rest.messaging.QuestionMetaObject;
import com.taltevo.rest.organization.pm.GetRequestInfoCommand;
import com.taltevo.rest.organization.pm.GetRequestInfoResponse;
import com.taltevo.rest.organization.pm.GetRequestInfoRestResponse;

/**
 * 同意申请界面
 */

public class GroupMemberApplyApproveFragment extends BaseFragment implements RestCallback {
    private static final String KEY_META_OBJECT = "metaObject";
    private static final int NET_JOB_AGREE = 1;
    private static final int NET_JOB_REFUSE = 2;
    private static final int NET_JOB_GET_REQUEST_INFO = 3;
    private FrameLayout mRoot;
    private ScrollView mScrollView;
    // 同意这个按钮包括的控件
    private View mLayoutAgreeStatus;
    private TextView mTvPhone;
    // 拒绝按钮包括的控件
    private View mLayoutRejectStatus;
    /**
     * Filled from the server's text after the status fetch, or from the text of a successful
     * reject request.
     */
    private TextView mTvRejectReason;
    // 同意和拒绝按钮
    private View mLayoutBtn;
    private SubmitTextView mBtnAgree;
    private SubmitTextView mBtnRefuse;

    // 申请人头像，昵称，申请理由
    private TextView mTvUserName;
    private NetworkImageView mIvUserPortrait;
    private TextView mTvApplyContent;
    // 当前信息状态
    private QuestionMetaObject metaObject;
    /**
     * Status code cast to byte in updateStatus; INACTIVE matches no case there, so everything
     * stays hidden.
     */
    private int memberStatus = GroupMemberStatus.INACTIVE.getCode();
    /**
     * Taken from the meta object's resourceId and sent as the group id in both approve and reject
     * commands.
     */
    private long mGroupId;
    // 申请入住用户id
    private long mRequestorUid;
    /**
     * Set only when isGuild() is true, and may stay null if jsonInfo does not parse into an
     * object.
     */
    private GuildApplyDTO guildApplyDTO;

    /**
     * Kept raw because getApplyStatus parses the same JSON a second time, as a
     * GetRequestInfoCommand.
     */
    private String mMetaObjectJson;

    @Router(stringParams = KEY_META_OBJECT, value = "group/member-apply")
    public static void actionActivity(Context context, Bundle extras) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        // All incoming extras are passed on, so the metaObject JSON travels under the same key.
        intent.putExtras(extras);

        intent.putExtra("fragmentName", GroupMemberApplyApproveFragment.class.getName());
        context.startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_apply_approve_for_group, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must run first: initData writes into the views it looks up.
        initViews();
        initData();
        getApplyStatus();
    }

    private void initViews() {
        mRoot = (FrameLayout) findViewById(R.id.root);
        mScrollView = (ScrollView) findViewById(R.id.scrollView);
        mLayoutAgreeStatus = findViewById(R.id.layout_agree_status);
        mLayoutRejectStatus = findViewById(R.id.layout_reject_status);
        mTvRejectReason = (TextView) findViewById(R.id.tv_reject_reason);
        mTvPhone = (TextView) findViewById(R.id.tv_phone_num);

        mLayoutBtn = findViewById(R.id.layout_btn);
        mBtnAgree = (SubmitTextView) findViewById(R.id.notice_apply_btn_agree);
        mBtnRefuse = (SubmitTextView) findViewById(R.id.notice_apply_btn_refuse);

        mTvUserName = (TextView) findViewById(R.id.apply_item_user_name);
        mIvUserPortrait = (NetworkImageView) findViewById(R.id.apply_item_portrait);
        mTvApplyContent = (TextView) findViewById(R.id.apply_item_content);

        mBtnAgree.setText("同意");
        mBtnRefuse.setText("拒绝");
        mBtnAgree.setOnClickListener(mMildClickListener);
        mBtnRefuse.setOnClickListener(mMildClickListener);
        mIvUserPortrait.setOnClickListener(mMildClickListener);

    }

    private void initData() {
        getActivity().setTitle(R.string.notice_apply_title);
        mMetaObjectJson = getArguments().getString(KEY_META_OBJECT);
        // Without JSON, a failure scene is laid over the scroll view and metaObject stays null;
        // getApplyStatus makes the same check and sends nothing.
        if (Utils.isNullString(mMetaObjectJson)) {
            // 没有传进来数据，打开失败页面
            UiSceneView mUiSceneView = new UiSceneView(getContext(), mScrollView);
            mRoot.addView(mUiSceneView.getView());
            mUiSceneView.setFailedMsg("出错了，请稍后重试");
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
        } else {
            metaObject = GsonHelper.fromJson(mMetaObjectJson, QuestionMetaObject.class);
            if (isGuild()) {
                // isGuild() reads metaObject, so it can only be called after the parse on the line
                // above.
                guildApplyDTO = GsonHelper.fromJson(metaObject.getJsonInfo(), GuildApplyDTO.class);
            }
            mGroupId = metaObject.getResourceId();
            mRequestorUid = metaObject.getRequestorUid();
            updateUI(metaObject.getRequestorNickName(), metaObject.getRequestorAvatarUrl());
            // Resets to INACTIVE so updateStatus hides both result layouts and the buttons until
            // the server status arrives.
            memberStatus = GroupMemberStatus.INACTIVE.getCode();
            updateStatus();
        }
    }

    // 是否是公会申请的数据
    private boolean isGuild() {
        return DetailType.fromCode(metaObject.getDetailType()) == DetailType.GUILD;
    }

    private void updateUI(String userName, String avatarUrl) {
        // 1.申请人基本信息
        RequestManager.applyPortrait(mIvUserPortrait, R.color.bg_transparent, R.drawable.user_avatar_icon, avatarUrl);
        mTvUserName.setText(userName);
        // A missing phone shows a fixed placeholder instead of an empty line.
        if (Utils.isNullString(metaObject.getRequestorPhone())) {
            mTvPhone.setText("电话：暂无填写");
        } else {
            mTvPhone.setText("电话：" + metaObject.getRequestorPhone());
        }
        // 2.公司信息
        if (!isGuild()) {
            return;
        }
        // ViewStub.inflate replaces the stub in the hierarchy, so a second lookup would find
        // nothing. The catch absorbs any failure here and the field lookups below still run.
        ViewStub companyViewStub = (ViewStub) findViewById(R.id.layout_guild_info);
        try {
            companyViewStub.inflate();
        } catch (Exception e) {
            e.printStackTrace();
        }
        TextView tvContact = (TextView) findViewById(R.id.tv_contact);
        TextView tvPhone = (TextView) findViewById(R.id.tv_phone);
        TextView tvEmail = (TextView) findViewById(R.id.tv_email);
        TextView tvOrganization = (TextView) findViewById(R.id.tv_organization);
        TextView tvCapital = (TextView) findViewById(R.id.tv_capital);
        TextView tvIndustry = (TextView) findViewById(R.id.tv_industry);
        TextView tvGuild = (TextView) findViewById(R.id.tv_guild);

        // With no parsed guild data, the company fields keep whatever the layout gives them.
        if (null != guildApplyDTO) {
            tvContact.setText(guildApplyDTO.getName());
            tvPhone.setText(guildApplyDTO.getPhone());
            tvEmail.setText(guildApplyDTO.getEmail());
            tvOrganization.setText(guildApplyDTO.getOrganizationName());
            tvCapital.setText(guildApplyDTO.getRegisteredCapital());
            tvIndustry.setText(guildApplyDTO.getIndustryType());
            tvGuild.setText(guildApplyDTO.getGroupName());
        }
    }

    private void updateStatus() {
        // When fromCode gives null or a status outside the four cases, execution falls through to
        // the default block below.
        GroupMemberStatus joinStatus = GroupMemberStatus.fromCode((byte) memberStatus);
        if (joinStatus != null) {
            switch (joinStatus) {
                case WAITING_FOR_ACCEPTANCE:
                case WAITING_FOR_APPROVAL:
                    mLayoutRejectStatus.setVisibility(View.GONE);
                    mLayoutAgreeStatus.setVisibility(View.GONE);
                    // The applicant's message is shown only in the two waiting states, and hidden
                    // when it is empty.
                    mTvApplyContent.setText(metaObject.getRequestInfo());
                    mTvApplyContent.setVisibility(Utils.isNullString(metaObject.getRequestInfo()) ? View.GONE : View.VISIBLE);
                    mLayoutBtn.setVisibility(View.VISIBLE);
                    return;
                case REJECT:
                    mLayoutAgreeStatus.setVisibility(View.GONE);
                    mLayoutRejectStatus.setVisibility(View.VISIBLE);
                    mLayoutBtn.setVisibility(View.GONE);
                    mTvApplyContent.setVisibility(View.GONE);
                    return;
                case ACTIVE:
                    mLayoutAgreeStatus.setVisibility(View.VISIBLE);
                    mLayoutRejectStatus.setVisibility(View.GONE);
                    mLayoutBtn.setVisibility(View.GONE);
                    mTvApplyContent.setVisibility(View.GONE);
                    return;
            }
        }
        // 默认显示
        mLayoutRejectStatus.setVisibility(View.GONE);
        mLayoutAgreeStatus.setVisibility(View.GONE);
        mLayoutBtn.setVisibility(View.GONE);
    }

    private void agreeOrRefuse(boolean isAgree) {
        if (isAgree) {
            approveJoinRequest();
        } else {
            // Rejection needs a reason typed into this dialog; the cancel button has no listener,
            // so it sends nothing.
            ZlInputDialog dialog = new ZlInputDialog(getContext(), "拒绝理由", "请输入拒绝原因", null, true, 50);
            dialog.setNegativeButton("取消", null);
            dialog.setPositiveButton("确定", new ZlInputDialog.OnButtonClickListener() {
                @Override
                public void onClick(ZlInputDialog dialog, int btn) {
                    // The typed content is sent as is, even when empty.
                    rejectJoinRequest(dialog.getContent());
                }
            });
            dialog.show();
        }
    }

    /**
     * 同意
     */
    private void approveJoinRequest() {
        ApproveJoinGroupRequestCommand command = new ApproveJoinGroupRequestCommand();
        command.setGroupId(mGroupId);
        command.setUserId(mRequestorUid);
        ApproveJoinRequest request = new ApproveJoinRequest(getActivity(), command);
        request.setId(NET_JOB_AGREE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * 拒绝
     *
     * @param rejectText
     */
    public void rejectJoinRequest(String rejectText) {
        RejectJoinGroupRequestCommand command = new RejectJoinGroupRequestCommand();
        command.setGroupId(mGroupId);
        command.setUserId(mRequestorUid);
        command.setRejectText(rejectText);
        RejectJoinRequest request = new RejectJoinRequest(getActivity(), command);
        request.setId(NET_JOB_REFUSE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Reuses the meta object JSON as the status query command. A parse or send failure is only
     * logged, which leaves the page in the INACTIVE state.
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
                // Returns true before the shared code below, so a status fetch shows no success
                // toast and starts no data sync.
                GetRequestInfoResponse requestInfoResponse = ((GetRequestInfoRestResponse) response).getResponse();
                if (requestInfoResponse != null && requestInfoResponse.getStatus() != null) {
                    memberStatus = requestInfoResponse.getStatus();
                    updateStatus();
                    // Shows the server's text, such as a stored rejection reason, only when it is
                    // non-empty.
                    mTvRejectReason.setVisibility(Utils.isNullString(requestInfoResponse.getText()) ? View.GONE : View.VISIBLE);
                    mTvRejectReason.setText(requestInfoResponse.getText());
                }
                return true;
            case NET_JOB_AGREE:
                // Puts the button back into the same state the DONE branch of onRestStateChanged
                // uses.
                mBtnAgree.updateState(1);
                memberStatus = GroupMemberStatus.ACTIVE.getCode();
                break;
            case NET_JOB_REFUSE:
                mBtnRefuse.updateState(1);

                memberStatus = GroupMemberStatus.REJECT.getCode();
                // The reason shown is the one this request carried, so it matches what was sent
                // without another fetch.
                mTvRejectReason.setVisibility(Utils.isNullString(((RejectJoinRequest) request).getRejectText()) ? View.GONE : View.VISIBLE);
                mTvRejectReason.setText(((RejectJoinRequest) request).getRejectText());
                break;
        }
        // Only approve and reject reach this toast, since the status fetch returned earlier.
        ToastManager.showToastShort(getActivity(), R.string.toast_do_success);
        // 刷新本地
        if (request.getId() == NET_JOB_AGREE) {
            DataSync.startService(getActivity(), 1);
        }
        // Switches to the agree or reject layout according to the status set above.
        updateStatus();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDescription) {
        // A failed status fetch returns false with no toast and leaves the page in its INACTIVE
        // state.
        switch (request.getId()) {
            case NET_JOB_GET_REQUEST_INFO:
                return false;
            case NET_JOB_AGREE:
                mBtnAgree.updateState(1);
                break;
            case NET_JOB_REFUSE:
                mBtnRefuse.updateState(1);
                break;
        }

        // Error code 10005 skips the failure toast and returns false; every other code shows the
        // toast and returns true.
        if (errCode != 10005) {
            ToastManager.showToastShort(getActivity(), R.string.toast_do_failure);
            return true;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        // RUNNING shows the progress indicator and DONE or QUIT hides it for every request,
        // including the status fetch.
        switch (restState) {
            case RUNNING:
                switch (request.getId()) {// 更新状态
                    case NET_JOB_AGREE:// 更新状态
                        mBtnAgree.updateState(2);
                        break;
                    case NET_JOB_REFUSE:// 更新状态
                        mBtnRefuse.updateState(2);
                        break;
                    default:
                        break;
                }
                showProgress();
                break;
            case DONE:
            case QUIT:
                switch (request.getId()) {// 更新状态
                    case NET_JOB_AGREE:// 更新状态
                        mBtnAgree.updateState(1);
                        break;
                    case NET_JOB_REFUSE:// 更新状态
                        mBtnRefuse.updateState(1);
                        break;
                    default:
                        break;
                }
                hideProgress();
                break;
        }
    }

    /**
     * The portrait opens the applicant's profile by mRequestorUid; the two buttons call
     * agreeOrRefuse with true or false.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            int id = v.getId();
            if (id == R.id.apply_item_portrait) {
                UserInfoActivity.actionActivity(getActivity(), mRequestorUid);
            } else if (id == R.id.notice_apply_btn_agree) {
                agreeOrRefuse(true);
            } else if (id == R.id.notice_apply_btn_refuse) {
                agreeOrRefuse(false);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
