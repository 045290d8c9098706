package com.taltevo.android.message.conversation;

import com.taltevo.android.sdk.message.core.client.MessageSession;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

/**
 * What a conversation screen shows: the session, the rows of it (a selection and order over the
 * stored messages), its title, and whether it can be written to. It travels as JSON under
 * "key_config".
 */
public class ConversationConfig {
    public MessageSession messageSession;
    public String selection;
    public String sortOrder;
    public Boolean readOnly;
    public String title;
    public boolean showExtraInfo;
    public boolean back2main;
    public String conversationId;

    public static String toJson(ConversationConfig config) {
        return GsonHelper.toJson(config);
    }

    public static ConversationConfig fromJson(String json) {
        return GsonHelper.fromJson(json, ConversationConfig.class);
    }

    /**
     * A conversation needs its session and the selection of its messages.
     */
    public static boolean isValid(ConversationConfig config) {
        return config != null && config.messageSession != null && config.selection != null;
    }
}
