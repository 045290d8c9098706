/*
 * Shows the punch-rule banner (an icon, a title, a hint and an optional overtime hint) as the
 * first child of a parent layout for the day's punch state. The caller stores the day's status
 * response with setGetPunchDayStatusResponse and then calls setPunchType, which restores the
 * default hint visibility and dispatches to one state method that fills the shared views. The
 * rest-day and not-yet-time states read the stored response directly, so it has to be set before
 * those types are passed in. Taps on the overtime hint go to the registered OnItemClickListner, if
 * one is set.
 */
package com.taltevo.android.oa.punch.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.oa.punch.utils.PunchUtils;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.techpark.punch.GetPunchDayStatusResponse;
import com.taltevo.rest.techpark.punch.PunchIntevalLogDTO;
import com.taltevo.rest.techpark.punch.PunchType;

public class PunchRuleView {
    public Activity activity;
    public View mView;

    public GetPunchDayStatusResponse response;

    public LinearLayout mllPunchRuleContainer;
    public ImageView mIvPunchRuleIcon;
    public TextView mTvPunchRuleTitle;
    public TextView mTvPunchRuleHint;
    public TextView mTvOverTimeHint;
    public OnItemClickListner listner;

    public PunchRuleView(Activity activity, ViewGroup parent) {
        this.activity = activity;
        // Inflated without attaching; the views are bound in initialize, and then the view is
        // inserted at index 0 so the banner comes before the parent's other children.
        mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_oa_punch_rule, parent, false);
        initialize();
        parent.addView(mView, 0);
    }

    /**
     * Restores the normal hint layout, with the rule hint shown and the overtime hint hidden;
     * setPunchType calls it before every dispatch because notWorkdayUI can leave the overtime hint
     * visible from an earlier state.
     */
    private void setRuleHintDefaultVisiable(){
        mTvOverTimeHint.setVisibility(View.GONE);
        mTvPunchRuleHint.setVisibility(View.VISIBLE);
    }
    /**
     * 默认UI
     */
    private void defaultUI(){
        mllPunchRuleContainer.setVisibility(View.VISIBLE);
        // Clearing the background removes any state icon set by an earlier call, and both texts
        // are blanked so no stale message remains.
        mIvPunchRuleIcon.setBackgroundDrawable(null);
        mTvPunchRuleTitle.setText("");
        mTvPunchRuleHint.setText("");
    }
    /**
     * 非工作日UI
     */
    private void notWorkdayUI(){
        mllPunchRuleContainer.setVisibility(View.VISIBLE);
        mIvPunchRuleIcon.setBackgroundResource(R.drawable.punchlock_rest_icon);
        // The branch follows the punch type stored in the response, not the type passed to
        // setPunchType, so an OVERTIME type passed in shows the overtime hint only if the response
        // also reports an overtime type.
        PunchType type = PunchType.fromCode(response.getPunchType());
        switch (type){
            case OVERTIME_ON_DUTY:
            case OVERTIME_OFF_DUTY:
                // Overtime days swap the rule hint for the clickable overtime hint.
                mTvOverTimeHint.setVisibility(View.VISIBLE);
                mTvPunchRuleHint.setVisibility(View.GONE);
                mTvPunchRuleTitle.setText("今日休息");
                break;
            default:
                mTvOverTimeHint.setVisibility(View.GONE);
                mTvPunchRuleHint.setVisibility(View.VISIBLE);
                mTvPunchRuleHint.setText("");
                mTvPunchRuleTitle.setText("今日休息，无需打卡");
        }
    }
    /**
     * 未到打卡时间
     */
    private void notWorkTimeUI(){
        int segCount;
        // A missing interval number falls back to the first interval; the number is 1-based, so
        // interval 2 reads index 1 below.
        if (response.getPunchIntervalNo() == null){
            segCount = 1;
        } else {
            segCount = response.getPunchIntervalNo();
        }
        PunchIntevalLogDTO log = null;
        mllPunchRuleContainer.setVisibility(View.VISIBLE);
        mIvPunchRuleIcon.setBackgroundResource(R.drawable.punchclock_punch_notsetup_icon);
        mTvPunchRuleTitle.setText("未到打卡时间");
        String prefix = "";
        // The conditions short-circuit left to right, so log is assigned only once the list is
        // known to be long enough. The time prefix is built only when that interval has at least
        // one punch log and an expiry time is present; otherwise the hint shows the start text
        // with no prefix.
        if (response.getIntervals() != null
                && response.getIntervals().size() >= segCount
                && (log = response.getIntervals().get(segCount-1)) != null
                && log.getPunchLogs() != null && log.getPunchLogs().size() > 0
                && response.getExpiryTime() != null){

            prefix = PunchUtils.getPreHHMMByTimestamp(System.currentTimeMillis(), response.getExpiryTime());
        }
        mTvPunchRuleHint.setText(prefix + "开始打卡");
    }
    /**
     * 已下班UI
     */
    private void finishUI(){
    }
    /**
     * 未打上班卡UI
     */
    private void onDutyUI(){
    }

    /**
     * 未打下班卡UI
     */
    private void offDutyUI(){
    }
    /**
     * 没设置打卡规则
     */
    private void unSetingRuleUI(){
        mllPunchRuleContainer.setVisibility(View.VISIBLE);
        mIvPunchRuleIcon.setBackgroundResource(R.drawable.punchclock_punch_notsetup_icon);
        mTvPunchRuleTitle.setText("未设置打卡规则");
        mTvPunchRuleHint.setText("请通知管理人员设置");
    }
    /**
     * 没有排班UI
     */
    private void meipaibanUI(){
        mllPunchRuleContainer.setVisibility(View.VISIBLE);
        mIvPunchRuleIcon.setBackgroundResource(R.drawable.punchclock_punch_notsetup_icon);
        mTvPunchRuleTitle.setText("未安排班次");
        mTvPunchRuleHint.setText("请通知管理人员设置");
    }
    public void setRuleContainerVisiable(int visiable){
        mllPunchRuleContainer.setVisibility(visiable);
    }

    public void setPunchType(com.taltevo.rest.techpark.punch.PunchType type){
        setRuleHintDefaultVisiable();
        // A null type is shown as no punch rule configured.
        if (type == null){
            unSetingRuleUI();
            return;
        }
        switch (type) {
            case ON_DUTY:
                onDutyUI();
                break;
            case OFF_DUTY:
                offDutyUI();
                break;
            case NOT_WORKTIME:
                notWorkTimeUI();
                break;
            case NOT_WORKDAY:
                notWorkdayUI();
                break;
            case MEIPAIBAN:
                meipaibanUI();
                break;
            case FINISH:
                finishUI();
                break;
            // Both overtime types reuse the rest-day layout, which then picks the overtime variant
            // from the response.
            case OVERTIME_ON_DUTY:
                notWorkdayUI();
                break;
            case OVERTIME_OFF_DUTY:
                notWorkdayUI();
                break;
            default:
                defaultUI();
        }
    }
    private void initView(){
        mllPunchRuleContainer = mView.findViewById(R.id.linear_punch_rule_container);
        mIvPunchRuleIcon = mView.findViewById(R.id.iv_punch_rule_icon);
        mTvPunchRuleTitle = mView.findViewById(R.id.tv_punch_rule_title);
        mTvPunchRuleHint = mView.findViewById(R.id.tv_punch_rule_hint);
        mTvOverTimeHint = mView.findViewById(R.id.tv_over_time_hint);
    }
    private void initData(){}
    private void initListener(){
        mTvOverTimeHint.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Clicks are dropped while no listener is registered.
                if (listner != null){
                    listner.onOverTimeHintClick();
                }
            }
        });
    }
    /**
     * Views must be bound before initListener, which attaches a click listener to mTvOverTimeHint.
     */
    private void initialize() {
        initView();
        initListener();
        initData();
    }
    public void setVisibility(int visibility){
        mView.setVisibility(visibility);
    }

    public interface OnItemClickListner{
        void onOverTimeHintClick();
    }

    public void setOnItemClickListner(OnItemClickListner listner){
        this.listner = listner;
    }

    public void setGetPunchDayStatusResponse(GetPunchDayStatusResponse response) {
        this.response = response;
    }
}
