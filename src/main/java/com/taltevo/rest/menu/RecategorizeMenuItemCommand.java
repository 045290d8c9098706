/*
 * Request body naming a list of menu ids and one target category id.
 */
package com.taltevo.rest.menu;

import com.taltevo.util.StringHelper;

import java.util.List;

public class RecategorizeMenuItemCommand {
    
    /**
     * Neither field has a constraint, so menuIds may be null or empty, or contain duplicate or
     * null ids, as far as this class goes.
     */
    public List<Long> menuIds;
    public Long toCategoryId;

    public RecategorizeMenuItemCommand() {
    }

    public List<Long> getMenuIds() {
        return menuIds;
    }

    public Long getToCategoryId() {
        return toCategoryId;
    }

    public void setMenuIds(List<Long> menuIds) {
        this.menuIds = menuIds;
    }

    public void setToCategoryId(Long toCategoryId) {
        this.toCategoryId = toCategoryId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
