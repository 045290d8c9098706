/*
 * Backs a reorderable list of item groups followed by a single footer row. Data rows show an icon
 * picked from each group's card config, plus the group name. The footer always sits at the last
 * position and carries no data. Long-pressing a row's sort handle asks the ItemTouchHelper given
 * through setItemTouchHelper to start a drag. Its move and swipe callbacks then reorder or remove
 * entries in mData, and getGroupIds reads that list back in its current order.
 */
package com.taltevo.android.modual.workbench.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.utils.helper.RecyclerViewItemDragHelper;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.launchpadbase.ItemGroupDTO;
import com.taltevo.rest.launchpadbase.groupinstanceconfig.CardExtension;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WorkbenchLayoutItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RecyclerViewItemDragHelper.ItemTouchAdapter {
    /**
     * The list passed to the constructor is kept and changed in place by onMove and onSwiped, so
     * the caller sees the new order too.
     */
    public List<ItemGroupDTO> mData;
    public Context mContext;
    public LayoutInflater mInflater;
    public ItemTouchHelper mItemTouchHelper;

    public WorkbenchLayoutItemAdapter(Context context, List<ItemGroupDTO> data) {
        mContext = context;
        mData = data;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is always the last position, so with three groups the count is 4 and only
        // position 3 gets type 1.
        if (position == getItemCount() - 1) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        // The extra one is the footer. A null or empty list still yields a count of 1, which shows
        // just the footer.
        return (mData == null ? 0 : mData.size()) + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType != 1) {
            return new LayoutItemHolder(mInflater.inflate(R.layout.recycler_item_workbench_layout_item, parent, false));
        }
        return new FootViewHolder(mInflater.inflate(R.layout.recycler_item_footer_workbench_layout_order_edit, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Footer holders are skipped, so mData.get is only called for positions 0 to size-1.
        if (holder instanceof LayoutItemHolder)
            ((LayoutItemHolder) holder).bindData(mData.get(position), position);
    }

    @Override
    public void onMove(int fromPosition, int toPosition) {
        // A drop onto the footer slot is ignored, which keeps the footer last and keeps mData
        // indices in range.
        if (toPosition == getItemCount() - 1) {
            //拖拽到footerView位置，不处理
            return;
        }
        // Adjacent swaps shift every item between the two positions by one. For example, moving
        // from 0 to 2 swaps (0,1) and then (1,2), so A,B,C becomes B,C,A.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mData, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mData, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onSwiped(int position) {
        // The adapter position equals the mData index here, because the footer is never a data
        // row.
        mData.remove(position);
        notifyItemRemoved(position);
    }

    public void setItemTouchHelper(ItemTouchHelper itemTouchHelper) {
        mItemTouchHelper = itemTouchHelper;
    }

    /**
     * Returns ids in the list's current, possibly dragged order. Null entries are skipped, so the
     * result can be shorter than the row count.
     */
    public List<Long> getGroupIds() {
        List<Long> groupIds = new ArrayList<>();
        for (ItemGroupDTO itemGroupDTO : mData) {
            if (itemGroupDTO != null) {
                groupIds.add(itemGroupDTO.getGroupId());
            }
        }
        return groupIds;
    }

    /**
     * A null module id, or one that matches none of the three listed values, falls back to the
     * applications icon.
     */
    private Integer getIconByModuleId(Long moduleId) {
        if (moduleId == null) {
            return R.drawable.workplatform_sort_applications_icon;
        } else if (moduleId.longValue() == 57000) {
            return R.drawable.workplatform_sort_announcement_icon;
        } else if (moduleId.longValue() == 274000) {
            return R.drawable.workplatform_sort_colleague_circle_icon;
        } else if (moduleId.longValue() == 53000) {
            return R.drawable.workplatform_sort_meeting_icon;
        }
        return R.drawable.workplatform_sort_applications_icon;
    }

    public class LayoutItemHolder extends RecyclerView.ViewHolder {

        public ImageView mIvIcon;
        public TextView mTvName;
        public ImageView mIvSortControl;
        public View mDivider;

        public LayoutItemHolder(@NonNull View itemView) {
            super(itemView);
            mIvIcon = itemView.findViewById(R.id.iv_icon);
            mTvName = itemView.findViewById(R.id.tv_name);
            mIvSortControl = itemView.findViewById(R.id.iv_sort_control);
            mDivider = itemView.findViewById(R.id.divider);
        }

        public void bindData(ItemGroupDTO data, int position) {
            if (data != null) {

                if (data.getInstanceConfig() != null) {
                    try {
                        // The config is turned into JSON and parsed back as CardExtension so its
                        // module id can be read. Any failure here is only printed, and the icon is
                        // left as it was.
                        CardExtension extension = GsonHelper.fromJson(GsonHelper.toJson(data.getInstanceConfig()), CardExtension.class);
                        mIvIcon.setImageDrawable(ContextCompat.getDrawable(mContext, getIconByModuleId(extension.getModuleId())));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                mTvName.setText(data.getGroupName());
            }
            // Only the last data row hides its divider. With three groups the count is 4, so
            // position 2 gets GONE.
            mDivider.setVisibility(position == getItemCount() - 2 ? View.GONE : View.VISIBLE);
            initListeners();
        }

        @SuppressLint("ClickableViewAccessibility")
        private void initListeners() {
            // Dragging starts from this handle only. If no helper has been set, the long press is
            // still consumed but nothing moves.
            mIvSortControl.setOnLongClickListener(v -> {
                if (mItemTouchHelper != null) {
                    mItemTouchHelper.startDrag(this);
                }
                return true;
            });
        }
    }

    public class FootViewHolder extends RecyclerView.ViewHolder {

        public FootViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
