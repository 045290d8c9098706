/*
 * Wraps a list of ServiceTypeDTO in a serializable holder, tagging the element class with
 * @ItemType.
 */
package com.taltevo.rest.promotion.invoice.payeesetting;

import com.taltevo.discover.ItemType;

import java.io.Serializable;
import java.util.List;

public class ListServiceTypeDTO implements Serializable{
    /**
     * Keep this value stable so that serialized holders remain compatible.
     */
    public static final long serialVersionUID = 5076826677137590848L;

    @ItemType(ServiceTypeDTO.class)
    public List<ServiceTypeDTO> serviceList;

    public List<ServiceTypeDTO> getServiceList() {
        return serviceList;
    }

    public void setServiceList(List<ServiceTypeDTO> serviceList) {
        this.serviceList = serviceList;
    }
}
