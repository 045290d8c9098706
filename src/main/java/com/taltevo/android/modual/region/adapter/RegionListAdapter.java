/*
 * Adapter for a flat ListView of regions that shows each RegionDTO's name in one text row. Rows
 * are recycled: getView reuses convertView when given, and getHolder keeps a per-view Holder in
 * the view tag so the text view is looked up only once per inflated row. Item ids come from the
 * DTO id.
 */
package com.taltevo.android.modual.region.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.rest.region.RegionDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市列表Adapter
 */
public class RegionListAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater inflater;
    private List<RegionDTO> regionDTOs = new ArrayList<RegionDTO>();


    public RegionListAdapter(Context context, List<RegionDTO> list) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        this.regionDTOs = list;
    }

    @Override
    public int getCount() {
        return regionDTOs.size();
    }

    @Override
    public RegionDTO getItem(int position) {
        return regionDTOs.get(position);
    }

    @Override
    public long getItemId(int position) {
        RegionDTO l = getItem(position);
        // A null item or a null id both map to id 0, so rows without ids share the same id.
        return l == null ? 0 : (l.getId()==null?0:l.getId());
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;
        Holder holder;

        if (view == null) {
            // Inflated without a parent only when there is no recycled view; a recycled view keeps
            // its tagged holder.
            view = inflater.inflate(R.layout.simple_list_item_text, null);
        }

        holder = getHolder(view);

        RegionDTO dto = getItem(position);
        holder.tvDisplay.setText(dto.getName());

        return view;
    }


    /**
     * This inner Holder shadows the package-level Holder class inside this adapter; it reads only
     * android.R.id.text1.
     */
    class Holder {
        TextView tvDisplay;
        public Holder(View view) {
            tvDisplay = (TextView)view.findViewById(android.R.id.text1);
        }
    }

    /**
     * get holder by view
     */
    public Holder getHolder(View view) {

        // The first bind of a view finds no tag, builds the holder and stores it; later binds of
        // the same view return the cached one.
        Holder holder = (Holder) view.getTag();

        if (holder == null) {
            holder = new Holder(view);
            view.setTag(holder);
        }

        return holder;
    }
}
