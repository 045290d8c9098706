/*
 * Constants for patrol error reporting: a scope string, Integer codes grouped into the ranges
 * listed in the javadoc, and one text constant. Codes are boxed Integer values above 127, so two
 * of them must be compared with equals rather than ==, because == on such Integer objects compares
 * references.
 */
package com.taltevo.rest.patrol;

/**
 * <ul>
 * <li>10000-20000: 通用</li>
 * <li>20000-30000: 巡检内容</li>
 * <li>30000-40000: 巡检点</li>
 * <li>40000-50000: 巡检路线</li>
 * <li>50000-60000: 巡检计划</li>
 * <li>60000-70000: 巡检任务</li>
 * </ul>
 * 
 */
public class PatrolErrorCodes {

	/**
	 * A text constant rather than an error code, kept in this class alongside the codes.
	 */
	public static final String EXAMPLE_ROW = "必填，与系统上的名称保持一致";

	/**
	 * Scope string declared next to the numeric codes. The class does not tie the two together
	 * itself.
	 */
	public static final String SCOPE = "patrol.error";
	
	/**
	 * The general group starts at 10001, so 10000 itself is not used here.
	 */
	public static final Integer PARAM_IS_NULL = 10001;
	
	public static final Integer REQUIRE_PARAM_IS_NULL = 10002;
	
	public static final Integer NAME_IS_NULL = 10003;
	
	public static final Integer SERVICE_TYPE_IS_NULL = 10004;
	
	public static final Integer STATUS_IS_NULL = 10005;
	
	public static final Integer COMMUNITY_NAME_NOT_EXIST = 10006;
	
	public static final Integer FILE_FORMAT_ERROR = 10007;

	public static final Integer UPDATE_OPTION_FAIL = 10008;

	public static final Integer FILE_TEMPLATE_ERROR = 10009;

	public static final Integer SERVICE_TYPE_NOT_MATCH = 10010;

	public static final Integer NOT_SERVICE_TYPE_PRIVILEGE = 10011;

	public static final Integer UPDATE_SERVICE_TYPE_ERROR = 10012;

	/**
	 * Check item codes start at the bottom of their range, 20000. The javadoc ranges share
	 * boundaries, and this value belongs to the check item group rather than the general one.
	 */
	public static final Integer CHECK_ITEM_NOT_EXIST = 20000;
	
	public static final Integer CHECK_ITEM_CONTEXT_IS_NULL = 20001;
	
	public static final Integer CHECK_ITEM_ALREADY_EXIST = 20002;
	
	public static final Integer CHECK_ITEM_DELETE_ERROR = 20003;
	
	public static final Integer CHECK_ITEM_NAME_LENGTH_ERROR = 20004;
	
	public static final Integer CHECK_ITEM_CONTEXT_LENGTH_ERROR = 20005;
	
	public static final Integer CHECK_ITEM_NAME_IS_NULL = 20006;
	
	/**
	 * Point codes follow the same pattern, starting at 30000.
	 */
	public static final Integer POINT_NOT_EXIST = 30000;
	
	public static final Integer POINT_WEIGHT_IS_NULL = 30001;
	
	public static final Integer POINT_ADDRESS_IS_NULL = 30002;
	
	public static final Integer POINT_ALREADY_EXIST = 30003;
	
	public static final Integer POINT_DELETE_ERROR = 30004;
	
	public static final Integer POINT_NAME_LENGTH_ERROR = 30005;
	
	public static final Integer POINT_NAME_IS_NULL = 30006;
	
	/**
	 * Line codes start at 40000 and run to 40002.
	 */
	public static final Integer LINE_NOT_EXIST = 40000;
	
	public static final Integer LINE_ALREADY_EXIST = 40001;
	
	public static final Integer LINE_NOT_ACTIVE = 40002;
	
	/**
	 * Plan codes start at 50000 and run to 50003.
	 */
	public static final Integer PLAN_NOT_EXIST = 50000;

	public static final Integer PLAN_ALREADY_EXIST = 50001;

	public static final Integer PLAN_INVALID_PHOTOGRAPH_RATE = 50002;

	public static final Integer PLAN_INVALID_TIME_RANGE = 50003;
	
	/**
	 * Task codes start at 60000 and run to 60002, the highest value in the class.
	 */
	public static final Integer TASK_NOT_EXIST = 60000;
	
	public static final Integer TASK_HAS_COMPLETE = 60001;

	public static final Integer TASK_CHANGE_EXECUTOR_FAIL = 60002;

}
