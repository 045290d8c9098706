package com.taltevo.android.message.conversation.data;

/**
 * A row of the conversation list: the latest message of a conversation and how many are unread.
 * Rows sort by weight (pinned first), then newest first.
 */
public class MessageSnapshot implements Comparable<MessageSnapshot> {
    public String title;
    public String content;
    public int state;
    public String icon;
    public int iconBackground;
    public int unreadCount;
    public long time;
    public int weight;
    public int type;
    public String key;
    public String object;
    public long peerChannelToken;
    public boolean isMute;
    public String messageType;

    @Override
    public int compareTo(MessageSnapshot another) {
        // Higher weight comes first whatever the times: weight 1 sorts before weight 0.
        if (weight != another.weight) {
            return weight > another.weight ? -1 : 1;
        }
        // Within the same weight, a larger time sorts first. Long.compare avoids the overflow of
        // subtracting times.
        return Long.compare(another.time, time);
    }
}
