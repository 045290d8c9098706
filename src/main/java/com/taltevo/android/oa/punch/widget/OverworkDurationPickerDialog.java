/*
 * Shows a centered, untitled dialog holding a NumberEditView for picking an overtime hour length
 * from 0.5 to 24 in steps of 0.5, and reports the pick when the confirm button is tapped. The
 * dialog serves as the view's display loader, so the text the view shows and the string passed to
 * OnConfirmListener both come from String.valueOf of the current number. Both constructors bind
 * the view in initViews, so setHourLength can be used right after construction.
 */
package com.taltevo.android.oa.punch.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.NumberEditView;

public class OverworkDurationPickerDialog extends Dialog implements NumberEditView.DisplayLoader {

    private NumberEditView mNumberEditView;

    private double mMin = 0.5;
    private double mMax = 24;
    private double mStepLength = 0.5;
    private double mHourLength = 0.5;

    private OnConfirmListener mOnConfirmListener;

    public OverworkDurationPickerDialog(Context context) {
        super(context);
        initViews();
    }

    /**
     * The field is assigned before initViews runs because initViews hands it to setNum as the
     * first value shown.
     */
    public OverworkDurationPickerDialog(Context context, double hourLength){
        super(context);
        this.mHourLength = hourLength;
        initViews();
    }

    private void initViews() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;

        Window window = getWindow();
        // Must come before setContentView, since Android rejects window feature requests once
        // content has been added.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawableResource(android.R.color.transparent);

        // Pushes the changed gravity back to the window; editing the attributes object alone does
        // not reposition it.
        onWindowAttributesChanged(params);
        this.setCanceledOnTouchOutside(true);

        setContentView(R.layout.dialog_overwork_duration_picker);

        mNumberEditView = (NumberEditView) findViewById(R.id.number_editview);
        mNumberEditView.setDisplayLoader(this);
        // Range and step are fixed here; only the starting number and later setHourLength calls
        // vary the value.
        mNumberEditView.setMin(mMin);
        mNumberEditView.setMax(mMax);
        mNumberEditView.setStepLength(mStepLength);
        mNumberEditView.setNum(mHourLength);

        initListeners();
    }

    private void initListeners() {
        findViewById(R.id.dialog_prompt_confirm).setOnClickListener(mMildClickListener);
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.dialog_prompt_confirm:
                    // The listener is optional; the dialog closes after confirm either way.
                    if(null != mOnConfirmListener){
                        mOnConfirmListener.onHourLengthConfirm(mNumberEditView.getNum(), getHourLengthDisplay());
                    }
                    dismiss();
                    break;
            }
        }
    };

    public OnConfirmListener getOnConfirmListener() {
        return mOnConfirmListener;
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        mOnConfirmListener = listener;
    }

    public void setHourLength(double hourLength) {
        mNumberEditView.setNum(hourLength);
    }

    private String getHourLengthDisplay() {
        String hourLengthDisplay;
        // String.valueOf on a double keeps a decimal part, e.g. 2 hours gives "2.0" and 1.5 gives
        // "1.5".
        hourLengthDisplay = String.valueOf(mNumberEditView.getNum());
        return hourLengthDisplay;
    }

    @Override
    public String onNumberDisplayLoad() {
        return getHourLengthDisplay();
    }

    /**
     * the callback for set the result of selected time.
     */
    public interface OnConfirmListener{
        /**
         * selected time callback.
         * @param hourLength 选取结果
         * @param displayString 时间展示string
         */
        void onHourLengthConfirm(double hourLength, String displayString);
    }
}
