/*
 * Request that sets a user's VIP level, as both a number and free display text. All three fields
 * are nullable and unvalidated here.
 */
package com.taltevo.rest.user.user;

import com.taltevo.util.StringHelper;

public class UpdateUserVipLevelCommand {
    /**
     * Boxed Long, so an omitted user id arrives as null rather than 0.
     */
    public Long userId;
    /**
     * 等级
     */
    public Integer vipLevel;

    /**
     * 等级文字（数字、一等奖、特等奖等）
     */
    public String vipLevelText;

    public Long getUserId() {
        return userId;
    }

    public Integer getVipLevel() {
        return vipLevel;
    }

    public String getVipLevelText() {
        return vipLevelText;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setVipLevel(Integer vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setVipLevelText(String vipLevelText) {
        this.vipLevelText = vipLevelText;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
