package com.taltevo.rest.enterprisemoment;

/**
 * Result of the check admin request.
 */
public class CheckAdminResponse {
    /**
     * A boxed Byte rather than a boolean, so it may be null.
     */
    public Byte isAdmin;

    public Byte getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(Byte isAdmin) {
        this.isAdmin = isAdmin;
    }
}
