/*
 * Binds one schedule category to a management-list row: a colour swatch, the category name and its
 * short sharing summary, plus a divider and a click callback. The constructor inflates the row
 * layout from a Context and looks up its four child views once. The caller then calls bindDTO for
 * each category shown and showDivider to pick the divider state. Clicks go to whichever
 * OnItemClickListener is set when the click happens.
 */
package com.taltevo.android.oa.remind.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.oa.remind.bean.OARemindCategoryBean;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;

/**
 * 日程分类管理界面，一项日程分类
 */
public class OARemindCategoryHolder extends RecyclerView.ViewHolder {
    private ImageView mIvOARemindCategoryColor;
    private TextView mTvOARemindCategoryName;
    private TextView mTvOARemindCategoryMembers;
    private View mVDivider;


    public OARemindCategoryHolder(Context context) {
        super(inflate(context));
        mIvOARemindCategoryColor = (ImageView) itemView.findViewById(R.id.iv_oa_remind_category_color);
        mTvOARemindCategoryName = (TextView) itemView.findViewById(R.id.tv_oa_remind_category_name);
        mTvOARemindCategoryMembers = (TextView) itemView.findViewById(R.id.tv_oa_remind_category_members);
        mVDivider = itemView.findViewById(R.id.v_divider);
    }

    /**
     * Each call resets the swatch, name and members text, so a recycled holder keeps nothing from
     * its last category. A colour that Utils.isNullString does not reject must be in a format
     * Color.parseColor accepts, such as #RRGGBB; any other value throws out of this method.
     */
    public void bindDTO(final OARemindCategoryBean bean) {
        String colour = bean.getColour();
        if (Utils.isNullString(colour)) {
            mIvOARemindCategoryColor.setImageResource(R.drawable.schedule_category_management_nocolor_icon);
        } else {
            int color = Color.parseColor(colour);
            // The round theme shape is tinted with the category colour and used as the swatch
            // image; mutate() keeps each row's tint its own.
            GradientDrawable drawable = (GradientDrawable) TaltevoApp.getContext().getResources().getDrawable(R.drawable.shape_circle_theme).mutate();
            drawable.setColor(color);
            mIvOARemindCategoryColor.setImageDrawable(drawable);
        }
        mTvOARemindCategoryName.setText(bean.getName());
        mTvOARemindCategoryMembers.setText(bean.getShareShortDisplay());

        // The listener is read at click time, so setOnItemClickListener may be called before or
        // after binding; each bind replaces the old click handler with one that holds the new
        // bean.
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(bean);
                }
            }
        });

    }

    /**
     * INVISIBLE rather than GONE keeps the divider's space, so row height is the same with or
     * without it.
     */
    public void showDivider(boolean border) {
        if (border) {
            mVDivider.setVisibility(View.VISIBLE);
        } else {
            mVDivider.setVisibility(View.INVISIBLE);
        }
    }

    private static View inflate(Context context){
        return LayoutInflater.from(context).inflate(R.layout.item_oa_remind_category, null);
    }

    public interface OnItemClickListener {
        void onItemClick(OARemindCategoryBean bean);
    }

    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

}
