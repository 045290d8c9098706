package com.taltevo.rest.yellowPage;

/**
 * Data of a service alliance attachment.
 */
public class ServiceAllianceAttachmentDTO {
}
