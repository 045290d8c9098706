/*
 * Backs the floor list of the default-floor screen. Each row shows the floor name and number and
 * shows the check image only for the checked FloorDtoCheck. The adapter holds the caller's list by
 * reference and never changes it. The caller updates the check flags and calls
 * notifyDataSetChanged to redraw.
 */
package com.taltevo.android.vendor.module.aclink.main.tikong.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.tikong.model.FloorDtoCheck;

import java.util.List;

public class TikongSettingDefaultAdapter extends BaseAdapter {
    public Context context;
    public LayoutInflater mInflater;
    public List<FloorDtoCheck> dataList;

    public TikongSettingDefaultAdapter(Context context, List<FloorDtoCheck> list) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.dataList = list;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public FloorDtoCheck getItem(int i) {
        return dataList == null ? null : dataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    /**
     * The Holder is stored in the view tag, so recycled rows skip the findViewById lookups.
     */
    public Holder getHolder(View convertView){
        Holder holder = (Holder) convertView.getTag();
        if (holder == null) {
            holder = new Holder(convertView);
            convertView.setTag(holder);
        }

        return holder;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_listview_check, parent, false);
        }

        FloorDtoCheck check = getItem(position);
        getHolder(convertView).bindView(check);

        return convertView;
    }

    public static class Holder {
        public ImageView imgChecked;
        public TextView tvName;

        private Holder(View root) {
            tvName = (TextView) root.findViewById(R.id.tv_name);
            imgChecked = (ImageView)root.findViewById(R.id.img_checked);
            // The check image is tinted with the theme colour once, when the Holder is created,
            // not on every bind.
            Drawable drawable = imgChecked.getDrawable();
            if (drawable != null) {
                imgChecked.setImageDrawable(TintUtils.tintDrawable(drawable, ContextCompat.getColor(ModuleApplication.getContext(), R.color.sdk_color_theme)));
            }
        }

        private void bindView(FloorDtoCheck f) {
            if (f == null) {
                return;
            }
            String floorName = f.getFloorDTO().getFloorName();
            String floor = f.getFloorDTO().getFloor();
            // Example: floor name "A" and floor "3" display as "A-3层".
            tvName.setText(floorName+"-"+ floor + "层");

            // The check image is shown or hidden on every bind, so a recycled view never keeps the
            // previous row's state.
            if(f.isCheck()){
                imgChecked.setVisibility(View.VISIBLE);
            }else {
                imgChecked.setVisibility(View.GONE);
            }
        }
    }
}
