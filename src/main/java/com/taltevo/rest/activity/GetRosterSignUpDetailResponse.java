/*
 * Bundles what is returned for one roster sign-up detail: a list of form field entries, a status
 * byte, a roster object, user info and activity info. The list starts empty so callers can append
 * to it without a null check. The other four parts stay null until they are set.
 */
package com.taltevo.rest.activity;

import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;

import java.util.ArrayList;
import java.util.List;

public class GetRosterSignUpDetailResponse {
	
	
	/**
	 * setDto stores whatever it receives, so passing null makes this field null again.
	 */
	public List<GeneralFormFieldDTO> dto;
	public Byte status;
	public GetRosterSignUpDetaiRoster rosterDto;
	public GetRosterSignUpDetailUserInfoDTO userInfo;
	public GetRosterSignUpDetailActivityInfoDTO activityDto;
	
	
	public GetRosterSignUpDetailActivityInfoDTO getActivityDto() {
		return activityDto;
	}

	public void setActivityDto(GetRosterSignUpDetailActivityInfoDTO activityDto) {
		this.activityDto = activityDto;
	}

	public List<GeneralFormFieldDTO> getDto() {
		return dto;
	}

	public void setDto(List<GeneralFormFieldDTO> dto) {
		this.dto = dto;
	}

	/**
	 * Creates the list eagerly, so a fresh response holds an empty list, not null.
	 */
	public GetRosterSignUpDetailResponse(){
		dto = new ArrayList<>();
	}

	public Byte getStatus() {
		return status;
	}

	public void setStatus(Byte status) {
		this.status = status;
	}

	public GetRosterSignUpDetaiRoster getRosterDto() {
		return rosterDto;
	}

	public void setRosterDto(GetRosterSignUpDetaiRoster rosterDto) {
		this.rosterDto = rosterDto;
	}

	public GetRosterSignUpDetailUserInfoDTO getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(GetRosterSignUpDetailUserInfoDTO userInfo) {
		this.userInfo = userInfo;
	}
	
}
