/*
 * Shows one department's punch records for a single day or a whole month, as one tab per punch
 * status. Either static launcher packs the query into extras. onCreate then reads the extras,
 * picks day or month mode and builds the title. It attaches the Progress view and sends one paged
 * request. When the response arrives, its status items become tab titles and
 * PunchStatusListFragment pages. Each page receives the query fields plus JSON copies of the whole
 * response and of its own item, and the pager opens on the tab whose type matches the response's
 * current item. The Progress retry callbacks show loading again and resend the same request.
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
import com.taltevo.android.oa.punch.fragment.PunchStatusListFragment;
import com.taltevo.android.oa.punch.rest.ListPunchOfAPunchStatusRequest;
import com.taltevo.android.sdk.widget.zltablayout.TabItem;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.punch.ListPunchStatusMembersCommand;
import com.taltevo.rest.techpark.punch.ListPunchStatusMembersResponse;
import com.taltevo.rest.techpark.punch.PunchListMembersOfAPunchStatusRestResponse;
import com.taltevo.rest.techpark.punch.PunchStatusStatisticsItemDTO;
import com.taltevo.rest.techpark.punch.PunchStatusStatisticsItemType;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class PunchStatusMemberActivity extends BaseFragmentActivity implements Progress.Callback, RestCallback {

    private FrameLayout mFlContainer;
    private LinearLayout mllContainer;
    private Progress mProgress;
    /**
     * Default title, replaced in parseArgument by department name plus formatted date plus this
     * same suffix.
     */
    private String mTitle = "出勤明细";

    //fragment组合
    private TabLayout tabLayout;

    /**
     * Starts as the workbench org id; parseArgument overwrites it whenever extras are present.
     */
    private long departmentId = WorkbenchHelper.getOrgId(); //部门ID
    private long mOrganizationId = WorkbenchHelper.getOrgId(); //组织ID
    private long queryByDate; //根据日期-查询具体某一天的日期
    private String queryByMonth;   //根据月份查询
    /**
     * Derived in parseArgument: 0 when queryByDate is positive, otherwise 1.
     */
    private int queryType; //查询的类别 0-按照日查询；1-按照月查询
    private String departmentName;  //部门名称
    private String dateStr;  //日期
    /**
     * Sent as the requested status; later replaced by the response's current item type so the
     * matching tab can be selected.
     */
    private byte type = PunchStatusStatisticsItemType.UN_ARRIVED.getCode(); //项目类型
    private long mAppId; //工作台入口ID

    private static final int PAGE_SIZE = 40;
    /**
     * Sent as a null offset while zero or negative, so the request asks for the first page.
     */
    private int nextPageOffset;

    private ArrayList<String> mTitleList;
    private ArrayList<Fragment> mFragmentList;
    private BaseViewPagerAdapter adapter;

    private List<PunchStatusStatisticsItemDTO> allItems;
    private Bundle bundle;
    private ViewPager mVPPunchStatus;
    /**
     * Index of the tab to open after the pager is built; stays 0 unless an item matches type.
     */
    private int currentPostion;

    /**
     * Day-mode launcher: it puts no month extra, so parseArgument reads query_by_month as an empty
     * string and queryByDate decides the mode.
     */
    public static void actionActivity(@NonNull Context context, @NonNull long organizationId, @NonNull long departmentId, @NonNull String departmentName, @NonNull long queryByDate, byte punchStatusType, long appId) {
        Intent intent = new Intent(context, PunchStatusMemberActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("organizationId", organizationId);
        bundle.putLong("department_id", departmentId);
        bundle.putString("department_name", departmentName);
        bundle.putLong("query_by_date", queryByDate);
        bundle.putByte("punch_status_type", punchStatusType);
        bundle.putLong("appId", appId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Month-mode launcher: it puts no query_by_date, so parseArgument reads 0 and selects month
     * mode.
     */
    public static void actionActivity(@NonNull Context context, @NonNull long organizationId, @NonNull long departmentId, @NonNull String departmentName, @NonNull String queryByMonth, byte punchStatusType, long appId) {
        Intent intent = new Intent(context, PunchStatusMemberActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("organizationId", organizationId);
        bundle.putLong("department_id", departmentId);
        bundle.putString("department_name", departmentName);
        bundle.putString("query_by_month", queryByMonth);
        bundle.putByte("punch_status_type", punchStatusType);
        bundle.putLong("appId", appId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_punch_status_member);
        initialize();
    }

    private void initialize() {
        // Order matters: initView sets the title from mTitle built here, and initData needs the
        // Progress created in initView.
        parseArgument();
        initView();
        initListener();
        initData();
    }

    private void parseArgument() {
        bundle = getIntent().getExtras();
        if (null != bundle) {
            mAppId = bundle.getLong("appId", 0L);
            // Missing or zero department id falls back to the organization id, e.g. department_id
            // 0 with organizationId 42 gives departmentId 42.
            departmentId = bundle.getLong("department_id", 0);
            mOrganizationId = bundle.getLong("organizationId", mOrganizationId);
            departmentId = departmentId > 0 ? departmentId : mOrganizationId;
            departmentName = bundle.getString("department_name","");
            queryByDate = bundle.getLong("query_by_date", 0);
            queryByMonth = bundle.getString("query_by_month", "");
            type = bundle.getByte("punch_status_type",type);
        }
        // For example, a month launch leaves queryByDate at 0, so queryType becomes 1 and the
        // month string is formatted.
        queryType = queryByDate > 0 ? 0 : 1;
        if (queryType == 0) {
            dateStr = DateUtils.changeMonthDayStrCN(queryByDate);
        } else {
            // The month string is first converted to a time value so the same CN formatter style
            // can be applied.
            dateStr = DateUtils.changeMonthStrCN(DateUtils.getTimeByYearMonthStr(queryByMonth));
        }
        mTitle = departmentName + dateStr + "出勤明细";
    }

    private void initView() {
        mFlContainer = (FrameLayout) findViewById(R.id.fl_container);
        mllContainer = (LinearLayout) findViewById(R.id.ll_container);

        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        mVPPunchStatus = (ViewPager) findViewById(R.id.vp_punch_status);

        mProgress = new Progress(this, this);
        mProgress.attach(mFlContainer, mllContainer);

        setTitle(mTitle);

    }

    private void initListener() {

    }

    private void initData() {
        // Loading is shown before sending; the result arrives later through onRestComplete or
        // onRestError.
        mProgress.loading();
        listPunchOfAPunchStatusRequest();
    }

    /**
     * 打卡明细
     */
    private void listPunchOfAPunchStatusRequest() {
        ListPunchStatusMembersCommand command = new ListPunchStatusMembersCommand();
        command.setDepartmentId(departmentId);
        command.setOrganizationId(mOrganizationId);
        command.setAppId(mAppId);
        // Only one of date or month is set, matching queryType.
        if (queryType == 0) {
            command.setQueryByDate(queryByDate);
        } else {
            command.setQueryByMonth(queryByMonth);
        }
        command.setPageSize(PAGE_SIZE);
        // A null offset is sent while nextPageOffset is zero or negative; PAGE_SIZE caps each page
        // at 40 rows.
        command.setPageOffset(nextPageOffset <= 0 ? null : nextPageOffset);
        command.setPunchStatusStatisticsItemType(type);
        ListPunchOfAPunchStatusRequest request = new ListPunchOfAPunchStatusRequest(this, command);
        // Routes completion, error and state changes back to this activity.
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Empty, error and network-blocked retries all behave the same: show loading and resend the
     * unchanged command.
     */
    @Override
    public void todoAfterEmpty() {
        initData();
    }

    @Override
    public void todoAfterError() {
        initData();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        initData();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Only this response type builds the tabs and clears loading; any other response returns
        // true and leaves the Progress state as it is.
        if (response instanceof PunchListMembersOfAPunchStatusRestResponse) {
            ListPunchStatusMembersResponse resp = ((PunchListMembersOfAPunchStatusRestResponse) response).getResponse();
            parseListPunchStatusMembers(resp);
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
        // Only QUIT is handled; it shows the same blocked view as an error.
        switch (state) {
            case QUIT:
                mProgress.networkblocked();
                break;
        }
    }

    @Subscribe
    public void getListPunchStatusMembersResponse(ListPunchStatusMembersResponse resp) {

    }

    /**
     * 根据类型解析DTO
     */
    private void parseListPunchStatusMembers(ListPunchStatusMembersResponse response) {
        // A null response builds nothing, but onRestComplete still calls loadingSuccess
        // afterwards.
        if (response != null) {
            // allItems must be non-null here, because the loop reads its size.
            allItems = response.getAllItems();
            PunchStatusStatisticsItemDTO currentItem = response.getCurrentItem();

            mTitleList = new ArrayList<>();
            mFragmentList = new ArrayList<>();

            Bundle buddle = null;
            Gson gson = GsonHelper.newGson();
            // The whole response is serialized once, and the same JSON string goes into every
            // fragment's arguments.
            String listPunchStatusResponseJson = gson.toJson(response);
            String itemJson = "";
            // Missing current item or type falls back to UN_ARRIVED; the loop uses this to pick
            // the starting tab.
            type = currentItem == null || currentItem.getItemType() == null ? PunchStatusStatisticsItemType.UN_ARRIVED.getCode() : currentItem.getItemType();
            String title = "";
            int count = 0;
            for (int i = 0; i < allItems.size(); i++) {
                PunchStatusStatisticsItemDTO item = allItems.get(i);
                title = item.getItemName() == null ? "" : item.getItemName();
                count = item.getNum() == null ? 0 : item.getNum();
                byte itemType = item.getItemType() == null ? PunchStatusStatisticsItemType.UN_ARRIVED.getCode() : item.getItemType();
                // Title example: item name Late with num 3 becomes Late·3; a null or zero num
                // leaves the bare name.
                if (count > 0) {
                    title += "·" + count;
                }
                // If several items share the type, the last one wins; if none match, the previous
                // position is kept.
                if (type == itemType) {
                    currentPostion = i;
                }
                mTitleList.add(title);

                // A fresh Bundle per page; both date and month are put regardless of mode, so the
                // fragment receives 0 or an empty string for the unused one.
                buddle = new Bundle();
                buddle.putLong("organizationId", mOrganizationId);
                buddle.putLong("appId", mAppId);
                buddle.putLong("department_id", departmentId);
                buddle.putString("department_name", departmentName);
                buddle.putLong("query_by_date", queryByDate);
                buddle.putString("query_by_month", queryByMonth);
                buddle.putString("ListPunchStatusMembersResponse", listPunchStatusResponseJson);

                itemJson = gson.toJson(item);
                buddle.putString("PunchStatusStatisticsItemDTO", itemJson);
                PunchStatusListFragment fragment = new PunchStatusListFragment();
                fragment.setArguments(buddle);
                mFragmentList.add(fragment);
            }

            adapter = new BaseViewPagerAdapter(getSupportFragmentManager(), mTitleList, mFragmentList);
            mVPPunchStatus.setAdapter(adapter);
            // Keeps every page alive off screen, e.g. 4 tabs gives a limit of 3, so switching tabs
            // does not recreate fragments.
            mVPPunchStatus.setOffscreenPageLimit(mTitleList.size() - 1);
            // Tabs take their text from the adapter's titles; the current item is set afterwards
            // so the tab strip follows the selected page.
            tabLayout.setupWithViewPager(mVPPunchStatus);
            mVPPunchStatus.setCurrentItem(currentPostion);

        }
    }

    /**
     * 把标题列表包装成TabItem列表
     */
    public static List<TabItem> wrap(@NonNull List<String> entities) {
        // Gives each title a TabItem whose id and position are both its index, e.g. the third
        // title gets 2; an empty list yields an empty result.
        List<TabItem> tabItems = new ArrayList<>();
        if (entities.size() > 0) {
            for (int i = 0; i < entities.size(); i++) {
                TabItem tabItem = new TabItem();
                tabItem.setId(i);
                tabItem.setPosition(i);
                tabItem.setName(entities.get(i));
                tabItems.add(tabItem);
            }
        }
        return tabItems;
    }
}
