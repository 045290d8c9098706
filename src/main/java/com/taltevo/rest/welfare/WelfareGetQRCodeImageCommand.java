/*
 * Request for a welfare's QR code image: welfareId picks the welfare, and width and height give
 * the requested size, all as nullable boxed values; toString renders the object through
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.welfare;

import com.taltevo.util.StringHelper;

/**
 * 
 * <ul>
 * <li>welfareId:</li>
 * <li>width:</li>
 * <li>height:</li>
 * </ul>
 *
 */
public class WelfareGetQRCodeImageCommand {
	public Long welfareId;
	public Integer width;
	public Integer height;
	
	/**
	 * Leaves all three fields null until they are set.
	 */
	public WelfareGetQRCodeImageCommand() {
    }

	public Integer getHeight() {
		return height;
	}

	public Long getWelfareId() {
		return welfareId;
	}

	public Integer getWidth() {
		return width;
	}

	public void setHeight(Integer height) {
		this.height = height;
	}

	public void setWelfareId(Long welfareId) {
		this.welfareId = welfareId;
	}

	public void setWidth(Integer width) {
		this.width = width;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	
	
}
