package com.taltevo.rest.techpark.expansion;

/**
 * Parameters of the delete lease promotion request.
 */
public class DeleteLeasePromotionCommand {
}
