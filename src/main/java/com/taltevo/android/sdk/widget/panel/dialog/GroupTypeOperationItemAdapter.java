/*
 * A RecyclerView adapter that turns a list of items into GirdActionOperationView cells. The click
 * listener, dismiss flag and close callback are held on the adapter and copied into each holder
 * every time a row is bound. Each holder's single click listener first closes the host when
 * dismissal is on, and then reports the item bound to that row.
 */
package com.taltevo.android.sdk.widget.panel.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.panel.dialog.ActionPanelDialog.Item;

import java.util.ArrayList;
import java.util.List;

public class GroupTypeOperationItemAdapter extends RecyclerView.Adapter<GroupTypeOperationItemAdapter.ItemViewHolder> {

    public Context context;
    /**
     * Starts empty so getItemCount works before setItems is called. setItems stores the caller's
     * list itself, and the list must not be null, since getItemCount calls size on it.
     */
    public List<Item> items = new ArrayList<>();
    public OnActionPanelItemClickListener itemClickListener;
    public BaseActionPanelLayout.OnCloseActivityCallback onCloseActivityCallback;
    /**
     * Defaults to false here, unlike the true default in the panel layouts, until
     * setDismissAfterClick is called.
     */
    public boolean dismissAfterClick;
    /**
     * When true, cells get the fixed 54 dp icon sizing and wrap their width. Otherwise they fill
     * the parent's width.
     */
    public boolean isStatic;

    public GroupTypeOperationItemAdapter(Context context) {
        this(context, false);
    }

    public GroupTypeOperationItemAdapter(Context context, boolean isStatic) {
        this.context = context;
        this.isStatic = isStatic;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // The flags are copied per bind, and only setItems calls notifyDataSetChanged. A change to
        // the listener, flag or callback therefore reaches only the rows bound after it.
        holder.setDismissAfterClick(dismissAfterClick);
        holder.setOnCloseActivityCallback(onCloseActivityCallback);
        holder.bindData(items.get(position), itemClickListener);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is built with the adapter's context, and the parent is not used.
        GirdActionOperationView view = new GirdActionOperationView(context);
        ViewGroup.LayoutParams layoutParams;
        if (isStatic) {
            view.setStaticSize();
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        view.setLayoutParams(layoutParams);
        return new ItemViewHolder(view);
    }

    public void setDismissAfterClick(boolean dismissAfterClick) {
        this.dismissAfterClick = dismissAfterClick;
    }

    public void setItemClickListener(OnActionPanelItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItems(List<Item> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnCloseActivityCallback(BaseActionPanelLayout.OnCloseActivityCallback onCloseActivityCallback) {
        this.onCloseActivityCallback = onCloseActivityCallback;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public Item item;
        public OnActionPanelItemClickListener itemClickListener;
        public boolean dismissAfterClick;
        public BaseActionPanelLayout.OnCloseActivityCallback onCloseActivityCallback;

        /**
         * Created once per holder and attached in the constructor. It reads the holder's fields at
         * click time, so after a rebind it reports the newly bound item.
         */
        public MildClickListener mildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                if (dismissAfterClick && onCloseActivityCallback != null) {
                    onCloseActivityCallback.onCloseActivity();
                }
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item);
                }
            }
        };


        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(mildClickListener);
        }

        /**
         * The cast relies on itemView being a GirdActionOperationView, which onCreateViewHolder
         * always creates.
         */
        public void bindData(Item item, OnActionPanelItemClickListener itemClickListener) {
            this.item = item;
            this.itemClickListener = itemClickListener;
            ((GirdActionOperationView) itemView).bindData(item);
        }

        public void setDismissAfterClick(boolean dismissAfterClick) {
            this.dismissAfterClick = dismissAfterClick;
        }

        public void setOnCloseActivityCallback(BaseActionPanelLayout.OnCloseActivityCallback onCloseActivityCallback) {
            this.onCloseActivityCallback = onCloseActivityCallback;
        }
    }
}
