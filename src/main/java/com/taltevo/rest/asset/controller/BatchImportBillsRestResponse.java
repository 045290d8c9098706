/*
 * Response envelope extending RestResponseBase whose BatchImportBillsResponse payload field gets
 * its getter and setter from Lombok.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.BatchImportBillsResponse;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class BatchImportBillsRestResponse extends RestResponseBase {
    public BatchImportBillsResponse response;
}
