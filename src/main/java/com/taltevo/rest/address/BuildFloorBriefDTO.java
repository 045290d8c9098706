package com.taltevo.rest.address;

/**
 * Data of a build floor brief.
 */
public class BuildFloorBriefDTO {
}
