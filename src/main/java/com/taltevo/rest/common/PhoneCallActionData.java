/*
 * Holds a list of phone number strings for a phone call action. The setter stores the caller's
 * list reference, so later changes the caller makes to that list show here.
 */
package com.taltevo.rest.common;

import java.util.List;

/**
 * Phone call action data.
 */
public class PhoneCallActionData {
    public List<String> callPhones;

    public List<String> getCallPhones() {
        return callPhones;
    }

    public void setCallPhones(List<String> callPhones) {
        this.callPhones = callPhones;
    }
}
