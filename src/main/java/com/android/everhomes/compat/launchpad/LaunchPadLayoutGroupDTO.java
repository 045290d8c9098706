package com.android.everhomes.compat.launchpad;

/**
 * One group of a launch pad layout, as LaunchPadLayoutCache stores it.
 */
public class LaunchPadLayoutGroupDTO {

}
