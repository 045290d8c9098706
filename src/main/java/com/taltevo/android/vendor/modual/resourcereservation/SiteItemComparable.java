/*
 * Mirrors a SiteItemDTO field for field so that site items can be sorted by defaultOrder and then
 * turned back into DTOs. toSiteItemsComparable copies each DTO through toSiteItemComparable and
 * sorts the copies with compareTo. toSiteItemDTOs maps them back through toSiteItemDTO, keeping
 * list order. The list converters return an empty list for null input, while the single-item
 * converters return null for null input.
 */
package com.taltevo.android.vendor.modual.resourcereservation;

import com.taltevo.rest.rentalv2.SiteItemDTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SiteItemComparable implements Comparable<SiteItemComparable>{

    private Long id;
    private String itemName;
    private BigDecimal itemPrice;
    private Integer counts;
    private String imgUri;
    private String imgUrl;
    /**
     * defaultOrder is the only field compareTo reads; every other field is just carried between
     * the two types.
     */
    private Integer defaultOrder;
    private Byte itemType;
    private Integer soldCount;
    private String description;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public BigDecimal getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(BigDecimal itemPrice) {
        this.itemPrice = itemPrice;
    }

    public Integer getCounts() {
        return counts;
    }

    public void setCounts(Integer counts) {
        this.counts = counts;
    }

    public String getImgUri() {
        return imgUri;
    }

    public void setImgUri(String imgUri) {
        this.imgUri = imgUri;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public Integer getDefaultOrder() {
        return defaultOrder;
    }

    public void setDefaultOrder(Integer defaultOrder) {
        this.defaultOrder = defaultOrder;
    }

    public Byte getItemType() {
        return itemType;
    }

    public void setItemType(Byte itemType) {
        this.itemType = itemType;
    }

    public Integer getSoldCount() {
        return soldCount;
    }

    public void setSoldCount(Integer soldCount) {
        this.soldCount = soldCount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Sorts ascending by defaultOrder, with items that have none placed first. Collections.sort is
     * stable, so items with equal order keep their input order. For example, DTOs with orders 3,
     * null, 1 come out as null, 1, 3. Null input gives an empty list, not null.
     */
    public static ArrayList<SiteItemComparable> toSiteItemsComparable(List<SiteItemDTO> siteItemList) {
        ArrayList<SiteItemComparable> list = null;
        if (null != siteItemList) {
            list = new ArrayList<>();
            // Pre-sizes the backing array to the source size so the adds below don't trigger
            // regrowth.
            list.ensureCapacity(siteItemList.size());
            for (SiteItemDTO siteItem : siteItemList) {
                list.add(SiteItemComparable.toSiteItemComparable(siteItem));
            }
            // 排序
            Collections.sort(list);
        } else {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Copies the ten fields by assignment, so the copy shares the same String, BigDecimal and
     * boxed values as the DTO. A null DTO gives null.
     */
    public static SiteItemComparable toSiteItemComparable(SiteItemDTO siteItem) {
        SiteItemComparable siteItemComparable = null;
        if (null != siteItem) {
            siteItemComparable = new SiteItemComparable();
            siteItemComparable.setId(siteItem.getId());
            siteItemComparable.setItemName(siteItem.getItemName());
            siteItemComparable.setItemPrice(siteItem.getItemPrice());
            siteItemComparable.setCounts(siteItem.getCounts());
            siteItemComparable.setImgUri(siteItem.getImgUri());
            siteItemComparable.setImgUrl(siteItem.getImgUrl());
            siteItemComparable.setDefaultOrder(siteItem.getDefaultOrder());
            siteItemComparable.setItemType(siteItem.getItemType());
            siteItemComparable.setSoldCount(siteItem.getSoldCount());
            siteItemComparable.setDescription(siteItem.getDescription());
        }
        return siteItemComparable;
    }

    /**
     * Exact inverse of toSiteItemComparable over the same ten fields; null in gives null out.
     */
    public static SiteItemDTO toSiteItemDTO(SiteItemComparable itemComparable) {
        SiteItemDTO siteItemDTO = null;
        if (null != itemComparable) {
            siteItemDTO = new SiteItemDTO();
            siteItemDTO.setId(itemComparable.getId());
            siteItemDTO.setItemName(itemComparable.getItemName());
            siteItemDTO.setItemPrice(itemComparable.getItemPrice());
            siteItemDTO.setCounts(itemComparable.getCounts());
            siteItemDTO.setImgUri(itemComparable.getImgUri());
            siteItemDTO.setImgUrl(itemComparable.getImgUrl());
            siteItemDTO.setDefaultOrder(itemComparable.getDefaultOrder());
            siteItemDTO.setItemType(itemComparable.getItemType());
            siteItemDTO.setSoldCount(itemComparable.getSoldCount());
            siteItemDTO.setDescription(itemComparable.getDescription());
        }
        return siteItemDTO;
    }

    /**
     * Does no sorting, so the DTO list keeps whatever order the given list has, normally the
     * sorted order from toSiteItemsComparable. Null input gives an empty list.
     */
    public static List<SiteItemDTO> toSiteItemDTOs(List<SiteItemComparable> list) {
        ArrayList<SiteItemDTO> siteItemDTOList = null;
        if (null != list) {
            siteItemDTOList = new ArrayList<>();
            siteItemDTOList.ensureCapacity(list.size());
            for (SiteItemComparable siteItemComparable : list) {
                siteItemDTOList.add(SiteItemComparable.toSiteItemDTO(siteItemComparable));
            }
        } else {
            siteItemDTOList = new ArrayList<>();
        }
        return siteItemDTOList;
    }

    @Override
    public int compareTo(SiteItemComparable another) {
        // rs stays 0 when another is null, so comparing against null reports equality instead of
        // throwing.
        int rs = 0;
        if (null != another) {
            int value = 0; // 0 相等 //小于0,小于等于 // 大于 0,大于等于
            // An item with no defaultOrder is placed before an item that has one. For example, orders 3,
            // 1 and null sort as null, 1, 3.
            if (null == getDefaultOrder()) {
                // 没有排序值时排在前面
                value = null == another.getDefaultOrder() ? 0 : -1;
            } else {
                if (null == another.getDefaultOrder()) {
                    // 对方没有排序值时排在对方后面
                    value = 1;
                } else {
                    // Integer.compareTo may return any sign-carrying value; the branch below
                    // clamps the result to exactly -1, 0 or 1.
                    value = getDefaultOrder().compareTo(another.getDefaultOrder());
                }
            }

            // if obj < o; -1
            // if obj == o; 0
            // if obj > 0; 1
            if (value > 0) {
                rs = 1;
            } else if (value < 0) {
                rs = -1;
            }
        }

        return rs;
    }
}
