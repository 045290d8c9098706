/*
 * Builds one QueryAttribute per AuditEventAttributeType by passing that constant's integer code to
 * QueryAttribute.field, so query conditions can name audit fields through these constants.
 */
package com.taltevo.rest.promotion.audit;

import com.taltevo.query.QueryAttribute;

public class AuditEventAttributes {
	/**
	 * The fields are static and set once at class load; they are not final, so reassigning one
	 * changes the attribute that every later query built from it uses.
	 */
	public static QueryAttribute ID = QueryAttribute.field(AuditEventAttributeType.ID.getCode());
	public static QueryAttribute BIZ_SYSTEM_ID = QueryAttribute.field(AuditEventAttributeType.BIZ_SYSTEM_ID.getCode());
	public static QueryAttribute ACCOUNT_CODE = QueryAttribute.field(AuditEventAttributeType.ACCOUNT_CODE.getCode());
	public static QueryAttribute USER_ID = QueryAttribute.field(AuditEventAttributeType.USER_ID.getCode());
	public static QueryAttribute USER_IP = QueryAttribute.field(AuditEventAttributeType.USER_IP.getCode());
	public static QueryAttribute EVENT_NAME = QueryAttribute.field(AuditEventAttributeType.EVENT_NAME.getCode());
	public static QueryAttribute CREATE_TIME = QueryAttribute.field(AuditEventAttributeType.CREATE_TIME.getCode());
	public static QueryAttribute MANAGE_IDENTIFIER_TOKEN = QueryAttribute.field(AuditEventAttributeType.MANAGE_IDENTIFIER_TOKEN.getCode());
}
