/*
 * Pairs one good with a list of activity ids through plain getters and setters; the list reference
 * is stored as given, and nothing here checks it for null, emptiness or duplicates.
 */
package com.taltevo.rest.promotion.activity;

import com.taltevo.rest.promotion.order.GoodDTO;

import java.util.List;

public class GoodActivityDTO {
    private List<Long> activitieIds;
    private GoodDTO goods;

    public List<Long> getActivitieIds() {
        return activitieIds;
    }

    public GoodDTO getGoods() {
        return goods;
    }

    public void setActivitieIds(List<Long> activitieIds) {
        this.activitieIds = activitieIds;
    }

    public void setGoods(GoodDTO goods) {
        this.goods = goods;
    }
}
