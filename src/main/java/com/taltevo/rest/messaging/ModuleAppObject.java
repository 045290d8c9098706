package com.taltevo.rest.messaging;

/**
 * Module app object.
 */
public class ModuleAppObject {
}
