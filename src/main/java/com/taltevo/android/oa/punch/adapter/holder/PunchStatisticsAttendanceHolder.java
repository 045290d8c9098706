/*
 * Renders one cell of the attendance status statistics: a count and an item name. The position
 * argument picks the background shape. Taps on the cell pass its PunchStatusStatisticsItemDTO to
 * the listener set through setOnItemClickListener. The three public constants are the only
 * position values that change the background.
 */
package com.taltevo.android.oa.punch.adapter.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.techpark.punch.PunchStatusStatisticsItemDTO;

public class PunchStatisticsAttendanceHolder extends RecyclerView.ViewHolder {

    public interface OnItemClickListener {
        void onItemClick(PunchStatusStatisticsItemDTO dto);
    }

    private final TextView mTvNum;
    private final TextView mTvTitle;

    private OnItemClickListener listener;

    // 无圆角
    public static final int NORMAL = 0;

    // 下左圆角
    public static final int BOTTOM_LEFT = 1;

    // 下右圆角
    public static final int BOTTOM_RIGHT = 2;


    public PunchStatisticsAttendanceHolder(View itemView) {
        super(itemView);
        mTvNum = (TextView) itemView.findViewById(R.id.tv_punch_statistics_item_num);
        mTvTitle = (TextView) itemView.findViewById(R.id.tv_punch_statistics_item_title);
    }

    /**
     * position is matched against NORMAL, BOTTOM_LEFT and BOTTOM_RIGHT to pick plain,
     * bottom-left-rounded or bottom-right-rounded backgrounds. Any other value leaves the
     * background unchanged, so a recycled view keeps the previous bind's background.
     */
    public void bindData(final PunchStatusStatisticsItemDTO dto, int position) {
        // A null count shows 0, and a null or empty name shows blank.
        int count = dto.getNum() == null ? 0 : dto.getNum();
        String itemName = TextUtils.isEmpty(dto.getItemName())? "" : dto.getItemName();
        mTvNum.setText(String.valueOf(count));
        mTvTitle.setText(itemName);

        // Example: position 2 selects the bottom-right rounded selector, while position 5 matches
        // no case and sets nothing.
        switch (position) {
            case NORMAL: {
                itemView.setBackgroundResource(R.drawable.sdk_list_item_selector);
            }break;

            case BOTTOM_LEFT: {
                itemView.setBackgroundResource(R.drawable.selector_punch_statistics_item_radius_bootom_left);
            }break;

            case BOTTOM_RIGHT: {
                itemView.setBackgroundResource(R.drawable.selector_punch_statistics_item_radius_bootom_right);
            }break;
        }

        // A new handler per bind captures this bind's dto. The listener field is read only when
        // the cell is tapped, so setting it after binding still works.
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if(listener != null) {
                    listener.onItemClick(dto);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
