package com.taltevo.rest.techpark.expansion;

/**
 * Constants of the enterprise settling (企业入驻) module.
 */
public interface ExpansionConst {
    /**
     * As an interface field this is implicitly public, static and final, and it is boxed as a
     * Long.
     */
    Long MODULE_ID = 40100L;
}
