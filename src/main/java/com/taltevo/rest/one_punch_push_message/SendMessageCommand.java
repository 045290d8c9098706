package com.taltevo.rest.one_punch_push_message;

/**
 * Parameters of the send message request.
 */
public class SendMessageCommand {
}
