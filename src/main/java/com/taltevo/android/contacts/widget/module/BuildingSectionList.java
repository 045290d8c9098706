package com.taltevo.android.contacts.widget.module;

import com.taltevo.rest.techpark.expansion.BriefLeaseProjectDTO;

/**
 * Section list of lease projects whose tag for a row is the project's name.
 */
public class BuildingSectionList extends SectionList<BriefLeaseProjectDTO>{
    public static final String TAG = BuildingSectionList.class.getSimpleName();

    @Override
    public String getTag(int position) {
        // Not bounds-checked: dtoList must be set and position within it. getItem is the checked
        // read.
        return dtoList.get(position).getProjectName();
    }
}
