/*
 * Drives a custom numeric KeyboardView that fills a list of single-character input boxes one after
 * another. The constructor inflates the keyboard layout into the given frame; attachTo then
 * registers the boxes, selects the first, suppresses the system soft keyboard on each and shows
 * the custom keyboard with its key listener. Typed keys write one character into the selected box
 * and advance, delete clears the current or previous box, and done or cancel hide the keyboard.
 * The visible state is kept in isShowKeyboard and reported to the shown listener by attachTo,
 * showKeyboard and hideKeyboard.
 */
package com.taltevo.android.sdk.widget.keyboard;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.inputmethodservice.KeyboardView.OnKeyboardActionListener;
import android.os.Build;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.taltevo.android.core.log.Utils;
import com.taltevo.android.sdk.widget.R;

import java.lang.reflect.Method;
import java.util.List;

public class NumberKeyboardUtil {

    /**
     * 声明键盘
     */
    public Keyboard mKeyboardNumber;
    /**
     * 声明键盘视图
     */
    public KeyboardView mKeyboardView;
    /**
     * 上下文
     */
    public Activity mActivity;

    public List<KeyBoardEdtiText> mEditTexts;

    /**
     * Box that receives the next typed character; it moves forward on input and backward on
     * delete.
     */
    public EditText mSelectView;

    public interface OnCodeFinishListener {
        void onCodeFinishComplete();
    }

    public OnCodeFinishListener onCodeFinishListener;

    public void setOnCodeFinishListener(OnCodeFinishListener onCodeFinishListener) {
        this.onCodeFinishListener = onCodeFinishListener;
    }

    public NumberKeyboardUtil(Activity act, FrameLayout numberKeyboardFrame) {
        this.mActivity = act;
        mKeyboardNumber = new Keyboard(mActivity, R.xml.number_customize_keyboard);
        LayoutInflater inflater = LayoutInflater.from(act);
        // attachToRoot is true, so the returned view is the frame itself and the keyboard view is
        // found inside it.
        View view = inflater.inflate(R.layout.number_keyboard_view, numberKeyboardFrame, true);
        mKeyboardView = view.findViewById(R.id.keyboard_view);
    }

    //使用自定义键盘时需隐藏系统软键盘
    private void hideSystemSoftKeyboard(Context act, EditText edittext) {
        // setShowSoftInputOnFocus(false) stops the system keyboard while the box keeps focus and
        // cursor; older levels fall back to TYPE_NULL. Reflection failures are only printed, so
        // the box may still raise the system keyboard.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Class<EditText> cls = EditText.class;
                Method setShowSoftInputOnFocus;
                setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(edittext, false);
            } catch (SecurityException e2) {
                e2.printStackTrace();
            } catch (NoSuchMethodException e2) {
                e2.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } else {
            edittext.setInputType(InputType.TYPE_NULL);
        }

        InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Also closes a system keyboard that is already open for the box's window.
        imm.hideSoftInputFromWindow(edittext.getWindowToken(), 0);
    }

    /**
     * 显示键盘
     */
    private void showSoftKeyboard() {
        mKeyboardView.setKeyboard(mKeyboardNumber);
        // 设置软键盘是否有效
        mKeyboardView.setEnabled(true);
        // 设置软键盘预览
        mKeyboardView.setPreviewEnabled(false);
        // 设置软键盘是否显示出来
        mKeyboardView.setVisibility(View.VISIBLE);

        // 给键盘注册事件
        mKeyboardView.setOnKeyboardActionListener(mOnKeyboardActionListener);
    }

    /**
     * 给键盘注册事件
     */

    public OnKeyboardActionListener mOnKeyboardActionListener = new OnKeyboardActionListener() {

        @Override
        public void swipeUp() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onKey(int primaryCode, int[] keyCodes) {

            // Boxes are located by view id used as a list index, so each box's id must equal its
            // position in mEditTexts (0, 1, 2 ...).
            int selectId = mSelectView.getId();
            if (primaryCode == Keyboard.KEYCODE_DELETE) { // 回退
                if (mSelectView != null) {
                    if (!Utils.isEmpty(mSelectView.getText())) {
                        mSelectView.setText("");
                    } else {
                        // Delete on an empty box steps back and clears the previous one, e.g. an
                        // empty box with id 3 selects index 2 and clears it; at id 0 nothing
                        // changes.
                        selectId = selectId - 1;
                        if (mEditTexts != null && selectId >= 0 && selectId < mEditTexts.size()) {
                            mSelectView = mEditTexts.get(selectId);
                            mSelectView.setText("");
                        }
                    }
                }
            } else if (primaryCode == Keyboard.KEYCODE_DONE) {// 完成
                hideKeyboard();
            } else if (primaryCode == Keyboard.KEYCODE_CANCEL) {// 取消
                hideKeyboard();
            } else if (primaryCode != 6621) { // 输入键盘值
                // The key code is taken as a character code, e.g. 49 becomes "1"; keys with code
                // 6621 are skipped by the condition above.
                String label = Character.toString((char) primaryCode);
                if (mSelectView != null) {
                    mSelectView.setText(label);
                }
                // On the last box the selection stays put, so further keys overwrite its
                // character.
                if (selectId < mEditTexts.size() - 1) {
                    mSelectView = mEditTexts.get(++selectId);
                }
            }

            // Fires after every key, including delete, done and cancel, so the listener must check
            // the boxes itself to know whether entry is complete.
            if (onCodeFinishListener != null) {
                onCodeFinishListener.onCodeFinishComplete();
            }

        }
    };

    /**
     * 将EditTexts附加到键盘
     *
     * @param editTexts 要附着的参数。
     */
    public void attachTo(List<KeyBoardEdtiText> editTexts) {
        if (null != onKeyboardShownListener) {
            onKeyboardShownListener.onShown(true);
        }
        // attachTo resets the selection to the first box each time it is called.
        isShowKeyboard = true;
        mEditTexts = editTexts;
        if (mEditTexts != null && mEditTexts.size() > 0) {
            mSelectView = mEditTexts.get(0);
        }
        for (EditText mEditText : mEditTexts) {
            hideSystemSoftKeyboard(mActivity.getApplicationContext(), mEditText);
        }
        showSoftKeyboard();
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        if (null != onKeyboardShownListener) {
            onKeyboardShownListener.onShown(false);
        }
        isShowKeyboard = false;
        mKeyboardView.setVisibility(View.GONE);
    }

    /**
     * 键盘展示监听事件
     */
    public interface OnKeyboardShownListener {
        void onShown(boolean show);
    }

    public OnKeyboardShownListener onKeyboardShownListener;
    public boolean isShowKeyboard;

    public void setOnKeyboardShownListener(OnKeyboardShownListener listener) {
        onKeyboardShownListener = listener;
    }

    /**
     * 自定义键盘是否展示
     */
    public boolean isShowKeyboard() {
        return isShowKeyboard;
    }


    /**
     * 显示键盘
     */
    public void showKeyboard() {
        if (null != onKeyboardShownListener) {
            onKeyboardShownListener.onShown(true);
        }
        isShowKeyboard = true;

        // Only restores visibility; the keyboard layout and key listener are set by attachTo,
        // which has to run first.
        mKeyboardView.setVisibility(View.VISIBLE);
    }


}
