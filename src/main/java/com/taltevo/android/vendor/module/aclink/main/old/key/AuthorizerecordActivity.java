/*
 * Shows door authorization history as a scrolling list that is fetched page by page with an
 * anchor. onCreate builds the list, the footer and a full-screen progress overlay, then loads the
 * first page. When a drag reaches the bottom, the next page is requested with the anchor that the
 * previous response returned, and its records are appended. The footer state also serves as the
 * paging state: Loading blocks repeat requests, TheEnd stops them, and Idle allows the next one.
 * An OK result from the details screen, or a retry from the error or no-network overlay, clears
 * the list and starts again from the first page.
 */
package com.taltevo.android.vendor.module.aclink.main.old.key;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.taltevo.aclink.rest.aclink.DoorAuthDTO;
import com.taltevo.android.vendor.modual.accesscontrol.rest.ListAuthHistoryRequest;
import com.taltevo.aclink.rest.aclink.ListAuthHistoryRestResponse;
import com.taltevo.aclink.rest.aclink.ListDoorAuthCommand;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.ListViewUtils;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.old.adapter.AuthorizerecordAdapter;
import com.taltevo.android.vendor.module.aclink.main.setting.AuthorizedetailsActivity;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

/**
 * 授权记录
 */
public class AuthorizerecordActivity extends BaseFragmentActivity implements AbsListView.OnScrollListener, UiProgress.Callback {

    public static final String TAG = AuthorizerecordActivity.class.getSimpleName();
    public static final int REQUEST_CODE = 0x01;

    public ListView listView;
    public LoadingFooter loadingFooter;
    public ArrayList<DoorAuthDTO> dataList = new ArrayList<DoorAuthDTO>();
    public AuthorizerecordAdapter authorizerecordAdapter;
    /**
     * True while the user drags the list; onScroll loads more only then, so scroll callbacks the
     * user did not cause never start paging.
     */
    public boolean isUserOperation;
    public FrameLayout mTopLayout;
    public UiProgress mUiProgress;
    /**
     * Null asks for the first page. After each response it holds the next-page anchor, and null
     * again means there are no more pages.
     */
    public Long mPageAnchor = null;

    //启动授权记录Activity
    public static void actionActivity(Context activity) {
        Intent intent = new Intent(activity, AuthorizerecordActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_accesscontrol_authorizerecord);

        ImmersionBar.with(this).supportActionBar(true).statusBarColor(R.color.sdk_color_status_bar).autoStatusBarDarkModeEnable(true).init();
        initViews();
        loadPageAndScrollToTop();
    }

    //初始化控件
    private void initViews() {
        listView = (ListView) findViewById(R.id.listView);
        loadingFooter = new LoadingFooter(this);
        // The footer is added as non-selectable, so it never acts as a clickable record.
        listView.addFooterView(loadingFooter.getView(), null, false);
        authorizerecordAdapter = new AuthorizerecordAdapter(this, dataList);
        listView.setAdapter(authorizerecordAdapter);
        listView.setOnScrollListener(this);
        listView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The record is passed to the details screen as JSON; an OK result from that
                // screen reloads this list from the start.
                DoorAuthDTO authDTO = (DoorAuthDTO) parent.getItemAtPosition(position);
                AuthorizedetailsActivity.actionActivityForResult(AuthorizerecordActivity.this,
                        GsonHelper.toJson(authDTO), REQUEST_CODE);
            }
        });

        mTopLayout = (FrameLayout) findViewById(R.id.top_layout);
        mUiProgress = new UiProgress(this, this);
        // UiProgress switches among loading, empty, error and no-network overlays over the list
        // inside the top layout.
        mUiProgress.attach(mTopLayout, listView);
        mUiProgress.loading();

    }

    //加载授权记录数据
    public void loadData() {
        ListDoorAuthCommand cmd = new ListDoorAuthCommand();
        cmd.setPageAnchor(mPageAnchor);
        ListAuthHistoryRequest request = new ListAuthHistoryRequest(this, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                if (request != null && response != null) {
                    // The stored anchor sets the footer: null marks the last page as TheEnd, and
                    // any other value leaves it Idle for the next scroll load.
                    mPageAnchor = ((ListAuthHistoryRestResponse) response).getResponse() == null ? null
                            : ((ListAuthHistoryRestResponse) response).getResponse().getNextPageAnchor();
                    if (null == mPageAnchor) {
                        loadingFooter.setState(LoadingFooter.State.TheEnd);
                    } else {
                        loadingFooter.setState(LoadingFooter.State.Idle);
                    }
                    if ((((ListAuthHistoryRestResponse) response).getResponse() != null) && (((ListAuthHistoryRestResponse) response).getResponse().getDtos() != null)) {
                        // Each page is appended rather than replacing the list, so callers must
                        // clear dataList before reloading from the first page.
                        dataList.addAll(((ListAuthHistoryRestResponse) response).getResponse().getDtos());
                    }
                    authorizerecordAdapter.notifyDataSetChanged();
                    // The count is checked after appending, so an empty later page keeps the
                    // earlier rows and does not show the empty message.
                    if (authorizerecordAdapter.getCount() == 0) {
                        mUiProgress.loadingSuccessButEmpty("暂无授权记录");
                    } else {
                        mUiProgress.loadingSuccess();
                    }
                    return true;
                }
                return false;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String message) {
                // Resetting to Idle lets the next drag to the bottom retry with the same anchor;
                // the error overlay appears only if nothing is listed yet.
                loadingFooter.setState(LoadingFooter.State.Idle);
                if (authorizerecordAdapter.getCount() == 0) {
                    mUiProgress.error(getString(R.string.load_data_error_2));
                }
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                switch (state) {
                    case QUIT:
                        // When a request ends with no connection and nothing listed, the
                        // no-network view is shown; otherwise the overlay is cleared.
                        if (!TaltevoApp.getNetHelper().isConnected() && authorizerecordAdapter.getCount() == 0) {
                            mUiProgress.networkNo();
                        } else {
                            mUiProgress.loadingSuccess();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        executeRequest(request.call());

    }

    /**
     * Resets the anchor and footer so the first page is loaded. It does not clear dataList; the
     * callers that reload clear it themselves.
     */
    public void loadPageAndScrollToTop() {
        // 收回到顶部
        ListViewUtils.smoothScrollListViewToTop(listView);
        loadingFooter.setState(LoadingFooter.State.Idle);
        mPageAnchor = null;
        loadData();
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE://不滚动
                isUserOperation = false;
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL://拖动中
                isUserOperation = true;
                break;
            // A fling leaves the flag as the preceding drag set it, so momentum after a drag can
            // still start a load.
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING://不触摸后滚动
                break;
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (!isUserOperation) {
            return;
        }

        // The footer is set to Loading while a page is requested, so repeated scroll events
        // start no duplicate loads.
        if (loadingFooter.getState() == LoadingFooter.State.Loading
                || loadingFooter.getState() == LoadingFooter.State.TheEnd) {
            return;
        }

        // Loads when the last row is visible and the list holds records beyond its header and
        // footer. Example: 20 records plus the footer make 21 in total; with the first visible at
        // 15 and 6 visible, 21 >= 21, so the next page is requested.
        if (firstVisibleItem + visibleItemCount >= totalItemCount
                && totalItemCount != 0
                && totalItemCount != listView.getHeaderViewsCount() + listView.getFooterViewsCount()
                && authorizerecordAdapter.getCount() > 0) {
            loadingFooter.setState(LoadingFooter.State.Loading);
            loadData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // An OK result from the details screen clears the list and rebuilds it from the first
        // page.
        if (REQUEST_CODE == requestCode && RESULT_OK == resultCode) {
            dataList.clear();
            loadPageAndScrollToTop();
        }
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {
        // A retry from the error overlay discards what was shown and reloads from the first page.
        dataList.clear();
        loadPageAndScrollToTop();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        dataList.clear();
        loadPageAndScrollToTop();
    }

}
