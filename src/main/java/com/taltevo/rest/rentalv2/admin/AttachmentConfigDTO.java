/*
 * Configures one attachment: a Byte attachment type, lists of RentalRecommendUser and
 * RentalGoodItem, free-text content and a Byte mustOptions. Both list setters store the reference
 * they receive, so the DTO and the caller share each list.
 */
package com.taltevo.rest.rentalv2.admin;

import com.taltevo.rest.rentalv2.RentalGoodItem;
import com.taltevo.rest.rentalv2.RentalRecommendUser;
import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Data of a attachment config.
 */
public class AttachmentConfigDTO {
    /**
     * AttachmentType.fromCode reads codes 0 to 5, among them RECOMMEND_USER (4) and GOOD_ITEM (5),
     * whose names match the two list fields. Nothing here requires that only the matching list is
     * filled.
     */
    public Byte attachmentType;
    public List<RentalRecommendUser> recommendUsers;
    public List<RentalGoodItem> goodItems;
    public String content;
    public Byte mustOptions;

    public Byte getAttachmentType() {
        return attachmentType;
    }

    public void setAttachmentType(Byte attachmentType) {
        this.attachmentType = attachmentType;
    }

    public List<RentalRecommendUser> getRecommendUsers() {
        return recommendUsers;
    }

    public void setRecommendUsers(List<RentalRecommendUser> recommendUsers) {
        this.recommendUsers = recommendUsers;
    }

    public List<RentalGoodItem> getGoodItems() {
        return goodItems;
    }

    public void setGoodItems(List<RentalGoodItem> goodItems) {
        this.goodItems = goodItems;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Byte getMustOptions() {
        return mustOptions;
    }

    public void setMustOptions(Byte mustOptions) {
        this.mustOptions = mustOptions;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
