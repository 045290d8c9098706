package com.taltevo.rest.address;

/**
 * Data of a address time occupation.
 */
public class AddressTimeOccupationDTO {
}
