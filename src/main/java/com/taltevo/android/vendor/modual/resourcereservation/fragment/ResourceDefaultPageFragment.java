/*
 * Lists the rental sites of one resource type in the current community, page by page. The config
 * comes in as JSON and supplies the resource type id. Each request sends the current pageAnchor;
 * onRequestComplete replaces the list when that request had no anchor, appends otherwise, and
 * stores the next anchor. mLoading stops the scroll listener from firing overlapping page loads,
 * and it clears once a request is done or quits. Pull-to-refresh and retry both reset the anchor
 * and reload from the first page.
 */
package com.taltevo.android.vendor.modual.resourcereservation.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.resourcereservation.ACache;
import com.taltevo.android.vendor.modual.resourcereservation.ResourceReserveHandler;
import com.taltevo.android.vendor.modual.resourcereservation.adapter.ResourceDefaultPageAdapter;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.portal.RentalInstanceConfig;
import com.taltevo.rest.rentalv2.FindRentalSitesCommand;
import com.taltevo.rest.rentalv2.FindRentalSitesCommandResponse;
import com.taltevo.rest.rentalv2.FindRentalSitesRestResponse;
import com.taltevo.rest.rentalv2.RentalSiteDTO;
import com.taltevo.util.StringHelper;

import org.apache.commons.collections4.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 资源预订的默认列表页：本园区某类资源的列表，下拉刷新、滑到底部加载下一页，点击打开资源详情
 */
public class ResourceDefaultPageFragment extends BaseFragment implements UiSceneView.OnUiSceneRetryListener,
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * The config is stored as JSON and parsed back in onCreate.
     */
    private static final String KEY_CONFIG = "key_rental_action_data";
    private static final String KEY_APP_ID = "key_app_id";

    /**
     * Shared by reference with the adapter; every change is followed by notifyDataSetChanged.
     */
    private final List<RentalSiteDTO> rentalSiteDTOs = new ArrayList<>();
    private ResourceDefaultPageAdapter mAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private UiSceneView mUiSceneView;
    private ResourceReserveHandler mHandler;
    /**
     * Stays null when the config is missing and is then sent as null.
     */
    private Long resourceCategoryId;
    /**
     * Null requests the first page. After a response, null means there is no next page, which
     * stops the scroll listener from loading more.
     */
    private Long pageAnchor;
    private boolean mLoading;

    /**
     * The title is stored under "displayName" and applied in onViewCreated only when it is not
     * empty.
     */
    public static void actionActivity(Context context, String title, RentalInstanceConfig config, long appId) {
        Bundle args = new Bundle();
        args.putString("displayName", title);
        args.putString(KEY_CONFIG, StringHelper.toJsonString(config));
        args.putLong(KEY_APP_ID, appId);
        FragmentLaunch.launch(context, ResourceDefaultPageFragment.class.getName(), args);
    }

    /**
     * Carries only the config, so no title is set.
     */
    public static ResourceDefaultPageFragment newInstance(RentalInstanceConfig config) {
        ResourceDefaultPageFragment fragment = new ResourceDefaultPageFragment();
        Bundle args = new Bundle();
        args.putString(KEY_CONFIG, StringHelper.toJsonString(config));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String data = getArguments() == null ? null : getArguments().getString(KEY_CONFIG);
        RentalInstanceConfig config = Utils.isNullString(data) ? null
                : (RentalInstanceConfig) StringHelper.fromJsonString(data, RentalInstanceConfig.class);
        if (config != null) {
            resourceCategoryId = config.getResourceTypeId();
            // Stores the config's invoice entry flag in ACache, in string form, under
            // "invoiceEntryFlag".
            ACache.get(getContext()).put("invoiceEntryFlag", config.getInvoiceEntryFlag() + "");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_resource_timeline_page, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String title = getArguments() == null ? null : getArguments().getString("displayName");
        if (!Utils.isNullString(title)) {
            setTitle(title);
        }
        // 日期栏、周历与预订记录属于时间轴页
        for (int id : new int[]{R.id.tv_oa_meeting_room_date_title, R.id.tv_oa_meeting_room_today,
                R.id.mcv_oa_meeting_room_weekly, R.id.reservation_record_btn}) {
            view.findViewById(id).setVisibility(View.GONE);
        }
        // Shows the loading, failed and empty states over the list; its retry action calls
        // onUiSceneRetry.
        mUiSceneView = new UiSceneView(getContext(), view.findViewById(R.id.content_container));
        mUiSceneView.setFailedMsg(R.string.activity_shots_loading_failed);
        mUiSceneView.setEmptyMsg(R.string.resource_reservation_empty_hint);
        mUiSceneView.setOnRetryListener(this);
        ((FrameLayout) view.findViewById(R.id.frame_root)).addView(mUiSceneView.getView());

        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new ResourceDefaultPageAdapter(rentalSiteDTOs);
        mAdapter.setOnItemClickListener(new ResourceDefaultPageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                openDetail(rentalSiteDTOs.get(position));
            }
        });
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // 滑到最后一行且还有下一页时加载
                if (!mLoading && pageAnchor != null && layoutManager.findLastVisibleItemPosition() >= mAdapter.getItemCount() - 1) {
                    loadData();
                }
            }
        });

        mHandler = new ResourceReserveHandler(getActivity()) {
            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                onRequestComplete(request, response);
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
                // With nothing shown yet, a failure switches to the failed state and reports the
                // error as handled. With rows already on screen, it returns false and the list
                // stays as it is.
                if (rentalSiteDTOs.isEmpty()) {
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                    return true;
                }
                return false;
            }

            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                // Both DONE and QUIT end the load, so a failed or cancelled request also
                // re-enables paging and stops the refresh spinner.
                if (state == RestRequestBase.RestState.DONE || state == RestRequestBase.RestState.QUIT) {
                    mLoading = false;
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void call(Request request) {
                executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
                executeCancel(request);
            }

            @Override
            public void progressShow() {
            }

            @Override
            public void progressHide() {
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
            }
        };
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING);
        loadData();
    }

    private void loadData() {
        // Set before sending so the scroll listener waits. The scene type is read fresh for each
        // request, and only the community, the category and the anchor vary between calls.
        mLoading = true;
        String sceneType = LocalPreferences.getString(getContext(), "pref_scene_type_id", "");
        mHandler.findRentalSites2(CommunityHelper.getCommunityId(), resourceCategoryId, null, -1, -1, (byte) -1, (byte) -1,
                -1, -1, null, 0, 0, pageAnchor, sceneType, null);
    }

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        FindRentalSitesCommand cmd = (FindRentalSitesCommand) request.getCommand();
        // The anchor of the request that produced this response decides whether to clear. For
        // example, after a refresh sets pageAnchor to null, that response clears the old rows
        // before adding the new ones.
        if (cmd.getAnchor() == null) {
            rentalSiteDTOs.clear();
        }
        FindRentalSitesCommandResponse restResponse = ((FindRentalSitesRestResponse) response).getResponse();
        // A null response or a missing next anchor ends paging, and the adapter is told to stop
        // loading more.
        pageAnchor = restResponse == null ? null : restResponse.getNextPageAnchor();
        if (restResponse != null && CollectionUtils.isNotEmpty(restResponse.getRentalSites())) {
            rentalSiteDTOs.addAll(restResponse.getRentalSites());
        }
        mAdapter.setStopLoadingMore(pageAnchor == null);
        mAdapter.notifyDataSetChanged();
        // The empty state is shown only when the merged list has no rows.
        mUiSceneView.updateUIStatus(rentalSiteDTOs.isEmpty() ? UiSceneView.UiScene.EMPTY : UiSceneView.UiScene.LOADING_SUCCESS);
    }

    private void openDetail(RentalSiteDTO rentalSiteDTO) {
        String detailUrl = rentalSiteDTO.getDetailUrl();
        // Sites without a detail URL do nothing when tapped.
        if (!TextUtils.isEmpty(detailUrl)) {
            UrlHandler.redirect(getContext(), detailUrl);
        }
    }

    @Override
    public void onRefresh() {
        // Resetting the anchor makes the response replace the list instead of appending to it.
        pageAnchor = null;
        loadData();
    }

    @Override
    public void onUiSceneRetry() {
        // Shows the loading state again and reloads from the first page.
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING);
        pageAnchor = null;
        loadData();
    }
}
