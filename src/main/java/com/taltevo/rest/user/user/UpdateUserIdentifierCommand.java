/*
 * Carries a user-identifier update as a single string named as JSON. It stores the text as given,
 * without parsing or validation.
 */
package com.taltevo.rest.user.user;

import com.taltevo.util.StringHelper;

public class UpdateUserIdentifierCommand {

    public String userIdentifierJsonString;

    public String getUserIdentifierJsonString() {
        return userIdentifierJsonString;
    }

    public void setUserIdentifierJsonString(String userIdentifierJsonString) {
        this.userIdentifierJsonString = userIdentifierJsonString;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
