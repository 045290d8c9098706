/*
 * Hosts the comment input view in a bottom-anchored, undimmed dialog and passes sent text and
 * voice recordings to an OnForumInputListener. Both constructors store the hosting activity; the
 * fragment form also stores the fragment, which the input view is then initialised against, and
 * the activity form uses the activity. From API 23 on, show registers a layout listener that lifts
 * the window above the soft keyboard, and dismiss removes it. Dismiss also calls the input view's
 * hideAll and inputRevert and hides the keyboard if it is showing. The remaining methods delegate
 * to the input view.
 */
package com.taltevo.android.sdk.widget.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.ZLInputView;
import com.taltevo.android.sdk.widget.expression.SmileyUtils;
import com.taltevo.android.utils.DensityUtils;

import java.util.List;

public class ForumInputDialog extends Dialog {
    private View mView;
    private OnForumInputListener mOnForumInputListener;
    private ZLInputView mInputView;

    private BaseFragment mFragment;
    private BaseFragmentActivity mActivity;

    public ForumInputDialog(BaseFragmentActivity activity, View view) {
        super(activity);
        mActivity = activity;
        mView = view;
        initViews();
    }

    public ForumInputDialog(BaseFragment fragment, View view) {
        super(fragment.getContext());
        mFragment = fragment;
        // The fragment's activity must be a BaseFragmentActivity or this cast throws; that
        // activity is later used for strings, the keyboard and window measurement.
        mActivity = (BaseFragmentActivity)fragment.getActivity();
        mView = view;
        initViews();
    }

    private void initViews() {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        //设置窗口的偏移位置
        attributes.x = 0;
        attributes.y = 0;
        attributes.gravity = Gravity.BOTTOM;
        //将这次改变的属性设置进窗体
        onWindowAttributesChanged(attributes);
        //设定当用户触摸这个窗口以外时，这个对话框是否取消
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        // Requested before the setContentView call at the end of this method, as window features
        // require.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawableResource(com.taltevo.android.R.drawable.shape_transparent);
        // A dim amount of zero keeps the screen behind the input bar at full brightness.
        window.setDimAmount(0);

        // set up the input part.
        mInputView = new ZLInputView(mActivity) {
            @Override
            public void sendText() {
                if (mOnForumInputListener != null) {
                    // The listener is looked up on each send, so it can be set after construction,
                    // and the text is read at the moment of sending.
                    mOnForumInputListener.sendText(mInputView.getTextContent());
                }
            }

            @Override
            public void sendRecord(String recordPath, int duration) {
                if (mOnForumInputListener != null) {
                    mOnForumInputListener.sendRecord(recordPath, duration);
                }
            }
        };
        if (mFragment != null) {
            mInputView.init(mFragment, mView, TaltevoApp.getPlayVoice(), false, true, true);
        } else {
            mInputView.init(mActivity, mView, TaltevoApp.getPlayVoice(), false, true, true);
        }
        mInputView.setEditHintText(mActivity.getString(com.taltevo.android.R.string.write_comment_hint));
        mInputView.setMinimumWidth(10000);
        setContentView(mInputView);
    }

    public String getTextContent() {
        return mInputView.getTextContent();
    }

    /**
     * Focuses the field and moves the cursor to the end, so for "abc" the selection sits at 3.
     */
    public void setTextContent(CharSequence text) {
        mInputView.getEditText().setText(text);
        mInputView.getEditText().setFocusable(true);
        mInputView.getEditText().requestFocus();
        mInputView.getEditText().setSelection(mInputView.getEditText().length());
    }

    public void clearInput(String hintText) {
        mInputView.clearTextContent(hintText);
    }

    public void clearPreviewImg() {
        mInputView.clearPreviewImg();
    }

    public String getCameraPicturePath() {
        return mInputView.mConversationAttachView.getCameraPicturePath();
    }

    public OnForumInputListener getOnForumInputListener() {
        return mOnForumInputListener;
    }

    public void setOnForumInputListener(OnForumInputListener onForumInputListener) {
        this.mOnForumInputListener = onForumInputListener;
    }

    /**
     * Soft input mode
     */
    @Override
    public void show() {
        super.show();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Each show adds the listener, so every show must be matched by the removal in
            // dismiss, or repeated shows would stack copies of it.
            mInputView.getEditText().getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
        }
    }
    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            Rect rect = new Rect();
            mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            // The gap between the full root height and the bottom of the visible frame, minus the
            // navigation bar, is the keyboard's height, and with bottom gravity it becomes the y
            // offset. For a 2000 px root, a visible bottom of 1200 and a 100 px bar, y is 700;
            // with the keyboard hidden and the bottom at 1900, y is 0.
            attributes.y = mActivity.getWindow().getDecorView().getRootView().getHeight() - rect.bottom - DensityUtils.getNavigationBarHeight(mActivity);
            onWindowAttributesChanged(attributes);
        }
    };

    @Override
    public void dismiss() {
        // Uses the same API check as show, so the listener is removed only where it was added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT <  Build.VERSION_CODES.JELLY_BEAN) {
                mInputView.getEditText().getViewTreeObserver().removeGlobalOnLayoutListener(mOnGlobalLayoutListener);
            } else {
                mInputView.getEditText().getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
            }
        }
        // Runs before super.dismiss, so the input view's panels are reset and the keyboard hidden
        // while the edit field is still attached.
        needInput(false);
        super.dismiss();
    }

    private void needInput(boolean needInput) {
        if (needInput) {
            SmileyUtils.showKeyBoard(mActivity, mInputView.mEtContent);
        } else {
            mInputView.hideAll();
            mInputView.inputRevert();
            if (SmileyUtils.isKeyBoardShow(mActivity)) {
                SmileyUtils.hideSoftInput(mActivity, mInputView.mEtContent);
            }
        }
    }

    public void inputHideAll() {
        if (mInputView != null) {
            mInputView.hideAll();
        }
    }


    public void inputRevert() {
        if (mInputView != null) {
            mInputView.inputRevert();
        }
    }

    public void setFocusEdit() {
        if (mInputView != null) {
            mInputView.setFocus();
        }
    }

    public void showPreviewImg(List<String> imagePaths) {
        if (mInputView != null) {
            mInputView.showPreviewImg(imagePaths);
        }
    }

    public List<String> getImgPaths() {
        if (mInputView != null) {
            return mInputView.getImgPaths();
        }
        return null;
    }

    public EditText getEditText(){
        return mInputView.getEditText();
    }

    public void showKeyBoard(){
        SmileyUtils.showKeyBoard(mActivity, mInputView.mEtContent);
    }

    public void hideKeyBoard(){
        SmileyUtils.hideSoftInput(mActivity, mInputView.mEtContent);
    }

    public interface OnForumInputListener {
        void sendText(String text);
        void sendRecord(String recordPath, int duration);
    }

}
