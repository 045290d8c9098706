/*
 * Filters either clubs or club members by a keyword typed into a search box. The intent's mode
 * picks the branch: mode 2 fetches the active members of one group, and any other mode fetches the
 * clubs of one type, or only the user's own when asked. onCreate sends one request, and
 * onRestComplete stores the full result in mAllGroups or mAllMembers. Each edit of the text then
 * calls filter, which rebuilds the result list shown by the adapter. No request is sent after the
 * first.
 */
package com.taltevo.android.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.group.adapter.AllClubAdapter;
import com.taltevo.android.group.adapter.MemberRecyclerAdapter;
import com.taltevo.android.group.model.MemberItem;
import com.taltevo.android.group.utils.ClubHelper;
import com.taltevo.android.rest.group.ListMembersInStatusRequest;
import com.taltevo.android.rest.group.ListPublicGroupsRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.group.ClubType;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupMemberDTO;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.group.ListMemberCommandResponse;
import com.taltevo.rest.group.ListMemberInStatusCommand;
import com.taltevo.rest.group.ListMembersInStatusRestResponse;
import com.taltevo.rest.group.ListPublicGroupCommand;
import com.taltevo.rest.group.ListPublicGroupsRestResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索：模式 1 按名称筛选该类型的俱乐部（只搜我的俱乐部时取已加入的），模式 2 按昵称筛选俱乐部成员。
 */
public class SearchClubActivity extends BaseFragmentActivity implements RestCallback {
    private static final String KEY_MODE = "key_mode";
    private static final String KEY_ARGS = "key_args";
    private static final String KEY_TYPE = "key_type";
    private static final String KEY_MINE = "key_mine";
    /**
     * Only this value selects member search; every other mode value, including the default 1,
     * searches clubs.
     */
    private static final int MODE_MEMBER = 2;

    private ClubType type;
    private EditText mEtKeyword;
    private AllClubAdapter mAdapter;
    /**
     * mAllGroups holds the whole fetched listing, and mResults holds the matches the adapter
     * shows; filter rebuilds mResults from mAllGroups.
     */
    private final List<GroupDTO> mAllGroups = new ArrayList<>();
    private final List<GroupDTO> mResults = new ArrayList<>();
    private int mMode;
    private MemberRecyclerAdapter mMemberAdapter;
    /**
     * Member-mode counterparts: all active members as fetched, and the wrapped matches shown by
     * mMemberAdapter.
     */
    private final List<GroupMemberDTO> mAllMembers = new ArrayList<>();
    private final ArrayList<MemberItem> mMemberResults = new ArrayList<>();

    /**
     * Same launch with mine false, so the club search is not restricted to the user's own clubs.
     */
    public static void actionActivity(Context context, int mode, Bundle args, byte type) {
        actionActivity(context, mode, args, type, false);
    }

    public static void actionActivity(Context context, int mode, Bundle args, byte type, boolean mine) {
        Intent intent = new Intent(context, SearchClubActivity.class);
        intent.putExtra(KEY_MODE, mode);
        intent.putExtra(KEY_ARGS, args);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_MINE, mine);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_club);
        type = ClubType.fromCode(getIntent().getByteExtra(KEY_TYPE, ClubType.NORMAL.getCode()));
        setTitle("搜索" + ClubHelper.getTitle(type));
        mEtKeyword = (EditText) findViewById(R.id.et_search);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // With no mode extra the screen searches clubs.
        mMode = getIntent().getIntExtra(KEY_MODE, 1);
        if (mMode == MODE_MEMBER) {
            // In member mode the args bundle supplies is_transfer, member_role and group_id;
            // group_id is read again when building the request below.
            Bundle args = getIntent().getBundleExtra(KEY_ARGS);
            mMemberAdapter = new MemberRecyclerAdapter(this, mMemberResults, type);
            mMemberAdapter.setParams(args.getBoolean("is_transfer"), args.getLong("member_role"), args.getLong("group_id"));
            // All matches are already local, so the adapter is told not to load more pages.
            mMemberAdapter.setStopLoadingMore(true);
            recyclerView.setAdapter(mMemberAdapter);
        } else {
            mAdapter = new AllClubAdapter(this, this, mResults, type);
            recyclerView.setAdapter(mAdapter);
        }
        // The filter reruns after every change to the text, so results follow the keyword as it is
        // typed or deleted.
        mEtKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter();
            }
        });

        // Member mode asks only for members whose status is ACTIVE, then returns so the club
        // request is not sent too.
        if (mMode == MODE_MEMBER) {
            ListMemberInStatusCommand command = new ListMemberInStatusCommand();
            command.setGroupId(getIntent().getBundleExtra(KEY_ARGS).getLong("group_id"));
            command.setStatus(GroupMemberStatus.ACTIVE.getCode());
            ListMembersInStatusRequest request = new ListMembersInStatusRequest(this, command);
            request.setRestCallback(this);
            executeRequest(request.call());
            return;
        }
        ListPublicGroupCommand command = new ListPublicGroupCommand();
        // Only when mine was set is the user id added; otherwise the request carries just the club
        // type.
        if (getIntent().getBooleanExtra(KEY_MINE, false)) {
            command.setUserId(UserCacheSupport.get(this).getId());
        }
        command.setClubType(type.getCode());
        ListPublicGroupsRequest request = new ListPublicGroupsRequest(this, command);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void filter() {
        // The keyword is trimmed and matched with a case-sensitive contains: " ab " becomes "ab",
        // which matches "Tabby" but not "TAB".
        String keyword = mEtKeyword.getText().toString().trim();
        if (mMode == MODE_MEMBER) {
            mMemberResults.clear();
            // An empty or blank keyword leaves the result list empty, so nothing shows until the
            // user types.
            if (keyword.length() > 0) {
                for (GroupMemberDTO dto : mAllMembers) {
                    // Members without a nickname can never match.
                    if (dto.getMemberNickName() != null && dto.getMemberNickName().contains(keyword)) {
                        MemberItem item = new MemberItem();
                        // Each match is wrapped in a MemberItem whose row type follows the club
                        // type.
                        item.type = MemberItem.getMemberType(type);
                        item.groupMemberDTO = dto;
                        mMemberResults.add(item);
                    }
                }
            }
            mMemberAdapter.notifyDataSetChanged();
            return;
        }
        mResults.clear();
        if (keyword.length() > 0) {
            for (GroupDTO dto : mAllGroups) {
                // Clubs with a null name are skipped.
                if (dto.getName() != null && dto.getName().contains(keyword)) {
                    mResults.add(dto);
                }
            }
        }
        mAdapter.setStopLoadingMore(true);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The cast depends on the mode, since onCreate sent a different request type in each
        // branch.
        if (mMode == MODE_MEMBER) {
            mAllMembers.clear();
            ListMemberCommandResponse members = ((ListMembersInStatusRestResponse) response).getResponse();
            if (members != null && members.getMembers() != null) {
                mAllMembers.addAll(members.getMembers());
            }
            // Filtering again applies any keyword typed before the response arrived.
            filter();
            return true;
        }
        mAllGroups.clear();
        List<GroupDTO> groupDTOs = ((ListPublicGroupsRestResponse) response).getResponse();
        if (groupDTOs != null) {
            mAllGroups.addAll(groupDTOs);
        }
        filter();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
