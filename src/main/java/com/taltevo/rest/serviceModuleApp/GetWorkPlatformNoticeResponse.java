/*
 * Reports whether the work platform should show a rule-change reminder. It does so with one Byte
 * flag whose two values are listed in the Javadoc. Because the flag is boxed, null means it was
 * never set.
 */
package com.taltevo.rest.servicemoduleapp;

import com.taltevo.util.StringHelper;

/**
 * @Catalog 关于产品规划
 * @Description 工作平台 - 更改规则提醒
 * <ul>
 * <li>isNeedToNotice: ACCA_DODJ 1  -ACCA_AQDFC 0</li>
 * </ul>
 */
public class GetWorkPlatformNoticeResponse {

    public Byte isNeedToNotice;

    public GetWorkPlatformNoticeResponse() {
    }

    public Byte getIsNeedToNotice() {
        return isNeedToNotice;
    }

    public void setIsNeedToNotice(Byte isNeedToNotice) {
        this.isNeedToNotice = isNeedToNotice;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
