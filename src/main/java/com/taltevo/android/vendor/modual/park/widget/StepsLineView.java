/*
 * Shows up to five progress steps, inflated from one layout and kept in Holders at indexes 0 to 4.
 * Each step is a dot and a label, and every step after the first also has a line leading to it
 * from the previous one. setup places a list of labels on these slots and colors the first num
 * shown steps active and the rest inactive. The setters only change the drawables and colors that
 * the next setup call applies.
 */
package com.taltevo.android.vendor.modual.park.widget;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;

import java.util.List;

public class StepsLineView extends FrameLayout {

    /**
     * setup ignores lists shorter than two labels, leaving the current display unchanged.
     */
    private static final int MIN_NUM = 2;
    private static final int MAX_NUM = 5;

    private Context mContext;
    private SparseArray<Holder> mHolders;
    private ImageView mDot1;
    private ImageView mDot2;
    private ImageView mDot3;
    private ImageView mDot4;
    private ImageView mDot5;
    private ImageView mLine12;
    private ImageView mLine23;
    private ImageView mLine34;
    private ImageView mLine45;
    private TextView mTv1;
    private TextView mTv2;
    private TextView mTv3;
    private TextView mTv4;
    private TextView mTv5;

    /**
     * Drawable and color resource ids. The two line colors are applied to the line ImageViews with
     * setImageResource.
     */
    private int activeImageResource = R.drawable.parking_info_step_current_icon;
    private int inactiveImageResource = R.drawable.parking_info_step_next_icon;
    private int lastActiveImageResource = R.drawable.parking_info_step_current_icon;
    private int activeColor = R.color.sdk_color_099;
    private int inactiveColor = R.color.sdk_color_gray_light;
    private int activeLineColor = R.color.sdk_color_099;
    private int inactiveLineColor = R.color.activity_bg;

    // 第 activeNumber-1 个节点显示最后的激活状态，-1 表示不启用
    private int activeNumber = -1;

    public StepsLineView(@NonNull Context context) {
        super(context);

        init(context);
    }

    public StepsLineView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public StepsLineView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    /**
     * Inflates the layout into this view and pairs each dot, line and label by step. Slot 0 has no
     * line.
     */
    private void init(Context context) {
        mContext = context;

        View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_stepsline, this);
        mDot1 = (ImageView) inflate.findViewById(R.id.stepsline_dot_1);
        mDot2 = (ImageView) inflate.findViewById(R.id.stepsline_dot_2);
        mDot3 = (ImageView) inflate.findViewById(R.id.stepsline_dot_3);
        mDot4 = (ImageView) inflate.findViewById(R.id.stepsline_dot_4);
        mDot5 = (ImageView) inflate.findViewById(R.id.stepsline_dot_5);
        mLine12 = (ImageView) inflate.findViewById(R.id.stepsline_line_12);
        mLine23 = (ImageView) inflate.findViewById(R.id.stepsline_line_23);
        mLine34 = (ImageView) inflate.findViewById(R.id.stepsline_line_34);
        mLine45 = (ImageView) inflate.findViewById(R.id.stepsline_line_45);
        mTv1 = (TextView) inflate.findViewById(R.id.stepsline_tv_1);
        mTv2 = (TextView) inflate.findViewById(R.id.stepsline_tv_2);
        mTv3 = (TextView) inflate.findViewById(R.id.stepsline_tv_3);
        mTv4 = (TextView) inflate.findViewById(R.id.stepsline_tv_4);
        mTv5 = (TextView) inflate.findViewById(R.id.stepsline_tv_5);

        if (mHolders == null) {
            mHolders = new SparseArray<>();
        }

        mHolders.append(0, new Holder(mDot1, null, mTv1));
        mHolders.append(1, new Holder(mDot2, mLine12, mTv2));
        mHolders.append(2, new Holder(mDot3, mLine23, mTv3));
        mHolders.append(3, new Holder(mDot4, mLine34, mTv4));
        mHolders.append(4, new Holder(mDot5, mLine45, mTv5));
    }

    /**
     * Colors a shown slot as reached, ignoring negative indexes, empty slots and slots hidden by
     * gone. When activeNumber is set, slot activeNumber - 1 gets lastActiveImageResource instead,
     * so activeNumber 5 marks slot 4, the final step.
     */
    private void active(int index) {
        if (index < 0 || index > MAX_NUM || mHolders == null) {
            return;
        }

        Holder holder = mHolders.get(index);
        if (holder != null && holder.visibility == View.VISIBLE) {
            if (activeNumber == -1 || index != activeNumber - 1) {
                holder.mDot.setImageResource(activeImageResource);
            } else {
                holder.mDot.setImageResource(lastActiveImageResource);
            }
            holder.mTv.setTextColor(ContextCompat.getColor(mContext, activeColor));
            if (holder.mLine != null) {
                holder.mLine.setImageResource(activeLineColor);
            }
        }
    }

    /**
     * Reverts a shown slot to the inactive dot, label color and line color, with the same index
     * checks as active.
     */
    private void inactive(int index) {
        if (index < 0 || index > MAX_NUM || mHolders == null) {
            return;
        }

        Holder holder = mHolders.get(index);
        if (holder != null && holder.visibility == View.VISIBLE) {
            holder.mDot.setImageResource(inactiveImageResource);
            holder.mTv.setTextColor(ContextCompat.getColor(mContext, inactiveColor));
            if (holder.mLine != null) {
                holder.mLine.setImageResource(inactiveLineColor);
            }
        }
    }

    /**
     * Hides only middle slots 1 to 3. Slots 0 and 4 always hold the first and last labels, and
     * every middle slot has a line, so mLine is not null here.
     */
    private void gone(int index) {
        if (index < 1 || index >= MAX_NUM - 1) {
            return;
        }

        Holder holder = mHolders.get(index);
        if (holder != null) {
            holder.mDot.setVisibility(View.GONE);
            holder.mLine.setVisibility(View.GONE);
            holder.mTv.setVisibility(View.GONE);
            holder.visibility = View.GONE;
        }
    }

    public void setup(List<String> buildings, int num) {
        if (buildings == null || buildings.size() < MIN_NUM) {
            return;
        }

        SparseArray<String> targets = new SparseArray<>();

        // All labels but the last go to slots 0, 1, … in order, and the last always goes to slot
        // 4, so 3 labels fill slots 0, 1 and 4. With more than 5 labels, the last overwrites slot
        // 4, so labels from list index 4 up to the one before the last are dropped.
        for (int i=0; i<buildings.size(); i++) {
            if (i == buildings.size() - 1) {
                targets.put(MAX_NUM - 1, buildings.get(i));
            } else {
                targets.put(i, buildings.get(i));
            }
        }

        // Slots are visited in order, so num counts down over shown slots: 3 labels with num 2
        // make slots 0 and 1 active, slot 4 inactive, and slots 2 and 3 gone. A slot hidden by an
        // earlier call is shown again when it gets a label.
        for (int i=0; i<mHolders.size(); i++) {
            String text = targets.get(i);
            if (text != null) {
                Holder holder = mHolders.get(i);
                holder.mDot.setVisibility(View.VISIBLE);
                if (holder.mLine != null) {
                    holder.mLine.setVisibility(View.VISIBLE);
                }
                holder.mTv.setVisibility(View.VISIBLE);
                holder.visibility = View.VISIBLE;
                holder.mTv.setText(text);
                if (num > 0) {
                    num --;
                    active(i);
                } else {
                    inactive(i);
                }
            } else {
                gone(i);
            }
        }
    }

    public void setActiveImageResource(int activeImageResource) {
        this.activeImageResource = activeImageResource;
    }

    public void setInactiveImageResource(int inactiveImageResource) {
        this.inactiveImageResource = inactiveImageResource;
    }

    public void setActiveColor(int activeColor) {
        this.activeColor = activeColor;
    }

    public void setInactiveColor(int inactiveColor) {
        this.inactiveColor = inactiveColor;
    }

    public void setLastActiveImageResource(int lastActiveImageResource){
        this.lastActiveImageResource = lastActiveImageResource;
    }

    public void setActiveNumber(int activeNumber){
        this.activeNumber = activeNumber;
    }

    public void setActiveLineColor(int activeLineColor){
        this.activeLineColor = activeLineColor;
    }

    public void setInactiveLineColor(int inactiveLineColor){
        this.inactiveLineColor = inactiveLineColor;
    }

    /**
     * Views of one step. visibility mirrors what setup or gone last set, so active and inactive
     * skip hidden slots.
     */
    private static class Holder {
        ImageView mDot;
        ImageView mLine;
        TextView mTv;
        int visibility;

        Holder(ImageView dot, ImageView line, TextView tv) {
            mDot = dot;
            mLine = line;
            mTv = tv;
            visibility = View.VISIBLE;
        }
    }

}
