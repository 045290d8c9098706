/*
 * Base for intent services: requests are queued through RestRequestManager tagged with this
 * service, and all requests under that tag are cancelled when it is destroyed.
 */
package com.taltevo.android.services;

import android.app.IntentService;

import com.android.volley.Request;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;

public abstract class IntentServiceBase extends IntentService {

	public IntentServiceBase() {
		super(IntentServiceBase.class.getName());
	}

	public IntentServiceBase(String name) {
		super(name);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		RestRequestManager.cancelAll(IntentServiceBase.this);
	}

	public void executeRequest(Request request) {
		RestRequestManager.addRequest(request, IntentServiceBase.this);
	}
}
