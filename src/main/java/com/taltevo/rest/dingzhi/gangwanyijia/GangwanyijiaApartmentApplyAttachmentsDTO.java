package com.taltevo.rest.dingzhi.gangwanyijia;

/**
 * Data of a gangwanyijia apartment apply attachments.
 */
public class GangwanyijiaApartmentApplyAttachmentsDTO {
}
