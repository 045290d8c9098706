/*
 * Returns a Byte punch code and the punch time as a String, rather than as the Long timestamp that
 * PunchLogDTO uses.
 */
package com.taltevo.rest.techpark.punch;

/**
 * Result of the punch clock request.
 */
public class PunchClockResponse {
    public Byte punchCode;
    public String punchTime;

    public Byte getPunchCode() {
        return punchCode;
    }

    public void setPunchCode(Byte punchCode) {
        this.punchCode = punchCode;
    }

    public String getPunchTime() {
        return punchTime;
    }

    public void setPunchTime(String punchTime) {
        this.punchTime = punchTime;
    }
}
