/*
 * Holds one leaf of the charge-item tree: a sub-type code, its display name and a form flag, all
 * as strings filled through setters. toString gives the JSON form.
 */
package com.taltevo.rest.contract.thirdPart;

import com.taltevo.util.StringHelper;

public class KLChargeItemSmallType {
    /**
     * {
     *    "charge_small_type_name": "成交底价",
     *    "charge_small_type": "1318",
     *    "form_flg": ""
     * }
     */
    public String charge_small_type;
    public String charge_small_type_name;
    /**
     * Empty string in the documented sample, so check it for empty rather than only for null.
     */
    public String form_flg;

    public String getCharge_small_type() {
        return charge_small_type;
    }

    public String getCharge_small_type_name() {
        return charge_small_type_name;
    }

    public String getForm_flg() {
        return form_flg;
    }

    public void setCharge_small_type(String charge_small_type) {
        this.charge_small_type = charge_small_type;
    }

    public void setCharge_small_type_name(String charge_small_type_name) {
        this.charge_small_type_name = charge_small_type_name;
    }


    public void setForm_flg(String form_flg) {
        this.form_flg = form_flg;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
