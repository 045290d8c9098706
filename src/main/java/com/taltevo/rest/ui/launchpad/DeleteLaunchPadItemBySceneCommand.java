package com.taltevo.rest.ui.launchpad;

/**
 * Parameters of the delete launch pad item by scene request.
 */
public class DeleteLaunchPadItemBySceneCommand {
}
