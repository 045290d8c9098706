/*
 * Feeds a RecyclerView with one row per Supervisor followed by a single trailing add row.
 * ContentHolder shows each supervisor's avatar and name plus a delete icon. The add row and the
 * delete icons report taps through the OnClickItemListener set by the host. The adapter-wide
 * editable flag decides whether the add row and the delete icons appear.
 */
package com.taltevo.android.vendor.modual.workflow.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SimpleRcvViewHolder;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.vendor.modual.workflow.model.Supervisor;
import com.taltevo.rest.flow.FlowCaseUserDTO;

import java.util.ArrayList;
import java.util.List;

public class ChooseSupervisorAdapter extends RecyclerView.Adapter<SimpleRcvViewHolder> {

    /**
     * Rows shown by the adapter. setList replaces this list wholesale, and it must not be null
     * because getItemCount reads its size.
     */
    public List<Supervisor> list = new ArrayList<>();

    public Context context;

    public boolean editable;

    public OnClickItemListener onClickItemListener;

    /**
     * Callbacks for row taps. Every call site checks the listener for null first, so a tap is
     * simply dropped when no listener is set.
     */
    public interface OnClickItemListener {
        void onClickItem(int position);
        void onClickAdd();
        void onClickDelete(int position);
    }

    public ChooseSupervisorAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The extra slot is the add row, so an empty list still yields one row.
        return list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The add row always sits after the last supervisor. With three supervisors, positions 0
        // to 2 are content rows and position 3 is the add row.
        if (position == list.size()) {
            return TYPE_ITEM_ADD;
        }
        return TYPE_ITEM_CONTENT;
    }

    /**
     * Affects only rows bound after the change, so the adapter must be refreshed to update rows
     * already on screen.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * Keeps the caller's list reference rather than a copy and does not notify the RecyclerView,
     * so a refresh must follow.
     */
    public void setList(List<Supervisor> list) {
        this.list = list;
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleRcvViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ITEM_ADD) {
            // The add row is always counted, but it collapses to GONE when the adapter is not
            // editable, so it takes no space.
            holder.itemView.setVisibility(editable ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if (onClickItemListener != null) {
                        onClickItemListener.onClickAdd();
                    }
                }
            });
        } else {
            ((ContentHolder) holder).bindData(list.get(position), position);
        }
    }

    @NonNull
    @Override
    public SimpleRcvViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM_ADD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_interim_contact_add, null);
            return new SimpleRcvViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_interim_choose_list, null);
            return new ContentHolder(view);
        }
    }

    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    public static final int TYPE_ITEM_CONTENT = 1;
    public static final int TYPE_ITEM_ADD = 2;

    public class ContentHolder extends SimpleRcvViewHolder {

        public CircleImageView icon;
        public TextView name;
        public ImageView delete;

        public ContentHolder(View itemView) {
            super(itemView);

            icon = getView(R.id.civ_contact_choose_list_item_icon);
            name = getView(R.id.tv_contact_list_item_name);
            delete = getView(R.id.iv_contact_list_item_delete);
        }

        /**
         * Returns early without touching the views when the supervisor or its user DTO is null.
         */
        public void bindData(Supervisor data, final int position) {
            if (data == null) {
                return;
            }

            FlowCaseUserDTO user = data.getFlowCaseUserDTO();
            if (user == null) {
                return;
            }

            RequestManager.applyPortrait(icon, R.drawable.user_avatar_icon, user.getAvatar());
            name.setText(user.getUserName());
            // The delete icon needs both the item's own canEdit flag and the adapter-wide editable
            // flag. INVISIBLE rather than GONE keeps the row layout the same either way.
            delete.setVisibility(data.isCanEdit() && editable ? View.VISIBLE : View.INVISIBLE);
            delete.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if (onClickItemListener != null) {
                        // Reports the position captured when the row was bound, not one looked up
                        // at tap time.
                        onClickItemListener.onClickDelete(position);
                    }
                }
            });
        }
    }
}
