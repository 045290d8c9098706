package com.taltevo.user.dingzhi.crland;

/**
 * One broker address of the message queue settings.
 */
public class DingzhiIpAddressDTO {

}
