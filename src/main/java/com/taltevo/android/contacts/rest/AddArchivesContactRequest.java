/*
 * Wraps an AddArchivesContactCommand as a REST request. The constructor hands context and command
 * to RestRequestBase, points the request at the archives add-contact path, and registers
 * AddArchivesContactRestResponse as the class for the reply.
 */
package com.taltevo.android.contacts.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.archives.AddArchivesContactCommand;
import com.taltevo.rest.archives.AddArchivesContactRestResponse;

public class AddArchivesContactRequest extends RestRequestBase {
    private static final String TAG = AddArchivesContactRequest.class.getSimpleName();

    public AddArchivesContactRequest(Context context, AddArchivesContactCommand request) {
        super(context, request);
        setApi("/archives/addArchivesContact");
        setResponseClazz(AddArchivesContactRestResponse.class);
    }
}
