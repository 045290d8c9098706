/*
 * Shows a paged list of community-map search results (organizations, buildings and shops) for a
 * keyword passed in the launch intent, and lets the user search again or open a result on the map.
 * onCreate reads the keyword, builds the search bar, the list and the status view, then sends the
 * first request through mParkMapHandler. The handler's onComplete hands each response to
 * onRequestComplete, which turns the three result groups into rows with handlingData, appends them
 * to mData and refreshes the adapter. mPageAnchor is the shared paging state: null asks for the
 * first page and makes the response replace the old rows. A non-null value comes from the server
 * and is sent back when onScroll reaches the bottom, while the LoadingFooter state both shows
 * request progress and decides whether another page may be requested.
 */
package com.taltevo.android.vendor.modual.communitymap.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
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
import com.taltevo.android.vendor.modual.communitymap.adapter.SearchResultCategoryAdapter;
import com.taltevo.android.vendor.modual.communitymap.model.SearchResultDTO;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.ApartmentDTO;
import com.taltevo.rest.community_map.CommunityMapBuildingDTO;
import com.taltevo.rest.community_map.CommunityMapBuildingGeoDTO;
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
 * 分类列表页面（企业、楼栋、商户）
 */
public class SearchCategoryListActivity extends BaseFragmentActivity implements AbsListView.OnScrollListener {

    private static final String TAG = SearchCategoryListActivity.class.getSimpleName();
    /*
     * 传递参数
     */
    private static final String INTENT_KEYWORD = "key_word";
    /**
     * Rows shown by the list; this instance is passed to the adapter in initView, and every change
     * to it here is followed by notifyDataSetChanged.
     */
    private ArrayList<SearchResultDTO> mData = new ArrayList<>();
    /*
     * 视图控件
     */
    private FrameLayout mLayoutContainer;
    /**
     * Result area given to UiSceneView, which switches the screen between it and the loading,
     * empty, failed and offline states.
     */
    private RelativeLayout mLayoutResult;
    private ListView mListView;
    private SearchResultCategoryAdapter mAdapter;
    private UiSceneView mUiSceneView;
    /**
     * Footer whose state is set from request state changes and from the next page anchor; onScroll
     * reads it to skip loading while a request runs or after the last page.
     */
    private LoadingFooter mLoadingFooter;
    private EditText mEditSearch;
    /*
     * 数据加载
     */
    private Long mPageAnchor;// 加载更多的锚点
    /**
     * Current search term: set from the intent, replaced by each accepted IME search and reused by
     * onScroll for later pages of the same search.
     */
    private String mKeyword;
    /**
     * Set only while the finger drags the list and cleared when scrolling stops, so onScroll calls
     * that do not come from a user drag never request another page.
     */
    private boolean isUserOperation;


    /**
     * @param context 上下文
     * @param keyWord 搜索字符串
     */
    public static void actionActivity(Context context, String keyWord) {
        // The context is cast to Activity for the transition animation, so callers must pass an
        // Activity or the cast throws ClassCastException.
        Intent intent = new Intent(context, SearchCategoryListActivity.class);
        intent.putExtra(INTENT_KEYWORD, keyWord);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_category_list);

        // Parsing must come before initView because the search bar prefill and the adapter both
        // read mKeyword, and initView must come before loadData because the request callbacks use
        // mUiSceneView and mLoadingFooter.
        parseArguments();// 解析参数

        initView();// 初始化视图控件

        // First request goes out with mPageAnchor still null, so its response is treated as page
        // one; with no keyword extra the request carries a null keyword.
        loadData(mKeyword);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back finishes this screen directly and consumes the event by returning true.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /***************************** Init *****************************/
    /**
     * 解析参数
     */
    private void parseArguments() {
        // With no extras mKeyword stays null, and initSearchBar then leaves the field empty.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            mKeyword = bundle.getString(INTENT_KEYWORD);
        }
    }

    /**
     * 初始化控件
     */
    private void initView() {
        initSearchBar();
        initTipView();

        mListView = (ListView) findViewById(R.id.lv_result);
        mLoadingFooter = new LoadingFooter(this);
        // The footer is added before setAdapter and marked not selectable, so clicks on it are not
        // handled as result clicks.
        mListView.addFooterView(mLoadingFooter.getView(), null, false);
        mAdapter = new SearchResultCategoryAdapter(this, mData);
        // The adapter gets the same keyword the request uses; a new search updates both together.
        mAdapter.setKeyWord(mKeyword);
        mListView.setAdapter(mAdapter);
        mListView.setOnScrollListener(this);
        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition on the parent resolves the position against the wrapped
                // adapter, so the tapped row maps to its SearchResultDTO.
                SearchResultDTO dto = (SearchResultDTO) parent.getItemAtPosition(position);
                // The whole row, including its nested json field, is serialized and handed to the
                // map screen as one string.
                String json = GsonHelper.toJson(dto);

                // Organization, building and shop rows all open the same map screen; any other
                // type value falls to default and nothing opens.
                switch (CommunityMapSearchContentType.fromCode(dto.contentType)) {
                    case ORGANIZATION:
                        CommunityMapActivity.actionActivity(SearchCategoryListActivity.this, json);
                        break;
                    case BUILDING:
                        CommunityMapActivity.actionActivity(SearchCategoryListActivity.this, json);
                        break;
                    case SHOP:
                        CommunityMapActivity.actionActivity(SearchCategoryListActivity.this, json);
                        break;
                    default:
                        break;
                }
            }
        });
        mListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // Touching the list hides the keyboard; returning false lets the list still
                    // scroll and deliver item clicks.
                    case MotionEvent.ACTION_DOWN:
                        InputMethodManager sdf = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        sdf.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        break;
                }
                return false;
            }
        });

    }

    private void initTipView() {
        mLayoutContainer = (FrameLayout) findViewById(R.id.layout_container);
        mLayoutResult = (RelativeLayout) findViewById(R.id.layout_result);
        // The status view wraps the result layout and is placed in the container, so its state
        // decides what the user sees.
        mUiSceneView = new UiSceneView(this, mLayoutResult);
        mLayoutContainer.addView(mUiSceneView.getView());

        mUiSceneView.setFailedMsg("数据加载失败");
        // Retry on failure is off, so after a failed load the user has to search again or scroll
        // for the next page.
        mUiSceneView.setRetryOnFailEnable(false);
        // Starts in the success state so the empty list is visible until the first response
        // arrives.
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
    }

    private void initSearchBar() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);// 返回键

        SearchView searchView = (SearchView) findViewById(R.id.searchView);
        // 输入框背景
        searchView.findViewById(R.id.search_plate).getBackground().setColorFilter(-3618868, PorterDuff.Mode.MULTIPLY);
        // 按钮
        searchView.onActionViewExpanded();
        // Expanding the view and turning off iconified mode shows the input field open instead of
        // a search icon.
        searchView.setIconified(false);
        searchView.setQueryHint("输入搜索内容");
        // 输入框
        mEditSearch = (EditText) searchView.findViewById(R.id.search_src_text);
        // The IME action is set to search so the keyboard's action key sends the action id the
        // listener below checks for.
        mEditSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // A non-empty keyword is shown in the field with the cursor placed after its last
        // character.
        if (!Utils.isNullString(mKeyword)) {
            mEditSearch.setText(mKeyword);
            mEditSearch.setSelection(mKeyword.length());
        }
        // 搜索按钮监听
        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; other editor actions fall through to default
                // handling.
                if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                    return false;
                }

                // 搜索
                InputMethodManager imm = (InputMethodManager) mEditSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                String keyword = mEditSearch.getText().toString().trim();
                // A blank or whitespace-only entry shows a toast and sends no request, so the
                // current rows stay on screen.
                if (Utils.isNullString(keyword)) {
                    ToastManager.showToastShort(SearchCategoryListActivity.this, "请输入搜索内容");
                    return false;
                }

                // A new search updates the adapter keyword and mKeyword and resets mPageAnchor to
                // null, so onRequestComplete clears the previous results when the answer arrives.
                mAdapter.setKeyWord(keyword);
                mKeyword = keyword;
                mPageAnchor = null;
                loadData(keyword);
                return true;
            }
        });
        // 取消按钮
        findViewById(R.id.btn_cancel).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                // Cancel also closes SearchActivity through its static instance when that screen
                // is still alive, leaving both search screens.
                if (SearchActivity.instance != null) {
                    SearchActivity.instance.finish();
                }
                SearchCategoryListActivity.this.finish();
            }
        });

    }

    /***************************** 加载数据 *****************************/
    // 加载数据
    private void loadData(String keyword) {
        // When offline no request is sent and the screen switches to the network-unavailable
        // state; mPageAnchor is left unchanged.
        if (TaltevoApp.getNetHelper().isConnected()) {
            // Sends the session token, keyword, current page anchor and the GAO_DE geo type code;
            // the other arguments are passed as null.
            mParkMapHandler.searchCommunityMapContents(SceneHelper.getToken(), null, keyword, null, mPageAnchor, null, CommunityMapGeoType.GAO_DE.getCode());

        } else {
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.NETWORK_UNAVAILABLE);
        }
    }

    /***************************** HTTP请求信息 *****************************/
    private ParkMapHandler mParkMapHandler = new ParkMapHandler(this) {
        // The field initializer creates this handler before onCreate runs, so loadData can use it
        // at once; each callback routes back into this activity.
        @Override
        public void onComplete(RestRequestBase restRequest, RestResponseBase restResponse) {
            onRequestComplete(restRequest, restResponse);
        }

        @Override
        public boolean onError(RestRequestBase restRequest, int errorCode, String errorDescription) {
            // Any request error switches the status view to the failed state, whether the request
            // was for the first page or a later one.
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
            return false;
        }

        @Override
        public void onStateChanged(RestRequestBase requestBase, RestRequestBase.RestState newRestState) {
            // RUNNING sets the footer to Loading, which keeps onScroll from sending a second
            // request until DONE sets it back to Idle.
            switch (newRestState) {
                case DONE:
                    mLoadingFooter.setState(LoadingFooter.State.Idle);
                    break;
                case RUNNING:
                    mLoadingFooter.setState(LoadingFooter.State.Loading);
                    break;
                case QUIT:
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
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
        public void call(Request request) {
            // Requests built by the handler are run by the base activity's executeRequest.
            executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            request.cancel();
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

        }
    };

    private void onRequestComplete(RestRequestBase requestBase, RestResponseBase responseBase) {
        // The anchor stored in the finished request's command tells whether this response answers
        // a first-page request.
        SearchCommunityMapContentsCommand command = (SearchCommunityMapContentsCommand) requestBase.getCommand();
        Long pageAnchor = command.getPageAnchor();
        // First-page responses drop all earlier rows before new ones are appended, so a new search
        // never mixes with old results.
        if (null == pageAnchor) {
            mData.clear();
            mAdapter.notifyDataSetChanged();
        }

        SearchCommunityMapContentsRestResponse response = (SearchCommunityMapContentsRestResponse) responseBase;
        SearchCommunityMapContentsResponse contents = response.getResponse();
        // With a null response body nothing is appended and the footer and mPageAnchor keep their
        // previous values.
        if (contents != null) {
            List<CommunityMapOrganizationDTO> organizations = contents.getOrganizations();
            List<CommunityMapBuildingDTO> buildings = contents.getBuildings();
            List<CommunityMapShopDTO> shops = contents.getShops();

            // Groups are appended in the fixed order organizations, buildings, shops, and each is
            // converted separately so the header and footer flags apply per group.
            if (CollectionUtils.isNotEmpty(organizations)) {
                List<SearchResultDTO> list = handlingData(CommunityMapSearchContentType.ORGANIZATION.getCode(), organizations);
                mData.addAll(list);
            }

            if (CollectionUtils.isNotEmpty(buildings)) {
                List<SearchResultDTO> list = handlingData(CommunityMapSearchContentType.BUILDING.getCode(), buildings);
                mData.addAll(list);
            }

            if (CollectionUtils.isNotEmpty(shops)) {
                List<SearchResultDTO> list = handlingData(CommunityMapSearchContentType.SHOP.getCode(), shops);
                mData.addAll(list);
            }

            mAdapter.notifyDataSetChanged();

            // A null next anchor marks the last page: the footer becomes TheEnd and onScroll stops
            // requesting more.
            mPageAnchor = contents.getNextPageAnchor();
            if (mPageAnchor != null) {
                mLoadingFooter.setState(LoadingFooter.State.Idle);
            } else {
                mLoadingFooter.setState(LoadingFooter.State.TheEnd);
            }

            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
        }

        // Only a first-page response with no rows shows the empty state; an empty later page
        // leaves the existing rows visible.
        if (null == pageAnchor) {
            // 1. 第一页
            // 2. 没有数据
            if (mAdapter.getCount() == 0) {
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
            }
        }
    }

    /**
     * Converts one group of same-type DTOs into list rows; contentType picks the cast, so every
     * element must match it or the cast throws ClassCastException, and an empty or null list gives
     * an empty result.
     */
    private List<SearchResultDTO> handlingData(String contentType, List<?> list) {
        ArrayList<SearchResultDTO> data = new ArrayList<>();

        if (CollectionUtils.isNotEmpty(list)) {
            int size = list.size();
            // Counts rows of the current group since its header; the header and footer checks
            // below read it.
            int shopCount = 0;// 当前分组内已处理的条目数
            for (int index = 0; index < size; index++) {
                Object obj = list.get(index);
                SearchResultDTO dto = new SearchResultDTO();

                switch (CommunityMapSearchContentType.fromCode(contentType)) {
                    case ORGANIZATION:
                        CommunityMapOrganizationDTO organizationDTO = (CommunityMapOrganizationDTO) obj;
                        dto.contentType = CommunityMapSearchContentType.ORGANIZATION.getCode();
                        dto.category = "企业";
                        dto.id = organizationDTO.getId();
                        dto.subject = organizationDTO.getName();
                        dto.json = GsonHelper.toJson(organizationDTO);

                        // Builds the detail line from each building name followed by its apartment
                        // names joined by "，", with buildings joined by "、"; buildings A with 101
                        // and 102 and B with none give "A101，102、B".
                        if (CollectionUtils.isNotEmpty(organizationDTO.getBuildings())) {
                            List<CommunityMapBuildingDTO> dtos = organizationDTO.getBuildings();
                            StringBuilder builder = new StringBuilder();
                            int size1 = dtos.size();
                            for (int i = 0; i < size1; i++) {
                                CommunityMapBuildingDTO buildingDTO = dtos.get(i);
                                // 楼栋
                                builder.append(buildingDTO.getName());
                                if (CollectionUtils.isNotEmpty(buildingDTO.getGeos())) {
                                    // Coordinates are overwritten for each geo entry, so the last
                                    // geo of the last building that has geos sets the row's
                                    // position.
                                    for (CommunityMapBuildingGeoDTO geoDTO : buildingDTO.getGeos()) {
                                        dto.latitude = geoDTO.getLatitude();
                                        dto.longitude = geoDTO.getLongitude();
                                    }
                                }

                                // 门牌
                                if (CollectionUtils.isNotEmpty(buildingDTO.getApartments())) {
                                    List<ApartmentDTO> apartmentDTOs = buildingDTO.getApartments();
                                    int size2 = apartmentDTOs.size();
                                    for (int m = 0; m < size2; m++) {
                                        ApartmentDTO apartmentDTO = apartmentDTOs.get(m);
                                        builder.append(apartmentDTO.getApartmentName());

                                        if (m != size2 - 1) {
                                            builder.append("，");
                                        }
                                    }
                                }

                                if (i != size1 - 1) {
                                    builder.append("、");
                                }
                            }

                            dto.content = builder.toString();
                        }
                        break;
                    case BUILDING:
                        CommunityMapBuildingDTO buildingDTO = (CommunityMapBuildingDTO) obj;
                        dto.contentType = CommunityMapSearchContentType.BUILDING.getCode();
                        dto.category = "楼栋";
                        dto.id = buildingDTO.getId();
                        // A non-empty alias name is shown in preference to the building name.
                        if (!Utils.isNullString(buildingDTO.getAliasName())) {
                            dto.subject = buildingDTO.getAliasName();
                        } else {
                            dto.subject = buildingDTO.getName();
                        }
                        // 楼栋地址
                        dto.content = buildingDTO.getAddress();

                        // Null center coordinates leave the row's latitude or longitude at its
                        // default value.
                        if (buildingDTO.getCenterLatitude() != null) {
                            dto.latitude = buildingDTO.getCenterLatitude();
                        }
                        if (buildingDTO.getCenterLongitude() != null) {
                            dto.longitude = buildingDTO.getCenterLongitude();
                        }
                        dto.json = GsonHelper.toJson(buildingDTO);
                        break;
                    case SHOP:
                        CommunityMapShopDTO shopDTO = (CommunityMapShopDTO) obj;
                        dto.contentType = CommunityMapSearchContentType.SHOP.getCode();
                        dto.category = "商户";
                        // Shop rows get a subject, detail line and coordinates but no id.
                        dto.subject = shopDTO.getShopName();
                        if (CollectionUtils.isNotEmpty(shopDTO.getBuildings())) {
                            StringBuilder stringBuilder = new StringBuilder();
                            List<CommunityMapBuildingDTO> dtos = shopDTO.getBuildings();
                            int size1 = dtos.size();
                            for (int i = 0; i < size1; i++) {
                                CommunityMapBuildingDTO buildingDTO1 = dtos.get(i);
                                stringBuilder.append(buildingDTO1.getName());
                                // Each building with a center overwrites the coordinates, so the
                                // last such building in the shop's list wins.
                                if (buildingDTO1.getCenterLatitude() != null) {
                                    dto.latitude = buildingDTO1.getCenterLatitude();
                                }
                                if (buildingDTO1.getCenterLongitude() != null) {
                                    dto.longitude = buildingDTO1.getCenterLongitude();
                                }

                                // 门牌
                                if (CollectionUtils.isNotEmpty(buildingDTO1.getApartments())) {
                                    List<ApartmentDTO> apartmentDTOs = buildingDTO1.getApartments();
                                    int size2 = apartmentDTOs.size();
                                    for (int m = 0; m < size2; m++) {
                                        ApartmentDTO apartmentDTO = apartmentDTOs.get(m);
                                        stringBuilder.append(apartmentDTO.getApartmentName());

                                        if (m != size2 - 1) {
                                            stringBuilder.append("，");
                                        }
                                    }
                                }

                                if (i != size1 - 1) {
                                    stringBuilder.append("、");
                                }
                            }

                            dto.content = stringBuilder.toString();
                        }
                        // The original shop DTO is kept as JSON on the row, as for the other two
                        // types.
                        dto.json = GsonHelper.toJson(shopDTO);
                        break;
                }

                // The first row of a group always gets a header and no footer, and the counter
                // starts at 1.
                if (index == 0) {
                    shopCount++;
                    dto.isShowHeader = true;
                    dto.isShowFooter = false;
                } else if (index > 0) {
                    Object previousObj = list.get(index - 1);
                    switch (CommunityMapSearchContentType.fromCode(contentType)) {
                        default:
                            // 当前
                            String contentTypeCurrent = dto.contentType;

                            // 当前与上一个不同
                            if (previousObj != null && !Utils.isNullString(contentTypeCurrent) && !Utils.isNullString(dto.contentType) && !contentTypeCurrent.equalsIgnoreCase(dto.contentType)) {
                                dto.isShowHeader = true;
                            } else {
                                dto.isShowHeader = false;
                            }

                            // 下一个
                            if ((index + 1) < list.size()) {
                                // 下一个与当前不同
                                Object nextObj = list.get(index + 1);
                                // For a group of three rows the counter goes 1 at the first row
                                // and 2 at the middle row, so the last row below gets a footer; a
                                // group of two ends with the counter at 1 and no footer.
                                String contentTypeNext = null;

                                if (nextObj != null && !Utils.isNullString(contentTypeNext) && !contentTypeNext.equalsIgnoreCase(dto.contentType)) {
                                    dto.isShowFooter = shopCount >= 2;
                                    shopCount = 0;
                                } else {
                                    dto.isShowFooter = false;
                                    shopCount++;
                                }
                            } else {// 最后一个
                                // The last row of the group shows a footer only when the counter
                                // has reached at least 2.
                                dto.isShowFooter = shopCount >= 2;
                            }
                            break;
                    }
                }

                // 数据
                data.add(dto);
            }

        }

        // Rows keep the order of the input list, one row per element.
        return data;
    }

    /***************************** List事件监听 *****************************/
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Fling is not handled, so isUserOperation stays true from the preceding touch scroll
        // until the list comes to rest.
        switch (scrollState) {
            // 停止滑动
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                isUserOperation = false;
                break;
            // 触摸滑动
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                isUserOperation = true;
                break;
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int first, int count, int total) {
        // Loads the next page only while the user scrolls, no request is running, more pages
        // exist, the last visible row reaches the end, and the list holds more than its header and
        // footer views; with 20 rows plus the footer total is 21, and first 15 with 6 visible
        // gives 21, which triggers.
        if (isUserOperation
                && mLoadingFooter.getState() != LoadingFooter.State.Loading
                && mLoadingFooter.getState() != LoadingFooter.State.TheEnd
                && (first + count) >= total && total != 0 && total != mListView.getHeaderViewsCount() + mListView.getFooterViewsCount()) {// 滑到底部
            // Further pages are requested only when rows already exist, using the current keyword
            // and anchor so the response is appended rather than replacing the list.
            if (mAdapter.getCount() > 0) {
                mParkMapHandler.searchCommunityMapContents(SceneHelper.getToken(), null, mKeyword, null, mPageAnchor, null, CommunityMapGeoType.GAO_DE.getCode());
            }
        }
    }

}
