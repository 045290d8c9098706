/*
 * Lists user attributes, each tied to a fixed Chinese label that getCode returns; for example,
 * NICKNAME yields 昵称.
 */
package com.taltevo.rest.community.admin;

public enum ExportAllUserAttributesConstants {

	/**
	 * The order of declaration here sets each constant's ordinal() and the order that values()
	 * returns.
	 */
	NICKNAME("昵称"), CONTACTNAME("姓名"), IDENTIFYTOKEN("手机号"), GENDER("性别"), AUTH_STATUS("认证状态"),
	USERSOURCETYPE("社交账号"), COMPANY("企业"), POSITION("职位"), EXECUTIVEFLAG("是否高管"), ADDRESSDTOS("家庭地址"), IDENTITYNUMBER("身份证号"), 
	EMAIL("个人邮箱"), APPLYTIME("注册时间"), RECENTLYACTIVETIME("最近活跃时间"), VIPLEVEL("会员等级");

	public String code;

	private ExportAllUserAttributesConstants(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
