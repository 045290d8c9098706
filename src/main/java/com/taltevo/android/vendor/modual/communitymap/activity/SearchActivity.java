/*
 * Shows a search box and a grid of map search categories loaded from the server. ParkMapHandler
 * fetches the categories, and the response is appended to mData, the list the grid adapter reads.
 * A message to handler then resizes and reveals the grid. Submitting non-blank text from the
 * keyboard's search action opens SearchCategoryListActivity with that text. The static instance
 * field points at the live activity from onCreate until onDestroy.
 */
package com.taltevo.android.vendor.modual.communitymap.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.app.ActionBar;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.communitymap.ParkMapHandler;
import com.taltevo.android.vendor.modual.communitymap.adapter.SearchCategoryAdapter;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community_map.CommunityMapSearchTypeDTO;
import com.taltevo.rest.community_map.ListCommunityMapSearchTypesResponse;
import com.taltevo.rest.community_map.ListCommunityMapSearchTypesRestResponse;

import java.util.ArrayList;

import org.apache.commons.collections4.CollectionUtils;

public class SearchActivity extends BaseFragmentActivity {


    private static final String TAG = SearchActivity.class.getSimpleName();

    private final int MSG_WHAT =  1;

    private EditText mEditSearch;

    private RecyclerView mRecyclerView;

    private SearchCategoryAdapter mCategoryAdapter;

    /**
     * Set in onCreate and cleared in onDestroy, so it is null whenever no SearchActivity is alive.
     */
    public static SearchActivity instance = null;

    private UiSceneView mUiSceneView;

    /**
     * Shared with SearchCategoryAdapter and with the span lookup, so the grid shows this list
     * directly. It only grows.
     */
    private final ArrayList<CommunityMapSearchTypeDTO> mData = new ArrayList<>();

    private final ParkMapHandler mParkMapHandler = new ParkMapHandler(this) {
        @Override
        public void onStateChanged(RestRequestBase resquest, RestRequestBase.RestState state) {

        }

        @Override
        public void progressShow() {

        }

        @Override
        public void progressHide() {

        }

        @Override
        public void onComplete(RestRequestBase resquest, RestResponseBase response) {
            onRequestComplete(resquest, response);
        }

        @Override
        public boolean onError(RestRequestBase resquest, int errorCode, String errorDescription) {
            return false;
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener onRequestForResultListener, Intent intent, int requestCode) {

        }

        @Override
        public void call(Request request) {
            executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            request.cancel();
        }
    };

    /**
     * Appends the returned search types and posts MSG_WHAT, so the layout change and adapter
     * refresh run from the handler. The scene becomes EMPTY only when mData has no entries at all.
     */
    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        ListCommunityMapSearchTypesResponse resp = ((ListCommunityMapSearchTypesRestResponse) response).getResponse();
        if (resp != null && CollectionUtils.isNotEmpty(resp.getSearchTypes())) {
            mData.addAll(resp.getSearchTypes());
            handler.sendEmptyMessage(MSG_WHAT);
        }
        if (CollectionUtils.isNotEmpty(mData)) {
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
        } else {
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
        }

    }

    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == MSG_WHAT){

                // The grid starts at 13/15 of the display width. With one or two items it narrows
                // to one or two thirds of that, so each cell keeps the width it would have in a
                // three-column row: for a 1080 px display, 936, then 312 for one item, then 624
                // for two.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(WidgetUtils.displayWidth(SearchActivity.this)*13/15,  RelativeLayout.LayoutParams.WRAP_CONTENT);

                if(mData.size() == 1){
                    layoutParams = new RelativeLayout.LayoutParams(WidgetUtils.displayWidth(SearchActivity.this)*13/15/3,  RelativeLayout.LayoutParams.WRAP_CONTENT);
                } else if(mData.size() == 2){
                    layoutParams = new RelativeLayout.LayoutParams(WidgetUtils.displayWidth(SearchActivity.this)*13/15/3*2,  RelativeLayout.LayoutParams.WRAP_CONTENT);
                }
                // In RelativeLayout, -1 means the rule is on. The grid is centred and placed below
                // the tips view.
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
                layoutParams.addRule(RelativeLayout.BELOW, R.id.tips);
                layoutParams.setMargins(15, 0, 15, 0);

                mRecyclerView.setLayoutParams(layoutParams);
                mCategoryAdapter.notifyDataSetChanged();
                mRecyclerView.setVisibility(View.VISIBLE);
            }
        }
    };


    /**
     * The context must be an Activity, because of the cast used for the transition animation.
     */
    public static void actionActivity(Context context) {

        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Set before initView and loadData, so instance is already valid while the views are built
        // and the request goes out.
        instance = this;
        initView();
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the query whenever the screen returns, for example after coming back from the
        // results screen.
        mEditSearch.setText("");
    }

    @Override
    protected void onDestroy() {
        instance = null;
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is consumed here. finish is called and true is returned, so the superclass handling
        // never runs for it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void initView() {

        initSearchBar();

        initTipView();

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mCategoryAdapter = new SearchCategoryAdapter(mData);
        // The grid has 6 spans. The lookup turns that into 1, 2 or 3 columns depending on the item
        // count.
        GridLayoutManager layoutManager= new GridLayoutManager(this,6);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                // The size depends only on mData's size, not on position: 1 item takes 6 spans, 2
                // items take 3 each, and 3 or more take 2 each, which gives three per row.
                int  spanSize = 2;

                if (mData.size() == 1) {
                    spanSize = 6;
                } else if (mData.size() == 2) {
                    spanSize = 3;
                } else if (mData.size() > 2) {
                    spanSize = 2;
                }
                return spanSize;
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        //创建适配器并关联数据源，然后关联到视图
        mRecyclerView.setAdapter(mCategoryAdapter);
    }

    private void initTipView() {

        FrameLayout container = (FrameLayout) findViewById(R.id.layout_container);

        // The tip overlay sits in layout_container. Retry on failure is turned off, and it starts
        // in the success state, so nothing covers the grid until a later status change.
        mUiSceneView = new UiSceneView(this, container);
        container.addView(mUiSceneView.getView());
        mUiSceneView.setFailedMsg("数据加载失败");
        mUiSceneView.setRetryOnFailEnable(false);
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
    }

    private void initSearchBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        SearchView searchView = ((SearchView) findViewById(R.id.searchView));
        View plate = searchView.findViewById(R.id.search_plate);
        plate.getBackground().setColorFilter(0xFFC8C7CC, PorterDuff.Mode.MULTIPLY);
        searchView.onActionViewExpanded();
        searchView.setIconified(false);
        searchView.setQueryHint("搜索");

        mEditSearch = (EditText) searchView.findViewById(R.id.search_src_text);
        // Makes the keyboard show a search action, which the listener below handles.
        mEditSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                boolean isHandled = false;
                // Other editor actions fall through and return false, so the system handles them
                // as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    // Hides the keyboard before launching the results screen, but only when a view
                    // has focus, because the window token comes from that focused view.
                    if(getCurrentFocus() != null) {
                        InputMethodManager imm = (InputMethodManager) mEditSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(SearchActivity.this.getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                    }

                    String text = mEditSearch.getText().toString().trim();
                    isHandled = true;

                    if (Utils.isNullString(text)) {
                        ToastManager.showToastShort(SearchActivity.this, "请输入搜索内容");
                        // Blank or whitespace-only input shows a toast and returns false, so
                        // nothing is launched.
                        isHandled = false;
                    } else {
                        SearchCategoryListActivity.actionActivity(SearchActivity.this, text);
                    }
                }
                return isHandled;
            }
        });

        findViewById(R.id.btn_cancel).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
               finish();
            }
        });

    }

    private void loadData() {
        // Requests the categories only when the network is reported as connected. Otherwise the
        // network-unavailable scene is shown and no request is made.
        if (TaltevoApp.getNetHelper().isConnected()) {
            mParkMapHandler.listCommunityMapSearchTypes(SceneHelper.getToken());
        } else {
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.NETWORK_UNAVAILABLE);
        }

    }

}
