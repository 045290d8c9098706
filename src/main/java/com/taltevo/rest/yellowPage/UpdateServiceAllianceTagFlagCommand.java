package com.taltevo.rest.yellowPage;

import com.taltevo.util.StringHelper;

/**

 <ul>
 <li>ownerType : ownerType</li>
 <li>ownerId : ownerId</li>
 <li>type : type</li>
 <li>tagFlag : tagFlag 0-标签生效 1-标签不生效</li>
 </ul>
 */
public class UpdateServiceAllianceTagFlagCommand extends AllianceAdminCommand {

	/**
	 * Per the class doc, 0 means tags are active and 1 means they are not; note the inverted
	 * sense.
	 */
	public Byte tagFlag;

	public UpdateServiceAllianceTagFlagCommand() {
	}

	public Byte getTagFlag() {
		return tagFlag;
	}

	public void setTagFlag(Byte tagFlag) {
		this.tagFlag = tagFlag;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
