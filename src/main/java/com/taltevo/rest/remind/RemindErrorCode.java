/*
 * Groups the calendar reminder error scope string with its integer error codes, which run from
 * 10000 to 10003 under the one SCOPE value.
 */
package com.taltevo.rest.remind;

public class RemindErrorCode {
	
	public static final String SCOPE = "calendarRemind";// 描述是：日程提醒
	
	public static final int REMIND_CATEGORY_NAME_EXIST_ERROR = 10000; // 类别名称已存在
	
	public static final int TRACK_REMIND_NOT_EXIST_ERROR = 10001; // 跟踪的日程不存在
    
	public static final int REMIND_CANCEL_SHARE_ERROR = 10002; // 取消分享出错

	public static final int REMIND_CATEGORY_DELETE_LAST_ONE_ERROR = 10003; // 至少保留一个类型
    
}
