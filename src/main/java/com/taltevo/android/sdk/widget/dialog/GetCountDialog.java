/*
 * An abstract, centred dialog that lists count-editing rows under a title, with cancel and confirm
 * buttons. A subclass supplies the rows through addItem, which the constructor calls before
 * building the views, and each row is added to the content area in list order. Confirm hands the
 * same list of rows to the listener so it can read each count. Both buttons notify the listener,
 * if one is set, and then dismiss.
 */
package com.taltevo.android.sdk.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;

import java.util.ArrayList;

public abstract class GetCountDialog extends Dialog {

    private OnConfirmClickedListener mListener;
    private TextView tvTitle,tvCancel,tvConfirm;
    private LinearLayout llContent;
    private ArrayList<GetCountDialogItem> mArrayList;
    private String mTitle;

    public GetCountDialog(Context context, String title, OnConfirmClickedListener listener) {
        super(context);
        this.mTitle = title;
        this.mListener = listener;
        mArrayList = new ArrayList<GetCountDialogItem>();
        // addItem runs inside this constructor, before a subclass's field initialisers and
        // constructor body, so it can rely only on its argument and on values already available at
        // that point.
        addItem(mArrayList);
        initContent();
    }

    /**
     * do this method to add your customized items
     * @param list init list
     */
    public abstract void addItem(ArrayList<GetCountDialogItem> list);

    private void initContent() {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.CENTER;
        Window window = getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawableResource(R.color.bg_transparent);
        onWindowAttributesChanged(attributes);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_get_count);
        tvTitle = (TextView) findViewById(R.id.tv_get_count_dialog_title);
        llContent = (LinearLayout) findViewById(R.id.ll_get_count_dialog_content);
        tvCancel = (TextView) findViewById(R.id.get_count_dialog_prompt_cancel);
        tvConfirm = (TextView) findViewById(R.id.get_count_dialog_prompt_confirm);
        // Removes any children the layout already holds, so the content area contains only the
        // supplied rows.
        llContent.removeAllViews();
        for (int i=0; i<mArrayList.size(); i++){
            llContent.addView(mArrayList.get(i));
        }
        tvTitle.setText(mTitle);
        tvCancel.setOnClickListener(mMildClickListener);
        tvConfirm.setOnClickListener(mMildClickListener);
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.get_count_dialog_prompt_cancel) {
                if (mListener != null) {
                    mListener.onCancelClicked();
                }
                dismiss();
            } else if (v.getId() == R.id.get_count_dialog_prompt_confirm) {
                if (mListener != null) {
                    // The listener gets the live row views, not copied numbers, so each count is
                    // read as it stands at the moment of confirm.
                    mListener.onConfirmClicked(mArrayList);
                }
                dismiss();
            }

        }
    };

    /**
     * Can be called as soon as the constructor returns, since the buttons are bound there.
     */
    public void setConFirmButtonText(String text){
        tvConfirm.setText(text);
    }

    public void setCancelButtonText(String text){
        tvCancel.setText(text);
    }

    public interface OnConfirmClickedListener{
        void onConfirmClicked(ArrayList<GetCountDialogItem> list);
        void onCancelClicked();
    }
}
