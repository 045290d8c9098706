/*
 * Shows the user's conversation list, built from message snapshots in the cache provider, and lets
 * the user open, delete or mute entries and start new chats. When logged in, initData registers a
 * ChangeNotifier on the snapshot URI, and loadData queries that URI on the thread pool, sorts the
 * rows and hands them to the adapter through futureListener. Change notices that arrive while the
 * fragment is not resumed only set a flag, which onResume then consumes. Starting a chat goes
 * through a contact picker whose result either opens a one-to-one conversation or chains two REST
 * calls, create group and then invite. onRestComplete routes each reply by request id.
 */
package com.taltevo.android.message.session;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.contacts.groups.ContactsMultiChooseActivity;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.core.threadpool.Future;
import com.taltevo.android.core.threadpool.FutureListener;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.group.fragment.PrivateGroupListFragment;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.message.conversation.data.AssistInfo;
import com.taltevo.android.message.conversation.data.MessageSnapshot;
import com.taltevo.android.message.conversation.data.MessageSnapshotBuilder;
import com.taltevo.android.message.conversation.data.MessageSnapshotType;
import com.taltevo.android.message.conversation.ui.ConversationActivity;
import com.taltevo.android.message.notice.activity.NoticeListActivity;
import com.taltevo.android.modual.address.AddressOpenHelper;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.push.mipush.MIPushUtils;
import com.taltevo.android.rest.group.CreateRequest;
import com.taltevo.android.rest.group.InviteToJoinRequest;
import com.taltevo.android.rest.user.UpdateUserNotificationSettingRequest;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.user.account.LogonActivity;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.EntityType;
import com.taltevo.rest.family.FamilyMemberDTO;
import com.taltevo.rest.group.CreateGroupCommand;
import com.taltevo.rest.group.CreateRestResponse;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.group.GroupPrivacy;
import com.taltevo.rest.group.InviteToJoinGroupCommand;
import com.taltevo.rest.messaging.UserMessageType;
import com.taltevo.rest.user.UpdateUserNotificationSettingCommand;
import com.taltevo.rest.user.UpdateUserNotificationSettingRestResponse;
import com.taltevo.rest.user.UserMuteNotificationFlag;
import com.taltevo.rest.user.UserNotificationSettingDTO;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 消息列表(会话)
 */

public class SessionFragment extends BaseFragment
        implements AdapterView.OnItemLongClickListener, ChangeNotifier.ContentListener, Progress.Callback, RestCallback {
    private final static String TAG = SessionFragment.class.getSimpleName();

    /**
     * Argument key written by newInstance and read back by parseArguments.
     */
    private static final String KEY_INDEX = "key_index";

    /**
     * True when the fragment is shown as a main-tab page. It then draws its own toolbar and menu
     * instead of using the host's options menu.
     */
    public boolean mIndex = false;

    private ListView mListView;

    private SessionAdapter mAdapter;

    private ChangeNotifier mNoteObserver;

    private ContentResolver mContentResolver;

    /**
     * Set by onContentDirty while the fragment is not resumed, so the reload waits until onResume.
     */
    private boolean isMessageSnapshotChanged; //信息流程快照是否发生改变
    /**
     * True between onResume and onPause. It decides whether a content change reloads the list at
     * once or is deferred.
     */
    private boolean isActive;

    private Toolbar mToolbar;

    private FrameLayout mLayoutContainer;

    private Progress mProgress;

    /**
     * Filled from the picker result. It must survive until the create-group reply, because the
     * invitation list is built from it.
     */
    private ArrayList<Contact> mSelectedContact;

    private ArrayList<FamilyMemberDTO> mSelectedFamilyMembers;

    /**
     * Request code for the contact picker started by createNewSession and handled in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_CREATE_SESSION = 1;

    //rest
    private static final int REST_ID_UPDATE_NOTIFICATION_SETTING = 1;
    /**
     * Ids set on each outgoing request so that onRestComplete can tell which call finished and
     * cast the response to the matching type.
     */
    private static final int REST_ID_CREATE_GROUP = 2;
    private static final int REST_ID_INVITE_TO_JOIN_GROUP_CHAT = 3;

    /**
     * Opens only snapshots of type MESSAGE_SESSION: a notice-type message goes to the notice list
     * and any other message to its conversation. The empty header and footer rows carry null data,
     * so getItemAtPosition returns null for them and the null check skips them.
     */
    private OnMildItemClickListener mOnMildItemClickListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object object = mListView.getItemAtPosition(position);
            if (null != object) {
                MessageSnapshot snapshot = (MessageSnapshot)object;
                if (snapshot.type == MessageSnapshotType.MESSAGE_SESSION) {
                    UserMessageType messageType = UserMessageType.fromCode(snapshot.messageType);
                    if (null != messageType && messageType == UserMessageType.NOTICE) {
                        NoticeListActivity.actionActivity(getActivity(), snapshot.key, snapshot.peerChannelToken, 5);
                    } else {
                        ConversationActivity.actionActivity(getActivity(), snapshot.key, false);
                    }
                }
            }
        }
    };

    /**
     * Receives the sorted rows from loadData. The isAdded check keeps results from reaching the
     * adapter after the fragment is detached.
     */
    private FutureListener futureListener = new FutureListener<ArrayList<MessageSnapshot>>() {
        @Override
        public void onFutureDone(Future<ArrayList<MessageSnapshot>> future) {
            if (isAdded()) {
                mAdapter.setMessageSnapshots(future.get());
            }
        }
    };

    /**
     * Opens the fragment on its own through FragmentLaunch. mIndex stays false unless the bundle
     * sets KEY_INDEX.
     */
    public static void actionActivity(Context context, Bundle bundle) {
        FragmentLaunch.launch(context, SessionFragment.class.getName(), bundle);
    }

    /**
     * Builds the fragment for embedding; index true selects the tab layout with its own toolbar.
     */
    public static SessionFragment newInstance(boolean index) {
        SessionFragment fragment = new SessionFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_INDEX, index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_message, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // parseArguments must run before initViews, because initToolbar branches on mIndex.
        parseArguments();
        initViews(view);
        // A logged-out user never reaches initData, so the observer, adapter and content resolver
        // stay null. The list is covered by an error state that offers sign-in instead.
        if (LocalPreferences.isLoggedIn(getContext())) {
            initData();
        } else {
            mProgress = new Progress(getContext(), this);
            mProgress.attach(mLayoutContainer, mListView);
            mProgress.error(R.drawable.message_unlogin_icon, getString(R.string.msg_session_unlogin_hint), getString(R.string.sign_in));
        }
    }

    private void parseArguments() {
        Bundle args = getArguments();
        if (args != null) {
            mIndex = args.getBoolean(KEY_INDEX, false);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // In tab mode the toolbar carries the menu itself, so nothing is added to the activity's
        // options menu.
        if (!mIndex) {
            inflater.inflate(R.menu.menu_msg_new, menu);
            super.onCreateOptionsMenu(menu, inflater);
        }
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        // Items that onMenuItemClicked does not recognise fall through to the base class.
        return onMenuItemClicked(item) || super.onOptionsItemMildSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        isActive = true;
        // Message notifications are switched off while the list is visible; onPause switches them
        // back on.
        TaltevoApp.getUserMessageApp().enableNotification(false);
        MIPushUtils.clearMiPushNotification();
        // Clearing the flag first means one reload covers any number of changes that arrived while
        // paused.
        if (isMessageSnapshotChanged) {
            isMessageSnapshotChanged = false;
            loadData();
        }
    }

    @Override
    public void onPause() {
        TaltevoApp.getUserMessageApp().enableNotification(true);
        isActive = false;
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the picker request is handled here; any other request code goes to the base class.
        switch (requestCode) {
            case REQUEST_CODE_CREATE_SESSION:
                if (resultCode == Activity.RESULT_OK) {
                    // Clears the previous selection. If data is null, both lists stay empty and
                    // nothing below is started.
                    if (mSelectedContact != null) {
                        mSelectedContact.clear();
                    }
                    if (mSelectedFamilyMembers != null) {
                        mSelectedFamilyMembers.clear();
                    }
                    if (data != null) {
                        String contacts = data.getStringExtra("key_contact_choose_list");
                        String familyMembers = data.getStringExtra("key_family_member_choose_list");
                        // Gson returns null for a null JSON string, so either list may be null
                        // after parsing; the checks below allow for that.
                        mSelectedContact = (ArrayList<Contact>) GsonHelper.newGson().fromJson(contacts, new TypeToken<ArrayList<Contact>>(){}.getType());
                        mSelectedFamilyMembers = (ArrayList<FamilyMemberDTO>) GsonHelper.newGson().fromJson(familyMembers, new TypeToken<ArrayList<FamilyMemberDTO>>(){}.getType());
                    }

                    // Contacts take priority. One contact opens a direct conversation and two or
                    // more create a group chat. Family members are looked at only when no contact
                    // was picked, and only a single member is acted on.
                    if (mSelectedContact != null && mSelectedContact.size() > 0) {
                        if (mSelectedContact.size() == 1) {
                            Contact contact = mSelectedContact.get(0);

                            if (null != contact && null != contact.getUserId()) {
                                ConversationActivity.actionConversation(getActivity(), 5, contact.getUserId());
                            }
                        } else {
                            // The create-group reply reads mSelectedContact again to send the
                            // invitations, so that list must not be cleared before then.
                            createGroupChat();
                        }
                    } else if (mSelectedFamilyMembers != null && mSelectedFamilyMembers.size() > 0) {
                        if (mSelectedFamilyMembers.size() == 1) {
                            FamilyMemberDTO familyMemberDTO = mSelectedFamilyMembers.get(0);
                            if (null != familyMemberDTO && null != familyMemberDTO.getMemberUid()) {
                                ConversationActivity.actionConversation(getActivity(), 5, familyMemberDTO.getMemberUid());
                            }
                        }
                    }
                }
                break;

            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // mNoteObserver is null when the user was logged out at view creation, because initData
        // never ran.
        if (mNoteObserver != null) {
            mNoteObserver.unregister();
        }
        super.onDestroyView();
    }

    private void initViews(View view) {
        initToolbar();
        mLayoutContainer = (FrameLayout) view.findViewById(R.id.layout_container);
        mListView = (ListView) view.findViewById(R.id.fragment_main_note_listview);
    }

    private void initToolbar() {
        if (mIndex) {
            // On KitKat and newer, the root view is padded by the status bar height so the toolbar
            // sits below the status bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getView().setPadding(0, DensityUtils.getStatusBarHeight(getActivity()), 0, 0);
            }
            findViewById(R.id.layout_toolbar).setVisibility(View.VISIBLE);
            mToolbar = (Toolbar) findViewById(R.id.toolbar);
            // The new-message menu is offered only to logged-in users.
            if (LocalPreferences.isLoggedIn(getContext())) {
                mToolbar.inflateMenu(R.menu.menu_msg_new);
            }
            mToolbar.setTitle(R.string.main_tab_msg);
            mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // Reports the click as handled even for ids that onMenuItemClicked ignores.
                    onMenuItemClicked(item);
                    return true;
                }
            });
        } else {
            setTitle(R.string.main_tab_msg);
        }
    }

    private void initData() {
        mContentResolver = getActivity().getContentResolver();
        mNoteObserver = new ChangeNotifier(getActivity(), new Uri[]{CacheProvider.CacheUri.MESSAGE_SNAPSHOT},
                this).register();

        mAdapter = new SessionAdapter(getActivity());
        // The empty header and footer cannot be selected. They shift list positions by one, which
        // is why the handlers use getItemAtPosition rather than adapter indexes.
        mListView.addHeaderView(new LinearLayout(getActivity()), null, false);
        mListView.addFooterView(new LinearLayout(getActivity()), null, false);
        mListView.setAdapter(mAdapter);

        mListView.setOnItemClickListener(mOnMildItemClickListener);
        mListView.setOnItemLongClickListener(this);
        loadData();
    }

    /**
     * Shared by the toolbar and the options-menu paths. It returns false for unknown ids so that
     * callers can delegate them.
     */
    private boolean onMenuItemClicked(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case R.id.menu_option_msg_new:
                createNewSession();
                break;

            case R.id.menu_option_group_chat:
                PrivateGroupListFragment.actionActivity(getActivity(), 2);
                break;

            default:
                handled = false;
                break;
        }
        return handled;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // A notice gets a mute toggle and any other snapshot gets a delete option. Returning true
        // consumes the long press, so no normal click follows.
        Object object = mListView.getItemAtPosition(position);
        if (null != object) {
            MessageSnapshot messageSnapshot = (MessageSnapshot)object;
            UserMessageType messageType = UserMessageType.fromCode(messageSnapshot.messageType);
            if (null != messageType && messageType == UserMessageType.NOTICE) {
                showMenuForNotice(messageSnapshot);
            } else {
                showMenuForMessage(messageSnapshot);
            }
        }
        return true;
    }

    private void showMenuForMessage(final MessageSnapshot messageSnapshot) {

        // The dialog has a single item, so any choice means delete.
        CharSequence[] items = new CharSequence[]{
                getActivity().getString(R.string.button_delete),
        };

        final Dialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(messageSnapshot.title)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteMessageSnapshot(messageSnapshot);
                    }
                })
                .create();
        dialog.show();

    }

    private void showMenuForNotice(final MessageSnapshot messageSnapshot) {

        // The single item's label reflects the current mute state, and picking it requests the
        // opposite state.
        CharSequence[] items = null;

        if (messageSnapshot.isMute) {
            items = new CharSequence[]{
                    getString(R.string.msg_no_disturb_turn_off)
            };
        } else {
            items = new CharSequence[]{
                    getString(R.string.msg_no_disturb_turn_on)
            };
        }


        final Dialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(messageSnapshot.title)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        updateUserNotificationSetting(messageSnapshot, !messageSnapshot.isMute);
                    }
                })
                .create();
        dialog.show();

    }

    private void deleteMessageSnapshot(MessageSnapshot messageSnapshot) {
        // Only session snapshots are deleted, through the message app; this method does not change
        // the adapter itself.
        if (messageSnapshot.type == MessageSnapshotType.MESSAGE_SESSION) {
            TaltevoApp.getUserMessageApp().deleteMessage(messageSnapshot.key);
        }
    }

    private void loadData() {
        // Runs off the main thread. It reads every snapshot row using MessageSnapshotBuilder's
        // projection, with no selection or sort order, and then sorts them in MessageSnapshot's
        // natural order.
        ThreadPool.Job job = new ThreadPool.Job<ArrayList<MessageSnapshot>>() {
            @Override
            public ArrayList<MessageSnapshot> run(ThreadPool.JobContext jc) {
                ArrayList<MessageSnapshot> arrayList = new ArrayList<MessageSnapshot>();
                Cursor cursor = null;

                cursor = mContentResolver.query(
                        CacheProvider.CacheUri.MESSAGE_SNAPSHOT,
                        MessageSnapshotBuilder.PROJECTION, null, null, null);

                if (null != cursor) {
                    while (cursor.moveToNext()) {
                        MessageSnapshot messageSnapshot = MessageSnapshotBuilder.build(cursor);

                        arrayList.add(messageSnapshot);
                    }

                    cursor.close();
                }

                Collections.sort(arrayList);
                return arrayList;
            }
        };

        TaltevoApp.getThreadPool().submit(
                job, futureListener, true);
    }

    @Override
    public void onContentDirty(Uri uri) {

        // Change notices can still arrive after the fragment is detached; those are dropped.
        if (!isAdded()) {
            return;
        }

        if (CacheProvider.CacheUri.MESSAGE_SNAPSHOT.equals(uri)) {
            // Without an adapter there is no list to refresh yet.
            if (null == mAdapter) {
                return;
            }
            if (isActive) {
                loadData();
            } else {
                isMessageSnapshotChanged = true; //设置消息快照改变（仅当视图可见时处理消息快照改变）
            }
        }
    }

    /**
     * Mutes or unmutes the peer. The target type is always USER and the target id is the peer
     * channel token. The session key is stored on the request so the reply handler can update the
     * matching cache row.
     */
    private void updateUserNotificationSetting(MessageSnapshot messageSnapshot, boolean isMute) {
        UpdateUserNotificationSettingCommand cmd = new UpdateUserNotificationSettingCommand();
        cmd.setTargetType(EntityType.USER.getCode());
        cmd.setTargetId(messageSnapshot.peerChannelToken);
        // For example, isMute true sends the MUTE code and false sends the NONE code.
        cmd.setMuteFlag(isMute ? UserMuteNotificationFlag.MUTE.getCode() : UserMuteNotificationFlag.NONE.getCode());
        UpdateUserNotificationSettingRequest request = new UpdateUserNotificationSettingRequest(getActivity(), cmd);
        request.setSessionIdentifier(messageSnapshot.key);
        request.setId(REST_ID_UPDATE_NOTIFICATION_SETTING);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Creates an empty private group first. Members are invited only after the reply supplies the
     * group id. Progress is shown before the request starts.
     */
    private void createGroupChat() {
        CreateGroupCommand cmd = new CreateGroupCommand();
        cmd.setPrivateFlag(GroupPrivacy.PRIVATE.getCode());
        cmd.setNamespaceId(999918);

        CreateRequest request = new CreateRequest(getActivity(), cmd);
        request.setId(REST_ID_CREATE_GROUP);
        request.setRestCallback(this);
        showProgress();
        executeRequest(request.call());
    }

    /**
     * Collects user ids and skips null contacts and contacts without an id. For example, three
     * contacts with one missing its id give a two-element list.
     */
    public void inviteToJoinGroupChat(long groupId, ArrayList<Contact> contacts) {

        List<Long> list = new ArrayList<>();
        for (Contact contact : contacts) {
            if (null != contact) {
                Long uid = contact.getUserId();
                if (null != uid) {
                    list.add(uid);
                }
            }
        }

        InviteToJoinGroupCommand cmd = new InviteToJoinGroupCommand();
        cmd.setGroupId(groupId);
        cmd.setInvitationText(getString(R.string.ng_invite_join));
        cmd.setUserIds(list);

        InviteToJoinRequest request = new InviteToJoinRequest(getActivity(), cmd);
        request.setId(REST_ID_INVITE_TO_JOIN_GROUP_CHAT);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void createNewSession() {
        // Opens the picker only if the user has at least one active address. Otherwise the dialog
        // depends on pending addresses: with none at all it prompts to add one, and with some
        // awaiting approval it offers to view the application. Both routes lead to
        // AddressOpenHelper.
        if (AddressCache.getAddressesByStatus(getContext(), GroupMemberStatus.ACTIVE.getCode()).size() > 0) {
            ContactsMultiChooseActivity.actionActivityForResult(this, REQUEST_CODE_CREATE_SESSION);
        } else {
            if (AddressCache.getAddressesByStatus(getContext(), GroupMemberStatus.WAITING_FOR_APPROVAL.getCode()).size() == 0) {
                Dialog dialog = new AlertDialog.Builder(getContext()).setTitle(R.string.dialog_title_hint).setMessage(R.string.msg_session_no_approve_address)
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton(R.string.confirm , new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AddressOpenHelper.actionActivity(getContext());
                            }
                        })
                        .create();

                dialog.show();
            } else {

                Dialog dialog = new AlertDialog.Builder(getContext()).setTitle(R.string.dialog_title_hint).setMessage(R.string.msg_session_address_waiting_for_approve)
                        .setNegativeButton(R.string.msg_session_view_address_apply, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AddressOpenHelper.actionActivity(getContext());
                            }
                        })
                        .setPositiveButton(R.string.known, null)
                        .create();
                dialog.show();
            }
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_ID_UPDATE_NOTIFICATION_SETTING:
                UpdateUserNotificationSettingRequest updateRequest = (UpdateUserNotificationSettingRequest) request;
                UpdateUserNotificationSettingRestResponse updateResponse = (UpdateUserNotificationSettingRestResponse) response;
                UserNotificationSettingDTO dto = updateResponse.getResponse();
                // The status comes from the server reply, not from the request. It is 1 when the
                // returned flag equals the MUTE code and 0 otherwise; a reply of NONE gives 0.
                if (dto != null && dto.getMuteFlag() != null) {
                    int status = 0;
                    if (dto.getMuteFlag().byteValue() == UserMuteNotificationFlag.MUTE.getCode()) {
                        status = 1;
                    }

                    UpdateUserNotificationSettingCommand cmd = (UpdateUserNotificationSettingCommand)updateRequest.getCommand();
                    // The tag key is built from the command's target type and id. For types other
                    // than USER and GROUP, tagKey keeps its default and the info is still saved.
                    EntityType entityType = EntityType.fromCode(cmd.getTargetType());
                    if (null != entityType) {
                        AssistInfo assistInfo = new AssistInfo();
                        assistInfo.sessionIdentifier = updateRequest.getSessionIdentifier();
                        switch (entityType) {
                            case USER:
                                assistInfo.tagKey = "user/message/mute/" + cmd.getTargetId();
                                break;
                            case GROUP:
                                assistInfo.tagKey = "group/message/mute/" + cmd.getTargetId();
                                break;
                        }
                        assistInfo.tagValue = String.valueOf(status);
                        TaltevoApp.getUserMessageApp().getAssistInfoProvider().saveInfo(assistInfo);
                    }

                    // Formats to "type=1 AND key=?", with the session identifier bound as the
                    // single selection argument.
                    String where = String.format("%s=%d AND %s=?", "type",
                            1, "key");

                    ContentValues values = new ContentValues();
                    values.put("is_mute", status);
                    getActivity().getContentResolver().update(CacheProvider.CacheUri.MESSAGE_SNAPSHOT, values, where,
                            new String[]{String.valueOf(updateRequest.getSessionIdentifier())});
                }
                break;

            case REST_ID_CREATE_GROUP:
                CreateRestResponse createResponse = (CreateRestResponse) response;
                GroupDTO groupDTO = createResponse.getResponse();

                // If the reply has no group or no id, only a failure toast is shown. If
                // mSelectedContact is null, no invitation is sent.
                if (null != groupDTO && null != groupDTO.getId()) {
                    if (mSelectedContact != null) {
                        inviteToJoinGroupChat(groupDTO.getId(), mSelectedContact);
                    }
                } else {
                    ToastManager.showToastShort(getActivity(), R.string.toast_do_failure);
                }
                break;

            case REST_ID_INVITE_TO_JOIN_GROUP_CHAT:
                // The group id is read back from the request's own command, because the invite
                // reply is not inspected.
                InviteToJoinGroupCommand inviteToJoinGroupCommand = (InviteToJoinGroupCommand) request.getCommand();

                ConversationActivity.actionConversation(getActivity(), 2, inviteToJoinGroupCommand.getGroupId());

                break;
        }
        // Every successful reply is reported as handled, including ids this switch does not match.
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // Errors are not handled here; returning false reports that.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Progress shows while a request runs and hides on both DONE and QUIT, so a request that
        // quits also clears the indicator.
        switch (state) {
            case RUNNING:
                showProgress();
                break;
            case DONE:
            case QUIT:
                hideProgress();
                break;
        }
    }

    @Override
    public void todoAfterEmpty() {}

    @Override
    public void todoAfterError() {
        // Called from the sign-in button that onViewCreated sets on the logged-out error state.
        LogonActivity.fromTourist(getContext());
    }

    @Override
    public void todoAfterNetworkBlocked() {}
}
