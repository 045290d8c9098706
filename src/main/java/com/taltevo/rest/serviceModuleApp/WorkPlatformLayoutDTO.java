/*
 * One slot of a work platform layout. It says which WorkPlatformLayoutType the slot is, whether it
 * is installed, whether it is visible and its default position. All four values are boxed, so each
 * may be null when a client leaves it out.
 */
package com.taltevo.rest.servicemoduleapp;

import com.taltevo.util.StringHelper;

/**
 * @Catalog 关于产品规划
 * @Description 工作平台布局dto
 * <ul>
 * <li>layoutType: enum WorkPlatformLayoutType {@link WorkPlatformLayoutType}</li>
 * <li>installFlag: 1:已安装, 0:未安装</li>
 * <li>status: 1:可见 0:不可见</li>
 * <li>defaultOrder: 默认顺序</li>
 * </ul>
 */
public class WorkPlatformLayoutDTO {

    /**
     * Holds a WorkPlatformLayoutType code. Its fromCode maps 0 to BULLETIN and 3 to COLLEAGUE, and
     * returns NAVIGATOR for null or any unknown code.
     */
    public Byte layoutType;

    public Byte installFlag;

    public Byte status;

    public Integer defaultOrder;

    public Integer getDefaultOrder() {
        return defaultOrder;
    }

    public Byte getInstallFlag() {
        return installFlag;
    }

    public Byte getLayoutType() {
        return layoutType;
    }

    public Byte getStatus() {
        return status;
    }

    public void setDefaultOrder(Integer defaultOrder) {
        this.defaultOrder = defaultOrder;
    }

    public void setInstallFlag(Byte installFlag) {
        this.installFlag = installFlag;
    }

    public void setLayoutType(Byte layoutType) {
        this.layoutType = layoutType;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
