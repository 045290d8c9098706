/*
 * Request for the /smartcard/getScanResult endpoint, with replies mapped to
 * GetScanResultRestResponse. The command is passed to the base request and is also kept here.
 */
package com.taltevo.android.vendor.modual.card.request;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.smartcard.GetScanResultRestResponse;
import com.taltevo.rest.smartcard.SmartCardGetScanResultCommand;

public class GetScanSmartCardRequest extends RestRequestBase {

    public SmartCardGetScanResultCommand command;

    public GetScanSmartCardRequest(Context context, SmartCardGetScanResultCommand command) {
        super(context, command);
        this.command = command;
        setApi("/smartcard/getScanResult");
        setResponseClazz(GetScanResultRestResponse.class);
    }

    /**
     * Returns the command stored in this subclass's field, typed as the specific scan-result
     * command.
     */
    @Override
    public SmartCardGetScanResultCommand getCommand() {
        return command;
    }
}
