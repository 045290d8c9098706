/*
 * Loads regions from /region/list with GET; after the base result hook it stores the response's
 * RegionDTO list, and sortRegionList orders it in place by pinyin name through mComparator, so
 * getRegionDTOs returns the sorted list.
 */
package com.taltevo.android.rest.region;

import android.content.Context;

import com.android.volley.Request;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.region.ListRegionCommand;
import com.taltevo.rest.region.ListRestResponse;
import com.taltevo.rest.region.RegionDTO;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ListRequest extends RestRequestBase {

    /**
     * Null before onBackgroundResult runs or when the response holds no list; otherwise the
     * response's own list object, sorted.
     */
    private List<RegionDTO> regionDTOs;

    public ListRequest(Context context, ListRegionCommand command) {
        super(context, command);

        setApi("/region/list");
        setResponseClazz(ListRestResponse.class);
        // GET is passed to the base class instead of its default.
        setMethod(Request.Method.GET);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();

        ListRestResponse response = (ListRestResponse) getRestResponse();
        this.regionDTOs = response.getResponse();

        // Must follow the assignment above, since sortRegionList reads the field rather than
        // taking the list as an argument.
        sortRegionList();
    }

    public List<RegionDTO> getRegionDTOs() {
        return regionDTOs;
    }

    /**
     * Entries that are null or have an empty pinyin name sort before named entries and compare
     * equal to each other.
     */
    private Comparator<RegionDTO> mComparator = new Comparator<RegionDTO>() {
        @Override
        public int compare(RegionDTO lhs, RegionDTO rhs) {
            boolean lhsEmpty = lhs == null || Utils.isNullString(lhs.getPinyinName());
            boolean rhsEmpty = rhs == null || Utils.isNullString(rhs.getPinyinName());
            if(lhsEmpty || rhsEmpty)
                return lhsEmpty == rhsEmpty ? 0 : (lhsEmpty ? -1 : 1);
            return lhs.getPinyinName().compareTo(rhs.getPinyinName());
        }
    };
    private void sortRegionList() {
        if(regionDTOs != null) {
            // Collections.sort is stable, so entries comparing equal, such as several unnamed
            // ones, keep their response order.
            Collections.sort(regionDTOs, mComparator);
        }
    }
}
