/*
 * Carries one string of message content; both accessors read and write the field spelled copntent.
 */
package com.taltevo.rest.openapi.zuolin_open_message;

public class ZuolinImageMessageCommand {
    public String copntent;

    public String getContent() {
        return copntent;
    }

    public void setContent(String copntent) {
        this.copntent = copntent;
    }
}
