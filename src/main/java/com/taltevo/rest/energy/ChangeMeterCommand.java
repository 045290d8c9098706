/*
 * Request to replace an existing meter with a new one. It identifies the current meter by id
 * within a namespace, organization and community. It also gives the removed meter's final reading
 * and the new meter's starting reading, rate and maximum reading. The class only carries these
 * values and checks nothing for presence or consistency. toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.energy;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

/**
 * <ul>
 *      <li>oldReading: 拆除表的读数</li>
 *      <li>newReading: 新表初始读数</li>
 *      <li>newRate: 新表费率</li>
 *      <li>id: 已存在的表id</li>
 *      <li>newMaxReading: 新表最大量程</li>
 * </ul>
 */
public class ChangeMeterCommand {

    public Long communityId;
    /**
     * id points at the meter being replaced, not at the new one.
     */
    public Long id;
    public Integer namespaceId;
    /**
     * All reading, rate and range values are BigDecimal, so decimal figures such as 9999.9 stay
     * exact.
     */
    public BigDecimal newMaxReading;
    public BigDecimal newRate;
    /**
     * This class keeps no rule linking newReading to newMaxReading; both are passed on exactly as
     * set.
     */
    public BigDecimal newReading;
    public BigDecimal oldReading;
    public Long organizationId;

    public Long getCommunityId() {
        return communityId;
    }

    public Long getId() {
        return id;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public BigDecimal getNewMaxReading() {
        return newMaxReading;
    }

    public BigDecimal getNewRate() {
        return newRate;
    }

    public BigDecimal getNewReading() {
        return newReading;
    }

    public BigDecimal getOldReading() {
        return oldReading;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setNewMaxReading(BigDecimal newMaxReading) {
        this.newMaxReading = newMaxReading;
    }

    public void setNewRate(BigDecimal newRate) {
        this.newRate = newRate;
    }

    public void setNewReading(BigDecimal newReading) {
        this.newReading = newReading;
    }

    public void setOldReading(BigDecimal oldReading) {
        this.oldReading = oldReading;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
