/*
 * Requests a new QR code from /qrcode/newQRCode and, when the base class reports a result, writes
 * the returned QRCodeDTO into QrCodeCache on a background task started through ThreadUtil.
 */
package com.taltevo.android.rest.qrcode;

import android.content.Context;

import com.taltevo.android.cache.QrCodeCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.user.qrcode.NewQRCodeCommand;
import com.taltevo.rest.qrcode.NewQRCodeRestResponse;
import com.taltevo.rest.qrcode.QRCodeDTO;

public class NewQRCodeRequest extends RestRequestBase{
    public NewQRCodeRequest(Context context, NewQRCodeCommand command) {
        super(context, command);
        setApi("/qrcode/newQRCode");
        setResponseClazz(NewQRCodeRestResponse.class);
    }

    /**
     * Replaces the base result hook without calling super; the cache write happens in a
     * WeakAsyncTask built with this request's context.
     */
    @Override
    protected void onBackgroundResult() {
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {
            @Override
            protected Object doInBackground(Object weakReference, Object... objects) {
                // This cast depends on the response class registered in the constructor, so keep
                // the two in step.
                NewQRCodeRestResponse response = (NewQRCodeRestResponse) NewQRCodeRequest.this.getRestResponse();
                QRCodeDTO qr = response.getResponse();
                QrCodeCache.update(NewQRCodeRequest.this.getContext(),qr);
                return null;
            }

        });
    }
}
