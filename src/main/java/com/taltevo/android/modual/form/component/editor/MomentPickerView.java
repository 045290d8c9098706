/*
 * Shows a form field as a tappable time text whose value is picked with a 24-hour TimePickerDialog
 * and saved as JSON text. createView picks the vertical or horizontal layout and reads display
 * options from the field's extra JSON. It then fills the text from a default or a saved value, and
 * only after that attaches the listeners. mCalendar carries the chosen hour and minute between
 * picker openings, and mDateFormat turns them into text. Each later text change notifies the data
 * pool and posts a FormInputUpdateEvent; getInput, getData and isInputEmpty all read the shown
 * text.
 */
package com.taltevo.android.modual.form.component.editor;

import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.FormUtils;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.modual.form.component.IFormDataProvider;
import com.taltevo.android.modual.form.datahelper.DataPoolHelper;
import com.taltevo.android.modual.form.event.FormInputUpdateEvent;
import com.taltevo.android.modual.form.model.CheckResult;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.GeneralFormTimeDTO;
import com.taltevo.rest.generalformv2.PostGeneralFormTextValue;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class MomentPickerView extends BaseComponent implements IFormDataProvider {

    public View mRoot;
    public TextView mTvTitle;
    public TextView mTvTime;

    /**
     * Starts at the current time; parsing a saved value replaces it, and the picker both opens at
     * its hour and minute and writes them back into it.
     */
    public Calendar mCalendar = Calendar.getInstance();
    public GeneralFormTimeDTO mGeneralFormTimeDTO;
    public SimpleDateFormat mDateFormat;
    /**
     * 3 is the default; only 4 picks a pattern with seconds, and any other value gives hours and
     * minutes.
     */
    public int mFormatType = 3;


    public MomentPickerView(Context context, FormLayoutController formLayoutController, GeneralFormFieldDTO fieldDTO) {
        super(context, formLayoutController, fieldDTO);
    }

    @Override
    public View createView() {
        View root = mLayoutInflator.inflate(R.layout.form_component_input_moment_picker, null, false);
        if(mIsVerticalMode){
            mRoot = ((ViewStub)root.findViewById(R.id.viewstub_vertical)).inflate();
        } else {
            mRoot = ((ViewStub)root.findViewById(R.id.viewstub_horizontal)).inflate();
        }
        mTvTitle = mRoot.findViewById(R.id.tv_title);
        mTvTime = mRoot.findViewById(R.id.tv_time);

        FormUtils.formatTitle(mTvTitle, mFormFieldDTO.getFieldName(), mIsRequire && !mReadOnly);

        // Whether parsing throws or returns null, the finally block leaves a fresh
        // GeneralFormTimeDTO, so the getters below never meet a null DTO.
        try{
            mGeneralFormTimeDTO = GsonHelper.fromJson(mFormFieldDTO.getFieldExtra(), GeneralFormTimeDTO.class);
        }catch (Exception e){
            mGeneralFormTimeDTO = mGeneralFormTimeDTO == null?new GeneralFormTimeDTO():mGeneralFormTimeDTO;
        }finally {
            mGeneralFormTimeDTO = mGeneralFormTimeDTO == null?new GeneralFormTimeDTO():mGeneralFormTimeDTO;
        }


        if (mGeneralFormTimeDTO.getDescription() != null && !TextUtils.isEmpty(mGeneralFormTimeDTO.getDescription().trim())) {
            setFieldDesc(mGeneralFormTimeDTO.getDescription());
        }
        initMomentFormater();


        if (!Utils.isNullString(mGeneralFormTimeDTO.getPlaceholder())){
            mTvTime.setHint(mGeneralFormTimeDTO.getPlaceholder());
        }
        if (!Utils.isNullString(mGeneralFormTimeDTO.getDefaultValue())){
            // Only the literal "current" is honoured; any other default text is ignored and the
            // field starts empty.
            if (mGeneralFormTimeDTO.getDefaultValue().equals("current")) {
                if (mDateFormat != null) {
                    mTvTime.setText(mDateFormat.format(DateUtils.getCurrentDate()));
                }
            }
        }

        // A saved value wins over the default because it is set afterwards. Any parse error is
        // dropped; if the time text fails to parse after setText, the text still shows but
        // mCalendar stays at the current time.
        try {
            PostGeneralFormTextValue postGeneralFormTextValue = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), PostGeneralFormTextValue.class);
            if (postGeneralFormTextValue != null) {
                mTvTime.setText(postGeneralFormTextValue.getText());
                mCalendar.setTime(mDateFormat.parse(postGeneralFormTextValue.getText()));
            }
        }catch (Exception e){

        }

        mRoot.setEnabled(!mReadOnly);
        mTvTime.setEnabled(!mReadOnly);
        // An empty read-only field shows the form_empty string, while an editable field gets a
        // trailing arrow drawable instead.
        if(mReadOnly){
            if(Utils.isNullString(mTvTime.getText())){
                mTvTime.setText(R.string.form_empty);
            }
        } else {
            mRoot.setEnabled(true);
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.form_cell_arrow_icon);
            if(drawable != null) {
                // setCompoundDrawables needs explicit bounds, so the drawable's minimum size is
                // used for them.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTvTime.setCompoundDrawables(null, null, drawable, null);
            }
        }

        // Listeners are attached last so the text set above neither notifies the data pool nor
        // posts an update event.
        initListeners();

        return root;
    }

    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            pickTime(mTvTime);
        }
    };

    private void initListeners() {
        mRoot.setOnClickListener(mMildClickListener);
        mTvTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Tells observers under the controller's data pool key that this field's tag
                // changed, then posts a FormInputUpdateEvent on the default bus.
                DataPoolHelper.notifyChange(mFormLayoutController.getDataPoolKey(), getDataTag());
                EventBus.getDefault().post(new FormInputUpdateEvent());
            }
        });
    }

    private void initMomentFormater() {
        if (mGeneralFormTimeDTO.getFormatType() != null) {
            mFormatType = mGeneralFormTimeDTO.getFormatType();
        }
        try {
            // For example, 14:05 picked shows as 14:05 for most types, or as 14:05 plus seconds
            // for type 4.
            if (mFormatType != 4) {
                mDateFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
            } else {
                mDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public CheckResult checkInput(boolean isShow){
        // A required, empty field fails with a hint naming the field; otherwise the base class
        // decides.
        if(mIsRequire && isInputEmpty()){
            return new CheckResult(true, false, mContext.getString(R.string.form_edit_empty_hint, mFormFieldDTO.getFieldName()));
        }

        return super.checkInput(isShow);
    }

    @Override
    public GeneralFormFieldDTO getInput() {
        // An empty field stores null; otherwise the shown text is wrapped in a
        // PostGeneralFormTextValue and stored as its JSON.
        if(isInputEmpty()){
            mFormFieldDTO.setFieldValue(null);
        } else {
            PostGeneralFormTextValue postGeneralFormTextValue = new PostGeneralFormTextValue();
            postGeneralFormTextValue.setText(mTvTime.getText().toString());
            mFormFieldDTO.setFieldValue(GsonHelper.toJson(postGeneralFormTextValue));
        }

        return mFormFieldDTO;
    }

    @Override
    public boolean isInputEmpty() {
        return  TextUtils.isEmpty(mTvTime.getText());
    }

    private void pickTime(final TextView textView) {
        // Only hour and minute are set, so with type 4 the seconds shown are whatever mCalendar
        // already held.
        TimePickerDialog.OnTimeSetListener timeSetListener = (view, hourOfDay, minute) -> {
            mCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            mCalendar.set(Calendar.MINUTE, minute);
            if (mDateFormat != null) {
                textView.setText(mDateFormat.format(mCalendar.getTime()));
            }
        };
        // The final true selects 24-hour mode, matching the HH patterns; the dialog opens at
        // mCalendar's hour and minute.
        TimePickerDialog dialog = new TimePickerDialog(mContext, timeSetListener,
                mCalendar.get(Calendar.HOUR_OF_DAY), mCalendar.get(Calendar.MINUTE), true);
        dialog.show();
    }

    @Override
    public void updateTitleViewWidth(int titleViewWidth) {
        super.updateTitleViewWidth(titleViewWidth);
        // Besides the base handling, the title view itself is resized to the given width.
        mTvTitle.setWidth(titleViewWidth);
    }

    @Override
    public int getTitleViewWidth(){
        if(mTvTitle != null){
            // measure(0,0) passes UNSPECIFIED specs, so the result is the title's natural,
            // unconstrained width rather than its laid-out width.
            mTvTitle.measure(0,0);
            return mTvTitle.getMeasuredWidth();
        } else {
            return super.getTitleViewWidth();
        }
    }

    @Override
    public String getData() {
        // Returns the shown text, which in read-only mode may be the form_empty string.
        return mTvTime.getText().toString();
    }
}
