/*
 * Bundles a shared context, a required set of channel types, and one optional payload per channel:
 * app message, SMS, email and WECHAT. Bean validation checks only the context and the types.
 */
package com.taltevo.rest.messaging.message;

import com.taltevo.rest.messaging.MsgContext;
import com.taltevo.rest.messaging.constants.MessageType;

import java.util.Set;

import javax.validation.constraints.NotNull;

public class MessageHandleCommand {

    @NotNull
    public MsgContext context;
    
    @NotNull
    public Set<MessageType> types;
    
    /**
     * Nothing here ties payloads to types, so a type may be listed with a null payload, or a
     * payload may be set without its type.
     */
    public MsgCommand msgCommand;
    
    public SmsMsgCommand smsMsgCommand;
    
    public EmailMsgCommand emailMsgCommand;
    
    /**
     * WechatMsgCommand declares no fields, so this payload can signal only whether it is present.
     */
    public WechatMsgCommand wechatMsgCommand;

    public MsgContext getContext() {
        return context;
    }

    public EmailMsgCommand getEmailMsgCommand() {
        return emailMsgCommand;
    }

    public MsgCommand getMsgCommand() {
        return msgCommand;
    }

    public SmsMsgCommand getSmsMsgCommand() {
        return smsMsgCommand;
    }
    
    public Set<MessageType> getTypes() {
        return types;
    }

    public WechatMsgCommand getWechatMsgCommand() {
        return wechatMsgCommand;
    }
    public void setContext(MsgContext context) {
        this.context = context;
    }

    public void setEmailMsgCommand(EmailMsgCommand emailMsgCommand) {
        this.emailMsgCommand = emailMsgCommand;
    }

    public void setMsgCommand(MsgCommand msgCommand) {
        this.msgCommand = msgCommand;
    }

    public void setSmsMsgCommand(SmsMsgCommand smsMsgCommand) {
        this.smsMsgCommand = smsMsgCommand;
    }

    public void setTypes(Set<MessageType> types) {
        this.types = types;
    }

    public void setWechatMsgCommand(WechatMsgCommand wechatMsgCommand) {
        this.wechatMsgCommand = wechatMsgCommand;
    }
}
