/*
 * Adapts a list of ClubTextItem entries for an AdapterView, showing each item's text and a check
 * mark on the row whose text equals the text given to setText. Row views are recycled, and each
 * view's ViewHolder is kept in its tag.
 */
package com.taltevo.android.group.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.group.model.ClubTextItem;

import java.util.ArrayList;
import java.util.List;

public class ClubTextAdapter extends BaseAdapter {
    private List<ClubTextItem> list = new ArrayList<ClubTextItem>();
    private Context context;
    /**
     * Text of the selected item; a null value never matches, so no row is checked.
     */
    private String text;

    public ClubTextAdapter(Context context, @NonNull List<ClubTextItem> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Refreshes every row so the check mark moves to the item whose text matches.
     */
    public void setText(String text) {
        this.text = text;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ClubTextItem getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_club_text, parent, false);
        }
        ViewHolder holder = getViewHolder(convertView);
        holder.bindView(list.get(position), text);
        return convertView;
    }

    /**
     * Creates the holder only the first time a view is seen and stores it in the tag, so later
     * binds skip findViewById.
     */
    private ViewHolder getViewHolder(View convertView) {
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        if (viewHolder == null) {
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        return viewHolder;
    }

    class ViewHolder {
        View icSelect;
        TextView tvDisplay;

        public ViewHolder(View view) {
            tvDisplay = (TextView) view.findViewById(R.id.tv_display_name);
            icSelect = view.findViewById(R.id.img_checkable);
        }

        public void bindView(ClubTextItem item, String s) {
            tvDisplay.setText(item.getText());
            // Every row whose non-empty text equals s shows the mark, so items with the same text
            // are all checked.
            icSelect.setVisibility(!TextUtils.isEmpty(item.getText()) && item.getText().equals(s) ? View.VISIBLE : View.GONE);
        }
    }
}
