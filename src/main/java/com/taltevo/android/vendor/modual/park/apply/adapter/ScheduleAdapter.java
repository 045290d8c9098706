/*
 * Lists parking card requests, showing plate number, creation time and a status line for each.
 * getView inflates list_item_schedule the first time a view is needed, keeps the four TextViews in
 * a holder stored as the view tag, and passes the item and the adapter-wide flowMode to the
 * holder's bindView. bindView turns the status code into a label, and only the queueing status
 * shows a queue position.
 */
package com.taltevo.android.vendor.modual.park.apply.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.parking.ParkingCardRequestDTO;
import com.taltevo.rest.parking.ParkingCardRequestStatus;
import com.taltevo.rest.parking.ParkingRequestFlowType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ScheduleAdapter extends BaseAdapter {

    /**
     * The pattern gives minute precision in the default time zone. One formatter is shared by all
     * rows, and SimpleDateFormat is not thread-safe, so it is only used from getView's thread.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    private List<ParkingCardRequestDTO> parkingCardRequestDTOs = new ArrayList<>();
    /**
     * Flow type code; only the succeeded status reads it, to choose between two labels.
     */
    private Integer flowMode;


    public ScheduleAdapter(List<ParkingCardRequestDTO> parkingCardRequestDTOs, Integer flowMode) {
        this.parkingCardRequestDTOs = parkingCardRequestDTOs;
        this.flowMode = flowMode;
    }

    @Override
    public int getCount() {
        return parkingCardRequestDTOs.size();
    }

    @Override
    public ParkingCardRequestDTO getItem(int position) {
        return parkingCardRequestDTOs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_schedule, parent, false);
        }
        ViewHolder holder = getHolder(convertView);
        holder.bindView(getItem(position), flowMode);
        return convertView;
    }

    /**
     * Reuses the holder from the view's tag, or creates and attaches one on first use, so the four
     * lookups run once per inflated row.
     */
    private ViewHolder getHolder(View view) {
        ViewHolder holder = (ViewHolder) view.getTag();
        if (holder == null) {
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        return holder;
    }

    static class ViewHolder {
        TextView tvCarNo;
        TextView tvDate;
        TextView tvStatus;
        TextView tvNumber;

        private ViewHolder(View view) {
            tvCarNo = view.findViewById(R.id.tv_car_no);
            tvDate = view.findViewById(R.id.tv_date);
            tvStatus = view.findViewById(R.id.tv_status);
            tvNumber = view.findViewById(R.id.tv_number);
        }

        public void bindView(ParkingCardRequestDTO dto, Integer flowMode) {
            // Plate and date are set only when present, so a recycled row whose item lacks a value
            // keeps the text from the item it showed before.
            if (!Utils.isNullString(dto.getPlateNumber())) {
                tvCarNo.setText(dto.getPlateNumber());
            }
            if (dto.getCreateTime() != null) {
                tvDate.setText(DATE_FORMAT.format(dto.getCreateTime()));
            }
            // A null status, or a code for which fromCode yields null, leaves both the status and
            // number views untouched.
            if (dto.getStatus() != null) {
                ParkingCardRequestStatus status = ParkingCardRequestStatus.fromCode(dto.getStatus());
                if (status != null) {
                    switch (status) {
                        case QUEUEING://排队
                            tvStatus.setText(R.string.queueing_status);
                            // A null ranking is shown as 0. This is the only case that shows
                            // tvNumber; every other case listed here hides it with GONE.
                            tvNumber.setText("当前排队：" + (dto.getRanking() == null ? 0 : dto.getRanking()));
                            tvNumber.setVisibility(View.VISIBLE);
                            break;
                        case PROCESSING://待办理
                            tvStatus.setText("待办理");
                            tvNumber.setVisibility(View.GONE);
                            break;
                        case SUCCEED://办理成功
                            // equals is called on the constant's code, so a null flowMode goes to
                            // the else branch and gets the plain success label instead of
                            // throwing.
                            if (ParkingRequestFlowType.INTELLIGENT.getCode().equals(flowMode)) {
                                tvStatus.setText("待付款");
                            } else {
                                tvStatus.setText("办理成功");
                            }
                            tvNumber.setVisibility(View.GONE);
                            break;
                        case AUDITING://待审核
                            tvStatus.setText("待审核");
                            tvNumber.setVisibility(View.GONE);
                            break;
                        case INACTIVE://已取消
                            tvStatus.setText("已取消");
                            tvNumber.setVisibility(View.GONE);
                            break;
                        case OPENED://已开通
                            tvStatus.setText("已开通");
                            tvNumber.setVisibility(View.GONE);
                            break;
                    }
                }
            }
        }

    }
}
