/*
 * Wraps a list of RepairModulesDTO in one object. The list is null until setRepairModules stores
 * the caller's list, without copying.
 */
package com.taltevo.rest.equipment;

import java.util.List;

public class ListRepairModulesResponse {

    public List<RepairModulesDTO> repairModules;

    public ListRepairModulesResponse() {

    }

    public List<RepairModulesDTO> getRepairModules() {
        return repairModules;
    }

    public void setRepairModules(List<RepairModulesDTO> repairModules) {
        this.repairModules = repairModules;
    }
}
