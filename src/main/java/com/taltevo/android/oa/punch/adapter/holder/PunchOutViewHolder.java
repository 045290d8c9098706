/*
 * Renders one numbered entry in a timeline of go-out punches. The caller passes the item with its
 * position and the list size. bindData uses these to choose which of the two connector lines to
 * show and whether the footer spacer appears. It then shows the 1-based number, the time as HH:mm
 * and the location, and passes taps to the OnItemClickListener.
 */
package com.taltevo.android.oa.punch.adapter.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.techpark.punch.GoOutPunchLogDTO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PunchOutViewHolder extends RecyclerView.ViewHolder {

    /**
     * One formatter shared by every instance of this holder. It gives 24-hour hour:minute in the
     * default time zone.
     */
    private final static SimpleDateFormat HHMM_FORMAT = new SimpleDateFormat("HH:mm", Locale.CHINA);

    private View mLine1;
    private TextView mTvNumber;
    private View mLine2;
    private ImageView mCircle;
    private TextView mTvPunchTime;
    private TextView mTvPunchStation;
    private View mFooterSpan;

    public interface OnItemClickListener {
        void onItemClick(GoOutPunchLogDTO dto);
    }
    private OnItemClickListener listener;

    public PunchOutViewHolder(View itemView) {
        super(itemView);
        mFooterSpan = itemView.findViewById(R.id.footer_span);
        mTvNumber = (TextView) itemView.findViewById(R.id.tv_number);
        mLine1 = itemView.findViewById(R.id.line1);
        mCircle = (ImageView) itemView.findViewById(R.id.circle);
        mLine2 = itemView.findViewById(R.id.line2);
        mTvPunchTime = (TextView) itemView.findViewById(R.id.tv_punch_time);
        mTvPunchStation = (TextView) itemView.findViewById(R.id.tv_punch_station);
    }

    public void bindData(GoOutPunchLogDTO dto, int position, int size) {

        // A missing punch time falls back to the current moment, so the row shows the time at
        // which it was bound.
        long punchTime = dto.getPunchTime() == null ? System.currentTimeMillis() : dto.getPunchTime();
        String punchStation = dto.getLocationInfo() == null ? "" : dto.getLocationInfo();

        // 处理线状态
        if(size == 1) { // 一个元素
            // A single entry hides both connector lines with INVISIBLE, keeping their space, and
            // shows the footer spacer.
            mLine1.setVisibility(View.INVISIBLE);
            mLine2.setVisibility(View.INVISIBLE);
            mFooterSpan.setVisibility(View.VISIBLE);
        } else {
            // In a longer list the last entry keeps only line1 and shows the spacer, the first
            // keeps only line2, and middle entries show both. For size 3: position 0 shows line2,
            // position 1 shows both, and position 2 shows line1 plus the spacer.
            if (position == size -1) {
                mLine1.setVisibility(View.VISIBLE);
                mLine2.setVisibility(View.INVISIBLE);
                mFooterSpan.setVisibility(View.VISIBLE);
            } else if (position == 0){
                mLine1.setVisibility(View.INVISIBLE);
                mLine2.setVisibility(View.VISIBLE);
                mFooterSpan.setVisibility(View.GONE);
            } else {
                mLine1.setVisibility(View.VISIBLE);
                mLine2.setVisibility(View.VISIBLE);
                mFooterSpan.setVisibility(View.GONE);
            }
        }

        // Positions are 0-based, so position 0 displays 1.
        mTvNumber.setText(String.valueOf(position + 1));
        mTvPunchTime.setText(HHMM_FORMAT.format(new Date(punchTime)));
        mTvPunchStation.setText(punchStation);

        // A new handler is attached per bind and captures this bind's dto; the listener field is
        // read only at tap time.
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
