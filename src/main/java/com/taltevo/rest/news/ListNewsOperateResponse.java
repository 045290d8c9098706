package com.taltevo.rest.news;

/**
 * Reply of the list news operate request.
 */
public class ListNewsOperateResponse {
}
