package com.taltevo.rest.address;

/**
 * Result of the list apartment by building name command request.
 */
public class ListApartmentByBuildingNameCommandResponse {
}
