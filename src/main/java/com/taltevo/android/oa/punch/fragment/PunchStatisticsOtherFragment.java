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
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.oa.punch.adapter.ApplicationAbnormalAdapter;
import com.taltevo.android.oa.punch.adapter.PunchAbnormalAdapter;
import com.taltevo.android.oa.punch.adapter.SecondaryListAdapter.DataTree;
import com.taltevo.android.oa.punch.rest.MonthlyStatisticsByMemberRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.punch.PunchExceptionRequestItemDetailDTO;
import com.taltevo.rest.techpark.punch.PunchExceptionRequestStatisticsItemDTO;
import com.taltevo.rest.techpark.punch.PunchMonthlyStatisticsByMemberCommand;
import com.taltevo.rest.techpark.punch.PunchMonthlyStatisticsByMemberResponse;
import com.taltevo.rest.techpark.punch.PunchMonthlyStatisticsByMemberRestResponse;
import com.taltevo.rest.techpark.punch.PunchStatusItemDetailDTO;
import com.taltevo.rest.techpark.punch.PunchStatusStatisticsItemDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 同事某月的考勤统计：出勤、休息天数，打卡异常与申请的各项次数
 */
public class PunchStatisticsOtherFragment extends BaseFragment implements Progress.Callback, RestCallback {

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

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_punch_statistics_my, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        String userName = null;
        if (args != null) {
            mOrganizationId = args.getLong("organizationId", mOrganizationId);
            mUserId = args.getLong("userId", 0);
            mDetailId = args.getLong("user_detail_id", 0);
            mMonth = args.getString("query_by_month");
            userName = args.getString("user_name");
        }
        getActivity().setTitle(TextUtils.isEmpty(userName) ? "考勤统计" : userName);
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
        findViewById(R.id.swipe_refresh_layout).setEnabled(false);
        mProgress = new Progress(getContext(), this);
        mProgress.attach((FrameLayout) findViewById(R.id.fl_container), (NestedScrollView) findViewById(R.id.nsv_container));
        monthlyStatisticsByMemberRequest();
    }

    private void monthlyStatisticsByMemberRequest() {
        mProgress.loading();
        PunchMonthlyStatisticsByMemberCommand cmd = new PunchMonthlyStatisticsByMemberCommand();
        cmd.setOrganizationId(mOrganizationId);
        cmd.setStatisticsMonth(mMonth);
        cmd.setUserId(mUserId);
        cmd.setDetailId(mDetailId);
        MonthlyStatisticsByMemberRequest request = new MonthlyStatisticsByMemberRequest(getContext(), cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void updateUI(PunchMonthlyStatisticsByMemberResponse response) {
        int workDays = response.getWorkDayCount() == null ? 0 : response.getWorkDayCount();
        int restDays = response.getRestDayCount() == null ? 0 : response.getRestDayCount();
        mTvSum.setText(String.format("（出勤：%1$d天 休息：%2$d天）", workDays, restDays));

        List<DataTree<PunchStatusStatisticsItemDTO, PunchStatusItemDetailDTO>> punchTrees = new ArrayList<>();
        if (response.getPunchStatusStatisticsList() != null) {
            for (PunchStatusStatisticsItemDTO dto : response.getPunchStatusStatisticsList()) {
                if (dto.getNum() != null && dto.getNum() > 0) {
                    punchTrees.add(new DataTree<>(dto, new ArrayList<PunchStatusItemDetailDTO>()));
                }
            }
        }
        mPunchAbnormalAdapter.setData(punchTrees);
        mRvPunchAbnormal.setVisibility(punchTrees.isEmpty() ? View.GONE : View.VISIBLE);
        mIvPunchNotAbnormal.setVisibility(punchTrees.isEmpty() ? View.VISIBLE : View.GONE);

        List<DataTree<PunchExceptionRequestStatisticsItemDTO, PunchExceptionRequestItemDetailDTO>> requestTrees = new ArrayList<>();
        if (response.getExceptionRequestStatisticsList() != null) {
            for (PunchExceptionRequestStatisticsItemDTO dto : response.getExceptionRequestStatisticsList()) {
                if (dto.getNum() != null && dto.getNum() > 0) {
                    requestTrees.add(new DataTree<>(dto, new ArrayList<PunchExceptionRequestItemDetailDTO>()));
                }
            }
        }
        mApplicationAbnormalAdapter.setData(requestTrees);
        mRvApplicationAbnormal.setVisibility(requestTrees.isEmpty() ? View.GONE : View.VISIBLE);
        mIvApplicationNotAbnormal.setVisibility(requestTrees.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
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
        mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, errorDescription, getString(R.string.retry));
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        if (state == RestRequestBase.RestState.QUIT) {
            mProgress.networkblocked(R.drawable.uikit_blankpage_no_wifi_icon, getString(R.string.no_network_dialog), getString(R.string.retry));
        }
    }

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
