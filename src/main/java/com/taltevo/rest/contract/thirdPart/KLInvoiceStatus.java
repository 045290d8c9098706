package com.taltevo.rest.contract.thirdPart;

import com.taltevo.util.StringHelper;

/**
 * Holds one code-to-name entry of the invoice status list, where code_group names the list it
 * belongs to. A lookup matches a bill's invoice_status against code and then reads name. toString
 * serializes the entry.
 */
public class KLInvoiceStatus {
    /**
     * {
     *    "code": "10",
     *    "code_group": "invoice_status",
     *    "name": "未开票"
     *  },
     *  {
     *    "code": "20",
     *    "code_group": "invoice_status",
     *    "name": "部分开票"
     *  },
     *  {
     *    "code": "30",
     *    "code_group": "invoice_status",
     *    "name": "已开票"
     *  },
     *  {
     *    "code": "99",
     *    "code_group": "invoice_status",
     *    "name": "作废"
     *  },
     */

    public String code;
    /**
     * The group label shown in the documented entries, which share one value across all invoice
     * codes.
     */
    public String code_group;
    public String name;


    public String getCode() {
        return code;
    }

    public String getCode_group() {
        return code_group;
    }

    public String getName() {
        return name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCode_group(String code_group) {
        this.code_group = code_group;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
