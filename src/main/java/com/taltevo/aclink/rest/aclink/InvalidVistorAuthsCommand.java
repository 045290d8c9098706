/*
 * Command that carries a list of OpenAuthDTO entries and a list of MAC address strings, together
 * with appKey, nonce, timestamp, signature and crypto fields. Each setter stores the caller's
 * object as given, so a list that is changed after setAuthList or setMacAddresses also changes
 * inside this command. toString renders the object through StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import java.util.List;

public class InvalidVistorAuthsCommand {
	public String appKey;

	public List<OpenAuthDTO> authList;

	public String crypto;

	public List<String> macAddresses;

	/**
	 * Boxed Integer, so an unset nonce is null rather than 0; a caller that unboxes it must set it
	 * first.
	 */
	public Integer nonce;

	public String signature;

	public Long timestamp;

	public InvalidVistorAuthsCommand() {
	}

	public String getAppKey() {
		return this.appKey;
	}

	public List<OpenAuthDTO> getAuthList() {
		return this.authList;
	}

	public String getCrypto() {
		return this.crypto;
	}

	public List<String> getMacAddresses() {
		return this.macAddresses;
	}

	public Integer getNonce() {
		return this.nonce;
	}

	public String getSignature() {
		return this.signature;
	}

	public Long getTimestamp() {
		return this.timestamp;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public void setAuthList(List<OpenAuthDTO> authList) {
		this.authList = authList;
	}

	public void setCrypto(String crypto) {
		this.crypto = crypto;
	}

	public void setMacAddresses(List<String> macAddresses) {
		this.macAddresses = macAddresses;
	}

	public void setNonce(Integer nonce) {
		this.nonce = nonce;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public void setTimestamp(Long timestamp) {
		this.timestamp = timestamp;
	}

	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
