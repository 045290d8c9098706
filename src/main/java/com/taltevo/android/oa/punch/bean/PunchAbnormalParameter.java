/*
 * Plain mutable holder for the fields of a punch exception request. Every field is a boxed type,
 * so an unset value stays null instead of zero, and the class does no checks of its own.
 */
package com.taltevo.android.oa.punch.bean;

/**
 * 打卡异常申请的参数
 */
public class PunchAbnormalParameter {
    private Byte punchType;
    private Long queryDateTimes;
    private Long ruleTime;
    private Integer punchIntervalNo;

    public Byte getPunchType() {
        return punchType;
    }

    public void setPunchType(Byte punchType) {
        this.punchType = punchType;
    }

    public Long getQueryDateTimes() {
        return queryDateTimes;
    }

    public void setQueryDateTimes(Long queryDateTimes) {
        this.queryDateTimes = queryDateTimes;
    }

    public Long getRuleTime() {
        return ruleTime;
    }

    public void setRuleTime(Long ruleTime) {
        this.ruleTime = ruleTime;
    }

    public Integer getPunchIntervalNo() {
        return punchIntervalNo;
    }

    public void setPunchIntervalNo(Integer punchIntervalNo) {
        this.punchIntervalNo = punchIntervalNo;
    }
}
