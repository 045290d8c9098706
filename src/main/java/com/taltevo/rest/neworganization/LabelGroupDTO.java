/*
 * A label group with its id, name and labels; putMemberList fans member details out to each label
 * by that label's id.
 */
package com.taltevo.rest.neworganization;

import com.taltevo.util.StringHelper;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.util.CollectionUtils;

public class LabelGroupDTO {
    public Long id;
    public String name;
    public List<LabelDTO> labels;

    public Long getId() {
        return id;
    }

    public List<LabelDTO> getLabels() {
        return labels;
    }

    public String getName() {
        return name;
    }

    public void putMemberList(Map<Long, OrganizationMemberDetailDTO> detailMap, Map<Long, Set<Long>> detailIdMap) {
        // Nothing happens if there are no labels or either map is null or empty. A label with no
        // entry in detailIdMap receives a null id set, which LabelDTO.putMemberList ignores, so
        // that label's members stay unchanged.
        if (CollectionUtils.isEmpty(this.labels) || detailMap == null || detailMap.size() == 0 ||
                detailIdMap == null || detailIdMap.size() == 0) {
            return;
        }
        for (LabelDTO labelDTO : this.labels) {
            labelDTO.putMemberList(detailMap, detailIdMap.get(labelDTO.getId()));
        }
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLabels(List<LabelDTO> labels) {
        this.labels = labels;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
