package com.taltevo.rest.asset;

/**
 * Data of a get area and address by contract.
 */
public class GetAreaAndAddressByContractDTO {
}
