/*
 * Renders one remind as a RecyclerView row. bindData fills the title and date, shows the add view
 * only for a SUBSCRIBE tracking status, then calls setStatus to draw the row as open or struck
 * through. setStatus reads the bean stored by bindData, so it must only run after a bind. Clicks
 * pass the bound bean to a listener that is read at click time, so setOnItemClickListener may be
 * called before or after binding.
 */
package com.taltevo.android.oa.remind.holder;

import android.content.Context;
import android.graphics.Paint;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.oa.remind.bean.OARemindBean;
import com.taltevo.android.oa.remind.utils.OARemindDateUtil;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.remind.RemindStatus;
import com.taltevo.rest.remind.SubscribeStatus;

public class OARemindShareHolder extends RecyclerView.ViewHolder{

    private static final int ONE_DAY = 1000 * 60 * 60 * 24;

    private TextView mTvOARemindTitle;
    private TextView mTvOARemindAdd;
    private TextView mTvOARemindDate;
    private View mDivider;
    private OnItemClickListener mListener;
    /**
     * Latest bound item; it is null until bindData runs, and setStatus reads it in its UNDO
     * branch.
     */
    private OARemindBean mOARemindBean;

    public OARemindShareHolder(Context context) {
        super(inflate(context));
        mTvOARemindTitle = (TextView) itemView.findViewById(R.id.tv_oa_remind_title);
        mTvOARemindAdd = (TextView) itemView.findViewById(R.id.tv_oa_remind_add);
        mTvOARemindDate = (TextView) itemView.findViewById(R.id.tv_oa_remind_date);
        mDivider = itemView.findViewById(R.id.divider);
    }

    private static View inflate(Context context) {
        // Inflated without a parent, so the root's layout_ attributes are not applied against the
        // RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_oa_remind_share_member, null);
        return view;
    }

    public void bindData(OARemindBean bean) {
        mOARemindBean = bean;

        mTvOARemindTitle.setText(bean.getPlanDescription());
        // The date text is set here for every status; the UNDO path in setStatus reformats it,
        // while other statuses keep this text.
        mTvOARemindDate.setText(OARemindDateUtil.formatRemindTime(bean.getPlanDate(), bean.getPlanTime()));

        Byte trackStatus = bean.getTrackStatus();
        // A missing tracking status is looked up as code 0.
        SubscribeStatus status = SubscribeStatus.fromCode(trackStatus == null ? 0 : trackStatus);
        // Only SUBSCRIBE shows the add view; every other status hides it, which also resets a
        // recycled row.
        switch (status) {
            case SUBSCRIBE:
                mTvOARemindAdd.setVisibility(View.VISIBLE);
                break;
            default:
                mTvOARemindAdd.setVisibility(View.GONE);
                break;
        }

        Byte remindStatus = bean.getStatus();
        // A missing status is treated as UNDO, so the row is drawn as not done.
        setStatus(remindStatus == null ? RemindStatus.UNDO.getCode() : remindStatus);

        // A new listener is set on each bind and captures this bean, so a recycled row reports the
        // item it last showed.
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                if (null != mListener) {
                    mListener.onItemClick(bean);
                }
            }
        });

    }

    public void setStatus(byte status) {
        TextPaint paint = mTvOARemindTitle.getPaint();
        TextPaint paint1 = mTvOARemindDate.getPaint();
        if (status == RemindStatus.UNDO.getCode()) {
            // setFlags replaces every flag, so this also clears any strike-through left by an
            // earlier binding of a recycled view.
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint1.setFlags(Paint.ANTI_ALIAS_FLAG);
            int color = TaltevoApp.getContext().getResources().getColor(R.color.sdk_color_black_light);
            mTvOARemindTitle.setTextColor(color);
            //设置日期
            setRemindDate(mOARemindBean.getPlanDate(), mOARemindBean.getPlanTime());
        } else {
            paint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
            paint1.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
            int color = TaltevoApp.getContext().getResources().getColor(R.color.sdk_color_black_light_opaque_more);
            mTvOARemindTitle.setTextColor(color);
            // Forced visible because setRemindDate may have hidden the date on an earlier bind of
            // this view.
            mTvOARemindDate.setVisibility(View.VISIBLE);
            mTvOARemindDate.setTextColor(color);
        }
    }

    /**
     * A null or non-positive planDate hides the date. Example: planDate 1000 and planTime 500 sum
     * to 1500; if now is 1200 the date uses sdk_color_099, and if now is 2000 it turns red. A sum
     * equal to now still takes the first colour.
     */
    private void setRemindDate(Long planDate, Long planTime) {
        Long time = planTime == null ? 0 : planTime;
        if (planDate == null || planDate <= 0) {
            mTvOARemindDate.setVisibility(View.GONE);
        } else {
            mTvOARemindDate.setVisibility(View.VISIBLE);
            String remindTime = OARemindDateUtil.formatRemindTime(planDate, time);
            mTvOARemindDate.setText(remindTime);
            if (planDate + time >= System.currentTimeMillis()) {
                mTvOARemindDate.setTextColor(TaltevoApp.getContext().getResources().getColor(R.color.sdk_color_099));
            } else {
                mTvOARemindDate.setTextColor(TaltevoApp.getContext().getResources().getColor(R.color.sdk_color_red));
            }
        }
    }

    /**
     * Shows the divider when the flag is true; otherwise hides it while keeping its space in the
     * layout.
     */
    public void showDivider(boolean isLast){
        if(isLast){
            mDivider.setVisibility(View.VISIBLE);
        }else{
            mDivider.setVisibility(View.INVISIBLE);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        mListener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(OARemindBean bean);
    }
}
