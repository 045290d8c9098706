/*
 * Wraps a list of MenuDetailDTO items, the same element type that ListMenuItemResponse uses for
 * its dtos page.
 */
package com.taltevo.rest.menu;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class GetMenuDetailRestResponse extends RestResponseBase{
    public List<MenuDetailDTO> response;

    public List<MenuDetailDTO> getResponse() {
        return response;
    }

    public void setResponse(List<MenuDetailDTO> response) {
        this.response = response;
    }
}
