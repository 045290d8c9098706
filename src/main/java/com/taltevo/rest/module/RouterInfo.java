package com.taltevo.rest.module;

/**
 * Router info.
 */
public class RouterInfo {
}
