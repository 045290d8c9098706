/*
 * Loads the meeting's attend status list, then builds one tab page per status, each given the
 * whole response as JSON and its own status id. Pages report moves through EventBus as
 * MeetingAttendStatusEvent, which this activity collects in mMoved; the submit menu item sends
 * only the moved invitations in one edit request, or just closes when nothing moved. A successful
 * edit returns RESULT_OK to the caller. List failures show a retry page through UiProgress, while
 * edit failures show a toast and keep the screen open.
 */
package com.taltevo.android.oa.meeting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.base.adapter.BaseViewPagerAdapter;
import com.taltevo.android.oa.meeting.bean.MeetingAttendStatusEvent;
import com.taltevo.android.oa.meeting.fragment.OAMeetingAttendStatusEditFragment;
import com.taltevo.android.oa.meeting.rest.EditAttendStatusRequest;
import com.taltevo.android.oa.meeting.rest.ListAttendStatusRequest;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.meeting.EditAttendStatusCommand;
import com.taltevo.rest.meeting.ListAttendStatusCommand;
import com.taltevo.rest.meeting.ListAttendStatusResponse;
import com.taltevo.rest.meeting.ListAttendStatusRestResponse;
import com.taltevo.rest.meeting.MeetingAttendStatusDTO;
import com.taltevo.rest.meeting.MeetingInvitationDTO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 编辑参会状态：每个状态一页，把参会人移到其他状态后提交
 */
public class OAMeetingAttendStatusEditActivity extends BaseFragmentActivity implements UiProgress.Callback, RestCallback {

    private static final int LIST_ATTEND_STATUS_REQUEST = 0;
    private static final int EDIT_ATTEND_STATUS_REQUEST = 1;

    private FrameLayout mFlContainer;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private UiProgress mProgress;

    /**
     * Defaults to the workbench organization; an organizationId extra overrides it.
     */
    private long mOrganizationId = WorkbenchHelper.getOrgId();
    private long mMeetingReservationId;
    /**
     * Status id whose tab opens first; if none matches, the first tab shows.
     */
    private long mSelectedId;
    /**
     * 被移动过的参会记录，按移动先后，值为新的状态id
     */
    private final Map<MeetingInvitationDTO, Byte> mMoved = new LinkedHashMap<>();

    /**
     * Meant for a result: the caller receives RESULT_OK only after a successful edit.
     */
    public static void actionActivityForResult(Activity activity, int requestCode, long organizationId, long meetingReservationId, long id) {
        Intent intent = new Intent(activity, OAMeetingAttendStatusEditActivity.class);
        intent.putExtra("organizationId", organizationId);
        intent.putExtra("meetingReservationId", meetingReservationId);
        intent.putExtra("meeting_attend_status_id", id);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_meeting_attend_status_edit);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Missing extras keep the workbench organization and leave both ids at 0.
            mOrganizationId = bundle.getLong("organizationId", mOrganizationId);
            mMeetingReservationId = bundle.getLong("meetingReservationId", 0);
            mSelectedId = bundle.getLong("meeting_attend_status_id", 0);
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mFlContainer = (FrameLayout) findViewById(R.id.fl_container);
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        mViewPager = (ViewPager) findViewById(R.id.vp_attend_status);
        mProgress = new UiProgress(this, this);
        mProgress.attach(mFlContainer, mViewPager);
        // The check avoids a second register, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        listAttendStatusRequest();
    }

    @Override
    protected void onDestroy() {
        // Stops the bus from calling this activity after it is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_submit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_action_submit) {
            editAttendStatusRequest();
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    private void listAttendStatusRequest() {
        mProgress.loading();
        ListAttendStatusCommand command = new ListAttendStatusCommand();
        command.setMeetingReservationId(mMeetingReservationId);
        command.setOrganizationId(mOrganizationId);
        ListAttendStatusRequest request = new ListAttendStatusRequest(this, command);
        request.setId(LIST_ATTEND_STATUS_REQUEST);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void editAttendStatusRequest() {
        // Nothing moved means nothing to send, so the screen closes without setting a result and
        // the caller sees RESULT_CANCELED.
        if (mMoved.isEmpty()) {
            finish();
            return;
        }
        List<MeetingInvitationDTO> list = new ArrayList<>();
        for (Map.Entry<MeetingInvitationDTO, Byte> entry : mMoved.entrySet()) {
            // Each moved invitation gets its new status set on the object itself, and the list
            // keeps the order of the moves.
            entry.getKey().setAttendStatus(entry.getValue());
            list.add(entry.getKey());
        }
        EditAttendStatusCommand command = new EditAttendStatusCommand();
        command.setMeetingReservationId(mMeetingReservationId);
        command.setOrganizationId(mOrganizationId);
        command.setMeetingInvitationDTOs(list);
        EditAttendStatusRequest request = new EditAttendStatusRequest(this, command);
        request.setId(EDIT_ATTEND_STATUS_REQUEST);
        request.setRestCallback(this);
        // Every completion, error and quit path of the edit request hides this progress again.
        showProgress();
        executeRequest(request.call());
    }

    private void updateUI(ListAttendStatusResponse response) {
        List<MeetingAttendStatusDTO> statusDTOS = response == null ? null : response.getMeetingAttendStatusDTOS();
        // A missing response or no statuses shows the empty page, whose action does nothing.
        if (statusDTOS == null || statusDTOS.isEmpty()) {
            mProgress.loadingSuccessButEmpty();
            return;
        }
        // Serialized once and given to every page along with that page's own status id.
        String responseJson = GsonHelper.toJson(response);
        ArrayList<String> titles = new ArrayList<>();
        ArrayList<Fragment> fragments = new ArrayList<>();
        int current = 0;
        for (int i = 0; i < statusDTOS.size(); i++) {
            MeetingAttendStatusDTO statusDTO = statusDTOS.get(i);
            // A null id counts as 0, which also matches when no selected id was passed; if several
            // match, the last one wins.
            long statusId = statusDTO.getId() == null ? 0 : statusDTO.getId();
            if (statusId == mSelectedId) {
                current = i;
            }
            titles.add(statusDTO.getName() == null ? "" : statusDTO.getName());
            Bundle bundle = new Bundle();
            bundle.putLong("organizationId", mOrganizationId);
            bundle.putLong("list_attend_status_id", statusId);
            bundle.putString("list_attend_status_response", responseJson);
            Fragment fragment = new OAMeetingAttendStatusEditFragment();
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        mViewPager.setAdapter(new BaseViewPagerAdapter(getSupportFragmentManager(), titles, fragments));
        // Keeps all pages but the current one alive, at least 1; with 5 tabs the limit is 4, so
        // every page stays loaded while swiping.
        mViewPager.setOffscreenPageLimit(Math.max(1, titles.size() - 1));
        mTabLayout.setupWithViewPager(mViewPager);
        // Up to 4 tabs share the width; more become scrollable.
        mTabLayout.setTabMode(titles.size() <= 4 ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);
        // Selecting after setupWithViewPager lets the tab row follow the chosen page.
        mViewPager.setCurrentItem(current);
        mProgress.loadingSuccess();
    }

    @Subscribe
    public void getMeetingAttendStatusEvent(MeetingAttendStatusEvent event) {
        if (event.getDto() != null) {
            // Removing before putting moves the invitation to the end of the order, so a later
            // move of the same invitation replaces both its status and its place; matching relies
            // on the DTO's equals and hashCode. Events with no invitation are ignored.
            mMoved.remove(event.getDto());
            mMoved.put(event.getDto(), event.getId());
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (request.getId() == LIST_ATTEND_STATUS_REQUEST) {
            // A response of any other type is treated like an empty one.
            updateUI(response instanceof ListAttendStatusRestResponse ? ((ListAttendStatusRestResponse) response).getResponse() : null);
        } else if (request.getId() == EDIT_ATTEND_STATUS_REQUEST) {
            hideProgress();
            Intent intent = new Intent();
            // The result carries attend_edit_status 0.
            intent.putExtra("attend_edit_status", 0);
            setResult(RESULT_OK, intent);
            finish();
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        if (request.getId() == LIST_ATTEND_STATUS_REQUEST) {
            // A list failure shows a retry page with the server's description; an edit failure
            // only shows a toast, so the moves are kept for another submit.
            mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, errorDescription, "再试一次");
        } else {
            hideProgress();
            ToastManager.show(this, errorDescription);
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Only QUIT is handled: the list request gets the no-network page, the edit request just
        // hides its progress.
        if (state == RestRequestBase.RestState.QUIT) {
            if (request.getId() == LIST_ATTEND_STATUS_REQUEST) {
                mProgress.networkblocked(R.drawable.uikit_blankpage_no_wifi_icon, getString(R.string.no_network_dialog), "再试一次");
            } else {
                hideProgress();
            }
        }
    }

    @Override
    public void todoAfterEmpty() {
    }

    @Override
    public void todoAfterError() {
        // Retrying from the error or no-network page reruns the list request, which puts the
        // overlay back into loading.
        listAttendStatusRequest();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        listAttendStatusRequest();
    }
}
