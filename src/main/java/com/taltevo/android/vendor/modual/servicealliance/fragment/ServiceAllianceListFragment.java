/*
 * Shows a paged list of service-alliance enterprises for one parent category, in a layout chosen
 * by the server. Arguments are read in onCreate, views and listeners are bound in onViewCreated,
 * and the handler is built and loading starts in onActivityCreated. The first refresh asks for the
 * display mode (request 4), whose reply picks the adapter and divider and then requests the first
 * enterprise page (request 3). Pages are appended to the shared dtos list and mPageAnchor holds
 * the server's next-page anchor. isLoading keeps scroll paging from overlapping a request in
 * flight, and pull-to-refresh resets the anchor and reloads from the first page.
 */
package com.taltevo.android.vendor.modual.servicealliance.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.resourcereservation.adapter.OnRecyclerItemClickListener;
import com.taltevo.android.vendor.modual.servicealliance.ServiceAllianceHandler;
import com.taltevo.android.vendor.modual.servicealliance.adapter.ServiceAllianceImageAdapter;
import com.taltevo.android.vendor.modual.servicealliance.adapter.ServiceAllianceListAdapter;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.yellowPage.GetServiceAllianceDisplayModeRestResponse;
import com.taltevo.rest.yellowPage.GetServiceAllianceEnterpriseListCommand;
import com.taltevo.rest.yellowPage.ListServiceAllianceEnterpriseRestResponse;
import com.taltevo.rest.yellowPage.ServiceAllianceCategoryDisplayMode;
import com.taltevo.rest.yellowPage.ServiceAllianceDTO;
import com.taltevo.rest.yellowPage.ServiceAllianceDisplayModeDTO;
import com.taltevo.rest.yellowPage.ServiceAllianceListResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Desc：服务联盟列表
 */
public class ServiceAllianceListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = ServiceAllianceListFragment.class.getSimpleName();

    private ServiceAllianceHandler mHandler;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private LinearLayout mEmptyContainer;
    private TextView mTvHint;

    /**
     * Stays null until the display-mode reply arrives; after that it is a
     * ServiceAllianceListAdapter or a ServiceAllianceImageAdapter, both reading the same dtos
     * list.
     */
    private RecyclerView.Adapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Updated on each scroll event and compared with the item count when scrolling stops, to
     * detect that the last row is on screen.
     */
    private int lastVisibleItem;
    /**
     * Set just before each enterprise-list request and cleared on completion, error or quit; while
     * it is true the scroll listener does not ask for another page.
     */
    private boolean isLoading;
    /**
     * Anchor for the next enterprise page: null on a request means start from the first page, and
     * null in a reply means there are no further pages.
     */
    private Long mPageAnchor;


    /**
     * Holds 0 until the display-mode reply sets it; while it is 0 a refresh asks for the mode
     * instead of the list.
     */
    private byte displayMode = 0;// 区分列表样式

    private long type; // 传给外联服务的type
    private long parentId; // 大类id

    private final static String KEY_CATEGORY_PARENT_ID = "key_category_parent_id";
    private final static String KEY_TYPE = "key_type";

    /**
     * Owned here and shared by reference with whichever adapter is created, so adding to or
     * clearing it changes what the adapter shows after a notify.
     */
    private List<ServiceAllianceDTO> dtos = new ArrayList<>();

    /**
     * Opens the list as its own screen; selectCategoryId travels under KEY_TYPE and later becomes
     * the type sent with each enterprise request and passed to the detail screen.
     */
    public static void actionActivity(Context context, final String displayName, final long selectCategoryId, final long parentId) {
        Bundle args = new Bundle();
        args.putString("displayName", displayName);
        args.putLong(KEY_CATEGORY_PARENT_ID, parentId);
        args.putLong(KEY_TYPE, selectCategoryId);
        FragmentLaunch.launch(context, ServiceAllianceListFragment.class.getName(), args);
    }

    public static ServiceAllianceListFragment newInstance(long type, long parentId) {

        ServiceAllianceListFragment f = new ServiceAllianceListFragment();
        Bundle args = new Bundle();
        args.putLong(KEY_CATEGORY_PARENT_ID, parentId);
        args.putLong(KEY_TYPE, type);
        f.setArguments(args);
        return f;
    }

    /**
     * Arguments are read here, before any view exists, so type and parentId are ready for the
     * handler requests made later.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseArguments();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_alliance_list, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View root, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);
        initView();
        initListener();
    }

    /**
     * Runs after onViewCreated, so the swipe layout, recycler view and hint that loadData and the
     * handler callbacks touch are already bound.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initHandler();
        loadData();
    }

    private void initHandler() {
        mHandler = new ServiceAllianceHandler(getActivity()) {
            // DONE stops the spinner only for the enterprise request, so it keeps turning through
            // the display-mode reply and the enterprise request that reply starts; QUIT ends any
            // load and, when the list is empty, turns the hint into a tap-to-retry.
            @Override
            public void onStateChanged(RestRequestBase target, RestRequestBase.RestState state) {
                switch (state) {

                    case DONE:
                        // 3: 服务联盟企业列表请求
                        if (target.getId() == 3) {
                            if (mSwipeRefreshLayout.isRefreshing()) {
                                mSwipeRefreshLayout.setRefreshing(false);
                            }
                        }
                        break;
                    case QUIT:
                        isLoading = false;
                        if (mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        // No adapter yet, or a count of 1 or less, is treated as an empty list.
                        // This implies the adapter adds one extra row, such as a footer, beyond
                        // the data.
                        if (mAdapter == null || mAdapter.getItemCount() <= 1) {
                            mTvHint.setText(R.string.activity_shots_loading_failed);
                            mTvHint.setOnClickListener(new MildClickListener() {
                                @Override
                                public void onMildClick(View view) {
                                    loadData();
                                }
                            });
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void call(Request request) {
                executeRequest(request);
            }


            @Override
            public void cancel(Request request) {
                request.cancel();
            }

            @Override
            public void progressShow() {

            }

            @Override
            public void progressHide() {

            }

            @Override
            public void onComplete(RestRequestBase restRequest, RestResponseBase restResponse) {
                onRequestComplete(restRequest, restResponse);
            }

            // Returns true only when it showed the retry hint, which needs an adapter holding at
            // most one row; with no adapter yet it returns false and shows no hint.
            @Override
            public boolean onError(RestRequestBase target, final int errorCode, final String errorDescription) {
                boolean handler = false;
                isLoading = false;
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                if (mAdapter != null && mAdapter.getItemCount() <= 1) {
                    handler = true;
                    mTvHint.setText(R.string.activity_shots_loading_failed);
                    mTvHint.setOnClickListener(new MildClickListener() {
                        @Override
                        public void onMildClick(View view) {
                            loadData();
                        }
                    });
                }

                return handler;
            }

            @Override
            public void requestForResult(final RequestHandler.OnRequestForResultListener listener, final Intent intent, final int requestCode) {
            }
        };
    }


    private void initView() {
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.sdk_color_theme);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mEmptyContainer = (LinearLayout) findViewById(R.id.layout_empty);
        mTvHint = (TextView) findViewById(R.id.tv_hint);
    }

    private void initListener() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Paging happens here: onScrolled records the last visible position, and when scrolling
        // rests on the final row, for example position 20 of 21 rows, the next page is requested
        // with the current mPageAnchor unless a load is running or the adapter was told to stop
        // loading more.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mAdapter != null && newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mAdapter.getItemCount()) {
                    if (!isLoading) {
                        // The two adapter types are checked one by one because the stop flag is
                        // read through each concrete class; any other adapter never pages.
                        if (mAdapter instanceof ServiceAllianceListAdapter) {
                            if (!((ServiceAllianceListAdapter) mAdapter).isStopLoadingMore()) {
                                // 继续加载
                                isLoading = true;
                                mHandler.getServiceAllianceEnterpriseList(CommunityHelper.getCommunityId(), "community",
                                        parentId, 0L, type, mPageAnchor, null);
                            }
                        } else if (mAdapter instanceof ServiceAllianceImageAdapter) {
                            if (!((ServiceAllianceImageAdapter) mAdapter).isStopLoadingMore()) {
                                // 继续加载
                                isLoading = true;
                                mHandler.getServiceAllianceEnterpriseList(CommunityHelper.getCommunityId(), "community",
                                        parentId, 0L, type, mPageAnchor, null);
                            }
                        }
                    }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
            }
        });
    }


    private void parseArguments() {
        Bundle args = getArguments();
        if (args != null) {
            type = args.getLong(KEY_TYPE, 0);
            parentId = args.getLong(KEY_CATEGORY_PARENT_ID, 0);
        }
        // The inherited mActionBarTitle wins when set; otherwise the generic service-alliance
        // title is used.
        if (!Utils.isNullString(mActionBarTitle)) {
            setTitle(mActionBarTitle);
        } else {
            setTitle(R.string.service_alliance);
        }
    }

    /**
     * Posting to the swipe layout puts showing the spinner and starting the refresh after the
     * current layout pass, so the indicator appears on first load just as it does on a pull.
     */
    private void loadData() {
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                onRefresh();
            }
        });
    }

    @Override
    public void onRefresh() {
        // The 800 ms delay applies both to pulls and to loadData. Clearing mPageAnchor makes the
        // next enterprise request a first-page request, which the reply handler treats as a reload
        // and answers by clearing dtos.
        mSwipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPageAnchor = null;
                if (displayMode == 0) {
                    mHandler.getServiceAllianceDisplayMode(parentId);
                } else {
                    isLoading = true;
                    mHandler.getServiceAllianceEnterpriseList(CommunityHelper.getCommunityId(), "community",
                            parentId, 0L, type, mPageAnchor, null);
                }

            }
        }, 800);
    }

    /**
     * Dispatches on request id: 4 is the display-mode reply, which sets up the list, and 3 is an
     * enterprise page, which fills it.
     */
    private void onRequestComplete(final RestRequestBase restRequest, final RestResponseBase restResponse) {
        switch (restRequest.getId()) {

            // 获取列表样式
            case 4:
                // The setup below needs getActivity and resources, so a reply that arrives once
                // the fragment is no longer added is ignored.
                if (isAdded()) {
                    GetServiceAllianceDisplayModeRestResponse response = (GetServiceAllianceDisplayModeRestResponse) restResponse;
                    ServiceAllianceDisplayModeDTO dto = response.getResponse();
                    // A missing DTO or a missing mode falls back to the LIST code.
                    if (dto != null && dto.getDisplayMode() != null) {
                        displayMode = dto.getDisplayMode();
                    } else {
                        displayMode = ServiceAllianceCategoryDisplayMode.LIST.getCode();
                    }
                    // Starts as a transparent divider; the image modes keep it with a module-sized
                    // height, while LIST swaps in a drawable divider of height 1.
                    DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), 1, new ColorDrawable(Color.TRANSPARENT));
                    switch (ServiceAllianceCategoryDisplayMode.fromCode(displayMode)) {
                        case LIST:
                            itemDecoration = new DividerItemDecoration(getContext(), 1,
                                    ContextCompat.getDrawable(TaltevoApp.getContext(), R.drawable.layer_list_divider_with_margin_xl));
                            itemDecoration.setHeight(1);
                            mAdapter = new ServiceAllianceListAdapter(dtos);
                            break;
                        case IMAGE:
                            itemDecoration.setHeight(TaltevoApp.getContext().getResources().getDimensionPixelOffset(R.dimen.divider_module_default));
                            mAdapter = new ServiceAllianceImageAdapter(getActivity(), dtos, type);
                            break;
                        // IMAGE_APPLY uses the same image adapter as IMAGE but with its button
                        // shown.
                        case IMAGE_APPLY:
                            itemDecoration.setHeight(TaltevoApp.getContext().getResources().getDimensionPixelOffset(R.dimen.divider_module_default));
                            mAdapter = new ServiceAllianceImageAdapter(getActivity(), dtos, type);
                            ((ServiceAllianceImageAdapter) mAdapter).setIsShowButton(true);
                            break;
                        default:
                            break;
                    }
                    mRecyclerView.addItemDecoration(itemDecoration);
                    // Row taps open the detail screen only in non-image modes; the row's layout
                    // position indexes into dtos, and that entry is sent as JSON together with
                    // type.
                    if (displayMode != ServiceAllianceCategoryDisplayMode.IMAGE.getCode()
                            && displayMode != ServiceAllianceCategoryDisplayMode.IMAGE_APPLY.getCode()) {
                        mRecyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(mRecyclerView) {
                            @Override
                            public void onItemClick(RecyclerView.ViewHolder vh) {
                                int position = vh.getLayoutPosition();
                                ServiceAllianceDTO dto = dtos.get(position);
                                ServiceAllianceDetailFragment.actionActivity(getContext(), GsonHelper.toJson(dto), type);
                            }

                            @Override
                            public void onItemLongClick(RecyclerView.ViewHolder vh) {

                            }
                        });

                    }

                    // The adapter is attached before the first page is requested, so the
                    // enterprise reply, which calls notifyDataSetChanged and getItemCount on it,
                    // finds it in place.
                    mRecyclerView.setAdapter(mAdapter);
                    isLoading = true;
                    mHandler.getServiceAllianceEnterpriseList(CommunityHelper.getCommunityId(), "community",
                            parentId, 0L, type, mPageAnchor, null);
                }
                break;

            // 服务联盟企业列表
            case 3:

                // This is the anchor on the request that was sent, not the one in the reply: null
                // means a first-page load, so old rows are dropped before new ones are added.
                Long pageAnchor = ((GetServiceAllianceEnterpriseListCommand) restRequest.getCommand()).getNextPageAnchor();
                if (pageAnchor == null) {
                    dtos.clear();
                    mAdapter.notifyDataSetChanged();
                }
                ListServiceAllianceEnterpriseRestResponse enterpriseListResponse = (ListServiceAllianceEnterpriseRestResponse) restResponse;
                ServiceAllianceListResponse enterpriseList = enterpriseListResponse.getResponse();
                if (enterpriseList != null) {
                    // The reply's anchor becomes the next request's anchor; when it is null each
                    // adapter is told to stop loading more, which also stops the scroll listener
                    // from paging.
                    mPageAnchor = enterpriseList.getNextPageAnchor();
                    if (CollectionUtils.isNotEmpty(enterpriseList.getDtos())) {
                        dtos.addAll(enterpriseList.getDtos());
                    }
                    if (mAdapter instanceof ServiceAllianceListAdapter) {
                        ((ServiceAllianceListAdapter) mAdapter).setStopLoadingMore(mPageAnchor == null);
                    } else if (mAdapter instanceof ServiceAllianceImageAdapter) {
                        ((ServiceAllianceImageAdapter) mAdapter).setStopLoadingMore(mPageAnchor == null);
                    }
                }

                // Emptiness is checked only after a first-page load: a count of exactly 1 means no
                // enterprise rows, given the extra row noted in the QUIT branch, and shows the
                // empty container with a no-data hint.
                if (((GetServiceAllianceEnterpriseListCommand) restRequest.getCommand()).getNextPageAnchor() == null) {
                    if (mAdapter.getItemCount() == 1) {
                        mEmptyContainer.setVisibility(View.VISIBLE);
                        mTvHint.setText("暂无数据~");
                    } else {
                        mEmptyContainer.setVisibility(View.GONE);
                    }
                }

                // Cleared here on success. The error and quit paths clear it as well.
                isLoading = false;

                break;

            default:
                break;
        }
    }
}
