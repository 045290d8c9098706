/*
 * Extends RestResponseBase and carries a QRCodeDTO payload in its response field, reachable via
 * accessors.
 */
package com.taltevo.user.rest.user;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.qrcode.QRCodeDTO;

public class QrcodeNewQRCodeRestResponse extends RestResponseBase {
	public QRCodeDTO response;

	public QRCodeDTO getResponse() {
		return response;
	}

	public void setResponse(QRCodeDTO response) {
		this.response = response;
	}
}
