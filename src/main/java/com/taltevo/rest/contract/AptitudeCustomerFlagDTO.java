package com.taltevo.rest.contract;

/**
 * Data of a aptitude customer flag.
 */
public class AptitudeCustomerFlagDTO {
}
