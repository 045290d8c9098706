/*
 * Reply pairing a byte status with a text; both are reference types and stay null until set.
 */
package com.taltevo.rest.organization.pm;

/**
 * Reply of the get request info request.
 */
public class GetRequestInfoResponse {
    public Byte status;
    public String text;

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
