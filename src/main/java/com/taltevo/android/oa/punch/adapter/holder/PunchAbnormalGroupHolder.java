/*
 * Renders a collapsible group header for one abnormal punch status statistic: a title, a count
 * with its unit, and an indicator that is either an arrow or a progress bar. binData fills the
 * texts and resets the indicator to collapsed. Callers then use updateArrow to move between
 * collapsed, expanded and loading, and getState to read the current one. The state field is the
 * only record of which of the three states the row is in.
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
import com.taltevo.rest.techpark.punch.PunchStatusStatisticsItemDTO;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PunchAbnormalGroupHolder extends RecyclerView.ViewHolder {
    /**
     * The three indicator states accepted by updateArrow, checked at compile time through
     * UpdateState.
     */
    public static final int UNEXPAND = 0;
    public static final int EXPAND = 1;
    public static final int LOADING = 2;

    @IntDef({UNEXPAND, EXPAND, LOADING})
    @Retention(RetentionPolicy.SOURCE)
    public @interface UpdateState {
    }

    private final ImageView mIvArrow;
    private final TextView mTvTimes;
    private final TextView mTvTile;
    private final ProgressBar progressBar;
    private int state;

    public PunchAbnormalGroupHolder(View itemView) {
        super(itemView);
        progressBar = (ProgressBar) itemView.findViewById(R.id.progressbar);
        mIvArrow = (ImageView) itemView.findViewById(R.id.iv_punch_abnormal_group_item_arrow);
        mTvTimes = (TextView) itemView.findViewById(R.id.tv_punch_abnormal_group_item_times);
        mTvTile = (TextView) itemView.findViewById(R.id.tv_punch_abnormal_group_item_title);
    }

    public void binData(PunchStatusStatisticsItemDTO dto) {
        // A missing unit or name becomes an empty string and a missing count becomes 0. A count of
        // 3 with unit 次 displays as 3次; with no unit it displays just 3.
        String unit = dto.getUnit() == null ? "" : dto.getUnit();
        String item = Utils.isNullString(dto.getItemName()) ? "" : dto.getItemName();
        int num = dto.getNum() == null ? 0 : dto.getNum();

        mTvTile.setText(item);
        String tmp = num + unit;
        mTvTimes.setText(tmp);

        // Every bind starts collapsed, discarding any state left over from the recycled row.
        updateArrow(UNEXPAND);
    }

    /**
     * LOADING swaps the arrow for the progress bar. INVISIBLE rather than GONE keeps both views'
     * space, so the row does not shift. EXPAND shows the up arrow; any other value shows the down
     * arrow.
     */
    public void updateArrow(@UpdateState int state) {
        this.state = state;
        if (state == LOADING) {
            progressBar.setVisibility(View.VISIBLE);
            mIvArrow.setVisibility(View.INVISIBLE);
        } else {
            progressBar.setVisibility(View.INVISIBLE);
            mIvArrow.setVisibility(View.VISIBLE);
            if (state == EXPAND) {
                mIvArrow.setImageResource(R.drawable.ic_oa_punch_static_item_up);
            } else {
                // 收起或展开错误
                mIvArrow.setImageResource(R.drawable.ic_oa_punch_static_item_down);
            }
        }
    }

    public @UpdateState
    int getState() {
        return state;
    }
}
