/*
 * Stacks one section per action-panel group in a vertical LinearLayout; each section has an
 * optional title and a horizontal list of the group's items served by a
 * GroupTypeOperationItemAdapter. setGroups stores the groups and rebuilds the sections. The click
 * listener, close callback and dismiss flag are copied into each adapter while it is built, so
 * they must be set before setGroups to take effect.
 */
package com.taltevo.android.sdk.widget.panel.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * @apiNote 多个分组ActionPanel视图
 */
public class MultiGroupTypeOperationView extends LinearLayout {

    public boolean dismissAfterClick;
    public List<ActionPanelDialog.Group> groups = new ArrayList<>();
    public OnActionPanelItemClickListener itemClickListener;
    public BaseActionPanelLayout.OnCloseActivityCallback onCloseActivityCallback;

    public MultiGroupTypeOperationView(Context context) {
        super(context);
        init();
    }

    public MultiGroupTypeOperationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MultiGroupTypeOperationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflates one section and appends it below the existing children; a null group adds nothing.
     */
    private void addItemView(ActionPanelDialog.Group group) {
        if (group == null) {
            return;
        }
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_action_panel_group, this, false);
        TextView tvGroupTitle = itemView.findViewById(R.id.tv_group_title);
        RecyclerView recyclerView = itemView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The adapter is created before the decoration so the decoration can read its item count
        // to find the last position.
        GroupTypeOperationItemAdapter adapter = new GroupTypeOperationItemAdapter(getContext(), true);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Sets the spacing around each item: 16dp at the outer ends of the list and 8dp on
                // each inner side, so neighbouring items sit 16dp apart. For example, with 3 items
                // the left|right offsets are 16|8, 8|8 and 8|16. A single item is at position 0,
                // so it gets 16 on the left and 8 on the right.
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                if (childAdapterPosition == 0) {
                    outRect.set(StaticUtils.dpToPixel(16), 0, StaticUtils.dpToPixel(8), 0);
                } else if (childAdapterPosition == adapter.getItemCount() - 1) {
                    outRect.set(StaticUtils.dpToPixel(8), 0, StaticUtils.dpToPixel(16), 0);
                } else {
                    outRect.set(StaticUtils.dpToPixel(8), 0, StaticUtils.dpToPixel(8), 0);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        if (!Utils.isNullString(group.getTitle())) {
            tvGroupTitle.setText(group.getTitle());
            tvGroupTitle.setVisibility(View.VISIBLE);
        } else {
            tvGroupTitle.setVisibility(View.GONE);
        }
        // A group with no items keeps its title but hides its list.
        if (CollectionUtils.isEmpty(group.getItems())) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            adapter.setItems(group.getItems());
            adapter.setItemClickListener(itemClickListener);
            adapter.setDismissAfterClick(dismissAfterClick);
            adapter.setOnCloseActivityCallback(onCloseActivityCallback);
        }
        // Each section spans the full width and is as tall as its content.
        LinearLayout.LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        addView(itemView, layoutParams);
    }

    private void init() {
        setOrientation(VERTICAL);
    }

    private void updateUi() {
        // Rebuilds only when there are two or more groups; with null, empty or a single group, the
        // old sections are left in place.
        if (!CollectionUtils.isEmpty(groups) && groups.size() > 1) {
            // Clearing first stops repeated setGroups calls from stacking duplicate sections.
            removeAllViews();
            for (ActionPanelDialog.Group group : groups) {
                addItemView(group);
            }
        }
    }

    public void setDismissAfterClick(boolean dismissAfterClick) {
        this.dismissAfterClick = dismissAfterClick;
    }

    public void setGroups(List<ActionPanelDialog.Group> groups) {
        this.groups = groups;
        updateUi();
    }

    public void setItemClickListener(OnActionPanelItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnCloseActivityCallback(BaseActionPanelLayout.OnCloseActivityCallback onCloseActivityCallback) {
        this.onCloseActivityCallback = onCloseActivityCallback;
    }
}
