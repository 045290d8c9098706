/*
 * Fetches the active region list from /region/listActiveRegion and, after the base result hook
 * runs, keeps the response's RegionDTO list in a field that callers read through getRegionDTOs.
 */
package com.taltevo.android.rest.region;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.region.ListActiveRegionRestResponse;
import com.taltevo.rest.region.ListRegionCommand;
import com.taltevo.rest.region.RegionDTO;

import java.util.List;

public class ListActiveRegionRequest extends RestRequestBase {


    /**
     * Null until onBackgroundResult has stored the list; afterwards it is the same list object the
     * response returned.
     */
    private List<RegionDTO> regionDTOs;

    public ListActiveRegionRequest(Context context, ListRegionCommand command) {
        super(context, command);

        setApi("/region/listActiveRegion");
        setResponseClazz(ListActiveRegionRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();

        ListActiveRegionRestResponse response = (ListActiveRegionRestResponse) getRestResponse();
        this.regionDTOs = response.getResponse();
    }

    public List<RegionDTO> getRegionDTOs() {
        return regionDTOs;
    }
}
