package com.taltevo.rest.app;

/**
 * App constants.
 */
public interface AppConstants {
}
