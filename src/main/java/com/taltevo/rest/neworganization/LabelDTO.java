/*
 * A label with its id, name, owning group id, creation time and member details, plus a group name
 * resolved separately. putLabelGroupName and putMemberList fill the derived fields from lookup
 * maps the caller builds beforehand.
 */
package com.taltevo.rest.neworganization;

import com.taltevo.util.StringHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.util.CollectionUtils;

public class LabelDTO {
    public Long id;
    public String name;
    public Long groupId;
    public String labelGroupName;
    public Date createTime;
    public List<OrganizationMemberDetailDTO> members;

    public Date getCreateTime() {
        return createTime;
    }

    public Long getGroupId() {
        return groupId;
    }

    public Long getId() {
        return id;
    }

    public String getLabelGroupName() {
        return labelGroupName;
    }

    public List<OrganizationMemberDetailDTO> getMembers() {
        return members;
    }

    public String getName() {
        return name;
    }

    public void putLabelGroupName(Map<Long, LabelGroupDTO> groupMap) {
        // groupMap must be non-null; a group id absent from the map leaves labelGroupName as it
        // was instead of clearing it.
        LabelGroupDTO groupDTO = groupMap.get(groupId);
        if (groupDTO == null) {
            return;
        }
        this.labelGroupName = groupDTO.getName();
    }

    public void putMemberList(Map<Long, OrganizationMemberDetailDTO> detailMap, Set<Long> detailIds) {
        // Returns with members untouched when there are no ids or no details to match, so a null
        // id set passed down from LabelGroupDTO keeps the old list.
        if (CollectionUtils.isEmpty(detailIds) || detailMap == null || detailMap.size() == 0) {
            return;
        }
        List<OrganizationMemberDetailDTO> detailDTOS = new ArrayList<>();
        // Builds a fresh list in the id set's iteration order and skips ids with no detail; ids
        // {1, 2, 9} against details for 1 and 2 give [d1, d2]. That list replaces members
        // outright, and is empty if nothing matched.
        for (Long detailId : detailIds) {
            if (detailMap.containsKey(detailId)) {
                detailDTOS.add(detailMap.get(detailId));
            }
        }
        this.setMembers(detailDTOS);
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLabelGroupName(String labelGroupName) {
        this.labelGroupName = labelGroupName;
    }

    public void setMembers(List<OrganizationMemberDetailDTO> members) {
        this.members = members;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
