/*
 * Shows a full-screen popup anchored to the bottom of an activity that asks the user to confirm or
 * cancel a resubmission, dimming the activity while it is open. The constructor inflates the
 * layout and wires the popup and its click handling once. show() resets the recorded choice and
 * dims the window. Confirm, cancel and container taps go through dismiss(boolean), which records
 * the choice before closing. The popup's own dismiss callback restores full alpha and passes the
 * recorded choice to the registered listener.
 */
package com.taltevo.android.oa.approval.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;

public class OAApprovalResubmitPopupWindow {

    private View mRoot;
    private RelativeLayout mRlContainer;
    private TextView mTvConfire;
    private TextView mTvCancel;
    private PopupWindow mPopupWindow;
    private OnDismissListener mOnDismissListener;
    private Activity activity;
    private boolean confire;

    /**
     * Only the confirm view closes with true; tapping the backdrop container or cancel closes with
     * false.
     */
    private MildClickListener listener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()){
                case R.id.tv_confirm:
                    dismiss(true);
                    break;
                case R.id.rl_container:
                    dismiss(false);
                    break;
                case R.id.tv_cancel:
                    dismiss(false);
                    break;
            }
        }
    };

    public OAApprovalResubmitPopupWindow(Activity activity) {
        this.activity = activity;
        initialize();
    }

    private void initialize(){
        initView();
        initListener();
        initData();
    }

    private void initView(){

        mRoot = LayoutInflater.from(activity).inflate(R.layout.view_oa_approval_resubmit, null);
        mRlContainer = mRoot.findViewById(R.id.rl_container);
        mTvConfire = mRoot.findViewById(R.id.tv_confirm);
        mTvCancel = mRoot.findViewById(R.id.tv_cancel);

        mPopupWindow = new PopupWindow(mRoot, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The background drawable is fully transparent, so the visible dimming comes from the
        // activity window alpha set in setBackgroundAlpha.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.bottom_dialog_anim);
    }

    private void initListener(){
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
                if (null != mOnDismissListener) {
                    mOnDismissListener.onDismiss(confire);
                }
            }
        });

        mRlContainer.setOnClickListener(listener);
        mTvConfire.setOnClickListener(listener);
        mTvCancel.setOnClickListener(listener);
    }

    private void initData(){

    }

    public void show() {
        // Reset on each showing so that any dismissal not made through dismiss(true) reports
        // false, even after an earlier confirmed showing.
        confire = false;
        mPopupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.LEFT, 0, 0);
        setBackgroundAlpha(0.5f);
    }

    private void setBackgroundAlpha(float alpha) {
        // Values outside 0 to 1 are ignored and leave the window unchanged.
        if (alpha < 0 || alpha > 1) {
            return;
        }

        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.alpha = alpha;
        // Only exactly 1 clears the dim flag; show() passes 0.5, which adds FLAG_DIM_BEHIND and
        // halves the window alpha.
        if (alpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(attributes);
    }

    public boolean isShowing(){
        return mPopupWindow.isShowing();
    }

    /**
     * The choice is stored before closing because the dismiss callback that reads it runs as part
     * of mPopupWindow.dismiss().
     */
    public void dismiss(boolean confire){
        this.confire = confire;
        mPopupWindow.dismiss();
    }

    /**
     * A single listener is kept, so a later call replaces the earlier one; with none set, the
     * choice is not reported.
     */
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
    }

    public interface OnDismissListener {
        void onDismiss(boolean confire);
    }
}
