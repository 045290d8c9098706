/*
 * Result payload for an apply call: it adds the ywlsh string to whatever
 * GangwanyijiApartThirdRespData holds, and toString hands the whole object to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.dingzhi.gangwanyijia.third;

import com.taltevo.util.StringHelper;

public class GangwanyijiApartThirdApplyResultDTO extends GangwanyijiApartThirdRespData {

    /*
    业务流水编码
     */
    public String ywlsh;

    public String getYwlsh() {
        return ywlsh;
    }

    public void setYwlsh(String ywlsh) {
        this.ywlsh = ywlsh;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
