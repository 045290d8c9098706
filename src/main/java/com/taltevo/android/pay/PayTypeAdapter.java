/*
 * List adapter that shows one row per PayMethodDTO, loading the method's logo into an icon and its
 * name into a title. getView inflates list_item_pay_type only when no recycled view is supplied.
 * getHolder stores a Holder in the view's tag, so each view's child lookups run once. The same
 * Holder type is also used by PayAccountAdapter.
 */
package com.taltevo.android.pay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taltevo.rest.order.PayMethodDTO;

import java.util.List;

public class PayTypeAdapter extends BaseAdapter{
    private Context context;
    private List<PayMethodDTO> payMethods;

    public PayTypeAdapter(Context context, List<PayMethodDTO> payMethods){
        this.context = context;
        this.payMethods = payMethods;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are shown.
        return payMethods == null ? 0 : payMethods.size();
    }

    @Override
    public PayMethodDTO getItem(int position) {
        return (payMethods != null && position >= 0 && position < payMethods.size()) ? payMethods.get(position) :null;
    }

    @Override
    public long getItemId(int position) {
        PayMethodDTO dto = getItem(position);
        // Uses the position when no item exists at it, otherwise the DTO's hashCode widened to
        // long.
        return dto == null ? position : dto.hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_pay_type, parent, false);
        }

        Holder holder = getHolder(convertView);
        PayMethodDTO payMethodDTO = getItem(position);

        String paymentLogo = payMethodDTO.getPaymentLogo();
        try {
            // DiskCacheStrategy.DATA keeps the fetched image data on disk. Any exception raised
            // while starting the load is printed and swallowed, so the row still gets its title.
            Glide.with(context).load(paymentLogo).diskCacheStrategy(DiskCacheStrategy.DATA).into(holder.icon);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String paymentName = payMethodDTO.getPaymentName();
        holder.title.setText(paymentName);

        return convertView;
    }

    public Holder getHolder(View convertView) {
        Holder holder = (Holder) convertView.getTag();
        if (holder == null) {
            holder = new Holder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    /**
     * Fields are package-visible so PayAccountAdapter can read title from the same holder.
     */
    static class Holder {
        ImageView icon;
        TextView title;

        public Holder(View view) {
            icon = (ImageView) view.findViewById(R.id.icon);
            title = (TextView) view.findViewById(R.id.title);
        }
    }
}
