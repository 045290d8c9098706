/*
 * Section list of InformationType items; the tag for each index is the title of that dtoList
 * entry.
 */
package com.taltevo.android.forum.adapter;

import com.taltevo.android.contacts.widget.module.SectionList;
import com.taltevo.android.forum.InformationType;

/**
 * 版块
 */

public class ForumCategoryFilterList extends SectionList<InformationType> {

    @Override
    public String getTag(int index) {
        return dtoList.get(index).getTitle();
    }

}
