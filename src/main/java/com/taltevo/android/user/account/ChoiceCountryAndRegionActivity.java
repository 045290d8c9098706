/*
 * Lets the user pick a country or region from a list grouped by first letter and returns the pick
 * to the caller as JSON. onCreate wires a LetterSectionsListView with an index bar and a preview
 * view, attaches CountryAndRegionAdapter and starts the region-code request; onRestComplete groups
 * the response with bySection and hands the map to the adapter. A tap sets RESULT_OK with the JSON
 * extra and finishes; leaving without a tap gives the caller RESULT_CANCELED and no data.
 */
package com.taltevo.android.user.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.tools.PinyinUtil;
import com.taltevo.android.user.account.adapter.CountryAndRegionAdapter;
import com.taltevo.android.user.account.rest.ListRegionCodesRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.sdk.widget.lettersectionslistview.LetterSectionsListView;
import com.taltevo.android.sdk.widget.pinnedsectionlistview.IndexBarView;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.region.ListRegionCodesRestResponse;
import com.taltevo.rest.region.RegionCodeDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Picks the country or region of a phone number; the choice goes back as "region_json".
 */
public class ChoiceCountryAndRegionActivity extends BaseFragmentActivity implements RestCallback {
    /**
     * BindPhoneActivity and VerifyOldPhoneForChangeActivity read this extra and parse it back with
     * GsonHelper.
     */
    public static final String KEY_REGION_JSON = "region_json";

    private CountryAndRegionAdapter mAdapter;

    public static void actionActivityForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ChoiceCountryAndRegionActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_country_and_region);

        LetterSectionsListView listView = (LetterSectionsListView) findViewById(R.id.list_region);
        LayoutInflater inflater = LayoutInflater.from(this);
        // The index bar is inflated with the list as parent only for layout params, not attached;
        // the list and the adapter share this one instance.
        IndexBarView indexBarView = (IndexBarView) inflater.inflate(R.layout.layout_index_bar_view, listView, false);
        listView.setIndexBarView(indexBarView);
        listView.setPreviewView(inflater.inflate(R.layout.layout_sectionlistview_preview, listView, false));

        mAdapter = new CountryAndRegionAdapter(this, listView, indexBarView);
        mAdapter.setOnItemListener(new CountryAndRegionAdapter.OnItemListener() {
            @Override
            public void onItemClick(RegionCodeDTO regionCodeDTO) {
                Intent data = new Intent();
                data.putExtra(KEY_REGION_JSON, GsonHelper.toJson(regionCodeDTO));
                // The result is set before finish so the caller's onActivityResult gets RESULT_OK
                // with the JSON.
                setResult(RESULT_OK, data);
                finish();
            }

            @Override
            public void onItemLongClick(RegionCodeDTO regionCodeDTO) {
            }
        });
        listView.setAdapter(mAdapter);

        // No id is set on this request; any completion is taken as the region list.
        ListRegionCodesRequest request = new ListRegionCodesRequest(this);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Regions under the first letter of their name, the sections in letter order.
     */
    static Map<String, List<RegionCodeDTO>> bySection(List<RegionCodeDTO> regions) {
        // TreeMap sorts keys as strings, so "#" (0x23) comes before "A".."Z" (0x41 up) and
        // sections run #, A, B and so on.
        Map<String, List<RegionCodeDTO>> sections = new TreeMap<>();
        if (regions != null) {
            for (RegionCodeDTO region : regions) {
                String key = PinyinUtil.getSortKey(region.getName());
                // Blank names, for which getSortKey returns null, share the "#" section with
                // non-letter names.
                key = key == null ? "#" : key;
                List<RegionCodeDTO> list = sections.get(key);
                if (list == null) {
                    list = new ArrayList<>();
                    sections.put(key, list);
                }
                // Inside a section, regions keep the order of the response list.
                list.add(region);
            }
        }
        return sections;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // A null list from the response yields an empty map, which is still set and redrawn.
        mAdapter.setData(bySection(((ListRegionCodesRestResponse) response).getResponse()));
        mAdapter.notifyDataSetChanged();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
