/*
 * Serializable result pairing a pool id with a status byte.
 */
package com.taltevo.rest.promotion.point.pointpool;

import java.io.Serializable;

public class GetPointPoolIdDTO implements Serializable {

    private static final long serialVersionUID = -1737340531452792307L;

    /**
     * The byte values of pointBankStatus are not defined in this class. A null means the setter
     * was never called.
     */
    private Byte pointBankStatus;

    private Long poolId;

    public Byte getPointBankStatus() {
        return pointBankStatus;
    }

    public Long getPoolId() {
        return poolId;
    }

	public void setPointBankStatus(Byte pointBankStatus) {
		this.pointBankStatus = pointBankStatus;
	}

	public void setPoolId(Long poolId) {
		this.poolId = poolId;
	}
}
