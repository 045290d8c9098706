/*
 * Adapts a list of AccessCategory items into list rows, each showing the category name plus either
 * a navigation arrow or a check mark. getView inflates a row only when no recycled view is
 * offered. getHolder then reuses or creates the Holder cached in the view's tag, and bindView
 * fills it from the item at that position. The type field, set through setType, is read at bind
 * time and decides which indicator a row uses. A null list is treated as empty.
 */
package com.taltevo.android.vendor.module.aclink.main.old.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.common.model.AccessCategory;

import java.util.List;

public class AccessCategoryAdapter extends BaseAdapter {

    public LayoutInflater mInflater;
    public List<AccessCategory> dataList;
    public Context context;
    public int type; // 0: show arrow, otherwise show check mark

    public AccessCategoryAdapter(Context context, List<AccessCategory> dataList){
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.dataList = dataList;
    }

    /**
     * Caches the Holder in the view's tag, so the child lookups and the check-mark tinting run
     * once per inflated view rather than on every bind.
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
        return null == dataList ? 0 : dataList.size();
    }

    @Override
    public long getItemId(int position) {
        AccessCategory dto = getItem(position);
        // Uses the category's own id as the row id, or 0 when the list is null.
        return dto == null ? 0 : dto.getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(null == convertView) {
            convertView = mInflater.inflate(R.layout.aclink_item_accessgroup, parent, false);
        }
        AccessCategory dto = getItem(position);
        Holder holder = getHolder(convertView);
        holder.bindView(dto);
        return convertView;
    }

    @Override
    public AccessCategory getItem(int position) {
        return null == dataList ? null : dataList.get(position);
    }

    public class Holder {

        public TextView tvCategory;
        public ImageView imgChecked;
        public ImageView imgArrow;

        private Holder(@NonNull View view){
            tvCategory = (TextView) view.findViewById(R.id.tv_category);
            imgChecked = (ImageView) view.findViewById(R.id.img_checked);
            imgArrow = (ImageView) view.findViewById(R.id.img_arrow);

            // Tints the check-mark drawable with the theme color once, when the holder is built;
            // if the layout gives the image no drawable, the tint step is skipped.
            Drawable checkedDrawable = imgChecked.getDrawable();
            if(checkedDrawable!=null){
                int themeColor = ContextCompat.getColor(ModuleApplication.getContext(), R.color.sdk_color_theme);
                checkedDrawable = TintUtils.tintDrawable(checkedDrawable, themeColor);
                imgChecked.setImageDrawable(checkedDrawable);
            }
        }

        private void bindView(AccessCategory dto){
            // type is read on every bind, so a setType call only reaches rows bound afterwards;
            // rows already on screen keep their old indicator until they are rebound.
            if(type == 0){
                imgArrow.setVisibility(View.VISIBLE);
            }else{
                imgArrow.setVisibility(View.GONE);
                if (dto != null && dto.isSelect()) {
                    imgChecked.setVisibility(View.VISIBLE);
                } else {
                    imgChecked.setVisibility(View.GONE);
                }
            }
            if(null!=dto){
                // A null name shows as two spaces; a null item leaves the text from whatever row
                // last used this view.
                tvCategory.setText(dto.getName() == null ? "  " : dto.getName());
            }
        }
    }

    /**
     * Setting the type does not refresh the list by itself; notifyDataSetChanged is needed
     * afterwards to rebind the visible rows.
     */
    public void setType(int type) {
        this.type = type;
    }
}
