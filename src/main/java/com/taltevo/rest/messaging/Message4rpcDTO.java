/*
 * Message record holding the app, a context type and token, the sender's tag and user ID, delivery
 * channels, string metadata, a body with its bodyType, two storage-related fields and a
 * MsgContext. All fields are public, unchecked and nullable, and toString prints the whole message
 * as JSON via StringHelper.
 */
package com.taltevo.rest.messaging;

import com.taltevo.util.StringHelper;

import java.util.List;
import java.util.Map;

public class Message4rpcDTO {
	public Long appId;
    public String contextType;
    public String contextToken;
    /**
     * senderTag is a string and senderUid a Long; either one may be set or left null independently
     * of the other.
     */
    public String senderTag;
    public Long senderUid;
    /**
     * channels and meta are stored by reference, so a caller that later mutates the list or map
     * changes this message too.
     */
    public List<MessageChannel> channels;
    public Map<String, String> meta;
    public String bodyType;
    /**
     * body is a plain string whose format is named by bodyType; this class neither parses nor
     * checks it.
     */
    public String body;
    //流水序号存库后才有
    public Long storeSequence;
    //存库后才有
    public Long createTime;
    //上下文，客户端要原样返回
    public MsgContext msgContext;
    
	public Long getAppId() {
		return appId;
	}
	public String getContextType() {
		return contextType;
	}
	public String getContextToken() {
		return contextToken;
	}
	public String getSenderTag() {
		return senderTag;
	}
	public Long getSenderUid() {
		return senderUid;
	}
	public List<MessageChannel> getChannels() {
		return channels;
	}
	public Map<String, String> getMeta() {
		return meta;
	}
	public String getBodyType() {
		return bodyType;
	}
	public String getBody() {
		return body;
	}
	public Long getStoreSequence() {
		return storeSequence;
	}
	public Long getCreateTime() {
		return createTime;
	}
	public void setAppId(Long appId) {
		this.appId = appId;
	}
	public void setContextType(String contextType) {
		this.contextType = contextType;
	}
	public void setContextToken(String contextToken) {
		this.contextToken = contextToken;
	}
	public void setSenderTag(String senderTag) {
		this.senderTag = senderTag;
	}
	public void setSenderUid(Long senderUid) {
		this.senderUid = senderUid;
	}
	public void setChannels(List<MessageChannel> channels) {
		this.channels = channels;
	}
	public void setMeta(Map<String, String> meta) {
		this.meta = meta;
	}
	public void setBodyType(String bodyType) {
		this.bodyType = bodyType;
	}
	public void setBody(String body) {
		this.body = body;
	}
	public void setStoreSequence(Long storeSequence) {
		this.storeSequence = storeSequence;
	}
	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}
	
	public MsgContext getMsgContext() {
		return msgContext;
	}
	public void setMsgContext(MsgContext msgContext) {
		this.msgContext = msgContext;
	}
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
