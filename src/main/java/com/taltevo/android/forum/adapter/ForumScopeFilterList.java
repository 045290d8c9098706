/*
 * Section list of TopicFilterDTO items; the tag for each index is the name of that dtoList entry.
 */
package com.taltevo.android.forum.adapter;

import com.taltevo.android.contacts.widget.module.SectionList;
import com.taltevo.rest.ui.forum.TopicFilterDTO;

public class ForumScopeFilterList extends SectionList<TopicFilterDTO> {

    @Override
    public String getTag(int index) {
        return dtoList.get(index).getName();
    }
}
