/*
 * Supplies an AdapterView-style adapter over a list of service alliance categories, showing each
 * as a logo and a title. getView reuses a recycled row when one is passed in. getHolder keeps one
 * ViewHolder per row in the view's tag, so the child lookups and image config happen once per
 * inflated row, and bindData then fills the row for the current position. The list passed to the
 * constructor is stored by reference, so changes to it show after the adapter is notified.
 */
package com.taltevo.android.vendor.modual.servicealliance.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.yellowPage.ServiceAllianceCategoryDTO;

import java.util.ArrayList;

public class CategoryAdapter extends BaseAdapter{
    private static final String TAG = CategoryAdapter.class.getSimpleName();

    /**
     * The constructor always replaces this empty list with its argument.
     */
    private ArrayList<ServiceAllianceCategoryDTO> mServiceAllianceCategoryDTOs = new ArrayList<>();

    public CategoryAdapter(ArrayList<ServiceAllianceCategoryDTO> serviceAllianceCategoryDTOs) {
        this.mServiceAllianceCategoryDTOs = serviceAllianceCategoryDTOs;
    }

    @Override
    public int getCount() {
        return mServiceAllianceCategoryDTOs.size();
    }

    @Override
    public ServiceAllianceCategoryDTO getItem(int position) {
        return mServiceAllianceCategoryDTOs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        View view = contentView;
        if(view == null) {
            // The parent is passed so the layout params of the row's root are resolved, but
            // attachToRoot is false because the list adds the row itself.
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recycler_item_service_alliance_category, parent, false);
        }
        ViewHolder holder = getHolder(view);
        holder.bindData(getItem(position));
        return view;
    }

    private ViewHolder getHolder(View view) {
        // A recycled row already carries its holder in the tag; a freshly inflated row has none,
        // so one is created and stored here.
        ViewHolder holder = (ViewHolder) view.getTag();
        if (holder == null) {
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        return holder;
    }

    /**
     * Kept in a view tag as a plain holder object; no RecyclerView manages it in this adapter.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private NetworkImageView logo;
        private TextView title;
        public ViewHolder(View itemView) {
            super(itemView);
            logo = (NetworkImageView) itemView.findViewById(R.id.logo);
            logo.setConfig(new NetworkImageView.Config(1));
            title = (TextView) itemView.findViewById(R.id.title);

        }
        public void bindData(ServiceAllianceCategoryDTO serviceAllianceCategoryDTO){
            // When the name is null or empty, the title text and size are left as the recycled row
            // last had them.
            if(!TextUtils.isEmpty(serviceAllianceCategoryDTO.getName())) {
                title.setText(serviceAllianceCategoryDTO.getName());

                // 判断字数显示不同字号
                if (serviceAllianceCategoryDTO.getName().length() > 6) {
                    // For example, a 7-character name gets 14sp and a 6-character name gets 16sp,
                    // since setTextSize(float) uses scaled pixels.
                    title.setTextSize(14);
                } else {
                    title.setTextSize(16);
                }
            }
            // The logo is requested even when the name was empty, with R.drawable.default_bg
            // passed along with the logo URL.
            RequestManager.applyPortrait(logo, R.drawable.default_bg, serviceAllianceCategoryDTO.getLogoUrl());

        }
    }
}
