/*
 * Shows a list of checkbox rows, one per item, and checks a row when the item's value is in the
 * selected-value list. Callers replace either list through the setters, and each setter triggers a
 * redraw. getView reuses rows and keeps each row's checkbox lookup in a holder stored as the
 * view's tag.
 */
package com.taltevo.android.oa.multicheck.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.taltevo.android.R;
import com.taltevo.android.editor.EditMultiSelectView;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class ListMultiSelectAdapter extends BaseAdapter {

    private Context context;
    /**
     * Items in display order, so a row's position is its index here. The constructor and setters
     * keep the caller's list object itself, so later changes to it show at the next redraw.
     */
    private List<EditMultiSelectView.Item> multiList = new ArrayList<>();// 所有列表
    /**
     * Selected values are matched against each item's value with contains, so a duplicate entry
     * changes nothing.
     */
    private List<String> selectedList = new ArrayList<>();// 选中的列表

    public ListMultiSelectAdapter(Context context, List<EditMultiSelectView.Item> multiList, List<String> selectedList) {
        this.context = context;
        this.multiList = multiList;
        this.selectedList = selectedList;
    }

    public void setList(List<EditMultiSelectView.Item> list) {
        this.multiList = list;
        notifyDataSetChanged();
    }

    public void setSelectedList(List<String> list) {
        this.selectedList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero rows.
        return CollectionUtils.isNotEmpty(multiList) ? multiList.size() : 0;
    }

    @Override
    public EditMultiSelectView.Item getItem(int position) {
        // Returns null instead of throwing when the list is empty or the position is out of range.
        return CollectionUtils.isNotEmpty(multiList) && position >= 0 && position < multiList.size() ? multiList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when no recycled view is passed in.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_form_multi_select, parent, false);
        }

        ViewHolder viewHolder = getViewHolder(convertView);

        EditMultiSelectView.Item item = getItem(position);
        // The checked state is worked out again on every bind, because a recycled row still
        // carries the state of the item it showed before.
        viewHolder.bindData(item, selectedList.contains(item.getValue()));
        return convertView;
    }

    private ViewHolder getViewHolder(View view) {
        // On the first bind of a view the holder is created and stored as the tag. Later binds of
        // the same recycled view reuse it and skip findViewById.
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        if (viewHolder == null) {
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }
        return viewHolder;
    }

    static class ViewHolder {
        View itemView;
        CheckBox checkBox;

        public ViewHolder(View view) {
            this.itemView = view;
            this.checkBox = (CheckBox) view.findViewById(R.id.check_box);
        }

        public void bindData(EditMultiSelectView.Item item, boolean isChecked) {
            // The checkbox label is the item's value, the same string used for the selected check.
            checkBox.setChecked(isChecked);
            checkBox.setText(item.getValue());
        }
    }
}
