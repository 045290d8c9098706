/*
 * Loads one member's attendance statistics for a month and shows work and rest day totals plus two
 * expandable lists, punch-status items and exception-request items, each holding only items with a
 * positive count. An item's details are fetched on its first click, one fetch per list at a time,
 * tracked by a group index and the clicked holder. The reply is stored in the item's tree and the
 * click replayed to expand it, while a failure resets the arrow. Tapping a detail opens that day's
 * punch records or the workflow case, and Progress retries rerun the statistics request.
 */
package com.taltevo.android.oa.punch.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.oa.punch.PunchConstants;
import com.taltevo.android.oa.punch.activity.PunchRecordActivity;
import com.taltevo.android.oa.punch.adapter.ApplicationAbnormalAdapter;
import com.taltevo.android.oa.punch.adapter.PunchAbnormalAdapter;
import com.taltevo.android.oa.punch.adapter.SecondaryListAdapter;
import com.taltevo.android.oa.punch.adapter.SecondaryListAdapter.DataTree;
import com.taltevo.android.oa.punch.adapter.holder.ApplicationAbnormalGroupHolder;
import com.taltevo.android.oa.punch.adapter.holder.ApplicationAbnormalSubItemHolder;
import com.taltevo.android.oa.punch.adapter.holder.PunchAbnormalGroupHolder;
import com.taltevo.android.oa.punch.adapter.holder.PunchAbnormalSubItemHolder;
import com.taltevo.android.oa.punch.rest.ListItemDetailsOfAPunchExceptionRequest;
import com.taltevo.android.oa.punch.rest.ListItemDetailsOfAPunchStatusRequest;
import com.taltevo.android.oa.punch.rest.MonthlyStatisticsByMemberRequest;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.vendor.modual.workflow.independent.CaseInfoViewMapping;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.flow.FlowCaseSearchType;
import com.taltevo.rest.techpark.punch.ListPunchExceptionRequestItemDetailCommand;
import com.taltevo.rest.techpark.punch.ListPunchStatusItemDetailCommand;
import com.taltevo.rest.techpark.punch.PunchExceptionRequestItemDetailDTO;
import com.taltevo.rest.techpark.punch.PunchExceptionRequestStatisticsItemDTO;
import com.taltevo.rest.techpark.punch.PunchListItemDetailsOfAPunchExceptionRequestRestResponse;
import com.taltevo.rest.techpark.punch.PunchListItemDetailsOfAPunchStatusRestResponse;
import com.taltevo.rest.techpark.punch.PunchMonthlyStatisticsByMemberCommand;
import com.taltevo.rest.techpark.punch.PunchMonthlyStatisticsByMemberResponse;
import com.taltevo.rest.techpark.punch.PunchMonthlyStatisticsByMemberRestResponse;
import com.taltevo.rest.techpark.punch.PunchStatusItemDetailDTO;
import com.taltevo.rest.techpark.punch.PunchStatusStatisticsItemDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 同事某月的考勤统计：出勤、休息天数，打卡异常与申请的各项次数；点开一项列出那几天，点一天看打卡记录或申请
 */
public class PunchStatisticsOtherFragment extends BaseFragment implements Progress.Callback, RestCallback,
        PunchAbnormalAdapter.onPunchAbnormalGroupItemClickListener, ApplicationAbnormalAdapter.onApplicationAbnormalGroupItemClickListener {

    /**
     * Reply routing ids: onRestComplete handles the two detail ids explicitly and treats every
     * other id as the statistics reply.
     */
    private static final int REQUEST_STATISTICS = 0;
    private static final int REQUEST_PUNCH_DETAILS = 1;
    private static final int REQUEST_EXCEPTION_DETAILS = 2;

    private Progress mProgress;
    private TextView mTvSum;
    private RecyclerView mRvPunchAbnormal;
    private RecyclerView mRvApplicationAbnormal;
    private View mIvPunchNotAbnormal;
    private View mIvApplicationNotAbnormal;
    private final PunchAbnormalAdapter mPunchAbnormalAdapter = new PunchAbnormalAdapter();
    private final ApplicationAbnormalAdapter mApplicationAbnormalAdapter = new ApplicationAbnormalAdapter();

    private long mOrganizationId = WorkbenchHelper.getOrgId();
    private Long mUserId;
    private Long mDetailId;
    private String mMonth;
    private String mUserName;
    /**
     * Group lists built by updateUI with null sub items; the group index from the adapters'
     * callbacks is used directly as an index here, and fetched details are stored into these same
     * tree objects.
     */
    private List<DataTree<PunchStatusStatisticsItemDTO, PunchStatusItemDetailDTO>> mPunchTrees = new ArrayList<>();
    private List<DataTree<PunchExceptionRequestStatisticsItemDTO, PunchExceptionRequestItemDetailDTO>> mRequestTrees = new ArrayList<>();
    /**
     * Holder of the group whose details are loading, kept so the reply or failure can update its
     * arrow.
     */
    private PunchAbnormalGroupHolder mPunchGroupHolder;
    private ApplicationAbnormalGroupHolder mRequestGroupHolder;
    /**
     * -1 means no detail request of that list is in flight; otherwise it is the index of the group
     * being loaded.
     */
    private int mPunchGroupIndex = -1;
    private int mRequestGroupIndex = -1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_punch_statistics_my, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Keeps the workbench organization if the key is missing.
            mOrganizationId = args.getLong("organizationId", mOrganizationId);
            // A missing key yields 0, not null, so with arguments present the user and detail ids
            // are always sent, possibly as 0.
            mUserId = args.getLong("userId", 0);
            mDetailId = args.getLong("user_detail_id", 0);
            mMonth = args.getString("query_by_month");
            mUserName = args.getString("user_name");
            // 从某项的人员列表进来时，自动展开那一项
            if (args.containsKey(PunchConstants.PUNCH_STATUS_TYPE)) {
                mPunchAbnormalAdapter.setItemType(args.getByte(PunchConstants.PUNCH_STATUS_TYPE));
            }
            if (args.containsKey(PunchConstants.PUNCH_EXCEPTION_REQEUST_TYPE)) {
                mApplicationAbnormalAdapter.setItemType(args.getByte(PunchConstants.PUNCH_EXCEPTION_REQEUST_TYPE));
            }
        }
        getActivity().setTitle(TextUtils.isEmpty(mUserName) ? "考勤统计" : mUserName);
        ((TextView) findViewById(R.id.tv_oa_punch_date)).setText(mMonth);
        mTvSum = (TextView) findViewById(R.id.tv_punch_sum_static);
        mIvPunchNotAbnormal = findViewById(R.id.iv_oa_punch_my_static_punch_not_abnoremal);
        mIvApplicationNotAbnormal = findViewById(R.id.iv_oa_punch_my_static_application_not_abnoremal);
        mRvPunchAbnormal = (RecyclerView) findViewById(R.id.rv_oa_punch_my_static_punch_abnormal);
        mRvApplicationAbnormal = (RecyclerView) findViewById(R.id.rv_oa_punch_my_static_application_abnormal);
        mRvPunchAbnormal.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvPunchAbnormal.setAdapter(mPunchAbnormalAdapter);
        mRvApplicationAbnormal.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvApplicationAbnormal.setAdapter(mApplicationAbnormalAdapter);
        mPunchAbnormalAdapter.setOnPunchAbnormalGroupItemClickListener(this);
        mApplicationAbnormalAdapter.setOnApplicationAbnormalGroupItemClickListener(this);
        mPunchAbnormalAdapter.setOnPunchAbnormalSubItemClickListener(new PunchAbnormalAdapter.onPunchAbnormalSubItemClickListener() {
            @Override
            public void onGroupItemClick(PunchAbnormalSubItemHolder holder, int groupPosition, int childPosition) {
                // A null punchDate is passed as 0, which PunchRecordActivity treats as no date
                // given, opening on the current day.
                Long punchDate = mPunchTrees.get(groupPosition).getSubItems().get(childPosition).getPunchDate();
                PunchRecordActivity.actionActivity(getContext(), mOrganizationId, punchDate == null ? 0 : punchDate, mUserId, mDetailId, mUserName);
            }
        });
        mApplicationAbnormalAdapter.setOnApplicationAbnormalSubItemClickListener(new ApplicationAbnormalAdapter.onApplicationAbnormalSubItemClickListener() {
            @Override
            public void onGroupItemClick(ApplicationAbnormalSubItemHolder holder, int groupPosition, int childPosition) {
                // Opens the request's workflow case with the SUPERVISOR search type in the OA
                // approval module.
                Router.open(new Route.Builder(getActivity()).path("zl://workflow/detail")
                        .withParam("flowCaseId", mRequestTrees.get(groupPosition).getSubItems().get(childPosition).getFlowCaseId())
                        .withParam("flowUserType", FlowCaseSearchType.SUPERVISOR.getCode())
                        .withParam("moduleId", CaseInfoViewMapping.OA_APPROVAL.getCode())
                        .build());
            }
        });
        // Pull to refresh is switched off; reloading goes through the Progress retry callbacks
        // instead.
        findViewById(R.id.swipe_refresh_layout).setEnabled(false);
        mProgress = new Progress(getContext(), this);
        mProgress.attach((FrameLayout) findViewById(R.id.fl_container), (NestedScrollView) findViewById(R.id.nsv_container));
        monthlyStatisticsByMemberRequest();
    }

    private void monthlyStatisticsByMemberRequest() {
        // Shows the loading page on the first load and on every retry.
        mProgress.loading();
        PunchMonthlyStatisticsByMemberCommand cmd = new PunchMonthlyStatisticsByMemberCommand();
        cmd.setOrganizationId(mOrganizationId);
        cmd.setStatisticsMonth(mMonth);
        cmd.setUserId(mUserId);
        cmd.setDetailId(mDetailId);
        MonthlyStatisticsByMemberRequest request = new MonthlyStatisticsByMemberRequest(getContext(), cmd);
        request.setId(REQUEST_STATISTICS);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * 一项的明细未取时先向服务器要这位同事那一项的日子，取到后再展开；已取的展开或收起
     */
    @Override
    public void onGroupItemClick(Boolean expand, PunchAbnormalGroupHolder holder, int index) {
        // toggle reads the current flag from the adapter itself rather than from the expand
        // argument.
        DataTree<PunchStatusStatisticsItemDTO, PunchStatusItemDetailDTO> tree = mPunchTrees.get(index);
        if (tree.getSubItems() != null) {
            // Details already loaded, possibly empty: the group row's current flat position is
            // where toggle inserts or removes its detail rows.
            holder.updateArrow(toggle(mPunchAbnormalAdapter, holder.getAdapterPosition(), index, tree.getSubItems().size()));
        } else if (mPunchGroupIndex < 0) {
            mPunchGroupHolder = holder;
            mPunchGroupIndex = index;
            // The arrow shows loading until onRestComplete expands the item or detailsFailed
            // resets it.
            holder.updateArrow(PunchAbnormalGroupHolder.LOADING);
            ListPunchStatusItemDetailCommand cmd = new ListPunchStatusItemDetailCommand();
            cmd.setOrganizationId(mOrganizationId);
            cmd.setStatisticsMonth(mMonth);
            cmd.setPunchStatusStatisticsItemType(tree.getGroupItem().getItemType());
            cmd.setUserId(mUserId);
            // Filters by the clicked item's type from the statistics reply, with the same month,
            // user and detail ids as the statistics request.
            cmd.setDetailId(mDetailId);
            ListItemDetailsOfAPunchStatusRequest request = new ListItemDetailsOfAPunchStatusRequest(getContext(), cmd);
            request.setId(REQUEST_PUNCH_DETAILS);
            request.setRestCallback(this);
            executeRequest(request.call());
        }
    }

    @Override
    public void onGroupItemClick(Boolean expand, ApplicationAbnormalGroupHolder holder, int index) {
        // Same flow as the punch overload, for the exception-request list and its own in-flight
        // fields.
        DataTree<PunchExceptionRequestStatisticsItemDTO, PunchExceptionRequestItemDetailDTO> tree = mRequestTrees.get(index);
        if (tree.getSubItems() != null) {
            holder.updateArrow(toggle(mApplicationAbnormalAdapter, holder.getAdapterPosition(), index, tree.getSubItems().size()));
        } else if (mRequestGroupIndex < 0) {
            mRequestGroupHolder = holder;
            mRequestGroupIndex = index;
            holder.updateArrow(ApplicationAbnormalGroupHolder.LOADING);
            ListPunchExceptionRequestItemDetailCommand cmd = new ListPunchExceptionRequestItemDetailCommand();
            cmd.setOrganizationId(mOrganizationId);
            cmd.setStatisticsMonth(mMonth);
            cmd.setPunchExceptionRequestStatisticsItemType(tree.getGroupItem().getItemType());
            cmd.setUserId(mUserId);
            cmd.setDetailId(mDetailId);
            ListItemDetailsOfAPunchExceptionRequest request = new ListItemDetailsOfAPunchExceptionRequest(getContext(), cmd);
            request.setId(REQUEST_EXCEPTION_DETAILS);
            request.setRestCallback(this);
            executeRequest(request.call());
        }
    }

    /**
     * 展开或收起一项，其明细行紧跟在该项之后；返回箭头的新状态
     */
    private int toggle(SecondaryListAdapter adapter, int position, int index, int size) {
        // The flag is flipped before notifying because getItemCount reads it, and the notified
        // range must match the new count. E.g. a collapsed group at position 2 with 3 details
        // becomes expanded, rows 3 to 5 are inserted and EXPAND is returned.
        List<Boolean> status = adapter.getGroupItemStatus();
        boolean expanded = status.get(index);
        status.set(index, !expanded);
        if (expanded) {
            adapter.notifyItemRangeRemoved(position + 1, size);
        } else {
            adapter.notifyItemRangeInserted(position + 1, size);
        }
        // The punch holder's constants are returned for both lists and passed to either holder's
        // updateArrow.
        return expanded ? PunchAbnormalGroupHolder.UNEXPAND : PunchAbnormalGroupHolder.EXPAND;
    }

    private void updateUI(PunchMonthlyStatisticsByMemberResponse response) {
        // Missing counts are shown as 0.
        int workDays = response.getWorkDayCount() == null ? 0 : response.getWorkDayCount();
        int restDays = response.getRestDayCount() == null ? 0 : response.getRestDayCount();
        mTvSum.setText(String.format("（出勤：%1$d天 休息：%2$d天）", workDays, restDays));

        List<DataTree<PunchStatusStatisticsItemDTO, PunchStatusItemDetailDTO>> punchTrees = new ArrayList<>();
        // 明细为null表示尚未取
        if (response.getPunchStatusStatisticsList() != null) {
            for (PunchStatusStatisticsItemDTO dto : response.getPunchStatusStatisticsList()) {
                // Items with a null or zero count are left out, so group indices refer to this
                // filtered list.
                if (dto.getNum() != null && dto.getNum() > 0) {
                    punchTrees.add(new DataTree<PunchStatusStatisticsItemDTO, PunchStatusItemDetailDTO>(dto, null));
                }
            }
        }
        // The new lists replace the old ones, dropping any details loaded before.
        mPunchTrees = punchTrees;
        mPunchAbnormalAdapter.setData(punchTrees);
        // An empty list hides the RecyclerView and shows the no-abnormality image instead.
        mRvPunchAbnormal.setVisibility(punchTrees.isEmpty() ? View.GONE : View.VISIBLE);
        mIvPunchNotAbnormal.setVisibility(punchTrees.isEmpty() ? View.VISIBLE : View.GONE);

        List<DataTree<PunchExceptionRequestStatisticsItemDTO, PunchExceptionRequestItemDetailDTO>> requestTrees = new ArrayList<>();
        if (response.getExceptionRequestStatisticsList() != null) {
            for (PunchExceptionRequestStatisticsItemDTO dto : response.getExceptionRequestStatisticsList()) {
                if (dto.getNum() != null && dto.getNum() > 0) {
                    requestTrees.add(new DataTree<PunchExceptionRequestStatisticsItemDTO, PunchExceptionRequestItemDetailDTO>(dto, null));
                }
            }
        }
        mRequestTrees = requestTrees;
        mApplicationAbnormalAdapter.setData(requestTrees);
        mRvApplicationAbnormal.setVisibility(requestTrees.isEmpty() ? View.GONE : View.VISIBLE);
        mIvApplicationNotAbnormal.setVisibility(requestTrees.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (request.getId() == REQUEST_PUNCH_DETAILS) {
            // A null body and a null details list are treated the same.
            List<PunchStatusItemDetailDTO> details = ((PunchListItemDetailsOfAPunchStatusRestResponse) response).getResponse() == null ? null
                    : ((PunchListItemDetailsOfAPunchStatusRestResponse) response).getResponse().getDetails();
            // Details are stored first, with null replaced by an empty list so the item counts as
            // loaded. Then the in-flight marker is cleared and the click replayed; with non-null
            // sub items the replay takes the toggle branch and expands the item.
            int index = mPunchGroupIndex;
            mPunchGroupIndex = -1;
            mPunchTrees.get(index).setSubItems(details == null ? new ArrayList<PunchStatusItemDetailDTO>() : details);
            // The replay uses the stored holder and its current adapter position.
            onGroupItemClick(false, mPunchGroupHolder, index);
            return true;
        }
        if (request.getId() == REQUEST_EXCEPTION_DETAILS) {
            List<PunchExceptionRequestItemDetailDTO> details = ((PunchListItemDetailsOfAPunchExceptionRequestRestResponse) response).getResponse() == null ? null
                    : ((PunchListItemDetailsOfAPunchExceptionRequestRestResponse) response).getResponse().getDetails();
            int index = mRequestGroupIndex;
            mRequestGroupIndex = -1;
            mRequestTrees.get(index).setSubItems(details == null ? new ArrayList<PunchExceptionRequestItemDetailDTO>() : details);
            onGroupItemClick(false, mRequestGroupHolder, index);
            return true;
        }
        // Any other id is the statistics reply; a null body shows the empty page.
        PunchMonthlyStatisticsByMemberResponse statistics = ((PunchMonthlyStatisticsByMemberRestResponse) response).getResponse();
        if (statistics == null) {
            mProgress.loadingSuccessButEmpty();
        } else {
            updateUI(statistics);
            mProgress.loadingSuccess();
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Detail failures restore the arrow and show a short toast; a statistics failure shows the
        // error page with a retry button. Both are reported as handled.
        if (request.getId() != REQUEST_STATISTICS) {
            detailsFailed(request.getId());
            ToastManager.showToastShort(getContext(), "加载失败");
            return true;
        }
        mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, errorDescription, getString(R.string.retry));
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // On the QUIT state a detail request is reset like a failure, while the statistics request
        // shows the network-blocked page.
        if (state == RestRequestBase.RestState.QUIT && request.getId() != REQUEST_STATISTICS) {
            detailsFailed(request.getId());
        } else if (state == RestRequestBase.RestState.QUIT) {
            mProgress.networkblocked(R.drawable.uikit_blankpage_no_wifi_icon, getString(R.string.no_network_dialog), getString(R.string.retry));
        }
    }

    /**
     * 明细没取到：箭头复原，可再点一次重取
     */
    private void detailsFailed(int requestId) {
        // The index check makes a second call for the same request a no-op, e.g. when both
        // onRestError and a QUIT state arrive.
        if (requestId == REQUEST_PUNCH_DETAILS && mPunchGroupIndex >= 0) {
            mPunchGroupIndex = -1;
            mPunchGroupHolder.updateArrow(PunchAbnormalGroupHolder.UNEXPAND);
        } else if (requestId == REQUEST_EXCEPTION_DETAILS && mRequestGroupIndex >= 0) {
            mRequestGroupIndex = -1;
            mRequestGroupHolder.updateArrow(ApplicationAbnormalGroupHolder.UNEXPAND);
        }
    }

    /**
     * All three Progress retry callbacks simply rerun the statistics request.
     */
    @Override
    public void todoAfterEmpty() {
        monthlyStatisticsByMemberRequest();
    }

    @Override
    public void todoAfterError() {
        monthlyStatisticsByMemberRequest();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        monthlyStatisticsByMemberRequest();
    }
}
