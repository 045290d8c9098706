/*
 * Empty class with no fields or methods, so an instance can only mark presence, as in
 * MessageHandleCommand's wechatMsgCommand.
 */
package com.taltevo.rest.messaging.message;

public class WechatMsgCommand {
    
}
