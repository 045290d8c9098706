/*
 * Shows a paged list of service-alliance entries for one category, in a list or image layout
 * picked by the display mode passed in the arguments. actionActivity packs the arguments, onCreate
 * reads them, and onCreateView builds the views, the request handler and the listeners before
 * asking for the first page. Requests go through an anonymous ServiceAllianceHandler whose
 * callbacks send results to onRequestComplete and show failures in the hint text. The first load,
 * pull-to-refresh and scroll-to-end paging share mPageAnchor and isLoading. A null anchor fetches
 * the first page and replaces the list; a non-null anchor appends the next page.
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
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.resourcereservation.adapter.OnRecyclerItemClickListener;
import com.taltevo.android.vendor.modual.servicealliance.ServiceAllianceHandler;
import com.taltevo.android.vendor.modual.servicealliance.adapter.ServiceAllianceAdapter;
import com.taltevo.android.vendor.modual.servicealliance.adapter.ServiceAllianceImageAdapter;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.yellowPage.GetServiceAllianceEnterpriseListCommand;
import com.taltevo.rest.yellowPage.ListServiceAllianceEnterpriseRestResponse;
import com.taltevo.rest.yellowPage.ServiceAllianceCategoryDisplayMode;
import com.taltevo.rest.yellowPage.ServiceAllianceDTO;
import com.taltevo.rest.yellowPage.ServiceAllianceListResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Implements the refresh callback itself, so initListener can register this fragment as the swipe
 * layout's listener.
 */
public class ServiceAllianceCategoryFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = ServiceAllianceCategoryFragment.class.getSimpleName();

    /**
     * Argument keys written by actionActivity and read back in onCreate; both sides must use the
     * same constants.
     */
    public static final String KEY_PARENT_ID = "parentId";
    public static final String KEY_CATEGORY_ID = "categoryId";
    public static final String KEY_TYPE = "type";
    public static final String KEY_CATEGORY_NAME = "categoryName";
    public static final String KEY_DISPLAY_MODE = "displayMode";

    private ServiceAllianceHandler mHandler;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Set once from the arguments; parentId, categoryId and type are passed unchanged to every
     * list request.
     */
    private long parentId;
    private long categoryId;
    private String categoryName;
    private long type;
    /**
     * Byte code of a ServiceAllianceCategoryDisplayMode; it picks the adapter and divider in
     * initView and decides whether row taps open the detail page.
     */
    private byte displayMode;
    private TextView mTvHint;
    private LinearLayout mEmptyContainer;
    /**
     * Refreshed by onScrolled on every scroll and compared with the adapter's item count when
     * scrolling stops.
     */
    private int lastVisibleItem;
    /**
     * The same list instance is handed to the adapter and is only cleared or appended to, so
     * adapter and fragment always see the same entries.
     */
    private List<ServiceAllianceDTO> dtos = new ArrayList<>();
    private Long mPageAnchor;
    /**
     * Set true before each request and cleared on completion, error or QUIT, so the scroll
     * listener never starts a second page request while one is pending.
     */
    private boolean isLoading = false;

    /**
     * The display mode is stored as its byte code, which is the form onCreate reads back with
     * getByte.
     */
    public static void actionActivity(Context context, long categoryId, long parentId, long type, String categoryName, byte displayMode) {
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_CATEGORY_ID, categoryId);
        bundle.putLong(KEY_PARENT_ID, parentId);
        bundle.putLong(KEY_TYPE, type);
        bundle.putString(KEY_CATEGORY_NAME, categoryName);
        bundle.putByte(KEY_DISPLAY_MODE, displayMode);
        FragmentLaunch.launch(context, ServiceAllianceCategoryFragment.class.getName(), bundle);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects arguments to be set, as actionActivity does; each value falls back to a default
        // when its key is absent.
        Bundle bundle = getArguments();
        parentId = bundle.getLong(KEY_PARENT_ID, 0);
        categoryId = bundle.getLong(KEY_CATEGORY_ID, 0);
        categoryName = bundle.getString(KEY_CATEGORY_NAME);
        type = bundle.getLong(KEY_TYPE, 0);
        // Without a display mode the screen uses the LIST layout.
        displayMode = bundle.getByte(KEY_DISPLAY_MODE, ServiceAllianceCategoryDisplayMode.LIST.getCode());

        // The category name becomes the title unless isNullString reports it missing, in which
        // case the generic service-alliance string is used.
        if (!Utils.isNullString(categoryName)) {
            setTitle(categoryName);
        } else {
            setTitle(R.string.service_alliance);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters: the handler callbacks and listeners use the views and adapter that
        // initView creates, and loadData needs mHandler, so it runs last.
        View view = inflater.inflate(R.layout.activity_service_alliance_category, container, false);
        initView(view);
        initHandler();
        initListener();
        loadData();
        return view;
    }

    private void initHandler() {
        // Bridges the handler to this fragment: call executes the request through executeRequest
        // and onComplete forwards to onRequestComplete.
        mHandler = new ServiceAllianceHandler(getActivity()) {
            @Override
            public void call(Request request) {
                executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
                request.cancel();
            }

            // The progress hooks are empty; the swipe spinner is the only loading indicator.
            @Override
            public void progressShow() {

            }

            @Override
            public void progressHide() {

            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                onRequestComplete(request, response);
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorMsg) {
                // Returns true when the failure is shown in the hint, which happens only when the
                // adapter has at most one item; otherwise it returns false and the error is
                // reported as unhandled.
                boolean handled = true;
                isLoading = false;
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                if (mAdapter.getItemCount() <= 1) {
                    mTvHint.setText(R.string.activity_shots_loading_failed);
                    // Tapping the hint retries from the first page through loadData.
                    mTvHint.setOnClickListener(new MildClickListener() {
                        @Override
                        public void onMildClick(View v) {
                            loadData();
                        }
                    });
                } else {
                    handled = false;
                }
                return handled;
            }

            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                // DONE only stops the spinner, because onRequestComplete resets isLoading. QUIT is
                // handled like a failure: it clears the flag and shows the retry hint when the
                // list is effectively empty.
                switch (state) {
                    case DONE:
                        if (mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        break;
                    case QUIT:
                        isLoading = false;
                        if (mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        if (mAdapter.getItemCount() <= 1) {
                            mTvHint.setText(R.string.activity_shots_loading_failed);
                            mTvHint.setOnClickListener(new MildClickListener() {
                                @Override
                                public void onMildClick(View v) {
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
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent input, int requestCode) {

            }
        };
    }

    private void initView(View view) {
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.sdk_color_theme);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        DividerItemDecoration decor = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL, new ColorDrawable(Color.TRANSPARENT));

        // decor starts as a transparent divider. LIST swaps in a drawable divider 1 px high; IMAGE
        // and IMAGE_APPLY keep the transparent one with the module divider height, and IMAGE_APPLY
        // also turns on the adapter's button.
        switch (ServiceAllianceCategoryDisplayMode.fromCode(displayMode)) {
            case LIST:
                decor = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL, ContextCompat.getDrawable(getContext(), R.drawable.layer_list_divider_with_margin_xl));
                decor.setHeight(1);
                mAdapter = new ServiceAllianceAdapter(dtos);
                break;
            case IMAGE:
                decor.setHeight(getResources().getDimensionPixelOffset(R.dimen.divider_module_default));
                mAdapter = new ServiceAllianceImageAdapter(getActivity(), dtos, type);
                break;
            case IMAGE_APPLY:
                mAdapter = new ServiceAllianceImageAdapter(getActivity(), dtos, type);
                ((ServiceAllianceImageAdapter) mAdapter).setIsShowButton(true);
                decor.setHeight(getResources().getDimensionPixelOffset(R.dimen.divider_module_default));
                break;
        }
        mRecyclerView.addItemDecoration(decor);
        mRecyclerView.setAdapter(mAdapter);
        mEmptyContainer = (LinearLayout) view.findViewById(R.id.layout_empty);
        mTvHint = (TextView) view.findViewById(R.id.tv_hint);
    }

    private void initListener() {
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // Row taps open the detail page only outside the two image modes.
        if (displayMode != ServiceAllianceCategoryDisplayMode.IMAGE.getCode() && displayMode != ServiceAllianceCategoryDisplayMode.IMAGE_APPLY.getCode()) {
            mRecyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(mRecyclerView){

                @Override
                public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                    // The layout position is used directly as an index into dtos, and the entry is
                    // passed to the detail page as JSON together with type.
                    int position = viewHolder.getLayoutPosition();
                    ServiceAllianceDTO dto = dtos.get(position);
                    ServiceAllianceDetailFragment.actionActivity(getContext(), GsonHelper.toJson(dto), type);
                }

                @Override
                public void onItemLongClick(RecyclerView.ViewHolder viewHolder) {

                }
            });
        }

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more only when scrolling has stopped, the last visible row is the
                // adapter's last item and no request is pending. For example, with 21 items and
                // lastVisibleItem 20, 20 + 1 == 21 triggers a request.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mAdapter.getItemCount() && !isLoading) {
                    // Each adapter type carries its own stop flag, which onRequestComplete sets
                    // once a response comes back with no next anchor.
                    if (mAdapter instanceof ServiceAllianceAdapter) {
                        if (!((ServiceAllianceAdapter) mAdapter).isStopLoadingMore()) {
                            isLoading = true;
                            // Sends the stored anchor, so the response is appended rather than
                            // replacing the list.
                            mHandler.getServiceAllianceEnterpriseList(CommunityHelper.getCommunityId(), "community", parentId, categoryId, type, mPageAnchor, null);
                        }
                    } else if (mAdapter instanceof ServiceAllianceImageAdapter) {
                        if (!((ServiceAllianceImageAdapter) mAdapter).isStopLoadingMore()) {
                            isLoading = true;
                            mHandler.getServiceAllianceEnterpriseList(CommunityHelper.getCommunityId(), "community", parentId, categoryId, type, mPageAnchor, null);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Recorded here because onScrollStateChanged gets no position of its own.
                lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    private void loadData() {

        // A null anchor makes onRequestComplete clear dtos before adding the new page.
        mPageAnchor = null;
        isLoading = true;
        mHandler.getServiceAllianceEnterpriseList(CommunityHelper.getCommunityId(), "community", parentId, categoryId, type, mPageAnchor, null);

    }

    @Override
    public void onRefresh() {
        // Does the same as loadData after an 800 ms delay; the spinner keeps turning until DONE,
        // QUIT or an error stops it.
        mSwipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPageAnchor = null;
                isLoading = true;
                mHandler.getServiceAllianceEnterpriseList(CommunityHelper.getCommunityId(), "community", parentId, categoryId, type, mPageAnchor, null);
            }
        }, 800);
    }

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        // The anchor of the request that was sent, not of the response, decides this: a first-page
        // request replaces the whole list.
        if (((GetServiceAllianceEnterpriseListCommand) request.getCommand()).getNextPageAnchor() == null) {
            dtos.clear();
        }
        ServiceAllianceListResponse serviceAllianceListResponse = ((ListServiceAllianceEnterpriseRestResponse) response).getResponse();
        if (serviceAllianceListResponse != null) {
            // A null next anchor means no further pages; it also sets the adapters' stop flag
            // below.
            mPageAnchor = serviceAllianceListResponse.getNextPageAnchor();
            if (CollectionUtils.isNotEmpty(serviceAllianceListResponse.getDtos())) {
                dtos.addAll(serviceAllianceListResponse.getDtos());
            }

            // A single entry with skip type 1 opens its detail page directly
            if (isAdded() && serviceAllianceListResponse.getSkipType() != null
                    && serviceAllianceListResponse.getSkipType().byteValue() == 1
                    && CollectionUtils.isNotEmpty(serviceAllianceListResponse.getDtos()) && dtos.size() == 1) {
                // dtos.size() == 1 guarantees this lone response entry is also the only entry
                // loaded overall.
                ServiceAllianceDTO dto = serviceAllianceListResponse.getDtos().get(0);
                ServiceAllianceDetailFragment.actionActivity(getContext(), GsonHelper.toJson(dto), type);
                // Finishing the host activity removes this screen. The early return skips the stop
                // flag, the empty check and the isLoading reset.
                getActivity().finish();
                return;
            }

            // Paging stops once the server returns no next anchor, so the scroll listener makes no
            // further requests.
            if (mAdapter instanceof ServiceAllianceAdapter) {
                ((ServiceAllianceAdapter) mAdapter).setStopLoadingMore(mPageAnchor == null);
            } else if (mAdapter instanceof ServiceAllianceImageAdapter) {
                ((ServiceAllianceImageAdapter) mAdapter).setStopLoadingMore(mPageAnchor == null);
            }
        }

        // The empty view is shown only after a first-page request, and only when the adapter
        // reports exactly one item, the same count the error paths treat as empty.
        if (((GetServiceAllianceEnterpriseListCommand)request.getCommand()).getNextPageAnchor() == null && mAdapter.getItemCount() == 1) {
            mEmptyContainer.setVisibility(View.VISIBLE);
            mTvHint.setText("暂无数据~");
        } else {
            mEmptyContainer.setVisibility(View.GONE);
        }
        // Cleared last so the scroll listener may ask for the next page only after this page has
        // been applied.
        isLoading = false;
    }

}
