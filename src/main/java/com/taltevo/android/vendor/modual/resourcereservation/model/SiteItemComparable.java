/*
 * Copy of a SiteItemDTO that can be ordered by defaultOrder, with static converters in both
 * directions. A single null input converts to null, while a null list converts to a new empty
 * list. Converting a list of DTOs to this type also sorts it, and converting back keeps the list
 * order as given.
 */
package com.taltevo.android.vendor.modual.resourcereservation.model;

import com.taltevo.rest.rentalv2.SiteItemDTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SiteItemComparable implements Comparable<SiteItemComparable> {
    public Long id;

    public String itemName;

    public BigDecimal itemPrice;

    public Integer counts;

    public String imgUri;

    public String imgUrl;

    public Integer defaultOrder;

    public Byte itemType;

    public Integer soldCount;

    public String description;

    /**
     * Copies the same ten fields that toSiteItemDTO writes back; the two field lists must stay in
     * step for a round trip to keep all these values.
     */
    public static SiteItemComparable toSiteItemComparable(SiteItemDTO dto) {
        if (dto != null) {
            SiteItemComparable item = new SiteItemComparable();
            item.setId(dto.getId());
            item.setItemName(dto.getItemName());
            item.setItemPrice(dto.getItemPrice());
            item.setCounts(dto.getCounts());
            item.setImgUri(dto.getImgUri());
            item.setImgUrl(dto.getImgUrl());
            item.setDefaultOrder(dto.getDefaultOrder());
            item.setItemType(dto.getItemType());
            item.setSoldCount(dto.getSoldCount());
            item.setDescription(dto.getDescription());
            return item;
        }
        return null;
    }

    public static SiteItemDTO toSiteItemDTO(SiteItemComparable item) {
        if (item != null) {
            SiteItemDTO dto = new SiteItemDTO();
            dto.setId(item.getId());
            dto.setItemName(item.getItemName());
            dto.setItemPrice(item.getItemPrice());
            dto.setCounts(item.getCounts());
            dto.setImgUri(item.getImgUri());
            dto.setImgUrl(item.getImgUrl());
            dto.setDefaultOrder(item.getDefaultOrder());
            dto.setItemType(item.getItemType());
            dto.setSoldCount(item.getSoldCount());
            dto.setDescription(item.getDescription());
            return dto;
        }
        return null;
    }

    /**
     * Keeps the input order and turns a null element into a null entry; ensureCapacity sizes the
     * backing array once for all items.
     */
    public static List<SiteItemDTO> toSiteItemDTOs(List<SiteItemComparable> items) {
        if (items != null) {
            ArrayList<SiteItemDTO> dtos = new ArrayList<SiteItemDTO>();
            dtos.ensureCapacity(items.size());
            for (SiteItemComparable item : items) {
                dtos.add(toSiteItemDTO(item));
            }
            return dtos;
        } else {
            return new ArrayList<SiteItemDTO>();
        }
    }

    /**
     * Collections.sort is stable, so items with equal defaultOrder, or with both orders null, keep
     * their order from the DTO list; for orders 3, null, 1 the result is null, 1, 3.
     */
    public static ArrayList<SiteItemComparable> toSiteItemsComparable(List<SiteItemDTO> itemDTOs) {
        if (itemDTOs != null) {
            ArrayList<SiteItemComparable> sortItems = new ArrayList<SiteItemComparable>();
            sortItems.ensureCapacity(itemDTOs.size());
            for (SiteItemDTO dto : itemDTOs) {
                sortItems.add(toSiteItemComparable(dto));
            }
            Collections.sort(sortItems);
            return sortItems;
        } else {
            return new ArrayList<SiteItemComparable>();
        }
    }

    public Integer getCounts() {
        return counts;
    }

    public Integer getDefaultOrder() {
        return defaultOrder;
    }

    public String getDescription() {
        return description;
    }

    public Long getId() {
        return id;
    }

    public String getImgUri() {
        return imgUri;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getItemName() {
        return itemName;
    }

    public BigDecimal getItemPrice() {
        return itemPrice;
    }

    public Byte getItemType() {
        return itemType;
    }

    public Integer getSoldCount() {
        return soldCount;
    }

    public void setCounts(Integer counts) {
        this.counts = counts;
    }

    public void setDefaultOrder(Integer defaultOrder) {
        this.defaultOrder = defaultOrder;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImgUri(String imgUri) {
        this.imgUri = imgUri;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemPrice(BigDecimal itemPrice) {
        this.itemPrice = itemPrice;
    }

    public void setItemType(Byte itemType) {
        this.itemType = itemType;
    }

    public void setSoldCount(Integer soldCount) {
        this.soldCount = soldCount;
    }

    /**
     * Items with a null defaultOrder sort before ones that have an order. When both are null, they
     * compare as equal.
     */
    @Override
    public int compareTo(SiteItemComparable another) {
        // A null argument compares as equal instead of throwing.
        if (another == null) {
            return 0;
        }
        int result = -1;
        if (getDefaultOrder() == null) {
            result = another.getDefaultOrder() == null ? 0 : -1;
        } else if (another.getDefaultOrder() == null) {
            result = 1;
        } else {

            // With both orders present this is a plain Integer comparison; comparing 7 with 3
            // gives a positive value.
            result = getDefaultOrder().compareTo(another.getDefaultOrder());
        }

        // Reduces any result to -1, 0 or 1; comparing 7 with 3 returns 1, and comparing 3 with 7
        // returns -1.
        return result > 0 ? 1 : (result < 0 ? -1 : 0);
    }
}
