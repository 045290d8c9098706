package com.taltevo.rest.techpark.expansion;

/**
 * Parameters of the update lease promotion request.
 */
public class UpdateLeasePromotionCommand {
}
