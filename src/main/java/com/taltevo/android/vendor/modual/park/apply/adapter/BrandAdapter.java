/*
 * Feeds a pinned-section list with a flat list of Item rows, where type 0 marks a header row and
 * type 1 a child row. Rows come from the adapter's own items list rather than the superclass
 * storage, so getCount, getItem and getItemViewType all index that list. getView inflates one
 * layout per type and caches its views in a holder kept as the view tag. Header rows are reported
 * as the pinned type, and section lookups use the first character of each row's text.
 */
package com.taltevo.android.vendor.modual.park.apply.adapter;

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
import com.taltevo.android.sdk.widget.pinnedsectionlistview.PinnedSectionListView;
import com.taltevo.android.vendor.modual.park.model.Item;

import java.util.ArrayList;

public class BrandAdapter extends ArrayAdapter<Item> implements SectionIndexer, PinnedSectionListView.PinnedSectionListAdapter {

    /**
     * Must match the distinct Item.type values in use, which are 0 and 1.
     */
    private static final int VIEW_TYPE_COUNT = 2;
    private LayoutInflater mInflater;
    private ArrayList<Item> items = new ArrayList<Item>();

    public BrandAdapter(Context context, int resource, ArrayList<Item> items){
        // No list is handed to the superclass, so counts and items come only from the overrides
        // below that read the items field.
        super(context, resource);
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The caller's list is kept by reference, not copied.
        this.items = items;
    }


    @NonNull
    @Override
    public View getView(int position,@Nullable View convertView, @NonNull ViewGroup parent) {
        // The type picks both the layout and the holder class; because two view types are
        // reported, a recycled convertView comes from a row of the same type.
        int type = getItemViewType(position);
        Item item = getItem(position);
        if (type == 0) {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.simple_list_item_text_header, parent, false);
            }
            getGroupHolder(convertView).textView.setText(item.text);

        } else if (type == 1) {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.simple_list_item_text1, parent, false);
            }
            ChildViewHolder holder = getChildHolder(convertView);
            holder.textView.setText(item.text);
            // The divider is hidden when the next row is a header, e.g. rows [header, child,
            // child, header] show it at position 1 and hide it at 2. The last row has no next row,
            // so its divider keeps the visibility of the reused view.
            if(position + 1 < getCount()){
                if(getItemViewType(position+1) == 0){
                    holder.divider.setVisibility(View.GONE);
                    return convertView;
                }
                holder.divider.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }

    /**
     * Reuses the holder stored in the view's tag, creating and attaching one on first use so
     * findViewById runs once per inflated view.
     */
    private GroupViewHolder getGroupHolder(View view){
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

    static class GroupViewHolder{

        TextView textView;

        private GroupViewHolder(View view){
            textView = view.findViewById(android.R.id.text1);
        }
    }

    static class ChildViewHolder{

        TextView textView;
        View divider;

        private ChildViewHolder(View view){
            textView = view.findViewById(android.R.id.text1);
            divider = view.findViewById(R.id.divider);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The Item's type is used as the view type directly, so it must be 0 or 1 to fit
        // VIEW_TYPE_COUNT.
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

    /**
     * Only header rows (type 0) are marked as the pinned view type.
     */
    @Override
    public boolean isItemViewTypePinned(int viewType) {
        if (viewType == 0) {
            return true;
        }
        return false;
    }

    /**
     * No section labels are supplied; only the two position mappings below are implemented.
     */
    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * Sections are character codes: scans from the top and returns the first row whose text starts
     * with that character, e.g. section 65 matches the first row starting with 'A', or -1 if none
     * does.
     */
    @Override
    public int getPositionForSection(int section) {
        for (int i = 0, count = getCount(); i < count; i++) {
            if (items.get(i).text.charAt(0) == section) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the first character of the row's text widened to int, so the text must be
        // non-empty or charAt throws.
        return items.get(position).text.charAt(0);
    }
}
