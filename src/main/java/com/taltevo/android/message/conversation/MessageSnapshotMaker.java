/*
 * Reads and writes the conversation list entry of one message session. getSessionTitle looks up a
 * name for the group or the peer in the assist info provider, then in the stored snapshot, then
 * falls back to a raw id. update writes a new latest message and time into the session's snapshot;
 * when none is stored it inserts a full snapshot row whose title comes from getSessionTitle.
 */
package com.taltevo.android.message.conversation;

import android.content.ContentValues;
import android.content.Context;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.message.conversation.data.MessageSnapshot;
import com.taltevo.android.message.conversation.data.MessageSnapshotBuilder;
import com.taltevo.android.message.conversation.data.MessageSnapshotType;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.message.core.client.MessageSession;
import com.taltevo.android.sdk.message.core.client.MessageSessionType;

/**
 * The conversation list row of one session: its title, and its latest message when one is written
 * here.
 */
public class MessageSnapshotMaker {
    private final Context context;
    private final MessageSession session;

    public MessageSnapshotMaker(Context context, MessageSession session) {
        this.context = context;
        this.session = session;
    }

    /**
     * The peer's or the group's name as the assist info knows it, else the row's title, else the
     * peer's id.
     */
    public String getSessionTitle() {
        // A null session gives an empty title.
        if (session == null) {
            return "";
        }
        AssistInfoProvider provider = TaltevoApp.getUserMessageApp().getAssistInfoProvider();
        String key;
        String fallback;
        if (session.getSessionType() == MessageSessionType.GROUP_SESSION) {
            // For a group, the first participant's channel token both names the lookup key and
            // serves as the last fallback.
            fallback = session.getParticipants().get(0).getChannelToken();
            key = "group/name/" + fallback;
        } else {
            // For a one-to-one session, the peer is found relative to the stored uid, and its id
            // is the lookup key and the fallback.
            Long peer = session.getSessionPeerMemberId(LocalPreferences.getUid(context));
            fallback = String.valueOf(peer);
            key = "user/name/" + peer;
        }
        // The lookup is scoped to this session's identifier; a null result moves on to the stored
        // snapshot's title.
        String name = provider.getMostAppropriateInfo(session.getSessionIdentifier(), key);
        if (name == null) {
            MessageSnapshot snapshot = ConversationUtils.getMessageSnapshots(context, session.getSessionIdentifier());
            // A stored snapshot is used only when its title is non-null; otherwise the raw id text
            // is returned.
            name = snapshot != null && snapshot.title != null ? snapshot.title : fallback;
        }
        return name;
    }

    /**
     * Puts a message written here at the top of the row: its content and time, read.
     */
    public void update(String content, long time) {
        MessageSnapshot snapshot = ConversationUtils.getMessageSnapshots(context, session.getSessionIdentifier());
        // No stored row yet: a full snapshot is built and inserted, and a null peer id is stored
        // as 0.
        if (snapshot == null) {
            snapshot = new MessageSnapshot();
            snapshot.key = session.getSessionIdentifier();
            snapshot.type = MessageSnapshotType.MESSAGE_SESSION;
            Long peer = session.getSessionPeerMemberId(LocalPreferences.getUid(context));
            snapshot.peerChannelToken = peer != null ? peer : 0;
            // getSessionTitle is called while no snapshot row exists, so it returns an assist info
            // name or the raw id.
            snapshot.title = getSessionTitle();
            snapshot.content = content;
            snapshot.time = time;
            ContentValues values = MessageSnapshotBuilder.toContentValues(snapshot);
            context.getContentResolver().insert(CacheProvider.CacheUri.MESSAGE_SNAPSHOT, values);
        } else {
            // An existing row keeps its title and peer and gets only the new content and time.
            snapshot.content = content;
            snapshot.time = time;
            ConversationUtils.updateSnapshots(context, snapshot);
        }
    }
}
