/*
 * Extends RestResponseBase with a payload typed as PostEnterpriseApprovalFormValuesResponse from
 * the punch package, so general form submissions reuse that response shape.
 */
package com.taltevo.rest.enterpriseApproval;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.punch.PostEnterpriseApprovalFormValuesResponse;

public class PostGeneralFormValuesRestResponse extends RestResponseBase{

    public PostEnterpriseApprovalFormValuesResponse response;

    public PostEnterpriseApprovalFormValuesResponse getResponse() {
        return response;
    }

    public void setResponse(PostEnterpriseApprovalFormValuesResponse response) {
        this.response = response;
    }
}
