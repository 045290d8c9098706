/*
 * Shows the rental sites that can be booked for one resource type on one chosen day, with a
 * week-strip calendar, a month popup and a people-scale and structure filter popup. On creation
 * the arguments set the query parameters and the window from today's midnight to 24 hours later.
 * After the activity is created a chain of three requests runs: scene type (id 115), then the
 * company list (id 114), then the site list (id 17), each started from the previous one's
 * completion in onRequestComplete. The site list fills rentalSiteDTOs, which the adapter shares. A
 * date change, a changed filter, pull-to-refresh or retry resets pageAnchor to null and asks for
 * the first page again with the same set of fields.
 */
package com.taltevo.android.vendor.modual.resourcereservation.fragment;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.meeting.decorators.MeetingBgDecorator;
import com.taltevo.android.oa.meeting.decorators.MeetingSelectedDecorator;
import com.taltevo.android.oa.meeting.decorators.MeetingTodayDecorator;
import com.taltevo.android.oa.meeting.utils.DateHelper;
import com.taltevo.android.oa.meeting.view.OAMeetingRoomDatePopupWindow;
import com.taltevo.android.oa.workreport.view.filter.FilterPopupWindow;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.support.selector.SelectorDialog;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.park.OrganizationHelper;
import com.taltevo.android.vendor.modual.resourcereservation.ACache;
import com.taltevo.android.vendor.modual.resourcereservation.PeopleSpec;
import com.taltevo.android.vendor.modual.resourcereservation.ResourceReserveHandler;
import com.taltevo.android.vendor.modual.resourcereservation.Structure;
import com.taltevo.android.vendor.modual.resourcereservation.activity.ReservationRecordActivity;
import com.taltevo.android.vendor.modual.resourcereservation.adapter.ResourceTimelineAdapter;
import com.taltevo.android.vendor.modual.resourcereservation.view.PeopleSpecFilter;
import com.taltevo.android.vendor.modual.resourcereservation.view.StructureFilter;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.enterprise.ListUserOrganizationsResponse;
import com.taltevo.rest.organization.ListUserOrganizationsRestResponse;
import com.taltevo.rest.organization.OrganizationDTO;
import com.taltevo.rest.portal.RentalInstanceConfig;
import com.taltevo.rest.rentalv2.FindRentalSitesCommand;
import com.taltevo.rest.rentalv2.FindRentalSitesCommandResponse;
import com.taltevo.rest.rentalv2.FindRentalSitesRestResponse;
import com.taltevo.rest.rentalv2.GetSceneTypeResponse;
import com.taltevo.rest.rentalv2.GetSceneTypeRestResponse;
import com.taltevo.rest.rentalv2.NormalFlag;
import com.taltevo.rest.rentalv2.RentalSiteDTO;
import com.taltevo.rest.rentalv2.RentalType;
import com.taltevo.rest.user.UserInfo;
import com.taltevo.util.StringHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.collections4.CollectionUtils;

public class ResourceTimelinePageFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, UiSceneView.OnUiSceneRetryListener {
    private static final String TAG = ResourceTimelinePageFragment.class.getSimpleName();

    //允许状态设置默认为0
    private Byte mAllowRent = 0;

    /**
     * The single selected-date decorator. It is added to the calendar in initView, and each later
     * selection moves it with setDate and then invalidateDecorators.
     */
    private MeetingSelectedDecorator decorator = new MeetingSelectedDecorator();

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private ResourceTimelineAdapter mAdapter;
    private FilterPopupWindow mFilterPopupWindow;

    private UiSceneView mUiSceneView;
    private ResourceReserveHandler mHandler;

    /**
     * These four are filled by parseArguments: first from plain argument keys, then overwritten
     * from the config JSON when that is present.
     */
    private Long resourceCategoryId;
    private Byte communityFilterFlag;
    private Byte payMode;
    private Byte limitCommunityFlag;
    private RentalType rentalType;//租赁类型

    /**
     * Stays null until an organization is chosen. onRefresh and onUiSceneRetry treat null as a
     * reason to restart from the company request instead of the site query.
     */
    private OrganizationDTO mCurrentOrg;
    private Long mCurrentCommunityId = null;
    /**
     * While true, the RUNNING state does not switch to the loading scene. DONE and QUIT set it
     * back to false.
     */
    private boolean isLoadMore = false;
    /**
     * Null asks for the first page. After a page loads it holds the server's next anchor, and a
     * null next anchor tells the adapter to stop loading more.
     */
    private Long pageAnchor = null;
    /**
     * These time and half-day fields start at -1 and are passed as they stand into every
     * findRentalSites2 call in this class.
     */
    private long mStartTime = -1;
    private long mEndTime = -1;
    private byte startHalfDayPeriod = -1;
    private byte endHalfDayPeriod = -1;

    /**
     * The same list object is given to the adapter in initView, so rows change by mutating this
     * list and calling notifyDataSetChanged. Item clicks index it by adapter position.
     */
    private final List<RentalSiteDTO> rentalSiteDTOs = new ArrayList<>();

    //标签所绑定的筛选器
    private int peopleSpecLeast = -1;//人员规模最小值
    /**
     * -1 means no bound. parseFilterValues sets both from the matching people-scale entry.
     */
    private int peopleSpecMost = -1;//人员规模最大值
    private List<Long> structureList = new ArrayList<>();    //建筑类型设置
    private ArrayList<String> tags1 = new ArrayList<>();    //人员规模标签
    private ArrayList<String> tags2 = new ArrayList<>();    //建筑类型标签

    private StructureFilter mStructureFilter;
    private PeopleSpecFilter mPeopleSpecFilter;
    /**
     * Holds the last confirmed filter values, so confirming the same selection again sends no new
     * query.
     */
    private ContentValues mValues = new ContentValues();

    private MaterialCalendarView mMcvOAMeetingRoomWeekly;
    private TextView mTvOAMeetingRoomToday;
    private TextView mTvOAMeetingRoomDateTitle;

    private OAMeetingRoomDatePopupWindow popupWindow;
    /**
     * minimumCalendar is today at 00:00 and maximumCalendar is the last day of the month three
     * months later; both are set in initView. sltCalendar is the selected day and is compared with
     * equals before each new query.
     */
    private Calendar minimumCalendar;
    private Calendar maximumCalendar;
    private Calendar sltCalendar;

    /**
     * The query window is the selected day's start in milliseconds and that start plus 24 hours.
     * For example, a selection of midnight on day D gives the range D 00:00 to D+1 00:00.
     */
    private long mShowTimeStart;
    private long mShowTimeEnd;


    private long appId;
    /**
     * Comes from the scene-type response (id 115). It goes into every site query and is appended
     * to detail URLs.
     */
    private String mSceneType;

    /**
     * Puts the title, the config as JSON and the app id under the keys that parseArguments reads
     * back, then launches this fragment by class name.
     */
    public static void actionActivity(Context context, String title, RentalInstanceConfig config, long appId) {
        Bundle args = new Bundle();
        args.putString("displayName", title);
        args.putString("key_rental_action_data", StringHelper.toJsonString(config));
        args.putLong("key_app_id", appId);
        FragmentLaunch.launch(context, ResourceTimelinePageFragment.class.getName(), args);
    }

    /**
     * Only the config JSON is stored. Bundle.getLong returns 0 for a missing key, so appId is 0
     * for instances built this way.
     */
    public static ResourceTimelinePageFragment newInstance(RentalInstanceConfig config) {
        ResourceTimelinePageFragment fragment = new ResourceTimelinePageFragment();
        Bundle args = new Bundle();
        args.putString("key_rental_action_data", StringHelper.toJsonString(config));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseArguments();

        // The hour is set and the smaller fields are cleared, which moves the calendar to today's
        // midnight. For example, 15:20 today becomes 00:00 today, and the end becomes 00:00
        // tomorrow.
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.clear(Calendar.MINUTE);
        calendar.clear(Calendar.SECOND);
        calendar.clear(Calendar.MILLISECOND);

        mShowTimeStart = calendar.getTimeInMillis();
        calendar.add(Calendar.HOUR_OF_DAY, 24);
        mShowTimeEnd = calendar.getTimeInMillis();
    }

    /**
     * Missing keys read as 0 from the Bundle getters. When the config JSON is present, its values
     * override the plain keys and communityFilterFlag is forced to the NONEED code.
     */
    private void parseArguments() {
        Bundle args = getArguments();
        resourceCategoryId = args.getLong("resourceTypeId");
        communityFilterFlag = args.getByte("communityFilterFlag");
        payMode = args.getByte("payMode");
        limitCommunityFlag = args.getByte("limitCommunityFlag");

        appId = args.getLong("appId");
        byte invoiceEntryFlag = getArguments().getByte("invoiceEntryFlag");
        ACache.get(getContext()).put("invoiceEntryFlag", invoiceEntryFlag + "");


        if (!Utils.isNullString(getArguments().getString("key_rental_action_data"))) {
            // The app id key of actionActivity replaces the plain "appId" read above only when
            // config data exists.
            appId = getArguments().getLong("key_app_id");
            String data = getArguments().getString("key_rental_action_data");
            if (!Utils.isNullString(data)) {
                RentalInstanceConfig config = (RentalInstanceConfig) StringHelper.fromJsonString(data, RentalInstanceConfig.class);

                resourceCategoryId = config.getResourceTypeId();    //场所类型id
                communityFilterFlag = NormalFlag.NONEED.getCode();        //社区过滤
                payMode = config.getPayMode();
                limitCommunityFlag = config.getLimitCommunityFlag();

                invoiceEntryFlag = config.getInvoiceEntryFlag();
                ACache.get(getContext()).put("invoiceEntryFlag", invoiceEntryFlag + "");
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_resource_timeline_page, container, false);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mActionBarTitle is inherited from the base fragment; the title is set only when it is
        // non-empty.
        if (!Utils.isNullString(mActionBarTitle)) {
            setTitle(mActionBarTitle);
        }
        // initView must run first: initListener registers listeners on the views and on mAdapter,
        // which initView creates.
        initView();
        initListener();
    }

    /**
     * Builds the request handler and starts the request chain. It runs from onActivityCreated,
     * after onViewCreated, so the callbacks can already use mUiSceneView, mSwipeRefreshLayout and
     * mAdapter.
     */
    private void initData() {
        mHandler = new ResourceReserveHandler(getActivity()) {
            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                // 17: 场所列表, 114: 选择公司, 115: 场景类型
                if (request.getId() == 17 || request.getId() == 114 ||
                        request.getId() == 115) {
                    // Only the three ids checked above reach this switch. Every other request
                    // leaves the scene and refresh spinner unchanged here.
                    switch (state) {
                        case RUNNING:
                            if (!isLoadMore) {
                                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING);
                            }
                            break;
                        case DONE:
                            // Finishing a request ends both the load-more mode and the
                            // pull-to-refresh spinner before the scene is set to success.
                            isLoadMore = false;
                            mSwipeRefreshLayout.setRefreshing(false);
                            if (request.getId() == 2031) {
                                mUiSceneView.updateUIStatus(UiSceneView.UiScene.BLANK);
                            } else {
                                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                            }
                            break;
                        case QUIT:
                            isLoadMore = false;
                            mSwipeRefreshLayout.setRefreshing(false);
                            if (request.getId() == 2031) {
                                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                            } else {
                                // After a failure, the failed scene is shown only when the adapter
                                // reports one item or fewer, so a list that already shows rows
                                // stays visible.
                                if (mAdapter.getItemCount() <= 1) {
                                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void call(Request request) {
                // Requests built by the handler run through the base fragment's executeRequest and
                // cancel through executeCancel.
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
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                // Successful responses go to onRequestComplete, which chains the next request.
                onRequestComplete(request, response);
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorMsg) {
                // The return value tells the handler whether this fragment handled the error. For
                // the site list it is true only when the failed scene was shown, that is with at
                // most one adapter item, and every id other than 17 and 2031 returns false.
                boolean handle = false;
                switch (request.getId()) {
                    case 17:
                        mSwipeRefreshLayout.setRefreshing(false);
                        if (mAdapter.getItemCount() > 1) {

                        } else {
                            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                            handle = true;
                        }
                        break;
                    case 2031:
                        mSwipeRefreshLayout.setRefreshing(false);
                        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                        handle = true;
                        break;
                    default:
                        break;
                }
                return handle;
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

            }
        };

        // Clears the shared current organization, so this screen starts with no company chosen
        // until the company step sets one.
        OrganizationHelper.setCurrent(null);
        UserInfo userInfo = UserCacheSupport.get(getActivity());
        // A missing cached user or user id is sent as 0.
        long uid = (userInfo != null && userInfo.getId() != null) ? userInfo.getId() : 0;
        long orgId = WorkbenchHelper.getOrgId();

        // The community id is read once here and reused by every later site query.
        mCurrentCommunityId = CommunityHelper.getCommunityId();
        //获取场景类型，并在回调中请求选择公司列表接口。
        mHandler.getSceneType(mCurrentCommunityId, orgId, appId, resourceCategoryId, uid);
    }

    private void initListener() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mUiSceneView.setOnRetryListener(this);

        mTvOAMeetingRoomDateTitle.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The strip's current page date is used as the popup's visible month. The popup is
                // built once and then reused, with its bounds and dates refreshed on each open.
                Calendar calendar = mMcvOAMeetingRoomWeekly.getCurrentDate().getCalendar();
                if (popupWindow == null) {
                    popupWindow = new OAMeetingRoomDatePopupWindow(getActivity(), ((ViewGroup) findViewById(R.id.container)), minimumCalendar, maximumCalendar, calendar, sltCalendar);
                    popupWindow.setOnDismissListener(new OAMeetingRoomDatePopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss(Calendar current, Calendar seleted) {
                            // Acts only when a date was picked and it is a different day from
                            // sltCalendar, so closing the popup without a change sends no query.
                            if (seleted != null && !(DateHelper.isSampleday(sltCalendar.getTimeInMillis(), seleted.getTimeInMillis()))) {
                                mMcvOAMeetingRoomWeekly.setCurrentDate(seleted);
                                updateSelectedDate(seleted);
                                // The title is taken from the strip's current date after
                                // setCurrentDate, so it follows the page that is actually shown.
                                updateTitileByDate(mMcvOAMeetingRoomWeekly.getCurrentDate().getDate());
                                sltCalendar = seleted;

                                //获取选择的时间
                                Calendar calendar = (Calendar) seleted.clone();
                                mShowTimeStart = calendar.getTimeInMillis();
                                calendar.add(Calendar.HOUR_OF_DAY, 24);
                                mShowTimeEnd = calendar.getTimeInMillis();

                                // A day change restarts from the first page.
                                pageAnchor = null;
                                mHandler.findRentalSites2(mCurrentCommunityId, resourceCategoryId, rentalType == null ? null : rentalType.getCode(), mStartTime, mEndTime, startHalfDayPeriod, endHalfDayPeriod, peopleSpecLeast, peopleSpecMost, structureList, mShowTimeStart, mShowTimeEnd, pageAnchor, mSceneType, mAllowRent);
                            }
                        }
                    });
                } else {
                    popupWindow.setMinCalendar(minimumCalendar);
                    popupWindow.setMaxCalendar(maximumCalendar);
                    popupWindow.setCurrentCalendar(calendar);
                    popupWindow.setSelectedCalendar(sltCalendar);
                }
                // Both popups drop down from the R.id.space view.
                popupWindow.showAsDropDown(findViewById(R.id.space));
            }
        });

        mTvOAMeetingRoomToday.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                Calendar calendar = mMcvOAMeetingRoomWeekly.getCurrentDate().getCalendar();
                // Moves the strip back to today's page only if it is on another one. The query
                // below is sent only if the selection was not already today.
                if (!calendar.equals(minimumCalendar)) {
                    mMcvOAMeetingRoomWeekly.setCurrentDate(minimumCalendar);
                }
                if (!sltCalendar.equals(minimumCalendar)) {
                    // sltCalendar now refers to the same object as minimumCalendar. The clone
                    // below is needed so that adding 24 hours does not move the minimum date.
                    sltCalendar = minimumCalendar;
                    updateSelectedDate(sltCalendar);//选中今天
                    //获取选择的时间
                    Calendar tempCalendar = (Calendar) sltCalendar.clone();
                    mShowTimeStart = tempCalendar.getTimeInMillis();
                    tempCalendar.add(Calendar.HOUR_OF_DAY, 24);
                    mShowTimeEnd = tempCalendar.getTimeInMillis();

                    Log.d("ddd", mShowTimeStart + "," + mShowTimeEnd);
                    pageAnchor = null;
                    mHandler.findRentalSites2(mCurrentCommunityId, resourceCategoryId, rentalType == null ? null : rentalType.getCode(), mStartTime, mEndTime, startHalfDayPeriod, endHalfDayPeriod, peopleSpecLeast, peopleSpecMost, structureList, mShowTimeStart, mShowTimeEnd, pageAnchor, mSceneType, mAllowRent);
                }
            }
        });

        mMcvOAMeetingRoomWeekly.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                if (date != null && date.getDate() != null) {
                    Date d = date.getDate();
                    updateTitileByDate(d);
                }
            }
        });

        mMcvOAMeetingRoomWeekly.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date,
                                       boolean selected) {//选中时候显示绘制边框，日历条目点击具体某个日期
                // The border decorator moves to the tapped day before anything else, so the
                // highlight follows the tap even when the day is unchanged.
                decorator.setDate(date.getDate());
                mMcvOAMeetingRoomWeekly.invalidateDecorators();

                // 当前选择的日期对象
                Calendar selectedCalendar = date.getCalendar();
                Log.d("aaa", sltCalendar.getTimeInMillis() + "," + selectedCalendar.getTimeInMillis());
                // Calendar.equals compares the time and the calendar settings, so tapping the
                // already-selected day sends no query.
                if (!sltCalendar.equals(selectedCalendar)) {
                    sltCalendar = selectedCalendar;
                    updateTodayUI(sltCalendar);//判断是否是今天
                    // Cloned so that adding 24 hours does not shift the calendar now held in
                    // sltCalendar.
                    Calendar cloneCalendar = (Calendar) selectedCalendar.clone();
                    mShowTimeStart = cloneCalendar.getTimeInMillis();//把选择具体那天的起始时间为开始时间
                    cloneCalendar.add(Calendar.HOUR_OF_DAY, 24);
                    mShowTimeEnd = cloneCalendar.getTimeInMillis();//选择这天的截止日期，应该是选择的下一天
                    pageAnchor = null;

                    mHandler.findRentalSites2(mCurrentCommunityId, resourceCategoryId, rentalType == null ? null : rentalType.getCode(), mStartTime, mEndTime, startHalfDayPeriod, endHalfDayPeriod, peopleSpecLeast, peopleSpecMost, structureList, mShowTimeStart, mShowTimeEnd, pageAnchor, mSceneType, mAllowRent);
                }
            }
        });

        findViewById(R.id.reservation_record_btn).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Opens the reservation records for this screen's pay mode and resource type.
                ReservationRecordActivity.actionActivity(getContext(), payMode, resourceCategoryId);
            }
        });

        // 点击场所，带上场景类型和提醒开关打开详情页
        mAdapter.setOnItemClickListener(new ResourceTimelineAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes rentalSiteDTOs directly, which works because the adapter is
                // backed by this same list.
                RentalSiteDTO rentalSiteDTO = rentalSiteDTOs.get(position);

                //从缓存读取alertRuleFlag的开关
                ACache aCache = ACache.get(getContext());
                // The per-site flag is cached under the site id as a string and defaults to 0 when
                // nothing is stored.
                byte alertRuleFlag = aCache.getAsObject(rentalSiteDTO.getRentalSiteId() + "") == null ?
                        (byte) 0 :
                        (byte) aCache.getAsObject(rentalSiteDTO.getRentalSiteId() + "");

                String sceneType = mSceneType;

                // Only a detail URL containing the "#sign_suffix" marker is opened. The parameters
                // go in front of the marker and anything after it is dropped. For example,
                // "p?id=5#sign_suffix" with scene type S and flag 1 becomes
                // "p?id=5&sceneType=S&alertRuleFlag=1#sign_suffix".
                if (!TextUtils.isEmpty(rentalSiteDTO.getDetailUrl())) {
                    String detailUrl = rentalSiteDTO.getDetailUrl();
                    if (detailUrl.contains("#sign_suffix")) {
                        String startUrl = detailUrl.split("#sign_suffix")[0] +
                                "&sceneType=" + sceneType + "&alertRuleFlag=" + alertRuleFlag + "#sign_suffix";

                        UrlHandler.redirect(getContext(), startUrl);
                    }
                }
            }
        });
    }

    private void initView() {
        // The UiSceneView wraps the content container and its own view is added to frame_root. A
        // delay of 0 shows the empty and failed states at once.
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.frame_root);
        View contentView = findViewById(R.id.content_container);
        mUiSceneView = new UiSceneView(getContext(), contentView);
        mUiSceneView.setFailedMsg(R.string.activity_shots_loading_failed);
        mUiSceneView.setEmptyMsg(R.string.resource_reservation_empty_hint);
        mUiSceneView.setEmptyOrFailedShowDelayMillis(0);
        frameLayout.addView(mUiSceneView.getView());

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        // The adapter gets the fragment's own list, not a copy made here.
        mAdapter = new ResourceTimelineAdapter(rentalSiteDTOs);
        mRecyclerView.setAdapter(mAdapter);

        mTvOAMeetingRoomDateTitle = (TextView) findViewById(R.id.tv_oa_meeting_room_date_title);
        mTvOAMeetingRoomToday = (TextView) findViewById(R.id.tv_oa_meeting_room_today);
        mMcvOAMeetingRoomWeekly = (MaterialCalendarView) findViewById(R.id.mcv_oa_meeting_room_weekly);

        //最小日期为今天零点，最大日期为三个月后的月末
        Calendar minimumCalendar = Calendar.getInstance(Locale.CHINA);
        minimumCalendar.set(Calendar.HOUR_OF_DAY, 0);
        minimumCalendar.clear(Calendar.MINUTE);
        minimumCalendar.clear(Calendar.SECOND);
        minimumCalendar.clear(Calendar.MILLISECOND);
        this.minimumCalendar = minimumCalendar;

        // Cloned from the minimum and moved to that month's last day. For example, a minimum of 15
        // March gives 15 June and then 30 June.
        Calendar maximumCalendar = (Calendar) minimumCalendar.clone();
        maximumCalendar.add(Calendar.MONTH, 3);
        maximumCalendar.set(Calendar.DAY_OF_MONTH, maximumCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        this.maximumCalendar = maximumCalendar;

        // 配置
        mMcvOAMeetingRoomWeekly.setTopbarVisible(false);
        mMcvOAMeetingRoomWeekly.setTileHeightDp(40);
        mMcvOAMeetingRoomWeekly.setSelectionMode(MaterialCalendarView.SELECTION_MODE_SINGLE);//设置选择模式，单选
        mMcvOAMeetingRoomWeekly.state().edit()
                .setCalendarDisplayMode(CalendarMode.WEEKS)//把日历显示模式改为周
                .setMinimumDate(minimumCalendar)
                .setMaximumDate(maximumCalendar)
                .setFirstDayOfWeek(minimumCalendar.get(Calendar.DAY_OF_WEEK))
                .commit();
        mMcvOAMeetingRoomWeekly.setShowOtherDates(MaterialCalendarView.SHOW_OUT_OF_RANGE);

        // 添加修饰者, meetingBgDecorator()返回背景修饰者
        MeetingTodayDecorator meetingTodayDecorator = new MeetingTodayDecorator();
        // Background, today and selected-date decorators are added in that order. Only the
        // selected one is moved later.
        mMcvOAMeetingRoomWeekly.addDecorators(meetingBgDecorator(), meetingTodayDecorator, decorator);

        // 更新选择日期UI
        sltCalendar = minimumCalendar;
        mMcvOAMeetingRoomWeekly.setCurrentDate(minimumCalendar);
        updateSelectedDate(sltCalendar);
        mTvOAMeetingRoomDateTitle.setText(DateHelper.getStrByDate(minimumCalendar.getTime()));
        updateArrow(false);
    }

    /**
     * Each cell is the display width minus 9dp of padding on each side, divided by 7 with integer
     * division. For example, a width of 1080px at 3x density gives (1080 - 54) / 7 = 146.
     */
    private MeetingBgDecorator meetingBgDecorator() {
        int width = StaticUtils.getDisplayWidth();
        int widthPadingLR = StaticUtils.dpToPixel(9) * 2;
        int cellWidth = (width - widthPadingLR) / 7;
        MeetingBgDecorator decorator = new MeetingBgDecorator(getContext());
        decorator.setWidth(cellWidth);
        return decorator;
    }

    // Date -> String
    private void updateTitileByDate(Date date) {
        String currentTitleDate = DateHelper.getStrByDate(date);
        String title = mTvOAMeetingRoomDateTitle.getText().toString().trim();
        if (!TextUtils.isEmpty(title) && currentTitleDate.equals(title)) {

        } else {
            mTvOAMeetingRoomDateTitle.setText(currentTitleDate);
        }
    }

    /**
     * Selects the day in the widget, points the shared decorator at it, redraws the decorators and
     * updates the Today button.
     */
    private void updateSelectedDate(Calendar selectedCalendar) {
        mMcvOAMeetingRoomWeekly.setSelectedDate(selectedCalendar);
        Date date = new Date(selectedCalendar.getTimeInMillis());
        decorator.setDate(date);
        mMcvOAMeetingRoomWeekly.invalidateDecorators();
        updateTodayUI(selectedCalendar);
    }

    private void updateTodayUI(Calendar selectedCalendar) {
        // The Today button is made INVISIBLE rather than GONE when today is selected, so it keeps
        // its layout space.
        boolean isSameday = DateHelper.isSampleday(System.currentTimeMillis(), selectedCalendar.getTimeInMillis());
        mTvOAMeetingRoomToday.setVisibility(isSameday ? View.INVISIBLE : View.VISIBLE);
    }

    private void updateArrow(boolean isShow) {
        // true shows the unfold icon and false the fold icon. Bounds must be set because
        // setCompoundDrawables draws with the drawable's own bounds.
        Drawable drawableRight = ContextCompat.getDrawable(getContext(), isShow ? R.drawable.ic_unfold_grey : R.drawable.ic_fold_grey);
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        mTvOAMeetingRoomDateTitle.setCompoundDrawables(null, null, drawableRight, null);
        mTvOAMeetingRoomDateTitle.setCompoundDrawablePadding(StaticUtils.dpToPixel(5));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the request chain once the activity exists.
        initData();
    }

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        // The site list (17), company list (114) and scene type (115) are handled here. The last
        // two each start the next step in the chain.
        switch (request.getId()) {
            case 17:
                FindRentalSitesCommand cmd = (FindRentalSitesCommand) request.getCommand();
                // A null anchor in the sent command marks a first page, so old rows are cleared
                // and the new page replaces them; later pages append.
                if (cmd.getAnchor() == null) {
                    rentalSiteDTOs.clear();
                }
                FindRentalSitesCommandResponse restResponse = ((FindRentalSitesRestResponse) response).getResponse();
                if (restResponse != null) {
                    pageAnchor = restResponse.getNextPageAnchor();
                    // A null next anchor from the server turns off load-more in the adapter.
                    mAdapter.setStopLoadingMore(pageAnchor == null);
                    if (CollectionUtils.isNotEmpty(restResponse.getRentalSites())) {
                        rentalSiteDTOs.addAll(restResponse.getRentalSites());
                        mAdapter.notifyDataSetChanged();
                    }
                }

                // The empty scene is shown only for a first page that leaves the adapter with no
                // items.
                if (cmd.getAnchor() == null && mAdapter.getItemCount() < 1) {
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
                }
                break;
            case 114:
                ListUserOrganizationsResponse res = ((ListUserOrganizationsRestResponse) response).getResponse();
                if (res != null && CollectionUtils.isNotEmpty(res.getDtos())) {
                    List<OrganizationDTO> modules = res.getDtos();
                    // With several companies, a dialog chooses one, and the site query is sent
                    // from its selection callback. Cancelling finishes the activity.
                    if (modules.size() > 1) {
                        new SelectorDialog<>(getActivity(), "\u8bf7\u9009\u62e9\u4f01\u4e1a",
                                res.getDtos(), new SelectorDialog.OnItemSelectListener<OrganizationDTO>() {
                            @Override
                            public void onItemSelect(int position, OrganizationDTO organizationDTO) {

                                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING);

                                mCurrentOrg = organizationDTO;
                                OrganizationHelper.setCurrent(organizationDTO);

                                mHandler.findRentalSites2(mCurrentCommunityId, resourceCategoryId,
                                        rentalType == null ? null : rentalType.getCode(),
                                        mStartTime, mEndTime, startHalfDayPeriod, endHalfDayPeriod, peopleSpecLeast, peopleSpecMost, structureList, mShowTimeStart, mShowTimeEnd,
                                        pageAnchor, mSceneType, mAllowRent);
                            }
                        }, new SelectorDialog.OnCancelSelectListener() {
                            @Override
                            public void onCancel() {
                                //finish
                                getActivity().finish();
                            }
                        }).show();
                        // Leaves the switch here, so the direct query below is not also sent while
                        // the dialog is open.
                        break;
                    }
                    // A single company is chosen without asking. With none, the query below runs
                    // while mCurrentOrg stays null, so refresh and retry ask for companies again.
                    if (modules.size() == 1) {
                        OrganizationHelper.setCurrent(modules.get(0));
                        mCurrentOrg = OrganizationHelper.getCurrent();
                    }
                    mHandler.findRentalSites2(mCurrentCommunityId, resourceCategoryId,
                            rentalType == null ? null : rentalType.getCode(),
                            mStartTime, mEndTime, startHalfDayPeriod, endHalfDayPeriod, peopleSpecLeast, peopleSpecMost, structureList, mShowTimeStart, mShowTimeEnd,
                            pageAnchor, mSceneType, mAllowRent);
                } else {
                    mHandler.findRentalSites2(mCurrentCommunityId, resourceCategoryId,
                            rentalType == null ? null : rentalType.getCode(),
                            mStartTime, mEndTime, startHalfDayPeriod, endHalfDayPeriod, peopleSpecLeast, peopleSpecMost, structureList, mShowTimeStart, mShowTimeEnd,
                            pageAnchor, mSceneType, mAllowRent);
                }
                break;
            case 115:
                GetSceneTypeResponse mResponse = ((GetSceneTypeRestResponse) response).getResponse();
                // The company request runs only when a non-empty scene type is returned. Otherwise
                // the chain stops here and no site query follows.
                if (mResponse != null && !TextUtils.isEmpty(mResponse.getSceneType())) {
                    mSceneType = mResponse.getSceneType();
                    mHandler.selectCompany(appId);

                    // The scene type and allowRent are also saved to local preferences, allowRent
                    // as its string form.
                    LocalPreferences.saveString(getContext(), "pref_scene_type_id", mSceneType);
                }
                if (mResponse != null && mResponse.getAllowRent() != null) {
                    mAllowRent = mResponse.getAllowRent();
                    LocalPreferences.saveString(getContext(), "pref_allow_rent_id", mResponse.getAllowRent().toString());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Adds the filter action, which onOptionsItemMildSelected handles.
        inflater.inflate(R.menu.menu_filter, menu);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        // The filter item is always reported as handled. Other items go to the base class.
        boolean handle = true;
        switch (item.getItemId()) {
            case R.id.action_filter:
                showFilters();
                break;
            default:
                handle = super.onOptionsItemMildSelected(item);
                break;
        }
        return handle;
    }

    private void showFilters() {
        // The popup and both tag views are built once. tags1 and tags2 are filled from the enums
        // in declaration order, so a tag position matches its enum entry.
        if (mFilterPopupWindow == null) {
            mFilterPopupWindow = new FilterPopupWindow(getContext());

            //构造标签视图对象
            mPeopleSpecFilter = new PeopleSpecFilter(getContext());
            mFilterPopupWindow.addFilterView(mPeopleSpecFilter);

            //准备数据
            for (PeopleSpec peopleSpec : PeopleSpec.values()) {
                tags1.add(peopleSpec.getName());
            }
            ContentValues values = new ContentValues();
            values.put("key_people_spec_list", GsonHelper.toJson(tags1));

            mPeopleSpecFilter.setValues(values);
            //选中结果通过此回调
            mPeopleSpecFilter.setOnTagSelectChangeListener(new PeopleSpecFilter.OnTagSelectChangeListener() {
                @Override
                public void onTagSelectChange(int position, View view, boolean isSelected, int selectedSize) {
                    // Tag changes are only logged here. The selection is read from the popup's
                    // values when Confirm is pressed.
                    if (isSelected) {
                        Log.d("aaa", position + "," + tags1.get(position));
                    }
                }
            });

            mStructureFilter = new StructureFilter(getContext());
            mFilterPopupWindow.addFilterView(mStructureFilter);

            //准备数据
            for (Structure structure : Structure.values()) {
                tags2.add(structure.getName());
            }
            ContentValues values1 = new ContentValues();
            values1.put("key_structure_list", GsonHelper.toJson(tags2));

            mStructureFilter.setValues(values1);
            //选中结果通过此回调
            mStructureFilter.setOnTagSelectChangeListener(new StructureFilter.OnTagSelectChangeListener() {
                @Override
                public void onTagSelectChange(int position, View view, boolean isSelected, int selectedSize) {
                    if (isSelected) {
                        Log.d("aaa", position + "," + tags2.get(position));
                    }
                }
            });
        }

        // Listeners are set again on every open, which replaces the previous ones. The height is
        // set after the popup is shown.
        mFilterPopupWindow.setResetDismiss(false);
        mFilterPopupWindow.showAsDropDown(findViewById(R.id.space));
        mFilterPopupWindow.setHeight(StaticUtils.dpToPixel(360));

        mFilterPopupWindow.setOnResetButtonClickListener(new FilterPopupWindow.OnResetButtonClickListener() {
            @Override
            public void onResetButtonClick() {
                mStructureFilter.reset();
                mPeopleSpecFilter.reset();
            }
        });

        mFilterPopupWindow.setOnConfirmButtonClickListener(new FilterPopupWindow.OnConfirmButtonClickListener() {
            @Override
            public void onConfirmButtonClick() {
                // A query is sent only when the values differ from the last confirmed ones.
                // Non-empty values are parsed and the first page is fetched; empty values clear
                // the filters through reset.
                ContentValues valuesCache = mFilterPopupWindow.getValues();
                if (!valuesCache.equals(mValues)) {
                    mValues = valuesCache;
                    Log.d("aaa", valuesCache.toString());
                    if (valuesCache.size() > 0) {
                        parseFilterValues(valuesCache);
                        pageAnchor = null;
                        mHandler.findRentalSites2(mCurrentCommunityId, resourceCategoryId,
                                rentalType == null ? null : rentalType.getCode(),
                                mStartTime, mEndTime, startHalfDayPeriod, endHalfDayPeriod, peopleSpecLeast, peopleSpecMost, structureList, mShowTimeStart, mShowTimeEnd,
                                pageAnchor, mSceneType, mAllowRent);
                    } else {
                        reset();
                    }
                }
            }
        });
    }

    /**
     * Clears the people-scale bounds and the structure list, then asks again for the first page.
     */
    private void reset() {
        pageAnchor = null;
        peopleSpecLeast = -1;
        peopleSpecMost = -1;
        structureList.clear();
        //清空筛选条件后重新查询
        mHandler.findRentalSites2(mCurrentCommunityId, resourceCategoryId,
                rentalType == null ? null : rentalType.getCode(),
                mStartTime, mEndTime, startHalfDayPeriod, endHalfDayPeriod, peopleSpecLeast, peopleSpecMost, structureList, mShowTimeStart, mShowTimeEnd,
                pageAnchor, mSceneType, mAllowRent);
    }

    //把筛选结果解析为人员规模范围和建筑类型列表
    private void parseFilterValues(ContentValues values) {
        // structureList and the people-scale bounds are cleared here, so an unselected people
        // scale means no bound.
        structureList.clear();
        // Bounds and the structure list are cleared before parsing, so a missing key removes that
        // filter.
        peopleSpecLeast = -1;
        peopleSpecMost = -1;
        String peopleSpec = values.getAsString("key_people_spec_selected");
        String structure = values.getAsString("key_structure_selected");
        if (!Utils.isNullString(peopleSpec)) {
            // The first people-scale entry whose name matches the selected string supplies both
            // bounds.
            for (PeopleSpec ps : PeopleSpec.values()) {
                if (ps.getName().equals(peopleSpec)) {
                    peopleSpecLeast = ps.getLeast();
                    peopleSpecMost = ps.getMost();

                    break;
                }
            }
        }
        if (!Utils.isNullString(structure)) {
            Gson gson = new Gson();
            // The structure value is a JSON array of names. Each name is mapped to its enum index
            // as a Long, and names with no match are skipped. For example, two matching names give
            // two ids.
            ArrayList<String> ls = gson.fromJson(structure, new TypeToken<ArrayList<String>>() {
            }.getType());
            for (String s : ls) {
                for (Structure st : Structure.values()) {
                    if (st.getName().equals(s)) {
                        structureList.add(Long.valueOf(st.getIndex()));
                    }
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // With no organization yet, refresh restarts at the company request. Otherwise it asks for
        // the first page again.
        if (mCurrentOrg == null) {
            pageAnchor = null;
            mHandler.selectCompany(appId);
            return;
        }
        pageAnchor = null;
        mHandler.findRentalSites2(mCurrentCommunityId, resourceCategoryId,
                rentalType == null ? null : rentalType.getCode(),
                mStartTime, mEndTime, startHalfDayPeriod, endHalfDayPeriod, peopleSpecLeast, peopleSpecMost, structureList, mShowTimeStart, mShowTimeEnd,
                pageAnchor, mSceneType, mAllowRent);
    }

    @Override
    public void onUiSceneRetry() {
        // Retry follows the same rule as onRefresh: ask for companies when none is chosen,
        // otherwise ask for the first page.
        if (mCurrentOrg == null) {
            pageAnchor = null;
            mHandler.selectCompany(appId);
            return;
        }
        pageAnchor = null;
        mHandler.findRentalSites2(mCurrentCommunityId, resourceCategoryId,
                rentalType == null ? null : rentalType.getCode(),
                mStartTime, mEndTime, startHalfDayPeriod, endHalfDayPeriod, peopleSpecLeast, peopleSpecMost, structureList, mShowTimeStart, mShowTimeEnd,
                pageAnchor, mSceneType, mAllowRent);
    }
}
