package com.taltevo.rest.techpark.expansion;

/**
 * Parameters of the create lease promotion request.
 */
public class CreateLeasePromotionCommand {
}
