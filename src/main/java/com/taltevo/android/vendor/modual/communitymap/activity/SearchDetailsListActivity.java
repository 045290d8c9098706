/*
 * Shows a paged list of community map search results for a keyword and content type taken from the
 * launching intent, and opens the map screen for a tapped row. onCreate reads the extras, builds
 * the toolbar search field, the status view, the list and a request handler, then asks for the
 * first page when a keyword is present. The handler's completion callback flattens the
 * organization, building and shop lists of each response into SearchResultDTO rows in mData, which
 * the adapter shows. Dragging to the bottom while the footer is idle requests the next page with
 * the anchor from the last response, and a keyboard search restarts from the first page.
 */
package com.taltevo.android.vendor.modual.communitymap.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.communitymap.ParkMapHandler;
import com.taltevo.android.vendor.modual.communitymap.adapter.SearchResultCategoryAdapter;
import com.taltevo.android.vendor.modual.communitymap.model.SearchResultDTO;
import com.taltevo.android.vendor.modual.search.SearchActivity;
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
 * Registers itself as the list's scroll listener, so the two scroll callbacks at the end drive
 * loading of later pages.
 */
public class SearchDetailsListActivity extends BaseFragmentActivity implements AbsListView.OnScrollListener {

    /**
     * Extra keys written by actionActivity and read back by parseArguments; both sides must use
     * the same constants.
     */
    private static final String INTENT_KEYWORD = "key_word";
    private static final String INTENT_TYPE = "type";
    private static final String INTENT_TYPE_NAME = "type_name";
    private ListView mListView;
    private SearchResultCategoryAdapter mAdapter;
    private ParkMapHandler mParkMapHandler;
    private UiSceneView mUiSceneView;
    private LoadingFooter mLoadingFooter;
    /**
     * Null means the next request asks for the first page; otherwise it holds the next-page anchor
     * returned by the last response, and it becomes null again after the last page.
     */
    private Long mPageAnchor;
    private EditText mEditSearch;
    private String mKeyword;
    private String mType;
    private String mTypeName;
    /**
     * Set true on a touch scroll and false when the list comes to rest; fling leaves it as it was,
     * so a fling that began with a drag can still trigger paging in onScroll.
     */
    private boolean isUserOperation;
    private RelativeLayout mLayoutResult;
    private FrameLayout mLayoutContainer;


    /**
     * Row list handed to the adapter in initView; rows are cleared or appended here and the
     * adapter is then told to refresh.
     */
    private ArrayList<SearchResultDTO> mData = new ArrayList<SearchResultDTO>() ;


    /**
     * Whether this was a first-page request is read from the request's own anchor, not the
     * response, so rows are replaced only for a fresh search and appended for later pages.
     */
    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {

        Long pageAnchor =((SearchCommunityMapContentsCommand)request.getCommand()).getPageAnchor();
        if (pageAnchor == null) {
            mData.clear();
            mAdapter.notifyDataSetChanged();
        }
        SearchCommunityMapContentsResponse searchCommunityMapContentsResponse = ((SearchCommunityMapContentsRestResponse) response).getResponse();
        if (searchCommunityMapContentsResponse != null) {
            List<CommunityMapOrganizationDTO> communityMapOrganizationDTOList = searchCommunityMapContentsResponse.getOrganizations();
            List<CommunityMapBuildingDTO> communityMapBuildingDTOList = searchCommunityMapContentsResponse.getBuildings();
            List<CommunityMapShopDTO> communityMapShopDTOList = searchCommunityMapContentsResponse.getShops();
            // Within one page, organization rows come first, then buildings, then shops, because
            // they are appended in this order.
            if(CollectionUtils.isNotEmpty(communityMapOrganizationDTOList)){
                List<SearchResultDTO> list = handlingData(CommunityMapSearchContentType.ORGANIZATION.getCode(),communityMapOrganizationDTOList);
                mData.addAll(list);
            }
            if(CollectionUtils.isNotEmpty(communityMapBuildingDTOList)){
                List<SearchResultDTO> list = handlingData(CommunityMapSearchContentType.BUILDING.getCode(),communityMapBuildingDTOList);
                mData.addAll(list);
            }
            if(CollectionUtils.isNotEmpty(communityMapShopDTOList)){
                List<SearchResultDTO> list = handlingData(CommunityMapSearchContentType.SHOP.getCode(),communityMapShopDTOList);
                mData.addAll(list);
            }
            mAdapter.notifyDataSetChanged();
            // A non-null next anchor puts the footer in Idle, which lets onScroll ask for more;
            // null sets TheEnd, which blocks further requests.
            mPageAnchor = searchCommunityMapContentsResponse.getNextPageAnchor();
            if (mPageAnchor != null) {
                mLoadingFooter.setState(LoadingFooter.State.Idle);
            } else {
                mLoadingFooter.setState(LoadingFooter.State.TheEnd);
            }
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
        }
        // The empty scene is shown only for a first page that left the adapter with no rows; this
        // check also runs when the response body is null.
        if(pageAnchor==null&&mAdapter.getCount()==0){
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
        }
    }

    /**
     * Turns each element of list into one SearchResultDTO, casting it to the DTO type that matches
     * contentType, so the caller must pass a list of that type. Organization rows join their
     * buildings and apartments into content: buildings A (apartments 101, 102) and B (none) give
     * "A101，102、B", since the building name and first apartment name are joined with no separator.
     * A null or blank apartment name is skipped but its separator is still added.
     */
    private List<SearchResultDTO> handlingData( String contentType, List<?> list){
        List<SearchResultDTO> searchResultDTOList = new ArrayList<>();
        if(CollectionUtils.isNotEmpty(list)){
            CommunityMapOrganizationDTO communityMapOrganizationDTO=null;
            CommunityMapBuildingDTO CommunityMapBuildingDTO=null;
            CommunityMapShopDTO  communityMapShopDTO=null;
            for(int i=0;i<list.size();i++){
                SearchResultDTO searchResultDTO=new SearchResultDTO();
                switch (CommunityMapSearchContentType.fromCode(contentType)){
                    case ORGANIZATION:
                        communityMapOrganizationDTO = (CommunityMapOrganizationDTO) list.get(i);
                        searchResultDTO.contentType = CommunityMapSearchContentType.ORGANIZATION.getCode();
                        searchResultDTO.category = "企业";
                        searchResultDTO.id = communityMapOrganizationDTO.getId();
                        searchResultDTO.subject = communityMapOrganizationDTO.getName();
                        searchResultDTO.json = GsonHelper.toJson(communityMapOrganizationDTO);
                        if(CollectionUtils.isNotEmpty(communityMapOrganizationDTO.getBuildings())) {
                            List<CommunityMapBuildingDTO> communityMapBuildingDTOList =  communityMapOrganizationDTO.getBuildings();
                            StringBuilder address = new StringBuilder();
                            int size = communityMapBuildingDTOList.size();
                            for(int k=0;k<size;k++){
                                CommunityMapBuildingDTO communityMapBuildingDTO = communityMapBuildingDTOList.get(k);
                                address.append(communityMapBuildingDTO.getName());
                                // Coordinates are overwritten per building, so the row keeps the
                                // last building that has a non-null value.
                                if(communityMapBuildingDTO.getCenterLatitude()!=null) {
                                    searchResultDTO.latitude = communityMapBuildingDTO.getCenterLatitude();
                                }
                                if(communityMapBuildingDTO.getCenterLongitude()!=null) {
                                    searchResultDTO.longitude = communityMapBuildingDTO.getCenterLongitude();
                                }
                                if(CollectionUtils.isNotEmpty(communityMapBuildingDTO.getApartments())) {
                                    List<ApartmentDTO> apartmentDTOList = communityMapBuildingDTO.getApartments();
                                    int temp = apartmentDTOList.size();
                                    for(int j=0;j<temp;j++){
                                        ApartmentDTO apartmentDTO = apartmentDTOList.get(j);
                                        if (apartmentDTO != null && !Utils.isNullString(apartmentDTO.getApartmentName())) {
                                            Log.d("aaa",apartmentDTO.getApartmentName());
                                            address.append(apartmentDTO.getApartmentName());
                                        }
                                        if(j!=temp-1){
                                            address.append("，");
                                        }
                                    }

                                }
                                if(k!=size-1){
                                    address.append("、");
                                }
                            }
                            searchResultDTO.content = address.toString();
                        }
                        break;
                    // Building rows prefer a non-blank alias name over the plain name as the
                    // subject and take the building's own address and centre coordinates.
                    case BUILDING:
                        CommunityMapBuildingDTO = (CommunityMapBuildingDTO)list.get(i);
                        searchResultDTO.contentType = CommunityMapSearchContentType.BUILDING.getCode();
                        searchResultDTO.category = "楼栋";
                        searchResultDTO.id = CommunityMapBuildingDTO.getId();
                        if(!Utils.isNullString(CommunityMapBuildingDTO.getAliasName())) {
                            searchResultDTO.subject = CommunityMapBuildingDTO.getAliasName();
                        }else{
                            searchResultDTO.subject = CommunityMapBuildingDTO.getName();
                        }
                        searchResultDTO.content = CommunityMapBuildingDTO.getAddress();
                        if(CommunityMapBuildingDTO.getCenterLatitude()!=null) {
                            searchResultDTO.latitude = CommunityMapBuildingDTO.getCenterLatitude();
                        }
                        if(CommunityMapBuildingDTO.getCenterLongitude()!=null) {
                            searchResultDTO.longitude = CommunityMapBuildingDTO.getCenterLongitude();
                        }
                        searchResultDTO.json = GsonHelper.toJson(CommunityMapBuildingDTO);
                        break;
                    // Shop rows take contentType from the shop DTO itself, so a tap is routed by
                    // whatever code it carries; no id is set here.
                    case SHOP:
                        communityMapShopDTO = (CommunityMapShopDTO)list.get(i);
                        searchResultDTO.contentType = communityMapShopDTO.getContentType();
                        searchResultDTO.category = "商户";
                        searchResultDTO.subject = communityMapShopDTO.getShopName();
                        if (CollectionUtils.isNotEmpty(communityMapShopDTO.getBuildings())) {
                            List<CommunityMapBuildingDTO> communityMapBuildingDTOList = communityMapShopDTO.getBuildings();
                            StringBuilder address = new StringBuilder();
                            int size = communityMapBuildingDTOList.size();
                            for(int j=0;j<size;j++) {
                                CommunityMapBuildingDTO communityMapBuildingDTO = communityMapBuildingDTOList.get(j);
                                address.append(communityMapBuildingDTO.getName());
                                if(communityMapBuildingDTO.getCenterLatitude()!=null) {
                                    searchResultDTO.latitude = communityMapBuildingDTO.getCenterLatitude();
                                }
                                if(communityMapBuildingDTO.getCenterLongitude()!=null) {
                                    searchResultDTO.longitude = communityMapBuildingDTO.getCenterLongitude();
                                }
                                if(CollectionUtils.isNotEmpty(communityMapBuildingDTO.getApartments())) {
                                    List<ApartmentDTO> apartmentDTOList = communityMapBuildingDTO.getApartments();
                                    int temp = apartmentDTOList.size();
                                    for(int k=0;k<temp;k++){
                                        ApartmentDTO apartmentDTO = apartmentDTOList.get(k);
                                        if (apartmentDTO != null && !Utils.isNullString(apartmentDTO.getApartmentName())) {
                                            Log.d("aaa",apartmentDTO.getApartmentName());
                                            address.append(apartmentDTO.getApartmentName());
                                        }
                                        if(k!=temp-1){
                                            address.append("，");
                                        }
                                    }
                                }
                                if(j!=size-1){
                                    address.append("、");
                                }
                                // Assigned on every pass of the building loop, so the row's
                                // content ends up as the address of the last building.
                                searchResultDTO.content = communityMapBuildingDTO.getAddress();
                            }
                        }
                        // The full source DTO is serialized into the row, so the map screen gets
                        // the whole record through the row's JSON.
                        searchResultDTO.json = GsonHelper.toJson(communityMapShopDTO);
                        break;
                    default:
                        break;
                }
                // Added for every element, including an unmatched content type, which yields a row
                // with only default fields.
                searchResultDTOList.add(searchResultDTO);
            }
        }
        return searchResultDTOList;
    }

    /**
     * The context must be an Activity, because it is cast to one to set the open transition; any
     * other context throws ClassCastException.
     */
    public static void actionActivity(Context context,String keyword,String type, String typeName) {
        Intent actionIntent = new Intent(context, SearchDetailsListActivity.class);
        actionIntent.putExtra(INTENT_KEYWORD, keyword);
        actionIntent.putExtra(INTENT_TYPE, type);
        actionIntent.putExtra(INTENT_TYPE_NAME, typeName);
        context.startActivity(actionIntent);
        ((Activity)context).overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_details_list);

        // Must run before initView: the search bar reads mTypeName and mKeyword, and the adapter
        // is given mKeyword.
        parseArguments();

        initView();

        // initView has created mUiSceneView and mParkMapHandler, which the load uses; with no
        // keyword nothing is requested and the status view stays BLANK.
        if (!Utils.isNullString(mKeyword)) {
            loadFirstPageData(mKeyword,mType);
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and only closes this screen.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initView() {
        initSearchBar();
        initTipView();
        mListView = (ListView)this.findViewById(R.id.lv_result);
        mLoadingFooter = new LoadingFooter(this);
        // The footer is added before setAdapter, which older Android versions require, and is not
        // selectable, so item clicks only reach data rows.
        mListView.addFooterView(mLoadingFooter.getView(), null, false);

        mAdapter = new SearchResultCategoryAdapter(this,mData);
        mAdapter.setKeyWord(mKeyword);
        mListView.setAdapter(mAdapter);
        mListView.setOnScrollListener(this);
        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row is serialized again and passed as JSON; all three known content
                // types open the same map screen, and any other code does nothing.
                SearchResultDTO searchResultDTO = (SearchResultDTO)parent.getItemAtPosition(position);
                String json =  GsonHelper.toJson(searchResultDTO);
                switch (CommunityMapSearchContentType.fromCode(searchResultDTO.contentType)){
                    case ORGANIZATION:
                        CommunityMapActivity.actionActivity(SearchDetailsListActivity.this,json);
                        break;
                    case BUILDING:
                        CommunityMapActivity.actionActivity(SearchDetailsListActivity.this,json);
                        break;
                    case SHOP:
                        CommunityMapActivity.actionActivity(SearchDetailsListActivity.this,json);
                        break;
                    default:
                        break;
                }
            }
        });
        mListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any press on the list hides the soft keyboard; returning false leaves scrolling
                // and item clicks to the list.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        InputMethodManager im = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
                        im.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        break;
                }
                return false;
            }
        });
        mParkMapHandler = new ParkMapHandler(this){
            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                // RUNNING sets the footer to Loading, which also stops onScroll from sending a
                // second request while one is in flight.
                switch (state) {
                    case RUNNING:
                        mLoadingFooter.setState(LoadingFooter.State.Loading);
                        break;
                    case DONE:
                        mLoadingFooter.setState(LoadingFooter.State.Idle);
                        break;
                    case QUIT:
                        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                SearchDetailsListActivity.this.onRequestComplete(request, response);
            }

            @Override
            public boolean onError(RestRequestBase request, int error, String message) {
                // Any error switches to the failed scene; retry is disabled in initTipView, so it
                // stays until a new keyboard search.
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                return true;
            }

            @Override
            public void progressShow() {
            }

            @Override
            public void progressHide() {
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
            }

            @Override
            public void call(Request request) {
                // Requests built by the handler are handed to the activity's executeRequest, and
                // cancel goes straight to the Volley request.
                SearchDetailsListActivity.this.executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
                request.cancel();
            }
        };
    }
    /**
     * init tip view
     */
    private void initTipView() {
        mLayoutContainer = (FrameLayout) findViewById(R.id.layout_container);
        mLayoutResult = (RelativeLayout) findViewById(R.id.layout_result);

        // The status view is built over the result layout and added into the container; it starts
        // BLANK until a load begins.
        mUiSceneView = new UiSceneView(this, mLayoutResult);
        mLayoutContainer.addView(mUiSceneView.getView());
        mUiSceneView.setFailedMsg("数据加载失败");
        mUiSceneView.setRetryOnFailEnable(false);
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.BLANK);
    }
    /**
     * init search bar
     */
    private void initSearchBar() {
        // Set a Toolbar to replace the ActionBar.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Find SearchView
        final SearchView searchView = (SearchView) findViewById(R.id.searchView);
        /* Search Plate */
        View searchplate = searchView.findViewById(R.id.search_plate);
        // Multiplies the search plate background with a fixed color.
        searchplate.getBackground().setColorFilter(0xFFC8C7CC, PorterDuff.Mode.MULTIPLY);
        // Expanding and de-iconifying the SearchView keeps the text field open as soon as the
        // screen appears.
        searchView.onActionViewExpanded();
        searchView.setIconified(false);
        // The hint names the type when one was passed, with a generic prompt otherwise.
        searchView.setQueryHint(!Utils.isNullString(mTypeName) ? "搜索" + mTypeName : "请输入搜索内容");
        mEditSearch = (EditText) searchView.findViewById(R.id.search_src_text);
        mEditSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        if(!Utils.isNullString(mKeyword)) {
            mEditSearch.setText(mKeyword);
            // The cursor goes to the end of the prefilled keyword.
            mEditSearch.setSelection(mKeyword.length());
        }
        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A blank query shows a toast and returns false; any other query becomes the
                // keyword, restarts paging from the first page and is passed to the adapter.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) mEditSearch.getContext()
                            .getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    String key = mEditSearch.getText().toString().trim();
                    if (Utils.isNullString(key)) {
                        ToastManager.showToastShort(SearchDetailsListActivity.this,"请输入搜索内容");
                        return false;
                    }
                    mKeyword = key;
                    loadFirstPageData(mKeyword,mType);
                    mAdapter.setKeyWord(mKeyword);
                    return true;
                }
                return false;
            }
        });
        findViewById(R.id.btn_cancel).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Also closes the SearchActivity held in its static instance when one is set, so
                // cancel leaves both screens.
                if (SearchActivity.instance != null) {
                    SearchActivity.instance.finish();
                }
                finish();
            }
        });
    }
    /**
     * parse intent arguments
     */
    private void parseArguments() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // With no extras, all three fields stay null, so the initial load is skipped and the
        // generic hint is used.
        if (bundle != null) {
            mType = bundle.getString(INTENT_TYPE);
            mKeyword = bundle.getString(INTENT_KEYWORD);
            mTypeName = bundle.getString(INTENT_TYPE_NAME);
        }

    }
    /**
     * load The First Page Data
     */
    private void loadFirstPageData(String keyword, String type) {
        // Clearing the anchor makes onRequestComplete treat the reply as a first page and drop the
        // old rows.
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING);
        mPageAnchor = null;
        loadData(keyword,type);
    }
    private void loadData(String keyword, String type) {
        // Uses the current mPageAnchor and a fixed geo type code; the two null arguments are left
        // unset for every search from this screen.
        mParkMapHandler.searchCommunityMapContents(SceneHelper.getToken(), null,
                keyword,type, mPageAnchor, null, CommunityMapGeoType.GAO_DE.getCode());
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // Only idle and touch scroll change the flag; other states leave it alone.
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
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        final LoadingFooter loadingFooter = mLoadingFooter;
        if (isUserOperation && loadingFooter.getState() != LoadingFooter.State.Loading
                && loadingFooter.getState() != LoadingFooter.State.TheEnd
                && ((firstVisibleItem + visibleItemCount) >= totalItemCount && totalItemCount != 0)
                && totalItemCount != mListView.getHeaderViewsCount() + mListView.getFooterViewsCount()
                && mAdapter.getCount() > 0) {
            // Same request as loadData but without the LOADING scene, so existing rows stay
            // visible while the footer shows progress.
            mParkMapHandler.searchCommunityMapContents(SceneHelper.getToken(), null,
                    mKeyword,mType, mPageAnchor, null, CommunityMapGeoType.GAO_DE.getCode());
        }
    }
}
