/*
 * Shows one department's punch exception requests for a single day or a whole month, as tabs with
 * one per statistics item type. parseArgument reads the launch extras, picks day or month mode and
 * builds the title. initData then shows the Progress loading state and sends one members request.
 * onRestComplete turns the response into a title list and a PunchExceptionRequestListFragment per
 * item, each given the whole response and its own item as JSON, and selects the tab matching the
 * response's current item type. Errors, the QUIT state and Progress retries all go back to
 * initData, which resends the request.
 */
package com.taltevo.android.oa.punch.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.oa.base.adapter.BaseViewPagerAdapter;
import com.taltevo.android.oa.punch.fragment.PunchExceptionRequestListFragment;
import com.taltevo.android.oa.punch.rest.ListMembersOfAPunchExceptionRequest;
import com.taltevo.android.sdk.widget.zltablayout.TabItem;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.punch.ListPunchExceptionRequestMembersCommand;
import com.taltevo.rest.techpark.punch.ListPunchExceptionRequestMembersResponse;
import com.taltevo.rest.techpark.punch.PunchExceptionRequestStatisticsItemDTO;
import com.taltevo.rest.techpark.punch.PunchExceptionRequestStatisticsItemType;
import com.taltevo.rest.techpark.punch.PunchListMembersOfAPunchExceptionRequestRestResponse;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 各部门 的 月/日 异常详情 列表
 */
public class PunchExceptionMemberActivity extends BaseFragmentActivity implements Progress.Callback, RestCallback {

    /**
     * Number of members asked for in each request.
     */
    private static final int PAGE_SIZE = 40;
    private TabLayout tabLayout;
    private ViewPager mVPPunchStatus;
    private ArrayList<String> mTitleList;//设置标题
    private ArrayList<Fragment> mFragmentList;//设置碎片
    private String mTitle = "申请明细";
    private FrameLayout mFlContainer;
    private Progress mProgress;
    private LinearLayout mllContainer;

    /**
     * Defaults from the workbench; parseArgument overwrites them with the launch extras when
     * extras are present.
     */
    private long mOrganizationId = WorkbenchHelper.getOrgId();
    private long mAppId;
    private long departmentId = WorkbenchHelper.getOrgId();
    private String departmentName;

    /**
     * A positive queryByDate selects day mode (queryType 0); otherwise queryByMonth is used
     * (queryType 1). dateStr is the formatted date part of the title.
     */
    private long queryByDate;
    private String queryByMonth;
    private String dateStr;
    private int queryType;

    /**
     * 当前itemType
     */
    private byte type = PunchExceptionRequestStatisticsItemType.ASK_FOR_LEAVE.getCode();
    /**
     * 所有items
     */
    private List<PunchExceptionRequestStatisticsItemDTO> allItems;
    /**
     * 当前current item
     */
    private int currentPostion;
    /**
     * Launch extras, kept after parseArgument reads them.
     */
    private Bundle bundle;

    /**
     * Only set by its initializer here, so it stays 0 and each request is sent with a null page
     * offset, which asks for the first page.
     */
    private int nextPageOffset;

    private BaseViewPagerAdapter adapter;

    /**
     * 日异常明细详情
     */
    public static void actionActivity(@NonNull Context context, @NonNull long organizationId, @NonNull long departmentId, @NonNull String departmentName, @NonNull long queryByDate, byte type, long appId) {
        Intent intent = new Intent(context, PunchExceptionMemberActivity.class);
        Bundle bundle = new Bundle();
        // These keys must match the ones read in parseArgument. No query_by_month is put, so a
        // positive queryByDate is what puts the screen in day mode.
        bundle.putLong("organizationId", organizationId);
        bundle.putLong("department_id", departmentId);
        bundle.putString("department_name", departmentName);
        bundle.putLong("query_by_date", queryByDate);
        bundle.putByte("punch_exception_request_type", type);
        bundle.putLong("appId", appId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 月异常明细详情
     */
    public static void actionActivity(@NonNull Context context, @NonNull long organizationId, @NonNull long departmentId, @NonNull String departmentName, @NonNull String queryByMonth, byte type, long appId) {
        Intent intent = new Intent(context, PunchExceptionMemberActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("organizationId", organizationId);
        bundle.putLong("department_id", departmentId);
        bundle.putString("department_name", departmentName);
        // No query_by_date is put, so it reads back as 0 and the screen runs in month mode.
        bundle.putString("query_by_month", queryByMonth);
        bundle.putByte("punch_exception_request_type", type);
        bundle.putLong("appId", appId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_punch_status_member);
        // Runs after setContentView because initView looks up views in that layout.
        initialize();
    }

    private void initialize() {
        // Must run first: initView uses the title it builds, and initData uses the ids and query
        // mode it sets.
        parseArgument();
        initView();
        initListener();
        initData();
    }

    private void parseArgument() {
        bundle = getIntent().getExtras();
        if (null != bundle) {
            departmentId = bundle.getLong("department_id", 0L);
            mOrganizationId = bundle.getLong("organizationId", mOrganizationId);
            // A missing or non-positive department id falls back to the organization id. For
            // example, department_id 0 with organizationId 12 queries department 12.
            departmentId = departmentId > 0 ? departmentId : mOrganizationId;
            departmentName = bundle.getString("department_name", "");
            queryByDate = bundle.getLong("query_by_date", 0L);
            queryByMonth = bundle.getString("query_by_month", "");
            // Without this extra the ASK_FOR_LEAVE default stays. The value is replaced by the
            // response's current item type once data arrives.
            type = bundle.getByte("punch_exception_request_type", type);
            mAppId = bundle.getLong("appId", 0);
        }

        // A missing date reads as 0 and selects month mode, even when query_by_month is also
        // empty.
        queryType = queryByDate > 0 ? 0 : 1;
        if (queryType == 0) {
            dateStr = DateUtils.changeMonthDayStrCN(queryByDate);
        } else {
            // The month string is parsed to a time by DateUtils, then formatted as the month text
            // for the title.
            dateStr = DateUtils.changeMonthStrCN(DateUtils.getTimeByYearMonthStr(queryByMonth));
        }
        mTitle = departmentName + dateStr + "申请明细";
    }

    private void initView() {
        mFlContainer = findViewById(R.id.fl_container);
        mllContainer = findViewById(R.id.ll_container);
        tabLayout = findViewById(R.id.tab_layout);
        mVPPunchStatus = findViewById(R.id.vp_punch_status);

        mProgress = new Progress(this, this);
        mProgress.attach(mFlContainer, mllContainer);

        setTitle(mTitle);
    }

    private void initListener() {
    }

    private void initData() {
        // The loading state is shown before every request, retries included.
        mProgress.loading();
        listPunchOfAPunchExceptionRequest();
    }

    private void listPunchOfAPunchExceptionRequest() {
        ListPunchExceptionRequestMembersCommand request = new ListPunchExceptionRequestMembersCommand();
        request.setDepartmentId(departmentId);
        request.setOrganizationId(mOrganizationId);
        // Only one of date or month is set, matching queryType.
        if (queryType == 0) {
            request.setQueryByDate(queryByDate);
        } else {
            request.setQueryByMonth(queryByMonth);
        }
        request.setPageSize(PAGE_SIZE);
        // An offset of 0 or less is sent as null.
        request.setPageOffset(nextPageOffset <= 0 ? null : nextPageOffset);
        // On retries this sends the type taken from the last response's current item.
        request.setPunchExceptionRequestStatisticsItemType(type);
        request.setAppId(mAppId);
        ListMembersOfAPunchExceptionRequest command = new ListMembersOfAPunchExceptionRequest(this, request);
        // This activity receives the completion, error and state-change callbacks below.
        command.setRestCallback(this);
        executeRequest(command.call());
    }

    @Override
    public void todoAfterNetworkBlocked() {
        // Every retry path resends the same request through initData.
        initData();
    }

    @Override
    public void todoAfterEmpty() {
        initData();
    }

    @Override
    public void todoAfterError() {
        initData();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Any other response type is ignored, and the loading state stays on screen.
        if (response instanceof PunchListMembersOfAPunchExceptionRequestRestResponse) {
            ListPunchExceptionRequestMembersResponse restResponse = ((PunchListMembersOfAPunchExceptionRequestRestResponse) response).getResponse();
            parseListPunchExceptionRequestMembers(restResponse);
            // Success is shown only after the tabs and pages have been built.
            mProgress.loadingSuccess();
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        ToastManager.show(this, errorDescription);
        mProgress.networkblocked();

        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            // QUIT is handled like a blocked network; other states are ignored.
            case QUIT:
                mProgress.networkblocked();
                break;
            default:
                break;
        }
    }

    /**
     * Builds one tab and one fragment per statistics item and selects the tab whose type matches
     * the current item. A null response leaves the view unchanged. allItems is dereferenced
     * without a null check.
     */
    private void parseListPunchExceptionRequestMembers(ListPunchExceptionRequestMembersResponse response) {
        if (response != null) {
            allItems = response.getAllItems();
            PunchExceptionRequestStatisticsItemDTO currentItem = response.getCurrentItem();
            mTitleList = new ArrayList<>();
            mFragmentList = new ArrayList<>();

            // The full response is serialized once, and that same JSON goes into every fragment's
            // arguments.
            Gson gson = GsonHelper.newGson();
            String listJson = gson.toJson(response);
            // A missing current item or item type counts as ASK_FOR_LEAVE, the same default used
            // for each tab below, so those two can match.
            type = currentItem == null || currentItem.getItemType() == null ? PunchExceptionRequestStatisticsItemType.ASK_FOR_LEAVE.getCode() : currentItem.getItemType();
            // currentPostion keeps the index of the last item whose type matches. If none match,
            // it keeps its previous value, which is 0 on the first load.
            for (int i = 0; i < allItems.size(); i++) {
                PunchExceptionRequestStatisticsItemDTO dto = allItems.get(i);
                String itemName = dto.getItemName() == null ? "" : dto.getItemName();
                int num = dto.getNum() == null ? 0 : dto.getNum();
                byte itemType = dto.getItemType() == null ? PunchExceptionRequestStatisticsItemType.ASK_FOR_LEAVE.getCode() : dto.getItemType();

                if (num > 0) {
                    // For example, item name "A" with num 3 becomes "A·3". A null or zero count
                    // adds no suffix.
                    itemName = itemName + "·" + dto.getNum();
                }

                //选中与当前类型一致的标签
                if (type == itemType) {
                    // If several items share the type, the last one wins.
                    currentPostion = i;
                }

                mTitleList.add(itemName);

                // Each fragment gets both the date and the month value, plus its own item as JSON
                // under the PunchStatusStatisticsItemDTO key.
                Bundle bundle = new Bundle();
                bundle.putLong("organizationId", mOrganizationId);
                bundle.putLong("appId", mAppId);
                bundle.putLong("department_id", departmentId);
                bundle.putString("department_name", departmentName);
                bundle.putLong("query_by_date", queryByDate);
                bundle.putString("query_by_month", queryByMonth);
                bundle.putString("ListPunchStatusMembersResponse", listJson);
                bundle.putString("PunchStatusStatisticsItemDTO", gson.toJson(dto));
                PunchExceptionRequestListFragment fragment = new PunchExceptionRequestListFragment();
                fragment.setArguments(bundle);
                mFragmentList.add(fragment);
            }

            // A new adapter per response replaces any earlier tabs and pages.
            adapter = new BaseViewPagerAdapter(getSupportFragmentManager(), mTitleList, mFragmentList);
            mVPPunchStatus.setAdapter(adapter);
            // size - 1 keeps every page alive. For one item or none the limit is below 1, and
            // ViewPager falls back to its default limit of 1.
            mVPPunchStatus.setOffscreenPageLimit(mTitleList.size() - 1);
            // Tabs are linked before setCurrentItem, so the selected tab follows the page.
            tabLayout.setupWithViewPager(mVPPunchStatus);
            mVPPunchStatus.setCurrentItem(currentPostion);
        }
    }

    /**
     * Turns titles into TabItems whose id and position equal their list index, so ["x","y"] gives
     * ids 0 and 1. An empty list gives an empty result.
     */
    public static List<TabItem> wrap(@NonNull List<String> source) {
        List<TabItem> wraps = new ArrayList<>();
        if (source.size() > 0) {
            for (int i = 0; i < source.size(); i++) {
                TabItem tabItem = new TabItem();
                tabItem.setId(i);
                tabItem.setPosition(i);
                tabItem.setName(source.get(i));
                wraps.add(tabItem);
            }
        }
        return wraps;
    }
}
