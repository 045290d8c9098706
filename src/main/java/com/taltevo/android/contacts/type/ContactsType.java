/*
 * Lists the modes a contacts screen can run in. actionEnterpriseContacts passes ENTERPRISE when it
 * builds its bundle.
 */
package com.taltevo.android.contacts.type;

public enum ContactsType {
    ENTERPRISE,
    MESSAGE,
    NEW_SESSION,
    CHOOSE,
    CONTACTS_SINGLE_CHOOSE,

    TRANSFER_SUPER_ADMIN,
    SUPER_ADMIN_ADD,
}
