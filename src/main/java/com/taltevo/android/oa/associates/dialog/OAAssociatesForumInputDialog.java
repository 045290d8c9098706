/*
 * A comment input dialog pinned to the bottom of the screen, with a transparent background and no
 * dimming. It wraps a ZLInputView and forwards its text sends and voice recordings to an
 * OnForumInputListener. Each constructor stores the activity (or fragment) and an anchor view,
 * then calls initViews to set up the window and build the input view. When the dialog is shown
 * outside scroll-view mode on API 23 or later, a global layout listener raises the window by the
 * soft keyboard's height. dismiss removes that listener and collapses the keyboard and panels
 * before closing, and most public methods delegate to the input view.
 */
package com.taltevo.android.oa.associates.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.ZLInputView;
import com.taltevo.android.sdk.widget.expression.SmileyUtils;
import com.taltevo.android.utils.DensityUtils;

import java.util.List;

public class OAAssociatesForumInputDialog extends Dialog {

    /**
     * Both input callbacks check this for null, so sends are dropped until a listener is set.
     */
    private OnForumInputListener mOnForumInputListener;

    private Activity mActivity;
    private View mView;
    private ZLInputView mInputView;
    /**
     * Set only by the fragment constructor; whether it is non-null decides which init overload
     * runs in initViews.
     */
    private BaseFragment mFragment;
    /**
     * Only the three-argument activity constructor sets this; the other constructors leave it
     * false. When true, show and dismiss skip keyboard tracking, so the window stays at the
     * bottom.
     */
    private boolean isScrollView;

    public OAAssociatesForumInputDialog(BaseFragmentActivity activity, View view) {
        super(activity);

        mActivity = activity;
        mView = view;

        initViews();
    }

    public OAAssociatesForumInputDialog(BaseFragmentActivity activity, View view,boolean isScrollView) {
        super(activity);

        this.isScrollView = isScrollView;

        mActivity = activity;
        mView = view;

        initViews();
    }


    public OAAssociatesForumInputDialog(BaseFragment fragment, View view) {
        super(fragment.getContext());

        mFragment = fragment;
        mActivity = fragment.getActivity();
        mView = view;

        initViews();
    }

    private void initViews() {
        // 设置窗口的位置
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.x = 0;// 设置x坐标
        // With BOTTOM gravity, y is the offset upward from the bottom edge; the layout listener
        // later rewrites it.
        params.y = 0;// 设置y坐标


        params.gravity = Gravity.BOTTOM;
        this.onWindowAttributesChanged(params);

        // 设置是否可以取消
        this.setCanceledOnTouchOutside(true);

        Window window = getWindow();
        // This must run before setContentView below, because Android rejects window feature
        // requests once content has been set.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawableResource(R.drawable.shape_transparent);
        this.getWindow().setDimAmount(0);// 灰度范围0-1，0为完全透明
        // An anonymous subclass overrides the send hooks so they report to this dialog's listener
        // rather than handling the input themselves.
        mInputView = new ZLInputView(mActivity) {

            @Override
            public void sendText() {
                if (mOnForumInputListener != null) {
                    mOnForumInputListener.sendText(mInputView.getTextContent());
                }
            }

            @Override
            public void sendRecord(String path, int length) {
                if (mOnForumInputListener != null) {
                    mOnForumInputListener.sendRecord(path, length);
                }
            }
        };

        if (mFragment != null) {
            // The fragment path is taken only when the fragment constructor was used. The activity
            // cast below holds because the other constructors accept only a BaseFragmentActivity.
            mInputView.init(mFragment, mView, TaltevoApp.getPlayVoice(), false, true, false);
        } else {
            mInputView.init((BaseFragmentActivity) mActivity, mView, TaltevoApp.getPlayVoice(), false, true, false);
        }
        mInputView.setEditHintText(mActivity.getString(R.string.write_comment_hint));
        mInputView.setMinimumWidth(10000);

        this.setContentView(mInputView);


    }

    public String getTextContent() {
        return mInputView.getTextContent();
    }

    /**
     * Besides replacing the text, this focuses the field and puts the cursor at the end; for
     * example, "abc" gives selection index 3.
     */
    public void setTextContent(CharSequence text) {
        mInputView.getEditText().setText(text);
        mInputView.getEditText().setFocusable(true);
        mInputView.getEditText().requestFocus();
        mInputView.getEditText().setSelection(mInputView.getEditText().length());
    }

    public void clearInput(String draftKey) {
        mInputView.clearTextContent(draftKey);
    }

    public void clearPreviewImg() {
        mInputView.clearPreviewImg();
    }

    public String getCameraPicturePath() {
        // Reads the attachment view field directly from the input view.
        return mInputView.mConversationAttachView.getCameraPicturePath();
    }

    public OnForumInputListener getOnForumInputListener() {
        return mOnForumInputListener;
    }

    public void setOnForumInputListener(OnForumInputListener onForumInputListener) {
        mOnForumInputListener = onForumInputListener;
    }

    @Override
    public void show() {
        // The layout listener is attached only after the window is shown, and only when not in
        // scroll-view mode and on API 23 or later. Each show adds one listener, so show and
        // dismiss must stay paired.
        super.show();
        if(!isScrollView){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mInputView.getEditText().getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
            }

        }

    }

    @Override
    public void dismiss() {
        // These conditions mirror those in show, so the listener removed here is exactly the one
        // that show added.
        if(!isScrollView){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mInputView.getEditText().getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
            }
        }

        // The keyboard and bottom panels are hidden while the window still exists, before
        // super.dismiss tears it down.
        needInput(false);
        super.dismiss();
    }

    /**
     * 根据软键盘高度调整对话框位置
     */

    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener
            = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // The code measures the activity's visible frame and takes the screen height minus the
            // frame's bottom as the keyboard height. The navigation bar height is then subtracted.
            // For example, a 2000 px screen with a visible bottom of 1200 and a 100 px bar gives y
            // = 800 - 100 = 700.
            WindowManager.LayoutParams params = getWindow().getAttributes();

            Rect r = new Rect();
            /**
             * decorView是window中的最顶层view，可以从window中通过getDecorView获取到decorView。
             * 通过decorView获取到程序显示的区域，包括标题栏，但不包括状态栏。
             */
            mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            //获取屏幕的高度
            int screenHeight = mActivity.getWindow().getDecorView().getRootView().getHeight();
            //计算底部导航栏高度
            int navigationHeight = DensityUtils.getNavigationBarHeight(mActivity);
            //获取软件盘的高度
            int heightDifference = screenHeight - r.bottom;
            params.y = heightDifference - navigationHeight;

            // The modified params only take effect once they are pushed back to the window here.
            onWindowAttributesChanged(params);
        }
    };

    /**
     * 获取焦点..请求...键盘..
     *
     * @param isNeed
     */
    private void needInput(boolean isNeed) {
        if (isNeed) {
            SmileyUtils.showKeyBoard(mActivity, mInputView.mEtContent);// 键盘显示
        } else {
            mInputView.hideAll();// 隐藏键盘和底部的grid
            mInputView.inputRevert();

            // The hide call is made only when the keyboard is reported as showing.
            if (SmileyUtils.isKeyBoardShow(mActivity)) {
                SmileyUtils.hideSoftInput(mActivity, mInputView.mEtContent);
            }
        }
    }

    /***************************** outter function ******************************/

    /**
     * set all inputview's child hide
     */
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

    public void showPreviewImg(List<String> paths) {
        if (mInputView != null) {
            mInputView.showPreviewImg(paths);
        }
    }

    public List<String> getImgPaths() {
        if (mInputView != null) {
            return mInputView.getImgPaths();
        }
        return null;
    }

    public EditText getEditText() {
        return mInputView.getEditText();
    }

    public void showKeyBoard() {
        SmileyUtils.showKeyBoard(mActivity, mInputView.mEtContent);// 键盘显示
    }

    public void hideKeyBoard() {
        SmileyUtils.hideSoftInput(mActivity, mInputView.mEtContent);
    }

    /**
     * Implemented by callers to receive the typed text, or a recording's file path and length.
     */
    public interface OnForumInputListener {
        void sendText(String info);

        void sendRecord(String path, int length);
    }
}
