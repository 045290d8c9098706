/*
 * Request that sets the work platform layout for one organization within a namespace. It carries a
 * list of WorkPlatformLayoutDTO entries, and each entry holds a WorkPlatformLayoutType code plus
 * install, visibility and default-order values. The ids and the list are boxed or references, so
 * each may be null.
 */
package com.taltevo.rest.servicemoduleapp;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * @Catalog 关于产品规划
 * @Description 工作平台应用布局
 * <ul>
 * <li>orgId:</li>
 * <li>namespaceId:</li>
 * <li>dtos: enum WorkPlatformLayoutType {@link WorkPlatformLayoutType}</li>
 * </ul>
 */
public class SetWorkPlatformLayoutCommand {

    public Long orgId;

    public Integer namespaceId;

    /**
     * Erasure drops the list's element type at run time, so the annotation names
     * WorkPlatformLayoutDTO.
     */
    @ItemType(WorkPlatformLayoutDTO.class)
    public List<WorkPlatformLayoutDTO> dtos;

    public List<WorkPlatformLayoutDTO> getDtos() {
        return dtos;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setDtos(List<WorkPlatformLayoutDTO> dtos) {
        this.dtos = dtos;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
