/*
 * Backs a list of business accounts, showing each account's company name remark as the title of
 * one row. Rows inflate list_item_pay_account once and are reused through a PayTypeAdapter.Holder
 * kept in the view's tag. A null list counts as empty.
 */
package com.taltevo.android.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.pay.R;
import com.taltevo.pay.user.BusinessNameDTO;

import java.util.List;

public class PayAccountAdapter extends BaseAdapter {

    public List<BusinessNameDTO> businessNameDTOS;
    public Context context;

    public PayAccountAdapter(Context context, List<BusinessNameDTO> businessNameDTOS) {
        this.context = context;
        this.businessNameDTOS = businessNameDTOS;
    }

    @Override
    public int getCount() {
        return null == businessNameDTOS ? 0 : businessNameDTOS.size();
    }

    @Override
    public BusinessNameDTO getItem(int position) {
        // Returns null rather than throwing when the list is null or the position falls outside 0
        // to size-1.
        if (null != businessNameDTOS && 0 <= position && position < businessNameDTOS.size()) {
            return businessNameDTOS.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        BusinessNameDTO item = getItem(position);
        // Falls back to the position when there is no item; otherwise uses the item's hashCode,
        // which is not guaranteed to be unique.
        return null == item ? position : item.hashCode();
    }

    public PayTypeAdapter.Holder getHolder(View convertView) {
        // After the first bind the tag holds the holder; a holder is created and stored only for a
        // view that has none.
        PayTypeAdapter.Holder holder = (PayTypeAdapter.Holder) convertView.getTag();
        if (null == holder) {
            holder = new PayTypeAdapter.Holder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_pay_account, parent, false);
        }
        PayTypeAdapter.Holder holder = getHolder(convertView);
        BusinessNameDTO item = getItem(position);

        String companyNameRemark = item.getCompanyNameRemark();
        holder.title.setText(companyNameRemark);
        return convertView;
    }

    public static class Holder {

        public TextView title;

        public Holder(View convertView) {
            title = convertView.findViewById(R.id.title);
        }
    }
}
