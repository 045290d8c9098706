/*
 * Shows one checkbox row per item of multiList. Each bind asks the subclass whether the item is
 * checked against selectedList and what text to show. Rows are recycled: a ViewHolder is cached in
 * the view's tag, so the tinted checkbox drawable is built once per inflated row. setList and
 * setSelectedList swap in the caller's list reference and redraw every row.
 */
package com.taltevo.android.oa.multicheck.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.utils.TintUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.collections4.CollectionUtils;

public abstract class BaseListMultiSelectAdapter<Multi, Selected> extends BaseAdapter {

    public Context context;
    /**
     * These defaults are replaced by the constructor arguments, which may be null; getCount and
     * getItem guard against that.
     */
    public List<Multi> multiList = new ArrayList<>();
    public List<Selected> selectedList = new ArrayList<>();

    public BaseListMultiSelectAdapter(Context context, List<Multi> multiList, List<Selected> selectedList) {
        this.context = context;
        this.multiList = multiList;
        this.selectedList = selectedList;
    }

    @Override
    public int getCount() {
        // A null or empty list counts as 0 rows.
        if (CollectionUtils.isNotEmpty(multiList)) {
            return multiList.size();
        }
        return 0;
    }

    @Override
    public Multi getItem(int position) {
        // An out-of-range position or empty list returns null, and bindData then passes null to
        // the subclass hooks.
        if (CollectionUtils.isNotEmpty(multiList) && position >= 0 && position < multiList.size()) {
            return multiList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.list_item_form_multi_select, parent, false);
        }

        ViewHolder holder = getViewHolder(view);
        bindData(holder, getItem(position));

        return view;
    }

    private void bindData(ViewHolder holder, Multi data) {
        // Checked state and text are recomputed on every bind because a recycled row may still
        // show another item's state.
        holder.checkBox.setChecked(isChecked(multiList, selectedList, data));
        holder.checkBox.setText(getCheckBoxText(multiList, selectedList, data));
    }

    private ViewHolder getViewHolder(View view) {
        ViewHolder holder = (ViewHolder) view.getTag();
        if (holder == null) {
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        return holder;
    }

    /**
     * Looks up the checkbox and installs a state-tinted button drawable. requireNonNull throws if
     * the drawable resource cannot be loaded, and the bounds come from the drawable's minimum
     * size.
     */
    public static class ViewHolder {

        public View itemView;
        public CheckBox checkBox;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
            checkBox = (CheckBox) itemView.findViewById(R.id.check_box);
            Drawable d  = ContextCompat.getDrawable(itemView.getContext(), R.drawable.checkbox_multi);
            Objects.requireNonNull(d);
            d = TintUtils.tintDrawableStateList(d, ContextCompat.getColorStateList(itemView.getContext(), R.color.checkbox_multi));
            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
            checkBox.setButtonDrawable(d);
        }
    }

    public abstract boolean isChecked(List<Multi> multiList, List<Selected> selectedList, Multi data);
    public abstract CharSequence getCheckBoxText(List<Multi> multiList, List<Selected> selectedList, Multi data);

    public void setList(List<Multi> list) {
        // Stores the reference itself, so later changes the caller makes to that list appear on
        // the next redraw.
        this.multiList = list;
        notifyDataSetChanged();
    }

    public void setSelectedList(List<Selected> selectedList) {
        this.selectedList = selectedList;
        notifyDataSetChanged();
    }
}
