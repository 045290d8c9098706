/*
 * Extends GoodDTO with a single picture field, goodInfoPic, which stays null until set.
 */
package com.taltevo.rest.promotion.activity;

import com.taltevo.rest.promotion.order.GoodDTO;

public class BizGoodInfoDTO extends GoodDTO{
    public String goodInfoPic;

    public String getGoodInfoPic() {
        return goodInfoPic;
    }

    public void setGoodInfoPic(String goodInfoPic) {
        this.goodInfoPic = goodInfoPic;
    }
}
