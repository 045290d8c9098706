package com.taltevo.rest.asset;

/**
 * Data of a list all bills for client.
 */
public class ListAllBillsForClientDTO {
}
