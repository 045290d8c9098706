/*
 * Backs a list of keys. Each AesUserKeyDTO row gets a background and label color cycled by
 * position, the door name, an optional auth-type label and a text listing the key's open methods.
 * The auth-type label responds to taps only after setAuthTypeClickable(true); a tap then asks the
 * hosting MyKeysActivity to authorize that position. Rows reuse a ViewHolder stored in the view
 * tag.
 */
package com.taltevo.android.vendor.module.aclink.main.old.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.aclink.rest.aclink.AesUserKeyDTO;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.old.key.MyKeysActivity;

import java.util.List;

public class MyKeyAdapter extends BaseAdapter {

    /**
     * Indexed by position % 4 together with color_2, so the two arrays must keep the same length
     * and order.
     */
    public static final int[] keyBackground = {
            R.drawable.my_key_entrance_guard_key_list_black_bg,
            R.drawable.my_key_entrance_guard_key_list_yellow_bg,
            R.drawable.my_key_entrance_guard_key_list_gray_bg,
            R.drawable.my_key_entrance_guard_key_list_blue_bg};
    public static final int[] color_2 = {
            R.color.aclink_gradient_dark_start_color,
            R.color.aclink_gradient_brown_start_color,
            R.color.aclink_gradient_grey_start_color,
            R.color.aclink_gradient_blue_start_color};
    public List<AesUserKeyDTO> aesUserKeyDTOs;
    /**
     * Read in bindView on each bind, so a change takes effect on rows as they are next bound.
     */
    public boolean isAuthTypeClickable;


    public MyKeyAdapter(List<AesUserKeyDTO> aesUserKeyDTOs) {
        this.aesUserKeyDTOs = aesUserKeyDTOs;
    }


    @Override
    public int getCount() {
        // The list is used without a null check, so the constructor must receive a non-null list.
        return aesUserKeyDTOs.size();
    }

    @Override
    public Object getItem(int position) {
        return aesUserKeyDTOs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // Inflates with the parent's context, so the adapter stores no Context of its own.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.aclink_list_item_my_keys, parent, false);

        }

        AesUserKeyDTO aesUserKeyDTO = (AesUserKeyDTO) getItem(position);
        ViewHolder viewHolder = getHolder(convertView);
        viewHolder.bindView(position, aesUserKeyDTO);

        return convertView;
    }

    public ViewHolder getHolder(View convertView) {

        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        if (viewHolder == null) {
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);

        }
        return viewHolder;
    }

    public boolean isAuthTypeClickable() {
        return isAuthTypeClickable;
    }

    public void setAuthTypeClickable(boolean authTypeClickable) {
        isAuthTypeClickable = authTypeClickable;
    }

    public class ViewHolder {
        public LinearLayout container;
        public TextView tvName;
        public TextView tvAuthType;
        public TextView tvAuthName;


        private ViewHolder(View convertView) {
            container = (LinearLayout) convertView.findViewById(R.id.container);
            tvName = (TextView) convertView.findViewById(R.id.tv_name);
            tvAuthType = (TextView) convertView.findViewById(R.id.tv_auth_type);
            tvAuthName = (TextView) convertView.findViewById(R.id.tv_auth_name);

        }

        public void bindView(final int position, AesUserKeyDTO aesUserKeyDTO) {

            // Example: position 5 gives 1, the second background and color; the four styles repeat
            // every four rows.
            int color = position % 4;

            container.setBackgroundResource(keyBackground[color]);

            if (!Utils.isNullString(aesUserKeyDTO.getDoorName())) {
                tvName.setText(aesUserKeyDTO.getDoorName());
            } else {
                tvName.setText("");
            }

            // The key type is compared with null first, so a missing value hides the label instead
            // of failing on unboxing.
            if (aesUserKeyDTO.getKeyType() != null && aesUserKeyDTO.getKeyType() == 2) {
                tvAuthType.setVisibility(View.VISIBLE);
            } else {
                tvAuthType.setVisibility(View.GONE);
            }


            tvAuthType.setTextColor(ContextCompat.getColor(tvAuthType.getContext(), color_2[color]));

            // When not clickable, any earlier listener stays attached, but the view is disabled
            // and not clickable, so taps do nothing.
            if (isAuthTypeClickable) {
                tvAuthType.setClickable(true);
                tvAuthType.setEnabled(true);
                tvAuthType.setOnClickListener(new MildClickListener() {
                    // tvAuthName's context must be a MyKeysActivity, otherwise the cast throws
                    // ClassCastException.
                    @Override
                    public void onMildClick(View v) {
                        ((MyKeysActivity) tvAuthName.getContext()).authorize(position);
                    }
                });
            } else {
                tvAuthType.setClickable(false);
                tvAuthType.setEnabled(false);
            }


            // Always starts with the scan/Bluetooth permission, then appends remote and face open
            // in that order. With both flags at 1 it reads 权限：扫码/蓝牙/远程/人脸开门. The flags are Byte
            // objects and are checked for null before being compared with 1.
            StringBuilder authName = new StringBuilder("权限：扫码/蓝牙");
            if (aesUserKeyDTO.getRightRemote() != null && aesUserKeyDTO.getRightRemote() == (byte) 1) {
                authName.append("/远程");
            }
            if (aesUserKeyDTO.getRightFaceOpen() != null && aesUserKeyDTO.getRightFaceOpen() == (byte) 1) {
                authName.append("/人脸开门");
            }
            tvAuthName.setText(authName);
        }


    }
}
