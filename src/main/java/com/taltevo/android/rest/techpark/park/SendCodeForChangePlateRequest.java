/*
 * Asks the parking service to send a code for changing a plate: the constructor forwards the
 * command and sets the path, without setting a response class.
 */
package com.taltevo.android.rest.techpark.park;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.SendCodeForChangePlateCommand;

public class SendCodeForChangePlateRequest extends RestRequestBase {

    public SendCodeForChangePlateRequest(Context context, SendCodeForChangePlateCommand cmd){

        super(context, cmd);

        setApi("/parking/sendCodeForChangePlate");

    }
}
