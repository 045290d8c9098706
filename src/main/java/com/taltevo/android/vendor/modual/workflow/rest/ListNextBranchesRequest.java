/*
 * Binds a ListNextBranchesCommand to /flow/listNextBranches and names ListNextBranchesRestResponse
 * as the type to parse; it overrides no callback, so handling the result stays with
 * RestRequestBase.
 */
package com.taltevo.android.vendor.modual.workflow.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.flow.ListNextBranchesCommand;
import com.taltevo.rest.flow.ListNextBranchesRestResponse;

public class ListNextBranchesRequest extends RestRequestBase {

    private static final String TAG = ListNextBranchesRequest.class.getSimpleName();

    public ListNextBranchesRequest(Context context, ListNextBranchesCommand listNextBranchesCommand) {
        super(context, listNextBranchesCommand);

        setApi("/flow/listNextBranches");
        setResponseClazz(ListNextBranchesRestResponse.class);
    }
}
