/*
 * Adds to the base tag DTO a sublist of the same type, so tags can nest to any depth. toString
 * renders the whole subtree as JSON.
 */
package com.taltevo.rest.dingzhi.admin;

import com.taltevo.rest.dingzhi.DingzhiDataAuthTagDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class DingzhiAdminDataAuthTagDTO extends DingzhiDataAuthTagDTO{
    /**
     * Null for a node built with the no-arg constructor until setSublist supplies a list.
     */
    public List<DingzhiAdminDataAuthTagDTO> sublist;

    public DingzhiAdminDataAuthTagDTO() {
        super();
    }

    public List<DingzhiAdminDataAuthTagDTO> getSublist() {
        return sublist;
    }

    public void setSublist(List<DingzhiAdminDataAuthTagDTO> sublist) {
        this.sublist = sublist;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
