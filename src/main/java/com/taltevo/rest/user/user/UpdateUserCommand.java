/*
 * Carries a user update as one raw string named as JSON. This class never parses or checks that
 * string.
 */
package com.taltevo.rest.user.user;

import com.taltevo.util.StringHelper;

public class UpdateUserCommand {

    public String userJsonString;

    public String getUserJsonString() {
        return userJsonString;
    }

    public void setUserJsonString(String userJsonString) {
        this.userJsonString = userJsonString;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
