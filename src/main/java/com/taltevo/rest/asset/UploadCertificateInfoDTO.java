package com.taltevo.rest.asset;

/**
 * Data of a upload certificate info.
 */
public class UploadCertificateInfoDTO {
}
