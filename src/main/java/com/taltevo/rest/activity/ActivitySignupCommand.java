package com.taltevo.rest.activity;

/**
 * Parameters of the activity signup request.
 */
public class ActivitySignupCommand {
}
