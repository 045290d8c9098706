/*
 * Shows the detail of one set of meeting minutes. The detail arrives by one of three routes: a
 * server request when the extras carry a record id above 0, a JSON copy of the detail passed in
 * the extras, or an EventBus post. Every route ends in updateMeetingDetailUI, which fills the
 * views, sets canEdit and rebuilds the options menu so the edit item appears only for the sponsor
 * or manager. A Progress wrapper covers the content with loading, error and empty pages, and its
 * retry callbacks re-issue the same request. Editing opens the edit screen with request code
 * 10005, and a successful result reloads the record from the server.
 */
package com.taltevo.android.oa.meeting.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.core.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.oa.meeting.bean.MinutesDeleteEvent;
import com.taltevo.android.oa.meeting.rest.GetMeetingRecordDetailRequest;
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
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.meeting.GetMeetingRecordDetailCommand;
import com.taltevo.rest.meeting.GetMeetingRecordDetailRestResponse;
import com.taltevo.rest.meeting.MeetingAttachmentDTO;
import com.taltevo.rest.meeting.MeetingRecordDetailInfoDTO;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Progress.Callback supplies the retry hooks for the blank pages, and RestCallback receives the
 * outcome of the detail request.
 */
public class OAMinutesDetailActivity extends BaseFragmentActivity implements Progress.Callback, RestCallback {

    private FrameLayout mFlContainer;

    private RelativeLayout mRlContainer;
    private NestedScrollView mNsvContainer;
    private LinearLayout mllFileContainer;
    private LinearLayout mllFileContent;
    private LinearLayout mllOAMeetingDetailContainer;
    private LinearLayout mllOAMeetingSummaryCopyPeople;
    private TextView mTvOAMeetingDetailTitle;
    private TextView mTvOAMeetingDetailDate;
    private TextView mTvOAMeetingSummaryName;
    private TextView mTvOAMeetingSummaryMore;
    private TextView mTvOAMeetingSummaryCopyPeople;
    private TextView mTvOAMeetingMinutesContent;
    private TextView mTvOAMeetingSummaryTime;
    private TextView mTvMinutesFileLabel;
    private TextView mTvFileTitle;

    /**
     * Record id used for the request and for matching delete events; it stays 0 when no id was
     * passed and the JSON copy has none.
     */
    private long id;

    /**
     * Organization id sent with the request and passed on to the meeting and edit screens; a
     * missing or non-positive extra falls back to WorkbenchHelper.getOrgId().
     */
    private long entityContextId;

    /**
     * Last edit time as epoch milliseconds, kept so updateSummaryMoreUI can redraw the edit time
     * whenever the summary is toggled.
     */
    private long operateDateTime;

    private String operatorName = "";
    /**
     * Replaced by "无" after a load when the server sends no member names.
     */
    private String memberNamesSummary = "";

    private OAMeetingFileView meetingFileView;

    private Progress mProgress;

    /**
     * Latest loaded detail; it stays null until a load, a JSON extra or an event supplies one.
     */
    private MeetingRecordDetailInfoDTO dto;

    /**
     * Read by onPrepareOptionsMenu; it is set only inside updateMeetingDetailUI.
     */
    private boolean canEdit;

    /**
     * Router entry: both ids arrive as long extras, and if extras is null, initData falls back to
     * the workbench organization with nothing loaded.
     */
    @Router(value = "meeting-reservation/meeting-recordDetail", longParams = {"organizationId", "meetingRecordId"})
    public static void actionActivity(Context context, Bundle extras) {
        Intent intent = new Intent(context, OAMinutesDetailActivity.class);
        if (extras != null)
            intent.putExtras(extras);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_minutes_detail);

        // The order matters: views must exist before listeners are set, and initData may call
        // updateMeetingDetailUI at once on the JSON path.
        initialize();

    }


    private void initialize() {
        initView();
        initListener();
        initData();
    }

    private void initView() {
        mFlContainer = (FrameLayout) findViewById(R.id.fl_container);
        mRlContainer = (RelativeLayout) findViewById(R.id.rl_container);
        mNsvContainer =(NestedScrollView)findViewById(R.id.nsv_container);

        mllOAMeetingDetailContainer = (LinearLayout) findViewById(R.id.ll_oa_meeting_detail_container);
        mTvOAMeetingDetailTitle = (TextView) findViewById(R.id.tv_oa_meeting_detail_title);
        mTvOAMeetingDetailDate = (TextView) findViewById(R.id.tv_oa_meeting_detail_date);
        mTvOAMeetingSummaryName = (TextView) findViewById(R.id.tv_oa_meeting_summary_name);
        mTvOAMeetingSummaryMore = (TextView) findViewById(R.id.tv_oa_meeting_summary_more);
        mTvOAMeetingSummaryTime = (TextView) findViewById(R.id.tv_oa_meeting_summary_time);
        mTvMinutesFileLabel = (TextView) findViewById(R.id.tv_oa_meeting_minutes_file_label);
        mllOAMeetingSummaryCopyPeople = (LinearLayout) findViewById(R.id.ll_oa_meeting_summary_copy_people);
        mTvOAMeetingSummaryCopyPeople = (TextView) findViewById(R.id.tv_oa_meeting_summary_copy_people);
        mTvOAMeetingMinutesContent = (TextView) findViewById(R.id.tv_oa_meeting_minutes_content);
        mllFileContainer = (LinearLayout) findViewById(R.id.ll_oa_meeting_minutes_file_container);
        mllFileContent = (LinearLayout) findViewById(R.id.ll_oa_meeting_minutes_file_content);
        mTvFileTitle = (TextView) findViewById(R.id.tv_oa_meeting_minutes_file_title);
        initOAMeetingFileView();

        // Progress must be created here, before initData, because getMeetingRecordDetail calls
        // mProgress.loading() straight away.
        mProgress = new Progress(this, this);
        mProgress.attach(mFlContainer, mRlContainer);
        setTitle("纪要详情");
    }

    private void initOAMeetingFileView() {
        meetingFileView = new OAMeetingFileView(this);
        View view = meetingFileView.getView();
        // The file view is added once; later loads only call bindData on it.
        mllFileContent.addView(view);
    }

    private void initListener() {
        mTvOAMeetingSummaryMore.setOnClickListener(mildClickListener);
        mllOAMeetingDetailContainer.setOnClickListener(mildClickListener);
        mTvMinutesFileLabel.setOnClickListener(mildClickListener);
    }

    private void initData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Bundle.getLong returns 0 for a missing key, which sends the code down the JSON
            // branch below.
            id = extras.getLong("meetingRecordId");
            entityContextId = extras.getLong("organizationId");
            // Example: with no organizationId extra the value is 0, so the workbench organization
            // id is used.
            entityContextId = entityContextId > 0 ? entityContextId : WorkbenchHelper.getOrgId();

            if (id > 0){
                getMeetingRecordDetail();
            }else {
                // No record id: the detail is passed in as JSON
                String oaMinutesJson = extras.getString("MeetingRecordDetailInfoDTO", "");
                if (!TextUtils.isEmpty(oaMinutesJson)) {
                    // The JSON path never touches mProgress, so the content shows without a
                    // loading page.
                    dto = GsonHelper.newGson().fromJson(oaMinutesJson, MeetingRecordDetailInfoDTO.class);
                    // A null id becomes 0, so a delete event for id 0 would also close this
                    // screen.
                    id = dto.getId() == null ? 0 : dto.getId();
                    updateMeetingDetailUI(dto);
                }

            }
        } else {
            // Without extras no detail is loaded; only the organization id is set.
            entityContextId = WorkbenchHelper.getOrgId();
        }
    }

    private void getMeetingRecordDetail(){
        // Shows the loading page; the result comes back through onRestComplete, onRestError or
        // onRestStateChanged.
        mProgress.loading();
        GetMeetingRecordDetailCommand command = new GetMeetingRecordDetailCommand();
        command.setOrganizationId(entityContextId);
        command.setMeetingRecordId(id);
        GetMeetingRecordDetailRequest request = new GetMeetingRecordDetailRequest(this,command);
        request.setRestCallback(this);
        executeRequest(request.call());
    }
    
    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View view) {
            switch (view.getId()) {
                case R.id.ll_oa_meeting_detail_container:
                    Bundle newBundle = new Bundle();
                    // dto is null until a detail has been loaded or passed in, so a click before
                    // then does nothing.
                    if (dto == null) {
                        break;
                    }
                    // A missing reservation id is sent as 0.
                    newBundle.putLong("meetingReservationId", dto.getMeetingReservationId() == null ? 0 : dto.getMeetingReservationId());
                    newBundle.putLong("organizationId", entityContextId);
                    OAMeetingDetailActivity.actionActivity(OAMinutesDetailActivity.this, newBundle);
                    break;
                case R.id.tv_oa_meeting_summary_more:
                    // Passes true while the copy list is visible, which collapses it, and false
                    // while it is hidden, which expands it.
                    updateSummaryMoreUI(mllOAMeetingSummaryCopyPeople.getVisibility() == View.VISIBLE);
                    break;
                case R.id.tv_oa_meeting_minutes_file_label:
                    // Posting defers the measurement until the view has been laid out, so
                    // getLocationOnScreen reports the current position.
                    mTvFileTitle.post(new Runnable() {
                        @Override
                        public void run() {
                            int[] location = new int[2];

                            mTvFileTitle.getLocationOnScreen(location);
                            // Extra gap of 10dp left above the title after scrolling.
                            int space = WidgetUtils.dp2px(OAMinutesDetailActivity.this, 10f);
                            int actionBarHeight = DensityUtils.getActionBarHeight(OAMinutesDetailActivity.this);
                            int statusBarHeight = DensityUtils.getStatusBarHeight(OAMinutesDetailActivity.this);

                            // Scroll so the attachment title sits just below the action bar
                            int dy = location[1] - actionBarHeight - statusBarHeight - space;
                            // Example: title at y=1500, action bar 168, status bar 72, gap 30
                            // gives dy=1230; a negative dy scrolls up.
                            mNsvContainer.smoothScrollBy(0,dy);
                        }
                    });
                    break;
            }
        }
    };

    /**
     * A true argument collapses the section: the copy list is hidden and the time reads "编辑于" plus
     * the date. A false argument expands it: the copy list is shown and the time uses the "编辑于："
     * format.
     */
    private void updateSummaryMoreUI(boolean bool){
        if (bool){
            mTvOAMeetingSummaryTime.setVisibility(View.VISIBLE);
            mllOAMeetingSummaryCopyPeople.setVisibility(View.GONE);
            mTvOAMeetingSummaryTime.setText("编辑于" + DateUtils.changeDate2String3(new Date(operateDateTime)));
            mTvOAMeetingSummaryMore.setText("更多信息");
            Drawable drawable = getResources().getDrawable(R.drawable.workreport_detail_arrow_down_icon);
            // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be set
            // to its minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvOAMeetingSummaryMore.setCompoundDrawables(null,null,drawable,null);
            mTvOAMeetingSummaryMore.setCompoundDrawablePadding(StaticUtils.dpToPixel(5));
        }else {
            mTvOAMeetingSummaryMore.setText("隐藏");
            Drawable drawable = getResources().getDrawable(R.drawable.workreport_detail_arrow_up_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvOAMeetingSummaryMore.setCompoundDrawables(null,null,drawable,null);
            mTvOAMeetingSummaryMore.setCompoundDrawablePadding(StaticUtils.dpToPixel(5));
            mTvOAMeetingSummaryTime.setVisibility(View.VISIBLE);
            mllOAMeetingSummaryCopyPeople.setVisibility(View.VISIBLE);
            mTvOAMeetingSummaryTime.setText(String.format("编辑于：%1$s", DateUtils.changeDate2String3(new Date(operateDateTime))));
            mTvOAMeetingSummaryCopyPeople.setText(memberNamesSummary);
        }
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {
        // Both retry hooks re-run the request with the current id and organization id.
        getMeetingRecordDetail();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        getMeetingRecordDetail();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        // 10005 is the request code used when the edit screen is opened; every other result goes
        // to the superclass.
        if (requestCode == 10005 && resultCode == RESULT_OK) {
            getMeetingRecordDetail();
        } else {
            super.onActivityResult(requestCode, resultCode, result);
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {

        // Only detail responses are handled; true is returned for any response.
        if (response instanceof GetMeetingRecordDetailRestResponse){
            dto = ((GetMeetingRecordDetailRestResponse) response).getResponse();

            if (dto != null){
                updateMeetingDetailUI(dto);
                loadSuccess();
            }else {
                // A response with no detail body shows the empty page.
                loadSuccessButEmpty();
            }
        }

        return true;
    }

    private void updateMeetingDetailUI(MeetingRecordDetailInfoDTO dto){
        String title = dto.getSubject() ;
        long date = dto.getMeetingDate();
        long beginTime = dto.getBeginTime();
        long endTime = dto.getEndTime();
        // A null manager, sponsor or current-user id is turned into 0 before the comparison below.
        long managerUserID =  dto.getMeetingManagerUserId() == null ? 0 : dto.getMeetingManagerUserId();
        long sponsorUserId = dto.getMeetingSponsorUserId() == null ? 0 : dto.getMeetingSponsorUserId();
        long userId = UserCacheSupport.get(this).getId() == null ? 0 : UserCacheSupport.get(this).getId();
        List<MeetingAttachmentDTO> attachmentDTOList = dto.getMeetingAttachments();
        // Only the meeting sponsor or manager may edit the minutes
        canEdit = (sponsorUserId == userId || managerUserID == userId);

        mTvOAMeetingDetailTitle.setText(title);
        // DateHelper builds the date text from the meeting date together with its begin and end
        // times.
        mTvOAMeetingDetailDate.setText(DateHelper.getMyMeetingDate(date, beginTime, endTime));

        operateDateTime = dto.getOperateDateTime();
        operatorName = TextUtils.isEmpty(dto.getOperatorName()) ? "" : dto.getOperatorName();
        memberNamesSummary = TextUtils.isEmpty(dto.getMemberNamesSummary()) ? "无" : dto.getMemberNamesSummary();
        String content = TextUtils.isEmpty(dto.getContent()) ? "" : dto.getContent();


        mTvOAMeetingSummaryName.setText(operatorName);
        mTvOAMeetingSummaryCopyPeople.setText(memberNamesSummary);
        mTvOAMeetingMinutesContent.setText(content);

        // Every load resets the summary to its collapsed state.
        updateSummaryMoreUI(true);

        if (attachmentDTOList != null && !attachmentDTOList.isEmpty()){
            mllFileContainer.setVisibility(View.VISIBLE);
            mTvMinutesFileLabel.setVisibility(View.VISIBLE);
            // Example: three attachments show "3" on the label and "附件（3）" as the section title.
            mTvMinutesFileLabel.setText(String.valueOf(attachmentDTOList.size()));
            mTvFileTitle.setText(String.format("附件（%1$d）", attachmentDTOList.size()));
            meetingFileView.bindData(attachmentDTOList, false);

        } else {
            mTvMinutesFileLabel.setVisibility(View.GONE);
            mllFileContainer.setVisibility(View.GONE);
        }

        // Makes the system call onPrepareOptionsMenu again so it reads the new canEdit value.
        invalidateOptionsMenu();

    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescriptionCode) {
        // For the two listed codes the server's description is shown on an empty page with no
        // retry button; any other code shows the generic error page with retry.
        switch (errorCode) {
            case 100003:
            case 100013:
                errorCode(errorDescriptionCode);
                break;
            default:
                error();
                break;
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            // A QUIT state shows the error page, whose retry hook calls getMeetingRecordDetail
            // again.
            case QUIT:
                error();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Clearing first lets the menu be rebuilt on each call, so the edit item disappears when
        // canEdit turns false.
        menu.clear();

        if (canEdit){
            getMenuInflater().inflate(R.menu.menu_oa_minutes_detail, menu);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_action_edit:
                Bundle bundle = new Bundle();
                bundle.putLong("organizationId", entityContextId);
                if(dto != null) {
                    // Without a loaded detail, only the organization id is passed on.
                    bundle.putString("oa_minutes_detail_dto", GsonHelper.toJson(dto));
                }
                OAMinutesEditActivity.actionActivityForResult(10005,OAMinutesDetailActivity.this, bundle);
                break;
            default:
                break;
        }
        // Returns the result of the superclass onOptionsItemSelected whichever item was picked.
        return super.onOptionsItemSelected(item);
    }

    public void loadSuccess() {
        mProgress.loadingSuccess();
    }

    public void loadSuccessButEmpty() {
        // The empty page has no retry button because its last argument is null.
        mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, "暂无会议室", null);
    }

    public void netwrokBlock() {
        mProgress.networkblocked(R.drawable.uikit_blankpage_no_wifi_icon, getString(R.string.no_network_dialog), "再试一次");
    }

    public void error() {
        mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, getString(R.string.no_network_dialog), "再试一次");
    }

    public void errorCode(String text) {
        // Shows the given text on an empty-style page with no retry button.
        mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_error_interface_icon, text, null);
    }

    @Subscribe
    public void getMeetingRecordDetailInfoDTO(MeetingRecordDetailInfoDTO dto){
        this.dto = dto;
        updateMeetingDetailUI(dto);
    }

    @Subscribe
    public void getMinutesDeleteEvent(MinutesDeleteEvent event){
        // Closes only when the deleted record's id equals this screen's id.
        if (id == event.getId()){
            finish();
        }
    }

}
