/*
 * Pairs each constant with a string key; the key, not the constant name, is what gets matched, as
 * in MessageLogger.setUuidByMeta, which looks up MESSAGE_UUID's key in a meta map.
 */
package com.taltevo.rest.messaging.LoggerBojo;

public enum LoggerConstants {
    MSG_ID("msgId"),
    DELIVERY_OPTION("deliveryOption"),
    PUSH_PLATFORM("platform"),
    PUSH_VENDER_TYPE("pushVenderType"),
    PUSH_CERT("cert"),
    IOS_V1_MSG("IosV1SendMsg"),
    IOS_V2_MSG("IosV2SendMsg"),
    GETUI_MSG("GetuiSendMsg"),
    HUAWEI_MSG("HuaweiSendMsg"),
    MEIZU_MSG("MeizuSendMsg"),
    OPPO_MSG("OppoSendMsg"),
    XIOAMI_MSG("XiaomiSendMsg"),
    SENDER_UID("senderUID"),
    DST_UID("dstUID"),
    GROUP_CHAT_FLAG("group-chat-flag"),
    ADDRESS_GROUP_CHAT_FLAG("address-group-chat-flag"),
    MESSAGE_UUID("message-uuid"),
    PARENT_UUID("parent-uuid"),
    MESSAGE_INDEX_ID("indexId"),
    PDU("pdu"),
    DST_CHANNEL_TYPE("dstChannelType"),
    DST_CHANNEL_TOKEN("dstChannelToken"),
    WEIXIN_RESULT_JSON("wxResultJson"),
    GETUI_PUSH_RESULT("getuiPushResult"),
    OPPO_PUSH_RESULT("oppoPushResult"),
    HUAWEI_PUSH_RESULT("huaweiPushResult"),
    XIAOMI_PUSH_RESULT("xiaomiPushResult"),
    MEIZU_PUSH_RESULT("meizuPushResult"),
    MESSAGE_ANCHOR("messageAnchor"),
    BORDER_ID("borderId"),
    SESSION_ID("sessionId"),
    MESSAGE_BOX_KEY("boxKey"),
    LOGIN_TOKEN("loginToken"),
    BORDER_STATUS("borderStatus")
    ;
    /**
     * Enum constants are shared singletons, so a change made through this public field or through
     * setCode is seen by every user of the constant, including the setUuidByMeta lookup.
     */
    public String code;

    LoggerConstants(String code){
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
