/*
 * Lets the user pick a residential community and hands it back to the calling activity as a
 * result. The list shows either communities near the device location, paged through mPageLong, or
 * keyword search results within the chosen region, paged through mPageInt. Both modes fill the
 * shared mCommunityDTOs list, and the loading footer's state decides whether a page request may go
 * out. Typing, choosing a region or pulling to refresh restarts paging from the first page, while
 * scrolling to the bottom fetches the next page for the current mode. Recent picks are kept as one
 * delimited string in shared preferences and shown as a tappable history list.
 */
package com.taltevo.android.modual.address;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.modual.address.adapter.CommunitySimpleAdapter;
import com.taltevo.android.modual.address.adapter.SimpleListAdapter;
import com.taltevo.android.modual.address.fragment.AddCommunityFragment;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.region.RegionActivity;
import com.taltevo.android.rest.address.ListNearbyCommunitiesRequest;
import com.taltevo.android.rest.address.SearchCommunitiesRequest;
import com.taltevo.android.sdk.map.LocateResultListener;
import com.taltevo.android.sdk.map.LocationMsg;
import com.taltevo.android.sdk.map.MapHelper;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.CommunityDTO;
import com.taltevo.rest.address.ListNearbyCommunitiesRestResponse;
import com.taltevo.rest.address.ListNearbyCommunityCommand;
import com.taltevo.rest.address.SearchCommunitiesRestResponse;
import com.taltevo.rest.address.SearchCommunityCommand;
import com.taltevo.rest.community.CommunityDoc;
import com.taltevo.rest.community.CommunityType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Serves as its own refresh listener and REST callback; the ids REST_COMMUNITY_NEARBY and
 * REST_SEARCH_COMMUNITY set on each request tell the two request kinds apart in onRestComplete.
 */
public class LocateActivity extends BaseFragmentActivity implements SwipeRefreshLayout.OnRefreshListener, RestCallback {

    //ID
    public static final int REQUEST_CODE_REGION = 20002;
    public static final int REQUEST_CODE_SEARCH_RESULT = 20001;
    /**
     * Request code for AddCommunityFragment; onActivityResult turns its extras straight into the
     * selected community without writing them to the history.
     */
    public static final int REQUEST_CODE_COMMUNITY_ADD = 20004;

    //KEY
    public static final String KEY_CITY_ID = "city-communityId";
    /**
     * Both city keys must be present in the launch extras to fix the region; the same two keys
     * carry the chosen city back in the result bundle.
     */
    public static final String KEY_CITY_NAME = "city-communityName";
    /**
     * When true, an empty result list shows the add-community button instead of the empty-result
     * hint.
     */
    public static final String KEY_SUPPORT_COMMUNITY_ADD = "key_support_community_add";

    /**
     * Name of the preferences file; PREF_KEY_COMMUNITY inside it holds the whole history as
     * entries joined by ";".
     */
    private static final String PREF_KEY_LOCATION = "pref_key_location";
    private static final String PREF_KEY_COMMUNITY = "pref_key_community";
    private static final String TAG = LocateActivity.class.getSimpleName();

    //rest
    private static final int REST_COMMUNITY_NEARBY = 0x01;
    private static final int REST_SEARCH_COMMUNITY = 0x02;

    /**
     * Decides what loadData and onRefresh fetch: nearby paging uses mLocationMsg and mPageLong,
     * search paging uses mKeyword, mRegionId and mPageInt.
     */
    private static final int MODE_NEARBY = 0x01;
    private static final int MODE_SEARCH = 0x02;

    private int mCurrentMode = MODE_NEARBY;

    /**
     * <ul>
     * <li>true: {@link #KEY_CITY_ID} and {@link #KEY_CITY_NAME} are empty. default true.</li>
     * <li>false: {@link #KEY_CITY_ID} and {@link #KEY_CITY_NAME} are not empty.</li>
     * </ul>
     */
    private boolean isCitySelecteEnable = true;
    /**
     * support community add or not
     */
    private boolean isSupportCommunityAdd = false;

    private EditText etSearch;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private LoadingFooter mLoadingFooter;
    private ListView mListView, mHistoryListView;
    private CommunitySimpleAdapter mAdapter;
    /**
     * Backing list of mAdapter, shared by both modes; it is cleared only when a response for page
     * 1 arrives, so stale rows stay until then.
     */
    private List<CommunityDTO> mCommunityDTOs = new ArrayList<>();
    private SimpleListAdapter mHistoryAdapter;
    private LinearLayout blankLayout, mHistoryLayout;
    private TextView blankHint, mCityView;
    private Button btnAddCommunity;
    private MapHelper mMapHelper;

    /**
     * Parsed history in stored order, newest first as written by cacheHistoryCommunity; it may
     * hold entries with an empty city name, which the history list hides.
     */
    private ArrayList<HistoryItem> mHistoryItems;

    /**
     * Stays null until the map lookup reports back, and loadCommunitiesNearby sends nothing while
     * it is null.
     */
    private LocationMsg mLocationMsg;

    /**
     * Latest search box text; null or empty makes search skip the request.
     */
    private String mKeyword;
    /**
     * Zero means no region is known, which makes initLocate open region selection instead of
     * locating the device.
     */
    private long mRegionId;
    private String mRegionName;

    /**
     * Both counters are incremented before each request, so the first request after a reset sends
     * offset 1, and onRestComplete treats page 1 as the one that replaces the list.
     */
    private long mPageLong = 0;
    private int mPageInt = 0;

    /**
     * Copies the given bundle into the launch intent; callers can pass KEY_SUPPORT_COMMUNITY_ADD
     * and both city keys.
     */
    public static void actionActivityForResult(Activity activity, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, LocateActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locate);
        // Arguments must be parsed before initLocate, because the region id they set decides
        // between locating and opening region selection.
        parseArguments();
        initView();
        initLocate();
        initListeners();
    }

    public void parseArguments() {
        Bundle extras = getIntent().getExtras();
        // Missing extras or a missing key leave community adding off.
        isSupportCommunityAdd = null != extras && extras.getBoolean(KEY_SUPPORT_COMMUNITY_ADD, false);
        // A lone city key is ignored; only both together set the region and turn off the city
        // picker.
        if (null != extras && extras.containsKey(KEY_CITY_ID) && extras.containsKey(KEY_CITY_NAME)) {
            mRegionId = extras.getLong(KEY_CITY_ID);
            mRegionName = extras.getString(KEY_CITY_NAME);
            isCitySelecteEnable = false;
        }
    }

    private void initView() {
        blankLayout = (LinearLayout) findViewById(R.id.blank);
        blankHint = (TextView) findViewById(R.id.blank_hint);

        etSearch = (EditText) findViewById(R.id.txt_search);
        etSearch.addTextChangedListener(mTextWatcher);
        btnAddCommunity = (Button) findViewById(R.id.btn_add_community);

        mListView = (ListView) findViewById(R.id.list_search_result);
        mAdapter = new CommunitySimpleAdapter(this, mCommunityDTOs);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(mCommunityItemClickListener);
        mListView.setOnScrollListener(mListScrollListener);

        mLoadingFooter = new LoadingFooter(this);
        // The footer is added as not selectable, so taps on it do not reach the community click
        // listener; it displays the LoadingFooter state.
        mListView.addFooterView(mLoadingFooter.getView(), null, false);

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // Loads and shows history before any results arrive; the section is hidden later by a
        // search, a touch scroll or clearing.
        initHistory();
    }

    private void initHistory() {
        mHistoryLayout = (LinearLayout) findViewById(R.id.layout_history);
        loadHistory();

        ArrayList<String> strings = new ArrayList<>();
        // Only entries with a city name become rows, labelled "community(city)"; the history click
        // listener repeats this filter to map row positions back to items.
        for (HistoryItem item : mHistoryItems) {
            if (null != item && !TextUtils.isEmpty(item.cityName)) {
                strings.add(item.communityName + "(" + item.cityName + ")");
            }
        }
        mHistoryAdapter = new SimpleListAdapter(this, strings);
        mHistoryListView = (ListView) findViewById(R.id.list_history);
        mHistoryListView.setAdapter(mHistoryAdapter);
        mHistoryListView.setOnItemClickListener(mHistoryItemClickListener);

        // No qualifying rows means nothing to offer, so the whole history section is hidden.
        if (strings.size() == 0) {
            mHistoryLayout.setVisibility(View.GONE);
        }
    }

    private void initListeners() {
        findViewById(R.id.btn_add_community).setOnClickListener(mMildClickListener);
        findViewById(R.id.clear_history).setOnClickListener(mMildClickListener);
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.clear_history:
                    // Clears both the stored string and the in-memory list, then hides the
                    // section.
                    getSharedPreferences(PREF_KEY_LOCATION, MODE_PRIVATE).edit().remove(PREF_KEY_COMMUNITY).apply();
                    mHistoryItems.clear();
                    mHistoryLayout.setVisibility(View.GONE);
                    break;
                case R.id.btn_add_community:
                    // Passes the current search text, or an empty string, with the region name and
                    // id; the outcome returns through onActivityResult with
                    // REQUEST_CODE_COMMUNITY_ADD.
                    String content = !TextUtils.isEmpty(etSearch.getText()) ? etSearch.getText().toString() : "";
                    AddCommunityFragment.request(LocateActivity.this, mRegionName, mRegionId, content, REQUEST_CODE_COMMUNITY_ADD);
                    break;
                default:
                    break;
            }
        }
    };

    private void loadHistory() {
        mHistoryItems = new ArrayList<>();
        // Missing history reads as an empty string, which leaves the list empty.
        String json = getSharedPreferences(PREF_KEY_LOCATION, MODE_PRIVATE).getString(PREF_KEY_COMMUNITY, "");
        ELog.d(TAG, "loadHistory " + json);
        if (!Utils.isNullString(json)) {
            // Each ";" part becomes one HistoryItem, and a malformed part makes the parsing
            // constructor throw, which is not caught here. Example: "Park,12,Hangzhou,3;Lake,7,,5"
            // gives two items, the second with an empty city name that initHistory will not show.
            String[] split = json.split(";");
            for (String object : split) {
                HistoryItem item = new HistoryItem(object);
                mHistoryItems.add(item);
            }
        }
    }

    /**
     * The community being returned; selectCommunity or the add-community result sets it before
     * resultCommunity reads it.
     */
    private HistoryItem mHistoryItem;
    private AdapterView.OnItemClickListener mHistoryItemClickListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Counts only entries that initHistory turned into rows. Example: items [A with city,
            // B without city, C with city] and position 1: A brings visible to 0, B is skipped
            // without incrementing because the && stops early, C brings visible to 1 and is
            // selected.
            int visible = -1;
            for (HistoryItem item : mHistoryItems) {
                if (null != item && !TextUtils.isEmpty(item.cityName) && ++visible == position) {
                    selectCommunity(item);
                    return;
                }
            }
        }
    };

    private AdapterView.OnItemClickListener mCommunityItemClickListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            // With no rows, a tap is treated as cancelling the whole pick.
            if (mAdapter.getCount() == 0) {
                setResult(RESULT_CANCELED);
                finish();
            } else {
                CommunityDTO item = (CommunityDTO) mListView.getItemAtPosition(position);
                selectCommunity(new HistoryItem(item.getName(), item.getId(), item.getCityName(), item.getCityId()));
            }
        }
    };

    private void initLocate() {
        mCurrentMode = MODE_NEARBY;
        mMapHelper = new MapHelper(this);
        // With a known region, the device is located and the first nearby page loads once the
        // location arrives; with none, region selection opens and no location is requested, so
        // nearby loading stays inert.
        if (mRegionId != 0) {
            mMapHelper.locate(new LocateResultListener() {
                @Override
                public void locateResult(LocationMsg msg) {
                    mCurrentMode = MODE_NEARBY;
                    mLocationMsg = msg;
                    loadCommunitiesNearby();
                }
            });
        } else {
            selectCity();
        }
    }

    private void selectCity() {
        RegionActivity.request(this, REQUEST_CODE_REGION);
    }

    private void selectCommunity(HistoryItem item) {
        // mHistoryItem must be set first because resultCommunity reads it and then finishes the
        // activity.
        mHistoryItem = item;
        cacheHistoryCommunity(item);
        resultCommunity();
    }

    private void cacheHistoryCommunity(HistoryItem item) {
        // Without a current community id from CommunityHelper, the pick is returned but history is
        // not written.
        Long communityId = CommunityHelper.getCommunityId();
        if (null == communityId) {
            return;
        }
        // The Long is unboxed, so this is a numeric comparison; picking the community that is
        // already current leaves history unchanged.
        if (communityId != item.communityId) {
            SharedPreferences sp = getSharedPreferences(PREF_KEY_LOCATION, MODE_PRIVATE);
            StringBuffer sb = new StringBuffer();
            sb.append(item);
            sb.append(";");
            // i counts written entries starting with the new pick, so breaking at 5 caps history
            // at the new pick plus four older ones, skipping the current community and duplicates
            // of the pick. Example: current X, history [A,B,C,D,E,F], picking C stores
            // "C;A;B;D;E".
            int i = 1;
            for (HistoryItem historyItem : mHistoryItems) {
                if (historyItem.communityId != communityId && item.communityId != historyItem.communityId) {
                    sb.append(historyItem);
                    sb.append(";");
                    i = i + 1;
                    if (i >= 5) {
                        break;
                    }
                }
            }
            // Drops the separator after the last entry before saving.
            if (sb.lastIndexOf(";") == sb.length() - 1) {
                sb.deleteCharAt(sb.length() - 1);
            }
            ELog.d(TAG, "cacheHistoryCommunity " + sb);
            sp.edit().putString(PREF_KEY_COMMUNITY, sb.toString()).apply();
        }
    }

    private void resultCommunity() {
        // The result carries community id and name plus city name and id under KEY_CITY_NAME and
        // KEY_CITY_ID.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putLong("key_community_id", mHistoryItem.communityId);
        bundle.putLong("key_community_id", mHistoryItem.communityId);
        bundle.putString("key_community_name", mHistoryItem.communityName);
        bundle.putString(KEY_CITY_NAME, mHistoryItem.cityName);
        bundle.putLong(KEY_CITY_ID, mHistoryItem.cityId);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void updateUI() {
        // Responses can arrive after a selection has finished the activity, and then the views are
        // left alone.
        if (null == mAdapter || isFinishing()) {
            return;
        }
        ELog.d(TAG, "updateUI, mAdapter = " + mAdapter.getCount());
        // Empty results hide the list: with adding supported only the add button is shown and the
        // hint is left unchanged; otherwise the hint quotes the search text, or gives the generic
        // empty message when the box is empty.
        if (mAdapter.getCount() == 0) {
            blankLayout.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
            if (isSupportCommunityAdd) {
                btnAddCommunity.setVisibility(View.VISIBLE);
            } else {
                btnAddCommunity.setVisibility(View.GONE);
                if (TextUtils.isEmpty(etSearch.getText())) {
                    blankHint.setText(R.string.empty_result);
                } else {
                    blankHint.setText(getString(R.string.search_blank_start) + etSearch.getText().toString() + getString(R.string.search_blank_end));
                }
            }

        } else {
            blankLayout.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
            // The adapter is notified only when there are rows, because with zero rows the list is
            // hidden.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_locate, menu);
        // The city label sits inside the action view of the locate menu item.
        mCityView = (TextView) menu.findItem(R.id.meun_locate).getActionView().findViewById(R.id.tv_city);
        // if already has city, disable select city, vice versa
        mCityView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Taps are ignored when the launch extras fixed the region.
                if (isCitySelecteEnable) {
                    selectCity();
                }
            }
        });
        if (TextUtils.isEmpty(mRegionName)) {
            mCityView.setText(R.string.city_of_mine);
        } else {
            mCityView.setText(mRegionName);
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_CANCELED);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mMapHelper != null) {
            mMapHelper.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results that carry data are handled, and super is called only in that
        // case.
        if (resultCode == RESULT_OK && null != data) {
            switch (requestCode) {
                case REQUEST_CODE_REGION:
                    // A new region updates the label and restarts the search with the new region
                    // id; nearby results are not reloaded.
                    mRegionName = data.getExtras().getString("region_name");
                    mRegionId = data.getExtras().getLong("region_id");
                    if (TextUtils.isEmpty(mRegionName)) {
                        mCityView.setText(R.string.city_of_mine);
                    } else {
                        mCityView.setText(mRegionName);
                    }
                    // With an empty keyword this only refreshes the empty or list view and sends
                    // no request.
                    resetSearch();
                    break;
                case REQUEST_CODE_COMMUNITY_ADD:
                    // The returned community goes straight to resultCommunity, bypassing the
                    // history cache.
                    mHistoryItem = new HistoryItem(data.getExtras().getString("key_result_community_name")
                            , data.getExtras().getLong("key_result_community_id")
                            , data.getExtras().getString("key_result_region_name")
                            , data.getExtras().getLong("key_result_region_id"));
                    resultCommunity();
                    break;
                default:
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * load data onScroll
     */
    private void loadData() {
        // Called by the scroll listener when the list bottom is reached, to fetch the next page in
        // the current mode.
        switch (mCurrentMode) {
            case MODE_NEARBY:
                loadCommunitiesNearby();
                break;
            case MODE_SEARCH:
                search();
                break;
            default:
                break;
        }
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every edit switches to search mode and restarts from page 1, even when the box
            // becomes empty, in which case nothing is requested.
            mKeyword = null != s ? s.toString() : "";
            resetSearch();
        }
    };

    private void loadCommunitiesNearby() {
        // Without a location, or with the footer not Idle because a request is running or the list
        // has ended, nothing is sent and mPageLong is unchanged.
        if (null == mLocationMsg || mLoadingFooter.getState() != LoadingFooter.State.Idle) {
            return;
        }
        // Example: after resetNearby the counter goes from 0 to 1, so the response clears the old
        // rows.
        mPageLong++;
        ListNearbyCommunityCommand cmd = new ListNearbyCommunityCommand();
        cmd.setLongitude(mLocationMsg.getLongitude());
        cmd.setLatigtue(mLocationMsg.getLatitude());
        cmd.setPageOffset(mPageLong);
        cmd.setCommunityType(CommunityType.RESIDENTIAL.getCode());
        ListNearbyCommunitiesRequest request = new ListNearbyCommunitiesRequest(this, cmd);
        request.setId(REST_COMMUNITY_NEARBY);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void search() {
        // An empty keyword or a busy footer only refreshes the empty or list view.
        if (Utils.isNullString(mKeyword) || mLoadingFooter.getState() != LoadingFooter.State.Idle) {
            updateUI();
            return;
        }
        updateUI();
        // History is hidden once a real search goes out.
        mHistoryLayout.setVisibility(View.GONE);
        mPageInt = mPageInt + 1;
        SearchCommunityCommand cmd = new SearchCommunityCommand();
        cmd.setRegionId(mRegionId);
        cmd.setKeyword(mKeyword);
        cmd.setPageOffset(mPageInt);
        cmd.setCommunityType(CommunityType.RESIDENTIAL.getCode());
        SearchCommunitiesRequest request = new SearchCommunitiesRequest(this, cmd);
        request.setId(REST_SEARCH_COMMUNITY);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * One history entry; toString and the string constructor define the stored format, which must
     * stay in step with loadHistory and cacheHistoryCommunity.
     */
    private class HistoryItem {
        String communityName;
        long communityId;
        String cityName;
        long cityId;

        public HistoryItem(String communityName, long communityId, String cityName, long cityId) {
            this.communityName = communityName;
            this.communityId = communityId;
            this.cityName = cityName;
            this.cityId = cityId;
        }

        /**
         * Parses the form written by toString: "name,communityId,cityName,cityId". The last three
         * fields are read from the end, so the community name may contain a comma but the city name
         * must not, and none of the fields may contain the ";" that separates entries in the stored
         * history.
         */
        public HistoryItem(String strItem) {
            // Limit -1 keeps trailing empty fields, so an empty city name still yields four parts.
            // Example: "Green Park,12,Hangzhou,3" gives name "Green Park", id 12, city "Hangzhou",
            // city id 3. Fewer than three parts make copyOfRange throw IllegalArgumentException,
            // and a non-numeric id throws NumberFormatException.
            String[] strings = strItem.split(",", -1);
            int n = strings.length;
            this.communityName = TextUtils.join(",", Arrays.copyOfRange(strings, 0, n - 3));
            this.communityId = Long.valueOf(strings[n - 3]);
            this.cityName = strings[n - 2];
            this.cityId = Long.valueOf(strings[n - 1]);
        }

        @Override
        public String toString() {
            return communityName + "," + communityId + "," + cityName + "," + cityId;
        }
    }

    /**
     * The footer is forced to Idle first so the guard in loadCommunitiesNearby passes even after
     * TheEnd.
     */
    private void resetNearby() {
        mLoadingFooter.setState(LoadingFooter.State.Idle);
        mCurrentMode = MODE_NEARBY;
        mPageLong = 0;
        loadCommunitiesNearby();
    }

    /**
     * Same reset for search: Idle footer, page 0, then search sends offset 1.
     */
    private void resetSearch() {
        mLoadingFooter.setState(LoadingFooter.State.Idle);
        mCurrentMode = MODE_SEARCH;
        mPageInt = 0;
        search();
    }

    @Override
    public void onRefresh() {
        // The reset methods also set Idle, so refresh works after the list reached TheEnd.
        mLoadingFooter.setState(LoadingFooter.State.Idle);
        switch (mCurrentMode) {
            case MODE_NEARBY:
                resetNearby();
                break;
            case MODE_SEARCH:
                resetSearch();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Stops the pull-to-refresh spinner whichever request finished.
        mSwipeRefreshLayout.setRefreshing(false);
        switch (request.getId()) {
            case REST_COMMUNITY_NEARBY: {
                List<CommunityDTO> communityDTOList = ((ListNearbyCommunitiesRestResponse) response).getResponse();
                // Page 1 replaces the rows and later pages append. Example: refreshing in nearby
                // mode sets mPageLong to 1, so old rows are cleared even if the new page is empty.
                if (mPageLong == 1) {
                    mCommunityDTOs.clear();
                }
                // A non-empty page leaves the footer Idle so scrolling can fetch the next one; a
                // null or empty page marks TheEnd, which blocks scroll loading until a reset.
                if (null != communityDTOList && communityDTOList.size() != 0) {
                    mCommunityDTOs.addAll(communityDTOList);
                    mLoadingFooter.setState(LoadingFooter.State.Idle);
                } else {
                    mLoadingFooter.setState(LoadingFooter.State.TheEnd);
                }
                updateUI();
            }
            break;
            case REST_SEARCH_COMMUNITY: {
                List<CommunityDoc> communityDTOList = ((SearchCommunitiesRestResponse) response).getResponse();
                if (mPageInt == 1) {
                    mCommunityDTOs.clear();
                }
                if (null != communityDTOList && communityDTOList.size() != 0) {
                    // Search documents are copied field by field into CommunityDTO so one adapter
                    // serves both modes; only id, name, city id and city name are carried over.
                    for (CommunityDoc cd : communityDTOList) {
                        CommunityDTO dto = new CommunityDTO();
                        dto.setId(cd.getId());
                        dto.setName(cd.getName());
                        dto.setCityId(cd.getCityId());
                        dto.setCityName(cd.getCityName());
                        mCommunityDTOs.add(dto);
                    }
                    mLoadingFooter.setState(LoadingFooter.State.Idle);
                } else {
                    mLoadingFooter.setState(LoadingFooter.State.TheEnd);
                }
                updateUI();
            }
            break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // The footer tracks the request lifecycle; Loading blocks both loaders and the scroll
        // trigger until QUIT or DONE sets Idle.
        switch (state) {
            case RUNNING:
                mLoadingFooter.setState(LoadingFooter.State.Loading);
                break;
            case QUIT:
            case DONE:
                mLoadingFooter.setState(LoadingFooter.State.Idle);
                mSwipeRefreshLayout.setRefreshing(false);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Stops the spinner on failure; the footer is left to onRestStateChanged.
        mSwipeRefreshLayout.setRefreshing(false);
        return false;
    }

    private AbsListView.OnScrollListener mListScrollListener = new AbsListView.OnScrollListener() {
        // True from the start of a touch drag until the list comes to rest, so a fling after a
        // drag can still load more, while scrolls caused by layout or code cannot.
        private boolean isUserOperation;

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // A touch drag on the results hides the history section.
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                if (mHistoryLayout.isShown()) {
                    mHistoryLayout.setVisibility(View.GONE);
                }
            }
            switch (scrollState) {
                case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                    isUserOperation = false;
                    break;
                case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                    isUserOperation = true;
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Loads the next page at the bottom of a user scroll. Example: 20 rows plus the footer
            // give 21 items; with 15 first and 6 visible, 21 >= 21 triggers. A total equal to
            // header plus footer counts means only decorations remain, and adapter rows are also
            // required, so an empty list never pages.
            if (isUserOperation) {
                // List已经滑到尽头
                if (mLoadingFooter.getState() != LoadingFooter.State.Loading
                        && mLoadingFooter.getState() != LoadingFooter.State.TheEnd
                        && (firstVisibleItem + visibleItemCount >= totalItemCount)
                        && (totalItemCount != 0)
                        && (totalItemCount != mListView.getHeaderViewsCount()
                        + mListView.getFooterViewsCount())
                        && (mAdapter.getCount() > 0)) {
                    loadData();
                }
            }
        }
    };
}
