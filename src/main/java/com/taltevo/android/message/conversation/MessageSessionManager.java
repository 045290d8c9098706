/*
 * Keeps the current user's conversation sessions in an in-memory map that sits in front of the
 * SESSION_STORE content-provider table, and hands session lookup, session creation and message
 * sending to a MessageSessionProviderImpl. The provider gets two anonymous adapters. The store
 * adapter routes createSession and getSession back into this manager's save and load methods. The
 * client adapter reports the uid held here. The map and the uid are shared state, and setUid
 * empties the map whenever the uid changes. Call setUid before asking for sessions, so that the
 * provider sees the right logged-in uid.
 */
package com.taltevo.android.message.conversation;

import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.sdk.message.core.client.Client;
import com.taltevo.android.sdk.message.core.client.ClientListener;
import com.taltevo.android.sdk.message.core.client.ClientMessage;
import com.taltevo.android.sdk.message.core.client.ClientMessageHandler;
import com.taltevo.android.sdk.message.core.client.ClientMessageStore;
import com.taltevo.android.sdk.message.core.client.MessageSession;
import com.taltevo.android.sdk.message.core.client.MessageSessionProviderImpl;
import com.taltevo.android.sdk.message.core.client.StorageBase;
import com.taltevo.android.sdk.message.core.client.UploadRequestCallback;
import com.taltevo.android.message.conversation.data.Path;
import com.taltevo.android.message.conversation.data.SessionStore;
import com.taltevo.android.message.conversation.data.SessionStoreBuilder;
import com.taltevo.android.support.ConsumerCallback;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.messaging.MessageDTO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageSessionManager {

    /**
     * Cache of sessions keyed by session identifier, guarded by this object's monitor. A miss
     * falls through to the SESSION_STORE table.
     */
    private HashMap<String, MessageSession> messageStore = new HashMap<String, MessageSession>();
    private MessageSessionProviderImpl messageSessionProviderImpl;
    /**
     * Stays 0 until setUid is called. The client adapter reads it on every getLoggedUid call.
     */
    private long uid;

    /**
     * Store adapter given to the provider. Only createSession and getSession are backed by this
     * manager; every other method throws UnsupportedOperationException, so the provider can use
     * this store only for session creation and lookup.
     */
    private ClientMessageStore clientMessageStore = new ClientMessageStore() {

        @Override
        public Long getStoreMostRecentSequence()
        {
            throw new UnsupportedOperationException();
        }

        @Override
        public void saveMessagesToStore(List<MessageDTO> messages)
        {
            throw new UnsupportedOperationException();
        }

        @Override
        public void createSession(MessageSession session)
        {
            // Writes the new session to both the map and the table through the synchronized save
            // path.
            saveMessageSession(session);
        }

        @Override
        public MessageSession getSession(String sessionIdentifier)
        {
            // Goes through the same cache-then-table lookup as public callers, so the provider and
            // callers share one view of sessions.
            return getMessageSession(sessionIdentifier);
        }

        @Override
        public void deleteSessionBySessionIdentifier(String sessionIdentifier)
        {
            throw new UnsupportedOperationException();
        }

        @Override
        public void deleteAllSessionMessages(String sessionIdentifier)
        {
            throw new UnsupportedOperationException();
        }

        @Override
        public List<MessageSession> listSessions()
        {
            throw new UnsupportedOperationException();
        }

        @Override
        public void createMessage(ClientMessage clientMessage)
        {
            throw new UnsupportedOperationException();
        }

        @Override
        public void updateMessageStatus(ClientMessage clientMessage)
        {
            throw new UnsupportedOperationException();
        }

        @Override
        public void deleteMessageById(long clientMessageId)
        {
            throw new UnsupportedOperationException();
        }

        @Override
        public List<ClientMessage> listRecentToPastMessages(String ssesionIdentifier, int start, int botoms)
        {
            throw new UnsupportedOperationException();
        }

        @Override
        public List<ClientMessage> listPastToRecentMessages(String sessionIdentifier, int start, int bottoms)
        {
            throw new UnsupportedOperationException();
        }

        @Override
        public ClientMessage getNextLocalRawMessage()
        {
            throw new UnsupportedOperationException();
        }

        @Override
        public List<ClientMessage> listPastToRecentRemoteRawMessages()
        {
            throw new UnsupportedOperationException();
        }

    };

    /**
     * Client adapter given to the provider. getLoggedUid returns a real value,
     * registerMessageHandler silently does nothing, and all other methods throw
     * UnsupportedOperationException.
     */
    private Client client = new Client() {

        @Override
        public int getHeartbeatIntervalMs()
        {
            throw new UnsupportedOperationException();
        }

        @Override
        public void setHeartbeatInervalMs(int heartbeatIntervalMs)
        {
            throw new UnsupportedOperationException();
        }

        @Override
        public int getBackoffMinMs()
        {
            throw new UnsupportedOperationException();
        }

        @Override
        public void setBackoffMinMs(int backoffMinMs)
        {
            throw new UnsupportedOperationException();
        }

        @Override
        public int getBackoffMaxMs()
        {
            throw new UnsupportedOperationException();
        }

        @Override
        public void setBackoffMaxMs(int backoffMaxMs)
        {
            throw new UnsupportedOperationException();
        }

        @Override
        public int getRestConccurrencyLevel()
        {
            throw new UnsupportedOperationException();
        }

        @Override
        public void setRestConcurrencyLevel(int restConcurrencyLevel)
        {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean init(String deviceId, ClientListener clientListener)
        {
            throw new UnsupportedOperationException();
        }

        @Override
        public void shutdown()
        {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean logon(String namespace, String iid, String deviceId)
        {
            throw new UnsupportedOperationException();
        }

        @Override
        public void logon(String namespace, String iid, String deviceId,
                ConsumerCallback<Boolean> callback)
        {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean logonByToken(String token)
        {
            throw new UnsupportedOperationException();
        }

        @Override
        public void logonByToken(String token, ConsumerCallback<Boolean> callback)
        {
            throw new UnsupportedOperationException();
        }

        @Override
        public void logoff()
        {
            throw new UnsupportedOperationException();
        }

        @Override
        public long getLoggedUid()
        {
            // Reads the field at call time, so a later setUid changes the uid the provider sees
            // without rebuilding it.
            return uid;
        }

        @Override
        public String getLoginToken()
        {
            throw new UnsupportedOperationException();
        }
        
        @Override
        public void registerMessageHandler(long[] appId, ClientMessageHandler messageHandler)
        {
            // do nothing
        }

        @Override
        public <T extends RestResponseBase> void uploadStorage(StorageBase storageBase,
                UploadRequestCallback<T> callback)
        {
            throw new UnsupportedOperationException();
        }

        @Override
        public <T extends RestResponseBase> void uploadFile(String url,
                Map<String, String> formDataMap, UploadRequestCallback<T> callback)
        {
            throw new UnsupportedOperationException();
        }

        @Override
        public <T extends RestResponseBase> T restCall(String api, String suffix,
                Map<String, String> headers, Class<T> responseClazz)
        {
            throw new UnsupportedOperationException();
        }

        @Override
        public <T extends RestResponseBase> T restCall(String api, String suffix,
                Object request, Class<T> responseClazz)
        {
            throw new UnsupportedOperationException();
        }

        @Override
        public <T extends RestResponseBase> void restCall(String api, String suffix,
                Object request, Class<T> responseClazz, ConsumerCallback<T> callback)
        {
            throw new UnsupportedOperationException();
        }

        @Override
        public <T extends RestResponseBase> void restCall(String api, String suffix,
                Map<String, String> headers, Class<T> responseClazz,
                ConsumerCallback<T> callback)
        {
            throw new UnsupportedOperationException();
        }

    };
    private Context context;

    public MessageSessionManager(Context context) {
        this.context = context;
        // Field initializers have already built client and clientMessageStore before the
        // constructor body runs, so the provider receives non-null adapters.
        messageSessionProviderImpl = new MessageSessionProviderImpl(client, clientMessageStore);
    }

    public void deleteMessageSession(String sessionIdentifier) {
        // Same monitor as getMessageSession and the synchronized saveMessageSession. A delete
        // can't interleave with a cache fill or a save.
        synchronized (this) {
            messageStore.remove(sessionIdentifier);

            // Removes the row as well as the map entry, so the next lookup for this identifier
            // finds nothing and returns null. The identifier is bound as a selection argument, not
            // spliced into the SQL.
            context.getContentResolver().delete(
                    CacheProvider.CacheUri.SESSION_STORE,
                    "session_identifier=?",
                    new String[] { sessionIdentifier });
        }
    }

    public MessageSession getMessageSession(String sessionIdentifier) {
        synchronized (this) {
            MessageSession messageSession = null;
            // Cache hit returns at once without touching the content provider.
            messageSession = messageStore.get(sessionIdentifier);

            // load from db
            if (messageSession == null) {
                Cursor cursor = null;
                // On a miss, queries the table for the row whose session_identifier matches.
                cursor = context.getContentResolver().query(
                        CacheProvider.CacheUri.SESSION_STORE,
                        SessionStoreBuilder.PROJECTION,
                        "session_identifier=?",
                        new String[] { sessionIdentifier }, null);

                if (cursor != null) {
                    // Only the first matching row is read. With no rows, messageSession stays null
                    // and null is returned.
                    if (cursor.moveToFirst()) {
                        SessionStore sessionStore = SessionStoreBuilder.build(cursor);
                        // The row holds the whole session as JSON, the same form
                        // saveMessageSession writes.
                        messageSession = GsonHelper.fromJson(sessionStore.json,
                                MessageSession.class);
                        // Only sessions with at least one participant are cached. A session with
                        // null or empty participants is still returned, but it is read from the
                        // table again on every call.
                        if (messageSession.getParticipants() != null
                                && messageSession.getParticipants().size() > 0) {
                            messageStore.put(sessionIdentifier, messageSession);
                        }
                    }

                    // Closed whether or not a row was found, once the row's data has been copied
                    // out.
                    cursor.close();
                }
            }

            return messageSession;
        }
    }

    /**
     * A synchronized method locks on this, the same monitor as the synchronized blocks above.
     */
    private synchronized void saveMessageSession(MessageSession messageSession) {
        // The cache entry is replaced at once, so a later getMessageSession returns this instance
        // without going to the table.
        messageStore.put(messageSession.getSessionIdentifier(), messageSession);

        SessionStore sessionStore = new SessionStore();
        // Serialized with the same GsonHelper that getMessageSession uses to deserialize, keeping
        // the JSON form consistent both ways.
        sessionStore.json = GsonHelper.toJson(messageSession);
        sessionStore.sessionIdentifier = messageSession.getSessionIdentifier();
        // Each save calls insert with the identifier and JSON. How a second save for the same
        // identifier is treated is up to the content provider.
        context.getContentResolver().insert(CacheProvider.CacheUri.SESSION_STORE,
                SessionStoreBuilder.toContentValues(sessionStore));
    }

    /**
     * Setting the same uid again leaves everything as is. For example, 42 then 42 keeps the cache,
     * while 0 then 42 clears the map and Path state before storing 42. Table rows aren't touched,
     * so cleared sessions can be reloaded from the table by identifier. Returns this so calls can
     * be chained.
     */
    public MessageSessionManager setUid(long uid) {
        if (this.uid != uid) {
            this.messageStore.clear();
            Path.clearAll();
            this.uid = uid;
            
        }

        return this;
    }

    public MessageSession getUserToUserSession(long otherUid) {
        // Convenience overload: no category, no hotline conversation id, and isServer false.
        return messageSessionProviderImpl.getUserToUserSession(otherUid, null, null, false);
    }

    public MessageSession getUserToUserSession(long otherUid, String categoryId,
            String hotlineConversationId, boolean isServer) {
        // Passes all four arguments through unchanged. Session creation and lookup inside the
        // provider come back through clientMessageStore.
        return messageSessionProviderImpl.getUserToUserSession(otherUid, categoryId,
                hotlineConversationId, isServer);
    }

    public MessageSession getUserToUserContextSession(long otherUid, String contextType,
            String contextToken) {
        // The provider's fourth argument is always null from this manager.
        return messageSessionProviderImpl.getUserToUserContextSession(otherUid, contextType,
                contextToken, null);
    }

    public MessageSession getGroupToGroupSession(long otherGid, long gid) {
        // The trailing provider argument is passed as null.
        return messageSessionProviderImpl.getGroupToGroupSession(otherGid, gid, null);
    }

    public MessageSession getUserToGroupSession(long otherUid, long gid) {
        // As with the group-to-group case, the trailing argument is null.
        return messageSessionProviderImpl.getUserToGroupSession(otherUid, gid, null);
    }

    public MessageSession getGroupSession(long gid) {
        // Single-group session; the trailing argument is null.
        return messageSessionProviderImpl.getGroupSession(gid, null);
    }

    public MessageSession getSessionFromRemoteMessage(MessageDTO dto) {
        // Maps an incoming message DTO to its session through the provider, which may look up or
        // create sessions via the store adapter.
        return messageSessionProviderImpl.getSessionFromRemoteMessage(dto);
    }

    public ClientMessage sendSessionMessage(MessageSession session, String content,
            Long senderMemberId, Map<String, String> meta, int messageType) {
        // Sending is done entirely by the provider. This manager only passes the session, content,
        // sender member id, meta map and message type through.
        return messageSessionProviderImpl.sendSessionMessage(session, content, senderMemberId,
                meta, messageType);
    }
}
