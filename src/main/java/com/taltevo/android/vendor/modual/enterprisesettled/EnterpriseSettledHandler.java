/*
 * Builds and sends the settle feature's REST requests. Each request is filled with the current
 * community id and tagged with a numeric id, so a subclass can tell the replies apart. Every
 * request uses this object as its callback, and the callback methods forward completions, errors
 * and state changes to hooks the subclass supplies. The subclass's call decides how a built
 * request is run. mLeaseIssuerChecked makes only the first config request also start the issuer
 * check.
 */
package com.taltevo.android.vendor.modual.enterprisesettled;

import android.app.Activity;

import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.vendor.modual.enterprisesettled.rest.CheckIsLeaseIssuerRequest;
import com.taltevo.android.vendor.modual.enterprisesettled.rest.GetLeasePromotionConfigRequest;
import com.taltevo.android.vendor.modual.enterprisesettled.rest.ListAllLeaseProjectsRequest;
import com.taltevo.android.vendor.modual.enterprisesettled.rest.ListBuildingForRentRequest;
import com.taltevo.android.vendor.modual.enterprisesettled.rest.ListContractsByOraganizationIdRequest;
import com.taltevo.android.vendor.modual.park.OrganizationHelper;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.contract.ListContractsByOraganizationIdCommand;
import com.taltevo.rest.techpark.expansion.CheckIsLeaseIssuerCommand;
import com.taltevo.rest.techpark.expansion.GetLeasePromotionConfigCommand;
import com.taltevo.rest.techpark.expansion.ListAllLeaseProjectsCommand;
import com.taltevo.rest.techpark.expansion.ListBuildingForRentCommand;

import java.math.BigDecimal;

/**
 * 园区入驻的请求：租赁推广配置（id 1）、本企业的合同（2）、是否招租方（3）、房源列表（10）、项目列表（11）
 */
public abstract class EnterpriseSettledHandler extends RequestHandler implements RestCallback {

    private final Activity mContext;
    /**
     * Set on the first getLeasePromotionConfig call and never reset, so later calls skip the
     * issuer check.
     */
    private boolean mLeaseIssuerChecked;

    public EnterpriseSettledHandler(Activity activity) {
        super(activity);
        mContext = activity;
    }

    /**
     * The first config request is joined by the lease issuer check, whose reply (id 3) asks for the config again.
     */
    public void getLeasePromotionConfig(Long categoryId) {
        if (!mLeaseIssuerChecked) {
            // Flagged before the check is sent, so a config request made from the check's reply
            // does not start another check.
            mLeaseIssuerChecked = true;
            checkIsLeaseIssuer(categoryId);
        }
        GetLeasePromotionConfigCommand cmd = new GetLeasePromotionConfigCommand();
        cmd.setCommunityId(CommunityHelper.getCommunityId());
        cmd.setCategoryId(categoryId);

        GetLeasePromotionConfigRequest request = new GetLeasePromotionConfigRequest(mContext, cmd);
        request.setId(1);
        request.setRestCallback(this);
        // request.call() produces the Volley request, and passing it to call lets the subclass
        // queue it.
        call(request.call());
    }

    public void checkIsLeaseIssuer(Long categoryId) {
        CheckIsLeaseIssuerCommand cmd = new CheckIsLeaseIssuerCommand();
        cmd.setCommunityId(CommunityHelper.getCommunityId());
        cmd.setCategoryId(categoryId);

        CheckIsLeaseIssuerRequest request = new CheckIsLeaseIssuerRequest(mContext, cmd);
        request.setId(3);
        request.setRestCallback(this);
        call(request.call());
    }

    public void listContractsByOrganizationId() {
        ListContractsByOraganizationIdCommand cmd = new ListContractsByOraganizationIdCommand();
        // Both the organization id and the community id come from helpers, so the caller passes
        // nothing.
        cmd.setOrganizationId(OrganizationHelper.getOrganizationId());
        cmd.setCommunityId(CommunityHelper.getCommunityId());

        ListContractsByOraganizationIdRequest request = new ListContractsByOraganizationIdRequest(mContext, cmd);
        request.setId(2);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * Each filter is passed through unchanged, so a null argument sets that command field to null;
     * pageAnchor selects which page to fetch.
     */
    public void listBuildingForRent(BigDecimal minimumArea, BigDecimal maximumArea, BigDecimal lowestPrice, BigDecimal highestPrice,
                                    Long pageAnchor, String rentType, Long userId, Long buildingId, Long projectId,
                                    Long categoryId, String houseResourceType) {
        ListBuildingForRentCommand cmd = new ListBuildingForRentCommand();
        cmd.setCommunityId(CommunityHelper.getCommunityId());
        cmd.setMinimumArea(minimumArea);
        cmd.setMaximumArea(maximumArea);
        cmd.setLowestPrice(lowestPrice);
        cmd.setHighestPrice(highestPrice);
        cmd.setPageAnchor(pageAnchor);
        cmd.setRentType(rentType);
        cmd.setUserId(userId);
        cmd.setBuildingId(buildingId);
        cmd.setProjectId(projectId);
        cmd.setCategoryId(categoryId);
        cmd.setHouseResourceType(houseResourceType);

        ListBuildingForRentRequest request = new ListBuildingForRentRequest(mContext, cmd);
        request.setId(10);
        request.setRestCallback(this);
        call(request.call());
    }

    public void listAllLeaseProjects() {
        ListAllLeaseProjectsCommand cmd = new ListAllLeaseProjectsCommand();
        cmd.setCommunityId(CommunityHelper.getCommunityId());

        ListAllLeaseProjectsRequest request = new ListAllLeaseProjectsRequest(mContext, cmd);
        request.setId(11);
        request.setRestCallback(this);
        call(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        onComplete(request, response);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // The subclass's onError result is returned as it is, so the subclass decides whether the
        // error counts as handled.
        return onError(request, errorCode, message);
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        onStateChanged(request, state);
    }

    /**
     * Declared here so the RestCallback state change can be forwarded to it; onComplete and
     * onError, which this class also forwards to, are inherited rather than declared here.
     */
    public abstract void onStateChanged(RestRequestBase request, RestRequestBase.RestState state);
}
