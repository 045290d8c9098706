package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

/**
 * Wraps one Byte flag for a response, with toString producing JSON through StringHelper; the flag
 * may be null.
 */
public class CheckModifyBillStatusButtonResponse {

    /**
     * No range is enforced on this Byte.
     */
    public Byte showModifyBillStatusButtonFlag;

    public Byte getShowModifyBillStatusButtonFlag() {
        return showModifyBillStatusButtonFlag;
    }

    public void setShowModifyBillStatusButtonFlag(Byte showModifyBillStatusButtonFlag) {
        this.showModifyBillStatusButtonFlag = showModifyBillStatusButtonFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
