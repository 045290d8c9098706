package com.taltevo.rest.asset;

/**
 * Result of the delete bill group request.
 */
public class DeleteBillGroupReponse {
}
