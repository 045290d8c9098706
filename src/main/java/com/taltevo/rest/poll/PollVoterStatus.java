/*
 * Maps voter states to integer codes, with NO as 1 and YES as 2.
 */
package com.taltevo.rest.poll;

public enum PollVoterStatus {
	NO(1),	YES(2);
	
	private int code;
	
	private PollVoterStatus(int code) {
		this.code = code;
	}
	
	public int getCode() {
		return this.code;
	}
	
	/**
	 * Scans values() in declaration order and returns null for any unmatched code, so 2 gives YES
	 * and 0 gives null.
	 */
	public static PollVoterStatus fromCode(int code) {
		for (PollVoterStatus status : PollVoterStatus.values()) {
			if(status.code == code) {
				return status;
			}
		}
		return null;
	}
}
