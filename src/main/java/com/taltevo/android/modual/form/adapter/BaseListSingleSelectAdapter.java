/*
 * Base for ListView single-choice pickers that turns a list of options into rows showing a text
 * and a check mark. Subclasses decide how an option is displayed and when it matches the current
 * selection. getView reuses recycled row views, caches their ViewHolder in the view tag, then
 * binds text and check state. setList and setSelectedOption replace the state and redraw every
 * row.
 */
package com.taltevo.android.modual.form.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public abstract class BaseListSingleSelectAdapter<T> extends BaseAdapter {

    public Context context;
    public List<T> options;
    public T selectedOption;
    
    public BaseListSingleSelectAdapter(Context context, List<T> options, T selectedOption) {
        this.context = context;
        this.options = options;
        this.selectedOption = selectedOption;
    }

    /**
     * Called for every bound row with the row's option first and the adapter's selectedOption
     * second, and either may be null.
     */
    public abstract boolean isChecked(T studentBuilding, T selectedStudentBuilding);

    public abstract CharSequence getOptionDisplay(T option);
    
    @Override
    public int getCount() {
        return CollectionUtils.isNotEmpty(options)? options.size() : 0;
    }

    @Override
    public T getItem(int position) {
        // Returns null for a null or empty list or an index out of range, so subclasses' isChecked
        // and getOptionDisplay must accept null.
        return CollectionUtils.isNotEmpty(options) && position >= 0 && position < options.size() ? options.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not follow an option when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_form_single_select, parent, false);
        }
        bindData(getViewHolder(convertView), getItem(position));
        return convertView;
    }

    private void bindData(ViewHolder holder, T option) {
        holder.tvOptionDisplay.setText(getOptionDisplay(option));
        // Example: with options "A" and "B" and selection "B", row 0 hides the mark and row 1
        // shows it. INVISIBLE keeps the mark's space so the texts stay aligned.
        holder.ivChecked.setVisibility(isChecked(option, selectedOption) ? View.VISIBLE : View.INVISIBLE);
    }

    private ViewHolder getViewHolder(View convertView) {
        // A freshly inflated view has no tag yet, so its holder is created once here and stored
        // for reuse.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        if(holder == null){
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    public void setList(List<T> data) {
        this.options = data;
        notifyDataSetChanged();
    }

    public void setSelectedOption(T selectedOption) {
        this.selectedOption = selectedOption;
        notifyDataSetChanged();
    }

    public class ViewHolder {
        public View itemView;
        public TextView tvOptionDisplay;
        public View ivChecked;
        public ViewHolder(View view){
            this.itemView = view;
            tvOptionDisplay = itemView.findViewById(R.id.tv_option_display);
            ivChecked = itemView.findViewById(R.id.iv_checked);
        }
    }
}
