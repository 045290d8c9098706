package com.taltevo.android.contacts.widget.controller;

import com.taltevo.android.contacts.widget.module.Contact;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The choice state of a contact list: the chosen contacts by key, the user ids attached before
 * (shown chosen, not changeable), whether the user may choose himself and unregistered contacts.
 */
public abstract class BaseChooseController {
    /**
     * Keyed by keyOf, so checking the same person twice keeps one entry, and the later contact
     * object replaces the earlier.
     */
    private final HashMap<String, Contact> mChoosenMap = new HashMap<>();
    private List<String> mAttachList;
    private boolean mSelfCheckable = true;
    private boolean mCanChooseUnsignup;

    /**
     * A registered contact is keyed by its user id, else by its detail id.
     */
    protected static String keyOf(Contact contact) {
        // A user id of zero or less counts as unregistered. Example: user id 42 gives "42"; a null
        // user id with detail id 7 gives "detail:7". The prefix keeps detail ids apart from user
        // ids.
        if (contact.getUserId() != null && contact.getUserId() > 0) {
            return String.valueOf(contact.getUserId());
        }
        return "detail:" + contact.getDetailId();
    }

    public void check(Contact contact) {
        mChoosenMap.put(keyOf(contact), contact);
    }

    public void unCheck(Contact contact) {
        mChoosenMap.remove(keyOf(contact));
    }

    public boolean isChecked(Contact contact) {
        return mChoosenMap.containsKey(keyOf(contact));
    }

    /**
     * Callers attach user ids (the message screens) or the contacts' own ids (the OA screens).
     */
    public boolean isAttached(Contact contact) {
        // Matches if either the user id or a positive contact id is in the list. A null list means
        // nothing is attached.
        return mAttachList != null && (contact.getUserId() != null && mAttachList.contains(String.valueOf(contact.getUserId()))
                || contact.getId() != null && contact.getId() > 0 && mAttachList.contains(String.valueOf(contact.getId())));
    }

    public void addChooseList(List<Contact> contactList) {
        if (contactList != null) {
            for (Contact contact : contactList) {
                check(contact);
            }
        }
    }

    /**
     * Returns the live map, so changes to it change the choice; SingleChooseController clears it
     * this way.
     */
    public Map<String, Contact> getChoosenList() {
        return mChoosenMap;
    }

    public void setAttachList(List<String> attachList) {
        mAttachList = attachList;
    }

    public boolean isSelfCheckable() {
        return mSelfCheckable;
    }

    public void setSelfCheckable(boolean selfCheckable) {
        mSelfCheckable = selfCheckable;
    }

    public boolean isCanChooseUnsignup() {
        return mCanChooseUnsignup;
    }

    public void setCanChooseUnsignup(boolean canChooseUnsignup) {
        mCanChooseUnsignup = canChooseUnsignup;
    }
}
