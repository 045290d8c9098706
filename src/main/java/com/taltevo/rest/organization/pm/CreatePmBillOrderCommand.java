package com.taltevo.rest.organization.pm;

/**
 * Parameters of the create pm bill order request.
 */
public class CreatePmBillOrderCommand {
}
