/*
 * Shows one pay slip, fetched from the server by detail id and organization id taken from the
 * intent extras, and lets the user confirm it or open the creator's contact page. The activity is
 * the callback for both of its requests, the detail list and the confirm command, and tells them
 * apart by the request id set on each. A Progress overlay shows loading until the first reply,
 * then success, error or network-blocked, and its retry hooks reissue the detail request. A
 * returned detail fills the collapsing header, the item list, the watermark and the confirm area,
 * while a missing detail switches to the withdrawn layout.
 */
package com.taltevo.android.oa.salary.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.contacts.fragment.ContactInfoFragment;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.oa.enterprisenotice.utils.EnterpriseNoticeHelper;
import com.taltevo.android.oa.enterprisenotice.utils.EnterpriseNoticeUtil;
import com.taltevo.android.oa.salary.SalaryConstnts;
import com.taltevo.android.oa.salary.rest.ConfirmPayslipRequest;
import com.taltevo.android.oa.salary.rest.ListPayslipsDetailRequest;
import com.taltevo.android.oa.salary.utils.SalaryDateUtils;
import com.taltevo.android.oa.salary.utils.SpanUtils;
import com.taltevo.android.oa.salary.view.SalaryDetailInfoView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.salary.ConfirmPayslipCommand;
import com.taltevo.rest.salary.ListPayslipsDetailCommand;
import com.taltevo.rest.salary.ListPayslipsDetailResponse;
import com.taltevo.rest.salary.ListPayslipsDetailRestResponse;
import com.taltevo.rest.salary.PayslipDetailDTO;
import com.taltevo.rest.salary.SalaryPeriodEmployeeEntityDTO;

import java.util.ArrayList;
import java.util.List;

public class SalaryDetailActivity extends BaseFragmentActivity implements Progress.Callback, RestCallback {

    /**
     * Ids set on each request so the shared RestCallback methods can route a reply to the right
     * handling.
     */
    private static final int LIST_PAY_SLIP_DETAIL_REQUEST = 0;
    private static final int CONFIRM_PAY_SLIP_COMMAND_REQUEST = 1;

    private FrameLayout mContainer;
    private LinearLayout mContent;
    private LinearLayout mWithdrawed;

    private AppBarLayout mAppBarLayout;
    private CollapsingToolbarLayout mCollapsingToolbarLayout;
    private CoordinatorLayout mCoordinatorLayout;
    private LinearLayout mExpandLayout;
    private TextView mTvExpandTitile;
    private TextView mTvExpandCreateTime;
    private TextView mTvToolbatTitle;
    private Toolbar mToolbar;
    private LinearLayout mSalaryDetailContainer;
    private TextView mConfirmed;
    private TextView mTvAutoConfirmData;
    private TextView mTvConfirm;
    private TextView mTvContactCreator;
    private Progress mProgress;

    /**
     * Last detail returned by the server; stays null until a reply carries a non-null detail, and
     * the contact-creator click reads the creator ids from it.
     */
    private PayslipDetailDTO payslipDetailDTO;
    private long payslipDetailId;
    /**
     * Defaults to the current workbench organization; initData replaces it only when the extras
     * hold an "organizationId" above zero.
     */
    private long entityContextId = WorkbenchHelper.getOrgId();
    private String salaryPeriod;
    /**
     * Set only when the slip has both a name and a contact, and passed on to the contact page so
     * it can show the same watermark.
     */
    private String waterMarkText;

    /**
     * The bundle should carry PAY_SLIP_DETAIL_ID and SALARY_PERIOD, and may carry
     * "organizationId"; initData reads them.
     */
    public static void actionActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, SalaryDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salary_detail);
        // Views are bound first because the listeners and initData write to them, and mProgress
        // must exist before the request's callbacks use it.
        initialize();
    }

    private void initialize() {
        initView();
        initListener();
        initData();
    }

    private void initView() {
        mContainer = (FrameLayout) findViewById(R.id.container);
        mContent = (LinearLayout) findViewById(R.id.ll_content);
        mWithdrawed = (LinearLayout)findViewById(R.id.salary_withdrawed);

        mCoordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator_layout);
        mAppBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
        mCollapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar_layout);
        mExpandLayout = (LinearLayout) findViewById(R.id.ll_expand_layout);
        mTvExpandTitile = (TextView) findViewById(R.id.tv_expand_title);
        mTvExpandCreateTime = (TextView) findViewById(R.id.tv_expand_create_time);
        mTvToolbatTitle = (TextView) findViewById(R.id.tv_toolbar_title);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);

        mSalaryDetailContainer = (LinearLayout) findViewById(R.id.ll_salary_detail_container);
        mConfirmed = (TextView) findViewById(R.id.tv_confirmed);
        mTvAutoConfirmData = (TextView) findViewById(R.id.tv_auto_confirm_date);
        mTvConfirm = (TextView) findViewById(R.id.tv_confirm);
        mTvContactCreator = (TextView) findViewById(R.id.tv_contact_creator);

        // Must come before getSupportActionBar, which would otherwise return null and fail on the
        // next call.
        setSupportActionBar(mToolbar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDefaultDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        // The built-in title is off because the custom mTvToolbatTitle view shows the title
        // instead.
        actionBar.setDisplayShowTitleEnabled(false);

        mProgress = new Progress(this, this);
        mProgress.attach(mContainer, mCoordinatorLayout);
        mProgress.loading();
    }

    private void initListener() {
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The AppBarLayout offset is 0 when fully expanded and negative while collapsing,
                // so its absolute value is the pixels scrolled; with a 300 px header, -300 shows
                // the title and -120 hides it.
                int scrollRange = Math.abs(i);
                int expandedHeight = mExpandLayout.getHeight();
                if (scrollRange >= expandedHeight) {
                    // expanded header scrolled away: show the toolbar title
                    mTvToolbatTitle.setVisibility(View.VISIBLE);
                } else {
                    // expanded header still visible: hide the toolbar title
                    if (mExpandLayout.getVisibility() == View.VISIBLE) {
                        mTvToolbatTitle.setVisibility(View.GONE);
                    }
                }
            }
        });

        // Both buttons share one listener that dispatches on the view id.
        mTvConfirm.setOnClickListener(mildClickListener);
        mTvContactCreator.setOnClickListener(mildClickListener);
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Missing extras give id 0 and an empty period; an organizationId of 0 keeps the
            // workbench default.
            payslipDetailId = bundle.getLong(SalaryConstnts.PAY_SLIP_DETAIL_ID, 0L);
            salaryPeriod = bundle.getString(SalaryConstnts.SALARY_PERIOD, "");
            long organizationId = bundle.getLong("organizationId", 0L);
            entityContextId = organizationId > 0L ? organizationId : entityContextId;
        }

        // Title built from the period in the extras so it shows during loading; a successful reply
        // overwrites it with the server's period.
        mTvToolbatTitle.setText(SalaryDateUtils.getYearMonthStr(salaryPeriod) + getString(R.string.pay_slip));

        // Kept collapsed until a detail arrives; onRestComplete expands it only when the reply
        // carries one.
        mAppBarLayout.setExpanded(false);

        loadPaySlipDetailData();
    }

    /**
     * Used for the first load and for every retry hook; the LIST id routes its results in the
     * callbacks.
     */
    private void loadPaySlipDetailData() {
        ListPayslipsDetailCommand listPayslipsDetailCommand = new ListPayslipsDetailCommand();
        listPayslipsDetailCommand.setOrganizationId(entityContextId);
        listPayslipsDetailCommand.setPayslipDetailId(payslipDetailId);
        ListPayslipsDetailRequest listPayslipsDetailRequest = new ListPayslipsDetailRequest(this, listPayslipsDetailCommand);
        listPayslipsDetailRequest.setId(LIST_PAY_SLIP_DETAIL_REQUEST);
        listPayslipsDetailRequest.setRestCallback(this);
        executeRequest(listPayslipsDetailRequest.call());
    }

    public void loadSuccess() {
        mProgress.loadingSuccess();
    }

    public void loadSuccessButEmpty() {
        mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, getString(R.string.salary_data_empty), null);
    }

    public void netwrokBlock() {
        mProgress.networkblocked(R.drawable.uikit_blankpage_no_wifi_icon, getString(R.string.net_error_wait_retry), getString(R.string.retry));
    }

    public void error() {
        mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, getString(R.string.net_error_wait_retry), getString(R.string.retry));
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case LIST_PAY_SLIP_DETAIL_REQUEST:{
                // The cast relies on the LIST request always answering with a
                // ListPayslipsDetailRestResponse.
                ListPayslipsDetailResponse listPayslipsDetailResponse = ((ListPayslipsDetailRestResponse)response).getResponse();
                if (listPayslipsDetailResponse != null && listPayslipsDetailResponse.getDetail() != null) {
                    payslipDetailDTO = listPayslipsDetailResponse.getDetail();
                    mAppBarLayout.setExpanded(true);
                    updatePaySlipDetailData(payslipDetailDTO);
                } else {
                    mAppBarLayout.setExpanded(false);
                    updateNullDateUI();
                }
                loadSuccess();
            }
                break;
            case CONFIRM_PAY_SLIP_COMMAND_REQUEST:{
                // The confirmed look is applied locally without reloading the detail.
                updateComfirmUI(true);
                hideProgress();
                ToastManager.show(this, R.string.salary_confirm_suc);
            }
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String message) {
        switch (request.getId()) {
            case LIST_PAY_SLIP_DETAIL_REQUEST:{
                error();
            }
                break;
            case CONFIRM_PAY_SLIP_COMMAND_REQUEST:{
                hideProgress();
                ToastManager.show(this, R.string.net_error_wait_retry);
            }
                break;
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state){
            case RUNNING:{
                switch (request.getId()) {
                    case CONFIRM_PAY_SLIP_COMMAND_REQUEST:{
                        showProgress(getString(R.string.salary_confirm_loading));
                    }
                        break;
                }
            }
                break;
            case QUIT:{
                switch (request.getId()) {
                    case LIST_PAY_SLIP_DETAIL_REQUEST:{
                        netwrokBlock();
                    }
                        break;
                    case CONFIRM_PAY_SLIP_COMMAND_REQUEST:{
                        hideProgress();
                    }
                        break;
                }
            }
                break;
        }
    }

    /**
     * Withdrawn state: the header and content are hidden and only the withdrawn notice shows.
     */
    private void updateNullDateUI() {
        mExpandLayout.setVisibility(View.GONE);
        mWithdrawed.setVisibility(View.VISIBLE);
        mContent.setVisibility(View.GONE);
    }

    private void updatePaySlipDetailData(PayslipDetailDTO payslipDetailDTO) {
        // A status of 2 counts as confirmed; any other value leaves the confirm button and
        // auto-confirm date showing.
        Byte status = payslipDetailDTO.getStatus();

        List<SalaryPeriodEmployeeEntityDTO> payslipContent = payslipDetailDTO.getPayslipContent();
        List<SalaryPeriodEmployeeEntityDTO> displayInfos = new ArrayList<>();

        // Entries with an empty name or value are dropped, and null content gives an empty list;
        // for example ("Base","5000") and ("Bonus","") keep only Base.
        if (payslipContent != null) {
            for (SalaryPeriodEmployeeEntityDTO info : payslipContent) {
                if (!TextUtils.isEmpty(info.getGroupEntityName()) && !TextUtils.isEmpty(info.getSalaryValue())) {
                    displayInfos.add(info);
                }
            }
        }

        // A fresh view is built on each call and the container is cleared first, so repeated loads
        // never stack duplicate lists.
        SalaryDetailInfoView salarDetailInfoView = new SalaryDetailInfoView(this);
        salarDetailInfoView.bindData(displayInfos);
        View view = salarDetailInfoView.getView();
        mSalaryDetailContainer.removeAllViews();
        mSalaryDetailContainer.addView(view);

        // The server's period replaces the title that was built from the intent extra.
        String title = SalaryDateUtils.getYearMonthStr(payslipDetailDTO.getSalaryPeriod()) + getString(R.string.pay_slip);
        mTvToolbatTitle.setText(title);
        mTvExpandTitile.setText(title);
        // The create time is millis, turned into a Date and then into the display string.
        mTvExpandCreateTime.setText("发放日期：" + DateUtils.changeDate2String1(DateUtils.changLong2Date(payslipDetailDTO.getCreateTime())));

        // 自动确认文字高亮显示
        int colorReadless = Color.parseColor("#F58F3E");
        mTvAutoConfirmData.setText(new SpanUtils()
                .append(getString(R.string.salary_auto_confirm_1))
                .append(DateUtils.changeDate2String1(DateUtils.changLong2Date(payslipDetailDTO.getConfirmTime())))
                .setForegroundColor(colorReadless)
                .append("自动确认")
                .create());

        // Watermark is drawn from the employee name and contact over the detail container.
        updateWaterText(payslipDetailDTO.getName(), payslipDetailDTO.getUserContact());
        updateComfirmUI(status.byteValue() == 2);

        // The creator button shows only when the creator detail id is non-null and above zero, the
        // same test the click handler repeats.
        boolean hasCreator = payslipDetailDTO.getCreatorDetailId() == null ? false : payslipDetailDTO.getCreatorDetailId().longValue() > 0L;
        mTvContactCreator.setVisibility(hasCreator ? View.VISIBLE : View.GONE);
    }

    /**
     * When not confirmed, the confirmed label goes INVISIBLE rather than GONE, so it keeps its
     * space in the layout.
     */
    private void updateComfirmUI(boolean isConfirm) {
        mTvConfirm.setVisibility(isConfirm ? View.GONE : View.VISIBLE);
        mTvAutoConfirmData.setVisibility(isConfirm ? View.GONE : View.VISIBLE);
        mConfirmed.setVisibility(isConfirm ? View.VISIBLE : View.INVISIBLE);
    }

    // 设置水印
    private void updateWaterText(String name, String phone) {
        // Both values must be non-empty; otherwise the watermark is cleared with empty text while
        // waterMarkText keeps any earlier value.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(phone)) {
            waterMarkText = EnterpriseNoticeUtil.parseWaterMarkText1(name, phone);
            EnterpriseNoticeHelper.setWaterMarkText(waterMarkText, mSalaryDetailContainer);
        } else {
            EnterpriseNoticeHelper.setWaterMarkText("", mSalaryDetailContainer);
        }
    }

    /**
     * All three retry hooks do the same thing: show loading again and reissue the detail request.
     */
    @Override
    public void todoAfterEmpty() {
        mProgress.loading();
        loadPaySlipDetailData();
    }

    @Override
    public void todoAfterError() {
        mProgress.loading();
        loadPaySlipDetailData();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        mProgress.loading();
        loadPaySlipDetailData();
    }

    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.tv_confirm:
                    // Uses the same organization and detail ids as the list request; its progress
                    // and result come back through the CONFIRM id in the callbacks.
                    ConfirmPayslipCommand confirmCommand = new ConfirmPayslipCommand();
                    confirmCommand.setOrganizationId(entityContextId);
                    confirmCommand.setPayslipDetailId(payslipDetailId);
                    ConfirmPayslipRequest confirmPayslipRequest = new ConfirmPayslipRequest(SalaryDetailActivity.this, confirmCommand);
                    confirmPayslipRequest.setId(CONFIRM_PAY_SLIP_COMMAND_REQUEST);
                    confirmPayslipRequest.setRestCallback(SalaryDetailActivity.this);
                    executeRequest(confirmPayslipRequest.call());
                    break;
                case R.id.tv_contact_creator:
                    // Guards against a missing creator even though the button is already hidden in
                    // that case.
                    if (payslipDetailDTO.getCreatorDetailId() == null
                            || payslipDetailDTO.getCreatorDetailId() <= 0) {
                        return ;
                    }
                    // A null creator uid is sent as 0.
                    long ownerId = payslipDetailDTO.getCreatorUid() == null ? 0L : payslipDetailDTO.getCreatorUid();
                    long targetId = payslipDetailDTO.getCreatorDetailId() == null ? 0L : payslipDetailDTO.getCreatorDetailId();
                    // Passes the watermark and organization so the contact page matches this
                    // slip's context.
                    ContactInfoFragment.newInstance(SalaryDetailActivity.this, ownerId, targetId, waterMarkText, true, entityContextId);
                    break;
            }
        }
    };

    private void addData() {
        PayslipDetailDTO payslipDetailDTO = new PayslipDetailDTO();
        List<SalaryPeriodEmployeeEntityDTO> pbjects = new ArrayList<>();
        SalaryPeriodEmployeeEntityDTO pbject = null;
        for (int i = 0; i < 20; i++) {
            pbject = new SalaryPeriodEmployeeEntityDTO();
            pbject.setGroupEntityName("key_asdfsdfsadfasdf" + i);
            pbject.setSalaryValue("values_sdfdsfsdfsdfdsdfsdfssdafsadfasdfsdf_" + i);
            pbjects.add(pbject);
        }
        payslipDetailDTO.setSalaryPeriod("201804");
        payslipDetailDTO.setCreateTime(System.currentTimeMillis());
        payslipDetailDTO.setConfirmTime(System.currentTimeMillis());
        payslipDetailDTO.setPayslipContent(pbjects);
        payslipDetailDTO.setStatus((byte) 0);
        payslipDetailDTO.setName("张三");
        payslipDetailDTO.setUserContact("13800000000");
        payslipDetailDTO.setCreatorUid(16001L);
        updatePaySlipDetailData(payslipDetailDTO);
        mProgress.loadingSuccess();
        this.payslipDetailDTO = payslipDetailDTO;
    }

}
