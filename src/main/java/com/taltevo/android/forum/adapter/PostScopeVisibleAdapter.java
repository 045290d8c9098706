/*
 * Adapts a list of topic scopes into checkbox rows for choosing who can see a post. The adapter
 * keeps the caller's full list and selected list as given. Each row's checked state is read from
 * the selected list on every bind. When a row is tapped or its checkbox toggles, the adapter only
 * reports the change through its own listener interface, so the owner must update the selected
 * list and refresh.
 */
package com.taltevo.android.forum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.ui.forum.TopicScopeDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 可见范围
 */
public class PostScopeVisibleAdapter extends BaseAdapter {

    /**
     * Single receiver for check changes; null means toggles are silently dropped.
     */
    private OnCheckedChangeListener mOnCheckedChangeListener;
    private Context context;
    /**
     * Replaced by the constructor argument, so it can end up null even though it starts as an
     * empty list.
     */
    private List<TopicScopeDTO> selectParkGroup = new ArrayList<>();
    private List<TopicScopeDTO> parkGroup = new ArrayList<>();

    /**
     * Stores both lists by reference; later edits the caller makes to either list show up on the
     * next getView.
     */
    public PostScopeVisibleAdapter(Context context, List<TopicScopeDTO> total, List<TopicScopeDTO> selector) {
        super();
        this.context = context;
        this.parkGroup = total;
        this.selectParkGroup = selector;
    }

    @Override
    public int getCount() {
        // A null total list is treated as empty, giving zero rows.
        return parkGroup == null ? 0 : parkGroup.size();
    }

    @Override
    public TopicScopeDTO getItem(int position) {
        // Returns null for a negative index, an index past the end, or a null list, instead of
        // throwing.
        return (parkGroup != null
                && position < parkGroup.size()
                && position >= 0) ?
                parkGroup.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // Inflates a row only when there is no recycled view to reuse.
            view = LayoutInflater.from(context).inflate(R.layout.list_item_visible_scope_chosen, parent, false);
        }
        Holder holder = getHolder(view);
        // The divider shows on every row but the last, so with 3 items rows 0 and 1 get one and
        // row 2 does not.
        holder.bindView(parkGroup.get(position), position < getCount() - 1);
        return view;
    }

    /**
     * Caches the Holder in the view tag so findViewById runs once per inflated row, not on every
     * bind.
     */
    private Holder getHolder(View view) {
        Holder holder = (Holder) view.getTag();
        if (null == holder) {
            holder = new Holder(view);
            view.setTag(holder);
        }
        return holder;
    }

    class Holder {

        CheckBox checkBox;
        TextView tvName;
        View layoutContent;
        View divider;

        public Holder(View root) {
            checkBox = (CheckBox) root.findViewById(R.id.check_box);
            tvName = (TextView) root.findViewById(R.id.tv_name);
            layoutContent = root.findViewById(R.id.layout_content);
            divider = root.findViewById(R.id.divider);
        }

        /**
         * Rebinds a possibly recycled row. Both listeners are replaced each time so they capture
         * this row's item rather than the one the view showed before.
         */
        public void bindView(final TopicScopeDTO data, boolean showDivider) {
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (mOnCheckedChangeListener != null) {
                        mOnCheckedChangeListener.onCheckedChanged(isChecked, data);
                    }
                }
            });
            // Tapping anywhere in the content area flips the checkbox, which then goes through the
            // checkbox listener above.
            layoutContent.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View view) {
                    checkBox.setChecked(!checkBox.isChecked());
                }
            });
            tvName.setText(data.getName());
            // Checked if the selected list contains an element equal to this item by its equals
            // method; the adapter itself never adds to or removes from that list.
            checkBox.setChecked(selectParkGroup.contains(data));
            divider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
        }

    }

    /**
     * Receives the new checked state and the item whose row changed.
     */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(boolean isChecked, TopicScopeDTO data);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.mOnCheckedChangeListener = onCheckedChangeListener;
    }

}
