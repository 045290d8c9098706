/*
 * Holds one user's profile and account record as a plain mutable bean: forty-five nullable fields
 * that are public and can also be reached through matching getters and setters. Instances are
 * built in one of three ways: empty and then filled by setters, positionally through the
 * all-fields constructor, or as a field-by-field copy of another instance. toString flattens every
 * field into one parenthesised line. No method validates, converts or defaults anything, so
 * whatever a caller stores is exactly what later reads return, and the class keeps no shared state
 * and needs no call order.
 */
package com.taltevo.rest.user.user;

import java.sql.Timestamp;
import java.util.Date;

/**
 * Every field is a wrapper or reference type, so null stands for an unset value throughout. Code
 * that unboxes numeric fields such as points, level or vipLevel must check for null first, or it
 * gets a NullPointerException.
 */
public class UserDetailInfo {
	public Long id;
	public String uuid;
	public String accountName;
	public String nickName;
    public String avatar;
    public String statusLine;
    /**
     * status, level, gender, inviteType, executiveTag and showCompanyFlag are Byte codes whose
     * range nothing here restricts. For gender, UserGender.fromCode takes this Byte directly and
     * returns null when it is null or matches no constant.
     */
    public Byte status;
    public Integer points;
    public Byte level;
    public Byte gender;
    /**
     * birthday is a java.util.Date, while every other time field is a java.sql.Timestamp. Because
     * Timestamp extends Date, a Timestamp can be passed to setBirthday, but a plain Date cannot go
     * into the Timestamp setters or constructor slots.
     */
    public Date birthday;
    public Long addressId;
    public String address;
    public Long communityId;
    public Long homeTown;
    public String homeTownPath;
    public String occupation;
    public String company;
    public String school;
    public String locale;
    public Byte inviteType;
    public Long invitorUid;
    public Timestamp createTime;
    public Timestamp deleteTime;
    public Timestamp lastLoginTime;
    public String lastLoginIp;
    public String regIp;
    public Long regCityId;
    public Long regChannelId;
    public String originalAvatar;
    /**
     * salt and passwordHash travel with the rest of the record: the copy constructor duplicates
     * them, and toString prints their values alongside the profile fields.
     */
    public String salt;
    public String passwordHash;
    public Integer namespaceId;
    public String namespaceUserToken;
    public String namespaceUserType;
    public Byte executiveTag;
    public String positionTag;
	public String identityNumberTag;
	public Timestamp updateTime;
	public String thirdData;
	public Byte showCompanyFlag;
	public Long companyId;
	public Integer vipLevel;
	public String vipLevelText;
	/**
	 * updateVersion is only stored and copied in this class; no method here increments it or
	 * compares it.
	 */
	public Long updateVersion;
	
	/**
	 * Leaves all forty-five fields null, for callers to fill one setter or public field at a time.
	 */
	public UserDetailInfo() {
	}

	/**
	 * The getters return the field itself, with no null handling and no defensive copy. A Date or
	 * Timestamp read here is the same object this instance holds, so mutating it changes the
	 * stored value.
	 */
	public String getAccountName() {
		return accountName;
	}

	public String getAddress() {
		return address;
	}

	public Long getAddressId() {
		return addressId;
	}

	public String getAvatar() {
		return avatar;
	}

	public Date getBirthday() {
		return birthday;
	}

	public Long getCommunityId() {
		return communityId;
	}

	public String getCompany() {
		return company;
	}

	public Long getCompanyId() {
		return companyId;
	}

	public Timestamp getCreateTime() {
		return createTime;
	}

	public Timestamp getDeleteTime() {
		return deleteTime;
	}

	public Byte getExecutiveTag() {
		return executiveTag;
	}

	public Byte getGender() {
		return gender;
	}

	public Long getHomeTown() {
		return homeTown;
	}

	public String getHomeTownPath() {
		return homeTownPath;
	}

	public Long getId() {
		return id;
	}

	public String getIdentityNumberTag() {
		return identityNumberTag;
	}

	public Byte getInviteType() {
		return inviteType;
	}

	public Long getInvitorUid() {
		return invitorUid;
	}

	public String getLastLoginIp() {
		return lastLoginIp;
	}

	public Timestamp getLastLoginTime() {
		return lastLoginTime;
	}

	public Byte getLevel() {
		return level;
	}

	public String getLocale() {
		return locale;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public String getNamespaceUserToken() {
		return namespaceUserToken;
	}

	public String getNamespaceUserType() {
		return namespaceUserType;
	}

	public String getNickName() {
		return nickName;
	}

	public String getOccupation() {
		return occupation;
	}

	public String getOriginalAvatar() {
		return originalAvatar;
	}

	public String getPasswordHash() {
		return passwordHash;
	}

	public Integer getPoints() {
		return points;
	}

	public String getPositionTag() {
		return positionTag;
	}

	public Long getRegChannelId() {
		return regChannelId;
	}

	public Long getRegCityId() {
		return regCityId;
	}

	public String getRegIp() {
		return regIp;
	}

	public String getSalt() {
		return salt;
	}

	public String getSchool() {
		return school;
	}

	public Byte getShowCompanyFlag() {
		return showCompanyFlag;
	}

	public Byte getStatus() {
		return status;
	}

	public String getStatusLine() {
		return statusLine;
	}

	public String getThirdData() {
		return thirdData;
	}

	public Timestamp getUpdateTime() {
		return updateTime;
	}

	public Long getUpdateVersion() {
		return updateVersion;
	}

	public String getUuid() {
		return uuid;
	}

	public Integer getVipLevel() {
		return vipLevel;
	}

	public String getVipLevelText() {
		return vipLevelText;
	}

	/**
	 * The setters accept null and overwrite unconditionally. None of them touches updateTime or
	 * updateVersion, so any bookkeeping on those fields is left to the caller.
	 */
	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAddressId(Long addressId) {
		this.addressId = addressId;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setBirthday(Date birthday) {
		this.birthday = birthday;
	}

	public void setCommunityId(Long communityId) {
		this.communityId = communityId;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public void setCompanyId(Long companyId) {
		this.companyId = companyId;
	}

	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
	}

	public void setDeleteTime(Timestamp deleteTime) {
		this.deleteTime = deleteTime;
	}

	public void setExecutiveTag(Byte executiveTag) {
		this.executiveTag = executiveTag;
	}

	public void setGender(Byte gender) {
		this.gender = gender;
	}

	public void setHomeTown(Long homeTown) {
		this.homeTown = homeTown;
	}

	public void setHomeTownPath(String homeTownPath) {
		this.homeTownPath = homeTownPath;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setIdentityNumberTag(String identityNumberTag) {
		this.identityNumberTag = identityNumberTag;
	}

	public void setInviteType(Byte inviteType) {
		this.inviteType = inviteType;
	}

	public void setInvitorUid(Long invitorUid) {
		this.invitorUid = invitorUid;
	}

	public void setLastLoginIp(String lastLoginIp) {
		this.lastLoginIp = lastLoginIp;
	}

	public void setLastLoginTime(Timestamp lastLoginTime) {
		this.lastLoginTime = lastLoginTime;
	}

	public void setLevel(Byte level) {
		this.level = level;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setNamespaceUserToken(String namespaceUserToken) {
		this.namespaceUserToken = namespaceUserToken;
	}

	public void setNamespaceUserType(String namespaceUserType) {
		this.namespaceUserType = namespaceUserType;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setOccupation(String occupation) {
		this.occupation = occupation;
	}

	public void setOriginalAvatar(String originalAvatar) {
		this.originalAvatar = originalAvatar;
	}

	public void setPasswordHash(String passwordHash) {
		this.passwordHash = passwordHash;
	}

	public void setPoints(Integer points) {
		this.points = points;
	}

	public void setPositionTag(String positionTag) {
		this.positionTag = positionTag;
	}

	public void setRegChannelId(Long regChannelId) {
		this.regChannelId = regChannelId;
	}

	public void setRegCityId(Long regCityId) {
		this.regCityId = regCityId;
	}

	public void setRegIp(String regIp) {
		this.regIp = regIp;
	}

	public void setSalt(String salt) {
		this.salt = salt;
	}

	public void setSchool(String school) {
		this.school = school;
	}

	public void setShowCompanyFlag(Byte showCompanyFlag) {
		this.showCompanyFlag = showCompanyFlag;
	}

	public void setStatus(Byte status) {
		this.status = status;
	}

	public void setStatusLine(String statusLine) {
		this.statusLine = statusLine;
	}

	public void setThirdData(String thirdData) {
		this.thirdData = thirdData;
	}

	public void setUpdateTime(Timestamp updateTime) {
		this.updateTime = updateTime;
	}

	public void setUpdateVersion(Long updateVersion) {
		this.updateVersion = updateVersion;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public void setVipLevel(Integer vipLevel) {
		this.vipLevel = vipLevel;
	}

	public void setVipLevelText(String vipLevelText) {
		this.vipLevelText = vipLevelText;
	}

	@Override
    public String toString() {
        // Joins all forty-five fields with ", " after a fixed label and inside parentheses. String
        // concatenation prints a null field as the word null, so an empty instance yields the
        // label followed by forty-five null entries. The order matches the constructor, except
        // that companyId is printed before showCompanyFlag.
        return "EhUsers (" +
			    id + ", " +
		        uuid + ", " +
		        accountName + ", " +
		        nickName + ", " +
		        avatar + ", " +
		        statusLine + ", " +
		        status + ", " +
		        points + ", " +
		        level + ", " +
		        gender + ", " +
		        birthday + ", " +
		        addressId + ", " +
		        address + ", " +
		        communityId + ", " +
		        homeTown + ", " +
		        homeTownPath + ", " +
		        occupation + ", " +
		        company + ", " +
		        school + ", " +
		        locale + ", " +
		        inviteType + ", " +
		        invitorUid + ", " +
		        createTime + ", " +
		        deleteTime + ", " +
		        lastLoginTime + ", " +
		        lastLoginIp + ", " +
		        regIp + ", " +
		        regCityId + ", " +
		        regChannelId + ", " +
		        originalAvatar + ", " +
		        salt + ", " +
		        passwordHash + ", " +
		        namespaceId + ", " +
		        namespaceUserToken + ", " +
		        namespaceUserType + ", " +
		        executiveTag + ", " +
		        positionTag + ", " +
		        identityNumberTag + ", " +
		        updateTime + ", " +
		        thirdData + ", " +
		        companyId + ", " +
		        showCompanyFlag + ", " +
				vipLevel + ", " +
				vipLevelText + ", " +
				updateVersion + ")";
    }

    /**
     * Copies each field reference from value, giving a shallow copy. Strings and boxed numbers
     * cannot change anyway, but birthday and the four Timestamp fields (createTime, deleteTime,
     * lastLoginTime, updateTime) end up as the same mutable objects in both instances. Passing
     * null throws NullPointerException at the first field read.
     */
    public UserDetailInfo(UserDetailInfo value) {
		this.id = value.id;
		this.uuid = value.uuid;
		this.accountName = value.accountName;
		this.nickName = value.nickName;
		this.avatar = value.avatar;
		this.statusLine = value.statusLine;
		this.status = value.status;
		this.points = value.points;
		this.level = value.level;
		this.gender = value.gender;
		this.birthday = value.birthday;
		this.addressId = value.addressId;
		this.address = value.address;
		this.communityId = value.communityId;
		this.homeTown = value.homeTown;
		this.homeTownPath = value.homeTownPath;
		this.occupation = value.occupation;
		this.company = value.company;
		this.school = value.school;
		this.locale = value.locale;
		this.inviteType = value.inviteType;
		this.invitorUid = value.invitorUid;
		this.createTime = value.createTime;
		this.deleteTime = value.deleteTime;
		this.lastLoginTime = value.lastLoginTime;
		this.lastLoginIp = value.lastLoginIp;
		this.regIp = value.regIp;
		this.regCityId = value.regCityId;
		this.regChannelId = value.regChannelId;
		this.originalAvatar = value.originalAvatar;
		this.salt = value.salt;
		this.passwordHash = value.passwordHash;
		this.namespaceId = value.namespaceId;
		this.namespaceUserToken = value.namespaceUserToken;
		this.namespaceUserType = value.namespaceUserType;
		this.executiveTag = value.executiveTag;
		this.positionTag = value.positionTag;
		this.identityNumberTag = value.identityNumberTag;
		this.updateTime = value.updateTime;
		this.thirdData = value.thirdData;
		this.showCompanyFlag = value.showCompanyFlag;
		this.companyId = value.companyId;
		this.vipLevel = value.vipLevel;
		this.vipLevelText = value.vipLevelText;
		// A new field has to be added separately to this copy list, to toString and to the
		// all-fields constructor; a field left out here is silently dropped from copies.
		this.updateVersion = value.updateVersion;
	}

    /**
     * Assigns the forty-five arguments positionally, in the same order as the field declarations.
     * Several neighbouring parameters share a type, such as communityId and homeTown, regCityId
     * and regChannelId (all Long), or lastLoginIp and regIp (both String). Passing such a pair in
     * swapped order still compiles and stores each value in the other field.
     */
    public UserDetailInfo(
    		Long id,
    		String uuid,
    		String accountName, 
    		String nickName, 
    		String avatar, 
    		String statusLine, 
    		Byte status,
    		Integer points, 
    		Byte level, 
    		Byte gender, 
    		Date birthday, 
    		Long addressId, 
    		String address, 
    		Long communityId, 
    		Long homeTown, 
    		String homeTownPath, 
    		String occupation, 
    		String company, 
    		String school, 
    		String locale, 
    		Byte inviteType, 
    		Long invitorUid, 
    		Timestamp createTime, 
    		Timestamp deleteTime, 
    		Timestamp lastLoginTime,
    		String lastLoginIp, 
    		String regIp, 
    		Long regCityId, 
    		Long regChannelId, 
    		String originalAvatar, 
    		String salt, 
    		String passwordHash, 
    		Integer namespaceId, 
    		String namespaceUserToken, 
    		String namespaceUserType, 
    		Byte executiveTag,
    		String positionTag,
			String identityNumberTag, 
			Timestamp updateTime, 
			String thirdData, 
			Byte showCompanyFlag,
			Long companyId,
			Integer vipLevel,
			String vipLevelText,
            Long updateVersion
    	) {
    	// No argument is checked or copied, so a null argument leaves its field null, and Date or
    	// Timestamp arguments stay shared with the caller.
    	this.id = id;
    	this.uuid = uuid;
    	this.accountName = accountName;
    	this.nickName = nickName;
    	this.avatar = avatar;
    	this.statusLine = statusLine;
    	this.status = status;
    	this.points = points;
    	this.level = level;
    	this.gender = gender;
    	this.birthday = birthday;
    	this.addressId = addressId;
    	this.address = address;
    	this.communityId = communityId;
    	this.homeTown = homeTown;
    	this.homeTownPath = homeTownPath;
    	this.occupation = occupation;
    	this.company = company;
    	this.school = school;
    	this.locale = locale;
    	this.inviteType = inviteType;
    	this.invitorUid = invitorUid;
    	this.createTime = createTime;
    	this.deleteTime = deleteTime;
    	this.lastLoginTime = lastLoginTime;
    	this.lastLoginIp = lastLoginIp;
    	this.regIp = regIp;
    	this.regCityId = regCityId;
    	this.regChannelId = regChannelId;
    	this.originalAvatar = originalAvatar;
    	this.salt = salt;
    	this.passwordHash = passwordHash;
    	this.namespaceId = namespaceId;
    	this.namespaceUserToken = namespaceUserToken;
    	this.namespaceUserType = namespaceUserType;
    	this.executiveTag = executiveTag;
    	this.positionTag = positionTag;
        this.identityNumberTag = identityNumberTag;
        this.updateTime = updateTime;
        this.thirdData = thirdData;
        this.showCompanyFlag = showCompanyFlag;
        this.companyId = companyId;
        this.vipLevel = vipLevel;
        this.vipLevelText = vipLevelText;
        this.updateVersion = updateVersion;
    }
}
