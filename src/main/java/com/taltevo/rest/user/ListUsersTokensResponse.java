/*
 * Wraps a list of CheckIdentifyUserDTO; @ItemType records the element class that erasure hides at
 * runtime. toString serializes the list through StringHelper.
 */
package com.taltevo.rest.user;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListUsersTokensResponse {
    
    @ItemType(CheckIdentifyUserDTO.class)
    public List<CheckIdentifyUserDTO> userDtos;
    
 
    public ListUsersTokensResponse() {
    }
    
    /**
     * Stores the caller's list reference directly, so later changes to that list are visible here.
     */
    public ListUsersTokensResponse(List<CheckIdentifyUserDTO> userDtos) {
        super();
        this.userDtos = userDtos;
    }

    public List<CheckIdentifyUserDTO> getUserDtos() {
        return userDtos;
    }

    public void setUserDtos(List<CheckIdentifyUserDTO> userDtos) {
        this.userDtos = userDtos;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
