/*
 * Shows one meeting reservation and lets its sponsor or manager end or cancel it, add or edit
 * minutes, and open edit screens from the options menu. initData either renders a reservation
 * decoded from the launch extras or fetches it; the detail, cancel and end requests all report to
 * onRestComplete and onRestError, which tell them apart by the id set on each request.
 * updateMeetingDetailUI is the one place that turns the shared dto field into visible state,
 * including the showMenu flag that onPrepareOptionsMenu reads. EventBus subscriber methods and
 * onActivityResult refresh the screen when other screens change the meeting or its minutes.
 */
package com.taltevo.android.oa.meeting.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.modual.standardlaunchpad.view.cardextension.event.OAMeetingCardEvent;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.oa.meeting.bean.MeetingStatusEvent;
import com.taltevo.android.oa.meeting.bean.MinutesDeleteEvent;
import com.taltevo.android.oa.meeting.rest.CancelMeetingReservationRequest;
import com.taltevo.android.oa.meeting.rest.EndMeetingReservationRequest;
import com.taltevo.android.oa.meeting.rest.GetMeetingReservationDetailRequest;
import com.taltevo.android.oa.meeting.utils.DateHelper;
import com.taltevo.android.oa.meeting.view.OAMeetingFileView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.meeting.CancelMeetingReservationCommand;
import com.taltevo.rest.meeting.EndMeetingReservationCommand;
import com.taltevo.rest.meeting.GetMeetingReservationDetailCommand;
import com.taltevo.rest.meeting.GetMeetingReservationDetailRestResponse;
import com.taltevo.rest.meeting.MeetingAttachmentDTO;
import com.taltevo.rest.meeting.MeetingRecordDetailInfoDTO;
import com.taltevo.rest.meeting.MeetingReservationDetailDTO;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OAMeetingDetailActivity extends BaseFragmentActivity implements Progress.Callback, RestCallback{

    /**
     * Ids stamped on each outgoing request so the shared RestCallback methods can route responses
     * and errors; the three values must stay distinct.
     */
    private static final int MEETING_RECORD_DETAIL = 0;
    private static final int CANCEL_MEETING_RESERVATION = 1;
    private static final int END_MEETING_RESERVATION = 2;
    private Progress mProgress;
    private TextView mTvOAMeetingDetailDate;
    private TextView mTvOAMyMeetingRoomTitle;
    private TextView mTvOAMeetingDetailAttendee;
    private TextView mTvOAMeetingDetailSummary;
    /**
     * Reservation id sent with every request; read from the extras, then replaced from the DTO on
     * each updateMeetingDetailUI call, becoming 0 when the DTO id is null.
     */
    private long id;
    private TextView mTvOAMeetingSummaryName;
    private TextView mTvOAMeetingSummaryTime;
    private TextView mTvOAMeetingSummaryCopyPeople;
    /**
     * Organization id sent with every request and passed on to the edit screens; falls back to
     * WorkbenchHelper.getOrgId() when the extras carry no positive value.
     */
    private long entityContextId;
    /**
     * Last loaded reservation, null until the extras are decoded or the first detail response
     * arrives; click handlers, menu actions and subscribers all read or modify this one object.
     */
    private MeetingReservationDetailDTO dto;
    private TextView mTvOAMeetingDetailTitle;
    private TextView mTvOAMeetingDetailStatus;
    private TextView mTvOAMeetingDetailChange;
    /**
     * True only after a status 2 render for a sponsor or manager; onPrepareOptionsMenu inflates
     * the menu only when it is set.
     */
    private boolean showMenu;
    private LinearLayout mllContainer;
    private LinearLayout mllOAMeetingDetailContainer;
    private LinearLayout mllOAMeetingSummaryContainer;
    private LinearLayout mllOAMeetingAddSummary;
    private TextView mTvOAMeetingAddSummary;
    private TextView mTvOAMeetingNotSummary;
    private LinearLayout mllOAMeetingSummaryDetailContainer;
    private TextView mTvOAMeetingSummaryMore;
    private LinearLayout mllOAMeetingSummaryCopyPeople;
    private TextView mTvMeetingContent;
    private LinearLayout mllMeetingContent;
    private LinearLayout mllMinutesFileContainer;
    private LinearLayout mllMinutesFileContent;
    private LinearLayout mllMeetingFileContainer;
    private LinearLayout mllMeetingFileContent;
    private TextView mTvMinutesFileLabel;
    private NestedScrollView mNsvContainer;
    private FrameLayout mFlContainer;
    private OAMeetingFileView minutesFileView;
    private OAMeetingFileView meetingFileView;
    private TextView mTvMinuteFileTitle;
    /**
     * Cached from the minutes in updateMeetingDetailUI so updateSummaryMoreUI can re-render the
     * edit time and copy list when the section is expanded.
     */
    private long operateDateTime;
    private String operatorName = "";
    private String memberNamesSummary = "";
    private ImageView mIvOAMeetingEditMinutes;

    /**
     * The route declares organizationId and meetingReservationId as long parameters; initData
     * reads them back by the same keys. Extras are copied only when a bundle is given.
     */
    @Router(value = "meeting-reservation/meeting-detail", longParams = {"organizationId","meetingReservationId"})
    public static void actionActivity(Context context, Bundle bundle){
        Intent intent = new Intent(context, OAMeetingDetailActivity.class);
        if(bundle != null){
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_meeting_detail);
        initialize();
    }

    /**
     * Order matters: views must be bound before listeners are set, and initData may call
     * updateMeetingDetailUI or mProgress.loading, which need both the views and mProgress.
     */
    private void initialize() {
        initView();
        initListener();
        initData();
    }

    private void initView() {
        mFlContainer = (FrameLayout) findViewById(R.id.fl_container);
        mllContainer = (LinearLayout) findViewById(R.id.ll_container);
        mNsvContainer = (NestedScrollView) findViewById(R.id.nsv_container);
        mllOAMeetingDetailContainer = (LinearLayout) findViewById(R.id.ll_oa_meeting_detail_container);
        mTvOAMeetingDetailTitle = (TextView) findViewById(R.id.tv_oa_meeting_detail_title);
        mTvOAMeetingDetailStatus = (TextView) findViewById(R.id.tv_oa_meeting_detail_status);
        mTvOAMeetingDetailDate = (TextView) findViewById(R.id.tv_oa_meeting_detail_date);
        mTvOAMyMeetingRoomTitle = (TextView) findViewById(R.id.tv_oa_my_meeting_room_title);
        mTvOAMeetingDetailAttendee = (TextView) findViewById(R.id.tv_oa_meeting_detail_attendee);
        mllOAMeetingSummaryContainer = (LinearLayout)findViewById(R.id.ll_oa_meeting_summary_container);
        mllOAMeetingAddSummary = (LinearLayout)findViewById(R.id.ll_oa_meeting_add_summary);
        mTvOAMeetingAddSummary = (TextView)findViewById(R.id.tv_oa_meeting_add_summary);
        mTvOAMeetingNotSummary = (TextView)findViewById(R.id.tv_oa_meeting_not_summary);
        mllOAMeetingSummaryDetailContainer = (LinearLayout)findViewById(R.id.ll_oa_meeting_summary_detail_container);
        mTvOAMeetingSummaryName = (TextView)findViewById(R.id.tv_oa_meeting_summary_name);
        mTvOAMeetingSummaryMore = (TextView)findViewById(R.id.tv_oa_meeting_summary_more);
        mTvOAMeetingSummaryTime = (TextView)findViewById(R.id.tv_oa_meeting_summary_time);
        mllOAMeetingSummaryCopyPeople = (LinearLayout) findViewById(R.id.ll_oa_meeting_summary_copy_people);
        mTvOAMeetingSummaryCopyPeople = (TextView)findViewById(R.id.tv_oa_meeting_summary_copy_people);
        mTvOAMeetingDetailSummary = (TextView)findViewById(R.id.tv_oa_meeting_minutes_content);
        mTvOAMeetingDetailChange = (TextView)findViewById(R.id.tv_oa_meeting_detail_change);
        mIvOAMeetingEditMinutes = (ImageView) findViewById(R.id.iv_oa_meeting_edit_minutes);
        mllMeetingFileContainer = (LinearLayout) findViewById(R.id.ll_oa_meeting_detail_meeting_file_container);
        mllMeetingFileContent = (LinearLayout) findViewById(R.id.ll_oa_meeting_detail_meeting_file_content);
        // Created while binding views so meetingFileView exists before any render binds
        // attachments into it.
        initOAMeetingFileView();
        mllMeetingContent = (LinearLayout) findViewById(R.id.ll_oa_meeting_meeting_content);
        mTvMeetingContent = (TextView) findViewById(R.id.tv_oa_meeting_meeting_content);
        mTvMinutesFileLabel = (TextView) findViewById(R.id.tv_oa_meeting_minutes_file_label);
        mllMinutesFileContainer = (LinearLayout) findViewById(R.id.ll_oa_meeting_minutes_file_container);
        mllMinutesFileContent = (LinearLayout) findViewById(R.id.ll_oa_meeting_minutes_file_content);
        mTvMinuteFileTitle = (TextView) findViewById(R.id.tv_oa_meeting_minutes_file_title);
        // The minutes file view gets its own instance so meeting attachments and minutes
        // attachments are bound separately.
        initOAMinutesFileView();
        mProgress = new Progress(this, this);
        mProgress.attach(mFlContainer, mllContainer);
        setTitle("会议详情");
    }

    private void initOAMinutesFileView(){
        minutesFileView = new OAMeetingFileView(this);
        View view = minutesFileView.getView();
        mllMinutesFileContent.addView(view);
    }

    private void initOAMeetingFileView(){
        meetingFileView = new OAMeetingFileView(this);
        View view = meetingFileView.getView();
        mllMeetingFileContent.addView(view);
    }

    private void initListener(){
        mTvOAMeetingDetailChange.setOnClickListener(mildClickListener);
        mTvOAMeetingSummaryMore.setOnClickListener(mildClickListener);
        mTvOAMeetingAddSummary.setOnClickListener(mildClickListener);
        mIvOAMeetingEditMinutes.setOnClickListener(mildClickListener);
        mTvMinutesFileLabel.setOnClickListener(mildClickListener);
    }

    /**
     * One handler for all five clickable views, switching on the view id.
     */
    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()){
                case R.id.tv_oa_meeting_minutes_file_label:
                    // Posting defers the measurement until queued layout work has run, so
                    // getLocationOnScreen reflects the attachment title's current position.
                    mTvMinuteFileTitle.post(new Runnable() {
                        @Override
                        public void run() {
                            int location[] = new int[2];
                            mTvMinuteFileTitle.getLocationOnScreen(location);
                            int padding =  WidgetUtils.dp2px(OAMeetingDetailActivity.this,10);
                            int actionBarHeight = DensityUtils.getActionBarHeight(OAMeetingDetailActivity.this);
                            int statusHeight = DensityUtils.getStatusBarHeight(OAMeetingDetailActivity.this);
                            // Scroll distance puts the title just under the bars with a 10dp gap.
                            // Example: title at screen y 1200, action bar 168, status bar 72,
                            // padding 30 gives a scroll of 930.
                            int y = location[1] - actionBarHeight - statusHeight - padding;
                            mNsvContainer.smoothScrollBy(0,y);
                        }
                    });
                    break;
                case R.id.tv_oa_meeting_detail_change:
                    // A null status becomes 0 and falls to default, so the tap does nothing;
                    // status 1 asks to end the meeting and status 2 asks to cancel it.
                    byte status = dto.getStatus() == null ? 0 : dto.getStatus();
                    switch (status){
                        case 1:
                            //结束
                            showEndDialog();
                            break;
                        case 2:
                            //取消
                            showCancelDialog();
                            break;
                        default:
                            break;
                    }

                    break;
                case R.id.tv_oa_meeting_summary_more:
                    //显示更多信息
                    updateSummaryMoreUI(mllOAMeetingSummaryCopyPeople.getVisibility() == View.VISIBLE);
                    break;
                case R.id.tv_oa_meeting_add_summary:
                    // Adding minutes passes the whole reservation as JSON under the DTO's simple
                    // class name; request code 10005 is what onActivityResult matches to reload.
                    Bundle bundleEdit = new Bundle();
                    bundleEdit.putString(MeetingReservationDetailDTO.class.getSimpleName(), GsonHelper.toJson(dto));
                    bundleEdit.putLong("organizationId", entityContextId);
                    OAMinutesEditActivity.actionActivityForResult(10005, OAMeetingDetailActivity.this, bundleEdit);
                    break;
                case R.id.iv_oa_meeting_edit_minutes:
                    // Editing passes only the minutes record as JSON under its own key, with the
                    // same request code 10005 as the add path.
                    Bundle bundleAdd = new Bundle();
                    bundleAdd.putLong("organizationId", entityContextId);
                    MeetingRecordDetailInfoDTO infoDTO = dto.getMeetingRecordDetailInfoDTO();
                    if(dto != null){
                        bundleAdd.putString("oa_minutes_detail_dto", GsonHelper.toJson(infoDTO));
                    }
                    OAMinutesEditActivity.actionActivityForResult(10005, OAMeetingDetailActivity.this, bundleAdd);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * A launch without extras only sets the organization id and starts no load.
     */
    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            id = bundle.getLong("meetingReservationId");
            entityContextId = bundle.getLong("organizationId");
            entityContextId = entityContextId > 0 ? entityContextId : WorkbenchHelper.getOrgId();
            String dtoJson = bundle.getString(MeetingReservationDetailDTO.class.getSimpleName(),"");
            // Renders from the passed JSON only when no reservation id was given. Example: id 0
            // with JSON decodes locally; id 42 always fetches, even if JSON is also present.
            if(id == 0 && !TextUtils.isEmpty(dtoJson)){
                dto = GsonHelper.newGson().fromJson(dtoJson,MeetingReservationDetailDTO.class);
                updateMeetingDetailUI(dto);
            }else{
                getMeetingReservationDetail();
            }
        }else{
            entityContextId = WorkbenchHelper.getOrgId();
        }
    }

    /**
     * Puts Progress into its loading state first; the result returns tagged MEETING_RECORD_DETAIL.
     * Also reused for retries, dialog acknowledgements and event-driven reloads.
     */
    private void getMeetingReservationDetail() {
        mProgress.loading();
        GetMeetingReservationDetailCommand cmd = new GetMeetingReservationDetailCommand();
        cmd.setOrganizationId(entityContextId);
        cmd.setMeetingReservationId(id);
        GetMeetingReservationDetailRequest request = new GetMeetingReservationDetailRequest(this, cmd);
        request.setId(MEETING_RECORD_DETAIL);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Shows no loading state; on success onRestComplete posts events and finishes the screen.
     */
    private void cancelMeetingReservationRequest() {
        CancelMeetingReservationCommand cmd = new CancelMeetingReservationCommand();
        cmd.setOrganizationId(entityContextId);
        cmd.setMeetingReservationId(id);
        CancelMeetingReservationRequest request = new CancelMeetingReservationRequest(this, cmd);
        request.setId(CANCEL_MEETING_RESERVATION);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * On success the reservation is updated locally in onRestComplete rather than fetched again.
     */
    private void endMeetingReservationRequest(){
        EndMeetingReservationCommand cmd = new EndMeetingReservationCommand();
        cmd.setOrganizationId(entityContextId);
        cmd.setMeetingReservationId(id);
        EndMeetingReservationRequest request = new EndMeetingReservationRequest(this, cmd);
        request.setId(END_MEETING_RESERVATION);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * isShow true collapses: down arrow, copy list hidden. false expands: up arrow, and the edit
     * time and copy list are refreshed from the cached fields. The time row stays visible either
     * way.
     */
    private void updateSummaryMoreUI(boolean isShow){
        if(isShow){
            mTvOAMeetingSummaryMore.setText("更多信息");
            // Bounds must be set by hand because setCompoundDrawables draws at the drawable's own
            // bounds, unlike the intrinsic-size variant.
            Drawable drawable = getResources().getDrawable(R.drawable.workreport_detail_arrow_down_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvOAMeetingSummaryMore.setCompoundDrawables(null, null, drawable, null);
            mTvOAMeetingSummaryMore.setCompoundDrawablePadding(StaticUtils.dpToPixel(5));
            mTvOAMeetingSummaryTime.setVisibility(View.VISIBLE);
            mllOAMeetingSummaryCopyPeople.setVisibility(View.GONE);
        }else{
            mTvOAMeetingSummaryMore.setText("隐藏");
            Drawable drawable = getResources().getDrawable(R.drawable.workreport_detail_arrow_up_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvOAMeetingSummaryMore.setCompoundDrawables(null, null, drawable, null);
            mTvOAMeetingSummaryMore.setCompoundDrawablePadding(StaticUtils.dpToPixel(5));
            mTvOAMeetingSummaryTime.setVisibility(View.VISIBLE);
            mllOAMeetingSummaryCopyPeople.setVisibility(View.VISIBLE);
            mTvOAMeetingSummaryTime.setText(String.format("编辑于：%1$s", DateUtils.changeDate2String3(new Date(operateDateTime))));
            mTvOAMeetingSummaryCopyPeople.setText(memberNamesSummary);
        }

    }

    /**
     * Retry from the empty state does nothing.
     */
    @Override
    public void todoAfterEmpty() {

    }

    /**
     * Retry from the error page issues the detail request again.
     */
    @Override
    public void todoAfterError() {
        getMeetingReservationDetail();
    }

    /**
     * Retry from the network-blocked page also issues the detail request again.
     */
    @Override
    public void todoAfterNetworkBlocked() {
        getMeetingReservationDetail();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the minutes editor's code 10005 with RESULT_OK reloads; every other result goes to
        // the superclass.
        if(requestCode == 10005 && resultCode == Activity.RESULT_OK){
            getMeetingReservationDetail();
        }else{
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Routes on the id set when the request was built; returns true for every request.
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()){
            case MEETING_RECORD_DETAIL:
                // A response of any other type leaves the screen as it is.
                if(response instanceof GetMeetingReservationDetailRestResponse){
                    GetMeetingReservationDetailRestResponse restResponse = (GetMeetingReservationDetailRestResponse) response;
                    dto = restResponse.getResponse();
                    if(null != dto){
                        updateMeetingDetailUI(dto);
                        loadSuccess();
                    }else{
                        loadSuccessButEmpty();
                    }
                }
                break;
            case CANCEL_MEETING_RESERVATION:
                // Notifies the card view and string-event listeners before closing, so other
                // screens can refresh their state.
                EventBus.getDefault().post(new OAMeetingCardEvent());
                ToastManager.show(OAMeetingDetailActivity.this, "取消成功");
                EventBus.getDefault().post("cancel_meeting_reservation");
                finish();
                break;
            case END_MEETING_RESERVATION:
                EventBus.getDefault().post(new OAMeetingCardEvent());
                ToastManager.show(OAMeetingDetailActivity.this, "结束成功");
                EventBus.getDefault().post("end_meeting_reservation");
                // Marks the reservation as status 3 with its display text locally, so the
                // re-render shows the minutes section without another request.
                dto.setStatus((byte)3);
                dto.setShowStatus("已结束");
                updateMeetingDetailUI(dto);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Rebinds every section from the given reservation; safe to call repeatedly, since each branch
     * sets visibility explicitly for the views it owns.
     */
    private void updateMeetingDetailUI(MeetingReservationDetailDTO dto) {
        String subject = dto.getSubject();
        // Updates the id field, so a screen opened from JSON gets the id its later requests and
        // MinutesDeleteEvent matching use.
        id = dto.getId() == null ? 0 : dto.getId();
        long meetingDate = dto.getMeetingDate();
        long expectBeginTime = dto.getExpectBeginTime();
        long expectEndTime = dto.getExpectEndTime();
        String meetingRoomName = dto.getMeetingRoomName();
        // This local attendee list shadows the field of the same name; the field holds the minutes
        // copy list set further down.
        String memberNamesSummary = dto.getMemberNamesSummary();
        byte status = dto.getStatus();
        String showStatus = dto.getShowStatus();
        long meetingSponsorUserId = dto.getMeetingSponsorUserId() == null ? 0 : dto.getMeetingSponsorUserId();
        long meetingManagerUserId = dto.getMeetingManagerUserId() == null ? 0 : dto.getMeetingManagerUserId();
        // A null cached user id becomes 0, and the user counts as a participant when it equals the
        // sponsor or manager id. Example: sponsor 7, manager 9, user 9 gives true; null ids on
        // both sides compare as 0 and also match.
        long userId = UserCacheSupport.get(this).getId() == null ? 0L : UserCacheSupport.get(this).getId();
        boolean isMeetingPeople = meetingSponsorUserId == userId || meetingManagerUserId == userId;
        MeetingRecordDetailInfoDTO infoDTO = dto.getMeetingRecordDetailInfoDTO();
        List<MeetingAttachmentDTO> meetingAttachments = dto.getMeetingAttachments();
        String content = TextUtils.isEmpty(dto.getContent()) ? "" : dto.getContent();
        int color;
        // Status text colour: one colour for 2, one for 1, and a third for every other value.
        if(2 == status){
            color = ContextCompat.getColor(this,R.color.sdk_color_008);
        }else if(1 == status){
            color = ContextCompat.getColor(this,R.color.sdk_color_020);
        }else{
            color = ContextCompat.getColor(this,R.color.sdk_color_106);
        }
        mTvOAMeetingDetailStatus.setTextColor(color);
        mTvOAMeetingDetailTitle.setText(subject);
        mTvOAMeetingDetailStatus.setText(showStatus);
        mTvOAMeetingDetailDate.setText(DateHelper.getMyMeetingDate(meetingDate, expectBeginTime, expectEndTime));
        mTvOAMyMeetingRoomTitle.setText(meetingRoomName);
        mTvOAMeetingDetailAttendee.setText(memberNamesSummary);
        mllMeetingContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        mTvMeetingContent.setText(content);
        if(meetingAttachments == null || meetingAttachments.isEmpty()){
            mllMeetingFileContainer.setVisibility(View.GONE);
        }else{
            mllMeetingFileContainer.setVisibility(View.VISIBLE);
            // Meeting attachments are bound with the end flag set only for status 3; minutes
            // attachments below always get false.
            boolean isEnd = 3 == status;
            meetingFileView.bindData(meetingAttachments, isEnd);
        }
        // Reset on every render so the menu stays hidden unless the status 2 branch sets it again.
        showMenu = false;
        // 1 shows the end button to participants, 2 shows cancel to participants and enables the
        // menu, 3 shows the minutes section; other values leave those views as they were.
        switch (status){
            case 1:
                mTvOAMeetingDetailChange.setText("结束会议");
                mTvOAMeetingDetailChange.setVisibility(isMeetingPeople ? View.VISIBLE : View.GONE);
                mllOAMeetingSummaryContainer.setVisibility(View.GONE);
                break;
            case 2:
                showMenu = isMeetingPeople;
                mTvOAMeetingDetailChange.setText("取消会议");
                mTvOAMeetingDetailChange.setVisibility(isMeetingPeople ? View.VISIBLE : View.GONE);
                mllOAMeetingSummaryContainer.setVisibility(View.GONE);
                break;
            case 3:
                mllOAMeetingSummaryContainer.setVisibility(View.VISIBLE);
                mTvOAMeetingDetailChange.setVisibility(View.GONE);
                // With no minutes, participants get the add button and everyone else gets the
                // no-minutes text; the detail block and edit icon stay hidden.
                if(infoDTO == null){
                    mllOAMeetingAddSummary.setVisibility(isMeetingPeople ? View.VISIBLE : View.GONE);
                    mTvOAMeetingNotSummary.setVisibility(isMeetingPeople ? View.GONE : View.VISIBLE);
                    mllOAMeetingSummaryDetailContainer.setVisibility(View.GONE);
                    mIvOAMeetingEditMinutes.setVisibility(View.GONE);
                }else{
                    mllOAMeetingAddSummary.setVisibility(View.GONE);
                    mTvOAMeetingNotSummary.setVisibility(View.GONE);
                    mllOAMeetingSummaryDetailContainer.setVisibility(View.VISIBLE);
                    mIvOAMeetingEditMinutes.setVisibility(isMeetingPeople ? View.VISIBLE : View.GONE);
                    String infoContent;
                    List<MeetingAttachmentDTO> attachments;
                    operateDateTime = infoDTO.getOperateDateTime();
                    operatorName = TextUtils.isEmpty(infoDTO.getOperatorName()) ? "" : infoDTO.getOperatorName();
                    // An empty copy list falls back to a fixed placeholder text, while an empty
                    // operator name or content becomes an empty string.
                    this.memberNamesSummary = TextUtils.isEmpty(infoDTO.getMemberNamesSummary()) ? "无" : infoDTO.getMemberNamesSummary();
                    infoContent = TextUtils.isEmpty(infoDTO.getContent()) ? "" : infoDTO.getContent();
                    attachments = infoDTO.getMeetingAttachments();
                    mTvOAMeetingSummaryName.setText(operatorName);
                    mTvOAMeetingSummaryTime.setText(String.format("编辑于：%1$s", DateUtils.changeDate2String3(new Date(operateDateTime))));
                    mTvOAMeetingSummaryCopyPeople.setText(this.memberNamesSummary);
                    mTvOAMeetingDetailSummary.setText(infoContent);
                    if(attachments == null || attachments.isEmpty()){
                        mllMinutesFileContainer.setVisibility(View.GONE);
                        mTvMinutesFileLabel.setVisibility(View.GONE);
                    }else{
                        mllMinutesFileContainer.setVisibility(View.VISIBLE);
                        mTvMinutesFileLabel.setVisibility(View.VISIBLE);
                        // The label shows the bare attachment count, and tapping it scrolls to the
                        // title, which shows the same count in its heading format.
                        mTvMinutesFileLabel.setText(String.valueOf(attachments.size()));
                        mTvMinuteFileTitle.setText(String.format("附件（%1$d）", attachments.size()));
                        minutesFileView.bindData(attachments, false);
                    }
                    // Each rebind starts the minutes section collapsed.
                    updateSummaryMoreUI(true);
                }
                break;
            default:
                break;
        }
        // Makes the framework call onPrepareOptionsMenu again so the menu follows the new showMenu
        // value.
        invalidateOptionsMenu();
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // The message is normalized to empty so the empty-state view always gets a string.
        message = TextUtils.isEmpty(message) ? "" : message;
        switch (request.getId()){
            case MEETING_RECORD_DETAIL:
                switch (errorCode){
                    // These three detail error codes show the server message as an empty page and
                    // hide the menu; any other detail error shows the retry page.
                    case 100002:
                    case 100010:
                    case 100012:
                        showMenu = false;invalidateOptionsMenu();
                        loadMeetingErrorCode(message);
                        break;
                    default:
                        error();
                        break;
                }
                break;
            case CANCEL_MEETING_RESERVATION:
                switch (errorCode){
                    // 100011 and 100015 open the same dialog with different messages;
                    // acknowledging reloads for the first and closes the screen for the second.
                    // Unlisted codes show nothing.
                    case 100011:
                        showMeetingCancleDialog(true);
                        break;
                    case 100007:
                        showNotPermissionDialog("取消失败");
                        break;
                    case 100015:
                        showMeetingCancleDialog(false);
                        break;
                    default:
                        break;
                }
                break;
            case END_MEETING_RESERVATION:
                switch (errorCode){
                    // Only the permission code is handled for ending; other codes show nothing.
                    case 100007:
                        showNotPermissionDialog("结束失败");
                        break;
                    default:
                        break;
                }
                break;
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state){
            case QUIT:
                error();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Cleared first so repeated invalidation does not stack duplicate items.
        menu.clear();
        if(showMenu){
            getMenuInflater().inflate(R.menu.menu_oa_meeting_detail, menu);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Every menu action gets the same bundle: parent_activity 2, the organization id and, when
     * loaded, the reservation as JSON.
     */
    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        Bundle bundle = new Bundle();
        bundle.putInt("parent_activity", 2);
        bundle.putLong("organizationId", entityContextId);
        if(dto != null){
            bundle.putString(MeetingReservationDetailDTO.class.getSimpleName(), GsonHelper.toJson(dto));
        }
        switch (item.getItemId()){
            case R.id.menu_action_edit:
                OAMeetingEditActivity.actionActivity(OAMeetingDetailActivity.this, bundle);
                break;
            case R.id.menu_action_change_meeting_room:
                OAMeetingUpdateRoomActivity.actionActivity(OAMeetingDetailActivity.this, bundle);
                break;
            case R.id.menu_action_change_meeting_time:
                OAMeetingRoomActivity.actionActivity(OAMeetingDetailActivity.this, bundle);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Hides the loading state after a successful detail load.
     */
    public void loadSuccess() {
        mProgress.loadingSuccess();
    }

    /**
     * Shows the empty page used when the detail response carries no reservation.
     */
    public void loadSuccessButEmpty() {
        mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon,"暂无会议室", null);
    }

    /**
     * Shows the server's error message on an empty page instead of the retry page.
     */
    public void loadMeetingErrorCode(String message) {
        mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_error_interface_icon,message, null);
    }

    /**
     * Shows the no-network page with its retry button.
     */
    public void netwrokBlock() {
        mProgress.networkblocked(R.drawable.uikit_blankpage_no_wifi_icon, getString(R.string.no_network_dialog), "再试一次");
    }

    public void error() {
        mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, getString(R.string.no_network_dialog), "再试一次");
    }

    /**
     * When another screen posts this reservation, keeps the posted copy and fetches it again so
     * the screen matches the server.
     */
    @Subscribe
    public void getMeetingReservationDetailDTO(MeetingReservationDetailDTO dto){
        if(this.dto != null && dto != null && dto.getId().equals(this.dto.getId())){
            this.dto = dto;
            getMeetingReservationDetail();
        }
    }

    /**
     * Attaches posted minutes for this meeting to the current reservation and re-renders without a
     * request.
     */
    @Subscribe
    public void getMeetingRecordDetailInfoDTO(MeetingRecordDetailInfoDTO dto){
        if(null != dto && this.dto != null && dto.getMeetingReservationId().equals(this.dto.getId())){
            this.dto.setMeetingRecordDetailInfoDTO(dto);
            updateMeetingDetailUI(this.dto);
        }
    }

    /**
     * Clears the minutes when the deleted record belongs to this meeting, matched against the id
     * field.
     */
    @Subscribe
    public void getMinutesDeleteEvent(MinutesDeleteEvent event){
        if(dto != null && event != null && id == event.getMeetingId()){
            dto.setMeetingRecordDetailInfoDTO(null);
            updateMeetingDetailUI(dto);
        }
    }

    /**
     * Reloads on any status event, without checking which meeting it refers to.
     */
    @Subscribe
    public void getMeetingStatusEvent(MeetingStatusEvent event){
        getMeetingReservationDetail();
    }

    /**
     * Not cancellable, so the user must tap the button, which reloads the detail to show the
     * current state.
     */
    private void showNotPermissionDialog(String title){
        AlertDialog.Builder builder = new AlertDialog.Builder(OAMeetingDetailActivity.this);
        builder.setTitle(title);
        builder.setMessage("你无权执行此操作");
        builder.setCancelable(false);
        builder.setNegativeButton("知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                getMeetingReservationDetail();
            }
        });
        builder.show();
    }

    /**
     * isLoading true, from code 100011, reloads the detail; false, from code 100015, closes the
     * screen.
     */
    private void showMeetingCancleDialog(final boolean isLoading){
        AlertDialog.Builder builder = new AlertDialog.Builder(OAMeetingDetailActivity.this);
        builder.setTitle("取消失败");
        builder.setMessage(isLoading ? "该会议已结束" : "该会议已开始");
        builder.setCancelable(false);
        builder.setNegativeButton("知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                if(isLoading){
                    getMeetingReservationDetail();
                }else{
                    finish();
                }
            }
        });
        builder.show();
    }

    /**
     * Confirming sends the end request; the negative button only closes the dialog.
     */
    private void showEndDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(OAMeetingDetailActivity.this);
        builder.setCancelable(true);
        builder.setTitle("结束会议");
        builder.setMessage("确认结束会议？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                endMeetingReservationRequest();
            }
        });
        builder.show();
    }

    /**
     * Confirming sends the cancel request, whose success closes the screen; the negative button
     * only closes the dialog.
     */
    private void showCancelDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(OAMeetingDetailActivity.this);
        builder.setCancelable(true);
        builder.setTitle("取消会议");
        builder.setMessage("确认取消会议？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                cancelMeetingReservationRequest();
            }
        });
        builder.show();
    }

}
