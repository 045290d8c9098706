/*
 * Sends an UpdateFamilyInfoCommand to the update-family-info path. Unlike the sibling requests it
 * sets no response class, and it keeps its own reference to the command.
 */
package com.taltevo.android.modual.address.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.family.UpdateFamilyInfoCommand;

public class UpdateFamilyInfoRequest extends RestRequestBase {
    private UpdateFamilyInfoCommand cmd;

    public UpdateFamilyInfoRequest(Context context, UpdateFamilyInfoCommand cmd) {
        super(context, cmd);

        setApi("/family/updateFamilyInfo");
        this.cmd = cmd;
    }
}
