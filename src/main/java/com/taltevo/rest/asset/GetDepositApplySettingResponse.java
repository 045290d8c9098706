/*
 * Reports one deposit-apply setting as a nullable Byte flag, with a getter, a setter and a
 * toString through StringHelper.toJsonString. A null flag stays distinct from any flag value.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

public class GetDepositApplySettingResponse {

    public Byte depositApplyFlag;

    public Byte getDepositApplyFlag() {
        return depositApplyFlag;
    }

    public void setDepositApplyFlag(Byte depositApplyFlag) {
        this.depositApplyFlag = depositApplyFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
