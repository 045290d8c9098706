package com.taltevo.pay.user;

/**
 * The business side of a pay member.
 */
public class BusinessUser {

}
