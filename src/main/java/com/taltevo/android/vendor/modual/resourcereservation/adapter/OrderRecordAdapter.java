/*
 * Shows a list of rental bills as RecyclerView rows, one row per bill in list order. Each row gets
 * the site name, the use detail, the total price formatted with a currency suffix, and a status
 * label picked from the bill's status code. The adapter keeps the caller's list reference, so
 * later changes to that list appear after a notify call. A null list counts as zero rows. Each
 * inflated row is wrapped once in a ViewHolder that caches its four TextViews, and binding only
 * sets their text.
 */
package com.taltevo.android.vendor.modual.resourcereservation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.rest.rentalv2.RentalBillDTO;
import com.taltevo.rest.rentalv2.SiteBillStatus;

import java.text.DecimalFormat;
import java.util.List;

/**
 * The reservation bills of one record tab, one row per bill in list order (the fragment indexes
 * the list by the row's position): the resource, what was booked, the amount and the status.
 */
public class OrderRecordAdapter extends RecyclerView.Adapter<OrderRecordAdapter.ViewHolder> {

    /**
     * Keeps at most two fraction digits and drops trailing zeros, so 12.50 prints as "12.5", 30.00
     * as "30", and 9.999 rounds to "10".
     */
    private static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("#.##");

    private final Context mContext;
    /**
     * Kept by reference rather than copied; onBindViewHolder indexes it by the row's adapter
     * position.
     */
    private final List<RentalBillDTO> mRentalBillDTOs;

    public OrderRecordAdapter(Context context, List<RentalBillDTO> rentalBillDTOs, Byte payMode) {
        mContext = context;
        mRentalBillDTOs = rentalBillDTOs;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never called to index into it.
        return mRentalBillDTOs == null ? 0 : mRentalBillDTOs.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the row's XML layout params apply.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.list_item_order_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RentalBillDTO dto = mRentalBillDTOs.get(position);
        holder.tvSiteName.setText(dto.getSiteName());
        holder.tvUseDetail.setText(dto.getUseDetail());
        // A null price leaves the field blank instead of showing "0"; a price of 128.50 shows as
        // "128.5" followed by the currency suffix.
        holder.tvPrice.setText(dto.getTotalPrice() == null ? "" : DECIMAL_FORMAT.format(dto.getTotalPrice().doubleValue()) + "元");
        holder.tvStatus.setText(statusText(dto.getStatus()));
    }

    /**
     * Returns a string resource id, which setText(int) resolves. A null status, or a code that
     * fromCode maps to null, gives the unknown label. FAIL is shown with the canceled text, and
     * any enum constant not listed falls to the unknown label.
     */
    private int statusText(Byte status) {
        SiteBillStatus billStatus = status == null ? null : SiteBillStatus.fromCode(status);
        if (billStatus == null) {
            return R.string.order_status_unknown;
        }
        switch (billStatus) {
            case PAYINGFINAL:
                return R.string.order_status_unpaid;
            case SUCCESS:
                return R.string.order_status_success;
            case IN_USING:
                return R.string.order_status_in_using;
            case REFUNDING:
                return R.string.order_status_refunding;
            case REFUNDED:
                return R.string.order_status_refunded;
            case FAIL:
                return R.string.order_status_canceled;
            case COMPLETE:
                return R.string.order_status_complete;
            default:
                return R.string.order_status_unknown;
        }
    }

    /**
     * Looks up the row's views once when the row is inflated, so rebinding a recycled row does no
     * tree searches.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvSiteName;
        final TextView tvUseDetail;
        final TextView tvPrice;
        final TextView tvStatus;

        ViewHolder(View itemView) {
            super(itemView);
            tvSiteName = (TextView) itemView.findViewById(R.id.tv_site_name);
            tvUseDetail = (TextView) itemView.findViewById(R.id.tv_use_detail);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            tvStatus = (TextView) itemView.findViewById(R.id.tv_status);
        }
    }
}
