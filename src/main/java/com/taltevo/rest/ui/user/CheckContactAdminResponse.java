package com.taltevo.rest.ui.user;

/**
 * Result of the check contact admin request.
 */
public class CheckContactAdminResponse {
    /**
     * Byte, not Boolean; unboxing a null value throws NullPointerException.
     */
    public Byte isAdmin;

    public Byte getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(Byte isAdmin) {
        this.isAdmin = isAdmin;
    }
}
