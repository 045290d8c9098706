/*
 * Lists task order filters, marks the selected one with a check icon and reports taps through
 * Callback with the tapped position. The selected index comes from the constructor and is checked
 * on each bind to decide which row shows the mark. Each holder records the position it last bound,
 * so its single click listener reports the row currently shown.
 */
package com.taltevo.android.modual.workbench.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SimpleRcvViewHolder;
import com.taltevo.android.vendor.modual.task.TaskConstants;

import java.util.List;

public class TaskOrderFilterAdapter extends RecyclerView.Adapter<SimpleRcvViewHolder>{
    public Context context;
    public List<TaskConstants.TaskOrderFilter> orderFilters;
    public Callback callback;
    /**
     * Index into orderFilters of the marked filter; a value outside the list's range marks no row.
     */
    public int selected;

    public TaskOrderFilterAdapter(Context context, List<TaskConstants.TaskOrderFilter> orderFilters, int selected){
        this.context = context;
        this.orderFilters = orderFilters;
        this.selected = selected;
    }

    @Override
    public int getItemCount() {
        return orderFilters == null ? 0 : orderFilters.size();
    }

    public void setCallback(Callback callback){
        this.callback = callback;
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleRcvViewHolder holder, int position) {
        ((Holder) holder).bindData(position);
    }

    @NonNull
    @Override
    public SimpleRcvViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.list_item_task_order_filter, parent, false));
    }

    public class Holder extends SimpleRcvViewHolder{
        /**
         * Set on every bind, so the click listener, created once per holder, reports the row this
         * holder currently shows.
         */
        public int position;
        public TextView tvName;
        public ImageView ivSelected;

        public Holder(View itemView) {
            super(itemView);
            tvName = getView(R.id.tv_name);
            ivSelected = getView(R.id.iv_selected);
            // A tap with no callback set is ignored.
            itemView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if (callback != null){
                        callback.onOrderFilterSelected(position);
                    }
                }
            });
        }

        public void bindData(int position){
            this.position = position;
            TaskConstants.TaskOrderFilter filter = orderFilters.get(position);

            tvName.setText(filter.getName());

            // Only the row whose position equals selected shows the icon; every other row hides
            // it, so recycled rows lose a stale mark.
            ivSelected.setVisibility(selected == position ? View.VISIBLE :View.GONE);
        }
    }

    public interface Callback{
        void onOrderFilterSelected(int position);
    }

}
