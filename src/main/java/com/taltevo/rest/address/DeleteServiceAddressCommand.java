package com.taltevo.rest.address;

/**
 * Parameters of the delete service address request.
 */
public class DeleteServiceAddressCommand {
}
