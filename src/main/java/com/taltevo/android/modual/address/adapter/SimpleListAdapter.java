/*
 * Displays a list of strings and filters them by case-insensitive substring. The adapter shows
 * mArrayList directly, and the filter clears and refills that same list, so filtering changes the
 * list the caller passed in. Matching runs against mOriginalValues, which comes from setOriginal
 * or, if none was set, from a copy of the displayed list made on the first filter run.
 */
package com.taltevo.android.modual.address.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.taltevo.android.R;

import java.util.ArrayList;

public class SimpleListAdapter extends BaseAdapter implements Filterable {

    /**
     * The displayed list, shared with the caller and rewritten in place by each published filter
     * result.
     */
    private ArrayList<String> mArrayList;
    private ArrayList<String> mOriginalValues;
    private LayoutInflater inflater;
    private Context context;

    public SimpleListAdapter(Context context, ArrayList<String> arrayList) {
        this.context = context;
        this.mArrayList = arrayList;
        this.inflater = LayoutInflater.from(context);
    }

    public void setOriginal(ArrayList<String> original) {
        this.mOriginalValues = original;
    }

    @Override
    public int getCount() {
        return mArrayList.size();
    }

    @Override
    public String getItem(int position) {
        return mArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the string's hash, so equal strings share an id and a null entry gets 0.
        return getItem(position) == null ? 0 : getItem(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.simple_list_item_text, null);
            holder.tv = (TextView) convertView.findViewById(android.R.id.text1);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tv.setText(mArrayList.get(position));

        return convertView;
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Clearing first and then adding everything makes the displayed list exactly the
                // filter result before the list is redrawn.
                mArrayList.clear();
                mArrayList.addAll((ArrayList<String>) results.values);
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence prefix) {
                FilterResults results = new FilterResults();
                ArrayList<String> filterList = new ArrayList<>();
                if (mOriginalValues == null) {
                    // The snapshot is taken before the displayed list is first narrowed, so later
                    // filters can still bring back every item.
                    mOriginalValues = new ArrayList<>(mArrayList);
                }
                // An empty or whitespace-only constraint such as "  " restores the full list.
                if (prefix == null || (prefix.length() == 0 || prefix.toString().trim().length() == 0)) {
                    filterList.addAll(mOriginalValues);
                } else {
                    // A non-blank prefix is only lowercased, not trimmed. For example, "ro"
                    // matches "North Road", but " ro" with a leading space does not match "Road".
                    String prefixString = prefix.toString().toLowerCase();
                    final ArrayList<String> values = mOriginalValues;
                    for (String value : values) {
                        if (value.toLowerCase().contains(prefixString)) {
                            filterList.add(value);
                        }
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
                return results;
            }
        };
        return filter;
    }

    private class ViewHolder {
        TextView tv;
    }


}
