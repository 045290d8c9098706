/*
 * Summarizes a plan for listing, as in MeterInfoDTO.relatedPlans: its id, name, cycle type, period
 * settings and update time, plus counts of meters and executors in place of the lists
 * PlanDetailDTO carries.
 */
package com.taltevo.rest.energy;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.sql.Timestamp;
import java.util.List;

public class PlanInfoDTO {
    public Long id;
    public String name;
    public Byte cycleType;
    /**
     * The counts are stored, not computed, so nothing here ties them to the size of any list. An
     * unset count is null, not 0.
     */
    public Integer meterCount;
    public Integer executorCount;
    /**
     * This is the same kind of Byte flag as on MeterInfoDTO, and it is null when unset.
     */
    public Byte showModifyPromptFlag;
    /**
     * java.sql.Timestamp keeps nanoseconds beyond the millisecond value of java.util.Date, and its
     * equals does not treat a plain Date as equal.
     */
    public Timestamp updateTime;

    @ItemType(PeriodSettingDTO.class)
    public List<PeriodSettingDTO> periodSettings;

    public Byte getCycleType() {
        return cycleType;
    }

    public Integer getExecutorCount() {
        return executorCount;
    }

    public Long getId() {
        return id;
    }

    public Integer getMeterCount() {
        return meterCount;
    }

    public String getName() {
        return name;
    }

    public List<PeriodSettingDTO> getPeriodSettings() {
        return periodSettings;
    }

    public Byte getShowModifyPromptFlag() {
        return showModifyPromptFlag;
    }

    public Timestamp getUpdateTime() {
        return updateTime;
    }

    public void setCycleType(Byte cycleType) {
        this.cycleType = cycleType;
    }

    public void setExecutorCount(Integer executorCount) {
        this.executorCount = executorCount;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMeterCount(Integer meterCount) {
        this.meterCount = meterCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPeriodSettings(List<PeriodSettingDTO> periodSettings) {
        this.periodSettings = periodSettings;
    }

    public void setShowModifyPromptFlag(Byte showModifyPromptFlag) {
        this.showModifyPromptFlag = showModifyPromptFlag;
    }

    public void setUpdateTime(Timestamp updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
