/*
 * Lets a background thread start an activity for a result and block until it arrives:
 * startActivityForResult posts a RequestResult to this Handler, handleMessage hands it to the
 * ActivityProxy, and the caller waits on this object until setResultData notifies it.
 */
package com.taltevo.android.browser;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

public class RequestProxy extends Handler {
	private ActivityProxy listener;
	
	public void setActivityProxy(ActivityProxy listener) {
		this.listener = listener;
	}
	
	@Override
	public void handleMessage(Message msg) {
		RequestResult result = (RequestResult)msg.obj;
		listener.startActivityForResult(result);
	}
	
	public void startActivity(Intent intent) {
		this.listener.startActivity(intent);
	}
	
	public RequestResult startActivityForResult(Intent intent) {
		RequestResult result = new RequestResult(this, intent);
		
		Message msg = obtainMessage(0, result);
		// Holding the lock before sending means setResultData cannot notify before this thread
		// waits; calling this on the handler's own thread would block it, so the message would
		// never be handled.
		synchronized(this) {
			sendMessage(msg);
			try {
				this.wait();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return result;
	}
	
	public static class RequestResult {
		private final Intent intent;
		private final RequestProxy proxy;
		private int resultCode;
		private Intent resultData;
		public RequestResult(RequestProxy proxy, Intent intent) {
			this.intent = intent;
			this.proxy = proxy;
		}
		
		public Intent getIntent() {
			return this.intent;
		}
		
		public int getResultCode() {
			return this.resultCode;
		}
		
		public Intent getResultData() {
			return this.resultData;
		}
		
		public void setResultData(int resultCode, Intent resultData) {
			this.resultCode = resultCode;
			this.resultData = resultData;
			synchronized (this.proxy) {
				this.proxy.notify();
			}
		}
	}
}
