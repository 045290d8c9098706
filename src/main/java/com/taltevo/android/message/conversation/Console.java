/*
 * Coordinates one open conversation screen. The constructor checks access control, builds the
 * Conversation and its MessagePackageProvider, and starts a background job on the app thread pool
 * that asks an AssistInfoLoader to refresh user and group info for the session's participants; it
 * also registers on EventBus. When the loader reports a change, the listener recomputes access
 * control, may post a new title and notifies the package provider's listener. The hosting activity
 * forwards menu creation, menu clicks and activity results here, and calls destroy to unregister
 * and stop the job and loaders.
 */
package com.taltevo.android.message.conversation;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.GroupCacheSupport;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.core.threadpool.Future;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.events.group.AddByGroupManagerEvent;
import com.taltevo.android.events.group.GroupChatDissolvedEvent;
import com.taltevo.android.events.group.RevokedByGroupManagerEvent;
import com.taltevo.android.sdk.message.core.client.MessageSessionType;
import com.taltevo.android.message.conversation.data.AssistInfo;
import com.taltevo.android.message.conversation.event.UpdateConversationTitleEvent;
import com.taltevo.android.message.conversation.ui.PrivateConversationDetailActivity;
import com.taltevo.android.message.group.GroupChatDetailActivity;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.messaging.MessageChannel;
import com.taltevo.rest.user.UserInfo;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 消息实体逻辑
 */

public class Console {
    private static final String TAG = Console.class.getName();
    private Activity activity;
    private ConversationConfig config;
    private MessageSessionType sessionType;
    private Conversation conversation;
    private AssistInfoLoader assistInfoLoader;
    private MessagePackageProvider messagePackageProvider;
    /**
     * Access-control result, replaced each time assist info changes, so the menu, details and
     * input checks use the latest data.
     */
    private ConversationAccessControl cac;
    /**
     * Handle to the background refresh job started in the constructor; destroy cancels it if it is
     * still running.
     */
    private Future future;

    public Console(Activity activity, ConversationConfig config) {
        this.activity = activity;
        this.config = config;
        this.sessionType = config.messageSession.getSessionType();
        this.cac = ConversationAccessControl.check(activity, config);
        this.conversation = new Conversation(activity, config);
        this.messagePackageProvider = new MessagePackageProvider(activity, config, this.conversation);
        this.assistInfoLoader = new AssistInfoLoader(activity,  config.messageSession.getSessionIdentifier());
        // onAssistInfoListener is a field initializer, so it is already set when the constructor
        // body runs, even though it is declared further down.
        this.assistInfoLoader.setListener(onAssistInfoListener);
        // The refresh runs on the thread pool rather than the constructing thread; its results
        // come back later through onAssistInfoListener.
        future = TaltevoApp.getThreadPool().submit(new ThreadPool.Job<Void>() {
            @Override
            public Void run(ThreadPool.JobContext jc) {
                updateUserInfo();
                return null;
            }
        });

        // EventBus throws if the same subscriber is registered twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Chooses what to refresh from the session type, parsing participants' channel tokens as
     * numeric ids. Runs from the pool job and again from onActivityResult on the caller's thread;
     * a null session type refreshes nothing.
     */
    private void updateUserInfo() {
        if (sessionType == null)
            return;
        switch (sessionType) {
            case U2U_SESSION:
            case U2U_CONTEXT_SESSION:
                // The current user's own name and avatar are written from the local cache instead
                // of being refreshed.
                addUserInfo2AssistInfoProvider();
                long uid = LocalPreferences.getUid(activity);
                for (MessageChannel channel : config.messageSession.getParticipants()) {
                    // Skips the current user; the Long is unboxed, so the comparison is by value,
                    // e.g. token "42" with uid 42 is skipped.
                    if (Long.valueOf(channel.getChannelToken()) != uid) {
                        assistInfoLoader.refreshUserInfo(Long.valueOf(channel.getChannelToken()), null);
                    }
                }
                break;
            case GROUP_SESSION:
                // The first participant is taken as the group, so at least one participant is
                // expected; an empty list throws here.
                Long groupId = Long.valueOf(config.messageSession.getParticipants().get(0).getChannelToken());
                assistInfoLoader.refreshGroupInfo(groupId);
                assistInfoLoader.refreshUserInfo(LocalPreferences.getUid(activity), groupId);
                // Each user id collected from the conversation is refreshed in this group's
                // context.
                for (Long id: conversation.collectUserID()) {
                    assistInfoLoader.refreshUserInfo(id, groupId);
                }
                break;
            case G2G_SESSION:
                // Two-group session: the first two participants are the groups, and the own user
                // and each collected user are refreshed once per group, e.g. 3 collected users
                // give 8 user refreshes.
                Long groupId1 = Long.valueOf(config.messageSession.getParticipants().get(0).getChannelToken());
                Long groupId2 = Long.valueOf(config.messageSession.getParticipants().get(1).getChannelToken());

                assistInfoLoader.refreshGroupInfo(groupId1);
                assistInfoLoader.refreshGroupInfo(groupId2);
                assistInfoLoader.refreshUserInfo(LocalPreferences.getUid(activity), groupId1);
                assistInfoLoader.refreshUserInfo(LocalPreferences.getUid(activity), groupId2);
                for (Long id: conversation.collectUserID()) {
                    assistInfoLoader.refreshUserInfo(id, groupId1);
                    assistInfoLoader.refreshUserInfo(id, groupId2);
                }

                break;
        }
    }

    public MessagePackageProvider getMessagePackageProvider() {
        return messagePackageProvider;
    }

    public Conversation getConversation() {
        return conversation;
    }

    public ConversationConfig getConfig() {
        return config;
    }

    /**
     * Unregisters first so no event handler runs while the provider and loader are being
     * destroyed; the job is cancelled only if not yet finished.
     */
    public void destroy() {
        EventBus.getDefault().unregister(this);
        messagePackageProvider.destroy();
        if (!future.isDone()) {
            future.cancel();
        }
        assistInfoLoader.destroy();
    }

    /**
     * Stores the cached profile under per-user keys for this session, e.g. user id 42 gives
     * "user/name/42" and "user/avatar/42"; nothing is saved if the cache has no user.
     */
    private void addUserInfo2AssistInfoProvider() {
        UserInfo userInfo = UserCacheSupport.get(activity);
        if (userInfo != null) {
            AssistInfoProvider assistInfoProvider = TaltevoApp.getUserMessageApp().getAssistInfoProvider();
            AssistInfo assistInfo = new AssistInfo();
            assistInfo.sessionIdentifier = config.messageSession.getSessionIdentifier();
            assistInfo.tagKey = "user/name/" + userInfo.getId();
            assistInfo.tagValue = userInfo.getNickName();
            assistInfoProvider.saveInfo(assistInfo);

            // The same AssistInfo object is reused for the second entry, only its key and value
            // are changed.
            assistInfo.tagKey = "user/avatar/" + userInfo.getId();
            assistInfo.tagValue = userInfo.getAvatarUrl();
            assistInfoProvider.saveInfo(assistInfo);
        }
    }

    /**
     * Opens the details screen only when access allows details; access codes other than the two
     * handled do nothing.
     */
    private void gotoDetails() {
        if (cac == null || cac.access == null)
            return;
        if (!cac.access.isDetailAccess())
            return;
        long targetId = cac.targetEntityId;
        switch (ConversationAccessControl.Access.fromCode(cac.access.getCode())) {
            case U2U_MESSAGE:
                PrivateConversationDetailActivity.actionActivity(activity, config.messageSession.getSessionIdentifier(), targetId);
                break;
            case U2G_MESSAGE:
                // Started with a request code so that a RESULT_OK from the group details screen
                // reaches onActivityResult and triggers a refresh.
                GroupChatDetailActivity.actionActivity(activity, REQUEST_CODE_GROUPCHAT_DETAIL, targetId,
                        config.messageSession.getSessionIdentifier());
                break;
        }
    }

    public void createMenu(MenuInflater inflater, Menu menu) {
        // Cleared first so repeated calls never stack items; the menu stays empty when access has
        // no detail resource.
        menu.clear();
        if (cac == null || cac.access == null || cac.access.getDetailResId() == 0)
            return;
        long targetId = cac.targetEntityId;
        switch (ConversationAccessControl.Access.fromCode(cac.access.getCode())) {
            case U2U_MESSAGE:
                inflater.inflate(R.menu.menu_nc_conversation, menu);
                break;
            case U2G_MESSAGE:
                // 需要判断是否普通群
                GroupDTO group = GroupCacheSupport.getByGroupId(activity, targetId);
                if (group != null && group.getDiscriminator() != null) {
                    inflater.inflate(R.menu.menu_nc_conversation, menu);
                }
                break;
        }
    }

    /**
     * Only the member item acts; it goes through gotoDetails, which repeats the access checks.
     */
    public void onMenuSelected(android.view.MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_conversation_member:
                gotoDetails();
                break;
            default:
                break;
        }
    }

    public boolean inputSupport() {
        return cac != null && cac.access != null && cac.access.isInputAccess();
    }

    private static final int REQUEST_CODE_GROUPCHAT_DETAIL = 10001;
    /**
     * Returns true only for RESULT_OK on the group-details request, after re-running the refresh
     * on the calling thread; every other combination returns false.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean result = false;
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case REQUEST_CODE_GROUPCHAT_DETAIL:
                        updateUserInfo();
                        result = true;
                        break;
                }
                break;
        }
        return result;
    }

    /**
     * Delivered on the main thread; only group sessions react, and only when the event's group id
     * matches this session's group, by refreshing that group's info.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRevokedByGroupManagerEvent(RevokedByGroupManagerEvent event) {
        if (event == null)
            return;
        if (sessionType == null)
            return;
        switch (sessionType) {
            case U2U_SESSION:
                break;
            case U2U_CONTEXT_SESSION:
                break;
            case GROUP_SESSION:
                Long groupId = Long.valueOf(config.messageSession.getParticipants().get(0).getChannelToken());
                if (event.groupId == groupId.longValue()) {
                    assistInfoLoader.refreshGroupInfo(groupId);
                }
                break;
            case G2G_SESSION:
                break;
        }
    }

    /**
     * Same matching rule as the revoke handler: a dissolved group that is this session's group
     * gets its info refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupChatDissolvedEvent(GroupChatDissolvedEvent event) {
        if (event == null)
            return;
        if (sessionType == null)
            return;
        switch (sessionType) {
            case U2U_SESSION:
                break;
            case U2U_CONTEXT_SESSION:
                break;
            case GROUP_SESSION:
                Long groupId = Long.valueOf(config.messageSession.getParticipants().get(0).getChannelToken());
                if (event.groupId == groupId.longValue()) {
                    assistInfoLoader.refreshGroupInfo(groupId);
                }
                break;
            case G2G_SESSION:
                break;
        }
    }

    /**
     * Same matching rule again for members added by a group manager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddByGroupManagerEvent(AddByGroupManagerEvent event) {
        if (event == null)
            return;
        if (sessionType == null)
            return;
        switch (sessionType) {
            case U2U_SESSION:
                break;
            case U2U_CONTEXT_SESSION:
                break;
            case GROUP_SESSION:
                Long groupId = Long.valueOf(config.messageSession.getParticipants().get(0).getChannelToken());
                if (event.groupId == groupId.longValue()) {
                    assistInfoLoader.refreshGroupInfo(groupId);
                }
                break;
            case G2G_SESSION:
                break;
        }
    }

    private AssistInfoLoader.OnAssistInfoListener onAssistInfoListener = new AssistInfoLoader.OnAssistInfoListener() {
        @Override
        public void onChanged() {
            // A title is posted only when the config carries none, so an explicit title is never
            // overridden.
            if (config.title == null) {
                EventBus.getDefault().post(new UpdateConversationTitleEvent(conversation.getTitle(true)));
            }
            // Access is recomputed because refreshed group or user data can change what the menu
            // and input allow.
            cac = ConversationAccessControl.check(activity, config);
            // The package provider's listener is optional, so it is notified only if one is set.
            if(messagePackageProvider.getOnDataLoadedListener() != null) {
                messagePackageProvider.getOnDataLoadedListener().onAssistInfoChanged();
            }
        }
    };
}
