/*
 * Renders one number field of a dynamic form, either as a single stepper-backed input or as a
 * min/max range pair, chosen by the input mode in the field's JSON extra. createView inflates the
 * layout, runs initViews to read the field configuration and any saved value, and registers the
 * view on the EventBus. Every text edit resets error colours, posts a FormInputUpdateEvent and
 * notifies the data pool. In single mode a formula taken from the default value can subscribe to
 * other fields, and calculate rewrites the input from the form calculator. checkInput validates
 * the input, while getInput and getDraftDataInput serialise it back into the field DTO.
 */
package com.taltevo.android.modual.form.component.editor;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.FormUtils;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.modual.form.component.IFormDataObserver;
import com.taltevo.android.modual.form.component.IFormDataProvider;
import com.taltevo.android.modual.form.datahelper.DataPoolHelper;
import com.taltevo.android.modual.form.event.AddSubFormLayoutEvent;
import com.taltevo.android.modual.form.event.FormInputUpdateEvent;
import com.taltevo.android.modual.form.event.FormLayoutFinishLoadEvent;
import com.taltevo.android.modual.form.model.CheckResult;
import com.taltevo.android.modual.form.widget.Stepper;
import com.taltevo.android.sdk.widget.expression.SmileyUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.GeneralFormFieldModeType;
import com.taltevo.rest.generalformv2.GeneralFormNumberDTO;
import com.taltevo.rest.generalformv2.PostGeneralFormNumberValue;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NumberInputView extends BaseComponent implements IFormDataProvider, IFormDataObserver {

    public View mRoot;
    public TextView mTvTitle;
    public EditText mEtMax;
    public EditText mEtMin;
    public EditText mEtSingle;
    public Stepper mStepper;
    public ViewStub mVsSingle;
    public ViewStub mVsRange;
    /**
     * DecimalFormat pattern built from the configured precision; an empty string means no fixed
     * decimals.
     */
    public String mDecimalFormatPattern;
    /**
     * Keys returned when the formula is subscribed to the calculator; calculate and onDataChanged
     * do nothing unless this list is non-empty or holds the changed key.
     */
    public List<String> mSubscribeList;

    /**
     * Number-field settings parsed from the field extra; initViews replaces a failed or null parse
     * with an empty instance, so later getters never run on null.
     */
    public GeneralFormNumberDTO mGeneralFormNumberDTO;

    public NumberInputView(Context context, FormLayoutController formLayoutController, GeneralFormFieldDTO formFieldDTO) {
        super(context, formLayoutController, formFieldDTO);
    }

    /**
     * Set once in initViews; it decides which of the two layouts exists, so mEtMin/mEtMax are
     * non-null only when true and mEtSingle/mStepper only when false.
     */
    public boolean mSupportRange = false;

    /**
     * Must run after mRoot is inflated, because it looks up both view stubs in mRoot and inflates
     * only the one matching the input mode.
     */
    private void initViews() {
        //单个输入框
        mVsSingle = mRoot.findViewById(R.id.viewstub_single);
        //范围输入框
        mVsRange = mRoot.findViewById(R.id.viewstub_range);

        // Malformed extra JSON is swallowed here; the finally block then supplies defaults.
        try {
            mGeneralFormNumberDTO = GsonHelper.fromJson(mFormFieldDTO.getFieldExtra(), GeneralFormNumberDTO.class);
        } catch (Exception e) {

        } finally {
            if (mGeneralFormNumberDTO == null) {
                mGeneralFormNumberDTO = new GeneralFormNumberDTO();
            }
        }

        if(mGeneralFormNumberDTO.getDescription() != null && !TextUtils.isEmpty(mGeneralFormNumberDTO.getDescription().trim())){
            setFieldDesc(mGeneralFormNumberDTO.getDescription());
        }

        // A saved value that is missing or unparsable leaves value null, so the inputs keep their
        // defaults.
        PostGeneralFormNumberValue value = null;
        try{
            value = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), PostGeneralFormNumberValue.class);
        }catch (Exception e){
            e.printStackTrace();
        }
        // Range mode only when the input mode is present and its byte equals the RANGE code; a
        // null mode falls through to single mode.
        mSupportRange = mGeneralFormNumberDTO.getInputMode() != null && mGeneralFormNumberDTO.getInputMode().byteValue() == GeneralFormFieldModeType.RANGE.getCode();
        if (mSupportRange) {
            //范围输入框处理
            View view = mVsRange.inflate();

            mTvTitle = view.findViewById(R.id.tv_title);

            // Title is the field name plus the unit in parentheses when unit display is flagged
            // true, e.g. name "Weight" and unit "kg" give "Weight(kg)".
            StringBuilder stringBuilder = new StringBuilder(mFormFieldDTO.getFieldName() != null ? mFormFieldDTO.getFieldName(): "");
            if(mGeneralFormNumberDTO.getUnitDisplay() != null && mGeneralFormNumberDTO.getUnitDisplay().byteValue() == TrueOrFalseFlag.TRUE.getCode().byteValue() && mGeneralFormNumberDTO.getUnit() != null){
                stringBuilder.append("(");
                stringBuilder.append(mGeneralFormNumberDTO.getUnit());
                stringBuilder.append(")");
            }

            // The required marker is requested only for editable required fields.
            FormUtils.formatTitle(mTvTitle, stringBuilder.toString(), mIsRequire && !mReadOnly);

            mEtMin = view.findViewById(R.id.et_min);
            mEtMax = view.findViewById(R.id.et_max);

            if(!Utils.isNullString(mGeneralFormNumberDTO.getPlaceholder())){
                mEtMin.setHint(mGeneralFormNumberDTO.getPlaceholder());
            }
            if(!Utils.isNullString(mGeneralFormNumberDTO.getPlaceholderB())){
                mEtMax.setHint(mGeneralFormNumberDTO.getPlaceholderB());
            }

            // The one default value pre-fills both ends of the range, e.g. default "5" gives 5 to
            // 5.
            if(!Utils.isNullString(mGeneralFormNumberDTO.getDefaultValue())){
                mEtMin.setText(mGeneralFormNumberDTO.getDefaultValue());
            }
            if(!Utils.isNullString(mGeneralFormNumberDTO.getDefaultValue())){
                mEtMax.setText(mGeneralFormNumberDTO.getDefaultValue());
            }

            // Read-only inputs are disabled, and any empty one shows the form_empty placeholder
            // text instead of a saved value.
            if(mReadOnly){
                mEtMin.setEnabled(false);
                mEtMax.setEnabled(false);
                if(Utils.isNullString(mEtMin.getText().toString())){
                    mEtMin.setText(R.string.form_empty);
                }
                if(Utils.isNullString(mEtMax.getText().toString())){
                    mEtMax.setText(R.string.form_empty);
                }
            }else{
                if(value != null && value.getTexts() != null) {
                    if(value.getTexts().length > 0){
                        mEtMin.setText(value.getTexts()[0]);
                    }
                    if(value.getTexts().length > 1){
                        mEtMax.setText(value.getTexts()[1]);
                    }
                }
            }
            // Watchers are attached only after all initial setText calls, so filling in defaults
            // and saved values posts no update events.
            mEtMin.addTextChangedListener(mTextWatcher);
            mEtMax.addTextChangedListener(mTextWatcher);
        }else{
            // 单个输入处理
            View view = mVsSingle.inflate();

            // The single layout holds a nested stub for each orientation; view is reassigned to
            // the inflated child so the lookups below search the chosen variant.
            if (mIsVerticalMode) {
                ViewStub viewStubVertical = view.findViewById(R.id.viewstub_vertical);
                view = viewStubVertical.inflate();
            } else {
                ViewStub viewStubHorizontal = view.findViewById(R.id.viewstub_horizontal);
                view = viewStubHorizontal.inflate();
            }

            mTvTitle = view.findViewById(R.id.tv_title);

            StringBuilder stringBuilder = new StringBuilder(mFormFieldDTO.getFieldName() != null ? mFormFieldDTO.getFieldName(): "");
            if(mGeneralFormNumberDTO.getUnitDisplay() != null && mGeneralFormNumberDTO.getUnitDisplay().byteValue() == TrueOrFalseFlag.TRUE.getCode().byteValue() && mGeneralFormNumberDTO.getUnit() != null){
                stringBuilder.append("(");
                stringBuilder.append(mGeneralFormNumberDTO.getUnit());
                stringBuilder.append(")");
            }
            FormUtils.formatTitle(mTvTitle, stringBuilder.toString(), mIsRequire && !mReadOnly);

            LinearLayout layoutInput = view.findViewById(R.id.layout_input_container);
            mStepper = view.findViewById(R.id.stepper);
            mEtSingle = mStepper.getEditText();

            // Vertical layouts left-align the number and horizontal ones right-align it.
            if (mIsVerticalMode) {
                mStepper.setEditGravity(Gravity.LEFT);
            } else {
                mStepper.setEditGravity(Gravity.RIGHT);
            }

            // Must run before the default value is formatted and before the pattern is handed to
            // the stepper.
            initDecimalFormatPattern();

            if(!Utils.isNullString(mGeneralFormNumberDTO.getPlaceholder())){
                mEtSingle.setHint(mGeneralFormNumberDTO.getPlaceholder());
            }

            // The default value is formatted to the precision and also becomes mFormula, the
            // expression later subscribed to the calculator.
            if(!Utils.isNullString(mGeneralFormNumberDTO.getDefaultValue())){
                mEtSingle.setText(mGeneralFormNumberDTO.getDefaultValue());
                floatDigitsAfterPoint();
                mFormula = mGeneralFormNumberDTO.getDefaultValue();
            }

            // Min and max are applied only when the input-limit flag is true, and are truncated to
            // int for the stepper.
            if (Byte.valueOf(TrueOrFalseFlag.TRUE.getCode()).equals(mGeneralFormNumberDTO.getInputLimit())) {
                if (mGeneralFormNumberDTO.getMin() != null) {
                    mStepper.setMin(mGeneralFormNumberDTO.getMin().intValue());
                }
                if (mGeneralFormNumberDTO.getMax() != null) {
                    mStepper.setMax(mGeneralFormNumberDTO.getMax().intValue());
                }
            }

            if (mGeneralFormNumberDTO.getStep() != null) {
                mStepper.setStepLength(mGeneralFormNumberDTO.getStep().floatValue());
            }

            // Plus/minus stepping is enabled only when the step status flag equals TRUE; a null
            // status disables it.
            mStepper.setStepEnable(Byte.valueOf(TrueOrFalseFlag.TRUE.getCode()).equals(mGeneralFormNumberDTO.getStepStatus()) ? true: false);
            mStepper.setDecimalFormatPattern(mDecimalFormatPattern);

            mEtSingle.setOnFocusChangeListener(mOnSingleFocusChangeListener);
            //计算文本合适宽度
            layoutInput.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    mStepper.setMaxWidth(layoutInput.getWidth());
                    layoutInput.removeOnLayoutChangeListener(this);
                }
            });

            if(mReadOnly){
                mStepper.setReadOnly(true);
                if(Utils.isNullString(mEtSingle.getText().toString())){
                    mEtSingle.setText(R.string.form_empty);
                }
            }else{
                // In editable mode a saved value overrides the default text shown above.
                if(value != null && value.getText() != null){
                    mEtSingle.setText(value.getText());
                }
            }

            // Subscribing the formula yields the keys it depends on; only when there are any is
            // this view registered as a data observer under the calculator key.
            mSubscribeList = mFormCalculator.subscribe(mFormula);
            mEtSingle.addTextChangedListener(mTextWatcher);
            if (CollectionUtils.isNotEmpty(mSubscribeList)) {
                DataPoolHelper.registDataObserver(mFormCalculator.getKey(), this);
            }
        }
    }

    /**
     * Builds "#0" followed by a point and one zero per decimal, e.g. precision 2 gives "#0.00".
     * Null, zero or negative precision, or precision status not TRUE, leaves the pattern empty.
     */
    private void initDecimalFormatPattern() {
        Integer precision = null;
        if (mGeneralFormNumberDTO.getPrecisionStatus() != null && mGeneralFormNumberDTO.getPrecisionStatus().byteValue() == TrueOrFalseFlag.TRUE.getCode().byteValue()) {
            precision = mGeneralFormNumberDTO.getPrecision();
        }

        StringBuilder sb = null;
        if (precision != null && precision > 0) {
            sb = new StringBuilder("#0");
            for (int i = 0; i < precision; i++) {
                if (i == 0) {
                    sb.append(".");
                }
                sb.append("0");
            }
        }

        mDecimalFormatPattern = sb == null ? "" : sb.toString();
    }

    /**
     * With an empty format a whole number drops its fraction and any other value prints in full,
     * e.g. 3.0 gives "3" and 2.5 gives "2.5". With "#0.00" DecimalFormat pads or rounds, using its
     * default HALF_EVEN mode, e.g. 2.5 gives "2.50". A null value formats as zero.
     */
    private String precisionFormat(Double value, String format) {
        if (value == null) {
            value = 0d;
        }

        String result = null;
        if (Utils.isNullString(format)) {
            // The comparison keeps the fraction only when the double differs from its int
            // truncation.
            BigDecimal bigDecimal = new BigDecimal(value);
            if(bigDecimal.doubleValue() == bigDecimal.intValue()){
                result = String.valueOf(bigDecimal.intValue());
            }else{
                result = String.valueOf(bigDecimal.doubleValue());
            }
        } else {
            DecimalFormat df = new DecimalFormat(format);
            result = df.format(value);
        }
        return result;
    }

    /**
     * Evaluates mFormula and writes the result into the single input, which fires the text watcher
     * and so notifies the data pool in turn.
     */
    private void calculate() {
        if (!CollectionUtils.isNotEmpty(mSubscribeList)) {
            return;
        }

        BigDecimal result = null;
        try {
            // Inside a sub-form the controller's position is passed, presumably to resolve
            // row-specific values; top-level forms pass null.
            if(mFormLayoutController.getParentComponent() != null){
                result = mFormCalculator.calculate(mFormula, mFormLayoutController.getPosition());
            }else{
                result = mFormCalculator.calculate(mFormula, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A null result, including one caused by a caught exception, clears the input rather than
        // keeping a stale value.
        if (result != null) {
            mEtSingle.setText(precisionFormat(result.doubleValue(), mDecimalFormatPattern));
            // The cursor is moved to the end of the new text.
            mEtSingle.setSelection(mEtSingle.getText().toString().length());
        } else {
            mEtSingle.setText("");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnAddSubFormLayoutEvent(AddSubFormLayoutEvent event){
        // Recalculates only for sub-form additions on this view's own controller, and not for
        // copied sub-forms.
        if(event.getFormLayoutController() == getFormLayoutController() && !event.isCopy()){
            calculate();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnFormLayoutFinishLoad(FormLayoutFinishLoadEvent event){
        calculate();
    }

    @Override
    public void onDataChanged(String key) {
        // Recalculation here happens only when the view is read-only and the changed key is one
        // the formula depends on.
        if (!mReadOnly || mSubscribeList == null || !mSubscribeList.contains(key)) {
            return;
        }
        calculate();
    }


    public View.OnFocusChangeListener mOnMinMaxFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            String min = mEtMin.getText().toString();
            String max = mEtMax.getText().toString();
            try {
                int m0 = Integer.parseInt(min);
                int m1 = Integer.parseInt(max);
                if (m1 < m0) {
                    mEtMax.setText(String.valueOf(m0));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 对焦点事件的处理
     */
    public View.OnFocusChangeListener mOnSingleFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            // Losing focus normalises the typed number to the configured precision, e.g. "3.1"
            // becomes "3.10" with pattern "#0.00".
            if(!hasFocus) {
                floatDigitsAfterPoint();
            }
        }
    };

    /**
     * Text that is not a number, such as empty input or the read-only placeholder, fails to parse
     * and is left as it is. Because setText fires the text watcher, a successful reformat also
     * posts update events.
     */
    private void floatDigitsAfterPoint() {
        try {
            double d = Double.parseDouble(mEtSingle.getText().toString());
            mEtSingle.setText(precisionFormat(d, mDecimalFormatPattern));
            mEtSingle.setSelection(mEtSingle.getText().toString().length());
        } catch (Exception e) {}
    }

    public TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if(mEtMin != null){
                mEtMin.setTextColor(ContextCompat.getColor(mContext, R.color.form_color));
            }
            if(mEtMax != null){
                mEtMax.setTextColor(ContextCompat.getColor(mContext, R.color.form_color));
            }
            if(mEtSingle != null){
                mEtSingle.setTextColor(ContextCompat.getColor(mContext, R.color.form_color));
            }
            EventBus.getDefault().post(new FormInputUpdateEvent());
            DataPoolHelper.notifyChange(mFormCalculator.getKey(), getDataTag());
        }
    };

    @Override
    public CheckResult checkInput(boolean check) {
        CheckResult result = new CheckResult();
        result.isEmpty = false;
        if(mIsRequire && isInputEmpty()){
            result.isEmpty = true;
            result.isValid = false;
            result.errorMsg = mContext.getString(R.string.form_edit_empty_hint, mFormFieldDTO.getFieldName());
            return result;
        }
        if(mSupportRange){
            String min = mEtMin.getText().toString();
            String max = mEtMax.getText().toString();
            // A partly filled range is incomplete, e.g. min "1" with max empty fails on max.
            if (!isInputEmpty()) {
                if(Utils.isNullString(min)){
                    if(!check){
                        mEtMin.requestFocus();
                        SmileyUtils.showKeyBoard(mContext, mEtMin);
                    }
                    result.isValid = false;
                    result.errorMsg = mFormFieldDTO.getFieldName() + "输入不完整";
                    return result;
                }
                if(Utils.isNullString(max)){
                    if(!check){
                        mEtMax.requestFocus();
                        SmileyUtils.showKeyBoard(mContext, mEtMax);
                    }
                    result.isValid = false;
                    result.errorMsg = mFormFieldDTO.getFieldName() + "输入不完整";
                    return result;
                }
            }

            // When both ends are empty and the field is optional, parsing throws and is ignored,
            // so the result passes.
            try{
                double m0 = Double.parseDouble(min);
                double m1 = Double.parseDouble(max);
                // Reversed ranges, e.g. 10 to 5, fail and colour both ends red until the next edit
                // resets them.
                if (m1 < m0) {
                    result.isValid = false;
                    result.errorMsg = mFormFieldDTO.getFieldName() + "存在数字范围异常！";
                    if(!check){
                        mEtMin.requestFocus();
                        mEtMin.setSelection(min.length());
                        SmileyUtils.showKeyBoard(mContext, mEtMin);
                        mEtMin.setTextColor(ContextCompat.getColor(mContext, R.color.sdk_color_red));
                        mEtMax.setTextColor(ContextCompat.getColor(mContext, R.color.sdk_color_red));
                    }
                    return result;
                }
            }catch (Exception e){
            }
        }else{
            String val = mEtSingle.getText().toString();
            try{
                // Bounds are checked against the stepper limits only when the input-limit flag is
                // true; unparsable text such as an empty value skips the check.
                if (Byte.valueOf(TrueOrFalseFlag.TRUE.getCode()).equals(mGeneralFormNumberDTO.getInputLimit())) {
                    double v = Double.parseDouble(val);
                    if (v < mStepper.getMinLimit() || v > mStepper.getMaxLimit()) {
                        if(!check){
                            mEtSingle.requestFocus();
                            mEtSingle.setSelection(val.length());
                            SmileyUtils.showKeyBoard(mContext, mEtSingle);
                            mEtSingle.setTextColor(ContextCompat.getColor(mContext, R.color.sdk_color_red));
                        }

                        result.isValid = false;
                        // Limits are printed in the plain format, e.g. 1.0 and 10.0 appear as "1"
                        // and "10".
                        result.errorMsg = mFormFieldDTO.getFieldName() + "只允许输入" + precisionFormat(mStepper.getMinLimit(), "") + "至" + this.precisionFormat(mStepper.getMaxLimit(), "") + "之间的数字";
                    }
                }
            }catch (NumberFormatException e){
            }
        }
        return result;
    }

    @Override
    public GeneralFormFieldDTO getInput() {
        // Submission form: a range is kept only when both ends are filled, otherwise the field
        // value is cleared to null.
        PostGeneralFormNumberValue post = new PostGeneralFormNumberValue();
        if(mSupportRange){
            if(!Utils.isNullString(mEtMin.getText()) && !Utils.isNullString(mEtMax.getText())) {
                post.setTexts(new String[]{mEtMin.getText().toString(), mEtMax.getText().toString()});
            }else{
                post = null;
            }
        }else{
            // Formatting first means the submitted text carries the configured precision.
            floatDigitsAfterPoint();
            if(!Utils.isNullString(mEtSingle.getText())) {
                post.setText(mEtSingle.getText().toString());
            }else{
                post = null;
            }
        }
        if(post == null){
            mFormFieldDTO.setFieldValue(null);
        }else{
            // The value is stored as JSON on the shared field DTO, which is returned as the same
            // instance.
            mFormFieldDTO.setFieldValue(GsonHelper.toJson(post));
        }
        return mFormFieldDTO;
    }

    @Override
    public int getTitleViewWidth() {
        // Only the single layout's title takes part in width alignment; range mode and a missing
        // title defer to the base class.
        if (mSupportRange || mTvTitle == null) {
            return super.getTitleViewWidth();
        }
        // Measuring with unspecified specs gives the title's natural width.
        mTvTitle.measure(0, 0);
        return mTvTitle.getMeasuredWidth();
    }

    @Override
    public void updateTitleViewWidth(int width) {
        // Range titles keep their own width; only the single title is resized to the common width.
        super.updateTitleViewWidth(width);
        if(!mSupportRange) {
            mTvTitle.setWidth(width);
        }
    }

    @Override
    public GeneralFormFieldDTO getDraftDataInput() {
        PostGeneralFormNumberValue post = new PostGeneralFormNumberValue();
        if(mSupportRange){
            if(!Utils.isNullString(mEtMin.getText()) || !Utils.isNullString(mEtMax.getText())) {
                post.setTexts(new String[]{mEtMin.getText().toString(), mEtMax.getText().toString()});
            }else{
                post = null;
            }
        }else{
            floatDigitsAfterPoint();
            if(!Utils.isNullString(mEtSingle.getText())) {
                post.setText(mEtSingle.getText().toString());
            }else{
                post = null;
            }
        }
        if(post == null){
            mFormFieldDTO.setFieldValue(null);
        }else{
            mFormFieldDTO.setFieldValue(GsonHelper.toJson(post));
        }
        return mFormFieldDTO;
    }

    @Override
    public String getData() {
        if(mSupportRange){
            String min = mEtMin.getText().toString();
            String max = mEtMax.getText().toString();
            return Utils.isNullString(min) || Utils.isNullString(max) ? "" : min + "~" + max;
        }else{
            return mEtSingle.getText().toString();
        }
    }

    @Override
    public boolean isInputEmpty() {
        // A range counts as empty only when both ends are empty.
        return mSupportRange ?  Utils.isNullString(mEtMin.getText()) && Utils.isNullString(mEtMax.getText()) : Utils.isNullString(mEtSingle.getText());
    }

    @Override
    public View createView() {
        mRoot = mLayoutInflator.inflate(R.layout.form_component_input_number, null, false);
        initViews();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return mRoot;
    }

    @Override
    public void onDestroy() {
        // Unregistering stops the bus from keeping a reference to this view and delivering events
        // after destruction.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
