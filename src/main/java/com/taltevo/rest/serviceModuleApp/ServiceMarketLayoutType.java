/*
 * Enumerates service market layout kinds, each tying together an integer code, a display name and
 * a module id. Three lookups resolve one of these keys back to a constant. Each lookup scans
 * values() in declaration order and falls back to NAVIGATOR for null, blank or unmatched input. As
 * a result, callers cannot tell a miss from a real NAVIGATOR match.
 */
package com.taltevo.rest.servicemoduleapp;

import com.taltevo.util.StringHelper;

import org.apache.commons.lang.StringUtils;

/**
 * <ul>
 * <li>code:</li>
 * <li>moduleId：moduleId</li>
 * <li>name: name</li>
 * </ul>
 */
public enum ServiceMarketLayoutType {
    //广告
    BANNER(0, "广告", 10400L),
    //容器
    NAVIGATOR(1, "容器",  1L),
    //公告
    BULLETIN(2, "公告", 10300L),
    //论坛
    FORUM(3, "论坛",  10100L),
    //团购
    GROUP_PURCHASE(4, "园区团购", 92100L),
    //电商
    BIZ(5, "电商入口", 0L),
    //园区快讯
    NEWS_FLASH(6, "园区快讯", 10800L);

    public Integer code;

    public String name;

    public Long moduleId;


    ServiceMarketLayoutType(Integer code, String name, Long moduleId) {
        this.code = code;
        this.name = name;
        this.moduleId = moduleId;
    }

    /**
     * Compares unboxed ints, so equal codes match even when they are different Integer instances.
     * fromCode(6) returns NEWS_FLASH, and fromCode(9) returns NAVIGATOR.
     */
    public static ServiceMarketLayoutType fromCode(Integer code) {
        if (code != null) {
            for (ServiceMarketLayoutType r : values()) {
                if (code.intValue() == r.code.intValue()) {
                    return r;
                }
            }
        }
        return NAVIGATOR;
    }

    /**
     * Long.equals compares values, so ids outside the boxed-value cache still match.
     * fromModuleId(0L) returns BIZ, and fromModuleId(1L) returns NAVIGATOR by a real match.
     */
    public static ServiceMarketLayoutType fromModuleId(Long moduleId) {
        if (moduleId != null) {
            for (ServiceMarketLayoutType r : values()) {
                if (moduleId.equals(r.moduleId)) {
                    return r;
                }
            }
        }
        return NAVIGATOR;
    }

    /**
     * Matching is exact: fromName("园区团购") returns GROUP_PURCHASE, but "团购" or a whitespace-only
     * name returns NAVIGATOR.
     */
    public static ServiceMarketLayoutType fromName(String name) {
        if (!StringUtils.isBlank(name)) {
            for (ServiceMarketLayoutType r : values()) {
                if (name.equals(r.name)) {
                    return r;
                }
            }
        }
        return NAVIGATOR;
    }

    public Integer getCode() {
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
