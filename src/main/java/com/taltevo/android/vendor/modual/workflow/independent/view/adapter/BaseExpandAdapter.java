/*
 * A base list adapter that shows at most three items and adds a tap-to-expand footer to the owning
 * list view. setData stores the full list and the visible slice; with three or fewer items it
 * hides and removes the footer. expand runs when the footer is tapped: it switches the visible
 * slice between the first three items and all of them, and swaps the footer text and arrow.
 * getCount and getItem read only the visible slice, and subclasses supply the rows by overriding
 * getView.
 */
package com.taltevo.android.vendor.modual.workflow.independent.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.TintUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class BaseExpandAdapter<E> extends BaseAdapter {
    private View mFooterView;
    private TextView mTextView;
    private ImageView mExpandDrawable;
    private Drawable mDrawable;
    /**
     * Number of items shown while collapsed; the footer appears only when the data has more than
     * this.
     */
    public static final int DEFAULT_SHOW_COUNT = 3;
    private Context mContext;
    private ListView mListView;
    /**
     * True while only the first three items are shown; only expand changes it.
     */
    private boolean shrink = true;
    private List<E> mShowData = new ArrayList<>();
    private List<E> mAllData = new ArrayList<>();

    public BaseExpandAdapter(Context context, ListView listView){
        mContext = context;
        mListView = listView;
        //需要折叠时的数据条数的footerview
        mFooterView = LayoutInflater.from(mContext).inflate(R.layout.list_footer_expand_adapter,null,false);
        int height = mContext.getResources().getDimensionPixelSize(R.dimen.default_height);
        mFooterView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        mTextView = (TextView) mFooterView.findViewById(R.id.text);
        mExpandDrawable = (ImageView)mFooterView.findViewById(R.id.expand_drawable);
        mDrawable = TintUtils.tintDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_expand_down), ContextCompat.getColor(mContext, R.color.sdk_color_099));
        mExpandDrawable.setImageDrawable(mDrawable);
        mFooterView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                expand();
            }
        });
        // The footer joins the list view here, before the owner calls setAdapter, which older
        // ListView versions require for footers.
        mListView.addFooterView(mFooterView);
    }

    public void setData(List<E> data) {
        // The caller's list is stored as the same reference, so later changes to that list appear
        // the next time expand rebuilds the slice.
        mAllData = data;
        this.mShowData.clear();
        if(CollectionUtils.isNotEmpty(mAllData)) {
            //如果data的数据条不多于限制条数，就不显示expand按钮
            if (mAllData.size() <= DEFAULT_SHOW_COUNT) {
                mFooterView.setVisibility(View.GONE);
                mShowData.addAll(mAllData);
                mListView.removeFooterView(mFooterView);
            } else {
                mFooterView.setVisibility(View.VISIBLE);
                for (int i = 0; i < DEFAULT_SHOW_COUNT; i++) {
                    mShowData.add(mAllData.get(i));
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 设置listView的高度,按各子项测量高度与分隔线高度累加
     * @param listView
     */
    protected void setListViewHeightBasedOnChildren(ListView listView) {
        if (listView == null) return;

        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            View childView = listAdapter.getView(i, null, listView);
            // Measuring with 0 for both specs means UNSPECIFIED, so each row reports its natural
            // height.
            childView.measure(0, 0);
            totalHeight += childView.getMeasuredHeight();
        }

        ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
        // Dividers sit only between rows, so three rows of 48 px with a 1 px divider give 144 + 1
        // × 2 = 146 px.
        layoutParams.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(layoutParams);
    }

    private void expand() {
        if (mFooterView.getVisibility() == View.GONE) {
            mFooterView.setVisibility(View.VISIBLE);
        }
        mShowData.clear();
        // With 5 items collapsed, one tap shows all 5 with the up arrow and the collapse text. A
        // second tap rebuilds the first three with the down arrow and the expand text.
        if (shrink) {
            shrink = false;
            mShowData.addAll(mAllData);
            mTextView.setText("收起更多");
            mDrawable = TintUtils.tintDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_expand_up), ContextCompat.getColor(mContext, R.color.sdk_color_099));
            mExpandDrawable.setImageDrawable(mDrawable);
        } else {
            shrink = true;
            for (int i=0;i<DEFAULT_SHOW_COUNT;i++) {
                mShowData.add(mAllData.get(i));
            }
            mTextView.setText("展开更多");
            mDrawable = TintUtils.tintDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_expand_down), ContextCompat.getColor(mContext, R.color.sdk_color_099));
            mExpandDrawable.setImageDrawable(mDrawable);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mShowData.size();
    }

    @Override
    public E getItem(int i) {
        return mShowData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is simply the position within the visible slice.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        return null;
    }
}
