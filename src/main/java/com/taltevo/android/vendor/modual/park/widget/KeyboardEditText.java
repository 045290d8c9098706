/*
 * Edit field that takes input from a KeyboardView shown in a PopupWindow, in place of the system
 * soft keyboard, with keys from the required keyboard_xml attribute. onKey edits the text at the
 * cursor, and a TextWatcher then regroups it into blocks of four characters split by spaces and
 * moves the cursor. A click or focus gain shows the popup and scrolls the activity content up by
 * the part of the field it would cover, saving that amount in the view tag. hideKeyboard runs on
 * focus loss, back or cancel and scrolls the content back. Detach drops the keyboard objects and
 * the next attach rebuilds them.
 */
package com.taltevo.android.vendor.modual.park.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.IBinder;
import androidx.appcompat.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.taltevo.android.R;
import com.taltevo.android.utils.DensityUtils;

import java.lang.reflect.Method;

public class KeyboardEditText extends AppCompatEditText implements KeyboardView.OnKeyboardActionListener, View.OnClickListener {

    /**
     * Caps only the cursor position set after a reformat at the end; it does not limit the text
     * length.
     */
    private int maxLength = 50;

    public KeyboardEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initKeyboardView(context, attrs);
    }

    public KeyboardEditText(Context context) {
        this(context, null);
    }

    public KeyboardEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attribute index 0, the first entry of the KeyboardEditText styleable, must name the keyboard
     * XML or construction throws IllegalArgumentException. The id is kept in mKeyboardXml so
     * recreateKeyboardView can rebuild after a detach.
     */
    private void initKeyboardView(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.KeyboardEditText);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // keyboard_xml 属性的下标
        int index = 0;
        if (!a.hasValue(index)) {
            throw new IllegalArgumentException("you need add keyboard_xml argument!");
        }
        int keyboard = a.getResourceId(index, 0);
        mKeyboardXml = keyboard;

        // 加载Keyboard
        mKeyboard = new Keyboard(context, keyboard);

        // 加载键盘
        mKeyboardView = (KeyboardView) inflater.inflate(R.layout.keyboard_view, null);
        mKeyboardView.setKeyboard(mKeyboard);
        mKeyboardView.setPreviewEnabled(false);
        mKeyboardView.setOnKeyboardActionListener(this);
        mKeyboardView.setPopupOffset(0, 0);
        mKeyboardView.setVerticalCorrection(0);

        // 初始化 keyboardWindow
        mKeyboardWindow = new PopupWindow(mKeyboardView , ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ColorDrawable dw = new ColorDrawable(0x00000000);  // 设置一个无色的drawable
        mKeyboardWindow.setBackgroundDrawable(dw);

        a.recycle();

        setOnClickListener(this);
        addTextChangedListener(watcher);
    }

    /**
     * Edit position, removed length and inserted length from the latest onTextChanged.
     * afterTextChanged reads them to decide whether to reformat and where to put the cursor.
     */
    private int start, before, count;

    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            KeyboardEditText.this.start = start;
            KeyboardEditText.this.before = before;
            KeyboardEditText.this.count = count;
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s != null) {
                // Reformatting is skipped for a single-character insert or delete that ends at the
                // end of the text when the new length is not a multiple of 5. Typing "4" after
                // "123" gives start 3, count 1, length 4 and returns. A following "5" makes length
                // 5 and yields "1234 5".
                boolean canDeleteInMid = start + count < s.length();
                boolean canDeleteAtFirst = !canDeleteInMid && isSpace(s.length());
                if (!canDeleteInMid && !canDeleteAtFirst && count <= 1) {
                    return;
                }
                // Strips all spaces and rebuilds: after the character at index, a space is
                // appended when index + 2 + spaces so far is a multiple of 5. Spaces therefore
                // land at offsets 4, 9, 14, and "12345678" becomes "1234 5678 ".
                String numText = s.toString().replace(" ", "");
                StringBuilder number = new StringBuilder();
                int blankCount = 0;
                for (int index = 0; index < numText.length(); index++) {
                    number.append(numText.substring(index, index + 1));
                    if (isSpace(index + 2 + blankCount)) {
                        number.append(" ");
                        blankCount++;
                    }
                }
                // The replace would otherwise re-enter afterTextChanged, so the listener is
                // removed here and re-added once the cursor is set.
                removeTextChangedListener(watcher);
                s.replace(0, s.length(), number);

                // Edits ending at the end of the text, and multi-character inserts, put the cursor
                // at the end, clamped to maxLength.
                if (!canDeleteInMid || count > 1) {
                    setSelection(s.length() <= maxLength ? s.length() : maxLength);
                } else {
                    // A mid-text deletion puts the cursor at start - before + 1, clamped to the
                    // length. When that offset is a multiple of 5, it uses start - before instead,
                    // not below 0.
                    if (count == 0) {
                        if (isSpace(start - before + 1)) {
                            int position = start - before > 0 ? start - before : 0;
                            setSelection(position);
                        } else {
                            int position = start - before + 1 > s.length() ? s.length() : start - before + 1;
                            setSelection(position);
                        }
                    } else {
                        // A mid-text single-character insert puts the cursor at start + count -
                        // before, one further (clamped to the length) when that offset is a
                        // multiple of 5. For example, start 4, count 1, before 0 gives 5, so the
                        // cursor goes to 6 if the text is that long.
                        if (isSpace((start - before) + count)) {
                            int position = start + count - before + 1 < s.length() ? start + count - before + 1 : s.length();
                            setSelection(position);
                        } else {
                            setSelection(start + count - before);
                        }
                    }
                }
                addTextChangedListener(watcher);
            }
        }
    };

    private boolean isSpace(int number) {
        return number % 5 == 0;
    }

    private KeyboardView mKeyboardView;
    private Keyboard mKeyboard;
    private int mKeyboardXml;
    private View mShowUnderView;

    private PopupWindow mKeyboardWindow;
    private View mDecorView;
    private ViewGroup mRoot;
    /**
     * Natural height of the keyboard view, measured on attach so getMoveHeight can use it before
     * the popup is shown.
     */
    private int mKeyboardHeight;

    /**
     * Works at the selection start. Delete removes the character before the cursor and does
     * nothing at offset 0, and cancel closes the popup. 9995 clears the text, and 9994 and 9996
     * move the cursor one step left or right within the text. Any other code is inserted as the
     * char with that value.
     */
    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        Editable editable = getText();
        int index = getSelectionStart();
        switch (primaryCode) {
            case Keyboard.KEYCODE_DELETE:
                if (editable != null && editable.length() > 0) {
                    if (index > 0)
                        editable.delete(index - 1, index);
                }
                break;
            case Keyboard.KEYCODE_CANCEL:
                hideKeyboard();
                break;
            case 9995:
                // 清空
                editable.clear();
                break;
            case 9994:
                // 左移
                if (index > 0)
                    setSelection(index - 1);
                break;
            case 9996:
                // 右移
                if (index < length())
                    setSelection(index + 1);
                break;
            default:
                editable.insert(index, Character.toString((char) primaryCode));
                break;
        }
    }

    @Override
    public void onPress(int i) {
        // no op
    }

    @Override
    public void onRelease(int i) {
        // no op
    }

    @Override
    public void onText(CharSequence charSequence) {
        // no op
    }

    @Override
    public void swipeLeft() {
        // no op
    }

    @Override
    public void swipeRight() {
        // no op
    }

    @Override
    public void swipeDown() {
        // no op
    }

    @Override
    public void swipeUp() {
        // no op
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes an open popup and consumes the event so the activity does not also handle
        // it.
        if (keyCode == KeyEvent.KEYCODE_BACK && mKeyboardWindow != null && mKeyboardWindow.isShowing()) {
            hideKeyboard();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        mDecorView = getActivity().getWindow().getDecorView();
        mRoot = (ViewGroup) mDecorView.findViewById(android.R.id.content);

        // Closes any system keyboard already open for this window and keeps it from opening on
        // focus.
        hideSysInput();
        notSystemSoftInput();

        if (mKeyboardView == null) {
            recreateKeyboardView(getContext());
        }

        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mKeyboardView.measure(widthSpec, heightSpec);

        mKeyboardHeight = mKeyboardView.getMeasuredHeight();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Hiding before the references are cleared restores the content scroll while the popup
        // still exists. After this, showKeyboard returns early until the next attach rebuilds the
        // objects.
        hideKeyboard();
        mKeyboardWindow = null;
        mKeyboardView = null;
        mKeyboard = null;
        mDecorView = null;
    }

    private void recreateKeyboardView(Context context) {
        mKeyboard = new Keyboard(context, mKeyboardXml);
        mKeyboardView = (KeyboardView) LayoutInflater.from(context).inflate(R.layout.keyboard_view, null);
        mKeyboardView.setKeyboard(mKeyboard);
        mKeyboardView.setPreviewEnabled(false);
        mKeyboardView.setOnKeyboardActionListener(this);
        mKeyboardView.setPopupOffset(0, 0);
        mKeyboardView.setVerticalCorrection(0);
        mKeyboardWindow = new PopupWindow(mKeyboardView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mKeyboardWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    /**
     * Returns early when detached or already showing, so repeated clicks and focus events neither
     * stack popups nor scroll the content twice.
     */
    private void showKeyboard() {
        if (mKeyboardView == null || mKeyboardWindow == null || mDecorView == null
                || mKeyboardWindow.isShowing())
            return;

        mKeyboardView.setKeyboard(mKeyboard);

        // 添加到DecorView中显示
        mKeyboardWindow.showAtLocation(mDecorView, Gravity.BOTTOM, 0, 0);
        int moveHeight = getMoveHeight();
        if (moveHeight > 0) {
            View content = mRoot.getChildAt(0);
            content.scrollBy(0, moveHeight);
        } else {
            moveHeight = 0;
        }

        // The view's tag holds the scrolled amount (0 when none), so hideKeyboard undoes exactly
        // that scroll and then resets the tag to 0. This view's tag is therefore reserved for this
        // purpose.
        setTag(moveHeight);// 腾起的高度,关闭keyboard使用
    }

    private void hideKeyboard() {
        if (mKeyboardWindow != null && mKeyboardWindow.isShowing()) {
            mKeyboardWindow.dismiss();
            int moveHeight = 0;
            Object tag = getTag();
            if (tag != null) {
                moveHeight = (Integer) tag;
            }

            if (moveHeight > 0) {
                View content = mRoot.getChildAt(0);
                content.scrollBy(0, -moveHeight);
            }

            setTag(0);
        }
    }


    /**
     * Setting the window's soft input to always hidden and calling setShowSoftInputOnFocus(false)
     * by reflection together keep the system keyboard from opening on focus. Any reflection
     * failure is printed and ignored.
     */
    private void notSystemSoftInput() {
        try {
            // 需要设置这个才能禁止弹出软键盘
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            final Method method = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
            method.setAccessible(true);
            method.invoke(KeyboardEditText.this, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        if (!v.isFocused()) {
            requestFocus();
        }

        if (!v.isFocusableInTouchMode()) {
            requestFocusFromTouch();
        }

        showKeyboard();
    }

    /**
     * Focus gain closes any system keyboard and opens the custom one. Focus loss closes the custom
     * one and restores the scroll.
     */
    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);

        if (!focused) {
            hideKeyboard();
        } else {
            requestFocus();
            hideSysInput();
            showKeyboard();
        }
    }

    /**
     * Walks the ContextWrapper chain through base contexts until an Activity is found, and returns
     * null if the chain ends without one.
     */
    private Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }

            context = ((ContextWrapper) context).getBaseContext();
        }

        return null;
    }

    private void hideSysInput() {
        IBinder windowToken = getWindowToken();
        if (windowToken != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

    }

    /**
     * Makes getMoveHeight keep the bottom of this view, rather than the field, above the keyboard;
     * null reverts to the field.
     */
    public void setShowUnderView(View underView) {
        mShowUnderView = underView;
    }

    /**
     * Target bottom is the field's screen top plus its measured height and top and bottom padding;
     * when that is below the keyboard height the result is 0. Otherwise overflow = target +
     * keyboard height - visible frame bottom - status bar height. Target 1500, keyboard 600, frame
     * bottom 1920 and status bar 60 give 120 pixels; negatives become 0.
     */
    private int getMoveHeight() {
        int[] location = new int[2];
        getLocationOnScreen(location);
        int[] targetLocation = new int[] { location[1] + getMeasuredHeight() + getPaddingBottom() + getPaddingTop() };

        int result = 0;
        if (targetLocation[0] - mKeyboardHeight >= 0) {
            // 目标View,取用户设置的mShowUnderView或自身
            // 加上键盘高度,比较看高度是否可达,可达-调整高度,不可达-已经在键盘之上,不需要再上移
            if (mShowUnderView != null) {
                int[] editTextLocation = new int[2];
                mShowUnderView.getLocationOnScreen(editTextLocation);
                targetLocation[0] = editTextLocation[1] + mShowUnderView.getHeight() + mShowUnderView.getPaddingBottom() + mShowUnderView.getPaddingTop();
            }

            Rect r = new Rect();
            // 获取可显示区域的Bottom,height为底边无用区域
            mDecorView.getWindowVisibleDisplayFrame(r);
            int overflowHeight = targetLocation[0] + mKeyboardHeight - r.bottom - DensityUtils.getStatusBarHeight(getActivity());
            result = overflowHeight > 0 ? overflowHeight : 0;
        }

        return result;
    }

    /**
     * Text with all grouping spaces removed, so "1234 5678 " gives "12345678".
     */
    public String getTextWithoutSpace(){
        return super.getText().toString().replace(" ","");
    }
}
