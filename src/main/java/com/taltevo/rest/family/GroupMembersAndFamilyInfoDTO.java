/*
 * Holds one group member's profile together with the family it belongs to. All fields are public,
 * with matching getters and setters and no checks, so any field may be null. toString renders the
 * whole object as JSON through StringHelper.
 */
package com.taltevo.rest.family;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

public class GroupMembersAndFamilyInfoDTO {
	
	/**
	 * The row id is separate from memberUid and familyId; nothing in this class links them.
	 */
	public Long id;
	public Long memberUid;
	public String memberName;
	/**
	 * The avatar is kept twice, as a URI and as a URL; neither setter derives one from the other,
	 * so callers must fill both.
	 */
	public String memberAvatarUri;
	public String memberAvatarUrl;
	public Long familyId;
	/**
	 * Gender is a boxed Byte code; this class defines no mapping for its values.
	 */
	public Byte gender;
	public String cellPhone;
	public String occupation;
	public String statusLine;
	/**
	 * Birthday is free text rather than a date type, so no format is enforced.
	 */
	public String birthday;
	/**
	 * createTime uses java.sql.Timestamp, unlike the string-typed birthday.
	 */
	public Timestamp createTime;
	public String familyName;
	public String familyDisplayName;
	
	
	
	public String getBirthday() {
		return birthday;
	}
	public String getCellPhone() {
		return cellPhone;
	}
	public Timestamp getCreateTime() {
		return createTime;
	}
	public String getFamilyDisplayName() {
		return familyDisplayName;
	}
	public Long getFamilyId() {
		return familyId;
	}
	public String getFamilyName() {
		return familyName;
	}
	public Byte getGender() {
		return gender;
	}
	public Long getId() {
		return id;
	}
	public String getMemberAvatarUri() {
		return memberAvatarUri;
	}
	public String getMemberAvatarUrl() {
		return memberAvatarUrl;
	}
	public String getMemberName() {
		return memberName;
	}
	public Long getMemberUid() {
		return memberUid;
	}
	public String getOccupation() {
		return occupation;
	}
	public String getStatusLine() {
		return statusLine;
	}
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	public void setCellPhone(String cellPhone) {
		this.cellPhone = cellPhone;
	}
	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
	}
	public void setFamilyDisplayName(String familyDisplayName) {
		this.familyDisplayName = familyDisplayName;
	}
	public void setFamilyId(Long familyId) {
		this.familyId = familyId;
	}
	public void setFamilyName(String familyName) {
		this.familyName = familyName;
	}
	public void setGender(Byte gender) {
		this.gender = gender;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setMemberAvatarUri(String memberAvatarUri) {
		this.memberAvatarUri = memberAvatarUri;
	}
	public void setMemberAvatarUrl(String memberAvatarUrl) {
		this.memberAvatarUrl = memberAvatarUrl;
	}
	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}
	public void setMemberUid(Long memberUid) {
		this.memberUid = memberUid;
	}
	public void setOccupation(String occupation) {
		this.occupation = occupation;
	}
	public void setStatusLine(String statusLine) {
		this.statusLine = statusLine;
	}

	@Override
	public String toString() {
		// The JSON text holds every field value, including cellPhone.
		return StringHelper.toJsonString(this);
	}
	
}
