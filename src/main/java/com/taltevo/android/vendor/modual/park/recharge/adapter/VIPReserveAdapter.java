/*
 * Lists rental orders as rows built from RentalBriefOrderDTO, reusing the recharge-record row
 * layout for plate number, status badge, total amount and creation time. getView inflates only
 * when no recycled view is given, getHolder caches a ViewHolder in the view's tag, and the
 * holder's bindView fills it. Unlike the other fields, the plate number is not a DTO field: it is
 * read from JSON text in the order's custom object. Status codes map through SiteBillStatus to
 * fixed Chinese labels, each paired with a colour style.
 */
package com.taltevo.android.vendor.modual.park.recharge.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.rentalv2.RentalBriefOrderDTO;
import com.taltevo.rest.rentalv2.SiteBillStatus;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class VIPReserveAdapter extends BaseAdapter {


    /**
     * Formats creation times to the minute; one static instance is shared by all rows.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    /**
     * Prints at most two decimals with trailing zeros dropped, so 100.0 shows as 100 and 19.999
     * rounds to 20.
     */
    private static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("#.##");

    /**
     * Context supplied by the caller and handed to each bindView call.
     */
    private Context mContext;
    /**
     * Backs getCount and getItem; the constructor replaces it with the caller's list.
     */
    private List<RentalBriefOrderDTO> rentalBriefOrderDTOs = new ArrayList<>();

    /**
     * Keeps both references as given; the list is not copied, so later edits to it show after the
     * adapter is notified of the change.
     */
    public VIPReserveAdapter(Context context,List<RentalBriefOrderDTO> rentalBriefOrderDTOs) {
        this.mContext = context;
        this.rentalBriefOrderDTOs = rentalBriefOrderDTOs;
    }

    @Override
    public int getCount() {
        return rentalBriefOrderDTOs.size();
    }

    @Override
    public RentalBriefOrderDTO getItem(int position) {
        return rentalBriefOrderDTOs.get(position);
    }

    /**
     * The row position doubles as the id.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Uses the same row layout as the recharge record list; this holder reads four of its text
     * views and never touches the recharge type view.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_recharge_record, viewGroup, false);
        }
        ViewHolder holder = getHolder(view);
        RentalBriefOrderDTO rentalBriefOrderDTO = getItem(i);
        holder.bindView(mContext,rentalBriefOrderDTO);
        return view;
    }

    /**
     * Holds the four text views, looked up once per inflated row.
     */
    static class ViewHolder {
        TextView tvPlateNumber;
        TextView tvOrderStatus;
        TextView tvAmount;
        TextView tvRechargeTime;

        private ViewHolder(View view) {
            tvPlateNumber = (TextView) view.findViewById(R.id.tv_plate_number);
            tvOrderStatus = (TextView) view.findViewById(R.id.tv_order_status);
            tvAmount = (TextView) view.findViewById(R.id.tv_amount);
            tvRechargeTime = (TextView) view.findViewById(R.id.tv_recharge_time);
        }

        /**
         * Fills each view from the order: the plate is parsed from JSON, the status picks a label
         * and colours, and amount and time are formatted only when present.
         */
        public void bindView(Context context,RentalBriefOrderDTO rentalBriefOrderDTO) {
            // The custom object is JSON text; only its plateNumber key is read here.
            String customObject = rentalBriefOrderDTO.getCustomObject();
            // When Utils.isNullString rejects the custom object, the plate text is cleared instead
            // of parsed.
            if (!Utils.isNullString(customObject)) {
                // Malformed JSON is caught and its stack trace printed, so the row still goes on
                // to bind its status, amount and time.
                try {
                    JSONObject jo = new JSONObject(customObject);
                    String plateNumber = jo.optString("plateNumber");
                    tvPlateNumber.setText(plateNumber);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                tvPlateNumber.setText("");
            }

            if (rentalBriefOrderDTO.getStatus() != null) {
                // A code with no matching SiteBillStatus skips the switch entirely.
                SiteBillStatus siteBillStatus = SiteBillStatus.fromCode(rentalBriefOrderDTO.getStatus());
                if (siteBillStatus != null) {
                    // Colours group the states: red for APPROVING and PAYINGFINAL, blue for
                    // SUCCESS and IN_USING, light gray for COMPLETE, FAIL and REFUNDED, and orange
                    // for OWING_FEE.
                    switch (siteBillStatus) {
                        case APPROVING:
                            tvOrderStatus.setText("待审批");
                            tvOrderStatus.setBackgroundResource(R.drawable.sdk_circle_red_with_stroke_small_radius);
                            tvOrderStatus.setTextColor(ContextCompat.getColor(tvOrderStatus.getContext(), R.color.sdk_color_red));
                            break;
                        case PAYINGFINAL:
                            tvOrderStatus.setText("待支付");
                            tvOrderStatus.setBackgroundResource(R.drawable.sdk_circle_red_with_stroke_small_radius);
                            tvOrderStatus.setTextColor(ContextCompat.getColor(tvOrderStatus.getContext(), R.color.sdk_color_red));
                            break;
                        case SUCCESS:
                            tvOrderStatus.setText("待使用");
                            tvOrderStatus.setBackgroundResource(R.drawable.sdk_circle_blue_with_stroke_small_radius);
                            tvOrderStatus.setTextColor(ContextCompat.getColor(tvOrderStatus.getContext(), R.color.sdk_color_099));
                            break;
                        case IN_USING:
                            tvOrderStatus.setText("使用中");
                            tvOrderStatus.setBackgroundResource(R.drawable.sdk_circle_blue_with_stroke_small_radius);
                            tvOrderStatus.setTextColor(ContextCompat.getColor(tvOrderStatus.getContext(), R.color.sdk_color_099));
                            break;
                        case COMPLETE:
                            tvOrderStatus.setText("已完成");
                            tvOrderStatus.setBackgroundResource(R.drawable.sdk_circle_gray_light_with_stroke_small_radius);
                            tvOrderStatus.setTextColor(ContextCompat.getColor(tvOrderStatus.getContext(), R.color.sdk_color_gray_light));
                            break;
                        case FAIL:
                            tvOrderStatus.setText("已取消");
                            tvOrderStatus.setBackgroundResource(R.drawable.sdk_circle_gray_light_with_stroke_small_radius);
                            tvOrderStatus.setTextColor(ContextCompat.getColor(tvOrderStatus.getContext(), R.color.sdk_color_gray_light));
                            break;
                        case REFUNDED:
                            tvOrderStatus.setText("已退款");
                            tvOrderStatus.setBackgroundResource(R.drawable.sdk_circle_gray_light_with_stroke_small_radius);
                            tvOrderStatus.setTextColor(ContextCompat.getColor(tvOrderStatus.getContext(), R.color.sdk_color_gray_light));
                            break;
                        case OWING_FEE:
                            tvOrderStatus.setText("欠费");
                            tvOrderStatus.setBackgroundResource(R.drawable.sdk_circle_orange_with_stroke_small_radius);
                            tvOrderStatus.setTextColor(ContextCompat.getColor(tvOrderStatus.getContext(), R.color.sdk_color_orange));
                            break;
                    }
                }
            }
            // The total amount goes through the two-decimal format into the price string resource,
            // so 30.50 is shown as 30.5.
            if (rentalBriefOrderDTO.getTotalAmount() != null) {
                tvAmount.setText(tvAmount.getContext().getString(R.string.price_cny, DECIMAL_FORMAT.format(rentalBriefOrderDTO.getTotalAmount())));
            }
            // In this list the time view shows the order's creation time.
            if (rentalBriefOrderDTO.getCreateTime() != null) {
                tvRechargeTime.setText(DATE_FORMAT.format(rentalBriefOrderDTO.getCreateTime()));
            }
        }
    }

    /**
     * Caches the holder in the view's tag so a recycled row skips the findViewById lookups.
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
