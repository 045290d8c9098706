/*
 * An image button that switches an attached EditText between masked and plain text on each click.
 * It keeps the shown or hidden state in the view's tag and swaps its icon to match. The EditText
 * comes from setEditText; until it is set, clicks change only the tag and icon.
 */
package com.taltevo.android.user.account.widget;

import android.content.Context;
import androidx.appcompat.widget.AppCompatImageButton;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;

public class SeePasswordToggleView extends AppCompatImageButton {

    public SeePasswordToggleView(Context context) {
        super(context);
        init();
    }

    public SeePasswordToggleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SeePasswordToggleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Starts in the hidden state with the unseen icon and no tag, which the click handler reads as
     * hidden.
     */
    private void init() {
        setImageResource(R.drawable.ic_password_unsee_icon);
        setOnClickListener(mMildClickListener);
    }

    private EditText mEditText;

    public void setEditText(EditText editText) {
        mEditText = editText;
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // A null tag counts as hidden, so the first click reveals the text; true in the tag
            // means the text is currently shown.
            if (SeePasswordToggleView.this.getTag() != null && (boolean) SeePasswordToggleView.this.getTag()) {
                SeePasswordToggleView.this.setTag(false);
                SeePasswordToggleView.this.setImageResource(R.drawable.ic_password_unsee_icon);
                if (mEditText != null){
                    mEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            } else {
                SeePasswordToggleView.this.setTag(true);
                SeePasswordToggleView.this.setImageResource(R.drawable.ic_password_see_icon);
                if (mEditText != null){
                    mEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
            // After either switch the cursor is placed after the last character, so typing
            // continues at the end.
            if (mEditText != null){
                mEditText.setSelection(mEditText.getText().length());
            }
        }
    };
}
