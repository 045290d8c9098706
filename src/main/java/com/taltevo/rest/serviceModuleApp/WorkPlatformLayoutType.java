/*
 * Enumerates the work platform layout kinds, each pairing a Byte code, a display name and a module
 * id. There is one lookup for each of these keys. Each lookup walks values() in declaration order
 * and returns NAVIGATOR on null, blank or unmatched input, so a miss looks the same as a true
 * NAVIGATOR hit.
 */
package com.taltevo.rest.servicemoduleapp;

import com.taltevo.util.StringHelper;

import org.apache.commons.lang.StringUtils;

public enum WorkPlatformLayoutType {
    BULLETIN((byte)0, "公告", 57000L),
    NAVIGATOR((byte)1, "容器",  1L),
    MEETING((byte)2, "今日会议安排", 53000L),
    COLLEAGUE((byte)3, "同事圈",  274000L);

    public Byte code;

    public String name;

    public Long moduleId;


    WorkPlatformLayoutType(Byte code, String name, Long moduleId) {
        this.code = code;
        this.name = name;
        this.moduleId = moduleId;
    }

    public static WorkPlatformLayoutType fromCode(Byte code) {
        if (code != null) {
            for (WorkPlatformLayoutType r : values()) {
                // r.code is unboxed to byte for the comparison, so fromCode((byte) 2) returns
                // MEETING whichever Byte instance is passed.
                if (code.byteValue()  ==  r.code) {
                    return r;
                }
            }
        }
        return NAVIGATOR;
    }

    public static WorkPlatformLayoutType fromModuleId(Long moduleId) {
        if (moduleId != null) {
            for (WorkPlatformLayoutType r : values()) {
                // Long.equals compares values: fromModuleId(274000L) returns COLLEAGUE, and an
                // unknown id such as 99L falls back to NAVIGATOR.
                if (moduleId.equals(r.moduleId)) {
                    return r;
                }
            }
        }
        return NAVIGATOR;
    }

    public static WorkPlatformLayoutType fromName(String name) {
        // A blank name skips the scan entirely. Matching is exact, so fromName("会议") returns
        // NAVIGATOR rather than MEETING.
        if (!StringUtils.isBlank(name)) {
            for (WorkPlatformLayoutType r : values()) {
                if (name.equals(r.name)) {
                    return r;
                }
            }
        }
        return NAVIGATOR;
    }

    public Byte getCode() {
        return code;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
