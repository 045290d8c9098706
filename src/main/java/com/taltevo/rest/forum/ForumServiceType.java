/*
 * Maps each service kind to a lower-case string code and back; fromCode compares with
 * String.equals, so the match is case-sensitive and "Topic" finds nothing.
 */
package com.taltevo.rest.forum;

/**
 * Forum service type.
 */
public enum ForumServiceType {
    /** 话题 */
    TOPIC("topic"),
    /** 投票 */
    POLL("poll"),
    /** 活动 */
    ACTIVITY("activity"),
    /** 物业报修 */
    PM_TASK_REPAIR("pm_task_repair"),
    /** 投诉建议 */
    PM_TASK_ADVICE("pm_task_advice");

    private String code;

    ForumServiceType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static ForumServiceType fromCode(String code) {
        for (ForumServiceType v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        // Null or unknown codes end here and yield null instead of an exception.
        return null;
    }
}
