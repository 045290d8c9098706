/*
 * Builds the region-list REST requests used by the region pickers and forwards their callbacks to
 * the hosting activity. Each load method fills a ListRegionCommand with a scope and ACTIVE status,
 * tags the request with a REST_ID constant, registers this object as its callback and passes
 * request.call() to the subclass's call method. Completions and errors come back through
 * onRestComplete and onRestError and go to the subclass's onComplete and onError, which switch on
 * the request id.
 */
package com.taltevo.android.modual.region;

import android.app.Activity;

import com.taltevo.android.rest.region.ListActiveRegionRequest;
import com.taltevo.android.rest.region.ListChildRequest;
import com.taltevo.android.rest.region.ListRegionByKeywordRequest;
import com.taltevo.android.rest.region.ListRequest;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.region.ListRegionCommand;
import com.taltevo.rest.region.RegionAdminStatus;
import com.taltevo.rest.region.RegionScope;

public abstract class RegionHandler extends RequestHandler implements RestCallback {

    /**
     * Ids that subclasses read back in onComplete to tell which load finished.
     */
    public static final int REST_ID_LOAD_ALL_CITIES = 1;
    public static final int REST_ID_LOAD_CITY_SUB = 2;
    public static final int REST_ID_SEARCH = 3;
    public static final int REST_ID_NEARBY_COMMUNITIES = 4;
    public static final int REST_ID_LOAD_COMMUNITIES = 5;
    public static final int REST_ID_LOAD_ACTIVE_CITY = 6;

    public RegionHandler(Activity context) {
        super(context);
    }

    /**
     * Requests all active cities; the completion carries REST_ID_LOAD_ALL_CITIES.
     */
    public void loadAllCities() {
        ListRegionCommand command = new ListRegionCommand();
        command.setScope(RegionScope.CITY.getCode());
        command.setStatus(RegionAdminStatus.ACTIVE.getCode());
        ListRequest request = new ListRequest(context, command);
        request.setId(REST_ID_LOAD_ALL_CITIES);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * Requests the active areas whose parent is parentId; the completion carries
     * REST_ID_LOAD_CITY_SUB.
     */
    public void loadCitySub(long parentId) {
        ListRegionCommand command = new ListRegionCommand();
        command.setParentId(parentId);
        command.setScope(RegionScope.AREA.getCode());
        command.setStatus(RegionAdminStatus.ACTIVE.getCode());
        ListChildRequest request = new ListChildRequest(context, command);
        request.setId(REST_ID_LOAD_CITY_SUB);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * Same command as loadAllCities but sent as a ListActiveRegionRequest, returning under
     * REST_ID_LOAD_ACTIVE_CITY.
     */
    public void loadActivecities() {
        ListRegionCommand command = new ListRegionCommand();
        command.setScope(RegionScope.CITY.getCode());
        command.setStatus(RegionAdminStatus.ACTIVE.getCode());
        ListActiveRegionRequest request = new ListActiveRegionRequest(context, command);
        request.setId(REST_ID_LOAD_ACTIVE_CITY);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * The keyword stays in the command, so the result handler can compare it with the latest
     * keyword.
     */
    public void search(String key) {
        ListRegionCommand command = new ListRegionCommand();
        command.setScope(RegionScope.CITY.getCode());
        command.setStatus(RegionAdminStatus.ACTIVE.getCode());
        command.setKeyword(key);
        ListRegionByKeywordRequest request = new ListRegionByKeywordRequest(context, command);
        request.setId(REST_ID_SEARCH);
        request.setRestCallback(this);
        call(request.call());
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // The subclass's return value goes back unchanged to the request framework.
        return onError(request, errorCode, message);
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Returns true for every completion, after onComplete has run.
        onComplete(request, response);
        return true;
    }
}
