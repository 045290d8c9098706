/*
 * Request that sets the start day for monthly punch report statistics, scoped to an organization
 * and an app; toString passes it to StringHelper.toJsonString.
 */
package com.taltevo.rest.techpark.punch.admin;

import com.taltevo.util.StringHelper;

/**
 * <li>staticBeginDate：从几号开始计算，比如下个月1号</li>
 * <li>organizationId: 机构id</li>
 * <li>appId: 应用id</li>
 */
public class UpdatePunchMonthReportStatisticBeginDateCommand {
    /**
     * This is an Integer with no range check here, so a null, or a number outside a month's days,
     * passes through unchanged to whoever reads it.
     */
    public Integer staticBeginDate;
    public Long organizationId;
    public Long appId;

    public Long getAppId() {
        return appId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public Integer getStaticBeginDate() {
        return staticBeginDate;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setStaticBeginDate(Integer staticBeginDate) {
        this.staticBeginDate = staticBeginDate;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
