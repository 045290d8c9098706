package com.taltevo.rest.yellowPage;

/**
 * Parameters of the get yellow page topic request.
 */
public class GetYellowPageTopicCommand {
}
