/*
 * Enumerates dotted meta object codes such as group.member.delete, each held in the public code
 * field, and tests whether an incoming string is one of them.
 */
package com.taltevo.rest.messaging;

import org.apache.commons.lang.StringUtils;

public enum AppFilterMetaObjectType {
	ENTERPRISE_AGREE_TO_JOIN("enterprise.agreeToJoin"),
	ENTERPRISE_LEAVE_THE_JOB("enterprise.leaveTheJob"),
	GROUP_INVITE_TO_JOIN_FREE("group.inviteToJoin.free"),
	GROUP_MEMBER_DELETE("group.member.delete"),
	MESSAGE_BADGE_UPDATE("message.badge.update"),
	GROUP_TALK_DISSOLVED("group.talk.dissolved");
	
	public String code;
	
	AppFilterMetaObjectType(String code) {
		this.code = code;
	}
	
	public String getCode() {
		return this.code;
	}
	
	/**
	 * Returns false at once for null, empty or whitespace-only input via StringUtils.isNotBlank,
	 * then matches case-sensitively against every constant's code; "group.member.delete" gives
	 * true, while "Group.member.delete" gives false.
	 */
	public static Boolean checkFilterMetaObjectType(String code) {
		if(StringUtils.isNotBlank(code)) {
			AppFilterMetaObjectType[] values = AppFilterMetaObjectType.values();
			for(AppFilterMetaObjectType v : values) {
				if(v.getCode().equals(code)) {
					return true;
				}
			}
		}
		return false;
	}
}
