package com.taltevo.rest.messaging;

/**
 * Data of a wx template message.
 */
public class WxTemplateMessageDTO {
}
