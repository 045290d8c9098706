package com.taltevo.rest.openapi;

/**
 * Personal info.
 */
public class PersonalInfo {
}
