/*
 * Holder for a sync reply with a code, a message, a btnlist string and a KLBillValue payload. All
 * four are plain public fields with accessors, nothing is checked, and toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.contract.thirdPart;

import com.taltevo.util.StringHelper;

public class KLSyncBill {
    public String btnlist;
    public String code;
    public String msg;
    /**
     * A single nested object, unlike the list of entries that KLSyncCompany carries in its value
     * field.
     */
    public KLBillValue value;

    public KLSyncBill() {
    }

    public String getBtnlist() {
        return btnlist;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public KLBillValue getValue() {
        return value;
    }

    public void setBtnlist(String btnlist) {
        this.btnlist = btnlist;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setValue(KLBillValue value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
