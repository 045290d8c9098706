/*
 * Shows a paged list of the current user's service requests, fetched with
 * SearchOneselfRequestInfoRequest, in a RecyclerView inside a SwipeRefreshLayout. onCreateView
 * inflates the layout and runs setup in a fixed order, then starts the first refresh.
 * Pull-to-refresh and retry send a CLEAR_AND_LOAD request, which restarts from the first page.
 * Binding the last data row sends a LOAD request, which continues from the stored page anchor. The
 * RestCallback methods tell the two apart by request id, then update mDataList, mNextPageAnchor,
 * the loading footer and the scene view; the adapter appends one footer row after the data.
 */
package com.taltevo.android.vendor.modual.servicealliance.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.servicealliance.rest.SearchOneselfRequestInfoRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.flow.FlowUserType;
import com.taltevo.rest.yellowPage.RequestInfoDTO;
import com.taltevo.rest.yellowPage.SearchOneselfRequestInfoCommand;
import com.taltevo.rest.yellowPage.SearchOneselfRequestInfoRestResponse;
import com.taltevo.rest.yellowPage.SearchRequestInfoResponse;

import java.util.ArrayList;
import java.util.List;

public class ServiceAllianceApplyListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, UiSceneView.OnUiSceneRetryListener, RestCallback {

    private static final String TAG = ServiceAllianceApplyListFragment.class.getSimpleName();

    /**
     * Argument key read by parseArgument; a value of -1 means no type filter is sent to the
     * server.
     */
    public static final String TYPE = "type";

    /**
     * These ids are set on each request and read back in the callbacks. LOAD appends the next
     * page; CLEAR_AND_LOAD resets the anchor and replaces the list.
     */
    private static final int LOAD = 0; // 加载更多
    private static final int CLEAR_AND_LOAD = 1; // 清除并加载

    private FragmentActivity mActivity;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private FrameLayout mContainer;
    private UiSceneView mUiSceneView;
    private RecyclerView mRecyclerView;
    private LoadingFooter mLoadingFooter;
    private List<RequestInfoDTO> mDataList = new ArrayList<>();
    private ApplyListAdapter mApplyListAdapter;

    /**
     * 0 asks for the first page (sent as null), -1 means the server reported no further page, and
     * a positive value is sent as the anchor for the next page.
     */
    private long mNextPageAnchor = 0L;
    private int mPageSize = 20;
    /**
     * Sent as the command's type only when it is zero or greater; -1 leaves the type null.
     */
    private long mType;

    public static Fragment newInstance(Long type) {
        Bundle args = new Bundle();
        // A null type is stored as -1, the same default parseArgument falls back to, so both paths
        // mean "unfiltered".
        args.putLong(TYPE, null == type ? -1L : type.longValue());
        return newInstance(args);
    }

    public static Fragment newInstance(Bundle args) {
        Fragment fragment = new ServiceAllianceApplyListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mActivity = getActivity();
        // The layout root must be a SwipeRefreshLayout or this cast fails; it is returned directly
        // as the fragment's view.
        mSwipeRefreshLayout = (SwipeRefreshLayout) inflater.inflate(R.layout.activity_recycler_view, null);
        init();
        return mSwipeRefreshLayout;
    }

    private void init() {
        // The order matters: initView creates mUiSceneView and mLoadingFooter, initData creates
        // the adapter that initListener registers its observer on, and the first refresh runs only
        // after all of them exist.
        parseArgument();
        initView();
        initData();
        initListener();

        // 首次获取数据
        onRefresh();
    }

    private void parseArgument() {
        Bundle args = getArguments();
        // getArguments is not null-checked, so the fragment must be created through newInstance.
        mType = args.getLong(TYPE, -1L);
    }

    private void initView() {
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.sdk_color_theme));

        mRecyclerView = (RecyclerView) mSwipeRefreshLayout.findViewById(R.id.recycler_view);
        // ColorDrawable(0) is fully transparent, so the decoration only adds spacing between rows,
        // with its height taken from the dimension resource.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), 1, new ColorDrawable(0));
        itemDecoration.setHeight(getResources().getDimensionPixelOffset(R.dimen.divider_module_default));
        mRecyclerView.addItemDecoration(itemDecoration);

        mUiSceneView = new UiSceneView(mActivity, mRecyclerView);
        mUiSceneView.setFailedImage(R.drawable.uikit_blankpage_empty_icon);
        mUiSceneView.setFailedMsg(R.string.load_data_error);
        mUiSceneView.setEmptyMsg(R.string.service_alliance_empty_msg);

        mContainer = (FrameLayout) mSwipeRefreshLayout.findViewById(R.id.container);
        mContainer.addView(mUiSceneView.getView());

        mLoadingFooter = new LoadingFooter(mActivity);
    }

    private void initListener() {
        mUiSceneView.setOnRetryListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mApplyListAdapter.registerAdapterDataObserver(mAdapterDataObserver);
    }

    private void initData() {
        setTitle(R.string.service_alliance_apply_list);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));

        mApplyListAdapter = new ApplyListAdapter();
        mRecyclerView.setAdapter(mApplyListAdapter);
    }

    /**
     * A null list returns false and leaves the current rows alone, even when clear is true.
     * Otherwise it returns addAll's result, which is false for an empty list.
     */
    public boolean addDataList(List<RequestInfoDTO> dtoList, boolean clear) {
        boolean b = false;
        if (dtoList == null) {
            return b;
        }
        if (clear) {
            mDataList.clear();
        }
        b = mDataList.addAll(dtoList);
        return b;
    }

    private void searchOneselfRequestInfo(int id) {
        // Once the anchor is -1, load-more requests are dropped. A refresh always goes ahead and
        // starts again from anchor 0.
        if (mNextPageAnchor == -1L && id == LOAD) {
            return;
        }

        if (id == CLEAR_AND_LOAD) {
            mNextPageAnchor = 0L;
        }

        // Setting Loading here shows the footer at full height and stops onBindViewHolder from
        // firing another LOAD while this one is in flight.
        mLoadingFooter.setState(LoadingFooter.State.Loading);

        SearchOneselfRequestInfoCommand command = new SearchOneselfRequestInfoCommand();
        // Non-positive anchors go out as null, so a refresh (anchor just reset to 0) requests the
        // first page.
        command.setPageAnchor(mNextPageAnchor > 0 ? mNextPageAnchor : null);
        command.setPageSize(mPageSize);
        command.setType(mType >= 0 ? mType : null);

        SearchOneselfRequestInfoRequest request = new SearchOneselfRequestInfoRequest(mActivity, command);
        request.setId(id);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase result) {
        switch (request.getId()) {
            case LOAD:
            case CLEAR_AND_LOAD:
                // The cast assumes every LOAD or CLEAR_AND_LOAD result is a
                // SearchOneselfRequestInfoRestResponse. The result itself is not null-checked,
                // only its inner response.
                SearchRequestInfoResponse response = ((SearchOneselfRequestInfoRestResponse)result).getResponse();
                if (response != null) {
                    // For example, a returned anchor of 40 is stored and sent by the next LOAD. A
                    // null anchor stores -1, which makes later LOAD calls return early.
                    mNextPageAnchor = response.getNextPageAnchor() == null ? -1L : response.getNextPageAnchor();
                    if (response.getNextPageAnchor() == null) {
                        mLoadingFooter.setState(LoadingFooter.State.Idle);
                    }
                    // The list is cleared only for CLEAR_AND_LOAD, so a refresh replaces the rows
                    // and a load-more appends to them.
                    addDataList(response.getDtos(), request.getId() != LOAD);
                }
                // EMPTY is set here only when a refresh gets no response body. A response with an
                // empty list takes the success branch; notifyDataSetChanged then triggers
                // mAdapterDataObserver, which switches to EMPTY when mDataList is empty.
                if (response == null && request.getId() == CLEAR_AND_LOAD) {
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
                } else {
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                    mApplyListAdapter.notifyDataSetChanged();
                }

                // The footer returns to Idle on every completed load, so its next bind collapses
                // it to 0×0, and binding the last row may then request another page.
                mLoadingFooter.setState(LoadingFooter.State.Idle);
                mSwipeRefreshLayout.setRefreshing(false);
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String msg) {
        switch (request.getId()) {
            default:
                break;
        }
        // Every error, from either a refresh or a load-more, shows the failed scene and puts the
        // footer in Error and not Loading, so a later bind of the last row can retry LOAD.
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
        mLoadingFooter.setState(LoadingFooter.State.Error);
        mSwipeRefreshLayout.setRefreshing(false);
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case QUIT:
                switch (request.getId()) {
                    default:
                        break;
                }
                // QUIT is handled like a failure, except that the footer goes back to Idle instead
                // of Error.
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                mLoadingFooter.setState(LoadingFooter.State.Idle);
                mSwipeRefreshLayout.setRefreshing(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onUiSceneRetry() {
        // Retry takes the same path as pull-to-refresh and starts again from the first page.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        searchOneselfRequestInfo(CLEAR_AND_LOAD);
    }

    /**
     * Only onChanged is overridden, so only full notifyDataSetChanged calls can switch the scene
     * to EMPTY. Observers registered through initListener see those calls.
     */
    private RecyclerView.AdapterDataObserver mAdapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            if (mDataList == null || mDataList.size() == 0) {
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
            }
        }
    };

    private class ApplyListAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            RecyclerView.ViewHolder viewHolder = null;
            // View type 2 comes from getItemViewType for the footer position. The single shared
            // LoadingFooter view is wrapped in an anonymous holder, and every other type gets the
            // item layout.
            if (i == 2) { // loading footer
                viewHolder = new RecyclerView.ViewHolder(mLoadingFooter.getView()) {
                };
            } else {
                View view = LayoutInflater.from(mActivity).inflate(R.layout.recycler_item_service_alliance_apply_list, null);
                viewHolder = new ApplyListViewHolder(view);
            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            // The footer sits at position mDataList.size() because getItemCount adds one. With 20
            // rows the count is 21 and position 20 is the footer.
            if (i == mDataList.size()) {

                if (mLoadingFooter.getState() == LoadingFooter.State.Loading) {
                    // While loading, the footer is as wide as the display and 48dp tall. In any
                    // other state it is 0×0 and takes no space.
                    RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(StaticUtils.getDisplayWidth(), StaticUtils.dpToPixel(48));
                    mLoadingFooter.getView().setLayoutParams(layoutParams);
                } else {
                    RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(0, 0);
                    mLoadingFooter.getView().setLayoutParams(layoutParams);
                }
            } else {
                final RequestInfoDTO requestInfoDTO = mDataList.get(i);
                ApplyListViewHolder applyListViewHolder = (ApplyListViewHolder) viewHolder;
                applyListViewHolder.bindData(requestInfoDTO);
                // A new listener is set on every bind, replacing any earlier one, so each click
                // uses the DTO at this position.
                applyListViewHolder.mRoot.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        Bundle args = new Bundle();
                        // 跳转到详细的页面
                        Long id = requestInfoDTO.getId();
                        String requestType = requestInfoDTO.getTemplateType();
                        // Rows with a null or negative id ignore clicks. A template type of
                        // "flowCase", in any letter case, opens the workflow detail route for the
                        // applier. Every other type launches the detail fragment with the id and
                        // templateType.
                        if (null != id && id >= 0) {
                            if ("flowCase".equalsIgnoreCase(requestType)) { // 工作流
                                Router.open(mActivity, "zl://workflow/detail?flowCaseId="+requestInfoDTO.getFlowCaseId()+"&moduleId=0&flowUserType="+ FlowUserType.APPLIER.getCode());
                            } else {
                                args.putLong("id", id);
                                args.putString("templateType", requestType);
                                FragmentLaunch.launch(mActivity, ServiceAllianceApplyDetailFragment.class.getName(), args);
                            }

                        }
                    }
                });
                // Binding the last data row fetches the next page unless a load is already
                // running. With 20 rows, binding position 19 sends LOAD with the stored anchor,
                // and searchOneselfRequestInfo returns early if that anchor is -1.
                if (i == mDataList.size() - 1 && mLoadingFooter.getState() != LoadingFooter.State.Loading) {
                    searchOneselfRequestInfo(LOAD);
                }
            }
        }

        @Override
        public int getItemViewType(int position) {
            // 2 marks the trailing footer row and 1 marks a data row; onCreateViewHolder switches
            // on these values.
            return position == mDataList.size() ? 2 : 1;
        }

        @Override
        public int getItemCount() {
            return mDataList.size() + 1;
        }
    }

    private class ApplyListViewHolder extends RecyclerView.ViewHolder {

        private View mRoot;
        private TextView mTvTitle;
        private TextView mTvName;
        private TextView mTvPhone;
        private TextView mTvEnterprise;
        private TextView mTvOrganization;

        public ApplyListViewHolder(View itemView) {
            super(itemView);
            mRoot = itemView;
            mTvTitle = (TextView) mRoot.findViewById(R.id.tv_title);
            mTvName = (TextView) mRoot.findViewById(R.id.tv_name);
            mTvPhone = (TextView) mRoot.findViewById(R.id.tv_phone);
            mTvEnterprise = (TextView) mRoot.findViewById(R.id.tv_enterprise);
            mTvOrganization = (TextView) mRoot.findViewById(R.id.tv_organization);
        }

        public void bindData(RequestInfoDTO requestInfoDTO) {
            // The creation time is shown as the title. In each line below, a null or empty field
            // is replaced by "无" before being formatted into its string resource pattern.
            String title = requestInfoDTO.getCreateTime();
            mTvTitle.setText(TextUtils.isEmpty(title) ? "无" : title);
            String name = requestInfoDTO.getCreatorName();
            mTvName.setText(String.format(getString(R.string.service_alliance_username), TextUtils.isEmpty(name) ? "无" : name));
            String phone = requestInfoDTO.getCreatorMobile();
            mTvPhone.setText(String.format(getString(R.string.service_alliance_phone), TextUtils.isEmpty(phone) ? "无" : phone));
            String enterprise = requestInfoDTO.getCreatorOrganization();
            mTvEnterprise.setText(String.format(getString(R.string.service_alliance_enterprise), TextUtils.isEmpty(enterprise) ? "无" : enterprise));
            String organization = requestInfoDTO.getServiceOrganization();
            mTvOrganization.setText(String.format(getString(R.string.service_alliance_organization), TextUtils.isEmpty(organization) ? "无" : organization));
        }
    }
}
