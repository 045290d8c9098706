/*
 * Process-wide holder, created on first getInstance call, for the forum service-type list and a
 * forum id; it is shared by every ActionsMenuHelper, so later helpers can build their menu without
 * sending a new request.
 */
package com.taltevo.android.forum.utils;

import com.taltevo.rest.forum.ForumServiceTypeDTO;

import java.util.List;

public class ActionsMenuInstance {

    /**
     * Starts at 0, and ActionsMenuHelper passes it to the editors unchanged.
     */
    public Long forumId = 0l;
    public List<ForumServiceTypeDTO> serviceTypeDTOS;

    public static ActionsMenuInstance mSingleton;



    public static ActionsMenuInstance getInstance(){
        if(mSingleton == null) {
            mSingleton = new ActionsMenuInstance();
        }
        return mSingleton;
    }

    public Long getForumId() {
        return forumId;
    }

    public List<ForumServiceTypeDTO> getServiceTypeDTOS() {
        return serviceTypeDTOS;
    }

    public void setForumId(Long forumId) {
        this.forumId = forumId;
    }

    public void setServiceTypeDTOS(List<ForumServiceTypeDTO> serviceTypeDTOS) {
        this.serviceTypeDTOS = serviceTypeDTOS;
    }
}
