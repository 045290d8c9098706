/*
 * Binds one punch-clock interval, made of an on-duty and an off-duty punch log, into a
 * RecyclerView row. bindData first stores the reference date, abnormal status, approval route and
 * own-record flag in fields. It then compares the selected day, the reference day and an optional
 * second day to decide whether the interval is past, upcoming or current. From that it fills each
 * half with either the recorded punch or only its rule time. The recorded-punch path ends in
 * inflatorApprovalStatus, which decides whether an approval hint appears and which route a tap
 * opens through Router.
 */
package com.taltevo.android.oa.punch.adapter.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.oa.punch.utils.PunchUtils;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.approval.ApprovalStatus;
import com.taltevo.rest.general_approval.GeneralApprovalStatus;
import com.taltevo.rest.techpark.punch.PunchIntevalLogDTO;
import com.taltevo.rest.techpark.punch.PunchLogDTO;
import com.taltevo.rest.techpark.punch.PunchStatus;
import com.taltevo.rest.techpark.punch.PunchType;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NewViewHolder extends RecyclerView.ViewHolder {

    /**
     * Together with mAbnormalStatus and mApprovalRoute, copied in bindData and read later by
     * inflatorApprovalStatus and the click handlers, so they always describe the most recent bind
     * of this holder.
     */
    private Date mDate;
    private Byte mAbnormalStatus;
    private String mApprovalRoute;

    private RelativeLayout rlPunchState;// 上下班打卡状态信息
    private ImageView ivPunchStatedot;// 上下班打卡状态标志图标
    private TextView tvPunchStateName;// 上下班打卡状态名称

    private TextView tvPunchRuleTimeOn;// 上班拉取的实时或规则时间
    private TextView tvPunchTomorrowOn;// 上班打卡明天标记文本显示
    private ImageView ivPunchStatedotOn;// 上班打卡打卡记录状态标志图标
    private TextView tvPunchNameOn;// 上班打卡名称
    private RelativeLayout rlPunchInfoOn;// 上班打卡信息块
    private TextView tvPunchTimeOn;// 上班打卡时间
    private TextView tvPunchStateOn;// 上班签到记录状态名称
    private TextView tvPunchOnApprovalHint;// 上班异常申请或处理提示语

    private ImageView ivPunchStatedotOff;// 下班打卡标志图标
    private TextView tvPunchNameOff;// 下班打卡名称
    private RelativeLayout rlPunchInfoOff;// 下班打卡信息块
    private TextView tvPunchTimeOff;// 下班打卡时间
    private TextView tvPunchStateOff;// 下班打卡记录状态名称

    private TextView tvPunchRuleTimeOff;// 下班拉取的实时或规则时间
    private TextView tvPunchTomorrowOff;// 下班打卡明天标记文本显示
    private TextView tvPunchOffApprovalHint;// 下班异常申请或处理提示语

    /**
     * Divider under the row, toggled only by setLine and never by bindData.
     */
    private final ImageView mIvLine;
    /**
     * One instance shared by every holder, used only to format punch times as hour and minute in
     * the device's default time zone.
     */
    private static final SimpleDateFormat HHMM_FORMAT = new SimpleDateFormat("HH:mm", Locale.CHINA);

    /**
     * Both colors are resolved once in the constructor and reused on every bind by the
     * recorded-punch methods.
     */
    private int COLOR_NORMAL_STATUS;// 正常状态颜色
    private int COLOR_ABNORMAL_STATUS;// 迟到或早退状态颜色
    /**
     * Set by bindData; only when true can a log without a request token offer the 异常申请 link.
     */
    private boolean isMySelf;

    public NewViewHolder(View itemView) {
        super(itemView);

        this.rlPunchState = (RelativeLayout) itemView.findViewById(R.id.relative_punch_state);
        this.ivPunchStatedot = (ImageView) itemView.findViewById(R.id.iv_punch_statedot);
        this.tvPunchStateName = (TextView) itemView.findViewById(R.id.tv_punch_state_name);
        this.tvPunchRuleTimeOn = (TextView) itemView.findViewById(R.id.tv_punch_rule_time_on);
        this.tvPunchTomorrowOn = (TextView) itemView.findViewById(R.id.tv_punch_tomorrow_on);
        this.ivPunchStatedotOn = (ImageView) itemView.findViewById(R.id.iv_punch_statedot_on);
        this.tvPunchNameOn = (TextView) itemView.findViewById(R.id.tv_punch_name_on);
        this.rlPunchInfoOn = (RelativeLayout) itemView.findViewById(R.id.relative_punch_info_on);
        this.tvPunchTimeOn = (TextView) itemView.findViewById(R.id.tv_punch_time_on);
        this.tvPunchStateOn = (TextView) itemView.findViewById(R.id.tv_punch_state_on);
        this.ivPunchStatedotOff = (ImageView) itemView.findViewById(R.id.iv_punch_statedot_off);
        this.tvPunchNameOff = (TextView) itemView.findViewById(R.id.tv_punch_name_off);
        this.rlPunchInfoOff = (RelativeLayout) itemView.findViewById(R.id.relative_punch_info_off);
        this.tvPunchTimeOff = (TextView) itemView.findViewById(R.id.tv_punch_time_off);
        this.tvPunchStateOff = (TextView) itemView.findViewById(R.id.tv_punch_state_off);
        this.tvPunchRuleTimeOff = (TextView) itemView.findViewById(R.id.tv_punch_rule_time_off);
        this.tvPunchTomorrowOff = (TextView) itemView.findViewById(R.id.tv_punch_tomorrow_off);
        this.tvPunchOnApprovalHint = (TextView) itemView.findViewById(R.id.tv_punch_on_approval_hint);
        this.tvPunchOffApprovalHint = (TextView) itemView.findViewById(R.id.tv_punch_off_approval_hint);
        this.mIvLine = (ImageView) itemView.findViewById(R.id.iv_line);

        // Resolving the colors here avoids a resource lookup for each status on every bind.
        this.COLOR_NORMAL_STATUS = itemView.getResources().getColor(R.color.sdk_color_gray_dark);
        this.COLOR_ABNORMAL_STATUS = itemView.getResources().getColor(R.color.sdk_color_orange);

    }

    /**
     * Returns without touching any view when dto is null, so a recycled holder keeps its previous
     * content. The fields are stored before any view update because inflatorApprovalStatus and the
     * click handlers read them.
     */
    public void bindData(PunchIntevalLogDTO dto, Calendar mSelectedDaySource, Date date, Long dateLong, Integer punchDefaultIntervalNo,
                         PunchType curPunchType, Byte abnormalStatus, String approvalRoute, boolean isMySelf) {
        if (dto == null) {
            return;
        }
        this.isMySelf = isMySelf;
        this.mDate = date;
        this.mAbnormalStatus = abnormalStatus;
        this.mApprovalRoute = approvalRoute;

        // A missing interval number counts as 1 in the branch comparisons below.
        Integer punchIntervalNo = dto.getPunchIntervalNo() == null ? 1 : dto.getPunchIntervalNo();
        rlPunchState.setVisibility(View.VISIBLE);
        // A null or empty status hides the summary row. Any other value is parsed as a byte, so a
        // non-numeric string throws NumberFormatException.
        Byte status = Utils.isNullString(dto.getStatus()) ? null : Byte.parseByte(dto.getStatus());
        String statusText = Utils.isNullString(dto.getStatusString()) ? "" : dto.getStatusString();
        tvPunchStateName.setText(statusText);
        if (status == null) {
            rlPunchState.setVisibility(View.GONE);
        } else {
            if (status == PunchStatus.NORMAL.getCode()) {
                ivPunchStatedot.setBackgroundResource(R.drawable.shape_punchclock_punch_statedot_normal_icon);
            } else {
                ivPunchStatedot.setBackgroundResource(R.drawable.shape_punchclock_punch_statedot_abnormal_icon);
            }
        }
        // Read now but applied only after the branch choice, once the status text is final.
        Byte smartAlignment = dto.getSmartAlignment();

        // With a null date, the reference day is the current day from the device clock.
        Calendar mTodaySource = Calendar.getInstance();
        // The selected day, the reference day and the optional dateLong day are all built with the
        // same Date constructor at midnight. Comparing their getTime values therefore compares
        // only year, month and day.
        Date cSourceDate = new Date(mSelectedDaySource.get(Calendar.YEAR), mSelectedDaySource.get(Calendar.MONTH), mSelectedDaySource.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        if (date != null) {
            mTodaySource.setTime(date);
        }
        Date nSourceDate = new Date(mTodaySource.get(Calendar.YEAR), mTodaySource.get(Calendar.MONTH), mTodaySource.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        Calendar calendar = Calendar.getInstance();
        Date cVirtualDate = null;
        // dateLong is optional. When it is present, its day replaces the selected day in the
        // branch choice, and cSourceDate is no longer consulted.
        if (dateLong != null) {
            calendar.setTime(new Date(dateLong));
            cVirtualDate = new Date(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        }
        // True only when dateLong falls on the same calendar day as the reference day.
        boolean isTodayVirtual = cVirtualDate != null && cVirtualDate.getTime() == nSourceDate.getTime();

        // Example with dateLong on the reference day and a default interval of 2: interval 1 takes
        // this record branch, interval 3 the rule-time branch, and interval 2 the current-day
        // switch. Without dateLong, a selected day after the reference day shows records and an
        // earlier one shows rule times.
        if ((isTodayVirtual && punchIntervalNo < punchDefaultIntervalNo) ||
                (cVirtualDate == null && cSourceDate.getTime() > nSourceDate.getTime()) || (cVirtualDate != null && nSourceDate.getTime() < cVirtualDate.getTime())) {
            //已经过去的时段，显示打卡记录
            List<PunchLogDTO> punchLogs = dto.getPunchLogs();
            // dto.getPunchLogs() must hold at least two entries, index 0 for on duty and index 1
            // for off duty. Every branch reads both, so a shorter list throws.
            updatePunchStatusOnUI(punchLogs.get(0));
            updatePunchStatusOffUI(punchLogs.get(1));
        } else if ((isTodayVirtual && punchIntervalNo > punchDefaultIntervalNo) ||
                (cVirtualDate == null && cSourceDate.getTime() < nSourceDate.getTime()) || (cVirtualDate != null && nSourceDate.getTime() > cVirtualDate.getTime())) {

            // An upcoming interval hides the summary row whatever status the dto carries.
            rlPunchState.setVisibility(View.GONE);
            //还未到的时段，只显示规则时间
            List<PunchLogDTO> punchLogs = dto.getPunchLogs();
            updateNotPunchOnUI(punchLogs.get(0));
            updateNotPunchOffUI(punchLogs.get(1));
        } else {
            //今天
            List<PunchLogDTO> punchLogs = dto.getPunchLogs();
            if (curPunchType == null) {
                curPunchType = PunchType.ON_DUTY;
            }
            // curPunchType says how far the current interval has got. ON_DUTY, and a null type
            // through the default above, shows only rule times. OFF_DUTY shows the on-duty record
            // plus the off-duty rule time. FINISH shows both records.
            switch (curPunchType) {
                case ON_DUTY:
                    rlPunchState.setVisibility(View.GONE);
                    updateNotPunchOnUI(punchLogs.get(0));
                    updateNotPunchOffUI(punchLogs.get(1));
                    break;
                case OFF_DUTY:
                    // OFF_DUTY and FINISH make the summary row visible again even when a missing
                    // status hid it above, leaving it with empty status text.
                    rlPunchState.setVisibility(View.VISIBLE);
                    //经过上班卡
                    updatePunchStatusOnUI(punchLogs.get(0));
                    updateNotPunchOffUI(punchLogs.get(1));
                    break;
                case FINISH:
                    rlPunchState.setVisibility(View.VISIBLE);
                    //经过下班卡
                    updatePunchStatusOnUI(punchLogs.get(0));
                    updatePunchStatusOffUI(punchLogs.get(1));
                    break;
                default:
                    rlPunchState.setVisibility(View.GONE);
                    List<PunchLogDTO> punchLogs1 = dto.getPunchLogs();
                    updateNotPunchOnUI(punchLogs1.get(0));
                    updateNotPunchOffUI(punchLogs1.get(1));
                    break;
            }
        }
        // This runs after every branch, so the smart-alignment suffix is added even when a branch
        // has hidden the summary row. It is appended to whatever text is already set, so the text
        // must be reset on each bind (setText(statusText) above does this) or the suffix would
        // repeat on a recycled holder.
        if (smartAlignment != null && smartAlignment > 0) {
            tvPunchStateName.setText((tvPunchStateName.getText().toString() + "（智能校准）"));
        }
    }

    /**
     * Shows the off-duty half as not yet punched: rule time, day marker and label in color 106,
     * plus an unset dot. The info block becomes INVISIBLE, so it keeps its space in the layout,
     * and the hint is removed. A null rule time gives empty text and passes 0 to getTomorrow.
     */
    private void updateNotPunchOffUI(PunchLogDTO punchLog) {
        String ruleTime = punchLog.getRuleTime() == null ? "" : PunchUtils.getHHMMByMillisecond(punchLog.getRuleTime());
        tvPunchRuleTimeOff.setText(ruleTime);
        tvPunchRuleTimeOff.setTextColor(itemView.getResources().getColor(R.color.sdk_color_106));
        tvPunchTomorrowOff.setText(PunchUtils.getTomorrow(punchLog.getRuleTime() == null ? 0 : punchLog.getRuleTime()));
        tvPunchTomorrowOff.setTextColor(itemView.getResources().getColor(R.color.sdk_color_106));

        tvPunchNameOff.setText("下班");
        tvPunchNameOff.setTextColor(itemView.getResources().getColor(R.color.sdk_color_106));

        ivPunchStatedotOff.setBackgroundResource(R.drawable.shape_punchclock_punch_statedot_unset_icon);
        rlPunchInfoOff.setVisibility(View.INVISIBLE);
        tvPunchOffApprovalHint.setVisibility(View.GONE);
    }

    /**
     * Same steps as updateNotPunchOffUI, applied to the on-duty views with the label 上班.
     */
    private void updateNotPunchOnUI(PunchLogDTO punchLog) {
        String ruleTime = punchLog.getRuleTime() == null ? "" : PunchUtils.getHHMMByMillisecond(punchLog.getRuleTime());
        tvPunchRuleTimeOn.setText(ruleTime);
        tvPunchRuleTimeOn.setTextColor(itemView.getResources().getColor(R.color.sdk_color_106));
        tvPunchTomorrowOn.setText(PunchUtils.getTomorrow(punchLog.getRuleTime() == null ? 0 : punchLog.getRuleTime()));
        tvPunchTomorrowOn.setTextColor(itemView.getResources().getColor(R.color.sdk_color_106));

        tvPunchNameOn.setText("上班");
        tvPunchNameOn.setTextColor(itemView.getResources().getColor(R.color.sdk_color_106));

        ivPunchStatedotOn.setBackgroundResource(R.drawable.shape_punchclock_punch_statedot_unset_icon);
        rlPunchInfoOn.setVisibility(View.INVISIBLE);
        tvPunchOnApprovalHint.setVisibility(View.GONE);
    }

    /**
     * Shows a recorded off-duty punch: rule time and label in dark gray, the status in
     * parentheses, the punch time or 未打卡, colors chosen by status, the info block visible, then
     * the hint. It resets every view the not-punched path changes, which keeps recycled holders
     * consistent.
     */
    private void updatePunchStatusOffUI(PunchLogDTO punchLog) {
        String ruleTime = punchLog.getRuleTime() == null ? "" : PunchUtils.getHHMMByMillisecond(punchLog.getRuleTime());
        tvPunchRuleTimeOff.setText(ruleTime);
        tvPunchRuleTimeOff.setTextColor(itemView.getResources().getColor(R.color.sdk_color_gray_dark));
        tvPunchTomorrowOff.setText(PunchUtils.getTomorrow(punchLog.getRuleTime() == null ? 0 : punchLog.getRuleTime()));
        tvPunchTomorrowOff.setTextColor(itemView.getResources().getColor(R.color.sdk_color_gray_dark));

        tvPunchNameOff.setText("下班");
        tvPunchNameOff.setTextColor(itemView.getResources().getColor(R.color.sdk_color_gray_dark));
        // A null clock status gets the normal dot here, but the status block below sets the dot
        // again, and that later choice is what remains.
        if (punchLog.getClockStatus() != null && punchLog.getClockStatus() != PunchStatus.NORMAL.getCode()) {
            ivPunchStatedotOff.setBackgroundResource(R.drawable.shape_punchclock_punch_statedot_abnormal_icon);
        } else {
            ivPunchStatedotOff.setBackgroundResource(R.drawable.shape_punchclock_punch_statedot_normal_icon);
        }

        if (Utils.isNullString(punchLog.getStatusString())) {
            tvPunchStateOff.setText("");
        } else {
            // For example, a status string Late is shown as (Late).
            String status = String.format("(%1$s)", punchLog.getStatusString());
            tvPunchStateOff.setText(status);
        }

        Long punchTime = punchLog.getPunchTime();
        if (punchTime != null) {
            long time = punchTime;
            // A punch at 09:05 local time shows as 打卡时间 09:05.
            tvPunchTimeOff.setText("打卡时间 " + HHMM_FORMAT.format(new Date(time)));
        } else {
            tvPunchTimeOff.setText("打卡时间 " + "未打卡");
        }

        // A null clock status is looked up as UNPUNCH, so it is never treated as NORMAL and gets
        // the abnormal dot and color.
        final PunchStatus punchStatus = PunchStatus.fromCode(punchLog.getClockStatus() == null ? PunchStatus.UNPUNCH.getCode() : punchLog.getClockStatus());
        if (punchStatus.equals(PunchStatus.NORMAL)) {
            ivPunchStatedotOff.setBackgroundResource(R.drawable.shape_punchclock_punch_statedot_normal_icon);

            tvPunchTimeOff.setTextColor(COLOR_NORMAL_STATUS);
            tvPunchStateOff.setTextColor(COLOR_NORMAL_STATUS);
        } else {
            ivPunchStatedotOff.setBackgroundResource(R.drawable.shape_punchclock_punch_statedot_abnormal_icon);
            tvPunchTimeOff.setTextColor(COLOR_ABNORMAL_STATUS);
            tvPunchStateOff.setTextColor(COLOR_ABNORMAL_STATUS);
        }
        rlPunchInfoOff.setVisibility(View.VISIBLE);
        // Passes the resolved status so the hint logic can skip statuses that need no request.
        inflatorApprovalStatus(punchLog, tvPunchOffApprovalHint, punchStatus);
    }

    /**
     * On-duty counterpart of updatePunchStatusOffUI, with the same steps applied to the on-duty
     * views.
     */
    private void updatePunchStatusOnUI(PunchLogDTO punchLog) {
        String ruleTime = punchLog.getRuleTime() == null ? "" : PunchUtils.getHHMMByMillisecond(punchLog.getRuleTime());
        tvPunchRuleTimeOn.setText(ruleTime);
        tvPunchRuleTimeOn.setTextColor(itemView.getResources().getColor(R.color.sdk_color_gray_dark));
        tvPunchTomorrowOn.setText(PunchUtils.getTomorrow(punchLog.getRuleTime() == null ? 0 : punchLog.getRuleTime()));
        tvPunchTomorrowOn.setTextColor(itemView.getResources().getColor(R.color.sdk_color_gray_dark));
        tvPunchNameOn.setText("上班");
        tvPunchNameOn.setTextColor(itemView.getResources().getColor(R.color.sdk_color_gray_dark));

        if (punchLog.getClockStatus() != null && punchLog.getClockStatus() != PunchStatus.NORMAL.getCode()) {
            ivPunchStatedotOn.setBackgroundResource(R.drawable.shape_punchclock_punch_statedot_abnormal_icon);
        } else {
            ivPunchStatedotOn.setBackgroundResource(R.drawable.shape_punchclock_punch_statedot_normal_icon);
        }

        if (Utils.isNullString(punchLog.getStatusString())) {
            tvPunchStateOn.setText("");
        } else {
            String status = String.format("(%1$s)", punchLog.getStatusString());
            tvPunchStateOn.setText(status);
        }

        Long punchTime1 = punchLog.getPunchTime();
        if (punchTime1 != null) {
            long time = punchTime1;
            tvPunchTimeOn.setText("打卡时间 " + HHMM_FORMAT.format(new Date(time)));
        } else {
            tvPunchTimeOn.setText("打卡时间 " + "未打卡");
        }

        //上班记录
        final PunchStatus punchStatus = PunchStatus.fromCode(punchLog.getClockStatus() == null ? PunchStatus.UNPUNCH.getCode() : punchLog.getClockStatus());
        if (punchStatus.equals(PunchStatus.NORMAL)) {
            ivPunchStatedotOn.setBackgroundResource(R.drawable.shape_punchclock_punch_statedot_normal_icon);
            tvPunchTimeOn.setTextColor(COLOR_NORMAL_STATUS);
            tvPunchStateOn.setTextColor(COLOR_NORMAL_STATUS);
        } else {
            ivPunchStatedotOn.setBackgroundResource(R.drawable.shape_punchclock_punch_statedot_abnormal_icon);
            tvPunchTimeOn.setTextColor(COLOR_ABNORMAL_STATUS);
            tvPunchStateOn.setTextColor(COLOR_ABNORMAL_STATUS);
        }
        rlPunchInfoOn.setVisibility(View.VISIBLE);
        inflatorApprovalStatus(punchLog, tvPunchOnApprovalHint, punchStatus);
    }

    /**
     * Decides the hint under one half. The hint shows only when the abnormal status stored by
     * bindData equals the RUNNING code. With a request token it reports the request outcome and
     * opens the token as a route. Without a token it may offer a new request.
     */
    private void inflatorApprovalStatus(PunchLogDTO punchLog, TextView approvalHint, PunchStatus punchStatus) {
        if (mAbnormalStatus == null || mAbnormalStatus != GeneralApprovalStatus.RUNNING.getCode()) {
            approvalHint.setVisibility(View.GONE);
            return;
        }
        approvalHint.setVisibility(View.VISIBLE);
        final String punchRequestToken = punchLog.getRequestToken();
        Byte approvalStatus = punchLog.getApprovalStatus();
        // A non-empty token means a request already exists, so the text follows its approval
        // status. Any status other than agreement or rejection shows the neutral detail text.
        if (!Utils.isNullString(punchRequestToken)) {
            if (approvalStatus == ApprovalStatus.AGREEMENT.getCode()) {
                approvalHint.setText("申请通过，状态已校准");
            } else if (approvalStatus == ApprovalStatus.REJECTION.getCode()) {
                approvalHint.setText("申请不通过，查看详情");
            } else {
                approvalHint.setText("查看申请详情");
            }
            // Each pass through here replaces the listener, so the captured token belongs to the
            // log of the current bind.
            approvalHint.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if (!Utils.isNullString(punchRequestToken)) {
                        Router.open(itemView.getContext(), punchRequestToken);
                    }
                }
            });
        } else {
            // Logs with NORMAL, NOTWORKDAY or NONENTRY status, and any record that is not the
            // user's own, get no request link.
            if ((punchStatus == PunchStatus.NORMAL) ||
                    (punchStatus == PunchStatus.NOTWORKDAY) ||
                    (punchStatus == PunchStatus.NONENTRY) ||
                    !isMySelf) {
                approvalHint.setVisibility(View.GONE);
            } else {
                showAbnormalUI(punchLog, approvalHint);
            }
        }
    }

    /**
     * Shows 异常申请 and, on tap, opens mApprovalRoute with this log's exception date, rule time,
     * punch type and interval number appended as query parameters.
     */
    private void showAbnormalUI(final PunchLogDTO punchLog, TextView approvalHint) {
        approvalHint.setText("异常申请");
        approvalHint.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // A null or empty route makes the tap do nothing.
                if (!Utils.isNullString(mApprovalRoute)) {
                    // The route must already carry a query string, because parameters are appended
                    // with "&". mDate comes from the last bindData call; a null date falls back to
                    // the current time, matching the reference day used by bindData. Example: a route ending "?a=1" becomes
                    // "?a=1&punch_exception_date=...&punch_rule_time=...&punch_type=...&punch_interval_no=...".
                    final StringBuilder builder = new StringBuilder();
                    // A null log field is appended as the literal text null, because StringBuilder
                    // writes null references that way.
                    builder.append(mApprovalRoute).append("&")
                            .append("punch_exception_date").append("=").append(mDate == null ? System.currentTimeMillis() : mDate.getTime()).append("&")
                            .append("punch_rule_time").append("=").append(punchLog.getRuleTime()).append("&")
                            .append("punch_type").append("=").append(punchLog.getPunchType()).append("&")
                            .append("punch_interval_no").append("=").append(punchLog.getPunchIntervalNo());
                    Router.open(itemView.getContext(), builder.toString());
                }
            }
        });
    }


    /**
     * Hides the divider for the last position and shows it for every other, so it must be called
     * for each bound position.
     */
    public void setLine(boolean isLastPosition) {
        mIvLine.setVisibility(isLastPosition ? View.GONE : View.VISIBLE);
    }

}
