/*
 * Issues the address lookup and claim REST calls used during auth and routes every callback into
 * hooks. Completions go to onComplete, errors to onError, and state changes to the abstract
 * onStateChanged that subclasses must supply. Each request method builds a command, wraps it in a
 * request with its own id, registers this handler as the callback and passes the request to call.
 * The three search methods also record their request's api key for the getters.
 */
package com.taltevo.android.modual.auth;

import android.app.Activity;

import com.taltevo.android.modual.auth.enterpriseauth2.EnterpriseAuthConstant;
import com.taltevo.android.rest.address.ClaimAddressRequest;
import com.taltevo.android.rest.address.ListApartmentsByKeywordRequest;
import com.taltevo.android.rest.address.ListBuildingsByKeywordRequest;
import com.taltevo.android.rest.address.SearchCommunitiesRequest;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.ClaimAddressCommand;
import com.taltevo.rest.address.ListBuildingByKeywordCommand;
import com.taltevo.rest.address.ListPropApartmentsByKeywordCommand;
import com.taltevo.rest.address.SearchCommunityCommand;
import com.taltevo.rest.community.CommunityType;

public abstract class AuthHandler extends RequestHandler implements EnterpriseAuthConstant, RestCallback {
    private static final String TAG = AuthHandler.class.getSimpleName();

    private final Activity mContext;

    private String mCommunityApiKey;
    private String mApartmentApiKey;
    private String mBuildingApiKey;

    public AuthHandler(Activity context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request,
                                  RestResponseBase response) {
        onComplete(request, response);

        // Returns true after every completion, whatever onComplete did with the response.
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String message) {
        // Unlike completion, the result of onError is passed back to the caller.
        return onError(request, error, message);
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        onStateChanged(request, state);
    }

    public abstract void onStateChanged(RestRequestBase request, RestRequestBase.RestState state);

    public void searchCommunities(Long cityId, String communityName) {
        SearchCommunityCommand communityCommand = new SearchCommunityCommand();
        communityCommand.setCityId(cityId);
        // Only residential communities are searched, whatever the namespace type; a name that
        // Utils.isNullString rejects leaves the keyword unset.
        communityCommand.setCommunityType(CommunityType.RESIDENTIAL.getCode());
        if (!Utils.isNullString(communityName))
            communityCommand.setKeyword(communityName);

        SearchCommunitiesRequest searchCommunitiesRequest = new SearchCommunitiesRequest(mContext, communityCommand);
        // Each new search overwrites the stored key, so getCommunityApiKey reflects only the
        // latest community search.
        mCommunityApiKey = searchCommunitiesRequest.getApiKey();
        // Each request kind here uses its own id: 1 buildings, 2 apartments, 3 claim, 4
        // communities.
        searchCommunitiesRequest.setId(4);
        searchCommunitiesRequest.setRestCallback(this);
        call(searchCommunitiesRequest.call());
    }

    public void listBuildingByKeyword(Long communityId, String buildingName) {
        ListBuildingByKeywordCommand listBuildingByKeywordCommand = new ListBuildingByKeywordCommand();
        listBuildingByKeywordCommand.setCommunityId(communityId);
        if (!Utils.isNullString(buildingName))
            listBuildingByKeywordCommand.setKeyword(buildingName);
        // The namespace id is fixed in code for the building and apartment lookups, while the
        // community search sets none.
        listBuildingByKeywordCommand.setNamespaceId(999918);

        ListBuildingsByKeywordRequest listBuildingsByKeywordRequest = new ListBuildingsByKeywordRequest(mContext, listBuildingByKeywordCommand);
        mBuildingApiKey = listBuildingsByKeywordRequest.getApiKey();
        listBuildingsByKeywordRequest.setId(1);
        listBuildingsByKeywordRequest.setRestCallback(this);
        call(listBuildingsByKeywordRequest.call());
    }

    public void listPropApartmentsByKeyword(Long organizationId, Long communityId, String buildingName, String apartment) {
        ListPropApartmentsByKeywordCommand command = new ListPropApartmentsByKeywordCommand();
        command.setOrganizationId(organizationId);
        command.setCommunityId(communityId);
        // The building is given by name, and unlike the keyword it is set without a null check.
        command.setBuildingName(buildingName);
        if (!Utils.isNullString(apartment))
            command.setKeyword(apartment);
        command.setNamespaceId(999918);

        ListApartmentsByKeywordRequest listApartmentsByKeywordRequest = new ListApartmentsByKeywordRequest(mContext, command);
        mApartmentApiKey = listApartmentsByKeywordRequest.getApiKey();
        listApartmentsByKeywordRequest.setId(2);
        listApartmentsByKeywordRequest.setRestCallback(this);
        call(listApartmentsByKeywordRequest.call());
    }

    public void claimAddress(Long addressId, Long communityId, String buildingName, String apartmentName, Long historyId) {
        ClaimAddressCommand command = new ClaimAddressCommand();
        // addressId is unboxed for this test, so it must be non-null; 0 leaves the replaced
        // address unset, and any other value is sent as the one to replace.
        if (addressId != 0)
            command.setReplacedAddressId(addressId);
        command.setCommunityId(communityId);
        command.setBuildingName(buildingName);
        command.setApartmentName(apartmentName);
        // A null historyId leaves the field unset.
        if (historyId != null)
            command.setHistoryId(historyId);

        // No api key is stored for the claim request, so it has no getter.
        ClaimAddressRequest request = new ClaimAddressRequest(mContext, command);
        request.setId(3);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * Null until the matching search has been issued.
     */
    public String getCommunityApiKey() {
        return mCommunityApiKey;
    }

    public String getBuildingApiKey() {
        return mBuildingApiKey;
    }

    public String getApartmentApiKey() {
        return mApartmentApiKey;
    }
}
