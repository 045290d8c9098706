/*
 * Bundles the notice settings with the bill lists a notification draws on: notice bills, bills
 * posted this period and unpaid bills from earlier periods. The constructors fill either the
 * config list alone or the config and notice bill lists. The two period lists can only be filled
 * through their setters and are null until then.
 */
package com.taltevo.rest.asset;

import com.taltevo.rest.asset.bill.ListBillsDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class AssetNotifyTargetDTO {
    public List<NoticeConfig> noticeConfigList;
    public List<ListBillsDTO> noticeBillList;//非缴费通知单
    public List<ListBillsDTO> currentPeriodBills;//本期已出账的账单
    public List<ListBillsDTO> pastPeriodBills;//本期以前未缴清的账单


    public AssetNotifyTargetDTO() {
    }

    /**
     * Leaves noticeBillList, currentPeriodBills and pastPeriodBills null, so a reader sees null
     * rather than an empty list.
     */
    public AssetNotifyTargetDTO(List<NoticeConfig> noticeConfigList) {
        this.noticeConfigList = noticeConfigList;
    }

    public AssetNotifyTargetDTO(List<NoticeConfig> noticeConfigList, List<ListBillsDTO> noticeBillList) {
        this.noticeConfigList = noticeConfigList;
        this.noticeBillList = noticeBillList;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it show in this
     * object.
     */
    public List<ListBillsDTO> getCurrentPeriodBills() {
        return currentPeriodBills;
    }

    public List<ListBillsDTO> getNoticeBillList() {
        return noticeBillList;
    }

    public List<NoticeConfig> getNoticeConfigList() {
        return noticeConfigList;
    }

    public List<ListBillsDTO> getPastPeriodBills() {
        return pastPeriodBills;
    }

    public void setCurrentPeriodBills(List<ListBillsDTO> currentPeriodBills) {
        this.currentPeriodBills = currentPeriodBills;
    }

    public void setNoticeBillList(List<ListBillsDTO> noticeBillList) {
        this.noticeBillList = noticeBillList;
    }

    public void setNoticeConfigList(List<NoticeConfig> noticeConfigList) {
        this.noticeConfigList = noticeConfigList;
    }

    public void setPastPeriodBills(List<ListBillsDTO> pastPeriodBills) {
        this.pastPeriodBills = pastPeriodBills;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
