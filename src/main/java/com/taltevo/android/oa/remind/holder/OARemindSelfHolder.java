/*
 * Binds one schedule item to a list row: title, planned time, alert, repeat and share icons,
 * category name and colour, and a done checkbox. bindData stores the bean in mOARemindBean and
 * drives everything else from it; check and the state-area click handler read that field later, so
 * bindData must run before either. Tapping the state area flips the status on the bean itself,
 * redraws the row and reports the new state to OnRemindStatusChangeListener. Tapping elsewhere
 * reports the bean to OnItemClickListener. Rows for schedules owned by someone else cannot be
 * toggled and hide their alert, repeat and share icons.
 */
package com.taltevo.android.oa.remind.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.oa.remind.bean.OARemindBean;
import com.taltevo.android.oa.remind.utils.OARemindDateUtil;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.remind.RemindRepeatType;
import com.taltevo.rest.remind.RemindStatus;

public class OARemindSelfHolder extends RecyclerView.ViewHolder {
    private static final int ONE_DAY = 60 * 60 * 24 * 1000;
    private CheckBox mCbOARemindState;
    private TextView mTvOARemindTitle;
    private TextView mTvOARemindDate;
    private ImageView mIvOARemindAlert;
    private ImageView mIvOARemindRepeat;
    private ImageView mIvOARemindShare;
    private TextView mTvOARemindCategory;
    private ImageView mIvOARemindCategoryColor;
    private final RelativeLayout mRlOARemindState;
    private View mVDivider;
    /**
     * The bean last passed to bindData. It is null until the first bind and is shared by the click
     * handlers, so they act on the current item.
     */
    private OARemindBean mOARemindBean;

    public OARemindSelfHolder(Context context) {
        super(inflate(context));
        mCbOARemindState = (CheckBox) itemView.findViewById(R.id.cb_oa_remind_state);
        mTvOARemindTitle = (TextView) itemView.findViewById(R.id.tv_oa_remind_title);
        mTvOARemindDate = (TextView) itemView.findViewById(R.id.tv_oa_remind_date);
        mIvOARemindAlert = (ImageView) itemView.findViewById(R.id.iv_oa_remind_alert);
        mIvOARemindRepeat = (ImageView) itemView.findViewById(R.id.iv_oa_remind_repeat);
        mIvOARemindShare = (ImageView) itemView.findViewById(R.id.iv_oa_remind_share);
        mTvOARemindCategory = (TextView) itemView.findViewById(R.id.tv_oa_remind_category);
        mIvOARemindCategoryColor = (ImageView) itemView.findViewById(R.id.iv_oa_remind_category_color);
        mRlOARemindState = (RelativeLayout) itemView.findViewById(R.id.rl_oa_remind_state);
        mVDivider = itemView.findViewById(R.id.v_divider);
    }


    /**
     * Each call resets the title, date, icons, category, checkbox and enabled state, so a recycled
     * holder shows nothing from its last item. The ownership block runs last because it overrides
     * the icon visibility chosen above.
     */
    public void bindData(final OARemindBean bean){
        mOARemindBean = bean;

        //设置title
        setRemindTitle(bean.getPlanDescription());

        //设置时间
        setRemindDate(bean.getPlanDate(), bean.getPlanTime());

        //设置提醒
        if(bean.getRemindDisplayName()!=null){
            // Any non-null display name, even an empty one, shows the alert icon.
            showAlert(true);
        }else{
            showAlert(false);
        }

        //设置重复
        if(bean.getRepeatType() == null || bean.getRepeatType()==RemindRepeatType.NONE.getCode()){
            // A null repeat type is treated like RemindRepeatType.NONE, so only a set, non-NONE
            // type shows the icon.
            showRepeat(false);
        }else{
            showRepeat(true);
        }

        //设置分享
        if(bean.getShareCount() == null || bean.getShareCount() <= 0){
            // A null, zero or negative share count hides the icon; one or more shows it.
            showShare(false);
        }else{
            showShare(true);
        }

        //设置分类
        setCategoryName(bean.getDisplayCategoryName());

        //设置分类的颜色
        setCategoryColor(bean.getDisplayColour());

        // check is called alongside setChecked because the checkbox state alone does not draw the
        // strike-through or the greyed colours.
        if(bean.getStatus() == RemindStatus.DONE.getCode()){
            check(true);
            mCbOARemindState.setChecked(true);
        }else{
            check(false);
            mCbOARemindState.setChecked(false);
        }

        // Only the owner may toggle completion. Disabling both the checkbox and its wrapping area
        // means neither delivers clicks, so the state handler below does not run for others'
        // items.
        if (isSelfRemind()) {
            mCbOARemindState.setEnabled(true);
            mRlOARemindState.setEnabled(true);
        } else {
            //不是自己的日程，不允许进行完成操作
            mCbOARemindState.setEnabled(false);
            mRlOARemindState.setEnabled(false);
            //不是自己的日程不显示提醒、重复和分享
            mIvOARemindAlert.setVisibility(View.GONE);
            mIvOARemindRepeat.setVisibility(View.GONE);
            mIvOARemindShare.setVisibility(View.GONE);
        }

        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(mOARemindBean);
                }
            }
        });
        // The new status comes from the checkbox, not the bean: an unchecked box gives DONE and a
        // checked one gives UNDO. The bean is updated in place before the listener is told, so the
        // listener sees the new status both in the bean and in the flag.
        mRlOARemindState.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                boolean status = !mCbOARemindState.isChecked();
                mOARemindBean.setStatus(status ? RemindStatus.DONE.getCode() : RemindStatus.UNDO.getCode());
                mCbOARemindState.setChecked(status);
                check(status);

                if (mOnRemindStatusChangeListener != null) {
                    mOnRemindStatusChangeListener.onRemindStatusChange(mOARemindBean, status);
                }
            }
        });
    }

    /**
     * setFlags replaces all paint flags, so the unchecked branch clears the strike-through by
     * writing only ANTI_ALIAS_FLAG. That branch recolours the date through setRemindDate instead
     * of a fixed colour, which restores the normal or overdue colour; because it reads
     * mOARemindBean, a bind must come first.
     */
    public void check(boolean check){
        //删除线
        TextPaint paint = mTvOARemindTitle.getPaint();
        TextPaint paintDate = mTvOARemindDate.getPaint();
        paint.setAntiAlias(true);// 抗锯齿
        paintDate.setAntiAlias(true);// 抗锯齿
        if(check){
            paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            paintDate.setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            int color = TaltevoApp.getContext().getResources().getColor(R.color.sdk_color_black_light_opaque_more);
            mTvOARemindTitle.setTextColor(color);
            mTvOARemindDate.setTextColor(color);
        }else{
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paintDate.setFlags(Paint.ANTI_ALIAS_FLAG);
            int color = TaltevoApp.getContext().getResources().getColor(R.color.sdk_color_black_light);
            mTvOARemindTitle.setTextColor(color);
            setRemindDate(mOARemindBean.getPlanDate(), mOARemindBean.getPlanTime());
        }
    }

    public void setRemindTitle(String text){
        mTvOARemindTitle.setText(text);
    }

    /**
     * The two values are summed into one instant, with a null end counted as 0; a null or
     * non-positive start hides the date. The text uses sdk_color_099 while that instant is now or
     * later and sdk_color_red once it has passed. For example, a start of 1,000 ms and a null end
     * give 1,000, long before the current clock, so the text turns red.
     */
    public void setRemindDate(Long startTime, Long endTime){
        long forTime = 0L;
        if(endTime==null){
            forTime = 0L;
        } else {
            forTime = endTime;
        }
        if(startTime != null && startTime > 0L){
            mTvOARemindDate.setVisibility(View.VISIBLE);

            String planTime = OARemindDateUtil.formatRemindTime(startTime, forTime);
            mTvOARemindDate.setText(planTime);

            if(startTime + forTime >= System.currentTimeMillis()){
                mTvOARemindDate.setTextColor(TaltevoApp.getContext().getResources().getColor(R.color.sdk_color_099));
            }else{
                mTvOARemindDate.setTextColor(TaltevoApp.getContext().getResources().getColor(R.color.sdk_color_red));
            }
        }else{
            mTvOARemindDate.setVisibility(View.GONE);
        }
    }

    public void showAlert(boolean show){
        if(show){
            mIvOARemindAlert.setVisibility(View.VISIBLE);
        }else{
            mIvOARemindAlert.setVisibility(View.GONE);
        }
    }

    public void showRepeat(boolean show){
        if(show){
            mIvOARemindRepeat.setVisibility(View.VISIBLE);
        }else{
            mIvOARemindRepeat.setVisibility(View.GONE);
        }
    }

    public void showShare(boolean show){
        if(show){
            mIvOARemindShare.setVisibility(View.VISIBLE);
        }else{
            mIvOARemindShare.setVisibility(View.GONE);
        }
    }

    public void setCategoryName(String name){
        mTvOARemindCategory.setText(name);
    }

    /**
     * An empty or null colour, or one Color.parseColor rejects, hides the swatch with INVISIBLE so
     * the category text keeps its place; the exception is printed and not rethrown.
     */
    public void setCategoryColor(String color){
        if(TextUtils.isEmpty(color)){
            mIvOARemindCategoryColor.setVisibility(View.INVISIBLE);
        }else{
            try {
                int parserColor = Color.parseColor(color);
                mIvOARemindCategoryColor.setBackgroundColor(parserColor);
                mIvOARemindCategoryColor.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                //颜色值无法解析时隐藏分类颜色
                mIvOARemindCategoryColor.setVisibility(View.INVISIBLE);
                e.printStackTrace();
            }
        }
    }

    /**
     * INVISIBLE keeps the divider's space so rows keep one height.
     */
    public void showDivider(boolean border){
        if(border){
            mVDivider.setVisibility(View.VISIBLE);
        }else{
            mVDivider.setVisibility(View.INVISIBLE);
        }
    }

    private static View inflate(Context context){
        return LayoutInflater.from(context).inflate(R.layout.item_oa_remind_self, null);
    }

    public interface OnItemClickListener {
        void onItemClick(OARemindBean bean);
    }

    public interface OnRemindStatusChangeListener {
        void onRemindStatusChange(OARemindBean bean, boolean complete);
    }

    private OnItemClickListener mListener;
    private OnRemindStatusChangeListener mOnRemindStatusChangeListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * This listener is held separately from the item click listener. With it null, a state tap
     * still changes the checkbox and bean but reports nothing.
     */
    public void setOnRemindStatusChangeListener(OnRemindStatusChangeListener listener) {
        this.mOnRemindStatusChangeListener = listener;
    }

    /**
     * 通过判断ownerUserId与自己的id一致来判断是否为自己创建的日程
     *
     * @return true:是自己创建的日程 false:不是自己创建的日程
     */
    public boolean isSelfRemind() {
        //未绑定日程时视为自己的日程
        return null == mOARemindBean ||
                mOARemindBean.getOwnerUserId().longValue() == UserCacheSupport.get(TaltevoApp.getContext()).getId().longValue();
    }

    /**
     * 设置显示日程类型
     */
    public void setShowCategory(boolean show) {
        // Showing forces the swatch VISIBLE even when setCategoryColor hid it for an empty or
        // unparseable colour, so calling this after bindData decides the swatch's final state.
        if (show) {
            mTvOARemindCategory.setVisibility(View.VISIBLE);
            mIvOARemindCategoryColor.setVisibility(View.VISIBLE);
        } else {
            mTvOARemindCategory.setVisibility(View.GONE);
            mIvOARemindCategoryColor.setVisibility(View.GONE);
        }
    }
}
