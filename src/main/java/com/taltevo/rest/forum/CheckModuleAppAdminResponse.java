package com.taltevo.rest.forum;

/**
 * Result of the check module app admin request.
 */
public class CheckModuleAppAdminResponse {
    /**
     * Boxed Byte, so null means the flag was never set.
     */
    public Byte flag;

    public Byte getFlag() {
        return flag;
    }

    public void setFlag(Byte flag) {
        this.flag = flag;
    }
}
