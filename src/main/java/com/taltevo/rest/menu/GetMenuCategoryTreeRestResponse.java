/*
 * Wraps a list of MenuTreeDTO items as a RestResponseBase subclass, with the same field shape as
 * GetMenuTreeRestResponse.
 */
package com.taltevo.rest.menu;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class GetMenuCategoryTreeRestResponse  extends RestResponseBase{
    public List<MenuTreeDTO> response;

    public List<MenuTreeDTO> getResponse() {
        return response;
    }

    public void setResponse(List<MenuTreeDTO> response) {
        this.response = response;
    }
}
