package com.taltevo.rest.ui.user;

/**
 * Parameters of the list search types by scene request.
 */
public class ListSearchTypesBySceneCommand {
}
