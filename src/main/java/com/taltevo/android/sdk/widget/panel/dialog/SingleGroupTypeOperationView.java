/*
 * Shows one action-panel group as an optional title above a five-column grid of items. `init`
 * inflates the layout and wires a grid layout manager, a spacing decoration and an adapter once,
 * at construction. `setGroup` calls `updateUi`, which copies the current item listener, dismiss
 * flag and close callback into the adapter at that moment. Callers should therefore call the other
 * setters before `setGroup`; values set afterwards reach the adapter only on the next `setGroup`
 * call.
 */
package com.taltevo.android.sdk.widget.panel.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 分组布局
 */
public class SingleGroupTypeOperationView extends FrameLayout {

    public RecyclerView recyclerView;
    public GroupTypeOperationItemAdapter adapter;

    public ActionPanelDialog.Group group;
    public OnActionPanelItemClickListener itemClickListener;
    public boolean dismissAfterClick;
    public TextView tvGroupTitle;
    public BaseActionPanelLayout.OnCloseActivityCallback onCloseActivityCallback;

    /**
     * Read by both the layout manager and the item decoration, so the decoration's first-row and
     * last-row tests line up with the grid's column count.
     */
    private int spanCount = 5;

    public SingleGroupTypeOperationView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public SingleGroupTypeOperationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SingleGroupTypeOperationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_action_panel_group, this, true);
        this.tvGroupTitle = this.findViewById(R.id.tv_group_title);
        this.recyclerView = this.findViewById(R.id.recycler_view);
        // Edits the recycler's existing params object in place; the cast throws
        // `ClassCastException` if the inflated layout gives the recycler params that are not
        // margin params.
        ViewGroup.MarginLayoutParams params = (MarginLayoutParams) recyclerView.getLayoutParams();
        params.leftMargin = params.rightMargin = StaticUtils.dpToPixel(4);
        recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Starts from zero so that each branch below sets only the vertical gaps it wants.
                outRect.set(0, 0, 0, 0);
                int position = parent.getChildAdapterPosition(view);
                outRect.left = outRect.right = StaticUtils.dpToPixel(4);
                // The first `spanCount` adapter positions get only a bottom gap, and positions
                // after `itemCount - 1 - spanCount` get only a top gap. For example, with 8 items
                // the threshold is 2, so positions 0–4 get a bottom gap and 5–7 a top gap, giving
                // 24dp between the two rows and none at the outer edges. A detached view reports
                // -1, which falls into the first branch.
                if (position < spanCount) {
                    outRect.bottom = StaticUtils.dpToPixel(12);
                } else if (position > parent.getAdapter().getItemCount() - 1 - spanCount) {
                    outRect.top = StaticUtils.dpToPixel(12);
                } else {
                    outRect.top = outRect.bottom = StaticUtils.dpToPixel(12);
                }
            }
        });
        this.adapter = new GroupTypeOperationItemAdapter(context);
        recyclerView.setAdapter(adapter);
    }

    private void updateUi() {
        // A null group hides both the title and the grid.
        if (group != null) {
            if (!Utils.isNullString(group.getTitle())) {
                tvGroupTitle.setText(group.getTitle());
                tvGroupTitle.setVisibility(VISIBLE);
            } else {
                tvGroupTitle.setVisibility(GONE);
            }
            // An empty or null item list hides the grid but leaves the adapter's previous items
            // and listeners in place.
            if (CollectionUtils.isEmpty(group.getItems())) {
                recyclerView.setVisibility(GONE);
            } else {
                recyclerView.setVisibility(VISIBLE);
                adapter.setItems(group.getItems());
                adapter.setItemClickListener(itemClickListener);
                adapter.setDismissAfterClick(dismissAfterClick);
                adapter.setOnCloseActivityCallback(onCloseActivityCallback);
            }

        } else {
            tvGroupTitle.setVisibility(GONE);
            recyclerView.setVisibility(GONE);
        }
    }

    public void setDismissAfterClick(boolean dismissAfterClick) {
        this.dismissAfterClick = dismissAfterClick;
    }

    public void setGroup(ActionPanelDialog.Group group) {
        this.group = group;
        updateUi();
    }

    public void setItemClickListener(OnActionPanelItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnCloseActivityCallback(BaseActionPanelLayout.OnCloseActivityCallback onCloseActivityCallback) {
        this.onCloseActivityCallback = onCloseActivityCallback;
    }
}
