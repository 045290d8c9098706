/*
 * A bottom-menu tab that combines an icon, a label and a numeric badge, set up from XML attributes
 * or through setters. The badge is hidden at 0, shows the count, and when a positive maximum is
 * exceeded shows the maximum with an optional "+". mSignal, mSignalMax and mSignalNeedPlus
 * together decide the badge text. Changing the maximum or the plus flag redraws the badge from the
 * stored count, so these setters can be called in any order. After the badge has been laid out, a
 * companion view's width is set to half the badge width.
 */
package com.taltevo.android.oa.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import androidx.annotation.ColorInt;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;

public class BottomMenuItemView extends FrameLayout {

    private static final String TAG = "WorkReportBottomMenuItemView";

    private ImageView mIvWorkReportBottomMenuItemIcon;
    private TextView mTvWorkReportBottomMenuItemLabel;
    /**
     * Its width is set to half the badge's width in setSignal, once the badge has been measured.
     */
    private View mTvWorkReportBottomMenuItemLocation;
    private TextView mTvWorkReportBottomMenuItemSignal;

    /**
     * Holds the last count passed to setSignal after clamping; it is never negative.
     */
    private int mSignal = 0;
    /**
     * A value of 0 or less means there is no cap.
     */
    private int mSignalMax = 0;
    /**
     * Decides whether "+" is added to the capped maximum.
     */
    private boolean mSignalNeedPlus = true;

    public BottomMenuItemView(Context context) {
        this(context, null);
    }

    public BottomMenuItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomMenuItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with a null root drops the layout root's own layout attributes, so the added
        // child gets FrameLayout's default parameters.
        addView(LayoutInflater.from(context).inflate(R.layout.view_workreport_bottom_menu_item, null));

        // These lookups search the child added just above, so they must come after addView.
        mIvWorkReportBottomMenuItemIcon = (ImageView) findViewById(R.id.iv_workreport_bottom_menu_item_icon);
        mTvWorkReportBottomMenuItemLabel = (TextView) findViewById(R.id.tv_workreport_bottom_menu_item_label);
        mTvWorkReportBottomMenuItemLocation = findViewById(R.id.tv_workreport_bottom_menu_item_location);
        mTvWorkReportBottomMenuItemSignal = (TextView) findViewById(R.id.tv_workreport_bottom_menu_item_signal);

        // Only the attributes actually set in XML or in the style are visited, because the loop
        // runs over getIndexCount().
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.BottomMenuItemView, defStyleAttr, 0);
        if (null != ta) {
            final int count = ta.getIndexCount();
            for (int i = 0; i < count; i++) {
                int index = ta.getIndex(i);
                // indices into R.styleable.BottomMenuItemView
                switch (index) {
                    // The numeric cases must match the order of attributes declared for this
                    // styleable; if that order changes, values go to the wrong setters.
                    case 0:
                        setLabel(ta.getString(index));
                        break;
                    case 1:
                        // A colour attribute that points to a resource takes the resource path,
                        // which can load a state list. A literal colour has no resource id and is
                        // read directly, with black as the default.
                        int labelColorId = ta.getResourceId(index, 0);
                        if (labelColorId == 0) {
                            setLabelColor(ta.getColor(index, Color.BLACK));
                        } else {
                            setLabelResourceColor(labelColorId);
                        }
                        break;
                    case 2:
                        setIcon(ta.getResourceId(index, 0));
                        break;
                    case 3:
                        setSignal(ta.getInt(index, 0));
                        break;
                    case 4:
                        int signalBackgroundId = ta.getResourceId(index, 0);
                        if (signalBackgroundId == 0) {
                            setSignalBackgroundColor(ta.getColor(index, Color.BLACK));
                        } else {
                            setSignalBackgroundResourceColor(signalBackgroundId);
                        }
                        break;
                    case 5:
                        int signalColorId = ta.getResourceId(index, 0);
                        if (signalColorId == 0) {
                            setSignalColor(ta.getColor(index, Color.BLACK));
                        } else {
                            setSignalResourceColor(signalColorId);
                        }
                        break;
                    case 6:
                        setSignalMax(ta.getInt(index, 0));
                        break;
                    case 7:
                        // Setting the cap or the plus flag re-runs setSignal, so the badge comes
                        // out right even if these attributes are read after the count.
                        setSignalNeedPlus(ta.getBoolean(index, true));
                        break;
                    default:
                        break;
                }
            }
            // The TypedArray is returned to its pool here and must not be read after this call.
            ta.recycle();
        }
    }

    @Override
    public void setSelected(boolean isSelected) {
        mIvWorkReportBottomMenuItemIcon.setSelected(isSelected);
        mTvWorkReportBottomMenuItemLabel.setSelected(isSelected);
        mTvWorkReportBottomMenuItemSignal.setSelected(isSelected);
    }

    public void setIcon(int resId) {
        // Sets the icon as the ImageView's background, not its image; a resId of 0, the attribute
        // default, clears it.
        mIvWorkReportBottomMenuItemIcon.setBackgroundResource(resId);
    }

    public void setDrawable(Drawable drawable) {
        // setBackground exists only from API 16 (JELLY_BEAN), so older devices use the older
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            mIvWorkReportBottomMenuItemIcon.setBackgroundDrawable(drawable);
        } else {
            mIvWorkReportBottomMenuItemIcon.setBackground(drawable);
        }
    }

    public void setLabel(String label) {
        mTvWorkReportBottomMenuItemLabel.setText(label);
    }

    public String getLabel() {
        return mTvWorkReportBottomMenuItemLabel.getText().toString();
    }

    public void setSignal(int signal) {
        // Negative counts are treated as 0, which hides the badge.
        signal = (signal < 0) ? 0 : signal;
        mSignal = signal;

        StringBuffer sb = new StringBuffer();
        // With max 99 and the plus flag set: 0 hides the badge, 42 shows "42" and 120 shows "99+";
        // with max 0, 120 shows "120".
        if(signal == 0){
            sb.append("0");
            mTvWorkReportBottomMenuItemSignal.setVisibility(GONE);
        } else if(mSignalMax > 0 && signal > mSignalMax){
            sb.append(mSignalMax).append(mSignalNeedPlus ? "+" : "");
            mTvWorkReportBottomMenuItemSignal.setVisibility(VISIBLE);
        } else {
            sb.append(signal);
            mTvWorkReportBottomMenuItemSignal.setVisibility(VISIBLE);
        }

        mTvWorkReportBottomMenuItemSignal.setText(sb);

        // Runs only if the badge already has a width, so nothing changes before its first layout.
        // The 100ms delay lets the new text be measured before the width is read; for example, a
        // 40px badge makes the companion view 20px wide.
        if(mTvWorkReportBottomMenuItemSignal.getWidth() > 0){
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    int width = mTvWorkReportBottomMenuItemSignal.getWidth();
                    ViewGroup.LayoutParams layoutParams = mTvWorkReportBottomMenuItemLocation.getLayoutParams();
                    layoutParams.width = width/2;
                    mTvWorkReportBottomMenuItemLocation.setLayoutParams(layoutParams);
                }
            }, 100);
        }

    }

    public int getSignal() {
        return mSignal;
    }

    public void setLabelColor(@ColorInt int color) {
        mTvWorkReportBottomMenuItemLabel.setTextColor(color);
    }

    public void setLabelResourceColor(int resId) {
        ColorStateList colorStateList = getResources().getColorStateList(resId);
        // A state list is preferred, so the label colour can follow the selected state set in
        // setSelected.
        if (null != colorStateList) {
            mTvWorkReportBottomMenuItemLabel.setTextColor(colorStateList);
        } else {
            mTvWorkReportBottomMenuItemLabel.setTextColor(getResources().getColor(resId));
        }
    }

    public void setSignalBackgroundColor(@ColorInt int color) {
        // The badge background must be a GradientDrawable, or this cast throws a
        // ClassCastException; setColor recolours that drawable in place.
        GradientDrawable gradientDrawable = (GradientDrawable) mTvWorkReportBottomMenuItemSignal.getBackground();
        gradientDrawable.setColor(color);
    }

    public void setSignalBackgroundResourceColor(int resId) {
        ColorStateList colorStateList = getResources().getColorStateList(resId);
        GradientDrawable gradientDrawable = (GradientDrawable) mTvWorkReportBottomMenuItemSignal.getBackground();
        if (null == colorStateList) {
            gradientDrawable.setColor(getResources().getColor(resId));
        } else {
            // Only the state list's default colour is used, so the badge background does not
            // change with selection.
            gradientDrawable.setColor(colorStateList.getDefaultColor());
        }
    }

    public void setSignalColor(@ColorInt int color) {
        mTvWorkReportBottomMenuItemSignal.setTextColor(color);
    }

    public void setSignalResourceColor(int resId) {
        ColorStateList colorStateList = getResources().getColorStateList(resId);
        if (null != colorStateList) {
            mTvWorkReportBottomMenuItemSignal.setTextColor(colorStateList);
        } else {
            mTvWorkReportBottomMenuItemSignal.setTextColor(getResources().getColor(resId));
        }
    }

    public void setSignalMax(int signalMax) {
        mSignalMax = signalMax;
        // Redraws the badge from the stored count so the new cap takes effect at once.
        setSignal(mSignal);
    }

    public void setSignalNeedPlus(boolean needPlus) {
        mSignalNeedPlus = needPlus;
        // Redraws the badge from the stored count so the "+" appears or disappears at once.
        setSignal(mSignal);
    }
}
