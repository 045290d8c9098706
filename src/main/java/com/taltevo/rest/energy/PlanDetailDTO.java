/*
 * Carries the full form of a plan: its id, name and cycle type, the meter and executor lists that
 * PlanInfoDTO reduces to meterCount and executorCount, and the same kind of periodSettings list.
 */
package com.taltevo.rest.energy;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class PlanDetailDTO {
    public Long id;
    public String name;
    public Byte cycleType;

    /**
     * ItemType names each list's element class, which erasure hides from runtime reflection on
     * List.
     */
    @ItemType(PlanMeterDTO.class)
    public List<PlanMeterDTO> meters;

    @ItemType(PlanGroupDTO.class)
    public List<PlanGroupDTO> executors;

    @ItemType(PeriodSettingDTO.class)
    public List<PeriodSettingDTO> periodSettings;


    public Byte getCycleType() {
        return cycleType;
    }

    public List<PlanGroupDTO> getExecutors() {
        return executors;
    }

    public Long getId() {
        return id;
    }

    public List<PlanMeterDTO> getMeters() {
        return meters;
    }

    public String getName() {
        return name;
    }

    public List<PeriodSettingDTO> getPeriodSettings() {
        return periodSettings;
    }

    public void setCycleType(Byte cycleType) {
        this.cycleType = cycleType;
    }

    /**
     * Setters store the list passed in, so later edits by the caller show through this object.
     */
    public void setExecutors(List<PlanGroupDTO> executors) {
        this.executors = executors;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMeters(List<PlanMeterDTO> meters) {
        this.meters = meters;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPeriodSettings(List<PeriodSettingDTO> periodSettings) {
        this.periodSettings = periodSettings;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
