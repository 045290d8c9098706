/*
 * Backs a ListView of door keys from which the user picks one door, marking the chosen row with a
 * check icon tinted in the theme colour. getView reuses recycled rows and keeps a Holder on each
 * row's tag, so view lookups and the tint happen once per row view. Each bind compares the row's
 * position with mChoosenIndex to show or hide the check.
 */
package com.taltevo.android.vendor.module.aclink.main.key.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.vendor.module.aclink.R;

import java.util.List;

public class ShakeDeviceChooseAdapter extends BaseAdapter {
    /**
     * Index of the checked row; -1 matches no position, so no row is checked.
     */
    public int mChoosenIndex = -1;
    public List<DoorAuthLiteDTO> dataList;
    public Context context;
    public LayoutInflater mInflater;

    public ShakeDeviceChooseAdapter(Context context, List<DoorAuthLiteDTO> dataList) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is asked for no rows.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public DoorAuthLiteDTO getItem(int position) {
        return dataList == null ? null : dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        DoorAuthLiteDTO item = this.getItem(position);
        // The door key's own id serves as the row id; 0 when there is no list or the element is
        // null.
        return item == null ? 0 : item.getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.aclink_item_shake_device, parent, false);
        }

        DoorAuthLiteDTO dto = this.getItem(position);

        // The holder is read from the row's tag, so a recycled row keeps its looked-up views and
        // its tinted icon.
        Holder holder = this.getHolder(convertView);
        holder.bindView(position, dto);
        return convertView;
    }

    private Holder getHolder(View view) {
        Holder holder = (Holder) view.getTag();
        if (holder == null) {
            holder = new Holder(view);
            view.setTag(holder);
        }
        return holder;
    }


    public class Holder {
        public ImageView imgChecked;
        public TextView tvCategory;

        private Holder(View view) {
            tvCategory = view.findViewById(R.id.tv_category);
            imgChecked = view.findViewById(R.id.img_checked);

            // tint!
            Drawable drawable = imgChecked.getDrawable();
            if (drawable != null) {
                int color = ContextCompat.getColor(ModuleApplication.getContext(), R.color.sdk_color_theme);
                drawable = TintUtils.tintDrawable(drawable, color);
                imgChecked.setImageDrawable(drawable);
            }
        }

        private void bindView(int position, DoorAuthLiteDTO dto) {
            if (position == mChoosenIndex) {
                imgChecked.setVisibility(View.VISIBLE);
            } else {
                imgChecked.setVisibility(View.GONE);
            }

            if (dto != null) {
                tvCategory.setText(dto.getDoorName() == null ? "" : dto.getDoorName());

            }
        }
    }

    /**
     * Only stores the index; rows show the new check once the list rebinds them, for example after
     * notifyDataSetChanged.
     */
    public void setChoosenPos(int index) {
        mChoosenIndex = index;
    }

}
