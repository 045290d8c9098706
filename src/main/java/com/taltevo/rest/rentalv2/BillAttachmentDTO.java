/*
 * Describes an attachment of a bill by a Byte type, a content string, lists of RentalRecommendUser
 * and RentalGoodItem entries and a resource URL string, each a public field with pass-through
 * accessors.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Data of a bill attachment.
 */
public class BillAttachmentDTO {
    public Byte attachmentType;
    public String content;
    /**
     * Setters store the given list references directly and getters hand them back unchanged, so
     * the same list may be shared with the caller; the lists may also be null or empty.
     */
    public List<RentalRecommendUser> recommendUsers;
    public List<RentalGoodItem> goodItems;
    public String resourceUrl;

    public Byte getAttachmentType() {
        return attachmentType;
    }

    public void setAttachmentType(Byte attachmentType) {
        this.attachmentType = attachmentType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public String getResourceUrl() {
        return resourceUrl;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
