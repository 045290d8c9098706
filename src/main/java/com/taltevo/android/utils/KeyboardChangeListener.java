/*
 * Checks each layout pass of the activity's content view, comparing the bottom of the window's
 * visible frame with the root view's height, and treats the gap as the keyboard. The listener is
 * told only when the shown state flips. destroy unhooks this object from the view tree.
 */
package com.taltevo.android.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 监听软键盘的弹出与收起：根视图的可见高度比整屏少出四分之一以上时视为键盘弹出。
 */
public class KeyboardChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface KeyBoardListener {
        void onKeyboardChange(boolean isShow, int keyboardHeight);
    }

    private final View mContentView;
    private KeyBoardListener mKeyBoardListener;
    private boolean mShowing;

    public KeyboardChangeListener(Activity activity) {
        // Registration happens here, so listening starts at once, even before a KeyBoardListener
        // is set; a flip seen before then is stored in mShowing but not reported.
        mContentView = activity.findViewById(android.R.id.content);
        mContentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setKeyBoardListener(KeyBoardListener keyBoardListener) {
        mKeyBoardListener = keyBoardListener;
    }

    /** 停止监听，页面销毁时调用。 */
    public void destroy() {
        mContentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        mKeyBoardListener = null;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        mContentView.getWindowVisibleDisplayFrame(visible);
        int screenHeight = mContentView.getRootView().getHeight();
        // For example, a 2000-pixel root with the visible frame ending at 1200 gives 800, which is
        // above 2000 / 4 = 500, so the keyboard counts as shown.
        int keyboardHeight = screenHeight - visible.bottom;
        boolean showing = keyboardHeight > screenHeight / 4;
        // Layout passes come often; comparing with the last state sends just one call per show or
        // hide.
        if (showing != mShowing) {
            mShowing = showing;
            if (mKeyBoardListener != null) {
                // On hide the height passed is 0.
                mKeyBoardListener.onKeyboardChange(showing, showing ? keyboardHeight : 0);
            }
        }
    }
}
