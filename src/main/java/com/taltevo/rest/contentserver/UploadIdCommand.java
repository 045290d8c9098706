package com.taltevo.rest.contentserver;

/**
 * Parameters of the upload id request.
 */
public class UploadIdCommand {
}
