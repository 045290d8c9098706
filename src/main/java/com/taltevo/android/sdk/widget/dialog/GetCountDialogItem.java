package com.taltevo.android.sdk.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.NumberEditView;

/**
 * GetCountDialog中的Item
 */
public class GetCountDialogItem extends LinearLayout implements NumberEditView.DisplayLoader{

    private LinearLayout mLayout;
    private TextView mTvTitle;
    private NumberEditView mNumberEditView;
    /**
     * Upper bound for the count, 99 unless the four argument constructor gives one; the lower
     * bound is always 0.
     */
    private int max = 99;
    private Context mContext;

    public GetCountDialogItem(Context context, String title, int count) {
        super(context);
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.dialog_get_count_item, this);
        initView(title, count);
    }

    public GetCountDialogItem(Context context, String title, int count, int maxNum) {
        super(context);
        mContext = context;
        // Set before initView, since initView passes max to the number view.
        max = maxNum;
        LayoutInflater.from(mContext).inflate(R.layout.dialog_get_count_item, this);
        initView(title, count);
    }

    private void initView(String title, int count) {
        mLayout = (LinearLayout) findViewById(R.id.ll_get_count_item_content);
        mTvTitle = (TextView) findViewById(R.id.tv_get_count_item_count);
        mTvTitle.setText(title);
        mNumberEditView = (NumberEditView) findViewById(R.id.number_editview);
        mNumberEditView.setDisplayLoader(this);
        mNumberEditView.setMin(0);
        mNumberEditView.setMax(max);
        // The number is set after min and max so the start count is applied with those bounds
        // already in place.
        mNumberEditView.setNum(count);
    }

    /**
     * it is for you to setCount data
     * @param count initial data
     */
    public void setCount(int count){
        mNumberEditView.setNum(count);
    }

    /**
     * use this method to get the count data
     * @return the count data
     */
    public int getCount() {
        // The number view's value is cast to int, dropping any fraction.
        return (int) mNumberEditView.getNum();
    }

    /**
     * this method please return the number that will be displayed
     * @return the number to be displayed in the edit view
     */
    @Override
    public String onNumberDisplayLoad() {
        // Shown text is the integer count, so a value of 3 displays as "3".
        return String.valueOf(getCount());
    }

}
