/*
 * Binds one group row of a statistics list: a title, a count followed by its unit, and an arrow
 * that points down or up or gives way to a progress spinner. binData fills the text from the DTO,
 * using empty text and zero for missing fields, and always resets the row to UNEXPAND, so a
 * recycled holder never keeps the previous row's arrow. The caller then drives updateArrow as the
 * row loads or expands, and reads the recorded state back through getState.
 */
package com.taltevo.android.oa.punch.adapter.holder;

import androidx.annotation.IntDef;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.techpark.punch.PunchExceptionRequestStatisticsItemDTO;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * <p>考勤管理--申请统计</p>
 */
public class ApplicationAbnormalGroupHolder extends RecyclerView.ViewHolder {

    /**
     * The three states updateArrow accepts; the source-retained UpdateState annotation lets lint
     * flag other ints, but nothing checks them at runtime.
     */
    public static final int UNEXPAND = 0;
    public static final int EXPAND = 1;
    public static final int LOADING = 2;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({UNEXPAND, EXPAND, LOADING})
    public @interface UpdateState {}

    private final TextView mTvTile;
    private final TextView mTvTimes;
    private final ImageView mIvArrow;
    private final ProgressBar progressBar;
    /**
     * Holds the last value passed to updateArrow and is 0, the same as UNEXPAND, before any bind.
     */
    private int state;
    public ApplicationAbnormalGroupHolder(View itemView) {
        super(itemView);
        progressBar = itemView.findViewById(R.id.progressbar);
        mIvArrow = itemView.findViewById(R.id.iv_punch_abnormal_group_item_arrow);
        mTvTimes = itemView.findViewById(R.id.tv_punch_abnormal_group_item_times);
        mTvTile = itemView.findViewById(R.id.tv_punch_abnormal_group_item_title);
    }

    public void binData(PunchExceptionRequestStatisticsItemDTO data) {
        String title = Utils.isNullString(data.getItemName()) ? "" : data.getItemName();
        String unit = data.getUnit() == null ? "" : data.getUnit();
        // The count and unit are joined with no space, so num 3 with unit "h" shows "3h", and null
        // num with null unit shows "0".
        int times = data.getNum() == null ? 0 : data.getNum();
        mTvTile.setText(title);
        mTvTimes.setText(times + unit);
        updateArrow(UNEXPAND);
    }

    /**
     * 设置按钮更新状态。
     */
    public void updateArrow(@UpdateState int state) {
        // In LOADING the arrow becomes INVISIBLE, not GONE, so it keeps its space and the row does
        // not shift; any value other than LOADING or EXPAND shows the down arrow.
        this.state = state;
        if (state == LOADING) {
            progressBar.setVisibility(View.VISIBLE);;
            mIvArrow.setVisibility(View.INVISIBLE);
        } else {
            progressBar.setVisibility(View.INVISIBLE);;
            mIvArrow.setVisibility(View.VISIBLE);
            if (state == EXPAND) {
                mIvArrow.setImageResource(R.drawable.ic_oa_punch_static_item_up);
            } else {
                mIvArrow.setImageResource(R.drawable.ic_oa_punch_static_item_down);
            }
        }
    }

    public int getState() {
        return state;
    }
}
