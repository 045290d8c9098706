/*
 * Each type string in the list serves directly as the section tag at its position.
 */
package com.taltevo.android.contacts.widget.module;

public class TypeSectionList extends SectionList<String>{
    public static final String TAG = TypeSectionList.class.getSimpleName();

    @Override
    public String getTag(int position) {
        return dtoList.get(position);
    }
}
