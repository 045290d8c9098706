/*
 * Shows one group's members from the local cache and keeps that list current. A CursorLoader reads
 * GROUP_MEMBERS_CACHE rows whose api_key matches the key of a list-active-members request for the
 * group. GroupMemberSyncServices refreshes those rows, and a ChangeNotifier restarts the loader
 * whenever that cache changes. Header actions arrive through mHandler: search opens a search
 * screen, add opens a contact chooser whose result is sent as an invitation, and delete opens a
 * delete screen. A successful invitation or an OK result from the delete screen starts a new sync,
 * and the group's member role decides whether the delete entry is shown.
 */
package com.taltevo.android.message.group.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.GroupMembersCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.message.ContactChooseForNewSessionActivity;
import com.taltevo.android.message.group.DeleteGroupMemberActivity;
import com.taltevo.android.message.group.GroupChatMemberSearchActivity;
import com.taltevo.android.message.group.GroupMemberSyncServices;
import com.taltevo.android.message.group.GroupRequestManager;
import com.taltevo.android.message.group.adapter.GroupMemberListAdapter;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.rest.group.InviteToJoinRequest;
import com.taltevo.android.rest.group.ListMembersInStatusRequest;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.family.FamilyMemberDTO;
import com.taltevo.rest.group.GetRestResponse;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.group.InviteToJoinGroupCommand;
import com.taltevo.rest.group.ListMemberInStatusCommand;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class GroupMembersFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor>, ChangeNotifier.ContentListener, RestCallback {

    private static final int REQUEST_CODE_ADD_MEMBERS = 1;
    private static final int REQUEST_CODE_DELETE_MEMBERS = 2;
    /**
     * Id tagged on the invitation request so the REST callbacks can tell its replies and state
     * changes apart from other requests.
     */
    private static final int REST_ID_INVITE_TO_JOIN_GROUP_CHAT = 100;

    /**
     * Codes that the adapter's header puts in Message.what; mHandler dispatches on them.
     */
    public static final int MSG_ID_SEARCH = 0;
    public static final int MSG_ID_ADD_MEMBER = 1;
    public static final int MSG_ID_DELETE_MEMBER = 2;

    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    private GroupMemberListAdapter mAdapter;
    private ChangeNotifier mObserver;

    // argument
    private long mGroupId;
    private String mGroupJson;

    /**
     * Comes from the arguments or, failing that, from the group-info reply; its member role drives
     * delete visibility.
     */
    private GroupDTO mGroupDTO;

    public GroupMembersFragment() {

    }

    /**
     * Only the id is passed, so the group info is fetched once the view has been created.
     */
    public static void actionActivity(Context context, long groupId) {
        Bundle bundle = new Bundle();
        bundle.putLong("groupId", groupId);
        FragmentLaunch.launch(context, GroupMembersFragment.class.getName(), bundle);
    }

    /**
     * Opens the screen from a serialized GroupDTO. The group id is then taken from the GroupDTO
     * unless the bundle also carries it.
     */
    public static void actionActivity(Context context, String groupJson) {
        Bundle bundle = new Bundle();
        bundle.putString("groupJson", groupJson);
        FragmentLaunch.launch(context, GroupMembersFragment.class.getName(), bundle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_group_members, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments must be parsed first: initViews reads mGroupDTO for the role check, and the
        // loader's selection needs mGroupId.
        parseArgument();
        initViews();
        initListeners();
        // The adapter already exists at this point, which onLoadFinished relies on.
        getLoaderManager().initLoader(0, null, this);
        // Starts a sync. Its writes reach this screen through the cache-change notification,
        // which restarts the loader.
        listMembers();

        // Without a GroupDTO from the arguments the role is unknown, so delete stays hidden until
        // the group-info reply arrives.
        if (mGroupDTO == null) {
            GroupRequestManager.getGroupInfo((BaseFragmentActivity) getActivity(), this, mGroupId);
        }
    }

    @Override
    public void onDestroyView() {
        // Undoes the registration made in onViewCreated, so cache changes stop reaching a
        // destroyed view.
        if (mObserver != null) {
            mObserver.unregister();
        }
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Canceled results are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_ADD_MEMBERS:
                    ArrayList<Contact> contacts = null;
                    if (intent != null) {
                        String json = intent.getStringExtra("key_contact_choose_list");
                        // Gson returns null for a null string, so a missing extra leaves contacts
                        // null.
                        contacts = GsonHelper.newGson().fromJson(json, new TypeToken<ArrayList<Contact>>(){}.getType());
                        // The family member chooser, opened for a family address, hands back its members.
                        String familyJson = intent.getStringExtra("key_family_member_choose_list");
                        // When the family list is present it replaces any contact list, and each
                        // family member becomes a Contact carrying only a user id.
                        if (familyJson != null) {
                            contacts = new ArrayList<>();
                            List<FamilyMemberDTO> members = GsonHelper.newGson().fromJson(familyJson, new TypeToken<ArrayList<FamilyMemberDTO>>(){}.getType());
                            for (FamilyMemberDTO member : members) {
                                Contact contact = new Contact();
                                contact.setUserId(member.getMemberUid());
                                contacts.add(contact);
                            }
                        }
                    }
                    // Nothing is sent when no contacts came back.
                    if (contacts != null && contacts.size() != 0) {
                        inviteToJoinGroupChat(mGroupId, contacts);
                    }
                    break;
                case REQUEST_CODE_DELETE_MEMBERS:
                    // Changes made on the delete screen reach this list through a fresh sync.
                    listMembers();
                    break;
            }
        }
    }

    private void parseArgument() {
        // Bundle.getLong yields 0 when the key is absent, and the DTO id may then replace it.
        // Arguments holding only groupJson with id 42 give mGroupId 42, while an explicit groupId
        // key always wins.
        mGroupId = getArguments().getLong("groupId");
        mGroupJson = getArguments().getString("groupJson");
        if (!Utils.isNullString(mGroupJson)) {
            mGroupDTO = GsonHelper.fromJson(mGroupJson, GroupDTO.class);
            if (!getArguments().containsKey("groupId") && mGroupDTO != null && mGroupDTO.getId() != null) {
                mGroupId = mGroupDTO.getId();
            }
        }
    }

    private void initViews() {
        setTitle(R.string.conversation_group_member);

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mAdapter = new GroupMemberListAdapter(getActivity(), mHandler, null);
        mAdapter.setStopLoadingMore(true);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setDeleteMemberEnable(false);

        updateUIByMemberRole();
    }

    // 如果不是管理员或创建者，则不显示删除群成员
    private void updateUIByMemberRole() {
        // Without a DTO nothing is decided here, and the delete entry stays as initViews left it,
        // disabled.
        if (mGroupDTO != null) {
            if (mGroupDTO.getMemberRole() != null &&
                    (mGroupDTO.getMemberRole() == 4L || mGroupDTO.getMemberRole() == 5L)) {
                mAdapter.setDeleteMemberEnable(true);
            } else {
                mAdapter.setDeleteMemberEnable(false);
            }
        }
    }

    private void initListeners() {
        // register() returns the notifier, which is kept so onDestroyView can unregister it.
        mObserver = new ChangeNotifier(getActivity(), CacheProvider.CacheUri.GROUP_MEMBERS_CACHE, this).register();
    }

    private void listMembers() {
        GroupMemberSyncServices.startService(getActivity(), mGroupId);
    }

    /**
     * Builds a list-active-members request only to read its api key, the value the cached rows are
     * selected by. Both the loader and the add-member chooser use this key.
     */
    private String getApiKey() {
        ListMemberInStatusCommand cmd = new ListMemberInStatusCommand();
        cmd.setGroupId(mGroupId);
        cmd.setStatus(GroupMemberStatus.ACTIVE.getCode());
        ListMembersInStatusRequest request = new ListMembersInStatusRequest(getActivity(), cmd);
        return request.getApiKey();
    }

    /**
     * Null contacts and contacts without a user id are skipped; the remaining ids go out as a
     * single invitation carrying a localized text. Progress display and the follow-up sync are
     * driven by the REST callbacks below.
     */
    public void inviteToJoinGroupChat(long groupId, ArrayList<Contact> contacts) {
        List<Long> userIds = new ArrayList<>();
        for (Contact contact : contacts) {
            if (contact == null) {
                continue;
            }
            Long userId = contact.getUserId();
            if (userId == null) {
                continue;
            }
            userIds.add(userId);
        }
        InviteToJoinGroupCommand cmd = new InviteToJoinGroupCommand();
        cmd.setGroupId(groupId);
        cmd.setInvitationText(getString(R.string.ng_invite_join));
        cmd.setUserIds(userIds);
        InviteToJoinRequest request = new InviteToJoinRequest(getActivity(), cmd);
        request.setId(REST_ID_INVITE_TO_JOIN_GROUP_CHAT);
        request.setRestCallback(this);
        executeRequest(request.call());
    }


    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_ID_INVITE_TO_JOIN_GROUP_CHAT:
                // A successful invitation starts a new sync; this is the only branch that returns
                // true.
                listMembers();
                return true;



            // Id 1 is handled as the group-info reply: its GroupDTO replaces the current one and
            // delete visibility is re-evaluated.
            case 1:
                GetRestResponse restResponse = (GetRestResponse) response;
                mGroupDTO = restResponse.getResponse();

                updateUIByMemberRole();
                break;
        }
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case RUNNING:
                // Progress is shown only for the invitation, but DONE and QUIT hide it for every
                // request.
                if (request.getId() == REST_ID_INVITE_TO_JOIN_GROUP_CHAT) {
                    showProgress();
                }
                break;
            case DONE:
            case QUIT:
                hideProgress();
                break;
        }
    }

    @Override
    public void onContentDirty(Uri uri) {
        // isAdded keeps the loader from restarting once the fragment is detached, and changes to
        // other cache URIs are ignored.
        if (isAdded() && uri.equals(CacheProvider.CacheUri.GROUP_MEMBERS_CACHE)) {
            getLoaderManager().restartLoader(0, null, this);
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The api key is quoted as an SQL string literal inside the selection, and no selection
        // arguments are passed.
        String selection = "api_key" + " = " + "'" + getApiKey() + "'";
        return new CursorLoader(getActivity(),
                CacheProvider.CacheUri.GROUP_MEMBERS_CACHE,
                GroupMembersCache.PROJECTION,
                selection,
                null,
                null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // changeCursor swaps in the new rows; getItemCount and member binding read from them from
        // then on.
        mAdapter.changeCursor(data);
        // An empty result leaves the footer flag unchanged; initViews has already set it to true.
        if (data != null && data.getCount() > 0) {
            mAdapter.setStopLoadingMore(true);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Drops the cursor, so the list shows only the header and the footer.
        mAdapter.changeCursor(null);
    }

    /**
     * Runs synchronously, because the adapter's header calls handleMessage directly instead of
     * sending a message.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_ID_SEARCH:
                    GroupChatMemberSearchActivity.actionActivity(getActivity(), mGroupId);
                    break;
                case MSG_ID_ADD_MEMBER:
                    // The chooser also receives the member ids already cached under this group's
                    // api key, and its result returns through onActivityResult as
                    // REQUEST_CODE_ADD_MEMBERS.
                    ContactChooseForNewSessionActivity.actionActivityForResult(GroupMembersFragment.this,
                            REQUEST_CODE_ADD_MEMBERS,
                            WorkbenchHelper.getCurrent(),
                            GroupMembersCache.getMemberIds(getActivity(), getApiKey()));
                    break;
                case MSG_ID_DELETE_MEMBER:
                    DeleteGroupMemberActivity.actionActivityForResult(GroupMembersFragment.this, mGroupId, REQUEST_CODE_DELETE_MEMBERS);
                    break;
            }
        }
    };
}
