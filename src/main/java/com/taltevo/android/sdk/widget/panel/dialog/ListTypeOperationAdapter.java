/*
 * Feeds action-panel items into a RecyclerView, one row per item and at most 8 rows. The owning
 * layout passes in the items with setListItems and passes the click listener, close callback and
 * dismiss flag through their setters. onBindViewHolder hands all of these to each ViewHolder,
 * which fills an icon and two text lines; on a click the holder may close the activity and then
 * reports the item to the listener. Only setListItems notifies the adapter, so values from the
 * other setters reach a row only when that row is next bound.
 */
package com.taltevo.android.sdk.widget.panel.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SimpleRcvViewHolder;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * @apiNote 列表类型操作适配器
 */
public class ListTypeOperationAdapter extends RecyclerView.Adapter<SimpleRcvViewHolder> {

    public Context context;

    public boolean dismissAfterClick;
    public OnActionPanelItemClickListener itemClickListener;
    /**
     * Starts as an empty list rather than null, so getItemCount works before setListItems is
     * called.
     */
    public List<ActionPanelDialog.Item> listItems = new ArrayList<>();
    public BaseActionPanelLayout.OnCloseActivityCallback onCloseActivityCallback;

    public ListTypeOperationAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public SimpleRcvViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View viewItem = LayoutInflater.from(context).inflate(R.layout.item_action_panel_list_item, parent, false);
        return new ViewHolder(viewItem);
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleRcvViewHolder holder, int position) {
        ActionPanelDialog.Item item = listItems.get(position);
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.bindData(item);
        viewHolder.setItemClickListener(itemClickListener);
        viewHolder.setDismissAfterClick(dismissAfterClick);
        viewHolder.setOnCloseActivityCallback(onCloseActivityCallback);
    }

    /**
     * For example, 11 items give 8 rows, so the items at positions 8 to 10 are never bound; 3
     * items give 3 rows.
     */
    @Override
    public int getItemCount() {
        // at most 8 items are shown
        return Math.min(listItems.size(), 8);
    }

    public void setDismissAfterClick(boolean dismissAfterClick) {
        this.dismissAfterClick = dismissAfterClick;
    }

    public void setItemClickListener(OnActionPanelItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setListItems(List<ActionPanelDialog.Item> listItems) {
        // Keeps the caller's list object itself, so later changes to that list show only after
        // another notify.
        this.listItems = listItems;
        notifyDataSetChanged();
    }

    public void setOnCloseActivityCallback(BaseActionPanelLayout.OnCloseActivityCallback onCloseActivityCallback) {
        this.onCloseActivityCallback = onCloseActivityCallback;
    }


    /**
     * Holds the views of one row and the settings last handed to it by onBindViewHolder. Holders
     * are reused across positions, so every bind overwrites the item and the three settings.
     */
    public static class ViewHolder extends SimpleRcvViewHolder {

        public NetworkImageView ivIcon;
        public TextView tvOperation;
        public TextView tvOperationDesc;

        public ActionPanelDialog.Item item;
        public boolean dismissAfterClick;
        public OnActionPanelItemClickListener itemClickListener;
        public BaseActionPanelLayout.OnCloseActivityCallback onCloseActivityCallback;
        /**
         * Reads the holder's fields at click time, so a click acts on whatever item and settings
         * the latest bind left behind.
         */
        public MildClickListener mildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The close callback runs first, and only when dismissAfterClick is true and a
                // callback is set. The item listener is then called in either case, as long as one
                // is set.
                if (dismissAfterClick && onCloseActivityCallback != null) {
                    onCloseActivityCallback.onCloseActivity();
                }
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item);
                }
            }
        };


        public ViewHolder(View itemView) {
            super(itemView);
            ivIcon = getView(R.id.iv_icon);
            tvOperation = getView(R.id.tv_operation);
            tvOperationDesc = getView(R.id.tv_operation_desc);
            itemView.setOnClickListener(mildClickListener);
        }

        public void bindData(ActionPanelDialog.Item item) {
            this.item = item;
            if (item != null) {
                // The icon is shown when either a resource id or a URL is set. With a URL but a
                // resource id of 0, the gray shape drawable is passed in place of the id.
                if (item.getIconResId() != 0 || !Utils.isNullString(item.getIconUrl())) {
                    ivIcon.setVisibility(View.VISIBLE);
                    RequestManager.applyPortrait(ivIcon, item.getIconResId() == 0 ? R.drawable.shape_bg_grey_c106 : item.getIconResId(), item.getIconUrl());
                } else {
                    ivIcon.setVisibility(View.GONE);
                }

                if (!Utils.isNullString(item.getOperation())) {
                    tvOperation.setText(item.getOperation());
                    tvOperation.setVisibility(View.VISIBLE);
                } else {
                    tvOperation.setVisibility(View.GONE);
                }

                if (!Utils.isNullString(item.getOperationDesc())) {
                    tvOperationDesc.setText(item.getOperationDesc());
                    tvOperationDesc.setVisibility(View.VISIBLE);
                } else {
                    tvOperationDesc.setVisibility(View.GONE);
                }
            } else {
                ivIcon.setVisibility(View.GONE);
                tvOperation.setVisibility(View.GONE);
                tvOperationDesc.setVisibility(View.GONE);
            }
        }

        public void setDismissAfterClick(boolean dismissAfterClick) {
            this.dismissAfterClick = dismissAfterClick;
        }

        public void setItemClickListener(OnActionPanelItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        public void setOnCloseActivityCallback(BaseActionPanelLayout.OnCloseActivityCallback onCloseActivityCallback) {
            this.onCloseActivityCallback = onCloseActivityCallback;
        }
    }
}
