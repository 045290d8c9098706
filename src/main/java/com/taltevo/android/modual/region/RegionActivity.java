/*
 * Lets the user pick a city, optionally narrowed to a sub-area, and returns the choice to the
 * caller through setResult. onCreate builds the views and a RegionHandler whose onComplete sends
 * each finished request, by id, to one of three handlers: the full city list, the hot-city grid or
 * keyword search results. A map locate runs alongside, and its city name is matched against the
 * loaded city lists to fill the current-location row. Picking a city either returns at once or
 * opens RegionSubActivity, whose result comes back through onActivityResult and returnRegion.
 */
package com.taltevo.android.modual.region;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.modual.region.adapter.RegionItem;
import com.taltevo.android.modual.region.adapter.RegionListAdapter;
import com.taltevo.android.modual.region.adapter.RegionSectionListAdapter;
import com.taltevo.android.rest.region.ListActiveRegionRequest;
import com.taltevo.android.rest.region.ListRegionByKeywordRequest;
import com.taltevo.android.rest.region.ListRequest;
import com.taltevo.android.sdk.map.LocateResultListener;
import com.taltevo.android.sdk.map.LocationMsg;
import com.taltevo.android.sdk.map.MapHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.sdk.widget.pinnedsectionlistview.IndexBarView;
import com.taltevo.android.sdk.widget.pinnedsectionlistview.PinnedSectionListView;
import com.taltevo.android.tools.NetHelper;
import com.taltevo.android.utils.Utils;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.region.ListRegionCommand;
import com.taltevo.rest.region.RegionDTO;

import java.util.ArrayList;
import java.util.List;

public class RegionActivity extends BaseFragmentActivity implements LocateResultListener {

    private static final String TAG = RegionActivity.class.getName();

    /**
     * Request code used when starting RegionSubActivity; onActivityResult only acts on this code.
     */
    private static final int REQUEST_CODE_SUB_REGION = 1;
    /**
     * Intent extra key under which request() stores the caller's request code; prepare reads it
     * back.
     */
    private static String REQUEST_CODE = "requestCode";
    /**
     * This key and KEY_REGION_ID are the result extras set by returnRegion: the display name and
     * the chosen region id as a long.
     */
    public static final String KEY_REGION_NAME = "region_name";
    public static final String KEY_REGION_ID = "region_id";

    private LinearLayout llCurrentLocate;
    private LinearLayout llHotCityList;
    private TextView tvCurrentLocate;


    private View header;

    private EditText etSearch;

    private ListView searchResultListView;
    private LinearLayout searchBlankLayout;
    private RegionListAdapter searchResultAdapter;
    /**
     * Backs searchResultAdapter; it is cleared and refilled in place, so the adapter keeps the
     * same list object.
     */
    private List<RegionDTO> searchResultList = new ArrayList<RegionDTO>();
    /**
     * Latest keyword sent to the server; handleSearchResult drops any response whose keyword
     * differs from it.
     */
    private String searchKeyword = "";

    private List<RegionDTO> regionList = new ArrayList<RegionDTO>();
    private List<RegionDTO> hotRegionList = new ArrayList<RegionDTO>();
    /**
     * City picked by the user; returnRegion cancels the result if this is still null.
     */
    public RegionDTO currentRegion;
    /**
     * Sub-area built from RegionSubActivity's result; when set, returnRegion joins its name to the
     * city's and returns its id.
     */
    public RegionDTO subRegion;
    /**
     * City matched to the device location by fillLocate; tapping the location row selects it, and
     * onRegionSelected ignores it while its id is null.
     */
    private RegionDTO locatedRegion = new RegionDTO();

    private RegionHandler regionHandler;
    private MapHelper mMapHelper;
    private LocationMsg mLocationMsg;
    private Handler handler;

    private PinnedSectionListView pinnedSectionListView;
    private RegionSectionListAdapter sectionListAdapter;
    private IndexBarView indexBarView;
    private View previewTextview;

    /**
     * Copied from the launching intent; the value 3 makes a city tap return at once instead of
     * asking for a sub-area.
     */
    private int requestCode;

    /**
     * Passes the same code both as an extra and as the activity request code, so the picker knows
     * its mode and the caller can match the result.
     */
    public static void request(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, RegionActivity.class);
        intent.putExtra(REQUEST_CODE, requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_region);
        prepare();
        initialize();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Both loads are issued here, after onCreate has built every view their result handlers
        // touch.
        regionHandler.loadActivecities();
        regionHandler.loadAllCities();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered only while resumed, so network recovery restarts location only for a visible
        // screen; onPause removes it again.
        TaltevoApp.getNetHelper().addWeakListener(mNetStateListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TaltevoApp.getNetHelper().removeWeakListener(mNetStateListener);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (null != mMapHelper)
            mMapHelper.onStop();
    }

    private void prepare() {
        // Defaults to 0 when the extra is missing, which selects the sub-area flow.
        requestCode = getIntent().getIntExtra(REQUEST_CODE, 0);
        // Created on the thread running onCreate, so runnables posted to it run on that thread's
        // looper; handleRegionResult uses it to set the list adapter.
        handler = new Handler();
        mMapHelper = new MapHelper(this);
        // Anonymous RegionHandler that runs requests through this activity's executeRequest and
        // progress dialog and dispatches completions by request id.
        regionHandler = new RegionHandler(RegionActivity.this) {

            @Override
            public void call(Request request) {
                RegionActivity.this.executeRequest(request);
            }

            @Override
            public void cancel(Request request) {

            }

            @Override
            public void progressShow() {
                RegionActivity.this.showProgress("");
            }

            @Override
            public void progressHide() {
                RegionActivity.this.hideProgress();
            }

            @Override
            public void requestForResult(OnRequestForResultListener listener, Intent data, int requestCode) {

            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                // The id set by RegionHandler picks the handler; completions with any other id are
                // ignored.
                switch (request.getId()) {
                    case RegionHandler.REST_ID_LOAD_ALL_CITIES:
                        handleRegionResult(request);
                        break;
                    case RegionHandler.REST_ID_SEARCH:
                        handleSearchResult(request);
                        break;
                    case RegionHandler.REST_ID_LOAD_ACTIVE_CITY:
                        handleActiveRegionResult(request);
                        break;
                }
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String message) {
                return false;
            }
        };

    }

    private void initialize() {

        // Header holding the current-location row and the hot-city block; it is added to the city
        // list so it scrolls with it.
        header = getLayoutInflater().inflate(R.layout.list_header_select_city, null);
        llCurrentLocate = (LinearLayout) header.findViewById(R.id.current_locate);

        llHotCityList = (LinearLayout) header.findViewById(R.id.ll_hot_city_list);

        tvCurrentLocate = (TextView) llCurrentLocate.findViewById(R.id.item1);
        tvCurrentLocate.setOnClickListener(onLocateClickListener);
        tvCurrentLocate.setText(R.string.locating);
        // Locating starts right away; the answer arrives in locateResult, which may come before or
        // after the city lists load.
        mMapHelper.locate(this);

        pinnedSectionListView = (PinnedSectionListView) findViewById(R.id.list_city);
        pinnedSectionListView.addHeaderView(header);

        // Index bar and preview are inflated with the list as parent but not attached, and the
        // list is handed them to manage.
        indexBarView = (IndexBarView) LayoutInflater.from(this).inflate(R.layout.layout_index_bar_view, pinnedSectionListView, false);
        pinnedSectionListView.setIndexBarView(indexBarView);

        previewTextview = LayoutInflater.from(this).inflate(R.layout.layout_sectionlistview_preview, pinnedSectionListView, false);
        pinnedSectionListView.setPreviewView(previewTextview);
        pinnedSectionListView.setShadowVisible(false);

        etSearch = (EditText) findViewById(R.id.txt_search);
        etSearch.addTextChangedListener(searchTextWatcher);
        etSearch.setHint(R.string.search_hint_input_city);

        searchResultListView = (ListView) findViewById(R.id.list_search_result);
        // The adapter wraps searchResultList directly, so later changes only need
        // notifyDataSetChanged.
        searchResultAdapter = new RegionListAdapter(RegionActivity.this, searchResultList);
        searchResultListView.setAdapter(searchResultAdapter);
        searchResultListView.setOnItemClickListener(onSearchResultItemClickListener);
        searchBlankLayout = (LinearLayout) findViewById(R.id.blank);

    }

    /**
     * Replaces regionList with the full city list, tries to match the located city against it,
     * then creates the sectioned adapter.
     */
    private synchronized void handleRegionResult(RestRequestBase request) {

        regionList.clear();

        com.taltevo.android.rest.region.ListRequest listLocationRegionRequest = (ListRequest) request;
        List<RegionDTO> items = listLocationRegionRequest.getRegionDTOs();
        if (items != null && items.size() > 0) {
            regionList.addAll(items);
            // Covers location finishing before the list arrives; if no location is known yet,
            // fillLocate shows the not-matched text until locateResult overwrites it.
            fillLocate(regionList);
        }

        // Adapter creation and click wiring are posted rather than run inline, so they run on the
        // handler's thread after this callback returns.
        handler.post(new Runnable() {

            @Override
            public void run() {
                sectionListAdapter = new RegionSectionListAdapter(RegionActivity.this, regionList, pinnedSectionListView, indexBarView);
                pinnedSectionListView.setAdapter(sectionListAdapter);

                pinnedSectionListView.setOnItemClickListener(onRegionItemClickListener);
                pinnedSectionListView.setTextFilterEnabled(true);
            }
        });
    }

    /**
     * Fills the hot-city block in rows of three from the active-city response; an empty response
     * adds no rows.
     */
    private synchronized void handleActiveRegionResult(RestRequestBase request) {

        hotRegionList.clear();

        ListActiveRegionRequest listLocationRegionRequest = (ListActiveRegionRequest) request;
        List<RegionDTO> items = listLocationRegionRequest.getRegionDTOs();
        if (items != null && items.size() > 0) {
            hotRegionList.addAll(items);
            fillLocate(hotRegionList);
        }

        if (hotRegionList == null || hotRegionList.size() == 0) {
            return;
        }

        if (header != null) {
            header.findViewById(R.id.layout_hotcity).setVisibility(View.VISIBLE);
        }

        // Example: 7 cities give rows starting at i = 0, 3 and 6; the last row fills only cell k =
        // 0, while cells 1 and 2 keep their layout visibility.
        int size = hotRegionList.size();
        for (int i = 0, j=size; i < j; i += 3) {
            // Each row is a freshly inflated line whose three TextView children are read by index
            // k.
            LinearLayout llLine = (LinearLayout) getLayoutInflater().inflate(R.layout.list_item_hotcity_line, null);
            llHotCityList.addView(llLine);
            for (int k = 0; k < 3; k++) {
                if (i+k >= size) {
                    continue;
                }
                // Declared final so each click listener captures its own city.
                final RegionDTO regionDTO = hotRegionList.get(i+k);
                if (regionDTO != null) {
                    TextView tv = (TextView) llLine.getChildAt(k);
                    tv.setVisibility(View.VISIBLE);
                    tv.setText(regionDTO.getName());
                    tv.setOnClickListener(new MildClickListener() {
                        @Override
                        public void onMildClick(View v) {
                            onRegionSelected(regionDTO);
                        }
                    });
                }
            }
        }
    }

    /**
     * Applies a keyword search response: stale replies are ignored; otherwise either the result
     * list or the blank no-result layout is shown.
     */
    private synchronized void handleSearchResult(RestRequestBase request) {

        ListRegionByKeywordRequest listSearchRegionRequest = (ListRegionByKeywordRequest) request;
        ListRegionCommand command = (ListRegionCommand)request.getCommand();
        // Example: typing "be" then "bei" sends two searches; if the "be" reply arrives last, its
        // keyword no longer equals searchKeyword and it is dropped.
        if (!command.getKeyword().equals(searchKeyword)) {
            return;
        }

        searchResultList.clear();
        List<RegionDTO> items = listSearchRegionRequest.getRegionDTOs();
        if (items != null && items.size() > 0) {
            searchResultList.addAll(items);

            searchResultListView.setVisibility(View.VISIBLE);
            searchBlankLayout.setVisibility(View.GONE);
        } else {
            searchResultListView.setVisibility(View.GONE);
            searchBlankLayout.setVisibility(View.VISIBLE);
        }
        searchResultAdapter.notifyDataSetChanged();
    }

    /**
     * An empty keyword hides both search views without a request; otherwise the keyword is
     * recorded as latest and matching cities are requested.
     */
    private void search(String keyword) {
        if (Utils.isNullString(keyword)) {
            searchResultListView.setVisibility(View.GONE);
            searchBlankLayout.setVisibility(View.GONE);
        } else {
            synchronized (searchKeyword) {
                searchKeyword = keyword;
            }
            regionHandler.search(searchKeyword);
        }
    }

    private TextWatcher searchTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // s is the text before the edit; when it was empty, the result list is hidden before
            // new text arrives.
            if (s.length() == 0) {
                searchResultListView.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            String str = "";
            if (s != null) {
                str = s.toString();
            }
            // Runs on every edit, so each keystroke can send a request; handleSearchResult filters
            // out the stale replies.
            search(str);
        }
    };

    //----------------------------------- Locate ------------------------------
    private void restart() {
        // Clears the old location so fillLocate reports no match until a new result arrives, then
        // locates again and shows the locating text.
        mLocationMsg = null;
        mMapHelper.locate(this);
        tvCurrentLocate.setText(R.string.locating);
    }

    private MildClickListener onLocateClickListener = new MildClickListener() {

        @Override
        public void onMildClick(View v) {
            // Selects whatever fillLocate matched; onRegionSelected rejects it while it has no id.
            onRegionSelected(locatedRegion);
        }
    };

    private AdapterView.OnItemClickListener onRegionItemClickListener = new OnMildItemClickListener() {

        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The header row yields null here and is skipped; other rows hold RegionItem objects,
            // and a null region inside one is caught by onRegionSelected.
            if (null != pinnedSectionListView.getItemAtPosition(position)) {
                RegionDTO region = ((RegionItem) pinnedSectionListView.getItemAtPosition(position)).region;
                onRegionSelected(region);
            }
        }
    };

    private AdapterView.OnItemClickListener onSearchResultItemClickListener = new OnMildItemClickListener() {

        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Search rows are RegionDTO objects directly, since searchResultAdapter wraps
            // searchResultList.
            RegionDTO region = (RegionDTO) searchResultListView.getItemAtPosition(position);
            if (region != null) {
                onRegionSelected(region);
            }
        }
    };

    /**
     * Single entry point for every selection source: location row, hot-city cells, city list and
     * search results.
     */
    private void onRegionSelected(RegionDTO region) {
        // A region without an id can be neither returned nor used as a parent, so the tap is
        // ignored.
        if (region == null || region.getId() == null) {
            return;
        }
        currentRegion = region;

        // Request code 3 returns the city at once; any other code opens the sub-area list for this
        // city under REQUEST_CODE_SUB_REGION.
        if (requestCode == 3) {
            returnRegion();
        } else {
            RegionSubActivity.request(this, region.getId(), REQUEST_CODE_SUB_REGION);
        }

    }

    private void returnRegion() {
        ELog.e(TAG, "returnRegion");
        if (currentRegion == null) {
            ELog.e(TAG, "returnRegion, return");
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        String regionName = null;
        long regionId = 0;
        // Example: city "A" with sub-area "B" gives the name "AB" and the sub-area's id; without a
        // sub-area, the city's own name and id are used.
        if (subRegion != null) {
            regionName = currentRegion.getName() + subRegion.getName();
            regionId = subRegion.getId();
        } else {
            regionName = currentRegion.getName();
            // Unboxes the id into a long; onRegionSelected has already rejected null ids.
            regionId = currentRegion.getId();
        }

        ELog.d(TAG, "regionName = " + regionName + ", regionId = " + regionId);

        Intent data = new Intent();
        data.putExtra(KEY_REGION_NAME, regionName);
        data.putExtra(KEY_REGION_ID, regionId);

        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Stores in locatedRegion the first city whose name equals the located city name, keeping the
     * old value when none matches; without a location it shows the not-matched text.
     */
    private void fillLocate(List<RegionDTO> cityList) {
        if (mLocationMsg == null || cityList == null || mLocationMsg.getCity() == null) {
            tvCurrentLocate.setText(R.string.region_city_not_match);
            return;
        }

        for (RegionDTO region : cityList) {
            if (region != null && region.getName() != null && region.getName().equals(mLocationMsg.getCity())) {
                locatedRegion = region;
                return;
            }
        }
    }

    @Override
    public void locateResult(LocationMsg result) {
        mLocationMsg = result;

        if (mLocationMsg == null || mLocationMsg.getCity() == null) {
            tvCurrentLocate.setText(R.string.region_locate_fail);
            return;
        }

        // Covers location arriving after the list; while regionList is still empty nothing matches
        // and locatedRegion stays as it was.
        fillLocate(regionList);
        tvCurrentLocate.setText(mLocationMsg.getCity());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (REQUEST_CODE_SUB_REGION == requestCode) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    subRegion = new RegionDTO();
                    subRegion.setName(data.getExtras().getString(RegionSubActivity.KEY_SUB_REGION_NAME));
                    subRegion.setId(data.getExtras().getLong(RegionSubActivity.KEY_SUB_REGION_ID));
                    returnRegion();
                }
            } else {
                // For example, RegionSubActivity cancels when the city has no sub-areas, so the
                // city is returned by itself.
                returnRegion();
            }
        }

        // Passed on to the base class for every request code.
        super.onActivityResult(requestCode, resultCode, data);
    }

    //----------------------------------- Network Change ------------------------------
    private NetHelper.NetStateListener mNetStateListener = new NetHelper.NetStateListener(){
        @Override
        public void onStateChange(boolean networkAvailable) {
            //If network changed to available state, and app is running, do rerun.
            if (networkAvailable && !isFinishing()) {
                // Only location is restarted; the city lists are not reloaded.
                restart();
            }
        }
    };
}
