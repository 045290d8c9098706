package com.taltevo.rest.servicemoduleapp;

/**
 * Data of a pc work platform setting link.
 */
public class PcWorkPlatformSettingLinkDTO {
}
