/*
 * Response envelope extending RestResponseBase that holds a PaymentNotifyTaskDTO, the payload type
 * it shares with GenPaymentNotifyDocumentRestResponse, in a public field with accessors.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.template.PaymentNotifyTaskDTO;

public class GeneratePaymentDocumentWordsRestResponse extends RestResponseBase {
	public PaymentNotifyTaskDTO response;

	public PaymentNotifyTaskDTO getResponse() {
		return response;
	}

	public void setResponse(PaymentNotifyTaskDTO response) {
		this.response = response;
	}


}
