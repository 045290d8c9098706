/*
 * Describes one poll: its id, a process status, a stop time, a poll count, a voter status, and two
 * flags for anonymous and multiple-choice voting. PollItemDTO carries the same pollVoterStatus
 * field for each option.
 */
package com.taltevo.rest.poll;

import com.taltevo.util.StringHelper;

/**
 * Data of a poll.
 */
public class PollDTO {
    public Byte processStatus;
    public Long pollId;
    /**
     * The stop time is kept as a String, so no date format is parsed or checked here.
     */
    public String stopTime;
    /**
     * This is a boxed Integer, so it is null when not set, which differs from a count of zero.
     */
    public Integer pollCount;
    public Byte pollVoterStatus;
    public Byte anonymousFlag;
    public Byte multiChoiceFlag;

    public Byte getProcessStatus() {
        return processStatus;
    }

    public void setProcessStatus(Byte processStatus) {
        this.processStatus = processStatus;
    }

    public Long getPollId() {
        return pollId;
    }

    public void setPollId(Long pollId) {
        this.pollId = pollId;
    }

    public String getStopTime() {
        return stopTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    public Integer getPollCount() {
        return pollCount;
    }

    public void setPollCount(Integer pollCount) {
        this.pollCount = pollCount;
    }

    public Byte getPollVoterStatus() {
        return pollVoterStatus;
    }

    public void setPollVoterStatus(Byte pollVoterStatus) {
        this.pollVoterStatus = pollVoterStatus;
    }

    public Byte getAnonymousFlag() {
        return anonymousFlag;
    }

    public void setAnonymousFlag(Byte anonymousFlag) {
        this.anonymousFlag = anonymousFlag;
    }

    public Byte getMultiChoiceFlag() {
        return multiChoiceFlag;
    }

    public void setMultiChoiceFlag(Byte multiChoiceFlag) {
        this.multiChoiceFlag = multiChoiceFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
