package com.taltevo.rest.address;

/**
 * Data of a get apartment name by building name.
 */
public class GetApartmentNameByBuildingNameDTO {
}
