/*
 * Code values sent in FeedbackCommand: feedback types, target types and content categories. The
 * feedback and target codes are boxed Byte constants, matching the Byte parameters of
 * ReportActivity.actionActivity. The categories are ints that ReportActivity widens to long when
 * submitting.
 */
package com.taltevo.android.modual.report;

/**
 * 举报常量
 */
public class ReportConstant {
    /**
     * {@link FeedbackCommand#feedbackType}
     */
    public static final Byte FEEDBACK_TYPE_NORMAL = 0;
    /**
     * Same byte code space as FEEDBACK_TYPE_NORMAL; callers pass these into
     * ReportActivity.actionActivity as feedbackType.
     */
    public static final Byte FEEDBACK_TYPE_REPORT = 1;
    public static final Byte FEEDBACK_TYPE_COMPLAINT = 2;
    public static final Byte FEEDBACK_TYPE_RIGHT = 3;

    /**
     * {@link FeedbackCommand#targetType}
     */
    public static final Byte TARGET_TYPE_NO_TARGET = 0;
    /**
     * Target type codes; TARGET_TYPE_NO_TARGET above is 0, which is also what ReportActivity reads
     * when no target type extra was given.
     */
    public static final Byte TARGET_TYPE_TOPIC= 1;
    public static final Byte TARGET_TYPE_ADDRESS = 2;
    public static final Byte TARGET_TYPE_FORUM = 3;
    public static final Byte TARGET_TYPE_NEWS= 4;
    public static final Byte TARGET_TYPE_NEWS_COMMENT = 41;
    public static final Byte TARGET_TYPE_SERVICEALLIANCE_COMMENT = 51;

    /**
     * {@link FeedbackCommand#contentCategory}
     */
    public static final int CONTENT_CATEGORY_OTHERS = 0;
    /**
     * ReportActivity's row mapping produces only OTHERS (0) and 11 to 15; codes 1 to 3 and 16 to
     * 19 are not chosen by that screen.
     */
    public static final int CONTENT_CATEGORY_BUGS = 1;
    public static final int CONTENT_CATEGORY_IMPROVEMENT = 2;
    public static final int CONTENT_CATEGORY_VERSION = 3;
    public static final int CONTENT_CATEGORY_SENSITIVE_INFO = 11;
    public static final int CONTENT_CATEGORY_COPYRIGHT = 12;
    public static final int CONTENT_CATEGORY_VIO_POR = 13;
    public static final int CONTENT_CATEGORY_DEFRAUD = 14;
    public static final int CONTENT_CATEGORY_HARASS = 15;
    public static final int CONTENT_CATEGORY_RUMOUR = 16;
    public static final int CONTENT_CATEGORY_MALICIOUS_MARKETING = 17;
    public static final int CONTENT_CATEGORY_INDUCE_TO_SHARE = 18;
    public static final int CONTENT_CATEGORY_POLITICS = 19;
}
