/*
 * Shows one page after another of search results for a keyword and a content type taken from the
 * launching Intent, inside a list with a loading footer and a full-screen status view. onCreate
 * reads the extras, then builds the search bar, the status view and the list, in that order, and
 * loads the first page only when no type name was passed. loadData sends the command, and its
 * callback turns three kinds of DTOs into SearchResultDto rows in mData, which the adapter shares.
 * mPageAnchor serves both as the next-page cursor and as the first-page flag. onScroll asks for
 * more when a user scroll reaches the end, row taps go to SearchUtils.gotoDetail, and forum-topic
 * delete events drop the matching row.
 */
package com.taltevo.android.vendor.modual.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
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
import com.taltevo.android.forum.DeleteForumTopicEvent;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.search.adapter.SearchResultAdapter;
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
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * 搜索详情页
 */
public class SearchDetailsListActivity extends BaseFragmentActivity implements AbsListView.OnScrollListener {


    /**
     * Extra keys written by actionActivity and read back by parseArguments; both sides must use
     * the same keys.
     */
    private static final String INTENT_KEYWORD = "key_word";
    private static final String INTENT_TYPE = "type";
    private static final String INTENT_TYPE_NAME = "type_name";

    private EditText mEditSearch;
    private ListView mListView;
    private FrameLayout mLayoutContainer;
    private UiSceneView mUiSceneView;
    private RelativeLayout mLayoutResult;
    private LoadFooter mLoadFooter;

    private SearchResultAdapter mAdapter;
    /**
     * Backing list shared with mAdapter by reference, so each change here must be followed by
     * notifyDataSetChanged.
     */
    private ArrayList<SearchResultDto> mData;
    private String mKeyword;
    private String mType;
    private String mTypeName;
    /**
     * True only while the finger drives a scroll, so onScroll calls caused by layout changes after
     * notifyDataSetChanged do not start a page load.
     */
    private boolean isUserOperation;
    /**
     * Zero means the next request is a first page; any other value is the cursor returned by the
     * last response and is sent with the next request.
     */
    private long mPageAnchor;
    /**
     * Set just before a request runs and cleared on DONE or QUIT, which keeps onScroll from
     * sending a second request for the same page.
     */
    private boolean mIsLoading;


    /**
     * The cast on the next line means context must be an Activity, or a ClassCastException is
     * thrown after the start call.
     */
    public static void actionActivity(Context context, String keyWord, String type, String typeName) {
        Intent i = new Intent(context, SearchDetailsListActivity.class);
        i.putExtra(INTENT_KEYWORD, keyWord);
        i.putExtra(INTENT_TYPE, type);
        i.putExtra(INTENT_TYPE_NAME, typeName);
        context.startActivity(i);
        ((Activity) context).overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_details_list);
        // Must run before initView, because the search bar hint, the prefilled text and the
        // adapter's keyword read mTypeName and mKeyword.
        parseArguments();
        initView();

        // Without a type name the search starts at once with the passed keyword; with one, the
        // screen stays blank with the footer hidden until the user submits a query.
        if (Utils.isNullString(mTypeName)) {
            loadFirstPageData(mKeyword, mType);
        }else {
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.BLANK);
            mLoadFooter.getView().setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen directly and returns true so the key is consumed and not passed
        // on.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initView() {
        initSearchBar();
        initTipView();
        mListView = (ListView) findViewById(R.id.lv_result);
        // footer
        mLoadFooter = new LoadFooter(this);
        // Added before setAdapter and marked non-selectable, so the footer gives no item clicks;
        // with no header view, a click position indexes mData directly.
        mListView.addFooterView(mLoadFooter.getView(),null,false);

        mData = new ArrayList<SearchResultDto>();
        mAdapter = new SearchResultAdapter(this, mData);
        mAdapter.setKeyWord(mKeyword);
        mListView.setAdapter(mAdapter);
        mListView.setOnScrollListener(this);
        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                SearchUtils.gotoDetail(SearchDetailsListActivity.this, mData.get(position));
            }
        });

        // Tapping the list hides the keyboard on ACTION_DOWN; returning false still lets the list
        // scroll and handle clicks.
        mListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        InputMethodManager imm = (InputMethodManager) SearchDetailsListActivity.this.
                                getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        break;
                }
                return false;
            }
        });
    }

    private void initTipView() {
        mLayoutContainer = (FrameLayout) findViewById(R.id.layout_container);
        mLayoutResult = (RelativeLayout) findViewById(R.id.layout_result);
        // The status view wraps the result layout and is placed in the container, so
        // updateUIStatus switches between the results and the loading, empty, failed or offline
        // screens.
        mUiSceneView = new UiSceneView(this, mLayoutResult);
        mLayoutContainer.addView(mUiSceneView.getView());
        mUiSceneView.setFailedMsg("数据加载失败");
        // With retry disabled, a failed first page stays failed until the user runs another
        // search.
        mUiSceneView.setRetryOnFailEnable(false);
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
    }

    private void initSearchBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        //设置返回键可用
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        SearchView mSearchView = (SearchView) findViewById(R.id.searchView);
        View searchPlateView = mSearchView.findViewById(R.id.search_plate);
        // Multiplies the search plate's background by a fixed color to tint its underline.
        searchPlateView.getBackground().setColorFilter(0xFFC8C7CC, PorterDuff.Mode.MULTIPLY);
        // Expanding and de-iconifying keep the search field open and editable at once rather than
        // shown as an icon.
        mSearchView.onActionViewExpanded();
        mSearchView.setIconified(false);

        if (!Utils.isNullString(mTypeName)){
            mSearchView.setQueryHint("搜索" + mTypeName);
        }else {
            mSearchView.setQueryHint("请输入搜索内容");
        }

        // 获得SearchView里面的EditText
        mEditSearch = (EditText) mSearchView.findViewById(R.id.search_src_text);
        mEditSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        if (!Utils.isNullString(mKeyword)){
            mEditSearch.setText(mKeyword);
            // Puts the cursor after the prefilled keyword so typing goes on from its end.
            mEditSearch.setSelection(mKeyword.length());
        }

        //软键盘搜索按钮事件
        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, android.view.KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) mEditSearch.getContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(SearchDetailsListActivity.this.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    String searchKeyword = mEditSearch.getText().toString().trim();
                    // A blank or whitespace-only query shows a toast and returns false, so no
                    // request is sent and the current results stay.
                    if (Utils.isNullString(searchKeyword)) {
                        ToastManager.showToastShort(SearchDetailsListActivity.this, "请输入搜索内容");
                        return false;
                    }
                    // 根据关键字搜索，翻页时沿用该关键字
                    mKeyword = searchKeyword;
                    loadFirstPageData(searchKeyword, mType);
                    mAdapter.setKeyWord(searchKeyword);

                    return true;
                }
                return false;
            }
        });

        //搜索界面“取消”按钮监听
        findViewById(R.id.btn_cancel).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Also closes the previous search screen through its static instance, if one
                // exists, so cancel leaves the whole search flow.
                if (SearchActivity.instance != null){
                    SearchActivity.instance.finish();
                }
                finish();
            }
        });
    }

    private void parseArguments() {

        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // With no extras, all three fields stay null; loadData then sends no keyword and a
            // null content type.
            mType = bundle.getString(INTENT_TYPE);
            mKeyword = bundle.getString(INTENT_KEYWORD);
            mTypeName = bundle.getString(INTENT_TYPE_NAME);
        }
    }

    /**
     * An anchor of 0 marks a first-page request. The callbacks use it to clear the old results and
     * to drive the full-screen states. The footer goes back to Idle, so a new search pages again
     * after an earlier one reached its end.
     */
    private void loadFirstPageData(String keyword,String type) {
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING);
        mPageAnchor = 0;
        mLoadFooter.setState(LoadFooter.State.Idle);
        loadData(keyword,type);
    }

    private void loadData(String keyword,String type) {
        SearchContentsBySceneCommand cmd = new SearchContentsBySceneCommand();
        cmd.setSceneToken(SceneHelper.getToken());
        if (!Utils.isNullString(keyword)){
            cmd.setKeyword(keyword);
        }
        // Fixed page size of 15 rows per request.
        cmd.setPageSize(15);
        cmd.setContentType(type);
        // The anchor is sent only after a first page has given one back; a zero anchor leaves it
        // unset so the server returns the first page.
        if (mPageAnchor != 0) {
            cmd.setPageAnchor(mPageAnchor);
        }
        SearchContentsBySceneRequest request = new SearchContentsBySceneRequest(this, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                if (null == request || null == response) {
                    return false;
                }

                UserSearchContentsBySceneRestResponse callBackResp = (UserSearchContentsBySceneRestResponse) response;
                SearchContentsBySceneReponse searchContentsBySceneReponse = callBackResp.getResponse();
                // mPageAnchor still holds the anchor of this request here, because it is only
                // replaced further down, so this check and the scene update below both see whether
                // this was a first page.
                if (SearchDetailsListActivity.this.mPageAnchor == 0) {
                    mData.clear();
                }
                // Rows are appended in a fixed order: content items, then launchpad items, then
                // shops; each list may be null or empty and is then skipped.
                List<ContentBriefDTO> dtoList = searchContentsBySceneReponse.getDtos();
                List<LaunchPadItemDTO> launchPadItemDTOList = searchContentsBySceneReponse.getLaunchPadItemDtos();
                List<ShopDTO> shopDTOList = searchContentsBySceneReponse.getShopDTOs();
                // content dto
                if (null != dtoList && dtoList.size() > 0) {
                    int size = dtoList.size();
                    for (int i = 0; i < size; i++) {

                        SearchResultDto searchResultDto = new SearchResultDto();
                        ContentBriefDTO contentBriefDTO = dtoList.get(i);
                        searchResultDto.setDataType(0);
                        searchResultDto.setId(contentBriefDTO.getId());
                        searchResultDto.setSearchTypeId(contentBriefDTO.getSearchTypeId());
                        searchResultDto.setSearchTypeName(contentBriefDTO.getSearchTypeName());
                        searchResultDto.setContentType(contentBriefDTO.getContentType());
                        searchResultDto.setIconUrl(contentBriefDTO.getPostUrl());
                        searchResultDto.setSubject(contentBriefDTO.getSubject());
                        searchResultDto.setContent(contentBriefDTO.getContent());
                        searchResultDto.setFootnoteJson(contentBriefDTO.getFootnoteJson());
                        searchResultDto.setNewsToken(contentBriefDTO.getNewsToken());
                        searchResultDto.setForumId(contentBriefDTO.getForumId());
                        mData.add(searchResultDto);

                    }
                }

                // launchpad dto
                if (null != launchPadItemDTOList && launchPadItemDTOList.size() > 0) {
                    int size = launchPadItemDTOList.size();
                    for (int i = 0; i < size; i++) {
                        SearchResultDto searchResultDto = new SearchResultDto();
                        LaunchPadItemDTO launchPadItemDTO = launchPadItemDTOList.get(i);
                        searchResultDto.setDataType(2);
                        searchResultDto.setId(launchPadItemDTO.getId());
                        searchResultDto.setSearchTypeId(launchPadItemDTO.getSearchTypeId());
                        searchResultDto.setSearchTypeName(launchPadItemDTO.getSearchTypeName());
                        searchResultDto.setContentType(launchPadItemDTO.getContentType());
                        searchResultDto.setIconUrl(launchPadItemDTO.getIconUrl());
                        searchResultDto.setSubject(launchPadItemDTO.getItemLabel());
                        // A null action type becomes 0 so the unboxing into the row's field cannot
                        // throw.
                        searchResultDto.setActionType(launchPadItemDTO.getActionType() == null ? 0 : launchPadItemDTO.getActionType());
                        searchResultDto.setActionData(launchPadItemDTO.getActionData());
                        mData.add(searchResultDto);
                    }
                }

                // shop dto
                if (null != shopDTOList && shopDTOList.size() > 0) {
                    int size = shopDTOList.size();
                    for (int i = 0; i < size; i++) {
                        SearchResultDto searchResultDto = new SearchResultDto();
                        ShopDTO shopDTO = shopDTOList.get(i);
                        searchResultDto.setDataType(1);
                        searchResultDto.setSearchTypeId(shopDTO.getSearchTypeId());
                        searchResultDto.setSearchTypeName(shopDTO.getSearchTypeName());
                        searchResultDto.setContentType(shopDTO.getContentType());
                        searchResultDto.setIconUrl(shopDTO.getShopLogo());
                        searchResultDto.setSubject(shopDTO.getShopName());
                        searchResultDto.setShopUrl(shopDTO.getAppUserShopUrl());
                        mData.add(searchResultDto);
                    }
                }

                mAdapter.notifyDataSetChanged();

                // Full-screen states change only for a first page; for later pages the existing
                // rows and footer stay as they are.
                if(0 == SearchDetailsListActivity.this.mPageAnchor) {
                    if(mData.size() > 0) {
                        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                        mLoadFooter.getView().setVisibility(View.VISIBLE);
                    } else {
                        mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
                        mLoadFooter.getView().setVisibility(View.INVISIBLE);
                    }
                }


                // A next anchor means more pages remain. Example: a first page returns 15 rows and
                // anchor 42, so mPageAnchor becomes 42 and the next scroll to the end sends anchor
                // 42. A null anchor with rows present sets the footer to LoadAll, which makes
                // onScroll stop asking.
                if (searchContentsBySceneReponse.getNextPageAnchor() != null) {
                    mPageAnchor = searchContentsBySceneReponse.getNextPageAnchor() == null ? 0 : searchContentsBySceneReponse.getNextPageAnchor();
                } else {
                    if(mData.size() > 0) {
                        mLoadFooter.setState(LoadFooter.State.LoadAll);
                    }
                }

                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String message) {
                // A failure on a later page leaves the loaded rows on screen and only logs
                // nothing; only a first-page failure switches to the failed screen.
                if(0 == SearchDetailsListActivity.this.mPageAnchor) {
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                    mLoadFooter.getView().setVisibility(View.VISIBLE);
                }
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                // Both end states clear mIsLoading, which lets onScroll request the next page
                // again.
                switch (state) {
                    case DONE:
                        mIsLoading = false;
                        break;
                    case QUIT:
                        mIsLoading = false;
                        // When a request is dropped, the offline screen appears only if there is
                        // no connection and nothing is loaded yet; otherwise the existing results
                        // stay visible.
                        if(!TaltevoApp.getNetHelper().isConnected() && mData.size() == 0) {
                            mUiSceneView.updateUIStatus(UiSceneView.UiScene.NETWORK_UNAVAILABLE);
                        } else {
                            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                        }
                        mLoadFooter.getView().setVisibility(View.VISIBLE);
                        break;

                    default:
                        break;
                }
            }
        });

        mIsLoading = true;
        executeRequest(request.call());

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case SCROLL_STATE_IDLE:
                isUserOperation = false;
                break;
            case SCROLL_STATE_TOUCH_SCROLL:
                isUserOperation = true;
                break;
            // A fling leaves the flag as set by the touch that started it, so a fling that reaches
            // the end can still load more; only IDLE clears it.
            case SCROLL_STATE_FLING:
                break;
            default:
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        if (isUserOperation) {
            // No new request while one is running or while the footer is loading, at the end or
            // marked all loaded.
            if (mIsLoading || mLoadFooter.getState()==LoadFooter.State.Loading || mLoadFooter.getState()==LoadFooter.State.TheEnd || mLoadFooter.getState()==LoadFooter.State.LoadAll) {
                return;
            }

            // Loads when the last visible item reaches the total and the list holds more than the
            // header and footer. Example: 15 rows plus the footer give 16 items; with first
            // visible 10 and 6 visible, 10 + 6 >= 16, so the next page is requested. With only the
            // footer, 1 equals 0 headers + 1 footer, so nothing loads.
            if(firstVisibleItem + visibleItemCount >= totalItemCount && totalItemCount != 0
                    && totalItemCount != mListView.getHeaderViewsCount() + mListView.getFooterViewsCount()) {
                if(mAdapter.getCount() > 0) {
                    loadData(mKeyword,mType);
                }

            }


        }
    }
    
    /**
     * Runs on the main thread, since it changes the adapter's list and the views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteForumTopicEvent event) {
        if(event == null || CollectionUtils.isEmpty(mData)) {
            return;
        }

        // Removes only the first row whose forum id and id match the deleted topic; the break
        // right after the removal ends the loop before the iterator is used again.
        for(SearchResultDto data : mData) {
            if(data.getForumId() == event.getForumId() && data.getId() == event.getTopicId()) {
                mData.remove(data);
                mAdapter.notifyDataSetChanged();
                break;
            }
        }

        // Removing the last row switches to the empty screen.
        if(CollectionUtils.isEmpty(mData)) {
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
        }
    }
}
