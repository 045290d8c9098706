package com.taltevo.rest.techpark.punch;

public class PunchClockResponse {
    public String punchCode;
    public Long punchTime;

    public String getPunchCode() {
        return punchCode;
    }

    public void setPunchCode(String punchCode) {
        this.punchCode = punchCode;
    }

    public Long getPunchTime() {
        return punchTime;
    }

    public void setPunchTime(Long punchTime) {
        this.punchTime = punchTime;
    }
}
