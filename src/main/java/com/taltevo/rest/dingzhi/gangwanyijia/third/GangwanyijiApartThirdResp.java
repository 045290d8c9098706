/*
 * Generic envelope that pairs an errcode string with a typed data payload; getErrorMsg turns the
 * pair into one message and reads the payload's own result message when one is present.
 */
package com.taltevo.rest.dingzhi.gangwanyijia.third;

import com.taltevo.util.StringHelper;

public class GangwanyijiApartThirdResp<T> {
    public T     data;

    public String errcode;

    public T getData() {
        return data;
    }

    public String getErrcode() {
        return errcode;
    }

    /**
     * A null data gives a message built from errcode, so errcode "500" yields "data is null
     * errcode:500"; otherwise data must be a GangwanyijiApartThirdRespData, or the cast throws
     * ClassCastException whatever T was declared as.
     */
    public String getErrorMsg() {
        if (null == data) {
            return "data is null errcode:" + errcode;
        }
        return ((GangwanyijiApartThirdRespData)data).getResultMsg();
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
