package com.taltevo.rest.dingzhi.elive;

/**
 * Data of a dingzhi elive express fix record period.
 */
public class DingzhiEliveExpressFixRecordPeriodDTO {
}
