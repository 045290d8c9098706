/*
 * Wraps a list of MenuTreeDTO items, with a field layout that matches
 * GetMenuCategoryTreeRestResponse exactly.
 */
package com.taltevo.rest.menu;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class GetMenuTreeRestResponse extends RestResponseBase{
    /**
     * The field is public, so it can be assigned without the setter, and it stays null until it is
     * set.
     */
    public List<MenuTreeDTO> response;

    public List<MenuTreeDTO> getResponse() {
        return response;
    }

    public void setResponse(List<MenuTreeDTO> response) {
        this.response = response;
    }
}
