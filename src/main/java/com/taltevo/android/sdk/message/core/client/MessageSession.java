/*
 * Models a conversation between message channels and derives facts from its participant list.
 * getSessionType classifies the session from three things: the participant count, the channel
 * types at positions 0 and 1, and whether a context type is set. The peer lookups switch on that
 * type and pick a participant by position, so list order matters. deriveSessionIdentifier builds a
 * string key from participants, context and category that does not depend on participant order.
 */
package com.taltevo.android.sdk.message.core.client;

import com.taltevo.android.utils.Utils;
import com.taltevo.rest.messaging.ChannelType;
import com.taltevo.rest.messaging.MessageChannel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MessageSession {
    public long id;
    public String sessionIdentifier;
    /**
     * The type and peer logic reads positions 0 and 1 directly, and a null list makes those
     * methods throw NullPointerException.
     */
    public List<MessageChannel> participants;
    public String contextType;
    public String contextToken;
    public boolean isHotLineServer;
    public String hotlineConversationId;
    /**
     * Stored as text but read as a long by getSessionAssistInfoKey, and appended to the derived
     * identifier.
     */
    public String categoryId;

    public String getCategoryId() {
        return categoryId;
    }

    public String getContextToken() {
        return contextToken;
    }

    public String getContextType() {
        return contextType;
    }

    public String getHotlineConversationId() {
        return hotlineConversationId;
    }

    public long getId() {
        return id;
    }

    public List<MessageChannel> getParticipants() {
        return participants;
    }

    public Long getSessionAssistInfoKey(long userId) {
        Long result = null;
        try {
            // A set categoryId wins over the peer id. For example, "42" gives 42, while a
            // non-numeric value is caught and yields null rather than falling back to the peer.
            if (categoryId != null) {
                result = Long.parseLong(this.categoryId);
            } else {
                result = this.getSessionPeerMemberId(userId);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return result;
    }

    public String getSessionIdentifier() {
        return sessionIdentifier;
    }

    public MessageChannel getSessionPeerMember(long userId) {
        MessageChannel peerMember = null;
        MessageChannel member = null;
        switch (getSessionType()) {
            case U2U_SESSION:
            case U2U_CONTEXT_SESSION:
                // The first participant is compared with the caller. For example, with tokens "7"
                // and "9", userId 7 gets the member holding "9" and userId 9 gets "7". A caller
                // matching neither still gets participant 0. A non-numeric token throws
                // NumberFormatException, which this method does not catch.
                member = participants.get(0);
                if (Long.parseLong(member.getChannelToken()) == userId) {
                    peerMember = participants.get(1);
                } else {
                    peerMember = member;
                }
                break;
            case U2G_SESSION:
                // Here position 0 is not a user and position 1 is not a group. So a caller at
                // position 1 gets position 0, and any other caller gets position 1.
                member = participants.get(1);
                if (Long.parseLong(member.getChannelToken()) == userId) {
                    peerMember = participants.get(0);
                } else {
                    peerMember = member;
                }
                break;
            case GROUP_SESSION:
                // Lists with fewer than two participants land here. An empty list makes get(0)
                // throw IndexOutOfBoundsException.
                peerMember = participants.get(0);
                break;
            // A group-to-group session has no peer, so null is returned.
            case G2G_SESSION:
                break;
        }
        return peerMember;
    }

    public Long getSessionPeerMemberId(long userId) {
        // Uses the same position rules as getSessionPeerMember but returns the parsed token. A
        // NumberFormatException is printed and leaves the result null, and G2G also gives null.
        Long result = null;
        try {
            switch (getSessionType()) {
                case U2U_SESSION:
                case U2U_CONTEXT_SESSION:
                    MessageChannel member = participants.get(0);
                    if (Long.parseLong(member.getChannelToken()) == userId) {
                        result = Long.parseLong(participants.get(1).getChannelToken());
                    } else {
                        result = Long.parseLong(member.getChannelToken());
                    }
                    break;
                case U2G_SESSION:
                    member = participants.get(1);
                    if (Long.parseLong(member.getChannelToken()) == userId) {
                        result = Long.parseLong(participants.get(0).getChannelToken());
                    } else {
                        result = Long.parseLong(member.getChannelToken());
                    }
                    break;
                case GROUP_SESSION:
                    result = Long.parseLong(participants.get(0).getChannelToken());
                    break;
                case G2G_SESSION:
                    break;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return result;
    }

    public MessageSessionType getSessionType() {
        // Fewer than two participants always counts as GROUP_SESSION.
        if (participants.size() > 1) {
            // A user at position 0 makes the session user-to-user. Only contextType is checked
            // here, not contextToken.
            if (ChannelType.fromCode(participants.get(0).getChannelType()) == ChannelType.USER) {
                if (getContextType() != null && !getContextType().isEmpty()) {
                    return MessageSessionType.U2U_CONTEXT_SESSION;
                } else {
                    return MessageSessionType.U2U_SESSION;
                }
            } else if (ChannelType.fromCode(participants.get(1).getChannelType()) == ChannelType.GROUP) {
                return MessageSessionType.G2G_SESSION;
            } else {
                return MessageSessionType.U2G_SESSION;
            }
        } else {
            return MessageSessionType.GROUP_SESSION;
        }
    }

    public boolean isHotLineServer() {
        return isHotLineServer;
    }

    public void setCategoryId(String categpryId) {
        this.categoryId = categpryId;
    }

    public void setContextToken(String contextToken) {
        this.contextToken = contextToken;
    }

    public void setContextType(String contextType) {
        this.contextType = contextType;
    }

    public void setHotLineServer(boolean isHotLineServer) {
        this.isHotLineServer = isHotLineServer;
    }

    public void setHotlineConversationId(String hotlineConversationId) {
        this.hotlineConversationId = hotlineConversationId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setParticipants(List<MessageChannel> participants) {
        this.participants = participants;
    }

    public void setSessionIdentifier(String sessionIdentifier) {
        this.sessionIdentifier = sessionIdentifier;
    }

    public static String deriveSessionIdentifier(List<MessageChannel> participants, String contextType,
                                                 String contextToken, String categoryId) {
        // Sorting a copy leaves the caller's list order unchanged.
        List<MessageChannel> sortedParticipants = new ArrayList<MessageChannel>();
        for (MessageChannel member : participants) {
            sortedParticipants.add(member);
        }

        // Sorting on the type code plus the token as a string makes the key independent of input
        // order. The comparison is lexicographic, so token "12" sorts before "9" when the types
        // match.
        Collections.sort(sortedParticipants, new Comparator<MessageChannel>() {
            @Override
            public int compare(MessageChannel lhs, MessageChannel rhs) {
                String lhsString = lhs.getChannelType() + lhs.getChannelToken();
                String rhsString = rhs.getChannelType() + rhs.getChannelToken();
                return lhsString.compareTo(rhsString);
            }
        });

        StringBuffer sbBuffer = new StringBuffer();
        int index = 0;
        for (MessageChannel member : sortedParticipants) {
            if (index > 0) {
                sbBuffer.append("-");
            }
            // Channel types that are neither user nor group are written with the X: prefix.
            if (ChannelType.fromCode(member.getChannelType()) == ChannelType.USER) {
                sbBuffer.append("U:");
            } else if (ChannelType.fromCode(member.getChannelType()) == ChannelType.GROUP) {
                sbBuffer.append("G:");
            } else {
                sbBuffer.append("X:");
            }
            sbBuffer.append(member.getChannelToken());
            index++;
        }

        // Context is appended only when both type and token are non-empty. For example, users "12"
        // and "9" with context "order" and "5" give "U:12-U:9-order:5".
        if (contextType != null && !contextType.isEmpty() && contextToken != null && !contextToken.isEmpty()) {
            sbBuffer.append("-");
            sbBuffer.append(contextType);
            sbBuffer.append(":");
            sbBuffer.append(contextToken);
        }

        // Category is appended last as "-categoryId:<id>", unless Utils.isNullString reports it as
        // null.
        if (!Utils.isNullString(categoryId)) {
            sbBuffer.append("-");
            sbBuffer.append("categoryId");
            sbBuffer.append(":");
            sbBuffer.append(categoryId);
        }
        return sbBuffer.toString();
    }

}
