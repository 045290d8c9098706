package com.taltevo.rest.forum;

/**
 * Parameters of the forward topic request.
 */
public class ForwardTopicCommand {
}
