/*
 * Shows the current user's door keys in a paged list, loading either every key or only
 * face-recognition keys depending on the launch type. Both loaders send the current page anchor
 * with a page size of 100. Their callbacks append rows to the list the adapter shares, store the
 * next anchor, and set the footer and progress view. Pulling to refresh resets the anchor so the
 * next response replaces the list, and a finger-driven scroll to the bottom fetches the next page.
 * Tapping a row opens ShowDeviceListActivity with an ability summary and one of four background
 * gradients chosen by row position.
 */
package com.taltevo.android.vendor.module.aclink.main.old.key;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.aclink.rest.aclink.AesUserKeyDTO;
import com.taltevo.aclink.rest.aclink.ListAdminAesUserKeyCommand;
import com.taltevo.android.vendor.modual.accesscontrol.rest.ListAdminAesUserKeyRequest;
import com.taltevo.aclink.rest.aclink.ListAdminAesUserKeyRestResponse;
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionKeyByUserCommand;
import com.taltevo.android.vendor.modual.accesscontrol.rest.ListFacialRecognitionKeyByUserRequest;
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionKeyByUserRestResponse;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.key.TempAuthorizeActivity;
import com.taltevo.android.vendor.module.aclink.main.old.adapter.AvailablekeyAdapter;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

/**
 * Acts as its own scroll listener to drive load-more, and as the UiProgress callback so the retry
 * actions of the progress view re-run whichever loader mCurType selects.
 */
public class MykeyActivity extends BaseFragmentActivity implements AbsListView.OnScrollListener, UiProgress.Callback {

    public static final String TAG = MykeyActivity.class.getSimpleName();

    /**
     * Any value other than TYPE_ALL selects the face-key loader, because every branch tests only
     * mCurType == TYPE_ALL.
     */
    public static final String EXTRA_TYPE = "type";
    public static final int TYPE_ALL = 0;
    public static final int TYPE_FACE = 1;

    public UiProgress mUiProgress;

    public SwipeRefreshLayout mSwipeRefreshLayout;
    public FrameLayout mTopLayout;
    /**
     * Shared with the adapter created in initView; the loaders clear and append to this same list
     * and then notify the adapter.
     */
    public ArrayList<AesUserKeyDTO> dataList = new ArrayList<>();
    /**
     * Set true when a finger starts scrolling and false when the list goes idle; a fling leaves it
     * unchanged, so a fling that follows a touch scroll can still trigger load-more.
     */
    public boolean isUserOperation;
    public AvailablekeyAdapter keyAdapter;
    public ListView listView;
    public LoadingFooter loadingFooter;
    /**
     * Null makes the next request fetch the first page and makes its response clear the list; each
     * successful response replaces it with the server's next anchor, and a null next anchor marks
     * the last page.
     */
    public Long mPageAnchor = null;
    public int mCurType; //0:表示全部; 1:表示人脸门禁

    public static void actionActivity(Context context, int type) {
        Intent intent = new Intent(context, MykeyActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.aclink_activity_accesscontrol_mykey);

        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init();

        // Must run before the first load, because the choice of loader depends on mCurType.
        parseArguments();

        initView();

        if (mCurType == TYPE_ALL)
            loadAllData(); //获取
        else
            loadFaceData();//获取人脸钥匙
    }

    private void parseArguments() {
        Intent intent = getIntent();
        // A missing extra falls back to showing all keys.
        mCurType = intent.getIntExtra(EXTRA_TYPE, TYPE_ALL);
    }

    private void initView() {

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        listView = (ListView) findViewById(R.id.listView);

        // 加载更多
        loadingFooter = new LoadingFooter(this);
        // The footer is added as not selectable, so taps on it are not item clicks, but it still
        // counts in the totalItemCount that onScroll receives.
        listView.addFooterView(loadingFooter.getView(), null, false);
        listView.setOnScrollListener(this);

        keyAdapter = new AvailablekeyAdapter(this, dataList);
        listView.setAdapter(keyAdapter);

        // A pull-to-refresh request starts again from the first page.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mPageAnchor = null;
            // Resetting from TheEnd lets scroll-triggered paging work again after a refresh.
            loadingFooter.setState(LoadingFooter.State.Idle);
            if (mCurType == TYPE_ALL)
                loadAllData(); //获取
            else
                loadFaceData();//获取人脸钥匙
        });

        mTopLayout = (FrameLayout) findViewById(R.id.top_layout);
        // The progress view covers the refresh layout and shows the loading state until the first
        // callback changes it.
        mUiProgress = new UiProgress(this, this);
        mUiProgress.attach(mTopLayout, mSwipeRefreshLayout);
        mUiProgress.loading();

        listView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                AesUserKeyDTO aesUserKeyDTO = (AesUserKeyDTO) parent
                        .getItemAtPosition(position);

                // Scan and Bluetooth are always listed; remote and face opening are appended only
                // when their flag is exactly 1, and null or any other value skips them. For
                // example, remote 1 and face null give "扫码/蓝牙/远程".
                String abilityStr = "扫码/蓝牙";

                if (aesUserKeyDTO.getRightRemote() != null && aesUserKeyDTO.getRightRemote().byteValue() == (byte)1) {
                    abilityStr += "/远程";
                }

                if (aesUserKeyDTO.getRightFaceOpen() != null && aesUserKeyDTO.getRightFaceOpen().byteValue() == (byte)1) {
                    abilityStr += "/人脸开门";
                }

                // Backgrounds cycle every four rows: position 5 gives 5 % 4 = 1, which selects
                // brown. authorize uses the same mapping, so both screens agree on a row's color.
                int position2 = position % 4;
                int backgroundId = R.drawable.aclink_shape_bg_gradient_dark;

                switch (position2) {
                    case 0:
                        backgroundId = R.drawable.aclink_shape_bg_gradient_dark;
                        break;
                    case 1:
                        backgroundId = R.drawable.aclink_shape_bg_gradient_brown;
                        break;
                    case 2:
                        backgroundId = R.drawable.aclink_shape_bg_gradient_grey;
                        break;
                    case 3:
                        backgroundId = R.drawable.aclink_shape_bg_gradient_blue;
                        break;
                }

                // The door id is passed as the group id that the next screen queries, with owner
                // type 0 and owner id 0.
                ShowDeviceListActivity.actionActivity(MykeyActivity.this, aesUserKeyDTO.getDoorName(), abilityStr, (byte)0, 0L, aesUserKeyDTO.getDoorId(), backgroundId);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.aclink_menu_mykey, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(@NonNull MenuItem item) {
        final int id = item.getItemId();
        if (id == R.id.action_record) {
            AuthorizerecordActivity.actionActivity(this);
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    /**
     * Forwards to the temporary-authorization screen with the key's hardware id, door id, title
     * and the row's background.
     */
    private void handleAuthorize(Context context, String hware_id, long doorid, String title2, int backgroundId) {
        TempAuthorizeActivity.actionActivity(context, hware_id, doorid, title2, backgroundId);

    }

    /**
     * ListView 滚动时触发
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Only scrolls started by the user load more, so onScroll calls made while the list lays
        // itself out send no request.
        if (!isUserOperation) {
            return;
        }

        // Prevents a second request while one is in flight, and any request after the last page.
        if (loadingFooter.getState() == LoadingFooter.State.Loading
                || loadingFooter.getState() == LoadingFooter.State.TheEnd)
            return;

        // Loads when the last visible item reaches the end of a list that holds real rows beyond
        // its header and footer. Example: 100 rows plus 1 footer give 101 items; with the first
        // visible item at 90 and 11 visible, 90 + 11 >= 101, so the next page is requested.
        if (firstVisibleItem + visibleItemCount >= totalItemCount
                && totalItemCount != 0
                && totalItemCount != listView.getHeaderViewsCount()
                + listView.getFooterViewsCount() && keyAdapter.getCount() > 0) {
            //  加载更多数据
            loadingFooter.setState(LoadingFooter.State.Loading);
            if (mCurType == TYPE_ALL)
                loadAllData(); //获取
            else
                loadFaceData();//获取人脸钥匙
        }

    }

    /**
     * ListView 滚动状态改变时触发
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case SCROLL_STATE_FLING: // 正在滚动
                break;
            case SCROLL_STATE_IDLE: // 已经停止
                isUserOperation = false;
                break;
            case SCROLL_STATE_TOUCH_SCROLL: // 手指接触状态
                isUserOperation = true;
                break;
            default:
                break;
        }
    }

    public void authorize(int position) {
        // Out-of-range positions and null rows are ignored silently.
        if (dataList == null || position < 0 || position >= dataList.size())
            return;

        AesUserKeyDTO aesUserKeyDTO = dataList.get(position);

        if (aesUserKeyDTO == null)
            return;

        int position2 = position % 4;
        int backgroundId = R.drawable.aclink_shape_bg_gradient_dark;

        switch (position2) {
            case 0:
                backgroundId = R.drawable.aclink_shape_bg_gradient_dark;
                break;
            case 1:
                backgroundId = R.drawable.aclink_shape_bg_gradient_brown;
                break;
            case 2:
                backgroundId = R.drawable.aclink_shape_bg_gradient_grey;
                break;
            case 3:
                backgroundId = R.drawable.aclink_shape_bg_gradient_blue;
                break;
        }

        // A null door id becomes 0 and a null door name becomes a single space before they are
        // handed on.
        handleAuthorize(this, aesUserKeyDTO.getHardwareId(), (aesUserKeyDTO.getDoorId()==null ? 0 : aesUserKeyDTO.getDoorId()), (aesUserKeyDTO.getDoorName()==null ? " " : aesUserKeyDTO.getDoorName()), backgroundId);
    }

    @Override
    public void todoAfterNetworkBlocked() {
        // Retrying after a network block re-sends the page for the current anchor, which is the
        // first page if nothing has loaded yet.
        if (mCurType == TYPE_ALL)
            loadAllData(); //获取
        else
            loadFaceData();//获取人脸钥匙
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {
        if (mCurType == TYPE_ALL)
            loadAllData(); //获取
        else
            loadFaceData();//获取人脸钥匙
    }

    /**
     * 网络获取数据
     */
    public void loadAllData() {
        ListAdminAesUserKeyCommand cmd = new ListAdminAesUserKeyCommand();
        cmd.setPageAnchor(mPageAnchor);
        // Each request asks for at most 100 keys.
        cmd.setPageSize(100);
        // Captured when the request is sent, so a response clears the list only if it was asked
        // for as the first page, even if the anchor changes before it arrives.
        final boolean isFirstPage = mPageAnchor == null;

        RestRequestBase request = new ListAdminAesUserKeyRequest(this, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {

                // The list is cleared only for the first page, so load-more appends to the rows
                // already shown.
                if (isFirstPage) {
                    // The list is cleared before the response is checked, so a first-page response
                    // without a body also empties the list.
                    dataList.clear();
                    keyAdapter.notifyDataSetChanged();
                }

                if (request != null && response != null) {
                    ListAdminAesUserKeyRestResponse res = (ListAdminAesUserKeyRestResponse) response;
                    if (res.getResponse() != null) {
                        // Top keys are appended before the regular keys of the same page, so on
                        // the first page they appear at the head of the list.
                        if (res.getResponse().getTopKeys() != null) {
                            dataList.addAll(res.getResponse().getTopKeys());
                        }

                        if (res.getResponse().getAesUserKeys() != null) {
                            dataList.addAll(res.getResponse().getAesUserKeys());
                        }

                        keyAdapter.notifyDataSetChanged();

                    }

                    // A missing response body is treated like a last page, which moves the footer
                    // to TheEnd.
                    mPageAnchor = res.getResponse() != null ? res.getResponse().getNextPageAnchor() : null;
                    if (mPageAnchor == null)
                        loadingFooter.setState(LoadingFooter.State.TheEnd);
                    else
                        loadingFooter.setState(LoadingFooter.State.Idle);

                    // Checked after the rows are appended, so an empty first page shows the empty
                    // message while an empty later page keeps the rows already loaded.
                    if (keyAdapter.getCount() == 0) {
                        mUiProgress.loadingSuccessButEmpty("暂无可用钥匙");
                    } else {
                        mUiProgress.loadingSuccess();
                    }
                    mSwipeRefreshLayout.setRefreshing(false);

                    return true;
                }

                return false;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String message) {
                // The full-screen error appears only when no rows are shown; otherwise the rows
                // stay, and the footer returns to Idle so the next scroll to the bottom retries.
                if (keyAdapter.getCount() == 0) {
                    mUiProgress.error(getString(R.string.load_data_error_2));
                }
                loadingFooter.setState(LoadingFooter.State.Idle);
                mSwipeRefreshLayout.setRefreshing(false);

                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
                // When the request quits, the no-network state is shown only if the device is
                // offline and the list is empty; in every other case the progress view is
                // dismissed.
                switch (restState) {
                    case QUIT:
                        mSwipeRefreshLayout.setRefreshing(false);
                        if (!TaltevoApp.getNetHelper().isConnected() && keyAdapter.getCount() == 0) {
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
     * 网络获取人脸数据
     */
    public void loadFaceData() {
        // Same paging and callback flow as loadAllData, but the response carries only regular keys
        // and no top keys.
        ListFacialRecognitionKeyByUserCommand cmd = new ListFacialRecognitionKeyByUserCommand();
        cmd.setPageAnchor(mPageAnchor);
        cmd.setPageSize(100);
        final boolean isFirstPage = mPageAnchor == null;

        RestRequestBase request = new ListFacialRecognitionKeyByUserRequest(this, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {

                if (isFirstPage) {
                    dataList.clear();
                    keyAdapter.notifyDataSetChanged();
                }

                if (request != null && response != null) {
                    ListFacialRecognitionKeyByUserRestResponse res = (ListFacialRecognitionKeyByUserRestResponse) response;
                    // If the body or its key list is null nothing is appended, and after a
                    // first-page request the list stays empty and shows the empty message.
                    if (res.getResponse() != null && res.getResponse().getAesUserKeys() != null) {
                        dataList.addAll(res.getResponse().getAesUserKeys());
                        keyAdapter.notifyDataSetChanged();
                    }

                    mPageAnchor = res.getResponse() != null ? res.getResponse().getNextPageAnchor() : null;
                    if (mPageAnchor == null)
                        loadingFooter.setState(LoadingFooter.State.TheEnd);
                    else
                        loadingFooter.setState(LoadingFooter.State.Idle);

                    if (keyAdapter.getCount() == 0) {
                        mUiProgress.loadingSuccessButEmpty("暂无可用钥匙");
                    } else {
                        mUiProgress.loadingSuccess();
                    }
                    mSwipeRefreshLayout.setRefreshing(false);

                    return true;
                }

                return false;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String message) {
                if (keyAdapter.getCount() == 0) {
                    mUiProgress.error(getString(R.string.load_data_error_2));
                }
                loadingFooter.setState(LoadingFooter.State.Idle);
                mSwipeRefreshLayout.setRefreshing(false);

                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
                switch (restState) {
                    case QUIT:
                        mSwipeRefreshLayout.setRefreshing(false);
                        if (!TaltevoApp.getNetHelper().isConnected() && keyAdapter.getCount() == 0) {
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
}
