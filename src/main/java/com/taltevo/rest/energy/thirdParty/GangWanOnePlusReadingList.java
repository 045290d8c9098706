/*
 * Wraps a list of GangWanOnePlusReadingDTO entries in one object with a single list field. The
 * list is null until setList is called, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.energy.thirdParty;

import com.taltevo.util.StringHelper;

import java.util.List;

public class GangWanOnePlusReadingList {
    public List<GangWanOnePlusReadingDTO> list;

    public GangWanOnePlusReadingList() {
    }

    public List<GangWanOnePlusReadingDTO> getList() {
        return list;
    }

    public void setList(List<GangWanOnePlusReadingDTO> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
