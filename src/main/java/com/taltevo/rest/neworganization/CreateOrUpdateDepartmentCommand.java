/*
 * Holds a department's id, company id, name, parent id, parent path, manager, superior, number and
 * group type as a mutable bean with plain accessors. Nothing here checks or links the fields.
 * parentId and parentPath are independent, so a caller that sets one must keep the other
 * consistent. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.neworganization;

import com.taltevo.util.StringHelper;

public class CreateOrUpdateDepartmentCommand {

      /**
       * Boxed Long, so it may be null, as may every other field until it is set.
       */
      public Long id;
      /** 所在部门所属的公司id*/
      public Long topOrganizationId;
      /** 部门名称*/
      public String name;
      /** 上级部门id*/
      public Long parentId;
      /** 部门的path*/
      public String parentPath;
      /** 部门负责人*/
      public Long managerDetailId;
      /** 直接上级*/
	public Long superiorDetailId;
      /** 组织架构编号*/
      public String organizationNo;
      /**
       * Plain String; nothing here limits its values.
       */
      public String groupType;

    public Long getId() {
        return id;
    }

    public Long getTopOrganizationId() {
        return topOrganizationId;
    }

    public String getName() {
        return name;
    }

    public Long getParentId() {
        return parentId;
    }

    public String getParentPath() {
        return parentPath;
    }

    public Long getManagerDetailId() {
        return managerDetailId;
    }

    /**
     * Separate from managerDetailId, and neither setter touches the other.
     */
    public Long getSuperiorDetailId() {
        return superiorDetailId;
    }

    public String getOrganizationNo() {
        return organizationNo;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTopOrganizationId(Long topOrganizationId) {
        this.topOrganizationId = topOrganizationId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public void setParentPath(String parentPath) {
        this.parentPath = parentPath;
    }

    public void setManagerDetailId(Long managerDetailId) {
        this.managerDetailId = managerDetailId;
    }

    public void setSuperiorDetailId(Long superiorDetailId) {
        this.superiorDetailId = superiorDetailId;
    }

    public void setOrganizationNo(String organizationNo) {
        this.organizationNo = organizationNo;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    /**
     * Passes this whole object to StringHelper.toJsonString.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
