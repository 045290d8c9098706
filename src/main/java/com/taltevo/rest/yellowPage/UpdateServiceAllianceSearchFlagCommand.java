package com.taltevo.rest.yellowPage;

import com.taltevo.util.StringHelper;

/**

 <ul>
 <li>ownerType : ownerType</li>
 <li>ownerId : ownerId</li>
 <li>type : type</li>
 <li>searchFlag : searchFlag 0-支持检索 1-不支持检索</li>
 </ul>
 */
public class UpdateServiceAllianceSearchFlagCommand extends AllianceAdminCommand {

	/**
	 * Per the class doc, 0 means search is supported and 1 means it is not. Null leaves the value
	 * unset.
	 */
	public Byte searchFlag;

	public UpdateServiceAllianceSearchFlagCommand() {
	}

	public Byte getSearchFlag() {
		return searchFlag;
	}

	public void setSearchFlag(Byte searchFlag) {
		this.searchFlag = searchFlag;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
