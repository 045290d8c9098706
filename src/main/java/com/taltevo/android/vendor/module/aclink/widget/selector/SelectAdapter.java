/*
 * Adapts a list of ISelectAble items into rows that show a name and a check mark. selectedIndex
 * picks one item. Every row whose id matches that item's id gets disabled text and a visible check
 * mark, and the other rows stay enabled with the mark hidden.
 */
package com.taltevo.android.vendor.module.aclink.widget.selector;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.vendor.module.aclink.R;

import java.util.List;

public class SelectAdapter extends BaseAdapter {
    public List<ISelectAble> datas;
    /**
     * -1 means nothing is selected; any other value must be a valid index into datas, since
     * getView reads that item.
     */
    public int selectedIndex = -1;

    public SelectAdapter(List<ISelectAble> datas) {
        this.datas = datas;
    }

    public static class Holder {
        public TextView textView;
        public ImageView imageViewCheckMark;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        ISelectAble entity = datas.get(position);
        return entity.getId();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        Holder holder;
        if (null == view) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.aclink_item_area, viewGroup, false);
            holder = new Holder();
            holder.textView = view.findViewById(R.id.textView);
            holder.imageViewCheckMark = view.findViewById(R.id.imageViewCheckMark);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        ISelectAble entity = datas.get(position);
        holder.textView.setText(entity.getName());
        // Rows are compared by id, not position, so with selectedIndex 2 pointing at an item with
        // id 7, every row with id 7 shows as selected.
        boolean enable = selectedIndex == -1 || datas.get(selectedIndex).getId() != entity.getId();
        holder.textView.setEnabled(enable);
        holder.imageViewCheckMark.setVisibility(enable ? View.GONE : View.VISIBLE);
        return view;
    }

    public void setSelectedIndex(int selectedIndex) {
        // Does not call notifyDataSetChanged, so visible rows keep their old marks until the
        // caller refreshes the list.
        this.selectedIndex = selectedIndex;
    }
}
