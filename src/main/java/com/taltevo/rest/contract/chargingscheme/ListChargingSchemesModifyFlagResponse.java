/*
 * Wraps a single list of SubContractDTO entries in a response object with a getter, a setter and a
 * JSON toString through StringHelper.
 */
package com.taltevo.rest.contract.chargingscheme;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.contract.SubContractDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListChargingSchemesModifyFlagResponse {
    /**
     * ItemType names SubContractDTO as the element class that generic erasure hides at runtime;
     * the list reads null until a caller sets it.
     */
    @ItemType(SubContractDTO.class)
    public List<SubContractDTO> relateContractList;

    public List<SubContractDTO> getRelateContractList() {
        return relateContractList;
    }

    public void setRelateContractList(List<SubContractDTO> relateContractList) {
        this.relateContractList = relateContractList;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
