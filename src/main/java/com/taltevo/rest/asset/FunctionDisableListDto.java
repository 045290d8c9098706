package com.taltevo.rest.asset;

/**
 * Data of a function disable list.
 */
public class FunctionDisableListDto {
}
