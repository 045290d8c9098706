/*
 * Backs a category list in which each row shows a category name, and a check image appears only on
 * the row whose id equals the id last passed to setCheckId. getView inflates a row layout when no
 * recycled view is given and caches the row's child views in a Holder stored as the view's tag, so
 * later binds skip the view lookups.
 */
package com.taltevo.android.modual.category.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.rest.category.CategoryDTO;

import java.util.ArrayList;

public class CategoryAdapter extends BaseAdapter {

    private ArrayList<CategoryDTO> dataSet = new ArrayList<>();
    private LayoutInflater mInflater;
    /**
     * Stays 0 until setCheckId is called, so before that a category whose id is 0 shows as
     * checked.
     */
    private long checkedCategoryId;

    public CategoryAdapter(Context context, ArrayList<CategoryDTO> dataSet) {
        mInflater = LayoutInflater.from(context);
        this.dataSet = dataSet;
    }

    /**
     * Only stores the id; rows already on screen keep their old check image until the list rebinds
     * them, for example after notifyDataSetChanged.
     */
    public void setCheckId(long checkedCategoryId) {
        this.checkedCategoryId = checkedCategoryId;
    }

    @Override
    public int getCount() {
        return dataSet.size();
    }

    @Override
    public CategoryDTO getItem(int i) {
        return dataSet.get(i);
    }

    @Override
    public long getItemId(int i) {
        CategoryDTO dto = getItem(i);
        // Falls back to 0 when the item or its id is null, so every such row reports the same id
        // 0.
        return null != dto && null != dto.getId() ? dto.getId() : 0L;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        if(convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item_category, parent, false);
        }

        Holder holder = getHolder(convertView);
        CategoryDTO dto = dataSet.get(i);
        // A null entry leaves a recycled row showing whatever its previous bind set.
        if(dto != null){
            holder.tvDisplayName.setText(dto.getName());
            if(dto.getId() == checkedCategoryId){
                holder.imgCheckable.setVisibility(View.VISIBLE);
            }else{
                holder.imgCheckable.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * Creates the Holder on a row's first bind and stores it as the view's tag, so a recycled view
     * returns the same Holder.
     */
    public Holder getHolder(View v) {
        Holder holder = (Holder) v.getTag();
        if(holder == null) {
            holder = new Holder(v);
            v.setTag(holder);
        }
        return holder;
    }

    class Holder {
        private TextView tvDisplayName;
        private ImageView imgCheckable;

        public Holder(View v) {
            tvDisplayName = (TextView) v.findViewById(R.id.tv_display_name);
            imgCheckable = (ImageView) v.findViewById(R.id.img_checkable);
        }
    }
}
