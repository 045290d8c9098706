/*
 * Serializable message envelope that holds a content string with a nonce, a timestamp and a user
 * id. Each field is read and written through a plain getter and setter with no checks, so any of
 * them may be null.
 */
package com.taltevo.rest.promotion.coupon.couponmanagement;

import java.io.Serializable;

public class APPMessageDTO implements Serializable {

	/**
	 * The id is fixed, so serialized forms stay readable after compatible changes to the class.
	 */
	private static final long serialVersionUID = -4926417299346867158L;
	
	/** 业务数据 **/ 
	private String content;
	
	/** 随机数 **/ 
	private Integer nonce;
	
	/** 时间戳 **/ 
	private Long timestamp;
	
	/** 用户id **/ 
	private Long userId;

	public String getContent() {
		return content;
	}

	public Integer getNonce() {
		return nonce;
	}

	public Long getTimestamp() {
		return timestamp;
	}

	public Long getUserId() {
		return userId;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setNonce(Integer nonce) {
		this.nonce = nonce;
	}

	public void setTimestamp(Long timestamp) {
		this.timestamp = timestamp;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}
}
