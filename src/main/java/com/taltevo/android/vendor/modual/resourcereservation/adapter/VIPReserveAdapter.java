/*
 * Displays a list of brief rental orders, one row per order in the recharge-record layout, showing
 * a plate number, a colored status badge, the total amount and the creation time. Each row is
 * filled by the static ViewHolder, which is cached in the view's tag and refilled on every getView
 * from the DTO at that position.
 */
package com.taltevo.android.vendor.modual.resourcereservation.adapter;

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
     * Formats creation times to the minute, year first. The instance is static and shared by every
     * row and every adapter.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    private static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("#.##");

    private Context mContext;
    /**
     * Replaced by the constructor argument, which is held as is, so the list must be non-null for
     * getCount and getItem.
     */
    private List<RentalBriefOrderDTO> rentalBriefOrderDTOs = new ArrayList<>();

    public VIPReserveAdapter(Context context, List<RentalBriefOrderDTO> orderDTOS) {
        mContext = context;
        rentalBriefOrderDTOs = orderDTOS;
    }

    @Override
    public int getCount() {
        return rentalBriefOrderDTOs.size();
    }

    @Override
    public RentalBriefOrderDTO getItem(int position) {
        return rentalBriefOrderDTOs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, as in the site item adapter.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates with the parent's context; the context passed to bindView is the one the
            // constructor received.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_recharge_record, parent, false);
        }
        ViewHolder holder = getHolder(convertView);
        RentalBriefOrderDTO item = getItem(position);
        holder.bindView(mContext, item);
        return convertView;
    }

    private ViewHolder getHolder(View view) {
        ViewHolder holder = (ViewHolder) view.getTag();
        if (holder == null) {
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        return holder;
    }

    static class ViewHolder {
        TextView tvPlateNumber;
        TextView tvOrderStatus;
        TextView tvAmount;
        TextView tvRechargeTime;

        private ViewHolder(View v) {
            tvPlateNumber = (TextView) v.findViewById(R.id.tv_plate_number);
            tvOrderStatus = (TextView) v.findViewById(R.id.tv_order_status);
            tvAmount = (TextView) v.findViewById(R.id.tv_amount);
            tvRechargeTime = (TextView) v.findViewById(R.id.tv_recharge_time);
        }

        public void bindView(Context context, RentalBriefOrderDTO dto) {
            // The plate number lives in a JSON string under the key plateNumber. On a
            // JSONException the stack trace is printed and the plate text keeps whatever the
            // recycled row showed before.
            String customObject = dto.getCustomObject();
            if (!Utils.isNullString(customObject)) {
                try {
                    JSONObject jsonObject = new JSONObject(customObject);
                    String plateNumber = jsonObject.optString("plateNumber");
                    tvPlateNumber.setText(plateNumber);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // An empty or null custom object clears the plate, so a reused row does not show
                // another order's plate.
                tvPlateNumber.setText("");
            }

            // A null status, or a code fromCode does not map, leaves the badge text and style
            // unchanged from the previous binding.
            if (dto.getStatus() != null) {
                SiteBillStatus siteBillStatus = SiteBillStatus.fromCode(dto.getStatus());
                if (siteBillStatus != null) {
                    // Badge colors group the statuses: red for awaiting approval or payment, blue
                    // for succeeded ("to be used") or in use, light gray for completed, cancelled
                    // (FAIL) or refunded, and orange for fees owed. Each case sets text,
                    // background and text color together, so a recycled badge never mixes styles.
                    switch (siteBillStatus) {
                        case APPROVING:// 待审批
                            tvOrderStatus.setText("待审批");
                            tvOrderStatus.setBackgroundResource(R.drawable.sdk_circle_red_with_stroke_small_radius);
                            tvOrderStatus.setTextColor(ContextCompat.getColor(tvOrderStatus.getContext(), R.color.sdk_color_red));
                            break;
                        case PAYINGFINAL://待支付
                            tvOrderStatus.setText("待支付");
                            tvOrderStatus.setBackgroundResource(R.drawable.sdk_circle_red_with_stroke_small_radius);
                            tvOrderStatus.setTextColor(ContextCompat.getColor(tvOrderStatus.getContext(), R.color.sdk_color_red));
                            break;
                        case SUCCESS:// 成功
                            tvOrderStatus.setText("待使用");
                            tvOrderStatus.setBackgroundResource(R.drawable.sdk_circle_blue_with_stroke_small_radius);
                            tvOrderStatus.setTextColor(ContextCompat.getColor(tvOrderStatus.getContext(), R.color.sdk_color_099));
                            break;
                        case IN_USING:// 使用中
                            tvOrderStatus.setText("使用中");
                            tvOrderStatus.setBackgroundResource(R.drawable.sdk_circle_blue_with_stroke_small_radius);
                            tvOrderStatus.setTextColor(ContextCompat.getColor(tvOrderStatus.getContext(), R.color.sdk_color_099));
                            break;
                        case COMPLETE:// 完成
                            tvOrderStatus.setText("已完成");
                            tvOrderStatus.setBackgroundResource(R.drawable.sdk_circle_gray_light_with_stroke_small_radius);
                            tvOrderStatus.setTextColor(ContextCompat.getColor(tvOrderStatus.getContext(), R.color.sdk_color_gray_light));
                            break;
                        case FAIL:// 取消
                            tvOrderStatus.setText("已取消");
                            tvOrderStatus.setBackgroundResource(R.drawable.sdk_circle_gray_light_with_stroke_small_radius);
                            tvOrderStatus.setTextColor(ContextCompat.getColor(tvOrderStatus.getContext(), R.color.sdk_color_gray_light));
                            break;
                        case REFUNDED:// 已退款
                            tvOrderStatus.setText("已退款");
                            tvOrderStatus.setBackgroundResource(R.drawable.sdk_circle_gray_light_with_stroke_small_radius);
                            tvOrderStatus.setTextColor(ContextCompat.getColor(tvOrderStatus.getContext(), R.color.sdk_color_gray_light));
                            break;
                        case OWING_FEE:
                            // 欠费
                            tvOrderStatus.setText("欠费");
                            tvOrderStatus.setBackgroundResource(R.drawable.sdk_circle_orange_with_stroke_small_radius);
                            tvOrderStatus.setTextColor(ContextCompat.getColor(tvOrderStatus.getContext(), R.color.sdk_color_orange));
                            break;
                        default:
                            break;
                    }
                }
            }
            if (dto.getTotalAmount() != null) {
                // The two-decimal format drops trailing zeros, so an amount of 25.0 is passed to
                // the price_cny string as "25"; a null amount leaves the text unchanged.
                tvAmount.setText(tvAmount.getContext().getString(R.string.price_cny, DECIMAL_FORMAT.format(dto.getTotalAmount())));
            }

            if (dto.getCreateTime() != null) {
                // Only non-null times are formatted; a null time leaves the previous row's time in
                // place.
                String createTime = DATE_FORMAT.format(dto.getCreateTime());
                tvRechargeTime.setText(createTime);
            }
        }
    }
}
