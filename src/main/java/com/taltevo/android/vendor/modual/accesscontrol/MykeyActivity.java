/*
 * Shows the signed-in user's door keys in a paged list: either all keys or only face-recognition
 * keys, chosen by the type extra. onCreate reads the type, builds the views and fetches the first
 * page. Pull-to-refresh clears the list and page anchor, then fetches again. When the user scrolls
 * to the bottom, the next page is fetched using the anchor returned by the previous response. Both
 * fetch methods append to the shared dataList and set the loading footer, the scene view (empty,
 * failed, offline or success) and the refresh spinner. Tapping a key opens a device list screen
 * with an ability summary and a gradient background; authorize opens temporary authorization for a
 * key.
 */
package com.taltevo.android.vendor.modual.accesscontrol;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.accesscontrol.adapter.AvailablekeyAdapter;
import com.taltevo.android.vendor.modual.accesscontrol.rest.ListAdminAesUserKeyRequest;
import com.taltevo.android.vendor.modual.accesscontrol.rest.ListFacialRecognitionKeyByUserRequest;
import com.taltevo.android.vendor.module.aclink.main.old.key.AuthorizerecordActivity;
import com.taltevo.android.vendor.module.aclink.main.old.key.ShowDeviceListActivity;
import com.taltevo.android.vendor.module.aclink.main.key.TempAuthorizeActivity;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.aclink.rest.aclink.AesUserKeyDTO;
import com.taltevo.aclink.rest.aclink.ListAdminAesUserKeyCommand;
import com.taltevo.aclink.rest.aclink.ListAdminAesUserKeyRestResponse;
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionKeyByUserCommand;
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionKeyByUserRestResponse;

import java.util.ArrayList;

/**
 * The class also acts as the list's scroll listener, and onScroll drives paging.
 */
@Router(value = {"access-control/mykeys","access-control1/index"})
public class MykeyActivity extends BaseFragmentActivity implements AbsListView.OnScrollListener {

    // Only TYPE_ALL gets special handling; every other value falls into the else branches and
    // loads face-recognition keys.
    public static final int TYPE_ALL = 0;
    public static final int TYPE_FACE = 1;

    private static final String EXTRA_TYPE = "type";
    private static final String TAG = MykeyActivity.class.getName();

    private ListView listView;
    private LoadingFooter loadingFooter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private UiSceneView mUiSceneView;
    private FrameLayout mTopLayout;

    private ArrayList<AesUserKeyDTO> dataList;
    private AvailablekeyAdapter keyAdapter;

    // Decides which fetch method onCreate, pull-to-refresh and paging call.
    private int mCurType;
    // Null requests the first page. After each successful response it holds that response's
    // next-page anchor, and null there means there are no more pages, so the footer goes to
    // TheEnd.
    private Long mPageAnchor = null;
    // True only while the user's finger is scrolling the list, so onScroll calls from layout
    // passes alone do not start a page load.
    private boolean isUserOperation;

    // The context is cast to Activity for the transition animation, so callers must pass an
    // Activity or a ClassCastException is thrown after the start.
    public static void actionActivity(Context context,int type) {
        Intent intent = new Intent(context, MykeyActivity.class);
        intent.putExtra(EXTRA_TYPE,type);
        context.startActivity(intent);
        ((Activity)context).overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accesscontrol_mykey);

        // Must come before the first load, because the load branch reads mCurType.
        parseArguments();

        initView();

        if (mCurType == TYPE_ALL){
            loadAllData();
        }else {
            loadFaceData();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_accesscontrol_mykey, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        boolean consumed = false;

        if (item.getItemId() == R.id.action_record) {
            AuthorizerecordActivity.actionActivity(MykeyActivity.this);
            consumed = true;
        } else {
            consumed = super.onOptionsItemMildSelected(item);
        }

        return consumed;
    }

    private void parseArguments(){
        // A missing extra falls back to TYPE_ALL.
        mCurType = getIntent().getIntExtra(EXTRA_TYPE,TYPE_ALL);
    }

    private void initView() {
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);

        listView = (ListView) findViewById(R.id.listView);
        // This header shifts every adapter position up by one, which the item click handler
        // undoes. The header and footers are also counted in onScroll's paging test.
        listView.addHeaderView(new ViewStub(this));
        listView.addFooterView(new ViewStub(this));

        dataList = new ArrayList<>();
        keyAdapter = new AvailablekeyAdapter(this, dataList);
        listView.setAdapter(keyAdapter);

        loadingFooter = new LoadingFooter(this);
        // Added as non-selectable, so tapping the loading footer does not fire the item click
        // handler.
        listView.addFooterView(loadingFooter.getView(), null, false);
        listView.setOnScrollListener(this);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets paging state. The list is cleared because the fetch methods append. The
                // anchor is nulled to request page one, and the footer goes back to Idle so paging
                // can resume after an earlier TheEnd.
                dataList.clear();
                keyAdapter.notifyDataSetChanged();
                mPageAnchor = null;
                loadingFooter.setState(LoadingFooter.State.Idle);
                if (mCurType == TYPE_ALL){
                    loadAllData();
                }else {
                    loadFaceData();
                }
            }
        });

        mTopLayout = (FrameLayout) findViewById(R.id.top_layout);
        // The scene view is placed in the top layout and shows the empty and failed messages
        // instead of the list. Retry on failure is turned off, so recovery is by pull-to-refresh.
        mUiSceneView = new UiSceneView(this,mSwipeRefreshLayout);
        mUiSceneView.setEmptyMsg("暂无可用钥匙");
        mUiSceneView.setFailedMsg("数据加载失败");
        mUiSceneView.setFailedImage(R.drawable.uikit_blankpage_empty_icon);
        mUiSceneView.setEmptyImage(R.drawable.uikit_blankpage_empty_icon);
        mUiSceneView.setRetryOnFailEnable(false);
        mTopLayout.addView(mUiSceneView.getView());

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Position counts the header row, so position 1 maps to dataList index 0. A header
                // tap (position 0) is clamped to 0 and opens the first key.
                int index = position - 1;
                if (index < 0)
                    index = 0;
                int background = R.drawable.shape_bg_gradient_dark;
                String ablityString = "扫码/蓝牙";
                AesUserKeyDTO dto = dataList.get(index);
                // The ability text starts with the base abilities and gains the remote and
                // face-open parts only when those flags equal 1. A null flag counts as not
                // granted.
                if (dto.getRightRemote() != null && dto.getRightRemote() == 1)
                    ablityString += "/远程";

                if (dto.getRightFaceOpen() != null && dto.getRightFaceOpen() == 1)
                    ablityString += "/人脸开门";

                // Picks the background by raw index: index 0 and any index of 4 or more stay dark,
                // 1 is brown, 2 is grey and 3 is blue. For example, index 5 stays dark.
                switch (index) {
                    case 1:
                        background = R.drawable.shape_bg_gradient_brown;
                        break;
                    case 2:
                        background = R.drawable.shape_bg_gradient_grey;
                        break;
                    case 3:
                        background = R.drawable.shape_bg_gradient_blue;
                        break;
                }
                // Passes owner type 0 and owner id 0, and sends the key's door id in the group-id
                // slot.
                ShowDeviceListActivity.actionActivity(MykeyActivity.this, dataList.get(index).getDoorName(), ablityString, (byte) 0, 0, dataList.get(index).getDoorId(), background);
            }
        });
    }

    // Takes a dataList index with no header offset; an index outside the list throws. Colours
    // cycle every four keys, so index 6 gives 6 % 4 = 2, which is grey. A null door id is sent as
    // 0 and a null door name as a single space.
    public void authorize(int index) {
        int background = R.drawable.shape_bg_gradient_dark;
        AesUserKeyDTO dto = dataList.get(index);
        switch (index % 4) {
            case 1:
                background = R.drawable.shape_bg_gradient_brown;
                break;
            case 2:
                background = R.drawable.shape_bg_gradient_grey;
                break;
            case 3:
                background = R.drawable.shape_bg_gradient_blue;
                break;
        }
        handleAuthorize(MykeyActivity.this, dto.getHardwareId(), dto.getDoorId() == null ? 0 : dto.getDoorId(),
                dto.getDoorName() == null ? " " : dto.getDoorName(), background);
    }

    // Requests 15 keys per page from the current anchor; a null anchor means the first page.
    public void loadAllData(){
        ListAdminAesUserKeyCommand cmd = new ListAdminAesUserKeyCommand();
        cmd.setPageAnchor(mPageAnchor);
        cmd.setPageSize(15);
        ListAdminAesUserKeyRequest request = new ListAdminAesUserKeyRequest(this,cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase restRequest, RestResponseBase restResponse) {

                // A null request or response returns false before any list, footer or spinner
                // update.
                if (restRequest == null || restResponse == null)
                    return false;

                if (((ListAdminAesUserKeyRestResponse) restResponse).getResponse() != null
                        && ((ListAdminAesUserKeyRestResponse) restResponse).getResponse().getAesUserKeys() != null) {
                    // Appends rather than replaces, so a fresh load depends on onRefresh having
                    // cleared the list first.
                    dataList.addAll(((ListAdminAesUserKeyRestResponse) restResponse).getResponse().getAesUserKeys());
                    keyAdapter.notifyDataSetChanged();
                }

                // A missing response body also yields a null anchor, which ends paging.
                mPageAnchor = ((ListAdminAesUserKeyRestResponse) restResponse).getResponse() == null ? null
                        : ((ListAdminAesUserKeyRestResponse) restResponse).getResponse().getNextPageAnchor();
                if (mPageAnchor == null) {
                    loadingFooter.setState(LoadingFooter.State.TheEnd);
                } else {
                    loadingFooter.setState(LoadingFooter.State.Idle);
                }

                // Checked after the append, so the empty scene appears only when no key has ever
                // loaded.
                if (keyAdapter.getCount() == 0){
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
                } else {
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                }
                mSwipeRefreshLayout.setRefreshing(false);

                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase restRequest, int errorCode, String errorDescription) {
                // Shows the failed scene only when nothing is loaded; rows already shown stay. The
                // footer returns to Idle so a later scroll can try the same page again.
                if (keyAdapter.getCount() == 0){
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                }
                loadingFooter.setState(LoadingFooter.State.Idle);
                mSwipeRefreshLayout.setRefreshing(false);
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase restRequest, RestRequestBase.RestState restState) {
                // On QUIT the spinner is hidden. The offline scene appears only when the network
                // is down and no key is loaded; otherwise the success scene is shown.
                switch (restState) {
                    case QUIT:
                        mSwipeRefreshLayout.setRefreshing(false);
                        if (!TaltevoApp.getNetHelper().isConnected() && keyAdapter.getCount() == 0){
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

    // Same flow as loadAllData, but for face-recognition keys. It shares the same anchor, list,
    // footer and scene view, so both kinds must not be mixed in one session.
    public void loadFaceData(){
        ListFacialRecognitionKeyByUserCommand cmd = new ListFacialRecognitionKeyByUserCommand();
        cmd.setPageAnchor(mPageAnchor);
        cmd.setPageSize(15);
        ListFacialRecognitionKeyByUserRequest request = new ListFacialRecognitionKeyByUserRequest(this,cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase restRequest, RestResponseBase restResponse) {
                if (restRequest == null || restResponse == null)
                    return false;
                if (((ListFacialRecognitionKeyByUserRestResponse) restResponse).getResponse() != null
                        && ((ListFacialRecognitionKeyByUserRestResponse) restResponse).getResponse().getAesUserKeys() != null) {
                    dataList.addAll(((ListFacialRecognitionKeyByUserRestResponse) restResponse).getResponse().getAesUserKeys());
                    keyAdapter.notifyDataSetChanged();
                }

                mPageAnchor = ((ListFacialRecognitionKeyByUserRestResponse) restResponse).getResponse() == null ? null
                        : ((ListFacialRecognitionKeyByUserRestResponse) restResponse).getResponse().getNextPageAnchor();
                if (mPageAnchor == null) {
                    loadingFooter.setState(LoadingFooter.State.TheEnd);
                } else {
                    loadingFooter.setState(LoadingFooter.State.Idle);
                }

                if (keyAdapter.getCount() == 0){
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
                } else {
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                }
                mSwipeRefreshLayout.setRefreshing(false);

                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase restRequest, int errorCode, String errorDescription) {
                if (keyAdapter.getCount() == 0){
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                }
                loadingFooter.setState(LoadingFooter.State.Idle);
                mSwipeRefreshLayout.setRefreshing(false);
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase restRequest, RestRequestBase.RestState restState) {
                switch (restState) {
                    case QUIT:
                        mSwipeRefreshLayout.setRefreshing(false);
                        if (!TaltevoApp.getNetHelper().isConnected() && keyAdapter.getCount() == 0){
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
        // Only IDLE and TOUCH_SCROLL change the flag. A fling keeps the true value left by the
        // touch scroll, so a fling that reaches the bottom still pages.
        switch (scrollState){
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                isUserOperation = false;
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                isUserOperation = true;
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (isUserOperation){
            // Stops a second page request while one is in flight, and stops requests after the
            // last page.
            if ((loadingFooter.getState() == LoadingFooter.State.Loading) || (loadingFooter.getState() == LoadingFooter.State.TheEnd)) {
                return;
            }

            // Loads when the last row is visible and the list holds real keys. For example, 15
            // keys plus 1 header and 2 footers give 18 rows, so first 10 plus 8 visible reaches 18
            // and triggers. A list holding only the 3 decoration rows never triggers.
            if (firstVisibleItem + visibleItemCount >= totalItemCount
                    && totalItemCount != 0
                    && totalItemCount != listView.getHeaderViewsCount() + listView.getFooterViewsCount()
                    && keyAdapter.getCount() > 0){
                //加载更多逻辑
                loadingFooter.setState(LoadingFooter.State.Loading);
                if (mCurType == TYPE_ALL){
                    loadAllData();
                }else {
                    loadFaceData();
                }
            }
        }
    }

    // Forwards to the temporary authorization screen; the last argument carries the background
    // drawable id.
    private void handleAuthorize(Context context, String deviceId, long groupId, String name, int id) {
        TempAuthorizeActivity.actionActivity(context, deviceId, groupId, name, id);
    }
}
