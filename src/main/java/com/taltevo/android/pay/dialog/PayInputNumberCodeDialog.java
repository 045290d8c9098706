/*
 * Dialog that spans the screen height and takes a numeric code in a PasswordEditText through a
 * keypad managed by KeyboardUtil. show() attaches the keypad and reveals the content panel with a
 * scale-in animation. dismiss() plays the scale-out, hides the keypad and then closes the window.
 * A completed entry is forwarded to the listener from setOnPasswordCompleteListener, and the retry
 * button calls the OnClickRetryListener. Back first hides an open keypad; a second back, or the
 * close icon, dismisses the dialog and finishes the activity.
 */
package com.taltevo.android.pay.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.pay.OnPasswordCompleteListener;
import com.taltevo.android.pay.R;
import com.taltevo.android.pay.widget.KeyboardUtil;
import com.taltevo.android.pay.widget.PasswordEditText;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;

public class PayInputNumberCodeDialog extends Dialog {

    private Activity activity;

    private LinearLayout layoutContent;
    private PasswordEditText editPassword;
    private ImageView ivClose;
    private TextView btnRetryCode;
    private TextView tvTitle;
    private TextView tvSubTitle;
    private TextView tvPayAccount;
    private TextView tvTip;
    private KeyboardUtil keyboardUtil;

    private OnClickRetryListener onClickRetryListener;
    private OnPasswordCompleteListener onPasswordCompleteListener;

    public PayInputNumberCodeDialog(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
        initView();
        setListener();
    }

    private void initView() {
        Window window = getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setContentView(R.layout.dialog_pay_input_layout);
        window.setWindowAnimations(R.style.PayTypeDialog);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WidgetUtils.displayWidth(activity);
        //屏幕高度减去状态栏高度
        attributes.height = WidgetUtils.displayHeight(activity) - WidgetUtils.getStatusBarHeight(activity);
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);

        setCanceledOnTouchOutside(false);

        layoutContent = findViewById(R.id.layout_content);
        // The content starts hidden so that show() can reveal it with the scale-in animation.
        layoutContent.setVisibility(View.GONE);
        editPassword = findViewById(R.id.edit_password);
        ivClose = findViewById(R.id.iv_close);
        btnRetryCode = findViewById(R.id.btn_retry_code);
        tvTitle = findViewById(R.id.tv_title);
        tvSubTitle = findViewById(R.id.tv_sub_title);
        tvPayAccount = findViewById(R.id.tv_pay_account);
        tvTip = findViewById(R.id.tv_tip);
        FrameLayout layoutKeyboard = findViewById(R.id.layout_keyboard);
        // The keypad helper is created once per dialog and bound to the layout_keyboard container.
        // show() and taps on the field attach it to the password view.
        keyboardUtil = new KeyboardUtil(activity, layoutKeyboard);
    }

    private void setListener() {
        editPassword.setOnClickListener(mildClickListener);
        // This inner listener is registered once and reads the onPasswordCompleteListener field on
        // each completion. The outer listener can therefore be set before or after this point, and
        // while it is null the password is dropped.
        editPassword.setOnPasswordCompleteListener(new OnPasswordCompleteListener() {
            @Override
            public void onPasswordComplete(String password) {
                if (onPasswordCompleteListener != null) {
                    onPasswordCompleteListener.onPasswordComplete(password);
                }
            }
        });
        btnRetryCode.setOnClickListener(mildClickListener);
        ivClose.setOnClickListener(mildClickListener);
    }

    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.iv_close) {
                dismiss();
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            } else if (v.getId() == R.id.edit_password) {
                // The keypad is attached only while hidden, so repeated taps do not attach it
                // again.
                if (!keyboardUtil.isShowKeyboard()) {
                    keyboardUtil.attachTo(editPassword);
                }
            } else if (v.getId() == R.id.btn_retry_code) {
                if (onClickRetryListener != null) {
                    onClickRetryListener.onClickRetry();
                }
            }
        }
    };

    @Override
    public void onBackPressed() {
        onBack();
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        boolean result;

        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            result = true;
            onBack();
        } else {
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

    private void onBack() {
        // Back works in two stages: an open keypad is closed first, and the dialog stays up until
        // the next back.
        if (keyboardUtil.isShowKeyboard()) {
            keyboardUtil.hideKeyboard();
            return;
        }

        // The dismiss listener is cleared so a back exit does not notify it, unlike a close
        // through the icon.
        setOnDismissListener(null);
        dismiss();
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    @Override
    public void show() {
        super.show();

        // The keypad is attached after super.show(), once the window is on screen.
        keyboardUtil.attachTo(editPassword);
        layoutContent.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.paytype_dialog_scale_in));
        layoutContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismiss() {
        layoutContent.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.paytype_dialog_scale_out));
        layoutContent.setVisibility(View.GONE);

        // dismiss is reached from the close icon and from onBack, and hideKeyboard runs only when
        // the keypad is open.
        if (keyboardUtil.isShowKeyboard()) {
            keyboardUtil.hideKeyboard();
        }

        super.dismiss();
    }

    public void setOnClickRetryListener(OnClickRetryListener listener) {
        onClickRetryListener = listener;
    }

    public interface OnClickRetryListener {
        void onClickRetry();
    }

    public void setOnPasswordCompleteListener(OnPasswordCompleteListener listener) {
        onPasswordCompleteListener = listener;
    }

    /**
     * A null or empty title hides the view, and any other value sets the text and shows it. The
     * subtitle, account, tip and retry-text setters below follow the same rule.
     */
    public void setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }
    }

    public void setSubTitle(String subTitle) {
        if (TextUtils.isEmpty(subTitle)) {
            tvSubTitle.setVisibility(View.GONE);
        } else {
            tvSubTitle.setText(subTitle);
            tvSubTitle.setVisibility(View.VISIBLE);
        }
    }

    public void setPayAccount(String payAccount) {
        if (TextUtils.isEmpty(payAccount)) {
            tvPayAccount.setVisibility(View.GONE);
        } else {
            tvPayAccount.setText(payAccount);
            tvPayAccount.setVisibility(View.VISIBLE);
        }
    }

    public void setTip(String tip) {
        if (TextUtils.isEmpty(tip)) {
            tvTip.setVisibility(View.GONE);
        } else {
            tvTip.setText(tip);
            tvTip.setVisibility(View.VISIBLE);
        }
    }

    public void setRetryBtnText(String text) {
        if (TextUtils.isEmpty(text)) {
            btnRetryCode.setVisibility(View.GONE);
        } else {
            btnRetryCode.setText(text);
            btnRetryCode.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Changes only whether the button can be clicked. Its visibility is set separately through
     * showRetryBtn or setRetryBtnText.
     */
    public void setRetryEnabled(boolean enabled) {
        btnRetryCode.setEnabled(enabled);
    }

    /**
     * Toggles visibility only and keeps the text from setTip. So showTip(true) after setTip("")
     * shows an empty view.
     */
    public void showTip(boolean show) {
        tvTip.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showRetryBtn(boolean show) {
        btnRetryCode.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void clearPassword() {
        // Empties the field so the code is entered again from the start.
        editPassword.setText("");
    }

    public void setPlaintext(boolean plaintext) {
        editPassword.setPlaintext(plaintext);
    }
}
