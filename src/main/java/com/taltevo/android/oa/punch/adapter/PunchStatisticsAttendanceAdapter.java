/*
 * Shows attendance status statistics items in a grid of three per row. Each item is bound with a
 * position type that marks the first and third cells of the last row, and every holder receives
 * the shared click listener. setDatas swaps in a new list and refreshes the whole grid.
 */
package com.taltevo.android.oa.punch.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.oa.punch.adapter.holder.PunchStatisticsAttendanceHolder;
import com.taltevo.rest.techpark.punch.PunchStatusStatisticsItemDTO;

import java.util.List;

/*
 * 我的考勤
 */
public class PunchStatisticsAttendanceAdapter extends RecyclerView.Adapter {

    private List<PunchStatusStatisticsItemDTO> list;
    private PunchStatisticsAttendanceHolder.OnItemClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.punch_statistics_item,parent,false);
        RecyclerView.ViewHolder viewHolder = new PunchStatisticsAttendanceHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if(holder instanceof PunchStatisticsAttendanceHolder) {
            // The type depends on the current total count, so the same position can get a
            // different type after the data changes.
            int type = getItemTypeByPosition(position, getItemCount());
            ((PunchStatisticsAttendanceHolder) holder).bindData(list.get(position), type);
            ((PunchStatisticsAttendanceHolder) holder).setOnItemClickListener(listener);
        }

    }

    /**
     * 获取 type（每行三个）
     * 0 其他
     * 1 最后一行第一个
     * 2 最后一行第三个
     */
    private int getItemTypeByPosition(int position, int size) {

        int type = 0;
        // The remainder locates the start of the last row. Size 5 gives remainder 2 and start
        // index 3, so position 3 gets type 1 and position 5 does not exist. Size 9 gives start
        // index 6, so positions 6 and 8 get types 1 and 2. Size 0 gives -3, which matches no
        // position.
        int itemModulus = size % 3;
        int lastItemNum = itemModulus <= 0 ? (size - 3) : (size - itemModulus);

        if (position == lastItemNum) {//最后一行第一个
            type = 1;
        } else if (position == lastItemNum + 2) {//最后一行第三个
            type = 2;
        }
        return type;

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setDatas(List<PunchStatusStatisticsItemDTO> dataList) {
        // The given list is kept by reference; null makes getItemCount return 0.
        this.list = dataList;
        notifyDataSetChanged();
    }

    /**
     * The listener reaches holders only in onBindViewHolder, so rows already on screen keep the
     * previous one until they are bound again.
     */
    public void setOnItemClickListener(PunchStatisticsAttendanceHolder.OnItemClickListener listener) {
        this.listener = listener;
    }
}
