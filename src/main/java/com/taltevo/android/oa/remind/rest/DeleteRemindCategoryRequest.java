/*
 * Builds a request for /remind/deleteRemindCategory from the given command; no response class is
 * registered here.
 */
package com.taltevo.android.oa.remind.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.remind.DeleteRemindCategoryCommand;

public class DeleteRemindCategoryRequest extends RestRequestBase {

    public DeleteRemindCategoryRequest(Context context, DeleteRemindCategoryCommand callback) {
        super(context, callback);

        setApi("/remind/deleteRemindCategory");
    }
}
