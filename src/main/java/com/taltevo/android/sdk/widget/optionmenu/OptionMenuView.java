/*
 * Builds a list-based option menu from a layout and exposes its root view through getView for the
 * caller to place. bindData replaces the shown items, and the inner adapter renders each item as a
 * plain text row or an icon row, depending on whether the item has an icon resource. A tap on a
 * row passes that row's IconOptionItem to the OnOptionClickListener given at construction.
 */
package com.taltevo.android.sdk.widget.optionmenu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.sdk.widget.R;

import java.util.ArrayList;

public class OptionMenuView {

    private Context mContext;
    private View view;// view of the option menu
    private ListView listView;
    private MyAdapter adapter;
    private OnOptionClickListener listener;
    /**
     * The adapter reads this list directly; bindData copies into it rather than keeping the
     * caller's list.
     */
    private ArrayList<IconOptionItem> items = new ArrayList<IconOptionItem>();

    private static final int VIEW_TYPE_SIMPLE = 0;
    private static final int VIEW_TYPE_WITH_ICON = 1;
    /**
     * Must equal the number of view types returned by getItemViewType, which are only 0 and 1.
     */
    private int VIEW_COUNT = 2;

    public OptionMenuView(Context context, OnOptionClickListener listener) {
        super();
        this.mContext = context;
        this.listener = listener;
        view = View.inflate(context, R.layout.option_menu_view, null);
        listView = (ListView) view.findViewById(R.id.list_options);
        adapter = new MyAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position,
                                    long id) {
                // Row positions map straight to list indices because the ListView has no header
                // rows added here.
                OptionMenuView.this.listener.onOptionClick(adapter
                        .getItem(position));
            }
        });
    }

    /**
     * Clears first, then copies the given items; addAll on a null list throws after the clear has
     * already emptied the menu.
     */
    public void bindData(ArrayList<IconOptionItem> items) {
        this.items.clear();
        this.items.addAll(items);

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public View getView() {
        return view;
    }

    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public IconOptionItem getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return VIEW_COUNT;
        }

        @Override
        public int getItemViewType(int position) {
            // A resId of 0 means no icon, so the text-only layout is used.
            return getItem(position).resId == 0 ? VIEW_TYPE_SIMPLE
                    : VIEW_TYPE_WITH_ICON;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a new row for the item's type, so the Holder is created and
            // attached through getHolder on every call.
            int type = getItemViewType(position);
            switch (type) {
                case VIEW_TYPE_SIMPLE:
                    convertView = View.inflate(mContext, R.layout.option_menu_item_simple, null);
                    break;
                case VIEW_TYPE_WITH_ICON:
                    convertView = View.inflate(mContext, R.layout.option_menu_item_with_icon, null);
                    break;
                default:
                    convertView = View.inflate(mContext, R.layout.option_menu_item_simple, null);
                    break;
            }
            Holder holder = getHolder(convertView);
            IconOptionItem item = getItem(position);
            switch (type) {
                case VIEW_TYPE_SIMPLE:
                    holder.display.setText(item.desc);
                    break;
                case VIEW_TYPE_WITH_ICON:
                    holder.display.setText(item.desc);
                    // Only icon rows set the image; simple rows never touch the icon field.
                    holder.icon.setImageResource(item.resId);
                    break;
                default:
                    holder.display.setText(item.desc);
                    break;
            }
            return convertView;
        }

        public Holder getHolder(View view) {
            // The Holder is stored in the row's tag, so the lookups by id run once per row view.
            Holder holder = (Holder) view.getTag();
            if (holder == null) {
                holder = new Holder(view);
                view.setTag(holder);
            }
            return holder;
        }

        class Holder {
            public TextView display;
            public ImageView icon;

            public Holder(View view) {
                icon = (ImageView) view.findViewById(R.id.icon);
                display = (TextView) view.findViewById(R.id.tv_menu_item_display);
            }
        }
    }

    public interface OnOptionClickListener {
        void onOptionClick(IconOptionItem item);
    }
}
