/*
 * Request to claim a welfare through a QR code; its only input is quickMarkId, and toString
 * renders it as JSON through StringHelper.
 */
package com.taltevo.rest.welfare;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 * <li>quickMarkId：二维码id</li>
 * </ul>
 */
public class GainWelfareCommand {
	public Long quickMarkId;
	
	public GainWelfareCommand() {
    }

	public Long getQuickMarkId() {
		return quickMarkId;
	}

	public void setQuickMarkId(Long quickMarkId) {
		this.quickMarkId = quickMarkId;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	
	
}
