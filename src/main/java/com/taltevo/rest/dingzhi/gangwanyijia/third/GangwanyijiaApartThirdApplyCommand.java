/*
 * Top-level apply request that gathers one baseInfo, one workInfo, one educationInfo and a list of
 * commInfo entries into a single object, rendered through StringHelper.toJsonString. Only commInfo
 * has a default, an empty list. The three single sections stay null until their setters run, so a
 * caller building a request must set each one it needs.
 */
package com.taltevo.rest.dingzhi.gangwanyijia.third;

import com.taltevo.util.StringHelper;

import java.util.ArrayList;
import java.util.List;

public class GangwanyijiaApartThirdApplyCommand {
    /**
     * Empty by default, so an application with no co-applicants carries an empty list rather than
     * null.
     */
    public List<GangwanyijiaApartThirdApplyCommInfoDTO> commInfo      = new ArrayList(1);

    public GangwanyijiaApartThirdApplyBaseInfoDTO       baseInfo;

    public GangwanyijiaApartThirdApplyWorkInfoDTO       workInfo;

    public GangwanyijiaApartThirdApplyEducationInfoDTO  educationInfo;

    public GangwanyijiaApartThirdApplyBaseInfoDTO getBaseInfo() {
        return baseInfo;
    }

    public List<GangwanyijiaApartThirdApplyCommInfoDTO> getCommInfo() {
        return commInfo;
    }

    public GangwanyijiaApartThirdApplyEducationInfoDTO getEducationInfo() {
        return educationInfo;
    }

    public GangwanyijiaApartThirdApplyWorkInfoDTO getWorkInfo() {
        return workInfo;
    }

    public void setBaseInfo(GangwanyijiaApartThirdApplyBaseInfoDTO baseInfo) {
        this.baseInfo = baseInfo;
    }

    public void setCommInfo(List<GangwanyijiaApartThirdApplyCommInfoDTO> commInfo) {
        this.commInfo = commInfo;
    }

    public void setEducationInfo(GangwanyijiaApartThirdApplyEducationInfoDTO educationInfo) {
        this.educationInfo = educationInfo;
    }

    public void setWorkInfo(GangwanyijiaApartThirdApplyWorkInfoDTO workInfo) {
        this.workInfo = workInfo;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
