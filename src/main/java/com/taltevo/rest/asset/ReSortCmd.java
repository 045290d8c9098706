package com.taltevo.rest.asset;

/**
 * Re sort cmd.
 */
public class ReSortCmd {
}
