/*
 * Holds a contact's name and phone as plain strings in public fields with getters and setters,
 * with no format check on the phone value.
 */
package com.taltevo.rest.user;

public class Contact {
    public String contactName;
    public String contactPhone;

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }
}
