/*
 * Holds one result message string, exposed both as a public field and through a getter and setter.
 */
package com.taltevo.rest.dingzhi.gangwanyijia.third;

/**
 * Gangwanyiji apart third resp data.
 */
public class GangwanyijiApartThirdRespData {
    public String resultMsg;

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
