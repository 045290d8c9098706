package com.taltevo.rest.community;

/**
 * Data of a building info.
 */
public class BuildingInfoDTO {
}
