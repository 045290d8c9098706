package com.taltevo.android.pay.event;

/**
 * Posted when a business account was chosen to pay with: the user commit token that goes with the
 * order.
 */
public class OnSelectedBusinessAccountEvent {
    private final String userCommitToken;

    /**
     * The token is kept as given; null is not rejected here.
     */
    public OnSelectedBusinessAccountEvent(String userCommitToken) {
        this.userCommitToken = userCommitToken;
    }

    public String getUserCommitToken() {
        return userCommitToken;
    }
}
