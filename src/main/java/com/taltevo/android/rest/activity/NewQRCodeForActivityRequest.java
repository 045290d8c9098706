/*
 * Requests a new activity QR code from /qrcode/newQRCodeForActivity and saves the returned
 * QRCodeDTO to QrCodeCache on a background task.
 */
package com.taltevo.android.rest.activity;

import android.content.Context;

import com.taltevo.android.cache.QrCodeCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.user.qrcode.NewQRCodeCommand;
import com.taltevo.rest.qrcode.NewQRCodeRestResponse;
import com.taltevo.rest.qrcode.QRCodeDTO;

public class NewQRCodeForActivityRequest extends RestRequestBase{


    public NewQRCodeForActivityRequest(Context context, NewQRCodeCommand newQRCodeCommand) {
        super(context, newQRCodeCommand);
        setApi("/qrcode/newQRCodeForActivity");
        setResponseClazz(NewQRCodeRestResponse.class);
    }

    /**
     * Both unwrapping the response and writing QrCodeCache happen inside the background task
     * rather than directly in this callback.
     */
    @Override
    protected void onBackgroundResult() {
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {

            @Override
            protected Object doInBackground(Object ref, Object... params) {
                NewQRCodeRestResponse newQRCodeRestResponse = (NewQRCodeRestResponse)getRestResponse();
                QRCodeDTO dto = newQRCodeRestResponse.getResponse();
                QrCodeCache.update(NewQRCodeForActivityRequest.this.getContext(), dto);
                return null;
            }
        });
    }
}
