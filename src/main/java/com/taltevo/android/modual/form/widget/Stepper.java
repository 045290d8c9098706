/*
 * Numeric form input: an inflated layout holds an EditText between minus and plus buttons, and the
 * value is kept in a nullable Double. Each button tap first re-parses the typed text, then steps
 * by mStepLength and clamps to [mMin, mMax]. updateUI then writes the value back, dropping the
 * ".0" from whole numbers unless a DecimalFormat pattern is set. It also disables a button when
 * the value sits exactly on the matching bound. Step mode is off by default; setStepEnable and
 * setReadOnly show or hide the buttons and switch the text between centred and mEditGravity.
 */
package com.taltevo.android.modual.form.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;

import java.text.DecimalFormat;

public class Stepper extends LinearLayout {
    /**
     * The default bounds are the int limits held as doubles, -2147483648 and 2147483647.
     */
    public double mMin = Integer.MIN_VALUE; //最小值
    public double mMax = Integer.MAX_VALUE;
    public double mStepLength = 1; //步长
    /**
     * null means no number yet: updateUI leaves the text alone and keeps both buttons enabled.
     */
    public Double mCurrentNum = null;
    public boolean mStepEnable = false;//默认不开启减加，直接显示数字
    public int mInputLayoutDefaultWidth = 0; // 默认设置0

    public AppCompatButton mIbMinus;//减
    public AppCompatButton mIbAdd;//加
    public EditText mEditText;
    /**
     * When null, updateUI uses its own whole-number trimming instead of a pattern.
     */
    public DecimalFormat mDecimalFormat;
    public View mRoot;
    /**
     * Gravity for non-step mode; setEditGravity only stores it, so it takes effect on the next
     * setStepEnable call.
     */
    public int mEditGravity = Gravity.RIGHT;

    public Stepper(Context context) {
        super(context);
        initViews();
    }

    public Stepper(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public Stepper(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * 设置减加按钮点击事件
     */
    private void initListeners() {
        mIbMinus.setOnClickListener(mMildClickListener);
        mIbAdd.setOnClickListener(mMildClickListener);
    }

    private void initViews() {
        // With attachToRoot true, inflate returns this Stepper, so mRoot is the widget itself and
        // the layout's views become its children.
        mRoot = LayoutInflater.from(getContext()).inflate(R.layout.widget_stepper, this, true);
        // Both buttons share one tint list, and SRC_IN makes the tint fully replace the
        // background's colour.
        ColorStateList colorStateList = ContextCompat.getColorStateList(getContext(), R.color.theme_color_selector);
        mIbMinus = mRoot.findViewById(R.id.btn_minus);
        ViewCompat.setBackgroundTintList(mIbMinus, colorStateList);
        ViewCompat.setBackgroundTintMode(mIbMinus, PorterDuff.Mode.SRC_IN);
        mIbAdd = mRoot.findViewById(R.id.btn_add);
        ViewCompat.setBackgroundTintList(mIbAdd, colorStateList);
        ViewCompat.setBackgroundTintMode(mIbAdd, PorterDuff.Mode.SRC_IN);
        mEditText = mRoot.findViewById(R.id.edit_text);
        // At construction mCurrentNum is null, so this only sets both buttons enabled before the
        // listeners are attached.
        updateUI();
        initListeners();
    }

    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.btn_minus) {//点击减数
                mEditText.requestFocus();
                // Re-parsing first makes a step start from whatever the user typed. For example,
                // with text "2.5", a step of 1 and a minimum of 0, taps give 1.5, then 0.5, then
                // 0, which disables minus.
                parseNumber();
                if (mCurrentNum == null) {
                    // Empty text with no earlier value starts from 0, so the first plus shows 1
                    // and the first minus shows -1.
                    mCurrentNum = 0D;
                }
                mCurrentNum -= mStepLength;
                if (mCurrentNum < mMin) {
                    mCurrentNum = mMin;
                }
                updateUI();
            } else if (v.getId() == R.id.btn_add) {
                mEditText.requestFocus();
                parseNumber();
                if (mCurrentNum == null) {
                    mCurrentNum = 0D;
                }
                mCurrentNum += mStepLength;
                // Clamping to the bound is what lets updateUI's exact-equality check disable the
                // plus button.
                if (mCurrentNum > mMax) mCurrentNum = mMax;
                updateUI();
            }
        }
    };

    /**
     * 把控件上的数字转换成Double暂存到mCurrentNum
     */
    private void parseNumber() {
        String temp = mEditText.getText().toString();
        try {
            // Empty text leaves the previous value in place; unparseable text throws, and the
            // exception is caught and logged, so the previous value is kept as well.
            if (!Utils.isNullString(temp)) {
                mCurrentNum = Double.parseDouble(temp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据是否带有小数，对Double进行格式化，然后显示在EditView上
     */
    private void updateUI() {
        if (mCurrentNum != null) {
            String number = String.valueOf(mCurrentNum);

            if (mDecimalFormat != null) {

                number = mDecimalFormat.format(mCurrentNum);

            } else {

                // intValue truncates, so equality holds only for whole values: 3.0 is shown as
                // "3", while 2.5 keeps String.valueOf's "2.5".
                int ri = mCurrentNum.intValue();
                if (ri == mCurrentNum) {
                    number = String.valueOf(ri);
                }
            }

            mEditText.setText(number);
            if (mEditText.getText() != null) {
                // Moves the cursor to the end of the newly set text.
                mEditText.setSelection(mEditText.getText().length());
            }
        }

        // The Double unboxes here, so this is a numeric comparison; a button is disabled only when
        // the value equals its bound exactly.
        mIbMinus.setEnabled(mCurrentNum == null || mCurrentNum != mMin);
        mIbAdd.setEnabled(mCurrentNum == null || mCurrentNum != mMax);
    }

    /**
     * 设置数字最小值
     */
    public void setMin(double min) {
        // Only refreshes the text and button states; the current value is not re-clamped to the
        // new bound.
        this.mMin = min;
        updateUI();
    }

    /**
     * 设置数字最大值
     */
    public void setMax(double max) {
        this.mMax = max;
        updateUI();
    }

    /**
     * 设置步长
     */
    public void setStepLength(double step) {
        // Does not refresh the UI; the new step applies from the next tap.
        this.mStepLength = step;
    }

    /**
     * 保持宽度与其它表单元素输入框宽度相同，否则外观有差异
     */
    public void setMaxWidth(int width) {
        ViewGroup.LayoutParams p = mEditText.getLayoutParams();
        // In step mode the fixed stepper dimension is used and the width argument is ignored, so
        // call this after setStepEnable for the width to match the mode.
        if (isStepEnable()) {//在减加显示模式下
            p.width = getResources().getDimensionPixelOffset(R.dimen.form_stepper_width);
        } else {
            p.width = width;
        }
        mEditText.setLayoutParams(p);
    }

    /**
     * 开启减加功能
     *
     * @param stepEnable 是否支持加减
     */
    public void setStepEnable(boolean stepEnable) {
        mStepEnable = stepEnable;
        mIbAdd.setVisibility(stepEnable ? View.VISIBLE : View.GONE);
        mIbMinus.setVisibility(stepEnable ? View.VISIBLE : View.GONE);
        mEditText.setGravity(stepEnable ? Gravity.CENTER : mEditGravity);
    }

    /**
     * 设置只读
     */
    public void setReadOnly(boolean readOnly) {
        if (readOnly) {
            // Read-only hides the buttons and disables typing; leaving read-only always turns step
            // mode on.
            setStepEnable(false);
            mEditText.setEnabled(false);
        } else {
            setStepEnable(true);
            mEditText.setEnabled(true);
        }
    }

    /**
     * 设置小数位的格式
     */
    public void setDecimalFormatPattern(String pattern) {
        // A null pattern keeps any earlier format; a new pattern shows on the next updateUI call,
        // not straight away.
        if (pattern == null) return;
        mDecimalFormat = new DecimalFormat(pattern);
    }

    public boolean isStepEnable() {
        return mStepEnable;
    }

    public double getMinLimit() { return mMin; }

    public double getMaxLimit() { return mMax; }

    public EditText getEditText() {
        return mEditText;
    }

    /**
     * 设置gravity
     * @param gravity
     */
    public void setEditGravity(int gravity) {
        mEditGravity = gravity;
    }
}
