package com.taltevo.rest.address;

/**
 * Data of a get address sign contract start time.
 */
public class GetAddressSignContractStartTimeDTO {
}
