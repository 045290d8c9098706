package com.taltevo.rest.region;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Reply of the region tree call: the regions of the requested level, each with its children.
 */
public class RegionTreeResponse {
    /**
     * Top level of the tree only. Deeper levels hang off each node's children rather than this
     * list.
     */
    public List<RegionTreeDTO> list;

    public List<RegionTreeDTO> getList() {
        return list;
    }

    public void setList(List<RegionTreeDTO> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
