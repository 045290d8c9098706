/*
 * Shows search results for a keyword as one list that merges content items, launchpad items and
 * shops from a single scene-scoped search request. The keyword comes in through the intent and is
 * shown in the search bar. The keyword is searched once on creation and again each time the user
 * submits from the keyboard. Each response clears and refills the shared mData list, which backs
 * the adapter and the click listener. handlingData turns each group of results into
 * SearchResultDto rows and marks section header and footer rows. A UiSceneView shows loading,
 * empty, failed or offline states over the result layout, and a forum-topic delete event removes
 * the matching row.
 */
package com.taltevo.android.vendor.modual.search;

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
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.forum.DeleteForumTopicEvent;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.search.adapter.SearchResultCategoryAdapter;
import com.taltevo.android.vendor.modual.search.model.SearchResultDto;
import com.taltevo.android.vendor.modual.search.rest.SearchContentsBySceneRequest;
import com.taltevo.android.vendor.modual.servicealliance.widget.LoadFooter;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.business.ShopDTO;
import com.taltevo.rest.launchpad.LaunchPadItemDTO;
import com.taltevo.rest.ui.user.ContentBriefDTO;
import com.taltevo.rest.ui.user.SearchContentsBySceneCommand;
import com.taltevo.rest.ui.user.SearchContentsBySceneReponse;
import com.taltevo.rest.ui.user.UserSearchContentsBySceneRestResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchCategoryListActivity extends BaseFragmentActivity {

    /**
     * Extra key under which actionActivity stores the keyword and parseArguments reads it back.
     */
    private static final String INTENT_KEYWORD = "key_word";

    private EditText mEditSearch;
    private String mKeyword;
    private ListView mListView;
    private LoadFooter mLoadFooter;
    /**
     * Filled in place and never reassigned: the adapter is built with this list, and the item
     * click listener reads rows from it by position.
     */
    private ArrayList<SearchResultDto> mData;
    private SearchResultCategoryAdapter mAdapter;

    private FrameLayout mLayoutContainer;
    private RelativeLayout mLayoutResult;
    private UiSceneView mUiSceneView;

    /**
     * The context must be an Activity, because it is cast to one to apply the open transition
     * after startActivity.
     */
    public static void actionActivity(Context context, String keyword) {
        Intent intent = new Intent(context, SearchCategoryListActivity.class);
        intent.putExtra(SearchCategoryListActivity.INTENT_KEYWORD, keyword);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // parseArguments must run before initView, because the search bar text and the adapter
        // keyword are both read from mKeyword.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_category_list);
        parseArguments();
        initView();

        // Searches once at start with the passed keyword; a null or empty keyword sends the
        // command with no keyword set.
        loadData(mKeyword);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes only this screen and consumes the event, unlike the cancel button, which
        // also closes the search screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void initView() {
        initSearchBar();

        initTipView();

        mListView = (ListView) findViewById(R.id.lv_result);
        mLoadFooter = new LoadFooter(this);
        // The footer is added as not selectable, so taps on it do not reach the item click
        // listener.
        mListView.addFooterView(mLoadFooter.getView(), null, false);

        mData = new ArrayList<SearchResultDto>();
        mAdapter = new SearchResultCategoryAdapter(SearchCategoryListActivity.this, mData);
        mAdapter.setKeyword(mKeyword);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new OnMildItemClickListener() {

            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions map straight onto mData because the list has no header views, only the
                // footer.
                SearchResultDto item = mData.get(position);
                if (item != null) {
                    SearchUtils.gotoDetail(SearchCategoryListActivity.this, item);
                }
            }
        });

        // Touching the list hides the soft keyboard on ACTION_DOWN; returning false lets the list
        // still scroll and handle item clicks.
        mListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        break;

                    default:
                        break;
                }

                return false;
            }
        });
    }

    private void initTipView() {
        mLayoutContainer = (FrameLayout) findViewById(R.id.layout_container);
        mLayoutResult = (RelativeLayout) findViewById(R.id.layout_result);

        // The scene view wraps the result layout and is placed in the container, so state changes
        // swap between the results and status screens.
        mUiSceneView = new UiSceneView(this, mLayoutResult);
        mLayoutContainer.addView(mUiSceneView.getView());
        mUiSceneView.setFailedMsg("数据加载失败");
        // Retry is turned off, so a failure stays on the failed state until a new search is
        // submitted.
        mUiSceneView.setRetryOnFailEnable(false);

        // Starts in the success state so the empty list shows until the first response sets a real
        // state.
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
    }

    private void initSearchBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        SearchView searchView = (SearchView) findViewById(R.id.searchView);
        View searchPlate = searchView.findViewById(R.id.search_plate);
        searchPlate.getBackground().setColorFilter(0xffc8c7cc, PorterDuff.Mode.MULTIPLY);

        // Expands the search view and keeps it open, so the text field is ready for input at once.
        searchView.onActionViewExpanded();
        searchView.setIconified(false);
        searchView.setQueryHint("输入搜索内容");
        mEditSearch = (EditText) searchView.findViewById(R.id.search_src_text);
        // The IME action is set to search so the keyboard's action key sends IME_ACTION_SEARCH to
        // the listener below.
        mEditSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

        if (!Utils.isNullString(mKeyword)) {
            mEditSearch.setText(mKeyword);
            // Puts the cursor after the prefilled keyword.
            mEditSearch.setSelection(mKeyword.length());
        }

        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    // The keyboard is hidden before the keyword check, so it closes even when the
                    // input is empty.
                    InputMethodManager imm = ((InputMethodManager) mEditSearch
                            .getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
                    imm.hideSoftInputFromWindow(SearchCategoryListActivity.this.getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    String keyword = mEditSearch.getText().toString().trim();
                    if (Utils.isNullString(keyword)) {
                        ToastManager.showToastShort(SearchCategoryListActivity.this, "请输入搜索内容");
                        // A blank or whitespace-only keyword shows a toast and sends no request;
                        // returning false leaves the event unconsumed.
                        return false;
                    }

                    // The adapter keyword is updated before loading so the new rows are rendered
                    // against the submitted text.
                    mAdapter.setKeyword(keyword);
                    loadData(keyword);
                    return true;
                }
                return false;
            }
        });

        findViewById(R.id.btn_cancel).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Also finishes the search screen through its static instance when it exists, so
                // cancel leaves both screens.
                if (SearchActivity.instance != null) {
                    SearchActivity.instance.finish();
                }
                finish();
            }
        });
    }

    private void parseArguments() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mKeyword = bundle.getString(INTENT_KEYWORD);
        }
    }

    /**
     * When offline, no request is sent and only the network-unavailable state is shown. Otherwise
     * one request is built with a new callback, whose states drive the list and the scene view.
     */
    private void loadData(String keyword) {
        if (TaltevoApp.getNetHelper().isConnected()) {

            SearchContentsBySceneCommand cmd = new SearchContentsBySceneCommand();
            cmd.setSceneToken(SceneHelper.getToken());
            if (!Utils.isNullString(keyword)) {
                cmd.setKeyword(keyword);
            }
            SearchContentsBySceneRequest request = new SearchContentsBySceneRequest(this, cmd);
            request.setRestCallback(new RestCallback() {

                // Belongs to this callback object, so each search starts with the flag cleared;
                // the QUIT handler reads it.
                private boolean mRequestFailed;

                @Override
                public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
                    mRequestFailed = true;
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                    // Returns false after switching to the failed state; mData keeps the rows from
                    // the previous search.
                    return false;
                }

                @Override
                public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                    if (request == null || response == null) {
                        return false;
                    }

                    // The response is cast to the search response type without a check; the
                    // request object is built from the search command above.
                    UserSearchContentsBySceneRestResponse restResponse = (UserSearchContentsBySceneRestResponse)response;
                    SearchContentsBySceneReponse reponse = restResponse.getResponse();
                    // Cleared before refilling so a new search replaces the old rows rather than
                    // adding to them.
                    mData.clear();
                    if (reponse != null) {
                        List<ContentBriefDTO> dtos = reponse.getDtos();
                        List<LaunchPadItemDTO> launchPadItemDtos = reponse.getLaunchPadItemDtos();
                        List<ShopDTO> shopDTOs = reponse.getShopDTOs();

                        // Groups are appended in this order: contents (type 0), then launchpad
                        // items (type 2), then shops (type 1), regardless of the type numbers.
                        if (dtos != null && dtos.size() > 0) {
                            List<SearchResultDto> result = handlingData(0, dtos);
                            mData.addAll(result);
                        }

                        if (launchPadItemDtos != null && launchPadItemDtos.size() > 0) {
                            List<SearchResultDto> result = handlingData(2, launchPadItemDtos);
                            mData.addAll(result);
                        }

                        if (shopDTOs != null && shopDTOs.size() > 0) {
                            List<SearchResultDto> result = handlingData(1, shopDTOs);
                            mData.addAll(result);
                        }
                    }

                    mAdapter.notifyDataSetChanged();

                    // A null response body or three empty groups leaves mData empty and shows the
                    // empty state.
                    if (mData.size() > 0) {
                        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                    } else {
                        mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
                    }

                    // footer更新状态
                    if (reponse != null && reponse.getNextPageAnchor() == null && mData.size() > 0) {
                        // The footer is set to its all-loaded state only when the server gave no
                        // next page anchor and at least one row exists.
                        mLoadFooter.setState(LoadFooter.State.LoadAll);
                    }
                    return true;
                }

                @Override
                public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                    switch (state) {
                        case QUIT:
                            // QUIT is handled after both success and error. LOADING_SUCCESS is set
                            // only when the request did not fail and there are rows, so the EMPTY
                            // or LOADING_FAILED state stays in place.
                            if (!TaltevoApp.getNetHelper().isConnected() && mData.size() == 0) {
                                mUiSceneView.updateUIStatus(UiSceneView.UiScene.NETWORK_UNAVAILABLE);
                            } else if (!mRequestFailed && mData.size() > 0) {
                                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                            }
                            // The load footer is made visible once a request ends, whether it
                            // succeeded or failed.
                            mLoadFooter.getView().setVisibility(View.VISIBLE);
                            break;

                        default:
                            break;
                    }
                }
            });
            executeRequest(request.call());
        } else {
            // Offline at call time: no request is made and mData is left as it was.
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.NETWORK_UNAVAILABLE);
        }
    }

    // dataType: 0 content, 1 shop, 2 launchpad item
    private List<SearchResultDto> handlingData(int dataType, List data) {
        // Header and footer flags depend on neighbouring items' content types, compared
        // case-insensitively. Example: contents with types A, A, A, B give a header on row 0, no
        // header on rows 1 and 2, a footer on row 2, and a header on row 3 with no footer.
        ArrayList<SearchResultDto> result = new ArrayList<SearchResultDto>();
        if (data != null && data.size() > 0) {
            int count = 0;
            for (int i = 0; i < data.size(); i++) {
                SearchResultDto dto = new SearchResultDto();

                // Each branch casts the element to the DTO class for dataType, so the list passed
                // in must hold only that class.
                if (dataType == 2) {
                    LaunchPadItemDTO sourceData = (LaunchPadItemDTO) data.get(i);
                    dto.setDataType(2);
                    dto.setId(sourceData.getId());
                    dto.setSearchTypeId(sourceData.getSearchTypeId());
                    dto.setSearchTypeName(sourceData.getSearchTypeName());
                    dto.setContentType(sourceData.getContentType());
                    dto.setIconUrl(sourceData.getIconUrl());
                    dto.setSubject(sourceData.getItemLabel());
                    // A null action type is stored as 0.
                    dto.setActionType(sourceData.getActionType() == null ? (byte) 0 : sourceData.getActionType().byteValue());
                    dto.setActionData(sourceData.getActionData());

                } else if (dataType == 1) {
                    ShopDTO sourceData = (ShopDTO) data.get(i);
                    dto.setDataType(1);
                    // Shop rows set no id, so their id is whatever SearchResultDto defaults to.
                    dto.setSearchTypeId(sourceData.getSearchTypeId());
                    dto.setSearchTypeName(sourceData.getSearchTypeName());
                    dto.setContentType(sourceData.getContentType());
                    dto.setIconUrl(sourceData.getShopLogo());
                    dto.setSubject(sourceData.getShopName());
                    dto.setShopUrl(sourceData.getAppUserShopUrl());

                } else if (dataType == 0) {
                    ContentBriefDTO sourceData = (ContentBriefDTO) data.get(i);
                    dto.setDataType(0);
                    dto.setId(sourceData.getId());
                    dto.setSearchTypeId(sourceData.getSearchTypeId());
                    dto.setSearchTypeName(sourceData.getSearchTypeName());
                    dto.setContentType(sourceData.getContentType());
                    dto.setIconUrl(sourceData.getPostUrl());
                    dto.setSubject(sourceData.getSubject());
                    dto.setContent(sourceData.getContent());
                    dto.setFootnoteJson(sourceData.getFootnoteJson());
                    dto.setNewsToken(sourceData.getNewsToken());

                    dto.setForumId(sourceData.getForumId());
                }

                // The first row always opens a section and sets count to 1; it never checks the
                // next item, so count is not reset here.
                if (i == 0) {
                    count += 1;
                    dto.setShowHeader(true);
                    dto.setShowFooter(false);
                } else if (i > 0) {
                    Object obj = data.get(i - 1);
                    String preContentType = null;
                    if (dataType == 2) {
                        preContentType = ((LaunchPadItemDTO) obj).getContentType();
                    } else if (dataType == 1) {
                        preContentType = ((ShopDTO) obj).getContentType();
                    } else if (dataType == 0) {
                        preContentType = ((ContentBriefDTO) obj).getContentType();
                    }
                    // A header appears when the previous item's type is non-null and differs from
                    // this row's type; a null previous type never starts a new section.
                    if (obj != null && preContentType != null
                            && !preContentType.equalsIgnoreCase(dto.getContentType())) {
                        dto.setShowHeader(true);
                    } else {
                        dto.setShowHeader(false);
                    }

                    // When the next item starts a new type, this row closes its section, and count
                    // is reset to 0 for the next section.
                    if (i + 1 < data.size()) {
                        Object nextObj = data.get(i + 1);
                        String nextContentType = null;
                        if (dataType == 2) {
                            nextContentType = ((LaunchPadItemDTO) nextObj).getContentType();
                        } else if (dataType == 1) {
                            nextContentType = ((ShopDTO) nextObj).getContentType();
                        } else if (dataType == 0) {
                            nextContentType = ((ContentBriefDTO) nextObj).getContentType();
                        }
                        if (nextObj != null && nextContentType != null
                                && !nextContentType.equalsIgnoreCase(dto.getContentType())) {
                            // A footer is shown only when count has reached 2. In the A, A, A, B
                            // example, count is 2 at row 2, so the footer shows; with A, A, B,
                            // count is 1 at row 1, so no footer shows.
                            if (count < 2) {
                                dto.setShowFooter(false);
                            } else {
                                dto.setShowFooter(true);
                            }
                            count = 0;
                        } else {
                            count += 1;
                            dto.setShowFooter(false);
                        }
                    } else {
                        // The last row closes the final section with the same count rule. For
                        // trailing types B, B after a reset, count reaches 1, so no footer is
                        // shown.
                        if (count < 2) {
                            dto.setShowFooter(false);
                        } else {
                            dto.setShowFooter(true);
                        }
                    }
                }

                result.add(dto);
            }
        }

        return result;
    }

    // 删除论坛帖子
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteForumTopicEvent event) {
        // Ignored when the event is null or there are no rows.
        if (event == null || CollectionUtils.isEmpty(mData)) {
            return;
        }
        for (SearchResultDto dto : mData) {
            // Matches on both forum id and topic id; only content rows carry a forum id.
            if (dto.getForumId() == event.getForumId() && dto.getId() == event.getTopicId()) {
                mData.remove(dto);
                mAdapter.notifyDataSetChanged();
                // Stops after the first removal, which also keeps the for-each loop from going on
                // over a list it has just changed.
                break;
            }
        }
        // Removing the last row switches to the empty state, the same as a search with no results.
        if (CollectionUtils.isEmpty(mData)) {
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
        }
    }

}
