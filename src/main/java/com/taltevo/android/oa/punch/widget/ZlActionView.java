/*
 * A bar of up to three tappable text actions separated by two dividers, configured from XML
 * attributes and adjustable at runtime per Position. The constructor reads attributes, inflates
 * the layout, then applies the texts; taps on any action go through one click handler to the
 * matching OnClickListener method. Every visibility change recomputes which dividers show and
 * hides the whole bar once all three actions are gone. The divider style decides whether dividers
 * appear, their margins, and whether they draw or only hold space.
 */
package com.taltevo.android.oa.punch.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;

public class ZlActionView extends LinearLayout {
    /**
     * This nested name shadows View.OnClickListener inside the class, so the setOnClickListener
     * below is an overload taking this type and does not replace View's own click handler on the
     * bar.
     */
    public interface OnClickListener {
        void onFirstActionClick(TextView view);
        void onSecondActionClick(TextView view);
        void onThirdActionClick(TextView view);
    }

    public enum Position {
        FIRST,
        SECOND,
        THIRD,
    }

    /**
     * Plain int constants compared against the integer read from attributes; values outside 0..3
     * fall into the None branch of setDividerStyle.
     */
    public interface DividerStyle {
        int None = 0;
        int WhiteFill = 1;
        int GreyFill = 2;
        int GreyCenter = 3;
    }

    private TextView mTvFirst, mTvSecond, mTvThird;
    private View mDividerFirst, mDividerSecond;

    /**
     * Defaults that initAttributes overwrites; the attribute default for the divider style is
     * None, so GreyCenter here does not survive construction.
     */
    private boolean mFirstVisible = true;
    private boolean mSecondVisible = true;
    private boolean mThirdVisible = false;

    private boolean mDividerEnable = true;
    private int mDividerStyle = DividerStyle.GreyCenter;

    //attributes
    private String mFirstText;
    private String mSecondText;
    private String mThirdText;

    //callbacks
    private OnClickListener mOnClickListener;

    public ZlActionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attributes fill the fields that initViews applies, and initText needs the text views
        // that initViews binds.
        initAttributes(attrs, defStyle);
        initViews();
        initText();
    }

    public ZlActionView(Context context) {
        this(context, null);
    }

    public ZlActionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initViews() {
        // Attaching to this layout makes the inflated children its own, so findViewById below
        // finds them.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_zl_action_view, this, true);
        mTvFirst = (TextView) findViewById(R.id.tv_first);
        mTvSecond = (TextView) findViewById(R.id.tv_second);
        mTvThird = (TextView) findViewById(R.id.tv_third);
        mDividerFirst = findViewById(R.id.divider_first);
        mDividerSecond = findViewById(R.id.divider_second);

        initListeners();

        setVisibility(Position.FIRST, mFirstVisible);
        setVisibility(Position.SECOND, mSecondVisible);
        setVisibility(Position.THIRD, mThirdVisible);
        setDividerStyle(mDividerStyle);
    }

    private void initAttributes(AttributeSet attrs, int defStyle) {
        TypedArray typedArray = getContext().obtainStyledAttributes(
                attrs, R.styleable.ZlActionView, defStyle, 0);

        // A positive resource id means the attribute referenced a string resource, which is
        // loaded; otherwise the literal value is read, null when absent. Indexes are positions in
        // R.styleable.ZlActionView: 0 to 2 texts, 3 to 5 visibilities, 6 divider style.
        int first = typedArray.getResourceId(0, 0);
        mFirstText = first > 0 ? getResources().getText(first).toString() : typedArray.getString(0);

        int second = typedArray.getResourceId(1, 0);
        mSecondText = second > 0 ? getResources().getText(second).toString() : typedArray.getString(1);

        int third = typedArray.getResourceId(2, 0);
        mThirdText = third > 0 ? getResources().getText(third).toString() : typedArray.getString(2);

        mDividerStyle = typedArray.getInt(6, DividerStyle.None);

        mFirstVisible = typedArray.getBoolean(3, true);
        mSecondVisible = typedArray.getBoolean(4, true);
        mThirdVisible = typedArray.getBoolean(5, false);

        // The array must not be used after recycling, so everything needed is copied into fields
        // first.
        typedArray.recycle();
    }

    private void initListeners() {
        mTvFirst.setOnClickListener(mMildClickListener);
        mTvSecond.setOnClickListener(mMildClickListener);
        mTvThird.setOnClickListener(mMildClickListener);
    }

    private void initText() {
        // Unlike the public setText, null texts are passed straight through here.
        mTvFirst.setText(mFirstText);
        mTvSecond.setText(mSecondText);
        mTvThird.setText(mThirdText);
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // Only the three action views register this listener, so the cast to TextView holds;
            // with no listener set, taps do nothing.
            switch (v.getId()) {
                case R.id.tv_first:
                    if (mOnClickListener != null) {
                        mOnClickListener.onFirstActionClick((TextView) v);
                    }
                    break;
                case R.id.tv_second:
                    if (mOnClickListener != null) {
                        mOnClickListener.onSecondActionClick((TextView) v);
                    }
                    break;
                case R.id.tv_third:
                    if (mOnClickListener != null) {
                        mOnClickListener.onThirdActionClick((TextView) v);
                    }
                    break;
            }
        }
    };

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public void setText(Position position, int resId) {
        // A zero id is ignored rather than looked up.
        if (resId != 0) {
            setText(position, getResources().getString(resId));
        }
    }

    public TextView getTextViewByPosition(Position position) {
        TextView textView = null;
        // A null position yields null, which each caller checks before use.
        if (position != null) {
            switch (position) {
                case FIRST:
                    textView = mTvFirst;
                    break;
                case SECOND:
                    textView = mTvSecond;
                    break;
                case THIRD:
                    textView = mTvThird;
                    break;
            }
        }
        return textView;
    }

    public void setTag(Position position, Object object) {
        if (position != null) {
            TextView textView = getTextViewByPosition(position);
            if (textView != null) {
                textView.setTag(object);
            }
        }
    }

    public void setText(Position position, String text) {
        // Text rejected by Utils.isNullString is ignored, leaving the current label in place.
        if (position != null && !Utils.isNullString(text)) {
            TextView textView = getTextViewByPosition(position);
            if (textView != null) {
                textView.setText(text);
            }
        }
    }

    public void setTextColor(Position position, int color) {
        // Zero is skipped, so a fully transparent colour (int 0) cannot be applied through this
        // method; setBackgroundColor below follows the same rule.
        if (position != null && color != 0) {
            TextView textView = getTextViewByPosition(position);
            if (textView != null) {
                textView.setTextColor(color);
            }
        }
    }

    public void setBackgroundColor(Position position, int color) {
        if (position != null && color != 0) {
            TextView textView = getTextViewByPosition(position);
            if (textView != null) {
                textView.setBackgroundColor(color);
            }
        }
    }

    public void setVisibility(Position position, boolean visible) {
        if (position != null) {
            switch (position) {
                case FIRST:
                    // The flag is stored alongside the view state because updateDividers decides
                    // from the flags.
                    mFirstVisible = visible;
                    mTvFirst.setVisibility(visible ? VISIBLE : GONE);
                    break;
                case SECOND:
                    mSecondVisible = visible;
                    mTvSecond.setVisibility(visible ? VISIBLE : GONE);
                    break;
                case THIRD:
                    mThirdVisible = visible;
                    mTvThird.setVisibility(visible ? VISIBLE : GONE);
                    break;
            }

            // Example: hiding SECOND while FIRST and THIRD show keeps the first divider, since
            // FIRST and THIRD are visible, and removes the second.
            updateDividers();

            // When all three actions are gone the bar itself collapses; showing any one again
            // restores it. These calls use View's int overload, not this method.
            if (mTvFirst.getVisibility() == GONE && mTvSecond.getVisibility() == GONE && mTvThird.getVisibility() == GONE) {
                setVisibility(GONE);
            } else {
                setVisibility(VISIBLE);
            }
        }
    }

    private void updateDividers() {
        if (mDividerEnable) {
            // A divider appears only between visible neighbours: the first needs FIRST plus either
            // later action, the second needs SECOND and THIRD. WhiteFill makes a shown divider
            // INVISIBLE, so it keeps its space but draws nothing.
            if (mFirstVisible && (mSecondVisible || mThirdVisible)) {
                mDividerFirst.setVisibility(mDividerStyle == DividerStyle.WhiteFill ? View.INVISIBLE : VISIBLE);
            } else {
                mDividerFirst.setVisibility(GONE);
            }

            if (mSecondVisible && mThirdVisible) {
                mDividerSecond.setVisibility(mDividerStyle == DividerStyle.WhiteFill ? View.INVISIBLE : VISIBLE);
            } else {
                mDividerSecond.setVisibility(GONE);
            }
        } else {
            mDividerFirst.setVisibility(GONE);
            mDividerSecond.setVisibility(GONE);
        }
    }

    public void setDividerStyle(int style) {
        mDividerStyle = style;
        // Only GreyCenter uses this margin, insetting both dividers top and bottom; GreyFill
        // resets them to zero and WhiteFill leaves earlier margins. The casts require the
        // dividers' parent to use FrameLayout params.
        int margin = getResources().getDimensionPixelOffset(R.dimen.margin_small);
        switch (style) {
            case DividerStyle.WhiteFill:
                mDividerEnable = true;
                break;
            case DividerStyle.GreyFill:
                mDividerEnable = true;
                ((FrameLayout.LayoutParams) mDividerFirst.getLayoutParams()).setMargins(0, 0, 0, 0);
                ((FrameLayout.LayoutParams) mDividerSecond.getLayoutParams()).setMargins(0, 0, 0, 0);
                break;
            case DividerStyle.GreyCenter:
                mDividerEnable = true;
                ((FrameLayout.LayoutParams) mDividerFirst.getLayoutParams()).setMargins(0, margin, 0, margin);
                ((FrameLayout.LayoutParams) mDividerSecond.getLayoutParams()).setMargins(0, margin, 0, margin);
                break;
            // None and any unknown value disable dividers and return early, skipping
            // updateDividers since both are already hidden.
            case DividerStyle.None:
            default:
                mDividerEnable = false;
                mDividerFirst.setVisibility(GONE);
                mDividerSecond.setVisibility(GONE);
                return;
        }
        // Re-evaluates divider visibility under the new style from the current action flags.
        updateDividers();
    }
}
