package com.taltevo.pay.user;

/**
 * A business pay user linked to a merchant.
 */
public class BusinessUserDTO {

}
