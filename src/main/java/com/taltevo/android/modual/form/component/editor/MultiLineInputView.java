/*
 * Shows a form field as a multi-line text box with minimum and maximum length, a character
 * counter, and an optional formula over other fields' data. createView reads limits, hint and
 * default text from the field's extra JSON, and a saved value then replaces the default text.
 * After that it subscribes the formula to data-pool tags and attaches the text watcher. The view
 * registers on the EventBus in createView and unregisters in onDestroy. Form-loaded and
 * sub-form-added events rerun calculate, and so do data-pool changes on subscribed tags for
 * read-only fields. Every text change, including one written by calculate, notifies the data pool
 * and posts a FormInputUpdateEvent.
 */
package com.taltevo.android.modual.form.component.editor;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.FormUtils;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.modual.form.component.IFormDataObserver;
import com.taltevo.android.modual.form.component.IFormDataProvider;
import com.taltevo.android.modual.form.datahelper.DataPoolHelper;
import com.taltevo.android.modual.form.datahelper.FormDataHelper;
import com.taltevo.android.modual.form.event.AddSubFormLayoutEvent;
import com.taltevo.android.modual.form.event.FormInputUpdateEvent;
import com.taltevo.android.modual.form.event.FormLayoutFinishLoadEvent;
import com.taltevo.android.modual.form.model.CheckResult;
import com.taltevo.android.sdk.widget.expression.SmileyUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.ValidatorUtil;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.GeneralFormMultiLineTextDTO;
import com.taltevo.rest.generalformv2.PostGeneralFormTextValue;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MultiLineInputView extends BaseComponent implements IFormDataObserver, IFormDataProvider {

    public TextView mTvTitle;
    public EditText mEditText;
    public TextView mTvTextLimit;
    public String mTitle;

    /**
     * MAX_VALUE means no upper limit; it stays so in read-only mode, which also hides the counter.
     */
    public int mInputTextMaxLimit = Integer.MAX_VALUE;
    public int mInputTextMinLimit = 0;

    public GeneralFormMultiLineTextDTO mGeneralFormMultiLineTextDTO;
    public List<String> mSubscribeList;

    public TextView mTvFieldDesc;

    public MultiLineInputView(Context context, FormLayoutController formLayoutController, GeneralFormFieldDTO fieldDTO) {
        super(context, formLayoutController, fieldDTO);
    }

    @Override
    public View createView() {
        View root = mLayoutInflator.inflate(R.layout.form_component_input_multiline, null, false);

        mTvTitle = root.findViewById(R.id.tv_title);
        mEditText = root.findViewById(R.id.edit_text);
        mTvTextLimit = root.findViewById(R.id.tv_text_limit);
        mTitle = mFormFieldDTO.getFieldName();

        // EventBus throws if the same subscriber registers twice, so the check guards repeated
        // createView calls.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Read-only titles are set plainly, while editable ones go through formatTitle with the
        // required marker.
        if(mReadOnly){
            mTvTitle.setText(mTitle);
            mEditText.setEnabled(false);
            mTvTextLimit.setVisibility(View.GONE);
        } else {
            mEditText.setEnabled(true);
            mTvTextLimit.setVisibility(View.VISIBLE);
            FormUtils.formatTitle(mTvTitle, mTitle, mIsRequire);
        }

        // If parsing throws or yields a null DTO, the rest of this block is skipped, so the limits
        // keep 0 and MAX_VALUE and no hint or default is applied.
        try{
            mGeneralFormMultiLineTextDTO = GsonHelper.fromJson(mFormFieldDTO.getFieldExtra(), GeneralFormMultiLineTextDTO.class);
            if (!mReadOnly && mGeneralFormMultiLineTextDTO.getMaxLength() != null) {
                mInputTextMaxLimit = mGeneralFormMultiLineTextDTO.getMaxLength();
            }
            if (mGeneralFormMultiLineTextDTO.getMinLength() != null) {
                mInputTextMinLimit = mGeneralFormMultiLineTextDTO.getMinLength();
            }
            if (!Utils.isNullString(mGeneralFormMultiLineTextDTO.getPlaceholder())){
                mEditText.setHint(mGeneralFormMultiLineTextDTO.getPlaceholder());
            }
            if (!Utils.isNullString(mGeneralFormMultiLineTextDTO.getDefaultValue())) {
                mEditText.setText(mGeneralFormMultiLineTextDTO.getDefaultValue());
                // Puts the cursor after the default text.
                mEditText.setSelection(mGeneralFormMultiLineTextDTO.getDefaultValue().length());

                // if defaultValue exists, then assign mFormula to defaultValue.
                mFormula = mGeneralFormMultiLineTextDTO.getDefaultValue();
            }
        }catch (Exception e){

        }

        mTvFieldDesc = root.findViewById(R.id.tv_field_desc);
        mTvFieldDesc.setVisibility(View.GONE);
        // The null check is needed because parsing above may have failed.
        if (mGeneralFormMultiLineTextDTO != null && mGeneralFormMultiLineTextDTO.getDescription() != null && !TextUtils.isEmpty(mGeneralFormMultiLineTextDTO.getDescription().trim())) {
            mTvFieldDesc.setText(mGeneralFormMultiLineTextDTO.getDescription());
            mTvFieldDesc.setVisibility(View.VISIBLE);
        }

        // A saved non-empty text replaces the default text on screen, though mFormula keeps the
        // default.
        if (mFormFieldDTO.getFieldValue() != null) {
            try {
                PostGeneralFormTextValue postGeneralFormTextValue = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), PostGeneralFormTextValue.class);
                if (postGeneralFormTextValue != null && !Utils.isNullString(postGeneralFormTextValue.getText())) {
                    mEditText.setText(postGeneralFormTextValue.getText());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A disabled box with no text shows the form_empty string instead.
        if(!mEditText.isEnabled() && Utils.isNullString(mEditText.getText().toString())){
            mEditText.setText(R.string.form_empty);
        }

        // The counter and the length filter apply only for a real positive maximum; for example
        // maxLength 200 with 12 characters passes 12 and 200 to form_count_limit.
        if (mInputTextMaxLimit < Integer.MAX_VALUE && mInputTextMaxLimit > 0) {
            mTvTextLimit.setText(mContext.getString(R.string.form_count_limit, mEditText.getText().toString().length(), mInputTextMaxLimit));
            ValidatorUtil.lengthFilterIgnoreChineseOrEnglish(mContext, mEditText, mInputTextMaxLimit, "");
        } else {
            mTvTextLimit.setVisibility(View.GONE);
        }

        // subscribe returns the data tags the formula depends on, and only a non-empty list
        // registers this view as an observer under the calculator's key.
        mSubscribeList = mFormCalculator.subscribe(mFormula);
        if (CollectionUtils.isNotEmpty(mSubscribeList)) {
            DataPoolHelper.registDataObserver(mFormCalculator.getKey(), this);
        }

        initListeners();

        return root;
    }

    private void initListeners() {
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                EventBus.getDefault().post(new FormInputUpdateEvent());
                DataPoolHelper.notifyChange(mFormLayoutController.getDataPoolKey(), getDataTag());

                // The counter is refreshed even when hidden; its colour turns red once the length
                // reaches the maximum, for example 200 of 200, and is the fixed grey otherwise.
                mTvTextLimit.setText(mContext.getString(R.string.form_count_limit, s.length(), mInputTextMaxLimit));
                mTvTextLimit.setTextColor(s.length() >= mInputTextMaxLimit ? ContextCompat.getColor(mContext, R.color.sdk_color_red) : Color.parseColor("#B2B2B2"));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnAddSubFormLayoutEvent(AddSubFormLayoutEvent event) {
        // Ignores sub-forms added under other controllers and sub-forms added as copies.
        if (event.getFormLayoutController() == getFormLayoutController() && !event.isCopy()) {
            //该控件需计算公式
            calculate();
        }
    }

    /**
     * 表单完成加载后事件
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnFormLayoutFinishLoad(FormLayoutFinishLoadEvent event) {
        calculate();
    }

    private void calculate() {
        // Views without formula dependencies keep their own text; otherwise the whole text is
        // replaced by the formula evaluated against the controller's data pool, which in turn
        // fires the text watcher.
        if (CollectionUtils.isNotEmpty(mSubscribeList)) {
            mEditText.setText(FormDataHelper.transform(mFormLayoutController.getDataPoolKey(), mFormula));
        }
    }

    @Override
    public CheckResult checkInput(boolean isShow){
        if(mIsRequire && isInputEmpty()){
            return new CheckResult(true, false, mContext.getString(R.string.form_edit_empty_hint, mFormFieldDTO.getFieldName()));
        }

        String text = mEditText.getText().toString();
        if (!isInputEmpty()) {
            // Only non-empty text is length-checked, so an optional empty field passes; for
            // example minLength 10 with 5 characters fails.
            if (mInputTextMinLimit > 0 && text.length() < mInputTextMinLimit) {
                // When isShow is false, the box gets focus, the cursor goes to the end and the
                // keyboard opens; the message carries both the minimum and the maximum.
                if (!isShow) {
                    mEditText.requestFocus();
                    mEditText.setSelection(text.length());
                    SmileyUtils.showKeyBoard(mContext, mEditText);
                }
                return new CheckResult(false, false, mContext.getString(R.string.form_edit_limit_hint, mInputTextMinLimit , mInputTextMaxLimit));
            }
        }

        return super.checkInput(isShow);
    }

    @Override
    public GeneralFormFieldDTO getInput() {
        // An empty box stores null; otherwise the text is wrapped in a PostGeneralFormTextValue
        // and stored as its JSON.
        if(isInputEmpty()){
            mFormFieldDTO.setFieldValue(null);
        } else {
            PostGeneralFormTextValue postGeneralFormTextValue = new PostGeneralFormTextValue();
            postGeneralFormTextValue.setText(mEditText.getText().toString());
            mFormFieldDTO.setFieldValue(GsonHelper.toJson(postGeneralFormTextValue));
        }

        return mFormFieldDTO;
    }

    @Override
    public boolean isInputEmpty() {
        return  TextUtils.isEmpty(mEditText.getText());
    }

    @Override
    public void onDataChanged(String dataTag) {
        // Only read-only fields recompute on data changes, so an editable field's typed text is
        // not overwritten, and the tag must be one the formula subscribed to.
        if (mReadOnly && mSubscribeList != null) {
            // dataTag is contained in mSubscribeList
            if (mSubscribeList.contains(dataTag)) {
                calculate();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Matches the EventBus registration made in createView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public String getData() {
        // Returns the text as shown, which is the form_empty string for an empty read-only box.
        return mEditText.getText().toString();
    }
}
