/*
 * Shared constants for the approval module: the module id, string keys for bundles and maps,
 * status bytes for resignation, onboarding and transfer requests, numeric codes for server
 * results, and activity request codes.
 */
package com.taltevo.android.oa.approval;

public class ApprovalConstants {

    public static final long APPROVAL_MODULE_ID = 52000L;

    public static final String DISPLAY_NAME = "displayName";

    /**
     * ***************************************离职/入职/异动************************************************************
     */

    public static final byte NOT_APPROVAL_COMMIT = 0;
    public static final byte HAS_YET_EFFECT_PERSONNEL = 1;
    public static final byte HAS_YET_APPROVAL_PERSONNEL = 2;

    /**
     * 未开通审批
     */
    public static final long NOT_OPEN_THE_APPROVAL = 20001L;

    /**
     * 非审批流程可见
     */
    public static final long NOT_WITHIN_SIGHT = 20002L;

    /**
     * Numeric error codes for approval categories, kept in the same long range as the two codes
     * above.
     */
    public static final long APPROVAL_CATEGORY_UNUSEABLE_ERROR = 10034L;
    public static final long APPROVAL_CATEGORY_VACATION_BALANCE_LIMIT_ERROR = 10035L;

    /**
     * String keys used to pass step and flow values between components.
     */
    public static final String STEP_COUNT = "step_count";
    public static final String FLOW_CASE_ID = "flowCaseId";
    public static final String BUTTON_ID = "buttonId";
    public static final String FLOW_NODEL_ID = "flowNodelId";

    public static final String DISMISS_APPLICATION = "DISMISS_APPLICATION";
    public static final String EMPLOY_APPLICATION = "EMPLOY_APPLICATION";

    /**
     * Request codes for activity results; NOT_THE_SUB_FORM below also has the value 10001.
     */
    public static final int OA_APPROVAL_EDIT_ACTIVITIY_REQUEST_CODE = 10001;
    public static final int OA_APPROVAL_COPY_FORM_REQUEST_CODE = 10002;


    /** 不是当前提交子表单的审批表单类型 */
    public static int NOT_THE_SUB_FORM = 10001;

    public static int OA_APPROVAL_CURRENT_TASK_HAS_DEAL = 30003;
}
