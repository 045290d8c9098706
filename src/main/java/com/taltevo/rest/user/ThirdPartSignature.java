/*
 * Holds the three values of a signature: a user id, a random Integer and a timestamp. It offers a
 * full constructor and an empty one, and toString uses the JSON helper.
 */
package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

public class ThirdPartSignature {
	public Long uid;
	public Integer random;
	public Long timeStamp;

	public Integer getRandom() {
		return this.random;
	}

	public Long getTimeStamp() {
		return this.timeStamp;
	}

	public Long getUid() {
		return this.uid;
	}

	public void setRandom(Integer random) {
		this.random = random;
	}

	public void setTimeStamp(Long timeStamp) {
		this.timeStamp = timeStamp;
	}

	public void setUid(Long uid) {
		this.uid = uid;
	}

	public String toString() {
		return StringHelper.toJsonString(this);
	}

	/**
	 * The arguments are stored in the order uid, random, timeStamp, and none of them is checked
	 * for null.
	 */
	public ThirdPartSignature(Long uid, Integer random, Long timeStamp) {
		this.uid = uid;
		this.random = random;
		this.timeStamp = timeStamp;
	}

	/**
	 * The empty constructor leaves all three fields null until the setters are called.
	 */
	public ThirdPartSignature() {
	}
}
