/*
 * Pages through a club's ACTIVE members and shows them as a flat list of section headers and
 * member rows that the adapter renders. Each response adds to mMembers, and buildItems then
 * rebuilds mItems from all members held, so sections stay whole across pages. mLoading and
 * mPageAnchor are shared by the scroll listener, loadMembers and the callbacks, and they gate
 * further page loads. The screen listens on the EventBus until onDestroy for refresh and finish
 * events of its club type.
 */
package com.taltevo.android.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.group.adapter.MemberRecyclerAdapter;
import com.taltevo.android.group.event.FinishMemberEvent;
import com.taltevo.android.group.event.RefreshClubMemberEvent;
import com.taltevo.android.group.model.MemberItem;
import com.taltevo.android.group.utils.ClubHelper;
import com.taltevo.android.rest.group.ListMembersInStatusRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.group.ClubType;
import com.taltevo.rest.group.GroupMemberDTO;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.group.ListMemberCommandResponse;
import com.taltevo.rest.group.ListMemberInStatusCommand;
import com.taltevo.rest.group.ListMembersInStatusRestResponse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 俱乐部成员：管理员在前、成员在后；转让模式下点选成员转让创建者身份。
 */
public class MemberActivity extends BaseFragmentActivity implements RestCallback {
    private static final String KEY_GROUP_ID = "key_group_id";
    private static final String KEY_MEMBER_ROLE = "key_member_role";
    private static final String KEY_TRANSFER = "key_transfer";
    private static final String KEY_TYPE = "key_type";

    private Long mGroupId;
    private ClubType type;
    /**
     * Next page anchor from the last response; null means no more pages or nothing loaded yet, and
     * the scroll listener then does nothing.
     */
    private Long mPageAnchor;
    private boolean mLoading;
    private MemberRecyclerAdapter mAdapter;
    /**
     * mMembers holds every member fetched; mItems is built from it for the adapter and rebuilt by
     * buildItems.
     */
    private final List<GroupMemberDTO> mMembers = new ArrayList<>();
    private final ArrayList<MemberItem> mItems = new ArrayList<>();

    public static void actionActivity(Context context, Long groupId, Long memberRole, boolean isTransfer, byte type) {
        Intent intent = new Intent(context, MemberActivity.class);
        intent.putExtra(KEY_GROUP_ID, groupId);
        intent.putExtra(KEY_MEMBER_ROLE, memberRole);
        intent.putExtra(KEY_TRANSFER, isTransfer);
        intent.putExtra(KEY_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_list);
        mGroupId = (Long) getIntent().getSerializableExtra(KEY_GROUP_ID);
        // The role and transfer flag are not used by this activity itself; they go to the adapter
        // through setParams.
        Long memberRole = (Long) getIntent().getSerializableExtra(KEY_MEMBER_ROLE);
        boolean isTransfer = getIntent().getBooleanExtra(KEY_TRANSFER, false);
        // A missing type extra falls back to the NORMAL code.
        type = ClubType.fromCode(getIntent().getByteExtra(KEY_TYPE, ClubType.NORMAL.getCode()));
        setTitle(isTransfer ? "转让" + ClubHelper.getTitle(type) : ClubHelper.getTitle(type) + "成员");

        final RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new MemberRecyclerAdapter(this, mItems, type);
        mAdapter.setParams(isTransfer, memberRole, mGroupId);
        mAdapter.setShowHeaderView(true);
        recyclerView.setAdapter(mAdapter);
        // Example: with 25 items, the next page loads when scrolling stops with position 24
        // visible, no load running and an anchor left.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !mLoading && mPageAnchor != null
                        && layoutManager.findLastVisibleItemPosition() + 1 == mAdapter.getItemCount()) {
                    loadMembers(mPageAnchor);
                }
            }
        });
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // A null anchor loads the first page, which replaces mMembers when it arrives.
        loadMembers(null);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void loadMembers(Long pageAnchor) {
        ListMemberInStatusCommand command = new ListMemberInStatusCommand();
        command.setGroupId(mGroupId);
        // Only members whose status is ACTIVE are listed.
        command.setStatus(GroupMemberStatus.ACTIVE.getCode());
        command.setPageAnchor(pageAnchor);
        ListMembersInStatusRequest request = new ListMembersInStatusRequest(this, command);
        request.setRestCallback(this);
        // Set just before sending so the scroll listener does not start a second load meanwhile.
        mLoading = true;
        executeRequest(request.call());
    }

    /**
     * Splits members by role: 4 or 5 go to admins, and any other role or a null one goes to
     * members, keeping server order within each. Example: roles 1, 4, 5 give an admin header, 4,
     * 5, a member header, then 1.
     */
    private void buildItems() {
        List<GroupMemberDTO> admins = new ArrayList<>();
        List<GroupMemberDTO> members = new ArrayList<>();
        for (GroupMemberDTO dto : mMembers) {
            if (dto.getMemberRole() != null && (dto.getMemberRole() == 4L || dto.getMemberRole() == 5L)) {
                admins.add(dto);
            } else {
                members.add(dto);
            }
        }
        mItems.clear();
        addSection("管理员", admins);
        addSection("成员", members);
        mAdapter.notifyDataSetChanged();
    }

    private void addSection(String text, List<GroupMemberDTO> dtos) {
        // An empty section adds no header, so a club without admins starts with the member header.
        if (dtos.isEmpty()) {
            return;
        }
        MemberItem group = new MemberItem();
        group.type = MemberItem.GROUP;
        group.text = text;
        mItems.add(group);
        for (GroupMemberDTO dto : dtos) {
            MemberItem item = new MemberItem();
            // The row type comes from the club type, the same for every row.
            item.type = MemberItem.getMemberType(type);
            item.groupMemberDTO = dto;
            mItems.add(item);
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        mLoading = false;
        // The anchor of the request that produced this response decides: a first page clears
        // mMembers, a later one appends.
        if (((ListMembersInStatusRequest) request).getRequestPageAnchor() == null) {
            mMembers.clear();
        }
        ListMemberCommandResponse result = ((ListMembersInStatusRestResponse) response).getResponse();
        // Reset first so a null result also stops paging.
        mPageAnchor = null;
        if (result != null) {
            if (result.getMembers() != null) {
                mMembers.addAll(result.getMembers());
            }
            mPageAnchor = result.getNextPageAnchor();
        }
        mAdapter.setStopLoadingMore(mPageAnchor == null);
        buildItems();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        mLoading = false;
        // The adapter's load-more is switched off after an error until a later response sets it
        // again; mPageAnchor is kept as it was.
        mAdapter.setStopLoadingMore(true);
        mAdapter.notifyDataSetChanged();
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // QUIT also clears mLoading, so a cancelled request does not block later scroll loads.
        if (state == RestRequestBase.RestState.QUIT) {
            mLoading = false;
        }
    }

    @Subscribe
    public void onEvent(RefreshClubMemberEvent event) {
        // Skipped while the screen is finishing; otherwise the list reloads from its first page.
        if (event != null && event.getType() == type && !isFinishing()) {
            loadMembers(null);
        }
    }

    @Subscribe
    public void onEvent(FinishMemberEvent event) {
        // Closes only for a finish event of this screen's club type.
        if (event != null && event.getType() == type) {
            finish();
        }
    }
}
