/*
 * Shows a meeting's attendance statuses as tabs, one OAMeetingAttendStatusFragment page per
 * status, loaded by the list-attend-status request for the organization and reservation passed in
 * the launch extras. onCreate reads the extras, builds the views, wires the listeners and starts
 * the first load, in that order. Pull-to-refresh, retry and a return from the edit screen all
 * reload through listAttendStatusRequest, whose reply reaches onRestComplete and then updateUI.
 * selectedId keeps the same status selected across reloads. The edit bar opens
 * OAMeetingAttendStatusEditActivity, and an edit result is passed back to this screen's caller by
 * finish.
 */
package com.taltevo.android.oa.meeting.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.base.adapter.BaseViewPagerAdapter;
import com.taltevo.android.oa.meeting.fragment.OAMeetingAttendStatusFragment;
import com.taltevo.android.oa.meeting.rest.ListAttendStatusRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.meeting.ListAttendStatusCommand;
import com.taltevo.rest.meeting.ListAttendStatusResponse;
import com.taltevo.rest.meeting.ListAttendStatusRestResponse;
import com.taltevo.rest.meeting.MeetingAttendStatusDTO;
import com.taltevo.rest.meeting.MeetingInvitationDTO;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class OAMeetingAttendStatusDetailActivity extends BaseFragmentActivity
        implements UiProgress.Callback, RestCallback, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Id set on the list request so onRestError and onRestStateChanged react only to that request.
     */
    public static final int LIST_ATTEND_STATUS_REQUEST = 0;
    public static final int EDIT_ATTEND_STATUS_REQUEST = 1;

    public LinearLayout mllEditStatus;
    public TextView mTvEditStatus;
    public UiProgress mProgress;
    public SwipeRefreshLayout mSwipeRefreshLayout;
    public Toolbar mToolbar;
    public FrameLayout mFlContainer;
    public ViewPager mViewPager;
    public TabLayout tabLayout;
    /**
     * Page to select after a load, set in updateUI to the index of the status whose id equals
     * selectedId.
     */
    public int currentPostion;
    public BaseViewPagerAdapter adapter;
    public List<MeetingAttendStatusDTO> attendStatusDTOS;
    /**
     * Status id to keep selected. It comes first from the launch extras and is then re-read from
     * the current page before a refresh or an edit.
     */
    public long selectedId;
    public ArrayList<String> mTitleList;
    /**
     * Default from WorkbenchHelper, replaced by the "organizationId" extra when one is passed.
     */
    public long mOrganizationId = WorkbenchHelper.getOrgId();
    public List<MeetingInvitationDTO> dtos = new ArrayList<>();
    public ArrayList<Fragment> mFragmentList;
    public long mMeetingReservationId;
    /**
     * Set once the edit screen returns RESULT_OK, so finish reports a result to the caller.
     */
    public boolean isEdited;
    /**
     * Value of "attend_edit_status" from the edit screen: 0 triggers a reload, any other value
     * closes this screen and is passed back by finish.
     */
    public int status;

    /**
     * The extra keys written here must match those read in parseArgument. The id selects which
     * status tab opens first.
     */
    public static void actionActivityForResult(Activity activity, int requestCode, long organizationId, long meetingReservationId, long id) {
        Bundle bundle = new Bundle();
        bundle.putLong("organizationId", organizationId);
        bundle.putLong("meetingReservationId", meetingReservationId);
        bundle.putLong("meeting_attend_status_id", id);
        Intent intent = new Intent(activity, OAMeetingAttendStatusDetailActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_meeting_attend_status_detail);
        initialize();
    }

    /**
     * Order matters here: parseArgument must run before the first request is built, and initView
     * creates mProgress, which listAttendStatusRequest calls straight away from initData.
     */
    private void initialize() {
        parseArgument();
        this.initView();
        this.initListener();
        this.initData();
    }

    /**
     * Without extras every field keeps its default, and the reservation id defaults to 0 when its
     * key is absent.
     */
    private void parseArgument() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mOrganizationId = bundle.getLong("organizationId", mOrganizationId);
            mMeetingReservationId = bundle.getLong("meetingReservationId", 0);
            selectedId = bundle.getLong("meeting_attend_status_id", selectedId);
        }
    }

    private void initView() {
        mToolbar = (Toolbar) findViewById(R.id.tool_bar);
        mFlContainer = (FrameLayout) findViewById(R.id.fl_container);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_container);
        mllEditStatus = (LinearLayout) findViewById(R.id.ll_edit_status);
        mTvEditStatus = (TextView) findViewById(R.id.tv_edit_status);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        mViewPager = (ViewPager) findViewById(R.id.vp_attend_status);

        mSwipeRefreshLayout.setColorSchemeColors(this.getResources().getColor(R.color.sdk_color_theme));
        mProgress = new UiProgress(this, this);
        mProgress.attach(mFlContainer, mSwipeRefreshLayout);

        // mutate() keeps the tint from changing other drawables that share this resource's state.
        // Explicit bounds are needed because setCompoundDrawables draws with the bounds as given.
        Drawable drawable = getResources().getDrawable(R.drawable.meeting_statistics_edit_icon).mutate();
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        TintUtils.tintDrawable(drawable, ContextCompat.getColor(this, R.color.sdk_color_theme));
        mTvEditStatus.setCompoundDrawables(drawable, null, null, null);
        mTvEditStatus.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.padding_small));

        mToolbar.setSubtitleTextAppearance(this, R.style.SubtitleTextStyle);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void initListener() {
        // Reads the id of the current tab's status at click time, so the edit screen opens on that
        // status. The result returns to onActivityResult, which does not check the 10008 request
        // code.
        mllEditStatus.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                selectedId = getSelectedId();
                OAMeetingAttendStatusEditActivity.actionActivityForResult(OAMeetingAttendStatusDetailActivity.this, 10008,
                        mOrganizationId, mMeetingReservationId, selectedId);
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Turns pull-to-refresh off while a horizontal page drag is in progress, so the two
        // gestures do not fight, and back on once the pager starts settling.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    mSwipeRefreshLayout.setEnabled(false);
                } else if (state == ViewPager.SCROLL_STATE_SETTLING) {
                    mSwipeRefreshLayout.setEnabled(true);
                }
            }
        });
    }

    /**
     * Returns the id of the status shown on the current page, or 0 when nothing is loaded yet, the
     * page index is out of range, or the status has no id.
     */
    private long getSelectedId() {
        long selectedId = 0;
        int itemIndex = mViewPager.getCurrentItem();
        if (attendStatusDTOS != null && attendStatusDTOS.size() > itemIndex) {
            MeetingAttendStatusDTO statusDTO = attendStatusDTOS.get(itemIndex);
            if (null != statusDTO && null != statusDTO.getId()) {
                selectedId = statusDTO.getId();
            }
        }
        return selectedId;
    }

    private void initData() {
        listAttendStatusRequest();
    }

    /**
     * Shows the loading state and asks for every status of this reservation. The request id is
     * tagged so the callbacks can tell this request apart.
     */
    private void listAttendStatusRequest() {
        mProgress.loading();
        //列出全部
        ListAttendStatusCommand command = new ListAttendStatusCommand();
        command.setMeetingReservationId(mMeetingReservationId);
        command.setOrganizationId(mOrganizationId);
        ListAttendStatusRequest request = new ListAttendStatusRequest(this, command);
        request.setId(LIST_ATTEND_STATUS_REQUEST);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * A null response or status list returns early and leaves the current tabs as they are.
     * Otherwise the tabs and fragments are rebuilt from scratch, one per status. Each fragment
     * gets the whole response as JSON, its own status id and the shared editable flag.
     */
    private void updateUI(ListAttendStatusResponse response) {
        if (response == null || response.getMeetingAttendStatusDTOS() == null) {
            return;
        }

        attendStatusDTOS = response.getMeetingAttendStatusDTOS();

        mTitleList = new ArrayList<>();
        mFragmentList = new ArrayList<>();
        String responseJson = GsonHelper.newGson().toJson(response);
        boolean isEditable = true;
        Byte recorded = response.getRecorded();
        // When the response's recorded flag equals TRUE the whole screen becomes read-only: the
        // edit bar is hidden, the subtitle is set, and the fragments are told they cannot edit.
        if (recorded != null && recorded.equals(TrueOrFalseFlag.TRUE.getCode())) {
            isEditable = false;
        }

        for (int i = 0; i < attendStatusDTOS.size(); i++) {
            MeetingAttendStatusDTO statusDTO = attendStatusDTOS.get(i);
            String name = statusDTO.getName() == null ? "" : statusDTO.getName();
            int count = statusDTO.getCount() == null ? 0 : statusDTO.getCount();
            long statusId = statusDTO.getId() == null ? 0 : statusDTO.getId();
            // The title gets the count only when it is positive: a status "Late" with count 3
            // gives "Late·3", while count 0 or null gives just "Late".
            name = name + (count > 0 ? "·" + count : "");
            // If no status id equals selectedId, currentPostion keeps the value it had after the
            // previous load (0 at first).
            if (statusId == selectedId) {
                currentPostion = i;
            }
            mTitleList.add(name);
            Bundle bundle = new Bundle();
            bundle.putLong("organizationId", mOrganizationId);
            bundle.putLong("list_attend_status_id", statusId);
            bundle.putString("list_attend_status_response", responseJson);
            bundle.putBoolean("meeting_attend_status_editable", isEditable);
            Fragment attendStatusFragment = new OAMeetingAttendStatusFragment();
            attendStatusFragment.setArguments(bundle);
            mFragmentList.add(attendStatusFragment);
        }
        adapter = new BaseViewPagerAdapter(getSupportFragmentManager(), mTitleList, mFragmentList);
        mViewPager.setAdapter(adapter);
        // A limit of size minus one keeps every page in memory, so switching tabs does not
        // recreate the fragments.
        mViewPager.setOffscreenPageLimit(mTitleList.size() - 1);
        tabLayout.setupWithViewPager(mViewPager);
        // Up to 4 statuses share the tab bar width in fixed mode; with 5 or more the tabs scroll.
        if (attendStatusDTOS.size() <= 4) {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        mViewPager.setCurrentItem(currentPostion);
        mllEditStatus.setVisibility(isEditable ? View.VISIBLE : View.GONE);
        if (!isEditable && getSupportActionBar() != null) {
            getSupportActionBar().setSubtitle("纪要已发出，不再支持修改");
        }
    }

    /**
     * Also stops the pull-to-refresh spinner, which a swipe-started reload would otherwise leave
     * showing.
     */
    public void loadSuccess() {
        mProgress.loadingSuccess();
        mSwipeRefreshLayout.setRefreshing(false);
    }

    public void loadSuccessButEmpty() {
        mProgress.loadingSuccessButEmpty();
    }

    public void netwrokBlock() {
        mProgress.networkblocked(R.drawable.uikit_blankpage_no_wifi_icon,
                getString(R.string.no_network_dialog), "再试一次");
        mSwipeRefreshLayout.setRefreshing(false);
    }

    public void error(String errorText) {
        mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, errorText, "再试一次");
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Any RESULT_OK marks the screen as edited, even when data is null. Status 0 reloads the list
     * to show the change; any other status closes this screen at once.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            isEdited = true;
            if (data != null) {
                status = data.getIntExtra("attend_edit_status", 0);
                if (status == 0) {
                    listAttendStatusRequest();
                } else {
                    finish();
                }
            }
        }
    }

    /**
     * Only after an edit does this set RESULT_OK and pass the last edit status back; otherwise no
     * result is set and the caller gets the default cancel.
     */
    @Override
    public void finish() {
        if (isEdited) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("attend_edit_status", status);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }

    @Override
    public void todoAfterEmpty() {

    }

    /**
     * The retry actions of the network-blocked and error pages both reload the list.
     */
    @Override
    public void todoAfterNetworkBlocked() {
        listAttendStatusRequest();
    }

    @Override
    public void todoAfterError() {
        listAttendStatusRequest();
    }

    /**
     * Saves the current tab's status before reloading, so updateUI returns to the same tab.
     */
    @Override
    public void onRefresh() {
        selectedId = getSelectedId();
        listAttendStatusRequest();
    }

    /**
     * Only the list response is handled here. loadSuccess runs even when updateUI returned early
     * because the body was null.
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (response instanceof ListAttendStatusRestResponse) {
            updateUI(((ListAttendStatusRestResponse) response).getResponse());
            loadSuccess();
        }
        return true;
    }

    /**
     * Only errors from the list request are shown, on the error page with a retry action.
     */
    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        if (request.getId() == LIST_ATTEND_STATUS_REQUEST) {
            error(errorDescription);
        }
        return true;
    }

    /**
     * The QUIT state of the list request is shown as the no-network page, whose retry reloads the
     * list.
     */
    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        if (state == RestRequestBase.RestState.QUIT) {
            if (request.getId() == LIST_ATTEND_STATUS_REQUEST) {
                netwrokBlock();
            }
        }
    }
}
