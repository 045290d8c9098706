package com.taltevo.rest.dingzhi.gangwanyijia.third;

/**
 * Data of a gangwanyiji apart third file.
 */
public class GangwanyijiApartThirdFileDTO {
}
