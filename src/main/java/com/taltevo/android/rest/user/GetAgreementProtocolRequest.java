/*
 * Fetches the service-agreement protocol URLs and picks one of them by a protocol code. The
 * constructor stores the code. After the base class has handled the result, onBackgroundResult
 * caches the response payload and stores the matching URL in url. TYPE maps codes to the two URLs,
 * and the static getProtocolUrl makes the same choice for a payload held elsewhere.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.service_agreement.GetProtocolUrlResponse;
import com.taltevo.rest.service_agreement.GetProtocolUrlsRestResponse;
import com.taltevo.rest.service_agreement.ServiceAgreementCommand;

public class GetAgreementProtocolRequest extends RestRequestBase {

	public String protocol;
	public GetProtocolUrlResponse protocolUrlResponse;
	public String url;

	public static enum TYPE {

		SERVICE_PROTOCOL("service"),

		PRIVACY_PROTOCOL("privacy");

		public String type;

		private TYPE(String type){

			this.type = type;
		}

		/**
		 * Matching is exact and case-sensitive: "privacy" gives PRIVACY_PROTOCOL, while null or
		 * any other code, such as "Privacy", falls back to SERVICE_PROTOCOL.
		 */
		public static TYPE formCode(String code){

			if (code == null){
				return SERVICE_PROTOCOL;
			}

			for (TYPE type : TYPE.values()) {

				if (code.equals(type.getType())) {

					return type;
				}
			}

			return SERVICE_PROTOCOL;
		}

		public String getType() {
			return type;
		}
	}

	public GetAgreementProtocolRequest(Context context, ServiceAgreementCommand cmd, String protocol){
		super(context, cmd);
		this.protocol = protocol;
		setApi("/serviceAgreement/getProtocolUrls");
		setResponseClazz(GetProtocolUrlsRestResponse.class);
	}

	/**
	 * Returns null for a null response. Otherwise the code chooses the field: "privacy" gives the
	 * privacy URL, and null or unknown codes give the service URL.
	 */
	public static String getProtocolUrl(GetProtocolUrlResponse response, String code){
		String url = null;
		if (null != response) {
			TYPE type = TYPE.formCode(code);
			switch (type) {
				case SERVICE_PROTOCOL:
					url = response.getServiceProtocolUrl();
					break;
				case PRIVACY_PROTOCOL:
					url = response.getPrivacyProtocolUrl();
					break;
			}
		}

		return url;
	}

	public GetProtocolUrlResponse getProtocolUrlResponse() {
		return protocolUrlResponse;
	}

	public String getUrl() {
		return url;
	}

	@Override
	public void onBackgroundResult() {
		super.onBackgroundResult();
		// The response is cast to the class registered in the constructor. When the payload is
		// null, url keeps its previous value, which is null unless it was set before.
		protocolUrlResponse = ((GetProtocolUrlsRestResponse)getRestResponse()).getResponse();

		if (null != protocolUrlResponse) {
			TYPE type = TYPE.formCode(protocol);
			switch (type) {
				case SERVICE_PROTOCOL:
					url = protocolUrlResponse.getServiceProtocolUrl();
					break;
				case PRIVACY_PROTOCOL:
					url = protocolUrlResponse.getPrivacyProtocolUrl();
					break;
			}
		}
	}



}
