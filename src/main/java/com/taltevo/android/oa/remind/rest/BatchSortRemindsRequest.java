/*
 * Builds a request for /remind/batchSortReminds from a batch sort command, which goes to the base
 * constructor; no response class is set.
 */
package com.taltevo.android.oa.remind.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.remind.BatchSortRemindCommand;

public class BatchSortRemindsRequest extends RestRequestBase {

    public BatchSortRemindsRequest(Context context, BatchSortRemindCommand callback) {
        super(context, callback);

        setApi("/remind/batchSortReminds");
    }
}
