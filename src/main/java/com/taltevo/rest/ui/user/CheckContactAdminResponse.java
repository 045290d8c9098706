package com.taltevo.rest.ui.user;

public class CheckContactAdminResponse {
    public Byte isAdmin;

    public Byte getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(Byte isAdmin) {
        this.isAdmin = isAdmin;
    }
}
