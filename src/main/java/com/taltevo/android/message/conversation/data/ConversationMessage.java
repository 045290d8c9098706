package com.taltevo.android.message.conversation.data;

/**
 * A row of table_conversation_message: one message of a session, received (isRemote) or written
 * here. state is 1 sending, 2 failed, 3 sent; json is the message itself.
 */
public class ConversationMessage extends PathObject {
    public int id;
    public String sessionIdentifier;
    public long sender;
    public String bodyType;
    /**
     * Orders the message in its session. It is Long.MAX_VALUE while a message written here is
     * still sending.
     */
    public long storeSequence;
    public long createTime;
    public boolean isRemote;
    public int state;
    public boolean isRead;
    public String json;

    public ConversationMessage(Path path) {
        super(path);
    }
}
