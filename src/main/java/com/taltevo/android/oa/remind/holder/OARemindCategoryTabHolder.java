/*
 * Renders one entry in a category tab list, where a null bean stands for the all-schedules entry
 * and any other bean for a single category. The caller builds the holder from a Context, calls
 * bindData with the entry, and calls setSelected to move the highlight. Selection is not part of
 * bindData, so a recycled row keeps its old highlight until setSelected runs.
 */
package com.taltevo.android.oa.remind.holder;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.oa.remind.bean.OARemindCategoryBean;
import com.taltevo.android.sdk.widget.MildClickListener;

public class OARemindCategoryTabHolder extends RecyclerView.ViewHolder {

    private ImageView ivOARemindIcon;
    private TextView tvOARemindName;
    private LinearLayout mLlOARemindContent;
    private View mVSignal;
    private View mDivider;

    public OARemindCategoryTabHolder(Context context) {
        super(inflate(context));
        mLlOARemindContent = (LinearLayout) itemView.findViewById(R.id.linear_oa_remind_content);
        mVSignal = itemView.findViewById(R.id.v_signal);
        ivOARemindIcon = (ImageView) itemView.findViewById(R.id.iv_oa_remind_icon);
        tvOARemindName = (TextView) itemView.findViewById(R.id.tv_oa_remind_name);
        mDivider = itemView.findViewById(R.id.divider);
    }

    private static View inflate(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.item_oa_remind_category_tab, null);
    }

    /**
     * A null bean is allowed here and is also what the click listener receives for the
     * all-schedules row, so listeners must handle null.
     */
    public void bindData(final OARemindCategoryBean bean) {
        if (bean == null) {
            tvOARemindName.setText("所有日程");
            ivOARemindIcon.setBackgroundResource(R.drawable.schedule_all_icon);
        } else {
            tvOARemindName.setText(bean.getName());
            ivOARemindIcon.setBackgroundResource(R.drawable.schedule_category_icon);
        }

        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(bean);
                }
            }
        });
    }

    public void showDivider(boolean border) {
        if (border) {
            mDivider.setVisibility(View.INVISIBLE);
        } else {
            mDivider.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Selected rows get the sdk_color_003 background and a visible signal bar; unselected rows get
     * sdk_color_001 and an invisible bar that still keeps its space.
     */
    public void setSelected(boolean select) {
        if (select) {
            mLlOARemindContent.setBackgroundResource(R.color.sdk_color_003);
            mVSignal.setVisibility(View.VISIBLE);
        } else {
            mLlOARemindContent.setBackgroundResource(R.color.sdk_color_001);
            mVSignal.setVisibility(View.INVISIBLE);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(OARemindCategoryBean bean);
    }

    private OnItemClickListener mListener;

    /**
     * Only one listener is held: a later call replaces the earlier one, and null stops click
     * callbacks.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

}
