/*
 * Fetches child regions from /region/listChildren with GET, stores the response's RegionDTO list
 * after the base result hook, and sorts it in place by pinyin name with mComparator before callers
 * read it through getRegionDTOs.
 */
package com.taltevo.android.rest.region;

import android.content.Context;

import com.android.volley.Request;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.region.ListChildrenRestResponse;
import com.taltevo.rest.region.ListRegionCommand;
import com.taltevo.rest.region.RegionDTO;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ListChildRequest extends RestRequestBase {



    /**
     * Null until onBackgroundResult runs; afterwards it is the same list object the response
     * returned, already sorted.
     */
    private List<RegionDTO> regionDTOs;

    public ListChildRequest(Context context, ListRegionCommand command) {
        super(context, command);

        setApi("/region/listChildren");
        setResponseClazz(ListChildrenRestResponse.class);
        // GET is passed to the base class instead of its default.
        setMethod(Request.Method.GET);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();

        ListChildrenRestResponse response = (ListChildrenRestResponse) getRestResponse();
        this.regionDTOs = response.getResponse();

        if(regionDTOs != null) {
            // Collections.sort is stable, so entries that compare equal, such as several unnamed
            // ones, keep the order the server sent.
            Collections.sort(regionDTOs, mComparator);
        }
    }

    /**
     * Null entries and entries with an empty pinyin name sort before all others and compare
     * equal among themselves.
     */
    private Comparator<RegionDTO> mComparator = new Comparator<RegionDTO>() {
        @Override
        public int compare(RegionDTO lhs, RegionDTO rhs) {
            boolean lhsEmpty = lhs == null || Utils.isNullString(lhs.getPinyinName());
            boolean rhsEmpty = rhs == null || Utils.isNullString(rhs.getPinyinName());
            if(lhsEmpty || rhsEmpty)
                return lhsEmpty == rhsEmpty ? 0 : (lhsEmpty ? -1 : 1);
            // Two named entries follow the natural compareTo order of their pinyin names, for
            // example "beijing" before "shanghai".
            return lhs.getPinyinName().compareTo(rhs.getPinyinName());
        }
    };

    public List<RegionDTO> getRegionDTOs() {
        return regionDTOs;
    }
}
