/*
 * Holds running counters and summed times as public boxed fields that all start at zero. Most
 * steps have an Integer count paired with a Long time; processGMTTime, processLocaleTime and
 * getPTRTime have a time only. There are no increment or timing methods, so callers read a field,
 * add to it and write the sum back. toString passes the whole object to StringHelper.toJsonString.
 */
package com.taltevo.rest.techpark.punch.admin;

import com.taltevo.util.StringHelper;

/**
 * 用来记录一次导出动作中各步骤的调用次数和耗时
 */
public class PunchExportWatcher {
	/**
	 * These three times have no matching count, so they hold only a total, not how often the step
	 * ran.
	 */
	public Long processGMTTime;
	public Long processLocaleTime;
	public Long getPTRTime;
	/**
	 * Count and time fields come in pairs with the same stem, such as findPunchTimeIntervalCount
	 * and findPunchTimeIntervalTime. The average per call is time divided by count, so 300 over 3
	 * calls gives 100; a count of 0 must be checked before dividing.
	 */
	public Integer findPunchTimeIntervalCount;
	public Long findPunchTimeIntervalTime;
	public Integer findDetailInfoListCount;
	public Long findDetailInfoListTime;
	public Integer listAFLCount;
	public Long listAFLTime;
	public Integer findDptCount;
	/**
	 * The field is spelled findDptTIme, and its getter and setter keep that spelling.
	 */
	public Long findDptTIme;
	public Integer processStatusCount;
	public Long processStatusTime;
	public Integer getPunchGroupCount;
	public Long getPunchGroupTime;
	public Integer findExceptionRequestCount;
	public Long findExceptionRequestTime;
	/**
	 * Sets every one of the 17 fields to zero, so adding to any of them right after construction
	 * does not unbox a null. Assigning null through a setter undoes this, and a later addition
	 * would then throw NullPointerException.
	 */
	public PunchExportWatcher() {
		processGMTTime = 0l;
		 processLocaleTime =0l;
		 getPTRTime = 0l;
		 findPunchTimeIntervalCount = 0;
		 findPunchTimeIntervalTime = 0l;
		 findDetailInfoListCount = 0;
		 findDetailInfoListTime = 0l;
		 getPunchGroupCount = 0;
		 getPunchGroupTime = 0l;
		 listAFLCount = 0;
		 listAFLTime = 0l;
		 findDptCount = 0;
		 findDptTIme = 0l;
		 processStatusCount = 0;
		 processStatusTime = 0l;
		 findExceptionRequestCount = 0;
		 findExceptionRequestTime = 0l;
	}
	public Integer getFindDetailInfoListCount() {
		return findDetailInfoListCount;
	}
	public Long getFindDetailInfoListTime() {
		return findDetailInfoListTime;
	}
	public Integer getFindDptCount() {
		return findDptCount;
	}
	public Long getFindDptTIme() {
		return findDptTIme;
	}
	public Integer getFindExceptionRequestCount() {
		return findExceptionRequestCount;
	}
	public Long getFindExceptionRequestTime() {
		return findExceptionRequestTime;
	}
	public Integer getFindPunchTimeIntervalCount() {
		return findPunchTimeIntervalCount;
	}
	public Long getFindPunchTimeIntervalTime() {
		return findPunchTimeIntervalTime;
	}
	public Long getGetPTRTime() {
		return getPTRTime;
	}
	public Integer getGetPunchGroupCount() {
		return getPunchGroupCount;
	}
	public Long getGetPunchGroupTime() {
		return getPunchGroupTime;
	}
	public Integer getListAFLCount() {
		return listAFLCount;
	}
	public Long getListAFLTime() {
		return listAFLTime;
	}
	public Long getProcessGMTTime() {
		return processGMTTime;
	}
	public Long getProcessLocaleTime() {
		return processLocaleTime;
	}
	public Integer getProcessStatusCount() {
		return processStatusCount;
	}
	public Long getProcessStatusTime() {
		return processStatusTime;
	}
	/**
	 * Setters replace the stored value rather than add to it. To accumulate, a caller passes the
	 * old value plus the new amount; setFindDptCount(getFindDptCount() + 1) turns 4 into 5.
	 */
	public void setFindDetailInfoListCount(Integer findDetailInfoListCount) {
		this.findDetailInfoListCount = findDetailInfoListCount;
	}
	public void setFindDetailInfoListTime(Long findDetailInfoListTime) {
		this.findDetailInfoListTime = findDetailInfoListTime;
	}
	public void setFindDptCount(Integer findDptCount) {
		this.findDptCount = findDptCount;
	}
	public void setFindDptTIme(Long findDptTIme) {
		this.findDptTIme = findDptTIme;
	}
	public void setFindExceptionRequestCount(Integer findExceptionRequestCount) {
		this.findExceptionRequestCount = findExceptionRequestCount;
	}
	public void setFindExceptionRequestTime(Long findExceptionRequestTime) {
		this.findExceptionRequestTime = findExceptionRequestTime;
	}
	public void setFindPunchTimeIntervalCount(Integer findPunchTimeIntervalCount) {
		this.findPunchTimeIntervalCount = findPunchTimeIntervalCount;
	}
	public void setFindPunchTimeIntervalTime(Long findPunchTimeIntervalTime) {
		this.findPunchTimeIntervalTime = findPunchTimeIntervalTime;
	}
	public void setGetPTRTime(Long getPTRTime) {
		this.getPTRTime = getPTRTime;
	}
	public void setGetPunchGroupCount(Integer getPunchGroupCount) {
		this.getPunchGroupCount = getPunchGroupCount;
	}
	public void setGetPunchGroupTime(Long getPunchGroupTime) {
		this.getPunchGroupTime = getPunchGroupTime;
	}
	public void setListAFLCount(Integer listAFLCount) {
		this.listAFLCount = listAFLCount;
	}
	public void setListAFLTime(Long listAFLTime) {
		this.listAFLTime = listAFLTime;
	}
	public void setProcessGMTTime(Long processGMTTime) {
		this.processGMTTime = processGMTTime;
	}
	public void setProcessLocaleTime(Long processLocaleTime) {
		this.processLocaleTime = processLocaleTime;
	}
	public void setProcessStatusCount(Integer processStatusCount) {
		this.processStatusCount = processStatusCount;
	}
	public void setProcessStatusTime(Long processStatusTime) {
		this.processStatusTime = processStatusTime;
	}
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
