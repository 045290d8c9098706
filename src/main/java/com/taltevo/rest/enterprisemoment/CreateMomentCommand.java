package com.taltevo.rest.enterprisemoment;

/**
 * Parameters of the create moment request.
 */
public class CreateMomentCommand {
}
