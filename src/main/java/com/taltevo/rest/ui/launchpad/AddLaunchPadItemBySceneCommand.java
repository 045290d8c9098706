package com.taltevo.rest.ui.launchpad;

/**
 * Parameters of the add launch pad item by scene request.
 */
public class AddLaunchPadItemBySceneCommand {
}
