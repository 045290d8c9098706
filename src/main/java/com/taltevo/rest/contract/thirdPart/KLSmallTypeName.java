package com.taltevo.rest.contract.thirdPart;

import com.taltevo.util.StringHelper;

/**
 * Maps a charge sub-type code to its name, as used in KLBillValue.small_type_name_list, with
 * accessors and JSON toString.
 */
public class KLSmallTypeName {

    /**
    {
       "charge_small_type": "1189",
       "charge_small_type_name": "合同保证金转违约金"
    }
     */
    public String charge_small_type;
    /**
     * Display name for charge_small_type, stored without any link to the charge-item tree in
     * KLChargeItemSmallType.
     */
    public String charge_small_type_name;


    public String getCharge_small_type() {
        return charge_small_type;
    }

    public String getCharge_small_type_name() {
        return charge_small_type_name;
    }

    public void setCharge_small_type(String charge_small_type) {
        this.charge_small_type = charge_small_type;
    }

    public void setCharge_small_type_name(String charge_small_type_name) {
        this.charge_small_type_name = charge_small_type_name;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
