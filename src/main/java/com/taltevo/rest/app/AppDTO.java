package com.taltevo.rest.app;

/**
 * Data of a app.
 */
public class AppDTO {
}
