/*
 * RecyclerView grid of recharge rates with a single selected tile, whose index starts at 0. A tap
 * stores the tapped position as the selection and rebinds the whole data set. During each bind,
 * the selected tile shows a theme-tinted flag and every other tile hides it. getSelectedItem reads
 * the rate at that index. Each holder sizes its container once when it is created, rather than on
 * every bind.
 */
package com.taltevo.android.vendor.modual.park.recharge.adapter;

import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.parking.ParkingConfigFlag;
import com.taltevo.rest.parking.ParkingRechargeRateDTO;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class RechargeGridAdapter extends RecyclerView.Adapter<RechargeGridAdapter.ViewHolder> {
    private static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("#.##");
    private List<ParkingRechargeRateDTO> parkingRechargeRateDTOs = new ArrayList<>();

    /**
     * 选中的金额的索引
     */
    private int lastPressIndex = 0;

    /**
     * A null flag hides the discount badge and the original price.
     */
    private Byte monthlyDiscountFlag;

    public RechargeGridAdapter(List<ParkingRechargeRateDTO> parkingRechargeRateDTOs, Byte monthlyDiscountFlag) {
        this.parkingRechargeRateDTOs = parkingRechargeRateDTOs;
        this.monthlyDiscountFlag = monthlyDiscountFlag;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_card_recharge,
                parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Every view is set in both branches because holders are recycled between positions.
        ParkingRechargeRateDTO item = parkingRechargeRateDTOs.get(position);
        if (item.getPrice() != null) {
            holder.price.setText("¥" + DECIMAL_FORMAT.format(item.getPrice()));
        }else {
            holder.price.setText("");
        }

        if (!Utils.isNullString(item.getRateName())) {
            holder.rateName.setText(item.getRateName());
        }else {
            holder.rateName.setText("");
        }

        if (monthlyDiscountFlag != null && monthlyDiscountFlag == ParkingConfigFlag.SUPPORT.getCode()) {
            holder.discount.setVisibility(View.VISIBLE);
            if (item.getOriginalPrice() != null) {
                // The strikethrough from index 3 skips the three-character prefix "原价：" and covers
                // "¥" and the amount.
                String originalPrice = "原价：¥" + DECIMAL_FORMAT.format(item.getOriginalPrice());
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(originalPrice);
                spannableStringBuilder.setSpan(new StrikethroughSpan(), 3, originalPrice.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                holder.originalPrice.setText(spannableStringBuilder);
            }else {
                holder.originalPrice.setText("");
            }
            holder.originalPrice.setVisibility(View.VISIBLE);
        }else {
            holder.discount.setVisibility(View.GONE);

            // INVISIBLE keeps the original-price space, so tiles with and without a discount line
            // up.
            holder.originalPrice.setVisibility(View.INVISIBLE);
        }

        // The tag holds the same formatted price as the price text, or an empty string when the
        // price is null.
        holder.itemView.setTag(item.getPrice() != null ? "¥" + DECIMAL_FORMAT.format(item.getPrice()) : "");

        // Example: tapping the third tile sets lastPressIndex to 2, so only position 2 is bound as
        // selected and shows the flag. A rebind clears the flag from the tile at the old index.
        if (position == lastPressIndex) {
            holder.itemView.setSelected(true);
            holder.flag.setSelected(true);
            holder.flag.setVisibility(View.VISIBLE);
            // mutate gives this wrapped drawable its own state, so the tint does not spread to
            // other users of the same drawable resource.
            Drawable wrap = DrawableCompat.wrap(ContextCompat.getDrawable(holder.flag.getContext(), R.drawable.parking_price_selected)).mutate();
            DrawableCompat.setTint(wrap, ContextCompat.getColor(holder.flag.getContext(), R.color.sdk_color_theme));
            holder.flag.setBackgroundDrawable(wrap);
        } else {
            holder.itemView.setSelected(false);
            holder.flag.setSelected(false);
            holder.flag.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return parkingRechargeRateDTOs.size();
    }

    /**
     * The index is never checked against the list size, so on an empty list get(0) throws
     * IndexOutOfBoundsException.
     */
    public ParkingRechargeRateDTO getSelectedItem() {
        return parkingRechargeRateDTOs.get(lastPressIndex);
    }

    /**
     * Declared as an inner class, not a static one, so its click listener can write lastPressIndex
     * and call the adapter's notifyDataSetChanged.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        FrameLayout grid;

        RelativeLayout container;

        ImageView discount;

        TextView price;

        TextView rateName;

        TextView originalPrice;

        ImageView flag;

        public ViewHolder(View view) {
            super(view);

            this.grid = (FrameLayout) view.findViewById(R.id.grid);
            this.container = (RelativeLayout) view.findViewById(R.id.parking_recharge_container);
            this.discount = (ImageView) view.findViewById(R.id.img_discount);
            this.price = (TextView) view.findViewById(R.id.tv_price);
            this.rateName = (TextView) view.findViewById(R.id.tv_rate_name);
            this.originalPrice = (TextView) view.findViewById(R.id.original_price);
            this.flag = (ImageView) view.findViewById(R.id.flag);

            // Example: if the display width is 1080 and the two dpToPixel calls return 96 and 48,
            // the tile is 312 wide and 312 * 23 / 22 = 326 high after truncation. This runs once
            // per holder, so the size is not recomputed when the holder is rebound.
            int width = StaticUtils.getDisplayWidth()
                    - StaticUtils.dpToPixel(32) - StaticUtils.dpToPixel(16);

            int itemWidth = width / 3;
            int itemHeight = itemWidth * 23 / 22;

            FrameLayout.LayoutParams itemParams = new FrameLayout.LayoutParams(itemWidth, itemHeight);
            // The size is applied to the inner container, while the grid frame keeps the size
            // given by its layout.
            container.setLayoutParams(itemParams);

            view.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    // getAdapterPosition can return NO_POSITION (-1) during layout changes, in
                    // which case the tap is ignored and the current selection kept. Otherwise the
                    // whole data set is rebound so the previously selected item is cleared.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    lastPressIndex = position;
                    notifyDataSetChanged();
                }
            });
        }
    }
}
