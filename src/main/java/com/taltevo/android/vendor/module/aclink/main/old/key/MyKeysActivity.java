/*
 * Lists door keys in a paged ListView with pull-to-refresh and a loading footer, in one of two
 * modes chosen by the "type" extra: TYPE_ALL loads through the admin key list request and
 * TYPE_FACE through the facial-recognition key request. onCreate reads the mode, builds the views,
 * requests the first page and the face photo sync status; each request carries a numeric id that
 * the RestCallback methods switch on. Results are appended to dataList, which keyAdapter displays,
 * and the page anchor in each response sets the footer state that decides whether reaching the
 * bottom asks for more. Tapping a row opens MyKeyDetailActivity with the key as JSON.
 */
package com.taltevo.android.vendor.module.aclink.main.old.key;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.aclink.rest.aclink.AesUserKeyDTO;
import com.taltevo.android.vendor.modual.onecard.rest.GetPhotoSyncResultRequest;
import com.taltevo.aclink.rest.aclink.GetPhotoSyncResultResponse;
import com.taltevo.aclink.rest.aclink.GetPhotoSyncResultRestResponse;
import com.taltevo.aclink.rest.aclink.ListAdminAesUserKeyCommand;
import com.taltevo.android.vendor.modual.accesscontrol.rest.ListAdminAesUserKeyRequest;
import com.taltevo.aclink.rest.aclink.ListAdminAesUserKeyRestResponse;
import com.taltevo.aclink.rest.aclink.ListAesUserKeyByUserResponse;
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionKeyByUserCommand;
import com.taltevo.android.vendor.modual.accesscontrol.rest.ListFacialRecognitionKeyByUserRequest;
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionKeyByUserResponse;
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionKeyByUserRestResponse;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.key.TempAuthorizeActivity;
import com.taltevo.android.vendor.module.aclink.main.old.adapter.MyKeyAdapter;
import com.taltevo.android.vendor.module.aclink.main.setting.AccessControlSettingActivity1;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 展示属于自己的钥匙，并且可以进行临时授权。
 */
public class MyKeysActivity extends BaseFragmentActivity implements AbsListView.OnScrollListener, RestCallback  {

    public static final int TYPE_ALL = 0; //展示所有门禁设备
    public static final int TYPE_FACE = 1; //作为人脸设备的门禁设备

    /**
     * Intent key for the mode; parseArguments falls back to TYPE_ALL when it is missing.
     */
    public static final String EXTRA_TYPE = "type";

    public static final String TAG = MyKeysActivity.class.getSimpleName();

    public LoadingFooter loadingFooter;
    /**
     * Read once in onCreate; the first load, refresh and scroll paging all branch on it.
     */
    public int mCurType;
    /**
     * Set true by a touch scroll and false when the list comes to rest, so onScroll pages only
     * after the user drags; a fling that follows a drag keeps it true.
     */
    public boolean isUserOperation = false;
    /**
     * Owned here and shared by reference with keyAdapter; each change is followed by
     * notifyDataSetChanged.
     */
    public List<AesUserKeyDTO> dataList = new ArrayList<>();
    public UiProgress mUiProgress;
    public ListView listView;
    public MyKeyAdapter keyAdapter;
    public SwipeRefreshLayout mSwipeRefreshLayout;
    public FrameLayout mTopLayout;
    /**
     * Face sync status from the request with id 2; 0 when the response carries no status.
     */
    public byte mFaceStatus;//人脸同步状态

    /**
     * 展示钥匙页面 跳转方法
     * @param context 上下文
     * @param type 当前的 展示钥匙 类型，对应的 TYPE_* 常量
     */
    public static void actionActivity(Context context, int type) {
        Intent intent = new Intent(context, MyKeysActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_accesscontrol_mykey);
        parseArguments();
        initView();

        // Auth type taps are enabled only in TYPE_ALL mode.
        keyAdapter.setAuthTypeClickable(mCurType == TYPE_ALL);
        if (mCurType == TYPE_ALL) {
            listAdminAesUserKey();
        } else {
            listFacialRecognitionKeyByUser();
        }
        // The sync status request runs alongside the first key page in both modes.
        getPhotoSyncResult();
    }

    private void getPhotoSyncResult() {
        RestRequestBase request = new GetPhotoSyncResultRequest(this);
        // Id 2 routes the reply to its own case in onRestComplete.
        request.setId(2);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void parseArguments() {
        Intent intent = getIntent();
        mCurType = intent.getIntExtra(EXTRA_TYPE, TYPE_ALL);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true so the menu is displayed, adding no items of its own.
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        // Only the setting item is handled here; any other item goes to the base class.
        if (id == R.id.setting) {
            AccessControlSettingActivity1.actionActivity(this);
            return true;
        }

        return super.onOptionsItemMildSelected(item);
    }

    private void initView() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);

        listView = (ListView) findViewById(R.id.listView);
        loadingFooter = new LoadingFooter(this);
        // The footer is added as not selectable and counts toward the list's item total, which
        // onScroll accounts for.
        listView.addFooterView(loadingFooter.getView(), null, false);

        keyAdapter = new MyKeyAdapter(dataList);
        listView.setAdapter(keyAdapter);
        listView.setOnScrollListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing both anchors makes the next request fetch the first page, and the list
                // is emptied at once so old keys are not shown while it loads.
                mPageAnchor = null;
                mNextPageAnchor = null;
                loadingFooter.setState(LoadingFooter.State.Idle);
                dataList.clear();
                keyAdapter.notifyDataSetChanged();
                if (mCurType == TYPE_ALL) {
                    listAdminAesUserKey();
                } else {
                    listFacialRecognitionKeyByUser();
                }
            }
        });
        loadingFooter.setState(LoadingFooter.State.Idle);

        mTopLayout = (FrameLayout) findViewById(R.id.top_layout);
        // Its three callbacks are left empty, so this screen adds no action after an empty, error
        // or network-blocked result.
        mUiProgress = new UiProgress(this, new UiProgress.Callback() {
            @Override
            public void todoAfterEmpty() {
            }

            @Override
            public void todoAfterError() {
            }

            @Override
            public void todoAfterNetworkBlocked() {
            }
        });
        mUiProgress.attach(mTopLayout, mSwipeRefreshLayout);

        listView.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            Object item = parent.getItemAtPosition(position);
            AesUserKeyDTO data = (AesUserKeyDTO) item;
            // The tapped key is sent as JSON, which MyKeyDetailActivity decodes back into an
            // AesUserKeyDTO.
            MyKeyDetailActivity.actionActivity(MyKeysActivity.this, GsonHelper.toJson(data));
        });
    }

    /**
     * Anchors for the two modes are kept apart: mPageAnchor for TYPE_ALL and mNextPageAnchor for
     * TYPE_FACE. Null means the next request fetches the first page.
     */
    public Long mPageAnchor = null;
    public Long mNextPageAnchor = null;
    public void listAdminAesUserKey() {
        ListAdminAesUserKeyCommand cmd = new ListAdminAesUserKeyCommand();
        cmd.setPageAnchor(mPageAnchor);
        // Both modes ask for 15 keys per page.
        cmd.setPageSize(15);
        RestRequestBase request = new ListAdminAesUserKeyRequest(this, cmd);
        // Id 1003 selects the admin key cases in the callbacks.
        request.setId(1003);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    public void listFacialRecognitionKeyByUser() {
        ListFacialRecognitionKeyByUserCommand cmd = new ListFacialRecognitionKeyByUserCommand();
        cmd.setPageAnchor(mNextPageAnchor);
        cmd.setPageSize(15);
        RestRequestBase request = new ListFacialRecognitionKeyByUserRequest(this, cmd);
        // Id 1002 selects the face key cases in the callbacks.
        request.setId(1002);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
            isUserOperation = false;
        } else if (scrollState == OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
            isUserOperation = true;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (isUserOperation == false) {
            return;
        }

        // Skips while a page is in flight so requests do not overlap, and stops paging once the
        // last page has arrived.
        if(loadingFooter.getState() == LoadingFooter.State.Loading || loadingFooter.getState() == LoadingFooter.State.TheEnd) {
            return;
        }

        // Fires when the last row is visible. With 15 keys plus the footer, totalItemCount is 16;
        // firstVisibleItem 10 plus 6 visible reaches 16 and loads the next page. The
        // header-plus-footer check keeps a list holding only the footer from paging.
        if((firstVisibleItem + visibleItemCount >= totalItemCount) && totalItemCount != 0 &&
                totalItemCount != listView.getHeaderViewsCount() + listView.getFooterViewsCount() && keyAdapter.getCount() > 0) {
            // Setting Loading first makes later scroll callbacks return early until a response
            // sets Idle or TheEnd.
            loadingFooter.setState(LoadingFooter.State.Loading);
            if (mCurType == TYPE_ALL) {
                listAdminAesUserKey();
            } else {
                listFacialRecognitionKeyByUser();
            }
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case 1002:
                // A null anchor in the sent command marks a first page, so the earlier list is
                // dropped before the new keys are added.
                ListFacialRecognitionKeyByUserCommand cmd = (ListFacialRecognitionKeyByUserCommand) request.getCommand();
                if(cmd.getPageAnchor() == null) {
                    dataList.clear();
                }
                ListFacialRecognitionKeyByUserRestResponse restResponse = (ListFacialRecognitionKeyByUserRestResponse) response;
                ListFacialRecognitionKeyByUserResponse aclinkResponse = restResponse.getResponse();
                if(aclinkResponse != null) {
                    // An empty key list ends paging and leaves the anchor unchanged; a non-empty
                    // one stores the next anchor and keeps paging only while it is non-null.
                    if (CollectionUtils.isNotEmpty(aclinkResponse.getAesUserKeys())) {
                        dataList.addAll(aclinkResponse.getAesUserKeys());
                        keyAdapter.notifyDataSetChanged();
                        mNextPageAnchor = aclinkResponse.getNextPageAnchor();
                        if (mNextPageAnchor != null) {
                            loadingFooter.setState(LoadingFooter.State.Idle);
                        } else {
                            loadingFooter.setState(LoadingFooter.State.TheEnd);
                        }
                    } else {
                        loadingFooter.setState(LoadingFooter.State.TheEnd);
                    }
                }

                // The empty message appears only when no further page exists and nothing is
                // listed, for example a first page that returns no keys.
                if (mNextPageAnchor == null && keyAdapter.getCount() == 0) {
                    // 进行空处理
                    String error = "暂无可用钥匙";
                    mUiProgress.loadingSuccessButEmpty(error);
                } else {
                    mUiProgress.loadingSuccess();
                }
                break;
            case 1003:
                ListAdminAesUserKeyCommand adminCmd = (ListAdminAesUserKeyCommand) request.getCommand();
                if(adminCmd.getPageAnchor() == null) {
                    dataList.clear();
                }
                ListAdminAesUserKeyRestResponse adminRestResponse = (ListAdminAesUserKeyRestResponse) response;
                ListAesUserKeyByUserResponse adminResponse = adminRestResponse.getResponse();
                if(adminResponse != null) {
                    // Top keys are added before the regular keys of each page, and the anchor and
                    // footer are updated even when both lists are empty.
                    if (CollectionUtils.isNotEmpty(adminResponse.getTopKeys())) {
                        dataList.addAll(adminResponse.getTopKeys());
                    }
                    if (CollectionUtils.isNotEmpty(adminResponse.getAesUserKeys())) {
                        dataList.addAll(adminResponse.getAesUserKeys());
                    }
                    keyAdapter.notifyDataSetChanged();
                    mPageAnchor = adminResponse.getNextPageAnchor();
                    if (mPageAnchor != null) {
                        loadingFooter.setState(LoadingFooter.State.Idle);
                    } else {
                        loadingFooter.setState(LoadingFooter.State.TheEnd);
                    }
                }
                if (mPageAnchor == null && keyAdapter.getCount() == 0) {
                    // 进行空处理
                    String error = "暂无可用钥匙";
                    mUiProgress.loadingSuccessButEmpty(error);
                } else {
                    mUiProgress.loadingSuccess();
                }
                // This mode stops the refresh spinner here as well as on QUIT, while the face mode
                // stops it on DONE.
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                break;
            case 2:
                if (response != null) {
                    GetPhotoSyncResultRestResponse syncRestResponse = (GetPhotoSyncResultRestResponse) response;
                    GetPhotoSyncResultResponse syncRes = syncRestResponse.getResponse();
                    // A missing payload or status gives 0; a null response skips the case and
                    // keeps the previous value.
                    mFaceStatus = syncRes != null && syncRes.getFaceSyncStatus() != null ? syncRes.getFaceSyncStatus() : (byte)0;
                    if (0 != mFaceStatus) {
                    }
                }
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // Only the two key lists react: the footer returns to Idle so a later scroll can retry,
        // and the error view appears only when nothing is listed yet.
        switch (request.getId()) {
            case 1002:
                loadingFooter.setState(LoadingFooter.State.Idle);
                if (keyAdapter.getCount() == 0) {
                    mUiProgress.error(getString(R.string.load_data_error_2));
                }
                mSwipeRefreshLayout.setRefreshing(false);
                break;
            case 1003:
                loadingFooter.setState(LoadingFooter.State.Idle);
                if (keyAdapter.getCount() == 0) {
                    mUiProgress.error(getString(R.string.load_data_error_2));
                }
                mSwipeRefreshLayout.setRefreshing(false);
                break;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // DONE is handled only for the face list; QUIT, for both, shows the network-blocked view
        // when offline with nothing listed and the normal content otherwise.
        switch (request.getId()) {
            case 1002:
                switch (state) {
                    case DONE:
                        if (mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        break;
                    case QUIT:
                        mSwipeRefreshLayout.setRefreshing(false);
                        if(!TaltevoApp.getNetHelper().isConnected() && keyAdapter.getCount() == 0) {
                            mUiProgress.networkblocked();
                        }else{
                            mUiProgress.loadingSuccess();
                        }
                        break;
                }
                break;
            case 1003:
                switch (state) {
                    case QUIT:
                        mSwipeRefreshLayout.setRefreshing(false);
                        if(!TaltevoApp.getNetHelper().isConnected() && keyAdapter.getCount() == 0) {
                            mUiProgress.networkblocked();
                        }else{
                            mUiProgress.loadingSuccess();
                        }
                        break;
                }
                break;
        }

    }


    public void authorize(int position) {
        AesUserKeyDTO dto = dataList.get(position);
        int backgroundRes = R.drawable.aclink_shape_bg_gradient_dark;
        // Picks one of four backgrounds by position % 4, for example position 6 gives 2 and the
        // grey gradient; other values keep the dark default.
        switch (position % 4) {
            case 0:
                backgroundRes = R.drawable.aclink_shape_bg_gradient_dark;
                break;
            case 1:
                backgroundRes = R.drawable.aclink_shape_bg_gradient_brown;
                break;
            case 2:
                backgroundRes = R.drawable.aclink_shape_bg_gradient_grey;
                break;
            case 3:
                backgroundRes = R.drawable.aclink_shape_bg_gradient_blue;
                break;
        }
        // A null door id becomes 0 and a null door name a single space before they are passed on.
        handleAuthorize(this, dto.getHardwareId(), dto.getDoorId() == null ? 0 : dto.getDoorId(), dto.getDoorName() == null ? " " : dto.getDoorName() , backgroundRes);
    }

    private void handleAuthorize(Context context, String hardwareId, long doorId, String doorName, int backgroundRes) {
        // Opens temporary authorization for the key's hardware id, door and background.
        TempAuthorizeActivity.actionActivity(context,hardwareId,doorId,doorName,backgroundRes);
    }
}
