/*
 * Collects the inputs for a new QR code: an id, action type and data, description, expiry, extra
 * text, handler name, and logo and route URIs. Each value is a public field with a plain getter
 * and setter. toString renders the whole object through StringHelper.toJsonString.
 */
package com.taltevo.rest.user.qrcode;

import com.taltevo.util.StringHelper;

public class NewQRCodeCommand{

	/**
	 * Boxed Long, so it is null until set. Nothing here assigns or checks an id.
	 */
	public Long qrid;
	public String actionData;
	/**
	 * Raw Byte with no link in this class to any enum, so any value, or null, is accepted.
	 */
	public Byte actionType;
	public String description;
	/**
	 * Boxed Long, so null means no value was given. Nothing here checks the sign or range.
	 */
	public Long expireSeconds;
	public String extra;
	/**
	 * Free text. Nothing here matches it against QRCodeHandler codes, so an unknown or misspelled
	 * handler is stored as given.
	 */
	public String handler;
	public String logoUri;
	public String routeUri;


	public String getActionData(){
		return this.actionData;
	}
	public void setActionData(String actionData){
		this.actionData = actionData;
	}

	public Byte getActionType(){
		return this.actionType;
	}
	public void setActionType(Byte actionType){
		this.actionType = actionType;
	}

	public String getDescription(){
		return this.description;
	}
	public void setDescription(String description){
		this.description = description;
	}

	public Long getExpireSeconds(){
		return this.expireSeconds;
	}
	public void setExpireSeconds(Long expireSeconds){
		this.expireSeconds = expireSeconds;
	}

	public String getExtra(){
		return this.extra;
	}
	public void setExtra(String extra){
		this.extra = extra;
	}

	public String getHandler(){
		return this.handler;
	}
	public void setHandler(String handler){
		this.handler = handler;
	}

	public String getLogoUri(){
		return this.logoUri;
	}
	public void setLogoUri(String logoUri){
		this.logoUri = logoUri;
	}

	public Long getQrid(){
		return this.qrid;
	}
	public void setQrid(Long qrid){
		this.qrid = qrid;
	}

	public String getRouteUri(){
		return this.routeUri;
	}
	public void setRouteUri(String routeUri){
		this.routeUri = routeUri;
	}


	@Override
	public String toString(){
		return StringHelper.toJsonString(this);
	}
}
