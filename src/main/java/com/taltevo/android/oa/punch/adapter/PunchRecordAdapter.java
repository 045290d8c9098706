/*
 * Shows one day's punch-clock intervals in a RecyclerView. Each interval becomes a regular punch
 * row or an overtime row, chosen by the type of its first punch log. When there are no intervals,
 * a single placeholder row shows a no-record message. Callers load the day through
 * setGetPunchDayStatusResponse and supply rule type, rule id, date and approval details through
 * setters. Those fields are read at bind time to pick the placeholder text and are passed to the
 * regular row holder. setPunchLogsDay clears the response state first, so rule id and date must be
 * set after calling it.
 */
package com.taltevo.android.oa.punch.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.comment.adapter.ViewHolder;
import com.taltevo.android.oa.punch.adapter.holder.EmptyViewHolder;
import com.taltevo.android.oa.punch.adapter.holder.NewViewHolder;
import com.taltevo.android.oa.punch.adapter.holder.OvertimeViewHolder;
import com.taltevo.rest.techpark.punch.ExceptionStatus;
import com.taltevo.rest.techpark.punch.GetPunchDayStatusResponse;
import com.taltevo.rest.techpark.punch.PunchIntevalLogDTO;
import com.taltevo.rest.techpark.punch.PunchLogDTO;
import com.taltevo.rest.techpark.punch.PunchLogsDay;
import com.taltevo.rest.techpark.punch.PunchRuleType;
import com.taltevo.rest.techpark.punch.PunchType;
import com.dalrevia.jiarbleaar.util.LogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.validation.constraints.NotNull;

/*
 * 打卡记录适配器
 */

public class PunchRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "PunchRecordAdapter";

    /**
     * Intervals from the latest day-status response. When this is null or empty the list shows one
     * placeholder row; otherwise it shows one row per interval.
     */
    private List<PunchIntevalLogDTO> mPunchIntevalLogDTOList;
    private PunchLogsDay mPunchLogsDay;
    private List<PunchLogDTO> mPunchLogs;

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder. OTHER_TYPE (-1) marks an interval with no logs or an unrecognised first
     * punch type.
     */
    public static final int EMPTY_VIEW_TYPE = 0;
    public static final int NEW_LONG_VIEW_TYPE = 1;
    public static final int OVERTIME_LONG_VIEW_TYPE = 2;
    public static final int OTHER_TYPE = -1;

    /**
     * Interval number passed to the regular row holder. It starts at 1 and is set to null by a
     * null response. A response that has a punch date but no interval number sets it back to 1.
     */
    private Integer mPunchIntervalNo = 1;
    private Byte mPunchTimesPerDay;
    private PunchType mPunchType;
    private PunchRuleType mPunchRuleType;
    private Long mRuleId;

    private Date mDate;
    private Long mPunchDate;


    private ExceptionStatus mExceptionStatus;

    private Long mExpiryTime;
    private String mStatusList;
    private Long mPunchNormalTime;
    /**
     * Passed to every regular row at bind time; defaults to true until setIsMySelf is called.
     */
    private boolean isMySelf = true;

    /**
     * Created once in the constructor and shared by every regular row through bindData.
     */
    private Calendar mCalendar;

    private Byte mAbnormalStatus;//异常状态
    private String mApprovalRoute;
    /**
     * True when the last response carried at least one request DTO; a null response resets it to
     * false.
     */
    private boolean hasApplicationData;


    public PunchRecordAdapter() {
        mCalendar = Calendar.getInstance();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LogUtils.i(TAG, "onCreateViewHolder：itemViewType：" + viewType);
        Context context = parent.getContext();
        RecyclerView.ViewHolder viewHolder = null;
        View view;

        // The three known types each inflate their own layout. Any other type gets a bare View set
        // to GONE so the row takes no visible space, and onBindViewHolder binds nothing into it.
        if (viewType == EMPTY_VIEW_TYPE) {
            view = LayoutInflater.from(context).inflate(R.layout.list_item_punch_day_log_empty, parent, false);
            viewHolder = new EmptyViewHolder(view);
        } else if (viewType == NEW_LONG_VIEW_TYPE) {
            view = LayoutInflater.from(context).inflate(R.layout.list_item_punch_day_log_new, parent, false);
            viewHolder = new NewViewHolder(view);
        } else if (viewType == OVERTIME_LONG_VIEW_TYPE) {
            view = LayoutInflater.from(context).inflate(R.layout.list_item_punch_day_log_overtime, parent, false);
            viewHolder = new OvertimeViewHolder(view);
        } else {
            view = new View(context);
            view.setVisibility(View.GONE);
            viewHolder = ViewHolder.createViewHolder(context, view);
        }
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position so that the casts below match the holder class
        // onCreateViewHolder built for that type.
        int itemViewType = getItemViewType(position);
        LogUtils.i(TAG, " onBindViewHolder：" + position + "itemViewType：" + itemViewType);
        if (itemViewType == EMPTY_VIEW_TYPE) {
            String content = null;
            // Placeholder text depends on rule type, rule id, day type and punch count. Every
            // branch yields the same no-record text except one case: a non-null rule type that is
            // neither GUDING nor PAIBAN yields an empty string.
            if (mPunchRuleType != null
                    && mPunchRuleType == PunchRuleType.GUDING
                    && (mRuleId == null || mRuleId <= 0)) {
                content = "无打卡记录";
            } else if (mPunchType != null
                    && mPunchType == PunchType.NOT_WORKDAY
                    && (mPunchRuleType == null || mPunchRuleType != PunchRuleType.PAIBAN)) {
                content = "无打卡记录";
            } else if (mPunchRuleType == null) {//未设置考勤组
                content = "无打卡记录";
            } else {
                if (mPunchRuleType == PunchRuleType.GUDING) {


                    // Both dates are built from calendar fields at midnight with the same Date
                    // constructor, so equal getTime values mean mDate falls on today. A null mDate
                    // leaves the calendar on today, which makes the dates match.
                    Calendar calendar = Calendar.getInstance();
                    Date today= new Date(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
                    if (mDate != null) {
                        calendar.setTime(mDate);
                    }
                    // This local shadows the field, so the field mDate keeps its full timestamp
                    // for the row holders.
                    Date mDate = new Date(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
                    if (mExpiryTime == null && today.getTime() == mDate.getTime()) {
                        //无打卡记录
                        content = "无打卡记录";
                    } else if ((mPunchTimesPerDay != null
                            && mPunchTimesPerDay > 0)
                            || (mRuleId != null && mRuleId > 0)) {
                        if (mPunchIntevalLogDTOList != null
                                && mPunchIntevalLogDTOList.size() > 0) {
                            content = "无打卡记录";
                        } else {
                            content = "无打卡记录";
                        }
                    } else {
                        //无打卡记录
                        content = "无打卡记录";
                    }
                } else if (mPunchRuleType == PunchRuleType.PAIBAN) {//排班
                    if (mRuleId == null) {
                        content = "无打卡记录";
                    } else if ((mPunchTimesPerDay != null && mPunchTimesPerDay > 0) || mExceptionStatus == null) {
                        if (mPunchIntevalLogDTOList != null
                                && mPunchIntevalLogDTOList.size() > 0) {
                            content = "无打卡记录";
                        } else {
                            content = "无打卡记录";
                        }
                    } else {
                        //无打卡记录
                        content = "无打卡记录";
                    }
                } else {
                    content = "";
                }
            }
            ((EmptyViewHolder) holder).setEmptyText(content);
        } else if (itemViewType == NEW_LONG_VIEW_TYPE) {
            //打卡记录
            PunchIntevalLogDTO punchIntevalLogDTO = mPunchIntevalLogDTOList.get(position);
            ((NewViewHolder) holder).bindData(punchIntevalLogDTO, mCalendar, mDate, mPunchDate, mPunchIntervalNo, mPunchType, mAbnormalStatus, mApprovalRoute, isMySelf);

        } else if (itemViewType == OVERTIME_LONG_VIEW_TYPE) {
            //加班记录
            PunchIntevalLogDTO punchIntevalLogDTO = mPunchIntevalLogDTOList.get(position);
            ((OvertimeViewHolder) holder).bindData(punchIntevalLogDTO);
        }
    }

    @Override
    public int getItemCount() {
        // With no intervals, one placeholder row is counted so the list is never empty.
        // getItemViewType then returns EMPTY_VIEW_TYPE for position 0.
        int itemCount = 0;
        if (mPunchIntevalLogDTOList != null
                && mPunchIntevalLogDTOList.size() > 0) {
            itemCount = mPunchIntevalLogDTOList.size();
        } else {
            itemCount = 1;
        }
        LogUtils.i(TAG, "getItemCount：" + itemCount);
        return itemCount;
    }

    // When we start to inflate a layout, we need to know what item type to inflate:
    @Override
    public int getItemViewType(int position) {
        int itemType = OTHER_TYPE;

        PunchIntevalLogDTO punchIntevalLogDTO = null;
        List<PunchLogDTO> punchIntevalLogList = null;

        // When intervals exist, a null interval or one without punch logs returns OTHER_TYPE at
        // once and is shown as a hidden row. With no intervals, both locals stay null and the
        // final else yields EMPTY_VIEW_TYPE.
        if (mPunchIntevalLogDTOList != null
                && mPunchIntevalLogDTOList.size() > 0) {
            punchIntevalLogDTO = mPunchIntevalLogDTOList.get(position);
            if (punchIntevalLogDTO == null) return itemType;

            punchIntevalLogList = punchIntevalLogDTO.getPunchLogs();
            if (punchIntevalLogList == null || punchIntevalLogList.isEmpty()) {
                return itemType;
            }
        }

        if (punchIntevalLogDTO != null
                && punchIntevalLogList != null
                && punchIntevalLogList.size() > 0) {
            // Only the first log decides the row type. An overtime on- or off-duty code gives the
            // overtime row, and a regular on- or off-duty code gives the regular row. A null or
            // any other code gives OTHER_TYPE.
            PunchLogDTO log = punchIntevalLogList.get(0);
            Byte punchType = log.getPunchType();
            PunchType type = null;
            if (punchType == null) {
                type = null;
            } else {
                type = PunchType.fromCode(punchType);
            }
            if (type != null && (type.equals(PunchType.OVERTIME_ON_DUTY)
                    || type.equals(PunchType.OVERTIME_OFF_DUTY))) {
                //加班
                itemType = OVERTIME_LONG_VIEW_TYPE;
            } else if (type != null && (type.equals(PunchType.ON_DUTY) || type.equals(PunchType.OFF_DUTY))) {
                itemType = NEW_LONG_VIEW_TYPE;
            } else {
                itemType = OTHER_TYPE;
            }
        } else {
            itemType = EMPTY_VIEW_TYPE;
        }
        LogUtils.i(TAG, " PunchRecordAdapter：" + position + "itemType：" + itemType);
        return itemType;
    }

    public void setRuleId(Long ruleId) {
        mRuleId = ruleId;
    }

    public void setExceptionStatus(ExceptionStatus exceptionStatus) {
        mExceptionStatus = exceptionStatus;
    }

    public void setDate(Date date) {
        mDate = date;
    }

    /**
     * Any later response that carries a punch date overwrites this value.
     */
    public void setPunchDate(@NotNull Long punchDate) {
        mPunchDate = punchDate;
    }

    public Long getPunchDate() {
        return mPunchDate;
    }

    public void setGetPunchDayStatusResponse(GetPunchDayStatusResponse punchLogsDayResponse) {

        // A null response clears the intervals and day state, including the rule id and date set
        // through their setters. It leaves the rule type, exception status and approval fields as
        // they were, and triggers no refresh here.
        if (punchLogsDayResponse == null) {
            mPunchIntevalLogDTOList = null;
            mPunchIntervalNo = null;
            mPunchType = null;
            mExpiryTime = null;
            mPunchNormalTime = null;
            mPunchTimesPerDay = null;
            mRuleId = null;
            mDate = null;
            hasApplicationData = false;
        } else {

            hasApplicationData = (punchLogsDayResponse.getRequestDTOs() != null && !punchLogsDayResponse.getRequestDTOs().isEmpty());

            // A day loaded earlier through setPunchLogsDay is discarded once a response arrives.
            mPunchLogsDay = null;
            mPunchLogs = null;
            mPunchIntevalLogDTOList = punchLogsDayResponse.getIntervals();// PunchIntevalLogDTO
            mPunchType = punchLogsDayResponse.getPunchType() == null ? null
                    : PunchType.fromCode(punchLogsDayResponse.getPunchType());
            mExpiryTime = punchLogsDayResponse.getExpiryTime();
            mPunchNormalTime = punchLogsDayResponse.getPunchNormalTime();
            mPunchTimesPerDay = punchLogsDayResponse.getPunchTimesPerDay();
            mStatusList = punchLogsDayResponse.getStatusList();

            // Punch date and interval number change only when the response carries a punch date.
            // Otherwise the earlier values remain, including one set through setPunchDate.
            if (punchLogsDayResponse.getPunchDate() != null) {
                mPunchDate = punchLogsDayResponse.getPunchDate();
                mPunchIntervalNo = punchLogsDayResponse.getPunchIntervalNo() == null ? 1
                        : punchLogsDayResponse.getPunchIntervalNo().intValue();
            }

            // Only the non-null path refreshes the list.
            notifyDataSetChanged();
        }
    }

    public void setPunchLogsDay(PunchLogsDay punchLogsDay) {
        // Resets all response state, which also nulls the rule id and date. The list is not
        // refreshed here.
        setGetPunchDayStatusResponse(null);

        mPunchLogsDay = punchLogsDay;

        if (mPunchLogsDay != null
                && mPunchLogsDay.getPunchLogs() != null
                && mPunchLogsDay.getPunchLogs().size() > 0) {
            // Builds a reversed copy by inserting each log at index 0: for logs [a, b, c] the copy
            // is [c, b, a]. The source list is not modified.
            List<PunchLogDTO> punchLogs = mPunchLogsDay.getPunchLogs();
            mPunchLogs = new ArrayList<>();
            for (PunchLogDTO log : punchLogs) {
                mPunchLogs.add(0, log);
            }
        } else {
            mPunchLogs = null;
        }
    }


    public void setPunchRuleType(PunchRuleType punchRuleType) {
        mPunchRuleType = punchRuleType;
    }

    public void setAbnormalStatus(Byte abnormalStatus) {
        mAbnormalStatus = abnormalStatus;
    }

    public void setApprovalRoute(String approvalRoute) {
        mApprovalRoute = approvalRoute;
    }

    public void setIsMySelf(boolean isMySelf) {
        this.isMySelf = isMySelf;
    }
}
