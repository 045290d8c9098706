package com.taltevo.rest.servicehotline;

/**
 * Parameters of the get evaluation request.
 */
public class GetEvaluationCommand {
}
