/*
 * Holds a page of user bindings: a totalNum count, a nextAnchor Long and a users list of
 * UserBindingDTO, each readable and settable through accessors.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.discover.ItemType;

import java.util.List;

public class ListUserBindingResultResponse {
    
    public Long totalNum;
    
    public Long nextAnchor;
    
    @ItemType(UserBindingDTO.class)
    public List<UserBindingDTO> users;

    public Long getNextAnchor() {
        return nextAnchor;
    }

    public Long getTotalNum() {
        return totalNum;
    }

    public List<UserBindingDTO> getUsers() {
        return users;
    }

    public void setNextAnchor(Long nextAnchor) {
        this.nextAnchor = nextAnchor;
    }

    public void setTotalNum(Long totalNum) {
        this.totalNum = totalNum;
    }

    public void setUsers(List<UserBindingDTO> users) {
        this.users = users;
    }

    /**
     * Unlike the neighbouring classes, this toString does not use StringHelper. It returns only
     * the class name in braces, with no field values.
     */
    @Override
    public String toString() {
        return "ListUserBindingResultResponse{" +
                '}';
    }
}
