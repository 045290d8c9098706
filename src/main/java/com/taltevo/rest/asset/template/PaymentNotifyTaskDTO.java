package com.taltevo.rest.asset.template;

/**
 * Data of a payment notify task.
 */
public class PaymentNotifyTaskDTO {
}
