package com.taltevo.paySDK.pojo;

/**
 * A pay account of the pay SDK.
 */
public class PayUserDTO {

}
