/*
 * Subclasses RestResponseBase and declares one field, response, of the imported
 * ListApprovalCategoryBySceneResponse type, which is null until set.
 */
package com.taltevo.rest.ui.approval;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.approval.ListApprovalCategoryBySceneResponse;

/**
 * REST envelope whose payload is ListApprovalCategoryBySceneResponse.
 */
public class ApprovalListApprovalCategoryBySceneRestResponse extends RestResponseBase {
    public ListApprovalCategoryBySceneResponse response;

    public ListApprovalCategoryBySceneResponse getResponse() {
        return response;
    }

    public void setResponse(ListApprovalCategoryBySceneResponse response) {
        this.response = response;
    }
}
