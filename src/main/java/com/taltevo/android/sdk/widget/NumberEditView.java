/*
 * A stepper control with a minus button, a number label and a plus button, inflated from a layout,
 * which holds a double value kept between a minimum and a maximum. A click on either button moves
 * the value by the step length and clamps it. setNum clamps as well. Each of these paths ends in
 * updateUI, which rewrites the label, through the optional DisplayLoader when one is set, and
 * disables the button whose bound has been reached. setMin, setMax and setStepLength only store
 * their value: they do not reclamp the current number or refresh the buttons.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;

public class NumberEditView extends LinearLayout {

    private ImageButton mBtnMinus;
    private TextView mTvNum;
    private ImageButton mBtnPlus;

    private double mMin = 0;
    private double mMax = Integer.MAX_VALUE;
    private double mStepLength = 1;
    private double mNum = 0;

    /**
     * One listener serves both buttons and tells them apart by view id. For example, with value
     * 0.5, step 1 and min 0, minus gives -0.5, which is clamped back to 0.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.count_view_minus) {
                mNum -= mStepLength;
                if (mNum < mMin) {
                    mNum = mMin;
                }
                updateUI();
            } else if (v.getId() == R.id.count_view_plus) {
                mNum += mStepLength;
                if (mNum > mMax) {
                    mNum = mMax;
                }
                updateUI();
            }
        }
    };

    private DisplayLoader mDisplayLoader;

    public NumberEditView(Context context) {
        super(context);
        init();
    }

    public NumberEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NumberEditView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Inflates into this view itself, so the three children can be looked up below through
        // this view's findViewById.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_number_editview, this);

        mBtnMinus = (ImageButton) findViewById(R.id.count_view_minus);
        mTvNum = (TextView) findViewById(R.id.count_view_num);
        mBtnPlus = (ImageButton) findViewById(R.id.count_view_plus);

        // Runs before any setter, so the label first shows the default 0, and minus starts
        // disabled because 0 equals the default minimum.
        updateUI();

        initListeners();
    }

    private void initListeners() {
        mBtnMinus.setOnClickListener(mMildClickListener);
        mBtnPlus.setOnClickListener(mMildClickListener);
    }

    public double getNum() {
        return mNum;
    }

    /**
     * Min is checked before max, so if min was set above max, any value ends up at max.
     */
    public void setNum(double num) {
        if (num < mMin) {
            num = mMin;
        }
        if (num > mMax) {
            num = mMax;
        }
        mNum = num;
        updateUI();
    }

    private void updateUI() {
        if (mDisplayLoader != null) {
            // The loader gets no argument, so it has to read the value itself, for example through
            // getNum().
            mTvNum.setText(mDisplayLoader.onNumberDisplayLoad());
        } else {
            mTvNum.setText(String.valueOf(mNum));
        }
        // An exact double comparison; because both click paths clamp to the bound, reaching a
        // bound makes the value equal to it and disables that button.
        mBtnMinus.setEnabled(mNum != mMin);
        mBtnPlus.setEnabled(mNum != mMax);
    }

    public double getMin() {
        return mMin;
    }

    /**
     * Stores the bound only; the current value and button states stay as they are until the next
     * setNum, click or setDisplayLoader.
     */
    public void setMin(double min) {
        mMin = min;
    }

    public double getMax() {
        return mMax;
    }

    public void setMax(double max) {
        mMax = max;
    }

    public double getStepLength() {
        return mStepLength;
    }

    /**
     * A zero step leaves the value unchanged on clicks, and a negative one swaps the direction of
     * the two buttons.
     */
    public void setStepLength(double stepLength) {
        mStepLength = stepLength;
    }

    public DisplayLoader getDisplayLoader() {
        return mDisplayLoader;
    }

    /**
     * 设置数字显示加载器，如果设置了比如，你希望显示 5 个人，那么只要进行比如 return num + "个人"; 这样的处理。 如果不设置，则直接显示的是数字的数值。
     */
    public void setDisplayLoader(DisplayLoader displayLoader) {
        mDisplayLoader = displayLoader;
        updateUI();
    }

    public interface DisplayLoader {
        /**
         * 数字显示加载
         */
        String onNumberDisplayLoad();
    }
}
