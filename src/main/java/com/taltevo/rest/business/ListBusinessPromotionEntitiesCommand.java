package com.taltevo.rest.business;

/**
 * Parameters of the list business promotion entities request.
 */
public class ListBusinessPromotionEntitiesCommand {
}
