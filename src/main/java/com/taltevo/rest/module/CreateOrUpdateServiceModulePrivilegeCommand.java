/*
 * Input carrying a list of ServiceModulePrivilegeCategory items for a single create-or-update
 * call.
 */
package com.taltevo.rest.module;

import com.taltevo.rest.acl.ServiceModulePrivilegeCategory;
import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.Valid;

public class CreateOrUpdateServiceModulePrivilegeCommand {
    @Valid
    public List<ServiceModulePrivilegeCategory> categories;

    public List<ServiceModulePrivilegeCategory> getCategories() {
        return categories;
    }

    public void setCategories(List<ServiceModulePrivilegeCategory> categories) {
        this.categories = categories;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
