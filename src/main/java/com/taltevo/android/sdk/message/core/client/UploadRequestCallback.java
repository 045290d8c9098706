/*
 * Callback for upload requests: responseClz tells the caller which RestResponseBase subtype to
 * parse, onStart and onCancelled default to no-ops, and progress, onSuccess and onFailure must be
 * implemented.
 */
package com.taltevo.android.sdk.message.core.client;

import com.taltevo.rest.RestResponseBase;

public abstract class UploadRequestCallback<T extends RestResponseBase> {

	public Class<T> responseClz;

	public UploadRequestCallback(Class<T> responseClz) {
		this.responseClz = responseClz;
	}

	public Class<T> getResposeClz() {
		return responseClz;
	}

	public void onStart() {}

	public abstract void progress(float progress);

	public void onCancelled() {}

	public abstract void onSuccess(T result);

	public abstract void onFailure(String message);

}
