/*
 * Two constants without codes, so only their names and ordinals tell them apart.
 */
package com.taltevo.rest.asset.billItem;

public enum DeleteBillItemAddressType {
    DELELEBYBILLID, DELETEBYBILLITEMID;

    DeleteBillItemAddressType() {
    }
}
