package com.taltevo.rest.ui.launchpad;

/**
 * Parameters of the reorder launch pad item by scene request.
 */
public class ReorderLaunchPadItemBySceneCommand {
}
