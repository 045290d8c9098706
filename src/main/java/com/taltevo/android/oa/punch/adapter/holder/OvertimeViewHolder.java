/*
 * Binds one overtime punch interval to a row with two halves: the overtime check-in and the
 * overtime check-out. bindData reads the interval's punch log list by index. Entry 0 fills the
 * check-in views, and entry 1, if present, fills the check-out views; any later entries are
 * ignored. Each half shows either a punched state (dark text, overtime dot, an HH:mm time and a
 * location line) or an unpunched state (light text, unset dot, the 未打卡 placeholder and an empty
 * address). setLine controls the connector image separately from binding.
 */
package com.taltevo.android.oa.punch.adapter.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.techpark.punch.PunchIntevalLogDTO;
import com.taltevo.rest.techpark.punch.PunchLogDTO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class OvertimeViewHolder extends RecyclerView.ViewHolder {

    /**
     * One formatter shared by every instance of this holder. It turns epoch milliseconds into a
     * 24-hour hour:minute string in the default time zone, so 9:05 pm local time becomes 21:05.
     */
    private final static SimpleDateFormat HHMM_FORMAT = new SimpleDateFormat("HH:mm", Locale.CHINA);

    /**
     * Connector image between rows; only setLine changes it.
     */
    private final ImageView mIvLine;
    private final TextView mTvOverTimeOn;
    private final TextView mTvOverTimeOnTime;
    private final TextView mTvOverTimeOnAddress;
    private final ImageView mIvStatedotOn;

    private final TextView mTvOverTimeOff;
    private final TextView mTvOverTimeOffTime;
    private final TextView mTvOverTimeOffAddress;
    private final ImageView mIvStatedotOff;

    public OvertimeViewHolder(View itemView) {
        super(itemView);
        mIvLine = (ImageView) itemView.findViewById(R.id.iv_line);
        mTvOverTimeOn = (TextView) itemView.findViewById(R.id.tv_oa_punch_record_overtime_on);
        mTvOverTimeOnTime = (TextView) itemView.findViewById(R.id.tv_oa_punch_record_overtime_on_time);
        mTvOverTimeOnAddress = (TextView) itemView.findViewById(R.id.tv_oa_punch_record_overtime_on_address);
        mIvStatedotOn = (ImageView) itemView.findViewById(R.id.iv_punch_statedot_on);

        mTvOverTimeOff = (TextView) itemView.findViewById(R.id.tv_oa_punch_record_overtime_off);
        mTvOverTimeOffTime = (TextView) itemView.findViewById(R.id.tv_oa_punch_record_overtime_off_time);
        mTvOverTimeOffAddress = (TextView) itemView.findViewById(R.id.tv_oa_punch_record_overtime_off_address);
        mIvStatedotOff = (ImageView) itemView.findViewById(R.id.iv_punch_statedot_off);
    }

    /**
     * Returns without touching any view when dto is null or its log list is null or empty. In that
     * case a recycled row keeps whatever the previous bind showed.
     */
    public void bindData(PunchIntevalLogDTO dto) {
        if(dto == null) {
            return;
        }

        List<PunchLogDTO> punchLogDTOList = dto.getPunchLogs();
        if(punchLogDTOList == null || punchLogDTOList.isEmpty()) {
            return;
        }

        // 加班上班

        {
            // The first log is the overtime check-in. The list was checked to be non-empty above,
            // so get(0) cannot fail here.
            PunchLogDTO punchLogDTO = punchLogDTOList.get(0);
            Long punchTime = punchLogDTO.getPunchTime();
            String address = punchLogDTO.getLocationInfo();
            // The WiFi label is built only when WiFi info is present; otherwise it is an empty
            // string.
            String wifiInfo = (Utils.isNullString(punchLogDTO.getWifiInfo())) ? "" : "WiFi打卡：" + punchLogDTO.getWifiInfo();// wifi
            // A location address takes priority over WiFi. With an address, the line shows the
            // address label even if WiFi info exists. With no address, it falls back to the WiFi
            // label, which may itself be empty.
            String locationInfo = Utils.isNullString(address) ? wifiInfo : "地点打卡：" + address; // gps

            // A null, zero or negative punch time all count as not punched. The row then shows the
            // unset dot, light gray text and the placeholder instead of a time.
            if(punchTime == null || punchTime <= 0) {
                mIvStatedotOn.setImageResource(R.drawable.shape_punchclock_punch_statedot_unset_icon);

                mTvOverTimeOn.setTextColor(itemView.getResources().getColor(R.color.sdk_color_gray_light));
                mTvOverTimeOnAddress.setText("");
                mTvOverTimeOnTime.setText("未打卡");
                mTvOverTimeOnTime.setTextColor(itemView.getResources().getColor(R.color.sdk_color_gray_light));
            } else {
                mIvStatedotOn.setImageResource(R.drawable.shape_punchclock_punch_statedot_overtime_set_icon);
                mTvOverTimeOn.setTextColor(itemView.getResources().getColor(R.color.sdk_color_gray_dark));
                mTvOverTimeOnAddress.setText(locationInfo);
                // Example: epoch millis for 08:30 local time display as 08:30.
                mTvOverTimeOnTime.setText(HHMM_FORMAT.format(new Date(punchTime)));
                mTvOverTimeOnTime.setTextColor(itemView.getResources().getColor(R.color.sdk_color_gray_dark));
            }
        }


        // The second log, when present, is the overtime check-out and follows the same punched and
        // unpunched rules as the check-in.
        if(punchLogDTOList.size() > 1) {
            PunchLogDTO punchLogDTO = punchLogDTOList.get(1);
            Long punchTime = punchLogDTO.getPunchTime();
            String address = punchLogDTO.getLocationInfo();
            String wifiInfo = (Utils.isNullString(punchLogDTO.getWifiInfo())) ? "" : "WiFi打卡：" + punchLogDTO.getWifiInfo();// wifi
            String locationInfo = Utils.isNullString(address) ? wifiInfo : "地点打卡：" + address; // gps

            if(punchTime == null || punchTime <= 0) {
                mIvStatedotOff.setImageResource(R.drawable.shape_punchclock_punch_statedot_unset_icon);

                mTvOverTimeOff.setTextColor(itemView.getResources().getColor(R.color.sdk_color_gray_light));
                mTvOverTimeOffAddress.setText("");
                mTvOverTimeOffTime.setText("未打卡");
                mTvOverTimeOffTime.setTextColor(itemView.getResources().getColor(R.color.sdk_color_gray_light));
            } else {
                mIvStatedotOff.setImageResource(R.drawable.shape_punchclock_punch_statedot_overtime_set_icon);
                mTvOverTimeOff.setTextColor(itemView.getResources().getColor(R.color.sdk_color_gray_dark));
                mTvOverTimeOffAddress.setText(locationInfo);
                mTvOverTimeOffTime.setText(HHMM_FORMAT.format(new Date(punchTime)));
                mTvOverTimeOffTime.setTextColor(itemView.getResources().getColor(R.color.sdk_color_gray_dark));
            }
        } else {
            // With only one log the check-out shows as not punched. Every check-out view is reset
            // here, so a recycled row does not keep old values.
            mIvStatedotOff.setImageResource(R.drawable.shape_punchclock_punch_statedot_unset_icon);

            mTvOverTimeOff.setTextColor(itemView.getResources().getColor(R.color.sdk_color_gray_light));
            mTvOverTimeOffAddress.setText("");
            mTvOverTimeOffTime.setText("未打卡");
            mTvOverTimeOffTime.setTextColor(itemView.getResources().getColor(R.color.sdk_color_gray_light));
        }



    }

    /**
     * Passing true hides the connector with GONE, so it takes no space; false shows it.
     */
    public void setLine(boolean last) {
        mIvLine.setVisibility(last ? View.GONE : View.VISIBLE);
    }
}
