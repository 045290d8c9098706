/*
 * Shows a list of PayMethodDTO entries as rows, each with a logo fetched by Glide and the payment
 * name as its title. View holders are stored in each row view's tag, so a recycled view reuses its
 * looked-up icon and title views. A null list counts as empty, and Glide loads are tied to the
 * Context given at construction.
 */
package com.taltevo.android.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.taltevo.android.pay.R;
import com.taltevo.rest.order.PayMethodDTO;

import java.util.List;

public class PayTypeAdapter extends BaseAdapter {

    public Context context;
    public List<PayMethodDTO> payMethods;

    public PayTypeAdapter(Context context, List<PayMethodDTO> payMethods) {
        this.context = context;
        this.payMethods = payMethods;
    }

    @Override
    public int getCount() {
        return null == payMethods ? 0 : payMethods.size();
    }

    @Override
    public PayMethodDTO getItem(int position) {
        // Out-of-range positions and a null list give null rather than an exception.
        if (null != payMethods && 0 <= position && position < payMethods.size()) {
            return payMethods.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        PayMethodDTO item = getItem(position);
        // Uses the position as the id when there is no item, and the item's hashCode otherwise.
        return null == item ? position : item.hashCode();
    }

    /**
     * PayAccountAdapter shares this holder logic and Holder type for its own rows.
     */
    public Holder getHolder(View convertView) {
        Holder holder = (Holder) convertView.getTag();
        if (null == holder) {
            holder = new Holder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_pay_type, parent, false);
        }

        Holder holder = getHolder(convertView);
        PayMethodDTO item = getItem(position);

        String paymentLogo = item.getPaymentLogo();
        try {
            // Loads with the constructor's Context rather than the parent's and caches source data
            // on disk; an exception thrown while starting the load is only logged.
            Glide.with(context).load(paymentLogo).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA)).into(holder.icon);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String paymentName = item.getPaymentName();
        holder.title.setText(paymentName);

        return convertView;
    }

    public static class Holder {

        public ImageView icon;
        public TextView title;

        public Holder(View convertView) {
            icon = convertView.findViewById(R.id.icon);
            title = convertView.findViewById(R.id.title);
        }
    }
}
