/*
 * A caller builds the intent with newIntent, which puts the barcode in an extra. The worker thread
 * sends that barcode in a CheckBarcodeCommand and blocks on the future for up to 30 seconds. It
 * then posts one event through the default EventBus, whether the lookup succeeded, failed or timed
 * out.
 */
package com.taltevo.android.support.qrcode;

import android.content.Context;
import android.content.Intent;

import com.android.volley.toolbox.RequestFuture;
import com.taltevo.android.rest.qrcode.CheckBarcodeRequest;
import com.taltevo.android.services.IntentServiceBase;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.rest.barcode.BarcodeDTO;
import com.taltevo.rest.barcode.CheckBarcodeCommand;
import com.taltevo.rest.barcode.CheckBarcodeRestResponse;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Asks the server what a scanned barcode stands for, on the service's worker thread, and posts the
 * answer as a CheckBarcodeResultEvent (a null DTO when it could not be resolved).
 */
public class CheckBarcodeService extends IntentServiceBase {

    private static final String KEY_BARCODE = "key_barcode";

    public CheckBarcodeService() {
        super(CheckBarcodeService.class.getName());
    }

    /**
     * This only builds the intent, and starting it is left to the caller. A null barcode is sent
     * as a null field.
     */
    public static Intent newIntent(Context context, String barcode) {
        Intent intent = new Intent(context, CheckBarcodeService.class);
        intent.putExtra(KEY_BARCODE, barcode);
        return intent;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent posts nothing, unlike a failed lookup, which still posts a null result.
        if (intent == null) {
            return;
        }
        CheckBarcodeCommand cmd = new CheckBarcodeCommand();
        cmd.setBarcode(intent.getStringExtra(KEY_BARCODE));
        CheckBarcodeRequest request = new CheckBarcodeRequest(getBaseContext(), cmd);

        RequestFuture<CheckBarcodeRestResponse> future = RequestFuture.newFuture();
        // A raw GsonRequest with the future as both listeners. get() below then returns the parsed
        // reply or throws ExecutionException for the request's error.
        executeRequest(new GsonRequest(request, future, future));
        BarcodeDTO barcodeDTO = null;
        try {
            CheckBarcodeRestResponse response = future.get(30, TimeUnit.SECONDS);
            if (response != null) {
                // A reply with a null body also leaves the DTO null, the same as a failure.
                barcodeDTO = response.getResponse();
            }
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            // Errors are only printed. barcodeDTO stays null, and the event below still goes out.
            e.printStackTrace();
        }
        EventBus.getDefault().post(new CheckBarcodeResultEvent(barcodeDTO));
    }
}
