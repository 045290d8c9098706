/*
 * Holds an id and a top organization id as a mutable bean with plain accessors. toString delegates
 * to StringHelper.toJsonString.
 */
package com.taltevo.rest.neworganization;

import com.taltevo.util.StringHelper;

public class DeleteDepartmentCommand {

	 public Long topOrganizationId;
     /**
      * Boxed Long, so it stays null unless set.
      */
     public Long id;

    public Long getTopOrganizationId() {
        return topOrganizationId;
    }

    public Long getId() {
        return id;
    }

    public void setTopOrganizationId(Long topOrganizationId) {
        this.topOrganizationId = topOrganizationId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
