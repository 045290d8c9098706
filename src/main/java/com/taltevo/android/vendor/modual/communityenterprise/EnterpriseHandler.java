/*
 * Builds and sends the REST requests for the current community. Each request is built from a
 * command, tagged with an id from Constant, given this handler as its callback, and then passed to
 * call() with the result of request.call(). The completion, error and state callbacks are
 * forwarded to onComplete, onError and the abstract onStateChanged, so a subclass handles every
 * result in one place and tells requests apart by id. The only state kept between calls is the api
 * key of the last abstract-list request.
 */
package com.taltevo.android.vendor.modual.communityenterprise;

import android.app.Activity;

import com.taltevo.android.R;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.rest.community.ListBuildingRequest;
import com.taltevo.android.rest.techpark.entry.ListEnterpriseDetailsRequest;
import com.taltevo.android.vendor.modual.communityenterprise.rest.GetOrganizationDetailFlagRequest;
import com.taltevo.android.vendor.modual.communityenterprise.rest.ListEnterprisesAbstractRequest;
import com.taltevo.android.vendor.modual.communitymap.rest.GetOrganizationDetailByIdRequest;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.community.ListBuildingCommand;
import com.taltevo.rest.organization.GetOrganizationDetailByIdCommand;
import com.taltevo.rest.organization.GetOrganizationDetailFlagCommand;
import com.taltevo.rest.techpark.expansion.ListEnterpriseDetailCommand;

public abstract class EnterpriseHandler extends RequestHandler implements RestCallback {
    /**
     * The Activity serves as the request context and is also used to read the localized "all"
     * label.
     */
    private final Activity mContext;

    public String getApiKey() {
        return mApiKey;
    }

    /**
     * Holds the api key of the most recent listEnterprisesAbstract request. It is null until that
     * method has run once.
     */
    private String mApiKey;

    public EnterpriseHandler(Activity context) {
        super(context);
        mContext = context;
    }


    /**
     * 获取园区介绍列表,包含一些概括性内容
     *
     * @param buildingName 精确匹配,
     */
    public void listEnterprisesAbstract(String buildingName) {
        ListEnterpriseDetailCommand cmd = new ListEnterpriseDetailCommand();
        // If the building name equals the localized "all" label, no building filter is set, so
        // every building is covered. Any other value, null included, is passed through as an exact
        // match.
        if (!mContext.getString(R.string.all).equals(buildingName)) {
            cmd.setBuildingName(buildingName);
        }
        cmd.setCommunityId(CommunityHelper.getCommunityId());
        // Sets the all flag to TRUE's code. listEnterpriseDetail leaves this flag unset.
        cmd.setAllFlag(TrueOrFalseFlag.TRUE.getCode());
        ListEnterprisesAbstractRequest request = new ListEnterprisesAbstractRequest(mContext, cmd);
        // The key is captured before the request is sent, so getApiKey identifies this request
        // while it is still in flight. A later call overwrites it.
        mApiKey = request.getApiKey();
        request.setId(Constant.LIST_ENTERPRISES_ABSTRACT_REQUEST_ID);
        request.setRestCallback(this);
        this.call(request.call());
    }

    /**
     * Repeats the command setup of listEnterprisesAbstract without sending anything. For the same
     * building name and community, it returns the same key that method would record in mApiKey.
     */
    public String generateApiKey(String buildingName){
        ListEnterpriseDetailCommand cmd = new ListEnterpriseDetailCommand();
        if (!mContext.getString(R.string.all).equals(buildingName)) {
            cmd.setBuildingName(buildingName);
        }
        cmd.setCommunityId(CommunityHelper.getCommunityId());
        cmd.setAllFlag(TrueOrFalseFlag.TRUE.getCode());
        ListEnterprisesAbstractRequest request = new ListEnterprisesAbstractRequest(mContext, cmd);
        return request.getApiKey();
    }

    public void getOrganizationDetailFlag() {
        GetOrganizationDetailFlagCommand cmd = new GetOrganizationDetailFlagCommand();
        cmd.setCommunityId(CommunityHelper.getCommunityId());
        // The namespace is a fixed literal, unlike the community id, which comes from
        // CommunityHelper.
        cmd.setNamespaceId(999918);
        GetOrganizationDetailFlagRequest request = new GetOrganizationDetailFlagRequest(mContext,cmd);
        request.setId(Constant.GET_ORGANIZATION_DETAIL_FLAG_REQUEST_ID);
        request.setRestCallback(this);
        this.call(request.call());
    }

    /**
     * Uses the same building filter as the abstract list, but sets no all flag and uses a
     * different request class. It is tagged with the abstract-list id and does not update mApiKey.
     */
    public void listEnterpriseDetail(String buildingName) {
        ListEnterpriseDetailCommand cmd = new ListEnterpriseDetailCommand();
        if (!mContext.getString(R.string.all).equals(buildingName)) {
            cmd.setBuildingName(buildingName);
        }
        cmd.setCommunityId(CommunityHelper.getCommunityId());
        ListEnterpriseDetailsRequest request = new ListEnterpriseDetailsRequest(mContext, cmd);
        request.setId(Constant.LIST_ENTERPRISES_ABSTRACT_REQUEST_ID);
        request.setRestCallback(this);
        this.call(request.call());
    }

    /**
     * 获取building
     */
    public void listBuilding(Long anchor) {
        ListBuildingCommand cmd = new ListBuildingCommand();
        cmd.setCommunityId(CommunityHelper.getCommunityId());
        // The caller's anchor selects the page and is set unchanged, null included.
        cmd.setPageAnchor(anchor);
        ListBuildingRequest request = new ListBuildingRequest(mContext, cmd);
        request.setId(Constant.LIST_BUILDING_REQUEST_ID);
        request.setRestCallback(this);
        this.call(request.call());
    }

    /**
     * Only the organization id is set on the command; no community id is attached.
     */
    public void getOrganizationDetailWithDefaultAttachmentById(Long id){
        GetOrganizationDetailByIdCommand cmd = new GetOrganizationDetailByIdCommand();

        cmd.setId(id);
        GetOrganizationDetailByIdRequest request = new GetOrganizationDetailByIdRequest(mContext,cmd);
        request.setId(Constant.GET_ORGANIZATION_DETAIL_BY_ID_REQUEST_ID);
        request.setRestCallback(this);
        this.call(request.call());
    }


    /**
     * Always reports the response as handled by returning true, whatever onComplete does.
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        onComplete(request, response);
        return true;
    }

    /**
     * Unlike completion, whether an error counts as handled depends on onError's return value.
     */
    @Override
    public boolean onRestError(RestRequestBase request, int error, String errorDescription) {
        return onError(request, error, errorDescription);
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        onStateChanged(request, state);
    }

    /**
     * Subclasses receive every request state change here, forwarded from onRestStateChanged.
     */
    public abstract void onStateChanged(RestRequestBase request, RestRequestBase.RestState state);
}
