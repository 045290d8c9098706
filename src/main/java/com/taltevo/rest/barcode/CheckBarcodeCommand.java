package com.taltevo.rest.barcode;

/**
 * Parameters of the check barcode request.
 */
public class CheckBarcodeCommand {
}
