package com.taltevo.rest.flow;

/**
 * Flow entity sel.
 */
public class FlowEntitySel {
}
