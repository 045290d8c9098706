/*
 * Shows one row of adapter-supplied views and, when they do not all fit the width, drops trailing
 * ones and shows a separate "more" view after the rest. setAdapter and every adapter change notice
 * rebuild all children through addViews. onLayout then trims from the end against the width,
 * reserving room for the more view, and places that view by hand. The observer is registered with
 * the adapter while the view is attached and unregistered on detach. Spacing and the more layout
 * come from the view's styled attributes, read once at construction.
 */
package com.taltevo.android.modual.standardlaunchpad.appmanagement.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.taltevo.android.R;

public class CollectionWithMoreIconView extends LinearLayout {
    private BaseAdapter mAdapter;
    private DataSetObserver mDataSetObserver;
    /**
     * Gap in pixels used between items and in the fit test; 0 when the attribute is absent.
     */
    private int mSpacing;
    /**
     * Inflated once with no parent and then added or removed as a child during layout, so
     * getParent() tells whether it is currently shown.
     */
    private View mMoreIcon;
    /**
     * Replaced in init by params sized to the measured more view; the wrap-content default stays
     * only when no more layout is given.
     */
    private LinearLayout.LayoutParams mMoreIconParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    /**
     * Sum of child widths, recomputed in each onLayout and reduced as children are removed; it
     * also gives the more view's left edge.
     */
    private int mItemsTotalWidth;
    /**
     * Stays 0 without a more layout, so the fit test then reserves no room for it.
     */
    private int mMoreIconWidth;
    private int mMoreIconHeight;

    public CollectionWithMoreIconView(Context context) {
        super(context);
        init(null);
    }

    public CollectionWithMoreIconView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CollectionWithMoreIconView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * attrs may be null, in which case the defaults of 0 apply and no more view is created.
     */
    private void init(@Nullable AttributeSet attrs){
        TypedArray typeArray = this.getContext().obtainStyledAttributes(attrs , R.styleable.CollectionWithMoreIconView);
        //第0项为间距, 第1项为more图标布局
        mSpacing =  typeArray.getDimensionPixelOffset(0,0);
        int moreIconId =  typeArray.getResourceId(1,0);
        if(moreIconId !=0){
            mMoreIcon = LayoutInflater.from(this.getContext()).inflate(moreIconId,null);
            // Measured once with no constraint, so its natural size is known before any layout and
            // can be reserved in the width check.
            mMoreIcon.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            mMoreIconWidth = mMoreIcon.getMeasuredWidth();
            mMoreIconHeight = mMoreIcon.getMeasuredHeight();
            mMoreIconParams = new LayoutParams(mMoreIconWidth,mMoreIconHeight);
        }
        // The TypedArray must be handed back once its values are read.
        typeArray.recycle();
        mDataSetObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // Any adapter change rebuilds every child from scratch and drops earlier trimming;
                // the following layout pass trims again.
                addViews();
                //刷新
                requestLayout();
            }

            @Override
            public void onInvalidated() {
                super.onInvalidated();
            }
        };
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Redraws when this view or an ancestor changes visibility.
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // LinearLayout positions the children first; the widths read below come from that pass.
        super.onLayout(changed, l, t, r, b);
        int w = this.getWidth();
        int h = this.getHeight();
        //已有view的个数 以及宽度
        int count = this.getChildCount();
        mItemsTotalWidth = 0;
        for(int i=0; i < count; i++){
            mItemsTotalWidth += this.getChildAt(i).getWidth();
        }

        //判断是否能放进去 如果不能放进去 移除最后一个
        while ((mItemsTotalWidth + mSpacing* count + mMoreIconWidth )> w ){
            int index = this.getChildCount() -1;
            View view = this.getChildAt(index);
            removeViewAt(index);
            mItemsTotalWidth -= view.getWidth();
            count = index;
        }
        // Read again because removals changed the child count.
        count = this.getChildCount();

        //是否需要添加more图标
        if(mAdapter != null && count < mAdapter.getCount()){
            // addViewInLayout adds the view without asking for another layout, and the view is
            // placed by hand because the LinearLayout pass has already run. In the example above
            // its left edge is 160+20=180; with height 60 and a 24-px more view the top is
            // (60-24)/2=18.
            if(mMoreIcon != null && mMoreIcon.getParent() == null){
                //添加到view中
                this.addViewInLayout(mMoreIcon,-1,mMoreIconParams);
                //布局more icon
                mMoreIcon.layout(
                        this.mItemsTotalWidth + mSpacing* count,
                        (h - mMoreIconHeight)/2,
                        this.mItemsTotalWidth + mSpacing* count +mMoreIconWidth,
                        (h - mMoreIconHeight)/2+mMoreIconHeight
                );
            }
        }else{
            // Everything fits or no adapter is set, so a more view shown earlier is taken out.
            if(mMoreIcon != null && mMoreIcon.getParent() != null){
                removeViewInLayout(mMoreIcon);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Unregistering first keeps the observer from being registered twice, which
        // DataSetObservable rejects with IllegalStateException; the adapter's unregister absorbs
        // that error when nothing was registered.
        if(mAdapter != null){
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
            mAdapter.registerDataSetObserver(mDataSetObserver);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if(mAdapter != null){
            // Stops adapter changes from rebuilding children while detached; onAttachedToWindow
            // registers the observer again.
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        super.onDetachedFromWindow();
    }

    public BaseAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(BaseAdapter mAdapter) {
        // A null adapter is ignored and the current one is kept. The observer is unregistered from
        // the old adapter before it is registered with the new one.
        if(mAdapter != null){
            if(this.mAdapter != null){
                this.mAdapter.unregisterDataSetObserver(mDataSetObserver);
            }
            this.mAdapter = mAdapter;
            this.mAdapter.registerDataSetObserver(mDataSetObserver);
            addViews();
            invalidate();
        }
    }

    /**
     * removeAllViews also removes the more view, which onLayout may add back. With no adapter or
     * zero items the view is left empty.
     */
    private void addViews(){
        this.removeAllViews();
        mItemsTotalWidth = 0;
        if(mAdapter != null && mAdapter.getCount() != 0){
            // Gravity is set only when there are items to show.
            this.setGravity(Gravity.CENTER_VERTICAL);
            int count = mAdapter.getCount();
            // Every item except the last gets mSpacing as its right margin, so n items carry n-1
            // gaps, while the fit test in onLayout counts one gap per child.
            for(int i =0; i<count;i++){
                // The base adapter returns null here, so the views come from a subclass's getView;
                // addView gives the child params of this layout's type, which the margin cast
                // relies on.
                View view = mAdapter.getView(i);
                //直接添加到view中 由adapter 值来 由系统分配位置
                addView(view);
                //view 间隔
                if( i < count -1 ){
                    ((LayoutParams)view.getLayoutParams()).rightMargin = mSpacing;
                }
            }
        }
    }

    /**
     * Minimal adapter whose defaults are 0 items and null views; notifyDataSetChanged tells every
     * registered observer, which for this view rebuilds its children.
     */
    public static abstract class BaseAdapter{
        private final DataSetObservable mDataSetObservable = new DataSetObservable();
        public int getCount(){
            return 0;
        }
        public Object getItem(int position){
            return null;
        };
        public View getView(int position){
            return null;
        };
        public void notifyDataSetChanged() {
            mDataSetObservable.notifyChanged();
        }
        public void registerDataSetObserver(DataSetObserver observer) {
            mDataSetObservable.registerObserver(observer);
        }
        public void unregisterDataSetObserver(DataSetObserver observer) {
            // DataSetObservable throws IllegalStateException for an observer that was never
            // registered; it is printed here rather than thrown, so callers may unregister
            // unconditionally.
            try{
                mDataSetObservable.unregisterObserver(observer);
            }catch (IllegalStateException e ){
                e.printStackTrace();
            }
        }
    }
}
