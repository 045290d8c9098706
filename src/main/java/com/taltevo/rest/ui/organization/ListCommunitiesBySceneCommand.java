package com.taltevo.rest.ui.organization;

/**
 * Parameters of the list communities by scene request.
 */
public class ListCommunitiesBySceneCommand {
}
