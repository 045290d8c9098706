/*
 * Feeds a pinned-section ListView from a caller-supplied list of Item rows, where each row's type
 * field selects a header row (type 0) that shows only text, or an enterprise row (type 1) that
 * shows a logo, name, address and divider. getView inflates or reuses a row, takes a holder cached
 * in the view's tag, and fills it. The list is read through the overridden getCount, getItem and
 * getItemViewType rather than through ArrayAdapter's own storage. Section lookups use the first
 * character of each row's text as the section number.
 */
package com.taltevo.android.vendor.modual.communityenterprise.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.pinnedsectionlistview.PinnedSectionListView;
import com.taltevo.android.vendor.modual.park.model.Item;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

import java.util.ArrayList;

public class BuildingAdapter extends ArrayAdapter<Item> implements SectionIndexer, PinnedSectionListView.PinnedSectionListAdapter {

    private LayoutInflater mInflater;

    /**
     * Replaced by the constructor argument, so the adapter reads the caller's list directly. The
     * superclass list stays empty, which is why getCount and getItem are overridden.
     */
    private ArrayList<Item> items = new ArrayList<Item>();
    /**
     * Must cover every Item.type value. getView only fills rows of type 0 or 1 and returns
     * convertView unchanged for any other type.
     */
    private static final int VIEW_TYPE_COUNT = 2;

    public BuildingAdapter(@NonNull Context context, int resource, ArrayList<Item> items) {
        super(context, resource);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
    }

    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View rootView = convertView;
        int type = getItemViewType(position);
        Item item = getItem(position);
        // ListView recycles a view only into a row of the same type, so the holder cast in
        // getGroupHolder or getChildHolder matches the tag that was set when the view was created.
        if (type == 0) {
            if (null == rootView) {
                rootView = mInflater.inflate(R.layout.simple_list_item_text_header, parent, false);
            }
            GroupViewHolder holder = getGroupHolder(rootView);
            holder.textView.setText(item.text);
        }else if(type == 1){
            if (null == rootView) {
                rootView = mInflater.inflate(R.layout.list_item_enterprise, parent, false);
            }
            ChildViewHolder holder = getChildHolder(rootView);
            holder.name.setText(item.text);

            RequestManager.applyPortrait(holder.logo, R.drawable.uikit_default_icon, item.avatarUrl);
            holder.address.setText(item.address);

            // Hide the divider when the next row starts a new section
            if (position + 1 < getCount()) {
                int nextType = getItemViewType(position + 1);
                if (nextType == 0) {
                    holder.divider.setVisibility(View.INVISIBLE);
                } else {
                    holder.divider.setVisibility(View.VISIBLE);
                }
            }
        }
        return rootView;
    }

    private GroupViewHolder getGroupHolder(View view){
        // The holder is created once per inflated view and kept in its tag, so findViewById runs
        // only on first use.
        GroupViewHolder holder = (GroupViewHolder) view.getTag();
        if(holder == null){
            holder = new GroupViewHolder(view);
            view.setTag(holder);
        }

        return holder;
    }

    private ChildViewHolder getChildHolder(View view){
        ChildViewHolder holder = (ChildViewHolder) view.getTag();
        if(holder == null){
            holder = new ChildViewHolder(view);
            view.setTag(holder);
        }

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list, as getItem and the
        // section methods do.
        return items.get(position).type;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    @Nullable
    @Override
    public Item getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    static class GroupViewHolder {
        TextView textView;

        private GroupViewHolder(View view) {
            textView = (TextView) view.findViewById(android.R.id.text1);
        }
    }

    static class ChildViewHolder {
        NetworkImageView logo;
        TextView name;
        TextView address;
        View divider;

        private ChildViewHolder(View view) {
            logo = (NetworkImageView) view.findViewById(R.id.logo);
            logo.setConfig(new NetworkImageView.Config(1));
            name = (TextView) view.findViewById(R.id.name);
            address = (TextView) view.findViewById(R.id.address);
            divider = view.findViewById(R.id.divider);
        }
    }
    @Override
    public boolean isItemViewTypePinned(int position) {
        // Returns true only for an argument of 0, which is the header type in getView.
        if(position == 0){
            return true;
        }
        return false;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Linear scan that returns the first row whose text starts with the character whose code
        // equals sectionIndex, or -1 if none does. For example, sectionIndex 65 finds the first
        // row beginning with "A". Each row's text must be non-empty for charAt(0).
        int count = getCount();
        int index = -1;
        for (int position = 0; position < count; position++) {
            if(items.get(position).text.charAt(0) == sectionIndex){
                index = position;
                break;
            }
        }
        return index;
    }

    @Override
    public int getSectionForPosition(int position) {
        // The section number is the first character's code, so a row with the text "Block B" gives
        // 66.
        return items.get(position).text.charAt(0);
    }



}
