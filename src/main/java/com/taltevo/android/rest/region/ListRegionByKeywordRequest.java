/*
 * Queries regions matching a keyword at /region/listRegionByKeyword using GET and, after the base
 * result hook, keeps the response's RegionDTO list unsorted in a field exposed by getRegionDTOs.
 */
package com.taltevo.android.rest.region;

import android.content.Context;

import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.region.ListRegionByKeywordRestResponse;
import com.taltevo.rest.region.ListRegionCommand;
import com.taltevo.rest.region.RegionDTO;

import java.util.List;

public class ListRegionByKeywordRequest extends RestRequestBase {


    /**
     * Null until onBackgroundResult has run, then the same list object the response returned, in
     * the order the server sent.
     */
    private List<RegionDTO> regionDTOs;

    public ListRegionByKeywordRequest(Context context, ListRegionCommand command) {
        super(context, command);

        setApi("/region/listRegionByKeyword");
        setResponseClazz(ListRegionByKeywordRestResponse.class);
        // GET is passed to the base class instead of its default.
        setMethod(Request.Method.GET);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();

        ListRegionByKeywordRestResponse response = (ListRegionByKeywordRestResponse) getRestResponse();
        this.regionDTOs = response.getResponse();
    }

    public List<RegionDTO> getRegionDTOs() {
        return regionDTOs;
    }
}
