package com.taltevo.rest.contract.thirdPart;

import com.taltevo.util.StringHelper;

/**
 * One entry of the master-bill-state lookup table. One entry has the code "", so the code must be
 * compared as a string with empty allowed.
 */
public class KLMasterBillStatus {

    /**
     * {
     *    "code": "",
     *    "code_group": "master_bill_status",
     *    "name": "未出账"
     * },
     *            {
     *            "code": "05",
     *            "code_group": "master_bill_status",
     *            "name": "冲账中"
     *            },
     *            {
     *            "code": "10",
     *            "code_group": "master_bill_status",
     *            "name": "未结算"
     *            },
     *            {
     *            "code": "30",
     *            "code_group": "master_bill_status",
     *            "name": "已结算"
     *            },
     *            {
     *            "code": "40",
     *            "code_group": "master_bill_status",
     *            "name": "已删除"
     *            },
     *            {
     *            "code": "99",
     *            "code_group": "master_bill_status",
     *            "name": "状态异常"
     *            }
     */
    public String code;
    /**
     * "master_bill_status" for every entry. The code values overlap with the invoice table, such
     * as 10 and 99, so the group must be checked too.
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

    /**
     * Produces JSON of code, group and name.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
