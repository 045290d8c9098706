/*
 * Implements a single-line text form field whose settings (description, length limits,
 * placeholder, default value or formula, regex rules) come from the field's JSON extra. createView
 * must run first: it builds either an editable EditText or a read-only TextView, registers on
 * EventBus and, when the default value references other fields, with the data pool. Edits are
 * posted as input-update events and reported to the pool under this field's data tag.
 * Formula-driven fields recompute in calculate when a sub-form is added, the layout finishes
 * loading or, when read-only, a subscribed key changes. checkInput and getInput validate and
 * serialize the text; onDestroy unregisters from EventBus.
 */
package com.taltevo.android.modual.form.component.editor;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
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
import com.taltevo.android.modual.form.ui.FormTextViewerActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.expression.SmileyUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.ValidatorUtil;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.GeneralFormSingleLineTextDTO;
import com.taltevo.rest.generalformv2.GeneralFormSingleLineTextRulesDTO;
import com.taltevo.rest.generalformv2.PostGeneralFormTextValue;

import java.util.List;
import java.util.regex.Pattern;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SingleLineInputView extends BaseComponent implements IFormDataObserver , IFormDataProvider {

    public TextView mTvTitle;
    public EditText mEditText;
    public TextView mTvText;
    public String mTitle;
    /**
     * Remains Integer.MAX_VALUE for read-only fields or when no max length is configured; it feeds
     * the input filter and the error messages.
     */
    public int mInputTextMaxLimit = Integer.MAX_VALUE;//最大长度
    /**
     * Zero disables the minimum-length check in checkInput.
     */
    public int mInputTextMinLimit = 0;//最小长度

    public GeneralFormSingleLineTextDTO mGeneralFormSingleLineTextDTO;

    /**
     * Filled lazily from the parsed DTO on the first checkInput call.
     */
    public List<GeneralFormSingleLineTextRulesDTO> mRules;//校验规则

    /**
     * Keys the formula depends on; when null or empty, calculate leaves the text untouched.
     */
    public List<String> mSubscribeList;//公式需要订阅的

    public SingleLineInputView(Context context, FormLayoutController controller, GeneralFormFieldDTO dto) {
        super(context, controller, dto);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnAddSubFormLayoutEvent(AddSubFormLayoutEvent event) {
        // Only events for this field's own controller count, and a copied sub-form triggers no
        // recalculation.
        if(event.getFormLayoutController() == getFormLayoutController()){
            if(!event.isCopy()){
                calculate();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnFormLayoutFinishLoad(FormLayoutFinishLoadEvent event){
        // Reacts to every finish-load event regardless of controller; calculate itself does
        // nothing without subscriptions.
        calculate();
    }

    /**
     * 校验输入：必填项不能为空，长度不能小于最小长度，且需满足所有校验规则
     * @param quiet 为false时，校验失败会将焦点移到输入框并弹出键盘
     */
    @Override
    public CheckResult checkInput(boolean quiet) {
        // Separator used to join the names of checked rules into the error message.
        final String WHAT = "、";
        String inputText = mEditText.getText().toString();

        if(mRules == null){
            mRules = mGeneralFormSingleLineTextDTO.getRules();
        }

        //必填，未填则不合法
        if(mIsRequire && isInputEmpty()){
            // Unlike the other failures, this one does not move focus to the input.
            return new CheckResult(true, false, mContext.getString(R.string.form_edit_empty_hint, mFormFieldDTO.getFieldName()));
        }
        //未填不用判断长度
        if(!isInputEmpty()){
            //有限制，且长度不足
            if(0 < mInputTextMinLimit && inputText.length() < mInputTextMinLimit){

                //当前焦点在需要填的View上，使该View主动状态更新
                if(!quiet){
                    // Cursor goes to the end of the text before the keyboard opens, e.g. a minimum
                    // of 3 with "ab" entered fails here with the cursor after "b".
                    this.mEditText.requestFocus();//请求焦点
                    this.mEditText.setSelection(inputText.length());
                    SmileyUtils.showKeyBoard(mContext, mEditText);
                }
                return new CheckResult(false, false, mContext.getString(R.string.form_edit_limit_hint, mInputTextMinLimit, mInputTextMaxLimit));
            }
        }
        // Each rule with a non-empty name must match the whole input, since matches() is used
        // rather than find(); rules with a null entry or empty name are skipped.
        if(!isInputEmpty() && !CollectionUtils.isEmpty(mRules)){
            boolean isValidFormat = false;
            String name = "";
            for(GeneralFormSingleLineTextRulesDTO rulesDTO : mRules){
                if(rulesDTO == null || Utils.isNullString(rulesDTO.getName())){
                    continue;
                }
                if(!Utils.isNullString(name)){
                    name = name + WHAT;
                }
                // Names collect up to and including the first failing rule, so rules A and B with
                // B failing produce "A、B".
                name = name + rulesDTO.getName();//字段名拼起来
                Pattern pattern = Pattern.compile(rulesDTO.getValue());
                if(!pattern.matcher(inputText).matches()){
                    isValidFormat = false;
                    break;//有规则不满足，不再继续
                }
                isValidFormat = true;
            }
            if(!isValidFormat){
                //当前焦点在需要填的View上，使该View主动状态更新
                if(!quiet){
                    this.mEditText.requestFocus();//请求焦点
                    this.mEditText.setSelection(inputText.length());
                    SmileyUtils.showKeyBoard(mContext, mEditText);
                }
                return new CheckResult(false, false, this.mContext.getString(R.string.form_error_msg_for_singleline_input, name, mInputTextMinLimit, mInputTextMaxLimit));
            }
        }
        // Local checks passed, so the base class applies its own checks.
        return super.checkInput(quiet);
    }

    @Override
    public View createView() {
        View rootView = mLayoutInflator.inflate(R.layout.form_component_input_singleline, null, false);
        View inflate;

        // The layout holds one stub per orientation and only the one for the current mode is
        // inflated.
        if(mIsVerticalMode){
            ViewStub viewStub = rootView.findViewById(R.id.viewstub_vertical);
            inflate = viewStub.inflate();
        }else{
            ViewStub viewStub = rootView.findViewById(R.id.viewstub_horizontal);
            inflate  = viewStub.inflate();
        }
        mTvTitle = inflate.findViewById(R.id.tv_title);
        mEditText = inflate.findViewById(R.id.edit_text);
        mTvText = inflate.findViewById(R.id.tv_text);
        mTitle = mFormFieldDTO.getFieldName();

        //订阅通知
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        //初始化表单范式
        try{
            // Parse errors are swallowed and the finally block substitutes an empty DTO, so the
            // getters below and checkInput always have an object.
            mGeneralFormSingleLineTextDTO = GsonHelper.fromJson(mFormFieldDTO.getFieldExtra(), GeneralFormSingleLineTextDTO.class);
        }catch (Exception e){}finally {
            if(mGeneralFormSingleLineTextDTO == null){
                mGeneralFormSingleLineTextDTO = new GeneralFormSingleLineTextDTO();
            }
        }

        //描述如果不是空，则更新描述
        if(mGeneralFormSingleLineTextDTO.getDescription() != null && !TextUtils.isEmpty(mGeneralFormSingleLineTextDTO.getDescription().trim())) {
            setFieldDesc(mGeneralFormSingleLineTextDTO.getDescription());
        }

        //输入字数限制
        if(!this.mReadOnly && mGeneralFormSingleLineTextDTO.getMaxLength() != null){
            mInputTextMaxLimit = mGeneralFormSingleLineTextDTO.getMaxLength();
        }
        if(mGeneralFormSingleLineTextDTO.getMinLength() != null){
            mInputTextMinLimit = mGeneralFormSingleLineTextDTO.getMinLength();
        }

        //占位提示
        if(!Utils.isNullString(mGeneralFormSingleLineTextDTO.getPlaceholder())) {
            mEditText.setHint(mGeneralFormSingleLineTextDTO.getPlaceholder());
            mTvText.setHint(mGeneralFormSingleLineTextDTO.getPlaceholder());
        }
        //填充默认值
        if(!Utils.isNullString(mGeneralFormSingleLineTextDTO.getDefaultValue())){
            mEditText.setText(mGeneralFormSingleLineTextDTO.getDefaultValue());
            mTvText.setText(mGeneralFormSingleLineTextDTO.getDefaultValue());
            mFormula = mGeneralFormSingleLineTextDTO.getDefaultValue();
        }

        //填充值，可能覆盖默认值
        if(mFormFieldDTO.getFieldValue() != null) {
            try {
                PostGeneralFormTextValue value = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), PostGeneralFormTextValue.class);
                if (value != null) {
                    mEditText.setText(value.getText());
                    mTvText.setText(value.getText());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Read-only mode shows the TextView, while mEditText still holds the text used by
        // isInputEmpty, getData and getInput.
        if(mReadOnly){
            mTvText.setVisibility(View.VISIBLE);
            mEditText.setVisibility(View.GONE);
            mTvTitle.setText(mTitle);
            // The read-only empty placeholder and the full-text arrow depend on the shown value,
            // which is the saved field value if present, otherwise the default value.
            if(isInputEmpty()) {
                mTvText.setText(R.string.form_empty);
            }else{
                //只读且有内容时，点击可查看全文
                inflate.setOnClickListener(mMildClickListener);
                Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.form_cell_arrow_icon);
                if(drawable != null) {
                    // setCompoundDrawables uses the drawable's bounds, so they must be set first
                    // or the arrow is not sized.
                    int minimumWidth = drawable.getMinimumWidth();
                    int minimumHeight = drawable.getMinimumHeight();
                    drawable.setBounds(0, 0, minimumWidth, minimumHeight);
                    //在textView的右侧添加图片
                    mTvText.setCompoundDrawables(null, null, drawable, null);
                }
            }

        }else{
            // Reached only when editable, so the required marker depends on mIsRequire alone.
            FormUtils.formatTitle(mTvTitle, mTitle, mIsRequire && ! mReadOnly);
            // Caps input at the configured maximum length.
            ValidatorUtil.lengthFilterIgnoreChineseOrEnglish(mContext, mEditText, mInputTextMaxLimit, "");
            // The watcher is attached after the default and saved values are set, so filling them
            // does not notify.
            mEditText.addTextChangedListener(mTextWatcher);
        }

        // Observing the pool is only worth it when the formula has dependencies.
        mSubscribeList = mFormCalculator.subscribe(mFormula);
        if(CollectionUtils.isNotEmpty(mSubscribeList)) {
            DataPoolHelper.registDataObserver(mFormCalculator.getKey(), this);
        }
        return rootView;
    }

    @Override
    public void updateTitleViewWidth(int width) {
        super.updateTitleViewWidth(width);
        // Forces the title to the shared width so titles line up across fields.
        mTvTitle.setWidth(width);
    }

    /**来自IFormDataProvider的数据提供**/

    @Override
    public String getData() {
        // Returns the raw text even in read-only mode, because calculate and createView always
        // update mEditText too.
        return mEditText.getText().toString();
    }

    @Override
    public int getTitleViewWidth() {
        if(mTvTitle != null){
            // measure(0, 0) uses UNSPECIFIED specs, giving the title's natural width.
            mTvTitle.measure(0, 0);
            return mTvTitle.getMeasuredWidth();
        }
        return super.getTitleViewWidth();
    }

    @Override
    public boolean isInputEmpty() {
        // Whitespace handling follows Utils.isNullString, and every empty check in this class goes
        // through it.
        return Utils.isNullString(mEditText.getText().toString());
    }

    @Override
    public void onDataChanged(String key) {
        // Only read-only fields follow changes, and only for keys in the formula's subscription
        // list.
        if(mReadOnly){
            if(mSubscribeList != null && mSubscribeList.contains(key)){
                calculate();
            }
        }
    }

    /**
     * 计算
     */
    private void calculate() {
        if(CollectionUtils.isNotEmpty(mSubscribeList)){
            // Resolves the formula against the controller's data pool; both views are written so
            // either mode shows the result.
            String expression = FormDataHelper.transform(mFormLayoutController.getDataPoolKey(), mFormula);
            // In editable mode this setText also fires mTextWatcher, which notifies the pool of
            // this field's new value.
            mEditText.setText(expression);
            mTvText.setText(expression);
        }
    }

    /**
     * 监听用户输入
     */
    public TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Tells listeners the form changed, then lets fields subscribed to this field's tag
            // recompute.
            EventBus.getDefault().post(new FormInputUpdateEvent());//表单输入改变了
            //通知其他订阅者该变量已变化
            DataPoolHelper.notifyChange(mFormLayoutController.getDataPoolKey(), getDataTag());

        }
    };

    /**
     * 点击监听，用于只读状态下跳转到查看全文
     */
    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            //跳转
            FormTextViewerActivity.actionActivity(mContext, mFormFieldDTO.getFieldName(), mEditText.getText().toString());
        }
    };

    @Override
    public GeneralFormFieldDTO getInput() {
        // Empty input clears the field value instead of storing an empty JSON text object.
        if(isInputEmpty()){
            mFormFieldDTO.setFieldValue(null);
        }else{
            PostGeneralFormTextValue value = new PostGeneralFormTextValue();
            value.setText(mEditText.getText().toString());
            // Stores the text wrapped as a PostGeneralFormTextValue JSON, the same shape
            // createView reads back.
            mFormFieldDTO.setFieldValue(GsonHelper.toJson(value));
        }
        return mFormFieldDTO;
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in createView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
