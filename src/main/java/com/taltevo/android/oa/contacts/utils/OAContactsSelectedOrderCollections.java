/*
 * Sorts selected-contact entries by type ascending, then by select status descending, then by
 * creation time ascending, and returns 0 only when all three are equal.
 */
package com.taltevo.android.oa.contacts.utils;

import com.taltevo.android.oa.contacts.bean.OAContactsSelected;

import java.util.Comparator;

public class OAContactsSelectedOrderCollections implements Comparator<OAContactsSelected> {
    public static final String TAG = OAContactsSelectedOrderCollections.class.getSimpleName();

    @Override
    public int compare(OAContactsSelected item, OAContactsSelected other) {
        int selectStatusItem = item.getSelectStatus();
        int selectStatusOther = other.getSelectStatus();
        int typeItem = item.getType();
        int typeOther = other.getType();

        int returnRet = -1;

        if (typeItem != typeOther) {
            returnRet = typeItem > typeOther ? 1 : returnRet;
        } else {
            if (selectStatusItem != selectStatusOther) {
                // Unlike the type test, a higher select status sorts first: with statuses 2 and 1,
                // compare(item2, item1) sees 2 < 1 as false and returns -1.
                returnRet = selectStatusItem < selectStatusOther ? 1 : returnRet;
            } else {  // select status also equal
                returnRet = item.getCreateTimes() > other.getCreateTimes() ? 1
                        : (item.getCreateTimes() < other.getCreateTimes() ? returnRet : 0);
            }
        }

        return returnRet;
    }
}
