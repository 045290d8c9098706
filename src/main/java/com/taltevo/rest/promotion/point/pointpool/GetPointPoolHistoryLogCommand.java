/*
 * Request for a pool's history log within a time range, scoped by merchant and namespace.
 */
package com.taltevo.rest.promotion.point.pointpool;

import javax.validation.constraints.NotNull;

public class GetPointPoolHistoryLogCommand {
    @NotNull
    private Long merchantId;

    @NotNull
    private Integer namespaceId;

    private Long poolId; // Optional
    /**相对时间戳 */
    @NotNull
    private Long beginTime;

    /**
     * Validation only checks that a value is present. It does not compare endTime with beginTime,
     * so a range with begin after end is accepted here.
     */
    @NotNull
    private Long endTime;

    public Long getBeginTime() {
        return beginTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getPoolId() {
        return poolId;
    }


	public void setBeginTime(Long beginTime) {
		this.beginTime = beginTime;
	}

	public void setEndTime(Long endTime) {
		this.endTime = endTime;
	}

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setPoolId(Long poolId) {
		this.poolId = poolId;
	}
}
