/*
 * Shows a cascade of SectionList columns side by side. A horizontal, reverse-laid-out RecyclerView
 * holds one ListView per SectionList, and each ListView row is a text label with a small selection
 * marker. addSectionList puts the newest list at index 0 and recomputes the shared height;
 * updateUI then redraws and scrolls back to index 0. Up to three columns share the display width.
 * Tapping a row moves the highlight inside its column and reports the new and previous items to
 * RefreshSectionListener; removeFrom trims the lists added after the one holding a given tree
 * node.
 */
package com.taltevo.android.contacts.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.contacts.widget.module.SectionList;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.rest.organization.OrganizationTreeDTO;

import java.util.ArrayList;
import java.util.List;

public class SectionSelectView<T> {

    private static final String TAG = SectionSelectView.class.getSimpleName();
    /**
     * Index 0 is the most recently added list, and the adapter position equals the index.
     */
    private List<SectionList> mDataList = new ArrayList<>();
    private int mMaxSize; //最大列表的size
    private static final int DEF_RANK = 3; //默认一排放3个列表
    private int mMaxColumn; // 最大一排放多少个列表

    private int mHeight; //自定义的高度,默认是屏幕高度-150
    private int mRecyclerViewHeight; //真正的显示的高度
    private int mSectionItemHeight; //section每一项的高度
    private int mSectionItemPaddingLeft;//section每一项的左padding
    private int mWidth;//列表的宽
    private boolean mIsWrapContent;
    /**
     * Tracks only expand and collapse calls, not the view's actual visibility.
     */
    private boolean isExpand = false;

    private Context mContext;
    private RecyclerView mRecyclerView;
    private RecyclerViewAdapter mRvAdapter;
    public  interface  RefreshSectionListener<T>{
        /** 刷新类别
         * @param selectCategory 当前选中
         * @param preCategory 上一次选中
         */
        void refresh(T selectCategory,T preCategory);
    }


    /**
     * Raw type, so refresh receives whatever SectionList.getItem returns, without a type check.
     */
    private RefreshSectionListener mRefreshSectionListener;

    public SectionSelectView(Context context) {
        mContext = context;
        mWidth = StaticUtils.getDisplayWidth();
        mHeight = StaticUtils.getDisplayHeight() - StaticUtils.dpToPixel(150);
        // Row metrics are converted from dp to pixels once here: 44dp row height and 16dp
        // horizontal padding.
        mSectionItemHeight = StaticUtils.dpToPixel(44);
        mSectionItemPaddingLeft = StaticUtils.dpToPixel(16);
        initRecyclerView();
        // mDataList is still empty at this point, so this call only sets mRecyclerViewHeight to 0.
        initRecyclerViewHeight();
    }

    /**
     * With data, the height is mHeight, or in wrap-content mode the smaller of mHeight and the
     * longest list's rows: mMaxSize 4 with 44dp rows gives 176dp when mHeight is larger. Empty
     * data only zeroes the field and leaves the view's params untouched.
     */
    private void initRecyclerViewHeight() {
        if (mDataList.size() == 0) {
            mRecyclerViewHeight = 0;
        } else {
            int height = mHeight;
            if (mIsWrapContent) {
                int tmpHeight = mMaxSize * mSectionItemHeight;
                if (mHeight > tmpHeight) { //这种情况一般发生在listview的size很小的时候
                    height = tmpHeight;
                }
            }
            mRecyclerViewHeight = height;
            ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
            // A view inflated with a null parent has no layout params until it is attached, so
            // before that only the field changes and the size is applied by a later call.
            if (layoutParams != null) {
                layoutParams.width = mWidth;
                layoutParams.height = mRecyclerViewHeight;
                mRecyclerView.setLayoutParams(layoutParams);
            }
        }
    }

    public void setRefreshSectionListener(RefreshSectionListener RefreshSectionListener) {
        mRefreshSectionListener = RefreshSectionListener;
    }

    public void clear() {
        mDataList.clear();
    }

    /**
     * Finds the first list (lowest index, so newest) whose dtoList contains tree by equals, then
     * removes every newer list, from index i-1 down to 0, so the remaining indices stay valid.
     * Returns the list that was at index 0, or null when tree is in index 0 or in no list.
     * Example: [A, B, C] with tree in C removes B, then A, returns A and leaves [C]. Neither the
     * adapter nor mMaxSize is updated.
     */
    public SectionList removeFrom(OrganizationTreeDTO tree){
        int size = mDataList.size();
        for(int i=0;i < size;i++){
            SectionList sectionList = mDataList.get(i);
            if(sectionList.dtoList.contains(tree)){
                for(int j = i - 1;j>= 0;j--){
                    SectionList remove = mDataList.remove(j);
                    if(j == 0){
                        return remove;
                    }
                }
                break;
            }
        }
        return null;
    }

    public RecyclerView getRecyclerView(){
        return mRecyclerView;
    }
    public void setNestedScrollingEnabled(boolean enable){
        mRecyclerView.setNestedScrollingEnabled(enable);
    }

    public SectionList getItem(int position) {
        // Positions at or past the end give null instead of throwing.
        return position < mDataList.size() ? mDataList.get(position) : null;
    }

    public int getItemCount() {
        // Delegates to the adapter, which reports the size of mDataList.
        return mRvAdapter.getItemCount();
    }

    /**
     * Null is ignored. The new list goes to index 0, then mMaxSize is raised to the largest
     * dtoList size across all lists, with a null dtoList counted as 0; it never shrinks, since
     * clear and removeFrom leave it. The adapter is not notified here, so call updateUI
     * afterwards.
     */
    public void addSectionList(SectionList sectionList) {
        if (sectionList != null) {

            mDataList.add(0, sectionList);
            int size = mDataList.size();
            for (int i = 0; i < size; i++) {
                SectionList list = mDataList.get(i);
                int itemSize = list.dtoList == null ? 0 : list.dtoList.size();
                if (itemSize > mMaxSize) {
                    mMaxSize = itemSize;
                }
            }

            initRecyclerViewHeight();
        }
    }

    /**
     * Redraws everything and jumps to index 0, the newest list, with the horizontal scrollbar
     * hidden during the jump and turned back on 500 ms later.
     */
    public void updateUI() {
        mRvAdapter.notifyDataSetChanged();
        mRecyclerView.setHorizontalScrollBarEnabled(false);
        mRecyclerView.scrollToPosition(0);
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRecyclerView.setHorizontalScrollBarEnabled(true);
            }
        }, 500);
    }

    public boolean isExpand() {
        return isExpand;
    }

    /**
     * Shows the view with the horizontal and per-column vertical scrollbars off, turning them back
     * on after 500 ms. childCount is captured before the delay, so the later loop null-checks each
     * child in case fewer are attached by then.
     */
    public void expand() {
        isExpand = true;
        mRecyclerView.setHorizontalScrollBarEnabled(false);
        final int childCount = mRecyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View listview = mRecyclerView.getChildAt(i);
            listview.setVerticalScrollBarEnabled(false);
        }
        mRecyclerView.setVisibility(View.VISIBLE);
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRecyclerView.setHorizontalScrollBarEnabled(true);
                for (int i = 0; i < childCount; i++) {
                    View listView = mRecyclerView.getChildAt(i);
                    if(listView != null){
                        listView.setVerticalScrollBarEnabled(true);
                    }
                }
            }
        }, 500);
    }

    /**
     * Only hides the view; data and selections stay for the next expand.
     */
    public void collapse() {
        isExpand = false;
        mRecyclerView.setVisibility(View.GONE);
    }

    private void initRecyclerView() {
        mRecyclerView = (RecyclerView) LayoutInflater.from(mContext).inflate(R.layout.view_recycler_view, null);
        mRecyclerView.setHorizontalScrollBarEnabled(false);
        // Each column gets a 1px left offset, and onDraw paints a full-height line in that gap, at
        // child.getX() - 1, as the divider between columns.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
                Paint paint = new Paint();
                paint.setColor(ContextCompat.getColor(mContext,R.color.sdk_color_003));
                int childCount = parent.getChildCount();
                int height = parent.getHeight();
                for(int i = 0;i < childCount;i++){
                    View child = parent.getChildAt(i);
                    c.drawLine(child.getX() - 1, 0, child.getX() - 1, height, paint);//画辅助线
                }
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = 1;
            }
        });
        // Horizontal and reversed, so adapter position 0 is laid out first from the far end, the
        // right in a left-to-right layout, and later positions extend toward the start.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRvAdapter = new RecyclerViewAdapter();
        mRecyclerView.setAdapter(mRvAdapter);

    }

    /**
     * Only stored; it takes effect at the next addSectionList or setHeight, which recompute the
     * height.
     */
    public void setIsWrapContent(boolean isWrapContent) {
        mIsWrapContent = isWrapContent;
    }
    /**
     * Replaces the display-based default and reapplies it immediately when data exists.
     */
    public void setHeight(int height){
        mHeight = height;
        initRecyclerViewHeight();
    }

    private class RecyclerViewAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each column is a plain ListView built in code with no row dividers; its adapter is
            // created once per holder.
            ListView view = new ListView(mContext);
            view.setDividerHeight(0);
            return new RecyclerViewHolder(view);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            SectionList sectionList = mDataList.get(position);
            final RecyclerViewHolder vh = (RecyclerViewHolder) holder;
            int size = mDataList.size();
            // Columns = min(list count, 3): with a 1080px width, 2 lists give 539px columns and 5
            // lists give 359px columns, with the rest reached by scrolling. mMaxColumn is shared
            // with ListViewAdapter.getView, which sizes rows from it, so rows depend on a column
            // having been bound; binding only happens with a non-empty list, so it is at least 1.
            if (size > DEF_RANK) {
                mMaxColumn = DEF_RANK;
            } else {
                mMaxColumn = size;
            }
            //平均给每个列表宽度，减1为了在列表之间有空隙来添加分割线
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams((mWidth / mMaxColumn) - 1,mRecyclerViewHeight);
            vh.listview.setLayoutParams(layoutParams);
            vh.bindView(sectionList);
            // A stored selection is scrolled to the top of its column on bind, with the vertical
            // scrollbar hidden for 500 ms during the jump.
            if (sectionList.currentSelectedPosition != null) {
                vh.listview.setVerticalScrollBarEnabled(false);
                vh.listview.setSelection(sectionList.currentSelectedPosition);
                vh.listview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        vh.listview.setVerticalScrollBarEnabled(true);
                    }
                }, 500);
            }
        }

        @Override
        public int getItemCount() {
            return mDataList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Equals the column count: 1 for zero or one list, 2 for two, 3 for more. Every
            // position shares it, and it changes as lists are added.
            return mDataList.size() > 1 ? mDataList.size() == 2 ? 2 : 3 : 1;
        }
    }

    private class RecyclerViewHolder extends RecyclerView.ViewHolder {

        private ListView listview;
        private ListViewAdapter listviewAdapter;

        private RecyclerViewHolder(View itemView) {
            super(itemView);
            listview = (ListView) itemView;
            listviewAdapter = new ListViewAdapter(listview);
            listview.setAdapter(listviewAdapter);
        }

        private void bindView(SectionList sectionList) {
            listviewAdapter.setData(sectionList);
            // Each column's background comes from its own SectionList, so columns can differ.
            listview.setBackgroundColor(sectionList.listBackgroundColor);
        }
    }


    private class ListViewAdapter extends BaseAdapter {
        private ListView listView;
        private SectionList sectionList;
        /**
         * The label currently highlighted in this column, kept so a tap can unhighlight it
         * directly without rebinding the list.
         */
        private TextView selectedTextView;
        private ListViewAdapter(ListView listView) {
            this.listView = listView;
        }

        @Override
        public int getCount() {
            // No data yet counts as zero rows; once set, a SectionList must have a non-null
            // dtoList.
            return sectionList == null ? 0 : sectionList.dtoList.size();
        }

        @Override
        public Object getItem(int position) {
            return sectionList.dtoList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ListViewHolder listViewHolder;
            if (convertView == null) {
                // Row layout built in code: child 0 is the label, child 1 the 2dp by 16dp
                // selection marker. ListViewHolder and the click handler both read children by
                // these indices, so the add order must stay.
                RelativeLayout rootView = new RelativeLayout(mContext);
                convertView = rootView;
                RelativeLayout.LayoutParams rootViewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                rootViewLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                rootView.setGravity(Gravity.CENTER_VERTICAL);

                TextView sectionView = new TextView(mContext);
                rootView.addView(sectionView, rootViewLayoutParams);

                View selected = new View(mContext);
                rootView.addView(selected, rootViewLayoutParams);

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) selected.getLayoutParams();
                layoutParams.width = StaticUtils.dpToPixel(2);
                layoutParams.height = StaticUtils.dpToPixel(16);
                selected.setLayoutParams(layoutParams);
                // The marker colour is set only when the row is created, from the SectionList
                // bound at that time; recycled rows keep it.
                selected.setBackgroundColor(sectionList.selectedDotColor);

                sectionView.setGravity(Gravity.CENTER_VERTICAL);
                sectionView.setPadding(mSectionItemPaddingLeft, 0, mSectionItemPaddingLeft, 0);
                sectionView.setMaxLines(1);
                sectionView.setEllipsize(TextUtils.TruncateAt.END);
                sectionView.setTextSize(14);
                listViewHolder = new ListViewHolder(convertView);
                convertView.setTag(listViewHolder);
            } else {
                listViewHolder = (ListViewHolder) convertView.getTag();
            }

            // Row width is the full column share, from mMaxColumn as set by the last
            // onBindViewHolder, and height is the fixed 44dp row.
            RelativeLayout.LayoutParams sectionViewLayoutParams = new RelativeLayout.LayoutParams(mWidth / mMaxColumn, mSectionItemHeight);
            listViewHolder.tvSection.setLayoutParams(sectionViewLayoutParams);

            listViewHolder.tvSection.setText(sectionList.getTag(position));

            // Binding also refreshes selectedTextView, so it ends up pointing at whichever
            // recycled view last drew the selected row.
            if (sectionList.currentSelectedPosition != null && (sectionList.currentSelectedPosition == position )) {
                listViewHolder.tvSection.setBackgroundColor(sectionList.selectedItemColor);
                listViewHolder.tvSection.setTextColor(sectionList.selectedTextColor);
                listViewHolder.selected.setVisibility(View.VISIBLE);
                selectedTextView = listViewHolder.tvSection;
            } else {
                listViewHolder.tvSection.setBackgroundColor(sectionList.defaultItemColor);
                listViewHolder.tvSection.setTextColor(sectionList.defaultTextColor);
                listViewHolder.selected.setVisibility(View.GONE);
            }

            final ListViewHolder lvh = listViewHolder;
            // A new listener is set on every bind, so the captured position and lvh always match
            // the row as currently bound.
            listViewHolder.tvSection.setOnClickListener(new MildClickListener() {

                @Override
                public void onMildClick(View v) {
                    //点击某项的时候，先定位到该项，使其处于该列表的最顶端
                    listView.setVerticalScrollBarEnabled(false);
                    listView.setSelection(position);
                    // Read before any change; -1 stands for no earlier selection.
                    int previousPosition = sectionList.currentSelectedPosition == null ? -1 : sectionList.currentSelectedPosition;
                    listView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            listView.setVerticalScrollBarEnabled(true);
                        }
                    }, 500);

                    // The highlight moves only when a selection already exists and differs; with
                    // none selected, the tap scrolls and reports but highlights nothing. The old
                    // label's marker is found as child 1 of its parent.
                    if(sectionList.currentSelectedPosition != null && sectionList.currentSelectedPosition != position){
                        if (selectedTextView != null) {
                            selectedTextView.setBackgroundColor(sectionList.defaultItemColor);
                            selectedTextView.setTextColor(sectionList.defaultTextColor);
                            ((ViewGroup) selectedTextView.getParent()).getChildAt(1).setVisibility(View.GONE);
                        }
                        lvh.tvSection.setBackgroundColor(sectionList.selectedItemColor);
                        lvh.tvSection.setTextColor(sectionList.selectedTextColor);
                        lvh.selected.setVisibility(View.VISIBLE);
                        sectionList.currentSelectedPosition = position;
                        selectedTextView = lvh.tvSection;
                    }

                    // Called on every tap, even a repeat: with 2 selected, tapping 5 gives
                    // refresh(item 5, item 2), tapping 5 again gives refresh(item 5, item 5), and
                    // with no selection the previous item is null.
                    if (mRefreshSectionListener != null) {
                        mRefreshSectionListener.refresh(
                                sectionList.getItem(position),
                                previousPosition < 0 ? null : sectionList.getItem(previousPosition));
                    }
                }
            });

            return convertView;
        }

        /**
         * selectedTextView is not cleared here; it is reassigned only when a selected row is
         * bound.
         */
        public void setData(SectionList sectionList) {
            this.sectionList = sectionList;
            notifyDataSetChanged();
        }
    }

    /**
     * Caches the label and marker by child index from the RelativeLayout built in getView.
     */
    private static class ListViewHolder {
        private TextView tvSection;
        private View selected;
        private RelativeLayout root;

        private ListViewHolder(View view) {
            root = (RelativeLayout) view;
            tvSection = (TextView) root.getChildAt(0);
            selected = root.getChildAt(1);//参考上面的实现，这里获取到的是小圆点
        }
    }

}
