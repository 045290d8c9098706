/*
 * Shows a user's payslips grouped by year. It reads an optional organization id and title from the
 * launch extras, requests the payslip list, and feeds the returned years into PaySlipListAdapter.
 * A Progress helper wraps the list container and the swipe-refresh view, and switches between
 * loading, content, empty, error and network-blocked states as REST callbacks arrive. Its retry
 * callbacks resend the same request. While the list scrolls, a floating label shows the year of
 * the first visible row, and tapping a row routes to the payslip detail screen with that row's id
 * and period.
 */
package com.taltevo.android.oa.salary.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.collection.ArrayMap;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.oa.salary.adapter.PaySlipListAdapter;
import com.taltevo.android.oa.salary.rest.ListUserPayslipsRequest;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.lettersectionslistview.LetterSectionsListView;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.FormatUtils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.salary.ListUserPayslipsCommand;
import com.taltevo.rest.salary.ListUserPayslipsRestResponse;
import com.taltevo.rest.salary.MonthPayslipDetailDTO;
import com.taltevo.rest.salary.PayslipYearDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @类 名： SalaryMainActivity.java
 * @功能描述：工资条列表
 */
public class SalaryMainActivity extends BaseFragmentActivity implements SwipeRefreshLayout.OnRefreshListener,
    Progress.Callback, RestCallback {

    private Progress mOAPaySlipProgress;
    private SwipeRefreshLayout mSrlOAPayslipRefresh;
    private LetterSectionsListView mLetterSectionsListView;
    private FrameLayout mOaPaySlipContainer;
    private PaySlipListAdapter mAdapter;
    private TextView mTvSection;
    /**
     * Defaults to the workbench's current organization; parseArgument may replace it before the
     * first request is sent.
     */
    private long mOrganizationId = WorkbenchHelper.getOrgId();

    /**
     * The bundle's extras are copied onto the intent, so callers can pass "organizationId" and
     * "displayName", the two keys this screen reads.
     */
    public static void actionActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, SalaryMainActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salary_main);
        initialize();
    }

    /**
     * Order matters: the organization id must be parsed before initData sends the request, and the
     * views and adapter must exist before listeners and callbacks touch them.
     */
    private void initialize() {
        parseArgument();
        initView();
        initListener();
        initData();
    }

    private void parseArgument() {
        Bundle bundle = getIntent().getExtras();
        // A missing bundle or a missing key keeps the workbench default, since getLong falls back
        // to the current field value.
        if (bundle != null) {
            // 公司 id
            mOrganizationId = bundle.getLong("organizationId", mOrganizationId);
        }
    }

    private void initView() {
        setSupportHomeButtonFinish(false);
        mOaPaySlipContainer = (FrameLayout) findViewById(R.id.container);
        mSrlOAPayslipRefresh = (SwipeRefreshLayout) findViewById(R.id.srl_oa_payslip_refresh);
        mSrlOAPayslipRefresh.setColorSchemeColors(getResources().getColor(R.color.sdk_color_theme));
        // The pull gesture is switched off at this point, so onRefresh is not reached from a swipe
        // while it stays disabled.
        mSrlOAPayslipRefresh.setEnabled(false);
        mLetterSectionsListView = (LetterSectionsListView) findViewById(R.id.lslv_oa_payslip_list);
        mTvSection = (TextView) findViewById(R.id.include_section);
        mAdapter = new PaySlipListAdapter(this);
        mLetterSectionsListView.setAdapter(mAdapter);

        mOAPaySlipProgress = new Progress(this, this);
        mOAPaySlipProgress.attach(mOaPaySlipContainer,mSrlOAPayslipRefresh);
        mOAPaySlipProgress.loading();

    }

    private void initListener() {
        mSrlOAPayslipRefresh.setOnRefreshListener(this);

        mLetterSectionsListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked row's payslip id and salary period are the only values forwarded to
                // the detail route.
                MonthPayslipDetailDTO monthPayslipDetailDTO = (MonthPayslipDetailDTO)parent.getItemAtPosition(position);
                Long payslipDetailId = monthPayslipDetailDTO.getPayslipDetailId();
                String salaryPeriod = monthPayslipDetailDTO.getSalaryPeriod();
                toSalaryDetailActivity(payslipDetailId, salaryPeriod);
            }
        });

        mLetterSectionsListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The label comes from mapping the flat position to its year. For example, with
                // years of 12 and 5 rows, position 13 falls in the second year, and the label
                // shows that year plus the localized year suffix.
                if (firstVisibleItem >= 0) {
                    String year = mAdapter.getSection(firstVisibleItem);
                    String formatStr = year + getString(R.string.year);
                    mTvSection.setVisibility(View.VISIBLE);
                    mTvSection.setText(formatStr);
                } else {
                    mTvSection.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initData() {
        String displayName = "";
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            displayName = bundle.getString("displayName","");
        }

        // An empty or missing displayName falls back to the generic payslip title.
        setTitle(TextUtils.isEmpty(displayName) ? getString(R.string.pay_slip) : displayName);

        loadPaySlipListData();

    }

    /**
     * The request uses mOrganizationId, so an "organizationId" extra passed to this screen
     * selects which organization's payslips are listed.
     */
    private void loadPaySlipListData() {
        long organizationId = mOrganizationId;
        ListUserPayslipsCommand command = new ListUserPayslipsCommand();
        command.setOrganizationId(organizationId);
        ListUserPayslipsRequest request = new ListUserPayslipsRequest(this, command);
        // Results arrive through onRestComplete, onRestError and onRestStateChanged on this
        // activity. The same path serves the first load, pull-to-refresh and every retry.
        request.setRestCallback(this);
        executeRequest(request.call());

    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home button just closes the screen; any other item goes to the base
            // class.
            case android.R.id.home:
                onBack();
                return true;

            default:
                break;
        }
        return super.onOptionsItemMildSelected(item);
    }

    private void onBack() {
        finish();
    }

    /**
     * Each retry callback shows the loading state again before resending the identical request.
     */
    @Override
    public void todoAfterEmpty() {
        mOAPaySlipProgress.loading();
        loadPaySlipListData();
    }

    @Override
    public void todoAfterError() {
        mOAPaySlipProgress.loading();
        loadPaySlipListData();
    }

    private void updateLocalData() {
        mOAPaySlipProgress.loading();
        List<PayslipYearDTO> payslipYearDTOs = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            PayslipYearDTO payslipYearDTO = new PayslipYearDTO();

            int year = 2018 + i;
            payslipYearDTO.setYear(String.valueOf(year));

            List<MonthPayslipDetailDTO> monthPayslipDetailDTOs = new ArrayList<>();

            for (int j = 0; j < 12; j++) {
                for (int k = 0; k < 3; k++) {
                    MonthPayslipDetailDTO monthPayslipDetailDTO = new MonthPayslipDetailDTO();
                    monthPayslipDetailDTO.setSalaryPeriod(payslipYearDTO.getYear() + FormatUtils.getFormatMonth(j+1));
                    monthPayslipDetailDTO.setPayslipDetailId((long) (i+j+k));
                    long createTime = System.currentTimeMillis() + i * 24 * 60 * 60 * 1000L * 365
                            + j * 24 * 60 * 60 * 1000L * 30 + k * 24 * 60 * 60 * 1000L;
                    monthPayslipDetailDTO.setCreateTime(createTime);
                    monthPayslipDetailDTOs.add(monthPayslipDetailDTO);
                }
            }

            payslipYearDTO.setMonthPayslipDetails(monthPayslipDetailDTOs);

            payslipYearDTOs.add(payslipYearDTO);

        }

        updateAdapterData(payslipYearDTOs);

        mOAPaySlipProgress.loadingSuccess();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        mOAPaySlipProgress.loading();
        loadPaySlipListData();
    }

    @Override
    public void onRefresh() {
        loadPaySlipListData();
    }

    /**
     * Each outcome handler also stops the swipe spinner, so a pull-to-refresh stops spinning
     * whatever state it ends in.
     */
    public void loadSuccess() {
        mOAPaySlipProgress.loadingSuccess();
        mSrlOAPayslipRefresh.setRefreshing(false);
    }

    public void loadSuccessButEmpty() {
        mOAPaySlipProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon,
                getString(R.string.salary_data_empty), null);
        mSrlOAPayslipRefresh.setRefreshing(false);
    }

    public void netwrokBlock() {
        mOAPaySlipProgress.networkblocked(R.drawable.uikit_blankpage_no_wifi_icon,
                getString(R.string.net_error_wait_retry), getString(R.string.retry));
        mSrlOAPayslipRefresh.setRefreshing(false);
    }

    public void error() {
        mOAPaySlipProgress.error(R.drawable.uikit_blankpage_no_wifi_icon,
                getString(R.string.net_error_wait_retry), getString(R.string.retry));
        mSrlOAPayslipRefresh.setRefreshing(false);
    }

    /**
     * The detail screen is opened by route path rather than by class, with the id and period
     * passed as route parameters.
     */
    private void toSalaryDetailActivity(long payslipDetailId, String salaryPeriod) {
        Router.open(new Route.Builder(this).path("zl://salary/payslip-detail")
                .withParam("payslipDetailId", payslipDetailId)
                .withParam("salaryPeriod", salaryPeriod)
                .build());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The response is cast to the list response type. A null or empty year list shows the
        // empty page without touching the adapter, so rows from an earlier load stay in it.
        List<PayslipYearDTO> payslipYearDTOS = ((ListUserPayslipsRestResponse)response).getResponse().getPayslipYears();

        if (payslipYearDTOS == null || payslipYearDTOS.isEmpty()) {
            loadSuccessButEmpty();
        } else {
            updateAdapterData(payslipYearDTOS);
            loadSuccess();
        }

        return true;
    }

    private void updateAdapterData(List<PayslipYearDTO> payslipYearDTOS) {
        // The list keeps the server's year order while the map holds each year's months. A
        // repeated year appears twice in the list, but both entries read the later month list,
        // because put overwrites.
        Map<String, List<MonthPayslipDetailDTO>> sectionsDict = new ArrayMap<>();
        List<String> sectionsArray = new ArrayList<>();
        for (PayslipYearDTO payslipYearDTO: payslipYearDTOS) {
            String  year =  payslipYearDTO.getYear();
            sectionsArray.add(year);
            sectionsDict.put(year, payslipYearDTO.getMonthPayslipDetails());
        }

        mAdapter.setData(sectionsDict, sectionsArray);
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        error();
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Only the QUIT state is shown as a blocked network; every other state leaves the screen
        // unchanged.
        switch (state) {
            case QUIT:
                netwrokBlock();
                break;
            default:
                break;
        }
    }
}
