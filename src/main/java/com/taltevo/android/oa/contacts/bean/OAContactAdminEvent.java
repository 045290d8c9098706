/*
 * Holds a nullable Byte admin flag, set at construction and changeable through its setter.
 */
package com.taltevo.android.oa.contacts.bean;

public class OAContactAdminEvent {

    public Byte isAdmin ;

    public OAContactAdminEvent(Byte isAdmin) {
        this.isAdmin = isAdmin;
    }

    public Byte getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(Byte isAdmin) {
        this.isAdmin = isAdmin;
    }
}
