/*
 * Names two places where a flow case can be listed, each with a lowercase string code, and finds a
 * constant by that code.
 */
package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

import org.apache.commons.lang.StringUtils;

public enum FlowCaseLocationType {

    /** 个人中心 */
    PERSONAL_CENTER("personal_center"),
    /** 任务管理 */
    TASK_MANAGEMENT("task_management");

    public String code;

    FlowCaseLocationType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static FlowCaseLocationType fromCode(String code) {
        FlowCaseLocationType[] values = FlowCaseLocationType.values();
        for (FlowCaseLocationType locationType : values
             ) {
            // StringUtils.equals handles null, so a null code matches no constant and the method
            // returns null. The match is case-sensitive, so "Personal_Center" also gives null.
            if(StringUtils.equals(locationType.getCode(), code)){
                return locationType;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
