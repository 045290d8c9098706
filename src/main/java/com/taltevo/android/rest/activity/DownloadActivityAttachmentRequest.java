/*
 * Sends a DownloadActivityAttachmentCommand to /activity/downloadActivityAttachment. Unlike its
 * siblings, it sets only the path and no response class.
 */
package com.taltevo.android.rest.activity;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.activity.DownloadActivityAttachmentCommand;

public class DownloadActivityAttachmentRequest extends RestRequestBase {

    public DownloadActivityAttachmentRequest(Context context, DownloadActivityAttachmentCommand downloadActivityAttachmentCommand) {
        super(context, downloadActivityAttachmentCommand);
        setApi("/activity/downloadActivityAttachment");
    }
}
