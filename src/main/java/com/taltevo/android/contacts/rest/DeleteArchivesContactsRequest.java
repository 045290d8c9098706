/*
 * Sends a DeleteArchivesContactsCommand to the archives delete-contacts path without setting a
 * response class, so RestRequestBase's default reply type applies.
 */
package com.taltevo.android.contacts.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.archives.DeleteArchivesContactsCommand;

public class DeleteArchivesContactsRequest extends RestRequestBase {
    public DeleteArchivesContactsRequest(Context context, DeleteArchivesContactsCommand request) {
        super(context, request);
        setApi("/archives/deleteArchivesContacts");
    }
}
