package com.taltevo.rest.contract.thirdPart;

/**
 * Codes for the master bill state. "05" keeps its leading zero and only matches as a string.
 */
public interface KLBillStatus {
    String ABNORMAL = "99"; //状态异常
    String UNPAYED = "10";  //未支付
    String PAYED = "30";    //已支付
    String AUDITINDINGDING="52";//审核中
    String DELETED="40";    //已删除
    String INAUDIT="50";    //已冲账
    String INREAUDIT="05";  //冲账中
}
