package com.taltevo.rest.asset;

/**
 * Data of a list bill groups.
 */
public class ListBillGroupsDTO {
}
