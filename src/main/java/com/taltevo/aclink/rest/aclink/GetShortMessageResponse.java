/*
 * Holds a list of message strings, null until assigned, and reads it through getMessages.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import java.util.List;

public class GetShortMessageResponse {

    public List<String> messages;

    public List<String> getMessages() {
        return messages;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
