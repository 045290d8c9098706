/*
 * Specializes SectionList for TaskSection items by supplying the tag for each position.
 */
package com.taltevo.android.vendor.modual.workflow.module;

import com.taltevo.android.contacts.widget.module.SectionList;
import com.taltevo.android.vendor.modual.workflow.model.TaskSection;

public class MyTaskSectionList extends SectionList<TaskSection> {
    private static final String TAG = MyTaskSectionList.class.getSimpleName();

    @Override
    public String getTag(int position) {
        // Takes the tag from the TaskSection at that position in the inherited dtoList, so each
        // item carries its own tag.
        return dtoList.get(position).getTag();
    }
}
