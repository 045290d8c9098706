/*
 * Shows a horizontal strip of 25 hour cells, 0 to 24, where each cell shows its hour and two
 * half-hour bars, one before the hour and one after it. setRange turns each RangeDTO's start and
 * end millis into hours in half-hour steps and keeps them in two parallel lists. It then scrolls
 * toward the current hour and rebinds every cell, so each bar lying fully inside a range gets a
 * different background. moveToPosition and the scroll listener share the move flag to finish
 * aligning a target that was off screen. A tap on a cell passes its adapter position to the
 * listener set through setOnItemClickListener.
 */
package com.taltevo.android.vendor.modual.resourcereservation.view;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.rest.rentalv2.RangeDTO;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.apache.commons.collections4.CollectionUtils;

public class TimelineView extends FrameLayout {

    public RecyclerView mRecyclerView;
    public TimelineAdapter mAdapter;
    /**
     * Covers positions 0 to 24, so the last cell marks the end of the day; onBindViewHolder hides
     * the outer bar on both end cells.
     */
    private static final int ITEM_COUNT = 25;

    private LinearLayoutManager mLayoutManager;
    private Context mContext;

    /**
     * Drawable resource IDs used as bar backgrounds: every bar starts with mSelectColor, and bars
     * inside a range switch to mNotSelectColor.
     */
    private int mSelectColor = R.drawable.shape_resoutce_timeline_tv_bg;
    private int mNotSelectColor = R.drawable.shape_resoutce_timeline_tv_bg_pressed;

    public TimelineView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public TimelineView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TimelineView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        mContext = context;
        mRecyclerView = new RecyclerView(mContext);

        // Not reversed, so position 0 (hour 0) is the leftmost cell.
        mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);


        mRecyclerView.setHasFixedSize(true);
        mAdapter = new TimelineAdapter();
        mRecyclerView.setAdapter(mAdapter);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT
                , LayoutParams.WRAP_CONTENT);
        this.addView(mRecyclerView, layoutParams);
    }

    /**
     * A null or empty list clears every range, so all bars go back to the default background.
     */
    public void setRange(List<RangeDTO> list){
        mAdapter.setRange(list);
    }

    /**
     * Moves item n-1 (or item 0 when n is 0) to the left edge so the hour before the target stays
     * in view. Example: n=9 gives target 8; if items 5 to 10 are visible, child 3 is that item,
     * and scrolling by its left offset puts it at the edge.
     */
    private void moveToPosition(int n) {

        if(n > 0){
            n--;
        }
        int firstItem = mLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mLayoutManager.findLastVisibleItemPosition();

        if (n <= firstItem){
            mRecyclerView.scrollToPosition(n);
        }else if ( n <= lastItem ){
            // Children are indexed only among attached views, so the adapter position is shifted
            // by the first visible position.
            int top = mRecyclerView.getChildAt(n - firstItem).getLeft();
            mRecyclerView.scrollBy( top, 0);
        }else{
            // scrollToPosition only brings an item beyond the visible range just into view, so
            // move is set for the scroll listener to finish the alignment.
            mRecyclerView.scrollToPosition(n);
            move = true;
        }
    }

    /**
     * Set by moveToPosition and cleared by whichever scroll callback handles it first, so the
     * extra alignment runs at most once per request.
     */
    private boolean move;
    private class TimelineAdapter extends RecyclerView.Adapter<TimelineAdapter.ViewHolder> {
        /**
         * Index i of starts and ends comes from the same RangeDTO; values are hours in steps of
         * 0.5, from 0 to 24.
         */
        private ArrayList<Float> starts = new ArrayList<>();
        private ArrayList<Float> ends = new ArrayList<>();

        /**
         * Hour of day, 0 to 23, read once when the adapter is built; it is not refreshed on later
         * setRange calls.
         */
        private int offset = java.util.Calendar.getInstance(Locale.CHINA).get(java.util.Calendar.HOUR_OF_DAY);
        {
            Log.d("aaa", ""+offset);
        }

        public void setRange(List<RangeDTO> list){
            starts.clear();
            ends.clear();
            Calendar calendar = Calendar.getInstance(Locale.CHINA);
            moveToPosition(offset);
            if (CollectionUtils.isNotEmpty(list)) {
                for (RangeDTO rangeDTO : list) {
                    float start;
                    float end;
                    // Minutes of 30 or more add half an hour and anything less rounds down: 9:45
                    // gives 9.5 and 9:10 gives 9.0.
                    calendar.setTimeInMillis(rangeDTO.getRangeStart());
                    start = calendar.get(Calendar.HOUR_OF_DAY);
                    if(calendar.get(Calendar.MINUTE) >= 30){
                        start += 0.5;
                    }
                    Log.d("bbb", "start: "+start);
                    calendar.setTimeInMillis(rangeDTO.getRangeEnd());
                    end = calendar.get(Calendar.HOUR_OF_DAY);
                    // An end exactly at 00:00:00 means the end of the day, so it becomes 24;
                    // otherwise a range ending at midnight would give end 0 and no bar would fall
                    // inside it.
                    if(end == 0 && calendar.get(Calendar.MINUTE) ==0 && calendar.get(Calendar.SECOND) == 0){
                        end = 24;
                    }
                    if(calendar.get(Calendar.MINUTE) >= 30){
                        end += 0.5;
                    }
                    Log.d("bbb", "end: "+end);
                    starts.add(start);
                    ends.add(end);
                }
            }

            // When move is set, this aligns item offset with the left edge, either on the first
            // scroll callback or once scrolling settles. The range check on m skips items that are
            // not attached.
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if(move && newState == RecyclerView.SCROLL_STATE_IDLE){
                        move = false;
                        int m = offset - mLayoutManager.findFirstVisibleItemPosition();
                        if ( m  >= 0 && m  < mRecyclerView.getChildCount()) {
                            int top = mRecyclerView.getChildAt(m).getLeft();
                            mRecyclerView.smoothScrollBy( top, 0);
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if(move){
                        move = false;
                        int m = offset - mLayoutManager.findFirstVisibleItemPosition();
                        if ( m  >= 0 && m  < mRecyclerView.getChildCount()) {
                            int top = mRecyclerView.getChildAt(m).getLeft();
                            mRecyclerView.scrollBy( top, 0);
                        }
                    }
                }
            });

            // Rebinds all 25 cells so every bar is checked against the new lists.
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View root = LayoutInflater.from(mContext).inflate(R.layout.layout_resource_timeline, parent, false);
            return new ViewHolder(root);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            holder.text1.setText(""+position);
            if(position == 0){
                holder.view1.setVisibility(GONE);
            }else{
                holder.view1.setVisibility(VISIBLE);
            }
            if(position == 24){
                holder.view2.setVisibility(GONE);
            }else{
                holder.view2.setVisibility(VISIBLE);
            }

            // The tags hold each bar's span: for position 9, view1 covers 8.5 to 9 and view2
            // covers 9 to 9.5.
            holder.view1.setTag(R.id.min, position-0.5f);
            holder.view1.setTag(R.id.max, position-0.0f);
            holder.view2.setTag(R.id.min, position+0.0f);
            holder.view2.setTag(R.id.max, position+0.5f);

            // Holders are recycled, so both bars are reset before the range check; without this, a
            // color from an earlier binding would stay.
            holder.view1.setBackgroundResource(mSelectColor);
            holder.view2.setBackgroundResource(mSelectColor);

            //判断是否可预约
            if(CollectionUtils.isNotEmpty(starts)){
                for(int i = 0, n = starts.size(); i < n; i++){
                    float start = starts.get(i);
                    float end = ends.get(i);

                    float min;
                    float max;
                    min = (float) holder.view1.getTag(R.id.min);
                    max = (float) holder.view1.getTag(R.id.max);
                    // The bar must lie wholly inside a range. With a range from 9.0 to 10.5, view1
                    // at position 9 (8.5 to 9) fails because 8.5 < 9.0, while view2 (9 to 9.5)
                    // matches. The first match ends the search.
                    if(min >= start && max <= end){
                        holder.view1.setBackgroundResource(mNotSelectColor);
                        break;
                    }
                }
                for(int i = 0, n = starts.size(); i < n; i++){
                    float start = starts.get(i);
                    float end = ends.get(i);

                    float min;
                    float max;
                    min = (float) holder.view2.getTag(R.id.min);
                    max = (float) holder.view2.getTag(R.id.max);
                    if(min >= start && max <= end){
                        holder.view2.setBackgroundResource(mNotSelectColor);
                        break;
                    }
                }
            }
        }

        @Override
        public int getItemCount() {
            // Fixed no matter how many ranges are set.
            return ITEM_COUNT;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            View view1;
            View view2;
            TextView text1;

            public ViewHolder(View itemView) {
                super(itemView);
                view1 = itemView.findViewById(R.id.view1);
                view2 = itemView.findViewById(R.id.view2);
                text1 = (TextView) itemView.findViewById(R.id.text1);

                itemView.setOnClickListener(new OnClickListener() {
                                  @Override
                    public void onClick(View v) {
                          // Does nothing if no listener has been set. getAdapterPosition may be
                          // NO_POSITION during layout changes.
                          if (mOnItemClickListener != null) {
                              mOnItemClickListener.onItemClick(v, getAdapterPosition());
                          }
                      }
                });
            }
        }
    }

    /**
     * Receives the tapped cell view and its adapter position, which is also the hour shown.
     */
    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener;

    /**
     * The click handler reads the field when the tap happens, so a listener set after binding
     * still gets clicks, and null turns them off.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

}
