package com.taltevo.rest.comment;

/**
 * Attachment descriptor.
 */
public class AttachmentDescriptor {
}
