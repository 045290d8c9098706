/*
 * Shows one club fetched by id and lets the user join it, either directly or through a request
 * screen when the club needs verification. mGroupDTO holds the last fetched club; getClubType,
 * updateViews, the buttons and the event filters all read it, and nothing acts on the club until
 * the first REST_GET has filled it. The screen stays on the EventBus from onCreate to onDestroy.
 * It refetches when broadcasts, posts or a refresh of its club type are announced, and closes on a
 * finish event for its type.
 */
package com.taltevo.android.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.events.forum.NewPostEvent;
import com.taltevo.android.events.group.NewBroadcastEvent;
import com.taltevo.android.group.event.FinishClubEvent;
import com.taltevo.android.group.event.RefreshClubEvent;
import com.taltevo.android.group.utils.ClubHelper;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.rest.group.GetRequest;
import com.taltevo.android.rest.group.RequestToJoinRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.group.ClubType;
import com.taltevo.rest.group.GetGroupCommand;
import com.taltevo.rest.group.GetRestResponse;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.group.RequestToJoinGroupCommand;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 俱乐部详情：名称、简介、成员数，未加入时可申请加入。
 */
public class ClubDetailActivity extends BaseFragmentActivity implements RestCallback {
    private static final String KEY_GROUP_ID = "key_group_id";
    /**
     * Ids that tell the fetch and the direct join apart in onRestComplete.
     */
    private static final int REST_GET = 1;
    private static final int REST_JOIN = 2;

    private Long mGroupId;
    /**
     * Null until the first successful fetch; a later fetch returning null keeps the old value.
     */
    private GroupDTO mGroupDTO;
    private NetworkImageView mIvAvatar;
    private TextView mTvName;
    private TextView mTvMemberCount;
    private TextView mTvDescription;
    private TextView mBtnJoin;
    private TextView mBtnSetting;

    public static void actionActivity(Context context, Long groupId) {
        Intent intent = new Intent(context, ClubDetailActivity.class);
        intent.putExtra(KEY_GROUP_ID, groupId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_detail);
        mGroupId = (Long) getIntent().getSerializableExtra(KEY_GROUP_ID);
        mIvAvatar = (NetworkImageView) findViewById(R.id.iv_avatar);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvMemberCount = (TextView) findViewById(R.id.tv_member_count);
        mTvDescription = (TextView) findViewById(R.id.tv_description);
        mBtnJoin = (TextView) findViewById(R.id.btn_join);
        mBtnSetting = (TextView) findViewById(R.id.btn_setting);
        mBtnSetting.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Ignored until the club is loaded; the settings screen gets the club as JSON
                // together with its type code.
                if (mGroupDTO != null) {
                    ClubSettingActivity.actionActivity(ClubDetailActivity.this, GsonHelper.toJson(mGroupDTO), getClubType().getCode());
                }
            }
        });
        mBtnJoin.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                join();
            }
        });
        // The guard avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        loadGroup();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void loadGroup() {
        GetGroupCommand cmd = new GetGroupCommand();
        cmd.setGroupId(mGroupId);
        GetRequest request = new GetRequest(this, cmd);
        request.setId(REST_GET);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void join() {
        // Does nothing until the club is loaded, or when the AUTH access check fails.
        if (mGroupDTO == null || !AccessController.verify(this, Access.AUTH)) {
            return;
        }
        ClubType type = getClubType();
        // Clubs that need verification are joined through a request screen for their type; others
        // are joined at once with an empty request text.
        if (ClubHelper.isNeedVerify(mGroupDTO)) {
            ClubHelper.actionJoinClubRequestActivity(this, type, mGroupId);
            return;
        }
        RequestToJoinGroupCommand cmd = new RequestToJoinGroupCommand();
        cmd.setGroupId(mGroupId);
        cmd.setRequestText("");
        RequestToJoinRequest request = new RequestToJoinRequest(this, cmd);
        request.setId(REST_JOIN);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private ClubType getClubType() {
        // Falls back to NORMAL before the club is loaded and whenever fromCode gives null.
        ClubType type = mGroupDTO == null ? null : ClubType.fromCode(mGroupDTO.getClubType());
        return type == null ? ClubType.NORMAL : type;
    }

    /**
     * Needs mGroupDTO set; both callers run it only after it is.
     */
    private void updateViews() {
        ClubType type = getClubType();
        setTitle(mGroupDTO.getName());
        RequestManager.applyPortrait(mIvAvatar, mGroupDTO.getAvatarUrl());
        mTvName.setText(mGroupDTO.getName());
        // A missing member count shows as 0, followed by the unit for this club type.
        mTvMemberCount.setText((mGroupDTO.getMemberCount() == null ? 0 : mGroupDTO.getMemberCount()) + ClubHelper.getMemberUnit(type));
        mTvDescription.setText(mGroupDTO.getDescription());
        // Settings is offered only to members; non-members get the join button instead, disabled
        // while their request awaits audit.
        mBtnSetting.setVisibility(ClubHelper.isJoined(mGroupDTO) ? View.VISIBLE : View.GONE);
        if (ClubHelper.isJoined(mGroupDTO)) {
            mBtnJoin.setVisibility(View.GONE);
        } else {
            mBtnJoin.setVisibility(View.VISIBLE);
            mBtnJoin.setText(ClubHelper.isWaitForAudit(mGroupDTO) ? "等待审核" : "申请加入");
            mBtnJoin.setEnabled(!ClubHelper.isWaitForAudit(mGroupDTO));
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_GET:
                GroupDTO dto = ((GetRestResponse) response).getResponse();
                if (dto != null) {
                    mGroupDTO = dto;
                    updateViews();
                }
                break;
            case REST_JOIN:
                ClubType type = getClubType();
                // mGroupDTO is set here because join sends only once it is. The join is applied
                // locally: the member status becomes ACTIVE and the joined count for this type
                // goes up by one, so updateViews swaps the join button for settings without a
                // refetch. The RefreshClubEvent posted next also reaches this screen, since its
                // type matches, and triggers a reload.
                mGroupDTO.setMemberStatus(GroupMemberStatus.ACTIVE.getCode());
                ClubHelper.setJoinedCount(type, ClubHelper.getJoinedCount(type) + 1);
                updateViews();
                EventBus.getDefault().post(new RefreshClubEvent(type, false));
                ToastManager.show(this, "加入成功");
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Progress spans every request of this screen; QUIT and DONE both end it, so a cancelled
        // request does not leave it showing.
        switch (state) {
            case RUNNING:
                showProgress();
                break;
            case QUIT:
            case DONE:
                hideProgress();
                break;
        }
    }

    /**
     * Broadcast and post events refetch the club with no check of club or type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewBroadcastEvent(NewBroadcastEvent event) {
        loadGroup();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewPostEvent(NewPostEvent event) {
        loadGroup();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinishClubEvent event) {
        // Finish and refresh events act only when their type matches this club's type, which is
        // NORMAL until the club has loaded.
        if (event != null && event.getType() == getClubType()) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshClubEvent event) {
        if (event != null && event.getType() == getClubType()) {
            loadGroup();
        }
    }
}
