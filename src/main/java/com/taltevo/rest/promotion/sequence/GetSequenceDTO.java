/*
 * Result of taking a block of sequence numbers. It repeats the request's blockSize and
 * sequenceDomain and adds startSequence, the first number of the block that was handed out.
 */
package com.taltevo.rest.promotion.sequence;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 *     <li>startSequence: 开头序列号</li>
 *     <li>blockSize: 取几个号码</li>
 *     <li>sequenceDomain: 编码域，具体参考领域规范文档</li>
 * </ul>
 */
public class GetSequenceDTO {

	/**
	 * Boxed Long, so an unset start stays null instead of reading as zero.
	 */
	public Long startSequence;

	public Long blockSize;

	public String sequenceDomain;

	public Long getStartSequence() {
		return startSequence;
	}

	public void setStartSequence(Long startSequence) {
		this.startSequence = startSequence;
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

	public GetSequenceDTO() {
	}

	@Override
	public String toString() {
		// JSON rendering through StringHelper includes startSequence along with the echoed request
		// fields.
		return StringHelper.toJsonString(this);
	}

}
