/*
 * Binds recharge rates into grid tiles that show the price and rate name. When the monthly
 * discount flag is supported, a tile also shows a discount badge and a struck-through original
 * price. Every getView call resizes the tile to a third of the screen width less 48dp of margins.
 * Views are reused through a holder cached in the view tag.
 */
package com.taltevo.android.vendor.modual.park.recharge.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.parking.ParkingConfigFlag;
import com.taltevo.rest.parking.ParkingRechargeRateDTO;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ParkingRechargeAdapter extends BaseAdapter {
    private static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("#.##");
    /**
     * The constructor replaces this list with the caller's list, which getCount and getItem then
     * read directly.
     */
    private List<ParkingRechargeRateDTO> parkingRechargeRateDTOs = new ArrayList<>();
    /**
     * A null flag is treated as no discount support.
     */
    private Byte monthlyDiscountFlag;
    public ParkingRechargeAdapter(List<ParkingRechargeRateDTO> parkingRechargeRateDTOs, Byte monthlyDiscountFlag) {
        this.parkingRechargeRateDTOs = parkingRechargeRateDTOs;
        this.monthlyDiscountFlag = monthlyDiscountFlag;
    }

    @Override
    public int getCount() {
        return parkingRechargeRateDTOs.size();
    }

    @Override
    public ParkingRechargeRateDTO getItem(int position) {
        return parkingRechargeRateDTOs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_card_recharge,
                    parent, false);
        }

        ViewHolder viewHolder = getHolder(convertView);

        ParkingRechargeRateDTO item = getItem(position);

        // Example: if the display is 1080 px wide and the two dpToPixel calls return 96 and 48,
        // width is 936, itemWidth 936 / 3 = 312, and itemHeight 312 * 24 / 22 = 340, because
        // integer division truncates.
        int width = viewHolder.grid.getResources().getDisplayMetrics().widthPixels
                - StaticUtils.dpToPixel(32) - StaticUtils.dpToPixel(16);

        int itemWidth = width / 3;
        int itemHeight = itemWidth * 24 / 22;

        FrameLayout.LayoutParams itemParams = new FrameLayout.LayoutParams(itemWidth, itemHeight);
        viewHolder.grid.setLayoutParams(itemParams);

        // "#.##" drops trailing zeros and keeps at most two decimals, so 30 prints as "¥30" and
        // 30.5 as "¥30.5". The else branch clears text that a recycled view would otherwise keep.
        if (item.getPrice() != null) {
            viewHolder.price.setText("¥" + DECIMAL_FORMAT.format(item.getPrice()));
        }else {
            viewHolder.price.setText("");
        }

        if (!Utils.isNullString(item.getRateName())) {
            viewHolder.rateName.setText(item.getRateName());
        }else {
            viewHolder.rateName.setText("");
        }

        // The null check comes first, so a missing flag falls to the else branch instead of being
        // compared.
        if (monthlyDiscountFlag != null && monthlyDiscountFlag == ParkingConfigFlag.SUPPORT.getCode()) {
            viewHolder.discount.setVisibility(View.VISIBLE);
            if (item.getOriginalPrice() != null) {
                String originalPrice = "原价：¥" + DECIMAL_FORMAT.format(item.getOriginalPrice());
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(originalPrice);
                // The span starts at index 3, just after the three-character prefix "原价：", so only
                // "¥" and the amount are struck through.
                spannableStringBuilder.setSpan(new StrikethroughSpan(), 3, originalPrice.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                viewHolder.originalPrice.setText(spannableStringBuilder);
            }else {
                viewHolder.originalPrice.setText("");
            }
            viewHolder.originalPrice.setVisibility(View.VISIBLE);
        }else {
            viewHolder.discount.setVisibility(View.GONE);

            // INVISIBLE, unlike GONE, keeps the original-price space in the layout, so tiles keep
            // the same height whatever the flag.
            viewHolder.originalPrice.setVisibility(View.INVISIBLE);
        }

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
        FrameLayout grid;

        RelativeLayout container;

        ImageView discount;

        TextView price;

        TextView rateName;

        TextView originalPrice;

        private ViewHolder(View view) {
            this.grid = (FrameLayout) view.findViewById(R.id.grid);
            this.container = (RelativeLayout) view.findViewById(R.id.parking_recharge_container);
            this.discount = (ImageView) view.findViewById(R.id.img_discount);
            this.price = (TextView) view.findViewById(R.id.tv_price);
            this.rateName = (TextView) view.findViewById(R.id.tv_rate_name);
            this.originalPrice = (TextView) view.findViewById(R.id.original_price);
        }
    }
}
