/*
 * Feeds a ListView with community entries and shows each one's name in an inflated row. Recycled
 * rows keep a Holder in their tag, so the text view lookup runs once per row view. A null list is
 * treated as empty.
 */
package com.taltevo.android.vendor.modual.taskmanage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.rest.address.CommunityDTO;

import java.util.ArrayList;
import java.util.List;

public class TaskManageCommunityListAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<CommunityDTO> mList = new ArrayList<>();

    public TaskManageCommunityListAdapter(Context context, List<CommunityDTO> list) {
        this.mContext = context;
        // The given list replaces the field's initial empty list and may be null, which is why
        // getCount and getItem check for null.
        this.mList = list;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        if (mList == null) {
            return 0;
        } else {
            return mList.size();
        }
    }

    @Override
    public CommunityDTO getItem(int position) {
        if (mList == null) {
            return null;
        } else {
            return mList.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        CommunityDTO communityDTO = getItem(position);
        // A missing entry or a null id gives row id 0, so several rows may share id 0.
        if (communityDTO == null || communityDTO.getId() == null) {
            return 0;
        }
        return communityDTO.getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = mInflater.inflate(R.layout.list_item_task_manage_community, parent, false);
        }
        // The holder is stored on the view's tag on first use. A recycled convertView then reuses
        // its cached text view instead of searching the layout again.
        Holder holder = getHolder(view);
        holder.setData(getItem(position));
        return view;
    }

    public Holder getHolder(View convertView) {
        Holder holder = (Holder) convertView.getTag();

        if (holder == null) {
            holder = new Holder(convertView);
            convertView.setTag(holder);
        }

        return holder;
    }


    class Holder {

        private TextView tvDisplayName;

        public Holder(View view) {
            tvDisplayName = (TextView) view.findViewById(R.id.tv_display_name);
        }

        public void setData(CommunityDTO object) {
            // Expects a non-null item. getItem returns null only when the list is null, and then
            // getCount is 0, so no row is drawn.
            tvDisplayName.setText(object.getName());
        }
    }

}
