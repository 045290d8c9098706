/*
 * Request object for taking a block of numbers from one sequence domain. Both fields are public
 * and also exposed through bean getters and setters.
 */
package com.taltevo.rest.promotion.sequence;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 *     <li>blockSize: 取几个号码</li>
 *     <li>sequenceDomain: 编码域，具体参考领域规范文档</li>
 * </ul>
 *
 */
public class GetSequenceCommand {

	public Long blockSize;

	public String sequenceDomain;

	public GetSequenceCommand() {

	}

	public Long getBlockSize() {
		return blockSize;
	}

	public String getSequenceDomain() {
		return sequenceDomain;
	}

	public void setBlockSize(Long blockSize) {
		this.blockSize = blockSize;
	}

	public void setSequenceDomain(String sequenceDomain) {
		this.sequenceDomain = sequenceDomain;
	}

	@Override
	public String toString() {
		// Turns the whole object, both fields included, into JSON text through StringHelper.
		return StringHelper.toJsonString(this);
	}
}
