/*
 * Shows a paged list of community-map search results (organizations, buildings or shops) for a
 * building, keyword and content type passed in the launching Intent, and opens the map screen for
 * a tapped result. onCreate reads the extras, builds the search bar, scene view, list footer and a
 * type-specific adapter, then creates a ParkMapHandler whose callbacks drive the footer and scene
 * view and feed responses into onRequestComplete. Results accumulate in one shared list;
 * mPageAnchor carries paging state between requests. A null anchor starts a fresh first page,
 * either at launch or from a new keyboard search. A user-driven scroll to the bottom requests the
 * next page.
 */
package com.taltevo.android.vendor.modual.communitymap.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.communitymap.ParkMapHandler;
import com.taltevo.android.vendor.modual.communitymap.adapter.BuildingAdapter;
import com.taltevo.android.vendor.modual.communitymap.adapter.OrganizationAdapter;
import com.taltevo.android.vendor.modual.communitymap.adapter.SearchShopAdapter;
import com.taltevo.android.vendor.modual.communitymap.model.SearchResultDTO;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.ApartmentDTO;
import com.taltevo.rest.community_map.CommunityMapBuildingDTO;
import com.taltevo.rest.community_map.CommunityMapGeoType;
import com.taltevo.rest.community_map.CommunityMapOrganizationDTO;
import com.taltevo.rest.community_map.CommunityMapSearchContentType;
import com.taltevo.rest.community_map.CommunityMapShopDTO;
import com.taltevo.rest.community_map.SearchCommunityMapContentsCommand;
import com.taltevo.rest.community_map.SearchCommunityMapContentsResponse;
import com.taltevo.rest.community_map.SearchCommunityMapContentsRestResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 入驻企业
 */

public class SearchSettledEnterpriseActivity extends BaseFragmentActivity implements AbsListView.OnScrollListener {

    /**
     * buildingId and contentType stay as the Intent supplied them, while keyword is replaced each
     * time a non-empty search is submitted from the keyboard.
     */
    private Long buildingId;
    private String keyword;
    private String contentType;
    /**
     * Raw list holding whichever DTO type the server returns; the same reference is handed to the
     * adapter in onCreate, and onRequestComplete mutates it before calling notifyDataSetChanged.
     */
    private List mDTOs = new ArrayList();
    private ListView mListView;
    /**
     * Anchor for the next request: null asks for the first page, and after each response it holds
     * the server's next anchor, where null marks the last page.
     */
    private Long mPageAnchor;
    private BaseAdapter mAdapter;

    private LoadingFooter mLoadingFooter;
    /**
     * True while a finger is dragging the list; onScroll loads more only in that state, so
     * layout-driven scroll callbacks do not trigger paging.
     */
    private boolean isUserOperation;
    private EditText mEditSearch;
    private UiSceneView mUiSceneView;
    private LinearLayout mLayoutContainer;
    private FrameLayout mRootContainer;
    private String mTypeName;
    private ParkMapHandler mParkMapHandler;
    private String mType;

    /**
     * Merges one search response into mDTOs, updates the footer from the next anchor and picks the
     * scene to show; it decides first-page versus append from the anchor stored in the request's
     * own command, not from the current field.
     */
    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        SearchCommunityMapContentsCommand cmd = (SearchCommunityMapContentsCommand) request.getCommand();
        Long pageAnchor = cmd.getPageAnchor();
        // A request sent with a null anchor is a fresh search, so earlier results are dropped
        // before the new ones are appended.
        if (null == pageAnchor) {
            mDTOs.clear();
        }

        SearchCommunityMapContentsResponse mResponse = ((SearchCommunityMapContentsRestResponse) response).getResponse();
        // With a null response the list, footer and anchor are left untouched; only the
        // empty-scene check below still runs.
        if (null != mResponse) {

            List<CommunityMapOrganizationDTO> organizations = mResponse.getOrganizations();
            List<CommunityMapBuildingDTO> buildings = mResponse.getBuildings();
            List<CommunityMapShopDTO> shops = mResponse.getShops();
            if (CollectionUtils.isNotEmpty(organizations)) {
                mDTOs.addAll(organizations);
                mAdapter.notifyDataSetChanged();
            }
            // The title is set by whichever non-empty list comes last: if both buildings and shops
            // arrive, it ends as "入驻商户".
            if (CollectionUtils.isNotEmpty(buildings)) {
                setTitle("楼栋");
                mDTOs.addAll(buildings);
                mAdapter.notifyDataSetChanged();
            }

            if (CollectionUtils.isNotEmpty(shops)) {
                setTitle("入驻商户");
                mDTOs.addAll(shops);
                mAdapter.notifyDataSetChanged();
            }

            // Storing the anchor here is what lets onScroll request the following page; TheEnd on
            // the footer then stops further paging in onScroll.
            mPageAnchor = mResponse.getNextPageAnchor();
            if (mPageAnchor != null) {
                mLoadingFooter.setState(LoadingFooter.State.Idle);
            } else {
                mLoadingFooter.setState(LoadingFooter.State.TheEnd);
            }
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);

        }
        // The empty scene is shown only for a first-page request that left the adapter with no
        // rows; an empty later page keeps the rows already shown.
        if (null == pageAnchor && mAdapter.getCount() == 0) {
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
        }
    }

    /**
     * Starts the first request using the current anchor, or shows the no-network scene instead of
     * calling the handler when offline.
     */
    private void loadData() {
        if (TaltevoApp.getNetHelper().isConnected()) {
            mParkMapHandler.searchCommunityMapContents(SceneHelper.getToken(), buildingId, keyword, contentType,
                    mPageAnchor, null, CommunityMapGeoType.GAO_DE.getCode());
        } else {
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.NETWORK_UNAVAILABLE);
        }
    }

    /**
     * Starts this screen; the extra keys, including the "keyWord" spelling, must match those read
     * in parseArguments.
     */
    public static void actionActivity(Context context, Long buildingId, String keyword, String contentType) {
        Intent intent = new Intent(context, SearchSettledEnterpriseActivity.class);
        intent.putExtra("buildingId", buildingId);
        intent.putExtra("keyWord", keyword);
        intent.putExtra("contentType", contentType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settled_enterprise1);
        // Arguments are parsed first because initSearchBar prefills the keyword and getAdapter
        // needs contentType.
        parseArguments();
        initSearchBar();
        initTipView();
        mListView = (ListView) findViewById(R.id.list);
        mLoadingFooter = new LoadingFooter(SearchSettledEnterpriseActivity.this);
        // The footer is added before setAdapter and is not selectable, so taps on it never reach
        // the item click listener.
        mListView.addFooterView(mLoadingFooter.getView(), null, false);
        // The adapter type follows contentType and wraps the same mDTOs list that
        // onRequestComplete fills.
        mAdapter = getAdapter(contentType, mDTOs);
        mListView.setAdapter(mAdapter);
        mListView.setOnScrollListener(this);
        // Converts the tapped DTO into a SearchResultDTO, serialises it with Gson and passes the
        // JSON to CommunityMapActivity; the branch is chosen from the screen's contentType, not
        // from the item's class.
        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {

                // With no contentType a tap does nothing.
                if(!Utils.isNullString(contentType)){
                    SearchResultDTO mSearchResultDTO = new SearchResultDTO();
                    switch (CommunityMapSearchContentType.fromCode(contentType)) {
                        case ORGANIZATION:
                            CommunityMapOrganizationDTO organizationDTO = (CommunityMapOrganizationDTO) parent.getItemAtPosition(position);
                            mSearchResultDTO.contentType = CommunityMapSearchContentType.ORGANIZATION.getCode();
                            mSearchResultDTO.category = "企业";
                            mSearchResultDTO.id = organizationDTO.getId();
                            mSearchResultDTO.subject = organizationDTO.getName();
                            mSearchResultDTO.json = GsonHelper.toJson(organizationDTO);
                            // content lists each building name followed by its apartment names
                            // joined with "，", with buildings joined by "、": buildings A
                            // (apartments 101, 102) and B (none) give "A101，102、B".
                            if (CollectionUtils.isNotEmpty(organizationDTO.getBuildings())) {
                                List<CommunityMapBuildingDTO> buildings = organizationDTO.getBuildings();
                                StringBuilder stringBuilder = new StringBuilder();
                                for (int i = 0, size = buildings.size(); i < size; i++) {
                                    CommunityMapBuildingDTO buildingDTO = buildings.get(i);
                                    stringBuilder.append(buildingDTO.getName());
                                    // Latitude and longitude are overwritten independently, so
                                    // each ends with the value from the last building that has
                                    // one.
                                    if(buildingDTO.getCenterLatitude() != null){
                                        mSearchResultDTO.latitude = buildingDTO.getCenterLatitude();
                                    }
                                    if(buildingDTO.getCenterLongitude() != null){
                                        mSearchResultDTO.longitude = buildingDTO.getCenterLongitude();
                                    }
                                    if (CollectionUtils.isNotEmpty(buildingDTO.getApartments())) {
                                        List<ApartmentDTO> apartmentDTOS = buildingDTO.getApartments();
                                        for (int j = 0, size1 = apartmentDTOS.size(); j < size1; j++) {
                                            stringBuilder.append(apartmentDTOS.get(j).getApartmentName());
                                            if (j != size1 - 1) {
                                                stringBuilder.append("，");
                                            }
                                        }
                                    }
                                    if (i != size - 1) {
                                        stringBuilder.append("、");
                                    }
                                }
                                mSearchResultDTO.content = stringBuilder.toString();
                            }
                            // The raw DTO is stored as JSON inside the result, and the whole
                            // result is serialised again for the Intent.
                            String json = GsonHelper.toJson(mSearchResultDTO);
                            CommunityMapActivity.actionActivity(SearchSettledEnterpriseActivity.this, json);
                            break;
                        case BUILDING:
                            CommunityMapBuildingDTO mBuildingDTO = (CommunityMapBuildingDTO) parent.getItemAtPosition(position);
                            mSearchResultDTO.contentType = CommunityMapSearchContentType.BUILDING.getCode();
                            mSearchResultDTO.category = "楼栋";
                            mSearchResultDTO.id = mBuildingDTO.getId();
                            // A non-empty alias name is shown in preference to the building's own
                            // name.
                            if (!Utils.isNullString(mBuildingDTO.getAliasName())) {
                                mSearchResultDTO.subject = mBuildingDTO.getAliasName();
                            } else {
                                mSearchResultDTO.subject = mBuildingDTO.getName();
                            }
                            mSearchResultDTO.content = mBuildingDTO.getAddress();
                            if(mBuildingDTO.getCenterLatitude() != null){
                                mSearchResultDTO.latitude = mBuildingDTO.getCenterLatitude();
                            }
                            if(mBuildingDTO.getCenterLongitude() != null){
                                mSearchResultDTO.longitude = mBuildingDTO.getCenterLongitude();
                            }
                            mSearchResultDTO.json = GsonHelper.toJson(mBuildingDTO);
                            String buildingJson = GsonHelper.toJson(mSearchResultDTO);
                            CommunityMapActivity.actionActivity(SearchSettledEnterpriseActivity.this, buildingJson);
                            break;
                        // Unlike the other two branches, the shop result gets no id and no
                        // coordinates; only the building and apartment text is built.
                        case SHOP:
                            CommunityMapShopDTO shopDTO = (CommunityMapShopDTO) parent.getItemAtPosition(position);
                            mSearchResultDTO.contentType = CommunityMapSearchContentType.SHOP.getCode();
                            mSearchResultDTO.category = "商户";
                            mSearchResultDTO.subject = shopDTO.getShopName();
                            if (CollectionUtils.isNotEmpty(shopDTO.getBuildings())) {
                                List<CommunityMapBuildingDTO> buildings = shopDTO.getBuildings();
                                StringBuilder stringBuilder = new StringBuilder();
                                for (int i = 0, size = buildings.size(); i < size; i++) {
                                    CommunityMapBuildingDTO buildingDTO = buildings.get(i);
                                    stringBuilder.append(buildingDTO.getName());
                                    if (CollectionUtils.isNotEmpty(buildingDTO.getApartments())) {
                                        List<ApartmentDTO> apartmentDTOS = buildingDTO.getApartments();
                                        for (int j = 0, size1 = apartmentDTOS.size(); j < size1; j++) {
                                            stringBuilder.append(apartmentDTOS.get(j).getApartmentName());
                                            if (j != size1 - 1) {
                                                stringBuilder.append("，");
                                            }
                                        }
                                    }
                                    if (i != size - 1) {
                                        stringBuilder.append("、");
                                    }
                                }
                                mSearchResultDTO.content = stringBuilder.toString();
                            }
                            mSearchResultDTO.json = GsonHelper.toJson(shopDTO);
                            String shopJson = GsonHelper.toJson(mSearchResultDTO);
                            CommunityMapActivity.actionActivity(SearchSettledEnterpriseActivity.this, shopJson);
                            break;
                    }

                }
            }
        });
        // The handler's callbacks tie network state to the UI: RUNNING and DONE drive the footer,
        // and failures switch the scene view.
        mParkMapHandler = new ParkMapHandler(SearchSettledEnterpriseActivity.this) {
            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                switch (state) {
                    case RUNNING:
                        // Setting Loading here also blocks onScroll from issuing another request
                        // until this one finishes.
                        mLoadingFooter.setState(LoadingFooter.State.Loading);
                        break;
                    case QUIT:
                        // A quit request shows the failure scene; retry was disabled in
                        // initTipView, so the user must search again or leave.
                        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                        break;
                    case DONE:
                        mLoadingFooter.setState(LoadingFooter.State.Idle);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void progressShow() {

            }

            @Override
            public void progressHide() {

            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                onRequestComplete(request, response);
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
                // Any error, on the first page or a later one, replaces the list area with the
                // failure scene.
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                return true;
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent bundle, int destinationId) {

            }

            // Requests built by the handler are run through this activity's executeRequest.
            @Override
            public void call(Request request) {
                executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
                request.cancel();
            }
        };
        // Runs last because it needs mParkMapHandler, mUiSceneView and mAdapter to exist.
        loadData();
    }

    /**
     * Sets up the toolbar with an up button, an always-expanded search field prefilled with the
     * launch keyword, keyboard submission and a cancel button that closes the screen.
     */
    private void initSearchBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        final SearchView searchView = (SearchView) findViewById(R.id.searchView);
        View searchPlate = searchView.findViewById(R.id.search_plate);
        searchPlate.getBackground().setColorFilter(0xFFC8C7CC, PorterDuff.Mode.MULTIPLY);
        // Expanding the view and clearing iconified keeps the text field open instead of showing
        // only a search icon.
        searchView.onActionViewExpanded();
        searchView.setIconified(false);
        // The hint names mTypeName when it is non-empty; otherwise it shows a generic prompt.
        if (!Utils.isNullString(mTypeName)) {
            searchView.setQueryHint("搜索" + mTypeName);
        } else {
            searchView.setQueryHint("请输入搜索内容");
        }

        mEditSearch = (EditText) searchView.findViewById(R.id.search_src_text);
        // The listener below reacts only to action id 3, the same value set as the IME option
        // here.
        mEditSearch.setImeOptions(3);
        if (!Utils.isNullString(keyword)) {
            mEditSearch.setText(keyword);
            mEditSearch.setSelection(keyword.length());
        }
        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                boolean handler = false;

                if (3 == actionId) {
                    InputMethodManager imm = (InputMethodManager) mEditSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden before validation, so it closes even when the query
                    // turns out to be empty.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);

                    String mRealKeyWord = mEditSearch.getText().toString().trim();
                    // A blank or whitespace-only query shows a toast and returns false, leaving
                    // the event unconsumed.
                    if (Utils.isNullString(mRealKeyWord)) {
                        ToastManager.showToastShort(SearchSettledEnterpriseActivity.this, "请输入搜索内容");
                        handler = false;
                    } else {
                        keyword = mRealKeyWord;
                        // Resetting the anchor makes this a first-page request, so
                        // onRequestComplete clears the old results before adding the new ones.
                        mPageAnchor = null;
                        mParkMapHandler.searchCommunityMapContents(SceneHelper.getToken(), buildingId, keyword, contentType, mPageAnchor, null, CommunityMapGeoType.GAO_DE.getCode());
                        handler = true;
                    }

                }

                return handler;
            }
        });
        findViewById(R.id.btn_cancel).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                finish();
            }
        });
    }

    /**
     * Adds the UiSceneView over the list container inside the root frame and starts it in the
     * loading scene until the first response arrives.
     */
    private void initTipView() {
        mRootContainer = (FrameLayout) findViewById(R.id.root_container);
        mLayoutContainer = (LinearLayout) findViewById(R.id.layout_container);
        mUiSceneView = new UiSceneView(this, mLayoutContainer);
        mRootContainer.addView(mUiSceneView.getView());
        mUiSceneView.setFailedMsg("数据加载失败");
        // Retry on failure is switched off, so the failure scene offers no retry.
        mUiSceneView.setRetryOnFailEnable(false);
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING);
    }

    /**
     * buildingId is read back as a Serializable Long, so a launch without that extra leaves it
     * null.
     */
    private void parseArguments() {
        Intent intent = this.getIntent();
        this.buildingId = (Long) intent.getSerializableExtra("buildingId");
        this.keyword = intent.getStringExtra("keyWord");
        this.contentType = intent.getStringExtra("contentType");
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only touch scrolling sets the flag and only idle clears it, so paging is allowed from
        // finger drags, not from scrolling the list does by itself.
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                // 滚动停止
                isUserOperation = false;
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                // 手指在触摸屏幕，并且正在滚动
                isUserOperation = true;
                break;
            // Fling keeps the flag as it was, so a fling that follows a drag can still trigger
            // paging.
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                // 手指离开屏幕但是列表仍然依靠惯性滚动
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Loads the next page when a drag reaches the bottom, unless a request is already running
        // or the last page was reached.
        if (isUserOperation) {
            if (mLoadingFooter.getState() == LoadingFooter.State.Loading
                    || mLoadingFooter.getState() == LoadingFooter.State.TheEnd)
                return;
            // The bottom is reached when the visible rows touch the total and the total holds more
            // than the header and footer rows: with 10 items and one footer, total is 11, so first
            // 5 plus 6 visible gives 11 and triggers.
            if (firstVisibleItem + visibleItemCount >= totalItemCount && totalItemCount != 0
                    && totalItemCount != mListView.getHeaderViewsCount() + mListView.getFooterViewsCount()) {
                // At least one data row must exist; an empty result never pages further from
                // scrolling.
                if (mAdapter.getCount() > 0) {
                    mParkMapHandler.searchCommunityMapContents(SceneHelper.getToken(), buildingId, keyword, contentType, mPageAnchor, null, CommunityMapGeoType.GAO_DE.getCode());
                }
            }
        }

    }

    /**
     * Picks the adapter for the content type; a null or empty contentType, or a type without a
     * case here, returns null.
     */
    private BaseAdapter getAdapter(String contentType, List dtos) {
        BaseAdapter mAdapter = null;
        if(!Utils.isNullString(contentType)){
            switch (CommunityMapSearchContentType.fromCode(contentType)) {
                case ORGANIZATION:
                    mAdapter = new OrganizationAdapter(dtos);
                    break;
                case BUILDING:
                    mAdapter = new BuildingAdapter(dtos);
                    break;
                case SHOP:
                    mAdapter = new SearchShopAdapter(dtos);
                    break;
            }
        }
        return mAdapter;
    }
}
