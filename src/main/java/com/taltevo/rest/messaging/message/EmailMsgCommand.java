package com.taltevo.rest.messaging.message;

/**
 * Parameters of the email msg request.
 */
public class EmailMsgCommand {
}
