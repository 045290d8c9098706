package com.taltevo.rest.asset;

/**
 * Notice obj.
 */
public class NoticeObj {
}
