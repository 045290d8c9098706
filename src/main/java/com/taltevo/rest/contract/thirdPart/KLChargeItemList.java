/*
 * Wraps the charge-item response: a string status code, a message, a button field and a list of
 * charge types. Each type in turn holds its charge sub-types, giving a two-level code tree.
 * Callers read code before trusting value.
 */
package com.taltevo.rest.contract.thirdPart;

import com.taltevo.util.StringHelper;

import java.util.List;

public class KLChargeItemList {
    /**
     * {
     *    "code": "0",
     *    "btnlist": "",
     *    "msg": "成功",
     *    "value": [
     *    {
     *    "charge_type": "1001",
     *    "charge_small_type_list": [
     *    {
     *    "charge_small_type_name": "成交底价",
     *    "charge_small_type": "1318",
     *    "form_flg": ""
     *    }
     *    ],
     *    "charge_type_name": "成交底价"
     *    },
     *    {
     *    "charge_type": "1002",
     *    "charge_small_type_list": [
     *    {
     *    "charge_small_type_name": "保证金",
     *    "charge_small_type": "1002",
     *    "form_flg": ""
     *    }
     *    ],
     *    "charge_type_name": "保证金"
     *    }
     *    ]
     *    }
     */
    public String code;
    /**
     * Empty in the documented sample and kept as raw text.
     */
    public String btnlist;
    public String msg;
    /**
     * Top level of the tree. Each KLChargeItemType in it owns its own charge_small_type_list.
     */
    public List<KLChargeItemType> value;

    public String getBtnlist() {
        return btnlist;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<KLChargeItemType> getValue() {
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

    public void setValue(List<KLChargeItemType> value) {
        this.value = value;
    }

    /**
     * Serializes the envelope, including the nested types, through StringHelper.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
