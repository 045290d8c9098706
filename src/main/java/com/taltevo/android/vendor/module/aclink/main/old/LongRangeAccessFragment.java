/*
 * Shows the keys that allow remote door opening in a paged, pull-to-refresh list, and lets a row
 * send a remote open command. onCreateView builds the list, footer and progress overlay, and
 * onViewCreated starts the first loadData. Later pages are requested from onScroll, and
 * pull-to-refresh resets mPageAnchor to null so the next response replaces the list. The
 * LoadingFooter state also acts as the paging lock: Loading blocks further scroll-triggered
 * requests, and TheEnd stops them once the server returns no next anchor.
 */
package com.taltevo.android.vendor.module.aclink.main.old;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.aclink.rest.aclink.AclinkRemoteOpenCommand;
import com.taltevo.aclink.rest.aclink.AclinkRemoteOpenRequest;
import com.taltevo.aclink.rest.aclink.AesUserKeyDTO;
import com.taltevo.aclink.rest.aclink.ListAdminAesUserKeyCommand;
import com.taltevo.android.vendor.modual.accesscontrol.rest.ListAdminAesUserKeyRequest;
import com.taltevo.aclink.rest.aclink.ListAdminAesUserKeyRestResponse;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.old.adapter.LongrangeAdapter;
import com.taltevo.android.vendor.module.aclink.main.old.key.MykeyActivity;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;

import java.util.ArrayList;

/**
 * desc:远程开门Fragment
 */
public class LongRangeAccessFragment extends BaseFragment implements AbsListView.OnScrollListener, UiProgress.Callback {

    public final static String TAG = MykeyActivity.class.getSimpleName();

    public SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Handed to LongrangeAdapter and changed in place by loadData and remoteOpenDoor, each change
     * followed by notifyDataSetChanged.
     */
    public ArrayList<AesUserKeyDTO> dataList = new ArrayList<>();
    public LongrangeAdapter keyAdapter;
    public ListView listView;
    public LoadingFooter loadingFooter;
    public FrameLayout mTopLayout;
    public UiProgress mUiProgress;
    /**
     * Cursor for the next page. Null asks for the first page; after a response it holds the
     * server's next anchor, or null when there are no more pages.
     */
    public Long mPageAnchor = null;
    /**
     * Set true when a touch scroll starts and false when scrolling goes idle; a fling leaves it
     * unchanged, so a fling that follows a drag still counts. onScroll ignores calls while it is
     * false, so layout passes and data updates do not trigger page loads.
     */
    public boolean isUserOperation;

    private void initViews(View contentView) {
        mSwipeRefreshLayout = (SwipeRefreshLayout) contentView.findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);

        listView = (ListView) contentView.findViewById(R.id.listView);
        loadingFooter = new LoadingFooter(getContext());
        listView.addFooterView(loadingFooter.getView(), null, false);
        keyAdapter = new LongrangeAdapter(getContext(), dataList);
        listView.setAdapter(keyAdapter);
        listView.setOnScrollListener(this);

        // Pull-to-refresh reloads from the first page.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mPageAnchor = null;
            loadData();
        });

        mTopLayout = (FrameLayout) contentView.findViewById(R.id.top_layout);

        mUiProgress = new UiProgress(getContext(), this);
        mUiProgress.attach(mTopLayout, mSwipeRefreshLayout);
        mUiProgress.loading();
    }

    public static LongRangeAccessFragment newInstance() {
        LongRangeAccessFragment fragment = new LongRangeAccessFragment();
        return fragment;
    }

    public void loadData() {
        ListAdminAesUserKeyCommand cmd = new ListAdminAesUserKeyCommand();
        cmd.setRightRemote((byte) 1);  //只查远程开门
        cmd.setPageAnchor(mPageAnchor);
        // Snapshot of the anchor this request was sent with. The callback checks it rather than
        // mPageAnchor, which may change before the response arrives, so only a request for the
        // first page clears the list.
        final Long requestAnchor = mPageAnchor;
        RestRequestBase request = new ListAdminAesUserKeyRequest(getContext(), cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                if (request == null || response == null)
                    return false;

                ListAdminAesUserKeyRestResponse listKeyResponse = (ListAdminAesUserKeyRestResponse) response;

                // A first-page response rebuilds the list; later pages are appended. Top keys are
                // placed before the ordinary user keys.
                if (listKeyResponse.getResponse() != null) {
                    if (requestAnchor == null) {
                        dataList.clear();
                    }
                    if (listKeyResponse.getResponse().getTopKeys() != null) {
                        dataList.addAll(listKeyResponse.getResponse().getTopKeys());
                    }

                    if (listKeyResponse.getResponse().getAesUserKeys() != null) {
                        dataList.addAll(listKeyResponse.getResponse().getAesUserKeys());
                    }

                    keyAdapter.notifyDataSetChanged();
                }

                //分页
                mPageAnchor = listKeyResponse.getResponse() == null ? null : listKeyResponse.getResponse().getNextPageAnchor();
                if (mPageAnchor == null) {
                    loadingFooter.setState(LoadingFooter.State.TheEnd);
                } else {
                    loadingFooter.setState(LoadingFooter.State.Idle);
                }

                //界面ui
                if (keyAdapter.getCount() == 0) {
                    mUiProgress.loadingSuccessButEmpty("暂无可用钥匙");
                } else {
                    mUiProgress.loadingSuccess();
                }

                //刷新状态
                mSwipeRefreshLayout.setRefreshing(false);
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int error, String message) {
                // The error page is shown only when nothing is listed. With keys already visible,
                // a failed page load only moves the footer from Loading back to Idle, so the next
                // scroll can retry.
                if (keyAdapter.getCount() == 0) {
                    mUiProgress.error(getString(R.string.load_data_error_2));
                }
                if (loadingFooter.getState() == LoadingFooter.State.Loading) {
                    loadingFooter.setState(LoadingFooter.State.Idle);
                }

                //刷新状态
                mSwipeRefreshLayout.setRefreshing(false);
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                switch (state) {
                    // QUIT stops the spinner. With no connection and an empty list the no-network
                    // page is shown; otherwise the overlay is cleared.
                    case QUIT:
                        mSwipeRefreshLayout.setRefreshing(false);

                        if (!TaltevoApp.getNetHelper().isConnected() && keyAdapter.getCount() == 0) {
                            mUiProgress.networkNo();
                            break;
                        }

                        mUiProgress.loadingSuccess();
                        break;
                    default:
                        break;

                }
            }
        });
        executeRequest(request.call());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.aclink_fragment_accesscontrol_long_range, container, false);
        initViews(contentView);
        return contentView;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (!isUserOperation) {
            return;
        }

        if (loadingFooter.getState() == LoadingFooter.State.Loading || loadingFooter.getState() == LoadingFooter.State.TheEnd) {
            return;
        }

        // Loads the next page when the last row is visible. For example, 10 keys plus the footer
        // give totalItemCount 11, so firstVisibleItem 4 with visibleItemCount 7 reaches 11 and
        // triggers a load. A list holding only header and footer views is skipped.
        if ((firstVisibleItem + visibleItemCount >= totalItemCount && totalItemCount != 0)
                && (totalItemCount != listView.getHeaderViewsCount() + listView.getFooterViewsCount())) {
            if (keyAdapter.getCount() > 0) {
                // Setting Loading before calling loadData makes repeated onScroll calls return
                // early until the callback moves the footer to Idle or TheEnd.
                loadingFooter.setState(LoadingFooter.State.Loading);
                loadData();
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            // AbsListView scroll states: 0 is idle, 1 is touch scroll, 2 is fling.
            case 0:
                isUserOperation = false;
                break;
            case 1:
                isUserOperation = true;
                break;
            case 2:
                break;
        }
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {

    }

    @Override
    public void todoAfterNetworkBlocked() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData();
    }

    /**
     * Sends a remote open command for the key at position; an authId of 0 does nothing. The item's
     * status is set to 100 before the request and back to 0 on both success and error. Each
     * outcome then refreshes the list and hides the progress dialog, and a success also shows a
     * toast.
     */
    public void remoteOpenDoor(final int position, long authId) {
        if (0 != authId) {
            showProgress("开始远程开门");
            //确认远程开门
            AclinkRemoteOpenCommand cmd = new AclinkRemoteOpenCommand();
            cmd.setAuthId(authId);
            dataList.get(position).setStatus((byte) 100); //更新状态

            RestRequestBase request = new AclinkRemoteOpenRequest(getContext(), cmd);
            request.setRestCallback(new RestCallback() {
                @Override
                public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                    if (request == null || response == null)
                        return false;

                    dataList.get(position).setStatus((byte) 0); //更新状态
                    keyAdapter.notifyDataSetChanged();
                    ToastManager.showToastShort(getContext(),"开门指令发送成功");
                    hideProgress();
                    return true;
                }

                @Override
                public boolean onRestError(RestRequestBase request, int error, String message) {
                    dataList.get(position).setStatus((byte) 0); //更新状态
                    keyAdapter.notifyDataSetChanged();
                    hideProgress();
                    return false;
                }

                @Override
                public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

                }
            });

            executeRequest(request.call());
        }

    }


}
