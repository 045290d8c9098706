/*
 * Shows each community from a fixed list as a single line of text, its name. The holder kept in
 * each row's tag keeps the text view, so a reused row is not searched again.
 */
package com.taltevo.android.modual.address.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.rest.address.CommunityDTO;

import java.util.List;

public class CommunitySimpleAdapter extends BaseAdapter {

    private List<CommunityDTO> communityDTOs;
    private LayoutInflater inflater;
    private Context context;

    public CommunitySimpleAdapter(Context context, List<CommunityDTO> communityDTOs) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.communityDTOs = communityDTOs;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return communityDTOs == null ? 0 : communityDTOs.size();
    }

    @Override
    public CommunityDTO getItem(int position) {
        return communityDTOs == null ? null : communityDTOs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id falls back to 0 when there is no list or the item has no id.
        return communityDTOs == null || communityDTOs.get(position).getId() == null ?
                0 : communityDTOs.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.simple_list_item_text, null);
            // The text view is found by the platform's text1 id inside the app's own row layout.
            holder.tv = (TextView) convertView.findViewById(android.R.id.text1);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv.setText(getItem(position).getName());
        return convertView;
    }

    private class ViewHolder {
        TextView tv;
    }
}
