/*
 * Serializable summary of one pool: id, name, community id and name, flags, merchant id, remaining
 * points and bookkeeping balance.
 */
package com.taltevo.rest.promotion.point.pointpool;

import java.io.Serializable;
import java.math.BigDecimal;

public class PointPoolDTO implements Serializable {

    /**
     * Fixed serialVersionUID, so existing serialized instances stay readable after recompiles.
     */
    private static final long serialVersionUID = -6233527536385890277L;
    private Long id;
    /**积分池名称 */
    private String poolName;

    private Long communityId;

    /**
     * generalFlag and status are boxed Bytes whose codes are not defined in this class. Both stay
     * null until set.
     */
    private Byte generalFlag;

    private Byte status;

    /**对应的商户id **/
    private Long bankId;

    /**剩余的积分池可以购买的积分 */
    private Long remainPoints;

    /**记账积分余额 */
    private BigDecimal bookkeepingAmount;

    /**
     * namespaceId carries no comment or constraint, and nothing here ties it to communityId.
     */
    private Integer namespaceId;

    /**园区名称 */
    private String communityName;

    public Long getBankId() {
        return bankId;
    }

    /**
     * bookkeepingAmount is a BigDecimal here but a Long in PointPoolDetailDTO. Copying 12.75
     * across with longValue() gives 12, so the fractional part is lost.
     */
    public BigDecimal getBookkeepingAmount() {
        return bookkeepingAmount;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public Byte getGeneralFlag() {
        return generalFlag;
    }

    public Long getId() {
        return id;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public String getPoolName() {
        return poolName;
    }

    public Long getRemainPoints() {
        return remainPoints;
    }

    public Byte getStatus() {
        return status;
    }


	/**
	 * communityName is stored independently of communityId. Setting one does not fill in the
	 * other.
	 */
	public String getCommunityName() {
		return communityName;
	}

	public void setBankId(Long bankId) {
		this.bankId = bankId;
	}

	public void setBookkeepingAmount(BigDecimal bookkeepingAmount) {
		this.bookkeepingAmount = bookkeepingAmount;
	}

	public void setCommunityId(Long communityId) {
		this.communityId = communityId;
	}

	public void setCommunityName(String communityName) {
		this.communityName = communityName;
	}

	public void setGeneralFlag(Byte generalFlag) {
		this.generalFlag = generalFlag;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setPoolName(String poolName) {
		this.poolName = poolName;
	}

	public void setRemainPoints(Long remainPoints) {
		this.remainPoints = remainPoints;
	}

	public void setStatus(Byte status) {
		this.status = status;
	}

}
