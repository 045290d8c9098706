/*
 * Opens a conversation for a message target. action() parses SendMsgActionData, then builds a
 * temporary session with the target and the current user as participants. That session exists only
 * to learn its type. The matching stored session is then fetched from MessageSessionManager and
 * passed, serialized in a ConversationConfig, to ConversationActivity. Nothing happens when
 * parsing yields null.
 */
package com.taltevo.android.dispatcher.actiondispatcher.actions;

import android.app.Activity;
import android.content.Intent;

import com.taltevo.android.access.Access;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.sdk.message.core.client.MessageSession;
import com.taltevo.android.sdk.message.core.client.MessageSessionType;
import com.taltevo.android.message.conversation.ConversationConfig;
import com.taltevo.android.message.conversation.MessageSessionManager;
import com.taltevo.android.message.conversation.ui.ConversationActivity;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.SendMsgActionData;
import com.taltevo.rest.messaging.MessageChannel;
import com.taltevo.rest.user.MessageChannelType;

import java.util.ArrayList;
import java.util.List;

//打开消息
public class ActionMsgTo extends ActionBase {

    public ActionMsgTo(Activity context, byte actionType, String actionName, String actionData,
                       ArrayList<Access> accesses) {
        super(context, actionType, actionName, actionData, accesses);
    }

    @Override
    void action() {
        SendMsgActionData actionData = GsonHelper.fromJson(this.actionData, SendMsgActionData.class);
        if (actionData != null) {
            // The current user's own channel is of USER type, keyed by the uid kept in
            // LocalPreferences.
            long uid = LocalPreferences.getUid(context);
            MessageSessionManager manager = TaltevoApp.getUserMessageApp().getMessageSessionManager();
            List<MessageChannel> channelList = new ArrayList<>();
            MessageChannel channelSelf = new MessageChannel(MessageChannelType.USER.getCode(), String.valueOf(uid));
            MessageChannel oppositeChannel = new MessageChannel(actionData.getDstChannel(), String.valueOf(actionData.getDstChannelId()));
            channelList.add(oppositeChannel);
            channelList.add(channelSelf);
            // This session only classifies the participant pair through getSessionType; it is
            // replaced below for the recognized types.
            MessageSession messageSession = new MessageSession();
            messageSession.setParticipants(channelList);
            MessageSessionType type = messageSession.getSessionType();

            // Both user-to-user kinds look up the same session by the target channel id, and the
            // user-to-group case also needs the own uid. For any other type, the temporary session
            // itself is passed to the conversation screen.
            switch (type) {
                case U2U_CONTEXT_SESSION:
                    messageSession = manager.getUserToUserSession(actionData.getDstChannelId());
                    break;
                case U2U_SESSION:
                    messageSession = manager.getUserToUserSession(actionData.getDstChannelId());
                    break;
                case U2G_SESSION:
                    messageSession = manager.getUserToGroupSession(uid, actionData.getDstChannelId());
                    break;
                case GROUP_SESSION:
                    messageSession = manager.getGroupSession(actionData.getDstChannelId());
                    break;
                default:
                    break;
            }
            ConversationConfig config = new ConversationConfig();
            config.back2main = false;
            config.messageSession = messageSession;
            Intent i = new Intent(this.context, ConversationActivity.class);
            // ConversationActivity receives its configuration as JSON under the key_config extra.
            i.putExtra("key_config", ConversationConfig.toJson(config));
            context.startActivity(i);

        }
    }
}
