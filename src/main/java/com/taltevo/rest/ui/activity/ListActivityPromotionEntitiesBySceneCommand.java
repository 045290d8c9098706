package com.taltevo.rest.ui.activity;

/**
 * Parameters of the list activity promotion entities by scene request.
 */
public class ListActivityPromotionEntitiesBySceneCommand {
}
