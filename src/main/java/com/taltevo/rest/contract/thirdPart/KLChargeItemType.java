package com.taltevo.rest.contract.thirdPart;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Holds one charge type from KLChargeItemList.value: its code, its name, and the list of
 * KLChargeItemSmallType children under it. Code walking the tree reads charge_type first and then
 * iterates charge_small_type_list. toString serializes the node with its children.
 */
public class KLChargeItemType {
    /**
     *  {
     *     "charge_type": "1002",
     *     "charge_small_type_list": [
     *       {
     *         "charge_small_type_name": "保证金",
     *         "charge_small_type": "1002",
     *         "form_flg": ""
     *        }
     *     ],
     *    "charge_type_name": "保证金"
     * }
     */
    public String charge_type;
    public String charge_type_name;
    /**
     * Child sub-types of this charge type. Each child carries its own code and name, independent
     * of the parent's.
     */
    public List<KLChargeItemSmallType> charge_small_type_list;

    public List<KLChargeItemSmallType> getCharge_small_type_list() {
        return charge_small_type_list;
    }

    public String getCharge_type() {
        return charge_type;
    }

    public String getCharge_type_name() {
        return charge_type_name;
    }

    public void setCharge_small_type_list(List<KLChargeItemSmallType> charge_small_type_list) {
        this.charge_small_type_list = charge_small_type_list;
    }

    public void setCharge_type(String charge_type) {
        this.charge_type = charge_type;
    }

    public void setCharge_type_name(String charge_type_name) {
        this.charge_type_name = charge_type_name;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
