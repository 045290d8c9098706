/*
 * Shows one row per door authorization record: the door name, the nickname it was granted to, a
 * status label and a start date. Rows are inflated from one layout and reuse a Holder stored in
 * the view tag. Holder.bindView reads colors through the enclosing adapter's context, so that
 * context must be able to resolve resources.
 */
package com.taltevo.android.vendor.modual.accesscontrol.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.aclink.rest.aclink.DoorAuthDTO;

import java.util.Date;
import java.util.List;

public class AuthorizerecordAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater mInflater;
    /**
     * May be null, which the count and item methods treat as an empty list.
     */
    private List<DoorAuthDTO> dataList;

    public AuthorizerecordAdapter(Context context, List<DoorAuthDTO> dataList) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public DoorAuthDTO getItem(int position) {
        return dataList == null ? null : dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        DoorAuthDTO openMsg = getItem(position);
        // The id is boxed, so a missing item or a null id maps to 0 instead of failing on
        // unboxing.
        return openMsg == null || openMsg.getId() == null ? 0 : openMsg.getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.ac_item_authorizerecord, parent, false);
        }
        DoorAuthDTO category = getItem(position);
        Holder holder = getHolder(convertView);
        holder.bindView(category);
        return convertView;
    }

    public Holder getHolder(View convertView) {
        // The Holder is created once per inflated row and found again in the tag when the row is
        // recycled.
        Holder holder = (Holder) convertView.getTag();
        if (holder == null) {
            holder = new Holder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    private class Holder {
        TextView tvKeyname;
        TextView tvAuthorizeman;
        TextView tvTime;
        TextView tvStatus;
        public Holder(View convertView) {
            tvKeyname = (TextView)convertView.findViewById(R.id.tv_keyname);
            tvAuthorizeman = (TextView)convertView.findViewById(R.id.tv_authorizereman);
            tvTime = (TextView)convertView.findViewById(R.id.tv_time);
            tvStatus = (TextView)convertView.findViewById(R.id.tv_status);
        }

        public void bindView(DoorAuthDTO doorAuthDTO) {

            if (doorAuthDTO != null) {
                // A missing door name or nickname prints a blank after the fixed label, so a
                // recycled row does not keep old text.
                tvKeyname.setText("授权门禁："+(doorAuthDTO.getDoorName() == null ? "  ":doorAuthDTO.getDoorName()));
                tvAuthorizeman.setText("授权给："+(doorAuthDTO.getNickname() == null ? " ":doorAuthDTO.getNickname()));
                // Only a status that is present and nonzero counts as valid (orange); null or 0 is
                // shown as cancelled in dark gray.
                if(doorAuthDTO.getStatus() == null || doorAuthDTO.getStatus() == (byte)0){
                    tvStatus.setText("已取消");
                    tvStatus.setTextColor(context.getResources().getColor(R.color.sdk_color_gray_dark));
                }else{
                    tvStatus.setText("有效");
                    tvStatus.setTextColor(context.getResources().getColor(R.color.sdk_color_orange));
                }
                // An unset or zero start time shows as a blank and returns early.
                if(doorAuthDTO.getValidFromMs() == null || 0 == doorAuthDTO.getValidFromMs()){
                    // Returning here skips the date formatting, so a row never formats a zero
                    // epoch as a real date.
                    tvTime.setText(" ");
                    return;
                }
                // Only a present, nonzero start time reaches this point; a null result from the
                // formatter is also shown as a blank.
                String date = DateUtils.changeDate2String3(new Date(doorAuthDTO.getValidFromMs()));
                tvTime.setText(date == null ? " ":date);

            }
        }

    }
}
