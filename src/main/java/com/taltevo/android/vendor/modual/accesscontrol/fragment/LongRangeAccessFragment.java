/*
 * Lists, page by page, the user keys the server returns for a remote-open filter, and lets a key
 * send a remote door-open command. loadData sends the current page anchor. A null anchor marks a
 * first-page request, whose reply replaces the list, while later pages are appended. The next
 * anchor from each reply is stored for the following call and sets the footer's state.
 * Pull-to-refresh resets the anchor, and dragging the list to its end loads the next page.
 * remoteOpenDoor changes one key's status while its command is in flight and resets it when the
 * reply or an error arrives.
 */
package com.taltevo.android.vendor.modual.accesscontrol.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.accesscontrol.MykeyActivity;
import com.taltevo.android.vendor.modual.accesscontrol.adapter.LongrangeAdapter;
import com.taltevo.android.vendor.modual.accesscontrol.rest.AclinkRemoteOpenRequest;
import com.taltevo.android.vendor.modual.accesscontrol.rest.ListAdminAesUserKeyRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.aclink.rest.aclink.AclinkRemoteOpenCommand;
import com.taltevo.aclink.rest.aclink.AesUserKeyDTO;
import com.taltevo.aclink.rest.aclink.ListAdminAesUserKeyCommand;
import com.taltevo.aclink.rest.aclink.ListAdminAesUserKeyRestResponse;

import java.util.ArrayList;

public class LongRangeAccessFragment extends BaseFragment implements AbsListView.OnScrollListener{

    private static final String TAG = MykeyActivity.class.getName();

    private FrameLayout mTopLayout;
    private UiSceneView mUiSceneView;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ListView listView;
    /**
     * Shared with the adapter by reference, so each change to the list is followed by
     * notifyDataSetChanged to redraw the rows.
     */
    private ArrayList<AesUserKeyDTO> dataList;

    private LongrangeAdapter keyAdapter;
    /**
     * True only between a touch scroll and the return to idle. onScroll calls that are not caused
     * by a user drag therefore never start a page load.
     */
    private boolean isUserOperation;
    private LoadingFooter loadingFooter;

    /**
     * Null means the next request fetches the first page. Otherwise it holds the anchor from the
     * last reply.
     */
    private Long mPageAnchor = null;


    public static LongRangeAccessFragment newInstance() {
        LongRangeAccessFragment fragment = new LongRangeAccessFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_accesscontrol_long_range, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData();
    }

    private void initViews(View view){
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);

        listView = (ListView) view.findViewById(R.id.listView);

        dataList = new ArrayList<>();
        keyAdapter = new LongrangeAdapter(getContext(), dataList);

        listView.setAdapter(keyAdapter);
        loadingFooter = new LoadingFooter(getContext());
        // The footer is added as a non-selectable footer view. It counts in the list's
        // totalItemCount but not in the adapter's count.
        listView.addFooterView(loadingFooter.getView(), null, false);

        listView.setOnScrollListener(this);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the anchor makes the next reply replace the list. Setting the footer
                // back to Idle lets paging resume even after an earlier page reached TheEnd.
                mPageAnchor = null;
                loadingFooter.setState(LoadingFooter.State.Idle);
                loadData();
            }
        });

        mTopLayout = (FrameLayout) view.findViewById(R.id.top_layout);
        // The scene view wraps the swipe layout, so the empty, failed and no-network scenes cover
        // the list area.
        mUiSceneView = new UiSceneView(getContext(), mSwipeRefreshLayout);
        mUiSceneView.setEmptyMsg("暂无可用钥匙");
        mUiSceneView.setFailedMsg("数据加载失败");
        mUiSceneView.setFailedImage(R.drawable.uikit_blankpage_empty_icon);
        mUiSceneView.setEmptyImage(R.drawable.uikit_blankpage_empty_icon);
        mUiSceneView.setRetryOnFailEnable(false);
        mTopLayout.addView(mUiSceneView.getView());

    }

    public void loadData() {
        ListAdminAesUserKeyCommand cmd = new ListAdminAesUserKeyCommand();
        cmd.setRightRemote(Byte.valueOf((byte) 1));
        cmd.setPageAnchor(mPageAnchor);
        // Captured before sending, because the reply overwrites mPageAnchor. The callback needs to
        // know whether this request was for the first page when it was sent.
        final boolean isFirstPage = mPageAnchor == null;
        ListAdminAesUserKeyRequest request = new ListAdminAesUserKeyRequest(getContext(),cmd);

        request.setRestCallback(new RestCallback() {

            @Override
            public boolean onRestComplete(RestRequestBase restRequestBase, RestResponseBase restResponseBase) {
                if(restRequestBase == null || restResponseBase == null){
                    return false;
                }
                if (((ListAdminAesUserKeyRestResponse) restResponseBase).getResponse() != null &&
                        ((ListAdminAesUserKeyRestResponse) restResponseBase).getResponse().getAesUserKeys() != null) {
                    // The list is cleared only for a first page request, so later pages are
                    // appended to the keys already listed.
                    if (isFirstPage) {
                        dataList.clear();
                    }
                    dataList.addAll(((ListAdminAesUserKeyRestResponse) restResponseBase).getResponse().getAesUserKeys());
                    keyAdapter.notifyDataSetChanged();

                }

                // The anchor is updated even when the key list is null. A null response body gives
                // a null anchor, so the footer ends paging.
                mPageAnchor = ((ListAdminAesUserKeyRestResponse) restResponseBase).getResponse() == null ? null
                        : ((ListAdminAesUserKeyRestResponse) restResponseBase).getResponse().getNextPageAnchor();
                if (mPageAnchor == null){
                    loadingFooter.setState(LoadingFooter.State.TheEnd);
                } else {
                    loadingFooter.setState(LoadingFooter.State.Idle);
                }
                // Worked case: a first page with zero keys leaves the adapter count at 0, so the
                // empty scene is shown. Any listed key shows the list instead.
                if(keyAdapter.getCount() == 0){
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
                }else {
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                }

                mSwipeRefreshLayout.setRefreshing(false);
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase restRequestBase, int i, String s) {
                // Setting the footer back to Idle lets a later scroll retry the same anchor. The
                // failed scene appears only when nothing is listed, so keys already loaded stay
                // visible.
                loadingFooter.setState(LoadingFooter.State.Idle);
                if(keyAdapter.getCount() == 0){
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                }
                mSwipeRefreshLayout.setRefreshing(false);
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {
                switch (restState){
                    case QUIT:
                        // Stops the refresh spinner. The no-network scene is shown only when the
                        // device is offline and the list is empty; otherwise the current list is
                        // shown.
                        mSwipeRefreshLayout.setRefreshing(false);
                        if(!TaltevoApp.getNetHelper().isConnected() && keyAdapter.getCount() == 0){
                            mUiSceneView.updateUIStatus(UiSceneView.UiScene.NETWORK_UNAVAILABLE);
                        }else {
                            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                        }
                        break;
                }
            }
        });
        executeRequest(request.call());
    }

    /**
     * 远程开门
     * @param position
     * @param authId
     */
    public void remoteOpenDoor(final int position, long authId){
        // An authId of 0 sends nothing and shows no progress dialog.
        if(0 != authId){
            showProgress("开始远程开门");
            AclinkRemoteOpenCommand cmd = new AclinkRemoteOpenCommand();
            cmd.setAuthId(authId);
            // Changes the key's status while the command is in flight. position must still index
            // dataList when the callback runs, because both outcomes write to that same element.
            dataList.get(position).setStatus((byte) 100);
            AclinkRemoteOpenRequest request = new AclinkRemoteOpenRequest(getContext(),cmd);

            request.setRestCallback(new RestCallback() {

                @Override
                public boolean onRestComplete(RestRequestBase restRequestBase, RestResponseBase restResponseBase) {
                    if(restRequestBase == null || restResponseBase == null){
                        return false;
                    }
                    // Success and error both reset the status to 0 and redraw the rows. Only
                    // success shows the confirmation toast.
                    dataList.get(position).setStatus((byte) 0);
                    keyAdapter.notifyDataSetChanged();

                    ToastManager.showToastShort(getContext(), "开门指令发送成功");
                    hideProgress();
                    return true;
                }

                @Override
                public boolean onRestError(RestRequestBase restRequestBase, int i, String s) {
                    dataList.get(position).setStatus((byte) 0);
                    keyAdapter.notifyDataSetChanged();

                    hideProgress();
                    return false;
                }

                @Override
                public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {
                }

            });

            executeRequest(request.call());
        }

    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                isUserOperation = true;
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                isUserOperation = false;
                break;
            default:
                break;
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Loads the next page only when a user drag reaches the last row and no load is in flight
        // or finished. The list must also hold real rows, not just the header and footer. Worked
        // case: firstVisibleItem 5 plus 6 visible rows gives 11, which equals a totalItemCount of
        // 11 (10 keys plus the footer), so the load starts. With 0 keys, totalItemCount of 1
        // equals the footer count, so no load starts.
        if (isUserOperation
                && (loadingFooter.getState() != LoadingFooter.State.Loading)
                && (loadingFooter.getState() != LoadingFooter.State.TheEnd)
                && (firstVisibleItem + visibleItemCount >= totalItemCount)
                && (totalItemCount != 0)
                && (totalItemCount != listView.getHeaderViewsCount() + listView.getFooterViewsCount())
                && (keyAdapter.getCount() > 0)) {
            // The footer is set to Loading before the request goes out. Further onScroll calls
            // during the request fail the state check and do not send a second request.
            loadingFooter.setState(LoadingFooter.State.Loading);
            loadData();

        }
    }
}
