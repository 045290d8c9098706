/*
 * Shows a centered confirmation card with a header icon, title, content text, a submit button and
 * a close icon. The constructor inflates the layout, caches its views and attaches the click
 * handlers, so every setter works on views that already exist. Callers fill in the texts, pick the
 * header icon with setDialogType and toggle the close and submit views. Submit runs the optional
 * OnSubmitClickListener and then dismisses; close only dismisses.
 */
package com.taltevo.android.sdk.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.StaticUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 弹出 圆圈 弹窗
 */
public class PunchComfirnDialog extends Dialog {

    /**
     * Source-only IntDef: lint limits setDialogType arguments to PASS and WARNING, but nothing
     * checks the value at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({PASS, WARNING})
    public @interface DialogType {}

    public static final int PASS = 0x00;
    public static final int WARNING = 0x01;

    private Context mContext;
    private View mView;
    private ImageView mIvHeaderLogo, mIvClose;
    private TextView mTvTitle, mTvContent, mTvSubmit;
    /**
     * Optional; while it is null, a submit tap only dismisses the dialog.
     */
    private OnSubmitClickListener mOnSubmitClickListenr;

    public PunchComfirnDialog(@NonNull Context context) {
        super(context);
        mContext = context;
        initView();
        initData();
        initListener();
    }

    private void initView() {
        //必须在 setContentView()之前执行
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        Window window = getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);// 去除dialog标题栏
        window.setBackgroundDrawableResource(android.R.color.transparent);// 背景透明
        // Applies the centered gravity set above to the window.
        this.onWindowAttributesChanged(layoutParams);
        this.setCanceledOnTouchOutside(true);

        mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_punch_dash_board, null);
        // The minimum width comes from StaticUtils.dpToPixel(275), and the content is added with
        // match-parent width and wrap-content height.
        mView.setMinimumWidth(StaticUtils.dpToPixel(275));
        setContentView(mView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mIvHeaderLogo = (ImageView)mView.findViewById(R.id.iv_header_logo);
        // The title and close ids come from the sdk R class and the others from the app R class,
        // but all are looked up in the same inflated view.
        mTvTitle = (TextView)mView.findViewById(com.taltevo.android.sdk.R.id.tv_title);
        mTvContent = (TextView)mView.findViewById(R.id.tv_content);
        mTvSubmit = (TextView)mView.findViewById(R.id.tv_submit);
        mIvClose = (ImageView)mView.findViewById(com.taltevo.android.sdk.R.id.iv_close);

    }

    private void initData() {
    }

    private void initListener() {
        mTvSubmit.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The listener runs before dismiss, so it sees the dialog still showing.
                if (mOnSubmitClickListenr != null) {
                    mOnSubmitClickListenr.onSubmitClick(v);
                }
                dismiss();
            }
        });

        mIvClose.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * GONE removes the close icon from the layout; showClose makes it visible again.
     */
    public void hideClose() {
        mIvClose.setVisibility(View.GONE);
    }

    public void showClose() {
        mIvClose.setVisibility(View.VISIBLE);
    }

    /**
     * A String argument resolves to this overload, which fills the layout's title view; Dialog's
     * CharSequence and resource-id setTitle methods are still inherited.
     */
    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setContent(String content) {
        mTvContent.setText(content);
    }

    public void setSubmitText(String text) {
        mTvSubmit.setText(text);
    }

    public void hideSubmit() {
        mTvSubmit.setVisibility(View.GONE);
    }

    public void showSubmit() {
        mTvSubmit.setVisibility(View.VISIBLE);
    }

    public void setOnSubmitClickListenr(OnSubmitClickListener listener) {
        this.mOnSubmitClickListenr = listener;
    }

    /**
     * PASS shows the success icon and WARNING the abnormal-punch icon; any other value keeps the
     * icon the header already has.
     */
    public void setDialogType(@DialogType int type) {
        switch (type) {
            case PASS:
                mIvHeaderLogo.setImageResource(R.drawable.punchclock_punch_punchtool_success_icon);
                break;

            case WARNING:
                mIvHeaderLogo.setImageResource(R.drawable.punchclock_punch_abnormalpunch_icon);
                break;

            default:
                break;
        }
    }

    public interface OnSubmitClickListener {
        void onSubmitClick(View v);
    }
}
