/*
 * Per-user result that splits message sequence numbers into a valid list and an invalid list.
 */
package com.taltevo.rest.messaging.message;

import java.util.List;

public class UserCheckInvalidMessageResponse {

    public Long userId;

    /**
     * These are lists, not sets, so order and duplicates are kept as given, and nothing here stops
     * one sequence from being in both lists.
     */
    public List<Long> validMsgSeqs;

    public List<Long> invalidMsgSeqs;

    public List<Long> getInvalidMsgSeqs() {
        return invalidMsgSeqs;
    }

    public Long getUserId() {
        return userId;
    }

    public List<Long> getValidMsgSeqs() {
        return validMsgSeqs;
    }

    public void setInvalidMsgSeqs(List<Long> invalidMsgSeqs) {
        this.invalidMsgSeqs = invalidMsgSeqs;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setValidMsgSeqs(List<Long> validMsgSeqs) {
        this.validMsgSeqs = validMsgSeqs;
    }
}
