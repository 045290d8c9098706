/*
 * Lets form widgets drive the host screen: toggle a progress message, start or cancel requests,
 * and launch an activity for a result.
 */
package com.taltevo.android.modual.form.custom;

import android.content.Intent;

import com.android.volley.Request;

public interface ActivityCallback {

    void progressShow(final String msg);

    void progressHide();

    void call(Request request);

    void cancel(Request request);

    void requestForResult(final OnRequestForResultListener onRequestForResultListener, Intent intent, int requestCode);

}
