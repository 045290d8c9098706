/*
 * Shows a non-cancelable dialog with one input field for scanned codes and reports a JSON object
 * with code and desc to the JsContext. Text edits and editor actions each post a 100 ms delayed
 * message to one handler. The handler accepts the text once it is exactly 18 digits, or on an
 * editor action whatever it holds. Without a JsContext set, results are dropped but the dialog
 * still dismisses.
 */
package com.taltevo.android.pos;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.browser.JsContext;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;
import com.taltevo.android.support.json.JSONObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ScanDialog extends Dialog {

    private static final int TEXT_CHANGED_MATCHER_MSG = 100;
    private static final int ENTER_MATCHER_MSG = 101;

    private Context context;
    private EditText editScan;

    private JsContext jsContext;

    public ScanDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        // Field initializers for handler and textWatcher run before this body, so init() can
        // attach them.
        init();
    }

    public ScanDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
        init();
    }

    private void init() {

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        setContentView(R.layout.dialog_scan_layout);
        initView();
        setCanceledOnTouchOutside(false);
        // Back key and outside touches do nothing, so only the close button or an accepted scan
        // ends the dialog.
        setCancelable(false);
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Detaching both listeners stops later text events from queueing new matcher
                // messages.
                editScan.setOnEditorActionListener(null);
                editScan.removeTextChangedListener(textWatcher);
            }
        });

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WidgetUtils.dp2px(context, 580);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    private void initView() {
        editScan = findViewById(R.id.edit_scan);
        editScan.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Removing the pending message first collapses repeated actions within 100 ms into
                // one check of the latest text.
                handler.removeMessages(ENTER_MATCHER_MSG);
                Message message = handler.obtainMessage(ENTER_MATCHER_MSG, v.getText().toString());
                handler.sendMessageDelayed(message, 100);
                return true;
            }
        });
        editScan.addTextChangedListener(textWatcher);
        findViewById(R.id.btn_close).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (null != jsContext) {
                    jsContext.fail(returnResult(-1, "扫码取消"));
                }
                ScanDialog.this.dismiss();
            }
        });
    }

    public void setJsContext(JsContext jsContext) {
        this.jsContext = jsContext;
    }

    /**
     * matches() needs the whole text to be exactly 18 digits; 17 digits, or 18 digits plus a
     * trailing space, fail.
     */
    private Pattern pattern = Pattern.compile("\\d{18}");

    /**
     * Built without a looper argument, so it uses the looper of the thread that constructs the
     * dialog.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == TEXT_CHANGED_MATCHER_MSG || msg.what == ENTER_MATCHER_MSG) {

                String text = (String) msg.obj;
                Matcher m = pattern.matcher(text);
                if (m.matches()) {

                    // Clearing both message kinds prevents a second success report, e.g. from an
                    // editor action queued just after the text reached 18 digits.
                    removeMessages(TEXT_CHANGED_MATCHER_MSG);
                    removeMessages(ENTER_MATCHER_MSG);
                    if (null != jsContext) {
                        jsContext.success(returnResult(0, text));
                    }
                    ScanDialog.this.dismiss();
                } else {
                    // A non-matching text-change message is ignored so input can continue; an
                    // editor action accepts the text anyway, even empty, with code 0.
                    if (msg.what == ENTER_MATCHER_MSG) {
                        removeMessages(TEXT_CHANGED_MATCHER_MSG);
                        removeMessages(ENTER_MATCHER_MSG);
                        if (null != jsContext) {
                            jsContext.success(returnResult(0, text));
                        }
                        ScanDialog.this.dismiss();
                    }
                }
            }
        }
    };

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // Each edit restarts the 100 ms timer, so a scanner typing 18 digits quickly yields
            // one check 100 ms after the last digit.
            handler.removeMessages(TEXT_CHANGED_MATCHER_MSG);
            Message message = handler.obtainMessage(TEXT_CHANGED_MATCHER_MSG, s.toString());
            handler.sendMessageDelayed(message, 100);
        }
    };


    /**
     * Success sends code 0 with the scanned text, and the close button sends code -1 with its
     * cancel message.
     */
    private JSONObject returnResult(int code, String desc) {
        JSONObject object = new JSONObject();
        object.put("code", code);
        object.put("desc", desc);
        return object;
    }
}
