/*
 * Sends the community map's REST queries and hands their results back to a subclass. Each public
 * query method fills a command object, wraps it in the matching request bound to the stored
 * Activity, tags it with a fixed request ID, and registers this handler as its callback before
 * passing it to call(). Completion, error and state-change callbacks from any request all arrive
 * at the same three RestCallback methods, which forward them to onComplete, onError and the
 * abstract onStateChanged. Because every query shares these entry points, the request ID is how a
 * subclass tells the responses apart. getApiKey builds an init-data request but does not send it.
 */
package com.taltevo.android.vendor.modual.communitymap;

import android.app.Activity;

import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.communitymap.rest.GetCommunityMapBuildingDetailByIdRequest;
import com.taltevo.android.vendor.modual.communitymap.rest.GetCommunityMapInitDataRequest;
import com.taltevo.android.vendor.modual.communitymap.rest.GetCommunityMapShopDetailByIdRequest;
import com.taltevo.android.vendor.modual.communitymap.rest.GetOrganizationDetailByIdRequest;
import com.taltevo.android.vendor.modual.communitymap.rest.ListCommunityMapSearchTypesRequest;
import com.taltevo.android.vendor.modual.communitymap.rest.SearchCommunityMapContentsRequest;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community_map.GetCommunityMapBuildingDetailByIdCommand;
import com.taltevo.rest.community_map.GetCommunityMapInitDataCommand;
import com.taltevo.rest.community_map.GetCommunityMapShopDetailByIdCommand;
import com.taltevo.rest.community_map.ListCommunityMapSearchTypesCommand;
import com.taltevo.rest.community_map.SearchCommunityMapContentsCommand;
import com.taltevo.rest.organization.GetOrganizationDetailByIdCommand;

public abstract class ParkMapHandler extends RequestHandler implements RestCallback {

    private static final String TAG = ParkMapHandler.class.getSimpleName();

    /**
     * Each request ID is set on its request with setId so the shared callbacks can tell which
     * query a response belongs to; the six values are distinct and must stay so.
     */
    public static final int GET_COMMUNITY_MAP_INIT_DATA_REQUEST_ID = 0;
//    获得机构详情
    public static final int GET_ORGANIZATION_DETAIL_BY_ID_REQUEST_ID = 1;
//    获得楼栋详情
    public static final int GET_COMMUNITY_MAP_BUILDING_DETAIL_BY_ID_REQUEST_ID = 2;
//    获得搜索项
    public static final int LIST_COMMUNITY_MAP_SEARCH_TYPES_REQUEST_ID = 3;
//    调用搜索接口
    public static final int SEARCH_COMMUNITY_MAP_CONTENTS_REQUEST_ID = 4;
//    获得该商家的详情
    public static final int GET_COMMUNITY_MAP_SHOP_DETAIL_BY_ID_REQUEST_ID = 5;

    /**
     * Used to build every request; the same Activity is also handed to the superclass.
     */
    private final Activity mContext;
    public ParkMapHandler(Activity context) {
        super(context);
        mContext = context;
    }

    /**
     * Registers this handler as the callback, so the result comes back through onRestComplete or
     * onRestError tagged with GET_COMMUNITY_MAP_INIT_DATA_REQUEST_ID.
     */
    public void getCommunityMapInitData(String sceneToken, String version, String geoType){
        GetCommunityMapInitDataCommand cmd = new GetCommunityMapInitDataCommand();
        cmd.setSceneToken(sceneToken);
        cmd.setVersion(version);
        cmd.setGeoType(geoType);

        GetCommunityMapInitDataRequest request = new GetCommunityMapInitDataRequest(mContext, cmd);
        request.setId(GET_COMMUNITY_MAP_INIT_DATA_REQUEST_ID);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * Builds the same command and request as getCommunityMapInitData but never passes the request
     * to call() or sets a callback, so no callback on this handler fires; it only reads getApiKey
     * from the request.
     */
    public String getApiKey(String sceneToken, String version, String geoType){
        GetCommunityMapInitDataCommand cmd = new GetCommunityMapInitDataCommand();
        cmd.setSceneToken(sceneToken);
        cmd.setVersion(version);
        cmd.setGeoType(geoType);
        GetCommunityMapInitDataRequest request = new GetCommunityMapInitDataRequest(mContext, cmd);
        return request.getApiKey();
    }

    /**
     * The organization ID goes into the command's id field; the response arrives under
     * GET_ORGANIZATION_DETAIL_BY_ID_REQUEST_ID.
     */
    public void getOrganizationDetailById(Long organId) {
        GetOrganizationDetailByIdCommand cmdOrg = new GetOrganizationDetailByIdCommand();
        cmdOrg.setId(organId);

        GetOrganizationDetailByIdRequest organReq = new GetOrganizationDetailByIdRequest(mContext, cmdOrg);
        organReq.setId(GET_ORGANIZATION_DETAIL_BY_ID_REQUEST_ID);
        organReq.setRestCallback(this);
        call(organReq.call());
    }

    public void getCommunityMapBuildingDetailById(String sceneToken, Long bid, String geoType){
        GetCommunityMapBuildingDetailByIdCommand buildingCmd = new GetCommunityMapBuildingDetailByIdCommand();
        buildingCmd.setSceneToken(sceneToken);
        buildingCmd.setBuildingId(bid);
        buildingCmd.setGeoType(geoType);

        GetCommunityMapBuildingDetailByIdRequest buildingReq = new GetCommunityMapBuildingDetailByIdRequest(mContext, buildingCmd);
        buildingReq.setId(GET_COMMUNITY_MAP_BUILDING_DETAIL_BY_ID_REQUEST_ID);
        buildingReq.setRestCallback(this);
        call(buildingReq.call());
    }

    /**
     * Only the scene token is sent; the result is tagged
     * LIST_COMMUNITY_MAP_SEARCH_TYPES_REQUEST_ID.
     */
    public void listCommunityMapSearchTypes(String sceneToken){
        ListCommunityMapSearchTypesCommand cmd = new ListCommunityMapSearchTypesCommand();
        cmd.setSceneToken(sceneToken);

        ListCommunityMapSearchTypesRequest request = new ListCommunityMapSearchTypesRequest(mContext, cmd);
        request.setId(LIST_COMMUNITY_MAP_SEARCH_TYPES_REQUEST_ID);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * buildingId, keyword and pageSize are optional: a null building ID, a keyword that
     * Utils.isNullString rejects, or a null page size leaves that field unset on the command.
     * contentType, pageAnchor and geoType are set as given, even when null.
     */
    public void searchCommunityMapContents(String sceneToken, Long buildingId, String keyword, String contentType, Long pageAnchor, final Integer pageSize, String geoType){
        SearchCommunityMapContentsCommand cmd = new SearchCommunityMapContentsCommand();
        cmd.setSceneToken(sceneToken);
        if(buildingId != null){
            cmd.setBuildingId(buildingId);
        }
        if(!Utils.isNullString(keyword)){
            cmd.setKeyword(keyword);
        }
        cmd.setContentType(contentType);
        cmd.setPageAnchor(pageAnchor);
        if(pageSize != null){
            cmd.setPageSize(pageSize);
        }
        cmd.setGeoType(geoType);

        SearchCommunityMapContentsRequest request = new SearchCommunityMapContentsRequest(mContext, cmd);
        request.setId(SEARCH_COMMUNITY_MAP_CONTENTS_REQUEST_ID);
        request.setRestCallback(this);
        call(request.call());
    }

    public void getCommunityMapShopDetailById(Integer namespaceId, String ownerType, Long ownerId, Long shopId){
        GetCommunityMapShopDetailByIdCommand cmd = new GetCommunityMapShopDetailByIdCommand();
        cmd.setNamespaceId(namespaceId);
        cmd.setOwnerType(ownerType);
        cmd.setOwnerId(ownerId);
        cmd.setShopId(shopId);

        GetCommunityMapShopDetailByIdRequest request = new GetCommunityMapShopDetailByIdRequest(mContext, cmd);
        request.setId(GET_COMMUNITY_MAP_SHOP_DETAIL_BY_ID_REQUEST_ID);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * Always reports the completion as handled by returning true, whatever onComplete does with
     * the response.
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        onComplete(request, response);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return onError(request, errorCode, errorDescription);
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        onStateChanged(request, restState);
    }

    /**
     * Each subclass must implement this; it receives state changes for every request this handler
     * sends.
     */
    public abstract void onStateChanged(RestRequestBase request, RestRequestBase.RestState restState);
}
