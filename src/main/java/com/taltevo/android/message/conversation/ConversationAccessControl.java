package com.taltevo.android.message.conversation;

import android.app.Activity;

import com.taltevo.android.R;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.message.core.client.MessageSession;

/**
 * What the signed-in user may do in a conversation: open the details of the peer (a user or a
 * group) and write. A session between groups gives neither.
 */
public class ConversationAccessControl {
    public Access access;
    public long targetEntityId;

    public enum Access {
        U2U_MESSAGE(1, true, true, R.string.conversation_group_member),
        U2G_MESSAGE(2, true, true, R.string.conversation_group_member),
        READ_ONLY(3, false, false, 0);

        private final int code;
        private final boolean detailAccess;
        private final boolean inputAccess;
        private final int detailResId;

        Access(int code, boolean detailAccess, boolean inputAccess, int detailResId) {
            this.code = code;
            this.detailAccess = detailAccess;
            this.inputAccess = inputAccess;
            this.detailResId = detailResId;
        }

        public int getCode() {
            return code;
        }

        public boolean isDetailAccess() {
            return detailAccess;
        }

        public boolean isInputAccess() {
            return inputAccess;
        }

        public int getDetailResId() {
            return detailResId;
        }

        public static Access fromCode(int code) {
            for (Access access : values()) {
                if (access.code == code) {
                    return access;
                }
            }
            return READ_ONLY;
        }
    }

    public static ConversationAccessControl check(Activity activity, ConversationConfig config) {
        ConversationAccessControl cac = new ConversationAccessControl();
        MessageSession session = config == null ? null : config.messageSession;
        if (session == null) {
            return cac;
        }
        long uid = LocalPreferences.getUid(activity);
        switch (session.getSessionType()) {
            case U2U_SESSION:
            case U2U_CONTEXT_SESSION:
                cac.access = Access.U2U_MESSAGE;
                break;
            case U2G_SESSION:
            case GROUP_SESSION:
                cac.access = Access.U2G_MESSAGE;
                break;
            default:
                cac.access = Access.READ_ONLY;
                break;
        }
        Long peerId = session.getSessionPeerMemberId(uid);
        cac.targetEntityId = peerId == null ? 0 : peerId;
        return cac;
    }
}
