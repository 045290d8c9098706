/*
 * Shows a comment input bar as a bottom-anchored, untitled dialog whose transparent, undimmed
 * window holds a ZLInputView. Text and voice-record sends from the view are forwarded to an
 * OnForumInputListener when one is set. It can be opened from an activity or a fragment, and the
 * input view is initialised with the fragment when one was given. Dismissing collapses the input
 * view's panels, restores its input state and hides the soft keyboard before the window closes.
 */
package com.taltevo.android.oa.workreport.dialog;

import android.app.Dialog;
import android.graphics.Rect;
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

public class WorkReportForumInputDialog extends Dialog{

    private OnForumInputListener mOnForumInputListener;
    private ZLInputView mInputView;

    private BaseFragmentActivity mActivity;
    private BaseFragment mFragment;
    private View mView;

    public WorkReportForumInputDialog(BaseFragmentActivity activity, View view) {
        super(activity);
        mActivity = activity;
        mView = view;
        initViews();
    }

    /**
     * The fragment's host activity must be a BaseFragmentActivity, or the cast throws
     * ClassCastException.
     */
    public WorkReportForumInputDialog(BaseFragment fragment, View view) {
        super(fragment.getContext());
        mFragment = fragment;
        mActivity = (BaseFragmentActivity) fragment.getActivity();
        mView = view;
        initViews();
    }

    /**
     * 初始化视图
     */
    private void initViews() {

        // Bottom gravity with y of 0 pins the window to the bottom edge; the edited attributes are
        // applied through onWindowAttributesChanged.
        final WindowManager.LayoutParams para = getWindow().getAttributes();
        para.x = 0;
        para.y = 0;
        para.gravity = Gravity.BOTTOM;
        onWindowAttributesChanged(para);

        setCanceledOnTouchOutside(true);
        Window w = getWindow();
        // requestFeature must run before any content is set, which is why setContentView comes
        // last in this method.
        w.requestFeature(Window.FEATURE_NO_TITLE);//去掉标题
        w.setBackgroundDrawableResource(R.drawable.shape_transparent);
        w.setDimAmount(0f);

        // Sends are routed to whichever listener is set at send time, so the listener may be
        // attached after construction; with none set, a send is dropped.
        mInputView = new ZLInputView(mActivity) {
            @Override
            public void sendText() {
                if(mOnForumInputListener != null)
                    mOnForumInputListener.sendText(mInputView.getTextContent());

            }

            @Override
            public void sendRecord(String path, int voiceTime) {
                if(mOnForumInputListener != null)
                    mOnForumInputListener.sendRecord(path, voiceTime);
            }

        };
        if (mFragment != null) {
            mInputView.init(mFragment, mView, TaltevoApp.getPlayVoice(), false, true, true);
        }else {
            mInputView.init(mActivity, mView, TaltevoApp.getPlayVoice(), false, true, true);
        }
        mInputView.setEditHintText(mActivity.getString(R.string.write_comment_hint));
        mInputView.setMinimumWidth(10000);
        setContentView(mInputView);
    }

    public String getTextContent() {
        return mInputView.getTextContent();
    }

    /**
     * Beyond replacing the text, the field is focused and the cursor is placed after the last
     * character so typing continues at the end.
     */
    public void setTextContent(CharSequence content) {
        mInputView.getEditText().setText(content);
        mInputView.getEditText().setFocusable(true);
        mInputView.getEditText().requestFocus();
        mInputView.getEditText().setSelection(mInputView.getEditText().length());
    }

    public void clearInput(String draft) {
        mInputView.clearTextContent(draft);
    }

    public void clearPreviewImg() {
        mInputView.clearPreviewImg();
    }

    public String getCameraPicturePath() {
        return mInputView.mConversationAttachView.getCameraPicturePath();
    }

    public WorkReportForumInputDialog.OnForumInputListener getOnForumInputListener() {
        return mOnForumInputListener;
    }

    public void setOnForumInputListener(WorkReportForumInputDialog.OnForumInputListener l) {
        this.mOnForumInputListener = l;
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        // The input cleanup runs before super.dismiss, so the keyboard is not left open once the
        // dialog closes.
        needInput(false);
        super.dismiss();
    }

    /**
     * Only dismiss calls this, passing false; the keyboard is hidden only when SmileyUtils reports
     * it as showing.
     */
    private void needInput(boolean flag){
        if (flag) {
            SmileyUtils.showKeyBoard(mActivity, this.mInputView.mEtContent);
        } else {
            mInputView.hideAll();
            mInputView.inputRevert();
            if(SmileyUtils.isKeyBoardShow(mActivity))
                SmileyUtils.hideSoftInput(mActivity, mInputView.mEtContent);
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

    public void showPreviewImg(List<String> imgPaths) {
        if (mInputView != null) {
            mInputView.showPreviewImg(imgPaths);
        }
    }

    public List<String> getImgPaths() {
        return mInputView != null ? mInputView.getImgPaths() : null;
    }

    public EditText getEditText() {
        return mInputView.getEditText();
    }

    public void showKeyBoard(){
        SmileyUtils.showKeyBoard(mActivity, mInputView.mEtContent);
    }
    public void hideKeyBoard() {
        SmileyUtils.hideSoftInput(mActivity, mInputView.mEtContent);
    }

    /**
     * 监听键盘状态
     * */
    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // The dialog is raised by the height covered at the bottom of the activity window,
            // minus the navigation bar: with a 2000px root view, a visible frame ending at 1200px
            // and a 100px navigation bar, y becomes 2000 - 1200 - 100 = 700 above the bottom edge.
            WindowManager.LayoutParams para = getWindow().getAttributes();
            Rect r = new Rect();
            mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            para.y = mActivity.getWindow().getDecorView().getRootView().getHeight()-r.bottom-DensityUtils.getNavigationBarHeight(mActivity);
            onWindowAttributesChanged(para);
        }
    };

    /**
     * Receives the typed text on send, or the recorded voice file path and its voiceTime value as
     * given by the input view.
     */
    public interface OnForumInputListener{
        void sendText(String text);
        void sendRecord(String path, int voiceTime);
    }
}
