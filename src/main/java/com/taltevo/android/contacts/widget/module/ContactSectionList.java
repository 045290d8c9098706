package com.taltevo.android.contacts.widget.module;

import com.taltevo.rest.organization.OrganizationTreeDTO;

/**
 * Section list of an organization level: a row shows the organization's name.
 */
public class ContactSectionList extends SectionList<OrganizationTreeDTO> {

    @Override
    public String getTag(int position) {
        // Not bounds-checked: dtoList must be set and position within it.
        return dtoList.get(position).getOrganizationName();
    }
}
