package com.taltevo.rest.visitorsys;

/**
 * Parameters of the base visitorsys request.
 */
public class BaseVisitorsysCommand {
}
