/*
 * Adapts the user's door keys into card-style list rows. Each row shows the door name, a sentence
 * listing the open methods the key allows, and an authorize action that is visible for keys of
 * type 2. getView inflates a row only when no recycled view is offered, getHolder reuses the
 * Holder cached in the view's tag, and bindView fills it with both the position and the key.
 * Clicking authorize hands the row position back to the hosting MykeyActivity, so the context
 * passed to the constructor must be that activity.
 */
package com.taltevo.android.vendor.module.aclink.main.old.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.taltevo.aclink.rest.aclink.AesUserKeyDTO;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.old.key.MykeyActivity;

import java.util.List;

public class AvailablekeyAdapter extends BaseAdapter {

    public LayoutInflater mInflater;
    public List<AesUserKeyDTO> dataList;
    /**
     * Also serves as the click target in bindView, where it is cast to MykeyActivity.
     */
    public Context mContext;

    public AvailablekeyAdapter(Context context, List<AesUserKeyDTO> dataList){
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.dataList = dataList;
    }

    /**
     * Caches the Holder in the view's tag, so the child lookups run once per inflated view.
     */
    private Holder getHolder(@NonNull View convertView){
        Holder holder = (Holder) convertView.getTag();
        if(holder == null){
            holder = new Holder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    @Override
    public int getCount() {
        return null== dataList? 0 : dataList.size();
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they do not stay with a key when the list changes.
        return position;
    }

    @Override
    public Object getItem(int position) {
        return null== dataList? null : dataList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(null == convertView) {
            convertView = mInflater.inflate(R.layout.aclink_item_availablekey, parent, false);
        }
        // getItem returns Object here, so the key type is restored by this cast.
        AesUserKeyDTO dto = (AesUserKeyDTO) getItem(position);
        Holder holder = getHolder(convertView);
        holder.bindView(position,dto);
        return convertView;
    }

    public class Holder {

        public View containerView;
        public TextView tvName;
        public TextView tvAbility;
        public TextView tvAuthorize;

        private Holder(@NonNull View view){
            containerView = view.findViewById(R.id.container);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvAbility = (TextView) view.findViewById(R.id.tv_ability);
            tvAuthorize = (TextView) view.findViewById(R.id.tv_authorize);
        }

        private void bindView(int position,AesUserKeyDTO dto){
            // Backgrounds cycle through four gradients by position. For example, position 5 gives
            // 5 % 4 = 1, the brown one, and position 8 gives 0, the dark one.
            switch (position%4){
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
            if(null!=dto){
                tvName.setText(dto.getDoorName()==null?" ":dto.getDoorName());
                // Scan and Bluetooth are always listed. Remote and face opening are appended only
                // when their flags equal 1, so a key with both flags gets text ending in 远程/人脸开门.
                String ability = "您有以下权限：扫码/蓝牙";
                if(null!=dto.getRightRemote() && dto.getRightRemote()==1){
                    ability = ability+"/远程";
                }
                if(dto.getRightFaceOpen()!=null && dto.getRightFaceOpen()==1){
                    ability = ability + "/人脸开门";
                }
                tvAbility.setText(ability);

                // A null key type is treated as not type 2.
                if(dto.getKeyType()!=null && dto.getKeyType()==2){
                    tvAuthorize.setVisibility(View.VISIBLE);
                }else {
                    tvAuthorize.setVisibility(View.GONE);
                }
            }
            // The tag and listener are set on every bind, even for a null key, so a recycled row
            // always reports its current position rather than the one it was first bound with.
            tvAuthorize.setTag(position);
            tvAuthorize.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    ((MykeyActivity)mContext).authorize(position);
                }
            });
        }
    }


}
