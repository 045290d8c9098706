/*
 * Shows a full-screen bottom popup with delete and cancel choices and reports which one closed it.
 * The constructor inflates the layout and wires the listeners. show() dims the host activity
 * window and opens the popup. Clicking either choice calls dismiss(boolean), which stores the
 * choice in isDelete before closing. The popup's own dismiss callback then restores the window and
 * passes isDelete to the registered OnDismissListener.
 */
package com.taltevo.android.oa.meeting.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.StaticUtils;

public class OAMeetingModelDeletePopupWindow {
    private Activity activity;
    private PopupWindow mPopupWindow;
    private View mRoot;

    private TextView mTvDelete;
    private TextView mTvCancel;

    private OnDismissListener mOnDismissListener;
    /**
     * Set to false by show() and to the clicked choice by dismiss(boolean). An outside-touch
     * dismissal therefore reports false.
     */
    private boolean isDelete;

    /**
     * Routes clicks by view id: delete closes with true and cancel closes with false. Clicks on
     * any other id are ignored.
     */
    private MildClickListener listener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()){
                case R.id.tv_oa_meeting_model_delete:
                    dismiss(true);
                    break;
                case R.id.tv_oa_meeting_model_cancel:
                    dismiss(false);
                    break;
            }
        }
    };

    public OAMeetingModelDeletePopupWindow(Activity activity){
        this.activity = activity;
        initialize();
    }

    private void initialize() {
        initView();
        initListener();
        initData();
    }

    private void initView(){
        mRoot = LayoutInflater.from(activity).inflate(R.layout.view_oa_meeting_model_delete, null);
        mTvDelete = (TextView) mRoot.findViewById(R.id.tv_oa_meeting_model_delete);
        mTvCancel = (TextView) mRoot.findViewById(R.id.tv_oa_meeting_model_cancel);

        // The popup fills the screen, so the inflated layout decides where the visible panel sits.
        mPopupWindow = new PopupWindow(mRoot, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A non-null, fully transparent background lets the outside-touch setting dismiss the
        // popup without drawing its own backdrop.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.bottom_dialog_anim);
    }

    private void initListener(){

        mTvDelete.setOnClickListener(listener);
        mTvCancel.setOnClickListener(listener);

        // Runs on every dismissal, whatever closed the popup. It undoes the dimming from show()
        // before reporting isDelete to the listener.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
                if(mOnDismissListener != null){
                    mOnDismissListener.onDismiss(isDelete);
                }
            }
        });
    }

    private void initData(){

    }

    /**
     * Does nothing while the popup is open. Otherwise it shrinks the popup to the space below the
     * anchor's bottom edge before showing it there.
     */
    public void showAsDropDown(View anchor) {
        if (!mPopupWindow.isShowing()) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            int x = location[0], y = location[1];
            y = y + anchor.getHeight();
            refreshPopupWindowHeight(y);
            mPopupWindow.showAsDropDown(anchor);
        }
    }

    public void showAsDropDown(View anchor, int xOff, int yOff) {
        if (!mPopupWindow.isShowing()) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            int x = location[0], y = location[1];
            y = y + yOff + anchor.getHeight();
            refreshPopupWindowHeight(y);
            mPopupWindow.showAsDropDown(anchor, xOff, yOff);
        }
    }

    /**
     * The popup height is the space below the parent's screen top plus the y offset.
     */
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (!mPopupWindow.isShowing()) {
            int[] location = new int[2];
            parent.getLocationOnScreen(location);
            int px = location[0], py = location[1];
            py = py + y;
            refreshPopupWindowHeight(py);
            mPopupWindow.showAtLocation(parent, gravity, x, y);
        }
    }

    private void refreshPopupWindowHeight(int top){
        // Example: a display 1920 pixels high with top 300 gives a popup 1620 pixels high.
        int height = StaticUtils.getDisplayHeight() - top;
        // With the null parent passed to inflate mRoot may have no layout params yet, so create them.
        ViewGroup.LayoutParams layoutParams = mRoot.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        layoutParams.height = height;
        mRoot.setLayoutParams(layoutParams);
        mPopupWindow.setHeight(height);
    }

    public void show(){
        // Cleared on each show, so a stored choice from an earlier use is never reported again.
        isDelete = false;
        // Anchored to the decor view at the bottom-left with no offset, so the popup covers the
        // whole activity window.
        mPopupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.LEFT, 0, 0);
        setBackgroundAlpha(0.5f);
    }

    private void setBackgroundAlpha(float alpha) {
        // Values outside 0 to 1 are ignored and leave the window unchanged.
        if (alpha < 0 || alpha > 1)
            return;
        WindowManager.LayoutParams layoutParams = activity.getWindow()
                .getAttributes();
        layoutParams.alpha = alpha;
        // Full opacity clears the dim flag, and any lower value sets it. The 0.5 from show() and
        // the 1.0 on dismiss toggle this pair.
        if (alpha == 1) {
            activity.getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(layoutParams);
    }

    public boolean isShowing(){
        return mPopupWindow.isShowing();
    }

    /**
     * Stores the result before dismissing because the dismiss callback reads isDelete.
     */
    public void dismiss(boolean isDelete) {
        this.isDelete = isDelete;
        mPopupWindow.dismiss();
    }

    public void setOnDismissListener(OnDismissListener l){
        this.mOnDismissListener = l;
    }



    /**
     * Receives true only when the delete option closed the popup.
     */
    public interface OnDismissListener{
        void onDismiss(boolean isDelete);
    }

}
