/*
 * Shows the user's door keys as cards colored by row position. Each card names the door, lists the
 * user's opening rights and, for key type 2, shows an authorize button. Tapping that button passes
 * the row position back to MykeyActivity.authorize. Rows reuse a Holder kept in the view tag, and
 * bindView rewrites the background, texts, visibility and click handler on every call.
 */
package com.taltevo.android.vendor.modual.accesscontrol.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.modual.accesscontrol.MykeyActivity;
import com.taltevo.aclink.rest.aclink.AesUserKeyDTO;

import java.util.List;

public class AvailablekeyAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * May be null, in which case the adapter reports no rows.
     */
    private List<AesUserKeyDTO> dataList;

    public AvailablekeyAdapter(Context mContext, List<AesUserKeyDTO> dataList) {
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList == null ? null : dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.ac_item_availablekey, parent, false);
        }
        // The cast matches the element type of dataList; it yields null when no list was supplied.
        AesUserKeyDTO userKeyDTO = (AesUserKeyDTO) getItem(position);
        Holder holder = getHolder(convertView);
        holder.bindView(position, userKeyDTO);
        return convertView;
    }

    public Holder getHolder(View convertView) {
        Holder holder = (Holder)convertView.getTag();
        if(holder == null){
            holder = new Holder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    private class Holder {
        View containerView;
        TextView tvName;
        TextView tvAbility;
        TextView tvAuthorize;

        public Holder(View convertView) {
            containerView = convertView.findViewById(R.id.container);
            tvName = (TextView)convertView.findViewById(R.id.tv_name);
            tvAbility = (TextView)convertView.findViewById(R.id.tv_ability);
            tvAuthorize = (TextView)convertView.findViewById(R.id.tv_authorize);
        }

        public void bindView(int position, AesUserKeyDTO userKeyDTO) {

            // Backgrounds cycle every four rows: position 5 gives 5 % 4 = 1, the brown gradient,
            // and position 8 gives 0, the dark one.
            switch (position % 4){
                case 0:
                    containerView.setBackgroundResource(R.drawable.shape_bg_rectangle_gradient_dark);
                    break;
                case 1:
                    containerView.setBackgroundResource(R.drawable.shape_bg_rectangle_gradient_brown);
                    break;
                case 2:
                    containerView.setBackgroundResource(R.drawable.shape_bg_rectangle_gradient_grey);
                    break;
                case 3:
                    containerView.setBackgroundResource(R.drawable.shape_bg_rectangle_gradient_blue);
                    break;

            }
            if (userKeyDTO != null) {
                tvName.setText(userKeyDTO.getDoorName() == null ? " ":userKeyDTO.getDoorName());
                // Scan and Bluetooth are always listed. Remote and face opening are appended only
                // when their flag byte is present and equals 1, so with both flags set the text
                // gains "/远程" then "/人脸开门".
                String ability = "你有以下权限:扫码/蓝牙";
                if(userKeyDTO.getRightRemote() != null  && userKeyDTO.getRightRemote() == (byte)1){
                    ability = ability + ("/远程");
                }
                if(userKeyDTO.getRightFaceOpen() != null  && userKeyDTO.getRightFaceOpen() == (byte)1){
                    ability = ability + ("/人脸开门");
                }

                tvAbility.setText(ability);

                // A null key type is treated as not type 2. The authorize button
                // shows only for key type 2.
                if (userKeyDTO.getKeyType() != null && userKeyDTO.getKeyType() == (byte) 2) {
                    tvAuthorize.setVisibility(View.VISIBLE);
                } else {
                    tvAuthorize.setVisibility(View.GONE);
                }
            }
            // The tag and listener are set even when the item is null, and they are replaced on
            // each bind so a recycled card reports its current position.
            tvAuthorize.setTag(position);
            // On click mContext is cast to MykeyActivity, so the adapter must be built with that
            // activity as its Context or the tap throws ClassCastException.
            tvAuthorize.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View view) {
                    ((MykeyActivity)mContext).authorize(position);
                }
            });
        }
    }
}
