/*
 * Shows a dialog with a picture code image decoded from Base64 text and a field where the user
 * types the code. The confirm button is enabled only while the field holds text, and pressing it
 * hands the text to the registered OnClickListener without closing the dialog. Tapping the image
 * asks that listener for a new picture, and cancel closes the dialog. Showing it raises the
 * keyboard shortly afterward, and dismissing it clears the typed text.
 */
package com.taltevo.android.user.account;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import androidx.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;

/**
 * 图形验证码输入框
 */
public class InputPictureCodeDialog extends Dialog {
    private ImageView ivCode;
    private EditText editCode;
    private TextView btnConfirm;
    private TextView btnCancel;

    /**
     * The last Base64 image text given to setUrl.
     */
    private String url;

    private OnClickListener onClickListener;
    private Context context;

    public InputPictureCodeDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        init();
        setListener();
    }

    private void init() {
        Window window = this.getWindow();
        // The title feature has to be requested before setContentView, which is why this step
        // comes first.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_input_picture_code);
        window.setWindowAnimations(R.style.dialog_default_anim);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The dialog is three quarters of the display width, multiplied before dividing: 1080 px
        // gives 3240 / 4 = 810.
        attributes.width = WidgetUtils.displayWidth(context) * 3 / 4;
        window.setAttributes(attributes);
        setCanceledOnTouchOutside(false);

        ivCode = (ImageView) findViewById(R.id.iv_code);
        editCode = (EditText) findViewById(R.id.edit_code);
        btnConfirm = (TextView) findViewById(R.id.btn_confirm);
        btnCancel = (TextView) findViewById(R.id.btn_cancel);
        // The field is still unset during construction; any exception from decoding it is caught,
        // giving a null bitmap until setUrl is called with data.
        setUrl(url);
    }

    public void setUrl(String url) {
        this.url = url;
        // Decoding happens at once, so the views must already exist; text that fails to decode
        // sets a null bitmap.
        ivCode.setImageBitmap(string2Bitmap(url));
    }

    /**
     * Any exception during decoding is caught and logged, and the result is then null; the result
     * is also null when BitmapFactory cannot read the bytes as an image.
     */
    public Bitmap string2Bitmap(String base64String) {
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray = Base64.decode(base64String, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public void clearEdit() {
        editCode.setText("");
    }

    public void showKeyboard(EditText editText) {
        // A null field is ignored.
        if (editText != null) {
            //设置可获得焦点
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            //请求获得焦点
            editText.requestFocus();
            //调用系统输入法
            InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(editText, 0);
        }
    }

    private void setListener() {
        btnCancel.setOnClickListener(mildClickListener);
        btnConfirm.setOnClickListener(mildClickListener);
        ivCode.setOnClickListener(mildClickListener);
        editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Confirm follows the field: empty text disables it and any text enables it.
                btnConfirm.setEnabled(!TextUtils.isEmpty(s));
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // The keyboard is requested 200 ms later so that the request runs after the dialog window
        // has appeared.
        editCode.postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard(editCode);
            }
        }, 200);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing after the dismiss means the next show starts with an empty field, and the text
        // watcher then disables confirm.
        clearEdit();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Callbacks for confirm, which receives the typed text, and for a tap on the picture.
     */
    public interface OnClickListener {
        void onClickConfirm(String code);

        void onClickPicture();
    }

    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.btn_confirm:
                    // With no listener registered, confirm and picture taps do nothing; confirm
                    // leaves the dialog open for the caller to dismiss.
                    if (onClickListener != null) {
                        onClickListener.onClickConfirm(editCode.getText().toString());
                    }
                    break;
                case R.id.btn_cancel:
                    dismiss();
                    break;
                case R.id.iv_code:
                    if (onClickListener != null) {
                        onClickListener.onClickPicture();
                    }
                    break;
            }
        }
    };
}
