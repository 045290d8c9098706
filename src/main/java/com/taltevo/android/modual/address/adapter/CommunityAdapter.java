/*
 * Lists communities from a fixed list, each row showing the name and one address line taken from
 * the address or, failing that, the city name. getView reuses a recycled row view and the holder
 * in its tag, then binds the item at that position.
 */
package com.taltevo.android.modual.address.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.address.CommunityDTO;

import java.util.List;

public class CommunityAdapter extends BaseAdapter {

    private List<CommunityDTO> communityDTOs;
    private LayoutInflater inflater;
    private Context context;

    public CommunityAdapter(Context context, List<CommunityDTO> communityDTOs) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.communityDTOs = communityDTOs;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so nothing is drawn.
        return communityDTOs == null ? 0 : communityDTOs.size();
    }

    @Override
    public CommunityDTO getItem(int position) {
        return communityDTOs == null ? null : communityDTOs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Rows without a list, or whose item has no id, get id 0.
        return communityDTOs == null || communityDTOs.get(position).getId() == null ?
                0 : communityDTOs.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView == null){
            // Inflated without a parent, so the layout parameters on the XML root are not applied.
            convertView = inflater.inflate(R.layout.recycler_item_enterprise, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.bindData(getItem(position));
        return convertView;
    }

    /**
     * RecyclerView.ViewHolder is used here only to hold views. tv_desc1 is hidden once, at
     * creation, because each holder stays with the view it was made for.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvEnterpriseName;
        private TextView mTvAddress;
        public ViewHolder(View itemView) {
            super(itemView);
            itemView.findViewById(R.id.tv_desc1).setVisibility(View.GONE);
            mTvEnterpriseName = (TextView) itemView.findViewById(R.id.tv_name);
            mTvAddress = (TextView) itemView.findViewById(R.id.tv_desc2);
        }
        public void bindData(CommunityDTO dto){
            mTvEnterpriseName.setText(dto.getName());

            // The address comes first. If Utils.isNullString rejects the address but not the city
            // name, the city is shown; if it rejects both, the line is hidden.
            if(!Utils.isNullString(dto.getAddress())) {
                mTvAddress.setVisibility(View.VISIBLE);
                mTvAddress.setText(dto.getAddress());
            } else if(!Utils.isNullString(dto.getCityName())) {
                mTvAddress.setVisibility(View.VISIBLE);
                mTvAddress.setText(dto.getCityName());
            } else {
                mTvAddress.setVisibility(View.GONE);
            }
        }
    }
}
