/*
 * Mutable record that a GeneralMsgHolder binds: body, sender side, send state, ids, source DTO and
 * type.
 */
package com.taltevo.android.message.conversation.holder;

import com.taltevo.rest.messaging.MessageDTO;

public class GeneralMsg {
    public Object body;
    public boolean myself;
    public int state;
    public int conversationMessageId;
    public MessageDTO messageDTO;
    public boolean isRemote;// 表示为服务器端消息
    public MessageHolderType type;
}
