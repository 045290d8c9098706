/*
 * One entry in the favourites lists of MomentDTO and ListMomentFavouritesResponse, giving the user
 * id, display name, avatar URL and create time.
 */
package com.taltevo.rest.enterprisemoment;

/**
 * Data of a favourite.
 */
public class FavouriteDTO {
    public Long userId;
    public String avatarUrl;
    public String contactName;
    /**
     * Boxed Long with no unit fixed in this class; MomentDTO.createTime and
     * MomentMessageDTO.operateTime use the same type.
     */
    public Long createTime;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }
}
