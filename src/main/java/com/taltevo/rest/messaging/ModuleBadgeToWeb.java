package com.taltevo.rest.messaging;

/**
 * Module badge to web.
 */
public class ModuleBadgeToWeb {
}
