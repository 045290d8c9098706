package com.taltevo.rest.equipment;

/**
 * Attachment.
 */
public class Attachment {
}
