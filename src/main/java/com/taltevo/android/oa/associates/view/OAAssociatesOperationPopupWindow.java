/*
 * Wraps a PopupWindow holding a like button and a comment button, and records which one closed it.
 * showAsDropTop resets the recorded choice to 0 and places the window beside the anchor. A tap on
 * either button stores 1 or 2 and then dismisses. The window's dismiss callback forwards the
 * stored value, so a dismissal not caused by a button reports 0.
 */
package com.taltevo.android.oa.associates.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;

/**
 * 动态右下角的操作条：赞(已赞时为取消)与评论，关闭时告知点了哪一项
 */
public class OAAssociatesOperationPopupWindow {

    /**
     * 关闭时的操作：0无，1赞或取消赞，2评论
     */
    private int mType;
    private final PopupWindow mPopupWindow;
    private final TextView mTvLike;
    private OnDismissListener mOnDismissListener;

    public OAAssociatesOperationPopupWindow(Activity activity, ViewGroup parent) {
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_oa_associates_operation, parent, false);
        mTvLike = (TextView) view.findViewById(R.id.tv_oa_associates_like);
        TextView tvComment = (TextView) view.findViewById(R.id.tv_oa_associates_comment);
        // Focusable and outside-touchable, so a tap outside the window dismisses it without a
        // choice, leaving mType at 0.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mTvLike.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                dismiss(1);
            }
        });
        tvComment.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                dismiss(2);
            }
        });
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, including outside taps. The value passed on is whatever
                // mType holds at that moment.
                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismiss(mType);
                }
            }
        });
    }

    /**
     * The type must be stored before dismissing, because dismiss() fires the listener that reads
     * mType.
     */
    private void dismiss(int type) {
        mType = type;
        mPopupWindow.dismiss();
    }

    /**
     * Both the label and the selected state change, so a selector-based style on the like button
     * can follow the liked state.
     */
    public void setChecked(boolean liked) {
        mTvLike.setText(liked ? "取消" : "赞");
        mTvLike.setSelected(liked);
    }

    /**
     * 显示在锚点左侧、与其垂直居中
     */
    public void showAsDropTop(View anchor) {
        // Reset first so that an outside-tap dismissal after an earlier button press does not
        // report a stale type.
        mType = 0;
        View content = mPopupWindow.getContentView();
        // The content has not been laid out before the first show, so it is measured unconstrained
        // to get its natural size.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int xOff = -content.getMeasuredWidth();
        // showAsDropDown puts the top edge at the anchor's bottom. This offset moves it up so that
        // both centers line up. Example: anchor height 40 and popup height 30 give yOff -35, so
        // the top sits 5 px below the anchor's top and both centers are 20 px down.
        int yOff = -(anchor.getHeight() + content.getMeasuredHeight()) / 2;
        mPopupWindow.showAsDropDown(anchor, xOff, yOff);
    }

    public void setOnDismissListener(OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    public interface OnDismissListener {
        void onDismiss(int type);
    }
}
