/*
 * Holds three boxed Long constants, implicitly public, static and final. Compare them with equals,
 * because == on Long values above 127 may compare distinct objects.
 */
package com.taltevo.rest.flow;

/**
 * Flow constants.
 */
public interface FlowConstants {
    Long PM_TASK_MODULE = 20100L;
    Long RENTALV2_MODULE = 40400L;
    Long RELOCATION_MODULE = 21200L;
}
