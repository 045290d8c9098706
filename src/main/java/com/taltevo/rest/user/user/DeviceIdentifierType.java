/*
 * Lists three login kinds as plain constants with no attached codes.
 */
package com.taltevo.rest.user.user;

public enum  DeviceIdentifierType{	
	
	//内部登录
	INNER_LOGIN,
	//设备方式登录
	DEVICE_LOGIN,
	//apkey方式登录
	APPKEY_LOGIN;
	
	DeviceIdentifierType() {
	}
	

}
