/*
 * Declares an empty command type with no fields, so an instance carries no data.
 */
package com.taltevo.rest.servicehotline;

public class UpdateCustomerServiceCommand {
}
