package com.taltevo.pay.user;

/**
 * Business details of a merchant in the pay library.
 */
public class BusinessInfo {

}
