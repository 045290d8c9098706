/*
 * Shows a search box and a grid of search categories fetched from the server for the current
 * scene. onCreate builds the search bar, the status view and the grid, then requests the category
 * list. The REST callback appends results to mData, the list shared by the adapter and the span
 * lookup, and posts a message to the handler, which resizes the grid and refreshes it. Submitting
 * non-blank keyboard text opens SearchCategoryListActivity with the query, while cancel or back
 * closes the screen. The static instance refers to the live activity between onCreate and
 * onDestroy.
 */
package com.taltevo.android.vendor.modual.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.search.adapter.SearchCategoryAdapter;
import com.taltevo.android.vendor.modual.search.rest.ListSearchTypesBySceneRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.ui.user.ListSearchTypesBySceneCommand;
import com.taltevo.rest.ui.user.ListSearchTypesBySceneReponse;
import com.taltevo.rest.ui.user.SearchTypeDTO;
import com.taltevo.rest.ui.user.UserListSearchTypesBySceneRestResponse;

import java.util.ArrayList;
import java.util.List;

@Router("search/main")
public class SearchActivity extends BaseFragmentActivity {

    /**
     * Holds the live screen from onCreate until onDestroy and is null otherwise.
     */
    public static SearchActivity instance = null;

    private RecyclerView mRecyclerView;
    private FrameLayout mLayoutContainer;
    private UiSceneView mUiSceneView;
    /**
     * The adapter receives this same list reference, so items the REST callback adds appear once
     * notifyDataSetChanged runs; initData creates it empty.
     */
    private ArrayList<SearchTypeDTO> mData;
    private SearchCategoryAdapter mCategoryAdapter;
    private EditText mEditSearch;

    /**
     * The context is cast to Activity to apply the open transition, so a non-Activity context
     * makes the cast throw ClassCastException.
     */
    public static void actionActivity(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
        ((Activity)context).overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        instance = this;
        // initView must run before loadData, because loadData uses mUiSceneView and the callback
        // uses mData, mRecyclerView and mCategoryAdapter, all created in initView.
        initView();
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the query each time the screen comes back to the foreground, for example on
        // returning from the result list.
        mEditSearch.setText("");
    }

    @Override
    protected void onDestroy() {
        instance = null;
        super.onDestroy();
    }

    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        boolean result;
        // Back closes the screen directly and consumes the event; every other key goes to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, keyEvent);
        }
        return result;
    }

    private void initView() {
        initSearchBar();
        initTipView();
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // Must run before the adapter is built so that the adapter and the span lookup read the
        // one shared list.
        initData();
        mCategoryAdapter = new SearchCategoryAdapter(this,mData);
        // Six columns let the span lookup fill a row with one item (span 6), two items (3 each) or
        // three items (2 each).
        final GridLayoutManager girdLayoutManager = new GridLayoutManager(this, 6);
        girdLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The span depends on the total item count, not on position: with 2 items each
                // spans 3 of 6 and fills one row, and an empty list falls through every branch and
                // keeps 2.
                int number = 2;
                if (mData.size() == 1) {
                    number = 6;
                }else if (mData.size() == 2){
                    number = 3;
                }else if (mData.size() > 2){
                    number = 2;
                }
                return number;
            }
        });
        mRecyclerView.setLayoutManager(girdLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mCategoryAdapter);
    }

    private void initTipView(){
        mLayoutContainer = (FrameLayout) findViewById(R.id.layout_container);
        mUiSceneView = new UiSceneView(this, mLayoutContainer);
        mLayoutContainer.addView(mUiSceneView.getView());

        mUiSceneView.setFailedMsg("数据加载失败");

        // Retry is disabled and the view starts in LOADING_SUCCESS; loadData or the REST callback
        // switch it later.
        mUiSceneView.setRetryOnFailEnable(false);
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
    }

    private void initSearchBar(){
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        SearchView mSearchView = (SearchView) findViewById(R.id.searchView);
        // Applies a grey multiply tint to the background of the appcompat SearchView's internal
        // search plate.
        mSearchView.findViewById(R.id.search_plate).getBackground()
                .setColorFilter(0xffc8c7cc, PorterDuff.Mode.MULTIPLY);
        // Expands the SearchView and keeps it non-iconified so the text field is shown at once.
        mSearchView.onActionViewExpanded();
        mSearchView.setIconified(false);
        mSearchView.setQueryHint("搜索");

        mEditSearch = (EditText) mSearchView.findViewById(R.id.search_src_text);
        // Sets the keyboard's action key to search, the action id the listener below checks.
        mEditSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                boolean result;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) mEditSearch.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);

                    // Trimmed before the isNullString check, so leading and trailing spaces are
                    // not passed on with the query.
                    String content = mEditSearch.getText().toString().trim();
                    if (Utils.isNullString(content)) {
                        ToastManager.showToastShort(SearchActivity.this, "请输入搜索内容");
                        // False leaves the editor action unhandled, and true marks it consumed
                        // after the result list is launched.
                        result = false;
                    } else {
                        SearchCategoryListActivity.actionActivity(SearchActivity.this,content);
                        result = true;
                    }
                } else {
                    result = false;
                }
                return result;
            }
        });
        // The cancel button closes the screen, as the back key does.
        findViewById(R.id.btn_cancel).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                SearchActivity.this.finish();
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData(){
        mData = new ArrayList<>();
    }

    private void loadData(){
        // Without a connection no request is sent and the status view shows NETWORK_UNAVAILABLE.
        if(TaltevoApp.getNetHelper().isConnected()) {
            loadSearchType();
        }else {
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.NETWORK_UNAVAILABLE);
        }
    }

    private void loadSearchType() {
        final ListSearchTypesBySceneCommand cmd = new ListSearchTypesBySceneCommand();
        cmd.setSceneToken(SceneHelper.getToken());
        ListSearchTypesBySceneRequest req = new ListSearchTypesBySceneRequest(this,cmd);
        req.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                // A null request or response returns false without touching the status view.
                if (request == null || response == null) {
                    return false;
                }
                // The cast assumes this request always delivers this response type.
                UserListSearchTypesBySceneRestResponse res = (UserListSearchTypesBySceneRestResponse)response;
                ListSearchTypesBySceneReponse listSearchTypeResponse = res.getResponse();
                if (listSearchTypeResponse != null && listSearchTypeResponse.getSearchTypes() != null && listSearchTypeResponse.getSearchTypes().size() > 0) {
                    List<SearchTypeDTO> searchTypeDTOs = listSearchTypeResponse.getSearchTypes();
                    // Results are appended rather than replacing the list; the message is sent
                    // only when the server returned a non-empty list, so the handler never runs
                    // with an empty mData.
                    mData.addAll(searchTypeDTOs);
                    handler.sendEmptyMessage(MSG_WHAT);
                }
                // After any reply the status becomes LOADING_SUCCESS if categories are held,
                // otherwise EMPTY.
                if (mData.size() > 0){
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                }else {
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
                }
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
                // Errors return false and leave the status view in its current state.
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {

            }
        });
        // req.call() builds the request that is handed to executeRequest.
        executeRequest(req.call());
    }

    /**
     * Message code the REST callback sends and handleMessage checks.
     */
    private final  int MSG_WHAT = 1;
    // Sizes the category grid to the number of loaded search types
    private android.os.Handler handler=new android.os.Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_WHAT) {
                RelativeLayout.LayoutParams params = null;
                // The grid width is 13/15 of the screen, evaluated left to right in integer math:
                // on a 1080 px screen 1080*13/15 = 936, so one item gets 936/3 = 312, two items
                // 936/3*2 = 624 and three or more 936.
                if (mData.size() == 1) {
                    params = new RelativeLayout.LayoutParams(WidgetUtils.displayWidth(SearchActivity.this) * 13 / 15/3, LinearLayout.LayoutParams.WRAP_CONTENT);
                }else if (mData.size() == 2){
                    params = new RelativeLayout.LayoutParams(WidgetUtils.displayWidth(SearchActivity.this) * 13 / 15/3*2, LinearLayout.LayoutParams.WRAP_CONTENT);
                }else if (mData.size() > 2){
                    params = new RelativeLayout.LayoutParams(WidgetUtils.displayWidth(SearchActivity.this) * 13 / 15, LinearLayout.LayoutParams.WRAP_CONTENT);
                }
                // Since the message is only sent after a non-empty list was added, one of the
                // branches above has set params.
                params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                // Centres the grid below the view with id tips; the 15 margins are raw pixels, not
                // density-independent units.
                params.addRule(RelativeLayout.BELOW, R.id.tips);
                params.setMargins(15,0,15,0);
                mRecyclerView.setLayoutParams(params);
                mCategoryAdapter.notifyDataSetChanged();
                // The grid is made visible only after its new size and data have been applied.
                mRecyclerView.setVisibility(View.VISIBLE);
            }
        }
    };
}
