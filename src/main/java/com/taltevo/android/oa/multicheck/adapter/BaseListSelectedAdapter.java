/*
 * Shows the currently selected items, one text row each, with a delete button. Pressing delete
 * removes that item from the backing list and refreshes the rows. Subclasses supply only the row
 * text, and views are recycled through a ViewHolder kept in the view's tag.
 */
package com.taltevo.android.oa.multicheck.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public abstract class BaseListSelectedAdapter<T> extends BaseAdapter {

    public Context context;
    public List<T> list = new ArrayList<>();

    public BaseListSelectedAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // list.size() is called directly, so the list must not be null.
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.list_item_form_multi_selected, parent, false);
        }

        ViewHolder holder = getViewHolder(view);
        bindData(holder, getItem(position), position);

        return view;
    }

    private void bindData(ViewHolder holder, T data, final int position) {
        holder.tvContent.setText(getContentText(data));
        // A new listener is set on each bind so it captures the row's current position. Example:
        // for [A, B, C], deleting row 1 removes B, and the refresh rebinds C at position 1 with a
        // listener for index 1.
        holder.btnDelete.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (CollectionUtils.isNotEmpty(list)) {
                    list.remove(position);
                    notifyDataSetChanged();
                }
            }
        });
    }

    private ViewHolder getViewHolder(View view) {
        ViewHolder holder = (ViewHolder) view.getTag();
        if (holder == null) {
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        return holder;
    }

    public class ViewHolder {
        public View itemView;
        public ImageView btnDelete;
        public TextView tvContent;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
            btnDelete = (ImageView) itemView.findViewById(R.id.btn_delete);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }

    public abstract CharSequence getContentText(T data);

    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
