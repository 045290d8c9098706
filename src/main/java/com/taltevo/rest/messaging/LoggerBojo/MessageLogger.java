/*
 * Collects the details of one message's processing (sender, targets, channel, per-vendor push
 * results, WeChat call data and border and session state) in a mutable object that toString
 * renders as JSON through StringHelper. Each constructor fills only the subset of fields that one
 * kind of record needs and leaves the rest null. Most setters assign the value as given; setExtra
 * copies the map, setMsgContext skips null and also overwrites moduleId, and setUuidByMeta pulls
 * the uuid from a meta map using a LoggerConstants key. Every field is public, so assigning a
 * field directly bypasses those setter rules.
 */
package com.taltevo.rest.messaging.LoggerBojo;

import com.taltevo.rest.messaging.ChannelType;
import com.taltevo.rest.messaging.MessageChannel;
import com.taltevo.rest.messaging.MsgContext;
import com.taltevo.util.StringHelper;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageLogger{
    public Long id;
    public Long messageSeq;
    public String senderTag;
    public Long senderUid;
    public Integer namespaceId;
    /**
     * Setters and constructors keep the list references as passed, unlike extra, so later edits
     * the caller makes to destUsers, includeUsers, excludeUsers, msgIds or channels show up in
     * this record.
     */
    public List<Long> destUsers;
    public Integer deliveryOption;
    public String body;
    public String bodyType;
    public Byte clientHandlerType;
    public String metaObjectType;
    public String dstChannelToken;
    public String dstChannelType;
    /**
     * Set by the four-argument constructor only when the channel type is USER, by parsing
     * dstChannelToken; otherwise it stays null unless setDstUid is called.
     */
    public Long dstUid;
    public List<MessageChannel> channels;
    public Long indexId;
    /**
     * setUuidByMeta stores an empty string rather than null when the meta map has no uuid entry.
     */
    public String uuid;
    public Timestamp createTime;
    /**
     * setMsgContext also writes this field from the context, so whichever runs last, setModuleId
     * or a non-null setMsgContext, decides the value.
     */
    public Long moduleId;
    public MsgContext msgContext;
    public String channelsInfo;
    public List<Long> msgIds;
    public String sysMsgTitle;
    public String sysMsgBody;
    public Integer categoryId;
    public Integer categoryType;
    //推送日志需要信息
    public String platform;
    /**
     * platform, cert, pushVenderType and pdu have the same names as the codes of LoggerConstants
     * PUSH_PLATFORM, PUSH_CERT, PUSH_VENDER_TYPE and PDU.
     */
    public String cert;
    public String deviceId;
    public String deviceMessage;
    public String sessionToken;
    public String status;
    public String pushVenderType;
    public String pdu;
    public Long num;
    //推送结果——不同推送包结果
    public String IosV1SendMsg;
    /**
     * The seven result fields, IosV1SendMsg through XiaomiSendMsg, are named exactly as the codes
     * of LoggerConstants IOS_V1_MSG through XIOAMI_MSG, so renaming one side breaks that match.
     */
    public String IosV2SendMsg;
    public String GetuiSendMsg;
    public String HuaweiSendMsg;
    public String MeizuSendMsg;
    public String OppoSendMsg;
    public String XiaomiSendMsg;

    //微信通过消息日志
    public String wx_namespaceUserToken;
    /**
     * Raw HashMap stored by reference; of the constructors, only the three-argument one fills it,
     * along with wx_routerUrl and wx_namespaceUserToken.
     */
    public HashMap wx_params;
    public String wx_routerUrl;
    /**
     * Of the constructors, only the single-Integer one sets this.
     */
    public Integer wxNamespaceFlag;

    /**
     * Boolean object, so null means not set rather than false.
     */
    public Boolean appSendFlag;

    //边界器信息
    public String borderId;



    public Long appId;

    /**
     * Filled only by the four-argument constructor or by the setters; the two-argument constructor
     * passes null for both lists.
     */
    public List<Long> includeUsers;
    public List<Long> excludeUsers;

    /**
     * setExtra stores a fresh copy, so the caller's later edits to its map don't reach this field;
     * assigning the public field directly skips that copy.
     */
    public Map<String, String> extra;

    public String procedureDiscription;

    /**
     * sessionId, boxKey, loginToken, messageAnchor and borderStatus have the same names as the
     * codes of LoggerConstants SESSION_ID, MESSAGE_BOX_KEY, LOGIN_TOKEN, MESSAGE_ANCHOR and
     * BORDER_STATUS.
     */
    public String sessionId;
    public String boxKey;
    public String loginToken;
    public String messageAnchor;
    public String borderStatus;

    public Long getAppId() {
        return appId;
    }

    public Boolean getAppSendFlag() {
        return appSendFlag;
    }

    public String getBody() {
        return body;
    }

    public String getBodyType() {
        return bodyType;
    }

    public String getBorderId() {
        return borderId;
    }

    public String getBorderStatus() {
        return borderStatus;
    }

    public String getBoxKey() {
        return boxKey;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public Integer getCategoryType() {
        return categoryType;
    }

    public String getCert() {
        return cert;
    }

    public List<MessageChannel> getChannels() {
        return channels;
    }

    public String getChannelsInfo() {
        return channelsInfo;
    }

    public Byte getClientHandlerType() {
        return clientHandlerType;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public Integer getDeliveryOption() {
        return deliveryOption;
    }

    public List<Long> getDestUsers() {
        return destUsers;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceMessage() {
        return deviceMessage;
    }

    public String getDstChannelToken() {
        return dstChannelToken;
    }

    public String getDstChannelType() {
        return dstChannelType;
    }

    public Long getDstUid() {
        return dstUid;
    }

    public List<Long> getExcludeUsers() {
        return excludeUsers;
    }

    /**
     * Returns the map that setExtra copied in, not a further copy, so edits through it change this
     * record.
     */
    public Map<String, String> getExtra() {
        return extra;
    }

    public String getGetuiSendMsg() {
        return GetuiSendMsg;
    }

    public String getHuaweiSendMsg() {
        return HuaweiSendMsg;
    }

    public Long getId() {
        return id;
    }

    public List<Long> getIncludeUsers() {
        return includeUsers;
    }

    public Long getIndexId() {
        return indexId;
    }

    public String getIosV1SendMsg() {
        return IosV1SendMsg;
    }

    public String getIosV2SendMsg() {
        return IosV2SendMsg;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public String getMeizuSendMsg() {
        return MeizuSendMsg;
    }

    public String getMessageAnchor() {
        return messageAnchor;
    }

    public Long getMessageSeq() {
        return messageSeq;
    }

    public String getMetaObjectType() {
        return metaObjectType;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public MsgContext getMsgContext() {
        return msgContext;
    }

    public List<Long> getMsgIds() {
        return msgIds;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getNum() {
        return num;
    }

    public String getOppoSendMsg() {
        return OppoSendMsg;
    }

    public String getPdu() {
        return pdu;
    }

    public String getPlatform() {
        return platform;
    }

    public String getProcedureDiscription() {
        return procedureDiscription;
    }

    public String getPushVenderType() {
        return pushVenderType;
    }

    public String getSenderTag() {
        return senderTag;
    }

    public Long getSenderUid() {
        return senderUid;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public String getStatus() {
        return status;
    }

    public String getSysMsgBody() {
        return sysMsgBody;
    }

    public String getSysMsgTitle() {
        return sysMsgTitle;
    }

    public String getUuid() {
        return uuid;
    }

    public Integer getWxNamespaceFlag() {
        return wxNamespaceFlag;
    }

    public String getWx_namespaceUserToken() {
        return wx_namespaceUserToken;
    }

    /**
     * Returns the stored map itself, so changes made through it alter this record.
     */
    public HashMap getWx_params() {
        return wx_params;
    }

    public String getWx_routerUrl() {
        return wx_routerUrl;
    }

    public String getXiaomiSendMsg() {
        return XiaomiSendMsg;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setAppSendFlag(Boolean appSendFlag) {
        this.appSendFlag = appSendFlag;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setBodyType(String bodyType) {
        this.bodyType = bodyType;
    }

    public void setBorderId(String borderId) {
        this.borderId = borderId;
    }

    public void setBorderStatus(String borderStatus) {
        this.borderStatus = borderStatus;
    }

    public void setBoxKey(String boxKey) {
        this.boxKey = boxKey;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryType(Integer categoryType) {
        this.categoryType = categoryType;
    }

    public void setCert(String cert) {
        this.cert = cert;
    }

    public void setChannels(List<MessageChannel> channels) {
        this.channels = channels;
    }

    public void setChannelsInfo(String channelsInfo) {
        this.channelsInfo = channelsInfo;
    }

    public void setClientHandlerType(Byte clientHandlerType) {
        this.clientHandlerType = clientHandlerType;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public void setDeliveryOption(Integer deliveryOption) {
        this.deliveryOption = deliveryOption;
    }

    public void setDestUsers(List<Long> destUsers) {
        this.destUsers = destUsers;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceMessage(String deviceMessage) {
        this.deviceMessage = deviceMessage;
    }

    public void setDstChannelToken(String dstChannelToken) {
        this.dstChannelToken = dstChannelToken;
    }

    public void setDstChannelType(String dstChannelType) {
        this.dstChannelType = dstChannelType;
    }

    public void setDstUid(Long dstUid) {
        this.dstUid = dstUid;
    }

    public void setExcludeUsers(List<Long> excludeUsers) {
        this.excludeUsers = excludeUsers;
    }

    /**
     * new HashMap<>(map) copies the entries; a null map throws NullPointerException, so a caller
     * with no extras has to skip this call.
     */
    public void setExtra(Map<String, String> map) {
        extra = new HashMap<>(map);
    }

    public void setGetuiSendMsg(String getuiSendMsg) {
        GetuiSendMsg = getuiSendMsg;
    }

    public void setHuaweiSendMsg(String huaweiSendMsg) {
        HuaweiSendMsg = huaweiSendMsg;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIncludeUsers(List<Long> includeUsers) {
        this.includeUsers = includeUsers;
    }

    public void setIndexId(Long indexId) {
        this.indexId = indexId;
    }

    public void setIosV1SendMsg(String iosV1SendMsg) {
        IosV1SendMsg = iosV1SendMsg;
    }

    public void setIosV2SendMsg(String iosV2SendMsg) {
        IosV2SendMsg = iosV2SendMsg;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public void setMeizuSendMsg(String meizuSendMsg) {
        MeizuSendMsg = meizuSendMsg;
    }

    public void setMessageAnchor(String messageAnchor) {
        this.messageAnchor = messageAnchor;
    }

    public void setMessageSeq(Long messageSeq) {
        this.messageSeq = messageSeq;
    }

    public void setMetaObjectType(String metaObjectType) {
        this.metaObjectType = metaObjectType;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    /**
     * A null context leaves both msgContext and moduleId unchanged, so this cannot clear them; a
     * non-null context replaces moduleId with the context's module id even if setModuleId ran
     * earlier.
     */
    public void setMsgContext(MsgContext msgContext) {
        if(msgContext != null){
            this.msgContext = msgContext;
            moduleId = msgContext.getModuleId();
        }
    }

    public void setMsgIds(List<Long> msgIds) {
        this.msgIds = msgIds;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setNum(Long num) {
        this.num = num;
    }

    public void setOppoSendMsg(String oppoSendMsg) {
        OppoSendMsg = oppoSendMsg;
    }

    public void setPdu(String pdu) {
        this.pdu = pdu;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setProcedureDiscription(String procedureDiscription) {
        this.procedureDiscription = procedureDiscription;
    }

    public void setPushVenderType(String pushVenderType) {
        this.pushVenderType = pushVenderType;
    }

    public void setSenderTag(String senderTag) {
        this.senderTag = senderTag;
    }

    public void setSenderUid(Long senderUid) {
        this.senderUid = senderUid;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSysMsgBody(String sysMsgBody) {
        this.sysMsgBody = sysMsgBody;
    }

    public void setSysMsgTitle(String sysMsgTitle) {
        this.sysMsgTitle = sysMsgTitle;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Looks up the key held by LoggerConstants.MESSAGE_UUID, message-uuid, not the constant name.
     * For example, an entry message-uuid mapped to 42L gives the uuid "42", while a missing key or
     * a null value gives "". The meta map itself must not be null.
     */
    public void setUuidByMeta(Map meta){
        Object object = meta.get(LoggerConstants.MESSAGE_UUID.getCode());
        this.setUuid(object == null?"":object.toString());
    }

    public void setWxNamespaceFlag(Integer wxNamespaceFlag) {
        this.wxNamespaceFlag = wxNamespaceFlag;
    }

    public void setWx_namespaceUserToken(String wx_namespaceUserToken) {
        this.wx_namespaceUserToken = wx_namespaceUserToken;
    }

    public void setWx_params(HashMap wx_params) {
        this.wx_params = wx_params;
    }

    public void setWx_routerUrl(String wx_routerUrl) {
        this.wx_routerUrl = wx_routerUrl;
    }

    public void setXiaomiSendMsg(String xiaomiSendMsg) {
        XiaomiSendMsg = xiaomiSendMsg;
    }

    /**
     * Renders the whole object as JSON through StringHelper, so a log line built from this string
     * carries every populated field.
     */
    @Override
    public String toString(){
        return StringHelper.toJsonString(this);
    }

    /**
     * Delegates with null include and exclude lists; a USER channel type still triggers the
     * parsing of dstUid.
     */
    public MessageLogger(String dstChannelType, String dstChannelToken){
        this(null, null, dstChannelType, dstChannelToken);
    }
    /**
     * When dstChannelType equals ChannelType.USER's code, the token must be a decimal long: "1001"
     * sets dstUid to 1001, while a non-numeric token makes Long.valueOf throw
     * NumberFormatException and the constructor fails. Any other type leaves dstUid null.
     */
    public MessageLogger(List<Long> includeUsers, List<Long> excludeUsers, String dstChannelType, String dstChannelToken){
        this.includeUsers = includeUsers;
        this.excludeUsers = excludeUsers;
        this.dstChannelType = dstChannelType;
        this.dstChannelToken = dstChannelToken;
        if(ChannelType.USER.getCode().equals(dstChannelType)){
            this.setDstUid(Long.valueOf(dstChannelToken));
        }
    }
    /**
     * Records a WeChat call, namely its parameters, router URL and namespace user token; the map
     * is kept by reference and every other field stays null.
     */
    public MessageLogger(HashMap params,String routerUrl,String namespaceUserToken){
        this.wx_params = params;
        this.wx_routerUrl = routerUrl;
        this.wx_namespaceUserToken = namespaceUserToken;
    }
    /**
     * Sets only the WeChat namespace flag and leaves every other field null.
     */
    public MessageLogger(Integer wxNamespaceFlag){
        this.wxNamespaceFlag = wxNamespaceFlag;
    }

    /**
     * Sets only the list of message ids, kept by reference.
     */
    public MessageLogger(List<Long> msgIds){
        this.msgIds = msgIds;
    }
    /**
     * Leaves every field null, for filling through setters or the public fields.
     */
    public MessageLogger(){
    }
}
