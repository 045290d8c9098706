/*
 * List adapter that shows one row per BusinessNameDTO, putting its company name remark into a
 * title view. getView inflates list_item_pay_account only when no recycled view is given.
 * getHolder then caches a view holder in the view's tag, so later binds of the same view skip the
 * child lookup. The holder type it uses is PayTypeAdapter's, not the nested one declared here.
 */
package com.taltevo.android.pay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.pay.user.BusinessNameDTO;

import java.util.List;

public class PayAccountAdapter extends BaseAdapter{
    private Context context;
    private List<BusinessNameDTO> businessNameDTOS;

    public PayAccountAdapter(Context context, List<BusinessNameDTO> businessNameDTOS) {
        this.context = context;
        this.businessNameDTOS = businessNameDTOS;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return null==businessNameDTOS ? 0:businessNameDTOS.size();
    }

    @Override
    public BusinessNameDTO getItem(int position) {
        return (null!=businessNameDTOS && position>=0 && position<businessNameDTOS.size()) ? businessNameDTOS.get(position):null;
    }

    @Override
    public long getItemId(int position) {
        BusinessNameDTO dto = getItem(position);
        // Falls back to the position when no item exists there; otherwise uses the DTO's hashCode
        // widened to long, so equal DTOs give equal ids.
        return null==dto ? position:dto.hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_pay_account, parent, false);
        }

        PayTypeAdapter.Holder holder = getHolder(convertView);
        BusinessNameDTO businessNameDTO = getItem(position);

        String companyNameRemark = businessNameDTO.getCompanyNameRemark();
        holder.title.setText(companyNameRemark);

        return convertView;
    }

    public PayTypeAdapter.Holder getHolder(View convertView) {
        PayTypeAdapter.Holder holder = (PayTypeAdapter.Holder) convertView.getTag();
        if (holder == null) {
            holder = new PayTypeAdapter.Holder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    static class Holder {
        TextView title;

        public Holder(View view) {
            title = view.findViewById(R.id.title);
        }
    }
}
