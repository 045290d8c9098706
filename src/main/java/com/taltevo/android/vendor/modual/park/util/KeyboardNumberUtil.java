/*
 * Drives a custom on-screen keyboard for entering a license plate one character per EditText, and
 * keeps the system soft keyboard from opening. The constructor sets a touch listener and a focus
 * listener on every field. Focusing a field records it as mSelectView and switches between the
 * province layout and the number/letter layout. Each key press writes into mSelectView, applies
 * per-position filters, moves focus forward and reports the joined text to OnCodeFinishListener.
 * Each field's view id must equal its index in mListEt, because ids are used directly as list
 * positions.
 */
package com.taltevo.android.vendor.modual.park.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.core.log.Utils;
import com.taltevo.android.sdk.widget.keyboard.KeyBoardEdtiText;
import com.taltevo.android.sdk.widget.keyboard.NumberKeyboardView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

@SuppressLint("CutPasteId")
public class KeyboardNumberUtil {

    public Activity mActivity;
    public NumberKeyboardView mKeyboardView;
    public ArrayList<KeyBoardEdtiText> mListEt;
    /**
     * This is the field that receives the next key press. It stays null until a field gains focus
     * or setText runs, so onKey needs one of those to happen first.
     */
    public EditText mSelectView;
    public Keyboard provinceKeyboard, numberKeyboard;
    /**
     * Set once the field at index 7 gains focus or is filled by setText; only then does typing in
     * field 6 move focus on to field 7. clearText does not reset it.
     */
    public Boolean isEightStatus = false;

    //构造函数
    public KeyboardNumberUtil(Activity activity, NumberKeyboardView nkbv_car_number, ArrayList<KeyBoardEdtiText> et_lists) {
        mActivity = activity;
        mListEt = et_lists;

        // Both layouts are built once here and swapped by changeKeyboard; the view starts on the
        // province layout, which matches field 0.
        provinceKeyboard = new Keyboard(activity, R.xml.province_abbreviation);//省份
        numberKeyboard = new Keyboard(activity, R.xml.number_or_letters);

        mKeyboardView = nkbv_car_number;
        mKeyboardView.setKeyboard(provinceKeyboard);
        mKeyboardView.setEnabled(true);
        mKeyboardView.setPreviewEnabled(false);
        mKeyboardView.setOnKeyboardActionListener(listener);

        for (EditText mEditText : mListEt) {
            mEditText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning false below lets the EditText still handle the touch itself, so it
                    // gains focus and places the cursor while only the system keyboard is blocked.
                    hideSoftInputMethod((EditText) v);
                    showKeyboard();
                    return false;
                }
            });

            mEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    mSelectView = (EditText) v;
                    int currentId = mSelectView.getId();
                    // Index 7 is the last field; focusing it copies field 0's background onto it
                    // and allows focus to move into it from field 6.
                    if (currentId == 7) {
                        v.setBackground(mListEt.get(0).getBackground());
                        isEightStatus = true;
                    }

                    changeKeyboard(currentId);
                }
            });
        }
    }

    public KeyboardView.OnKeyboardActionListener listener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            int currentId = mSelectView.getId();
            if (primaryCode == -3) {// 回退
                EditText mEditText = mListEt.get(currentId);
                // If the current field has text, it is cleared; otherwise the previous field is
                // cleared and focused. At field 0 with no text, nothing changes.
                if (mEditText.getText().length() >= 1) {// 当前不为空时，做删除
                    mEditText.setText("");
                    mEditText.requestFocus();
                    mSelectView = mEditText;
                } else if (currentId > 0) { // 当前为空时，如果可以前移，删除前一个
                    EditText mEditTextPrevious = mListEt.get(currentId - 1);
                    mEditTextPrevious.setText("");
                    mEditTextPrevious.requestFocus();
                    mSelectView = mEditTextPrevious;
                }
            } else {
                // 23398: 学, 28207: 港, 28595: 澳
                switch (currentId) {
                    case 1:
                        // 第二位不接受数字和特殊字
                        if ((primaryCode >= 48 && primaryCode <= 57) || primaryCode == 23398 || primaryCode == 28207 || primaryCode == 28595) {
                            return;
                        }
                        break;
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        if (primaryCode == 23398 || primaryCode == 28207 || primaryCode == 28595) {
                            return;
                        }
                        break;
                    case 6: {
                        // 粤Z 时才允许港、澳
                        String province = mListEt.get(0).getText().toString();
                        String cityLetter = mListEt.get(1).getText().toString();
                        // For example, if field 0 holds any other province, these two codes return
                        // early, while every other code, including 23398, is still written.
                        if (!(province.equals("粤") && cityLetter.equals("Z")) && (primaryCode == 28207 || primaryCode == 28595)) {
                            return;
                        }
                        break;
                    }
                    case 7:
                        if (primaryCode == 23398 || primaryCode == 28207 || primaryCode == 28595) {
                            return;
                        }
                        break;
                    default:
                        break;
                }
                // Key codes are used as character code points, so each key writes exactly one
                // character and replaces whatever the field held.
                String code = Character.toString((char) primaryCode);
                mSelectView.setText(code);
                int index = mSelectView.getId();
                if (index < mListEt.size() - 1) { // 最后一个不自动下移,即保留在当前值
                    index = index + 1;
                    // The move from field 6 to field 7 is skipped while isEightStatus is false, so
                    // focus stays on field 6 for a seven-character plate. By contrast, typing into
                    // field 3 always moves focus to field 4.
                    if (!(index == 7 && isEightStatus == false)){
                        mSelectView = mListEt.get(index);
                        mSelectView.requestFocus();
                    }
                }
            }
            // This is reached after each accepted key and after backspace; keys rejected by the
            // filters above return early and send no notice. The reported text leaves out the
            // field whose id is 7.
            if (onCodeFinishListener != null) {
                onCodeFinishListener.onCodeFinishComplete(toStringSeven());
            }
        }

        @Override
        public void onRelease(int primaryCode) {

        }

        @Override
        public void onText(CharSequence text) {

        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {

        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeUp() {
        }
    };

    private void changeKeyboard(int currentId) {
        // The type is set for every position first. Position 6 then sets it again, passing true
        // only for the province and letter pair checked below.
        mKeyboardView.setNumberKeyType(currentId);

        switch (currentId) {
            case 0://省
                mKeyboardView.setKeyboard(provinceKeyboard);
                break;
            case 6://第七位
                String province = mListEt.get(0).getText().toString();
                String cityLetter = mListEt.get(1).getText().toString();
                if (province.equals("粤") && cityLetter.equals("Z")) {
                    mKeyboardView.setNumberKeyType(currentId, true);
                }else {
                    mKeyboardView.setNumberKeyType(currentId);
                }
                mKeyboardView.setKeyboard(numberKeyboard);
                break;
            default:
                mKeyboardView.setKeyboard(numberKeyboard);
                break;
        }
    }

    /**
     * A static helper that does not touch instance state. It returns what hideSoftInputFromWindow
     * reports, or false when no input method manager is available.
     */
    public static Boolean hideInputMethod(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            return imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        return false;
    }

    public void clearText() {
        // Clears text only; focus, mSelectView and isEightStatus keep their values.
        for (EditText mEditText : mListEt) {
            mEditText.setText("");
        }
    }

    public void hideKeyboard() {
        mKeyboardView.hideKeyboard();
    }

    /**
     * 禁止Edittext弹出软件盘，光标依然正常显示。
     */
    public void hideSoftInputMethod(EditText ed) {
        // This window mode stops the system keyboard from opening on its own; the per-field call
        // below blocks it on focus while keeping the cursor.
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        int currentVersion = Build.VERSION.SDK_INT;
        String methodName = null;
        if (currentVersion >= 16) {
            // 4.1
            methodName = "setShowSoftInputOnFocus";
        } else if (currentVersion >= 14) {
            // 4.0
            methodName = "setSoftInputShownOnFocus";
        }

        // Below API 14 neither method is used, so the field gets input type TYPE_NULL instead.
        if (methodName == null) {
            ed.setInputType(InputType.TYPE_NULL);
        } else {
            Class<EditText> cls = EditText.class;
            Method setShowSoftInputOnFocus;
            try {
                // The method is looked up by name at run time. If it is absent, the field falls
                // back to TYPE_NULL; other reflection failures are only printed and leave the
                // field unchanged.
                setShowSoftInputOnFocus = cls.getMethod(methodName, Boolean.TYPE);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(ed, false);
            } catch (NoSuchMethodException e) {
                ed.setInputType(InputType.TYPE_NULL);
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * @return 返回当前键盘状态，即是否为打开或关闭状态
     */
    public boolean isShow() {
        return mKeyboardView.isShow();
    }

    public void setOnCodeFinishListener(OnCodeFinishListener onCodeFinishListener) {
        this.onCodeFinishListener = onCodeFinishListener;
    }

    public OnCodeFinishListener onCodeFinishListener;

    public interface OnCodeFinishListener {
        void onCodeFinishComplete(String code);
    }

    public void setText(String text) {
        // Empty input leaves the fields untouched; otherwise every field is cleared before
        // filling.
        if (Utils.isEmpty(text)) return;
        clearText();
        char[] chars = text.toCharArray();
        for (int i = 0; i <chars.length ; i++) {
            char aChar = chars[i];
            // Characters beyond the number of fields are dropped. For example, a 9-character
            // string into 8 fields fills indices 0 to 7 and ignores the last character.
            if (i==mListEt.size()){
                return;
            }
            mListEt.get(i).setText(Character.toString(aChar));
            // mSelectView ends on the last filled field, so the next key press overwrites that
            // field rather than the one after it.
            mSelectView = mListEt.get(i);
            if (i == 7){
                // Filling index 7 switches it to the transparent background and sets
                // isEightStatus. No OnCodeFinishListener call is made here.
                mListEt.get(i).setBackgroundResource(R.drawable.et_plate_number_bg_transparent);
                isEightStatus = true;
            }
        }

    }

    public void showKeyboard() {
        mKeyboardView.showKeyboard();
    }

    @Override
    public String toString() {
        // Joins every field in list order, including the one whose id is 7.
        StringBuffer buffer = new StringBuffer();
        for (EditText editText : mListEt) {
            buffer.append(editText.getText());
        }
        return buffer.toString();
    }

    public String toStringSeven() {
        StringBuffer buffer = new StringBuffer();
        for (EditText editText : mListEt) {
            // Fields are skipped by id rather than by position. Since ids match indices, an
            // eight-character entry reports only its first seven characters.
            if (editText.getId()!=7){
                buffer.append(editText.getText());
            }
        }
        return buffer.toString();
    }
}
