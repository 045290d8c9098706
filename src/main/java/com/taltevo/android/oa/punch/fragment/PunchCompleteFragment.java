/*
 * Shows one day's punch-clock intervals as rows with an on-duty and an off-duty entry, offers
 * approval links for abnormal entries, and runs a new punch from the last row. Setup is deferred
 * to lazyFetchData: it reads the day-status JSON from the arguments and a cached
 * supportive-address response from LocalPreferences, builds the views, renders the rows once, then
 * asks the server for the abnormal-status setting and renders again. The punch button picks a
 * status-area view from the cached Wi-Fi and geo-point lists, that view reports back through
 * onStatusChange, and an accepted status leads to punchClock. A successful punch, like every
 * onResume, refetches the day status and rebuilds all rows. The progress views of the last row are
 * kept in fields so the dialogs can switch them back.
 */
package com.taltevo.android.oa.punch.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Vibrator;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.base.ui.OABaseFragment;
import com.taltevo.android.oa.punch.rest.CheckAbnormalStatusRequest;
import com.taltevo.android.oa.punch.rest.GetPunchDayStatusRequest;
import com.taltevo.android.oa.punch.rest.ListPunchSupportiveAddressRequest;
import com.taltevo.android.oa.punch.utils.PunchUtils;
import com.taltevo.android.oa.punch.view.LocatePunchStatusAreaView;
import com.taltevo.android.oa.punch.view.PunchStatusAreaView;
import com.taltevo.android.oa.punch.view.WifiAndLocatePunchStatusAreaView;
import com.taltevo.android.oa.punch.view.WifiPunchStatusAreaView;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.techpark.punch.PunchClockRestResponse;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.approval.ApprovalStatus;
import com.taltevo.rest.general_approval.GeneralApprovalStatus;
import com.taltevo.rest.techpark.punch.CheckAbnormalStatusCommand;
import com.taltevo.rest.techpark.punch.CheckAbnormalStatusResponse;
import com.taltevo.rest.techpark.punch.ClockCode;
import com.taltevo.rest.techpark.punch.GetPunchDayStatusCommand;
import com.taltevo.rest.techpark.punch.GetPunchDayStatusResponse;
import com.taltevo.rest.techpark.punch.ListPunchSupportiveAddressCommand;
import com.taltevo.rest.techpark.punch.ListPunchSupportiveAddressCommandResponse;
import com.taltevo.rest.techpark.punch.PunchCheckAbnormalStatusRestResponse;
import com.taltevo.rest.techpark.punch.PunchClockCommand;
import com.taltevo.rest.techpark.punch.PunchGeoPointDTO;
import com.taltevo.rest.techpark.punch.PunchGetPunchDayStatusRestResponse;
import com.taltevo.rest.techpark.punch.PunchIntevalLogDTO;
import com.taltevo.rest.techpark.punch.PunchLogDTO;
import com.taltevo.rest.techpark.punch.PunchStatus;
import com.taltevo.rest.techpark.punch.PunchType;
import com.taltevo.rest.techpark.punch.admin.PunchWiFiDTO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Implements the status-change listener so the status-area view it creates in
 * parseListPunchSupportAddress can report back through onStatusChange.
 */
public class PunchCompleteFragment extends OABaseFragment implements PunchStatusAreaView.OnStatusChangeListener {

    private static final String TAG = "PunchCompleteFragment";
    private static final SimpleDateFormat HHMM_FORMAT;
    static {
        HHMM_FORMAT = new SimpleDateFormat("HH:mm", Locale.CHINA);
    }

    /**
     * Starts as the workbench organization id and is replaced by the "organizationId" argument
     * when one is given; it is sent with all three requests and passed to every status-area view.
     */
    private long mOrganizationId = WorkbenchHelper.getOrgId();
    private View mContainer;
    private LinearLayout mLlPunchLogsContainer;
    /**
     * Null until the first punch attempt; each detection run creates a new instance here, and
     * onDestroyView checks for null before destroying it.
     */
    private PunchStatusAreaView mPunchStatusAreaView;
    private TextView mTvPunchRuleUrl;
    /**
     * Assigned only in parseArgument, and only when arguments exist; onStatusChange returns early
     * while it is null.
     */
    private FragmentActivity mActivity;

    /**
     * Assigned only through updateRuleUI; the rule link opens the browser route only while this is
     * non-empty.
     */
    private String mPunchRuleURL;

    /**
     * This field and the three below point into the last row built by parsePunchLogs and are
     * reassigned on every render. The confirm, error and out-of-range dialogs use them to swap
     * between the off-duty info and the progress area.
     */
    private TextView mTvPunchProgressHint;
    private LinearLayout mLlPunchInfoOff;
    private RelativeLayout mRlPunchProgress;
    private Button mBtnPunchRefreshSubmit;
    /**
     * Base approval route from the abnormal-status response; the "abnormal request" links append
     * the punch date, rule time, type and interval number to it as query parameters.
     */
    private String mApprovalRoute;
    /**
     * First parsed from the "get_punch_day_status" argument, then replaced by each successful
     * day-status fetch; click handlers read it at click time, so they see the latest copy.
     */
    private GetPunchDayStatusResponse mGetPunchDayStatusResponse;

    private List<PunchIntevalLogDTO> mPunchIntevalLogDTOList;
    /**
     * Null until checkAbnormalStatus succeeds. Approval hints are shown only while it equals the
     * RUNNING code of GeneralApprovalStatus.
     */
    private Byte mAbnormalStatus;
    /**
     * Bit flags OR'd together in parseListPunchSupportAddress: Wi-Fi only gives 1, geo points only
     * give 2, both give 3.
     */
    private static final byte PUNCH_STATUS_AREA_CODE_WIFI = 1 << 0;
    private static final byte PUNCH_STATUS_AREA_CODE_GEO_POINT = 1 << 1;
    /**
     * Read once from local preferences in parseArgument and never fetched here, so punch detection
     * always uses this cached copy.
     */
    private ListPunchSupportiveAddressCommandResponse mListPunchSupportiveAddressCommandResponse;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated with no parent, so any layout params on the layout's root element are ignored
        // and the fragment container supplies its own.
        mContainer = inflater.inflate(R.layout.view_punch_complete, null);
        return mContainer;
    }

    @Override
    protected boolean isHideFragment() {
        return true;
    }

    /**
     * All setup runs from this hook rather than from onCreateView, so arguments, views and the
     * first render happen only when the base class triggers the lazy fetch.
     */
    @Override
    protected void lazyFetchData() {
        initialize();
    }

    /**
     * The order matters: initListener needs the rule view that initViews finds, and intData
     * renders into the container that initViews looks up.
     */
    private void initialize(){
        parseArgument();
        initViews();
        initListener();
        intData();
    }

    /**
     * When there are no arguments nothing is read, mActivity stays null, and the organization id
     * and data fields keep their defaults.
     */
    private void parseArgument(){
        Bundle args = getArguments();
        if (null != args){
            mActivity = getActivity();
            mOrganizationId = args.getLong("organizationId", mOrganizationId);
            mGetPunchDayStatusResponse = GsonHelper.fromJson(args.getString(
                    "get_punch_day_status"), GetPunchDayStatusResponse.class);
            // The interval list is copied only when the JSON parse produced an object; otherwise
            // it stays null and the first render adds no rows.
            if (null != mGetPunchDayStatusResponse) {
                mPunchIntevalLogDTOList = mGetPunchDayStatusResponse.getIntervals();
            }
            // The cache key is the API key of a supportive-address request built for this
            // organization. The default "" is passed to the parser when nothing is stored under
            // that key.
            mListPunchSupportiveAddressCommandResponse = GsonHelper.fromJson(LocalPreferences.getString(mActivity,
                    listPunchSupportAddressApiKey(),
                    ""), ListPunchSupportiveAddressCommandResponse.class);
        }
    }

    private void initViews(){
        mLlPunchLogsContainer = (LinearLayout) mContainer.findViewById(R.id.linear_punch_logs_container);
        mTvPunchRuleUrl = (TextView) findViewById(R.id.tv_punch_rule_url);
    }

    private void initListener(){
        mTvPunchRuleUrl.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (!TextUtils.isEmpty(mPunchRuleURL)) {
                    Router.open(new Route.Builder(mActivity).path("zl://browser/i")
                            .withParam("displayName", "考勤规则")
                            .withParam("url", mPunchRuleURL).build());
                }
            }
        });
    }

    /**
     * Renders straight away from the argument data, while mAbnormalStatus is still null and every
     * approval hint is hidden, then asks for the abnormal status, whose reply triggers a second
     * render.
     */
    private void intData(){
        updateRuleUI(mPunchRuleURL);
        parsePunchLogs();
        checkAbnormalStatus();
    }

    /**
     * Fetches the organization's abnormal-status setting and the approval route. Only a reply with
     * a body changes the fields and re-renders; on error or QUIT the earlier values stay as they
     * were.
     */
    private void checkAbnormalStatus(){
        CheckAbnormalStatusCommand cmd = new CheckAbnormalStatusCommand();
        cmd.setOrganizationId(mOrganizationId);
        CheckAbnormalStatusRequest request = new CheckAbnormalStatusRequest(TaltevoApp.getContext(), cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                request.setRestCallback(null);
                // The cast assumes this request always answers with
                // PunchCheckAbnormalStatusRestResponse; a reply whose body is null leaves
                // mAbnormalStatus and mApprovalRoute untouched.
                CheckAbnormalStatusResponse resp = ((PunchCheckAbnormalStatusRestResponse)response).getResponse();
                if (null != resp) {
                    mAbnormalStatus = resp.getAbnormalStatus();
                    mApprovalRoute = resp.getApprovalRoute();
                    // Re-renders so that the approval hints reflect the new mAbnormalStatus.
                    parsePunchLogs();
                }
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int error, String message) {
                request.setRestCallback(null);
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase resRestRequestBase, RestRequestBase.RestState state) {
                switch (state) {
                    case QUIT:
                        resRestRequestBase.setRestCallback(null);
                        break;
                }
            }
        });
        executeRequest(request.call());
    }


    /**
     * Rebuilds every interval row from mPunchIntevalLogDTOList and the current approval fields. It
     * runs after each change to the data: at setup, after the abnormal-status reply, and after
     * every day-status fetch.
     */
    private void parsePunchLogs(){

        mLlPunchLogsContainer.removeAllViews(); // 先清空, 然后重新添加View
        // A null or empty list leaves the container empty, and the last-row fields keep whatever
        // views they pointed to before.
        if (null != mPunchIntevalLogDTOList && mPunchIntevalLogDTOList.size() > 0) {
            PunchIntevalLogDTO intevalLog;
            LayoutInflater inflater = LayoutInflater.from(mActivity);
            int size = mPunchIntevalLogDTOList.size();
            for (int i = 0; i < size; i++){
                intevalLog = mPunchIntevalLogDTOList.get(i);
                View punchLogView = inflater.inflate(R.layout.list_item_punch_log, null);
                ImageView ivPunchStatedot = (ImageView) punchLogView.findViewById(R.id.iv_punch_statedot);
                TextView tvPunchState = (TextView) punchLogView.findViewById(R.id.tv_punch_state);
                ImageView ivPunchOnState = (ImageView) punchLogView.findViewById(R.id.iv_punch_on_state);
                LinearLayout llPunchInfoOn = (LinearLayout) punchLogView.findViewById(R.id.linear_punch_info_on);
                TextView tvPunchOnName = (TextView) punchLogView.findViewById(R.id.tv_punch_on_name);
                TextView tvPunchOnTime = (TextView) punchLogView.findViewById(R.id.tv_punch_on_time);
                TextView tvPunchOnState = (TextView) punchLogView.findViewById(R.id.tv_punch_on_state);
                TextView tvPunchOnApprovalHint = (TextView) punchLogView.findViewById(R.id.tv_punch_on_approval_hint);
                ImageView ivPunchOffState = (ImageView) punchLogView.findViewById(R.id.iv_punch_off_state);
                LinearLayout llPunchInfoOff = (LinearLayout) punchLogView.findViewById(R.id.linear_punch_info_off);
                TextView tvPunchOffName = (TextView) punchLogView.findViewById(R.id.tv_punch_off_name);
                TextView tvPunchOffTime = (TextView) punchLogView.findViewById(R.id.tv_punch_off_time);
                TextView tvPunchOffState = (TextView) punchLogView.findViewById(R.id.tv_punch_off_state);
                TextView tvPunchOffApprovalHint = (TextView) punchLogView.findViewById(R.id.tv_punch_off_approval_hint);
                RelativeLayout rlPunchProgress = (RelativeLayout) punchLogView.findViewById(R.id.relative_punch_progress);
                TextView tvPunchProgressHint = (TextView) punchLogView.findViewById(R.id.tv_punch_progress_hint);
                ProgressBar pbPunchProgress = (ProgressBar) punchLogView.findViewById(R.id.pb_punch_progress);
                Button btnPunchRefreshSubmit = (Button) punchLogView.findViewById(R.id.btn_punch_refresh_submit);

                // The status arrives as a decimal string; for example "2" becomes the byte 2.
                // Byte.parseByte throws for non-numeric text or values outside -128 to 127.
                Byte intevalStatus = null;
                if (Utils.isNullString(intevalLog.getStatus())) {
                    intevalStatus = null;
                }else {
                    intevalStatus = Byte.parseByte(intevalLog.getStatus());
                }
                // The skipped row has already been inflated but is never added; if it is the last
                // index, the last-row fields and the punch button are not set on this pass.
                if (null==intevalStatus) {
                    // An interval with a missing or empty status is skipped; the intervals after
                    // it are still added.
                    continue;
                }
                final Byte finalIntevalStatus = intevalStatus;
                // The dot is green only for the NORMAL code. For every other code the switch below
                // picks the label; codes with no case, such as NOTWORKDAY, keep the label's
                // inflated text.
                if (finalIntevalStatus.byteValue() == PunchStatus.NORMAL.getCode()) {
                    ivPunchStatedot.setBackgroundResource(R.drawable.shape_punchclock_punch_statedot_normal_icon);
                    tvPunchState.setText("正常");
                }else {
                    ivPunchStatedot.setBackgroundResource(R.drawable.shape_punchclock_punch_statedot_abnormal_icon);
                    switch (PunchStatus.fromCode(finalIntevalStatus)){
                        case NORMAL:
                            tvPunchState.setText("正常");
                            break;
                        case BELATE:
                            tvPunchState.setText("迟到");
                            break;
                        case LEAVEEARLY:
                            tvPunchState.setText("早退");
                            break;
                        case UNPUNCH:
                            tvPunchState.setText("旷工");
                            break;
                        case BLANDLE:
                            tvPunchState.setText("迟到且早退");
                            break;
                        case FORGOT_ON_DUTY:
                        case FORGOT_OFF_DUTY:
                            tvPunchState.setText("缺卡");
                            break;
                        case BELATE_AND_FORGOT:
                            tvPunchState.setText("迟到且缺卡");
                            break;
                        default:
                            break;
                    }
                }
                // Expects at least two punch logs per interval: index 0 is the on-duty entry and
                // index 1 the off-duty entry.
                List<PunchLogDTO> punchLogList = intevalLog.getPunchLogs();

                // ("上班打卡")
                final PunchLogDTO punchLogDTOOn = punchLogList.get(0);
                tvPunchOnName.setText("上班打卡");
                // getClockStatus() is unboxed here, so each on-duty log needs a clock status.
                if (punchLogDTOOn.getClockStatus().byteValue() == PunchStatus.NORMAL.getCode()) {
                    ivPunchOnState.setImageResource(R.drawable.shape_punchclock_punch_statedot_normal_icon);
                }else {
                    ivPunchOnState.setImageResource(R.drawable.shape_punchclock_punch_statedot_abnormal_icon);
                }
                Long punchOnTime = punchLogDTOOn.getPunchTime();
                // The time is written only when a punch time exists; the UNPUNCH and FORGOT cases
                // below then overwrite it with "无".
                if (null != punchOnTime) {
                    tvPunchOnTime.setText(PunchUtils.getPreHHMMByTimestamp(new Date().getTime(),
                            punchOnTime.longValue()));
                }
                PunchStatus punchOnStatus = PunchStatus.fromCode(punchLogDTOOn.getClockStatus());
                // Only NORMAL switches the three texts to the dark grey color and hides the
                // approval hint. The missing-punch cases replace the time and clear the state
                // text, and the other abnormal cases only set a bracketed state label.
                switch (punchOnStatus){
                    case NORMAL:
                        tvPunchOnState.setText("(正常)");
                        int normalColor = TaltevoApp.getContext().getResources().getColor(R.color.sdk_color_gray_dark);
                        tvPunchOnName.setTextColor(normalColor);
                        tvPunchOnTime.setTextColor(normalColor);
                        tvPunchOnState.setTextColor(normalColor);
                        tvPunchOnApprovalHint.setVisibility(View.GONE);
                        break;
                    case BELATE:
                        tvPunchOnState.setText("(迟到)");
                        break;
                    case LEAVEEARLY:
                        tvPunchOnState.setText("(早退)");
                        break;
                    case UNPUNCH:
                        tvPunchOnTime.setText("无");
                        tvPunchOnState.setText("");
                        break;
                    case BLANDLE:
                        tvPunchOnState.setText("(迟到且早退)");
                        break;
                    case FORGOT_ON_DUTY:
                    case FORGOT_OFF_DUTY:
                        tvPunchOnTime.setText("无");
                        tvPunchOnState.setText("");
                        break;
                    case BELATE_AND_FORGOT:
                        tvPunchOnState.setText("(迟到且缺卡)");
                        break;
                    default:
                        break;
                }
                // 审批状态
                if (null!=mAbnormalStatus && mAbnormalStatus.byteValue() == GeneralApprovalStatus.RUNNING.getCode()) {
                    // Captured as finals so the click listeners below use this row's values, not
                    // those of a later loop pass.
                    final String finalRouterOnValue = punchLogDTOOn.getRequestToken();
                    final Byte approvalStatus = punchLogDTOOn.getApprovalStatus();
                    tvPunchOnApprovalHint.setVisibility(View.VISIBLE);
                    if (null == approvalStatus) { // 未发起审批
                        if (punchOnStatus == PunchStatus.NORMAL || punchOnStatus == PunchStatus.NOTWORKDAY
                                || punchOnStatus == PunchStatus.NONENTRY) {
                            tvPunchOnApprovalHint.setVisibility(View.GONE);
                        }else {
                            tvPunchOnApprovalHint.setText("异常申请");
                            tvPunchOnApprovalHint.setOnClickListener(new MildClickListener() {
                                @Override
                                public void onMildClick(View view) {
                                    // Example: with route "R?a=1", date 1000, rule time 9, type 0
                                    // and interval 1, the opened route is
                                    // "R?a=1&punch_exception_date=1000&punch_rule_time=9&punch_type=0&punch_interval_no=1".
                                    // StringBuilder.append writes a null value as "null".
                                    if (!Utils.isNullString(mApprovalRoute)) {
                                        StringBuilder builder = new StringBuilder(mApprovalRoute);
                                        builder.append("&").append("punch_exception_date").append("=").
                                                append(mGetPunchDayStatusResponse.getPunchDate());
                                        builder.append("&").append("punch_rule_time").append("=").
                                                append(punchLogDTOOn.getRuleTime());
                                        builder.append("&").append("punch_type").append("=").
                                                append(punchLogDTOOn.getPunchType());
                                        builder.append("&").append("punch_interval_no").append("=").
                                                append(punchLogDTOOn.getPunchIntervalNo());
                                        Router.open(mActivity, builder.toString());
                                    }
                                }
                            });
                        }
                    }else {
                        if (!Utils.isNullString(finalRouterOnValue)) { // 已发起审批
                            // AGREEMENT and REJECTION have their own texts; any other approval
                            // status gets the generic "view details" text.
                            if (approvalStatus.byteValue() == ApprovalStatus.AGREEMENT.getCode()) {
                                tvPunchOnApprovalHint.setText("申请通过，状态已校准");
                            }else if (approvalStatus.byteValue() == ApprovalStatus.REJECTION.getCode()) {
                                tvPunchOnApprovalHint.setText("申请不通过，查看详情");
                            }else {
                                tvPunchOnApprovalHint.setText("查看申请详情");
                            }
                            tvPunchOnApprovalHint.setOnClickListener(new MildClickListener() {
                                @Override
                                public void onMildClick(View view) {
                                    if (!Utils.isNullString(finalRouterOnValue)) {
                                        Router.open(mActivity, finalRouterOnValue);
                                    }
                                }
                            });
                        }else { // requestToken 为空时不显示
                            tvPunchOnApprovalHint.setVisibility(View.GONE);
                        }
                    }
                }else {
                    tvPunchOnApprovalHint.setVisibility(View.GONE);
                }


                // ("下班打卡")
                final PunchLogDTO punchLogDTOOff = punchLogList.get(1);
                tvPunchOffName.setText("下班打卡");
                if (punchLogDTOOff.getClockStatus().byteValue() == PunchStatus.NORMAL.getCode()) {
                    ivPunchOffState.setImageResource(R.drawable.shape_punchclock_punch_statedot_normal_icon);
                }else {
                    ivPunchOffState.setImageResource(R.drawable.shape_punchclock_punch_statedot_abnormal_icon);
                }
                Long punchOffTime = punchLogDTOOff.getPunchTime();
                if (null != punchOffTime) {
                    tvPunchOffTime.setText(PunchUtils.getPreHHMMByTimestamp(new Date().getTime(),
                            punchOffTime.longValue()));
                }
                PunchStatus punchOffStatus = PunchStatus.fromCode(punchLogDTOOff.getClockStatus());
                switch (punchOffStatus){
                    case NORMAL:
                        tvPunchOffState.setText("(正常)");
                        int normalColor = TaltevoApp.getContext().getResources().getColor(R.color.sdk_color_gray_dark);
                        tvPunchOffName.setTextColor(normalColor);
                        tvPunchOffTime.setTextColor(normalColor);
                        tvPunchOffState.setTextColor(normalColor);
                        tvPunchOffApprovalHint.setVisibility(View.GONE);
                        break;
                    case BELATE:
                        tvPunchOffState.setText("(迟到)");
                        break;
                    case LEAVEEARLY:
                        tvPunchOffState.setText("(早退)");
                        break;
                    case UNPUNCH:
                        tvPunchOffTime.setText("无");
                        tvPunchOffState.setText("");
                        break;
                    case BLANDLE:
                        tvPunchOffState.setText("(迟到且早退)");
                        break;
                    case FORGOT_ON_DUTY:
                    case FORGOT_OFF_DUTY:
                        tvPunchOffTime.setText("无");
                        tvPunchOffState.setText("");
                        break;
                    case BELATE_AND_FORGOT:
                        tvPunchOffState.setText("(迟到且缺卡)");
                        break;
                    default:
                        break;
                }
                // 审批状态
                if (null!=mAbnormalStatus && mAbnormalStatus.byteValue() == GeneralApprovalStatus.RUNNING.getCode()) {
                    // The hint is made visible first; the branches below hide it again where no
                    // hint applies.
                    tvPunchOffApprovalHint.setVisibility(View.VISIBLE);
                    final String finalRouterOffValue = punchLogDTOOff.getRequestToken();
                    final Byte approvalStatus = punchLogDTOOff.getApprovalStatus();
                    if (null == approvalStatus) { // 未发起审批
                        if (punchOffStatus == PunchStatus.NORMAL || punchOffStatus == PunchStatus.NOTWORKDAY
                                || punchOffStatus == PunchStatus.NONENTRY) {
                            tvPunchOffApprovalHint.setVisibility(View.GONE);
                        }else {
                            tvPunchOffApprovalHint.setText("异常申请");
                            tvPunchOffApprovalHint.setOnClickListener(new MildClickListener() {
                                @Override
                                public void onMildClick(View view) {
                                    if (!Utils.isNullString(mApprovalRoute)) {
                                        StringBuilder builder = new StringBuilder(mApprovalRoute);
                                        builder.append("&").append("punch_exception_date").append("=").
                                                append(mGetPunchDayStatusResponse.getPunchDate());
                                        builder.append("&").append("punch_rule_time").append("=").
                                                append(punchLogDTOOff.getRuleTime());
                                        builder.append("&").append("punch_type").append("=").
                                                append(punchLogDTOOff.getPunchType());
                                        builder.append("&").append("punch_interval_no").append("=").
                                                append(punchLogDTOOff.getPunchIntervalNo());
                                        Router.open(mActivity, builder.toString());
                                    }
                                }
                            });
                        }
                    }else {
                        if (!Utils.isNullString(finalRouterOffValue)) { // 已发起审批
                            if (approvalStatus.byteValue() == ApprovalStatus.AGREEMENT.getCode()) {
                                tvPunchOffApprovalHint.setText("申请通过，状态已校准");
                            }else if (approvalStatus.byteValue() == ApprovalStatus.REJECTION.getCode()) {
                                tvPunchOffApprovalHint.setText("申请不通过，查看详情");
                            }else {
                                tvPunchOffApprovalHint.setText("查看申请详情");
                            }
                            tvPunchOffApprovalHint.setOnClickListener(new MildClickListener() {
                                @Override
                                public void onMildClick(View view) {
                                    if (!Utils.isNullString(finalRouterOffValue)) {
                                        Router.open(mActivity, finalRouterOffValue);
                                    }
                                }
                            });
                        }else { // requestToken 为空时不显示
                            tvPunchOffApprovalHint.setVisibility(View.GONE);
                        }
                    }
                }else {
                    tvPunchOffApprovalHint.setVisibility(View.GONE);
                }

                // 只有最后一个View中添加状态条刷新按钮
                if (i == (size-1)) {
                    mTvPunchProgressHint = tvPunchProgressHint;
                    mLlPunchInfoOff = llPunchInfoOff;
                    mRlPunchProgress = rlPunchProgress;
                    mBtnPunchRefreshSubmit = btnPunchRefreshSubmit;
                    tvPunchOffApprovalHint.setVisibility(View.GONE);
                    btnPunchRefreshSubmit.setVisibility(View.VISIBLE);
                    btnPunchRefreshSubmit.setOnClickListener(new MildClickListener() {
                        @Override
                        public void onMildClick(View view) {
                            // The button starts detection directly except when the day's punch
                            // type is FINISH and its clock status is LEAVEEARLY. In that case a
                            // confirmation dialog shows the normal off-duty time first, and
                            // punchNormalTime is unboxed there, so it must be non-null in that
                            // case.
                            Long punchNormalTime = mGetPunchDayStatusResponse.getPunchNormalTime();
                            // 下班且早退才提示
                            if (PunchType.fromCode(mGetPunchDayStatusResponse.getPunchType())
                                    == PunchType.FINISH) {
                                Byte clockStatus = mGetPunchDayStatusResponse.getClockStatus();
                                if (null != clockStatus && clockStatus.byteValue() == PunchStatus.LEAVEEARLY.getCode()) {
                                    // The negative button continues with the punch and the
                                    // positive one only dismisses the dialog. The message time
                                    // comes from the punch date combined with punchNormalTime.
                                    new AlertDialog.Builder(mActivity).setTitle("未到下班时间").setMessage(
                                            PunchUtils.getPreHHMMByMillisecond(mGetPunchDayStatusResponse.getPunchDate().longValue(),
                                                    punchNormalTime.longValue()) + " 下班")
                                            .setNegativeButton("下班打卡", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    // INVISIBLE keeps the off-duty info's space in the
                                                    // layout while the progress area takes over; the
                                                    // error and out-of-range dialogs make it VISIBLE
                                                    // again.
                                                    mLlPunchInfoOff.setVisibility(View.INVISIBLE);
                                                    mRlPunchProgress.setVisibility(View.VISIBLE);
                                                    mBtnPunchRefreshSubmit.setVisibility(View.GONE);
                                                    mTvPunchProgressHint.setText("检测所在位置...");
                                                    parseListPunchSupportAddress();
                                                }
                                            })
                                            .setPositiveButton("取消",  null)
                                            .create().show();
                                }else {
                                    mLlPunchInfoOff.setVisibility(View.INVISIBLE);
                                    mRlPunchProgress.setVisibility(View.VISIBLE);
                                    mBtnPunchRefreshSubmit.setVisibility(View.GONE);
                                    mTvPunchProgressHint.setText("检测所在位置...");
                                    parseListPunchSupportAddress();
                                }
                            }else {
                                mLlPunchInfoOff.setVisibility(View.INVISIBLE);
                                mRlPunchProgress.setVisibility(View.VISIBLE);
                                mBtnPunchRefreshSubmit.setVisibility(View.GONE);
                                mTvPunchProgressHint.setText("检测所在位置...");
                                parseListPunchSupportAddress();
                            }

                        }
                    });
                }

                // Any positive smart-alignment value appends a suffix to the interval label; for
                // example "迟到" becomes "迟到（智能校准）".
                Byte smartAlignment = intevalLog.getSmartAlignment();
                if (null != smartAlignment && smartAlignment.byteValue() > 0) {
                    tvPunchState.setText(tvPunchState.getText().toString() + "（智能校准）");
                }

                // Only rows whose status parsed are added, in list order.
                mLlPunchLogsContainer.addView(punchLogView);
            }
        }
    }

    /**
     * 是否支持WiFi或者定位打卡 apikey（判断本地数据）
     */
    private String listPunchSupportAddressApiKey() {
        ListPunchSupportiveAddressCommand cmd = new ListPunchSupportiveAddressCommand();
        cmd.setEnterpriseId(mOrganizationId);
        ListPunchSupportiveAddressRequest request = new ListPunchSupportiveAddressRequest(TaltevoApp.getContext(), cmd);
        return request.getApiKey();
    }

    /**
     * Does nothing when no cached response was parsed. Otherwise it counts which punch methods
     * have entries, builds the matching status-area view, and starts it.
     */
    private void parseListPunchSupportAddress() {
        if (mListPunchSupportiveAddressCommandResponse != null) {
            List<PunchGeoPointDTO> geoPoints = mListPunchSupportiveAddressCommandResponse.getGeoPoints();
            List<PunchWiFiDTO> wifis = mListPunchSupportiveAddressCommandResponse.getWifis();
            byte statusAreaFlag = 0x00;
            if (null != geoPoints && geoPoints.size() > 0 ) { // 支持定位打卡
                statusAreaFlag |= PUNCH_STATUS_AREA_CODE_GEO_POINT;
            }
            if (null != wifis && wifis.size() > 0) { // 支持WiFi打卡
                statusAreaFlag |= PUNCH_STATUS_AREA_CODE_WIFI;
            }

            // Example: two geo points and an empty Wi-Fi list give flag 2, which selects
            // LocatePunchStatusAreaView; both non-empty give 3.
            switch (statusAreaFlag) {
                case PUNCH_STATUS_AREA_CODE_WIFI:
                    mPunchStatusAreaView = new WifiPunchStatusAreaView(mActivity,
                            mListPunchSupportiveAddressCommandResponse,
                            mOrganizationId);
                    break;
                case PUNCH_STATUS_AREA_CODE_GEO_POINT:
                    mPunchStatusAreaView = new LocatePunchStatusAreaView(mActivity,
                            mListPunchSupportiveAddressCommandResponse,
                            mOrganizationId);
                    break;
                case PUNCH_STATUS_AREA_CODE_WIFI | PUNCH_STATUS_AREA_CODE_GEO_POINT:
                    mPunchStatusAreaView = new WifiAndLocatePunchStatusAreaView(mActivity,
                            mListPunchSupportiveAddressCommandResponse,
                            mOrganizationId);
                    break;
                default: // 两者都不支持, 默认使用WiFiLocate
                    mPunchStatusAreaView = new WifiAndLocatePunchStatusAreaView(mActivity,
                            mListPunchSupportiveAddressCommandResponse,
                            mOrganizationId);
                    break;
            }

            // The listener is registered before getView() is called. Each call replaces
            // mPunchStatusAreaView, so a retry from the out-of-range dialog works on a new
            // instance.
            mPunchStatusAreaView.setOnStatusChangeListener(this);
            mPunchStatusAreaView.getView();
        }
    }

    @Override
    public void onStatusChange(byte status) {
        if (null == mActivity) {
            return;
        }
        if (status == 4){ // 在打卡范围, 开始打卡
            // Released before punchClock, which still reads the prepared request from this
            // instance.
            mPunchStatusAreaView.release();
            mTvPunchProgressHint.setText("在范围内，正在打卡...");
            punchClock();
        } else if (status == 5 || status == 1 || status == 3) { // 未在打卡范围内
            //提示 在范围外
            mPunchStatusAreaView.release();
            //配置弹窗
            new AlertDialog.Builder(mActivity)
                    .setTitle("未在打卡范围内")
                    .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            parseListPunchSupportAddress();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            mLlPunchInfoOff.setVisibility(View.VISIBLE);
                            mRlPunchProgress.setVisibility(View.GONE);
                            mBtnPunchRefreshSubmit.setVisibility(View.VISIBLE);
                        }
                    })
                    .show();
        }
    }

    /**
     * Sends the punch request that the status-area view prepared, after setting its punch type
     * from the day status. A day type of FINISH is sent as OFF_DUTY; for example FINISH becomes
     * OFF_DUTY's code, while null or any other type is sent unchanged.
     */
    private void punchClock(){
        RestRequestBase request = mPunchStatusAreaView.getRequest();
        PunchClockCommand cmd = (PunchClockCommand) request.getCommand();
        Byte pType = mGetPunchDayStatusResponse.getPunchType();
        if (null!=pType && pType.byteValue() == PunchType.FINISH.getCode()) {
            pType = PunchType.OFF_DUTY.getCode();
        }
        cmd.setPunchType(pType);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                request.setRestCallback(null);
                PunchClockRestResponse resp = (PunchClockRestResponse)response;
                // Success needs both error code 200 and a punch code equal to ClockCode.SUCESS;
                // any other reply, a request error or a QUIT state shows the error dialog.
                if (resp.getErrorCode() == 200 && resp.getResponse().getPunchCode() == ClockCode.SUCESS.getCode()) {
                    // Refetches the day status, which rebuilds every row from fresh data; the
                    // vibration and toast follow 1000 ms later through the root view's message
                    // queue.
                    getPunchDayStatus();
                    mContainer.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            vibrator();
                            ToastManager.show(mActivity, "打卡成功");
                        }
                    }, 1 * 1000);
                } else {
                    showErrorDialog();
                }
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int error, String message) {
                request.setRestCallback(null);
                showErrorDialog();
                return true;
            }

            @Override
            public void onRestStateChanged(
                    RestRequestBase restRequestBase, RestRequestBase.RestState state) {
                switch (state) {
                    case QUIT:
                        restRequestBase.setRestCallback(null);
                        showErrorDialog();
                        break;
                }
            }
        });
        executeRequest(request.call());
    }

    /**
     * Vibrates, then offers one button that restores the last row's off-duty info and punch button
     * and hides the progress area; it relies on the last-row fields being set.
     */
    public void showErrorDialog() {
        vibrator();
        new AlertDialog.Builder(mActivity)
                .setTitle("发生异常，请稍后再试")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        mLlPunchInfoOff.setVisibility(View.VISIBLE);
                        mRlPunchProgress.setVisibility(View.GONE);
                        mBtnPunchRefreshSubmit.setVisibility(View.VISIBLE);
                    }
                })
                .show();

    }

    /**
     * Pattern {100, 400} with repeat -1 waits 100 ms and then vibrates for 400 ms, once. Nothing
     * happens when the activity is gone or finishing, or when the device reports no vibrator.
     */
    public void vibrator() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            if (!activity.isFinishing()) {
                Vibrator vibrator = (Vibrator) activity
                        .getSystemService(Activity.VIBRATOR_SERVICE);
                if (vibrator != null) {
                    if (vibrator.hasVibrator()) {
                        vibrator.vibrate(new long[]{100, 400}, -1);
                    }
                }
            }
        }
    }

    /**
     * Fetches the day status for the organization. Success, error and QUIT all end in
     * parsePunchLogs, so the rows are rebuilt even when the data did not change.
     */
    private void getPunchDayStatus(){
        GetPunchDayStatusCommand cmd = new GetPunchDayStatusCommand();
        cmd.setEnterpriseId(mOrganizationId);
        GetPunchDayStatusRequest request = new GetPunchDayStatusRequest(TaltevoApp.getContext(), cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                request.setRestCallback(null);
                GetPunchDayStatusResponse resp = ((PunchGetPunchDayStatusRestResponse)response).getResponse();
                // The list is replaced with the server's intervals. A response without a body
                // keeps the previous data.
                if (null != resp) {
                    mGetPunchDayStatusResponse = resp;
                    mPunchIntevalLogDTOList = mGetPunchDayStatusResponse.getIntervals();
                }
                parsePunchLogs();
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int error, String message) {
                request.setRestCallback(null);
                parsePunchLogs();
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase resRestRequestBase, RestRequestBase.RestState state) {
                switch (state) {
                    case QUIT:
                        resRestRequestBase.setRestCallback(null);
                        parsePunchLogs();
                        break;
                }
            }
        });
        executeRequest(request.call());
    }

    /**
     * Every return to this screen refetches the day status, before the base class's own onResume
     * runs.
     */
    @Override
    public void onResume() {
        getPunchDayStatus();
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Releases the status-area view, if one was created, when the fragment's views are torn
        // down.
        if (mPunchStatusAreaView != null) {
            mPunchStatusAreaView.onDestroy();
        }
        super.onDestroyView();
    }

    /**
     * Public setter for the rule link: it always stores the URL, and it sets the link's visibility
     * later through the view's message queue. Before initViews the view is null and only the value
     * is kept; intData calls this again with the stored URL so the visibility is applied once the
     * view exists.
     */
    public void updateRuleUI(String url){
        this.mPunchRuleURL = url;
        if (mTvPunchRuleUrl != null) {
            mTvPunchRuleUrl.post(new Runnable() {
                @Override
                public void run() {
                    if (!Utils.isNullString(mPunchRuleURL)) {
                        mTvPunchRuleUrl.setVisibility(View.VISIBLE);
                    }else {
                        mTvPunchRuleUrl.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

}
