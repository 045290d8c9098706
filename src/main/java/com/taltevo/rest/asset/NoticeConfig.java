package com.taltevo.rest.asset;

/**
 * Notice config.
 */
public class NoticeConfig {
}
