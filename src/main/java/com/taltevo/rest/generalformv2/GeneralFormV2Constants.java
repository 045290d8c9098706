/*
 * Integer limits shared through an interface, whose fields are implicitly public, static and
 * final.
 */
package com.taltevo.rest.generalformv2;

public interface GeneralFormV2Constants {
    static final Integer DEPRECATED_LENGTH = 32;

    static final Integer SINGLE_LINE_MAX_LENGTH = 100;

    static final Integer MULTI_LINE_MAX_LENGTH = 1000;
}
