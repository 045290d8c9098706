/*
 * Shows parking recharge orders in an AdapterView list, one row per ParkingRechargeOrderDTO, with
 * plate number, status badge, amount, payment time and recharge type. getView inflates a row only
 * when no recycled view is passed in. getHolder then fetches or creates a ViewHolder cached in
 * that view's tag, and the holder's bindView fills the row from the item at that position. The two
 * static formatters are shared by every row of every instance of this adapter.
 */
package com.taltevo.android.vendor.modual.park.recharge.adapter;

import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.parking.ParkingRechargeOrderDTO;
import com.taltevo.rest.parking.ParkingRechargeOrderStatus;
import com.taltevo.rest.parking.ParkingRechargeType;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RechargeRecordAdapter extends BaseAdapter {

    /**
     * Formats payment times to the minute as year-month-day then 24-hour hour and minute; being
     * static, one instance serves all rows and all adapters.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    /**
     * Keeps at most two decimals and drops trailing zeros: 12.5 prints as 12.5, 10.00 as 10, and
     * 3.456 as 3.46.
     */
    private static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("#.##");

    /**
     * Backs getCount and getItem; the constructor replaces this empty list with the caller's list.
     */
    private List<ParkingRechargeOrderDTO> parkingRechargeOrderDTOs = new ArrayList<>();

    /**
     * Keeps the caller's list itself rather than a copy, so edits to that list show once the
     * adapter is told its data changed.
     */
    public RechargeRecordAdapter(List<ParkingRechargeOrderDTO> parkingRechargeOrderDTOs) {

        this.parkingRechargeOrderDTOs = parkingRechargeOrderDTOs;
    }

    @Override
    public int getCount() {
        return parkingRechargeOrderDTOs.size();
    }

    @Override
    public ParkingRechargeOrderDTO getItem(int position) {
        return parkingRechargeOrderDTOs.get(position);
    }

    /**
     * The row position doubles as the id, so an item's id changes whenever items before it are
     * added or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Reuses the recycled view when one is given; inflating with attachToRoot false applies the
     * parent's layout params without adding the row to the parent.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_recharge_record, viewGroup, false);
        }
        ViewHolder holder = getHolder(view);
        ParkingRechargeOrderDTO parkingRechargeOrderDTO = getItem(i);
        holder.bindView(parkingRechargeOrderDTO);
        return view;
    }

    /**
     * Caches the row's five text views so findViewById runs once per inflated row, not on every
     * bind.
     */
    static class ViewHolder {
        TextView tvPlateNumber;
        TextView tvOrderStatus;
        TextView tvAmount;
        TextView tvRechargeTime;
        TextView tvRechargeType;

        private ViewHolder(View view) {
            tvPlateNumber = (TextView) view.findViewById(R.id.tv_plate_number);
            tvOrderStatus = (TextView) view.findViewById(R.id.tv_order_status);
            tvAmount = (TextView) view.findViewById(R.id.tv_amount);
            tvRechargeTime = (TextView) view.findViewById(R.id.tv_recharge_time);
            tvRechargeType = (TextView) view.findViewById(R.id.tv_recharge_type);
        }

        /**
         * Each field's text is cleared first and set only when its value is present, so a null or
         * unknown field shows empty on a recycled row.
         */
        public void bindView(ParkingRechargeOrderDTO parkingRechargeOrderDTO) {
            tvPlateNumber.setText("");
            tvOrderStatus.setText("");
            tvAmount.setText("");
            tvRechargeTime.setText("");
            tvRechargeType.setText("");
            if (!Utils.isNullString(parkingRechargeOrderDTO.getPlateNumber())) {
                tvPlateNumber.setText(parkingRechargeOrderDTO.getPlateNumber());
            }
            if (parkingRechargeOrderDTO.getStatus() != null) {
                // A status code with no matching enum value leaves the badge text empty.
                ParkingRechargeOrderStatus parkingRechargeOrderStatus = ParkingRechargeOrderStatus.fromCode(parkingRechargeOrderDTO.getStatus());
                if (parkingRechargeOrderStatus != null) {
                    tvOrderStatus.setText(parkingRechargeOrderStatus.getDescription());
                    // Picks the badge background and text colour by status: red for FAILED, orange
                    // for REFUNDING, blue for REFUNDED, and light gray for both PAID and
                    // RECHARGED.
                    switch (parkingRechargeOrderStatus) {
                        case FAILED:
                            tvOrderStatus.setBackgroundResource(R.drawable.sdk_circle_red_with_stroke_small_radius);
                            tvOrderStatus.setTextColor(ContextCompat.getColor(tvOrderStatus.getContext(), R.color.sdk_color_red));
                            break;
                        case REFUNDING:
                            tvOrderStatus.setBackgroundResource(R.drawable.sdk_circle_orange_with_stroke_small_radius);
                            tvOrderStatus.setTextColor(ContextCompat.getColor(tvOrderStatus.getContext(), R.color.sdk_color_orange));
                            break;
                        case REFUNDED:
                            tvOrderStatus.setBackgroundResource(R.drawable.sdk_circle_blue_with_stroke_small_radius);
                            tvOrderStatus.setTextColor(ContextCompat.getColor(tvOrderStatus.getContext(), R.color.sdk_color_099));
                            break;
                        case PAID:
                        case RECHARGED:
                            tvOrderStatus.setBackgroundResource(R.drawable.sdk_circle_gray_light_with_stroke_small_radius);
                            tvOrderStatus.setTextColor(ContextCompat.getColor(tvOrderStatus.getContext(), R.color.sdk_color_gray_light));
                            break;

                    }
                }
            }
            // The price string resource takes the formatted number as its argument, so a price of
            // 25.50 is inserted as 25.5.
            if (parkingRechargeOrderDTO.getPrice() != null) {
                tvAmount.setText(tvAmount.getContext().getString(R.string.price_cny, DECIMAL_FORMAT.format(parkingRechargeOrderDTO.getPrice())));
            }
            if (parkingRechargeOrderDTO.getPaidTime() != null) {
                tvRechargeTime.setText(DATE_FORMAT.format(parkingRechargeOrderDTO.getPaidTime()));
            }
            // Like the status, the type code is mapped through ParkingRechargeType.fromCode, and a
            // code with no match leaves the type text empty.
            if (parkingRechargeOrderDTO.getRechargeType() != null) {
                ParkingRechargeType parkingRechargeType = ParkingRechargeType.fromCode(parkingRechargeOrderDTO.getRechargeType());
                if (parkingRechargeType != null) {
                    tvRechargeType.setText(parkingRechargeType.getDescribe());
                }
            }
        }
    }

    /**
     * Stores the holder in the view's tag on first use; a recycled view hands back the holder
     * built when it was inflated.
     */
    private ViewHolder getHolder(View view) {
        ViewHolder holder = (ViewHolder) view.getTag();
        if (holder == null) {
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        return holder;
    }
}
