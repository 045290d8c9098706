/*
 * Holds the result of a general-form limit check as a flag, a title and content text.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

public class CheckGeneralFormLimitResponse {
	/**
	 * A boxed Byte, so null is distinct from 0, and any set value lies in -128 to 127.
	 */
	public Byte flag;
	public String title;
	public String content;
	
	public CheckGeneralFormLimitResponse() {
		super();
	}

	public String getContent() {
		return content;
	}

	public Byte getFlag() {
		return flag;
	}

	public String getTitle() {
		return title;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setFlag(Byte flag) {
		this.flag = flag;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

	/**
	 * Sets all three fields at once, whereas the no-argument constructor leaves them null.
	 */
	public CheckGeneralFormLimitResponse(Byte flag, String title,
			String content) {
		super();
		this.flag = flag;
		this.title = title;
		this.content = content;
	}
}
