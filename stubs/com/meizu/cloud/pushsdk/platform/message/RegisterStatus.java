package com.meizu.cloud.pushsdk.platform.message;

/** Meizu push (not served): a plain stand-in, no push service. The result of a register, with the push id given. */
public class RegisterStatus {
    private String pushId;

    /**
     * This stub always gives null; Meizu's status carries the id got by registering.
     */
    public String getPushId() {
        return pushId;
    }
}
