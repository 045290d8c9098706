package com.taltevo.android.contacts.widget.controller;

import com.taltevo.android.contacts.widget.module.Contact;

/**
 * One contact at most: choosing another replaces the choice.
 */
public class SingleChooseController extends BaseChooseController {

    @Override
    public void check(Contact contact) {
        // Clearing first leaves at most one entry. Checking the same contact again keeps it
        // chosen.
        getChoosenList().clear();
        super.check(contact);
    }
}
