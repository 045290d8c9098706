/*
 * Wraps a ListAheadFlowNodesCommand in a RestRequestBase aimed at /flow/listAheadFlowNodes, with
 * ListAheadFlowNodesRestResponse declared as the class the reply is read into.
 */
package com.taltevo.android.vendor.modual.workflow.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.flow.ListAheadFlowNodesCommand;
import com.taltevo.rest.flow.ListAheadFlowNodesRestResponse;

public class ListAheadFlowNodesRequest extends RestRequestBase {

    public ListAheadFlowNodesRequest(Context context, ListAheadFlowNodesCommand request){
        super(context, request);

        setApi("/flow/listAheadFlowNodes");
        setResponseClazz(ListAheadFlowNodesRestResponse.class);
    }
}
