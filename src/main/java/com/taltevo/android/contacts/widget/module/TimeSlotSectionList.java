/*
 * Each time-slot string in the list is returned as the section tag for its position.
 */
package com.taltevo.android.contacts.widget.module;

public class TimeSlotSectionList extends SectionList<String>{
    public static final String TAG = TimeSlotSectionList.class.getSimpleName();

    @Override
    public String getTag(int position) {
        return dtoList.get(position);
    }
}
