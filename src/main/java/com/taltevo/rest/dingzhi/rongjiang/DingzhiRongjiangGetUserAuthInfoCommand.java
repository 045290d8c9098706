package com.taltevo.rest.dingzhi.rongjiang;

/**
 * Parameters of the dingzhi rongjiang get user auth info request.
 */
public class DingzhiRongjiangGetUserAuthInfoCommand {
}
