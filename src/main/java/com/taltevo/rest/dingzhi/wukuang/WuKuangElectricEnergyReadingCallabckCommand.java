/*
 * Carries one callback's batch of electricity meter readings: a list of reading entries, the
 * namespace, and a send time. The class is plain public fields with getters and setters, and
 * toString hands the object to StringHelper.toJsonString.
 */
package com.taltevo.rest.dingzhi.wukuang;

import com.taltevo.util.StringHelper;

import java.util.List;

public class WuKuangElectricEnergyReadingCallabckCommand {

	public List<WuKuangElectricEnergyReadingDTO> data;
	public Integer namespaceId;
	
	/**
	 * sendTime stays an unparsed String, and this class checks no format.
	 */
	public String sendTime;

	public List<WuKuangElectricEnergyReadingDTO> getData() {
		return data;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public String getSendTime() {
		return sendTime;
	}

	public void setData(List<WuKuangElectricEnergyReadingDTO> data) {
		this.data = data;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	
	
}
