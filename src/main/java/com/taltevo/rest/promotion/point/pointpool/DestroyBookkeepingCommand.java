/*
 * Request to take an amount off a pool's bookkeeping balance, with the pool, a pay type, a remark
 * and a namespace. The constraints apply only where a javax.validation validator is run on the
 * object.
 */
package com.taltevo.rest.promotion.point.pointpool;

import java.math.BigDecimal;

import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;

public class DestroyBookkeepingCommand {

    @Min(0)
    @NotNull
    private BigDecimal destroyAmount;

    /**
     * payType and poolId are also required. remark and namespaceId may stay null.
     */
    @NotNull
    private Byte payType;

    private String remark;

    @NotNull
    private Long poolId;

    private Integer namespaceId;

    public BigDecimal getDestroyAmount() {
        return destroyAmount;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Byte getPayType() {
        return payType;
    }

    public Long getPoolId() {
        return poolId;
    }

    public String getRemark() {
        return remark;
    }

    public void setDestroyAmount(BigDecimal destroyAmount) {
		this.destroyAmount = destroyAmount;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setPayType(Byte payType) {
		this.payType = payType;
	}

	public void setPoolId(Long poolId) {
		this.poolId = poolId;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
