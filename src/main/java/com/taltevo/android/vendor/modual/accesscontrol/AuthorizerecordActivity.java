/*
 * Lists the user's door authorization history one page at a time, using a page anchor returned by
 * the server. loadPageAndScrollToTop resets the anchor and footer before loading; loadData
 * requests the page at the current anchor, appends its rows to dataList, which the adapter shares,
 * and then updates the footer and the empty, failed and no-network views. onScroll requests the
 * next page when a user drag reaches the bottom. Tapping a row opens the details for a result, and
 * a RESULT_OK there clears the list and reloads it from the first page.
 */
package com.taltevo.android.vendor.modual.accesscontrol;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.ListViewUtils;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.accesscontrol.adapter.AuthorizerecordAdapter;
import com.taltevo.android.vendor.modual.accesscontrol.rest.ListAuthHistoryRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.aclink.rest.aclink.DoorAuthDTO;
import com.taltevo.aclink.rest.aclink.ListAuthHistoryRestResponse;
import com.taltevo.aclink.rest.aclink.ListDoorAuthCommand;

import java.util.ArrayList;

/**
 * 授权记录Activity
 */
public class AuthorizerecordActivity extends BaseFragmentActivity implements AbsListView.OnScrollListener {
    private final static String TAG = AuthorizerecordActivity.class.getName();
    /**
     * Passed to AuthorizedetailsActivity.request and checked again in onActivityResult.
     */
    private final static int REQUEST_CODE = 1;

    private ListView listView;
    private LoadingFooter loadingFooter;
    /**
     * null asks for the first page. After each response it holds the next-page anchor, and null at
     * that point means no pages are left.
     */
    private Long mPageAnchor = null;
    /**
     * The same list object backs the adapter, so it is filled in place and then
     * notifyDataSetChanged is called, never replaced.
     */
    private ArrayList<DoorAuthDTO> dataList;
    private AuthorizerecordAdapter authorizerecordAdapter;
    /**
     * Becomes true on a touch scroll and false on idle. A fling leaves it unchanged, so a fling
     * that follows a drag can still trigger the next page.
     */
    private boolean isUserOperation;
    private FrameLayout mTopLayout;
    private UiSceneView mUiSceneView;


    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, AuthorizerecordActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accesscontrol_authorizerecord);
        initViews();
        loadPageAndScrollToTop();
    }

    private void initViews() {
        listView = (ListView)findViewById(R.id.listView);
        dataList = new ArrayList<>();
        authorizerecordAdapter = new AuthorizerecordAdapter(this,dataList);
        listView.setAdapter(authorizerecordAdapter);
        loadingFooter = new LoadingFooter(this);
        // The footer is added as non-selectable, and it counts in totalItemCount and
        // getFooterViewsCount inside onScroll.
        listView.addFooterView(loadingFooter.getView(), null, false);
        listView.setOnScrollListener(this);

        listView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // No header views are added, so the click position indexes dataList directly.
                AuthorizedetailsActivity.request(AuthorizerecordActivity.this, REQUEST_CODE,
                        dataList.get(position).getId(),
                        dataList.get(position).getStatus(),
                        dataList.get(position).getDoorName(),
                        dataList.get(position).getAddress(),
                        dataList.get(position).getOrganization(),
                        dataList.get(position).getNickname(),
                        dataList.get(position).getPhone(),
                        dataList.get(position).getCreateTime() == null ? 0 : dataList.get(position).getCreateTime().getTime(),
                        dataList.get(position).getValidFromMs(),
                        dataList.get(position).getValidEndMs(),
                        dataList.get(position).getDescription(),
                        dataList.get(position).getAuthMethod(),
                        dataList.get(position).getAuthType());
            }
        });

        mTopLayout = (FrameLayout)findViewById(R.id.top_layout);
        // The scene view wraps listView and is placed in top_layout. Retry on failure is disabled,
        // so a failed first load stays on the failure view until the screen reloads.
        mUiSceneView = new UiSceneView(this, listView);
        mUiSceneView.setEmptyMsg("暂无授权记录");
        mUiSceneView.setFailedMsg("数据加载失败");
        mUiSceneView.setFailedImage(R.drawable.uikit_blankpage_empty_icon);
        mUiSceneView.setEmptyImage(R.drawable.uikit_blankpage_empty_icon);
        mUiSceneView.setRetryOnFailEnable(false);
        mTopLayout.addView(mUiSceneView.getView());
    }

    public void loadPageAndScrollToTop(){
        // Does not clear dataList. On the first call the list is already empty; any later caller
        // must clear it first, as onActivityResult does, or the first page is appended a second
        // time.
        ListViewUtils.smoothScrollListViewToTop(listView);
        loadingFooter.setState(LoadingFooter.State.Idle);
        mPageAnchor = null;
        loadData();
    }

    public void loadData(){
        ListDoorAuthCommand cmd = new ListDoorAuthCommand();
        // The anchor is read here when the request is built, so it must already hold the next-page
        // value from the previous response.
        cmd.setPageAnchor(mPageAnchor);
        ListAuthHistoryRequest request = new ListAuthHistoryRequest(this,cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase restRequestBase, RestResponseBase restResponseBase) {
                if(restRequestBase != null && restResponseBase != null) {
                    // A null response body is treated like "no next anchor", which moves the
                    // footer to TheEnd and stops onScroll from loading more.
                    mPageAnchor = ((ListAuthHistoryRestResponse)restResponseBase).getResponse() == null ? null
                            : ((ListAuthHistoryRestResponse)restResponseBase).getResponse().getNextPageAnchor();
                    if(mPageAnchor == null) {
                        loadingFooter.setState(LoadingFooter.State.TheEnd);
                    } else {
                        loadingFooter.setState(LoadingFooter.State.Idle);
                    }
                    // Null DTOs append nothing, but the adapter is still notified and the empty
                    // check below still runs.
                    if(((ListAuthHistoryRestResponse)restResponseBase).getResponse() != null &&
                            ((ListAuthHistoryRestResponse)restResponseBase).getResponse().getDtos() != null) {
                        dataList.addAll(((ListAuthHistoryRestResponse) restResponseBase).getResponse().getDtos());
                    }
                    authorizerecordAdapter.notifyDataSetChanged();
                    
                    // The adapter count decides the scene, so a later page with no rows still
                    // shows the rows loaded earlier.
                    if (authorizerecordAdapter.getCount() == 0) {
                        mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
                    } else {
                        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                    }
                    
                    return true;
                }
                return false;
            }

            @Override
            public boolean onRestError(RestRequestBase restRequestBase, int i, String s) {
                // Resetting the footer to Idle lets the next drag to the bottom retry the same
                // anchor. Rows already loaded stay, and the failure view appears only when there
                // are none.
                loadingFooter.setState(LoadingFooter.State.Idle);
                if (authorizerecordAdapter.getCount() == 0) {
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                }
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {
                switch (restState) {
                case QUIT:
                    // 无网络且没有数据时显示无网络
                    if (!TaltevoApp.getNetHelper().isConnected() && authorizerecordAdapter.getCount() == 0) {
                        mUiSceneView.updateUIStatus(UiSceneView.UiScene.NETWORK_UNAVAILABLE);
                    } else {
                        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                    }
                    break;
                default:
                    break;
                }
            }
        });
        executeRequest(request.call());
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                isUserOperation = false;
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                isUserOperation = true;
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        //拉动到底部，自动加载下一页
        if (isUserOperation
                && loadingFooter.getState() != LoadingFooter.State.Loading
                && loadingFooter.getState() != LoadingFooter.State.TheEnd
                && (firstVisibleItem + visibleItemCount) >= totalItemCount
                && totalItemCount != 0
                && totalItemCount != listView.getHeaderViewsCount() + listView.getFooterViewsCount()
                && authorizerecordAdapter.getCount() > 0 ) {

            // Loading is set before the request so that the many onScroll calls that follow are
            // blocked until the callback sets Idle or TheEnd.
            loadingFooter.setState(LoadingFooter.State.Loading);
            loadData();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the details screen (a successful cancel) reloads; backing out of
        // it keeps the current list and scroll position.
        if(REQUEST_CODE == requestCode && RESULT_OK == resultCode){
            dataList.clear();
            loadPageAndScrollToTop();
        }

    }
}
