/*
 * Holds two nullable Byte flags, tagFlag and searchFlag. Each flag can be read or written through
 * the public field or through its accessor.
 */
package com.taltevo.rest.yellowPage;

public class AllianceConfigResponse {
	public Byte tagFlag;
	public Byte searchFlag;
	public AllianceConfigResponse(){}

	public Byte getSearchFlag() {
		return searchFlag;
	}

	public Byte getTagFlag() {
		return tagFlag;
	}

	public void setSearchFlag(Byte searchFlag) {
		this.searchFlag = searchFlag;
	}

	public void setTagFlag(Byte tagFlag) {
		this.tagFlag = tagFlag;
	}

}
